/*
 * Lists tasks from either of two bean types in a RecyclerView and lets the user highlight one row.
 * The owner sets type to say which bean class the Object list holds, supplies the list with
 * setData, and reads the chosen index back with getSelPosition. Tapping a row stores its position
 * and redraws every row, so at most one row gets the selected background.
 */
package hc.gangjin.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hc.R;
import hc.gangjin.bean.Bean_GangJinYunRenWu;
import hc.gangjin.bean.Bean_RuiCang_GYRenWuResult;

import java.util.List;

public class Adt_GetRenWuListGY extends RecyclerView.Adapter<Adt_GetRenWuListGY.GetRenWuHolder>{
    private Context mContext;
    private LayoutInflater inflater;
    private List<Object> data;
    public Adt_GetRenWuListGY(Context context){
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * -1 means no row is selected; it matches no position, so every row gets the unselected
     * background.
     */
    private int selPosition=-1;

    /**
     * With change false the index is only stored, and visible rows keep their old background until
     * something else redraws them.
     */
    public void setSelPosition(int selPosition,boolean change) {
        this.selPosition = selPosition;
        if(change) {
            notifyDataSetChanged();
        }
    }

    public int getSelPosition(){
        return selPosition;
    }

    public void setData(List<Object> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    //数据类型：0 为 Bean_GangJinYunRenWu.DataBean，1 为 Bean_RuiCang_GYRenWuResult.RenWuInfo
    private int type=0;

    /**
     * Does not redraw. Items are cast by this value when bound, so it must match the list's bean
     * class or the cast throws ClassCastException.
     */
    public void setType(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public GetRenWuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_getrenwulist,parent,false);
        return new GetRenWuHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GetRenWuHolder holder, final int position) {
        // Rows outside the list are left unchanged. A type other than 0 or 1 fills no text, but
        // the row still gets its background and click handler.
        if(data!=null&&position<data.size()) {
            if(type==0) {
                Bean_GangJinYunRenWu.DataBean bean = (Bean_GangJinYunRenWu.DataBean) data.get(position);
                holder.tv_renWu_renWuNo.setText(bean.getRwdno());
                holder.tv_renWu_proName.setText(bean.getProjectName());
                holder.tv_renWu_workPart.setText(bean.getSgbwName());
            }else if(type==1) {
                Bean_RuiCang_GYRenWuResult.RenWuInfo bean = (Bean_RuiCang_GYRenWuResult.RenWuInfo) data.get(position);
                holder.tv_renWu_renWuNo.setText(bean.uuid);
                holder.tv_renWu_proName.setText(bean.projectname);
                holder.tv_renWu_workPart.setText(bean.sgbwname);
            }
            if(selPosition==position){
                holder.ll_renWu_item.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_gjcheckbt_selcet));
            }else{
                holder.ll_renWu_item.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_gjcheckdate));
            }
            holder.ll_renWu_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time; redrawing all rows moves the
                    // highlight from the old row to this one.
                    setSelPosition(position,true);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data==null?0:data.size();
    }


    class GetRenWuHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_renWu_item) LinearLayout ll_renWu_item;
        @BindView(R.id.tv_renWu_renWuNo)TextView tv_renWu_renWuNo;
        @BindView(R.id.tv_renWu_proName) TextView tv_renWu_proName;
        @BindView(R.id.tv_renWu_workPart) TextView tv_renWu_workPart;
        public GetRenWuHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

/*
 * Lists tasks in a RecyclerView from one of two result types and highlights a single chosen row.
 * The type field decides which bean class each element is cast to, so it must match the list
 * passed to setData before rows are bound. Tapping a row stores its position as the selection and
 * redraws every row, which moves the highlight.
 */
package hc.huitan.adapter;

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
import hc.huitan.bean.Bean_RuiCang_HTRenWuResult;
import hc.huitan.bean.Bean_YiDong_HTRenWuResult;

import java.util.List;

public class Adt_GetRenWuList extends RecyclerView.Adapter<Adt_GetRenWuList.GetRenWuHolder> {

    /**
     * -1 means nothing is selected, because no row position equals it.
     */
    private int selPosition = -1;
    private List<Object> data;
    private Context mContext;
    /**
     * 0 reads YiDong RenWuResultInfo elements and 1 reads RuiCang RenWuInfo elements. Any other
     * value leaves the text fields as they were, so a recycled row keeps its old text.
     */
    private int type = 0;
    private LayoutInflater inflater;

    public Adt_GetRenWuList(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Passing false stores the index without redrawing, which leaves the visible highlight stale
     * until the next refresh.
     */
    public void setSelPosition(int selPosition, boolean isRefresh) {
        this.selPosition = selPosition;
        if (isRefresh) {
            notifyDataSetChanged();
        }
    }

    public int getSelPosition() {
        return selPosition;
    }

    public void setData(List<Object> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * No redraw is triggered here; the new type applies from the next bind onward.
     */
    public void setType(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public GetRenWuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_getrenwulist, parent, false);
        return new GetRenWuHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GetRenWuHolder holder, final int position) {
        // Skips binding when there is no data or the position is beyond it.
        if (data == null || position >= data.size()) {
            return;
        }

        if (type == 0) {
            Bean_YiDong_HTRenWuResult.RenWuResultInfo renWuInfo = (Bean_YiDong_HTRenWuResult.RenWuResultInfo) data.get(position);
            holder.tv_renWu_renWuNo.setText(renWuInfo.getRwdno());
            holder.tv_renWu_proName.setText(renWuInfo.getProjectName());
            holder.tv_renWu_workPart.setText(renWuInfo.getSgbwName());
        }else if (type == 1) {
            Bean_RuiCang_HTRenWuResult.RenWuInfo renWuInfo = (Bean_RuiCang_HTRenWuResult.RenWuInfo) data.get(position);
            holder.tv_renWu_renWuNo.setText(renWuInfo.uuid);
            holder.tv_renWu_proName.setText(renWuInfo.projectname);
            holder.tv_renWu_workPart.setText(renWuInfo.sgbwname);
        }

        // Both branches set a background so a recycled row never keeps a previous highlight.
        if (selPosition == position) {
            holder.ll_renWu_item.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_gjcheckbt_selcet));
        }else {
            holder.ll_renWu_item.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_gjcheckdate));
        }

        holder.ll_renWu_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bound position is captured here, and the full redraw rebinds every row so
                // the old highlight is cleared.
                setSelPosition(position,true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class GetRenWuHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_renWu_item) LinearLayout ll_renWu_item;
        @BindView(R.id.tv_renWu_renWuNo) TextView tv_renWu_renWuNo;
        @BindView(R.id.tv_renWu_proName) TextView tv_renWu_proName;
        @BindView(R.id.tv_renWu_workPart) TextView tv_renWu_workPart;

        public GetRenWuHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching binder class, so the ids must exist
            // in item_getrenwulist.
            ButterKnife.bind(this,itemView);
        }

    }
}

/*
 * Shows a grid of pictures loaded with Glide from each Bean_PicInfo path, with an optional
 * checkbox per picture for delete mode. Selection lives in each item's bSelect flag. setnPosition
 * flips the flag for one index and redraws, and the checkbox click calls it with the row's
 * position. While mnPosition is still negative, binding clears each bound item's flag, so every
 * box shows unchecked.
 */
package hc.acommon.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import hc.R;
import hc.acommon.bean.Bean_PicInfo;

import java.util.List;

public class Adt_Act_GJ_Picture extends BaseAdapter {

    private Context mContext;
    private List<Bean_PicInfo> mPicAddresList;
    ViewHolder holder;
    private boolean mbIsDel;
    private BitmapDrawable mDrawable;

    /**
     * Stays -1 until the first setnPosition call with a non-negative value. Passing a negative
     * value again returns the grid to the all-unchecked state.
     */
    private int mnPosition = -1;

    public Adt_Act_GJ_Picture(Context context, List<Bean_PicInfo> list){
        mContext = context;
        mPicAddresList = list;
    }

    public void setShowCheckBox(boolean isDel){
        mbIsDel = isDel;
        notifyDataSetChanged();
    }

    public void setData(List<Bean_PicInfo> list){
        mPicAddresList = list;
        notifyDataSetChanged();
    }

    /**
     * Example: setnPosition(2) flips item 2's bSelect from false to true and stores 2, so every
     * row then shows its own flag. An index outside 0..getCount()-1 flips nothing and only stores
     * the value.
     */
    public void setnPosition(int nPosition){
        mnPosition = nPosition;
        if (nPosition >= 0 && nPosition < getCount()){
            mPicAddresList.get(nPosition).bSelect = !mPicAddresList.get(nPosition).bSelect;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mPicAddresList == null){
            return 0;
        }
        return mPicAddresList.size();
    }

    @Override
    public Object getItem(int position) {
        return mPicAddresList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = View.inflate(mContext, R.layout.adt_act_gj_picture,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Glide loads the picture into the image view, replacing the picture a reused row showed
        // before.
        Glide.with(mContext).load(mPicAddresList.get(position).strPicPath).into(holder.iv_gjImage);
        holder.iv_gjImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        //控制是否显示CheckBox
        if (mbIsDel){
            holder.cb_Pic.setVisibility(View.VISIBLE);
        }else {
            holder.cb_Pic.setVisibility(View.GONE);
        }

        // With mnPosition >= 0, every bound row shows the image matching its bSelect.
        if (mnPosition >= 0){
            holder.cb_Pic.setBackgroundResource(mPicAddresList.get(position).bSelect
                    ? R.mipmap.checkbox_all_true : R.mipmap.checkbox_false);
        }else {
            holder.cb_Pic.setBackgroundResource(R.mipmap.checkbox_false);
            // Only rows bound in this pass are cleared. Items not yet scrolled into view keep
            // their flag until they are bound.
            mPicAddresList.get(position).bSelect = false;
        }

        // A click passes the position on. The toggle itself happens once in setnPosition.
        holder.cb_Pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setnPosition(position);
            }
        });

        return convertView;
    }

    class ViewHolder{
        RelativeLayout rl_Pic1;
        ImageView iv_gjImage;
        CheckBox cb_Pic;

        public ViewHolder(View view){
            rl_Pic1 = (RelativeLayout) view.findViewById(R.id.rl_Pic1);
            iv_gjImage = (ImageView) view.findViewById(R.id.iv_gjImage);
            cb_Pic = (CheckBox) view.findViewById(R.id.cb_Pic);
        }
    }
}

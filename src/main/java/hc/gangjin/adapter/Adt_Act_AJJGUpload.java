/*
 * Feeds a ListView with upload rows, one per Bean_ZJJG_Info. Each row shows its 1-based index,
 * strGJNum and strUploadStatu, and the status text picks the row's text color. The list is held by
 * reference and replaced through setData, which triggers a redraw. getCount and getItem treat a
 * null list as empty. getView inflates the adt_act_zjjg_upload layout only when no view is offered
 * for reuse; otherwise it reuses the ViewHolder kept in the view's tag.
 */
package hc.gangjin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hc.R;
import hc.huitan.bean.Bean_ZJJG_Info;

import java.util.List;

public class Adt_Act_AJJGUpload extends BaseAdapter {

    private Context mContext;

    private List<Bean_ZJJG_Info> mUploadDataList = null;

    /**
     * Holder of the row most recently bound; getView reassigns it on each call before using it.
     */
    ViewHolder holder;

    public Adt_Act_AJJGUpload(Context mContext, List<Bean_ZJJG_Info> mUploadDataList) {
        this.mContext = mContext;
        this.mUploadDataList = mUploadDataList;
    }

    /**
     * Replaces the list and asks the list view to redraw; passing null gives an empty list.
     */
    public void setData(List<Bean_ZJJG_Info> mUploadDataList) {
        this.mUploadDataList = mUploadDataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mUploadDataList == null) {
            return 0;
        }
        return mUploadDataList.size();
    }

    @Override
    public Object getItem(int position) {
        if (mUploadDataList != null) {
            return mUploadDataList.get(position);
        }
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh view gets its holder stored as the tag. A reused view already carries one, which
        // saves repeating the findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adt_act_zjjg_upload, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The shown index is 1-based, so position 0 displays 1. Appending an empty string turns a
        // null field into the text null instead of throwing.
        holder.tv_index.setText(String.valueOf(position + 1));
        holder.tv_GJNum.setText(mUploadDataList.get(position).strGJNum + "");
        holder.tv_uploadStatu.setText(mUploadDataList.get(position).strUploadStatu + "");

        // Only these exact status texts choose a color. Any other status leaves the colors
        // unchanged, so a reused row keeps the colors of its previous status.
        if ("上传成功".equals(mUploadDataList.get(position).strUploadStatu)) {
            holder.tv_index.setTextColor(mContext.getResources().getColor(R.color.color_000000));
            holder.tv_GJNum.setTextColor(mContext.getResources().getColor(R.color.color_000000));
            holder.tv_uploadStatu.setTextColor(mContext.getResources().getColor(R.color.color_000000));
        } else if ("上传中".equals(mUploadDataList.get(position).strUploadStatu)) {
            holder.tv_index.setTextColor(mContext.getResources().getColor(R.color.color_0076FF));
            holder.tv_GJNum.setTextColor(mContext.getResources().getColor(R.color.color_0076FF));
            holder.tv_uploadStatu.setTextColor(mContext.getResources().getColor(R.color.color_0076FF));
        } else if ("上传失败".equals(mUploadDataList.get(position).strUploadStatu)) {
            holder.tv_index.setTextColor(mContext.getResources().getColor(R.color.color_D90000));
            holder.tv_GJNum.setTextColor(mContext.getResources().getColor(R.color.color_D90000));
            holder.tv_uploadStatu.setTextColor(mContext.getResources().getColor(R.color.color_D90000));
        }

        return convertView;
    }

    @Override
    public long getItemId(int positionition) {
        return positionition;
    }

    class ViewHolder {

        TextView tv_index;

        TextView tv_GJNum;

        TextView tv_uploadStatu;

        public ViewHolder(View view) {
            tv_index = view.findViewById(R.id.tv_index);
            tv_GJNum = view.findViewById(R.id.tv_GJNum);
            tv_uploadStatu = view.findViewById(R.id.tv_uploadStatu);
        }
    }
}

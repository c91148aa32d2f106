/*
 * Binds a list of Bean_Upload_Info records to rows inflated from adt_act_dybupload, showing each
 * record's title, upload status and upload time. The list is held by reference and can be replaced
 * through setData, which redraws the list; getCount reports 0 while the list is null. getView
 * reuses recycled rows through a ViewHolder kept in the view tag, then restyles all three text
 * views on every call. Records with nDataType 0 or 1 get larger bold text; any other type gets
 * smaller plain text colored by its status string.
 */
package hc.diyingbian.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hc.R;
import hc.acommon.utils.Util_Display;
import hc.diyingbian.bean.Bean_Upload_Info;

import java.util.List;

/**
 *
 * 上传活动的adapter
 */
public class Adt_Act_DYBUpload extends BaseAdapter {
    /**
     * Reassigned on every getView call, so it only refers to the row being bound at that moment;
     * other methods should not rely on it.
     */
    ViewHolder holder;
    private Context mContext;
    private List<Bean_Upload_Info> mUploadDataList = null;
    /**
     * Scratch values for the current row's text size, first in pixels and then in sp; getView
     * overwrites them on each call.
     */
    private float mPXValue;
    private float mSPValue;
    private TextPaint mTextPaint;

    /**
     * Stores the caller's list itself, so later changes to it are seen by the adapter, but the
     * list view redraws only after notifyDataSetChanged.
     */
    public Adt_Act_DYBUpload(Context context, List<Bean_Upload_Info> UploadDataList) {
        this.mContext = context;
        this.mUploadDataList = UploadDataList;
    }

    public void setData(List<Bean_Upload_Info> UploadDataList) {
        this.mUploadDataList = UploadDataList;
        // Makes the attached list view call getCount and getView again for the new list.
        this.notifyDataSetChanged();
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
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the row slot rather than the record if
        // the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = View.inflate(mContext, R.layout.adt_act_dybupload, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Concatenating with an empty string turns a null field into the text "null" instead of
        // throwing.
        holder.tv_title.setText("" + mUploadDataList.get(position).strTitle);
        holder.tv_uploadStatu.setText("" + mUploadDataList.get(position).strUploadStatu);
        holder.tv_uploadTime.setText("" + mUploadDataList.get(position).strUploadTime);

        if (mUploadDataList.get(position).nDataType == 0 || mUploadDataList.get(position).nDataType == 1) {
            // getDimension returns pixels, and TextView.setTextSize(float) reads its argument as
            // sp, so px2sp converts back to keep the drawn size equal to the dimension resource.
            mPXValue = mContext.getResources().getDimension(R.dimen.xhdpi_16sp);
            mSPValue = Util_Display.px2sp(mContext, mPXValue);
            holder.tv_title.setTextSize(mSPValue);
            holder.tv_uploadStatu.setTextSize(mSPValue);
            holder.tv_uploadTime.setTextSize(mSPValue);

            holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.color_000000));
            holder.tv_uploadStatu.setTextColor(mContext.getResources().getColor(R.color.color_000000));
            holder.tv_uploadTime.setTextColor(mContext.getResources().getColor(R.color.color_000000));

            holder.tv_title.getPaint().setFakeBoldText(true);
            holder.tv_uploadStatu.getPaint().setFakeBoldText(true);
            holder.tv_uploadTime.getPaint().setFakeBoldText(true);

        } else {
            mPXValue = mContext.getResources().getDimension(R.dimen.xhdpi_14sp);
            mSPValue = Util_Display.px2sp(mContext, mPXValue);
            holder.tv_title.setTextSize(mSPValue);
            holder.tv_uploadStatu.setTextSize(mSPValue);
            holder.tv_uploadTime.setTextSize(mSPValue);

            // Bold and color are set in every branch because a recycled row keeps the styling of
            // the record it last showed; without this a plain row could stay bold.
            holder.tv_title.getPaint().setFakeBoldText(false);
            holder.tv_uploadStatu.getPaint().setFakeBoldText(false);
            holder.tv_uploadTime.getPaint().setFakeBoldText(false);

            // Statuses are matched as exact Chinese strings; a null strUploadStatu matches none.
            if ("上传成功".equals(mUploadDataList.get(position).strUploadStatu) || "上传中".equals(mUploadDataList.get(position).strUploadStatu)) {
                holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                holder.tv_uploadStatu.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                holder.tv_uploadTime.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            } else if ("上传失败".equals(mUploadDataList.get(position).strUploadStatu)) {
                holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.color_D90000));
                holder.tv_uploadStatu.setTextColor(mContext.getResources().getColor(R.color.color_D90000));
                holder.tv_uploadTime.setTextColor(mContext.getResources().getColor(R.color.color_D90000));
            } else {
                holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                holder.tv_uploadStatu.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                holder.tv_uploadTime.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }
        }
        return view;
    }

    /**
     * Caches the three TextViews of one row so findViewById runs only when a row is first
     * inflated.
     */
    class ViewHolder {
        TextView tv_title;
        TextView tv_uploadStatu;
        TextView tv_uploadTime;

        public ViewHolder(View view) {
            tv_title = (TextView) view.findViewById(hc.platform.R.id.tv_title);
            tv_uploadStatu = (TextView) view.findViewById(R.id.tv_uploadStatu);
            tv_uploadTime = (TextView) view.findViewById(R.id.tv_uploadTime);
        }
    }
}

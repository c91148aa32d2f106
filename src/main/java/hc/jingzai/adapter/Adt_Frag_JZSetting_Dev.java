/*
 * Feeds a settings list of devices in which each row shows a device number and a delete image.
 * setDevData swaps the list and redraws, and getCount treats a null list as empty. getView reuses
 * rows through a ViewHolder in the view tag and wires the delete image to report type 0 and the
 * row index to the OnItemBtnClickListener. The adapter neither changes its list nor redraws on
 * that click, so the listener must remove the item and call setDevData.
 */
package hc.jingzai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hc.R;
import hc.jingzai.bean.JZDeviceInfo;

import java.util.List;

public class Adt_Frag_JZSetting_Dev extends BaseAdapter
{
    private Context mContext;
    private List<JZDeviceInfo> mJZDevInfoList;

    ViewHolder holder;
    private OnItemBtnClickListener mOnItemBtnClickListener;

    public Adt_Frag_JZSetting_Dev(Context mContext, List<JZDeviceInfo> mJZDevInfoList, OnItemBtnClickListener mOnItemBtnClickListener)
    {
        this.mContext = mContext;
        this.mJZDevInfoList = mJZDevInfoList;
        this.mOnItemBtnClickListener = mOnItemBtnClickListener;
    }
    public void setDevData(List<JZDeviceInfo> mJZDevInfoList)
    {
        this.mJZDevInfoList = mJZDevInfoList;
        notifyDataSetChanged();
    }
    @Override
    public int getCount()
    {
        // A null list counts as zero rows, so the list view asks getView for nothing until
        // setDevData supplies data.
        if (mJZDevInfoList == null)
            return 0;
        return mJZDevInfoList.size();
    }

    @Override
    public Object getItem(int i)
    {
        return mJZDevInfoList.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup)
    {
        if (view == null)
        {
            view = View.inflate(mContext, R.layout.adt_frag_jzsetting_dev, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) view.getTag();
        }
        // A null list returns the inflated row unchanged, with whatever text it last held.
        if (mJZDevInfoList == null)
            return view;
        // Prefixing "" turns the device number into text, giving "null" for a null value.
        holder.tv_DevType.setText("" + mJZDevInfoList.get(i).getStrDeviceNum());

        // The listener is rebound on each call so a recycled row's delete image reports its
        // current index i.
        holder.iv_DelDev.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if(mOnItemBtnClickListener != null){
                    // The only type sent from here is 0.
                    mOnItemBtnClickListener.onClick(0,i);
                }
            }
        });

        return view;
    }

    class ViewHolder
    {
        @BindView(R.id.tv_DevType)
        TextView tv_DevType;
        @BindView(R.id.iv_DelDev)
        ImageView iv_DelDev;
        public ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 条目按钮点击监听器
     */
    public interface OnItemBtnClickListener
    {
        /**
         * @param type     0删除
         * @param position position
         */
        void onClick(int type, int position);
    }
}

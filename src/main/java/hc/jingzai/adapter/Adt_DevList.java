/*
 * Feeds a list of devices where each row is a single text view showing the device number.
 * setDevData replaces the list and redraws. getView reuses rows through a ViewHolder kept in the
 * view tag. Tapping a row's text reports that row's position to the OnItemBtnClickListener given
 * to the constructor, which has to look up the item itself.
 */
package hc.jingzai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hc.R;
import hc.jingzai.bean.JZDeviceInfo;

import java.util.List;

public class Adt_DevList extends BaseAdapter
{
    private Context mContext;
    private List<JZDeviceInfo> mJZDevInfoList;

    ViewHolder holder;
    private OnItemBtnClickListener mOnItemBtnClickListener;

    public Adt_DevList(Context mContext, List<JZDeviceInfo> mJZDevInfoList, OnItemBtnClickListener mOnItemBtnClickListener)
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
        // The list must be non-null whenever the list view asks for its count.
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
    public void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup)
    {
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_text, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (mJZDevInfoList == null){
            return view ;
        }
        // Concatenating with "" converts whatever getStrDeviceNum returns into a String, and a
        // null value is shown as "null".
        holder.mTvTitle.setText(mJZDevInfoList.get(position).getStrDeviceNum()+"");
        // The listener is replaced on each bind, so a recycled row reports its current position.
        holder.mTvTitle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if(mOnItemBtnClickListener != null){
                    mOnItemBtnClickListener.onClick(position);
                }
            }
        });
        return view;
    }

    class ViewHolder{
        TextView mTvTitle;

        public ViewHolder(View view) {
            // The view is looked up by id directly, so the item_text layout must contain
            // tv_DevType or mTvTitle stays null.
            mTvTitle = (TextView) view.findViewById(R.id.tv_DevType);

        }
    }
    public interface OnItemBtnClickListener{
        void onClick(int position);
    }
}

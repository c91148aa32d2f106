/*
 * Feeds a list of server entries where each row shows a name and, depending on that name, either a
 * location or an add image. setDevData swaps the list reference and redraws, and getCount treats a
 * null list as empty. getView reuses recycled rows through a ViewHolder kept in the view tag. A
 * click on the add image hands that row's JZServerInfo to the OnAddClickListener and then redraws
 * the list.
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
import hc.jingzai.bean.JZServerInfo;

import java.util.List;

public class Adt_Act_JZServerRegist_Server extends BaseAdapter
{
    private Context mContext;
    private List<JZServerInfo> mJZDevInfoList;

    /**
     * This field holds the holder of the row most recently built or reused by getView, and every
     * call overwrites it.
     */
    ViewHolder holder;
    private OnAddClickListener mListener;

    public Adt_Act_JZServerRegist_Server(Context mContext, List<JZServerInfo> mJZDevInfoList, OnAddClickListener mListener)
    {
        this.mContext = mContext;
        this.mJZDevInfoList = mJZDevInfoList;
        this.mListener = mListener;
    }
    public void setDevData(List<JZServerInfo> mJZDevInfoList)
    {
        this.mJZDevInfoList = mJZDevInfoList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        if (mJZDevInfoList == null)
            return 0;
        return mJZDevInfoList.size();
    }

    @Override
    public Object getItem(int i)
    {
        // There is no null check here, so callers may only ask for indexes below getCount.
        return mJZDevInfoList.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // The id is just the position, so ids shift whenever the list is replaced.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup)
    {
        // A null view means no recycled row is available, so the layout is inflated and its holder
        // saved as the tag; otherwise the holder stored at inflation is read back.
        if (view == null)
        {
            view = View.inflate(mContext, R.layout.adt_act_jzserverregist_server, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) view.getTag();
        }
        if (mJZDevInfoList == null)
            return view;
        // Only an exact match on "其他" takes this branch: its row shows the location and hides the
        // add image. Every other name shows the image and hides the location.
        if (mJZDevInfoList.get(i).getStrServerName().equals("其他"))
        {
            holder.tv_ServerName.setText("" + mJZDevInfoList.get(i).getStrServerName());
            holder.iv_AddDev.setVisibility(View.GONE);
            holder.tv_Loc.setVisibility(View.VISIBLE);
            holder.tv_Loc.setText("" + mJZDevInfoList.get(i).getStrServerLoc());
        }
        else
        {
            // The three leading spaces indent the name in rows that show the add image.
            holder.tv_ServerName.setText("   " + mJZDevInfoList.get(i).getStrServerName());
            holder.iv_AddDev.setVisibility(View.VISIBLE);
            holder.tv_Loc.setVisibility(View.GONE);

            // A new listener is attached on every bind, so a recycled row's image reports its
            // current index i, not the index it was first built for.
            holder.iv_AddDev.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (mListener != null) mListener.onAddClick(mJZDevInfoList.get(i));
                    // The list is redrawn even when no listener is set.
                    notifyDataSetChanged();
                }
            });
        }
        return view;
    }

    class ViewHolder
    {
        @BindView(R.id.tv_ServerName)
        TextView tv_ServerName;//服务器名称
        @BindView(R.id.iv_AddDev)
        ImageView iv_AddDev;//添加按钮
        @BindView(R.id.tv_Loc)
        TextView tv_Loc;

        public ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 点击添加按钮的监听回调
     */
    public interface OnAddClickListener
    {
        /**
         * impl 自己的逻辑，添加之后刷新界面
         */
        void onAddClick(JZServerInfo jzServerInfo);
    }
}

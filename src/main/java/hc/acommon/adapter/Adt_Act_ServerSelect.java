/*
 * Lists JZServerInfo entries in a BaseAdapter, showing each server's location and name. Rows reuse
 * a ViewHolder kept in the view's tag. setData swaps in a new list and refreshes, and a null list
 * yields no rows.
 */
package hc.acommon.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import hc.R;
import hc.jingzai.bean.JZServerInfo;

import java.util.List;

public class Adt_Act_ServerSelect extends BaseAdapter {
	private Context mContext;
	List<JZServerInfo> m_ServerList = null;
	/**
	 * Shared by all getView calls and reassigned on each one.
	 */
	ViewHolder holder;
	private int mnPosition = 0;
	private BitmapDrawable mDrawable;

	public Adt_Act_ServerSelect(Context context, List<JZServerInfo> ServerList, int nPosition) {
		this.mContext = context;
		this.m_ServerList = ServerList;
		this.mnPosition = nPosition;
	}
    public void setData(List<JZServerInfo> ServerList) {
        this.m_ServerList = ServerList;
        this.notifyDataSetChanged();
    }
	
	public void SetSelectPos(int nPosition)
	{
	}
	
	@Override
	public int getCount() {
		if (m_ServerList == null) {
			return 0;
		}
		return m_ServerList.size();
	}

	@Override
	public Object getItem(int position) {
		return m_ServerList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with no parent; the list attaches the row after getView returns.
			convertView = View.inflate(mContext, R.layout.adt_act_serverselect, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// getCount already returns 0 for a null list, so this branch is only reached if the list
		// becomes null between the count and the bind; the row then comes back unfilled.
		if (m_ServerList == null) {
			return convertView;
		}

		// Appending "" converts each field to a String, so a null value shows as "null".
		holder.tv_NameFirst.setText(m_ServerList.get(position).getStrServerLoc() + "");
		holder.tv_Name.setText(m_ServerList.get(position).getStrServerName() + "");

		return convertView;
	}

	/**
	 * Looks up the row's views once per inflated row, so recycled rows skip findViewById.
	 */
	class ViewHolder {
		public TextView tv_NameFirst;
		public TextView tv_Name;
		public ImageView iv_add;
		public  ViewHolder (View view) {
			tv_NameFirst = (TextView) view.findViewById(R.id.tv_NameFirst);
			tv_Name = (TextView) view.findViewById(R.id.tv_Name);
			iv_add = (ImageView) view.findViewById(R.id.iv_add);
		}
	}

}

/*
 * Shows a list of Bean_JZSYType entries as labels, each highlighted according to its bSelect flag.
 * updateSelect flips that flag for one position and rebinds, so several entries can be selected at
 * once. The list is held by reference, so the flag changes land in the list the caller passed in.
 */
package hc.jingzai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hc.R;
import hc.jingzai.bean.Bean_JZSYType;

import java.util.List;

public class Adt_Zview_JZGJlimitPW extends BaseAdapter {
	
	private Context mContext;
	private List<Bean_JZSYType> mDevNumInfoList;
	
	public Adt_Zview_JZGJlimitPW(Context mContext, List<Bean_JZSYType> mDevNumInfoList) {
		this.mContext = mContext;
		this.mDevNumInfoList = mDevNumInfoList;
	}

	/**
	 * A null list or a position at or past the list size changes nothing, but notifyDataSetChanged
	 * still runs.
	 */
	public void updateSelect(int position){
		if(this.mDevNumInfoList!= null && position < this.mDevNumInfoList.size()){
			if (this.mDevNumInfoList.get(position).bSelect) {
				this.mDevNumInfoList.get(position).bSelect = false;
			}else {
				this.mDevNumInfoList.get(position).bSelect = true;
			}
		}
		notifyDataSetChanged();
	}
	ViewHolder holder;
	@Override
	public int getCount() {
		// A null list gives zero rows instead of throwing.
		return mDevNumInfoList==null ? 0 : mDevNumInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		return mDevNumInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView==null) {
			convertView = View.inflate(mContext, R.layout.adt_zview_jzgjlimitpw, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// With a null list the inflated view is returned without text or highlight.
		if(this.mDevNumInfoList== null){
			return convertView;
		}
		
		// A selected entry gets color_FFC700 and an unselected one color_EEEEEE; both cases set
		// the color, so a recycled view never keeps an old highlight.
		if (mDevNumInfoList.get(position).bSelect) {
			holder.tv_DevNo.setBackgroundResource(R.color.color_FFC700);
		}else {
			holder.tv_DevNo.setBackgroundResource(R.color.color_EEEEEE);
		}
		
		if(mDevNumInfoList!= null){
			// Concatenating with "" makes a null strName show as the text "null".
			holder.tv_DevNo.setText("" + mDevNumInfoList.get(position).strName);
		}

		return convertView;
	}
	
	class ViewHolder{
		private TextView tv_DevNo;
		public ViewHolder(View v) {
			tv_DevNo = (TextView)v.findViewById(hc.platform.R.id.tv_DevNo);
		}
	}

}

/*
 * Shows device number entries as a list of labels whose background marks selection: yellow when an
 * entry's select flag is set, grey otherwise. updateSelect flips one entry's flag and refreshes
 * the list, and getView rereads flags and names from the shared entries on every bind.
 */
package hc.laba.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hc.R;
import hc.laba.bean.Bean_LaBaNumType;

import java.util.List;

public class Adt_Zview_LaBaGJlimitPW extends BaseAdapter {
	ViewHolder holder;
	private Context mContext;

	private List<Bean_LaBaNumType> mDevNumInfoList;

	public Adt_Zview_LaBaGJlimitPW(Context mContext, List<Bean_LaBaNumType> list) {
		this.mContext = mContext;
		this.mDevNumInfoList = list;
	}

	/**
	 * An index at or past the list size changes nothing, but the list is still redrawn.
	 */
	public void updateSelect(int nSelPosion){
		if(mDevNumInfoList != null && nSelPosion < mDevNumInfoList.size()){
			if(mDevNumInfoList.get(nSelPosion).bSelect == true){
				mDevNumInfoList.get(nSelPosion).bSelect = false;
			}else{
				mDevNumInfoList.get(nSelPosion).bSelect = true;
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if(mDevNumInfoList == null){
			return 0;
		}
		return mDevNumInfoList.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext,R.layout.adt_zview_labagjlimitpw, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if(mDevNumInfoList == null){
			return convertView;
		}

		// The background is set in both branches so a recycled label never keeps the previous
		// entry's colour.
		if(mDevNumInfoList.get(position).bSelect == true){
			holder.tv_DevNo.setBackgroundResource(R.color.color_FFC700);
		}else{
			holder.tv_DevNo.setBackgroundResource(R.color.color_EEEEEE);
		}

		if(mDevNumInfoList != null){
			// Concatenating with an empty string shows a null name as "null" instead of failing.
			holder.tv_DevNo.setText(""+mDevNumInfoList.get(position).strName);
		}
		
		return convertView;
	}

	class ViewHolder {
		TextView tv_DevNo;
	
		public ViewHolder(View view) {
			// The id is taken from hc.platform.R rather than this module's R.
			tv_DevNo = view.findViewById(hc.platform.R.id.tv_DevNo);
		}
	}
}

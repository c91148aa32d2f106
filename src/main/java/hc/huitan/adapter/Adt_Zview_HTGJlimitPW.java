/*
 * Backs a list view where each row shows one Bean_HuiTanGJType name on a background color that
 * marks whether its bSelect flag is set. updateSelect toggles the flag of one entry in the list
 * given to the constructor and asks the view to redraw, and getView then reads each flag to pick
 * the color. The list is stored by reference, so the adapter and its caller share the same
 * entries.
 */
package hc.huitan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hc.R;
import hc.huitan.bean.Bean_HuiTanGJType;

import java.util.List;

public class Adt_Zview_HTGJlimitPW extends BaseAdapter {
	private Context mContext;
    private List<Bean_HuiTanGJType> mDevNumInfoList;
    /**
     * Reassigned on every getView call, so it is only meaningful for the row currently being
     * bound.
     */
    ViewHolder holder;

	public Adt_Zview_HTGJlimitPW(Context context,
			List<Bean_HuiTanGJType> mDevNumInfoList) {
		this.mContext = context;
		this.mDevNumInfoList = mDevNumInfoList;
	}
	
	public void updateSelect(int nPos)
	{
		if (null == this.mDevNumInfoList){
			notifyDataSetChanged(); return;
		}
		
		// Only an upper bound is checked: a position at or past the size is ignored, yet the view
		// is still refreshed.
		if(nPos<this.mDevNumInfoList.size())
		{
			if (this.mDevNumInfoList.get(nPos).bSelect){ 
				this.mDevNumInfoList.get(nPos).bSelect = false;
			}
			else{
				this.mDevNumInfoList.get(nPos).bSelect = true;
			}
		}

		notifyDataSetChanged();
	}


	@Override
	public int getCount() {
		if(null == this.mDevNumInfoList) return 0;
		return this.mDevNumInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		return this.mDevNumInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) { 
			LayoutInflater vi = LayoutInflater.from(this.mContext);
			convertView = vi.inflate(R.layout.adt_zview_htgjlimitpw, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		if(null == this.mDevNumInfoList) return convertView;
		
		if (this.mDevNumInfoList.get(position).bSelect){
			holder.tv_DevNo.setBackgroundResource(R.color.color_FFC700);
		}
		else{
			holder.tv_DevNo.setBackgroundResource(R.color.color_EEEEEE);
		}
		
		if (null != this.mDevNumInfoList) {
			// Concatenating with an empty string turns a null strName into the text "null" instead
			// of failing.
			holder.tv_DevNo.setText("" + this.mDevNumInfoList.get(position).strName);
		}
		
		return convertView;
	}
	
    class ViewHolder {
		TextView tv_DevNo;
		public ViewHolder(View view) {
			this.tv_DevNo = (TextView) view.findViewById(hc.platform.R.id.tv_DevNo);
		}
	}
}

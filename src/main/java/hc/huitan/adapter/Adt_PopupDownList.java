/*
 * Fills a popup drop-down with one text row per string and paints the row at the given index with
 * a highlight colour. A tap passes that row's string and index to the registered listener. Closing
 * the popup or changing the selection is left to the listener.
 */
package hc.huitan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hc.R;

import java.util.ArrayList;
import java.util.List;

public class Adt_PopupDownList extends BaseAdapter {
	private Context context;
	private List<String> data;
	/**
	 * -1 highlights no row.
	 */
	private int selcet = -1;
	public Adt_PopupDownList(List<String> list, Context context, int selcet) {
		this.context = context;
		// This constructor keeps the caller's list by reference.
		this.data = list;
		this.selcet = selcet;
	}

	public Adt_PopupDownList(String[] strings, Context context, int selcet) {
		this.context = context;

		// The array is copied into a new list. A null array leaves data null, so getCount returns
		// 0.
		if (strings != null) {
			if (data == null) {
				data = new ArrayList<>();
			}
			data.clear();
			for (String temp : strings) {
				data.add(temp);
			}
		}

		this.selcet = selcet;
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int i) {
		// getItem returns the index, not the string; callers read the text through onChoice.
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		HolderView holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_popuplist, null);
			holder = new HolderView();
			holder.text = (TextView) convertView.findViewById(R.id.tv_popup_str);
			convertView.setTag(holder);
		}else {
			holder = (HolderView) convertView.getTag();
		}

		holder.text.setText(data.get(position));
		// Every bind sets either the highlight or white, so recycled rows do not keep a stale
		// colour.
		if (selcet == position){
			holder.text.setBackgroundColor(ContextCompat.getColor(context,R.color.color_FFC700));
		}else {
			holder.text.setBackgroundColor(Color.WHITE);
		}

		// The listener is attached again on each bind so it reports the current position. Without
		// a registered listener, taps do nothing.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (onCoiceListener!=null){
					onCoiceListener.onChoice(data.get(position),position);
				}
			}
		});
		return convertView;
	}

	class HolderView {
		private TextView text;
	}

	public interface OnCoiceListener{
		void onChoice(String str,int position);
	}
	private OnCoiceListener onCoiceListener;

	public void setOnCoiceListener(OnCoiceListener onCoiceListener) {
		this.onCoiceListener = onCoiceListener;
	}
}

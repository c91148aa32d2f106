/*
 * A ListView that caps its height at a set number of rows. Whenever an adapter or a row limit is
 * set, it measures the first row. With more items than the limit, it fixes its height to the limit
 * times that row height; otherwise it wraps its content.
 */
package hc.acommon.ZView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class FixItemListView extends ListView {

	private int mMaxItemCount;
	public FixItemListView(Context context) {
		super(context);
	}
	
	public FixItemListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public FixItemListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		resetListViewHeight();
	}
	
	/**
	 * 设置最大显示的条目
	 * @param count
	 */
	public void setFixItemCount(int count){
		mMaxItemCount = count;
		resetListViewHeight();
	}
	
	/**
	 * 重新设置listview的高度
	 */
	private void resetListViewHeight() {
		ListAdapter adapter = getAdapter();
		// A limit of 0 (the default), no adapter or an empty adapter leave the layout untouched.
		if(adapter == null || mMaxItemCount == 0 || adapter.getCount() == 0){
			return;
		}
		ViewGroup.LayoutParams params;
		//取第一个item的高度作为每行的高度
		int totalHeight;
		View item = adapter.getView(0, null, this);
		// Measuring with 0, 0 (unspecified) gives the row's natural height, and every row is
		// assumed to match it. For example, 48 px rows, a limit of 5 and 8 items give 240 px.
		item.measure(0, 0);
		totalHeight = item.getMeasuredHeight();
		
		//超过最大条目数时限制高度，否则按内容自适应
		if(adapter.getCount() > mMaxItemCount)
			params = new LinearLayout.LayoutParams(
								LayoutParams.MATCH_PARENT, totalHeight * mMaxItemCount);
		else
			params = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setLayoutParams(params);
	}

}

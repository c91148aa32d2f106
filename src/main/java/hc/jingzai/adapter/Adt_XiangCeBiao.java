/*
 * Binds a list of Bean_Calcul_XiangCe items to ListView rows. Each row shows the item's HeZai to
 * one decimal place and a background chosen from getJiaZaiOrXieZai(). Below that, a block of
 * time/wy pairs is rebuilt on every bind from the item's inner list. getView reuses a recycled row
 * through the ViewHolder stored in its tag and clears the block first, so a row never keeps pairs
 * from an earlier item.
 */
package hc.jingzai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import hc.R;
import hc.jingzai.bean.Bean_Calcul_XiangCe;

import java.util.List;

public class Adt_XiangCeBiao extends BaseAdapter {
	
	private Context mContext;
	private List<Bean_Calcul_XiangCe> list;
	public Adt_XiangCeBiao(Context mContext, List<Bean_Calcul_XiangCe> list) {
		this.mContext = mContext;
		this.list = list;
	}
	/**
	 * Holds the holder of the row being bound and is reassigned on every getView call, so it only
	 * has meaning within a single call.
	 */
	ViewHolder holder;

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView==null) {
			convertView = View.inflate(mContext, R.layout.item_xiangce, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		Bean_Calcul_XiangCe bean_XiangCeBiao = list.get(position);

		holder.mTv_Hz.setText(String.format("%.1f",bean_XiangCeBiao.getHeZai()));
		// A value of 3 gives a white row; any other value gives grey #DDDDDD.
		holder.mLayout.setBackgroundColor(bean_XiangCeBiao.getJiaZaiOrXieZai()==3 ? Color.WHITE : Color.parseColor("#DDDDDD") );
		// Needed because a recycled convertView still holds the previous item's sub-rows; without
		// this they would pile up on each rebind.
		holder.mLay_Value.removeAllViews();
		for (int i = 0; i < list.get(position).getList().size(); i++) {
			View inflate = View.inflate(mContext,R.layout.include_titlebar_xiangce, null);

			TextView mTvTimes = (TextView)inflate.findViewById(R.id.mTvTimes);
			TextView mTvWy = (TextView)inflate.findViewById(R.id.mTvWy);

			mTvTimes.setText(""+ list.get(position).getList().get(i).time);
			mTvWy.setText(""+ String.format("%.2f",list.get(position).getList().get(i).wy));
			holder.mLay_Value.addView(inflate);
			// Dividers go only between entries: an inner list of 3 gives 3 sub-rows and 2
			// one-pixel lines, 5 children in all.
			if (i!=list.get(position).getList().size()-1) {
				View view = new View(mContext);
				view.setBackgroundColor(Color.parseColor("#727272"));
				holder.mLay_Value.addView(view);
				// The params are read after addView because adding the child is what gives it
				// default LinearLayout.LayoutParams; the cast relies on mLay_Value being a
				// LinearLayout.
				LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)view.getLayoutParams(); // 取控件tv当前的布局参数
				linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;// 控件的宽强制设
				linearParams.height = 1;// 控件的高强制设
				linearParams.setMargins(0, 0, 1, 1);// 使控件固定在某个位置
				view.setLayoutParams(linearParams);
			}
		}

		return convertView;
	}
	
	/**
	 * 设置显示
	 * @param mLayList
	 * @param str
	 */
	private void getTextView(LinearLayout mLayList,String str){
		// Makes a 14sp, centered, single-line black label and appends it to mLayList. It then
		// forces the label to 100 by 40 pixels with a 1-pixel right and bottom margin, reading the
		// params only after addView, as getView does.
		TextView textView = new TextView(mContext);
		textView.setText(str);
		textView.setTextSize(14);
		textView.setTextColor(Color.BLACK);
		textView.setGravity(Gravity.CENTER);
		textView.setSingleLine(true);
		mLayList.addView(textView);
		LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) textView
				.getLayoutParams(); // 取控件tv当前的布局参数
		 linearParams.width = 100;// 控件的宽强制设
		linearParams.height = 40;// 控件的高强制设
		linearParams.setMargins(0, 0, 1, 1);// 使控件固定在某个位置
		textView.setLayoutParams(linearParams);
	}
	
	
	class ViewHolder{
		private LinearLayout mLayout,mLay_Value;
		private TextView mTv_Hz;  

		
		public ViewHolder(View v) {
			mLayout = (LinearLayout)v.findViewById(R.id.mLayout);
			mLay_Value = (LinearLayout)v.findViewById(R.id.mLay_Value);
			mTv_Hz = (TextView)v.findViewById(R.id.mTv_Hz);
		}
	}

}

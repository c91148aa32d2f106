/*
 * Binds Bean_Calcul_YuanShi items to ListView rows. Each row shows the item's HeZai in
 * mEt_LiLunHeZai. Under it, one inflated sub-row per record in the item's inner list shows load,
 * pressure, record time, interval, average displacement, eight displacement channels and a
 * ShangZhuangShangBa value. The Bean_PileData settings decide which displacement columns appear
 * and whether ShangZhuangShangBa is shown, and records with getJiaZaiOrXieZai() equal to 4 are
 * drawn in blue. setYSJLData swaps the list and the Bean_PileData together and triggers a rebind.
 */
package hc.jingzai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import hc.R;
import hc.acommon.utils.Util_DateFormat;
import hc.acommon.utils.Util_Format;
import hc.jingzai.bean.Bean_Calcul_YuanShi;
import hc.jingzai.bean.Bean_PileData;

import java.util.Date;
import java.util.List;

public class Adt_YuanShiJiLvBiao extends BaseAdapter {
	
	private Context mContext;
	private List<Bean_Calcul_YuanShi> list;
	int backgroundColor = R.drawable.textview_biankuang_ffffff;
	/**
	 * Supplies the channel and standard settings that decide column visibility for every sub-row;
	 * it must be non-null by the time getView runs.
	 */
	private Bean_PileData mBeanPileData;
	public Adt_YuanShiJiLvBiao(Context mContext, List<Bean_Calcul_YuanShi> list,Bean_PileData mBeanPileData) {
		this.mContext = mContext;
		this.list = list;
		this.mBeanPileData = mBeanPileData;
	}
	
	/**
	 * Both references are replaced before notifyDataSetChanged, so no rebind pairs the new list
	 * with the old visibility settings.
	 */
	public void setYSJLData(List<Bean_Calcul_YuanShi> list,Bean_PileData mBeanPileData){
		this.list = list;
		this.mBeanPileData = mBeanPileData;
		notifyDataSetChanged();
	}
	
	/**
	 * Reassigned on every getView call, so it only refers to the row currently being bound.
	 */
	ViewHolder holder;
	private boolean isUpdateData = false;
	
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		if (convertView==null) {
			convertView = View.inflate(mContext, R.layout.include_titlebar_yuanshijilvbiao1, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		Bean_Calcul_YuanShi bean_YuanShi = list.get(position);
		// Reset to white on each bind, so a recycled view carries no color from an earlier row.
		holder.mLayout.setBackgroundColor(Color.WHITE);
		// Load values go through Util_Format.df1, while pressure and displacement values go
		// through df2, the same split the sub-rows follow below.
		holder.mEt_LiLunHeZai.setText(Util_Format.df1.format(bean_YuanShi.getHeZai()));

		// Clears sub-rows left from the item this recycled view last showed; without this, records
		// of different items would stack up.
		holder.mLayList.removeAllViews();
		for (int i = 0; i < list.get(position).getList().size(); i++) {
			// Adds one sub-row per record with no separators, so a record list of 4 leaves
			// mLayList with 4 children.
			View inflate = View.inflate(mContext, R.layout.include_titlebar_yuanshijilvbiao2, null);
			TextView mEt_ShiCeHeZai = (TextView)inflate.findViewById(hc.platform.R.id.mEt_ShiCeHeZai);
			TextView mEt_ShiCeYouYa = (TextView)inflate.findViewById(R.id.mEt_ShiCeYouYa);
			TextView mEt_JiLuTime = (TextView)inflate.findViewById(R.id.mEt_JiLuTime);
			TextView mEt_ShiJiJianGe = (TextView)inflate.findViewById(R.id.mEt_ShiJiJianGe);
			
			TextView mEt_WeiYiAvg = (TextView)inflate.findViewById(hc.platform.R.id.mEt_WeiYiAvg);
			TextView mEt_WeiYi1 = (TextView)inflate.findViewById(hc.platform.R.id.mEt_WeiYi1);
			TextView mEt_WeiYi2 = (TextView)inflate.findViewById(hc.platform.R.id.mEt_WeiYi2);
			TextView mEt_WeiYi3 = (TextView)inflate.findViewById(hc.platform.R.id.mEt_WeiYi3);
			TextView mEt_WeiYi4 = (TextView)inflate.findViewById(hc.platform.R.id.mEt_WeiYi4);
			TextView mEt_WeiYi5 = (TextView)inflate.findViewById(hc.platform.R.id.mEt_WeiYi5);
			TextView mEt_WeiYi6 = (TextView)inflate.findViewById(hc.platform.R.id.mEt_WeiYi6);
			TextView mEt_WeiYi7 = (TextView)inflate.findViewById(hc.platform.R.id.mEt_WeiYi7);
			TextView mEt_WeiYi8 = (TextView)inflate.findViewById(hc.platform.R.id.mEt_WeiYi8);
			TextView mEt_ShangZhuangShangBa = (TextView)inflate.findViewById(hc.platform.R.id.mEt_ShangZhuangShangBa);
			
			
			mEt_ShiCeHeZai.setText(Util_Format.df1.format(list.get(position).getList().get(i).getCurHeZai()));
			mEt_ShiCeYouYa.setText(Util_Format.df2.format(list.get(position).getList().get(i).getCurYaQiang()));
			// getRecordTime() is passed to new Date(long), so it is read as milliseconds since the
			// epoch before dateFormat4 renders it.
			mEt_JiLuTime.setText(Util_DateFormat.getInstance().dateFormat4((new Date(list.get(position).getList().get(i).getRecordTime()))));
			mEt_ShiJiJianGe.setText(""+list.get(position).getList().get(i).getCollectInterval());
			mEt_WeiYiAvg.setText(Util_Format.df2.format(list.get(position).getList().get(i).getWeiYiAvg()));
			// getArrWeiYi() must hold at least eight values, indexes 0 to 7, or these reads throw
			// ArrayIndexOutOfBoundsException.
			mEt_WeiYi1.setText(Util_Format.df2.format(list.get(position).getList().get(i).getArrWeiYi()[0]));
			mEt_WeiYi2.setText(Util_Format.df2.format(list.get(position).getList().get(i).getArrWeiYi()[1]));
			mEt_WeiYi3.setText(Util_Format.df2.format(list.get(position).getList().get(i).getArrWeiYi()[2]));
			mEt_WeiYi4.setText(Util_Format.df2.format(list.get(position).getList().get(i).getArrWeiYi()[3]));
			mEt_WeiYi5.setText(Util_Format.df2.format(list.get(position).getList().get(i).getArrWeiYi()[4]));
			mEt_WeiYi6.setText(Util_Format.df2.format(list.get(position).getList().get(i).getArrWeiYi()[5]));
			mEt_WeiYi7.setText(Util_Format.df2.format(list.get(position).getList().get(i).getArrWeiYi()[6]));
			mEt_WeiYi8.setText(Util_Format.df2.format(list.get(position).getList().get(i).getArrWeiYi()[7]));
			mEt_ShangZhuangShangBa.setText(Util_Format.df2.format(list.get(position).getList().get(i).getShangZhuangShangBa()));
			
			
			// Every displacement cell gets the tag "position,i"; for example, record index 5 of
			// row 2 is tagged "2,5". Anything reading the tag has to split it on the comma.
			mEt_WeiYi1.setTag(position+","+i);
			mEt_WeiYi2.setTag(position+","+i);
			mEt_WeiYi3.setTag(position+","+i);
			mEt_WeiYi4.setTag(position+","+i);
			mEt_WeiYi5.setTag(position+","+i);
			mEt_WeiYi6.setTag(position+","+i);
			mEt_WeiYi7.setTag(position+","+i);
			mEt_WeiYi8.setTag(position+","+i);

			// Column k is hidden when getWeiYiTDSet()[k-1][0] is 0 and shown for any other value.
			// For example, if rows 0 to 3 start with 1 and rows 4 to 7 start with 0, only columns
			// 1 to 4 appear. The set needs at least eight non-empty rows.
			mEt_WeiYi1.setVisibility((mBeanPileData.CollectCQGSet.getWeiYiTDSet()[0][0])==0 ? View.GONE : View.VISIBLE);
			mEt_WeiYi2.setVisibility((mBeanPileData.CollectCQGSet.getWeiYiTDSet()[1][0])==0 ? View.GONE : View.VISIBLE);
			mEt_WeiYi3.setVisibility((mBeanPileData.CollectCQGSet.getWeiYiTDSet()[2][0])==0 ? View.GONE : View.VISIBLE);
			mEt_WeiYi4.setVisibility((mBeanPileData.CollectCQGSet.getWeiYiTDSet()[3][0])==0 ? View.GONE : View.VISIBLE);
			mEt_WeiYi5.setVisibility((mBeanPileData.CollectCQGSet.getWeiYiTDSet()[4][0])==0 ? View.GONE : View.VISIBLE);
			mEt_WeiYi6.setVisibility((mBeanPileData.CollectCQGSet.getWeiYiTDSet()[5][0])==0 ? View.GONE : View.VISIBLE);
			mEt_WeiYi7.setVisibility((mBeanPileData.CollectCQGSet.getWeiYiTDSet()[6][0])==0 ? View.GONE : View.VISIBLE);
			mEt_WeiYi8.setVisibility((mBeanPileData.CollectCQGSet.getWeiYiTDSet()[7][0])==0 ? View.GONE : View.VISIBLE);
			// ShangZhuangShangBa shows only when getGuiFANType() is 1 and getGuiFAN() is 6 or 7;
			// type 1 with GuiFAN 5 hides it, and so does type 0 with GuiFAN 6. The test does not
			// depend on the record, so every sub-row gets the same answer.
			boolean bKuoZhangTu = false;
			if (mBeanPileData.getCollectParSet_Formal().getGuiFANType()==1 && 
					(mBeanPileData.getCollectParSet_Formal().getGuiFAN()==6 ||
					mBeanPileData.getCollectParSet_Formal().getGuiFAN()==7)) {
				bKuoZhangTu = true;
			}
			
			mEt_ShangZhuangShangBa.setVisibility(bKuoZhangTu ? View.VISIBLE : View.GONE);
			
			// When a record's getJiaZaiOrXieZai() equals 4, all of its cells are drawn in #4662D9;
			// any other value gives black. The row's mEt_LiLunHeZai is not recolored.
			mEt_ShiCeHeZai.setTextColor(Color.parseColor(list.get(position).getList().get(i).getJiaZaiOrXieZai()==4 ? "#4662D9":"#000000"));
			mEt_ShiCeYouYa.setTextColor(Color.parseColor(list.get(position).getList().get(i).getJiaZaiOrXieZai()==4 ? "#4662D9":"#000000"));
			mEt_JiLuTime.setTextColor(Color.parseColor(list.get(position).getList().get(i).getJiaZaiOrXieZai()==4 ? "#4662D9":"#000000"));
			mEt_ShiJiJianGe.setTextColor(Color.parseColor(list.get(position).getList().get(i).getJiaZaiOrXieZai()==4 ? "#4662D9":"#000000"));
			
			mEt_WeiYiAvg.setTextColor(Color.parseColor(list.get(position).getList().get(i).getJiaZaiOrXieZai()==4 ? "#4662D9":"#000000"));
			mEt_WeiYi1.setTextColor(Color.parseColor(list.get(position).getList().get(i).getJiaZaiOrXieZai()==4 ? "#4662D9":"#000000"));
			mEt_WeiYi2.setTextColor(Color.parseColor(list.get(position).getList().get(i).getJiaZaiOrXieZai()==4 ? "#4662D9":"#000000"));
			mEt_WeiYi3.setTextColor(Color.parseColor(list.get(position).getList().get(i).getJiaZaiOrXieZai()==4 ? "#4662D9":"#000000"));
			mEt_WeiYi4.setTextColor(Color.parseColor(list.get(position).getList().get(i).getJiaZaiOrXieZai()==4 ? "#4662D9":"#000000"));
			mEt_WeiYi5.setTextColor(Color.parseColor(list.get(position).getList().get(i).getJiaZaiOrXieZai()==4 ? "#4662D9":"#000000"));
			mEt_WeiYi6.setTextColor(Color.parseColor(list.get(position).getList().get(i).getJiaZaiOrXieZai()==4 ? "#4662D9":"#000000"));
			mEt_WeiYi7.setTextColor(Color.parseColor(list.get(position).getList().get(i).getJiaZaiOrXieZai()==4 ? "#4662D9":"#000000"));
			mEt_WeiYi8.setTextColor(Color.parseColor(list.get(position).getList().get(i).getJiaZaiOrXieZai()==4 ? "#4662D9":"#000000"));
			mEt_ShangZhuangShangBa.setTextColor(Color.parseColor(list.get(position).getList().get(i).getJiaZaiOrXieZai()==4 ? "#4662D9":"#000000"));
			

			// The row-level cell is set inside the record loop, so when the record list is empty
			// it keeps whatever background the layout or an earlier bind left.
			holder.mEt_LiLunHeZai.setBackgroundResource(R.drawable.textview_biankuang_ffffff);
			mEt_ShiCeHeZai.setBackgroundResource(R.drawable.textview_biankuang_ffffff);
			mEt_ShiCeYouYa.setBackgroundResource(R.drawable.textview_biankuang_ffffff);
			mEt_JiLuTime.setBackgroundResource(R.drawable.textview_biankuang_ffffff);
			mEt_ShiJiJianGe.setBackgroundResource(R.drawable.textview_biankuang_ffffff);
			
			mEt_WeiYiAvg.setBackgroundResource(R.drawable.textview_biankuang_ffffff);
			mEt_WeiYi1.setBackgroundResource(R.drawable.textview_biankuang_ffffff);
			mEt_WeiYi2.setBackgroundResource(R.drawable.textview_biankuang_ffffff);
			mEt_WeiYi3.setBackgroundResource(R.drawable.textview_biankuang_ffffff);
			mEt_WeiYi4.setBackgroundResource(R.drawable.textview_biankuang_ffffff);
			mEt_WeiYi5.setBackgroundResource(R.drawable.textview_biankuang_ffffff);
			mEt_WeiYi6.setBackgroundResource(R.drawable.textview_biankuang_ffffff);
			mEt_WeiYi7.setBackgroundResource(R.drawable.textview_biankuang_ffffff);
			mEt_WeiYi8.setBackgroundResource(R.drawable.textview_biankuang_ffffff);
			mEt_ShangZhuangShangBa.setBackgroundResource(R.drawable.textview_biankuang_ffffff);
			
		
			holder.mLayList.addView(inflate);
		}
		
		return convertView;
	}
	

	
	/**
	 * Caches the row-level views, which are looked up once per inflated row. Sub-row views are
	 * looked up again on each bind because the sub-rows are rebuilt every time.
	 */
	class ViewHolder{
		private LinearLayout mLayout,mLayList;
		private TextView mEt_LiLunHeZai;

		public ViewHolder(View v) {
			mLayout = (LinearLayout)v.findViewById(R.id.ll_spinner_item);
			mEt_LiLunHeZai = (TextView)v.findViewById(hc.platform.R.id.mEt_LiLunHeZai);
			mLayList = (LinearLayout)v.findViewById(R.id.mLayList);
			
		}
	}

}

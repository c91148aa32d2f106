/*
 * Shows one list row per Bean_Calcul_YuanShi, pairing the row's getHeZai value with a nested list
 * of readings from that bean's getList(). Each row's nested list is cleared and rebuilt from
 * freshly inflated layouts on every getView call. mBeanPileData is read only to decide which
 * columns are shown. setYSJLData swaps the row list and the pile settings together and redraws
 * every visible row.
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
import hc.jingzai.bean.Bean_Calcul_YuanShi;
import hc.jingzai.bean.Bean_Collect_DataInfo;
import hc.jingzai.bean.Bean_PileData;

import java.util.Date;
import java.util.List;

/**
 * BaseAdapter whose rows hold a variable number of child sub-rows, so recycled rows cannot keep
 * their children and must be refilled on each bind.
 */
public class Adt_Frag_JZTestRecord_YSJLB extends BaseAdapter {

	private Context mContext;

	/**
	 * Source of the channel settings and the getGuiFANType/getGuiFAN pair that decide which
	 * sub-row columns are visible; it must be non-null whenever a row has at least one sub-entry.
	 */
	private Bean_PileData mBeanPileData;

	/**
	 * Kept as a field but reassigned on every getView, so it only ever refers to the holder of the
	 * row currently being bound.
	 */
	ViewHolder holder;

	private List<Bean_Calcul_YuanShi> list;

	private List<Bean_Collect_DataInfo> mCollectDataList;

	/**
	 * Does not refresh the view; list must be non-null because getCount reads its size directly.
	 */
	public Adt_Frag_JZTestRecord_YSJLB(Context mContext, List<Bean_Calcul_YuanShi> list,
			Bean_PileData mBeanPileData) {
		this.mContext = mContext;
		this.mBeanPileData = mBeanPileData;
		this.list = list;
	}

	/**
	 * Replaces both the rows and the settings before notifying, so the next bind of every row sees
	 * the new pair together.
	 */
	public void setYSJLData(List<Bean_Calcul_YuanShi> list,
							Bean_PileData mBeanPileData) {
		this.list = list;
		this.mBeanPileData = mBeanPileData;
		this.notifyDataSetChanged();
	}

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
		// The id is just the position, so ids are not stable when the list is replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		//复用convertView
		if (convertView == null) {
			//创建视图
			convertView = View.inflate(mContext, R.layout.include_titlebar_yuanshijilvbiao1, null);
			//创建viewHolder对象，用来存储要显示的控件
			holder = new ViewHolder(convertView);
			//通过setTag将convertView与viewHolder关联
			convertView.setTag(holder);
		} else {//如果有直接获得viewHolder
			// The holder is found through the tag set when the view was first inflated, so no
			// findViewById runs for the three row-level views on reuse.
			holder = (ViewHolder) convertView.getTag();
		}

		//设置控件上要显示的数据
		//position为当前行数所对应要显示的对象在集合中的位置
		Bean_Calcul_YuanShi bean = list.get(position);
		// Set on every bind, because a recycled view arrives with whatever state its previous row
		// left.
		holder.mLayout.setBackgroundColor(Color.WHITE);


		//赋值
		holder.mEt_LiLunHeZai.setText(String.format("%.1f", bean.getHeZai()));

		// Clears sub-rows from the previous bind; without this a recycled view would keep its old
		// children and append the new ones below them.
		holder.mLayList.removeAllViews();

		// One child layout per entry in the bean's list, inflated anew each time with no reuse. An
		// empty list leaves the nested area empty and skips the per-cell styling below.
		for (int i = 0; i < list.get(position).getList().size(); i++) {
			View view = View.inflate(mContext, R.layout.include_titlebar_yuanshijilvbiao2, null);
			//实测荷载

			TextView mEt_ShiCeHeZai = (TextView) view.findViewById(hc.platform.R.id.mEt_ShiCeHeZai),
					mEt_ShiCeYouYa = (TextView) view.findViewById(R.id.mEt_ShiCeYouYa),
					mEt_JiLuTime = (TextView) view.findViewById(R.id.mEt_JiLuTime),
					mEt_ShiJiJianGe = (TextView) view.findViewById(R.id.mEt_ShiJiJianGe),
					mEt_WeiYiAvg = (TextView) view.findViewById(hc.platform.R.id.mEt_WeiYiAvg),
					mEt_WeiYi1 = (TextView) view.findViewById(hc.platform.R.id.mEt_WeiYi1),
					mEt_WeiYi2 = (TextView) view.findViewById(hc.platform.R.id.mEt_WeiYi2),
					mEt_WeiYi3 = (TextView) view.findViewById(hc.platform.R.id.mEt_WeiYi3),
					mEt_WeiYi4 = (TextView) view.findViewById(hc.platform.R.id.mEt_WeiYi4),
					mEt_WeiYi5 = (TextView) view.findViewById(hc.platform.R.id.mEt_WeiYi5),
					mEt_WeiYi6 = (TextView) view.findViewById(hc.platform.R.id.mEt_WeiYi6),
					mEt_WeiYi7 = (TextView) view.findViewById(hc.platform.R.id.mEt_WeiYi7),
					mEt_WeiYi8 = (TextView) view.findViewById(hc.platform.R.id.mEt_WeiYi8),

			mTvShangZhuangShangBa = (TextView) view.findViewById(hc.platform.R.id.mEt_ShangZhuangShangBa);


			// "%.1f" rounds to one decimal, e.g. 123.456 becomes "123.5"; String.format uses the
			// default locale, so the decimal separator follows the device setting.
			mEt_ShiCeHeZai.setText(String.format("%.1f", bean.getList().get(i).getCurHeZai()));
			//实测油压
			mEt_ShiCeYouYa.setText(String.format("%.2f", bean.getList().get(i).getCurYaQiang()));
			//记录时间
			mEt_JiLuTime.setText(Util_DateFormat.getInstance().dateFormat4(new Date(bean.getList().get(i).getRecordTime())));
			//实际间隔
			mEt_ShiJiJianGe.setText(bean.getList().get(i).getCollectInterval() + "");
			//桩头位移均值
			mEt_WeiYiAvg.setText(String.format("%.2f", bean.getList().get(i).getWeiYiAvg()));
			//桩头位移1
			mEt_WeiYi1.setText(String.format("%.2f", bean.getList().get(i).getArrWeiYi()[0]));
			//桩头位移2
			mEt_WeiYi2.setText(String.format("%.2f", bean.getList().get(i).getArrWeiYi()[1]));
			//桩头位移3
			mEt_WeiYi3.setText(String.format("%.2f", bean.getList().get(i).getArrWeiYi()[2]));
			//桩头位移4
			mEt_WeiYi4.setText(String.format("%.2f", bean.getList().get(i).getArrWeiYi()[3]));
			//桩头位移5
			mEt_WeiYi5.setText(String.format("%.2f", bean.getList().get(i).getArrWeiYi()[4]));
			//桩头位移6
			mEt_WeiYi6.setText(String.format("%.2f", bean.getList().get(i).getArrWeiYi()[5]));
			//桩头位移7
			mEt_WeiYi7.setText(String.format("%.2f", bean.getList().get(i).getArrWeiYi()[6]));
			//桩头位移8
			mEt_WeiYi8.setText(String.format("%.2f", bean.getList().get(i).getArrWeiYi()[7]));
			//上桩上拔
			mTvShangZhuangShangBa.setText(String.format("%.2f", bean.getList().get(i).getShangZhuangShangBa()));



			// Tags every displacement cell with "row,sub-entry", e.g. "3,2" for the third
			// sub-entry of the fourth row; no code in this file reads the tag back.
			mEt_WeiYi1.setTag(position + "," + i);
			mEt_WeiYi2.setTag(position + "," + i);
			mEt_WeiYi3.setTag(position + "," + i);
			mEt_WeiYi4.setTag(position + "," + i);
			mEt_WeiYi5.setTag(position + "," + i);
			mEt_WeiYi6.setTag(position + "," + i);
			mEt_WeiYi7.setTag(position + "," + i);
			mEt_WeiYi8.setTag(position + "," + i);

			// Each of the eight displacement columns is hidden when the first value of its
			// matching getWeiYiTDSet() row is 0. getArrWeiYi() must still hold at least eight
			// values, because all eight were read by the setText calls above, whatever the
			// visibility.
			mEt_WeiYi1.setVisibility(	mBeanPileData.CollectCQGSet.getWeiYiTDSet()[0][0] == 0 ? View.GONE : View.VISIBLE);
			mEt_WeiYi2.setVisibility(	mBeanPileData.CollectCQGSet.getWeiYiTDSet()[1][0] == 0 ? View.GONE : View.VISIBLE);
			mEt_WeiYi3.setVisibility(	mBeanPileData.CollectCQGSet.getWeiYiTDSet()[2][0] == 0 ? View.GONE : View.VISIBLE);
			mEt_WeiYi4.setVisibility(	mBeanPileData.CollectCQGSet.getWeiYiTDSet()[3][0] == 0 ? View.GONE : View.VISIBLE);
			mEt_WeiYi5.setVisibility(	mBeanPileData.CollectCQGSet.getWeiYiTDSet()[4][0] == 0 ? View.GONE : View.VISIBLE);
			mEt_WeiYi6.setVisibility(	mBeanPileData.CollectCQGSet.getWeiYiTDSet()[5][0] == 0 ? View.GONE : View.VISIBLE);
			mEt_WeiYi7.setVisibility(	mBeanPileData.CollectCQGSet.getWeiYiTDSet()[6][0] == 0 ? View.GONE : View.VISIBLE);
			mEt_WeiYi8.setVisibility(	mBeanPileData.CollectCQGSet.getWeiYiTDSet()[7][0] == 0 ? View.GONE : View.VISIBLE);
			// True only when getGuiFANType() is 1 and getGuiFAN() is either 6 or 7; every other
			// combination hides the column.
			boolean isVisable = (mBeanPileData.getCollectParSet_Formal().getGuiFANType() == 1 && mBeanPileData.getCollectParSet_Formal().getGuiFAN() == 6) ||
					(mBeanPileData.getCollectParSet_Formal().getGuiFANType() == 1 && mBeanPileData.getCollectParSet_Formal().getGuiFAN() == 7);
			mTvShangZhuangShangBa.setVisibility(isVisable ? View.VISIBLE : View.GONE);

			//判断是否需要变颜色
			mEt_ShiCeHeZai.setTextColor(Color.parseColor(bean.getList().get(i).getJiaZaiOrXieZai() == 4 ? "#4662D9" : "#000000"));
			// The same test is repeated for each cell: entries whose getJiaZaiOrXieZai() is 4 use
			// "#4662D9" and all others use black. Every cell is set either way, so recycled text
			// colors never carry over.
			mEt_ShiCeYouYa.setTextColor(Color.parseColor(bean.getList().get(i).getJiaZaiOrXieZai() == 4 ? "#4662D9" : "#000000"));
			mEt_JiLuTime.setTextColor(Color.parseColor(bean.getList().get(i).getJiaZaiOrXieZai() == 4 ? "#4662D9" : "#000000"));
			mEt_ShiJiJianGe.setTextColor(Color.parseColor(bean.getList().get(i).getJiaZaiOrXieZai() == 4 ? "#4662D9" : "#000000"));
			mEt_WeiYiAvg.setTextColor(Color.parseColor(bean.getList().get(i).getJiaZaiOrXieZai() == 4 ? "#4662D9" : "#000000"));
			mEt_WeiYi1.setTextColor(Color.parseColor(bean.getList().get(i).getJiaZaiOrXieZai() == 4 ? "#4662D9" : "#000000"));
			mEt_WeiYi2.setTextColor(Color.parseColor(bean.getList().get(i).getJiaZaiOrXieZai() == 4 ? "#4662D9" : "#000000"));
			mEt_WeiYi3.setTextColor(Color.parseColor(bean.getList().get(i).getJiaZaiOrXieZai() == 4 ? "#4662D9" : "#000000"));
			mEt_WeiYi4.setTextColor(Color.parseColor(bean.getList().get(i).getJiaZaiOrXieZai() == 4 ? "#4662D9" : "#000000"));
			mEt_WeiYi5.setTextColor(Color.parseColor(bean.getList().get(i).getJiaZaiOrXieZai() == 4 ? "#4662D9" : "#000000"));
			mEt_WeiYi6.setTextColor(Color.parseColor(bean.getList().get(i).getJiaZaiOrXieZai() == 4 ? "#4662D9" : "#000000"));
			mEt_WeiYi7.setTextColor(Color.parseColor(bean.getList().get(i).getJiaZaiOrXieZai() == 4 ? "#4662D9" : "#000000"));
			mEt_WeiYi8.setTextColor(Color.parseColor(bean.getList().get(i).getJiaZaiOrXieZai() == 4 ? "#4662D9" : "#000000"));
			mTvShangZhuangShangBa.setTextColor(Color.parseColor(bean.getList().get(i).getJiaZaiOrXieZai() == 4 ? "#4662D9" : "#000000"));

			// The row-level cell is restyled once per sub-entry; when a row has no sub-entries,
			// this line never runs and that cell keeps its previous background.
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
			mTvShangZhuangShangBa.setBackgroundResource(R.drawable.textview_biankuang_ffffff);
			// Children are appended in list order, so sub-rows appear top to bottom in the same
			// order as bean.getList().
			holder.mLayList.addView(view);
		}


		//返回视图
		return convertView;
	}

	/**
	 * Caches the three row-level views that are looked up once per inflated row; sub-row cells are
	 * not cached and are looked up on every bind.
	 */
	class ViewHolder {
		LinearLayout mLayout;//总布局
		TextView mEt_LiLunHeZai;
		LinearLayout mLayList;

		public ViewHolder(View view) {
			//在构造方法中绑定控件id
			mLayout = (LinearLayout) view.findViewById(R.id.ll_spinner_item);
			mEt_LiLunHeZai = (TextView) view.findViewById(hc.platform.R.id.mEt_LiLunHeZai);
			mLayList = (LinearLayout) view.findViewById(R.id.mLayList);
		}
	}
}

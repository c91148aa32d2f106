/*
 * Lists pile test records as rows showing a count-down sequence number, pile name, test time,
 * project name, elapsed duration and a checkbox. The selection state is stored on each JZPileInfo
 * through setBSelect, so it survives view recycling and data refreshes. The elapsed time comes
 * from parsing the item's JSON into a Bean_PileData on every bind. A stopped test is measured from
 * its test time to its last log entry, and a running test is measured to the current clock.
 * dateToStamp converts the text times to milliseconds, and getTimeExpend turns the difference into
 * days, hours and minutes.
 */
package hc.jingzai.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import hc.R;
import hc.jingzai.bean.Bean_PileData;
import hc.jingzai.bean.JZPileInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Adt_Frag_ShiZhuang_GJ  extends BaseAdapter {
	private BitmapDrawable mDrawable;
	private Context mContext;
	ViewHolder holder;
	private boolean m_bShowCheckBox;
	/**
	 * May be null; getCount then reports 0 and getView returns the view unfilled.
	 */
	List< JZPileInfo  > mPileInfoList = null;
	private int mnPosition = 0;
	public Adt_Frag_ShiZhuang_GJ(Context context , List<JZPileInfo> pileInfoList , int Position)
	{
		mContext = context;
		mPileInfoList = pileInfoList;
		mnPosition = Position;

	}
	public void setData( List<JZPileInfo> pileInfoList  )
	{
		mPileInfoList = pileInfoList ;
		this.notifyDataSetChanged();;
	}

	/**
	 * Stores the position only when the list is non-null and Position is below its size; otherwise
	 * the call does nothing.
	 */
	public void SetSelectPos( int Position )
	{
		if(null != mPileInfoList && Position < mPileInfoList.size())
		{
			mnPosition = Position;
			this.notifyDataSetChanged();;
		}
	}

	public void setCheckBoxVisible(boolean bShow)
	{
		m_bShowCheckBox = bShow;
		this.notifyDataSetChanged();;
	}

	@Override
	public int getCount() {
		if ( null == mPileInfoList ) return  0;
		return mPileInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		return mPileInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		//复用convertView
		if (convertView == null) {
			//创建视图
			convertView = View.inflate(mContext, R.layout.adt_frag_shizhuang_gj, null);

			//创建viewHolder对象，用来存储要显示的控件

			holder = new ViewHolder(convertView);
			//通过setTag将convertView与viewHolder关联
			convertView.setTag(holder);
		}else{//如果有直接获得viewHolder
			holder = (ViewHolder) convertView.getTag();
		}

		//设置控件上要显示的数据
		//position为当前行数所对应要显示的对象在集合中的位置
		if ( null == mPileInfoList )return convertView;
		// The checkbox image is made visible on every bind.
		holder.CBNidx.setVisibility( View.VISIBLE );

		// Numbers count down from the list size to 1, and values below 10 gain a leading "0". For
		// example, with 12 items, position 0 shows "12" and position 5 shows "07".
		if( (  mPileInfoList.size() - position ) < 10 )
		{
			holder.tv_No.setText(  "0" + ( mPileInfoList.size() - position ) );
		}
		else
		{
			holder.tv_No.setText( "" + ( mPileInfoList.size() - position ) );
		}
		holder.tv_ZhuangNum.setText(  "" + mPileInfoList.get(position).getPileName() );
		holder.tv_ShiYanType.setText(  "" + mPileInfoList.get(position).getTestTime() );
		// The stored JSON is deserialised again on every bind, so scrolling costs one Gson parse
		// per row shown.
		Bean_PileData mBeanPileData = new Gson().fromJson(mPileInfoList.get(position).getJsonPileInfo(), Bean_PileData.class);
		if ( mPileInfoList.get(position).getTestStatus() == 0) {//停止，使用最后一条日志的时间

			// Both the data list and the log list must be non-empty; otherwise the status cell is
			// cleared, since a recycled view may still show another row's text.
			if (mBeanPileData.getCollectDataList().size() > 0 && mBeanPileData.getCollectLogList().size() > 0) {
				String time = mBeanPileData.getCollectLogList().get(mBeanPileData.getCollectLogList().size() - 1).getTime();
				// Replaces the label prefix with a space before the text goes to dateToStamp.
				if (time.contains("时间：")) {
					time = time.replace("时间：", " ");
				}
				holder.tv_ShiYanStatu.setText(getTimeExpend(dateToStamp(mPileInfoList.get(position).getTestTime()),
						dateToStamp(time) + ""));
			} else {
				holder.tv_ShiYanStatu.setText("");
			}
		} else {//开始 ，使用当前时间
			// A running test is measured against the current clock, so the text only advances when
			// the row is rebound.
			holder.tv_ShiYanStatu.setText(
					getTimeExpend(dateToStamp(mPileInfoList.get(position).getTestTime()),
							String.valueOf(Calendar.getInstance().getTimeInMillis())));
		}


		holder.tv_ProjName.setText( "" + mPileInfoList.get(position).getProjectName() );
		// The flag is flipped on the item itself rather than on the view, then every row is
		// redrawn so the checkbox image below follows it.
		holder.ll_checkbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if( mPileInfoList.get(position).getBSelect() )
				{
					mPileInfoList.get(position).setBSelect(false);
				}
				else
				{
					mPileInfoList.get(position).setBSelect(true);
				}
				notifyDataSetChanged();
			}
		});
		// The image reflects the item's stored flag on each bind, so a recycled view never shows
		// the previous row's state.
		if( mPileInfoList.get(position).getBSelect() ) {
			holder.CBNidx.setBackgroundResource(R.mipmap.checkbox_all_true);
		}
		else {
			holder.CBNidx.setBackgroundResource(R.mipmap.checkbox_false);
		}

		return convertView;
	}
	/**
	 * Formats epoch milliseconds with the given SimpleDateFormat pattern in the default time zone.
	 */
	public static String getDateToString(long milSecond, String pattern) {
		Date date = new Date(milSecond);
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		return format.format(date);
	}

	//时间格式为 yyyy-MM-dd HH:mm:ss
	public String dateToStamp(String s) {
		// Returns the epoch milliseconds as a decimal string. When parsing fails, ts stays 0 and
		// "0" is returned, so the elapsed time is then measured from zero.
		String res;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			date = simpleDateFormat.parse(s);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		long ts = 0;

		if (date != null) {
			ts = date.getTime();
		}

		res = String.valueOf(ts);
		return res;
	}


	//获取间隔时间差
	private String getTimeExpend(String startTime, String endTime) {
		long d, h, m;
		// Both arguments are decimal millisecond strings produced by dateToStamp or
		// String.valueOf, so Long.valueOf gets numeric input.
		long expend = (Long.valueOf(endTime) - Long.valueOf(startTime));//间隔时间

		// Breaks the difference into whole days, hours and minutes, dropping seconds by integer
		// division. For example, 93,780,000 ms gives d=1, leaving 7,380,000; then h=2, leaving
		// 180,000; then m=3, for "1天2小时3分钟".
		d = expend / (1000 * 60 * 60 * 24);
		h = (expend - d * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
		m = (expend - d * (1000 * 60 * 60 * 24) - h * (1000 * 60 * 60)) / (1000 * 60);

		// Leading zero units are omitted: with no days and no hours only minutes are shown, but
		// once d is non-zero, hours and minutes always appear even when 0.
		if (d == 0) {
			if (h == 0) {
				return m + "分钟";
			} else {
				return h + "小时" + m + "分钟";
			}
		} else {
			return d + "天" + h + "小时" + m + "分钟";
		}
	}
	/**
	 * Caches the row's checkbox area, its image and the text cells, so reused views skip the
	 * lookups.
	 */
	class ViewHolder {
		LinearLayout ll_checkbox;//选择框布局
		TextView tv_No;//左边序号
		TextView tv_ZhuangNum;//桩号
		TextView tv_ShiYanType;//试验类型
		TextView tv_ShiYanStatu;//试验状态
		TextView tv_ProjName;
		ImageView CBNidx;//checkbox按钮
		public ViewHolder(View view) {
			//在构造方法中绑定控件id
			ll_checkbox = (LinearLayout) view.findViewById(R.id.ll_checkbox);
			CBNidx=(ImageView)view.findViewById(R.id.gj_checkboxID);
			tv_No = (TextView) view.findViewById(R.id.tv_gjNo);
			tv_ZhuangNum = (TextView) view.findViewById(hc.platform.R.id.tv_ZhuangNum);
			tv_ShiYanType = (TextView) view.findViewById(R.id.tv_ShiYanType);
			tv_ShiYanStatu = (TextView) view.findViewById(R.id.tv_ShiYanStatu);
			tv_ProjName = (TextView) view.findViewById(R.id.tv_ProjName);

		}
	}
}

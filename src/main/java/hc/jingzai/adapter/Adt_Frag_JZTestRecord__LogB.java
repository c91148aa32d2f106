/*
 * Lists test log entries in a RecyclerView, where each row shows its four text fields in a body
 * that expands or collapses when tapped. Expansion state lives in isArrOpen, indexed by position
 * and padded to the list size by initOpen. Existing flags are kept when setDevData swaps the list,
 * so a new list inherits open or closed state by index. A tap flips the flag at that position and
 * refreshes the whole list.
 */
package hc.jingzai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hc.R;
import hc.jingzai.bean.Bean_Collect_TestLog;

import java.util.ArrayList;
import java.util.List;

public class Adt_Frag_JZTestRecord__LogB extends RecyclerView.Adapter<Adt_Frag_JZTestRecord__LogB.MyViewHodler> {

	private Context mContext;

	private List<Bean_Collect_TestLog> mCollectLogList;
	/**
	 * Per-position expanded flags. Entries are only added, never removed, so the list can be
	 * longer than the data.
	 */
	private ArrayList<Boolean> isArrOpen = new ArrayList<>();

	public Adt_Frag_JZTestRecord__LogB(Context mContext, List<Bean_Collect_TestLog> list) {
		this.mContext = mContext;
		this.mCollectLogList = list;
		initOpen();
	}

	public void setDevData(List<Bean_Collect_TestLog> list) {
		this.mCollectLogList = list;
		initOpen();
		notifyDataSetChanged();
	}


	/**
	 * Pads with false until there is a flag for every index; e.g. 3 flags and 5 entries adds two.
	 * A shorter list leaves the extra flags in place. onBindViewHolder depends on this having run
	 * for the current list.
	 */
	public void initOpen() {
		while (isArrOpen.size() < mCollectLogList.size()) {
			isArrOpen.add(false);
		}
	}

	@NonNull
	@Override
	public MyViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Inflates against the parent for layout params but with attachToRoot false, since the
		// RecyclerView attaches the view itself.
		View v = LayoutInflater.from(mContext).inflate(R.layout.adt_frag_jztest_record_logb, parent, false);
		return new MyViewHodler(v);
	}

	@Override
	public void onBindViewHolder(@NonNull MyViewHodler holder, final int position) {
		//设置控件上要显示的数据
		//position为当前行数所对应要显示的对象在集合中的位置
		Bean_Collect_TestLog bean = mCollectLogList.get(position);


		//赋值
		holder.mTvTitle.setText(bean.getTitle());
		holder.mTvTime.setText(bean.getTime());
		holder.mTvMessage.setText(bean.getMessage());
		holder.mTvHumanIntervention.setText(bean.getHumanIntervention());

		// The body shows only when the flag is set; the collapsed state shows arrow_top and the
		// expanded state shows arrow_down.
		holder.mLayout.setVisibility(isArrOpen.get(position) ? View.VISIBLE : View.GONE);
		holder.btnExpand.setImageResource(isArrOpen.get(position) ? R.mipmap.arrow_down : R.mipmap.arrow_top);
		// The listener is set again on every bind so it captures that bind's position. It flips
		// the flag at that position and redraws every row.
		holder.btnShow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isArrOpen.set(position, !isArrOpen.get(position));
				notifyDataSetChanged();
			}
		});


	}


	@Override
	public int getItemCount() {
		return mCollectLogList.size();
	}

	/**
	 * Looks up each child view once when the row is created, so binding only sets text, visibility
	 * and the listener.
	 */
	public class MyViewHodler extends RecyclerView.ViewHolder {

		LinearLayout mAllLayout;//总布局
		RelativeLayout btnShow;
		LinearLayout mLayout;
		TextView mTvTitle, mTvTime, mTvMessage, mTvHumanIntervention;
		ImageView btnExpand;


		public MyViewHodler(@NonNull View inflate) {
			super(inflate);
			//获取id
			mLayout = (LinearLayout) inflate.findViewById(R.id.mLayout);
			mAllLayout = (LinearLayout) inflate.findViewById(R.id.ll_spinner_item);
			btnShow = (RelativeLayout) inflate.findViewById(R.id.btnShow);
			mTvTitle = (TextView) inflate.findViewById(R.id.mTvTitle);
			mTvTime = (TextView) inflate.findViewById(R.id.mTvTime);
			mTvMessage = (TextView) inflate.findViewById(R.id.mTvMessage);
			btnExpand = (ImageView) inflate.findViewById(R.id.btnExpand);
			mTvHumanIntervention = (TextView) inflate.findViewById(R.id.mTvHumanIntervention);

		}
	}


}

/*
 * Lists the GJ files in a Bean_Bt_SocketProjInfo's mstrArrFileGJ, one row each with a selection
 * tick, the file number and a date. Tapping a tick flips that file's bGjSel, recomputes the
 * project's nIsSelect summary and calls the Lns_Bt_DLGJListener so it can refresh an all-select
 * control. Tapping the date reports onClickItem(position, false). Ticks respond only after
 * setCheckBoxEnable(true), and initSelect sets every file's flag at once.
 */
package hc.laba.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hc.R;
import hc.acommon.adapter.Adt_Bt_GyProFile;
import hc.acommon.bean.Bean_Bt_SocketProjInfo;
import hc.laba.constant.Const_LaBaPara;

import java.text.SimpleDateFormat;

public class Adt_GJFile extends BaseAdapter {

	public static final int File = 0;
	private Context mContext;
	private int mnPosition = 0;
	ViewHolder holder;
	private Bean_Bt_SocketProjInfo mProjects = null;
	private SimpleDateFormat m_DateFormat;
	/**
	 * False by default, so ticks start dimmed and unclickable until setCheckBoxEnable(true) is
	 * called.
	 */
	private boolean mbCheckBoxEnable;
	private Adt_Bt_GyProFile.Lns_Bt_DLGJListener mDLGJListener;

	public Adt_GJFile(Context context, int position, Bean_Bt_SocketProjInfo item) {
		mContext = context;
		mProjects = item;
		mnPosition = position;
		if (m_DateFormat == null) {
			m_DateFormat = new SimpleDateFormat("yyyy/MM/dd");
		}

	}

	/**
	 * Unlike the other setters this does not redraw, so the caller must call notifyDataSetChanged
	 * afterwards.
	 */
	public void setData(Bean_Bt_SocketProjInfo mProjects) {
		this.mProjects = mProjects;
	}

	public void setDLGJListener(Adt_Bt_GyProFile.Lns_Bt_DLGJListener l){
		this.mDLGJListener = l;
	}

	public void setCheckBoxEnable(boolean bEnable){
		mbCheckBoxEnable = bEnable;
		notifyDataSetChanged();
	}

	public void SetSelectPos(int nPosition) {
		mnPosition = nPosition;
		notifyDataSetChanged();
	}

	/**
	 * Sets every file's bGjSel to the same value; unlike setCbNidxClick, it leaves nIsSelect and
	 * the listener untouched.
	 */
	public void initSelect(boolean bGjSel){
		if(mProjects!=null){
			if(mProjects.mstrArrFileGJ != null){
				for(int i = 0;i < mProjects.mstrArrFileGJ.size();i++){
					mProjects.mstrArrFileGJ.get(i).bGjSel = bGjSel;
				}
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (mProjects == null) {
			return 0;
		}
		return mProjects.mstrArrFileGJ.size();

	}

	@Override
	public Object getItem(int position) {
		if (mProjects != null) {
			return mProjects.mstrArrFileGJ.get(position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.laba_gj_list, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// When disabled, the tick ignores taps and only fades to 40% alpha, keeping whatever image
		// the reused row last had.
		holder.ll_gj_checkboxID.setEnabled(mbCheckBoxEnable);
		holder.ll_gj_checkboxID.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setCbNidxClick(position);
			}
		});
		if(mbCheckBoxEnable){
			holder.cb_Nidx.setAlpha(1f);
			if(mProjects.mstrArrFileGJ.get(position).bGjSel){
				holder.cb_Nidx.setImageResource(R.mipmap.checkbox_all_true);
			}
			else{
				holder.cb_Nidx.setImageResource(R.mipmap.checkbox_false);
			}
		}
		else{
			holder.cb_Nidx.setAlpha(0.4f);
		}

		holder.tv_gj_number.setText(mProjects.mstrArrFileGJ.get(position).strGjNo.replace(Const_LaBaPara.STR_FILE_SUFFIX[0],""));

		holder.tv_time.setText(mProjects.mstrArrFileGJ.get(position).strGjFileTime);
		// For times longer than eight characters, only the first eight are kept, slashes become
		// dashes and "20" is prefixed, so a yy/MM/dd start becomes 20yy-MM-dd.
		if(mProjects.mstrArrFileGJ.get(position).strGjFileTime != null && mProjects.mstrArrFileGJ.get(position).strGjFileTime.length() > 8) {
			holder.tv_time.setText( "20" + mProjects.mstrArrFileGJ.get(position).strGjFileTime.substring(0,8).replace("/","-"));
		}
		holder.tv_time.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mDLGJListener!=null){
					mDLGJListener.onClickItem(position,false);
				}
			}
		});
		return convertView;
	}

	/**
	 * Flips the tapped file's flag, then counts selected and unselected files to derive nIsSelect.
	 */
	public void setCbNidxClick(int position) {
		mProjects.mstrArrFileGJ.get(position).bGjSel = !mProjects.mstrArrFileGJ.get(position).bGjSel;
		int nSelCount = 0;
		int nCurCount = 0;
		for(int i=0;i<mProjects.mstrArrFileGJ.size();i++){
			if(mProjects.mstrArrFileGJ.get(i).bGjSel)
			{
				nSelCount++;
			}
			else
			{
				nCurCount++;
			}
		}

		// The checks give nIsSelect 2 when all files are selected, 0 when none are and 1 when
		// mixed; for example, 3 files with 2 selected give nSelCount 2 and nCurCount 1, so the
		// result is 1.
		if(nSelCount == mProjects.mstrArrFileGJ.size()){
			mProjects.nIsSelect = 2;
		}
		if(nSelCount > 0 && nCurCount > 0){
			mProjects.nIsSelect = 1;
		}
		if(nCurCount == mProjects.mstrArrFileGJ.size()){
			mProjects.nIsSelect = 0;
		}

		// The listener must be set before any tick tap, because it is called without a null check.
		mDLGJListener.setAllCheckBoxSelect();
		notifyDataSetChanged();
	}

	class ViewHolder {
		LinearLayout ll_gj_checkboxID;
		ImageView cb_Nidx;
		TextView tv_gj_number;
		TextView tv_time;

		public ViewHolder(View view) {
			this.ll_gj_checkboxID = view.findViewById(R.id.ll_gj_checkboxID);
			this.cb_Nidx = (ImageView) view.findViewById(R.id.gj_checkboxID);
			this.tv_gj_number = (TextView) view.findViewById(R.id.tv_gj_number);
			this.tv_time = (TextView) view.findViewById(R.id.tv_time);


		}


	}

}

/*
 * Binds a list of server entries to rows that show a selection checkbox, the server name, an
 * upload status label and a progress bar. Callers replace the list with setServer, push one row's
 * upload percentage with setProgress and lock the checkboxes with setCheckboxEnable. Each setter
 * stores its value and calls notifyDataSetChanged, so getView rereads all of it on the next bind.
 * Selection lives in each LaBaServerInfo's select flag, which the row's click handlers toggle
 * directly.
 */
package hc.laba.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import hc.R;
import hc.laba.bean.LaBaServerInfo;

import java.util.List;

public class Adt_LaBa_Server extends BaseAdapter {
	ViewHolder holder;
	private Context mContext;

	List<LaBaServerInfo> mServerList;
	/**
	 * Only this row's bar shows mnProgress and every other row is drawn at 0, so one upload is
	 * tracked at a time.
	 */
	private int mnPosition;//有进度时的position位置
	private int mnProgress;//当前进度
	private boolean mbEnable = true; //是否可点击

	public Adt_LaBa_Server(Context mContext, List<LaBaServerInfo> serverlist, int position) {
		this.mContext = mContext;
		this.mServerList = serverlist;
		this.mnPosition=position;
	}

	public void setServer(List<LaBaServerInfo> serverlist){
		this.mServerList=serverlist;
		notifyDataSetChanged();
	}

	/**
	 * Example: setProgress(2, 45) redraws the list with row 2 at 45 of 100 and all other rows at
	 * 0.
	 */
	public void setProgress(int position, int nProgress){
		this.mnPosition=position;
		this.mnProgress=nProgress;
		notifyDataSetChanged();
	}

	public void setCheckboxEnable(boolean bEnable){
		this.mbEnable=bEnable;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if(mServerList == null){
			return 0;
		}
		return mServerList.size();
	}

	@Override
	public Object getItem(int position) {
		return mServerList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The holder is stored as the view's tag so that recycled rows skip the view lookups.
			convertView = View.inflate(mContext,R.layout.adt_laba_server, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if(mServerList == null){
			return convertView;
		}
		// Enabled state is reapplied on every bind because a recycled row carries its previous
		// setting.
		holder.checkbox.setEnabled(mbEnable);
		holder.ll_checkbox.setEnabled(mbEnable);
		// Checked state always comes from the model, not the recycled view, so a reused row cannot
		// show another server's tick.
		if (mServerList.get(position).getBselect()) {
			holder.checkbox.setChecked(true);
		} else {
			holder.checkbox.setChecked(false);
		}
		// The row and the checkbox share the same toggle: each handler captures this bind's
		// position, flips that entry's flag, then redraws so the checkbox follows the model.
		holder.ll_checkbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mServerList.get(position).getBselect()) {
					mServerList.get(position).setBselect(false);
				} else {
					mServerList.get(position).setBselect(true);
				}
				notifyDataSetChanged();
			}
		});
		holder.checkbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mServerList.get(position).getBselect()) {
					mServerList.get(position).setBselect(false);
				} else {
					mServerList.get(position).setBselect(true);
				}
				notifyDataSetChanged();
			}
		});

		holder.tv_ServerName.setText(""+mServerList.get(position).getStrServerName());
		// Status codes: 0 not uploaded, 1 failed, 2 succeeded, 3 uploading; any other value
		// changes neither the text nor the colours.
		if(mServerList.get(position).getBUploadStatus() == 0){
			holder.tv_UploadStatus.setText("未上传");
			holder.tv_UploadStatus.setTextColor(Color.BLACK);
			// A fresh drawable from the saved constant state restores the layout's own bar
			// background after a status colour replaced it on a recycled row.
			holder.pgb_uploadProgress.setBackground(holder.pgbBackground == null ? null : holder.pgbBackground.newDrawable());//进度条
		}else if(mServerList.get(position).getBUploadStatus() == 1){
			holder.tv_UploadStatus.setText("上传失败");
			holder.tv_UploadStatus.setTextColor(mContext.getResources().getColor(R.color.color_E50000));
			holder.pgb_uploadProgress.setBackgroundColor(mContext.getResources().getColor(R.color.color_E50000));//进度条
		}else if(mServerList.get(position).getBUploadStatus() == 2){
			holder.tv_UploadStatus.setText("上传成功");
			holder.tv_UploadStatus.setTextColor(mContext.getResources().getColor(R.color.color_06B416));
			holder.pgb_uploadProgress.setBackgroundColor(mContext.getResources().getColor(R.color.color_06B416));//进度条
		}else if(mServerList.get(position).getBUploadStatus() == 3){
			holder.tv_UploadStatus.setText("上传中");
			holder.tv_UploadStatus.setTextColor(mContext.getResources().getColor(R.color.color_FFC700));
			holder.pgb_uploadProgress.setBackgroundColor(mContext.getResources().getColor(R.color.color_FFC700));//进度条
		}

		holder.pgb_uploadProgress.setIndeterminate(false);  //确定进度模式
		holder.pgb_uploadProgress.setMax(100);
		// Other rows are reset to no progress on this bind.
		if(mnPosition==position){
			holder.pgb_uploadProgress.setProgress(mnProgress);
		}else{
			holder.pgb_uploadProgress.setProgress(0);
		}

		return convertView;
	}

	class ViewHolder{
		LinearLayout ll_checkbox;
		CheckBox checkbox;
		TextView tv_ServerName;
		TextView tv_UploadStatus;
		ProgressBar pgb_uploadProgress;
		/**
		 * Captured once at inflation, before any status colour is applied, so it holds the
		 * layout's original bar background.
		 */
		Drawable.ConstantState pgbBackground;

		public ViewHolder(View view){
			ll_checkbox = view.findViewById(R.id.ll_checkbox);
			checkbox = view.findViewById(R.id.checkbox);
			tv_ServerName = view.findViewById(R.id.tv_ServerName);
			tv_UploadStatus = view.findViewById(R.id.tv_UploadStatus);
			pgb_uploadProgress = view.findViewById(R.id.pgb_uploadProgress);
			Drawable background = pgb_uploadProgress.getBackground();
			pgbBackground = background == null ? null : background.getConstantState();
		}
	}
}

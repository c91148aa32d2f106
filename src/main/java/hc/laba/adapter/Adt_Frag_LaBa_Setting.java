/*
 * Shows server name strings in a ListView, one row each with a delete icon. Tapping the icon
 * passes the row position to the onClickCallBack set through setClickListener. The adapter never
 * removes entries itself; the callback's owner changes the list and calls setData, which redraws.
 */
package hc.laba.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import hc.R;

import java.util.List;

public class Adt_Frag_LaBa_Setting extends BaseAdapter {
	private Context mContext;
	ViewHolder holder;
	private List<String> mLaBaServerList;
	private onClickCallBack mListener;


	public void setClickListener(onClickCallBack callback) {
		mListener = callback;
	}


	public Adt_Frag_LaBa_Setting(Context context, List<String> laBaServerList) {
		this.mContext = context;
		this.mLaBaServerList = laBaServerList;
	}

	public void setData(List<String> mLaBaServerList) {
		this.mLaBaServerList = mLaBaServerList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (mLaBaServerList == null) {
			return 0;
		}
		return mLaBaServerList.size();
	}

	@Override
	public Object getItem(int position) {
		return mLaBaServerList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.adt_frag_labasetting, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A null list returns the row without content; getCount already reports zero in that case.
		if (mLaBaServerList == null) {
			return convertView;
		}

		// Concatenating with "" shows a null entry as the text null instead of passing null to
		// setText.
		holder.tv_ServerName.setText(""+mLaBaServerList.get(position));

		holder.iv_DelServer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// setClickListener must be called before any tap, because mListener is used
				// without a null check.
				mListener.delect(position);
			}
		});

		return convertView;
	}

	public interface onClickCallBack {
		void delect(int position);
	}

	class ViewHolder {
		TextView tv_ServerName;
		ImageView iv_DelServer;

		public ViewHolder(View view) {
			this.tv_ServerName = view.findViewById(R.id.tv_ServerName);
			this.iv_DelServer = view.findViewById(R.id.iv_DelServer);
		}
	}

}

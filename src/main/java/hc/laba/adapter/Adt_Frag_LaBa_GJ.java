/*
 * Lists LaBaGJInfo measurement records in a ListView and numbers the rows from 01. Each row shows
 * the data number, test mode, measured value with unit, test time, upload state, selection tick
 * and photo. Tapping the tick toggles the record's own bSelect flag and calls gjCheckBoxSelect on
 * Lns_LaBaGJItemClickListener. Tapping the photo reports picOnClick(0, position) after a
 * one-second double-tap guard, and a long press reports picOnClick(1, position). SetSelectPos
 * copies the chosen record into the LaBaGJInfo singleton. Selection lives on the records, so any
 * holder of the same list sees it.
 */
package hc.laba.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hc.R;
import hc.acommon.utils.Util_Button;
import hc.laba.bean.LaBaGJInfo;
import hc.laba.constant.Const_LaBaPara;

import java.util.List;

public class Adt_Frag_LaBa_GJ extends BaseAdapter {
	List<LaBaGJInfo> m_ListGj;
	private Context mContext;
	/**
	 * Chosen row index, set by the constructor and SetSelectPos; getView does not read it.
	 */
	private int mnPosition = 0;
	/**
	 * Holder of the row that getView is currently filling; it is reassigned on every call and is
	 * only meaningful within one call.
	 */
	ViewHolder holder;
	private BitmapDrawable mDrawable;
	private Lns_LaBaGJItemClickListener mLnsAllCheckListener;

	public Adt_Frag_LaBa_GJ(Context mContext, List<LaBaGJInfo> list_gj, int nPosition) {
		this.mContext = mContext;
		this.m_ListGj = list_gj;
		this.mnPosition = nPosition;
	}

	public void setLnsAllCheckListener(Lns_LaBaGJItemClickListener lns) {
		mLnsAllCheckListener = lns;
	}

	public void setData(List<LaBaGJInfo> mListGj) {
		this.m_ListGj = mListGj;
		notifyDataSetChanged();
	}

	public void SetSelectPos(int nPosition) {
		if (m_ListGj == null) {
			return;
		}
		// An index at or past the end is ignored, and both the selection and the singleton stay
		// unchanged.
		if (nPosition < m_ListGj.size()) {
			mnPosition = nPosition;
			LaBaGJInfo.getInstance().setInstance(m_ListGj.get(mnPosition));

			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		if (m_ListGj == null) {
			return 0;
		}
		return m_ListGj.size();
	}

	@Override
	public Object getItem(int position) {
		// No null check here; getCount returns 0 for a null list, so the ListView does not ask for
		// items then.
		return m_ListGj.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.adt_frag_laba_gj, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// With no list, the inflated row is returned without any content.
		if (m_ListGj == null) {
			return convertView;
		}

		holder.ll_checkbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips the record's flag and then redraws the whole list, so the tick image
				// follows the flag.
				if (m_ListGj.get(position).bSelect) {
					m_ListGj.get(position).bSelect = false;
				} else {
					m_ListGj.get(position).bSelect = true;
				}
				notifyDataSetChanged();
				if (mLnsAllCheckListener != null) {
					mLnsAllCheckListener.gjCheckBoxSelect();
				}
			}
		});


		// Row numbers are 1-based and padded to two digits: position 0 shows 01 and position 11
		// shows 12.
		int nTemp = position + 1;
		if (nTemp < 10) {
			holder.tv_gjNo.setText("0" + nTemp);
		} else {
			holder.tv_gjNo.setText(nTemp + "");
		}
		// Removes the first entry of STR_FILE_SUFFIX from the data number before showing it.
		holder.tv_DataNo.setText(m_ListGj.get(position).getStrDataNo().replace(Const_LaBaPara.STR_FILE_SUFFIX[0],""));

		// getBMeasureMode is used directly as an index into STR_MEASURE_MODE.
		holder.tv_TestType.setText(""+Const_LaBaPara.STR_MEASURE_MODE[m_ListGj.get(position).getBMeasureMode()]);

		// Unit 0 shows the KN value and hides the GuiGe pair; any other unit shows the MPa value
		// and that pair. In both cases the unit text is STR_MEASURE_UNIT at the same index.
		if (m_ListGj.get(position).getNUnit() == 0) {
			holder.tv_MeasureVal.setText("测量值："+m_ListGj.get(position).getStrKNValue() + Const_LaBaPara.STR_MEASURE_UNIT[m_ListGj.get(position).getNUnit()]);

			holder.tv_GuiGe.setVisibility(View.GONE);
			holder.tv_GuiGeVal.setVisibility(View.GONE);
		} else {
			holder.tv_MeasureVal.setText("测量值："+m_ListGj.get(position).getStrMPaValue() + Const_LaBaPara.STR_MEASURE_UNIT[m_ListGj.get(position).getNUnit()]);
			holder.tv_GuiGe.setVisibility(View.VISIBLE);
			holder.tv_GuiGeVal.setVisibility(View.VISIBLE);
		}

		holder.tv_testTime.setText(m_ListGj.get(position).getStrTestTime() + "");

		// Only status 2 shows as uploaded; every other value shows as not uploaded.
		if (m_ListGj.get(position).getNUpLoadStatu() == 2) {
			holder.tv_uploadStatu.setText("已上传");
		} else {
			holder.tv_uploadStatu.setText("未上传");
		}

		//选中状态
		if (m_ListGj.get(position).bSelect) {
			holder.checkbox.setBackgroundResource(R.mipmap.checkbox_all_true);
		} else {
			holder.checkbox.setBackgroundResource(R.mipmap.checkbox_false);
		}

		// An empty path shows the placeholder. Otherwise the image file at that path is decoded on
		// every bind. The path must not be null.
		if (m_ListGj.get(position).getStrPicAdress1().equals("")) {
			holder.iv_Picture.setBackgroundResource(R.mipmap.iv_picture);
		} else {
			mDrawable = new BitmapDrawable(BitmapFactory.decodeFile(m_ListGj.get(position).getStrPicAdress1()));
			holder.iv_Picture.setBackground(mDrawable);
		}

		holder.iv_Picture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The double-click guard is keyed to the fixed id iv_gjpicture with a 1000 ms
				// window, not to this row.
				if (Util_Button.getInstance().isFastDoubleClick(R.id.iv_gjpicture, 1000)) {
					return;
				}

				if (mLnsAllCheckListener != null) {
					mLnsAllCheckListener.picOnClick(0, position);
				}
			}
		});

		holder.iv_Picture.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {

				if (mLnsAllCheckListener != null) {
					mLnsAllCheckListener.picOnClick(1, position);
				}
				// Returning true consumes the long press, so the ordinary click does not also
				// fire.
				return true;
			}
		});

		return convertView;
	}

	class ViewHolder {
		LinearLayout ll_checkbox;
		CheckBox checkbox;
		TextView tv_gjNo;
		TextView tv_DataNo;
		TextView tv_TestType;
		TextView tv_GuiGe;
		TextView tv_GuiGeVal;
		TextView tv_uploadStatu;
		TextView tv_testTime;
		ImageView iv_Picture;
		TextView tv_MeasureVal;

		public ViewHolder(View view) {
			this.ll_checkbox = view.findViewById(R.id.ll_checkbox);
			this.checkbox = (CheckBox) view.findViewById(R.id.gj_checkboxID);

			this.tv_gjNo = (TextView) view.findViewById(R.id.tv_gjNo);
			this.tv_DataNo = view.findViewById(R.id.tv_DataNo);
			// This id comes from the hc.platform resource class, unlike the other views.
			this.tv_TestType = view.findViewById(hc.platform.R.id.tv_TestType);
			this.tv_GuiGe = view.findViewById(R.id.tv_GuiGe);
			this.tv_GuiGeVal = view.findViewById(R.id.tv_GuiGeVal);
			this.tv_uploadStatu = view.findViewById(R.id.tv_uploadStatu);
			this.tv_testTime = view.findViewById(R.id.tv_testTime);
			this.iv_Picture = view.findViewById(R.id.iv_Picture);
			this.tv_MeasureVal = view.findViewById(R.id.tv_MeasureVal);
		}
	}

	public interface Lns_LaBaGJItemClickListener {
		void gjCheckBoxSelect();
		void picOnClick(int nAddOrLongClick,int nPosition);

	}

}

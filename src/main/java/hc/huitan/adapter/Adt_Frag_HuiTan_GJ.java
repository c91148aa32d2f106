/*
 * Shows rebound-test component records as list rows, building each row from the matching
 * HuiTanGJInfo: its index, shortened test time, device label, upload status, photo, id label and
 * strength text. The selected flag (bSelect) lives on each record. Tapping the row container or
 * the checkbox flips it, redraws the list, then calls gjCheckBoxSelect on the listener. Taps and
 * long presses on the photo go to picOnClick with code 0 or 1. SetSelectPos records a chosen index
 * and writes that record into the HuiTanGJInfo singleton so code outside the adapter can read it.
 */
package hc.huitan.adapter;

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
import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;
import hc.huitan.util.Util_QiangDuToString;

import java.util.ArrayList;
import java.util.List;

/**
 * 回弹构件列表适配器
 */
public class Adt_Frag_HuiTan_GJ extends BaseAdapter {
	/**
	 * Shared holder that each getView call overwrites; it is only valid for the row being bound at
	 * that moment.
	 */
	Adt_Frag_HuiTan_GJ.ViewHolder holder;
	private Context mContext;
	private BitmapDrawable mDrawable;
	/**
	 * The caller's list is kept by reference, so bSelect toggles here change the caller's record
	 * objects.
	 */
	List<HuiTanGJInfo> m_ListGj = null;      //用于显示构件列表
	private List<Bean_HuiTanInfo> m_HTDataList = new ArrayList<>();
	/**
	 * Index of the chosen component, set by the constructor and by SetSelectPos.
	 */
	private int mnPosition = 0;
	/**
	 * May be null; every callback site checks it before calling.
	 */
	private Lns_HTGJItemClickListener mLnsAllCheckListener;


	/**
	 * 构件点击事件
	 */
	public interface Lns_HTGJItemClickListener {
		//iCode == 0  点击，iCode == 1  长按
		void picOnClick(int iCode, int position);

		//点击了复选框
		void gjCheckBoxSelect();

	}

	public void setLnsAllCheckListener(Lns_HTGJItemClickListener lnsAllCheckListener) {
		mLnsAllCheckListener = lnsAllCheckListener;
	}

	/**
	 * Stores the list and initial index without a redraw; the first layout pass draws the rows.
	 */
	public Adt_Frag_HuiTan_GJ(Context context, List<HuiTanGJInfo> aListGj, int position) {
		mContext = context;
		m_ListGj = aListGj;
		mnPosition = position;
	}

	/**
	 * A null list is accepted; getCount then returns 0 and nothing is drawn.
	 */
	public void setData(List<HuiTanGJInfo> aListGj) {
		m_ListGj = aListGj;
		notifyDataSetChanged();
	}

	/**
	 * 设置选中的构件
	 *
	 * @param position 选中的构件在当前列表中的位置
	 */
	public void SetSelectPos(int position) {
		if (m_ListGj != null) {
			// An index at or past the end is ignored, leaving both the stored index and the
			// singleton unchanged.
			if (position < m_ListGj.size()) {
				mnPosition = position;

				//全局单例信息
				HuiTanGJInfo Info = HuiTanGJInfo.getInstance();
				// Publishes the chosen record through the global singleton before the redraw.
				Info.setSelGjInfo(m_ListGj.get(mnPosition));
				notifyDataSetChanged();
			}
		}

	}


	@Override
	public int getCount() {
		if (m_ListGj == null) {
			return 0;
		} else {
			return m_ListGj.size();
		}
	}


	@Override
	public Object getItem(int i) {
		return m_ListGj.get(i);
	}


	@Override
	public long getItemId(int i) {
		// Row ids are plain positions, so they change when the list is replaced.
		return i;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.adt_frag_huitan_gj, null);
			holder = new Adt_Frag_HuiTan_GJ.ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (Adt_Frag_HuiTan_GJ.ViewHolder) convertView.getTag();
		}
		// With no list, the recycled or new row is returned without being filled.
		if (m_ListGj == null) {
			return convertView;
		}
		// Listeners are set again on every bind so a recycled row acts on its current position,
		// not the one it was first created for.
		holder.ll_htGjItem_choice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (m_ListGj.get(position).bSelect) {
					m_ListGj.get(position).bSelect = false;
				} else {
					m_ListGj.get(position).bSelect = true;
				}
				// The redraw runs before the listener, so the listener sees the flipped flag
				// already shown.
				notifyDataSetChanged();
				if (mLnsAllCheckListener != null) {
					mLnsAllCheckListener.gjCheckBoxSelect();
				}
			}
		});
		// The checkbox repeats the container's toggle, so tapping either one flips the same flag
		// once.
		holder.cb_htGjItem_choice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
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

		// Two-digit numbering that is 1-based: position 0 shows "01", position 8 shows "09",
		// position 9 shows "10", and position 99 shows "100".
		if (position + 1 < 10) {
			holder.tv_htGjItem_No.setText("0" + (position + 1));
		} else {
			holder.tv_htGjItem_No.setText((position + 1) + "");
		}


		String showTime0 = m_ListGj.get(position).getStrTestTime();

		String showTime = showTime0;
		// Strings longer than 10 characters keep only indices 2 to 9, so "ABCDEFGHIJK" shows
		// "CDEFGHIJ". Null or shorter strings are shown unchanged.
		if (showTime0 != null && showTime0.length() > 10) {
			showTime = showTime0.substring(2, 10);
		}

		holder.tv_htGjItem_testTime.setText(showTime);
		// Concatenating with "" turns a null value into the text "null" instead of passing null to
		// setText.
		holder.tv_htGjItem_WeiTuoNumber.setText(m_ListGj.get(position).getStrWeiTuoNO() + "");
		holder.tv_htGjItem_gjNo.setText(m_ListGj.get(position).getStrGjNo() + "");

		String strDevName = m_ListGj.get(position).getStrDeviceName();

		// The second chain runs regardless of the first, so a match on entries 2 to 4 overrides
		// one on 0 or 1. If nothing matches, the label is left empty.
		holder.tv_htGjItem_TestNo.setText("");
		if (strDevName.contains(Const_HTTestPara.judgeDevType[0])) {
			holder.tv_htGjItem_TestNo.setText(Const_HTTestPara.judgeDevType[0]);
		} else if (strDevName.contains(Const_HTTestPara.judgeDevType[1])) {
			holder.tv_htGjItem_TestNo.setText(Const_HTTestPara.judgeDevType[1]);
		}
		if (strDevName.contains(Const_HTTestPara.judgeDevType[2])) {
			holder.tv_htGjItem_TestNo.setText(Const_HTTestPara.judgeDevType[2]);
		} else if (strDevName.contains(Const_HTTestPara.judgeDevType[3])) {
			holder.tv_htGjItem_TestNo.setText(Const_HTTestPara.judgeDevType[3]);
		} else if (strDevName.contains(Const_HTTestPara.judgeDevType[4])) {
			holder.tv_htGjItem_TestNo.setText(Const_HTTestPara.judgeDevType[4]);
		}



		// Only status value 0x02 counts as uploaded; every other value shows the not-uploaded
		// label.
		if (m_ListGj.get(position).getNUpLoadStatu() == 0x02) {
			holder.tv_htGjItem_uploadState.setText("已上传");
		} else {
			holder.tv_htGjItem_uploadState.setText("未上传");
		}
		// The checked look comes from a background image chosen from bSelect, not from the
		// CheckBox's own checked state.
		if (m_ListGj.get(position).bSelect) {
			holder.cb_htGjItem_choice.setBackgroundResource(R.mipmap.checkbox_all_true);
		} else {
			holder.cb_htGjItem_choice.setBackgroundResource(R.mipmap.checkbox_false);
		}
		// An empty path shows the placeholder. Any other path is decoded from file on every bind,
		// and mDrawable is replaced each time.
		if (m_ListGj.get(position).getStrPicAdress1().equals("")) {
			holder.iv_htGjItem_picture.setBackgroundResource(R.mipmap.iv_picture);
		} else {
			mDrawable = new BitmapDrawable(BitmapFactory.decodeFile(m_ListGj.get(position).getStrPicAdress1()));
			holder.iv_htGjItem_picture.setBackground(mDrawable);
		}


		// Device type 4, or type 3 with the unified curve, switches the row to measuring-area
		// wording with the "测位" prefix. All other records use component wording with the "测区"
		// prefix.
		if (m_ListGj.get(position).getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])) {
			holder.tv_htGjItem_gjNoText.setText("测区编号：");
			holder.tv_htGjItem_CeQu.setText("测位" + m_ListGj.get(position).getBValidCeQu());

		} else if (m_ListGj.get(position).getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3]) && m_ListGj.get(position).getBQuXian() == Const_HTTestPara.HT20_QUXIAN_TONGYI) {
			holder.tv_htGjItem_gjNoText.setText("测区编号：");
			holder.tv_htGjItem_CeQu.setText("测位" + m_ListGj.get(position).getBValidCeQu());

		} else {
			holder.tv_htGjItem_gjNoText.setText("构件编号：");
			holder.tv_htGjItem_CeQu.setText("测区" + m_ListGj.get(position).getBValidCeQu());

		}


		// Curve and component type are narrowed to byte for the formatter, which keeps only their
		// low 8 bits.
		int nQuXian = m_ListGj.get(position).getBQuXian();
		int nGJType = m_ListGj.get(position).getBLeiXing();
		float fValue0 = m_ListGj.get(position).getFQDTsDing();
		String strQDValue = "";
		String strDeviceNO = m_ListGj.get(position).getStrDeviceName();

		//推定强度显示：有可能是非标数据
		strQDValue = Util_QiangDuToString.tuiDingQiangDuToString(fValue0, (byte) nQuXian, (byte) nGJType, strDeviceNO);

		holder.tv_htGjItem_QD.setText(strQDValue + "MPa");

		holder.iv_htGjItem_picture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The guard uses one fixed view id and a 1000 ms window. When it reports a fast
				// repeat, the tap is dropped before reaching the listener.
				if (Util_Button.getInstance().isFastDoubleClick(R.id.iv_gjpicture, 1000)) {
					return;
				}
				if (mLnsAllCheckListener != null) {
					mLnsAllCheckListener.picOnClick(0, position);
				}
			}
		});
		holder.iv_htGjItem_picture.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (mLnsAllCheckListener != null) {
					mLnsAllCheckListener.picOnClick(1, position);
				}
				// Returning true consumes the long press, so a normal click is not also delivered
				// for the same touch.
				return true;
			}
		});

		return convertView;
	}

	/**
	 * Looks up the row's views once per inflated row; the lookups are then reused through the view
	 * tag.
	 */
	class ViewHolder {
		LinearLayout ll_htGjItem_choice;
		CheckBox cb_htGjItem_choice;
		TextView tv_htGjItem_No;   //第几条
		ImageView iv_htGjItem_picture; //照片
		TextView tv_htGjItem_WeiTuoNumber;
		TextView tv_htGjItem_gjNo;  //构件编号
		TextView tv_htGjItem_gjNoText;  //编号标题
		TextView tv_htGjItem_TestNo;  //检测设备
		TextView tv_htGjItem_uploadState;  //是否上传
		TextView tv_htGjItem_testTime;  //测试时间
		TextView tv_htGjItem_QD;  //推定强度
		TextView tv_htGjItem_CeQu;  //测区



		public ViewHolder(View itemView) {
			ll_htGjItem_choice = (LinearLayout) itemView.findViewById(R.id.ll_htGjItem_choice);
			cb_htGjItem_choice = (CheckBox) itemView.findViewById(R.id.cb_htGjItem_choice);
			tv_htGjItem_No = (TextView) itemView.findViewById(R.id.tv_htGjItem_No);
			tv_htGjItem_WeiTuoNumber = (TextView) itemView.findViewById(R.id.tv_htGjItem_WeiTuoNumber);
			tv_htGjItem_gjNo = (TextView) itemView.findViewById(R.id.tv_htGjItem_gjNo);
			tv_htGjItem_gjNoText = (TextView) itemView.findViewById(R.id.tv_htGjItem_gjNoText);
			tv_htGjItem_TestNo = (TextView) itemView.findViewById(R.id.tv_htGjItem_TestNo);
			tv_htGjItem_uploadState = (TextView) itemView.findViewById(R.id.tv_htGjItem_uploadState);
			tv_htGjItem_testTime = (TextView) itemView.findViewById(R.id.tv_htGjItem_testTime);
			tv_htGjItem_CeQu = (TextView) itemView.findViewById(R.id.tv_htGjItem_CeQu);
			tv_htGjItem_QD = (TextView) itemView.findViewById(R.id.tv_htGjItem_QD);
			iv_htGjItem_picture = (ImageView) itemView.findViewById(R.id.iv_htGjItem_picture);


		}
	}

}

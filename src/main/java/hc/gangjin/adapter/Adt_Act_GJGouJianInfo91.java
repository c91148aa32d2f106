/*
 * Shows measurement records as a RecyclerView table whose position 0 is a header row; every later
 * position n shows data entry n - 1. The header labels, the record decoding and the pass limits
 * all come from the GangJinGJInfo singleton: its data type and its design thickness with positive
 * and negative deviations. setData replaces the list and the edit flag and redraws everything.
 * Record rows are filled only when the data type is 0, where each record is a two-byte position
 * followed by a one-byte thickness.
 */
package hc.gangjin.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hc.R;
import hc.acommon.utils.Util_BytesTransUtil;
import hc.gangjin.bean.GangJinGJInfo;

import java.util.ArrayList;

public class Adt_Act_GJGouJianInfo91 extends RecyclerView.Adapter<Adt_Act_GJGouJianInfo91.MyHolder> {


	private LayoutInflater mInflater;
	private Context mContext;
	//是否可编辑
	private boolean isCanEdit = false;
	//数据对象
	private ArrayList<byte[]> data;


	public Adt_Act_GJGouJianInfo91(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
	}

	//设置绘制数据
	public void setData(ArrayList<byte[]> tempdata, boolean isCanEdit) {
		this.isCanEdit = isCanEdit;
		// The caller's list is kept by reference, so later changes to it appear on the next
		// rebind.
		data = tempdata;
		notifyDataSetChanged();
	}


	@Override
	public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View inflate = mInflater.inflate(R.layout.adt_act_gjgoujianinfo, parent, false);
		return new MyHolder(inflate);
	}

	@Override
	public void onBindViewHolder(final MyHolder hoder, final int position) {
		// With recycling off, each position keeps its own holder, so the colours and texts set
		// here are not carried over into another row.
		hoder.setIsRecyclable(false);
		// Position 0 is the header, because getItemCount reserves one extra row for it.
		if (position == 0) {
			//表头
			if (GangJinGJInfo.getInstance().getNDataType() == 17) {
				hoder.tv_adt_GJInfoNum.setText("序号");
				hoder.et_adt_GJInfoJJ.setText("间距");
				hoder.adt_GJInfoHG.setText("合格");
			} else if (GangJinGJInfo.getInstance().getNDataType() == 22) {
				hoder.tv_adt_GJInfoNum.setText("序号");
				hoder.et_adt_GJInfoPo.setText("厚度1");
				hoder.et_adt_GJInfoHD.setText("厚度2");
				hoder.et_adt_GJInfoJJ.setText("平均");
				hoder.adt_GJInfoHG.setText("合格");
			} else {
				hoder.tv_adt_GJInfoNum.setText("序号");
				hoder.et_adt_GJInfoPo.setText("位置");
				hoder.et_adt_GJInfoHD.setText("厚度");
				hoder.et_adt_GJInfoJJ.setText("间距");
				hoder.adt_GJInfoHG.setText("合格");
			}
		} else {
			// Display row n reads data entry n - 1; for example, position 1 shows data.get(0).
			byte[] gj = data.get(position - 1);
			//判断是否合格
			int maxSN = GangJinGJInfo.getInstance().getNDeviationP() + GangJinGJInfo.getInstance().getNXShejiHouDu();
			// Pass band is design minus negative deviation up to design plus positive deviation,
			// both inclusive; for example, design 30, +5 and -3 give 27..35, so 35 passes and 26
			// fails.
			int mixSN = GangJinGJInfo.getInstance().getNXShejiHouDu() - GangJinGJInfo.getInstance().getNDeviationN();
			if (GangJinGJInfo.getInstance().getNDataType() == 0) {
				// The first two bytes form the position through the helper's getShort, and the
				// helper decides the byte order.
				short po = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(gj, 0, 2));
				// Masking reads the thickness byte as unsigned 0..255, so byte -56 becomes 200.
				int hd = gj[2] & 0xff;
				short jj = 0;
				//比较前一条数据
				if (position == 1) {
					// The first record's spacing is its own position, measured from zero.
					jj = po;
				} else {
					short p1 = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(data.get(position - 2), 0, 2));
					// Later spacing is this position minus the previous record's; for example, 120
					// then 250 gives 130. The short cast wraps if the difference leaves the short
					// range.
					jj = (short) (po - p1);
				}
				int hg = hd <= maxSN && hd >= mixSN ? 1 : 0;

				// Passing rows use color_999999 and failing rows use color_000000, applied to all
				// five cells.
				int black = ContextCompat.getColor(mContext, R.color.color_999999);
				int red = ContextCompat.getColor(mContext, R.color.color_000000);

				hoder.tv_adt_GJInfoNum.setTextColor(hg == 1 ? black : red);
				hoder.et_adt_GJInfoPo.setTextColor(hg == 1 ? black : red);
				hoder.et_adt_GJInfoHD.setTextColor(hg == 1 ? black : red);
				hoder.et_adt_GJInfoJJ.setTextColor(hg == 1 ? black : red);
				hoder.adt_GJInfoHG.setTextColor(hg == 1 ? black : red);

				hoder.et_adt_GJInfoPo.setText(po + "");
				hoder.et_adt_GJInfoHD.setText(hd + "");
				hoder.et_adt_GJInfoJJ.setText(jj + "");
				// The adapter position is already one-based for records because of the header.
				hoder.tv_adt_GJInfoNum.setText(position + "");
				hoder.adt_GJInfoHG.setText(hg == 1 ? "√" : "×");
			}
		}
	}

	public void addCallBack(OnDataListener mOnDataListener) {
		this.mOnDataListener = mOnDataListener;
	}


	@Override
	public int getItemCount() {
		// Adds one for the header, so with null data the table still shows its header row.
		return data != null ? data.size() + 1 : 1;
	}


	class MyHolder extends RecyclerView.ViewHolder {

		public MyHolder(View itemView) {
			super(itemView);
			// Fills the @BindView fields below as soon as the holder is created, before any
			// onBindViewHolder call.
			ButterKnife.bind(this, itemView);
		}

		@BindView(R.id.tv_adt_GJInfoNum)
		TextView tv_adt_GJInfoNum;
		@BindView(R.id.et_adt_GJInfoPo)
		EditText et_adt_GJInfoPo;
		@BindView(R.id.et_adt_GJInfoHD)
		EditText et_adt_GJInfoHD;
		@BindView(R.id.et_adt_GJInfoJJ)
		EditText et_adt_GJInfoJJ;
		@BindView(R.id.adt_GJInfoHG)
		TextView adt_GJInfoHG;
		@BindView(R.id.viewLine)
		View viewLine;

	}

	private OnDataListener mOnDataListener;

	public interface OnDataListener {

		public void refreshViewDraw(String str, boolean isMove, int pos);

	}

}

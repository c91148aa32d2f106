/*
 * Renders a list of record rows, each made of a checkbox label with a two-digit index and two text
 * fields. In the shown binding, the row text and the row count do not read the stored list;
 * setData only keeps the list and redraws.
 */
package hc.gangjin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hc.R;
import hc.gangjin.bean.GangJinGJInfo;

import java.util.List;

public class Adt_Act_ReadDataGj extends RecyclerView.Adapter<Adt_Act_ReadDataGj.MyHolder> {


	private LayoutInflater mInflater;
	private Context mContext;
	private List<GangJinGJInfo> data;


	public Adt_Act_ReadDataGj(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
	}

	//设置绘制数据
	public void setData(List<GangJinGJInfo> tempdata) {
		data = tempdata;
		notifyDataSetChanged();
	}


	@Override
	public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View inflate = mInflater.inflate(R.layout.adt_act_readdatagj, parent, false);
		return new MyHolder(inflate);
	}

	@Override
	public void onBindViewHolder(final MyHolder hoder, final int position) {
		// Pads rows 1 to 9 to two digits: position 0 shows "01", and position 9 shows "10".
		hoder.cb_readDateGjLNum.setText(position+1<10?"0"+(position+1)+"":(position+1)+"");
		// The two text fields get fixed strings that do not depend on data.
		hoder.tv_readDateGjNum.setText("HCGY7108");
		hoder.tv_readDateGjDate.setText("2019-13-32 25:61:61");
	}

	@Override
	public int getItemCount() {
		// The count is fixed at 20, whatever list setData received.
		return 20;
	}


	class MyHolder extends RecyclerView.ViewHolder {

		public MyHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		@BindView(R.id.cb_readDateGjLNum)
		CheckBox cb_readDateGjLNum;
		@BindView(R.id.tv_readDateGjNum)
		TextView tv_readDateGjNum;
		@BindView(R.id.tv_readDateGjDate)
		TextView tv_readDateGjDate;


	}


}

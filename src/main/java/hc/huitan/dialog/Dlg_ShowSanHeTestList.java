/*
 * Modal dialog that shows a list of strings in a RecyclerView and hands the selected one to a
 * listener. initView creates the adapter, and item taps only mark the choice on that adapter. The
 * yes button passes the adapter's getClickBean value to the OnChoiceLisener and does not dismiss
 * the dialog itself, while cancel dismisses it. setTestListData has an effect only after initView
 * has created the adapter.
 */
package hc.huitan.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.base.Base_Dlg;
import hc.huitan.adapter.Adt_Act_SanHeTestList;

import java.util.List;

public class Dlg_ShowSanHeTestList extends Base_Dlg {


	public interface OnChoiceLisener{
		void onChoice(String msg);
	}

	@BindView(R.id.rv_sanHeList_List)
	RecyclerView rv_sanHeList_List;
	@BindView(R.id.tv_sanHeList_value1)
	TextView tv_sanHeList_value1;
	private Context context;
	private Adt_Act_SanHeTestList adt_act_sanHeTestList;
	private OnChoiceLisener onChoiceLisener;

	public Dlg_ShowSanHeTestList(@NonNull Context context) {
		super(context);
	}


	protected Dlg_ShowSanHeTestList(@NonNull Context context, int themeResId) {
		super(context, themeResId);
	}

	protected Dlg_ShowSanHeTestList(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@Override
	protected void initView() {
		// With both off, the back key and outside taps cannot close the dialog, so the cancel
		// button is the exit.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		rv_sanHeList_List.setLayoutManager(new LinearLayoutManager(mContext));
		adt_act_sanHeTestList = new Adt_Act_SanHeTestList(mContext);
		rv_sanHeList_List.setAdapter(adt_act_sanHeTestList);

		adt_act_sanHeTestList.setOnShiYanListClick(new Adt_Act_SanHeTestList.OnTestListClick() {
			@Override
			public void onClickItem(int choiceId) {
				// A tap only records the choice on the adapter; it is read later, when yes is
				// pressed.
				adt_act_sanHeTestList.setChoiceId(choiceId);
			}
		});
	}

	public void setTestListData(List<String> result) {
		// The adapter is null until initView runs, and earlier data is dropped rather than queued.
		if (adt_act_sanHeTestList != null) {
			adt_act_sanHeTestList.setData(result);
		}
	}

	@Override
	protected int setLayout() {
		return R.layout.dlg_showsanhetestlist;
	}

	@OnClick({R.id.bt_sanHeList_yes, R.id.bt_sanHeList_cancel})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.bt_sanHeList_yes:
				// With no listener set, yes does nothing, because the dialog stays open either
				// way.
				if (onChoiceLisener != null){
					onChoiceLisener.onChoice(adt_act_sanHeTestList.getClickBean());
				}
				break;
			case R.id.bt_sanHeList_cancel:
				dismiss();
				break;
		}
	}

	public void setOnChoiceLisener(OnChoiceLisener onChoiceLisener) {
		this.onChoiceLisener = onChoiceLisener;
	}
}

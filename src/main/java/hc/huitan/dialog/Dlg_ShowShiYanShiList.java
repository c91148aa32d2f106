/*
 * Modal dialog whose list shows one of two data kinds, chosen by showType: 0 uses
 * Adt_Dlg_ShiYanList and 1 uses Adt_Dlg_ShiYanTask. initView creates only the adapter for that
 * mode, so the data setter and choice listener of the other mode have no effect. Item taps set the
 * adapter's choice id, yes sends the adapter's getClickBean result to the listener for the current
 * mode, and cancel dismisses. Data must be set after initView, since each setter skips a null
 * adapter.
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
import hc.huitan.adapter.Adt_Dlg_ShiYanList;
import hc.huitan.adapter.Adt_Dlg_ShiYanTask;
import hc.huitan.bean.Bean_XJSZHTShiYanShiList;
import hc.huitan.bean.Bean_XJSZHTShiYanTaskList;

public class Dlg_ShowShiYanShiList extends Base_Dlg {

	@BindView(R.id.rv_shiYan_List)
	RecyclerView rv_shiYan_List;
	@BindView(R.id.tv_shiYan_value1)
	TextView tv_shiYan_value1;
	/**
	 * The two protected constructors leave this at 0, so dialogs built through them show the
	 * ShiYanShi list.
	 */
	private int showType = 0;
	private Adt_Dlg_ShiYanList adtDlgShiYanList;
	private Adt_Dlg_ShiYanTask adtDlgShiYanTask;
	private Dlg_ShowShiYanShiList.OnChoiceLisener onChoiceLisener;
	private Dlg_ShowShiYanShiList.OnChoiceTaskLisener onChoiceTaskLisener;


	/**
	 * showType must be set here, before initView reads it to pick the adapter.
	 */
	public Dlg_ShowShiYanShiList(int showType, @NonNull Context context) {
		super(context);
		this.showType = showType;
	}

	protected Dlg_ShowShiYanShiList(@NonNull Context context, int themeResId) {
		super(context, themeResId);
	}

	protected Dlg_ShowShiYanShiList(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);

	}

	@Override
	protected void initView() {
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		rv_shiYan_List.setLayoutManager(new LinearLayoutManager(mContext));
		// For any value other than 0 or 1, the RecyclerView gets no adapter and the yes button
		// does nothing.
		if (showType == 0) {
			adtDlgShiYanList = new Adt_Dlg_ShiYanList(mContext);
			rv_shiYan_List.setAdapter(adtDlgShiYanList);

			adtDlgShiYanList.setOnShiYanListClick(new Adt_Dlg_ShiYanList.OnShiYanListClick() {
				@Override
				public void onClickItem(int choiceId) {
					adtDlgShiYanList.setChoiceId(choiceId);
				}
			});
		} else if (showType == 1) {
			adtDlgShiYanTask = new Adt_Dlg_ShiYanTask(mContext);
			rv_shiYan_List.setAdapter(adtDlgShiYanTask);

			adtDlgShiYanTask.setOnShiYanTaskClick(new Adt_Dlg_ShiYanTask.OnShiYanTaskClick() {
				@Override
				public void onClickItem(int choiceId) {
					adtDlgShiYanTask.setChoiceId(choiceId);
				}
			});
		}


	}

	public void setShiYanListData(Bean_XJSZHTShiYanShiList result) {
		// In mode 1 this adapter is never created, so the call is ignored; for example, showType 1
		// plus setShiYanListData shows nothing.
		if (adtDlgShiYanList != null) {
			adtDlgShiYanList.setData(result.getResult());
		}
	}

	public void setShiYanTaskData(Bean_XJSZHTShiYanTaskList result) {
		if (adtDlgShiYanTask != null) {
			adtDlgShiYanTask.setData(result.getResult());
		}
	}

	@Override
	protected int setLayout() {
		return R.layout.dlg_showshiyanshilist;
	}

	@OnClick({R.id.bt_shiYan_yes, R.id.bt_shiYan_cancel})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.bt_shiYan_yes:
				// The branch mirrors initView, so the adapter read here is the one that was
				// created for this mode.
				if (showType == 0) {
					if (onChoiceLisener != null) {
						onChoiceLisener.onChoice(adtDlgShiYanList.getClickBean());
					}
				} else if (showType == 1) {
					if (onChoiceTaskLisener != null) {
						onChoiceTaskLisener.onChoice(adtDlgShiYanTask.getClickBean());
					}
				}

				break;
			case R.id.bt_shiYan_cancel:
				dismiss();
				break;
		}
	}

	public void setOnChoiceLisener(Dlg_ShowShiYanShiList.OnChoiceLisener onChoiceLisener) {
		this.onChoiceLisener = onChoiceLisener;
	}

	/**
	 * Receives the selected ShiYanShiList item when yes is pressed in mode 0.
	 */
	public interface OnChoiceLisener {
		void onChoice(Bean_XJSZHTShiYanShiList.ShiYanShiList msg);
	}

	public void setOnChoiceTaskLisener(Dlg_ShowShiYanShiList.OnChoiceTaskLisener onChoiceTaskLisener) {
		this.onChoiceTaskLisener = onChoiceTaskLisener;
	}

	/**
	 * Receives the selected task item when yes is pressed in mode 1.
	 */
	public interface OnChoiceTaskLisener {
		void onChoice(Bean_XJSZHTShiYanTaskList.ShiYanTastList msg);
	}
}

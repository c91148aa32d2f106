/*
 * Shows the list of HuiTanGJInfo items for the chosen project, with select-all, batch processing,
 * save elsewhere, share, upload and delete actions. The work is done in Per_Frag_HTGouJian: this
 * fragment forwards clicks to the presenter, and the presenter calls back initView,
 * setAdtFragGJHuiTanData, setCbAllSelect and the success methods to update the screen. The project
 * filter is stored in shared preferences under "huiTanGJChoice". It is applied by initData, which
 * runs on creation, when the fragment is shown again, and after a new project is picked.
 * mbDelOrUploadOrPi blocks opening or deleting items while it is set.
 */
package hc.huitan.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.activity.Act_Picture;
import hc.acommon.base.Base_Fragment;
import hc.acommon.constant.Const_Para;
import hc.acommon.db.DaoUtils;
import hc.acommon.dialog.Dlg_Alert;
import hc.acommon.dialog.Dlg_Loading;
import hc.acommon.dialog.Dlg_TwoMess;
import hc.acommon.utils.Util_Share;
import hc.acommon.utils.Util_Sp;
import hc.acommon.utils.Util_Str;
import hc.huitan.activity.Act_HuiTanAnalyze;
import hc.huitan.adapter.Adt_Frag_HuiTan_GJ;
import hc.huitan.adapter.Adt_PopupDownList;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.dialog.Dlg_HTUploadPrgress;
import hc.huitan.presenter.Per_Frag_HTGouJian;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance handles the fragment's own clicks, list row clicks and long clicks, adapter item
 * callbacks and the upload dialog's close event.
 */
@SuppressLint("ValidFragment")
public class Frag_HTGouJian extends Base_Fragment<Frag_HTGouJian, Per_Frag_HTGouJian> implements
		View.OnClickListener, Adt_Frag_HuiTan_GJ.Lns_HTGJItemClickListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener, Dlg_HTUploadPrgress.OnCloseHTUploadDlgListener {
	@BindView(R.id.zview_htGouJian_Title1)
	ZView_Act_Title1 zview_htGouJian_Title1;
	@BindView(R.id.tv_htGouJian_proName)
	TextView tv_htGouJian_proName;
	@BindView(R.id.iv_htGouJian_proName)
	ImageView iv_htGouJian_proName;
	@BindView(R.id.tv_htGouJ_gjMessage)
	TextView tv_htGouJ_gjMessage;
	@BindView(R.id.cb_htGouJ_selAll)
	CheckBox cb_htGouJ_selAll;

	@BindView(R.id.lv_htGouJ_list)
	ListView lv_htGouJ_list;

	// 操作或刷新中不能进入监测界面
	boolean mbDelOrUploadOrPi = false;
	/**
	 * Cached copy of the select-all state: it changes only in setCbAllSelect, and a tap on the
	 * control asks the presenter for the opposite value.
	 */
	private boolean m_bSelectAll = false;
	private Adt_Frag_HuiTan_GJ m_Adt_Frag_GJ_HuiTan;
	private PopupWindow popup;
	/**
	 * Index of the row last opened; updateGJInfo hands it back to the presenter.
	 */
	private int mPosition = 0;
	private Dlg_Loading loading;
	public boolean isMeterToThere = false;// 测点到那里跳转进来的

	@Override
	protected Per_Frag_HTGouJian createPresenter() {
		return new Per_Frag_HTGouJian();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frag_htgoujian, container, false);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initTitle();
		// initTitle runs first because the views are bound by now, and initData then fills the
		// list through initView.
		mPresenter.initData();
	}

	@Override
	public void onResume() {
		// Runs on every return to the fragment, including after the activities started with
		// request code 3 close, so the upload count is refreshed each time.
		super.onResume();
		// 更新上传数量
		mPresenter.updateUploadServer();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Only the hidden-to-shown change reloads, because the saved project filter may have
		// changed while the fragment was hidden.
		if (!hidden) {
			mPresenter.initData();
		}
	}

	private void initTitle() {
		zview_htGouJian_Title1.setTitle(getStr(R.string.htTest));
		zview_htGouJian_Title1.setBackVisible(true);
		zview_htGouJian_Title1.setTvText(getStr(R.string.str_back));
		zview_htGouJian_Title1.setBtBackOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				back();
			}
		});
		zview_htGouJian_Title1.setTvBackOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				back();
			}
		});
		zview_htGouJian_Title1.setFunctionVisible(false, 0, "", 0, 0);
	}

	public void back() {
		getActivity().finish();
	}

	public void initView(List<HuiTanGJInfo> hlist) {
		// The first call builds the adapter and attaches the listeners once. Later calls reuse it,
		// replace its data and reset the selected row to 0.
		if (m_Adt_Frag_GJ_HuiTan == null) {
			m_Adt_Frag_GJ_HuiTan = new Adt_Frag_HuiTan_GJ(getContext(), hlist, 0);
			m_Adt_Frag_GJ_HuiTan.setLnsAllCheckListener(this);
			lv_htGouJ_list.setAdapter(m_Adt_Frag_GJ_HuiTan);
			lv_htGouJ_list.setOnItemClickListener(this);
			lv_htGouJ_list.setOnItemLongClickListener(this);
		} else {
			m_Adt_Frag_GJ_HuiTan.setData(hlist);
			setSelGjPos(0);
		}
		// An empty preference means no filter, so the label falls back to "全部".
		String huiTanGJChoice = Util_Sp.getSpString("huiTanGJChoice");
		if (Util_Str.isEmpty(huiTanGJChoice)) {
			huiTanGJChoice = "全部";
		}
		tv_htGouJian_proName.setText(huiTanGJChoice);

	}

	/**
	 * 设置构件列表数据
	 */
	public void setAdtFragGJHuiTanData(List<HuiTanGJInfo> list) {
		if (list != null) {
			m_Adt_Frag_GJ_HuiTan.setData(list);
			// A nonzero meterToTherePosition asks for that row to be scrolled into view. Resetting
			// it to 0 makes the scroll happen once instead of on every later refresh.
			if (((Per_Frag_HTGouJian)mPresenter).meterToTherePosition!=0) {
				lv_htGouJ_list.smoothScrollToPosition(((Per_Frag_HTGouJian)mPresenter).meterToTherePosition);
				((Per_Frag_HTGouJian)mPresenter).meterToTherePosition = 0;
			}
		}
	}

	/**
	 * 更新构件项目数据
	 */
	public void updateAdtFragHuiTanProJData() {
		if (m_Adt_Frag_GJ_HuiTan != null) {
			m_Adt_Frag_GJ_HuiTan.notifyDataSetChanged();
		}
	}

	/**
	 * 设置选中的构件位置
	 */
	public void setSelGjPos(int pos) {
		if (m_Adt_Frag_GJ_HuiTan != null) {
			m_Adt_Frag_GJ_HuiTan.SetSelectPos(pos);
		}
	}

	/**
	 * 设置是否全选
	 */
	public void setCbAllSelect(boolean flag) {
		m_bSelectAll = flag;
		// Select-all is shown by swapping the checkbox background, not its checked state.
		if (m_bSelectAll) {
			if (cb_htGouJ_selAll!=null){
				cb_htGouJ_selAll.setBackgroundResource(R.mipmap.checkbox_all_true);
			}
		} else {
			if (cb_htGouJ_selAll!=null){
				cb_htGouJ_selAll.setBackgroundResource(R.mipmap.checkbox_false);
			}
		}
		// With 12 items and selectNum 3 the label reads "12个构件，已选择3个". When selectNum is 0 or
		// less, only "12个构件" is shown.
		if (mPresenter.selectNum <= 0) {
			tv_htGouJ_gjMessage.setText(mPresenter.m_ListGJ.size() + "个构件");
		} else {
			tv_htGouJ_gjMessage.setText(mPresenter.m_ListGJ.size() + "个构件，已选择" + mPresenter.selectNum + "个");
		}
	}

	/**
	 * 更新构件信息
	 */
	public void updateGJInfo() {
		mPresenter.updateGJInfo(mPosition);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
		// Taps are ignored while an operation is running, and so are positions past the adapter's
		// count or taps made before an adapter exists.
		if (mbDelOrUploadOrPi) {
			return;
		}
		if (m_Adt_Frag_GJ_HuiTan != null) {
			if (pos >= m_Adt_Frag_GJ_HuiTan.getCount()) {
				return;
			}
		} else {
			return;
		}
		mPosition = pos;
		setSelGjPos(mPosition);
		Intent in = new Intent(getActivity(), Act_HuiTanAnalyze.class);
		in.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		// Uses the same request code 3 as the picture view in picOnClick.
		startActivityForResult(in, 3);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
		longBtnDel(pos);
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}

	private void longBtnDel(int pos) {
		if (mbDelOrUploadOrPi) {
			return;
		}
		if (m_Adt_Frag_GJ_HuiTan != null) {
			if (pos >= m_Adt_Frag_GJ_HuiTan.getCount()) {
				return;
			}
		} else {
			return;
		}
		mPresenter.delGJOpByLongClick(pos);
	}

	/**
	 * 标记是不是从测点跳转过来
	 * */
	public void setFlagMaterToThere(boolean flag){
		isMeterToThere = flag;
	}

	@OnClick({ R.id.tv_htGouJian_proName, R.id.iv_htGouJian_proName, R.id.ll_htGouJ_selAll,
			R.id.cb_htGouJ_selAll, R.id.ll_htGouJ_PChuLi, R.id.bt_htGouJ_PChuLi, R.id.bt_htGouJ_otherSave,
			R.id.bt_htGouJ_share, R.id.bt_htGouJ_upLoad, R.id.bt_htGouJ_del })
	@Override
	public void onClick(View v) {
		// The text and the arrow both open the project dropdown, the checkbox and its row both
		// toggle select-all, and the batch button and its row both start batch processing.
		switch (v.getId()) {
			case R.id.tv_htGouJian_proName :
			case R.id.iv_htGouJian_proName :
				showDownProList();
				break;
			case R.id.cb_htGouJ_selAll :
			case R.id.ll_htGouJ_selAll : // 全部选择
				mPresenter.allSelectOp(!m_bSelectAll);
				break;
			case R.id.bt_htGouJ_PChuLi :
			case R.id.ll_htGouJ_PChuLi : // 批处理
				mPresenter.piChuliOp(true);
				break;
			case R.id.bt_htGouJ_otherSave : // 其它存储
				showOtherSave();
				break;
			case R.id.bt_htGouJ_share : // 分享
				mPresenter.showShare();
				break;
			case R.id.bt_htGouJ_upLoad : // 上传
				mPresenter.uploadGJOp(true);
				break;
			case R.id.bt_htGouJ_del : // 删除
				mPresenter.delGJOp(true);
				break;
		}
	}

	// 显示下拉项目列表
	private void showDownProList() {
		List<String> proNameList = new ArrayList<>();
		List<String> allProList = DaoUtils.getSingleTon().getAllProList(false);
		proNameList.addAll(allProList);
		// Makes sure "全部" comes first: an empty list becomes ["全部"], and ["A","B"] becomes
		// ["全部","A","B"]. A list that already starts with "全部" is left unchanged.
		if (proNameList.size() == 0) {
			proNameList.add(0, "全部");
		} else if (!proNameList.get(0).equals("全部")) { // 在最前面添加"全部"
			proNameList.add(0, "全部");
		}
		String t = tv_htGouJian_proName.getText().toString();
		// pos stays -1 when the current label is not in the list, and that value is passed to the
		// adapter as the highlighted index.
		int pos = -1;
		for (int i = 0; i < proNameList.size(); i++) {
			if (t.equals(proNameList.get(i))) {
				pos = i;
				break;
			}
		}
		ListView listView = new ListView(getContext());
		listView.setDivider(null);
		listView.setVerticalScrollBarEnabled(false);
		listView.setDividerHeight(5);
		listView.setBackgroundColor(Color.WHITE);
		final Adt_PopupDownList adapter = new Adt_PopupDownList(proNameList, getContext(), pos);
		listView.setAdapter(adapter);
		showDownPopWindow(tv_htGouJian_proName, listView);
		adapter.setOnCoiceListener(new Adt_PopupDownList.OnCoiceListener() {
			@Override
			public void onChoice(String str, int pos) {
				// Picking the project already shown does nothing and leaves the popup open. A new
				// pick is saved, closes the popup and reloads the list with the new filter.
				if (!str.equals(tv_htGouJian_proName.getText().toString())) {
					tv_htGouJian_proName.setText(str);
					Util_Sp.putStringToSp("huiTanGJChoice", str);
					popup.dismiss();
					mPresenter.initData();
				}
			}
		});
	}

	private void showDownPopWindow(View v, View popupV) {
		// Works as a toggle: a tap while a popup is showing only dismisses it, so the next tap
		// opens a fresh one.
		if (popup != null && popup.isShowing()) {
			if (popup != null && popup.isShowing()) {
				popup.dismiss();
			}
			return;
		}
		popup = new PopupWindow(getContext());
		// The dropdown is made as wide as the label it hangs below.
		popup.setWidth(v.getWidth());
		popup.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_popu_transel));
		popup.setContentView(popupV);
		// Being outside-touchable and focusable lets a touch outside the popup or the back key
		// dismiss it.
		popup.setOutsideTouchable(true);
		popup.setFocusable(true);
		popup.showAsDropDown(v);
	}

	// 其它存储方式
	private void showOtherSave() {
		// The count is read once, before the dialog opens, and that same value is passed to
		// otherSave on confirm.
		final int selectNum = mPresenter.getSelectGJNum();
		if (selectNum == 0) {
			new Dlg_Alert(getActivity(), getStr(R.string.str_noChoiceFiel), false, new Dlg_Alert.OnCloseListener() {
				@Override
				public void onClick(Dialog dialog, boolean confirm) {
					dialog.dismiss();
				}
			}).show();
			return;
		}
		final Dlg_TwoMess mess = new Dlg_TwoMess(getActivity());
		mess.show();
		mess.setValue2(getStr(R.string.str_OtherPath) + Const_Para.APPS_INFO[1][1]);
		mess.setListener(new Dlg_TwoMess.OnCloseListener() {
			@Override
			public void onClick(Dialog dialog, boolean confirm) {
				if (confirm) {
					// The loading dialog opened here is closed by successOtherSave.
					showLoading(getStr(R.string.str_saving));
					mPresenter.otherSave(selectNum);
				}
				dialog.dismiss();
			}
		});
	}

	/**
	 * 其它存储完成
	 */
	public void successOtherSave() {
		// Posts to the UI thread so the presenter may call this from any thread. It hides the
		// loading dialog before showing the toast.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				stopLoading();
				showToast(getString(R.string.str_saveSucc));
			}
		});
	}

	/**
	 * 压缩成功分享数据
	 */
	public void dataRarSucc(final File rarFile) {
		// Hides the loading dialog, then hands the archive file to the share helper, on the UI
		// thread.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				stopLoading();
				Util_Share.getInstance().allShare(getContext(), rarFile);
			}
		});
	}

	public void showLoading(final String mess) {
		// A single dialog is reused across calls. A null mess keeps whatever text it showed last.
		if (loading == null) {
			loading = new Dlg_Loading(getActivity());
		}
		loading.setCanceledOnTouchOutside(false);
		loading.show();
		if (mess != null) {
			loading.setMess(mess);
		}
	}

	private void stopLoading() {
		if (loading != null) {
			loading.dismiss();
		}
	}

	/**
	 * 点击查看详情
	 */
	@Override
	public void picOnClick(int m, int pos) {
		// m 0 opens the picture screen for row pos, under the same busy guard as a row tap. m 1
		// deletes through longBtnDel with its guards. Any other m is ignored.
		if (m == 0) {
			if (mbDelOrUploadOrPi) {
				return;
			}
			mPosition = pos;
			setSelGjPos(mPosition);
			Intent in = new Intent(getContext(), Act_Picture.class);
			in.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivityForResult(in, 3);
		} else if (m == 1) { // 删除
			longBtnDel(pos);
		}
	}

	/**
	 * 构件列表上选择事件
	 */
	@Override
	public void gjCheckBoxSelect() {
		// A per-row checkbox change makes the presenter recompute the select-all state.
		mPresenter.updateAllGJCheckBox();
	}

	@Override
	public void onCloseHTUploadDlg(boolean pro_Choice_YC) {
		// The argument is unused here: closing the upload dialog just lets the presenter refresh
		// the upload state.
		mPresenter.updateUpload();
	}

}

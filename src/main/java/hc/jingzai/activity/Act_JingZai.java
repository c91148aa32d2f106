/*
 * Hosts the main screen and switches one fragment container between the live pile state, history
 * and settings tabs. onCreate starts a background network data thread, shows the live tab, seeds
 * the alarm defaults in shared preferences and records the entry time. onDestroy resets flags,
 * stores the leave time and stops the thread. Tab clicks pass a 500 ms throttle, update the icons
 * through setRbCheck and swap fragments through addOrShowFragment. The history tab opens only when
 * the DAO returns at least one registered device.
 */
package hc.jingzai.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.base.Base_Activity;
import hc.acommon.bluetooth.BlueService;
import hc.acommon.dialog.Dlg_Alert;
import hc.acommon.utils.Util_Sp;
import hc.jingzai.Thread.ThreadManager;
import hc.jingzai.Thread.Thread_HCGetNetData;
import hc.jingzai.bean.JZDeviceInfo;
import hc.jingzai.db.JZDaoUtils;
import hc.jingzai.fragment.Frag_JZPiles;
import hc.jingzai.fragment.Frag_JZSZhuang;
import hc.jingzai.fragment.Frag_JZSetting;
import hc.jingzai.presenter.Per_Act_JingZai;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/****************************************************
 * 功能说明： 主界面，切换实时桩态、历史数据和设置
 ***************************************************/
public class Act_JingZai extends Base_Activity<Act_JingZai, Per_Act_JingZai>//
		implements View.OnClickListener {

	/**
	 * Static handle to the live activity. It is set in onCreate and cleared in onDestroy only
	 * while it still points at this instance, so a newer instance is not wiped.
	 */
	public static Act_JingZai instance;

	@BindView(hc.platform.R.id.rg_buttonBtn)
	RadioGroup rg_buttonBtn;

	@BindView(R.id.tv_ShiZhuang)
	TextView tv_ShiZhuang;
	@BindView(R.id.rb_ShiZhuang)
	ImageView rb_ShiZhuang;
	@BindView(R.id.ll_ShiZhuang)
	LinearLayout ll_ShiZhuang;

	@BindView(R.id.tv_History)
	TextView tv_History;
	@BindView(R.id.rb_History)
	ImageView rb_History;
	@BindView(R.id.ll_History)
	LinearLayout ll_History;

	@BindView(R.id.tv_Setting)
	TextView tv_Setting;
	@BindView(R.id.rb_Setting)
	ImageView rb_Setting;
	@BindView(R.id.ll_Setting)
	LinearLayout ll_Setting;

	// 当前的Fragment
	private Fragment currentFragment = null;

	// 历史数据fragment
	private Fragment mFrag_JZPile = null;
	// 设置fragment
	private Fragment mSettingFragment = null;
	// 实时桩态fragment
	private Fragment mTestFragment = null;

	// 当前显示的fragment标记
	public String nowFrag = "SShiFrag";

	// 后台获取网络数据线程
	public Thread_HCGetNetData mHCGetNetDataThread;

	/**
	 * Entry time in epoch milliseconds as a decimal string, set at the end of onCreate.
	 */
	public String nowTime = "";

	@Override
	protected Per_Act_JingZai createPresenter() {
		return new Per_Act_JingZai();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 默认隐藏键盘，弹出时平移界面
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		instance = this;
		// 开始数据获取线程
		startGetNetDataThread();
		initView();
		// 进出界面默认都为false
		Util_Sp.putBooleanToSp("turnOff", false);
		// 报警设置未保存过时取 Dlg_Alarm 的初始值（开启、声音、不震动、单次）
		if (Util_Sp.getSpBoolean("warnTurn") == null) Util_Sp.putBooleanToSp("warnTurn", true);
		if (Util_Sp.getSpBoolean("warnShock") == null) Util_Sp.putBooleanToSp("warnShock", false);
		if (Util_Sp.getSpBoolean("warnAlarm") == null) Util_Sp.putBooleanToSp("warnAlarm", true);
		if (Util_Sp.getSpBoolean("warnSingle") == null) Util_Sp.putBooleanToSp("warnSingle", true);
		// 记录进入界面的时间
		nowTime = String.valueOf(Calendar.getInstance().getTimeInMillis());
	}

	private void initView() {
		// Setting the activity as listener replaces any listener attached during binding, so
		// clicks here go straight to onClick, where isSwitch throttles them.
		ll_ShiZhuang.setOnClickListener(this);
		ll_History.setOnClickListener(this);
		ll_Setting.setOnClickListener(this);
		// 首次进入默认显示实时桩态fragment
		if (mTestFragment == null) {
			// After recreation the fragment manager may still hold the tabs. They are looked up by
			// class-name tags, the same tags addOrShowFragment uses when adding, so restored
			// fragments are reused rather than duplicated.
			mTestFragment = getSupportFragmentManager().findFragmentByTag(Frag_JZSZhuang.class.getName());
			mFrag_JZPile = getSupportFragmentManager().findFragmentByTag(Frag_JZPiles.class.getName());
			mSettingFragment = getSupportFragmentManager().findFragmentByTag(Frag_JZSetting.class.getName());
		}
		if (mTestFragment == null) {
			mTestFragment = new Frag_JZSZhuang();
		}
		// A fresh fragment is added to the container; a restored one is shown and the other
		// restored tabs are hidden. Either way, the live tab becomes current.
		if (!mTestFragment.isAdded()) {
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_jZ_container, mTestFragment, Frag_JZSZhuang.class.getName()).commitAllowingStateLoss();
			currentFragment = mTestFragment;
			nowFrag = "SShiFrag";
		} else {
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			if (mFrag_JZPile != null) ft.hide(mFrag_JZPile);
			if (mSettingFragment != null) ft.hide(mSettingFragment);
			ft.show(mTestFragment).commitAllowingStateLoss();
			currentFragment = mTestFragment;
			nowFrag = "SShiFrag";
		}
	}

	/**
	 * 开始获取数据线程
	 */
	public void startGetNetDataThread() {
		// A new thread is started only when none exists or the old one has ended, so repeated
		// calls do not run two threads.
		if (mHCGetNetDataThread == null || !mHCGetNetDataThread.isAlive()) {
			mHCGetNetDataThread = new Thread_HCGetNetData();
			mHCGetNetDataThread.start();
		}
	}

	/**
	 * 关闭线程
	 */
	public void closeGetNetDataThread() {
		if (mHCGetNetDataThread != null) {
			// The field is left set after the stop request, so startGetNetDataThread relies on
			// isAlive to decide whether to create a new thread.
			ThreadManager.getInstance().stopThread("zhuangDate");
		}
	}

	/**
	 * 实时桩态fragment
	 */
	public void showTestFrag() {
		if (mTestFragment == null) {
			mTestFragment = new Frag_JZSZhuang();
		}
		addOrShowFragment(mTestFragment);
		nowFrag = "SShiFrag";
	}

	/**
	 * 历史数据fragment
	 */
	public void showCeZhuangFrag() {
		if (mFrag_JZPile == null) {
			mFrag_JZPile = new Frag_JZPiles();
		}
		addOrShowFragment(mFrag_JZPile);
		nowFrag = "PileFrag";
	}

	/**
	 * 设置fragment
	 */
	public void showSettingFrag() {
		if (mSettingFragment == null) {
			mSettingFragment = new Frag_JZSetting();
		}
		addOrShowFragment(mSettingFragment);
		nowFrag = "SetFrag";
	}

	/**
	 * 页面切换
	 * 
	 * @param fragment
	 */
	private void addOrShowFragment(Fragment fragment) {
		// Selecting the visible tab again does nothing. currentFragment must be non-null here,
		// which initView ensures before any click.
		if (currentFragment == fragment) {
			return;
		}
		if (!fragment.isAdded()) { // 如果当前fragment未被添加，则添加到Fragment管理器中
			// Example: the first switch from settings to history hides settings and adds
			// Frag_JZPiles under its class-name tag. Switching back later hides history and only
			// shows settings, so each fragment instance survives the switch.
			getSupportFragmentManager().beginTransaction().hide(currentFragment).add(R.id.fragment_jZ_container, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
		} else {
			getSupportFragmentManager().beginTransaction().hide(currentFragment).show(fragment).commitAllowingStateLoss();
		}
		currentFragment = fragment;
	}

	/**
	 * 防止快速点击操作
	 */
	private long first = 0;

	private boolean isSwitch() {
		// Example: with first at 0, the first click passes and stores its time t. A click at t+300
		// ms returns false without moving first, and one at t+600 ms passes.
		if ((System.currentTimeMillis() - first) > 500) {
			first = System.currentTimeMillis();
			return true;
		}
		return false;
	}

	/**
	 * 判断是否注册设备
	 */
	private Boolean chargeDevice() {
		// True only when the query returns a non-null, non-empty list.
		List<JZDeviceInfo> jzDevInfoList = JZDaoUtils.getSingleTon().queryJZDevInfo();
		if (jzDevInfoList != null && jzDevInfoList.size() != 0) {
			return true;
		}
		return false;
	}

	@SuppressLint("RestrictedApi")
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the first ACTION_DOWN of a back press is handled here, so holding the key does not
		// stack dialogs; all other key events go to super.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK //
				&& event.getAction() == KeyEvent.ACTION_DOWN //
				&& event.getRepeatCount() == 0) {
			if (currentFragment == mFrag_JZPile) {
				// On the history tab the press is posted as the string event "chargeBack", and
				// false is returned without passing the event to super.
				EventBus.getDefault().post("chargeBack");
				return false;
			} else {
				alertYesOrNoDialog(this, "确定退出", "确定", "取消", new Dlg_Alert.OnCloseListener() {
					@Override
					public void onClick(Dialog dlg, boolean confirm) {
						if (confirm) {
							finish();
						}
						dlg.dismiss();
					}
				});
				// Returning true consumes the press. The activity finishes only if the user
				// confirms, and the dialog is dismissed in both cases.
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	// 按钮监听
	@OnClick({ R.id.ll_ShiZhuang, R.id.ll_History, R.id.ll_Setting })
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 实时桩态
		case R.id.ll_ShiZhuang:
			// 防止快速点击
			if (isSwitch()) {
				setRbCheck(0);
				showTestFrag();
			}
			break;
		// 历史数据
		case R.id.ll_History:
			if (isSwitch()) {
				// History opens only with a registered device; otherwise a toast is shown and the
				// current tab and icons stay unchanged.
				if (chargeDevice()) {
					setRbCheck(1);
					showCeZhuangFrag();
				} else {
					showToast("请注册设备");
				}
			}
			break;
		// 设置
		case R.id.ll_Setting:
			if (isSwitch()) {
				setRbCheck(2);
				showSettingFrag();
			}
			break;
		}
	}

	/**
	 * 控制按钮显示状态
	 * 
	 * @param index
	 */
	private void setRbCheck(int index) {
		// Index 0, 1 and 2 highlight the live, history and settings tab in color_FFC700 and reset
		// the other two to their plain icons and color_FFFFFF text; other values change nothing.
		switch (index) {
		case 0:
			// 实时桩态
			rb_ShiZhuang.setImageResource(R.mipmap.ic_jz_shishi);
			tv_ShiZhuang.setTextColor(getResources().getColor(R.color.color_FFC700));
			// 历史数据
			rb_History.setImageResource(R.mipmap.ic_jz_history_no);
			tv_History.setTextColor(getResources().getColor(R.color.color_FFFFFF));
			// 设置
			rb_Setting.setImageResource(R.mipmap.btn_main_setting_white);
			tv_Setting.setTextColor(getResources().getColor(R.color.color_FFFFFF));
			break;
		case 1:
			// 实时桩态
			rb_ShiZhuang.setImageResource(R.mipmap.ic_jz_shishi_no);
			tv_ShiZhuang.setTextColor(getResources().getColor(R.color.color_FFFFFF));
			// 历史数据
			rb_History.setImageResource(R.mipmap.ic_jz_history);
			tv_History.setTextColor(getResources().getColor(R.color.color_FFC700));
			// 设置
			rb_Setting.setImageResource(R.mipmap.btn_main_setting_white);
			tv_Setting.setTextColor(getResources().getColor(R.color.color_FFFFFF));
			break;
		case 2:
			// 实时桩态
			rb_ShiZhuang.setImageResource(R.mipmap.ic_jz_shishi_no);
			tv_ShiZhuang.setTextColor(getResources().getColor(R.color.color_FFFFFF));
			// 历史数据
			rb_History.setImageResource(R.mipmap.ic_jz_history_no);
			tv_History.setTextColor(getResources().getColor(R.color.color_FFFFFF));
			// 设置
			rb_Setting.setImageResource(R.mipmap.btn_mian_setting_yello);
			tv_Setting.setTextColor(getResources().getColor(R.color.color_FFC700));
			break;
		default:
			break;
		}
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.act_jingzai;
	}

	@Override
	protected void onDestroy() {
		// Session flags are reset and the leave time is stored in epoch milliseconds before the
		// data thread is asked to stop and the static handle is released.
		BlueService.mbConnBTAgain = false;
		Util_Sp.putBooleanToSp("bModifyData", false);
		Util_Sp.putBooleanToSp("turnOff", false);
		Util_Sp.putStringToSp("lastJoin", String.valueOf(Calendar.getInstance().getTimeInMillis()));
		closeGetNetDataThread();
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}

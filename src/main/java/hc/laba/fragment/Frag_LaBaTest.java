/*
 * Shows the test result from one Bluetooth data file and lets the user start a new one, save it,
 * upload it or set an address. While the fragment is visible it registers to receive data, either
 * on BlueServiceManager.bindService or by setting the mode code on the BLE service, picked by the
 * stored labaType flag. readBTFileData parses the file into the shared LaBaGJInfo instance, makes
 * that instance the single entry of m_ListGJ and posts refreshUI to the UI thread. The presenter
 * holds two flags: whether data has arrived, and whether the current result is saved; the back,
 * create and save paths check the saved flag before discarding data. setBtBtnImg switches the
 * layout between data view and empty view according to the connection state.
 */
package hc.laba.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.activity.Act_BlueTooth;
import hc.acommon.activity.Act_DingWei;
import hc.acommon.base.Base_Activity;
import hc.acommon.base.Base_Application;
import hc.acommon.base.Base_Fragment;
import hc.acommon.bean.Bean_Bt_SocketProjInfo;
import hc.acommon.bean.Bean_RemoteDevInfo;
import hc.acommon.bluetooth.BTReceiver;
import hc.acommon.bluetooth.BleBlueService;
import hc.acommon.bluetooth.BlueService;
import hc.acommon.bluetooth.BlueServiceManager;
import hc.acommon.bluetooth.Bt_ReadDataThread;
import hc.acommon.dialog.DialogKeep;
import hc.acommon.dialog.Dlg_Alert;
import hc.acommon.utils.Util_Sp;
import hc.laba.activity.Act_LaBa;
import hc.laba.bean.LaBaGJInfo;
import hc.laba.constant.Const_LaBaFeiBiao;
import hc.laba.constant.Const_LaBaPara;
import hc.laba.db.LaBaDaoUtils;
import hc.laba.dialog.Dlg_LaBaUploadProgress;
import hc.laba.presenter.Per_Frag_LaBaTest;
import hc.laba.zview.Zview_LaBaCurveView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the bound buttons and as the BlueService read listener, so UI
 * clicks and Bluetooth data callbacks both arrive at this object.
 */
@SuppressLint("ValidFragment")
public class Frag_LaBaTest  extends Base_Fragment<Frag_LaBaTest,Per_Frag_LaBaTest>
		implements View.OnClickListener ,BlueService.Lns_ReadBTDataListener {

	@BindView(R.id.ll_labaTest_tips)
	LinearLayout ll_labaTest_tips;
	@BindView(hc.platform.R.id.tv_TestStatus)
	TextView tv_TestStatus;//拉力检测
	@BindView(R.id.viewHC)
	LinearLayout viewHC;
	/**
	 * Editable only when Const_LaBaFeiBiao.isJuRong is set (see initJuRong), and the typed text
	 * then becomes the data number.
	 */
	@BindView(R.id.tv_DataNo)
	EditText tv_DataNo;//数据编号
	@BindView(R.id.viewSanhe)
	LinearLayout viewSanhe;// 检测部位
	@BindView(R.id.tv_sanheDataNo)
	EditText tv_sanheDataNo;// 检测部位
	@BindView(hc.platform.R.id.tv_TestType)
	TextView tv_TestType;// 检测类型 闭拉、锥拉
	@BindView(R.id.tv_Unit)
	TextView tv_Unit;// 检测单位 ：kN 、Mpa
    @BindView(R.id.v_SetHeZai)//设定荷载
	View v_SetHeZai;
	@BindView(R.id.ll_SetHeZai)//设定荷载一列
	LinearLayout ll_SetHeZai;
	@BindView(R.id.tv_SetHeZai)//设定荷载
    TextView tv_SetHeZai;
	@BindView(R.id.tv_ChiXuTime)//持续时间
	TextView tv_ChiXuTime;
	@BindView(R.id.v_GuiGe)//规格
	View v_GuiGe;
	@BindView(R.id.ll_GuiGe)//规格一列
	LinearLayout ll_GuiGe;
	@BindView(R.id.tv_GuiGe)//规格
	TextView tv_GuiGe;
	@BindView(R.id.tv_TestTime)//测试时间
	TextView tv_TestTime;
	@BindView(hc.platform.R.id.tv_DevNo)//设备编号
	TextView tv_DevNo;

	@BindView(R.id.v_testData)
	View v_testData;
	@BindView(R.id.tv_MeasureVal)// 测试值（ mpa 、 kn）
	TextView tv_MeasureVal;
	@BindView(R.id.tv_BaoYaPer_title)// 承载力比例
	TextView tv_BaoYaPer_title;
	@BindView(R.id.tv_BaoYaPer)//承载力比例
	TextView tv_BaoYaPer;

	@BindView(R.id.laBaAnalyzeView)
	Zview_LaBaCurveView laBaAnalyzeView;

	@BindView(R.id.tv_labaTest_tips)
	TextView tv_labaTest_tips;//kong ke jian

	@BindView(hc.platform.R.id.viewInfo)
	NestedScrollView viewInfo;
	@BindView(hc.platform.R.id.viewNone)
	LinearLayout viewNone;

	//底部
    @BindView(R.id.btnLaBa)//拉力
	RadioButton btnLaBa;
	@BindView(R.id.btnLaBa2)//拉力
	RadioButton btnLaBa2;
	@BindView(R.id.btnMG1)//M6
	RadioButton btnMG1;
	@BindView(R.id.btnMG2)
	RadioButton btnMG2;
	@BindView(R.id.lineSanhe)//检测部位 的竖线
	View lineSanhe;

	@BindView(R.id.ll_lbTest_buttom)//检测button
	LinearLayout ll_lbTest_buttom;
	@BindView(R.id.viewDingZhi1)// 工程名称 、工程规格 、地址
	LinearLayout viewDingZhi1;
	@BindView(R.id.tv_ProName)//工程名称
	EditText tv_ProName;
	@BindView(R.id.tv_GYGuiGe)//工程规格
	EditText tv_GYGuiGe;
	@BindView(hc.platform.R.id.btnLocation)//地址
	LinearLayout btnLocation;
	@BindView(R.id.tv_Address)//地址
	TextView tv_Address;



	/**
	 * Loaded from R.anim.shanshuo in onActivityCreated and applied only to tv_labaTest_tips.
	 */
	private Animation animation= null;//动画
	private boolean lastBtn = true;//记录上一个闪烁按钮
	/**
	 * True selects the classic path through BlueServiceManager and false the BleBlueService path;
	 * it is reread from the labaType preference on register, on hide or show and in setBtBtnImg,
	 * and changeLaBaBtn overwrites it too.
	 */
	public boolean isLaBaCTorBle =true;// 拉拔类型
	/**
	 * The instance from BleBlueService.getInstance(), taken once at construction; BLE connection
	 * status and mode code are read and written on it.
	 */
	private BleBlueService bleBlueService = BleBlueService.getInstance();


	@Override
	protected Per_Frag_LaBaTest createPresenter(){return new Per_Frag_LaBaTest();	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view_content = inflater.inflate(R.layout.frag_labatest, container, false);
		return view_content;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		// Views are bound by this point, so initView runs first to build the check drawables
		// before anything else uses the buttons.
		super.onActivityCreated(savedInstanceState);
		initTitle();//初始化标题
		initView();
		registBTDataListener();// 注册数据接收回调
		new AnimationUtils();
		animation = AnimationUtils.loadAnimation(getContext(), R.anim.shanshuo);

		// Starts with no data and nothing unsaved, so leaving at once needs no save prompt.
		mPresenter.setIsGetBtData(false);// 未接收到数据
		mPresenter.setSave(true);// 标记保存
		tv_labaTest_tips.startAnimation(animation);// 开始闪烁动画

		// Here both services must report a connection (BLE status not 0 and the classic
		// isBtConnect); setBtBtnImg later checks only the service for the selected type.
		if (bleBlueService.getConnectStatus() != 0&&BlueService.isBtConnect()){
			viewNone.setVisibility(View.GONE);
			ll_lbTest_buttom.setVisibility(View.VISIBLE);
			viewInfo.setVisibility(View.VISIBLE);
			ll_labaTest_tips.setVisibility(View.VISIBLE);
		}else {
			viewNone.setVisibility(View.VISIBLE);
			ll_lbTest_buttom.setVisibility(View.GONE);
			ll_labaTest_tips.setVisibility(View.GONE);
			viewInfo.setVisibility(View.GONE);
		}
		// Prepared up front so that beepSound only has to start the player.
		initBeepSound();// 初始化蜂鸣器
		initJuRong();// 是否显示 工程名称等
	}

	@BindView(hc.platform.R.id.zview_Act_Title1)
	ZView_Act_Title1 m_zview_Act_Title;

    /**
     * Holds at most one entry, the shared LaBaGJInfo instance, because each receive path clears it
     * before adding; this list is what the upload dialog gets.
     */
    private ArrayList<LaBaGJInfo> m_ListGJ;
	private Dlg_LaBaUploadProgress mDlg_UploadPrgress;
	private BTReceiver mBTReceiver;
	private boolean isUpload;

	/**
	 * Built once in initView and reused by changeLaBaBtn to mark which pair of buttons is
	 * selected.
	 */
	private  Drawable btnChecktrue,btnCheckfalse;
	private  void initView(){
		btnChecktrue = getResources().getDrawable(R.mipmap.checkbox_all_true);
		btnCheckfalse = getResources().getDrawable(R.mipmap.checkbox_false);
		// setCompoundDrawables draws using the drawable's own bounds, so they must be set first,
		// here to 54 by 54 pixels.
		btnChecktrue.setBounds(0, 0, 54, 54);
		btnCheckfalse.setBounds(0, 0, 54, 54);
		btnLaBa.setCompoundDrawables(btnChecktrue,null,null,null);
		btnLaBa2.setCompoundDrawables(btnChecktrue,null,null,null);
		btnMG1.setCompoundDrawables(btnCheckfalse,null,null,null);
		btnMG2.setCompoundDrawables(btnCheckfalse,null,null,null);

		// The checked-part row and its divider are shown only when the application's isSanHeJiYuan
		// flag is set.
		viewSanhe.setVisibility(Base_Application.getInstance().isSanHeJiYuan ? View.VISIBLE : View.GONE);
		lineSanhe.setVisibility(!Base_Application.getInstance().isSanHeJiYuan ? View.GONE : View.VISIBLE);
	}
	private boolean mHidden;// 记录 view 显示与否
	@Override
	public void onHiddenChanged(boolean hidden) {// 设置 view 显示与否
		super.onHiddenChanged(hidden);
		mHidden = hidden;
		// Reread before either branch, so register and unregister act on the currently stored
		// type.
		isLaBaCTorBle = Util_Sp.getSpBoolean("labaType");
		if (hidden){// 隐藏
			unRegistBTDataListener();// 取消注册
		}else {// 显示
			// Reset so that only data received after the fragment is shown again counts as
			// received.
			mPresenter.setIsGetBtData(false);
			registBTDataListener();
			setBtBtnImg();
		}
	}

	@Override
	public void onResume() {//refresh
		super.onResume();
		// onResume also runs while this fragment is hidden, so the title and address refresh is
		// skipped then.
		if (!mHidden){
			setBtBtnImg();						// 设置蓝牙标题图标
			initDingWeiInfo();
		}
	}

	@Override
	public void onDestroyView() {
		// The listener is registered only while shown, so only then is there one to remove.
		if (!mHidden){
			unRegistBTDataListener();// 取消注册
		}
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the player made in initBeepSound; setting it to null keeps beepSound, which
		// checks for null, from using a released player.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	private void initDingWeiInfo() {
		// Shows the address stored on LaBaGJInfo; the "" prefix turns a null into the text "null"
		// instead of throwing.
		String strZuoBiao = LaBaGJInfo.getInstance().getStrAddr();
		LaBaGJInfo.getInstance().getDJingDu();
		LaBaGJInfo.getInstance().getDWeiDu();
		if (tv_Address !=null){
			tv_Address.setText("" +strZuoBiao);
		}
	}

	private void registBTDataListener() {//注册接收数据
		// The field and the registration both follow the labaType preference as it is at call
		// time.
		isLaBaCTorBle =Util_Sp.getSpBoolean("labaType");
		if (isLaBaCTorBle){
			if (BlueServiceManager.bindService != null) {
				BlueServiceManager.bindService.setReadBTDataListener(this);
				// The listener and mode code are set before the read thread is started, so the
				// first data read already has a receiver.
				BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_SHISHI_FILE_DATA);// 设置为接收实时数据
				BlueServiceManager.bindService.startBTDataThread();// 开启蓝牙检测接收数据线程
			}
		}else {
			// The BLE path only changes the service's mode field; no listener is registered on it
			// here.
			bleBlueService.mbTeZhengCode = bleBlueService.BT_GET_SHISHI_FILE_DATA; //其它工作模式
		}
	}

	private void unRegistBTDataListener() {// 反注册回调
		// Only the classic path is undone; the BLE mode field stays as it was set.
		if (isLaBaCTorBle){
			if(BlueServiceManager.bindService != null) {
				// The mode is set to stop before the listener is removed.
				BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_DATA_STOP);
				BlueServiceManager.bindService.setReadBTDataListener(null);
			}
		}
	}

	private void initTitle() {
		m_zview_Act_Title.setTitle("拉拔检测");
		m_zview_Act_Title.setBackVisible(true);
		m_zview_Act_Title.setTvText("返回");
		m_zview_Act_Title.setTvText(getStr(R.string.str_exit));
		m_zview_Act_Title.setBackListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With unsaved data, back goes through saveGjData with pageIndex -1, which
				// finishes the activity after the prompt when no stored record matches; with
				// everything saved it finishes at once.
				if (!mPresenter.getSave()){
					saveGjData(true,-1);
				} else {
					getActivity().finish();
				}
			}
		});
		m_zview_Act_Title.setFunctionOnClick(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Opens the Bluetooth device screen with request code 7; onActivityResult
						// only passes the result to the superclass.
						Intent intent = new Intent(getContext(), Act_BlueTooth.class);
						intent.addFlags(131072);
						startActivityForResult(intent,7);
					}
				});
	}

	// 显示接收数据刷新UI
	public void displayRxData(final String sFileName, byte[] btFileData) {
		// Same flow as readBTFileData, except that it uses parseLaBaData and takes the whole file
		// name, with the suffix removed, as the data number.
		LaBaGJInfo.getInstance().setStrDataNo(sFileName.replace(Const_LaBaPara.STR_FILE_SUFFIX[0], ""));// 设置编号
		LaBaGJInfo.getInstance().parseLaBaData(btFileData);// 解析数据
		mPresenter.setSave(false);//标记未保存
		// The list is emptied and then refilled below with the one shared instance, so it never
		// grows past one entry.
		if (m_ListGJ ==null){
			m_ListGJ = new ArrayList<LaBaGJInfo>();	// 新建保存数组
		}else {
			m_ListGJ.clear();
		}
		// View work is posted to the UI thread, so this method may be called from another thread;
		// the list and saved flag are updated directly.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				refreshUI();// 刷新界面
				mPresenter.setIsGetBtData(true);// 标记已经接收到数据
				zhenDong(100);
				beepSound();
			}
		});
		// This add runs right after the post, so it may happen before or after refreshUI;
		// refreshUI does not read the list.
		m_ListGJ.add(LaBaGJInfo.getInstance());
		// The single entry is marked selected; upLoadShow sets this again before opening the
		// upload dialog.
		m_ListGJ.get(0).setBSelect(true);
	}

	// 手动保存输入参数到数据库
	public void saveGjData(Boolean isAuto, final Integer pageIndex) {
		// A result from queryLaBaGJBySome means a stored record matches, and the overwrite prompt
		// then appears whatever isAuto is; neither answer finishes the activity or switches page.
		if (LaBaDaoUtils.getSingleTon().queryLaBaGJBySome(LaBaGJInfo.getInstance()) != null) {// 有相同的编号数据
			new DialogKeep(getContext(), getStr(R.string.str_haveGj), "覆盖", "取消", true, //弹框询问
				new DialogKeep.OnCloseListener() {
					@Override
					public void onClick(Dialog dialog, boolean isPositive) {
					if(isPositive){
						LaBaDaoUtils.getSingleTon().saveLaBaData(LaBaGJInfo.getInstance());//保存到数据库
						saveJuRong();// 保存 工程信息
					} else {
						// Declining the overwrite clears the screen, and the result is then marked
						// saved so no further prompt appears.
						clearDate();//取消删除数据
					}
					mPresenter.setSave(true);
					dialog.dismiss();
					}
			}).show();
		} else {// 无相同的编号数据
			// isAuto true shows a keep or cancel prompt and then leaves the page; false saves
			// straight away and ignores pageIndex.
			if (isAuto) {// 如果进行自动提醒
				new Dlg_Alert(getContext(),getStr(R.string.str_ifSaveGj),
								getStr(R.string.str_keep), getStr(R.string.str_cancel),
					true, new Dlg_Alert.OnCloseListener() {  // 弹框询问
						@Override
						public void onClick(Dialog dialog, boolean confirm) {
							if (confirm)
							{ // 先保存数据
							LaBaDaoUtils.getSingleTon().saveLaBaData(LaBaGJInfo.getInstance());
							saveJuRong();// 保存 工程信息
							showToast(getStr(R.string.str_saveSucc));
								}
								// Runs whether or not the user confirmed, so the page is left even
								// when saving is declined; -1 finishes the activity and any other
								// value selects that page in Act_LaBa.
								if (pageIndex==-1){
									getActivity().finish();
								}else {
									((Act_LaBa)getActivity()).setRbCheck(pageIndex);// 保存数据完跳转到数据页面
								}
								mPresenter.setSave(true);//标记已保存
								dialog.dismiss();
						}
					}).show();
			} else {//保存到数据库
				// Manual save, reached from the save button with isAuto false.
				LaBaDaoUtils.getSingleTon().saveLaBaData(LaBaGJInfo.getInstance());
				saveJuRong();// 保存 工程信息
				mPresenter.setSave(true);
				showToast(getStr(R.string.str_saveSucc));
			}
		}
	}

	/**
	 * Must run on the UI thread; it reads everything from LaBaGJInfo.getInstance(), so it shows
	 * whichever file was parsed last.
	 */
	public void refreshUI() { // 数据传输结束后刷新界面
		//公共数据显示
		tv_DataNo.setText("" + LaBaGJInfo.getInstance().getStrDataNo());
		// The mode and unit values index the constant string arrays directly, so a value outside
		// an array's range throws.
		tv_TestType.setText("" + Const_LaBaPara.STR_MEASURE_MODE[LaBaGJInfo.getInstance().getBMeasureMode()]);
		tv_Unit.setText("" + Const_LaBaPara.STR_MEASURE_UNIT[LaBaGJInfo.getInstance().getNUnit()]);
		// Mode 1 shows the set load, hold time and capacity ratio and hides v_testData; any other
		// mode does the reverse.
		if(LaBaGJInfo.getInstance().getBMeasureMode() ==1) { // 锥拉 //显示设定荷载 持续时间
			v_SetHeZai.setVisibility(View.VISIBLE);
			ll_SetHeZai.setVisibility(View.VISIBLE);
			tv_SetHeZai.setText("" + LaBaGJInfo.getInstance().getStrSetHeZai());
			tv_ChiXuTime.setText("" + LaBaGJInfo.getInstance().getNBaoYaTime());
			tv_BaoYaPer_title.setVisibility(View.VISIBLE);//承载力
			v_testData.setVisibility(View.GONE);
			tv_BaoYaPer.setVisibility(View.VISIBLE);
			tv_BaoYaPer.setText("" + LaBaGJInfo.getInstance().getNBaoYaPer());
		} else {//闭拉 不需要设置
			v_SetHeZai.setVisibility(View.GONE);
			ll_SetHeZai.setVisibility(View.GONE);
			tv_BaoYaPer_title.setVisibility(View.GONE);
			v_testData.setVisibility(View.VISIBLE);
			tv_BaoYaPer.setVisibility(View.GONE);
		}
		// Unit 0 shows the kN value and hides the size row; any other unit shows the MPa value
		// plus a size.
		if (LaBaGJInfo.getInstance().getNUnit() ==0){ //kn 单位//显示kn
			tv_MeasureVal.setText(LaBaGJInfo.getInstance().getStrKNValue()+ Const_LaBaPara.STR_MEASURE_UNIT[LaBaGJInfo.getInstance().getNUnit()]);
			v_GuiGe.setVisibility(View.GONE);
			ll_GuiGe.setVisibility(View.GONE);
		} else {//mpa // 显示 小数点mpa  和规格
			// When the file version equals entry 3 or 4 of STR_FILE_VERSION, the size comes as a
			// string with '$' replaced by 'φ'; otherwise the size is an index into STR_BLOCK_SIZE.
			if (LaBaGJInfo.getInstance().getSFileVersion()== Const_LaBaPara.STR_FILE_VERSION[3] ||
					LaBaGJInfo.getInstance().getSFileVersion()== Const_LaBaPara.STR_FILE_VERSION[4]){
				tv_MeasureVal.setText(LaBaGJInfo.getInstance().getStrMPaValue() +
						Const_LaBaPara.STR_MEASURE_UNIT[LaBaGJInfo.getInstance().getNUnit()]);
				tv_GuiGe.setText(""+LaBaGJInfo.getInstance().getNBlockSizeStr().replace("$", "φ"));
			}else {
				tv_MeasureVal.setText(LaBaGJInfo.getInstance().getStrMPaValue() +
									  Const_LaBaPara.STR_MEASURE_UNIT[LaBaGJInfo.getInstance().getNUnit()]);
				tv_GuiGe.setText(""+Const_LaBaPara.STR_BLOCK_SIZE[LaBaGJInfo.getInstance().getNBlockSize()]);
			}
			v_GuiGe.setVisibility(View.VISIBLE);
			ll_GuiGe.setVisibility(View.VISIBLE);
		}
		// Flag 1 colours the value red and anything else black; the colour is set on every refresh
		// so an earlier red does not carry over.
		if(LaBaGJInfo.getInstance().getBFengZhiFlag() ==1) { // 显示红色
			tv_MeasureVal.setTextColor(Color.parseColor("#ff0000"));
		} else {
			tv_MeasureVal.setTextColor(Color.parseColor("#000000"));
		}
		tv_TestTime.setText("" + LaBaGJInfo.getInstance().getStrTestTime());
		tv_DevNo.setText("" + Bean_RemoteDevInfo.getInstance().strDevNo);

		// Version 2 files use a curve switch where 0 means show, and other versions use
		// UcCurveDisp where 1 means show; for example, version 2 with switch 0 shows the curve.
		if (LaBaGJInfo.getInstance().getSFileVersion()==2){ // 极速版的曲线开关
			if(LaBaGJInfo.getInstance().getUiQuXianKaiGuan() == 0) {
				laBaAnalyzeView.setVisibility(View.VISIBLE);
				laBaAnalyzeView.setData(LaBaGJInfo.getInstance());
			} else {
				laBaAnalyzeView.setVisibility(View.GONE);
			}
		}else { //老版本原来的曲线开关
			if (LaBaGJInfo.getInstance().getUcCurveDisp() == 1) {
				laBaAnalyzeView.setVisibility(View.VISIBLE);
				laBaAnalyzeView.setData(LaBaGJInfo.getInstance());
			} else {
				laBaAnalyzeView.setVisibility(View.GONE);
			}
		}
	}

	private void initJuRong(){
			// isJuRong both shows the project name, spec and address block and allows the data
			// number to be edited.
			viewDingZhi1.setVisibility(Const_LaBaFeiBiao.isJuRong?View.VISIBLE:View.GONE);// 工程信息
			tv_DataNo.setEnabled(Const_LaBaFeiBiao.isJuRong);// 数据编号可以设置了
			// Any editor action copies the typed number into LaBaGJInfo; returning false leaves
			// the keyboard's default handling in place.
			tv_DataNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {// 监听软键盘
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					LaBaGJInfo.getInstance().setStrDataNo(v.getText().toString());
					return false;
				}
			});
}

	private void saveJuRong(){
		// Stores "name;spec" under a key made from the data number, a dash and the isJuRong flag;
		// for example, number A1 with the flag true gives key "A1-true".
		Util_Sp.putStringToSp(LaBaGJInfo.getInstance().getStrDataNo()+"-"+Const_LaBaFeiBiao.isJuRong,
				tv_ProName.getText().toString()+";"+tv_GYGuiGe.getText().toString());
	}

	@OnClick({R.id.btnLaBa,R.id.btnLaBa2,R.id.btnMG1,R.id.btnMG2,
	hc.platform.R.id.btnLocation,R.id.bt_lbTest_create,R.id.bt_lbTest_save,R.id.bt_lbTest_upLoad})
	@Override
	public void onClick(View view) {
		// All four type buttons flip the current type, telling Act_LaBa the new value and swapping
		// the check images; which button was pressed does not pick the type.
		switch (view.getId()){
			case R.id.btnLaBa:// 拉拔
			case R.id.btnLaBa2:// 拉拔
			case R.id.btnMG1:// m6
			case R.id.btnMG2:// m6
				((Act_LaBa) getContext()).setLaBaType(!isLaBaCTorBle);
				changeLaBaBtn(!isLaBaCTorBle);

				break;
			case R.id.bt_lbTest_create://新建
				// A blank device number means no result is shown, so there is nothing to clear.
				if(TextUtils.isEmpty(tv_DevNo.getText()))return;
				// Saved data is cleared at once; unsaved data gets a keep or cancel prompt, and
				// both answers clear the screen afterwards.
				if (mPresenter.getSave()) {
					clearDate();
				}else {
					new Dlg_Alert(getActivity(), getStr(R.string.str_ifSaveGj),
						getStr(R.string.str_keep), getStr(R.string.str_cancel),
						true, new Dlg_Alert.OnCloseListener() {  // 弹框询问
							@Override
							public void onClick(Dialog dialog, boolean confirm) {
								if (confirm){ // 先保存数据
									LaBaDaoUtils.getSingleTon().saveLaBaData(LaBaGJInfo.getInstance());
									clearDate();
								} else {
									clearDate();
								}
								mPresenter.setSave(true);//标记已保存
								dialog.dismiss();
							}
						}).show();
				}
				break;
			case R.id.bt_lbTest_save://保存
				// Saving needs both a data number and a device number on screen; when the
				// checked-part row is enabled, its text is stored under "sanheJCBW-" plus the data
				// number before the record is saved.
				if (!TextUtils.isEmpty(tv_DataNo.getText()) && !TextUtils.isEmpty(tv_DevNo.getText())){
					if (Base_Application.getInstance().isSanHeJiYuan) {// 检测部位
						Util_Sp.putStringToSp("sanheJCBW-"+LaBaGJInfo.getInstance().getStrDataNo(),tv_sanheDataNo.getText().toString());
						}
					saveGjData(false,0);//手动保存
					}else {
					showToast(getStr(R.string.str_newData));
				}
				break;
			case R.id.bt_lbTest_upLoad://上传
				if (!TextUtils.isEmpty(tv_DataNo.getText()) && !TextUtils.isEmpty(tv_DevNo.getText())){
					if (Base_Application.getInstance().isSanHeJiYuan) {// 检测部位
						// Upload also requires the checked-part text when that row is enabled.
						if (TextUtils.isEmpty(tv_sanheDataNo.getText())){
							showToast("请编辑检测部位"); return;
						}
						Util_Sp.putStringToSp("sanheJCBW-"+LaBaGJInfo.getInstance().getStrDataNo(),tv_sanheDataNo.getText().toString());
						}

					if (Const_LaBaFeiBiao.isJuRong){
						saveJuRong();
					}

					// The upload dialog opens only when the selected Bluetooth path reports status
					// 2; otherwise judgeBtDialog shows an alert.
					if (judgeBtDialog()){// 判断蓝牙是否连接
						upLoadShow();
					}
				}else {
					showToast(getStr(R.string.str_newData));
				}
				break;
			case hc.platform.R.id.btnLocation://添加地址
				Intent intent = new Intent( getActivity(), Act_DingWei.class);
				intent.addFlags(131072);
				startActivity(intent);
				break;
		}
	}

	//-----------------------------------部分显示设置---------------------------------
	public void setBtBtnImg() {
		// Skipped while hidden. Otherwise it picks the service by the labaType preference: status
		// 2 shows the connected icon, the device name over two lines and the data panels; any
		// other status shows the plain icon and the empty view and reapplies the type button
		// images.
		if (isHidden()) { //如果隐藏
			return;
		}
		isLaBaCTorBle =Util_Sp.getSpBoolean("labaType");
		if (!isLaBaCTorBle){
			if (bleBlueService.getConnectStatus()==2){								// 如果蓝牙已连接
				m_zview_Act_Title.setFunctionVisible(true,R.mipmap.btn_bluetooth_click,"",
						Act_LaBa.resourcesInstance.getDimension(R.dimen.xhdpi_35dp),
						Act_LaBa.resourcesInstance.getDimension(R.dimen.xhdpi_32dp));
				m_zview_Act_Title.setTv_Function1(bleBlueService.getStartName()+"\n"+bleBlueService.getBTNameEnd());
				ll_labaTest_tips.setVisibility(View.VISIBLE);
				viewInfo.setVisibility(View.VISIBLE);
				ll_lbTest_buttom.setVisibility(View.VISIBLE);
				viewNone.setVisibility(View.GONE);
			}else {	// 如果蓝牙未连接
				m_zview_Act_Title.setFunctionVisible(true,R.mipmap.btn_bluetooth_normal,"",
						Act_LaBa.resourcesInstance.getDimension(R.dimen.xhdpi_35dp),
						Act_LaBa.resourcesInstance.getDimension(R.dimen.xhdpi_32dp));
					m_zview_Act_Title.setTv_Function1("");
					ll_labaTest_tips.setVisibility(View.GONE);
					viewInfo.setVisibility(View.GONE);
					viewNone.setVisibility(View.VISIBLE);
					ll_lbTest_buttom.setVisibility(View.GONE);
					changeLaBaBtn(isLaBaCTorBle); //切换图片
				}
		} else {
		// With no bound classic service, the same layout is shown as for a status other than 2.
		if (BlueServiceManager.bindService != null) {
			if (BlueService.mbBTSocketConnflag == 2) {// 如果蓝牙已连接
				m_zview_Act_Title.setFunctionVisible(true,R.mipmap.btn_bluetooth_click,"",
						getResources().getDimension(R.dimen.xhdpi_35dp),
						getResources().getDimension(R.dimen.xhdpi_32dp));
												m_zview_Act_Title.setTv_Function1(BlueServiceManager.bindService.getStartName() + "\n" + BlueServiceManager.bindService.getBTNameEnd());
				ll_labaTest_tips.setVisibility(View.VISIBLE);
				viewInfo.setVisibility(View.VISIBLE);
				ll_lbTest_buttom.setVisibility(View.VISIBLE);
				viewNone.setVisibility(View.GONE);
			} else {
				m_zview_Act_Title.setFunctionVisible(true, R.mipmap.btn_bluetooth_normal, "",
						getResources().getDimension(R.dimen.xhdpi_35dp),
						getResources().getDimension(R.dimen.xhdpi_32dp));
				m_zview_Act_Title.setTv_Function1("");
				ll_labaTest_tips.setVisibility(View.GONE);
				viewInfo.setVisibility(View.GONE);
				ll_lbTest_buttom.setVisibility(View.GONE);
				viewNone.setVisibility(View.VISIBLE);
				changeLaBaBtn(isLaBaCTorBle);
			}
		} else {
			m_zview_Act_Title.setFunctionVisible(true, R.mipmap.btn_bluetooth_normal, "",
					getResources().getDimension(R.dimen.xhdpi_35dp),
					getResources().getDimension(R.dimen.xhdpi_32dp));
			m_zview_Act_Title.setTv_Function1("");
			ll_labaTest_tips.setVisibility(View.GONE);
			viewInfo.setVisibility(View.GONE);
			ll_lbTest_buttom.setVisibility(View.GONE);
			viewNone.setVisibility(View.VISIBLE);
			changeLaBaBtn(isLaBaCTorBle);
		}
	}
	}

	private void changeLaBaBtn(boolean isLaBaCTorBle) {
		// The field is updated as well as the images, so a button press changes the type used by
		// later register and unregister calls until the preference is reread.
		this.isLaBaCTorBle = isLaBaCTorBle;
		if (this.isLaBaCTorBle){
			btnLaBa.setCompoundDrawables(btnChecktrue,null,null,null);
			btnLaBa2.setCompoundDrawables(btnChecktrue,null,null,null);
			btnMG1.setCompoundDrawables(btnCheckfalse,null,null,null);
			btnMG2.setCompoundDrawables(btnCheckfalse,null,null,null);
		}else {
			btnLaBa.setCompoundDrawables(btnCheckfalse,null,null,null);
			btnLaBa2.setCompoundDrawables(btnCheckfalse,null,null,null);
			btnMG1.setCompoundDrawables(btnChecktrue,null,null,null);
			btnMG2.setCompoundDrawables(btnChecktrue,null,null,null);
		}
	}

	protected boolean judgeBtDialog() {
		// Checks the connection of the path chosen by isLaBaCTorBle, the static socket flag for
		// classic and getConnectStatus for BLE; only a value of 2 passes.
		if (isLaBaCTorBle){
			if (BlueService.mbBTSocketConnflag != 2) {																					// 如果未连接
				((Base_Activity) getActivity()).alertDialog(getContext(),getStr(R.string.str_ConBlueT));
				return false;
			}
		}else {
			if (bleBlueService.getConnectStatus()!= 2) {																					// 如果未连接
				((Base_Activity) getActivity()).alertDialog(getContext(),getStr(R.string.str_ConBlueT));
				return false;
			}
		}
		return true;
	}

	//--清楚所有数据
	private  void clearDate(){
		// Empties the shown result, the project fields and the stored address; m_ListGJ must
		// already exist, because clear is called on it directly.
		tv_DataNo.setText(""); 			// 数据编号
		tv_TestTime.setText(""); 			// 测试时间
		tv_DevNo.setText(""); 				// 设备编号
		tv_MeasureVal.setText(""); 		// 测试值
		tv_GuiGe.setText(""); 			// 规格
		// A null dataset is passed to the curve view to blank it.
		laBaAnalyzeView.setData(null); 	// 曲线分析
		m_ListGJ.clear();
        if(Base_Application.getInstance().isSanHeJiYuan){
			tv_sanheDataNo.setText(""); 	// 检测部位
		}
		// 工程名称 工程规格
		tv_ProName.setText("");
		tv_GYGuiGe.setText("");
		tv_Address.setText("");
		// Also cleared on the shared LaBaGJInfo so that the next onResume does not bring the
		// address back.
		LaBaGJInfo.getInstance().setStrAddr("");
	}

	// 跳转到上传
	private void upLoadShow() {
		// With no result a toast is shown; a labaService preference of two characters or fewer is
		// treated as no server being available.
		if (m_ListGJ ==null || m_ListGJ.size()==0) {
			showToast("暂无数据");
		}else {
			if (Util_Sp.getSpString(("labaService")).length()<=2){
				((Base_Activity) getActivity()).alertDialog(getContext(), "暂无可用服务器");
				return;
			}
			m_ListGJ.get(0).setBSelect(true);
			// 显示上传对话框
			if (mDlg_UploadPrgress == null || !mDlg_UploadPrgress.isShowing()) {
				mDlg_UploadPrgress = new Dlg_LaBaUploadProgress(getView().getContext(),m_ListGJ,1);
				mDlg_UploadPrgress.setCanceledOnTouchOutside(false);
				mDlg_UploadPrgress.show();
				mDlg_UploadPrgress.setOnCloseListener(new Dlg_LaBaUploadProgress.OnCloseHTUploadDlgListener() {
					@Override
					public void onCloseLBUploadDlg(boolean bSucc) {
					}
				});
			}
		}
	}


	//-----------------------------------蜂鸣器---------------------------------
	private float BEEP_VOLUME = 0.50f;
	private void initBeepSound() {// 初始化mediaPlayer
		// Failures are caught and printed, so the screen keeps working without the beep.
		try {
			// The hardware volume keys then adjust the music stream, which is the same stream the
			// beep plays on.
			getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
			// Releases any earlier player if this runs again, so only one player is held.
			if (mediaPlayer != null)
				mediaPlayer.release();
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			AssetFileDescriptor file = getContext().getResources().openRawResourceFd( R.raw.beepshort);
			mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
			// The descriptor can be closed once setDataSource has been given its file descriptor,
			// offset and length.
			file.close();
			mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
			// Prepared synchronously so that later start calls can play at once.
			mediaPlayer.prepare();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private MediaPlayer mediaPlayer ;
	private void beepSound(){
		// The sound and vibration switches are read from Act_LaBa, so the host activity must be an
		// Act_LaBa.
		if(((Act_LaBa) getActivity()).getVoiceValue()) {			//如果开启声音
			if (mediaPlayer != null)								//防止异常
				mediaPlayer.start();								/*音频播放*/
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}


//-----------------------------------震动---------------------------------
	private void zhenDong(int isTime){
		// Vibrates for isTime milliseconds; each received file uses 100.
		if(((Act_LaBa) getActivity()).getZhenDong()) {								//如果开启震动
			Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(isTime);														/*震动*/
		}
	}

	//-----------------------------------拉拔---------------------------------
	@Override
	public void readBTHTBData(final int nTye, String sName) {}// 读取服务器信息
	/**
	 * These listener callbacks are not used by this screen and do nothing.
	 */
	@Override
	public void readBTDanDianData(final byte[] btData) {}//读取单点数据
	@Override
	public void readBTRootDirName(List<Bean_Bt_SocketProjInfo> proInfoList) {}// 读取文件列表
	@Override
	public void readBTDeviceNO() {}// 读取设备No
	@Override
	public void readBTDYBData(final byte error, final int nCmdIndex, Object object) {}
	@Override
	public void readBTFileData(String sFileName, byte[] btFileData) {
		// Classic-path callback. It parses into the shared LaBaGJInfo and then takes the data
		// number from the path: a name that splits on '/' into more than two parts uses the third
		// part, so "a/b/c" gives "c" before the suffix is stripped; otherwise the whole name is
		// used.
		LaBaGJInfo.getInstance().parse(btFileData);//解析数据 实例
		String[] filename = sFileName.split("/");
		if (filename.length >2){
			LaBaGJInfo.getInstance().setStrDataNo(filename[2].replace(Const_LaBaPara.STR_FILE_SUFFIX[0], ""));// 设置编号
		}else {
			LaBaGJInfo.getInstance().setStrDataNo(sFileName.replace(Const_LaBaPara.STR_FILE_SUFFIX[0], ""));// 设置编号
		}

		if (m_ListGJ == null) {
			m_ListGJ = new ArrayList<>();
		}else {
			m_ListGJ.clear();
		}
		// View updates are posted to the UI thread, so this may be called from another thread; the
		// list and the saved flag are set directly.
		getActivity().runOnUiThread(new  Runnable() {
			@Override
			public void run() {
				refreshUI();
				mPresenter.setIsGetBtData(true); //标记接收到数据
				zhenDong(100);
				beepSound();
			}
		});
		m_ListGJ.add(LaBaGJInfo.getInstance());
		m_ListGJ.get(0).setBSelect(true);
		// Marked unsaved last, so back, create and save will prompt or save before this result is
		// lost.
		mPresenter.setSave(false);//标记不保存
	}
	@Override
	public void readBTFileDirName(java.util.List<Bean_Bt_SocketProjInfo> nameList,int nType) {}
	@Override
	public void readSEnStatus(boolean SdFlg) {}
}

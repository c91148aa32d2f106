/*
 * Shows a full-screen, untitled dialog that uploads a list of HuiTanGJInfo records to one server
 * picked from the servers stored in the database and filtered by shared-preference settings.
 * initServerSel builds the server names and the selected index. initLayout shows the input row the
 * chosen server needs. startUpLoad checks those inputs, and uploadData then locks the controls and
 * starts the thread that belongs to that server, with this dialog as its UploadCallBack. Each
 * thread reports through uploadResult and showMess; uploadResult posts messages to MyHandler,
 * which advances the progress on the main thread, closes the dialog 2 s after reaching 100
 * percent, or unlocks the controls on failure. On detach the dialog saves three typed codes, asks
 * every thread it created to close, and passes the cancel flag to its listener.
 */
package hc.huitan.dialog;

import static hc.acommon.constant.Const_Para.STR_SERVER_TYPE;
import static hc.acommon.utils.Util_Toast.showToast;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import hc.R;
import hc.acommon.ZView.ZView_SpinnerAdapter;
import hc.acommon.bean.Bean_SanHeRenWuInfo;
import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.dialog.Dlg_SaoMa;
import hc.acommon.utils.Util_Display;
import hc.acommon.utils.Util_Sp;
import hc.acommon.utils.Util_Str;
import hc.huitan.bean.Bean_RuiCang_HTRenWuResult;
import hc.huitan.bean.Bean_YiDong_HTRenWuResult;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;
import hc.huitan.upload.Thread_UpLoadHTToHuaChen;
import hc.huitan.upload.Thread_UploadHTToCYY;
import hc.huitan.upload.Thread_UploadHTToGXJG;
import hc.huitan.upload.Thread_UploadHTToGZJG;
import hc.huitan.upload.Thread_UploadHTToHC;
import hc.huitan.upload.Thread_UploadHTToJINanSL;
import hc.huitan.upload.Thread_UploadHTToJSSZ;
import hc.huitan.upload.Thread_UploadHTToJiaoJun;
import hc.huitan.upload.Thread_UploadHTToKaiHua;
import hc.huitan.upload.Thread_UploadHTToLY;
import hc.huitan.upload.Thread_UploadHTToLYHttp;
import hc.huitan.upload.Thread_UploadHTToLYJG;
import hc.huitan.upload.Thread_UploadHTToLinYi;
import hc.huitan.upload.Thread_UploadHTToRCGS;
import hc.huitan.upload.Thread_UploadHTToSANHE;
import hc.huitan.upload.Thread_UploadHTToSANHE_GUANGDONG;
import hc.huitan.upload.Thread_UploadHTToSANHE_HUADU;
import hc.huitan.upload.Thread_UploadHTToSANHE_WLMQ;
import hc.huitan.upload.Thread_UploadHTToSANHR_FUYANGJG;
import hc.huitan.upload.Thread_UploadHTToXJSZ;
import hc.huitan.upload.Thread_UploadHTToYDWLW;
import hc.huitan.upload.Thread_UploadHTToYQGL;
import hc.huitan.upload.Thread_UploadHTToZJJG;
import hc.huitan.upload.Thread_UploadHTToZJShiKuangY;
import hc.huitan.upload.Thread_UploadHTToZhongYan;
import hc.huitan.upload.Thread_UploadHTToZhuHai_XinHuaTong;
import hc.huitan.upload.UploadCallBack;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own click listener, spinner listener and upload callback, so every thread it
 * starts reports back to the instance that started it.
 */
public class Dlg_HTUploadPrgress extends Dialog implements View.OnClickListener,
		AdapterView.OnItemSelectedListener, UploadCallBack {
	/**
	 * Message codes for MyHandler: one successful result, the delayed close after completion, and
	 * a failed upload.
	 */
	private static final int HANDLER_UPLOAD_PRGRESS = 0;
	private static final int HANDLER_UPLOAD_SUCESS = 1;
	private static final int HANDLER_UPLOAD_FAIL = 2;
	private Context mContext;
	/**
	 * Handed unchanged to each upload thread; this class itself reads the selection flag, picture
	 * paths, coordinates and upload status of the records only in startUpLoad's checks.
	 */
	private ArrayList<HuiTanGJInfo> m_ListGJ;
	private OnCloseHTUploadDlgListener m_Listener;
	/**
	 * Created in onCreate on the main thread; uploadResult can be called from an upload thread, so
	 * every view change after a result goes through this handler.
	 */
	private MyHandler mHandler;
	/**
	 * Created on the first initServerSel call and then refilled with setData, so the spinner keeps
	 * one adapter across rebuilds.
	 */
	private ZView_SpinnerAdapter m_SpAdapter;
	/**
	 * Index into mstrArrServerName of the chosen server, set by initServerSel and by
	 * onItemSelected; it points at a real entry only while that array is non-empty.
	 */
	private int mnSelPos;
	/**
	 * Server names left after filtering, in database order; initLayout, uploadData, onClick and
	 * startUpLoad each choose their branch by comparing the selected name with STR_SERVER_TYPE
	 * entries.
	 */
	private String[] mstrArrServerName;
	/**
	 * One field per thread class; uploadData starts a new thread in a field only when the old one
	 * is null or no longer alive, and onDetachedFromWindow closes every non-null one.
	 */
	private Thread_UploadHTToLY mThread_UploadToLY;
	private Thread_UploadHTToLYHttp mThread_UploadToLYHttp;
	private Thread_UploadHTToJSSZ mThread_UploadToJSSZ;
	private Thread_UploadHTToZJJG mThread_UploadToZJJG;
	private Thread_UploadHTToYQGL mThread_UploadHTToYQGL;
	private Thread_UploadHTToGXJG mThread_UploadHTToGXJG;
	private Thread_UploadHTToCYY mThread_UploadHTToCYY;
	private Thread_UploadHTToSANHE mThread_UploadHTToSANHE;
	private Thread_UploadHTToSANHE_WLMQ mThread_UploadHTToSANHE_WLMQ;
	private Thread_UploadHTToXJSZ mThread_UploadHTToXJSZ;
	private Thread_UploadHTToZJShiKuangY mThread_UploadHTToZJShiKuangY;
	/**
	 * Written by the type 0 date picker; startUpLoad requires its task number to equal the task
	 * field before an upload to the STR_SERVER_TYPE[15] server.
	 */
	private Bean_YiDong_HTRenWuResult.RenWuResultInfo renWuInfo;//选中的任务信息(类型0)
	/**
	 * Written by the type 1 date picker and passed to the Thread_UploadHTToRCGS thread.
	 */
	private Bean_RuiCang_HTRenWuResult.RenWuInfo rCRenWuInfo;//选中的任务信息(类型1)
	private Thread_UpLoadHTToHuaChen mThread_UpLoadHTToHuaChen;
	private Thread_UploadHTToYDWLW mThread_uploadHTToYDWLW;
	private Thread_UploadHTToHC mThread_UploadHCHTData;
	private Thread_UploadHTToZhongYan mThread_UploadHTToZhongYan;
	private Thread_UploadHTToSANHE_GUANGDONG mThread_UploadHTToSANHE_GUANGDONG;
	private Thread_UploadHTToSANHR_FUYANGJG mThread_UploadHTToSANHR_FUYANGJG;
	private Thread_UploadHTToJINanSL mThread_UploadHTToJINANSL;
	private Thread_UploadHTToSANHE_HUADU mThreadUploadHTToSANHEHuadu;
	private Thread_UploadHTToRCGS mThread_UploadHTToRCGS;

	/**
	 * mnTotal comes from the constructor and is the divisor of the percentage; mnCurrent counts
	 * successful results and mnProgress is the whole-number percent. With mnTotal 3, results give
	 * 33, 66 and then 100.
	 */
	private int mnTotal = 0, mnCurrent = 0, mnProgress = 0;
	/**
	 * True from the moment a thread starts until MyHandler handles completion or failure.
	 */
	private boolean mUploadIng = false;
	/**
	 * ButterKnife fills these bound views in onCreate; they are usable only between that bind and
	 * mBind.unbind() in onDetachedFromWindow.
	 */
	@BindView(R.id.sp_ServerSet)
	Spinner m_sp_ServerSet;
	/**
	 * Sample-number row, shown only for STR_SERVER_TYPE[8]; its text goes to the
	 * Thread_UploadHTToYQGL thread.
	 */
	@BindView(R.id.ll_YangPinNum)
	LinearLayout m_ll_YangPinNum;//样品编号
	/**
	 * Row shown only for STR_SERVER_TYPE[2]; its text is restored from and saved to preferences
	 * under str_server_jiaoyancode.
	 */
	@BindView(R.id.ll_JiaoYanCode)
	LinearLayout m_ll_JiaoYanCode;//检验编号
	/**
	 * Flow-number row, shown for STR_SERVER_TYPE[4], [6] and [29] and set invisible, still taking
	 * space, for servers with no listed row.
	 */
	@BindView(R.id.ll_LiuShuiNum)
	LinearLayout m_ll_LiuShuiNum;//检测流水号
	@BindView(R.id.pgb_uploadProgress)
	ProgressBar m_pgb_uploadProgress;
	@BindView(R.id.tv_uploadProgress)
	TextView m_tv_uploadProgress;
	@BindView(R.id.et_JiaoYanCode)
	EditText m_et_JiaoYanCode;
	@BindView(R.id.et_LiuShuiNum)
	EditText m_et_LiuShuiNum;
	@BindView(R.id.et_YangPinNum)
	EditText m_et_YangPinNum;
	@BindView(R.id.tv_uploadStatu)
	TextView m_tv_uploadStatu;
	@BindView(R.id.bt_Cancel)
	Button m_bt_Cancel;
	@BindView(R.id.bt_upload)
	Button m_bt_upload;
	/**
	 * Made visible by startUpLoad when a selected record for STR_SERVER_TYPE[26] has upload status
	 * 2.
	 */
	@BindView(R.id.tvErrorWarn)
	TextView tvErrorWarn;
	/**
	 * Filled by the task pickers; for STR_SERVER_TYPE[15] and [20] initLayout makes it read-only,
	 * so only a picker can fill it.
	 */
	@BindView(R.id.et_RenWuCode)
	EditText et_RenWuCode;
	@BindView(R.id.bt_RenWuCode)
	Button bt_RenWuCode;
	@BindView(R.id.ll_RenWuCode)
	LinearLayout ll_RenWuCode;

	/**
	 * Filled by the scan dialog result and required non-empty by startUpLoad for
	 * STR_SERVER_TYPE[10].
	 */
	@BindView(R.id.et_SaoCode)
	EditText et_SaoCode;
	@BindView(R.id.bt_SaoCode)
	Button bt_SaoCode;
	@BindView(R.id.ll_SaoCode)
	LinearLayout ll_SaoCode;
	/**
	 * Shows the last text stored by showMess after an upload fails.
	 */
	@BindView(R.id.tv_uploadMess)
	TextView tv_uploadMess;
	/**
	 * Filtered ServerInfo rows; every lookup by selected name in this class walks this list.
	 */
	private List<ServerInfo> mServerInfoList;
	/**
	 * Picker dialogs are created on first use and reused afterwards.
	 */
	private Dlg_getRenWuListWithProName getRenWuListWithProName;
	private Dlg_GetRenWuListWithDate getRenWuListWithDate;
	/**
	 * Scan dialog; a new one is built only when none exists or the last one is no longer showing.
	 */
	private Dlg_SaoMa dlg;
	/**
	 * Shared by STR_SERVER_TYPE[24] and [27], which differ only in the setUploadService value, so
	 * one of them cannot start while the other's thread is alive.
	 */
	private Thread_UploadHTToJiaoJun threadUploadHTToJiaoJun;
	private Thread_UploadHTToLinYi threadUploadHTToLinYi;
	private Thread_UploadHTToKaiHua threadUploadHTToKaiHua;
	private Thread_UploadHTToGZJG thread_uploadHTToGZJG;
	private Thread_UploadHTToZhuHai_XinHuaTong threadUploadHTToZhuHaiXinHuaTong;

	private Thread_UploadHTToLYJG thread_uploadHTToLanYuJianGuanHTTP;

	private Unbinder mBind;
	/**
	 * The Cancel button sets this to true, and so does the back key unless an upload has finished;
	 * startUpLoad resets it. Its value is handed to the close listener on detach.
	 */
	boolean nbIsCancel = false;

	/**
	 * Stores the arguments only; views are bound in onCreate. isCanShiShi turns on real-time mode,
	 * in which onCreate reads the real-time server name from preferences.
	 */
	public Dlg_HTUploadPrgress(Context context, ArrayList<HuiTanGJInfo> _ListGJ,
							   int _nTotal, boolean isCanShiShi) {
		super(context);
		mContext = context;
		m_ListGJ = _ListGJ;
		mnTotal = _nTotal;
		isCanShiShiUpLoad = isCanShiShi;
	}

	/**
	 * Must be set before the dialog detaches; the listener is called once per detach with the
	 * cancel flag.
	 */
	public void setOnCloseListener(OnCloseHTUploadDlgListener _Listener) {
		m_Listener = _Listener;
	}

	/**
	 * The order matters: the window feature before setContentView, binding after it, and
	 * shiShiService before initServerSel, which filters on it. initLayout reads
	 * mstrArrServerName[mnSelPos], so it runs after initServerSel.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android throws if a window feature is requested after content has been added, so this
		// comes before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.dlg_ht_uploadprogress);
		super.onCreate(savedInstanceState);
		mBind = ButterKnife.bind(this);
		// Built here on the main thread, so the handler runs its messages on the main looper.
		mHandler = new MyHandler(mContext);
		if (isCanShiShiUpLoad) {
			// Without real-time mode shiShiService stays empty, and empty means normal mode
			// throughout this class.
			shiShiService = Util_Sp.getSpString("HTSHISHIUPDATESER");
		}

		initServerSel();
		InitProgressBar();
		initLayout();
		// In real-time mode the upload starts immediately, without the upload button, using the
		// server locked in by initServerSel, when that server is listed and is the real-time
		// server. resultType is not reset on this path.
		if (!shiShiService.equals("") && mstrArrServerName.length > 0
				&& mstrArrServerName[mnSelPos].equals(shiShiService)) {
			startUpLoad();
		}
	}

	/**
	 * 初始化服务器下拉选框
	 */
	public void initServerSel() {
		// Rebuilds the list on every call: keeps only servers named in the comma-separated
		// huiTanService preference, drops the real-time servers when not in real-time mode, then
		// sets names and index. With huiTanService "A,B" and stored servers A, B and C, the
		// spinner shows A and B.
		if (mServerInfoList != null) {
			mServerInfoList.clear();
		}
		// Replaces the list with a fresh query result, so filtering always starts from every
		// stored server.
		mServerInfoList = DaoUtils.getSingleTon().queryHTServerInfo();
		if (mServerInfoList != null) {
			//只保留 huiTanService 中配置的服务器
			Map<String, String> aLogonMap = new HashMap<>();
			// An empty preference leaves the map empty, so every server is removed below and
			// initLayout then hides all rows and disables the upload button.
			String strHuiTanService = Util_Sp.getSpString("huiTanService");
			if (!strHuiTanService.equals("")) {
				// split does not trim spaces, so each listed name must match the stored server
				// name exactly.
				if (strHuiTanService.contains(",")) {
					String[] arrType = strHuiTanService.split(",");
					for (int i = 0; i < arrType.length; i++) {
						aLogonMap.put(arrType[i], arrType[i]);
					}
				} else {
					aLogonMap.put(strHuiTanService, strHuiTanService);
				}
			}
			// Removing through the iterator avoids a ConcurrentModificationException while walking
			// the list.
			Iterator<ServerInfo> iterator = mServerInfoList.iterator();
			while (iterator.hasNext()) {
				ServerInfo item = iterator.next();
				if (aLogonMap.get(item.getStrServerName()) == null) {
					iterator.remove();
				}
			}
			//非实时上传时去掉实时上传的服务器
			if (shiShiService.equals("")) {
				Map<String, String> aLogonMap1 = new HashMap<>();
				for (String item : Const_HTTestPara.HTSHISHISERVICES) {
					aLogonMap1.put(item, item);
				}
				Iterator<ServerInfo> iterator1 = mServerInfoList.iterator();
				while (iterator1.hasNext()) {
					ServerInfo item = iterator1.next();
					if (aLogonMap1.get(item.getStrServerName()) != null) {
						iterator1.remove();
					}
				}
			}

			// If several servers carry the selected flag the last one wins; if none does, mnSelPos
			// keeps its earlier value, 0 on the first call.
			mstrArrServerName = new String[mServerInfoList.size()];
			for (int i = 0; i < mServerInfoList.size(); i++) {
				mstrArrServerName[i] = mServerInfoList.get(i).getStrServerName();
				if (mServerInfoList.get(i).getBselect()) {
					mnSelPos = i;
				}
			}
		}
		if (m_SpAdapter == null) {
			m_SpAdapter = new ZView_SpinnerAdapter(mContext,
					android.R.layout.simple_spinner_item, mstrArrServerName);
			setSpinner(m_SpAdapter, m_sp_ServerSet, mnSelPos);
		} else {
			m_SpAdapter.setData(mstrArrServerName);
			setSpinner(m_SpAdapter, m_sp_ServerSet, mnSelPos);
		}

		// In real-time mode the selection is forced to the server named shiShiService and the
		// spinner is locked; if no name matches, the index stays as set above and onCreate then
		// does not start an upload.
		if (!shiShiService.equals("")) {
			for (int i = 0; i < mstrArrServerName.length; i++) {
				if (mstrArrServerName[i].equals(shiShiService)) {
					mnSelPos = i;
				}
			}
			m_sp_ServerSet.setSelection(mnSelPos);
			m_sp_ServerSet.setEnabled(false);
			m_sp_ServerSet.setAlpha(0.4f);
		}

	}

	@Override
	public void onWindowFocusChanged(boolean _bHasWindowFocus) {
		super.onWindowFocusChanged(_bHasWindowFocus);
	}

	/**
	 * Styles the adapter, then registers this dialog as the spinner listener before setting the
	 * adapter and selection, so selection events reach onItemSelected and re-run initLayout.
	 */
	private void setSpinner(ZView_SpinnerAdapter _SpAdapter, Spinner _Sp, int _nSelect) {
		_SpAdapter.setStrTitle("");
		_SpAdapter.setTextColor(mContext
				.getResources().getColor(R.color.color_333333));
		_SpAdapter.setTextSize(Util_Display.px2sp(
				mContext, mContext
						.getResources().getDimensionPixelSize(R.dimen.xhdpi_18sp)));
		_SpAdapter.setTextGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		_SpAdapter.setSelection(_nSelect);
		_Sp.setOnItemSelectedListener(this);
		_Sp.setAdapter(_SpAdapter);
		_Sp.setSelection(_nSelect);
	}

	/**
	 * Fixed range 0 to 100 to match the whole-number percent computed in MyHandler; the label
	 * shows the count instead, such as 0/5.
	 */
	private void InitProgressBar() {
		m_pgb_uploadProgress.setIndeterminate(false);
		m_pgb_uploadProgress.setMax(100);
		m_pgb_uploadProgress.setProgress(0);
		m_tv_uploadProgress.setText(mnCurrent + "/" + mnTotal + "构件");
	}

	/**
	 * Shows only the input row the selected server needs, chosen by comparing its name with
	 * STR_SERVER_TYPE entries; any other name hides all rows. Runs from onCreate and on every
	 * spinner change. This method only disables et_RenWuCode; it is enabled again only in
	 * MyHandler's failure branch.
	 */
	private void initLayout() {
		m_tv_uploadStatu.setText("");

		// Restores the values that onDetachedFromWindow saved when the dialog last closed.
		m_et_JiaoYanCode.setText(Util_Sp.getSpString("str_server_jiaoyancode") + "");
		m_et_LiuShuiNum.setText(Util_Sp.getSpString("str_server_liushuinum")+ "");
		m_et_YangPinNum.setText(Util_Sp.getSpString("str_server_yangpinnum")+ "");

		// With no servers there is no entry to index, so this branch also keeps the comparisons
		// below from reading the empty array.
		if (mstrArrServerName.length == 0) {
			m_ll_JiaoYanCode.setVisibility(View.GONE);
			m_ll_LiuShuiNum.setVisibility(View.GONE);
			m_ll_YangPinNum.setVisibility(View.GONE);
			ll_RenWuCode.setVisibility(View.GONE);
			ll_SaoCode.setVisibility(View.GONE);
			m_bt_upload.setEnabled(false);
			m_bt_upload.setAlpha(0.4f);
		} else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[2])) {
			m_ll_JiaoYanCode.setVisibility(View.VISIBLE);
			m_ll_LiuShuiNum.setVisibility(View.GONE);
			m_ll_YangPinNum.setVisibility(View.GONE);
			ll_RenWuCode.setVisibility(View.GONE);
			ll_SaoCode.setVisibility(View.GONE);
		} else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[4])) {
			m_ll_JiaoYanCode.setVisibility(View.GONE);
			m_ll_YangPinNum.setVisibility(View.GONE);
			m_ll_LiuShuiNum.setVisibility(View.VISIBLE);
			ll_RenWuCode.setVisibility(View.GONE);
			ll_SaoCode.setVisibility(View.GONE);
		}else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[6])) {
			m_ll_JiaoYanCode.setVisibility(View.GONE);
			m_ll_YangPinNum.setVisibility(View.GONE);
			m_ll_LiuShuiNum.setVisibility(View.VISIBLE);
			ll_RenWuCode.setVisibility(View.GONE);
			ll_SaoCode.setVisibility(View.GONE);
		} else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[8])) {
			m_ll_JiaoYanCode.setVisibility(View.GONE);
			m_ll_LiuShuiNum.setVisibility(View.GONE);
			m_ll_YangPinNum.setVisibility(View.VISIBLE);
			ll_RenWuCode.setVisibility(View.GONE);
			ll_SaoCode.setVisibility(View.GONE);
		}else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[10])) {
			m_ll_JiaoYanCode.setVisibility(View.GONE);
			m_ll_LiuShuiNum.setVisibility(View.GONE);
			m_ll_YangPinNum.setVisibility(View.GONE);
			ll_RenWuCode.setVisibility(View.GONE);
			ll_SaoCode.setVisibility(View.VISIBLE);
		}else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[11])) {
			m_ll_JiaoYanCode.setVisibility(View.GONE);
			m_ll_LiuShuiNum.setVisibility(View.GONE);
			m_ll_YangPinNum.setVisibility(View.GONE);
			ll_RenWuCode.setVisibility(View.VISIBLE);
			ll_SaoCode.setVisibility(View.GONE);
		}else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[15])) {
			m_ll_JiaoYanCode.setVisibility(View.GONE);
			m_ll_LiuShuiNum.setVisibility(View.GONE);
			m_ll_YangPinNum.setVisibility(View.GONE);
			ll_RenWuCode.setVisibility(View.VISIBLE);
			ll_SaoCode.setVisibility(View.GONE);
			// The task code for this server comes from the date picker, so the field is read-only.
			et_RenWuCode.setEnabled(false);
		}else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[20])) {
			m_ll_JiaoYanCode.setVisibility(View.GONE);
			m_ll_LiuShuiNum.setVisibility(View.GONE);
			m_ll_YangPinNum.setVisibility(View.GONE);
			ll_RenWuCode.setVisibility(View.VISIBLE);
			ll_SaoCode.setVisibility(View.GONE);
			et_RenWuCode.setEnabled(false);
		}else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[29])) {
			m_ll_JiaoYanCode.setVisibility(View.GONE);
			m_ll_YangPinNum.setVisibility(View.GONE);
			m_ll_LiuShuiNum.setVisibility(View.VISIBLE);
			ll_RenWuCode.setVisibility(View.GONE);
			ll_SaoCode.setVisibility(View.GONE);
		} else {
			m_ll_YangPinNum.setVisibility(View.GONE);
			m_ll_JiaoYanCode.setVisibility(View.GONE);
			// INVISIBLE keeps the row's space in the layout, unlike GONE in the other rows.
			m_ll_LiuShuiNum.setVisibility(View.INVISIBLE);
			ll_RenWuCode.setVisibility(View.GONE);
			ll_SaoCode.setVisibility(View.GONE);
		}
	}

	/**
	 * 上传数据
	 */
	private void uploadData() {
		// Locks every input, then starts the thread for the selected server with the records, the
		// matching ServerInfo and, for some servers, one more value: flow number, sample number,
		// scan code, task code, the SHIYANCODE preference or a picked task object. If that
		// server's thread is still alive, the inputs stay locked and nothing new starts.
		mUploadIng = false;
		// Clears the previous attempt's error text, so the failure branch shows only what the new
		// thread reports.
		mess = "";
		tv_uploadMess.setText("");
		m_tv_uploadStatu.setVisibility(View.GONE);
		m_tv_uploadStatu.setText("");
		m_bt_upload.setEnabled(false);
		m_bt_upload.setAlpha(0.4f);
		m_sp_ServerSet.setEnabled(false);
		m_sp_ServerSet.setAlpha(0.4f);
		bt_RenWuCode.setEnabled(false);
		bt_RenWuCode.setAlpha(0.4f);
		et_RenWuCode.setEnabled(false);
		bt_SaoCode.setEnabled(false);
		bt_SaoCode.setAlpha(0.4f);
		et_SaoCode.setEnabled(false);
		if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[0])) {
			if (mThread_UploadHCHTData == null || (mThread_UploadHCHTData != null && !mThread_UploadHCHTData.isAlive())) {
				// Starts from an empty ServerInfo and keeps the last list entry whose name
				// matches; the names come from this same list, so a match is found.
				ServerInfo aServerInfo = new ServerInfo();
				for (ServerInfo info : mServerInfoList) {
					if (info.getStrServerName().equals(
							mstrArrServerName[mnSelPos])) {
						aServerInfo = info;
					}
				}
				mThread_UploadHCHTData = new Thread_UploadHTToHC(mContext,
						m_ListGJ, aServerInfo);
				mThread_UploadHCHTData.setUploadCallBack(this);
				mThread_UploadHCHTData.start();
				mUploadIng = true;
			}
		} else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[1])) {
			if (mThread_UploadToLY == null || (mThread_UploadToLY != null && !mThread_UploadToLY.isAlive())) {
				ServerInfo aServerInfo = new ServerInfo();
				for (ServerInfo info : mServerInfoList) {
					if (info.getStrServerName().equals(
							mstrArrServerName[mnSelPos])) {
						aServerInfo = info;
					}
				}
				mThread_UploadToLY = new Thread_UploadHTToLY(mContext,
						m_ListGJ, aServerInfo);
				mThread_UploadToLY.setUploadCallBack(this);
				mThread_UploadToLY.start();
				mUploadIng = true;
			}
		} else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[2])) {
			if (mThread_UploadToLYHttp == null || (mThread_UploadToLYHttp != null && !mThread_UploadToLYHttp.isAlive())) {
				ServerInfo aServerInfo = new ServerInfo();
				for (ServerInfo info : mServerInfoList) {
					if (info.getStrServerName().equals(
							mstrArrServerName[mnSelPos])) {
						aServerInfo = info;
					}
				}
				mThread_UploadToLYHttp = new Thread_UploadHTToLYHttp(mContext,
						m_ListGJ, aServerInfo);
				mThread_UploadToLYHttp.setUploadCallBack(this);
				mThread_UploadToLYHttp.start();
				mUploadIng = true;
			}
		} else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[3])) {
			if (mThread_UploadToJSSZ == null || (mThread_UploadToJSSZ != null && !mThread_UploadToJSSZ.isAlive())) {
				ServerInfo aServerInfo = new ServerInfo();
				for (ServerInfo info : mServerInfoList) {
					if (info.getStrServerName().equals(mstrArrServerName[mnSelPos])) {
						aServerInfo = info;
					}
				}
				mThread_UploadToJSSZ = new Thread_UploadHTToJSSZ(mContext,m_ListGJ, aServerInfo);
				mThread_UploadToJSSZ.setUploadCallBack(this);
				mThread_UploadToJSSZ.start();
				mUploadIng = true;
			}
		} else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[4])) {
			if (mThread_UploadToZJJG == null || (mThread_UploadToZJJG != null && !mThread_UploadToZJJG.isAlive())) {
				ServerInfo aServerInfo = new ServerInfo();
				for (ServerInfo info : mServerInfoList) {
					if (info.getStrServerName().equals(
							mstrArrServerName[mnSelPos])) {
						aServerInfo = info;
					}
				}
				// Passes the flow number as typed at the moment of upload.
				mThread_UploadToZJJG = new Thread_UploadHTToZJJG(mContext,
						m_ListGJ, aServerInfo,m_et_LiuShuiNum.getText().toString());
				mThread_UploadToZJJG.setUploadCallBack(this);
				mThread_UploadToZJJG.start();
				mUploadIng = true;
			}
		} else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[6])) {
			if (mThread_UploadHTToGXJG == null || (mThread_UploadHTToGXJG != null && !mThread_UploadHTToGXJG.isAlive())) {
				ServerInfo aServerInfo = new ServerInfo();
				for (ServerInfo info : mServerInfoList) {
					if (info.getStrServerName().equals(
							mstrArrServerName[mnSelPos])) {
						aServerInfo = info;
					}
				}
				mThread_UploadHTToGXJG = new Thread_UploadHTToGXJG(mContext,
						m_ListGJ, aServerInfo,m_et_LiuShuiNum.getText().toString());
				mThread_UploadHTToGXJG.setUploadCallBack(this);
				mThread_UploadHTToGXJG.start();
				mUploadIng = true;
			}
		} 
		else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[7])) {
			if (mThread_UploadHTToCYY == null || (mThread_UploadHTToCYY != null && !mThread_UploadHTToCYY.isAlive())) {
				ServerInfo aServerInfo = new ServerInfo();
				for (ServerInfo info : mServerInfoList) {
					if (info.getStrServerName().equals(
							mstrArrServerName[mnSelPos])) {
						aServerInfo = info;
					}
				}
				mThread_UploadHTToCYY = new Thread_UploadHTToCYY(mContext,
						m_ListGJ, aServerInfo);
				mThread_UploadHTToCYY.setUploadCallBack(this);
				mThread_UploadHTToCYY.start();
				mUploadIng = true;
			}
		} 
		else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[8])) {
			if (mThread_UploadHTToYQGL == null || (mThread_UploadHTToYQGL != null && !mThread_UploadHTToYQGL.isAlive())) {
				ServerInfo aServerInfo = new ServerInfo();
				for (ServerInfo info : mServerInfoList) {
					if (info.getStrServerName().equals(
							mstrArrServerName[mnSelPos])) {
						aServerInfo = info;
					}
				}
				mThread_UploadHTToYQGL = new Thread_UploadHTToYQGL(mContext,
						m_ListGJ, aServerInfo,m_et_YangPinNum.getText().toString());
				mThread_UploadHTToYQGL.setUploadCallBack(this);
				mThread_UploadHTToYQGL.start();
				mUploadIng = true;
			}
		} 
		else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[9])) {
			if (mThread_UploadHTToSANHE == null || (mThread_UploadHTToSANHE != null && !mThread_UploadHTToSANHE.isAlive())) {
				ServerInfo aServerInfo = new ServerInfo();
				for (ServerInfo info : mServerInfoList) {
					if (info.getStrServerName().equals(
							mstrArrServerName[mnSelPos])) {
						aServerInfo = info;
					}
				}
				// The SHIYANCODE preference is read when the upload starts, not when the dialog
				// opens.
				mThread_UploadHTToSANHE = new Thread_UploadHTToSANHE(mContext,
						m_ListGJ, aServerInfo,Util_Sp.getSpString("SHIYANCODE"));
				mThread_UploadHTToSANHE.setUploadCallBack(this);
				mThread_UploadHTToSANHE.start();
				mUploadIng = true;
			}
		} 
		else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[10])) {
			if (mThread_UploadHTToZhongYan == null || (mThread_UploadHTToZhongYan != null && !mThread_UploadHTToZhongYan.isAlive())) {
				ServerInfo aServerInfo = new ServerInfo();
				for (ServerInfo info : mServerInfoList) {
					if (info.getStrServerName().equals(
							mstrArrServerName[mnSelPos])) {
						aServerInfo = info;
					}
				}
				mThread_UploadHTToZhongYan = new Thread_UploadHTToZhongYan(mContext,
						m_ListGJ, aServerInfo,et_SaoCode.getText().toString());
				mThread_UploadHTToZhongYan.setUploadCallBack(this);
				mThread_UploadHTToZhongYan.start();
				mUploadIng = true;
			}
		}
		else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[11])) {
			if (mThread_UploadHTToSANHE_WLMQ == null || (mThread_UploadHTToSANHE_WLMQ != null && !mThread_UploadHTToSANHE_WLMQ.isAlive())) {
				ServerInfo aServerInfo = new ServerInfo();
				for (ServerInfo info : mServerInfoList) {
					if (info.getStrServerName().equals(
							mstrArrServerName[mnSelPos])) {
						aServerInfo = info;
					}
				}
				mThread_UploadHTToSANHE_WLMQ = new Thread_UploadHTToSANHE_WLMQ(mContext,
						m_ListGJ, aServerInfo,et_RenWuCode.getText().toString());
				mThread_UploadHTToSANHE_WLMQ.setUploadCallBack(this);
				mThread_UploadHTToSANHE_WLMQ.start();
				mUploadIng = true;
			}
		} 
		else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[12])) {
			if (mThread_UploadHTToXJSZ == null || (mThread_UploadHTToXJSZ != null && !mThread_UploadHTToXJSZ.isAlive())) {
				// This thread class gets no Context or ServerInfo; the records go in through
				// setUpLoadCallBack before the callback is set.
				mThread_UploadHTToXJSZ = new Thread_UploadHTToXJSZ();
				mThread_UploadHTToXJSZ.setUpLoadCallBack(m_ListGJ);
				mThread_UploadHTToXJSZ.setUploadCallBack(this);
				mThread_UploadHTToXJSZ.start();
				mUploadIng = true;
			}
		}else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[13])) {
			if (mThread_UploadHTToZJShiKuangY == null || (mThread_UploadHTToZJShiKuangY != null && !mThread_UploadHTToZJShiKuangY.isAlive())) {
				ServerInfo aServerInfo = new ServerInfo();
				for (ServerInfo info : mServerInfoList) {
					if (info.getStrServerName().equals(mstrArrServerName[mnSelPos])) {
						aServerInfo = info;
					}
				}
				mThread_UploadHTToZJShiKuangY = new Thread_UploadHTToZJShiKuangY(mContext,aServerInfo, m_ListGJ);
				mThread_UploadHTToZJShiKuangY.setUploadCallBack(this);
				mThread_UploadHTToZJShiKuangY.start();
				mUploadIng = true;
			}
		}else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[14])) {
			if (mThread_UpLoadHTToHuaChen == null || (mThread_UpLoadHTToHuaChen != null && !mThread_UpLoadHTToHuaChen.isAlive())) {
				ServerInfo aServerInfo = new ServerInfo();
				for (ServerInfo info : mServerInfoList) {
					if (info.getStrServerName().equals(mstrArrServerName[mnSelPos])) {
						aServerInfo = info;
					}
				}
				mThread_UpLoadHTToHuaChen = new Thread_UpLoadHTToHuaChen(mContext,aServerInfo,m_ListGJ);
				mThread_UpLoadHTToHuaChen.setUploadCallBack(this);
				mThread_UpLoadHTToHuaChen.start();
				mUploadIng = true;
			}
		}else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[15])) {
			if (mThread_uploadHTToYDWLW == null || (mThread_uploadHTToYDWLW != null && !mThread_uploadHTToYDWLW.isAlive())) {
				ServerInfo aServerInfo = new ServerInfo();
				for (ServerInfo info : mServerInfoList) {
					if (info.getStrServerName().equals(mstrArrServerName[mnSelPos])) {
						aServerInfo = info;
					}
				}
				// startUpLoad has already checked that this task object matches the text in the
				// task field.
				mThread_uploadHTToYDWLW = new Thread_UploadHTToYDWLW(mContext,aServerInfo, m_ListGJ,renWuInfo);
				mThread_uploadHTToYDWLW.setUploadCallBack(this);
				mThread_uploadHTToYDWLW.start();
				mUploadIng = true;
			}
		}else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[16])) {
			if (mThread_UploadHTToSANHE_GUANGDONG == null || (mThread_UploadHTToSANHE_GUANGDONG != null && !mThread_UploadHTToSANHE_GUANGDONG.isAlive())) {
				ServerInfo aServerInfo = new ServerInfo();
				for (ServerInfo info : mServerInfoList) {
					if (info.getStrServerName().equals(
							mstrArrServerName[mnSelPos])) {
						aServerInfo = info;
					}
				}
				mThread_UploadHTToSANHE_GUANGDONG = new Thread_UploadHTToSANHE_GUANGDONG(mContext,
						m_ListGJ, aServerInfo,Util_Sp.getSpString("SHIYANCODE"));
				mThread_UploadHTToSANHE_GUANGDONG.setUploadCallBack(this);
				mThread_UploadHTToSANHE_GUANGDONG.start();
				mUploadIng = true;
			}
		}
		else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[17])) {
			if (mThread_UploadHTToSANHR_FUYANGJG == null || (mThread_UploadHTToSANHR_FUYANGJG != null && !mThread_UploadHTToSANHR_FUYANGJG.isAlive())) {
				ServerInfo aServerInfo = new ServerInfo();
				for (ServerInfo info : mServerInfoList) {
					if (info.getStrServerName().equals(
							mstrArrServerName[mnSelPos])) {
						aServerInfo = info;
					}
				}
				mThread_UploadHTToSANHR_FUYANGJG = new Thread_UploadHTToSANHR_FUYANGJG(mContext,
						m_ListGJ, aServerInfo,Util_Sp.getSpString("SHIYANCODE"));
				mThread_UploadHTToSANHR_FUYANGJG.setUploadCallBack(this);
				mThread_UploadHTToSANHR_FUYANGJG.start();
				mUploadIng = true;
			}
		}
		else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[18])) {
			if (mThread_UploadHTToJINANSL == null || (mThread_UploadHTToJINANSL != null && !mThread_UploadHTToJINANSL.isAlive())) {
				ServerInfo aServerInfo = new ServerInfo();
				for (ServerInfo info : mServerInfoList) {
					if (info.getStrServerName().equals(mstrArrServerName[mnSelPos])) {
						aServerInfo = info;
					}
				}
				mThread_UploadHTToJINANSL = new Thread_UploadHTToJINanSL(mContext,aServerInfo, m_ListGJ);
				mThread_UploadHTToJINANSL.setUploadCallBack(this);
				mThread_UploadHTToJINANSL.start();
				mUploadIng = true;
			}
		}else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[20])) {
			if (mThread_UploadHTToRCGS == null || (mThread_UploadHTToRCGS != null && !mThread_UploadHTToRCGS.isAlive())) {
				ServerInfo aServerInfo = new ServerInfo();
				for (ServerInfo info : mServerInfoList) {
					if (info.getStrServerName().equals(mstrArrServerName[mnSelPos])) {
						aServerInfo = info;
					}
				}
				// Passes the task object chosen in the type 1 date picker.
				mThread_UploadHTToRCGS = new Thread_UploadHTToRCGS(mContext,aServerInfo, m_ListGJ,rCRenWuInfo);
				mThread_UploadHTToRCGS.setUploadCallBack(this);
				mThread_UploadHTToRCGS.start();
				mUploadIng = true;
			}
		}
		else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[21])) {
			if (mThreadUploadHTToSANHEHuadu == null || (mThreadUploadHTToSANHEHuadu != null && !mThreadUploadHTToSANHEHuadu.isAlive())) {
				ServerInfo aServerInfo = new ServerInfo();
				for (ServerInfo info : mServerInfoList) {
					if (info.getStrServerName().equals(
							mstrArrServerName[mnSelPos])) {
						aServerInfo = info;
					}
				}
				mThreadUploadHTToSANHEHuadu = new Thread_UploadHTToSANHE_HUADU(mContext,
						m_ListGJ, aServerInfo,Util_Sp.getSpString("SHIYANCODE"));
				mThreadUploadHTToSANHEHuadu.setUploadCallBack(this);
				mThreadUploadHTToSANHEHuadu.start();
				mUploadIng = true;
			}
		}
		else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[23])) {
			if (thread_uploadHTToLanYuJianGuanHTTP == null || (thread_uploadHTToLanYuJianGuanHTTP != null && !thread_uploadHTToLanYuJianGuanHTTP.isAlive())) {
				ServerInfo aServerInfo = new ServerInfo();
				for (ServerInfo info : mServerInfoList) {
					if (info.getStrServerName().equals(mstrArrServerName[mnSelPos])) {
						aServerInfo = info;
					}
				}
				thread_uploadHTToLanYuJianGuanHTTP = new Thread_UploadHTToLYJG(mContext,m_ListGJ, aServerInfo,Util_Sp.getSpString("SHIYANCODE"));
				thread_uploadHTToLanYuJianGuanHTTP.setUploadCallBack(this);
				thread_uploadHTToLanYuJianGuanHTTP.start();
				mUploadIng = true;
			}
		}
		else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[24])) {
			if (threadUploadHTToJiaoJun == null || (threadUploadHTToJiaoJun != null && !threadUploadHTToJiaoJun.isAlive())) {
				ServerInfo aServerInfo = new ServerInfo();
				for (ServerInfo info : mServerInfoList) {
					if (info.getStrServerName().equals(
							mstrArrServerName[mnSelPos])) {
						aServerInfo = info;
					}
				}
				threadUploadHTToJiaoJun = new Thread_UploadHTToJiaoJun(mContext,
						m_ListGJ, aServerInfo);
				// Service value 0 here and 1 for STR_SERVER_TYPE[27] select the two variants of
				// the same thread class.
				threadUploadHTToJiaoJun.setUploadService(0);
				threadUploadHTToJiaoJun.setUploadCallBack(this);
				threadUploadHTToJiaoJun.start();
				mUploadIng = true;
			}
		}
		else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[27])) {
			if (threadUploadHTToJiaoJun == null || (threadUploadHTToJiaoJun != null && !threadUploadHTToJiaoJun.isAlive())) {
				ServerInfo aServerInfo = new ServerInfo();
				for (ServerInfo info : mServerInfoList) {
					if (info.getStrServerName().equals(
							mstrArrServerName[mnSelPos])) {
						aServerInfo = info;
					}
				}
				threadUploadHTToJiaoJun = new Thread_UploadHTToJiaoJun(mContext,
						m_ListGJ, aServerInfo);
				threadUploadHTToJiaoJun.setUploadService(1);
				threadUploadHTToJiaoJun.setUploadCallBack(this);
				threadUploadHTToJiaoJun.start();
				mUploadIng = true;
			}
		}
		else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[25])) {
			if (threadUploadHTToLinYi == null || (threadUploadHTToLinYi != null && !threadUploadHTToLinYi.isAlive())) {
				ServerInfo aServerInfo = new ServerInfo();
				for (ServerInfo info : mServerInfoList) {
					if (info.getStrServerName().equals(
							mstrArrServerName[mnSelPos])) {
						aServerInfo = info;
					}
				}
				threadUploadHTToLinYi = new Thread_UploadHTToLinYi(mContext,
						aServerInfo, m_ListGJ);
				threadUploadHTToLinYi.setUploadCallBack(this);
				threadUploadHTToLinYi.start();
				mUploadIng = true;
			}
		}
		else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[26])) {
			if (threadUploadHTToKaiHua == null || (threadUploadHTToKaiHua != null && !threadUploadHTToKaiHua.isAlive())) {
				ServerInfo aServerInfo = new ServerInfo();
				for (ServerInfo info : mServerInfoList) {
					if (info.getStrServerName().equals(
							mstrArrServerName[mnSelPos])) {
						aServerInfo = info;
					}
				}
				threadUploadHTToKaiHua = new Thread_UploadHTToKaiHua(mContext,aServerInfo,m_ListGJ);
				threadUploadHTToKaiHua.setUploadCallBack(this);
				threadUploadHTToKaiHua.start();
				mUploadIng = true;
			}
		}
		else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[28])) {
			if (thread_uploadHTToGZJG == null || (thread_uploadHTToGZJG != null && !thread_uploadHTToGZJG.isAlive())) {
				ServerInfo aServerInfo = new ServerInfo();
				for (ServerInfo info : mServerInfoList) {
					if (info.getStrServerName().equals(
							mstrArrServerName[mnSelPos])) {
						aServerInfo = info;
					}
				}
				thread_uploadHTToGZJG = new Thread_UploadHTToGZJG(mContext,
						m_ListGJ, aServerInfo);
				thread_uploadHTToGZJG.setUploadCallBack(this);
				thread_uploadHTToGZJG.start();
				mUploadIng = true;
			}
		}
		else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[29])) {
			if (threadUploadHTToZhuHaiXinHuaTong == null || (threadUploadHTToZhuHaiXinHuaTong != null && !threadUploadHTToZhuHaiXinHuaTong.isAlive())) {
				ServerInfo aServerInfo = new ServerInfo();
				for (ServerInfo info : mServerInfoList) {
					if (info.getStrServerName().equals(
							mstrArrServerName[mnSelPos])) {
						aServerInfo = info;
					}
				}
				threadUploadHTToZhuHaiXinHuaTong = new Thread_UploadHTToZhuHai_XinHuaTong(mContext,
						m_ListGJ, aServerInfo,m_et_LiuShuiNum.getText().toString());
				threadUploadHTToZhuHaiXinHuaTong.setUploadCallBack(this);
				threadUploadHTToZhuHaiXinHuaTong.start();
				mUploadIng = true;
			}
		}
	}

	/**
	 * Records the new index and refreshes the input rows; events from any other spinner are
	 * ignored.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
							   long id) {
		if (parent.getId() == R.id.sp_ServerSet) {
			if (m_SpAdapter != null) {
				mnSelPos = position;
				m_SpAdapter.setSelection(mnSelPos);
				initLayout();
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * A first back press counts as a cancel unless progress has reached 100, when the 2 s success
	 * close is pending. With 2 of 4 records done mnProgress is 50, so the listener receives true.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 返回键取消对话框
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			nbIsCancel = mnProgress != 100;
			cancel();
			return false;
		} else {
			return false;
		}
	}

	/**
	 * Runs however the dialog closed: Cancel button, back key or the delayed success close. The
	 * three fields are read before mBind.unbind(), which clears the bound views, and every thread
	 * created during the dialog's life is asked to close, whether running or not.
	 */
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// 保存参数
		Util_Sp.putStringToSp("str_server_jiaoyancode", m_et_JiaoYanCode.getText().toString());
		Util_Sp.putStringToSp("str_server_liushuinum", m_et_LiuShuiNum.getText().toString());
		Util_Sp.putStringToSp("str_server_yangpinnum", m_et_YangPinNum.getText().toString());
		//关闭线程
		if (mThread_UploadHCHTData != null) {
			mThread_UploadHCHTData.closeUploadThread();
		}
		if (mThread_UploadToLY != null) {
			mThread_UploadToLY.closeUploadThread();
		}
		if (mThread_UploadToLYHttp != null) {
			mThread_UploadToLYHttp.closeUploadThread();
		}
		if (mThread_UploadToJSSZ != null) {
			mThread_UploadToJSSZ.closeUploadThread();
		}
		if (mThread_UploadToZJJG != null) {
			mThread_UploadToZJJG.closeUploadThread();
		}
		if (mThread_UploadHTToGXJG != null) {
			mThread_UploadHTToGXJG.closeUploadThread();
		}
		if (mThread_UploadHTToCYY != null) {
			mThread_UploadHTToCYY.closeUploadThread();
		}
		if (mThread_UploadHTToYQGL != null) {
			mThread_UploadHTToYQGL.closeUploadThread();
		}
		if (mThread_UploadHTToSANHE != null) {
			mThread_UploadHTToSANHE.closeUploadThread();
		}
		if (mThread_UploadHTToZhongYan != null) {
			mThread_UploadHTToZhongYan.closeUploadThread();
		}
		if (mThread_UploadHTToSANHE_WLMQ != null) {
			mThread_UploadHTToSANHE_WLMQ.closeUploadThread();
		}
		if (mThread_UploadHTToXJSZ != null) {
			mThread_UploadHTToXJSZ.closeUploadThread();
		}
		if (mThread_UploadHTToZJShiKuangY != null) {
			mThread_UploadHTToZJShiKuangY.closeUploadThread();
		}
		if (mThread_UpLoadHTToHuaChen != null) {
			mThread_UpLoadHTToHuaChen.closeUploadThread();
		}
		if (mThread_uploadHTToYDWLW != null) {
			mThread_uploadHTToYDWLW.closeUploadThread();
		}
		if (mThread_UploadHTToSANHE_GUANGDONG != null) {
			mThread_UploadHTToSANHE_GUANGDONG.closeUploadThread();
		}
		if (mThread_UploadHTToSANHR_FUYANGJG != null) {
			mThread_UploadHTToSANHR_FUYANGJG.closeUploadThread();
		}
		if (mThread_UploadHTToJINANSL != null) {
			mThread_UploadHTToJINANSL.closeUploadThread();
		}
		if (mThread_UploadHTToRCGS!= null) {
			mThread_UploadHTToRCGS.closeUploadThread();
		}
		if (mThreadUploadHTToSANHEHuadu != null) {
			mThreadUploadHTToSANHEHuadu.closeUploadThread();
		}
		if (thread_uploadHTToLanYuJianGuanHTTP != null) {
			thread_uploadHTToLanYuJianGuanHTTP.closeUploadThread();
		}
		if (threadUploadHTToJiaoJun != null) {
			threadUploadHTToJiaoJun.closeUploadThread();
		}
		if (threadUploadHTToLinYi != null) {
			threadUploadHTToLinYi.closeUploadThread();
		}
		if (threadUploadHTToKaiHua != null) {
			threadUploadHTToKaiHua.closeUploadThread();
		}
		if (threadUploadHTToZhuHaiXinHuaTong != null) {
			threadUploadHTToZhuHaiXinHuaTong.closeUploadThread();
		}
		if (thread_uploadHTToGZJG != null) {
			thread_uploadHTToGZJG.closeUploadThread();
		}
		mBind.unbind();
		// The listener receives true when the Cancel button, or the back key before an upload
		// finished, closed the dialog.
		if (m_Listener != null) {
			m_Listener.onCloseHTUploadDlg(nbIsCancel);
		}
		// Drops pending messages, including a delayed HANDLER_UPLOAD_SUCESS, so none reaches the
		// dialog after detach.
		mHandler.removeMessages(HANDLER_UPLOAD_PRGRESS);
		mHandler.removeMessages(HANDLER_UPLOAD_SUCESS);
		mHandler.removeMessages(HANDLER_UPLOAD_FAIL);
	}

	/**
	 * ButterKnife wires these four buttons to this method when binding in onCreate.
	 */
	@Override
	@OnClick({R.id.bt_Cancel, R.id.bt_upload,R.id.bt_RenWuCode,R.id.bt_SaoCode})
	public void onClick(View _view) {
		switch (_view.getId()) {
			// Opens the by-project picker for STR_SERVER_TYPE[11] and [21], the date picker with
			// type 0 for [15], and type 1 with the server's details for [20]; other servers do
			// nothing.
			case R.id.bt_RenWuCode://获取任务
				if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[11])
						||mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[21])) {
					showGetRenWuWithProName();
				}else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[15])) {
					showGetRenWuDialog(0,null);
				}else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[20])) {
					ServerInfo aServerInfo = new ServerInfo();
					for (ServerInfo info : mServerInfoList) {
						if (info.getStrServerName().equals(
								mstrArrServerName[mnSelPos])) {
							aServerInfo = info;
						}
					}
					showGetRenWuDialog(1,aServerInfo);
				}
				break;
			case R.id.bt_SaoCode:
				// Opens a scanner only when none is showing, so repeated taps do not stack scanner
				// dialogs.
				if (dlg==null|| (dlg!=null&&!dlg.isShowing())) {
					dlg = new Dlg_SaoMa(mContext);
					dlg.setOnResultListener(new Dlg_SaoMa.OnResultListener() {
						@Override
						public void onResult(String strQR) {
							et_SaoCode.setText(strQR);
						}
					});
					dlg.show();
				}
				break;
			// Dismisses without cancel(), so the flag set here is what tells the listener the user
			// cancelled.
			case R.id.bt_Cancel:
				nbIsCancel = true;
				dismiss();
				break;
			case R.id.bt_upload:
				// resultType is public static, so its value is shared across instances; a button
				// press resets it to 0 before the upload, and MyHandler reads it for each result.
				resultType = 0;
				startUpLoad();
				break;
			default:
				break;
		}
	}

	/**
	 * 按项目名称获取任务
	 */
	private void showGetRenWuWithProName() {

		// Reuses one picker and sets net type 1 for STR_SERVER_TYPE[11] or 6 for [21], along with
		// the selected server's details; the chosen task's code fills the task field.
		if (getRenWuListWithProName==null) {
			getRenWuListWithProName = new Dlg_getRenWuListWithProName(mContext);
		}
		if (!getRenWuListWithProName.isShowing()) {
			ServerInfo aServerInfo = new ServerInfo();
			for (ServerInfo info : mServerInfoList) {
				if (info.getStrServerName().equals(
						mstrArrServerName[mnSelPos])) {
					aServerInfo = info;
				}
			}
			if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[11])) {
				getRenWuListWithProName.setNetType(1);
			}else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[21])) {
				getRenWuListWithProName.setNetType(6);
			}
			getRenWuListWithProName.setmServerInfo(aServerInfo);
			getRenWuListWithProName.setOnRenWuChoiceLisenter(new	Dlg_getRenWuListWithProName.OnRenWuChoiceLisenter() {
				@Override
				public void choice(Bean_SanHeRenWuInfo aRenWu) {
					et_RenWuCode.setText(aRenWu.renWuCode);
				}
			});
			getRenWuListWithProName.show();
		}
	}

	/**
	 * 获取任务信息
	 */
	private void showGetRenWuDialog(int type,ServerInfo aServerInfo) {
		// Reuses one picker; type 0 stores the chosen object in renWuInfo and shows its Rwdno,
		// type 1 stores it in rCRenWuInfo and shows its uuid. The listener is replaced on each
		// call and captures this call's type.
		if (getRenWuListWithDate==null) {
			getRenWuListWithDate = new Dlg_GetRenWuListWithDate(mContext);
		}
		if (!getRenWuListWithDate.isShowing()) {
			getRenWuListWithDate.setType(type);
			getRenWuListWithDate.setServerInfo(aServerInfo);
			getRenWuListWithDate.setOnRenWuChoiceLisenter(new Dlg_GetRenWuListWithDate.OnRenWuChoiceLisenter() {

				@Override
				public void choice(Object aRenWu) {
					if (type==0) {
						renWuInfo = (Bean_YiDong_HTRenWuResult.RenWuResultInfo) aRenWu;
						et_RenWuCode.setText(renWuInfo.getRwdno());
					}else if (type==1) {
						rCRenWuInfo = (Bean_RuiCang_HTRenWuResult.RenWuInfo) aRenWu;
						et_RenWuCode.setText(rCRenWuInfo.uuid);
					}
				}
			});
			getRenWuListWithDate.show();
		}
	}

	/**
	 * Checks the inputs the selected server needs and returns with a toast, leaving state
	 * unchanged, at the first failure; otherwise resets the counters and progress display and
	 * calls uploadData. Other servers go straight to the upload.
	 */
	private void startUpLoad() {
		if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[10])) {
			if (Util_Str.isEmpty(et_SaoCode.getText().toString())) {
				showToast(mContext,"编号不能为空");
				return;
			}
		}else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[11])
				||mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[15])
				||mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[20])) {
			if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[11])) {
				// A null or empty record list for STR_SERVER_TYPE[11] stops here before any
				// per-record check.
				if (m_ListGJ == null || m_ListGJ.size() == 0) {
					showToast(mContext,"上传数据为空");
					return;
				} else {
					for (int i = 0; i < m_ListGJ.size(); i++) {
						// Only selected records are checked; each needs at least one picture path,
						// and a missing path is reported before missing coordinates.
						if (m_ListGJ.get(i).bSelect) {
							if ((Util_Str.isEmpty(m_ListGJ.get(i).getStrPicAdress1()))&&
									(Util_Str.isEmpty(m_ListGJ.get(i).getStrPicAdress2()))) {
								showToast(mContext,m_ListGJ.get(i).getStrGjNo()
										+ "未拍摄图片");
								return;
							} else if (m_ListGJ.get(i).getDJingDu() == -1
									|| m_ListGJ.get(i).getDWeiDu() == -1) {
								showToast(mContext,m_ListGJ.get(i).getStrGjNo()
										+ "不存在定位信息");
								return;
							}
						}
					}
				}
			}
			// An empty task field blocks all three servers; for [15] the field must also equal the
			// Rwdno of the task picked earlier, so text typed or left over after switching servers
			// is rejected.
			if (Util_Str.isEmpty(et_RenWuCode.getText().toString())
					|| (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[15])
					&& (renWuInfo == null
					|| !et_RenWuCode.getText().toString().equals(renWuInfo.getRwdno())))) {
				showToast(mContext,"请先获取任务");
				return;
			}
		}else if (mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[29])) {
			if (Util_Str.isEmpty(m_et_LiuShuiNum.getText().toString())) {
				showToast(mContext,"检测流水号不能为空");
				return;
				}
		}else if ( mstrArrServerName[mnSelPos].equals(STR_SERVER_TYPE[26])) {
			ArrayList<HuiTanGJInfo> aList = m_ListGJ;
			for (int i = 0; i < aList.size(); i++) {
				if (aList.get(i).bSelect) {
					// A selected record with upload status 2 stops the upload, shows the warning
					// and disables the upload button.
					if (aList.get(i).getNUpLoadStatu()==2) {
						tvErrorWarn.setVisibility(View.VISIBLE);
						tvErrorWarn.setText("存在重复上传构件,请取消选中后重新上传");
						m_bt_upload.setEnabled(false);
						m_bt_upload.setAlpha(0.4f);
						return;
					}
				}
			}
		}
		// Resetting the flag means a later success close, or a back press at 100 percent, reports
		// false to the listener.
		nbIsCancel = false;
		mnCurrent = 0;
		m_tv_uploadProgress.setText(0 + "/" + mnTotal + "构件");
		m_pgb_uploadProgress.setProgress(0);
		uploadData();
	}

	/**
	 * Called by the upload threads, so it only posts a message; each true advances the count by
	 * one, so completion needs mnTotal true results, and any false shows failure.
	 */
	@Override
	public void uploadResult(boolean _bResult) {
		if (_bResult) {
			mHandler.sendEmptyMessage(HANDLER_UPLOAD_PRGRESS);
		} else {
			mHandler.sendEmptyMessage(HANDLER_UPLOAD_FAIL);
		}
	}

	/**
	 * Inner class, so it reaches the dialog's views and counters directly; it runs on the main
	 * looper where onCreate built it.
	 */
	class MyHandler extends Handler {
		WeakReference weakReference;

		public MyHandler(Context context) {
			weakReference = new WeakReference<Context>(context);
		}

		@Override
		public void handleMessage(Message msg) {
			// Ignores messages once the dialog is no longer showing, so late results from a thread
			// do not touch its views.
			if (!isShowing()) {
				return;
			}
			// 正在上传
			switch (msg.what) {
				case HANDLER_UPLOAD_PRGRESS:
					m_sp_ServerSet.setEnabled(false);
					m_sp_ServerSet.setAlpha(0.4f);
					mnCurrent++;
					// Whole-number percent; with mnTotal 4 the results give 25, 50, 75 and 100,
					// and only 100 starts the success close.
					mnProgress = (mnCurrent) * 100 / mnTotal;
					m_pgb_uploadProgress.setProgress(mnProgress);
					m_tv_uploadProgress.setText(mnCurrent + "/" + mnTotal
							+ "构件");
					// With resultType 1 and a single record, the first result shows the
					// already-uploaded warning in red instead of the success message, and no close
					// is scheduled.
					if (resultType == 1&&mnTotal == 1) {
						m_tv_uploadStatu.setVisibility(View.VISIBLE);
						m_tv_uploadStatu.setTextColor(Color.RED);
						m_tv_uploadStatu.setText("已上传的构件无法再次上传");
					} else {
						if (mnProgress == 100) {
							m_tv_uploadStatu.setVisibility(View.VISIBLE);
							m_tv_uploadStatu.setTextColor(Color.BLACK);
							m_tv_uploadStatu.setText("上传成功，2s后关闭");
							mUploadIng = false;
							// The 2000 ms delay leaves the success message visible before
							// HANDLER_UPLOAD_SUCESS dismisses the dialog.
							mHandler.sendEmptyMessageDelayed(
									HANDLER_UPLOAD_SUCESS, 2000);
						}
					}
					break;
				case HANDLER_UPLOAD_SUCESS:
					dismiss();
					break;
				case HANDLER_UPLOAD_FAIL:
					// In real-time mode the spinner stays locked after a failure, so a retry goes
					// to the same server.
					if (shiShiService.equals("")) {
						m_sp_ServerSet.setEnabled(true);
						m_sp_ServerSet.setAlpha(1f);
					}
					m_bt_upload.setEnabled(true);
					m_bt_upload.setAlpha(1f);
					m_tv_uploadStatu.setVisibility(View.VISIBLE);
					m_tv_uploadStatu.setTextColor(Color.RED);
					bt_RenWuCode.setEnabled(true);
					bt_RenWuCode.setAlpha(1f);
					et_RenWuCode.setEnabled(true);
					bt_SaoCode.setEnabled(true);
					bt_SaoCode.setAlpha(1f);
					et_SaoCode.setEnabled(true);

					mUploadIng = false;
					m_tv_uploadStatu.setText("上传失败");
					// Shows the text the thread last passed to showMess, cleared at the start of
					// each upload.
					tv_uploadMess.setText(mess);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Static, so a value written by one instance is seen by every later dialog until the upload
	 * button resets it.
	 */
	public static int resultType = 0;
	/**
	 * Set by the constructor and read only in onCreate.
	 */
	private boolean isCanShiShiUpLoad = false;
	/**
	 * Empty means normal mode; otherwise the real-time server's name, read by onCreate,
	 * initServerSel and the failure branch.
	 */
	private String shiShiService = "";
	private String mess="";
	/**
	 * Only stores the text; it appears on screen when the failure message is handled.
	 */
	@Override
	public void showMess(String mess) {
		this.mess = mess;
	}

	/**
	 * Receives the cancel flag once, when the dialog detaches from its window.
	 */
	public interface OnCloseHTUploadDlgListener {
		void onCloseHTUploadDlg(boolean bCancel);
	}

}

/*
 * Uploads a list of components to one user-chosen server and shows per-item progress in a dialog.
 * onCreate binds the views, fills the spinner with the stored server list filtered by a saved name
 * list, and resets the bar. The upload button then starts one of three background upload threads,
 * chosen by the selected server's name. The threads report through uploadResult, which posts
 * messages to MyHandler; there successes are counted, and on completion the dialog closes after
 * two seconds. mUploadIng gates restarts, server switching and the settings screen, and detaching
 * the window stops the threads and tells the listener whether the dialog was cancelled.
 */
package hc.laba.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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

import com.ixreno.utils.ToastUtil;

import hc.R;
import hc.acommon.ZView.ZView_SpinnerAdapter;
import hc.acommon.bean.Bean_SanHeRenWuInfo;
import hc.acommon.bean.ServerInfo;
import hc.acommon.constant.Const_Para;
import hc.acommon.utils.Util_Display;
import hc.acommon.utils.Util_Net;
import hc.acommon.utils.Util_Sp;
import hc.acommon.utils.Util_Toast;
import hc.laba.activity.Act_LaBaServiceSet;
import hc.laba.bean.LaBaGJInfo;
import hc.laba.db.LaBaDaoUtils;
import hc.laba.upload.Thread_UploadLBToKaiHua;
import hc.laba.upload.Thread_UploadLBToSANHEJIYUAN;
import hc.laba.upload.Thread_UploadLaBaToHC;
import hc.laba.upload.UploadCallBack;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as the callback for its own upload threads, each of which is given this object through
 * setUploadCallBack.
 */
public class Dlg_LaBaUploadProgress extends Dialog implements View.OnClickListener, AdapterView.OnItemSelectedListener, UploadCallBack , hc.huitan.upload.UploadCallBack{

	private Context mContext;
	private ArrayList<LaBaGJInfo> m_ListGJ;
	
	@BindView(R.id.sp_LB_ServerSet) Spinner m_sp_ServerSet;
	@BindView(R.id.tv_uploadStatu) TextView m_tv_uploadStatu;		//上传状态
	@BindView(R.id.pgb_uploadProgress) ProgressBar m_pgb_uploadProgress;
	@BindView(R.id.tv_uploadProgress) TextView m_tv_uploadProgress;	
	@BindView(R.id.bt_Cancel) Button m_bt_Cancel;
	@BindView(R.id.bt_upload) Button m_bt_upload;
	@BindView(R.id.bt_ServerSet) Button m_bt_ServerSet;
	@BindView(R.id.ll_RenWuCode) LinearLayout ll_RenWuCode;
	@BindView(R.id.et_RenWuCode) EditText et_RenWuCode;
	@BindView(R.id.bt_RenWuCode) Button bt_RenWuCode;
	@BindView(R.id.tvErrorWarn) TextView tvErrorWarn;
	private ZView_SpinnerAdapter m_SpAdapter;
	
	/**
	 * Message codes for MyHandler: uploadResult sends PRGRESS per success and FAIL per failure,
	 * onClick sends NET, and PRGRESS schedules SUCESS once the count is complete.
	 */
	final private static int HANDLER_UPLOAD_PRGRESS = 0;	
	final private static int HANDLER_UPLOAD_SUCESS = 1;	
	final private static int HANDLER_UPLOAD_FAIL = 2;	
	final private static int HANDLER_UPLOAD_NET = 3;
	/**
	 * mnTotal is the caller's component count used as the progress denominator, mnCurrent counts
	 * successful callbacks, and mnProgress is their integer percentage; the back key treats an
	 * mnProgress of 100 as a finished upload.
	 */
	private int mnTotal = 0;
	private int mnCurrent = 0;
	private int mnProgress = 0;
	
	private String[] mstrArrServerName;
	private int mnSelPos;
	private MyHandler mHandler;
	
	/**
	 * True only while an upload thread started by uploadData is expected to be running; it blocks
	 * a second upload, server switching and the settings screen. A fail, network or completion
	 * message clears it.
	 */
	private boolean mUploadIng = false;

	private List<ServerInfo> mServerInfoList;
	private Thread_UploadLaBaToHC mThread_UploadLBToHC;
	private Thread_UploadLBToSANHEJIYUAN mThread_uploadLBToSANHEJIYUAN;
	private Thread_UploadLBToKaiHua threadUploadLBToKaiHua;

	private Unbinder mBind;
	
	private OnCloseHTUploadDlgListener m_Listener;
	/**
	 * Reported to the listener on close: true after Cancel, or after Back before progress reaches
	 * 100; false once an upload is started.
	 */
	boolean nbIsCancel = false;
	
	private Dlg_getRenWuListWithProName getRenWuListWithProName;

	public interface OnCloseHTUploadDlgListener{
		public void onCloseLBUploadDlg(boolean bIsCancel);
	}
	
	/**
	 * nTotal must be above zero before any success arrives, because the progress step divides by
	 * it.
	 */
	public Dlg_LaBaUploadProgress(Context context, ArrayList<LaBaGJInfo> listGJ, int nTotal){
		super(context);
		mContext = context;
		m_ListGJ = listGJ;
		mnTotal = nTotal;
	}
	
	@Override
	public void uploadResult(boolean result){//true:上传成功；false：上传失败
		if(result){
			mHandler.sendEmptyMessage(HANDLER_UPLOAD_PRGRESS);	
		}else {
			mHandler.sendEmptyMessage(HANDLER_UPLOAD_FAIL);	
		}
	}
	
	public void setOnCloseListener(OnCloseHTUploadDlgListener listener){
		m_Listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set. The views exist only after
		// setContentView, so binding follows it, and initServerSel, which fills the bound spinner,
		// comes last.
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		setContentView(R.layout.dlg_lb_uploadprogress);
		super.onCreate(savedInstanceState);
		mBind = ButterKnife.bind(this);
		mHandler = new MyHandler(mContext);

		initServerSel();
		InitProgressBar();
	}
	
	private void initServerSel(){//初始化服务器
		mServerInfoList = LaBaDaoUtils.getSingleTon().queryLaBaServerInfo();
		if(mServerInfoList != null){
			// Only servers whose names appear in the comma-separated labaService preference are
			// kept. For example, a preference of Alpha,Beta with stored servers Alpha and Gamma
			// leaves only Alpha. When the preference holds no names, the map stays empty and every
			// server is removed.
			Map<String, String> maps = new HashMap<String, String>();		//对比过滤列表
			String allfilt = Util_Sp.getSpString("labaService");
			if(!allfilt.equals("")) {
				if (allfilt.contains(",")) {
					String strfilt[] = allfilt.split(",");
					for (int i = 0; i < strfilt.length; i++) {        //制作对比列表
						maps.put(strfilt[i], strfilt[i]);
					}
				} else {
					maps.put(allfilt, allfilt);
				}
			}
			Iterator<ServerInfo> gjit = mServerInfoList.iterator();
			while(gjit.hasNext()){		//移除未在过滤列表中的服务器
				ServerInfo info = gjit.next();
				if(maps.get(info.getStrServerName()) == null){
					gjit.remove();
				}
			}
			// Names are copied in list order, so a spinner position indexes both mstrArrServerName
			// and mServerInfoList. mnSelPos ends on the last server flagged as selected, or keeps
			// its previous value (0 at first) if no server is flagged.
			mstrArrServerName = new String[mServerInfoList.size()];
			for(int i = 0; i < mServerInfoList.size(); i++){
				mstrArrServerName[i] = mServerInfoList.get(i).getStrServerName();
				if(mServerInfoList.get(i).getBselect())
					mnSelPos = i;
			}
		}
		// The adapter is created once; later calls only swap in the new names.
		if(m_SpAdapter == null){
			m_SpAdapter = new ZView_SpinnerAdapter(mContext, android.R.layout.simple_spinner_item, mstrArrServerName);
			setSpinner(m_SpAdapter, m_sp_ServerSet, mnSelPos);
		}else{
			m_SpAdapter.setData(mstrArrServerName);
			setSpinner(m_SpAdapter, m_sp_ServerSet, mnSelPos);
		}
	}

	private void setSpinner(ZView_SpinnerAdapter mZView_SpinnerAdapter, Spinner mSpinner, int nCurentSel){
		mZView_SpinnerAdapter.setStrTitle("");
		mZView_SpinnerAdapter.setTextColor(mContext.getResources().getColor(R.color.color_333333));
		mZView_SpinnerAdapter.setTextSize(Util_Display.px2sp(mContext,
				mContext.getResources().getDimensionPixelSize(R.dimen.xhdpi_18sp)));
		mZView_SpinnerAdapter.setTextGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		// A new selection is accepted only while idle, and then updates mnSelPos and the layout.
		// During an upload a toast is shown and the spinner is pushed back to mnSelPos.
		mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
									   long arg3) {
				Log.e("LaBaUpload", "索引" + arg2);
				if(mUploadIng == false){
					mnSelPos = arg2;
					if(m_SpAdapter != null)
						m_SpAdapter.setSelection(mnSelPos);
					initLayout();
				}else{
					Util_Toast.showToast(mContext, "上传中无法切换服务器");
					m_sp_ServerSet.setSelection(mnSelPos);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		mSpinner.setAdapter(mZView_SpinnerAdapter);
	}
	

	
	private void InitProgressBar(){
		// Resets the bar only before any success has been counted, so progress already shown is
		// never wiped; with five components the text starts as 0/5.
		if(mnCurrent == 0){
			m_pgb_uploadProgress.setIndeterminate(false);
			m_pgb_uploadProgress.setMax(100);
			m_pgb_uploadProgress.setProgress(0);
			m_tv_uploadProgress.setText(mnCurrent+"/"+mnTotal+"构件");
		}
	}

	private void uploadData(){//上传数据
		// Starts at most one upload per call. mUploadIng is cleared and the controls are dimmed,
		// and each of the three server-name branches sets it back to true only if it actually
		// starts a thread; if none does, the check at the end re-enables the controls.
		mUploadIng = false;
		m_tv_uploadStatu.setVisibility(View.GONE);
		m_tv_uploadStatu.setText("");
		m_bt_upload.setEnabled(false);
		m_bt_upload.setAlpha(0.4f);
		m_sp_ServerSet.setEnabled(false);
		m_sp_ServerSet.setAlpha(0.4f);
		
		if(mServerInfoList.get(mnSelPos).getStrServerName().equals(Const_Para.STR_SERVER_TYPE[0])) {
			// A thread from an earlier upload that is still alive is not replaced, and no new
			// upload starts.
			if (mThread_UploadLBToHC == null || !mThread_UploadLBToHC.isAlive()) {
				m_bt_upload.setEnabled(false);
				mThread_UploadLBToHC = new Thread_UploadLaBaToHC(mContext, m_ListGJ, mServerInfoList);
				mThread_UploadLBToHC.setUploadCallBack(this);
				mThread_UploadLBToHC.start();
				mUploadIng = true;
			}
		}

		if (mServerInfoList.get(mnSelPos).getStrServerName().equals(Const_Para.STR_SERVER_TYPE[22])) {

			// Every selected component needs a non-empty sanheJCBW- preference keyed by its data
			// number. The first one without it aborts the upload with a toast and restores the
			// controls.
			for (LaBaGJInfo laBaGJInfo : m_ListGJ) {
				if (laBaGJInfo.bSelect) {
					Log.e("LaBaUpload", "检测部位" + Util_Sp.getSpString("sanheJCBW-"+laBaGJInfo.getStrDataNo()));
					if (Util_Sp.getSpString("sanheJCBW-"+laBaGJInfo.getStrDataNo()).isEmpty()) {
						ToastUtil.show(this.getContext(), "请检查是否添加检测部位");
						initLayout();
						return;
					}
				}
			}
			if (mThread_uploadLBToSANHEJIYUAN == null || (mThread_uploadLBToSANHEJIYUAN != null && !mThread_uploadLBToSANHEJIYUAN.isAlive())) {
				ServerInfo zBHLaBaServerInfo = new ServerInfo();
				// Picks the ServerInfo whose name matches the selected one, the last match
				// winning; with no match an empty ServerInfo is passed. Only this thread receives
				// the task code typed in et_RenWuCode.
				for (ServerInfo info : mServerInfoList) {
					if (info.getStrServerName().equals(mstrArrServerName[mnSelPos])) {
						zBHLaBaServerInfo = info;
					}
				}
				mThread_uploadLBToSANHEJIYUAN = new Thread_UploadLBToSANHEJIYUAN(mContext, m_ListGJ, zBHLaBaServerInfo, et_RenWuCode.getText().toString());
				mThread_uploadLBToSANHEJIYUAN.setUploadCallBack(this);
				mThread_uploadLBToSANHEJIYUAN.start();
				mUploadIng = true;
			}
		}

		if (mServerInfoList.get(mnSelPos).getStrServerName().equals(Const_Para.STR_SERVER_TYPE[26])) {
			// A selected component with upload status 2 blocks this server. The method returns
			// with the warning shown and both the button and the spinner dimmed until initLayout
			// runs again.
			for(int i=0;i<m_ListGJ.size();i++){	//已上传过的构件不可重复上传
				if(m_ListGJ.get(i).bSelect){
					if(m_ListGJ.get(i).getNUpLoadStatu()==2){
						tvErrorWarn.setVisibility(View.VISIBLE);
						tvErrorWarn.setText("存在重复上传构件,请取消选中后重新上传");
						m_bt_upload.setEnabled(false);
						m_bt_upload.setAlpha(0.4f);
						return;
					}
				}
			}

			if (threadUploadLBToKaiHua == null || (threadUploadLBToKaiHua != null && !threadUploadLBToKaiHua.isAlive())) {
				ServerInfo zBHLaBaServerInfo = new ServerInfo();
				for (ServerInfo info : mServerInfoList) {
					if (info.getStrServerName().equals(mstrArrServerName[mnSelPos])) {
						zBHLaBaServerInfo = info;
					}
				}
				threadUploadLBToKaiHua = new Thread_UploadLBToKaiHua(mContext, m_ListGJ,zBHLaBaServerInfo);
				threadUploadLBToKaiHua.setUploadCallBack(this);
				threadUploadLBToKaiHua.start();
				mUploadIng = true;
			}
		}
		if(!mUploadIng)
			initLayout();
	}

	@Override
	public void showMess(String strResult) {
		
	}
	
	
	//点击事件
	@OnClick({R.id.bt_Cancel, R.id.bt_upload, R.id.bt_ServerSet, R.id.bt_RenWuCode})
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.bt_Cancel:
			nbIsCancel = true;
			dismiss();
			break;
		case R.id.bt_upload:
			// When Util_Net.getNetWorkStart returns 1, the upload is not started and the network
			// failure text is shown instead.
			if(Util_Net.getNetWorkStart(mContext) == 1){
				mHandler.sendEmptyMessage(HANDLER_UPLOAD_NET);
			}else {
				if (!mUploadIng) {
					nbIsCancel = false;
					uploadData();
				}
			}
			break;
		case R.id.bt_ServerSet:
			// The server settings screen opens only while no upload is running.
			if(!mUploadIng) {
				Intent intent = new Intent(getContext(), Act_LaBaServiceSet.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				mContext.startActivity(intent);
			}else{
				Util_Toast.showToast(mContext, "上传中无法切换服务器", 0);
			}
			break;
		case R.id.bt_RenWuCode:
			showGetRenWuWithProName();
			break;
		}

	}

	private void showGetRenWuWithProName() {
		// The picker dialog is created once and reused. It is reconfigured only when it is not
		// already showing, and its choice fills et_RenWuCode, the only place this file sets that
		// field's text.
		if(getRenWuListWithProName == null){
			getRenWuListWithProName = new Dlg_getRenWuListWithProName(mContext);
		}
		if(!getRenWuListWithProName.isShowing()){
			ServerInfo zBHLaBaServerInfo = new ServerInfo();
			for(ServerInfo info : mServerInfoList){
				if(info.getStrServerName().equals(mstrArrServerName[mnSelPos])){
					zBHLaBaServerInfo = info;
				}
			}

			// Only server 22 sets net type 0; for other servers the picker keeps whatever net type
			// it already had.
			if(mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[22])) {
				getRenWuListWithProName.setNetType(0);
			}

			getRenWuListWithProName.setmServerInfo(zBHLaBaServerInfo);
			getRenWuListWithProName.setOnRenWuChoiceLisenter(new Dlg_getRenWuListWithProName.OnRenWuChoiceLisenter() {
				@Override
				public void choice(Bean_SanHeRenWuInfo bean) {
					et_RenWuCode.setText(bean.renWuCode);
				}
			});
			getRenWuListWithProName.show();
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		if(arg0.getId() == R.id.sp_ServerSet){
			if(mUploadIng == false){
				
				mnSelPos = arg2;
				if(m_SpAdapter != null)
					m_SpAdapter.setSelection(mnSelPos);
				
				initLayout();
			}else{
				Util_Toast.showToast(mContext, "上传中无法切换服务器");
				m_sp_ServerSet.setSelection(mnSelPos);
			}	
		}
	}

	/**
	 * Restores the controls after an aborted upload or a server change. Servers 0, 7 and 13 hide
	 * the task code row, and server 22 shows it with the text field disabled. Any other server
	 * leaves the row's visibility as it was.
	 */
	private void initLayout(){
		m_bt_upload.setEnabled(true);
		m_bt_upload.setAlpha(1f);
		m_sp_ServerSet.setEnabled(true);
		m_sp_ServerSet.setAlpha(1f);

		if(mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[0])
				|| mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[7])
				|| mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[13])){

			ll_RenWuCode.setVisibility(View.GONE);

		}else if(mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[22])){
			ll_RenWuCode.setVisibility(View.VISIBLE);
			et_RenWuCode.setEnabled(false);
		}
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Repeats from a held key are ignored. Cancel is reported unless the progress had reached
		// 100.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			nbIsCancel = mnProgress != 100;
			cancel();
		}
		return false;
	}
	
	/**
	 * Stops every upload thread, clears the view bindings, then reports to the listener whether
	 * Cancel, or the back key before an upload finished, closed the dialog. unbind throws if called
	 * twice, so it must run once per bind.
	 */
	@Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(mThread_UploadLBToHC != null)
        	mThread_UploadLBToHC.closeUploadThread();

        mBind.unbind();
        if(m_Listener != null)
        	m_Listener.onCloseLBUploadDlg(nbIsCancel);
		if(mThread_UploadLBToHC != null)
			mThread_UploadLBToHC.closeUploadThread();
		if(mThread_uploadLBToSANHEJIYUAN != null)
			mThread_uploadLBToSANHEJIYUAN.closeUploadThread();
		if(threadUploadLBToKaiHua != null)
			threadUploadLBToKaiHua.closeUploadThread();

		// Pending progress, success and failure messages are dropped so none reaches handleMessage
		// after the bound views have been nulled.
		mHandler.removeMessages(HANDLER_UPLOAD_PRGRESS);
		mHandler.removeMessages(HANDLER_UPLOAD_SUCESS);
		mHandler.removeMessages(HANDLER_UPLOAD_FAIL);
	}
	
	class MyHandler extends Handler{
		WeakReference weakReference;
		public MyHandler(Context context) {
			weakReference = new WeakReference(context);
		}
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HANDLER_UPLOAD_FAIL:
				// The status view is checked first, so a message that arrives after the bindings
				// are cleared does nothing.
				if (m_tv_uploadStatu == null)
					break;
				m_tv_uploadStatu.setVisibility(View.VISIBLE);
				m_tv_uploadStatu.setTextColor(Color.RED);
				mUploadIng = false;
				// Re-enables the upload button for a retry. mnCurrent is not reset, so a retry
				// goes on counting from the earlier successes.
				m_bt_upload.setEnabled(true);
				m_tv_uploadStatu.setText("上传失败");
				break;
			case HANDLER_UPLOAD_NET:
				if (m_tv_uploadStatu == null)
					break;
				m_tv_uploadStatu.setVisibility(View.VISIBLE);
				m_tv_uploadStatu.setTextColor(Color.RED);
				mUploadIng = false;
				m_bt_upload.setEnabled(true);
				m_tv_uploadStatu.setText("上传失败，请检查网络");
				break;
			case HANDLER_UPLOAD_PRGRESS:
				// Each success adds one, and the percentage uses integer division: 3 of 4 gives
				// 300/4 = 75, and it equals 100 when mnCurrent reaches mnTotal.
				mnCurrent++;
				mnProgress = mnCurrent*100/mnTotal;
				m_pgb_uploadProgress.setProgress(mnProgress);
				m_tv_uploadProgress.setText(mnCurrent+"/"+mnTotal+"构件");
				if(mnProgress == 100){
					m_tv_uploadStatu.setVisibility(View.VISIBLE);
					m_tv_uploadStatu.setTextColor(Color.BLACK);
					m_tv_uploadStatu.setText("上传成功，2s后关闭");
					mUploadIng = false;
					// Closing waits 2000 ms through a delayed SUCESS message. mUploadIng is
					// already cleared, so the back key and server switching work during the wait.
					mHandler.sendEmptyMessageDelayed(HANDLER_UPLOAD_SUCESS,2000);
				}
				break;
				
			case HANDLER_UPLOAD_SUCESS:
				m_bt_upload.setEnabled(true);
				// dismiss detaches the window, which runs onDetachedFromWindow and reports
				// nbIsCancel as last set, false after an upload was started.
				dismiss();
				break;
			}
		}
	}
	
	
}

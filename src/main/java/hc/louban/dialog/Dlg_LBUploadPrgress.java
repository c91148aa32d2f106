/*
 * Shows a dialog that uploads a list of LouBanGJInfo items to a chosen server and shows progress
 * item by item. Each time the window gains focus, initServerSel reloads the servers, keeps only
 * those named in the saved "louBan" preference, and selects the one marked as selected. The upload
 * button starts a Thread_UploadLBToHC, and its uploadResult callbacks post messages to MyHandler,
 * which updates the counters and widgets. When the last item succeeds the dialog closes after two
 * seconds; a failure re-enables the controls. On detach the thread is closed, the bindings are
 * released, the close listener is told whether this was a cancel, and queued messages are dropped.
 */
package hc.louban.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import hc.R;
import hc.acommon.ZView.ZView_SpinnerAdapter;
import hc.acommon.activity.Act_ServerSet;
import hc.acommon.bean.ServerInfo;
import hc.acommon.constant.Const_Para;
import hc.acommon.db.DaoUtils;
import hc.acommon.utils.Util_Display;
import hc.acommon.utils.Util_Sp;
import hc.acommon.utils.Util_Toast;
import hc.huitan.upload.UploadCallBack;
import hc.louban.bean.LouBanGJInfo;
import hc.louban.upload.Thread_UploadLBToHC;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Dlg_LBUploadPrgress extends Dialog implements View.OnClickListener,
		AdapterView.OnItemSelectedListener, UploadCallBack{
	
	@BindView(R.id.sp_LB_ServerSet)
	Spinner m_sp_ServerSet;
	
	@BindView(R.id.tv_uploadStatu)
	TextView m_tv_uploadStatu;
	
	@BindView(R.id.pgb_uploadProgress)
	ProgressBar m_pgb_uploadProgress;
	
	@BindView(R.id.tv_uploadProgress)
	TextView m_tv_uploadProgress;
	
	@BindView(R.id.bt_Cancel)
	Button m_bt_Cancel;
	
	@BindView(R.id.bt_upload)
	Button m_bt_upload;
	
	@BindView(R.id.bt_ServerSet)
	Button m_bt_ServerSet;
	
	private OnCloseHTUploadDlgListener m_Listener;
	private Context mContext;
	private String[] mstrArrServerName;
	private ZView_SpinnerAdapter m_SpAdapter;
	private List<ServerInfo> mServerInfoList;
	/**
	 * Index into mServerInfoList and the spinner of the server to upload to, set by the user's
	 * pick or by the marked server.
	 */
	private int mnSelPos;
	/**
	 * Position of the marked server at the last rebuild, -1 for none; initServerSel compares it to
	 * decide whether to rebuild.
	 */
	private int mnFlagPos = -1;
	/**
	 * Items expected from the caller; the denominator of the percentage and the total shown in the
	 * count text.
	 */
	private int mnTotal =0;
	private int mnCurrent=0;
	/**
	 * Percent done; onKeyDown reads 100 as a finished run.
	 */
	private int mnProgress=0;
	
	private Thread_UploadLBToHC mThread_UploadLBToHC;
	
	/**
	 * True only after uploadData has started a thread, until success or failure is handled; it
	 * blocks new uploads and server changes.
	 */
	private boolean mUploadIng = false;
	private Unbinder mBind;
	
	private MyHandler mHandler;
	
	private static final int HANDLER_UPLOAD_PRGRESS = 0;
	private static final int HANDLER_UPLOAD_SUCESS = 1;
	private static final int HANDLER_UPLOAD_FAIL = 2;
	
	private ArrayList<LouBanGJInfo> m_ListGJ;
	
	public Dlg_LBUploadPrgress(Context context,ArrayList<LouBanGJInfo> m_ListGJ,int nTotal) {
		super(context);
		this.mContext = context;
		this.m_ListGJ = m_ListGJ;
		this.mnTotal = nTotal;
	}
	
	public void setOnCloseListener(OnCloseHTUploadDlgListener ls){
		m_Listener = ls;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before setContentView, and binding needs the
		// content view in place, so this order matters.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN 
				 ,WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setContentView(R.layout.dlg_lb_uploadprogress);    
		super.onCreate(savedInstanceState);
		mBind = ButterKnife.bind(this);
		// The handler is created on the thread running onCreate, and its messages are handled
		// there.
		mHandler = new MyHandler(mContext);
	}

	private void initServerSel(){
		mServerInfoList = DaoUtils.getSingleTon().queryLBServerInfo();
		// The preference holds server names joined by commas, for example "a,b" gives keys a and
		// b. Servers whose names are not keys are removed below, so an empty preference removes
		// every server.
		String str = Util_Sp.getSpString("louBan");
		Map<String,String> mapStrName = new HashMap<String, String>();
		if(!str.equals("")){
			if(str.contains(",")){
				String[] strArrType = str.split(",");
				for(int i =0;i<strArrType.length;i++){
					mapStrName.put(strArrType[i], "");
				}
			}else{
				mapStrName.put(str, "");
			}
		}
		
		Iterator<ServerInfo> it = mServerInfoList.iterator();
		while(it.hasNext()){
			String serverName = it.next().getStrServerName();
			if(mapStrName.get(serverName) == null){
				// Removing through the iterator lets the list shrink while it is walked.
				it.remove();
			}
		}
		
		// The names from the last rebuild are kept for comparison with the new array.
		String[] strArrShown = mstrArrServerName;
		int nFlagPos = -1;
		if(mServerInfoList != null){
			mstrArrServerName = new String[mServerInfoList.size()];
			for(int i =0;i<mServerInfoList.size();i++){
				mstrArrServerName[i] = mServerInfoList.get(i).getStrServerName();
				if(mServerInfoList.get(i).getBselect()){
					// If several servers are marked, the last one wins.
					nFlagPos = i;
				}
			}
		}
		// Focus also comes back when the spinner's drop-down closes. With the same names and the
		// same marked server the user's pick stays; otherwise the spinner is rebuilt on the list.
		if(m_SpAdapter != null && Arrays.equals(strArrShown, mstrArrServerName) && nFlagPos == mnFlagPos){
			return;
		}
		mnFlagPos = nFlagPos;
		// A marked server overrides the user's pick. With none marked the old pick stays, unless
		// the list has shrunk past it: a pick of 3 with two names becomes 0.
		if(nFlagPos >= 0){
			mnSelPos = nFlagPos;
		}
		if(mnSelPos >= mstrArrServerName.length){
			mnSelPos = 0;
		}
		
		m_SpAdapter = new ZView_SpinnerAdapter(mContext, android.R.layout.simple_spinner_item,
    			mstrArrServerName);
    	setSpinner(m_SpAdapter,m_sp_ServerSet,mnSelPos);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus){
			// This runs on every focus gain, including the return from Act_ServerSet. The spinner
			// is rebuilt when the reloaded names or the marked server changed.
			initServerSel();
			InitProgressBar();
		}
	}
	
	/**
	 * 初始化Spinner
	 * @param mspAdapter 适配器
	 * @param m_Spinner  需要初始化的Spinner
	 */
    private void setSpinner(ZView_SpinnerAdapter mspAdapter,Spinner m_Spinner,int nPos){
    	mspAdapter.setStrTitle("");
    	mspAdapter.setTextColor(
    			mContext.getResources().getColor(R.color.color_333333));
    	mspAdapter.setTextSize(Util_Display.px2sp(mContext,
    			mContext.getResources().getDimensionPixelSize(R.dimen.xhdpi_18sp)));
    	mspAdapter.setTextGravity(Gravity.LEFT |
    			Gravity.CENTER_VERTICAL);
    	// The adapter is given the same position as the spinner, keeping both in step with
    	// mnSelPos.
    	mspAdapter.setSelection(nPos);
        m_Spinner.setOnItemSelectedListener(this);
        m_Spinner.setAdapter(mspAdapter);
        m_Spinner.setSelection(nPos);
    }
    
    private void InitProgressBar(){
    	// Resets only while no item has been counted, so a focus change during or after a run
    	// keeps the progress shown.
    	if(mnCurrent==0){
    		m_pgb_uploadProgress.setIndeterminate(false);
    		m_pgb_uploadProgress.setMax(100);
    		m_pgb_uploadProgress.setProgress(0);
    		m_tv_uploadProgress.setText(mnCurrent+"/"+mnTotal+"构件");
    	}
    }
    
    private void uploadData(){
    	// Starts false and becomes true only when a thread is started; otherwise the fail message
    	// below re-enables the controls.
    	mUploadIng = false;
    	m_tv_uploadStatu.setVisibility(View.GONE);
    	m_tv_uploadStatu.setText("");
    	m_bt_upload.setEnabled(false);
    	m_bt_upload.setAlpha(0.4f);
    	m_sp_ServerSet.setEnabled(false);
    	m_sp_ServerSet.setAlpha(0.4f);
    	// Uploads only when the selected server's name equals the first entry of
    	// Const_Para.STR_SERVER_TYPE. Any other server, or an index past the list, goes to the
    	// fail path.
    	if(mnSelPos < mServerInfoList.size()
    			&& mServerInfoList.get(mnSelPos).getStrServerName().equals(Const_Para.STR_SERVER_TYPE[0])){
    		// A thread still alive from an earlier run is left alone; no upload starts and the
    		// fail path runs.
    		if(mThread_UploadLBToHC == null 
    				|| !mThread_UploadLBToHC.isAlive())
			{
    			m_bt_upload.setEnabled(false);
    			mThread_UploadLBToHC = new Thread_UploadLBToHC(
				mContext, m_ListGJ,mServerInfoList.get(mnSelPos));
    			// The callback is set before start so no result arrives without a receiver.
    			mThread_UploadLBToHC.setUploadCallBack(this);
    			mThread_UploadLBToHC.start();
    			mUploadIng = true;
			}
    	}
    	if(!mUploadIng){
    		mHandler.sendEmptyMessage(HANDLER_UPLOAD_FAIL);
    	}
    	
    }

	@Override
	public void onItemSelected(AdapterView<?> parent,
			View view, int position, long id) {
		switch(parent.getId()){
		case R.id.sp_LB_ServerSet:
			// initServerSel keeps this pick across focus changes unless the names or the marked
			// server change.
			mnSelPos = position;
			if(m_SpAdapter != null){
				m_SpAdapter.setSelection(mnSelPos);
			}
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK &&
		   event.getRepeatCount() == 0 ){
			// Back counts as a cancel unless progress reached 100. Returning false reports the key
			// as not consumed.
			nbIsCancel = mnProgress != 100;
			this.cancel();
		}
		return false;
	}
	
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The upload thread is closed before the bindings are released.
		if(mThread_UploadLBToHC != null){
			mThread_UploadLBToHC.closeUploadThread();
		}
		mBind.unbind();
		if(m_Listener != null){
			// The flag is true after the Cancel button, or the back key before an upload has
			// finished; closing by success passes the value left from the last button click.
			m_Listener.onCloseLBUploadDlg(nbIsCancel);
		}
		// Removes messages still queued, such as the two-second success message, once the dialog
		// is gone.
		mHandler.removeMessages(HANDLER_UPLOAD_PRGRESS);
		mHandler.removeMessages(HANDLER_UPLOAD_SUCESS);
		mHandler.removeMessages(HANDLER_UPLOAD_FAIL);
	}
	
	public interface OnCloseHTUploadDlgListener{
		public void onCloseLBUploadDlg(boolean bIscancel);
	}
	
	/**
	 * Passed to the close listener. Cancel and back before completion set it true; starting an
	 * upload sets it false.
	 */
	boolean nbIsCancel = false;

	@Override
	@OnClick({R.id.bt_Cancel,R.id.bt_upload,R.id.bt_ServerSet})
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.bt_Cancel:
			nbIsCancel = true;
			this.dismiss();
			break;
		case R.id.bt_upload:
			// Ignored while uploading; the counter and bar restart at zero before each run.
			if(!mUploadIng){
				nbIsCancel = false;
				mnCurrent=0;
				m_tv_uploadProgress.setText("0/"+mnTotal+"构件");
				m_pgb_uploadProgress.setProgress(0);
				uploadData();
			}
			break;
		case R.id.bt_ServerSet:
			if(!mUploadIng){
				Intent intent = new Intent(getContext(),Act_ServerSet.class);
		        // REORDER_TO_FRONT brings an existing server settings screen forward instead of
		        // stacking a new one. Returning from it gives the dialog focus again, and
		        // initServerSel reloads the list.
		        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		        mContext.startActivity(intent);
			}else{
				Util_Toast.showToast(mContext, "上传中无法切换服务器", Toast.LENGTH_SHORT);
			}
			break;
		}
	}
	
	/**
	 * Handles the upload messages on the thread that created it in onCreate, so counter and widget
	 * changes happen there.
	 */
	class MyHandler extends Handler{
		WeakReference weakReference;
		public MyHandler(Context context) {
			weakReference = new WeakReference<Context>(context);
		}
		@Override  
        public void handleMessage(Message msg) {
            switch (msg.what) {  
            case HANDLER_UPLOAD_PRGRESS:
            	mnCurrent++;
            	// Integer percentage of items done: 3 of 7 gives 300/7 = 42, and it is 100 when
            	// mnCurrent equals mnTotal.
            	mnProgress = (mnCurrent*100/mnTotal);
				m_pgb_uploadProgress.setProgress(mnProgress);
				m_tv_uploadProgress.setText(mnCurrent+"/"+mnTotal+"构件");
				// On completion the upload button and spinner stay disabled, and the close message
				// is scheduled two seconds later.
				if(mnProgress == 100){
					m_tv_uploadStatu.setVisibility(View.VISIBLE);
					m_tv_uploadStatu.setTextColor(Color.BLACK);
            		m_tv_uploadStatu.setText("上传成功，2s后关闭");
    				mUploadIng = false;
            		mHandler.sendEmptyMessageDelayed(HANDLER_UPLOAD_SUCESS, 2000);
				}
				break;
            case HANDLER_UPLOAD_FAIL:
            	// The null check covers a failure message handled after unbind cleared the fields.
            	if (m_tv_uploadStatu == null)
            		break;
            	m_tv_uploadStatu.setVisibility(View.VISIBLE);
            	m_tv_uploadStatu.setTextColor(Color.RED);
            	mUploadIng = false;
            	m_bt_upload.setEnabled(true);
        		m_bt_upload.setAlpha(1f);
        		m_sp_ServerSet.setEnabled(true);
        		m_sp_ServerSet.setAlpha(1f);
            	m_tv_uploadStatu.setText("上传失败");
				break;
            case HANDLER_UPLOAD_SUCESS:
            	m_bt_upload.setEnabled(true);
            	// Dismissing detaches the window, which leads to onDetachedFromWindow and the
            	// close listener.
            	dismiss();
				break;
            }  
        }   
	}

	@Override
	public void showMess(String mess) {
		
	}

	@Override
	public void uploadResult(boolean bResult) {
		if(bResult){
			mHandler.sendEmptyMessage(HANDLER_UPLOAD_PRGRESS);
		}else{
			mHandler.sendEmptyMessage(HANDLER_UPLOAD_FAIL);
		}
	}
	
}

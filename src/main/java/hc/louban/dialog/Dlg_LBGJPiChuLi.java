/*
 * Shows a progress dialog while a background thread gathers one component, or the selected
 * components of a list, into the Bean_LoadGJInfo singleton and computes summary statistics there.
 * The thread decodes each component's raw test bytes into 4-byte thickness values and counts
 * values beyond the design tolerance. It accumulates pass rates, extremes, the average and a
 * spread value. Results reach the UI as messages to MyHandler, which closes the dialog and calls
 * the listener on success. The back key, the cancel button and detaching from the window all clear
 * mbThreadStart, which the worker polls so it can stop early.
 */
package hc.louban.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import hc.R;
import hc.acommon.utils.Util_BytesTransUtil;
import hc.louban.bean.Bean_LoadGJInfo;
import hc.louban.bean.LouBanGJInfo;
import hc.louban.math.Math_LBCalculate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 构件批处理过渡弹窗
 * mbPiChuLi:true 多个构件批处理；false：单个构件处理
 * mLouBanGJInfo:单个处理的构件
 * m_ListGJ：批处理构件列表
 */
public class Dlg_LBGJPiChuLi extends Dialog implements View.OnClickListener{
    private Context mContext = null;
    /**
     * Volatile because the UI thread clears it while the worker thread reads it through
     * existThread.
     */
    private volatile boolean mbThreadStart = false;
    /**
     * When false, only mLouBanGJInfo is used; when true, only m_ListGJ is used. A mode that does
     * not match the constructor finds a null source and fails.
     */
    private boolean mbPiChuLi;
    private int mnType;
    //单个批处理构建实体
    private LouBanGJInfo mLouBanGJInfo;
    //多个批处理构建列表
    private ArrayList<LouBanGJInfo> m_ListGJ;
    private LoadDataThread mLoadDataThread;
    private MyHandler mHandler;
    private LoadDataRecall m_Listener;

    private TextView m_tv_Progress;
    private ImageView m_iv_Progress;
    private TextView m_tv_LoadResule;
    private Button m_bt_Cancel;

    private long mCurrent;
    private long mTotal;

    /**
     * Message codes handled by MyHandler; HANDLE_LOADING triggers no action.
     */
    public static final int HANDLE_SUCCESS = 0;
    public static final int HANDLE_LOADING = 1;
    public static final int HANDLE_FAIL = 2;







    public Dlg_LBGJPiChuLi(Context context, boolean bPiChuLi, LouBanGJInfo louBanGJInfo, LoadDataRecall listener) {
        super(context);
        mContext = context;
        mbPiChuLi = bPiChuLi;
        mLouBanGJInfo = louBanGJInfo;
        m_Listener = listener;
        // Handler() binds to the looper of the thread that constructs the dialog, so messages run
        // there.
        mHandler = new MyHandler(mContext);
    }
    public Dlg_LBGJPiChuLi(Context context, boolean bPiChuLi, ArrayList<LouBanGJInfo> listGJ, LoadDataRecall listener) {
        super(context);
        mContext = context;
        mbPiChuLi = bPiChuLi;
        m_ListGJ = listGJ;
        m_Listener = listener;
        mHandler = new MyHandler(mContext);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去除状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature has to be called before setContentView, or Android throws.
        setContentView(R.layout.dlg_lb_pichuli);
        super.onCreate(savedInstanceState);
        InitView();
        // The views are looked up first, so the handler can update them when a message arrives.
        loadData();
        mHandler.sendEmptyMessage(HANDLE_LOADING);
    }


    private void InitView(){
        m_tv_Progress = (TextView)findViewById(R.id.tv_Progress);
        m_iv_Progress = (ImageView)findViewById(R.id.iv_Progress);
        m_tv_LoadResule = (TextView)findViewById(R.id.tv_LoadResule);
        m_bt_Cancel = (Button)findViewById(R.id.bt_Cancel);

        m_bt_Cancel.setOnClickListener(this);

    }

    public interface LoadDataRecall{
        void onLoadSucess();
    }

    /**
     * A new worker starts only if none is alive. The flag is set before start() so the worker's
     * first existThread check passes.
     */
    public void loadData() {
        if(mLoadDataThread == null || !mLoadDataThread.isAlive()){
            mLoadDataThread = new LoadDataThread();
            mbThreadStart = true;
            mLoadDataThread.start();
        }
    }


    public class LoadDataThread extends Thread {
        @Override
        public void run() {
            super.run();
            // The shared singleton is cleared first so a previous load's components are not mixed
            // into this one.
            Bean_LoadGJInfo.getInstance().clearData();
            if(!mbPiChuLi){
                if(mLouBanGJInfo == null){
                    stopLoad();
                    return;
                }
                Bean_LoadGJInfo.getInstance().listAllGJ.add(mLouBanGJInfo);
            }else{
                if(m_ListGJ == null || m_ListGJ.size() == 0){
                    stopLoad();
                    return;
                }
                for (LouBanGJInfo bean : m_ListGJ) {
                    if (existThread()) return;
                    // In batch mode only beans with getBSelect() true are added; single mode adds
                    // its bean without that check.
                    if (bean.getBSelect()) Bean_LoadGJInfo.getInstance().listAllGJ.add(bean);
                }
            }
            // A true result means the load was cancelled, and existThread has already posted
            // HANDLE_FAIL.
            if(calculatePara()) return;
            mHandler.sendEmptyMessage(HANDLE_SUCCESS);
            mbThreadStart = false;
        }
    }

    /**
     * Returns true only when cancelled mid-loop. Otherwise it fills the singleton's totals, rates,
     * extremes, average and spread from every bean in listAllGJ.
     */
    private boolean calculatePara(){
        int nCeDianAllNum = 0;
        int nCeDianHeGeCount = 0;
        int nGJHeGeCount = 0;
        int nZpcChaoBian = 0;
        int nFpcChaoBian = 0;
        byte[] bTestData = null;
        //每4字节拼成一个厚度值的缓冲
        byte[] bHDBytes = null;
        //测点厚度
        int nHD = 0;
        //最大厚度；最小厚度
        int nMax = 0;
        // Sentinels: the first bean's stored values replace them. For nZJOMax the value is the
        // highest design+positive limit; for nFJOMin it is the lowest design−negative limit.
        int nMin = 10000;
        int nAll = 0;
        int nZJOMax = -10000;
        int nFJOMin = 10000;
        List<Integer> listAllHD = new ArrayList<>();
        List<Integer> listTestDataInt;
        for(int i = 0 ; i < Bean_LoadGJInfo.getInstance().listAllGJ.size() ; i++){
            if (existThread()) return true;
            LouBanGJInfo bean = Bean_LoadGJInfo.getInstance().listAllGJ.get(i);
            // A null entry is skipped, but it still counts in listAllGJ.size() for fGJHeGeLv and
            // nAllGJNum.
            if(bean == null) continue;
            if(bean.getNGouJianHeGeFlag() == 1) nGJHeGeCount ++;
            //获取当前构建测点统计信息
            nCeDianAllNum += bean.getNCeDianNum();
            nCeDianHeGeCount += bean.getNCeDianHeGeCount();
            //获取厚度数据，便于计算统计信息
            bTestData = bean.getBArrTestData();
            listTestDataInt = new ArrayList<>();
            // Extremes and limits come from each bean's stored fields before the test-data null
            // check, so a bean without bytes still affects them.
            if(nMax < bean.getNMaxHD()) nMax = bean.getNMaxHD();
            if(nMin > bean.getNMinHD()) nMin = bean.getNMinHD();
            if(nZJOMax < (bean.getNSheJiHD() + bean.getNZhengPianCha())) nZJOMax = bean.getNSheJiHD() + bean.getNZhengPianCha();
            if(nFJOMin > (bean.getNSheJiHD() - bean.getNFuPianCha())) nFJOMin = bean.getNSheJiHD() - bean.getNFuPianCha();
            if(bTestData == null) continue;
            for(int j = 0 ; j < bTestData.length ; j++){
                if (existThread()) return true;
                // A fresh 4-byte buffer is started at each multiple of 4 and decoded at its last
                // byte. With 10 bytes, two values are read and bytes 8–9 are ignored.
                if(j % 4 == 0) bHDBytes = new byte[4];
                bHDBytes[j % bHDBytes.length] = bTestData[j];
                if(j % bHDBytes.length == bHDBytes.length - 1){
                    nHD = Util_BytesTransUtil.getInstance().getInt(bHDBytes);
                    // The comparisons are strict, so a value equal to a limit counts as within it.
                    // For design 120, +10, −5: 130 is within, 131 is over, and 114 is under.
                    if(nHD > bean.getNSheJiHD() + bean.getNZhengPianCha()) {
                        nZpcChaoBian ++;
                    }else if(nHD < bean.getNSheJiHD() - bean.getNFuPianCha()){
                        nFpcChaoBian ++;
                    }
                    listTestDataInt.add(nHD);
                    nAll += nHD;
                    listAllHD.add(nHD);
                }
            }
            // Each bean receives its own decoded list, while listAllHD collects the values of all
            // beans.
            bean.setnHouDuList(listTestDataInt);
        }
        // With no test points in total, the rate fields are left as they are, which avoids
        // dividing by zero here.
        if(nCeDianAllNum != 0){
            //统计当前构件测点的数目
            Bean_LoadGJInfo.getInstance().nCeDianAllNum = nCeDianAllNum;
            Bean_LoadGJInfo.getInstance().nCeDianHeGeCount = nCeDianHeGeCount;
            //测点合格率
            Bean_LoadGJInfo.getInstance().fCeDianHeGeLv = (float)Math_LBCalculate.getInstance().Carry((float)nCeDianHeGeCount / nCeDianAllNum,3) ;
            //构件合格率
            Bean_LoadGJInfo.getInstance().fGJHeGeLv = (float) Math_LBCalculate.getInstance().Carry((float)nGJHeGeCount / Bean_LoadGJInfo.getInstance().listAllGJ.size(),3);
            //正偏差
            Bean_LoadGJInfo.getInstance().nZPCChaoBianCount = nZpcChaoBian;
            //负偏差
            Bean_LoadGJInfo.getInstance().nFPCChaoBianCount = nFpcChaoBian;
            //正偏差超出率
            Bean_LoadGJInfo.getInstance().fZPCChaoBianLV = (float)Math_LBCalculate.getInstance().Carry((float)nZpcChaoBian / nCeDianAllNum,3);
            //负偏差超出率
            Bean_LoadGJInfo.getInstance().fFPCChaoBianLV = (float) Math_LBCalculate.getInstance().Carry(1 - Bean_LoadGJInfo.getInstance().fCeDianHeGeLv - Bean_LoadGJInfo.getInstance().fZPCChaoBianLV,3);
        }
        Bean_LoadGJInfo.getInstance().nMaxHD = nMax;
        Bean_LoadGJInfo.getInstance().nMinHD = nMin;
        // The total is divided by the beans' stored point counts, not by listAllHD.size(). For
        // example, a total of 1200 over 10 points gives 120.
        Bean_LoadGJInfo.getInstance().nAvgHD = (int) Math_LBCalculate.getInstance().Carry((double)nAll / nCeDianAllNum,0);
        Bean_LoadGJInfo.getInstance().nZPCMaxHD = nZJOMax;
        Bean_LoadGJInfo.getInstance().nFPCMinHD = nFJOMin;
        Bean_LoadGJInfo.getInstance().nAllGJNum = Bean_LoadGJInfo.getInstance().listAllGJ.size();
        // The spread value is computed by calculateBZC from every decoded thickness and the
        // rounded average.
        Bean_LoadGJInfo.getInstance().fHDBZC = Math_LBCalculate.getInstance().calculateBZC(listAllHD,Bean_LoadGJInfo.getInstance().nAvgHD);
        return false;
    }


    /**
     * Used when there is no input to process; it posts a failure so the dialog closes.
     */
    private void stopLoad() {
        mbThreadStart = false;
        mHandler.sendEmptyMessage(HANDLE_FAIL);
    }

    /**
     * Once cancellation has cleared the flag, this posts HANDLE_FAIL and returns true, and each
     * caller then returns at once.
     */
    private boolean existThread() {
        if (!mbThreadStart) {
            mHandler.sendEmptyMessage(HANDLE_FAIL);
            return true;
        }

        return false;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event, with no repeat, cancels the dialog and stops the worker
        // at its next check. The method returns false in every case.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            mbThreadStart = false;
            super.cancel();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_Cancel:
                mbThreadStart = false;
                dismiss();
                break;
        }
    }


    /**
     * Runs on the handler's looper. Success updates the views only while the dialog is showing,
     * but the listener is called either way.
     */
    class MyHandler extends Handler {
        WeakReference weakReference;

        public MyHandler(Context context) {
            weakReference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLE_SUCCESS:
                    if(isShowing()){
                        m_iv_Progress.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_download_success) );
                        m_tv_LoadResule.setText("加载完成");
                        dismiss();
                    }
                    if(m_Listener!=null){
                        m_Listener.onLoadSucess();
                    }
                    break;
                case HANDLE_LOADING:

                    break;
                // Failure and cancellation only close the dialog; the listener is not called.
                case HANDLE_FAIL:
                    if(isShowing()){
                        dismiss();
                    }
                    break;
            }
        }}


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the worker and drops any queued messages, so nothing already queued is handled
        // after the dialog leaves the window.
        mbThreadStart = false;
        mHandler.removeMessages(HANDLE_SUCCESS);
        mHandler.removeMessages(HANDLE_FAIL);
        mHandler.removeMessages(HANDLE_LOADING);
    }


}

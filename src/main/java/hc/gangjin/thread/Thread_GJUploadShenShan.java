/*
 * Runs one background job against the remote service: it logs in with the ServerInfo credentials
 * to get a token, then either uploads each selected GangJinGJInfo as a JSON record or asks for the
 * list of component codes for one beam encoding. Each network call goes through Util_NetWorks with
 * an RxJava Observer. For the token and for each record upload, the worker thread parks in setWait
 * until the observer calls notifyWait or 20 seconds pass. Every failure branch in the observers
 * sets the static bUploadThreadFinish flag and reports false to the UploadCallBack, which stops
 * the remaining steps. Callers set the callbacks and the mode before start().
 */
package hc.gangjin.thread;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadhttp.Util_NetWorks;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.acommon.utils.Util_Sp;
import hc.gangjin.bean.Bean_UpLoad_ShenShanBianmaResult;
import hc.gangjin.bean.Bean_UpLoad_ShenShanResult;
import hc.gangjin.bean.Bean_UpLoad_ShenShanTokenResult;
import hc.gangjin.bean.GangJinGJInfo;
import hc.gangjin.constant.Const_GangJin_TestPara;
import hc.huitan.upload.UploadCallBack;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Thread_GJUploadShenShan extends Thread {
    private Context m_Context;
    private DaoUtils m_HtDaoUtils;
    private ServerInfo m_ServerInfo;
    private List<GangJinGJInfo> m_UpLoadDatalist;
    private UploadCallBack mUploadCallBackListener;
    /**
     * Static, so it is shared by every instance: closeUploadThread or a failure in one job stops
     * any running job, and each run() clears it again at its start. Volatile lets the worker see a
     * set made from another thread.
     */
    private static volatile boolean bUploadThreadFinish;


    private OnGetBianmaLisener onGetSHiYanCodeLisener;
    /**
     * Outcome of the latest network step, written by the observers and read by UpLoadGJ once
     * setWait returns. It is reset to false before each record, so a timeout counts as a failure.
     */
    private boolean m_bUploadResult = false;
    /**
     * Handshake flag between notifyWait and setWait. It records a notify that arrived before the
     * wait began, so a callback that fires early doesn't leave the thread waiting the full 20
     * seconds.
     */
    private boolean m_bNotified = false;

    /**
     * Filled only by getToken's success branch and passed to every later request.
     */
    private String Token = "";
    private String mBeamEncoding = "";
    private boolean isUpload = true;//false 获取构件编号列表

    //存储浙江实况云的数据和数据类型
    private byte[] mAllbData = null;
    /**
     * Bytes per sample for the current record's data type, 4 or 2; set in getDataJson.
     */
    private int mnDataLength = 0;

    private short[] msData = null;
    /**
     * One short[] per decoded sample, rebuilt for each record by getDataJson.
     */
    private ArrayList<short[]> mXListData = new ArrayList<short[]>();
    /**
     * Comma-separated thickness values with a trailing comma, such as 35,40,; rebuilt for each
     * record.
     */
    private String houdu = "";

    /**
     * 获取构件编号列表
     * @param mContext
     * @param m_ServerInfo
     * @param mBeamEncoding
     */
    public Thread_GJUploadShenShan(Context mContext, ServerInfo m_ServerInfo, String mBeamEncoding) {
        // Used for the code-list request. No record list is given and isUpload stays true, so the
        // caller must call setUploadOrList(false) before start(). Otherwise run enters UpLoadGJ
        // with a null list, and the resulting exception is reported as false through the catch in
        // run.
        this.m_Context = mContext;
        this.m_ServerInfo = m_ServerInfo;
        this.mBeamEncoding = mBeamEncoding;
        m_HtDaoUtils = DaoUtils.getSingleTon();
    }

    /**
     * Used for uploads; only items with bSelect set are sent.
     */
    public Thread_GJUploadShenShan(Context mContext, ServerInfo m_ServerInfo, List<GangJinGJInfo> m_UpLoadDatalist) {
        this.m_Context = mContext;
        this.m_UpLoadDatalist = m_UpLoadDatalist;
        this.m_HtDaoUtils = DaoUtils.getSingleTon();
        this.m_ServerInfo = m_ServerInfo;
    }

    public void setUploadCallBack(UploadCallBack uploadCallBackListener) {
        this.mUploadCallBackListener = uploadCallBackListener;
    }

    /**
     * Can be called from another thread; the worker checks the flag between steps.
     */
    public void closeUploadThread() {
        bUploadThreadFinish = true;
        ClasNetOp.m_bRun = false;
    }

    public void setUploadOrList(boolean v){
        this.isUpload = v;
    }

    @Override
    public void run() {
        super.run();
        try {
            // Cleared first because the flag is static and may still be set from an earlier job or
            // close.
            bUploadThreadFinish = false;
            // Blocks until the login observer answers or 20 seconds pass. A failed login sets the
            // finish flag, so the next step does nothing.
            getToken();
            if(isUpload){
                UpLoadGJ();
            }else {
                getBianmaList();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mUploadCallBackListener != null) {
                mUploadCallBackListener.uploadResult(false);
            }
        }
    }

    /**
     * Fetches the component codes for mBeamEncoding using the token. On success the data array
     * goes to the OnGetBianmaLisener; on any failure the upload callback receives false. The
     * method returns without calling setWait, so the listener is reached only from the observer
     * callback.
     */
    private void getBianmaList() {
        if (bUploadThreadFinish) {
            return;
        }
        Util_NetWorks.getShenShanBianmaList(Token, mBeamEncoding, new Observer<Bean_UpLoad_ShenShanBianmaResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bean_UpLoad_ShenShanBianmaResult result) {
                if(result != null && result.getMsg() != null) {
                    // Success needs both code 0 and the exact success message; anything else,
                    // including a null result or message, counts as failure.
                    if (result.getCode() == 0
                            &&result.getMsg().equals("操作成功")) {
                        m_bUploadResult = true;
                        if(onGetSHiYanCodeLisener != null){
                            onGetSHiYanCodeLisener.onGetBianma(result.getData());
                        }
                    }else{
                        m_bUploadResult = false;
                        bUploadThreadFinish = true;
                        if (mUploadCallBackListener != null) {
                            mUploadCallBackListener.uploadResult(false);
                        }
                    }
                }else{
                    m_bUploadResult = false;
                    bUploadThreadFinish = true;
                    if (mUploadCallBackListener != null) {
                        mUploadCallBackListener.uploadResult(false);
                    }
                }
                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
                m_bUploadResult = false;
                bUploadThreadFinish = true;
                if (mUploadCallBackListener != null) {
                    mUploadCallBackListener.uploadResult(false);
                }
                notifyWait();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Walks the records in order and sends one at a time. sendJSData blocks until its observer
     * answers or times out, so requests don't overlap.
     */
    private void UpLoadGJ() {
        for (int n = 0; n < m_UpLoadDatalist.size(); n++) {
            GangJinGJInfo gjinfo = m_UpLoadDatalist.get(n);
            // Skips unselected items and, once the flag is set, every remaining item.
            if (!gjinfo.bSelect||bUploadThreadFinish) {
                continue;
            }
            m_bUploadResult = false;
            sendJSData(gjinfo);
            // A failed request has already reported false through the observer and set the flag,
            // so the method stops here without a second callback.
            if (bUploadThreadFinish) {
                return;
            }
            gjinfo.bSelect = true;
            // Success clears the selection, marks status 2 and saves the row, so a later run skips
            // it. After a 20-second timeout with no answer, the flag stays clear and the result
            // stays false. The item stays selected and the loop goes on to the next one.
            if(m_bUploadResult){
                gjinfo.bSelect = false;
                gjinfo.setNUpLoadStatu(2);
                m_HtDaoUtils.updateGjGouJian(gjinfo);
            }
            if (mUploadCallBackListener != null) {
                mUploadCallBackListener.uploadResult(m_bUploadResult);
            }
        }
    }

    private void getToken(){
        if (bUploadThreadFinish) {
            return;
        }
        // Logs in with the stored user name and password; the token from a successful reply is
        // kept in Token.
        Util_NetWorks.uploadShenShanTokenData(m_ServerInfo.getStrUserName(),m_ServerInfo.getStrPwd(),new Observer<Bean_UpLoad_ShenShanTokenResult>(){

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bean_UpLoad_ShenShanTokenResult result) {
                if(result != null && result.getMsg() != null) {
                    if ((result.getCode()==0)
                            && (result.getMsg().equals("操作成功"))) {
                        Token = result.getToken();
                        m_bUploadResult = true;
                    }else{
                        m_bUploadResult = false;
                        bUploadThreadFinish = true;
                        if (mUploadCallBackListener != null) {
                            mUploadCallBackListener.uploadResult(false);
                        }
                    }
                }else{
                    m_bUploadResult = false;
                    bUploadThreadFinish = true;
                    if (mUploadCallBackListener != null) {
                        mUploadCallBackListener.uploadResult(false);
                    }
                }
                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
                // Stops the run and passes the failure to the upload callback.
                m_bUploadResult = false;
                bUploadThreadFinish = true;
                if (mUploadCallBackListener != null) {
                    mUploadCallBackListener.uploadResult(false);
                }
                notifyWait();
            }

            @Override
            public void onComplete() {

            }
        });
        // Waits here so run does not start the next step before Token is set.
        setWait();
    }

    /**
     * Builds the JSON for one record from getDataJson and posts it with the token, then waits for
     * the observer.
     */
    private void sendJSData(GangJinGJInfo gjinfo) {
        if (bUploadThreadFinish) {
            return;
        }
        String strGJName = gjinfo.getStrGjName();
        String strGJ_No = gjinfo.getStrGjNo();
        String strTestTime = gjinfo.getStrTestTime();
        Gson gson = new Gson();
        // getDataJson can throw, for example when getNGJType is outside the bounds of
        // GJ_TYPE_SHENSHAN; the exception reaches the catch in run.
        String strdata = gson.toJson(getDataJson(gjinfo));
        String sendjson = "{\"data\":" + strdata + "}";
        Log.e("Lena浙江实况云---data",strdata);
        Util_NetWorks.uploadShenShanData(Token, strdata,new Observer<Bean_UpLoad_ShenShanResult>(){
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bean_UpLoad_ShenShanResult result) {
                Log.e("Lena浙江实况云--json",gson.toJson(result));
                if(result != null && result.getMsg() != null) {
                    if ((result.getCode()==0)
                            &&(result.getMsg().equals("操作成功"))) {
                        m_bUploadResult = true;
                    }else{
                        m_bUploadResult = false;
                        bUploadThreadFinish = true;
                        if (mUploadCallBackListener != null) {
                            mUploadCallBackListener.uploadResult(false);
                        }

                    }
                }else{
                    m_bUploadResult = false;
                    bUploadThreadFinish = true;
                    if (mUploadCallBackListener != null) {
                        mUploadCallBackListener.uploadResult(false);
                    }
                }

                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
                m_bUploadResult = false;
                bUploadThreadFinish = true;
                if (mUploadCallBackListener != null) {
                    mUploadCallBackListener.uploadResult(false);
                }

                notifyWait();
            }

            @Override
            public void onComplete() {

            }

        });
        // Returns after notifyWait or 20 seconds; m_bUploadResult then tells UpLoadGJ the outcome.
        setWait();
    }

    /**
     * Decodes the record's raw bytes into samples according to its data type, collects one
     * thickness per sample and assembles the field map that sendJSData serialises.
     */
    private HashMap<String, Object> getDataJson(GangJinGJInfo gjinfo) {
        int nDataType = gjinfo.getNDataType();
        mAllbData = gjinfo.getBTestData();
        mXListData.clear();

        // 4 bytes per sample; thickness in the last byte
        if(nDataType == 16
                ||nDataType == 20
                ||nDataType == 23
                ||nDataType == 24
                ||nDataType == 25
                ||nDataType == 26
                ||nDataType == 18
        ){
            mnDataLength = 4;
            // Bytes are grouped into arrays of four, and a trailing group shorter than four is
            // never added. Byte values are stored sign-extended, which is why readers mask them
            // with 0xFF.
            for (int n = 0; n < mAllbData.length; n++) {
                if (n % mnDataLength == 0) {
                    msData = new short[mnDataLength];
                }
                msData[n % msData.length] = mAllbData[n];
                if (n % msData.length == msData.length - 1) {
                    mXListData.add(msData);
                }
            }
        // 2 bytes per sample; thickness in the first byte, position stored in the second
        }else if(nDataType == 19
                ||nDataType == 27
                ||nDataType == 28
                ||nDataType == 29
                ||nDataType == 30
                ||nDataType == 32
        ){
            mnDataLength = 2;
            for (int n = 0; n < mAllbData.length; n++) {
                if (n % mnDataLength == 0) {
                    msData = new short[mnDataLength];
                }
                msData[n % msData.length] = mAllbData[n];
                if (n % msData.length == msData.length - 1) {
                    // Only samples with a non-zero first byte are kept, and the second element is
                    // overwritten with n + 1, the count of bytes read so far. Example: bytes
                    // 0,7,35,9 drop the first pair and keep {35, 4}.
                    if ((msData[0]&0xFF) > 0) {
                        msData[1] = (short)(n + 1);
                        mXListData.add(msData);
                    }
                }
            }
        }

        // Data types matched by neither branch leave mXListData empty after the clear above, so
        // the list is sent as []. This includes 31, which the check below accepts.
        houdu = "";
        if(mXListData != null && mXListData.size()>0){
            for(int i=0;i<mXListData.size();i++){
                short[] data = mXListData.get(i);
                if(nDataType==16||nDataType==20
                        ||(nDataType>=23&&nDataType<=26)
                        ||nDataType == 18
                ){
                    // Masking turns a negative byte back into 0..255; for example, byte -56 gives
                    // 200.
                    houdu += (data[3]&0xFF) + ",";
                }else if(nDataType == 19
                        ||(nDataType>=27&&nDataType<=32)
                ){
                    houdu += (data[0]&0xFF) + ",";
                }
            }
        }

        HashMap<String,Object> souce = new HashMap<>();
        // The beam encoding is read from shared preferences under a key built from the component
        // name.
        souce.put("beamEncoding", Util_Sp.getSpString("beamEncodIng-"+gjinfo.getStrGjName()));
        souce.put("componentNo", Const_GangJin_TestPara.GJ_TYPE_SHENSHAN[gjinfo.getNGJType()]);
        souce.put("componentName", gjinfo.getStrGjName());
        souce.put("rebarDia", gjinfo.getNZhiJing1());
        // Wrapped in brackets with the trailing comma kept, for example [35,40,].
        souce.put("protectiveLayerPly", "["+houdu+"]");
        souce.put("ply", ((int)gjinfo.getNHouDuAvg())+"");
        // Both deviations are cast to int and joined with a comma, the positive one first.
        souce.put("allowableVariation", ((int)gjinfo.getNDeviationP())+","+((int)gjinfo.getNDeviationN()));
        souce.put("testPoints", gjinfo.getNGangJingNumber());
        souce.put("qualifiedPoints", gjinfo.getNHeGeHouDuCnt());
        if(gjinfo.getNGangJingNumber() == 0){
            souce.put("percentOfPass", 0);
        }else{
            // The division is done in floating point before Math.round: 7 passes out of 9 gives
            // 77.8, sent as 78. The zero check above avoids division by zero.
            souce.put("percentOfPass", Math.round(gjinfo.getNHeGeHouDuCnt()*100.0/gjinfo.getNGangJingNumber()));
        }

        return souce;
    }

    /**
     * Sets the flag before notify so setWait sees the answer even when it arrives before the wait
     * starts.
     */
    private void notifyWait() {
        synchronized (this) {
            m_bNotified = true;
            notify();
        }
    }

    /**
     * Skips waiting once the flag is set. The 20-second bound keeps the thread from hanging if an
     * observer never calls back, and m_bNotified is cleared afterwards for the next call.
     */
    private void setWait() {
        if (!bUploadThreadFinish) {
            synchronized (this) {
                try {
                    if (!m_bNotified)
                        wait(20 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                m_bNotified = false;
            }
        }
    }

    public void setOnGetSHiYanCodeLisener(OnGetBianmaLisener onGetSHiYanCodeLisener) {
        this.onGetSHiYanCodeLisener = onGetSHiYanCodeLisener;
    }

    /**
     * Receives the code array from a successful reply in getBianmaList.
     */
    public interface OnGetBianmaLisener {
        public void onGetBianma(String[] code);
    }
}

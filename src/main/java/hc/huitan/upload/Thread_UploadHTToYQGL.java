/*
 * Uploads the selected rebound component records one at a time over HTTP and reports each outcome
 * through UploadCallBack. The loop in UpLoadGJ calls uploadGJOp, which builds a request map, hands
 * an Observer to Util_NetWorks.uploadYQGLHTData and then blocks in setWait. It stays blocked until
 * the observer calls notifyWait or 20 seconds pass. The observer and the loop share
 * m_bUploadResult and m_bNotified, and the static bUploadThreadFinish flag lets closeUploadThread
 * stop the loop from another thread.
 */
package hc.huitan.upload;

import android.content.Context;

import com.google.gson.Gson;

import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadhttp.Util_NetWorks;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.Bean_YQGL_HTUploadGJResult;
import hc.huitan.bean.HuiTanGJInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class Thread_UploadHTToYQGL extends Thread {

    private Context m_Context;
    private UploadCallBack mUploadCallBackListener;
    /**
     * Static, so it is shared by every instance of this class; run sets it back to false, so a
     * close that comes before run starts is undone.
     */
    private static volatile boolean bUploadThreadFinish = false; //控制线程执行是否停止
    /**
     * Set by notifyWait so that a reply arriving before setWait starts waiting is not lost.
     */
    private boolean m_bNotified = false;

    private ArrayList<HuiTanGJInfo> m_UpLoadDatalist;
    private ServerInfo m_ServerInfo;
    private String m_StrYangPinNum = "";
    private DaoUtils m_HtDaoUtils;

    private boolean m_bUploadResult = false;

    private Gson mGson = new Gson();

    public Thread_UploadHTToYQGL(Context context, ArrayList<HuiTanGJInfo> upLoadDatalist, ServerInfo serverInfo, String strYangPinNum) {
        this.m_Context = context;
        this.m_UpLoadDatalist = upLoadDatalist;
        this.m_ServerInfo = serverInfo;
        this.m_StrYangPinNum = strYangPinNum;
        m_HtDaoUtils = DaoUtils.getSingleTon();
    }

    public void setUploadCallBack(UploadCallBack uploadCallBack) {
        mUploadCallBackListener = uploadCallBack;
    }

    /**
     * Besides raising the stop flag and clearing ClasNetOp.m_bRun, it wakes a thread blocked in
     * setWait so the loop sees the flag at once.
     */
    public void closeUploadThread() {
        bUploadThreadFinish = true;
        ClasNetOp.m_bRun = false;
        notifyWait();
    }

    @Override
    public void run() {
        super.run();
        try {
            bUploadThreadFinish = false;
            // 上传回弹回弹
            UpLoadGJ();
        } catch (Exception e) {
            e.printStackTrace();
            if (mUploadCallBackListener != null) {
                mUploadCallBackListener.uploadResult(false);
            }
        }
    }

    /**
     * 描述：上传数据到服务器
     */
    private void UpLoadGJ() {
        m_bUploadResult = false;

        if (m_UpLoadDatalist.size() == 0) {
            m_bUploadResult = false;
        }

        //1.向服务器写构件信息
        for (int nGjIndex = 0; nGjIndex < m_UpLoadDatalist.size(); nGjIndex++) {
            HuiTanGJInfo htGJInfo = m_UpLoadDatalist.get(nGjIndex);
            if (!htGJInfo.bSelect)
                continue;

            //2.写回弹
            if (bUploadThreadFinish)
                continue;

            // Reset before each request, so a wait that times out with no reply leaves it false
            // and counts as a failure.
            m_bUploadResult = false;
            uploadGJOp(htGJInfo);

            // After a close every remaining component is skipped without a callback.
            if (bUploadThreadFinish)
                continue;
            htGJInfo.bSelect = true;
            if (!m_bUploadResult) {
                if (mUploadCallBackListener != null) {
                    mUploadCallBackListener.uploadResult(m_bUploadResult);
                }
                return;
            } else {
                // 成功后将状态置换为 2
                htGJInfo.setNUpLoadStatu(2);
                m_HtDaoUtils.updateHTGjInfo(htGJInfo);
                if (mUploadCallBackListener != null) {
                    mUploadCallBackListener.uploadResult(m_bUploadResult);
                }
            }
        }
    }

    public void uploadGJOp(HuiTanGJInfo htGJInfo) {
        // 上传构件基本信息
        String strHT = "";
        // The valid zone count is set on the shared HuiTanGJInfo instance before paseHuiTanData
        // runs, and the parsed rows are then read back from the Bean_HuiTanInfo singleton.
        HuiTanGJInfo.getInstance().setBValidCeQu(htGJInfo.getBValidCeQu());
        Bean_HuiTanInfo.getInstance().paseHuiTanData(htGJInfo.getBArrHuiTanData());
        List<Bean_HuiTanInfo> listHTInfo = Bean_HuiTanInfo.getInstance().getHTDataList();
        // Joins the values of all rows into one string: brackets are stripped from Arrays.toString
        // and rows are joined with a bare comma, so rows {1, 2} and {3} become "1, 2,3".
        for (int i = 0; i < listHTInfo.size(); i++) {
            if (i == listHTInfo.size() - 1) {
                strHT += Arrays.toString(listHTInfo.get(i).bArrHuiTan).replace("[", "").replace("]", "");
            } else {
                strHT += Arrays.toString(listHTInfo.get(i).bArrHuiTan).replace("[", "").replace("]", "") + ",";
            }
        }
        HashMap<String, Object> huiTanDataMap = new HashMap<String, Object>();
        huiTanDataMap.put("labNo", m_ServerInfo.getStrDanWeiNO());
        huiTanDataMap.put("samNo", m_StrYangPinNum);
        huiTanDataMap.put("structureNo", htGJInfo.getStrGjNo());
        huiTanDataMap.put("datas", strHT);
        Util_NetWorks.uploadYQGLHTData(huiTanDataMap, new Observer<Bean_YQGL_HTUploadGJResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bean_YQGL_HTUploadGJResult o) {
                m_bUploadResult = true;
                // Only a reply whose getSuccess() is 1 counts as success; any other value or an
                // error callback leaves the result false.
                if (o.getSuccess() == 1) {
                    m_bUploadResult = true;
                } else {
                    m_bUploadResult = false;
                }
                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
                m_bUploadResult = false;
                notifyWait();
            }

            @Override
            public void onComplete() {

            }
        });
        // Blocks until the observer calls notifyWait or 20 seconds pass, which turns the
        // asynchronous request into a step the loop can check.
        setWait();
    }

    private void notifyWait() {
        synchronized (this) {
            m_bNotified = true;
            this.notify();
        }
    }

    private void setWait() {
        if (!bUploadThreadFinish) {
            synchronized (this) {
                try {
                    // Skips waiting when the reply came in before this point; the flag is cleared
                    // afterwards so the next component waits anew.
                    if (!m_bNotified)
                        this.wait(20 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                m_bNotified = false;
            }
        }
    }
}

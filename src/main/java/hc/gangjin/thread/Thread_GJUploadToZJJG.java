/*
 * Uploads rebar member records one at a time as JSON over HTTP. Each upload blocks the worker
 * thread until the reply arrives or 20 seconds pass. run fills a socket config from the
 * ServerInfo, then UpLoadGJ walks the list and calls uploadGJOp for each selected record, stopping
 * at the first failure. uploadGJOp builds the payload with getGJUploadDataMap, starts the request,
 * and parks in setWait until the response observer calls notifyWait. The result flag and the reply
 * flag are shared between the worker and the observer, and both are reset under the instance lock
 * before each request.
 */
package hc.gangjin.thread;

import android.content.Context;

import com.google.gson.Gson;

import hc.acommon.bean.Bean_Para;
import hc.acommon.bean.ServerInfo;
import hc.acommon.constant.Const_Para;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadhttp.Util_NetWorks;
import hc.acommon.uploadsocket.ClasNetConfig;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.gangjin.bean.Bean_GangJinDataAnalyze;
import hc.gangjin.bean.GangJinGJInfo;
import hc.huitan.bean.Bean_ZJJGHT_UploadResult;
import hc.huitan.bean.Bean_ZJJG_HTUploadData;
import hc.huitan.upload.UploadCallBack;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class Thread_GJUploadToZJJG extends Thread {
    private Context m_Context;
    private List<GangJinGJInfo> m_UpLoadDatalist;//上传的数据列表
    /**
     * Set false before each request; only a reply whose status is true sets it back to true, so a
     * timeout with no reply reads as failure.
     */
    private boolean m_bUploadResult = true;//上传数据的返回结果
    /**
     * Lets setWait skip the wait when the reply already arrived before setWait took the lock.
     */
    private boolean m_bResponded = false;//true:已收到本次上传的返回
    /**
     * Static, so closeUploadThread on any instance stops the loop of every instance of this class;
     * run resets it on start.
     */
    private static volatile boolean bUploadThreadFinish = false;//true:上传线程结束
    private ClasNetConfig mNetcfg;
    private String m_liuShuihao = "";//流水号
    private UploadCallBack mUploadCallBackListener;
    private DaoUtils m_DaoUtils;

    private ServerInfo m_ServerInfo;

    /**
     * The list is kept by reference, not copied: UpLoadGJ changes bSelect and the upload status on
     * these same objects.
     */
    public Thread_GJUploadToZJJG(Context context, List<GangJinGJInfo> UpLoadDatalist, ServerInfo serverInfo, String liushuihao) {
        this.m_Context = context;
        this.m_UpLoadDatalist = UpLoadDatalist;
        this.m_ServerInfo = serverInfo;
        this.m_liuShuihao = liushuihao;
        m_DaoUtils = DaoUtils.getSingleTon();
    }


    public void setUploadCallBack(UploadCallBack See_UploadCallBackListener) {
        this.mUploadCallBackListener = See_UploadCallBackListener;
    }

    //退出上传线程
    public void closeUploadThread() {
        // Also clears the static ClasNetOp.m_bRun. A wait already in progress is not woken; it
        // ends on a reply or at the 20-second timeout.
        bUploadThreadFinish = true;
        ClasNetOp.m_bRun = false;
    }

    public void run() {
        super.run();
        try {
            // Reset here because the flag is static and may still be true from an earlier
            // cancelled run.
            bUploadThreadFinish = false;

            // A null database name or user name makes trim throw; the catch below then reports a
            // single false result.
            mNetcfg = new ClasNetConfig();
            mNetcfg.IP = "203.0.113.10";
            mNetcfg.Port = 2234;
            mNetcfg.nServerType = 0;
            mNetcfg.strDbName = m_ServerInfo.getStrDbName().trim();
            mNetcfg.strUserName = m_ServerInfo.getStrUserName().trim();
            mNetcfg.strPwd = m_ServerInfo.getStrPwd();
            UpLoadGJ();// 上传测试数据
        } catch (Exception e) {
            e.printStackTrace();
            if (mUploadCallBackListener != null) {
                mUploadCallBackListener.uploadResult(false);
            }
        }
    }

    /**
     * 上传钢筋数据
     */
    private void UpLoadGJ() {
        // With an empty list the loop never runs, so the listener gets no result at all.
        m_bUploadResult = true;
        if (m_UpLoadDatalist.size() == 0) {
            m_bUploadResult = true;
        }
        for (int i = 0; i < m_UpLoadDatalist.size(); i++) {
            final GangJinGJInfo theGJDataInfo = m_UpLoadDatalist.get(i);
            // Unselected records are skipped; once cancelled, the remaining records are skipped
            // without any report.
            if (theGJDataInfo.bSelect && !bUploadThreadFinish) {
                uploadGJOp(theGJDataInfo);//上传钢筋构件数据
                // A cancel during the wait leaves this record untouched and reports nothing for
                // it.
                if (!bUploadThreadFinish) {
                    theGJDataInfo.bSelect = true;
                    // On failure the record stays selected, the listener gets false once, and the
                    // remaining records are not attempted.
                    if (!m_bUploadResult) {
                        if (mUploadCallBackListener != null) {
                            mUploadCallBackListener.uploadResult(m_bUploadResult);
                    }
                    break;
                }
                    //更新数据状态
                    theGJDataInfo.bSelect = false;
                    // Status 2 plus bSelect false is persisted, so the record is not picked again;
                    // the listener then gets one true per uploaded record.
                    theGJDataInfo.setNUpLoadStatu(2);
                    m_DaoUtils.updateGjGouJian(theGJDataInfo);
                    if (mUploadCallBackListener != null) {
                        mUploadCallBackListener.uploadResult(m_bUploadResult);
                    }
                }
            }
        }
    }

    //上传钢筋构件数据
    Gson mGson = new Gson();

    /**
     * Only the app index equal to APPS_INFO[2][0] builds a payload; for any other index map stays
     * null and Gson turns it into the text null, which is still sent.
     */
    public void uploadGJOp(GangJinGJInfo theGJDataInfo) {
        // 上传钢筋数据
        HashMap<String, Object> map = null;
        if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[2][0]).intValue()) {
            map = getGJUploadDataMap(theGJDataInfo);
        }
        String json = mGson.toJson(map);
        // Both flags are cleared under the lock before the request starts, so setWait begins from
        // a clean state for this record.
        synchronized (this) {
            m_bUploadResult = false;
            m_bResponded = false;
        }
        Util_NetWorks.uploadZJJGHTAndGJ(json, new Observer<Bean_ZJJGHT_UploadResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bean_ZJJGHT_UploadResult value) {
                // A reply with status false, like any error, leaves the result false; notifyWait
                // then releases the worker.
                if (value.isStatus()) {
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

        // Blocks at most 20 seconds; a timeout leaves m_bUploadResult false, which UpLoadGJ treats
        // as failure.
        setWait();
    }

    /**
     * Gson uses these field names as the JSON keys of the RctData object.
     */
    public class ReinforcementCoverTest {
        String StructureNo = "";//构件编段号
        String TestDate = "";//检测日期
        Double Longitude = 0.0;    //经纬度
        Double Latitude = 0.0;//纬度
        int SpotCheckQty = 0;//测点数量
        String StructureType = "";//构件类型  w=墙,c=柱,m=梁,d=顶板
        String TaskNo = "";//工作任务编号
    }

    public class ReinforcementCoverDetail {
        String DefDiameter = "";//测线上的钢筋直径编号
        String TestPointQty = "";//测点编号
        String PointThick = "";//保护厚度
        String DistanceVal = "";//与左边距离
        String DiameterVal = "";//钢筋直径
    }

    /**
     * Builds the request body: the test summary under RctData and the measurement rows under
     * RctList, next to the token, organisation id and sampling serial number.
     */
    public HashMap<String, Object> getGJUploadDataMap(GangJinGJInfo theGJDataInfo) {
        ReinforcementCoverTest test = new ReinforcementCoverTest();
        test.StructureNo = theGJDataInfo.getStrGjNo();

        // A time longer than ten characters that contains a dash keeps its first ten characters
        // with dashes removed, e.g. yyyy-MM-dd HH:mm:ss becomes yyyyMMdd; otherwise it is sent as
        // stored.
        if (theGJDataInfo.getStrTestTime().length() > 10 && theGJDataInfo.getStrTestTime().contains("-")) {
            test.TestDate = theGJDataInfo.getStrTestTime().substring(0, 10).replace("-", "");
        } else {
            test.TestDate = theGJDataInfo.getStrTestTime();
        }
        test.Longitude = theGJDataInfo.getDJingDu();
        test.Latitude = theGJDataInfo.getDWeiDu();
        test.SpotCheckQty = theGJDataInfo.getNGangJingNumber();
        // StructureType is sent as w whatever the record holds.
        test.StructureType = "w";
        test.TaskNo = m_liuShuihao;

        // The shared singletons run in this order: set the current record, clear the row list,
        // analyse, set the record again, then add rows; RctList below is read from the same
        // singleton afterwards.
        GangJinGJInfo.setInstance(theGJDataInfo);
        Bean_ZJJG_HTUploadData.getInstance().rctListClear();
        Bean_GangJinDataAnalyze.getInstance().analyzeGJData();
        GangJinGJInfo.setInstance(theGJDataInfo);
        Bean_ZJJG_HTUploadData.getInstance().rctListAdd();
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("Token", m_ServerInfo.getStrToken());
        map.put("DetectionOrgId", m_ServerInfo.getNUserID());
        map.put("SamplingSerialNumber", m_liuShuihao);
        map.put("RctData", test);
        map.put("RctList", Bean_ZJJG_HTUploadData.getInstance().getRctList());
        return map;
    }


    /**
     * Runs on the observer's thread; sets the reply flag and wakes the worker under the same lock
     * that setWait holds.
     */
    private void notifyWait() {
        synchronized (this) {
            m_bResponded = true;
            this.notify();
        }
    }

    /**
     * Nothing waits once the thread is cancelled. An interrupt ends the wait early and is only
     * printed, leaving the result flag as it was.
     */
    private void setWait() {
        if (!bUploadThreadFinish) {
            synchronized (this) {
                try {
                    if (!m_bResponded) {
                        this.wait(20000);// 20秒
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

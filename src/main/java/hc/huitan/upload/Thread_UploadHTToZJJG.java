/*
 * Uploads the selected rebound component records, together with their carbonation readings, one at
 * a time as a JSON body and reports each outcome through UploadCallBack. run first fills the
 * static ClasNetConfig fields from ServerInfo, then UpLoadGJ loops over the list. For each
 * component, uploadGJOp builds the map with getHTUploadDataMap, serialises it with Gson and blocks
 * in setWait. It stays blocked until the Observer given to Util_NetWorks.uploadZJJGHTAndGJ calls
 * notifyWait or 20 seconds pass. The loop and the observer share m_bUploadResult and m_bNotified,
 * and the static bUploadThreadFinish flag stops the loop.
 */
package hc.huitan.upload;

import android.content.Context;

import com.google.gson.Gson;

import hc.acommon.bean.Bean_Para;
import hc.acommon.bean.ServerInfo;
import hc.acommon.constant.Const_Para;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadhttp.Util_NetWorks;
import hc.acommon.uploadsocket.ClasNetConfig;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.acommon.utils.Util_BaiDuMap;
import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.Bean_HuiTanTanHuaInfo;
import hc.huitan.bean.Bean_ZJJGHT_UploadResult;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class Thread_UploadHTToZJJG extends Thread {

    private Context m_Context;
    private UploadCallBack mUploadCallBackListener;
    /**
     * Static, so it is shared by every instance of this class; run resets it to false, which
     * undoes a close made before the thread starts.
     */
    private static volatile boolean bUploadThreadFinish = false; //控制线程执行是否停止
    private boolean m_bNotified = false;

    private ArrayList<HuiTanGJInfo> m_UpLoadDatalist;
    private ServerInfo m_ServerInfo;
    private String m_StrSamplingSerialNumber = "";
    private DaoUtils m_HtDaoUtils;

    private boolean m_bUploadResult = false;

    private ClasNetConfig mNetcfg;
    private Gson mGson = new Gson();
    /**
     * Detail rows for the component being sent; the request map holds this same list, so it is
     * serialised in uploadGJOp before the next component clears it.
     */
    private List<ConcreteStrengthDetail> mCsdList = new LinkedList<ConcreteStrengthDetail>();

    public Thread_UploadHTToZJJG(Context context, ArrayList<HuiTanGJInfo> upLoadDatalist, ServerInfo serverInfo, String StrSamplingSerialNumber) {
        this.m_Context = context;
        this.m_UpLoadDatalist = upLoadDatalist;
        this.m_ServerInfo = serverInfo;
        this.m_StrSamplingSerialNumber = StrSamplingSerialNumber;
        m_HtDaoUtils = DaoUtils.getSingleTon();
    }

    public void setUploadCallBack(UploadCallBack uploadCallBack) {
        mUploadCallBackListener = uploadCallBack;
    }

    /**
     * Does not call notifyWait, so a thread already blocked in setWait stays there until a reply
     * arrives or the 20 second timeout passes.
     */
    public void closeUploadThread() {
        bUploadThreadFinish = true;
        ClasNetOp.m_bRun = false;
    }

    @Override
    public void run() {
        super.run();
        try {
            bUploadThreadFinish = false;
            // 初始化参数
            mNetcfg = new ClasNetConfig();
            ClasNetConfig.IP = "203.0.113.10";
            ClasNetConfig.Port = 2234;
            ClasNetConfig.nServerType = 0;
            ClasNetConfig.strDbName = m_ServerInfo.getStrDbName().trim();
            ClasNetConfig.strUserName = m_ServerInfo.getStrUserName().trim();
            ClasNetConfig.strPwd = m_ServerInfo.getStrPwd();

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

            // Reset before each request so that a timeout with no reply counts as a failure.
            m_bUploadResult = false;
            uploadGJOp(htGJInfo);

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
        mCsdList.clear();

        HashMap<String, Object> huiTanDataMap = null;
        // The map is built only when the selected app index equals the number parsed from
        // APPS_INFO[1][0]; otherwise it stays null and Gson serialises it as the JSON literal
        // null.
        if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[1][0]).intValue()) {
            // 回弹数据
            huiTanDataMap = getHTUploadDataMap(htGJInfo);
        }

        String strJson = mGson.toJson(huiTanDataMap);
        Util_NetWorks.uploadZJJGHTAndGJ(strJson, new Observer<Bean_ZJJGHT_UploadResult>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bean_ZJJGHT_UploadResult resultInfo) {
                // Success depends only on isStatus(); an error callback or a timeout leaves the
                // result false.
                if (resultInfo.isStatus()) {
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
        // Blocks this thread until the observer calls notifyWait or 20 seconds pass.
        setWait();
    }

    public HashMap<String, Object> getHTUploadDataMap(HuiTanGJInfo htGJInfo) {
        String strJaioDu = "";
        // For curve codes 19 and 32 the angle comes from HT_JIAODU_GUIZHOU_INT, for any other
        // curve from HT_JIAODU_INT, both indexed by getBJiaoDu().
        if (htGJInfo.getBQuXian() == 19 || htGJInfo.getBQuXian() == 32) {
            strJaioDu = "" + Const_HTTestPara.HT_JIAODU_GUIZHOU_INT[htGJInfo.getBJiaoDu()];
        } else {
            strJaioDu = "" + Const_HTTestPara.HT_JIAODU_INT[htGJInfo.getBJiaoDu()];
        }
        mCsdList.clear();
        // The shared HuiTanGJInfo instance gets the valid zone count and carbonation bytes before
        // each parse call, and the parsed rows are then read back from the two singletons.
        HuiTanGJInfo.getInstance().setBValidCeQu(htGJInfo.getBValidCeQu());
        Bean_HuiTanInfo.getInstance().paseHuiTanData(htGJInfo.getBArrHuiTanData());
        // 是否有碳化数据
        HuiTanGJInfo.getInstance().setBArrTanHuaData(htGJInfo.getBArrTanHuaData());
        Bean_HuiTanTanHuaInfo.getInstance().paseTanHuaData(htGJInfo.getBPaseTanHua4());

        List<Bean_HuiTanInfo> listHTInfo = Bean_HuiTanInfo.getInstance().getHTDataList();
        List<Bean_HuiTanTanHuaInfo> listTanHuaInfo = Bean_HuiTanTanHuaInfo.getInstance().getTaHuaDataList();
        // Without carbonation rows no detail rows are built and CsdList is sent empty.
        if (listTanHuaInfo == null || listTanHuaInfo.size() <= 0) {

        } else {
            ConcreteStrengthDetail csd = null;
            // Builds one detail row per rebound row, paired with the carbonation row of the same
            // index, so the carbonation list must be at least as long as the rebound list.
            for (int i = 0; i < listHTInfo.size(); i++) {
                csd = new ConcreteStrengthDetail();
                csd.TestAngle = strJaioDu;
                csd.TestSurface = htGJInfo.getBCeMian();
                csd.CarbonationDepth = listTanHuaInfo.get(i).fTanHuaAvg;
                csd.TestZone = htGJInfo.getBValidCeQu();
                // A null or empty array leaves ResilienceVal as ""; otherwise the brackets are cut
                // from Arrays.toString, so [35, 36] becomes "35, 36".
                if (listHTInfo.get(i).bArrHuiTan == null || listHTInfo.get(i).bArrHuiTan.length <= 0) {

                } else {
                    String strTmp = Arrays.toString(listHTInfo.get(i).bArrHuiTan);
                    csd.ResilienceVal = strTmp.substring(1, strTmp.length() - 1);
                }
                mCsdList.add(csd);
            }
        }

        ConcreteStrengthTest cst = new ConcreteStrengthTest();
        cst.StructureNo = htGJInfo.getStrGjNo();
        // Keeps the first 10 characters of a longer test time; a time of 10 characters or fewer
        // leaves TestDate as "".
        if (htGJInfo.getStrTestTime().length() > 10) {
            cst.TestDate = htGJInfo.getStrTestTime().substring(0, 10);
        }
        // Longitude and latitude come from positions 0 and 1 of the location list.
        cst.Longitude = Util_BaiDuMap.getInstance().getLocation().get(0);
        cst.Latitude = Util_BaiDuMap.getInstance().getLocation().get(1);
        cst.StrengthLevel = Const_HTTestPara.HT_QD_LEVEL[htGJInfo.getBSheJiQiangDu()];
        // A getBBengSong value of 0 becomes transport mode 1 and 1 becomes 0; any other value
        // keeps the default 0.
        if (htGJInfo.getBBengSong() == 0) {
            cst.TransportMode = 1;
        } else if (htGJInfo.getBBengSong() == 1) {
            cst.TransportMode = 0;
        }

        HashMap<String, Object> huiTanDataMap = new HashMap<String, Object>();
        huiTanDataMap.put("Token", m_ServerInfo.getStrToken());
        huiTanDataMap.put("DetectionOrgId", m_ServerInfo.getNUserID());
        huiTanDataMap.put("SamplingSerialNumber", m_StrSamplingSerialNumber);
        huiTanDataMap.put("CstData", cst);
        huiTanDataMap.put("CsdList", mCsdList);
        return huiTanDataMap;
    }

    private void notifyWait() {
        synchronized (this) {
            m_bNotified = true;
            this.notify();
        }
    }

    /**
     * Skips waiting when the thread is closing or the reply already arrived, and clears
     * m_bNotified afterwards so the next component waits anew.
     */
    private void setWait() {
        if (!bUploadThreadFinish) {
            synchronized (this) {
                try {
                    if (!m_bNotified)
                        this.wait(20 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                m_bNotified = false;
            }
        }
    }

    /**
     * Gson writes these field names as the JSON keys of CstData, so renaming a field changes the
     * request body.
     */
    public class ConcreteStrengthTest {
        String StructureNo = "";
        String TestDate = "";
        Double Longitude = 0.0;
        Double Latitude = 0.0;
        String StrengthLevel = ""; // 砼强度等级
        int TransportMode = 0; // 运输方式
    }

    /**
     * Field names become the keys of each CsdList entry; CarbonationDepth holds the row's
     * fTanHuaAvg and TestZone the component's valid zone count.
     */
    public class ConcreteStrengthDetail {
        String TestAngle = "";
        int TestSurface = 0;
        String ResilienceVal = "";
        float CarbonationDepth = 0f;
        int TestZone = 0;
    }

}

/*
 * Uploads selected rebar records by sending one SQL INSERT per record through
 * ClasNetOp.UpLoadFile2Db, using a socket config built from the ServerInfo. run fills the
 * ClasNetConfig, and UpLoadGJ walks the list and stops at the first failed record. uploadGJOp
 * attaches the record's image data as bData and picks one of two INSERT forms. The listener's
 * onSuccess and onFailure set m_bUploadResult, which UpLoadGJ reads right after uploadGJOp
 * returns. The cancel flag is static, so it is shared by all instances.
 */
package hc.gangjin.thread;

import android.content.Context;

import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadsocket.ClasNetConfig;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.acommon.uploadsocket.interfaceNetOpListener;
import hc.acommon.utils.Util_DateFormat;
import hc.gangjin.bean.Bean_GJGouJianCasNetData;
import hc.gangjin.bean.GangJinGJInfo;
import hc.huitan.upload.UploadCallBack;

import java.util.Date;
import java.util.List;

public class Thread_GjUploadToCYY extends Thread {
    private Context m_Context;
    private List<GangJinGJInfo> m_UpLoadDatalist;//详细记录数据列表
    /**
     * Nothing resets it before a request; only onSuccess and onFailure change it, so UpLoadGJ
     * reads whatever value they last set.
     */
    private boolean m_bUploadResult = true;//上传数据的返回结果
    /**
     * Static: closing any instance stops every instance's loop; run resets it on start.
     */
    private static volatile boolean bUploadThreadFinish = false;//true:上传数据文件全部完成
    private ClasNetConfig mNetcfg;
    /**
     * Taken once per record at upload time and sent as strUpLoadTime.
     */
    private String mStrUpLoadGJTime;//上传时间
    private UploadCallBack mUploadCallBackListener;
    private DaoUtils m_DaoUtils;
    private final ServerInfo m_ServerInfo;

    /**
     * The list is kept by reference; UpLoadGJ changes bSelect and the status on these same
     * objects.
     */
    public Thread_GjUploadToCYY(Context context, List<GangJinGJInfo> UpLoadDatalist, ServerInfo serverInfo) {
        this.m_Context = context;
        this.m_UpLoadDatalist = UpLoadDatalist;
        this.m_ServerInfo = serverInfo;
        m_DaoUtils = DaoUtils.getSingleTon();
    }


    public void setUploadCallBack(UploadCallBack mUploadCallBackListener) {
        this.mUploadCallBackListener = mUploadCallBackListener;
    }

    //退出上传数据文件线程
    public void closeUploadThread() {
        // Also clears the static ClasNetOp.m_bRun used by the socket layer.
        bUploadThreadFinish = true;
        ClasNetOp.m_bRun = false;
    }

    public void run() {
        super.run();
        try {
            bUploadThreadFinish = false;

            // uploadGJOp reads this config, so it must exist before the loop; a null database name
            // or user name makes trim throw and the catch reports false.
            mNetcfg = new ClasNetConfig();
            mNetcfg.IP = "203.0.113.11";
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


    private void UpLoadGJ() {
        m_bUploadResult = true;
        // With an empty list no result is reported.
        if (m_UpLoadDatalist.size() == 0) {
            m_bUploadResult = true;
        }
        for (int i = 0; i < m_UpLoadDatalist.size(); i++) {
            final GangJinGJInfo theDate = m_UpLoadDatalist.get(i);
            if (theDate.bSelect && !bUploadThreadFinish) {
                uploadGJOp(theDate);//上传钢筋构件数据
                // A cancel during the upload leaves this record untouched and reports nothing.
                if (!bUploadThreadFinish) {
                    theDate.bSelect = true;
                    // On failure the record stays selected, false is reported once, and the
                    // remaining records are skipped.
                    if (!m_bUploadResult) {
                        if (mUploadCallBackListener != null) {
                            mUploadCallBackListener.uploadResult(m_bUploadResult);
                    }
                    break;
                }
                    //更新数据状态
                    theDate.bSelect = false;
                    // Status 2 with bSelect false is persisted so the record is not sent again;
                    // true is reported per uploaded record.
                    theDate.setNUpLoadStatu(2);
                    m_DaoUtils.updateGjGouJian(theDate);
                    if (mUploadCallBackListener != null) {
                        mUploadCallBackListener.uploadResult(m_bUploadResult);
                    }
                }
            }
        }
    }

    //转义SQL字符串中的单引号
    private static String escapeSql(Object value) {
        // Doubles each single quote so the value can sit inside a '...' SQL literal, e.g. it's
        // becomes it''s; String.valueOf turns null into the text null.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Most fields are trimmed before escaping, so a null field throws here and run's catch reports
     * a single false result.
     */
    private void uploadGJOp(GangJinGJInfo theDate) {
        // 上传新增数据
        mStrUpLoadGJTime = Util_DateFormat.getInstance().dateFormat1(new Date());
        //获取图片数据
        mNetcfg.bData = Bean_GJGouJianCasNetData.getInstance().getGjData(theDate.getStrPicAdress1().trim(), theDate.getStrPicAdress2().trim(), theDate);
        // Written as (longitude,latitude) from the record's coordinates, e.g. (120.1,30.2).
        String strLocation = "("+theDate.getDJingDu()+","+theDate.getDWeiDu()+")";
        String strSql = "";
        // Without image data the INSERT omits bGJData; otherwise bGJData gets a ? placeholder
        // instead of a literal. Both forms send strWeiTuoTime as an empty string.
        if(mNetcfg.bData == null){
            strSql = "INSERT INTO hc_data.hc_platform_gy (strWeiTuoNo,strProjName,strGJNo,strGJName,strDevNo,strDevType,strTestTime," +
                    "strUpLoadTime,strProjAddr,strWeiTuoTime,strLocation,strProjNote) VALUES ( " +
                    "'"+escapeSql(theDate.getStrWTNo().trim())+"','"+escapeSql(theDate.getProName().trim())+"','"+escapeSql(theDate.getStrGjNo().trim())+"'," +
                    "'"+escapeSql(theDate.getStrGjName().trim())+"','"+escapeSql(theDate.getStrDevNo().trim())+"','"+escapeSql(theDate.getStrDeviceType())+"'," +
                    "'"+escapeSql(theDate.getStrTestTime().trim())+"','"+mStrUpLoadGJTime+"'," +
                    "'"+escapeSql(theDate.getStrAddr().trim())+"','','"+strLocation+"'," +
                    "'"+escapeSql(theDate.getStrNote().trim())+"')";
        }else{
            strSql = "INSERT INTO hc_data.hc_platform_gy (strWeiTuoNo,strProjName,strGJNo,strGJName,strDevNo,strDevType,strTestTime," +
                    "strUpLoadTime,strProjAddr,strWeiTuoTime,strLocation,strProjNote,bGJData) VALUES ( " +
                    "'"+escapeSql(theDate.getStrWTNo().trim())+"','"+escapeSql(theDate.getProName().trim())+"','"+escapeSql(theDate.getStrGjNo().trim())+"'," +
                    "'"+escapeSql(theDate.getStrGjName().trim())+"','"+escapeSql(theDate.getStrDevNo().trim())+"','"+escapeSql(theDate.getStrDeviceType())+"'," +
                    "'"+escapeSql(theDate.getStrTestTime().trim())+"','"+mStrUpLoadGJTime+"'," +
                    "'"+escapeSql(theDate.getStrAddr().trim())+"','','"+strLocation+"'," +
                    "'"+escapeSql(theDate.getStrNote().trim())+"',?)";
        }

        // The config passed here carries this record's bData; the callbacks only record the
        // outcome and ignore progress from onLoading.
        ClasNetOp.UpLoadFile2Db(mNetcfg, strSql, new interfaceNetOpListener() {
            public void onSuccess() {
                m_bUploadResult = true;
            }

            public void onLoading(long arg0, long arg1) {
            }

            public void onFailure(String strMsg) {
                m_bUploadResult = false;
            }
        });
    }
}

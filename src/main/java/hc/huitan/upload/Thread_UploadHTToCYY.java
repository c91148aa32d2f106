/*
 * Uploads the selected records in a list one after another, each as a database row insert sent
 * through ClasNetOp with a binary payload. The insert's single ? placeholder is left for that
 * payload. run calls UpLoadGJ, which walks the list and calls uploadGJOp for each selected record.
 * uploadGJOp sends the record's data and then up to two pictures, each through uploadData, which
 * builds the insert text and records the outcome in the shared field m_bUploadResult. Each step
 * reads that field right after its send to decide whether to go on; a successful record is marked
 * with status 2, saved and reported, while the first failure is reported and ends the run.
 */
package hc.huitan.upload;

import android.content.Context;

import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadsocket.ClasNetConfig;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.acommon.uploadsocket.interfaceNetOpListener;
import hc.acommon.utils.Util_DateFormat;
import hc.acommon.utils.Util_File;
import hc.huitan.bean.Bean_HTUploadData;
import hc.huitan.bean.HuiTanGJInfo;

import java.util.ArrayList;
import java.util.Date;

public class Thread_UploadHTToCYY extends Thread {

    /**
     * volatile so that a closeUploadThread call made on another thread is seen by the loop in
     * UpLoadGJ running on this thread.
     */
    private volatile boolean bUploadThreadFinish = false;

    private Context m_Context;
    private ArrayList<HuiTanGJInfo> m_UpLoadDatalist;
    private final ServerInfo m_ServerInfo;
    private DaoUtils m_HtDaoUtils;

    private ClasNetConfig mNetcfg;
    private String mStrUpLoadGJTime;
    private boolean m_bUploadResult = false;
    private String mStrInsertSQL = "";

    private UploadCallBack  mUploadCallBackListener;

    public Thread_UploadHTToCYY(Context context, ArrayList<HuiTanGJInfo> upLoadDatalist, ServerInfo serverInfo) {
        this.m_Context = context;
        this.m_UpLoadDatalist = upLoadDatalist;
        this.m_ServerInfo = serverInfo;
        m_HtDaoUtils = DaoUtils.getSingleTon();
    }

    public void setUploadCallBack(UploadCallBack uploadCallBack) {
        this.mUploadCallBackListener = uploadCallBack;
    }

    /**
     * Stops the run before the next record starts, and also clears ClasNetOp's static run flag,
     * which is shared by every user of that class, not only this thread.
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
            UpLoadGJ();
        } catch (Exception e) {
            // Any exception, such as a null text field in uploadData, is reported as one failure;
            // records already marked before it stay marked.
            e.printStackTrace();
            if (mUploadCallBackListener != null) {
                mUploadCallBackListener.uploadResult(false);
            }
        }
    }

    /**
     * An empty list leaves the result false and returns without calling the callback. Otherwise
     * the callback fires with true once per uploaded record, or once with false before returning;
     * a record whose upload ends after closeUploadThread is neither marked nor reported.
     */
    private void UpLoadGJ() {
        m_bUploadResult = false;
        if (m_UpLoadDatalist.size() == 0) {
            m_bUploadResult = false;
        }

        for (int i = 0; i < m_UpLoadDatalist.size(); i++) {
            HuiTanGJInfo gjInfo = m_UpLoadDatalist.get(i);
            if (gjInfo.bSelect && !bUploadThreadFinish) {
                uploadGJOp(gjInfo);
                if (!bUploadThreadFinish){
                    gjInfo.bSelect = true;
                    if (!m_bUploadResult) {
                        if (mUploadCallBackListener != null) {
                            mUploadCallBackListener.uploadResult(m_bUploadResult);
                        }
                        return;
                    } else{
                        // Status 2 is stored and persisted only after the data row and every
                        // picture of this record were sent.
                        gjInfo.setNUpLoadStatu(2);
                        m_HtDaoUtils.updateHTGjInfo(gjInfo);
                        if (mUploadCallBackListener != null) {
                            mUploadCallBackListener.uploadResult(m_bUploadResult);
                        }
                    }

                }
            }
        }
    }

    private void uploadGJOp(HuiTanGJInfo gjInfo) {
        // A new config is made per record, and its bData is replaced before each send, so the data
        // bytes and then each picture's bytes go out in turn on the same config.
        mNetcfg = new ClasNetConfig();
        mNetcfg.IP = "203.0.113.10";
        mNetcfg.Port = 2234;

        // The upload time is taken once per record, so the data row and its picture rows carry the
        // same strUpLoadTime.
        mStrUpLoadGJTime = Util_DateFormat.getInstance().dateFormat1(new Date());
        // Built from the two coordinate getters, e.g. values 116.3 and 39.9 give "(116.3,39.9)".
        String strLocation = "(" + gjInfo.getDJingDu() + "," + gjInfo.getDWeiDu() + ")";

        mNetcfg.bData = Bean_HTUploadData.getInstance().getGjData(gjInfo);
        // nDataType is 2 for the record's data row and 3 for each picture row.
        uploadData(gjInfo,strLocation,2);
        if (!m_bUploadResult) {
            return;
        }
        if (gjInfo.getStrPicAdress1() != null && !gjInfo.getStrPicAdress1().equals("")){
            byte[] picData = Util_File.getInstance().imageToByteArray(gjInfo.getStrPicAdress1());
            mNetcfg.bData = picData;
            uploadData(gjInfo,strLocation,3);
            if (!m_bUploadResult) {
                return;
            }
        }
        // The second picture's result is left in m_bUploadResult for UpLoadGJ to check, since no
        // later step remains to skip.
        if (gjInfo.getStrPicAdress2() != null && !gjInfo.getStrPicAdress2().equals("")){
            byte[] picData = Util_File.getInstance().imageToByteArray(gjInfo.getStrPicAdress2());
            mNetcfg.bData = picData;
            uploadData(gjInfo,strLocation,3);
        }
    }

    // Doubles single quotes so text values stay inside their SQL string literal
    private static String escapeSql(String str) {
        return str.replace("'", "''");
    }

    /**
     * Text fields are trimmed and quote-escaped; the upload time, location and type number go in
     * as they are. The payload travels in mNetcfg.bData. This method does not reset
     * m_bUploadResult, so the previous send's value stands until onSuccess sets it true or
     * onFailure sets it false.
     */
    private void uploadData(HuiTanGJInfo gjInfo, String strLocation, int nDataType) {

        mStrInsertSQL = "INSERT INTO hc_data.hc_platform_ht (strWeiTuoNo,strProjName," +
                "strGJNo,strGJName,strDevNo,strTestTime,strUpLoadTime,strProjAddr,strWeiTuoTime," +
                "strLocation,strProjNote,nDataType,bGJData) VALUES " +
                "( '"
                + escapeSql(gjInfo.getStrWeiTuoNO().trim())
                + "','"
                + escapeSql(gjInfo.getStrProjName().trim())
                + "','"
                + escapeSql(gjInfo.getStrGjNo().trim())
                + "','"
                + escapeSql(gjInfo.getStrGjName().trim())
                + "','"
                + escapeSql(gjInfo.getStrDevNo().trim())
                + "','"
                + escapeSql(gjInfo.getStrTestTime().trim())
                + "','"
                + mStrUpLoadGJTime
                + "','"
                + escapeSql(gjInfo.getStrProjAddr().trim())
                + "','"
                + escapeSql(gjInfo.getStrWeiTuoDate().trim())
                + "','"
                + strLocation
                + "','"
                + escapeSql(gjInfo.getStrProjNote().trim())
                + "','"
                + nDataType + "'"
                + "," + "?)";
        ClasNetOp.UpLoadFile2Db(mNetcfg, mStrInsertSQL, new interfaceNetOpListener() {
            @Override
            public void onSuccess() {
                m_bUploadResult = true;
            }

            @Override
            public void onLoading(long total, long current) {

            }

            @Override
            public void onFailure(String strMsg) {
                m_bUploadResult = false;
            }
        });
    }
}

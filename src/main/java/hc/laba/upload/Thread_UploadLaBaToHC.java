/*
 * Uploads selected LaBaGJInfo records to a remote database on a background thread, and stops at
 * the first record that fails. run calls UpLoadGJ, which walks the list and calls uploadGJOp for
 * each selected record. uploadGJOp serializes the record, then sends one INSERT row for the data
 * and one for each picture through uploadData, where ClasNetOp carries the bytes for the trailing
 * placeholder. All three methods share the outcome in m_bUploadResult, and a successful record is
 * saved with upload status 2 before the callback hears of it.
 */
package hc.laba.upload;

import android.content.Context;

import hc.acommon.bean.ServerInfo;
import hc.acommon.uploadsocket.ClasNetConfig;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.acommon.uploadsocket.interfaceNetOpListener;
import hc.acommon.utils.Util_DateFormat;
import hc.acommon.utils.Util_File;
import hc.laba.bean.Bean_LaBaUploadData;
import hc.laba.bean.LaBaGJInfo;
import hc.laba.constant.Const_LaBaPara;
import hc.laba.db.LaBaDaoUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Thread_UploadLaBaToHC extends Thread {

    private Context m_Context;
    private ArrayList<LaBaGJInfo> m_UpLoadDatalist;
    private List<ServerInfo> mServerList;

    /**
     * Set by the uploadData listener and read by uploadGJOp and UpLoadGJ. UpLoadGJ sets it true
     * before the loop, and any failure ends the loop, so each record starts from true.
     */
    private boolean m_bUploadResult = false;
    private int mnUploadResult = 0;

    private ClasNetConfig mNetcfg; // 上传图片需要
    private String mStrInsertSQL = ""; // 插入语句
    private String mStrUpLoadGJTime;
    private UploadCallBack mUploadCallBackListener;

    /**
     * The flag is static, so one close request stops every instance, and constructing any new
     * instance clears it for instances still running.
     */
    private static volatile boolean bUploadThreadFinish = false;// 结束线程标志
    private LaBaDaoUtils mLaBaDaoUtils;


    public Thread_UploadLaBaToHC(Context contes, ArrayList<LaBaGJInfo> datalist, List<ServerInfo> eList){
        m_Context = contes;
        m_UpLoadDatalist = datalist;
        mServerList = eList;
        mLaBaDaoUtils = LaBaDaoUtils.getSingleTon();
        // The shared flag is cleared when the thread is created, so a close request made before
        // run begins is kept.
        bUploadThreadFinish = false;
    }

    public void setUploadCallBack(UploadCallBack mUploadCallBackListener) {
        this.mUploadCallBackListener = mUploadCallBackListener;
    }

    /**
     * Stops the loop between records and also skips saving and reporting the record in progress.
     * ClasNetOp.m_bRun is a static field, so clearing it is shared by every ClasNetOp user.
     */
    public void closeUploadThread(){
        bUploadThreadFinish = true;
        ClasNetOp.m_bRun = false;
    }
    @Override
    public void run() {
        super.run();
        // Any exception that ends UpLoadGJ, for example from a null text field in uploadData, is
        // swallowed here. The callback then gets no result for that record, and later records are
        // not tried.
        try {
            UpLoadGJ();
        } catch (Exception e) {
        }
    }

    private void UpLoadGJ() {
        m_bUploadResult = true;
        if (m_UpLoadDatalist.size() == 0) {
            m_bUploadResult = true;
        }
        for (int i = 0; i < m_UpLoadDatalist.size(); i++) {
            LaBaGJInfo gjInfo = m_UpLoadDatalist.get(i);
            // Records with bSelect false are skipped, and once closeUploadThread has run no
            // further upload starts.
            if (gjInfo.bSelect == true && !bUploadThreadFinish) { // true有效
                uploadGJOp(gjInfo);
                // If a close came during uploadGJOp, the record is neither saved nor reported,
                // even if some of its rows were sent.
                if (!bUploadThreadFinish){
                    gjInfo.bSelect = true; // true有效
                    mnUploadResult = 3;
                    // A failure reports false and returns, so later records in the list are never
                    // attempted.
                    if (m_bUploadResult == false) {
                        if (mUploadCallBackListener != null) {
                            mUploadCallBackListener.uploadResult(m_bUploadResult);
                        }
                        return;
                    } else {// 上传成功 更新数据库值 置为不上传制成已上传
                        // Status 2 marks the record uploaded, and bSelect stays true, so the
                        // record remains selected in the list.
                        gjInfo.setNUpLoadStatu(2);
                        mLaBaDaoUtils.saveLaBaData(gjInfo);
                        gjInfo.setBSelect(true);
                    }
                    if (mUploadCallBackListener != null) {
                        mUploadCallBackListener.uploadResult(m_bUploadResult);
                    }
                }
            }
        }
    }

    /**
     * 数据文本带图片上传提交
     */
    private void uploadGJOp(LaBaGJInfo gjinfo) {
        // A fresh config is made for each record. IP and Port are static, so they are set on the
        // class for every ClasNetConfig user.
        mNetcfg = new ClasNetConfig();
        ClasNetConfig.IP = "203.0.113.10";
        ClasNetConfig.Port = 2234;
        // One timestamp is taken per record, so the data row and its picture rows share the same
        // strUpLoadTime.
        mStrUpLoadGJTime = Util_DateFormat.getInstance().dateFormat1(new Date());


        try {
            // If serializing fails, the stack trace is printed and the upload still goes on.
            mNetcfg.bData = Bean_LaBaUploadData.getInstance().getGjData(gjinfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 按数据版本确定上传的数据类型
        if (gjinfo.getSFileVersion() == Const_LaBaPara.STR_FILE_VERSION[0]) {
            uploadData(gjinfo, 0);

        } else if (gjinfo.getSFileVersion() == Const_LaBaPara.STR_FILE_VERSION[1]) {
            uploadData(gjinfo, 2);

        }else if (gjinfo.getSFileVersion() == 4) {
            uploadData(gjinfo, 5);

        } else if (gjinfo.getSFileVersion() == Const_LaBaPara.STR_FILE_VERSION[3]) {
            uploadData(gjinfo, 100);
        } else if (gjinfo.getSFileVersion() == Const_LaBaPara.STR_FILE_VERSION[4]) {
            uploadData(gjinfo, 200);
        }

        // A failed data row returns before any picture is read or sent.
        if (!m_bUploadResult) {
            return;
        }
        // Each non-empty picture path is read into bytes that replace bData and is sent as its own
        // row with nDataType 1. If the first picture fails, the second is skipped.
        if (gjinfo.getStrPicAdress1() != null && gjinfo.getStrPicAdress1().equals("") == false) {
            byte[] data = Util_File.getInstance().imageToByteArray(gjinfo.getStrPicAdress1());
            mNetcfg.bData = data;
            uploadData(gjinfo, 1);
        }

        if (!m_bUploadResult) {
            return;
        }
        if (gjinfo.getStrPicAdress2() != null && gjinfo.getStrPicAdress2().equals("") == false) {
            byte[] data = Util_File.getInstance().imageToByteArray(gjinfo.getStrPicAdress2());
            mNetcfg.bData = data;
            uploadData(gjinfo, 1);
        }
    }

    /**
     * 数据文本带图片上传提交
     */
    private void uploadData(LaBaGJInfo gjinfo, int nDataType) {

        // Text fields are trimmed and escaped into the statement, and the payload in mNetcfg.bData
        // is left for the trailing ? placeholder. A null strDataNo, strDevNo or strTestTime throws
        // here.
        mStrInsertSQL = "INSERT INTO hc_data.hc_platform_laba " +
                "(strDataNo," +
                "strDevNo," +
                "bMeasureMode," +
                "strTestTime," +
                "strUpLoadTime," +
                "nDataType," +
                "bGJData" +
                ") " +
                "VALUES (" + " '" + escapeSql(gjinfo.getStrDataNo().trim()) + "'," + "'" + escapeSql(gjinfo.getStrDevNo().trim()) + "',"
                + "'" + (int) gjinfo.getBMeasureMode() + "'," + "'" + escapeSql(gjinfo.getStrTestTime().trim()) + "'," + "'" + mStrUpLoadGJTime + "'," + "'" + nDataType + "'," + "?)";

        // The listener writes the outcome into m_bUploadResult, and the callers read that field
        // right after this call returns.
        ClasNetOp.UpLoadFile2Db(mNetcfg, mStrInsertSQL, new interfaceNetOpListener() {

            @Override
            public void onSuccess() {
                m_bUploadResult = true;
            }

            @Override
            public void onFailure(String error) {
                m_bUploadResult = false;
            }

            @Override
            public void onLoading(long count, long total) {

            }
        });
    }

    // 转义反斜杠和单引号，防止拼接的SQL被破坏
    private static String escapeSql(String value) {
        // Backslashes are doubled first, then single quotes, so a\b'c becomes a\\b''c. A null
        // value throws NullPointerException.
        return value.replace("\\", "\\\\").replace("'", "''");
    }

}

/*
 * Uploads selected LaBaGJInfo records to a remote database through one shared instance from
 * getInstance, on whichever thread calls UpLoadGJ. UpLoadGJ walks the list and calls uploadGJOp
 * for each selected record. uploadGJOp serializes the record and sends a data row, plus one row
 * per picture, through uploadData and ClasNetOp. The listeners fold every row's outcome into
 * mnUploadResult, which UpLoadGJ then reads to decide whether to mark the record uploaded and what
 * to tell the callback.
 */
package hc.laba.upload;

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

public class Upload_LaBaToHC extends Thread {

    /**
     * Holds the state of one record: 3 when it starts, 2 after a success, 1 after any failure, and
     * onSuccess never overwrites 1. Example: the data row succeeds (2), the first picture fails
     * (1), the second picture succeeds (still 1), so the record is reported false. If no row is
     * sent at all the value stays 3, which also counts as failure.
     */
    private int mnUploadResult = 0;

    private ClasNetConfig mNetcfg; // 上传图片需要
    private String mStrInsertSQL = ""; // 插入语句
    private String mStrUpLoadGJTime;

    /**
     * Created lazily on the first call, without locking, so every caller shares the same fields,
     * including mnUploadResult.
     */
    private static Upload_LaBaToHC mInstance;

    public static Upload_LaBaToHC getInstance() {
        if (mInstance == null) {
            mInstance = new Upload_LaBaToHC();
        }
        return mInstance;
    }

    /**
     * Only records with bSelect true are uploaded. A record is marked uploaded only if every
     * uploadData call for it, its data and each picture, succeeded. The callback is told each such
     * record's outcome. An exception from one record ends the batch, and records already updated
     * stay updated.
     */
    public void UpLoadGJ(int type, UploadCallBack callback, ArrayList<LaBaGJInfo> UpLoadDatalist) throws Exception {
        for (int i = 0; i < UpLoadDatalist.size(); i++) {
            LaBaGJInfo gjInfo = UpLoadDatalist.get(i);
            if (gjInfo.bSelect == true && !bUploadThreadFinish) { // true有效
                mnUploadResult = 3;
                uploadGJOp(gjInfo);
                if (!bUploadThreadFinish){
                    gjInfo.bSelect = true; // true有效
                    // Only 2 counts as success. The record is then deselected, so a later call
                    // with the same list skips it, and it is stored with status 2.
                    if (mnUploadResult == 2){
                        // 上传成功 更新数据库值 置为不上传制成已上传
                        gjInfo.bSelect = false;
                        gjInfo.setNUpLoadStatu(2);
                        LaBaDaoUtils.getSingleTon().updateLaBaGjInfo(gjInfo);
                    }
                    if (callback != null) {
                        callback.uploadResult(mnUploadResult == 2);
                    }
                }
            }
        }
    }

    /**
     * 数据文本带图片上传提交
     */
    private void uploadGJOp(LaBaGJInfo gjinfo) throws Exception{
        // IP and Port are static, so setting them here changes them for every ClasNetConfig user.
        mNetcfg = new ClasNetConfig();
        ClasNetConfig.IP = "203.0.113.10";
        ClasNetConfig.Port = 2234;
        mStrUpLoadGJTime = Util_DateFormat.getInstance().dateFormat1(new Date());


            // A serialization exception is not caught here, so it propagates out of UpLoadGJ.
            mNetcfg.bData = Bean_LaBaUploadData.getInstance().getGjData(gjinfo);


        // 按数据版本确定上传的数据类型
        if (gjinfo.getSFileVersion() == Const_LaBaPara.STR_FILE_VERSION[0]) {
            uploadData(gjinfo, 0);
        } else if (gjinfo.getSFileVersion() == Const_LaBaPara.STR_FILE_VERSION[1]) {
            uploadData(gjinfo, 2);
        } else if (gjinfo.getSFileVersion() == Const_LaBaPara.STR_FILE_VERSION[3]) {
            uploadData(gjinfo, 100);
        } else if (gjinfo.getSFileVersion() == Const_LaBaPara.STR_FILE_VERSION[4]) {
            uploadData(gjinfo, 200);
        }

        // There is no early exit, so each picture is sent even after a failed row, and
        // mnUploadResult keeps the failure.
        if (gjinfo.getStrPicAdress1() != null && gjinfo.getStrPicAdress1().equals("") == false) {
            byte[] data = Util_File.getInstance().imageToByteArray(gjinfo.getStrPicAdress1());
            mNetcfg.bData = data;
            uploadData(gjinfo, 1);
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

        // Text values are trimmed and escaped, and the payload in mNetcfg.bData binds to the
        // trailing ? placeholder. All rows of one record share the timestamp taken in uploadGJOp.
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

        // The listener only changes mnUploadResult, and UpLoadGJ reads it after uploadGJOp
        // returns.
        ClasNetOp.UpLoadFile2Db(mNetcfg, mStrInsertSQL, new interfaceNetOpListener() {

            @Override
            public void onSuccess() {
                if (mnUploadResult != 1) {
                    mnUploadResult = 2;
                }
            }

            @Override
            public void onFailure(String error) {
                mnUploadResult = 1;
            }

            @Override
            public void onLoading(long count, long total) {

            }
        });
    }

    // 转义反斜杠和单引号，防止拼接的SQL被破坏
    private static String escapeSql(String value) {
        // Example: it's becomes it''s and C:\x becomes C:\\x. A null value throws.
        return value.replace("\\", "\\\\").replace("'", "''");
    }


    private static volatile boolean bUploadThreadFinish = false;// 结束线程标志
}

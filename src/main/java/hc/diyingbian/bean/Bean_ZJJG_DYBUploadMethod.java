/*
 * Stores a pile test record through ClasNetOp SQL calls, then registers it with a remote service.
 * dybSendStartToZJJG parses and keeps the start parameters. dybUploadDataToHC needs them and
 * returns "" without them. dybUploadDataToHC inserts a main row, reads back its pid, stores the
 * raw bytes under that pid, then posts a callback URL built from the pid. It stops at the first
 * failed step with listener code 3, or reports code 2 on success. The remote step blocks in
 * setWait until notifyWait runs or five minutes pass, while each database step reads its result as
 * soon as the call returns.
 */
package hc.diyingbian.bean;

import hc.acommon.bluetooth.BlueService;
import hc.acommon.uploadhttp.Util_NetWorks;
import hc.acommon.uploadsocket.ClasNetConfig;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.acommon.uploadsocket.QueryResult;
import hc.acommon.uploadsocket.interfaceNetOpListener;
import hc.acommon.utils.Util_BytesTransUtil;
import hc.acommon.utils.Util_DateFormat;
import hc.acommon.utils.Util_JSON;
import hc.huitan.bean.Bean_ZJJGHT_UploadResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Bean_ZJJG_DYBUploadMethod {
    /**
     * Base of the callback URL. The pid is appended right after its trailing slash, so pid 42
     * makes the URL end in "/42".
     */
    private static final String  HC_ZJJG_IP  = "http://hc.example/Products/view/" ;

    private static Bean_ZJJG_DYBUploadMethod mInstance = null;
    public static Bean_ZJJG_DYBUploadMethod getInstance(){
        if (mInstance == null){
            mInstance = new Bean_ZJJG_DYBUploadMethod();
        }
        return mInstance;
    }

    boolean mbUploadResult = false;
    boolean mbNotified = false;
    Bean_ZJJG_DYBUploadStart mUploadStartData = null;
    QueryResult mQueryResult = null;


    public String dybSendStartToZJJG(final BlueService.Lns_ReadBTDataListener lnsRead, String sDataJson) {
        try{
            JSONObject jsonObject=new JSONObject(sDataJson);

            // Kept in a shared field for later uploads. A failed parse resets it to null so an
            // earlier start is not reused.
            mUploadStartData = (Bean_ZJJG_DYBUploadStart)Util_JSON.toBean(jsonObject, Bean_ZJJG_DYBUploadStart.class);
        }catch (JSONException ej){
            ej.printStackTrace();
            mUploadStartData = null;
        }

        if (mUploadStartData == null){
            return "3";  //失败
        }

        if (lnsRead != null) {
            lnsRead.readBTDYBData((byte) 1, 0, mUploadStartData);
        }

        return "2"; //成功
    }


    public String dybUploadDataToHC(final BlueService.Lns_ReadBTDataListener lnsRead, byte allChuiNum, byte[] dataYuanDYB) {
        if (mUploadStartData == null || dataYuanDYB == null){
            return "";
        }

        if (lnsRead != null) {
            // The count is stored only when a listener is given. A byte is signed, so (byte)200 is
            // stored as -56.
            mUploadStartData.setnAllChuiNum(allChuiNum);
            lnsRead.readBTDYBData((byte) 1, 1, mUploadStartData);
        }


        ClasNetConfig clasnetCon = new ClasNetConfig();
        // These are static fields assigned through the class, so the values apply to ClasNetConfig
        // as a whole, not just to clasnetCon.
        ClasNetConfig.IP = "203.0.113.155";
        ClasNetConfig.Port = 2234;
        Util_DateFormat utilDate = Util_DateFormat.getInstance();
        // The same createTime string is used for the insert and for the pid query, which finds the
        // row by serial number, protype and this time.
        String createTime = utilDate.dateFormat1(new Date()).trim();
        if (!dybUploadToPorMain(clasnetCon, mUploadStartData.getStrLiushuiNum(), 1, createTime)){
            if (lnsRead != null) {
                lnsRead.readBTDYBData((byte) 1, 3, null);
            }
            return "3";  //上传失败
        }

        int nPid = dybQueryPidFromPorMain(clasnetCon, mUploadStartData.getStrLiushuiNum(), 1, createTime);
        if (nPid == -1){
            if (lnsRead != null) {
                lnsRead.readBTDYBData((byte) 1, 3, null);
            }
            return "3";  //上传失败
        }

        if (!dybUploadToDT5X(clasnetCon, nPid, dataYuanDYB)) {
            if (lnsRead != null) {
                lnsRead.readBTDYBData((byte) 1, 3, null);
            }
            return "3";  //上传失败
        }

        if (dybUploadIPToZJJG(nPid)){
            if (lnsRead != null) {
                lnsRead.readBTDYBData((byte) 1, 2, null);
            }
            return "2";  //上传成功
        }


        if (lnsRead != null) {
            lnsRead.readBTDYBData((byte) 1, 3, null);
        }
        return "3";  //上传失败
    }


    /**
     * Posts the token, organisation id, serial number and callback URL with an empty
     * SamplingScheme, then waits. It returns true only when the reply's isStatus() is true, and
     * false on error or timeout.
     */
    private boolean dybUploadIPToZJJG(int nPid){
        mbUploadResult = false;
        synchronized (this){
            mbNotified = false;
        }
        HashMap map = new HashMap<>();
        map.put("Token", mUploadStartData.getStrToken());
        map.put("DetectionOrgId", mUploadStartData.getnDetectionOrgId());
        map.put("SamplingSerialNumber", mUploadStartData.getStrLiushuiNum());
        String strCallbackUrl = HC_ZJJG_IP + nPid;
        map.put("CallbackUrl", strCallbackUrl);
        map.put("SamplingScheme", "");

        Util_NetWorks.uploadZJJGPile(map, new Observer<Bean_ZJJGHT_UploadResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bean_ZJJGHT_UploadResult result) {
                if (result.isStatus()){
                    mbUploadResult = true;
                }else{
                    mbUploadResult = false;
                }

                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
                mbUploadResult = false;
                notifyWait();
            }

            @Override
            public void onComplete() {

            }
        } );
        setWait();

        return mbUploadResult;
    }


    //转义SQL字符串字面量中的反斜杠和单引号
    private static String escapeSql(String str){
        if (str == null){
            return null;
        }
        // Each backslash and each single quote is doubled, so a'b\c becomes a''b\\c.
        return str.replace("\\", "\\\\").replace("'", "''");
    }




    /**
     * Inserts the main row with the trimmed, escaped serial number. It returns true only if
     * onSuccess ran before UpLoadFile2Db returned, because the flag is read straight after.
     */
    private boolean dybUploadToPorMain(ClasNetConfig clasnetCon, String strLiushuiNum, int nProtype, String createTime){
        mbUploadResult = false;
        ClasNetOp.UpLoadFile2Db(clasnetCon, "INSERT INTO hc_data.hc_promain (serialnumber,protype,create_time) VALUES ( '" + escapeSql(strLiushuiNum.trim()) + "','" + nProtype
                        + "','" + createTime + "')",
                new interfaceNetOpListener() {

                    @Override
                    public void onSuccess() {
                        mbUploadResult = true;
                    }

                    @Override
                    public void onLoading(long count, long current) {

                    }

                    @Override
                    public void onFailure(String error_msg) {
                        mbUploadResult = false;
                    }
                });
        return mbUploadResult;
    }

    /**
     * Clears mQueryResult first so a row from an earlier query is not reused. onSuccess keeps the
     * last entry of ClasNetOp.mQueryResults, and that entry's first value is read as text and
     * parsed as the pid.
     */
    private int dybQueryPidFromPorMain(ClasNetConfig clasnetCon, String strLiushuiNum, int nProtype, String createTime){
        mQueryResult = null;
        ClasNetOp.querySQL(clasnetCon, "SELECT pid FROM hc_data.hc_promain WHERE serialnumber = '" + escapeSql(strLiushuiNum) + "'And protype = '"
                        + nProtype + "'And create_time = '" + createTime + "'",
                new interfaceNetOpListener() {

                    @Override
                    public void onSuccess() {
                        for (int i = 0; i < ClasNetOp.mQueryResults.size(); i++) {
                            QueryResult itemResult = ClasNetOp.mQueryResults.get(i);
                            mQueryResult = itemResult;
                        }
                    }

                    @Override
                    public void onLoading(long count, long current) {

                    }

                    @Override
                    public void onFailure(String error_msg) {

                    }
                });
        if (mQueryResult != null){
            if (mQueryResult.mResult.size() > 0){
                Util_BytesTransUtil utilTrans = Util_BytesTransUtil.getInstance();
                String strData = utilTrans.getString(mQueryResult.mResult.get(0));
                // A non-numeric value makes Integer.valueOf throw NumberFormatException instead of
                // returning -1.
                return Integer.valueOf(strData);
            }
        }
        // -1 means no result was set before querySQL returned, or the last result held no values.
        return -1;
    }

    /**
     * The bytes travel on clasnetCon.bData to fill the ? placeholder, while the pid is written
     * into the SQL text. mbUploadResult is not reset here and is still true from the main-row
     * insert, so this returns true unless onFailure runs before UpLoadFile2Db returns.
     */
    private boolean dybUploadToDT5X(ClasNetConfig clasnetCon, int nPid, byte[] bData) {
        clasnetCon.bData = bData;
        ClasNetOp.UpLoadFile2Db(clasnetCon, "INSERT INTO hc_data.hc_dt5x (pid,binStream) VALUES ( '" + nPid + "',?)",
                new interfaceNetOpListener() {

                    @Override
                    public void onSuccess() {
                        mbUploadResult = true;
                    }

                    @Override
                    public void onLoading(long count, long current) {

                    }


                    @Override
                    public void onFailure(String error_msg) {
                        mbUploadResult = false;
                    }
                });
        return mbUploadResult;
    }



    private void notifyWait(){
        synchronized (this){
            mbNotified = true;
            notify();
        }
    }

    private void setWait(){
        synchronized (this){
            try {
                if (!mbNotified){
                    // Waits at most 300000 ms. An interrupt is printed, and mbUploadResult is
                    // returned as it stands.
                    wait(5*60*1000);
                }
            }catch (InterruptedException e){
                e.printStackTrace();
            }
        }
    }
}

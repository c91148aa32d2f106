/*
 * Uploads pile test data to a remote service in two steps, blocking the calling thread until each
 * asynchronous reply arrives or five minutes pass. dybSendStartToWHYH logs in and stores the
 * server address and a ticket. dybUploadDataToWHYH then sends the record with them, so it must run
 * after a start. Both methods report status as a string, "2" or "3" as the inline comments mark.
 * The Rx callbacks set the shared fields and call notifyWait, which releases the thread parked in
 * setWait.
 */
package hc.diyingbian.bean;

import android.util.Log;

import com.google.gson.Gson;

import hc.acommon.bluetooth.BlueService;
import hc.acommon.uploadhttp.Util_NetWorks;
import hc.acommon.utils.Util_MD5;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Date;

public class Bean_WHYH_DYBUploadMethod {
    /**
     * Created on the first call and reused after that, so the ticket and address set by the start
     * call are still there for the upload call.
     */
    private static Bean_WHYH_DYBUploadMethod mInstance = null;
    public static Bean_WHYH_DYBUploadMethod getInstance(){
        if (mInstance == null){
            mInstance = new Bean_WHYH_DYBUploadMethod();
        }
        return mInstance;
    }


    String mStrFailMsg = "";
    String mStrTicket = "";
    Gson mGson = new Gson();
    private String mStrWHYHIp = "";
    /**
     * Cleared before each request, so a true left over from the previous reply cannot make setWait
     * return at once.
     */
    private boolean mNotified = false;


    public String dybSendStartToWHYH(final BlueService.Lns_ReadBTDataListener lnsRead, String sDataJson) {
        mStrTicket = "";
        mStrFailMsg = ""; mStrWHYHIp = "";
        synchronized (this){ mNotified = false; }


        Bean_WHYH_DYBUploadStart uploadStartData = null;
        try{
            uploadStartData = mGson.fromJson(sDataJson, Bean_WHYH_DYBUploadStart.class);
        }catch (Exception e){
            e.printStackTrace();
        }

        Log.i("fei", "11111");

        if (uploadStartData == null){
            mStrFailMsg = "3";  //开始工作失败
            return mStrFailMsg;
        }


        Log.i("fei", "2222222");

        mStrWHYHIp = uploadStartData.getUrl();

        Bean_WHYH_DYBUploadLogin loginData = new Bean_WHYH_DYBUploadLogin();
        loginData.setAppId(uploadStartData.getAppId());
        loginData.setAppSecret(uploadStartData.getAppSecret());
        loginData.setAccountId(uploadStartData.getAccountId());
        loginData.setAccountSecret(uploadStartData.getAccountSecret());

        Date dateNow = new Date();//获取当前时间
        long longNow = dateNow.getTime();
        // Milliseconds are cut to whole seconds and cast to int, so 12345678 ms becomes 12345. The
        // same number in text form goes into the token.
        int  nTime = (int)(longNow/1000);
        String strTimeStamp = nTime+"";
        loginData.setTimestamp(nTime);

        // AppSecret, AccountSecret and the seconds text are joined with no separator, so "a", "b"
        // and 12345 give "ab12345". Util_MD5.md5 turns that into the token.
        String str = uploadStartData.getAppSecret()+uploadStartData.getAccountSecret()+strTimeStamp;
        String strToken = Util_MD5.md5(str);
        loginData.setToken(strToken);


        String sLoginData = mGson.toJson(loginData);
        Util_NetWorks.uploadWHYHDYBStart(mStrWHYHIp, sLoginData, new Observer<Bean_WHYH_DYBUploadStartResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bean_WHYH_DYBUploadStartResult result) {
                // Stored with a "Basic " prefix and passed as is to the data upload. Success
                // requires a non-empty ticket.
                mStrTicket = "Basic "+ result.getTicket();
                if (result.getTicket() != null && result.getTicket().length() > 0){
                    mStrFailMsg = "2";  //开始工作成功
                } else {
                    mStrFailMsg = "3";  //开始工作失败
                }
                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
                mStrTicket = ""; mStrFailMsg = "3";  //开始工作失败
                notifyWait();
            }

            @Override
            public void onComplete() {

            }
        } );
        setWait();

        // If no reply comes before the wait ends, the status is still the "" set at the top, so
        // callers can get "" as well as "2" or "3".
        return mStrFailMsg;
    }



    public String dybUploadDataToWHYH(BlueService.Lns_ReadBTDataListener lnsRead, String sDataJson) {
        mStrFailMsg = "";
        synchronized (this){ mNotified = false; }

        Bean_WHYH_DYBUploadData readData = null;
        try{
            readData = mGson.fromJson(sDataJson, Bean_WHYH_DYBUploadData.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        if (readData == null ){
            mStrFailMsg = "3";  //上传工作失败
            return mStrFailMsg;
        }

        if (lnsRead != null){
            // The listener gets the parsed record with code 1 before the request, and gets the
            // final status again after the wait.
            lnsRead.readBTDYBData( (byte) 2, 1, readData);
        }

        Util_NetWorks.uploadWHYHDYBData(mStrWHYHIp, mStrTicket, sDataJson, new Observer<Bean_WHYH_DYBUploadDataResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bean_WHYH_DYBUploadDataResult result) {
                if (result.getCode() == 0){
                    mStrFailMsg = "2";  //上传工作成功
                }else if (result.getCode() == 1){
                    mStrFailMsg = "4";  //上传工中
                }else{
                    mStrFailMsg = "3";  //上传工作失败
                    Log.i("fei", "失败");
                }
                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
                mStrFailMsg = "3";  //上传工作失败

                if (lnsRead != null){
                    // On error the listener is also sent "3" here with no record. The call after
                    // the wait then reports it again with the record.
                    lnsRead.readBTDYBData( (byte) 2, Integer.valueOf(mStrFailMsg), null);
                }

                notifyWait();
            }

            @Override
            public void onComplete() {

            }
        } );
        setWait();
        // A timeout leaves the status empty, so it is set to "3" here and Integer.valueOf below
        // always gets a number.
        if (mStrFailMsg.length() == 0){
            mStrFailMsg = "3";  //上传工作失败
        }

        if (lnsRead != null){
            lnsRead.readBTDYBData( (byte) 2, Integer.valueOf(mStrFailMsg), readData);
        }

        return mStrFailMsg;
    }














    private void notifyWait(){
        synchronized (this){
            mNotified = true;
            notify();
        }
    }

    private void setWait(){
        synchronized (this){
            try {
                if (!mNotified){
                    // Waits at most 5*60*1000 = 300000 ms. An interrupt is printed, and the caller
                    // returns whatever status is set.
                    wait(5*60*1000);
                }
            }catch (InterruptedException e){
                e.printStackTrace();
            }
        }
    }
}

/*
 * Uploads one JSON data map and blocks the calling thread until the server answers. uploadZJJGData
 * picks a map by the selected app index, serializes it with Gson and hands it to the network layer
 * with an observer. It reports to the listener with code 1 at the start, 2 on success and 3 on
 * failure. The flag mDone and this object's monitor link the observer callbacks to the caller
 * waiting in setWait.
 */
package hc.huitan.bean;

import com.google.gson.Gson;

import hc.acommon.bean.Bean_Para;
import hc.acommon.bluetooth.BlueService;
import hc.acommon.constant.Const_Para;
import hc.acommon.uploadhttp.Util_NetWorks;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class Bean_ZJJG_HTUploadMethod {

    /**
     * Created on the first getInstance call, so every upload shares mDone and the monitor.
     */
    private static Bean_ZJJG_HTUploadMethod mInstance = null;

    private Gson mGson = new Gson();

    private volatile boolean mDone;

    public static Bean_ZJJG_HTUploadMethod getInstance() {
        if (mInstance == null) {
            mInstance = new Bean_ZJJG_HTUploadMethod();
        }
        return mInstance;
    }

    public void uploadZJJGData(final BlueService.Lns_ReadBTDataListener readBTDataListener) {
        if (readBTDataListener != null) {
            // Code 1 marks the start; onNext and onError below send 2 or 3 with a message.
            readBTDataListener.readBTHTBData(1, "");
        }
        // If nSelAppIndex matches neither APPS_INFO entry, zjjg stays null and Gson turns it into
        // the text null, which is still sent.
        HashMap<String, Object> zjjg = null;
        if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[1][0])) {
            zjjg = Bean_ZJJG_HTUploadData.getInstance().getHTUploadDataMap();
        } else if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[2][0])) {
            zjjg = Bean_ZJJG_HTUploadData.getInstance().getGJUploadDataMap();
        }
        String json = mGson.toJson(zjjg);
        // Reset before the request starts, because the observer may reply before setWait is
        // reached.
        mDone = false;
        Util_NetWorks.uploadZJJGHTAndGJ(json, new Observer<Bean_ZJJGHT_UploadResult>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bean_ZJJGHT_UploadResult testreport_UploadResult) {
                if (testreport_UploadResult.isStatus()) {
                    if (readBTDataListener != null) {
                        readBTDataListener.readBTHTBData(2, testreport_UploadResult.getMsg());
                    }
                } else {
                    if (readBTDataListener != null) {
                        readBTDataListener.readBTHTBData(3, testreport_UploadResult.getMsg());
                    }
                }
                // onNext and onError both release the waiting caller; onComplete does not.
                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
                if (readBTDataListener != null) {
                    readBTDataListener.readBTHTBData(3, e.toString());
                }
                notifyWait();
            }

            @Override
            public void onComplete() {

            }

        });
        // Block the caller until the upload answers or five minutes pass
        setWait();
    }


    private void notifyWait() {
        synchronized (this) {
            // The flag is set under the same lock as notify, so setWait sees either the flag or
            // the notification.
            mDone = true;
            this.notify();
        }
    }

    /**
     * Timed wait of 5 * 60 * 1000 = 300000 ms. It returns at once if the answer already came, else
     * on notify or timeout; an interrupt is
     * printed and swallowed, so the caller carries on either way.
     */
    private void setWait() {
        synchronized (this) {
            try {
                if (!mDone) {
                    wait(5 * 60 * 1000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Turns asynchronous network calls into blocking ones. Each public method starts a request through
 * Util_NetWorks, then blocks the calling thread in setWait until an observer callback stores the
 * reply in mess and calls notifyWait, or until five minutes pass. The fields mess and mReplied are
 * shared by all three methods. The string "3" is returned for null input, a null reply, an error
 * or a timeout; otherwise the server's text. The two upload methods also report progress to the
 * listener with code 1 for uploading, 2 for success and 3 for failure.
 */
package hc.diyingbian.bean;

import com.google.gson.Gson;

import hc.acommon.bluetooth.BlueService;
import hc.acommon.uploadhttp.Util_NetWorks;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class Bean_GDYF_DYBUploadMethod {
    private static Bean_GDYF_DYBUploadMethod mInstance;
    /**
     * Holds the reply handed from the callback thread to the waiting caller.
     */
    private String mess;
    /**
     * Set by notifyWait and checked by setWait; volatile so the waiting thread sees the callback's
     * write.
     */
    private volatile boolean mReplied;

    public static Bean_GDYF_DYBUploadMethod getInstance(){
        if (mInstance == null){
            mInstance = new Bean_GDYF_DYBUploadMethod();
        }
        return mInstance;
    }

    public String getCheckList(String pileNo) {
        if (pileNo == null) {
            mess = "3";
            return mess;
        }
        // 网络请求
        mReplied = false;
        // mReplied is cleared just before the request; if the callback fires before setWait runs,
        // the flag is already true and setWait returns at once.
        Util_NetWorks.getGDYFCheckList(pileNo, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                // A null reply counts the same as an error and yields "3".
                if (s == null) {
                    mess = "3";
                } else {
                    mess = s;
                }
                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
                mess = "3";
                notifyWait();
            }

            @Override
            public void onComplete() {

            }
        });
        // Blocks up to five minutes; mess then holds the reply or "3".
        setWait();
        return mess;
    }

    public String UpLoadMess(final BlueService.Lns_ReadBTDataListener mListen,String json){
        if (json == null) {
            mess = "3";
            return mess;
        }
        // Gson parses the JSON into the bean passed to the listener; malformed JSON throws before
        // any request or listener call.
        final Bean_GDYF_DYBUploadData mBean_uploadData= new Gson().fromJson(json, Bean_GDYF_DYBUploadData.class);
        if (mListen != null) {
            //上传中
            mListen.readBTDYBData((byte) 3, 1, mBean_uploadData);
        }
        mReplied = false;
        // Same blocking pattern as getCheckList, with listener updates on success and failure.
        Util_NetWorks.uploadGDYFMess(json, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                if (s == null){
                    mess = "3";
                    //上传失败
                    if (mListen != null) {
                        // Failure code 3; the listener gets the bean parsed before the request.
                        mListen.readBTDYBData((byte) 3,3, mBean_uploadData);
                    }
                }else {
                    //上传成功
                    if (mListen != null) {
                        mListen.readBTDYBData((byte) 3, 2, mBean_uploadData);
                    }
                    mess = s;
                }
                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
                mess = "3";
                //上传失败
                if (mListen != null) {
                    mListen.readBTDYBData((byte) 3, 3, mBean_uploadData);
                }
                notifyWait();
            }

            @Override
            public void onComplete() {

            }
        });
        setWait();
        return mess;
    }

    /**
     * Identical to UpLoadMess except that it calls uploadGDYFData.
     */
    public String UpLoadData(final BlueService.Lns_ReadBTDataListener mListen,String json) {
        if (json == null) {
            mess = "3";
            return mess;
        }
        final Bean_GDYF_DYBUploadData mBean_uploadData= new Gson().fromJson(json, Bean_GDYF_DYBUploadData.class);
        if (mListen != null) {
            //上传中
            mListen.readBTDYBData((byte) 3, 1, mBean_uploadData);
        }
        mReplied = false;
        Util_NetWorks.uploadGDYFData(json, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                if (s == null){
                    mess = "3";
                    //上传失败
                    if (mListen != null) {
                        mListen.readBTDYBData((byte) 3,3, mBean_uploadData);
                    }
                }else {
                    //上传成功
                    if (mListen != null) {
                        mListen.readBTDYBData((byte) 3, 2, mBean_uploadData);
                    }
                    mess = s;
                }
                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
                mess = "3";
                //上传失败
                if (mListen != null) {
                    mListen.readBTDYBData((byte) 3, 3, mBean_uploadData);
                }
                notifyWait();
            }

            @Override
            public void onComplete() {

            }
        });
        setWait();
        return mess;
    }
    // 唤起线程
    private void notifyWait() {
        // Uses the same monitor as setWait, so notify wakes the thread blocked there.
        synchronized (this) {
            mReplied = true;
            this.notify();
        }
    }
    // 线程等待
    private void setWait() {
        synchronized (this) {
            try {
                // 5 * 60 * 1000 = 300,000 ms. After a timeout or an interrupt without a reply,
                // mess is set to "3".
                long deadline = System.currentTimeMillis() + 5 * 60 * 1000L;
                long left;
                // The loop re-checks the flag after each wakeup and recomputes the time left; for
                // example, after waking at 100,000 ms with no reply, it waits about 200,000 ms
                // more.
                while (!mReplied && (left = deadline - System.currentTimeMillis()) > 0) {
                    this.wait(left);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // No reply by now means a timeout or an interrupt, so any stale mess value is
            // replaced.
            if (!mReplied) {
                mess = "3";
            }
        }
    }

}

/*
 * Uploads the selected pull-out test records one at a time as JSON and waits for each server reply
 * before sending the next. run clears the shared stop flag and walks the list. For every item with
 * bSelect set, getHtDataXml builds the payload, including the peak of the stored curve, and
 * Util_NetWorks.uploadLBKaiHua sends it to an Observer. setWait then blocks this thread until the
 * Observer calls notifyWait or 20 seconds pass. A success marks the record uploaded and saves it;
 * a failure reports false and sets the stop flag, so later items are skipped.
 */
package hc.laba.upload;

import android.content.Context;

import com.google.gson.Gson;

import hc.acommon.bean.Bean_UploadDataResult;
import hc.acommon.bean.ServerInfo;
import hc.acommon.uploadhttp.Util_NetWorks;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.acommon.utils.Util_BytesTransUtil;
import hc.laba.bean.Bean_UploadKaiHua;
import hc.laba.bean.LaBaGJInfo;
import hc.laba.constant.Const_LaBaPara;
import hc.laba.db.LaBaDaoUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 上传拉拔数据
 */
public class Thread_UploadLBToKaiHua extends Thread {
    private Context m_Context;

    private ServerInfo m_ServerInfo;   //登录信息

    private List<LaBaGJInfo> m_UpLoadDatalist;

    private hc.huitan.upload.UploadCallBack mUploadCallBackListener;

    /**
     * Static, so one flag is shared by every instance of this class; volatile, so writes from
     * other threads, such as closeUploadThread or the Observer, are seen by the upload loop.
     */
    private static volatile boolean bUploadThreadFinish = false;
    /**
     * Set by notifyWait under this object's lock. If the reply arrives before setWait starts
     * waiting, the flag lets setWait return at once instead of waiting the full 20 seconds.
     */
    private boolean m_bNotified = false;

    public Thread_UploadLBToKaiHua(Context context, List<LaBaGJInfo> m_UpLoadDatalist, ServerInfo strServerInfo) {
        this.m_ServerInfo = strServerInfo;
        this.m_Context = context;
        this.m_UpLoadDatalist = m_UpLoadDatalist;
    }

    public Thread_UploadLBToKaiHua(Context context, ServerInfo strServerInfo) {
        this.m_ServerInfo = strServerInfo;
        this.m_Context = context;
    }

    public void setUploadCallBack(hc.huitan.upload.UploadCallBack mUploadCallBackListener) {
        this.mUploadCallBackListener = mUploadCallBackListener;
    }


    @Override
    public void run() {
        super.run();
        // Reset at the start because the flag is static and may still be true from an earlier
        // closed or failed run.
        bUploadThreadFinish = false;
        upLoadHtData();
    }

    private short[] msData = null;

    private void upLoadHtData() {
        if (bUploadThreadFinish)
            return;

        for (int i = 0; i < m_UpLoadDatalist.size(); i++) {
            final LaBaGJInfo finalGangJinGJInfo = m_UpLoadDatalist.get(i);
            if (finalGangJinGJInfo.bSelect) {
                if (!bUploadThreadFinish) {
                    // getHtDataXml runs before the request is sent. It refills the shared flagGap,
                    // nIndex and mAllData fields, so payloads must be built one at a time.
                    Util_NetWorks.uploadLBKaiHua(getHtDataXml(finalGangJinGJInfo), new Observer<Bean_UploadDataResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Bean_UploadDataResult bean_uploadDataResult) {
                            // A result code of 0 is the only reply treated as success.
                            if (bean_uploadDataResult.getCode() == 0) {
                                // Clearing bSelect and setting status 2, then saving through
                                // LaBaDaoUtils, keeps this record out of later uploads.
                                finalGangJinGJInfo.bSelect = false;
                                finalGangJinGJInfo.setNUpLoadStatu(2);
                                LaBaDaoUtils.getSingleTon().updateLaBaGjInfo(finalGangJinGJInfo);
                                if (mUploadCallBackListener != null)
                                    mUploadCallBackListener.uploadResult(true);
                            } else {
                                if (mUploadCallBackListener != null)
                                    mUploadCallBackListener.uploadResult(false);
                                // Stops the run: the items after this one see the flag and are
                                // skipped.
                                bUploadThreadFinish = true;
                            }
                            notifyWait();
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mUploadCallBackListener != null)
                                mUploadCallBackListener.uploadResult(false);
                            bUploadThreadFinish = true;
                            notifyWait();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                    // Blocks until the Observer calls notifyWait. After a timeout the loop moves
                    // on to the next item without knowing this item's outcome.
                    setWait();
                }
            }
        }
    }

    float fTestData1 = 0.0f;
    int flagGap = 1;  //间隔

    int nIndex = 0;   //数据下标
    ArrayList<Float> mAllData = new ArrayList<>();

    /**
     * @description 拼装上传JSON数据
     */
    private String getHtDataXml(LaBaGJInfo finalGangJinGJInfo) {
        Bean_UploadKaiHua bean_uploadKaiHua = new Bean_UploadKaiHua();
        bean_uploadKaiHua.setItem_number(finalGangJinGJInfo.getStrDataNo());
        bean_uploadKaiHua.setCheck_time(finalGangJinGJInfo.getStrTestTime());
        if (finalGangJinGJInfo.getNUnit() == 0) {
            bean_uploadKaiHua.setValue(finalGangJinGJInfo.getStrKNValue());
            bean_uploadKaiHua.setUnit("kN");
        } else {
            bean_uploadKaiHua.setValue(finalGangJinGJInfo.getStrMPaValue());
            bean_uploadKaiHua.setUnit("MPa");
        }
        bean_uploadKaiHua.setInstrument_number(finalGangJinGJInfo.getStrDevNo());
        byte[] bytes = finalGangJinGJInfo.getBArrSaveTestNum();

        // Reset for each record because flagGap is a field that keeps its value from the previous
        // record.
        flagGap = 1;
        // Only this file version uses a gap greater than 1. For every other version, every 4-byte
        // sample is read.
        if (finalGangJinGJInfo.getSFileVersion() == Const_LaBaPara.STR_FILE_VERSION[1]) {
            if (finalGangJinGJInfo.getNQuXianTime() <= Const_LaBaPara.INT_MEASURE_MAXTIME[0]) {
                flagGap = 1;
            } else if (finalGangJinGJInfo.getNQuXianTime() <= Const_LaBaPara.INT_MEASURE_MAXTIME[1]) {
                flagGap = 2;
            } else {
                flagGap = (Const_LaBaPara.INT_MEASURE_MAXTIME[3] / 75);
            }
        }

        nIndex = 0;
        mAllData.clear();
        // Reads one 4-byte sample each time i reaches a multiple of 4*flagGap, at byte offset
        // nIndex*4*flagGap. Example with flagGap 2 and 24 bytes: i = 8 and 16 read offsets 0 and
        // 8, so every other sample is taken. Reading stops when nIndex reaches getNSaveProNum()-1.
        for (int i = 1; i < bytes.length; i++) {
            if (i % (4 * flagGap) == 0) {
                if (nIndex < finalGangJinGJInfo.getNSaveProNum() - 1) {
                    byte[] value = new byte[4];
                    System.arraycopy(bytes, nIndex * 4 * flagGap, value, 0, value.length);
                    // The scale comes from the LaBaGJInfo singleton, not from this record. A raw
                    // 1234 with getNXiaoShu() 2 becomes 1234/100 = 12.34.
                    if (LaBaGJInfo.getInstance().getNXiaoShu() != 0)
                        fTestData1 = Util_BytesTransUtil.getInstance().getInt(value)
                                / (float) Math.pow(10, LaBaGJInfo.getInstance().getNXiaoShu());
                    else
                        fTestData1 = Util_BytesTransUtil.getInstance().getInt(value);
                    // Negative readings are clamped to 0, so the peak is never below 0.
                    if (fTestData1 < 0)
                        fTestData1 = 0;
                    mAllData.add(fTestData1);
                    nIndex++;
                }
            }
        }

        // The peak is sent as text. An empty sample list gives 0, which becomes "0.0".
        bean_uploadKaiHua.setMax(getMax(mAllData) + "");

        return new Gson().toJson(bean_uploadKaiHua);
    }

    /**
     * Linear scan for the largest value; returns 0 for an empty list.
     */
    private static float getMax(ArrayList<Float> list) {
        if (list.isEmpty())
            return 0;
        float max = list.get(0);
        for (int i = 1; i < list.size(); i++) {
            if (list.get(i) > max) {
                max = list.get(i);
            }
        }
        return max;
    }


    private void notifyWait() {
        // Locks the thread object itself, the same monitor that setWait waits on.
        synchronized (Thread_UploadLBToKaiHua.this) {
            m_bNotified = true;
            Thread_UploadLBToKaiHua.this.notify();
        }
    }

    private void setWait() {
        if (!bUploadThreadFinish) {
            synchronized (this) {
                try {
                    // Skips the wait when the reply has already come in.
                    if (!m_bNotified)
                        this.wait(20 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Cleared after each wait so the next item's wait is not skipped by this item's
                // reply.
                m_bNotified = false;
            }
        }
    }






    //关闭线程
    public void closeUploadThread() {
        // Also clears the static run flag in ClasNetOp.
        bUploadThreadFinish = true;
        ClasNetOp.m_bRun = false;
    }

}

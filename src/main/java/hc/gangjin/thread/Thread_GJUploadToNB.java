/*
 * Runs one upload loop on its own thread. run walks the selected records, uploadGJOp builds the
 * start, point data and end JSON for each, and send issues each request and then blocks in
 * setWait. The network observer writes the shared m_bUploadResult and mStrLsh and then wakes the
 * thread through notifyWait, and m_bNotified catches a reply that arrives before the wait begins.
 * A failed step reports uploadResult(false) once and stops the loop. A finished record is
 * unselected, given status 2 and written back through DaoUtils. closeUploadThread may be called
 * from another thread and ends the loop at its next check.
 */
package hc.gangjin.thread;

import android.content.Context;

import com.google.gson.Gson;

import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadhttp.Util_NetWorks;
import hc.gangjin.bean.Bean_GangJinYunRenWu;
import hc.gangjin.bean.Bean_UpLoad_YunGJEnd;
import hc.gangjin.bean.Bean_UpLoad_YunGJHead;
import hc.gangjin.bean.Bean_UpLoad_YunGJInfo;
import hc.gangjin.bean.Bean_UpLoad_YunGJResult;
import hc.gangjin.bean.GangJinGJInfo;
import hc.gangjin.constant.Const_GangJin_TestPara;
import hc.huitan.upload.UploadCallBack;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Uploads the selected records to the 宁波服务器 (钢筋云) under the task picked in the upload
 * dialog: for each record a start call that returns the serial number jy_lsh, one data call with
 * the record's points and an end call with the point count. The token is the one that
 * Thread_GJGetRenWuList's login stored in ServerInfo. Each network call is asynchronous, so the
 * thread waits until its callback calls notifyWait or 20 seconds pass.
 */
public class Thread_GJUploadToNB extends Thread {
    private final List<GangJinGJInfo> m_UpLoadDatalist;
    private final Bean_GangJinYunRenWu.DataBean mRenWu;
    private final Context m_Context;
    private final DaoUtils m_DaoUtils;
    private final Gson mGson = new Gson();
    private UploadCallBack mUploadCallBackListener;
    /**
     * Volatile because closeUploadThread writes it from another thread while run and setWait read
     * it between steps.
     */
    private volatile boolean bUploadThreadFinish;
    /**
     * Outcome of the latest send. send clears it first, so a 20-second timeout with no callback
     * leaves it false and counts as a failure.
     */
    private boolean m_bUploadResult = true;
    /**
     * Set under the monitor by notifyWait so a reply that comes before setWait starts waiting is
     * not lost; setWait clears it afterwards.
     */
    private boolean m_bNotified = false;
    /**
     * Serial number from the start reply, carried by the data and end calls of the same record.
     */
    private String mStrLsh = "";

    public Thread_GJUploadToNB(List<GangJinGJInfo> list, Bean_GangJinYunRenWu.DataBean renWu, Context context) {
        this.m_UpLoadDatalist = list;
        this.mRenWu = renWu;
        this.m_Context = context;
        m_DaoUtils = DaoUtils.getSingleTon();
    }

    public void setUploadCallBack(UploadCallBack uploadCallBackListener) {
        this.mUploadCallBackListener = uploadCallBackListener;
    }

    // 外部调用关闭上传钢筋线程
    public void closeUploadThread() {
        bUploadThreadFinish = true;
        // Wakes a thread blocked in setWait so it sees the flag now instead of after the timeout.
        notifyWait();
    }

    @Override
    public void run() {
        super.run();
        try {
            for (GangJinGJInfo ptitem : m_UpLoadDatalist) {
                // Unselected records are skipped and get no callback.
                if (!ptitem.bSelect)
                    continue;
                // 线程中止
                if (bUploadThreadFinish)
                    return;
                uploadGJOp(ptitem);
                // Checked again so a close during the three calls returns without reporting any
                // result.
                if (bUploadThreadFinish)
                    return;
                // 上传失败跳出循环上传
                if (!m_bUploadResult) {
                    if (mUploadCallBackListener != null) {
                        mUploadCallBackListener.uploadResult(false);
                    }
                    break;
                }
                // A record counts as uploaded only after start, data and end all succeed.
                ptitem.bSelect = false;
                // 更新上传状态
                ptitem.setNUpLoadStatu(2);
                m_DaoUtils.updateGjGouJian(ptitem);
                if (mUploadCallBackListener != null) {
                    mUploadCallBackListener.uploadResult(true);
                }
            }
        } catch (Exception e) {
            // Any exception, such as a test time that fails to parse, reports one failure and ends
            // the run.
            e.printStackTrace();
            if (mUploadCallBackListener != null) {
                mUploadCallBackListener.uploadResult(false);
            }
        }
    }

    // 开始检测、上传数据、结束检测
    private void uploadGJOp(GangJinGJInfo ptitem) throws Exception {
        // The token is read again for each record.
        String token = ServerInfo.getInstance().getStrToken();
        short[] houDu = getHouDu(ptitem);

        Bean_UpLoad_YunGJHead head = new Bean_UpLoad_YunGJHead();
        head.token = token;
        head.jy_rwbh = mRenWu.getJy_rwbh();
        head.jy_ypbh = mRenWu.getJy_ypbh();
        head.jy_jgbw = mRenWu.getJy_jgbw();
        head.jy_jccs = mRenWu.getJy_jccs();
        head.jy_sbxlh = ptitem.getStrDevNo();
        // '/' separators become '-' so the pattern matches. The time is parsed in the device's
        // default time zone and sent as epoch milliseconds.
        head.jy_jcsj = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(ptitem.getStrTestTime().replace("/", "-")).getTime();
        head.jy_smlx = String.valueOf(ptitem.getNDataType());
        head.jy_sjzjx = houDu.length;
        head.jy_sjhdx = houDu.length;
        head.jy_zjjj = ptitem.getNXShejiGap();
        // The stored type indexes GJ_TYPE directly, and an index outside it throws into the catch
        // in run.
        head.jy_gjlx = Const_GangJin_TestPara.GJ_TYPE[ptitem.getNGJType()];
        head.jy_jd = ptitem.getDJingDu().floatValue();
        head.jy_wd = ptitem.getDWeiDu().floatValue();
        // Cleared so a start reply without jy_lsh leaves it empty instead of carrying the previous
        // record's number.
        mStrLsh = "";
        send(0, mGson.toJson(head));
        // After a failed or cancelled start there is no serial number, so data and end are not
        // sent.
        if (!m_bUploadResult || bUploadThreadFinish)
            return;

        Bean_UpLoad_YunGJInfo info = new Bean_UpLoad_YunGJInfo();
        info.token = token;
        info.jy_lsh = mStrLsh;
        info.jy_smmkxh = 1;
        info.jy_xmfx = "X";
        info.jy_smcxh = 1;
        info.jy_clms = head.jy_smlx;
        info.jy_wyhdsj_dqhd = houDu;
        // Positions pair index by index with the thicknesses, since both arrays come from getDots
        // and have the same length.
        info.jy_wyhdsj_dqwz = getWeiZhi(ptitem);
        send(1, mGson.toJson(info));
        if (!m_bUploadResult || bUploadThreadFinish)
            return;

        Bean_UpLoad_YunGJEnd end = new Bean_UpLoad_YunGJEnd();
        end.token = token;
        end.jy_lsh = mStrLsh;
        end.jy_sjzs = houDu.length;
        // The end reply's outcome stays in m_bUploadResult for run to check.
        send(2, mGson.toJson(end));
    }

    // 每点4字节：0、1为位置(高字节在前)，3为厚度(毫米)
    private static List<byte[]> getDots(GangJinGJInfo ptitem) {
        List<byte[]> dots = new ArrayList<>();
        byte[] data = ptitem.getBTestData();
        // A tail shorter than four bytes is dropped, for example 10 bytes give two points. Null
        // data gives no points.
        for (int i = 0; data != null && i + 3 < data.length; i += 4) {
            dots.add(new byte[]{data[i], data[i + 1], data[i + 2], data[i + 3]});
        }
        return dots;
    }

    private static short[] getHouDu(GangJinGJInfo ptitem) {
        List<byte[]> dots = getDots(ptitem);
        short[] houDu = new short[dots.size()];
        for (int i = 0; i < houDu.length; i++) {
            // Masking reads the byte as unsigned, so 0xC8 gives 200 and not -56.
            houDu[i] = (short) (dots.get(i)[3] & 0xff);
        }
        return houDu;
    }

    private static short[] getWeiZhi(GangJinGJInfo ptitem) {
        List<byte[]> dots = getDots(ptitem);
        short[] weiZhi = new short[dots.size()];
        for (int i = 0; i < weiZhi.length; i++) {
            // The high byte is shifted up and the unsigned low byte is added, so 0x01, 0x2C gives
            // 256 + 44 = 300.
            weiZhi[i] = (short) ((dots.get(i)[0] << 8 & 0xff00) + (dots.get(i)[1] & 0xff));
        }
        return weiZhi;
    }

    // nStep 0:开始检测 1:上传数据 2:结束检测
    private void send(int nStep, String strJson) {
        // Only an onNext with a successful reply sets it true again.
        m_bUploadResult = false;
        Observer<Bean_UpLoad_YunGJResult> observer = new Observer<Bean_UpLoad_YunGJResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Bean_UpLoad_YunGJResult result) {
                m_bUploadResult = result != null && result.success;
                // A reply without jy_lsh keeps the number from the start call, so the data and end
                // replies do not erase it.
                if (m_bUploadResult && result.data != null && result.data.jy_lsh != null) {
                    mStrLsh = result.data.jy_lsh;
                }
                // The server's message is shown only for a non-null failure reply. onError shows
                // nothing.
                if (!m_bUploadResult && result != null && mUploadCallBackListener != null) {
                    mUploadCallBackListener.showMess(result.msg);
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
        };
        // The request is issued while holding the monitor, so a callback on another thread blocks
        // in notifyWait until wait releases it. A callback on this thread re-enters the monitor
        // and sets m_bNotified first.
        synchronized (this) {
            if (nStep == 0) {
                Util_NetWorks.uploadYunGJStart(strJson, observer);
            } else if (nStep == 1) {
                Util_NetWorks.uploadYunGJData(strJson, observer);
            } else {
                Util_NetWorks.uploadYunGJEnd(strJson, observer);
            }
            setWait();
        }
    }

    private void notifyWait() {
        synchronized (this) {
            m_bNotified = true;
            notify();
        }
    }

    private void setWait() {
        if (!bUploadThreadFinish) {
            synchronized (this) {
                try {
                    // Waits only when no reply has come yet, and at most 20000 ms. After that the
                    // step goes on with whatever result is set.
                    if (!m_bNotified)
                        wait(20000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Reset so the next step waits for its own reply.
                m_bNotified = false;
            }
        }
    }
}

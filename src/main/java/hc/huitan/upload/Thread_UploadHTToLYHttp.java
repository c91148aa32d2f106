/*
 * Uploads the selected records of a list to a server over HTTP, one record at a time, on its own
 * thread. run goes through UpLoadGJ to uploadGJOp, which posts a JSON body from initGJDataJson
 * and, if that is accepted, sends each picture through uploadGJImage. Each request is
 * asynchronous: the thread blocks in setUploadWait until the reply callback calls
 * notifyGetDataWaitSync or 20 s pass, and the callback hands back its outcome through
 * m_bUploadResult. closeUploadThread may be called from another thread; it sets a static stop flag
 * and wakes the waiter.
 */
package hc.huitan.upload;

import android.content.Context;

import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadhttp.Util_NetWorks;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.acommon.utils.Util_BitmapUtils;
import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.Bean_UpLoad_LanYuGJResult;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class Thread_UploadHTToLYHttp extends Thread{

    private DaoUtils m_HtDaoUtils;
    /**
     * The caller's list, not a copy; uploaded records are changed in place and saved with status
     * 2.
     */
    private ArrayList<HuiTanGJInfo> m_UpLoadDatalist;
    private UploadCallBack mUploadCallBackListener;
    /**
     * Static, so one close stops uploads in every instance; volatile, so the loop sees a close
     * made on another thread.
     */
    private static volatile boolean bUploadThreadFinish;
    /**
     * Outcome of the latest request. It is cleared before each request and set by that request's
     * reply callback.
     */
    private boolean m_bUploadResult = false;
    /**
     * Lock and flag for the reply handshake. The flag records a notify that came before the
     * uploader began to wait, so the wait is skipped rather than the signal lost.
     */
    Object m_GetDataWaitSync = new Object();
    boolean m_bNotified = false;
    private Context m_Context;
    private final ServerInfo m_ServerInfo;

    public Thread_UploadHTToLYHttp(Context context, ArrayList<HuiTanGJInfo> huiTanGJInfos, ServerInfo serverInfo) {
        this.m_Context = context;
        this.m_UpLoadDatalist = huiTanGJInfos;
        this.m_ServerInfo = serverInfo;
        m_HtDaoUtils = DaoUtils.getSingleTon();
    }

    public void setUploadCallBack(UploadCallBack uploadCallBack) {
        this.mUploadCallBackListener = uploadCallBack;
    }

    /**
     * After this, a pending wait returns at once and UpLoadGJ stops without a result callback for
     * the current record.
     */
    public void closeUploadThread() {
        bUploadThreadFinish = true;
        ClasNetOp.m_bRun = false;
        notifyGetDataWaitSync();
    }

    @Override
    public void run() {
        super.run();
        try {
            // Reset on every start, so a closeUploadThread call made before start does not stop
            // this run. Any exception, such as a null name reaching jsonValue, is reported as a
            // single false result.
            bUploadThreadFinish = false;
            UpLoadGJ();
        } catch (Exception ex) {
            ex.printStackTrace();
            if (mUploadCallBackListener != null) {
                mUploadCallBackListener.uploadResult(false);
            }
        }
    }

    private void UpLoadGJ() {
        m_bUploadResult = false;
        // An empty list sends no request and gets no callback.
        if (m_UpLoadDatalist.size() == 0) {
            m_bUploadResult = false;
        }

        for (int i=0; i<m_UpLoadDatalist.size(); i++) {
            HuiTanGJInfo tmpinfo = m_UpLoadDatalist.get(i);

            // Unselected records are skipped and get no callback.
            if(tmpinfo.bSelect && !bUploadThreadFinish) {
                m_bUploadResult = false;
                uploadGJOp(tmpinfo);

                // A close during the upload ends the loop silently, with no callback for this
                // record.
                if (bUploadThreadFinish) {
                    return;
                } else {
                    tmpinfo.bSelect = true;
                    // The first failure reports false and abandons the rest of the list. Each
                    // success sets status 2, stores the record through the DAO and reports true,
                    // so the caller gets one callback per uploaded record.
                    if (!m_bUploadResult) {
                        if (mUploadCallBackListener != null) {
                            mUploadCallBackListener.uploadResult(m_bUploadResult);
                        }
                        return;
                    } else {
                        tmpinfo.setNUpLoadStatu(2);
                        m_HtDaoUtils.updateHTGjInfo(tmpinfo);
                        if (mUploadCallBackListener != null) {
                            mUploadCallBackListener.uploadResult(m_bUploadResult);
                        }
                    }
                }
            }
        }
    }


    /**
     * Sends the record data, then each picture if the data was accepted, blocking up to 20 s per
     * request. Each image reply overwrites m_bUploadResult, so the caller sees the last reply: the
     * data result when it failed or there are no pictures, otherwise the last picture's result.
     */
    private void uploadGJOp(HuiTanGJInfo tmpinfo) {
        if(tmpinfo != null && tmpinfo.getBSelect() == true) {
            if(!bUploadThreadFinish) {
                // Counts the non-empty picture paths. With one, whichever of the two is set goes
                // into slot 0. Pictures are converted before the data request is sent.
                int length = 0;
                if(tmpinfo.getStrPicAdress1() != null && !tmpinfo.getStrPicAdress1().equals("")) {length++;}
                if(tmpinfo.getStrPicAdress2() != null && !tmpinfo.getStrPicAdress2().equals("")) {length++;}
                String strPicSrc[] = new String[length];

                if(length == 1) {
                    String strOnePic = (tmpinfo.getStrPicAdress1() != null && !tmpinfo.getStrPicAdress1().equals(""))
                            ? tmpinfo.getStrPicAdress1() : tmpinfo.getStrPicAdress2();
                    strPicSrc[0] = Util_BitmapUtils.convertIconToString(strOnePic);
                }
                if(length == 2) {
                    strPicSrc[0] = Util_BitmapUtils.convertIconToString(
                            tmpinfo.getStrPicAdress1());
                    strPicSrc[1] = Util_BitmapUtils.convertIconToString(
                            tmpinfo.getStrPicAdress2());
                }

                Util_NetWorks.uploadLanYuGJData(initGJDataJson(tmpinfo), new Observer<Bean_UpLoad_LanYuGJResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Bean_UpLoad_LanYuGJResult upLoadLYResult) {
                        if (upLoadLYResult.msg.contains("上传数据成功")) {
                            m_bUploadResult = true;
                        } else {
                            m_bUploadResult = false;
                        }
                        notifyGetDataWaitSync();
                    }

                    @Override
                    public void onError(Throwable e) {
                        m_bUploadResult = false;
                        notifyGetDataWaitSync();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
                // Blocks until the reply callback notifies or 20 s pass; once stopped it returns
                // at once.
                setUploadWait();

                // Pictures are sent only after the data was accepted; with no pictures the data
                // result stands.
                if (m_bUploadResult) {
                    uploadGJImage(tmpinfo, strPicSrc);
                }
            }
        }
    }

    private String initGJDataJson(HuiTanGJInfo tmpinfo) {
        String sten;
        // getBQuXian values 19 and 32 select HT_JIAODU_GUIZHOU instead of HT_JIAODU; getBJiaoDu is
        // the index into either table.
        if(tmpinfo.getBQuXian() == 19 || tmpinfo.getBQuXian() == 32) {
            sten = Const_HTTestPara.HT_JIAODU_GUIZHOU[tmpinfo.getBJiaoDu()];
        } else {
            sten = Const_HTTestPara.HT_JIAODU[tmpinfo.getBJiaoDu()];
        }

        // Template with 26 '?' slots, filled strictly left to right by replaceFirst. The next
        // chain fills the first ten, jcbh through cmzt, with csfs left empty and cmzt made of two
        // HT_SHIDU entries joined. The loop below fills d1 to d16.
        String JsonData = "{\"jcbh\": \"?\",\"jym\": \"?\",\"zh\": \"?\"," +
                "\"sbbh\": \"?\",\"jcbw\": \"?\"," +
                "\"data\": {\"thsd\":\"?\",\"bw\":\"?\",\"jd\":\"?\"," +
                "\"csfs\":\"?\",\"cmzt\":\"?\",\"d1\":\"?\",\"d2\":\"?\",\"d3\":\"?\",\"d4\":\"?\"," +
                "\"d5\":\"?\",\"d6\":\"?\",\"d7\":\"?\",\"d8\":\"?\",\"d9\":\"?\",\"d10\":\"?\"," +
                "\"d11\":\"?\",\"d12\":\"?\",\"d13\":\"?\",\"d14\":\"?\",\"d15\":\"?\",\"d16\":\"?\"" +
                "}}";

        // replaceFirst treats the replacement as a regex replacement string, so names and numbers
        // go through jsonValue, which escapes them for JSON and for the replacement. A '?' in such
        // a value is written as a JSON escape so it cannot take the next replacement.
        JsonData = JsonData
                .replaceFirst("\\?", jsonValue(tmpinfo.getStrWeiTuoNO()))
                .replaceFirst("\\?", m_ServerInfo.getStrCheckCode().trim())
                .replaceFirst("\\?", jsonValue(tmpinfo.getStrGjName()))
                .replaceFirst("\\?", jsonValue(tmpinfo.getStrDevNo()))
                .replaceFirst("\\?", Const_HTTestPara.HT_CEMIAN[tmpinfo.getBCeMian()]+"")
                .replaceFirst("\\?", tmpinfo.getFTanHuaAvg()+"")
                .replaceFirst("\\?", Const_HTTestPara.HT_CEMIAN[tmpinfo.getBCeMian()]+"")
                .replaceFirst("\\?", sten+"")
                .replaceFirst("\\?","")//csfs.
                .replaceFirst("\\?", Const_HTTestPara.HT_SHIDU[tmpinfo.getBShiDu()]
                        +Const_HTTestPara.HT_SHIDU[tmpinfo.getBQingJieDu()]);

        // Both singletons are shared state, overwritten for each record; the valid-zone value is
        // set before the record's bytes are parsed into the list.
        HuiTanGJInfo.getInstance().setBValidCeQu(tmpinfo.getBValidCeQu());
        //先解析信息
        Bean_HuiTanInfo.getInstance().paseHuiTanData(tmpinfo.getBArrHuiTanData());
        //列表内容填充
        List<Bean_HuiTanInfo> bean_huiTanInfo = Bean_HuiTanInfo.getInstance().getHTDataList();
        // Only the first entry can fill d1 to d16. After it no '?' remains, so later entries leave
        // the string as it is. With an empty list, or a null first array, the d fields stay a
        // literal '?'.
        if(bean_huiTanInfo != null && bean_huiTanInfo.size() > 0) {
            for (int i = 0; i < bean_huiTanInfo.size(); i++) {
                //结果Data赋值
                if(bean_huiTanInfo.get(i).bArrHuiTan == null)
                    break;
                // Each element is cast to int, so it is written as a whole decimal number with no
                // quotes added beyond the template's own.
                JsonData = JsonData
                        .replaceFirst("\\?", (int) bean_huiTanInfo.get(i).bArrHuiTan[0]+"")
                        .replaceFirst("\\?", (int) bean_huiTanInfo.get(i).bArrHuiTan[1]+"")
                        .replaceFirst("\\?", (int) bean_huiTanInfo.get(i).bArrHuiTan[2]+"")
                        .replaceFirst("\\?", (int) bean_huiTanInfo.get(i).bArrHuiTan[3]+"")
                        .replaceFirst("\\?", (int) bean_huiTanInfo.get(i).bArrHuiTan[4]+"")
                        .replaceFirst("\\?", (int) bean_huiTanInfo.get(i).bArrHuiTan[5]+"")
                        .replaceFirst("\\?", (int) bean_huiTanInfo.get(i).bArrHuiTan[6]+"")
                        .replaceFirst("\\?", (int) bean_huiTanInfo.get(i).bArrHuiTan[7]+"")
                        .replaceFirst("\\?", (int) bean_huiTanInfo.get(i).bArrHuiTan[8]+"")
                        .replaceFirst("\\?", (int) bean_huiTanInfo.get(i).bArrHuiTan[9] + "")
                        .replaceFirst("\\?", (int) bean_huiTanInfo.get(i).bArrHuiTan[10] + "")
                        .replaceFirst("\\?", (int) bean_huiTanInfo.get(i).bArrHuiTan[11] + "")
                        .replaceFirst("\\?", (int) bean_huiTanInfo.get(i).bArrHuiTan[12] + "")
                        .replaceFirst("\\?", (int) bean_huiTanInfo.get(i).bArrHuiTan[13] + "")
                        .replaceFirst("\\?", (int) bean_huiTanInfo.get(i).bArrHuiTan[14] + "")
                        .replaceFirst("\\?", (int) bean_huiTanInfo.get(i).bArrHuiTan[15] + "");
            }
        }

        return JsonData;
    }

    private static String jsonValue(String value) {
        String escaped = value.replace("\\", "\\\\").replace("\"", "\\\"").replace("?", "\\u003f");
        return Matcher.quoteReplacement(escaped);
    }

    private String initGJImageJson(HuiTanGJInfo tmpinfo, String strPicSrc) {
        // Six slots. The image slot comes after the data:image/jpeg;base64, prefix, so only the
        // bare Base64 text goes in, with its line breaks removed.
        String JsonData = "{\"jcbh\": \"?\",\"jym\": \"?\",\"zh\": \"?\",\"x\": \"?\",\"y\": \"?\",\"img\": \"data:image/jpeg;base64,?\"}";
        JsonData = JsonData
                .replaceFirst("\\?", jsonValue(tmpinfo.getStrWeiTuoNO()))
                .replaceFirst("\\?", m_ServerInfo.getStrCheckCode())
                .replaceFirst("\\?", jsonValue(tmpinfo.getStrGjName()))
                .replaceFirst("\\?", tmpinfo.getDJingDu()+"")
                .replaceFirst("\\?", tmpinfo.getDWeiDu()+"")
                .replaceFirst("\\?", strPicSrc.replace("\n", ""));
        return JsonData;
    }

    private void uploadGJImage(HuiTanGJInfo tmpinfo, String[] strPicSrc) {
        // Pictures go one at a time, each waiting for its reply, and a close between them stops
        // the loop. With an empty array nothing is sent and the data result stays true.
        for (int i=0; i<strPicSrc.length; i++) {
            if (bUploadThreadFinish) {
                return;
            }
            // Cleared first so that a timeout with no reply counts as a failure.
            m_bUploadResult = false;
            Util_NetWorks.uploadLanYuGJImg(initGJImageJson(tmpinfo, strPicSrc[i]), new Observer<Bean_UpLoad_LanYuGJResult>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Bean_UpLoad_LanYuGJResult upLoadLYResult) {
                    // Success is judged only by this fixed text appearing in msg; any other
                    // message counts as failure.
                    if (upLoadLYResult.msg.contains("上传图片成功")) {
                        m_bUploadResult = true;
                    } else {
                        m_bUploadResult = false;
                    }
                    notifyGetDataWaitSync();
                }

                @Override
                public void onError(Throwable e) {
                    m_bUploadResult = false;
                    notifyGetDataWaitSync();
                }

                @Override
                public void onComplete() {
                }
            });
            setUploadWait();
        }
    }

    /**
     * 设置上传线程等待
     */
    private void setUploadWait() {
        if (bUploadThreadFinish) {
            return;
        }

        synchronized (m_GetDataWaitSync) {
            try{
                // The 20 s limit ends the wait even if no reply arrives. m_bUploadResult then
                // stays false, as each request clears it first.
                if (!m_bNotified)
                    m_GetDataWaitSync.wait(20000);
            }  catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Cleared under the lock after the wait, whether it was woken, timed out or
            // interrupted, so the next request starts unsignalled. An interrupt is only printed
            // and treated like a timeout.
            m_bNotified = false;
        }
    }

    /**
     * Called from the network callback and from closeUploadThread. The flag is set under the same
     * lock, so a reply that arrives before setUploadWait takes the lock is still seen. notify
     * wakes the one waiting thread.
     */
    public void notifyGetDataWaitSync() {
        synchronized (m_GetDataWaitSync) {
            m_bNotified = true;
            m_GetDataWaitSync.notify();
        }
    }
}

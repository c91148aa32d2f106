/*
 * Uploads the selected rebound test items to a remote data service on a background thread, one
 * item at a time: it fetches a token first, then posts each item's data as JSON and, if that is
 * accepted, the item's pictures. Each network call is asynchronous through an RxJava Observer, and
 * the thread blocks in setWait for up to 20 seconds until the observer calls notifyWait. A wait
 * counter makes any answer that arrives after its wait ended be ignored. Observers write
 * m_bUploadResult, Token and the static finish flag, which the loop reads once each wait returns.
 * A failed or rejected call sets the finish flag, reports false and stops the remaining items.
 */
package hc.huitan.upload;

import android.content.Context;

import com.google.gson.Gson;

import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadhttp.Util_NetWorks;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.Bean_ZJDataYunGetTokenResult;
import hc.huitan.bean.Bean_ZJDataYunUpLoadData;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Thread_UploadHTToZJShiKuangY extends Thread {
    /**
     * Static, so it is shared by every instance: a close or failure in any instance stops them
     * all, and any instance's run sets it back to false.
     */
    private static volatile boolean bUploadThreadFinish;
    private Context m_Context;
    private DaoUtils m_HtDaoUtils;
    /**
     * Only items with bSelect set are sent; their status is updated in place and written back
     * through m_HtDaoUtils.
     */
    private ArrayList<HuiTanGJInfo> m_UpLoadDatalist;
    private boolean m_bUploadResult = false;
    private UploadCallBack mUploadCallBackListener;
    private ServerInfo m_ServerInfo;
    /**
     * Filled by getToken and sent with every data and picture upload; if the token answer does not
     * arrive within the wait, it keeps its previous value.
     */
    private String Token = "";

    public Thread_UploadHTToZJShiKuangY(Context context, ServerInfo info, ArrayList<HuiTanGJInfo> arrayList) {
        m_Context = context;
        m_UpLoadDatalist = arrayList;
        m_HtDaoUtils = DaoUtils.getSingleTon();
        m_ServerInfo = info;
    }

    public void setUploadCallBack(UploadCallBack uploadCallBack) {
        this.mUploadCallBackListener = uploadCallBack;
    }

    /**
     * Sets the shared finish flag, clears ClasNetOp.m_bRun and wakes a wait in progress; the
     * running loop notices at the next check.
     */
    public void closeUploadThread() {
        bUploadThreadFinish = true;
        ClasNetOp.m_bRun = false;
        notifyWait();
    }

    public void run() {
        super.run();
        try {
            // Cleared here so that an earlier close or failure does not block this run.
            bUploadThreadFinish = false;
            // The token is fetched first because both upload calls send it.
            getToken();
            UpLoadGJ();
        } catch (Exception e) {
            e.printStackTrace();
            if (mUploadCallBackListener != null) {
                mUploadCallBackListener.uploadResult(false);
            }
        }
    }

    private void UpLoadGJ() {
        // m_bUploadResult holds the outcome of the last call made for this item: the picture
        // upload if there were pictures and the data was accepted, otherwise the data upload.
        for (int i = 0; i < m_UpLoadDatalist.size(); i++) {
            HuiTanGJInfo info = m_UpLoadDatalist.get(i);
            if (info.bSelect && !bUploadThreadFinish) {
                // Cleared per item, so a data upload that times out without an answer reads as a
                // failure.
                m_bUploadResult = false;
                sendJSData(info);
                String strPicAdress1 = info.getStrPicAdress1();
                String strPicAdress2 = info.getStrPicAdress2();
                List<File> list = new ArrayList<>();

                // Only paths longer than five characters count as set; "a.jpg" (5) is skipped
                // while "/a.jpg" (6) is added. A null path would throw NullPointerException, which
                // run catches and reports as false.
                if (strPicAdress1.length() > 5) {
                    list.add(new File(strPicAdress1));
                } if (strPicAdress2.length() > 5) {
                    list.add(new File(strPicAdress2));
                } if (list.size() > 0 && m_bUploadResult) {
                    sendJSDataPic(info, list);
                } if (bUploadThreadFinish) {
                    return;
                }
                info.bSelect = true;
                if (m_bUploadResult) {
                    // Status 2 is stored only on success; a timed-out item keeps its status in the
                    // database.
                    info.setNUpLoadStatu(2);
                    m_HtDaoUtils.updateHTGjInfo(info);
                }
                if (mUploadCallBackListener != null) {
                    mUploadCallBackListener.uploadResult(m_bUploadResult);
                }
            }
        }
    }

    /**
     * 获取Token
     */
    private void getToken() {
        if(bUploadThreadFinish){
            return;
        }
        // Wait number at call time: setWait raises m_nWaitNo when the wait ends, so if the call
        // was made at 3 and the wait timed out (counter now 4), a late onNext sees 3 != 4 and
        // returns without touching any state.
        final int nWaitNo = m_nWaitNo;
        Util_NetWorks.getTokenZJDataYun(m_ServerInfo.getStrDanWeiNO(), new Observer<Bean_ZJDataYunGetTokenResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bean_ZJDataYunGetTokenResult bean_zjDataYunGetTokenResult) {
                if (nWaitNo != m_nWaitNo) return;
                if(bean_zjDataYunGetTokenResult!=null&&bean_zjDataYunGetTokenResult.getResult()!=null){
                    // Success needs both code 200 and the message "success"; any other answer
                    // stops all further uploads.
                    if(bean_zjDataYunGetTokenResult.getCode()==200&&bean_zjDataYunGetTokenResult.getResult().getMessage().equals("success")){
                        Token = bean_zjDataYunGetTokenResult.getResult().getToken();
                        m_bUploadResult = true;
                    }else{
                        m_bUploadResult = false;
                        //单位信息有误，不再上传了，否则从头到尾每个一到超时20秒。
                        bUploadThreadFinish = true;
                        if (mUploadCallBackListener != null) {
                            mUploadCallBackListener.uploadResult(false);
                        }
                    }
                }else{
                    m_bUploadResult = false;
                    //单位信息有误，不再上传了，否则从头到尾每个一到超时20秒。
                    bUploadThreadFinish = true;
                    if (mUploadCallBackListener != null) {
                        mUploadCallBackListener.uploadResult(false);
                    }
                }
                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
                if (nWaitNo != m_nWaitNo) return;
                m_bUploadResult = false;
                bUploadThreadFinish = true;
                if (mUploadCallBackListener != null) {
                    mUploadCallBackListener.uploadResult(false);
                }
                notifyWait();
            }

            @Override
            public void onComplete() {

            }
        });
        // Blocks this thread until the observer calls notifyWait or 20 seconds pass, whichever
        // comes first.
        setWait();
    }

    /**
     * 发送构件数据到ZJDataYun
     */
    private void sendJSData(HuiTanGJInfo huiTanGJInfo) {
        if(bUploadThreadFinish){
            return;
        }
        // Built the same way in sendJSDataPic, so the data and picture uploads of one item carry
        // the same key.
        String dataKey = huiTanGJInfo.getStrProjName()+huiTanGJInfo.getStrGjNo()+huiTanGJInfo.getStrTestTime();
        String data = getDataJson(huiTanGJInfo);
        // 字符串值经Gson转义，避免引号等字符破坏JSON结构
        Gson gson = new Gson();
        // facilityCode comes from the server info, separate from the Token sent alongside; data is
        // inserted unquoted because getDataJson already returns a JSON array.
        String json = "{\"format\":\"json\",\"facilityCode\":"+gson.toJson(m_ServerInfo.getStrToken())+",\"dataKey\":"+gson.toJson(dataKey)+",\"handType\":\"update\",\"data\":"+data+"}";
        final int nWaitNo = m_nWaitNo;
        Util_NetWorks.uploadZJDataYun(Token, json, new Observer<Bean_ZJDataYunGetTokenResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bean_ZJDataYunGetTokenResult bean_zjDataYunGetTokenResult) {
                if (nWaitNo != m_nWaitNo) return;
                if(bean_zjDataYunGetTokenResult!=null&&bean_zjDataYunGetTokenResult.getResult()!=null){
                    if(bean_zjDataYunGetTokenResult.getCode()==200&&bean_zjDataYunGetTokenResult.getResult().getMessage().equals("success")){
                        m_bUploadResult = true;
                    }else{
                        m_bUploadResult = false;
                        //单位信息有误，不再上传了，否则从头到尾每个一到超时20秒。
                        bUploadThreadFinish = true;
                        if (mUploadCallBackListener != null) {
                            mUploadCallBackListener.uploadResult(false);
                        }
                    }
                }else{
                    m_bUploadResult = false;
                    //单位信息有误，不再上传了，否则从头到尾每个一到超时20秒。
                    bUploadThreadFinish = true;
                    if (mUploadCallBackListener != null) {
                        mUploadCallBackListener.uploadResult(false);
                    }
                }
                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
                if (nWaitNo != m_nWaitNo) return;
                m_bUploadResult = false;
                bUploadThreadFinish = true;
                if (mUploadCallBackListener != null) {
                    mUploadCallBackListener.uploadResult(false);
                }
                notifyWait();
            }

            @Override
            public void onComplete() {

            }
        });
        setWait();
    }

    /**
     * 把构件详情转换成json的数据包List
     */
    private String getDataJson(HuiTanGJInfo huiTanGJInfo) {
        List<Bean_ZJDataYunUpLoadData> list = new ArrayList<>();

        Bean_ZJDataYunUpLoadData bean_zjDataYunUpLoadData = new Bean_ZJDataYunUpLoadData();
        bean_zjDataYunUpLoadData.setTestDate(huiTanGJInfo.getStrTestTime());
        bean_zjDataYunUpLoadData.setTrialDate(huiTanGJInfo.getStrJZTime());
        bean_zjDataYunUpLoadData.setLatitude(huiTanGJInfo.getDWeiDu() + "");
        bean_zjDataYunUpLoadData.setLongitude(huiTanGJInfo.getDJingDu() + "");
        bean_zjDataYunUpLoadData.setStructureNo(huiTanGJInfo.getStrGjNo());

        // The device name picks the strength-level table: judgeDevType[0] uses HT_QD_LEVEL, [1] or
        // [2] use HT_GQD_LEVEL, and any other name sends "--".
        if(huiTanGJInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0]))
        {
            bean_zjDataYunUpLoadData.setStrengthLevel(Const_HTTestPara.HT_QD_LEVEL[huiTanGJInfo.getBSheJiQiangDu()]);
        }else if(huiTanGJInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1])||
                 huiTanGJInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])){
            bean_zjDataYunUpLoadData.setStrengthLevel(Const_HTTestPara.HT_GQD_LEVEL[huiTanGJInfo.getBSheJiQiangDu()]);
        }else{
            bean_zjDataYunUpLoadData.setStrengthLevel("--");
        }

        // Both this step and the parse below act on shared singleton instances rather than on
        // huiTanGJInfo, and the zone list is read back from that shared parser.
        HuiTanGJInfo.getInstance().setBValidCeQu(huiTanGJInfo.getBValidCeQu());

        Bean_HuiTanInfo.getInstance().paseHuiTanData(huiTanGJInfo.getBArrHuiTanData());
        List<Bean_HuiTanInfo> list_huitan_item = Bean_HuiTanInfo.getInstance().getHTDataList();
        for (int i = 0; i < list_huitan_item.size(); i++) {
            Bean_ZJDataYunUpLoadData.CQData cqData = bean_zjDataYunUpLoadData.new CQData();
            // Zone numbers are 1-based, so the first parsed zone is sent as "1".
            cqData.setTestZone(i+1+"");
            cqData.setTestAngle(Const_HTTestPara.HT_JIAODU_INT[huiTanGJInfo.getBJiaoDu()]+"");
            //判断碳化深度是否有效
            if (huiTanGJInfo.getFTanHuaAvg() >= 0) {
                cqData.setCarbonationDepth(huiTanGJInfo.getFTanHuaAvg() + "");
            } cqData.setTestSurface((int) huiTanGJInfo.getBCeMian()+"");
            cqData.setTransportMode((int) huiTanGJInfo.getBBengSong()+"");
            String data = "";

            // Joins the zone's values with commas and then drops the last comma, so {35, 36, 37}
            // gives "35,36,37". A zone with no values makes substring(0, -1) throw, which run
            // reports as false.
            for (int j = 0; j < list_huitan_item.get(i).bArrHuiTan.length; j++)  {
                data = data + (int) list_huitan_item.get(i).bArrHuiTan[j] + ",";
            }cqData.setResilienceVal(data.substring(0,data.length()-1));
            bean_zjDataYunUpLoadData.getDataContent().add(cqData);
        }
        list.add(bean_zjDataYunUpLoadData);
        Gson gson = new Gson();
        // Always a one-element JSON array holding this item's record.
        return gson.toJson(list);
    }

    /**
     * 发送图片数据到ZJDataYun
     */
    private void sendJSDataPic(HuiTanGJInfo huiTanGJInfo, List<File> files) {
        if(bUploadThreadFinish){
            return;
        }
        String dataKey = huiTanGJInfo.getStrProjName()+huiTanGJInfo.getStrGjNo()+huiTanGJInfo.getStrTestTime();
        // Cleared before the call so a picture upload that gets no answer within the wait reads as
        // a failure.
        m_bUploadResult = false;
        final int nWaitNo = m_nWaitNo;
        Util_NetWorks.uploadZJDataYunPic(Token, dataKey, files, new Observer<Bean_ZJDataYunGetTokenResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bean_ZJDataYunGetTokenResult bean_zjDataYunGetTokenResult) {
                if (nWaitNo != m_nWaitNo) return;
                if(bean_zjDataYunGetTokenResult!=null&&bean_zjDataYunGetTokenResult.getResult()!=null){
                    if(bean_zjDataYunGetTokenResult.getCode()==200&&bean_zjDataYunGetTokenResult.getResult().getMessage().equals("success")){
                        m_bUploadResult = true;
                    }else{
                        m_bUploadResult = false;
                        //单位信息有误，不再上传了，否则从头到尾每个一到超时20秒。
                        bUploadThreadFinish = true;
                        if (mUploadCallBackListener != null) {
                            mUploadCallBackListener.uploadResult(false);
                        }
                    }
                }else{
                    m_bUploadResult = false;
                    //单位信息有误，不再上传了，否则从头到尾每个一到超时20秒。
                    bUploadThreadFinish = true;
                    if (mUploadCallBackListener != null) {
                        mUploadCallBackListener.uploadResult(false);
                    }
                }
                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
                if (nWaitNo != m_nWaitNo) return;
                m_bUploadResult = false;
                bUploadThreadFinish = true;
                if (mUploadCallBackListener != null) {
                    mUploadCallBackListener.uploadResult(false);
                }
                notifyWait();
            }

            @Override
            public void onComplete() {

            }
        });
        setWait();
    }

    private boolean m_bNotified = false; //set by notifyWait, read and cleared by setWait under this monitor
    private volatile int m_nWaitNo = 0; //raised when a wait ends, so a late answer to an earlier call is dropped
    /**
     * 唤醒
     */
    private void notifyWait() {
        // Called from the observer threads and from closeUploadThread; the flag is set under the
        // monitor so setWait can tell that the wake-up already happened.
        synchronized (this) {
            m_bNotified = true;
            notify();
        }
    }

    /**
     * 等待
     */
    private void setWait() {
        // When the flag is already set no wait happens and the wait number is not raised.
        if (!bUploadThreadFinish) {
            synchronized (this) {
                try {
                    // Covers an answer that arrives before this thread reaches the wait; without
                    // the flag its notify would be lost and the full 20 seconds would pass.
                    if (!m_bNotified)
                        wait(1000 * 20);
                    m_bNotified = false;
                    // Ending the wait makes any answer still pending for this call stale, whether
                    // the wait ended by notify or by timeout.
                    m_nWaitNo++;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

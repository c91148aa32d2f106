/*
 * Uploads the selected component records to a server on a background thread. run first fetches a
 * token, then posts each selected record as JSON built by getDataJson. It marks successful records
 * as uploaded in the database and reports every outcome through UploadCallBack. Util_NetWorks
 * delivers its replies to Observer callbacks, so after each request the thread blocks in setWait
 * for up to 20 seconds until notifyWait wakes it. The callbacks and the loop share
 * m_bUploadResult, Token and the static stop flag. A failed reply sets that flag, which skips
 * every remaining record.
 */
package hc.huitan.upload;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadhttp.Util_NetWorks;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.huitan.bean.Bean_HuaChen_HTUpLoadGJInfo;
import hc.huitan.bean.Bean_HuaChen_HTUploadGJResult;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class Thread_UpLoadHTToHuaChen extends Thread {

    /**
     * Reset to false before each post and set by the reply callbacks; the loop reads it after
     * setWait returns, so a timeout with no reply leaves it false.
     */
    private boolean m_bUploadResult = false;  //上传服务器上传结果
    /**
     * This flag is static, so every instance shares one stop flag. closeUploadThread on any
     * instance stops them all, and each new instance clears it again when constructed.
     */
    private static volatile boolean bUploadThreadFinish = false; //上传线程结束flag
    private boolean m_bNotified = false; //set by notifyWait, read and cleared by setWait under this monitor


    private Context m_Context;
    private ArrayList<HuiTanGJInfo> m_UpLoadDatalist; //需要上传的数据列表
    private UploadCallBack mUploadCallBackListener;   //上传结果回调
    private DaoUtils m_HtDaoUtils;    //用来修改回弹阵列数据库
    private ServerInfo m_ServerInfo;  //服务器信息，需要用服务器账号来登录
    /**
     * Set from a successful token reply and sent with every post.
     */
    private String Token = "";

    /**
     * 构造函数
     *
     * @param HttpServerInfo    登录服务器使用账号密码
     * @param UpDataList        上传构件信息列表
     */
    public Thread_UpLoadHTToHuaChen(Context context,
                                    ServerInfo HttpServerInfo,
                                    ArrayList<HuiTanGJInfo> UpDataList) {
        m_Context = context;
        m_UpLoadDatalist = UpDataList;
        m_HtDaoUtils = DaoUtils.getSingleTon();
        m_ServerInfo = HttpServerInfo;
        bUploadThreadFinish = false;
    }

    //上传结果回调
    public void setUploadCallBack(UploadCallBack callback) {
        mUploadCallBackListener = callback;
    }

    //关闭上传线程
    public void closeUploadThread() {
        // A thread already blocked in setWait is not woken by this. It returns on a notify or the
        // 20-second timeout, after which the loop sees the flag and stops.
        bUploadThreadFinish = true;
        ClasNetOp.m_bRun = false;
    }

    @Override
    public void run() {
        super.run();
        try {
            // The constructor clears the stop flag, so a stop left over from an earlier upload does
            // not skip this one. An exception in either step reports one failure through the callback.

            //获取服务器Token
            getToken();
            //上传数据列表到服务器
            UpLoadGJ();

        } catch (Exception e) {
            e.printStackTrace();
            if (mUploadCallBackListener != null) {
                mUploadCallBackListener.uploadResult(false);
            }
        }
    }

    //上传所有构件信息列表到服务器，并得到结果列表
    private void UpLoadGJ() {
        for (int i = 0; i < m_UpLoadDatalist.size(); i++) {
            HuiTanGJInfo m_upload_gj = m_UpLoadDatalist.get(i);
            // Unselected records are skipped. Once the flag is set, the loop keeps iterating but
            // skips every record.
            if ((!m_upload_gj.bSelect) || (bUploadThreadFinish)) {
                continue;
            }
            //发送构件数据到服务器
            sendJSData(m_upload_gj);
            // A failure reply has already reported false and set the flag, so returning here
            // avoids a second report for the same record.
            if (bUploadThreadFinish) {
                return;
            }

            m_upload_gj.bSelect = true;
            // Only a confirmed success persists upload status 2 for the record.
            if (m_bUploadResult == true) {//上传数据成功后，
                m_upload_gj.setNUpLoadStatu(2);//构件状态变为已上传
                m_HtDaoUtils.updateHTGjInfo(m_upload_gj);//更新该条数据状态
            }

            // Fires once per posted record. If no reply came within 20 seconds, it reports false
            // and the loop goes on to the next record, because a timeout does not set the stop
            // flag.
            if (mUploadCallBackListener != null) {//回调上传结果
                mUploadCallBackListener.uploadResult(m_bUploadResult);
            }
        }
    }


    //获取华辰服务器token
    private void getToken() {
        // If no reply arrives before the timeout, Token stays empty and the stop flag stays clear,
        // so posting proceeds with an empty token.
        if (!bUploadThreadFinish) {
            Util_NetWorks.getTokenHuaChen(m_ServerInfo.getStrUserName(),
                    m_ServerInfo.getStrPwd(),
                    new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            Log.i("fei11", "onSubscribe");
                        }

                        @Override
                        public void onNext(String s) {
                            Log.i("fei11", "onNext");
                            if (s != null) {
                                // A reply containing 错误 is treated as an error message rather than
                                // a token, and it stops the whole upload.
                                if (s.contains("错误")) {
                                    m_bUploadResult = false;
                                    bUploadThreadFinish = true;
                                    if (mUploadCallBackListener != null) {
                                        mUploadCallBackListener.uploadResult(false);
                                    }
                                } else {
                                    Token = s;
                                    m_bUploadResult = true;
                                }
                            } else {
                                m_bUploadResult = false;
                                bUploadThreadFinish = true;
                                if (mUploadCallBackListener != null) {
                                    mUploadCallBackListener.uploadResult(false);
                                }
                            }
                            // Each path of onNext and onError ends in notifyWait; onComplete does
                            // not, so the wait depends on one of those two.
                            notifyWait();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i("fei11", "onError");
                            m_bUploadResult = false;
                            bUploadThreadFinish = true;
                            if (mUploadCallBackListener != null) {
                                mUploadCallBackListener.uploadResult(false);
                            }
                            notifyWait();
                        }

                        @Override
                        public void onComplete() {
                            Log.i("fei11", "onComplete");
                        }
                    });
            setWait();
        }
    }

    //发送华辰构件数据
    private void sendJSData(HuiTanGJInfo htGJInof) {
        if (!bUploadThreadFinish) {
            final String strJson = getDataJson(htGJInof);    //获取回弹上传信息json
            // Cleared before posting so that a missing reply counts as a failure.
            m_bUploadResult = false;

            Util_NetWorks.uploadHuaChen(Token, strJson, new Observer<Bean_HuaChen_HTUploadGJResult>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Bean_HuaChen_HTUploadGJResult myResult) {
                    if (myResult != null) {
                        // Only the code "200" counts as success. Any other code or a null result
                        // stops all further uploads.
                        if (myResult.getCode().equals("200")) {
                            m_bUploadResult = true;
                        } else {
                            m_bUploadResult = false;
                            bUploadThreadFinish = true;
                            if (mUploadCallBackListener != null) {
                                mUploadCallBackListener.uploadResult(false);
                            }
                        }
                    } else {
                        m_bUploadResult = false;
                        bUploadThreadFinish = true;
                        if (mUploadCallBackListener != null) {
                            mUploadCallBackListener.uploadResult(false);
                        }
                    }
                    notifyWait();
                }

                @Override
                public void onError(Throwable e) {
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
    }

    //构件检测数据获取
    private String getDataJson(HuiTanGJInfo htGJInof) {
        Bean_HuaChen_HTUpLoadGJInfo upgjInfo = new Bean_HuaChen_HTUpLoadGJInfo();
        upgjInfo.setProductionCode(htGJInof.getStrGjNo());              //构件编号
        upgjInfo.setPartName("/");                                      //构件名称
        // The surface text joins the moisture and cleanliness labels, looked up by the record's
        // stored indexes.
        upgjInfo.setSurface(Const_HTTestPara.HT_SHIDU[htGJInof.getBShiDu()]//湿度
                + Const_HTTestPara.HT_QINGJIEDU[htGJInof.getBQingJieDu()]); //清洁度
        upgjInfo.setNumber((int) htGJInof.getBValidCeQu() + "");        //测区
        // Curves 19 and 32 map the angle index through HT_JIAODU_GUIZHOU_INT; all others use
        // HT_JIAODU_INT.
        if ((htGJInof.getBQuXian() == 19) || (htGJInof.getBQuXian() == 32)) {
            upgjInfo.setAngle(Const_HTTestPara.HT_JIAODU_GUIZHOU_INT[htGJInof.getBJiaoDu()]);//角度
        } else {
            upgjInfo.setAngle(Const_HTTestPara.HT_JIAODU_INT[htGJInof.getBJiaoDu()]);//角度
        }
        upgjInfo.setPumpDelivery((int) htGJInof.getBBengSong() + "");       //泵送
        // The grade table depends on the device name: judgeDevType[0] uses HT_QD_LEVEL, [1] and
        // [2] use HT_GQD_LEVEL, and any other device sends the fixed "C—".
        if (htGJInof.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])) {
            upgjInfo.setStrGrade(Const_HTTestPara.HT_QD_LEVEL[htGJInof.getBSheJiQiangDu()]);// 强度设计等级
        } else if (htGJInof.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1])
                || htGJInof.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])) {
            upgjInfo.setStrGrade(Const_HTTestPara.HT_GQD_LEVEL[htGJInof.getBSheJiQiangDu()]);// 强度设计等级
        } else {
            upgjInfo.setStrGrade("C—");
        }
        String strJzTime = null;
        // A 10-character, date-only casting time such as yyyy-MM-dd gets " 00:00:00" appended; any
        // other value is sent unchanged.
        if (htGJInof.getStrJZTime().length() == 10) {
            strJzTime = htGJInof.getStrJZTime() + " 00:00:00";
        } else {
            strJzTime = htGJInof.getStrJZTime();
        }
        Log.i("fei", htGJInof.getStrJZTime() + "       " + htGJInof.getStrTestTime());
        upgjInfo.setCastingTime(strJzTime);                                 //浇筑时间
        upgjInfo.setOperTime(htGJInof.getStrTestTime());                //检测时间
        upgjInfo.setAverage(htGJInof.getFQDPingJun());
        upgjInfo.setStandard(htGJInof.getFQDBiaoCha());
        upgjInfo.setMinimum(htGJInof.getFQDMin());
        upgjInfo.setEstimate(htGJInof.getFQDTsDing());
        Gson gson = new Gson();//JSON的创建
        String strRsult = gson.toJson(upgjInfo);     //发送构件数据Gson转换
        return strRsult;
    }


    /**
     * m_bNotified records the signal, so a reply that arrives before the thread reaches wait() is
     * not lost.
     */
    private void notifyWait() {
        synchronized (this) {
            m_bNotified = true;
            notify();
        }
    }

    /**
     * Skipped once stopped. Otherwise it waits against a fixed 20-second deadline, so a spurious
     * wakeup re-waits only for the time left. The flag is cleared on exit so the next request
     * starts unsignalled, and an interrupt ends the wait early.
     */
    private void setWait() {
        if (!bUploadThreadFinish) {
            //进入thread.wait()，等待超时或者被唤醒
            synchronized (this) {
                try {
                    long deadline = System.currentTimeMillis() + 1000 * 20;
                    while (!m_bNotified) {
                        long remain = deadline - System.currentTimeMillis();
                        if (remain <= 0) {
                            break;
                        }
                        wait(remain);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                m_bNotified = false;
            }
        }
    }


}

/*
 * Uploads selected rebar records to a remote service as JSON, one request per record, blocking the
 * worker until each reply arrives or 20 seconds pass. UpLoadGJ walks the list and stops at the
 * first failure. uploadGJOp fills a Bean_GJInfoZhongYan from the record and the ServerInfo. For
 * data type 22 it also cuts the raw test bytes into three-value samples and groups them into
 * TestData rows labelled from the axis list given to setZhouXian, then sends the request and
 * waits. The response observer sets the result flag and calls notifyWait, which wakes setWait. The
 * byte buffer, sample list and string accumulators are instance fields reused for each record.
 */
package hc.gangjin.thread;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadhttp.Util_NetWorks;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.acommon.utils.Util_DateFormat;
import hc.gangjin.bean.Bean_GJInfoZhongYan;
import hc.gangjin.bean.GangJinGJInfo;
import hc.huitan.bean.Bean_UpLoad_ZYAndYDResult;
import hc.huitan.upload.UploadCallBack;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 中研数据上传
 */
public class Thread_GJUploadToZhongYan extends Thread{
    private Context context;
    private List<GangJinGJInfo> upLoadDatalist;//上传的中研数据列表
    /**
     * Reset to false before each request; only a 200 reply whose message contains success sets it
     * true.
     */
    private boolean m_bUploadResult = false;//上传数据的返回结果
    /**
     * Lets setWait skip the wait when the reply came before setWait took the lock.
     */
    private boolean m_bReplied = false;//本次上传是否已收到返回
    /**
     * Static: closing any instance stops every instance's loop; run resets it on start.
     */
    private static volatile boolean bUploadThreadFinish = false;//true:上传线程结束
    private UploadCallBack mUploadCallBackListener;
    private DaoUtils m_HtDaoUtils;
    private ServerInfo serverInfo;
    private String proCode;


    private byte[] mAllbData = null;//存储数据

    /**
     * Bytes per sample, chosen from the data type; a type outside the switch keeps the previous
     * record's value, starting from 0.
     */
    private int mnDataLength = 0; //每组数据的个数

    private short[] msData = null;
    /**
     * Samples cut from mAllbData; cleared at the start of each uploadGJOp so records do not mix.
     */
    private ArrayList<short[]> mXListData = new ArrayList<>();//折线数据
    /**
     * Axis labels, one per group of three samples; for type 22 records it must be set and hold at
     * least one entry per group, or the lookup throws and run reports false.
     */
    private List<String> zhouXianList;

    private int jgjAvg;
    /**
     * Comma lists of the first, second and third value of each sample in one group, rebuilt for
     * each TestData row.
     */
    String contFirst="";
    String contSecond="";
    String contAvg="";

    /**
     * The list is kept by reference; UpLoadGJ updates these same objects. proCode is sent as the
     * sample number.
     */
    public Thread_GJUploadToZhongYan(Context context, List<GangJinGJInfo> UpLoadDatalist, ServerInfo serverInfo, String proCode) {
        this.context = context;
        this.upLoadDatalist = UpLoadDatalist;
        this.serverInfo = serverInfo;
        this.proCode = proCode;
        m_HtDaoUtils = DaoUtils.getSingleTon();
    }

    //退出上传线程
    public void closeUploadThread() {
        // Also clears the static ClasNetOp.m_bRun; a wait in progress is not woken and ends on a
        // reply or at the timeout.
        bUploadThreadFinish = true;
        ClasNetOp.m_bRun = false;
    }

    public void setZhouXian(List<String> zhouXianList) {
        this.zhouXianList = zhouXianList;
    }


    public void run() {
        super.run();
        try {
            // Reset because the static flag may remain true from an earlier cancelled run.
            bUploadThreadFinish = false;
            UpLoadGJ();// 上传测试数据
        } catch (Exception e) {
            e.printStackTrace();
            if (mUploadCallBackListener != null) {
                mUploadCallBackListener.uploadResult(false);
            }
        }
    }

    /**
     * 上传钢筋数据
     */
    private void UpLoadGJ() {
        // With an empty list no result is reported.
        m_bUploadResult = false;
        if (upLoadDatalist.size() == 0) {
            m_bUploadResult = false;
        }
        for (int i = 0; i < upLoadDatalist.size(); i++) {
            final GangJinGJInfo gjDataInfo = upLoadDatalist.get(i);
            if (gjDataInfo.bSelect && !bUploadThreadFinish) {
                uploadGJOp(gjDataInfo);//上传钢筋构件数据
                // A cancel during the wait leaves this record as it was and reports nothing for
                // it.
                if (!bUploadThreadFinish) {
                    gjDataInfo.bSelect = true;
                    // On failure the record stays selected, false is reported once and the rest of
                    // the list is not attempted.
                    if (!m_bUploadResult) {
                        if (mUploadCallBackListener != null) {
                            mUploadCallBackListener.uploadResult(false);
                        }
                        break;
                    }
                    //更新数据状态
                    gjDataInfo.bSelect = false;
                    // Status 2 with bSelect false is persisted so the record is not sent again;
                    // true is reported per uploaded record.
                    gjDataInfo.setNUpLoadStatu(2);
                    m_HtDaoUtils.updateGjGouJian(gjDataInfo);
                    if (mUploadCallBackListener != null) {
                        mUploadCallBackListener.uploadResult(m_bUploadResult);
                    }
                }
            }
        }
    }

    /**
     * 上传数据
     */
    public void uploadGJOp(GangJinGJInfo gjDataInfo) {
        Bean_GJInfoZhongYan gjInfo = new Bean_GJInfoZhongYan();
        gjInfo.setSampleNo(proCode);
        gjInfo.setMachineID(serverInfo.getStrCheckCode());
        gjInfo.setMachineName(serverInfo.getStrUserName());


        // Start and stop time are both the moment of upload, not the measurement time.
        String time = Util_DateFormat.getInstance().dateFormat1(new Date());
        gjInfo.setStartTime(time);//数据采集起始时间
        gjInfo.setStopTime(time);//数据采集终止时间



        Bean_GJInfoZhongYan.GJDataInfo experimentalData = gjInfo.getExperimentalData();
        experimentalData.setGJname(gjDataInfo.getStrGjName());
        experimentalData.setProName(gjDataInfo.getProName());
        // The two diameters below are cast to int before becoming strings, dropping any fraction,
        // e.g. 12.7 is sent as 12.
        experimentalData.setWTNum(gjDataInfo.getStrWTNo());
        //构件厚度
        experimentalData.setHouDu(""+(int)gjDataInfo.getNZhiJing1());
        //构件直径
       experimentalData.setGJZhijing(""+(int)gjDataInfo.getNZhiJing2());
        //钢筋配置
        experimentalData.setGYPeizhi(""+gjDataInfo.getNGangJingNumber());


        byte nDataType = gjDataInfo.getNDataType();



        // Maps data type to bytes per sample: 4, 2 or 3. Only type 22 is cut into samples below,
        // so the other lengths yield no rows.
        switch (nDataType) {
            case 16:
            case 17:
            case 18:
            case 20:
            case 23:
            case 24:
            case 25:
            case 26:
                mnDataLength = 4;
                break;
            case 19:
            case 27:
            case 28:
            case 29:
            case 30:
            case 32:
                mnDataLength = 2;
                break;
            case 22:
                mnDataLength = 3;
                break;
            default:
                break;
        }
        mAllbData = gjDataInfo.getBTestData();
        mXListData.clear();
        // For type 22 each run of three bytes becomes one short[3], e.g. 9 bytes give 3 samples; a
        // trailing partial sample is filled but never added.
        if (nDataType == 22) {
            //切割数据
            for (int i = 0; i < mAllbData.length; i++) {
                if (i % mnDataLength == 0) {
                    msData = new short[mnDataLength];
                }
                // The byte is sign-extended into the short; the & 0xff below restores 0..255, e.g.
                // byte -56 is sent as 200.
                msData[i % mnDataLength] = (short) mAllbData[i];
                //将分割得出的 X x0 x1 数据 存入XListData
                if (i % mnDataLength == mnDataLength - 1) {
                    mXListData.add(msData);
                }
            }
        }

        //构件钢筋数据
        ArrayList<Bean_GJInfoZhongYan.TestData> testDatas = new ArrayList<>();
        //添加测试数据
        if (mXListData != null && mXListData.size()>0) {
            //构建钢筋的每次数据
            int i=0;
            for (int j= 0; j < mXListData.size(); j++) {

                // Only samples j = 0, 3, 6, ... start a row covering j..j+2, so 7 samples give 3
                // rows, the last with one sample; i counts rows from 1 and row i takes
                // zhouXianList.get(i-1).
                if (nDataType == 22) {
                    int addX = j % 3;
                    if (addX == 0) {
                        jgjAvg = 0;
                        i++;
                        Bean_GJInfoZhongYan.TestData testData = new Bean_GJInfoZhongYan.TestData();

                        contFirst="";
                        contSecond="";
                        contAvg="";
                        for (int sub = 0; sub < 3; sub++) {
                            int subOne = j + sub;
                            if (subOne < mXListData.size()) {
                               // Each value is followed by a comma, the last one included, e.g.
                               // 12,15,14,
                               contFirst += (mXListData.get(subOne)[0] & 0xff) + ",";
                               contSecond += (mXListData.get(subOne)[1] & 0xff) + ",";
                               contAvg += (mXListData.get(subOne)[2] & 0xff) + ",";
                            }
                            // Set three times per row, so each row keeps 2.
                            testData.setNum("" + sub);
                        }
                        testData.setFirstNum(contFirst);
                        testData.setSecondNum(contSecond);
                        testData.setAvgNum(contAvg);
                        testData.setZhouXianAddress(zhouXianList.get(i-1));
                        testDatas.add(testData);
                    }
                }
            }
        }


        // Data stays unset when no rows were built: for any type other than 22, or for too few
        // bytes.
        if (!testDatas.isEmpty()) {
            gjInfo.getExperimentalData().setData(testDatas);
        }
        String json = new Gson().toJson(gjInfo);
        // Logs the whole request body at info level.
        Log.i("DevLog","数据：data"+json);
        // Both flags are cleared under the lock before sending, so setWait starts clean for this
        // record.
        synchronized (this) {
            m_bUploadResult = false;
            m_bReplied = false;
        }
        //json数据

        Util_NetWorks.uploadZhongYanData(json, new Observer<Bean_UpLoad_ZYAndYDResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bean_UpLoad_ZYAndYDResult value) {
                // A 200 code whose message lacks success still counts as failure.
                if (value.getCode() == 200) {
                    if (value.getMsg().contains("success")) {
                        m_bUploadResult = true;
                    } else {
                        m_bUploadResult = false;
                    }
                }else {
                    m_bUploadResult = false;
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
        });

        // Blocks at most 20 seconds; a timeout leaves the result false, which UpLoadGJ treats as
        // failure.
        setWait();
    }

    /**
     * Runs on the observer's thread; sets the reply flag and wakes the worker under the lock
     * setWait holds.
     */
    private void notifyWait() {
        synchronized (this) {
            m_bReplied = true;
            this.notify();
        }
    }

    /**
     * Skips waiting once cancelled or when the reply has already arrived; an interrupt ends the
     * wait and is only printed.
     */
    private void setWait() {
        if (!bUploadThreadFinish) {
            synchronized (this) {
                try {
                    if (!m_bReplied) {
                        this.wait(20000);// 20秒
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Results reach the caller only if this is set before run reports them.
     */
    public void setUploadCallBack(UploadCallBack See_UploadCallBackListener) {
        this.mUploadCallBackListener = See_UploadCallBackListener;
    }
}

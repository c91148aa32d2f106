/*
 * Uploads selected concrete rebound-test records to a remote service, one record at a time, on a
 * background thread. For each selected HuiTanGJInfo, uploadGJOp decodes its packed rebound and
 * carbonation data through shared singletons. It then fills a Bean_ZhongYanGJInfo with formatted
 * text fields and sends it as JSON through Util_NetWorks. The thread then blocks in setWait until
 * the Observer calls notifyWait or 20 seconds pass. UpLoadGJ reads the m_bUploadResult flag that
 * the callback sets, persists the successes and reports each outcome to the listener. Set the
 * listener with setUploadCallBack before start(), or no outcome is reported.
 */
package hc.huitan.upload;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadhttp.Util_NetWorks;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.acommon.utils.Util_DateFormat;
import hc.acommon.utils.Util_Format;
import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.Bean_HuiTanTanHuaInfo;
import hc.huitan.bean.Bean_UpLoad_ZYAndYDResult;
import hc.huitan.bean.Bean_ZhongYanGJInfo;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;
import hc.huitan.math.Math_HTCalculate;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Each instance walks the list it was given once. The waiting in setWait uses this object's own
 * monitor.
 */
public class Thread_UploadHTToZhongYan extends Thread{

    private Context context;
    private ArrayList<HuiTanGJInfo> upLoadDatalist;   //要上传的数据集合
    private ServerInfo serverInfo;
    /**
     * Static, so closing any instance's upload also stops every other running instance. run resets
     * it to false when a thread begins.
     */
    private static volatile boolean bUploadThreadFinish; //控制线程结束
    /**
     * Remembers a notify that arrives before the thread reaches wait(), so a fast network reply is
     * not lost.
     */
    private boolean m_bNotified = false;
    private DaoUtils m_HtDaoUtils;              //数据库管理
    /**
     * Written by the Observer before notifyWait enters the monitor, and read by UpLoadGJ after
     * setWait leaves it.
     */
    private boolean m_bUploadResult = false;

    private String proCode;

    private static String URL = "https://lims.example/collectiondata/api/v1/TestData/insertOrUpdate";

    /**
     * The list reference is stored as given, so the bSelect and status changes made during upload
     * show up in the caller's list.
     */
    public Thread_UploadHTToZhongYan(Context context, ArrayList<HuiTanGJInfo> data,ServerInfo serverInfo,String protCode) {
        this.context = context;
        upLoadDatalist = data;
        this.serverInfo = serverInfo;
        this.proCode = protCode;
        m_HtDaoUtils = DaoUtils.getSingleTon();
    }

    //结束上传线程
    public void closeUploadThread()
    {
        bUploadThreadFinish = true;
        // Wakes any pending setWait at once, so the loop does not sit out the rest of the
        // 20-second wait.
        ClasNetOp.m_bRun = false;
        notifyWait();
    }


    @Override
    public void run() {
        super.run();
        try
        {
            // Reset here so an earlier close does not block a new upload. A close called before
            // run starts is overwritten by this line.
            bUploadThreadFinish = false;
            UpLoadGJ();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Any exception from building or sending a record ends the whole upload with a single
            // failure report.
            if(mUploadCallBackListener!=null)
            {
                mUploadCallBackListener.uploadResult(false);
            }
        }
    }

    /**
     * Sends selected items in order and stops at the first failure. Example: with three selected
     * items where the second fails, the first gets status 2 and a true callback, the second gets a
     * false callback, and the third is never sent. An empty list produces no callback at all.
     */
    private void UpLoadGJ(){
        m_bUploadResult = false;
        if(upLoadDatalist.size()==0)
        {
            m_bUploadResult = false;
        }
        for(int i=0;i<upLoadDatalist.size();i++)
        {
            HuiTanGJInfo gjInfo = upLoadDatalist.get(i);

            //如果当前没有选中上传或是上传线程已经关闭的，则跳过
            if(gjInfo.bSelect==false||bUploadThreadFinish)
                continue;

            // Cleared before each item, so a wait that times out with no reply counts as a
            // failure.
            m_bUploadResult = false;
            uploadGJOp(gjInfo);

            //如果在上传的时候强制结束子进程，则跳过该循环
            if(bUploadThreadFinish)
                continue;

            gjInfo.bSelect = true;
            if(m_bUploadResult)
            {
                // Only successful items are marked and written back through DaoUtils. Failed items
                // keep their previous status.
                gjInfo.setNUpLoadStatu(2);             //上传成功标志变量
                m_HtDaoUtils.updateHTGjInfo(gjInfo);   //更新数据库里的该item，以便显示
                if(mUploadCallBackListener!=null)
                {
                    mUploadCallBackListener.uploadResult(m_bUploadResult);
                }
            }
            else
            {
                if(mUploadCallBackListener!=null)
                {
                    mUploadCallBackListener.uploadResult(m_bUploadResult);
                }
                break;
            }
        }
    }

    /**
     * Builds one upload record from gjInfo and then blocks until the reply or the timeout. It
     * shares parser singletons, so each call replaces the previous item's decoded lists.
     */
    public void uploadGJOp(HuiTanGJInfo gjInfo){
        //回弹数据
        HuiTanGJInfo.getInstance().setBValidCeQu(gjInfo.getBValidCeQu());
        // Fills the singleton's list of per-area rebound readings that the loop further down
        // reads.
        Bean_HuiTanInfo.getInstance().paseHuiTanData(gjInfo.getBArrHuiTanData());

        List<Bean_HuiTanInfo> perHTDataList = Bean_HuiTanInfo.getInstance().getHTDataList();   //回弹数据集合

        //碳化数据
        Bean_HuiTanTanHuaInfo.getInstance().paseTanHuaData(gjInfo.getBPaseTanHua4());
        List<Bean_HuiTanTanHuaInfo> perTanHuaDataList = Bean_HuiTanTanHuaInfo.getInstance().getTaHuaDataList();

        Bean_ZhongYanGJInfo zyInfo = new Bean_ZhongYanGJInfo();
        zyInfo.setSampleNo(proCode);
        // Fixed code sent with every record.
        zyInfo.setTestCode("1-07-001-354-01");
        zyInfo.setMachineID(serverInfo.getStrCheckCode());
        zyInfo.setMachineName(serverInfo.getStrUserName());

        Date curDate=new Date();//获取当前系统的日期
        // The same current timestamp is used for both the start and the stop time.
        String str1 = Util_DateFormat.getInstance().dateFormat1(curDate);
        zyInfo.setStartTime(str1);
        zyInfo.setStopTime(str1);

        //基本信息
        Bean_ZhongYanGJInfo.TestPro pro = new Bean_ZhongYanGJInfo.TestPro();
        pro.构件名称 = gjInfo.getStrGjName();
        pro.工程名称 = gjInfo.getStrProjName();
        pro.委托编号 = gjInfo.getStrWeiTuoNO();
        // Sends "valid/total", with fractions cut off by the int cast. Example: 8 valid areas of
        // 10 gives "8/10".
        pro.测区数 = ""+(int)gjInfo.getBValidCeQu()+"/"+(int)gjInfo.getBCeQuNum();
        pro.率定值 = ""+(int)gjInfo.getBeforeLvDing()+"/"+(int)gjInfo.getBLvDing();
        // These table lookups index arrays directly with stored bytes. An out-of-range index
        // throws, and run turns that into a failure callback.
        pro.测试面型 = Const_HTTestPara.HT_CEMIAN[gjInfo.getBCeMian()];

        //角度
        if(gjInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])) {     //混凝土回弹仪在贵州曲线下有特殊的测量角度,其他默认HT_JIAODU
            if (gjInfo.getBQuXian() == 32 || gjInfo.getBQuXian() == 19) {       //贵州曲线下
                pro.测试角度 = Const_HTTestPara.HT_JIAODU_GUIZHOU[gjInfo.getBJiaoDu()];
            } else {
                pro.测试角度 = Const_HTTestPara.HT_JIAODU[gjInfo.getBJiaoDu()];
            }
        }
        else
        {
            pro.测试角度 = Const_HTTestPara.HT_JIAODU[gjInfo.getBJiaoDu()];
        }

        //混凝土类型
        pro.混凝土类型 = Const_HTTestPara.HT_BENSONG_TYPE[gjInfo.getBBengSong()];

        //构件类型
        byte type = gjInfo.getBLeiXing();
        //强度级别
        if(gjInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0]))
        {
            pro.设计强度等级 = Const_HTTestPara.HT_QD_LEVEL[gjInfo.getBSheJiQiangDu()];   //混凝土
        }
        else if(gjInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1]))
        {

            pro.设计强度等级 = Const_HTTestPara.HT_GQD_LEVEL[gjInfo.getBSheJiQiangDu()];  //高强度400
        }
        else if(gjInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2]))
        {
            pro.设计强度等级 = Const_HTTestPara.HT_GQD_LEVEL[gjInfo.getBSheJiQiangDu()];  //超高强500
        }
        else if(gjInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3]))
        {
            pro.设计强度等级 = Const_HTTestPara.HT_SHAJIANG_LEVEL[gjInfo.getBSheJiQiangDu()];  //砂浆
        }
        else if(gjInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4]))
        {
            if(type==0)
            {
                pro.设计强度等级 = Const_HTTestPara.HT_SHAOZHUAN_LEVEL[gjInfo.getBSheJiQiangDu()];  //烧砖
            }
            else
            {
                pro.设计强度等级 = Const_HTTestPara.HT_DUOZHUAN_LEVEL[gjInfo.getBSheJiQiangDu()];  //多孔砖
            }

        }

        //构件类型
        if(gjInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])
                ||gjInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1])
                ||gjInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2]))
        {
            // Only the first three device types send a part label. All other types send an empty
            // string.
            pro.检测部位 = Const_HTTestPara.HT_GJTYPE[type];
        }
        else
        {
            pro.检测部位 = "";
        }

        //楼层
        pro.楼层 = gjInfo.getStrFloor();

        //曲线
        byte quXian = gjInfo.getBQuXian();
        if(gjInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0]))
        {
            pro.测强曲线 = Const_HTTestPara.HT_GY_QUXIAN[quXian];   //混凝土
        }
        else if(gjInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1]))
        {

            pro.测强曲线 = Const_HTTestPara.HT_GY_QUXIAN_450[quXian];  //高强度400
        }
        else if(gjInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2]))
        {
            pro.测强曲线 = Const_HTTestPara.HT_GY_QUXIAN_550[quXian];  //超高强500
        }
        else if(gjInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3]))
        {
            pro.测强曲线 = Const_HTTestPara.HT_GY_QUXIAN_20[quXian];  //砂浆
        }
        else if(gjInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4]))
        {
            pro.测强曲线 = Const_HTTestPara.HT_GY_QUXIAN_75[quXian];  //烧砖
        }

        float QDpinjun = gjInfo.getFQDPingJun();
        // -1000 marks a missing value and is sent as "--". Mortar with curve 2 uses df2, and
        // everything else uses df1.
        if(QDpinjun!=-1000)
        {
            if((gjInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])&&quXian==2))
            {
                pro.强度换算值平均值 = ""+Util_Format.df2.format(QDpinjun);
            }
            else
            {
                pro.强度换算值平均值 = ""+Util_Format.df1.format(QDpinjun);
            }
        }
        else
        {
            pro.强度换算值平均值 = "--";
        }

        //平均值标准差
        float TS_BiaoCha = gjInfo.getFQDBiaoCha();
        if(TS_BiaoCha != -1000)
        {
            pro.强度换算值标准差 = ""+Util_Format.df2.format(TS_BiaoCha);
        }
        else
        {
            pro.强度换算值标准差 = "--";
        }

        //最小值
        float fMin = gjInfo.getFQDMin();
        if(fMin!=-1000) {
            // getTuiDingQDJiZhi returns the lower and upper limits at [0] and [1]. Values outside
            // them are sent as "<" or ">" followed by the limit instead of the number.
            if (fMin < Math_HTCalculate.getInstance().getTuiDingQDJiZhi(quXian,type)[0])
            {
                pro.强度换算值最小值 = "<" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(quXian,type)[0];
            }
            else if(fMin > Math_HTCalculate.getInstance().getTuiDingQDJiZhi(quXian,type)[1])
            {
                pro.强度换算值最小值 = ">" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(quXian,type)[1];
            }
            else
            {
                // Inside the limits the value goes through Carry with 1 before df1 formatting.
                fMin = (float)Math_HTCalculate.getInstance().Carry(fMin,1);
                pro.强度换算值最小值 = ""+Util_Format.df1.format(fMin);
            }
        }
        else
        {
            pro.强度换算值最小值 = "--";
        }

        //推定值
        float TSFinalValue = gjInfo.getFQDTsDing();
        if(TSFinalValue!=-1000) {
            if (TSFinalValue < Math_HTCalculate.getInstance().getTuiDingQDJiZhi(quXian,type)[0])
            {
                pro.构件强度推定值 = "<"+ Math_HTCalculate.getInstance().getTuiDingQDJiZhi(quXian,type)[0];
            }
            else if(TSFinalValue > Math_HTCalculate.getInstance().getTuiDingQDJiZhi(quXian,type)[1])
            {
                // For the first device type with curve 37, both above-maximum and equal-to-maximum
                // values are sent as "≥max". Other devices show an exact maximum as a plain
                // number.
                if(gjInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])&&quXian==37)         //曲线37超过最大值时显示≥最大值
                    pro.构件强度推定值 = "\u2265"+Math_HTCalculate.getInstance().getTuiDingQDJiZhi(quXian,type)[1];
                else
                    pro.构件强度推定值 = ">"+ Math_HTCalculate.getInstance().getTuiDingQDJiZhi(quXian,type)[1];
            }
            else if(TSFinalValue == Math_HTCalculate.getInstance().getTuiDingQDJiZhi(quXian,type)[1])
            {
                if(gjInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])&&quXian==37)         //曲线37等于最大值时也显示≥最大值
                    pro.构件强度推定值 = "\u2265"+Math_HTCalculate.getInstance().getTuiDingQDJiZhi(quXian,type)[1];
                else
                {
                    TSFinalValue = (float)Math_HTCalculate.getInstance().Carry(TSFinalValue,1);
                    pro.构件强度推定值 = ""+Util_Format.df1.format(TSFinalValue);
                }
            }
            else
            {
                TSFinalValue = (float)Math_HTCalculate.getInstance().Carry(TSFinalValue,1);
                pro.构件强度推定值 = ""+Util_Format.df1.format(TSFinalValue);
            }
        }
        else
        {
            pro.构件强度推定值 = "--";
        }

        // One TestData entry is built per rebound area, numbered from 1.
        for(int i=0;i<perHTDataList.size();i++)
        {
            Bean_ZhongYanGJInfo.TestData data = new Bean_ZhongYanGJInfo.TestData();
            data.序号 = ""+(i+1);

            String strHuiTan01 = "";
            // Readings are collected until the first non-positive value. Example: 35, 36, 0 gives
            // "35,36,".
            for(int j=0;j<perHTDataList.get(i).bArrHuiTan.length;j++) {
                if (perHTDataList.get(i).bArrHuiTan[j] > 0) {
                    strHuiTan01 += "" + (int)perHTDataList.get(i).bArrHuiTan[j] + ",";
                } else {
                    break;
                }
            }
            // Drops the trailing comma. This needs at least one positive reading, since otherwise
            // substring(0,-1) throws and the whole upload fails.
            data.回弹值 = strHuiTan01.substring(0,strHuiTan01.length()-1);      //回弹值

            float tanhua;
            // The carbonation list may be shorter than the rebound list. Missing entries and a
            // stored -1 are both sent as an empty string.
            if(i<perTanHuaDataList.size())
            {
                tanhua = perTanHuaDataList.get(i).fTanHuaAvg;
            }
            else
            {
                tanhua = -1;
            }

            if(tanhua==-1)
            {
                data.碳化 = "";
            }
            else
            {
                data.碳化 = "" + tanhua;  //碳化
            }
            data.平均 = ""+perHTDataList.get(i).fHTAvg;   //平均

            float fQDValue = perHTDataList.get(i).fCeQuQiangDu;  //强度值不参与计算时为-1000
            // Values of -1000 (not counted) or 1000 and above are sent as "--".
            if(fQDValue!=-1000&&fQDValue<1000)
            {
                if(fQDValue < Math_HTCalculate.getInstance().getTuiDingQDJiZhi(quXian,type)[0])
                {
                    data.强度换算值 = "<" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(quXian,type)[0];
                }
                else if(fQDValue > Math_HTCalculate.getInstance().getTuiDingQDJiZhi(quXian,type)[1])
                {
                    data.强度换算值 = ">" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(quXian,type)[1];
                }
                else
                {
                    if((gjInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])&&quXian==2))
                    {
                        data.强度换算值 = ""+Util_Format.df2.format(fQDValue);
                    }
                    else if((gjInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])&&(quXian == 26||quXian == 27)))
                    {
                        data.强度换算值 = ""+Util_Format.df2.format(fQDValue);
                    }
                    else
                    {
                        data.强度换算值 = ""+Util_Format.df1.format(fQDValue);
                    }
                }
            }
            else
            {
                data.强度换算值 = "--";
            }

            pro.data.add(data);
        }

        zyInfo.setExperimentalData(pro);

        // Keeps characters such as "<", ">" and "≥" in the strength fields literal instead of
        // escaping them as Unicode.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();  //不转换成unicode
        final String json_dat = gson.toJson(zyInfo);

        Log.i("fei","数据："+ json_dat);



        //上传数据
        Util_NetWorks.uploadZhongYanData(json_dat, new Observer<Bean_UpLoad_ZYAndYDResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bean_UpLoad_ZYAndYDResult resultInfo) {
                // Success needs both HTTP-style code 200 and a message containing "success". Any
                // other reply counts as failure.
                if(resultInfo.getCode()==200)
                {
                    Log.i("fei","返回的信息："+ resultInfo.getMsg());
                    if(resultInfo.getMsg().contains("success"))
                    {
                        m_bUploadResult = true;
                    }
                    else
                    {
                        m_bUploadResult = false;
                    }
                }
                else
                {
                    m_bUploadResult = false;
                }
                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
                // An error also wakes the waiting thread, so the failure is reported without
                // waiting out the timeout.
                m_bUploadResult = false;
                notifyWait();
            }

            @Override
            public void onComplete() {

            }
        });
        // Waits at most 20 seconds. On timeout m_bUploadResult is still false, so the item counts
        // as failed and the loop stops.
        setWait();
    }


    private void notifyWait() {
        // The flag is set under the same lock as wait(), so a reply that comes before setWait is
        // not missed.
        synchronized (this) {
            m_bNotified = true;
            notify();
        }
    }

    private void setWait() {
        // Skips waiting entirely once a close has been requested.
        if (!bUploadThreadFinish) {
            synchronized (this) {
                try {
                    // Waits only if no reply has arrived yet. A single wait is made, with no loop
                    // around it.
                    if (!m_bNotified)
                        wait(20000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Cleared for the next item, so the next upload waits for its own reply.
                m_bNotified = false;
            }
        }
    }

    //===================Callback================================================
    private UploadCallBack mUploadCallBackListener;
    /**
     * The listener gets one call per attempted item, and an exception in run also leads to one
     * call with false.
     */
    public void setUploadCallBack(UploadCallBack mUploadCallBackListener){
        this.mUploadCallBackListener = mUploadCallBackListener;
    }

}

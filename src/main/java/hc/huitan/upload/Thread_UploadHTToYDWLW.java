/*
 * Runs one of two network jobs on its own thread: fetching a task list for a date range, or
 * uploading each selected rebound-test component as JSON and marking it uploaded in the local
 * database. Each job sends an asynchronous request and then blocks in setWait until a callback
 * calls notifyWait or 20 seconds pass, so components go out one at a time. A static finish flag,
 * shared by all instances, stops the work after a failed reply, an error or closeUploadThread, and
 * run clears it at start. m_nWaitNo lets upload replies that arrive after their wait has ended be
 * ignored.
 */
package hc.huitan.upload;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadhttp.Util_NetWorks;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.acommon.utils.Util_Format;
import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.Bean_HuiTanTanHuaInfo;
import hc.huitan.bean.Bean_UpLoad_ZYAndYDResult;
import hc.huitan.bean.Bean_YiDong_HTRenWuResult;
import hc.huitan.bean.Bean_YiDong_HTUploadData;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;
import hc.huitan.math.Math_HTCalculate;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor used picks the job; set the upload callback before start so the first
 * component's result is reported.
 */
public class Thread_UploadHTToYDWLW extends  Thread{

    private ServerInfo m_ServerInfo;
    private Context mContext;
    /**
     * Reset to false before each component and set true only by a reply with code 200, so a
     * timed-out request counts as a failure.
     */
    private boolean m_bUploadResult=false;

    //0：获取任务列表 1：上传构件
    private int type=0;
    private Bean_YiDong_HTRenWuResult.RenWuResultInfo renWuInfo;

    /**
     * Entries are updated in place: on success their upload status becomes 2 and they are saved
     * through the DAO.
     */
    private ArrayList<HuiTanGJInfo> m_UpLoadDatalist;
    /**
     * Static, so closeUploadThread on one instance, or run starting on another, changes it for
     * every instance.
     */
    private static volatile boolean bUploadThreadFinish;
    /**
     * Records a notify that came before the worker started waiting, so a fast reply is not lost
     * and the thread does not sleep the full 20 seconds.
     */
    private boolean m_bNotified = false;
    /**
     * Example: a request sent while the number is 3 times out and setWait raises it to 4; if its
     * reply then arrives, it still carries 3 and returns without touching the result or flags.
     */
    private volatile int m_nWaitNo = 0;//每次等待结束加1，之前请求的迟到回复不再计入
    private DaoUtils m_HtDaoUtils;
    private UploadCallBack mUploadCallBackListener;


    private String startDate,endDate;//起始时间和终止时间

    private OnGetRenWuListLisenter onGetRenWuListLisenter;

    /**
     * Upload job (type 1): getGjData needs the server info for the tester id and the task info for
     * the location and task number.
     */
    public Thread_UploadHTToYDWLW(Context mContext,ServerInfo m_ServerInfo, ArrayList<HuiTanGJInfo> m_UpLoadDatalist, Bean_YiDong_HTRenWuResult.RenWuResultInfo renWuInfo){
        this.mContext=mContext;
        this.m_ServerInfo=m_ServerInfo;
        this.m_UpLoadDatalist=m_UpLoadDatalist;
        m_HtDaoUtils=DaoUtils.getSingleTon();
        this.renWuInfo=renWuInfo;

        type=1;

    }

    /**
     * Task-list job (type 0) leaves server info, list, task info and DAO null, so only the
     * task-list path can run with this instance.
     */
    public Thread_UploadHTToYDWLW(Context mContext,String startDate,String endDate,OnGetRenWuListLisenter onGetRenWuListLisenter ){
        this.mContext=mContext;
        this.startDate=startDate;
        this.endDate=endDate;
        type=0;
        this.onGetRenWuListLisenter = onGetRenWuListLisenter;
    }






    public void setUploadCallBack(UploadCallBack mUploadCallBackListener){
        this.mUploadCallBackListener=mUploadCallBackListener;
    }

    @Override
    public void run() {
        super.run();
        // Because the flag is static, a closeUploadThread call made before start, on this or any
        // instance, is cleared here.
        bUploadThreadFinish=false;

        if(type==0){
            getHTRenWuList();
        }else if(type==1){
            UpLoadGJ();
        }

    }

    private void UpLoadGJ(){
        HuiTanGJInfo mHuiTanGJInfo;
        for(int i=0;i<m_UpLoadDatalist.size();i++) {
            mHuiTanGJInfo = m_UpLoadDatalist.get(i);
            // Unselected entries are skipped, and once the finish flag is set every remaining
            // entry is skipped as well.
            if (mHuiTanGJInfo.bSelect&&!bUploadThreadFinish) {
                m_bUploadResult = false;
                upLoadData(mHuiTanGJInfo);
                // Break before reporting: a failing reply has already reported false, and a close
                // wants no further reports, so the listener hears once per failure.
                if(bUploadThreadFinish){
                    break;
                }
                mHuiTanGJInfo.bSelect=true;//返回上一个界面，需标识上传了，便于刷新
                //如果上传成功，将其上传标识置为已上传
                if (m_bUploadResult) {
                    mHuiTanGJInfo.setNUpLoadStatu(2);
                    m_HtDaoUtils.updateHTGjInfo(mHuiTanGJInfo);
                }
                // After a timeout the finish flag is still false, so this reports false and the
                // loop moves on to the next selected entry.
                if(mUploadCallBackListener!=null){
                    mUploadCallBackListener.uploadResult(m_bUploadResult);
                }
            }
        }
    }

    /**
     * Sets the flags and wakes a thread in setWait, so the loop stops before the next item.
     */
    public void closeUploadThread(){
        bUploadThreadFinish=true;
        ClasNetOp.m_bRun=false;
        // The wake comes after both flags are set, so the woken worker sees the finish flag and
        // breaks out of its loop.
        notifyWait();
    }


    private void upLoadData(HuiTanGJInfo m_HuiTanGJInfo) {
        if(bUploadThreadFinish){
            return;
        }
        // Captured before the request so the callback can tell whether its wait is still the
        // current one.
        final int nWaitNo=m_nWaitNo;
        Util_NetWorks.upLoadHtYiDongData(getGjData(m_HuiTanGJInfo), new Observer<Bean_UpLoad_ZYAndYDResult>() {
            @Override
            public void onNext(Bean_UpLoad_ZYAndYDResult result) {
                if(nWaitNo!=m_nWaitNo) return;
                if (result != null) {
                    if (result.getCode() == 200) {
                        m_bUploadResult = true;
                    } else {
                        m_bUploadResult = false;
                        // Any non-200 reply stops the whole batch, not just this component.
                        bUploadThreadFinish=true;
                        if(mUploadCallBackListener!=null){
                            mUploadCallBackListener.uploadResult(false);
                        }
                    }
                } else {
                    m_bUploadResult = false;
                    bUploadThreadFinish=true;
                    if(mUploadCallBackListener!=null){
                        mUploadCallBackListener.uploadResult(false);
                    }
                }
                // The monitor hand-off in notifyWait publishes the result and flags written above
                // to the waiting worker.
                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
                if(nWaitNo!=m_nWaitNo) return;
                m_bUploadResult = false;
                bUploadThreadFinish=true;
                if(mUploadCallBackListener!=null){
                    mUploadCallBackListener.uploadResult(false);
                }
                notifyWait();
            }

            @Override
            public void onComplete() {

            }


            @Override
            public void onSubscribe(Disposable d) {

            }
        });
        // Blocks the worker until a callback notifies or 20 seconds pass; the result is read only
        // after this returns.
        setWait();
    }

    private void getHTRenWuList(){
      if(bUploadThreadFinish){
          return;
      }
        // Results go to the listener; the fixed arguments are passed exactly as shown.
        Util_NetWorks.getHTRenWuList(startDate,endDate,"1","混凝土回弹","1", new Observer<Bean_YiDong_HTRenWuResult>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bean_YiDong_HTRenWuResult result) {
                // These callbacks check the finish flag rather than a wait number, so a reply
                // after close is dropped but a reply after a timeout is still delivered.
                if(bUploadThreadFinish){
                    return;
                }
                if (result != null) {
                    if (result.getCode() == 200) {
                        m_bUploadResult = true;
                        if (onGetRenWuListLisenter != null) {
                            onGetRenWuListLisenter.onRenWuList(true, result.getData());
                        }
                    } else {
                        m_bUploadResult = false;
                        bUploadThreadFinish = true;
                        if (onGetRenWuListLisenter != null) {
                            onGetRenWuListLisenter.onRenWuList(false, null);
                        }
                    }
                } else {
                    m_bUploadResult = false;
                    bUploadThreadFinish=true;
                    if(onGetRenWuListLisenter!=null) {
                        onGetRenWuListLisenter.onRenWuList(false, null);
                    }

                }
                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
                if(bUploadThreadFinish){
                    return;
                }
                m_bUploadResult = false;
                bUploadThreadFinish=true;
                if(onGetRenWuListLisenter!=null) {
                    onGetRenWuListLisenter.onRenWuList(false, null);
                }
                notifyWait();
            }

            @Override
            public void onComplete() {
                Log.i("fei","完成");
            }
        });
        setWait();
    }



    /**
     * Builds one component's upload record from the stored entry, the task info and the server
     * info and returns it as JSON; it overwrites shared parsing singletons along the way.
     */
    private String getGjData(HuiTanGJInfo m_HuiTanGJInfo){
        Bean_YiDong_HTUploadData  info=new Bean_YiDong_HTUploadData();
        info.setPoint(m_HuiTanGJInfo.getStrGjNo());
        String testTime=m_HuiTanGJInfo.getStrTestTime();
        // A date-only value such as a 10-character year-month-day string gets a midnight time
        // appended; 12 characters or more are sent unchanged.
        if(testTime.length()<12){
            testTime += " 00:00:00";
        }
        info.setCheckTime(testTime);
        info.setCheckLocation(renWuInfo.getSgbwName());
        // The same concatenated id is reused for every zone below.
        info.setTestId(m_HuiTanGJInfo.getStrProjName()+m_HuiTanGJInfo.getStrGjNo()+testTime);
        info.setTesterId(m_ServerInfo.getStrUserName());
        byte bType=m_HuiTanGJInfo.getBLeiXing();
        String strDev=m_HuiTanGJInfo.getStrDeviceName();
        // Position is filled only for device names containing one of the first three type markers;
        // bType indexes the component-type table.
        if(strDev.contains(Const_HTTestPara.judgeDevType[0])||strDev.contains(Const_HTTestPara.judgeDevType[1])||strDev.contains(Const_HTTestPara.judgeDevType[2])) {
            info.setPlace(Const_HTTestPara.HT_GJTYPE[bType]);//位置
        }else{
            info.setPlace("");//位置
    }
        //曲线方程
        byte bQuXian=m_HuiTanGJInfo.getBQuXian();
        // Strength grade and curve come from tables chosen by which marker the device name
        // contains, checked in this order; if none match, both stay unset.
        if(strDev.contains(Const_HTTestPara.judgeDevType[0])){
            info.setStrength(Const_HTTestPara.HT_QD_LEVEL[m_HuiTanGJInfo.getBSheJiQiangDu()]);
            //检测曲线
            info.setDetectionStandard(Const_HTTestPara.HT_GY_QUXIAN[bQuXian]);

        }else if(strDev.contains(Const_HTTestPara.judgeDevType[1])||strDev.contains(Const_HTTestPara.judgeDevType[2])){
            info.setStrength(Const_HTTestPara.HT_GQD_LEVEL[m_HuiTanGJInfo.getBSheJiQiangDu()]);
            //检测曲线
            if(strDev.contains(Const_HTTestPara.judgeDevType[1])) {
                info.setDetectionStandard(Const_HTTestPara.HT_GY_QUXIAN_450[bQuXian]);
            }else{
                info.setDetectionStandard(Const_HTTestPara.HT_GY_QUXIAN_550[bQuXian]);
            }
        }else if(strDev.contains(Const_HTTestPara.judgeDevType[3])){
            info.setStrength(Const_HTTestPara.HT_SHAJIANG_LEVEL[m_HuiTanGJInfo.getBSheJiQiangDu()]);

            info.setDetectionStandard(Const_HTTestPara.HT_GY_QUXIAN_75[bQuXian]);
        }else if(strDev.contains(Const_HTTestPara.judgeDevType[4])){
            //检测曲线
            info.setDetectionStandard(Const_HTTestPara.HT_GY_QUXIAN_20[bQuXian]);
            // For the fifth device marker the strength table depends on bType: 0 uses one table,
            // any other value the other.
            if(bType==0){
                info.setStrength(Const_HTTestPara.HT_SHAOZHUAN_LEVEL[m_HuiTanGJInfo.getBSheJiQiangDu()]);
            }else {
                info.setStrength(Const_HTTestPara.HT_DUOZHUAN_LEVEL[m_HuiTanGJInfo.getBSheJiQiangDu()]);
            }
        }
        //测区数
        info.setTestingCount(m_HuiTanGJInfo.getBValidCeQu());
        //打击面
        info.setDetectionSurface(Const_HTTestPara.HT_CEMIAN[m_HuiTanGJInfo.getBCeMian()]);
        //浇筑面
        info.setPouringSurface(-1);


        //碳化深度
        info.setCarbonizeDepth(m_HuiTanGJInfo.getFTanHuaAvg());
        //打击角度
        if(strDev.contains(Const_HTTestPara.judgeDevType[0])&&(m_HuiTanGJInfo.getBQuXian()==19||m_HuiTanGJInfo.getBQuXian()==32)){
            //贵州SJH，且曲线为贵州SJH曲线
            info.setDetectionAngle(Const_HTTestPara.HT_JIAODU_GUIZHOU[m_HuiTanGJInfo.getBJiaoDu()]);
        }else{
            // The alternate angle table is used only for the first device marker with curve 19 or
            // 32; everything else uses the general angle table.
            info.setDetectionAngle(Const_HTTestPara.HT_JIAODU[m_HuiTanGJInfo.getBJiaoDu()]);
        }
        //泵送
        if(m_HuiTanGJInfo.getBBengSong()==0){
            // A pumping value of 0 sends the word for no; any other value sends yes.
            info.setIsPumping("否");
        }
        else{
            info.setIsPumping("是");
        }
        //浇筑时间
        String jiazhuTime=m_HuiTanGJInfo.getStrJZTime();
        if(jiazhuTime.length()<12){
            jiazhuTime += " 00:00:00";
        }

        info.setPouringDate(jiazhuTime);
        //测区最小值
        float f11 = m_HuiTanGJInfo.getFQDMin();
        // -1000 means no value: the number is sent as 0 and the text as "-- MPa".
        if (f11 != -1000) {
            info.setTestingMin(f11);
            // The bounds come from getTuiDingQDJiZhi for this curve and component type; with
            // bounds of 10 and 60, a minimum of 8.2 shows "<" plus the lower bound, and 62 shows
            // ">" plus the upper bound.
            if(f11<Math_HTCalculate.getInstance().getTuiDingQDJiZhi(bQuXian,bType)[0]){
                info.setShowMin("<"+Math_HTCalculate.getInstance().getTuiDingQDJiZhi(bQuXian,bType)[0]+" MPa");
            }else if(f11>Math_HTCalculate.getInstance().getTuiDingQDJiZhi(bQuXian,bType)[1]){
                info.setShowMin(">"+Math_HTCalculate.getInstance().getTuiDingQDJiZhi(bQuXian,bType)[1]+" MPa");
            }else{
                float f11Min = (float) Math_HTCalculate.getInstance().Carry(f11,1);
                info.setShowMin(Util_Format.df1.format(f11Min)+" MPa");
            }
        } else {
            info.setTestingMin(0);
            info.setShowMin("-- MPa");
        }
        //测区平均值
        float f12 = m_HuiTanGJInfo.getFQDPingJun();
        if (f12 != -1000) {
            info.setTestingAverage(f12);
            // Two decimals only for the fourth device marker with curve 2; otherwise one decimal.
            if(m_HuiTanGJInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])&&bQuXian==2){
                info.setShowAverage(Util_Format.df2.format(f12)+" MPa");
            }else {
                info.setShowAverage(Util_Format.df1.format(f12)+" MPa");
            }
        } else {
            info.setTestingAverage(0);
            info.setShowAverage("-- MPa");
        }
        //标准差
        float f13 = m_HuiTanGJInfo.getFQDBiaoCha();
        if (f13 != -1000) {
            info.setStandardDeviation(f13);
            // Standard deviation is always shown with two decimals.
            info.setShowStandardDev(Util_Format.df2.format(f13)+" MPa");
        } else {
            info.setShowStandardDev("-- MPa");
            info.setStandardDeviation(0);
        }
        float f14 = m_HuiTanGJInfo.getFQDTsDing();
        // Follows the minimum's bound rules, except that for the first device marker with curve 37
        // values above or equal to the upper bound show "≥".
        if (f14 != -1000) {
            info.setEstimatedValue(f14);
            //结构推定值
            if(f14<Math_HTCalculate.getInstance().getTuiDingQDJiZhi(bQuXian,bType)[0]){
                info.setShowEstimatedVal("<"+Math_HTCalculate.getInstance().getTuiDingQDJiZhi(bQuXian,bType)[0]+" MPa");
            }else if(f14>Math_HTCalculate.getInstance().getTuiDingQDJiZhi(bQuXian,bType)[1]){
                if(m_HuiTanGJInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])&&bQuXian==37){
                    info.setShowEstimatedVal("≥"+Math_HTCalculate.getInstance().getTuiDingQDJiZhi(bQuXian,bType)[1]+" MPa");
                }else {
                    info.setShowEstimatedVal(">" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(bQuXian, bType)[1] + " MPa");
                }
            }else if(f14==Math_HTCalculate.getInstance().getTuiDingQDJiZhi(bQuXian,bType)[1]){
                // A value equal to the upper bound shows "≥" only for the first marker with curve
                // 37; every other device shows the number.
                if(m_HuiTanGJInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])&&bQuXian==37){
                    info.setShowEstimatedVal("≥"+Math_HTCalculate.getInstance().getTuiDingQDJiZhi(bQuXian,bType)[1]+" MPa");
                }else {
                    float f1 = (float) Math_HTCalculate.getInstance().Carry(f14, 1);
                    info.setShowEstimatedVal(Util_Format.df1.format(f1) + " MPa");
                }
            }else{
                float f1 = (float) Math_HTCalculate.getInstance().Carry(f14, 1);
                info.setShowEstimatedVal(Util_Format.df1.format(f1) + " MPa");
            }
        } else {
            info.setEstimatedValue(0);
            info.setShowEstimatedVal("-- MPa");
        }
        info.setRwdno(renWuInfo.getRwdno());//任务单编号
        info.setSbname(m_HuiTanGJInfo.getStrDeviceName());//设备名称
        info.setSbbianhao(m_HuiTanGJInfo.getStrDevNo());//设备编号

        // The shared singletons are filled before their lists are read, so the lists describe this
        // component; they are overwritten for each component.
        HuiTanGJInfo.getInstance().setBValidCeQu(m_HuiTanGJInfo.getBValidCeQu());
        Bean_HuiTanInfo.getInstance().paseHuiTanData(m_HuiTanGJInfo.getBArrHuiTanData());
        List<Bean_HuiTanInfo> htDataList = Bean_HuiTanInfo.getInstance().getHTDataList();//解析的回弹测区列表
        HuiTanGJInfo.getInstance().setBArrTanHuaData(m_HuiTanGJInfo.getBArrTanHuaData());//设置碳化原始数据
        Bean_HuiTanTanHuaInfo.getInstance().paseTanHuaData(m_HuiTanGJInfo.getBPaseTanHua4());
        List<Bean_HuiTanTanHuaInfo> taHuaDataList = Bean_HuiTanTanHuaInfo.getInstance().getTaHuaDataList();
        //测区列表
        info.getCblist().clear();
        // The carbonation list is indexed with the same i, so it must have at least as many
        // entries as the rebound zone list.
        for(int i=0;i<htDataList.size();i++){
            Bean_YiDong_HTUploadData.CeQuInfo  cequInfo=new Bean_YiDong_HTUploadData.CeQuInfo();
            byte[] bArr=htDataList.get(i).bArrHuiTan;
            //回弹值列表
            cequInfo.getTestnumber().clear();
            for(int j=0;j<bArr.length;j++){
                // -1 slots are skipped, so readings {35, -1, 40} upload as [35, 40].
                if(bArr[j]==-1){
                    continue;
                }
                cequInfo.getTestnumber().add((int)bArr[j]);
            }
            //测区名称
            cequInfo.setTestId(m_HuiTanGJInfo.getStrProjName()+m_HuiTanGJInfo.getStrGjNo()+testTime);
            //回弹值平均值
            cequInfo.setAverage(htDataList.get(i).fHTAvg);
            //测区强度
            cequInfo.setCarbonize(htDataList.get(i).fCeQuQiangDu);
            String cequQDStr;
            float f10 = htDataList.get(i).fCeQuQiangDu;
            // A zone strength counts as valid only when it is neither the -1000 marker nor 1000 or
            // more; otherwise it shows "-- MPa".
            if(f10!=-1000&&f10<1000){
                if(f10<Math_HTCalculate.getInstance().getTuiDingQDJiZhi(bQuXian,bType)[0]){
                    cequQDStr="<"+Math_HTCalculate.getInstance().getTuiDingQDJiZhi(bQuXian,bType)[0]+" MPa";
                }else if(f10>Math_HTCalculate.getInstance().getTuiDingQDJiZhi(bQuXian,bType)[1]){
                    cequQDStr=">"+Math_HTCalculate.getInstance().getTuiDingQDJiZhi(bQuXian,bType)[1]+" MPa";
                }else{
                    // Two decimals for the fourth marker with curve 2 or the first marker with
                    // curves 26 and 27; one decimal otherwise.
                    if( strDev.contains(Const_HTTestPara.judgeDevType[3])&&bQuXian==2) {
                        cequQDStr = Util_Format.df2.format(f10) + " MPa";//2位小数
                    }else if( strDev.contains(Const_HTTestPara.judgeDevType[0])&&(bQuXian==26||bQuXian==27)) {
                        cequQDStr = Util_Format.df2.format(f10) + " MPa";//2位小数
                    }else {
                        cequQDStr = Util_Format.df1.format(f10) + " MPa";//1位小数
                    }
                }
            }
            else{
                cequQDStr = "-- MPa";
            }
            cequInfo.setStrcar(cequQDStr);
            //位置(浇注面 1顶面 2侧面 3底面)
            byte bCeMian = m_HuiTanGJInfo.getBCeMian();
            //测面 0 侧面 1 表面 2 底面（Const_HTTestPara.HT_CEMIAN）
            if(bCeMian==0){
                // Test face is remapped to the upload codes: 0 becomes 2, 1 stays 1, and anything
                // else, including 2, becomes 3.
                cequInfo.setSurface(2);
            }else if(bCeMian==1){
                cequInfo.setSurface(1);
            }else{
                cequInfo.setSurface(3);
            }

            //碳化深度
            cequInfo.setCarbonization(taHuaDataList.get(i).fTanHuaAvg);
            //泵送  0：否；1：是
            cequInfo.setIspumping(m_HuiTanGJInfo.getBBengSong());

            //添加测区
            info.getCblist().add(cequInfo);
        }
        Gson gson=new Gson();
        String infoStr=  gson.toJson(info);
        return infoStr;
    }


    /**
     * Sets m_bNotified under the same monitor that setWait checks, so a reply that lands before
     * the worker starts waiting is still seen.
     */
    private void notifyWait(){
        synchronized (this) {
            m_bNotified = true;
            this.notify();
        }
    }

    /**
     * Skips waiting entirely when the finish flag is already set; in that case m_bNotified is left
     * as is and m_nWaitNo is not raised.
     */
    private void setWait(){
        if(!bUploadThreadFinish) {
            synchronized (this) {
                try {
                    if (!m_bNotified)
                        wait(20000);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Runs whether the wait ended by notify, timeout or interrupt, so every finished
                // wait makes earlier replies stale.
                m_bNotified = false;
                m_nWaitNo++;
            }
        }
    }


    /**
     * Called once per task-list request: true with the returned list on code 200, false with null
     * on any other reply or error.
     */
    public interface OnGetRenWuListLisenter {
        void onRenWuList(boolean isSuccess, List<Bean_YiDong_HTRenWuResult.RenWuResultInfo> renWuList);
    }
}

/*
 * Uploads the selected component records of a rebound-test list to a server, one record at a time
 * on this background thread. run() calls UpLoadGJ. For each selected record, UpLoadGJ calls
 * upLoadData or upLoadDataYD, chosen by uploadService. Each of those starts an asynchronous
 * request through Util_NetWorks with a JSON body from getGjData, then blocks in setWait until the
 * Observer calls notifyWait or 20 seconds pass. The Observer and the loop share the fields
 * m_bUploadResult and the static bUploadThreadFinish; any failure or closeUploadThread sets the
 * latter and ends the loop.
 */
package hc.huitan.upload;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import hc.acommon.bean.Bean_UpLoad_JiaoJunResult;
import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadhttp.Util_NetWorks;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.acommon.utils.Util_Format;
import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.Bean_HuiTanTanHuaInfo;
import hc.huitan.bean.Bean_JiaoJun_HTUploadData;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;
import hc.huitan.math.Math_HTCalculate;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 	上传回弹构件数据到胶军服务器的线程
 * */
public class Thread_UploadHTToJiaoJun extends Thread{  //继承线程的类
    /**
     * May stay null. On a failed response or error, the Observer reports false itself and UpLoadGJ
     * then returns before its own call, so each record is reported once.
     */
    private UploadCallBack mUploadCallBackListener;  //上传回调监听
    /**
     * Reset to false before each record and set true only when the response has code 1 and
     * non-null data. The Observer writes it; the loop reads it after setWait returns.
     */
    private boolean m_bUploadResult = false;
    /**
     * Static, so every instance of this class shares one flag. run resets it, and any failed
     * response, onError or closeUploadThread sets it. It is checked before each record, after each
     * request and before waiting.
     */
    private static volatile boolean bUploadThreadFinish;
    private Context mContext;
    private DaoUtils m_HtDaoUtils;   //数据库类
    private ArrayList<HuiTanGJInfo> m_UpLoadDatalist; //上传数据的集合
    private ServerInfo m_ServerInfo;      //服务器数据实体类
    /**
     * 0 routes each record to upLoadData; any other value routes it to upLoadDataYD.
     */
    private int uploadService=0;
    private String startDate ;
    private String endDate ;

    /**
     * The database helper is the DaoUtils singleton, used only to persist the new upload status
     * after a success.
     */
    public Thread_UploadHTToJiaoJun(Context context, ArrayList<HuiTanGJInfo> list, ServerInfo serverInfo){

        this.mContext=context;
        this.m_ServerInfo = serverInfo;
        this.m_UpLoadDatalist = list;
        m_HtDaoUtils = DaoUtils.getSingleTon();
    }

    //设置上传服务
    public void setUploadService(int service){
        // Call before start(), since run reads this value on the new thread.
        this.uploadService=service;
    }

    //设置上传回调
    public void setUploadCallBack(UploadCallBack callBack){
        this.mUploadCallBackListener=callBack;
    }

    //线程入口
    @Override
    public void run() {
        // This class passes no Runnable to Thread, so Thread.run does nothing here.
        super.run();
        // Clears a stop left by an earlier failure or close. Because of this, closeUploadThread
        // called before start() has no effect on the run.
        bUploadThreadFinish=false;
        //调用上传
        UpLoadGJ();
    }

    /**
     * 遍历上传给服务器
     * */
    private void UpLoadGJ(){  //遍历上传给服务器
        //流程：遍历上传数据集合，判断是否选中，然后上传，修改上传状态，回调结果
        for (int i = 0; i < m_UpLoadDatalist.size() ; i++) {
            HuiTanGJInfo gjInfo = m_UpLoadDatalist.get(i);
            // Unselected records are skipped without a callback, and nothing further is sent once
            // the flag is set.
            if(gjInfo.bSelect && !bUploadThreadFinish){
                // Each record starts as failed, so a 20-second timeout with no response leaves it
                // false.
                m_bUploadResult = false;
                if (this.uploadService==0){
                    upLoadData(gjInfo);   //内网
                }else {
                    upLoadDataYD(gjInfo);  //移动
                }
                // After a failure the Observer has already reported false, so returning here skips
                // the second report and the status update.
                if(bUploadThreadFinish){ //上传失败或被手动关闭
                    return;
                }
                gjInfo.bSelect = true;
                // Only a success changes the status to 2 and writes it to the database; failed or
                // timed-out records keep their old status.
                if(m_bUploadResult){
                    gjInfo.setNUpLoadStatu(2);  //修改状态
                    //保存上传的数据到数据库
                    m_HtDaoUtils.updateHTGjInfo(gjInfo);  //修改上传状态
                }
                if(mUploadCallBackListener != null){
                    mUploadCallBackListener.uploadResult(m_bUploadResult); // 调用上传回调
                }
            }
        }
    }

    /**
     * 	上传移动
     * 	@param gjInfo
     * */
    private void upLoadDataYD(HuiTanGJInfo gjInfo){
        // Avoids starting a request after a stop requested between the loop check and this call.
        if(bUploadThreadFinish){
            return;
        }
        // The response may arrive on another thread, so results are passed back only through the
        // shared fields and notifyWait.
        Util_NetWorks.uploadHTJiaoJunYDData(getGjData(gjInfo), new Observer<Bean_UpLoad_JiaoJunResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Bean_UpLoad_JiaoJunResult bean_upLoad_jiaoJunResult) {
                if (bean_upLoad_jiaoJunResult != null){
                    // Success needs both code 1 and a data object. Any other code ends the whole
                    // upload, not just this record.
                    if (bean_upLoad_jiaoJunResult.getCode() == 1 && bean_upLoad_jiaoJunResult.getData() != null){
                        m_bUploadResult = true;
                    }else {
                        m_bUploadResult = false;
                        bUploadThreadFinish = true;  //关闭上传线程
                        if (mUploadCallBackListener != null){
                            mUploadCallBackListener.uploadResult(false);
                        }
                    }
                }else {
                    m_bUploadResult = false;
                    bUploadThreadFinish = true;     //关闭上传线程
                    if (mUploadCallBackListener != null){
                        mUploadCallBackListener.uploadResult(false);
                    }
                }
                // Wakes the loop thread blocked in setWait, or marks the notification as pending
                // if it has not started waiting yet.
                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
                // A network or parse error is treated like an empty result: the record fails and
                // the loop stops.
                m_bUploadResult = false;
                bUploadThreadFinish = true;     //关闭上传线程
                if (mUploadCallBackListener != null){
                    mUploadCallBackListener.uploadResult(false);
                }
                //唤醒等待的上传线程
                notifyWait();
            }

            // onComplete does not notify. If only onComplete arrives, the loop waits the full 20
            // seconds and then moves on with this record marked failed.
            @Override
            public void onComplete() {

            }
        });
        //等待上传回调
        setWait();
    }

    /**
     * 	停止上传线程，有的时候需手动关闭上传线程
     * */
    public void closeUploadThread(){
        // Does not wake a thread already waiting in setWait. That thread continues after the
        // response or the timeout, then returns at the flag check in UpLoadGJ.
        bUploadThreadFinish = true;
        // Also clears the m_bRun flag of ClasNetOp.
        ClasNetOp.m_bRun = false;
    }

    /**
     * 	上传内网
     * 	@param gjInfo
     * */
    private void upLoadData(HuiTanGJInfo gjInfo){  //上传内网的方法   gjInfo:要上传的数据库数据
        if(bUploadThreadFinish){
            return;
        }
        // Same handling as upLoadDataYD; only the Util_NetWorks call differs.
        Util_NetWorks.uploadHTJiaoJunData(getGjData(gjInfo), new Observer<Bean_UpLoad_JiaoJunResult>() {  //回调类型为响应的结果集类Bean_UpLoad_JiaoJunResult
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bean_UpLoad_JiaoJunResult upLoad_jiaoJunResult) {
                if (upLoad_jiaoJunResult != null){    //回调成功
                    // Code 1 with non-null data is the only success case. Everything else sets the
                    // stop flag and reports false.
                    if(upLoad_jiaoJunResult.getCode() == 1 && upLoad_jiaoJunResult.getData() != null){
                        m_bUploadResult = true;
                    }else{
                        m_bUploadResult = false;
                        bUploadThreadFinish = true;  //关闭上传线程
                        if (mUploadCallBackListener != null){
                            mUploadCallBackListener.uploadResult(false);
                        }
                    }
                }else {   //结果为空，回调失败

                    m_bUploadResult = false;
                    bUploadThreadFinish = true;     //关闭上传线程
                    if (mUploadCallBackListener != null){
                        mUploadCallBackListener.uploadResult(false);
                    }
                }
                //唤醒等待的上传线程
                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
                //上传回调失败，操作等同于上面结果为空的情况
                m_bUploadResult = false;
                bUploadThreadFinish = true;     //关闭上传线程
                if (mUploadCallBackListener != null){
                    mUploadCallBackListener.uploadResult(false);
                }

                //唤醒等待的上传线程
                notifyWait();
            }

            @Override
            public void onComplete() {

            }
        });
        // If this wait times out, the stop flag is still false and m_bUploadResult is false.
        // UpLoadGJ then reports false for this record and goes on to the next one.
        setWait();
    }

    //获取Gj数据，转为上传用的JSON
    private String getGjData(HuiTanGJInfo gjInfo){     //（gjInfo数据库对应数据）
        // The record built below is appended to the list from a fresh Bean_JiaoJun_HTUploadData,
        // and that whole list is serialized at the end.
        ArrayList<Bean_JiaoJun_HTUploadData.BeanUploadData> list = new Bean_JiaoJun_HTUploadData().getUploadData();

        Bean_JiaoJun_HTUploadData.BeanUploadData uploadData=new Bean_JiaoJun_HTUploadData.BeanUploadData();
        uploadData.setPoint(gjInfo.getStrGjNo());  //构件编号
        /**
         * 	把测试时间转换为时间戳
         * */
        String strTestTime = gjInfo.getStrTestTime();
        // A date-only value in yyyy-MM-dd form has 10 characters, so it gets " 00:00:00" appended
        // to match the full pattern getTime expects.
        if(strTestTime.length() < 12){
            strTestTime = strTestTime + " 00:00:00";
        }
        // getTime yields seconds as text, or null when the string does not parse.
        uploadData.setCheckTime(getTime(strTestTime));  //如果没有选择时间，则自动加上时分秒

        uploadData.setCheckLocation(gjInfo.getStrAddr());  //测试地点

        //测试ID：项目名+构件编号+测试时间
        uploadData.setTestId(gjInfo.getStrProjName() + gjInfo.getStrGjNo() + strTestTime);
        //测试者ID
        uploadData.setTesterId(m_ServerInfo.getStrUserName());
        byte leiXing = gjInfo.getBLeiXing();
        String strDeviceName = gjInfo.getStrDeviceName();  //获取设备
        // Only devices whose name contains one of the first three judgeDevType entries get a place
        // from HT_GJTYPE. The stored type code is used as an array index.
        if(strDeviceName.contains(Const_HTTestPara.judgeDevType[0]) || strDeviceName.contains(Const_HTTestPara.judgeDevType[1]) ||
                strDeviceName.contains(Const_HTTestPara.judgeDevType[2])){
            uploadData.setPlace(Const_HTTestPara.HT_GJTYPE[leiXing]);
        }else{
            uploadData.setPlace("");
        }
        byte quXian = gjInfo.getBQuXian();  //曲线
        // The first matching device type wins. A device name matching none of the five entries
        // leaves strength and detection standard unset. The stored strength and curve codes are
        // array indices, so an out-of-range code throws ArrayIndexOutOfBoundsException.
        if(strDeviceName.contains(Const_HTTestPara.judgeDevType[0])) {
            uploadData.setStrength(Const_HTTestPara.HT_QD_LEVEL[gjInfo.getBSheJiQiangDu()]);
            uploadData.setDetectionStandard(Const_HTTestPara.HT_GY_QUXIAN[quXian]);
        }else if(strDeviceName.contains(Const_HTTestPara.judgeDevType[1]) ||
                strDeviceName.contains(Const_HTTestPara.judgeDevType[2])){ //当高强度时
            uploadData.setStrength(Const_HTTestPara.HT_GQD_LEVEL[gjInfo.getBSheJiQiangDu()]);
            if(strDeviceName.contains(Const_HTTestPara.judgeDevType[1])){
                uploadData.setDetectionStandard(Const_HTTestPara.HT_GY_QUXIAN_450[quXian]);
            }else{
                uploadData.setDetectionStandard(Const_HTTestPara.HT_GY_QUXIAN_550[quXian]);
            }
        }else if (strDeviceName.contains(Const_HTTestPara.judgeDevType[3])){  //当砂浆时
            uploadData.setStrength(Const_HTTestPara.HT_SHAJIANG_LEVEL[gjInfo.getBSheJiQiangDu()]);
            uploadData.setDetectionStandard(Const_HTTestPara.HT_GY_QUXIAN_75[quXian]);
        }else if (strDeviceName.contains(Const_HTTestPara.judgeDevType[4])){  //当砌砖时
            uploadData.setDetectionStandard(Const_HTTestPara.HT_GY_QUXIAN_20[quXian]);
            // Type code 0 selects HT_SHAOZHUAN_LEVEL; any other code selects HT_DUOZHUAN_LEVEL.
            if(leiXing == 0){
                uploadData.setStrength(Const_HTTestPara.HT_SHAOZHUAN_LEVEL[gjInfo.getBSheJiQiangDu()]);
            }else{
                uploadData.setStrength(Const_HTTestPara.HT_DUOZHUAN_LEVEL[gjInfo.getBSheJiQiangDu()]);
            }

        }
        //有效测区数
        uploadData.setTestingCount(gjInfo.getBValidCeQu());
        //测面
        uploadData.setDetectionSurface(Const_HTTestPara.HT_CEMIAN[gjInfo.getBCeMian()]);
        //碳化深度
        if(gjInfo.getFTanHuaAvg() == -1){
            // -1 marks a missing carbonation average, and it is sent as 0.
            uploadData.setCarbonizeDepth(0);
        }else {
            uploadData.setCarbonizeDepth(gjInfo.getFTanHuaAvg());
        }
        //贵州曲线使用单独的角度表
        if(strDeviceName.contains(Const_HTTestPara.judgeDevType[0]) &&
                (gjInfo.getBQuXian() == 19 || gjInfo.getBQuXian() == 32)){
            uploadData.setDetectionAngle(Const_HTTestPara.HT_JIAODU_GUIZHOU[gjInfo.getBJiaoDu()]);
        }else{ //一般角度
            uploadData.setDetectionAngle(Const_HTTestPara.HT_JIAODU[gjInfo.getBJiaoDu()]);
        }
        //是否泵送
        if (gjInfo.getBBengSong() == 0){   //0:为否   1:为是
            uploadData.setIsPumping("否");
        }else {
            uploadData.setIsPumping("是");
        }
        //砼浇筑日期
        String strJZTime = gjInfo.getStrJZTime();
        //没有时分秒时自动补上
        if(strJZTime.length() < 12){
            strJZTime = strJZTime + " 00:00:00";
        }
        uploadData.setPouringDate(getTime(strJZTime));
        //测试最小值
        float fqdMin = gjInfo.getFQDMin();  //最小
        // -1000 marks a missing value, which is sent as 0 with the text "-- MPa". Otherwise
        // getTuiDingQDJiZhi gives the lower and upper limits for this curve and type. A value
        // below the lower limit is shown as "<" plus that limit, a value above the upper limit as
        // ">" plus that limit, and anything between as the carried value with one decimal.
        if(fqdMin != -1000){
            uploadData.setTestingMin(fqdMin);
            //showMin显示
            if(fqdMin < Math_HTCalculate.getInstance().getTuiDingQDJiZhi(quXian, leiXing)[0]){
                uploadData.setShowMin("<" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(quXian, leiXing)[0] + " MPa");
            }else if(fqdMin > Math_HTCalculate.getInstance().getTuiDingQDJiZhi(quXian, leiXing)[1]){
                uploadData.setShowMin(">" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(quXian, leiXing)[1] + " MPa");
            }else{
                //保留一位小数进位
                float quZhen = (float) Math_HTCalculate.getInstance().Carry(fqdMin, 1);
                uploadData.setShowMin(Util_Format.df1.format(quZhen) + " MPa");
            }
        }else {
            uploadData.setTestingMin(0);
            uploadData.setShowMin("-- MPa");
        }
        //测试平均值
        float fqdPingJun = gjInfo.getFQDPingJun();  //平均值
        // Only the text is rounded. The raw average is sent unchanged in the numeric field and is
        // not carried.
        if(fqdPingJun != -1000){
            uploadData.setTestingAverage(fqdPingJun);
            //砂浆曲线2显示两位小数
            if(strDeviceName.contains(Const_HTTestPara.judgeDevType[3]) &&
                    quXian == 2){
                // The device check here reads the device of gjInfo.
                uploadData.setShowAverage(Util_Format.df2.format(fqdPingJun) + " MPa");
            }else{
                uploadData.setShowAverage(Util_Format.df1.format(fqdPingJun) + " MPa");
            }
        }else{
            uploadData.setTestingAverage(0);
            uploadData.setShowAverage("-- MPa");
        }
        //测试标准差
        float fqdBiaoCha = gjInfo.getFQDBiaoCha();  //标准偏差
        // The standard deviation text always uses two decimals, with no limit check.
        if(fqdBiaoCha != -1000){
            uploadData.setStandardDeviation(fqdBiaoCha);
            uploadData.setShowStandardDev(Util_Format.df2.format(fqdBiaoCha) + " MPa");
        }else{
            uploadData.setShowStandardDev("-- MPa");
            uploadData.setStandardDeviation(0);
        }

        /**测试推定值
         * */
        float fqdTsDing = gjInfo.getFQDTsDing();
        // The estimated value follows the same limit rules as the minimum, with one addition. For
        // device type 0 with curve 37, a value equal to or above the upper limit shows "≥" plus
        // the limit. For other curves, a value exactly at the upper limit shows as a normal
        // number, and only values above it get ">".
        if(fqdTsDing != -1000){
            uploadData.setEstimatedValue(fqdTsDing);
            if(fqdTsDing < Math_HTCalculate.getInstance().getTuiDingQDJiZhi(quXian, leiXing)[0]){
                uploadData.setShowEstimatedVal("<" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(quXian, leiXing)[0] + " MPa");
            }else if(fqdTsDing >Math_HTCalculate.getInstance().getTuiDingQDJiZhi(quXian, leiXing)[1]){
                //曲线37上限显示为≥
                if(strDeviceName.contains(Const_HTTestPara.judgeDevType[0]) &&
                        quXian == 37){
                    uploadData.setShowEstimatedVal("≥" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(quXian, leiXing)[1] + " MPa");
                }else{
                    uploadData.setShowEstimatedVal(">" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(quXian, leiXing)[1] + " MPa");
                }
            }else if(fqdTsDing == Math_HTCalculate.getInstance().getTuiDingQDJiZhi(quXian, leiXing)[1]){
                //曲线37上限显示为≥
                if(strDeviceName.contains(Const_HTTestPara.judgeDevType[0]) &&
                        quXian == 37){
                    uploadData.setShowEstimatedVal("≥" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(quXian, leiXing)[1] + " MPa");
                }else{
                    //保留一位小数进位
                    float quZhen = (float) Math_HTCalculate.getInstance().Carry(fqdTsDing, 1);
                    uploadData.setShowEstimatedVal(Util_Format.df1.format(quZhen) + " MPa");
                }
            }else{
                //保留一位小数进位
                float quZhen = (float) Math_HTCalculate.getInstance().Carry(fqdTsDing, 1);
                uploadData.setShowEstimatedVal(Util_Format.df1.format(quZhen) + " MPa");
            }
        }else{
            uploadData.setEstimatedValue(0);
            uploadData.setShowEstimatedVal("-- MPa");
        }

        uploadData.setDeviceName(gjInfo.getStrDeviceName());  //设备名称
        uploadData.setDeviceCode(gjInfo.getStrDevNo());   //设备编号

        // These calls change shared singleton state. The lists read next come from what the two
        // parse calls have just filled in.
        HuiTanGJInfo.getInstance().setBValidCeQu(gjInfo.getBValidCeQu());  //有效测区

        //解析回弹数据
        Bean_HuiTanInfo.getInstance().paseHuiTanData(gjInfo.getBArrHuiTanData());
        List<Bean_HuiTanInfo> huiTanDataList = Bean_HuiTanInfo.getInstance().getHTDataList();  //回弹的数据集合
        //解析碳化数据
        HuiTanGJInfo.getInstance().setBArrTanHuaData(gjInfo.getBArrTanHuaData());
        Bean_HuiTanTanHuaInfo.getInstance().paseTanHuaData(gjInfo.getBPaseTanHua4());
        List<Bean_HuiTanTanHuaInfo> tanHua4DataList = Bean_HuiTanTanHuaInfo.getInstance().getTaHuaDataList();  //碳化深度的数据集合

        ArrayList<Bean_JiaoJun_HTUploadData.CeQuInfo> cangquziduan = new ArrayList<>();

        int nCeQuSum = 0;    //动态测区数量
        // At most 16 zones are sent. With 20 parsed zones, 16 go out; with 5, all 5 go out.
        if(huiTanDataList.size() > 16){   //最多上传16个测区，不到16个按实际数量
            nCeQuSum = 16;
        }else{
            nCeQuSum = huiTanDataList.size();
        }
        // Requires the carbonation list to have at least as many entries as the zones sent here;
        // otherwise get(i) throws.
        for (int i = 0; i < nCeQuSum; i++) {
            //保存测区数据
            Bean_JiaoJun_HTUploadData.CeQuInfo info = new Bean_JiaoJun_HTUploadData.CeQuInfo();
            //把每个测区回弹的数据，转成逗号分隔的string，给到上传的字段
            byte[] tmpHtData = huiTanDataList.get(i).bArrHuiTan;  //测区回弹数据 byte格式
            String strTmpHtData = "";
            for (int j = 0; j < tmpHtData.length; j++) {
                //跳过值为FF的空数据
                if(tmpHtData[j] != (byte)0xff){
                    strTmpHtData += ((int)tmpHtData[j]) + ",";
                }
            }
            // Cuts the trailing comma; a zone with no reading other than 0xFF sends an empty text.
            info.setTestnumber(strTmpHtData.isEmpty() ? "" : strTmpHtData.substring(0,strTmpHtData.length()-1)); //去掉末尾逗号

            //测区平均值
            if(huiTanDataList.get(i).fHTAvg == -1){
                info.setAverage(0);
            }else{
                info.setAverage(huiTanDataList.get(i).fHTAvg);
            }
            //测区强度
            info.setCarbonize(huiTanDataList.get(i).fCeQuQiangDu);
            float tmpCeQuStrongeDe = huiTanDataList.get(i).fCeQuQiangDu; //测区强度
            String strTmpCeQuStrongde = "";
            // -1000, or any value of 1000 or more, counts as missing and is sent as the bare text
            // "0" without a unit. For example, 1000 gives "0".
            if(!(tmpCeQuStrongeDe != -1000 && tmpCeQuStrongeDe < 1000)){
                strTmpCeQuStrongde = "0";
            }else if(tmpCeQuStrongeDe < Math_HTCalculate.getInstance().getTuiDingQDJiZhi(quXian, leiXing)[0]){
                strTmpCeQuStrongde = "<" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(quXian, leiXing)[0] + " MPa";
            }else if(tmpCeQuStrongeDe > Math_HTCalculate.getInstance().getTuiDingQDJiZhi(quXian, leiXing)[1]){
                strTmpCeQuStrongde = ">" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(quXian, leiXing)[1] + " MPa";
            }else{
                //部分曲线显示两位小数
                if(strDeviceName.contains(Const_HTTestPara.judgeDevType[3]) &&
                        quXian == 2){
                    strTmpCeQuStrongde = Util_Format.df2.format(tmpCeQuStrongeDe) + " MPa";
                }else if(strDeviceName.contains(Const_HTTestPara.judgeDevType[0]) &&
                        (quXian == 26 || quXian == 27)){
                    strTmpCeQuStrongde = Util_Format.df2.format(tmpCeQuStrongeDe) + " MPa";
                }else{
                    strTmpCeQuStrongde = Util_Format.df1.format(tmpCeQuStrongeDe) + " MPa";
                }
            }
            Log.e("HTUpload回弹", "测区强度值" + strTmpCeQuStrongde);
            info.setStrcar(strTmpCeQuStrongde);

            //测区碳化深度
            if(tanHua4DataList.get(i).fArrData[0] == -1 && tanHua4DataList.get(i).fArrData[1] == -1
                    && tanHua4DataList.get(i).fArrData[2] == -1){
                info.setCarbonization("0" + "," + "0" + "," + "0");
            }else{
                info.setCarbonization(tanHua4DataList.get(i).fArrData[0] + "," + tanHua4DataList.get(i).fArrData[1] + "," + tanHua4DataList.get(i).fArrData[2]);
            }

            cangquziduan.add(info);   //每个测区加入集合
        }
        // With no parsed zones, details is never set and keeps whatever the bean holds by default.
        if(!huiTanDataList.isEmpty()){  //如果这个数据不为空
            uploadData.setDetails(cangquziduan);  //设置测区数据
        }
        list.add(uploadData);
        String strJson = new Gson().toJson(list);  //转成JSON提交给服务器
        return strJson;

    }

    private boolean m_bNotified = false; //set by notifyWait, read and cleared by setWait under this monitor
    /**
     * Sets the flag before notify, so a response that arrives before setWait starts waiting is not
     * lost.
     */
    private void notifyWait(){
        synchronized (this){
            m_bNotified = true;
            notify();
        }
    }

    /**
     * Skips waiting once the stop flag is set, for example when the Observer already failed while
     * the request call was still running.
     */
    private void setWait(){
        if(!bUploadThreadFinish){
            synchronized (this) {
                try{
                    /* 等待上传回调唤醒，最多20秒，避免多线程并发上传数据*/
                    if (!m_bNotified)
                        wait(1000 * 20);
                    m_bNotified = false;
                }catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }



    /**
     * Parses in the default time zone and keeps the first 10 digits of the epoch milliseconds. For
     * a 13-digit value such as 1234567890123, that gives the seconds "1234567890". A new
     * SimpleDateFormat is created on each call.
     */
    public static String getTime(String time){
        // 定义时间格式
        SimpleDateFormat    sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = null;
        try {
            // 把时间字符串转为秒级时间戳
            date=String.valueOf(sdf.parse(time).getTime()).substring(0,10);
        } catch (ParseException e1) {
            // 解析失败返回null
        }
        return date;
    }

}

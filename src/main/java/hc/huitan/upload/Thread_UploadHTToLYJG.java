/*
 * Runs on its own thread to send each selected HuiTanGJInfo record to a remote service: first up
 * to two stored photos, then an XML body with that record's results. run calls upLoadHtData, which
 * for each selected record calls upLoadPic for each photo path and then uploadHTData; each posts a
 * JSON map through Util_NetWorks and blocks in setWait until its Observer calls notifyWait or 20
 * seconds pass. Photo ids returned by the server collect in pathList and are joined into the XML
 * built by getHtDataXml. Rejections and photo errors set the static bUploadThreadFinish flag,
 * which ends the loop, and every outcome is reported through UploadCallBack.uploadResult.
 * getHTUploadDataMap builds a separate map form of one record and is not called from run.
 */
package hc.huitan.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;

import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadhttp.Util_NetWorks;
import hc.acommon.uploadsocket.ClasNetConfig;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.acommon.utils.Util_BaiDuMap;
import hc.acommon.utils.Util_Com;
import hc.acommon.utils.Util_Format;
import hc.acommon.utils.Util_Log;
import hc.acommon.utils.Util_Str;
import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.Bean_HuiTanTanHuaInfo;
import hc.huitan.bean.Bean_LYJG_HTUpLoadResult;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class Thread_UploadHTToLYJG extends Thread {
    private Context m_Context;
    /**
     * The caller's list itself; upLoadHtData walks it directly and sends only entries whose
     * bSelect is true.
     */
    private ArrayList<HuiTanGJInfo> m_UpLoadDatalist;
    /**
     * Filled in the constructor with the selected entries; upLoadHtData reads m_UpLoadDatalist
     * instead.
     */
    private ArrayList<HuiTanGJInfo> m_UpLoadDatalistTwo = new ArrayList<>();
    /**
     * Static, so one flag is shared by every instance: a stop or failure in one upload thread is
     * seen by any other that is running.
     */
    private static volatile boolean bUploadThreadFinish = false;
    private ClasNetConfig mNetcfg;
    private ServerInfo m_ServerInfo;
    private String m_StrSamplingSerialNumber = "";
    private UploadCallBack mUploadCallBackListener;
    private DaoUtils m_HtDaoUtils;
    /**
     * Outcome of the latest data post; set true only when the server answers result 0.
     */
    private boolean m_bUploadResult = false;
    private Gson mGson = new Gson();
    private List<ConcreteStrengthDetail> mCsdList = new LinkedList<>();
    /**
     * Server ids of the photos sent for the current record; cleared before each record and read
     * when its XML is built.
     */
    List<String> pathList = new ArrayList<>();
    String picId = "";
    /**
     * One map reused as the JSON body of every request, so it is cleared before each fill.
     */
    private HashMap<String, String> loginMap = new HashMap<>();
    // Numbers each request; a photo answer that comes after its wait ended is ignored.
    private volatile int m_nRequest = 0;

    /**
     * Keeps the list and server settings; the selection is copied here and again in UpLoadHTGJ.
     */
    public Thread_UploadHTToLYJG(Context context, ArrayList<HuiTanGJInfo> data, ServerInfo serverInfo,String strSamplingSerialNumber){
        this.m_Context = context;
        this.m_UpLoadDatalist = data;
        this.m_ServerInfo = serverInfo;
        this.m_StrSamplingSerialNumber = strSamplingSerialNumber;
        m_HtDaoUtils = DaoUtils.getSingleTon();

        m_UpLoadDatalistTwo.clear();
        for (int i = 0; i<this.m_UpLoadDatalist.size(); i++){
            if (this.m_UpLoadDatalist.get(i).bSelect){
                m_UpLoadDatalistTwo.add(this.m_UpLoadDatalist.get(i));
            }
        }
    }

    public void setUploadCallBack(UploadCallBack callBack){
        this.mUploadCallBackListener =callBack;
    }

    /**
     * Only raises flags: a thread already blocked in setWait is not woken and sleeps out the rest
     * of its 20 seconds before it notices the stop.
     */
    public void closeUploadThread(){
        bUploadThreadFinish  = true;
        ClasNetOp.m_bRun = false; //关闭结果读取
    }

    @Override
    public void run() {
        super.run();
        // The flag is static, so a stop or failure left by an earlier run would otherwise end this
        // run before it starts.
        bUploadThreadFinish = false;
        upLoadHtData();
    }

    private void UpLoadHTGJ(){
        m_UpLoadDatalistTwo.clear();
        for (int i  =0; i<m_UpLoadDatalist.size(); i++){
            if (m_UpLoadDatalist.get(i).bSelect && !bUploadThreadFinish){
                m_UpLoadDatalistTwo.add(m_UpLoadDatalist.get(i));
            }
        }

        for (int i = 0; i < m_UpLoadDatalistTwo.size(); i++){
            HuiTanGJInfo htGJInfo = m_UpLoadDatalist.get(i);
            if (bUploadThreadFinish) return;

            htGJInfo.bSelect = true;

            if (m_bUploadResult){
                htGJInfo.setNUpLoadStatu(2);
                m_HtDaoUtils.updateHTGjInfo(htGJInfo);
            }

            if (mUploadCallBackListener != null){
                mUploadCallBackListener.uploadResult(m_bUploadResult);
            }
        }
    }

    /**
     * Photos go before data because uploadHTData embeds the ids collected in pathList; the flag is
     * checked between steps so a failed photo skips the rest of that record and all later ones.
     */
    private void upLoadHtData(){
        if (bUploadThreadFinish) return;

        for (int i = 0; i < m_UpLoadDatalist.size(); i++){
            HuiTanGJInfo htGJInfo = m_UpLoadDatalist.get(i);
            if (htGJInfo.bSelect && !bUploadThreadFinish){
                String strAdress1 = htGJInfo.getStrPicAdress1();
                String strAdress2 = htGJInfo.getStrPicAdress2();
                Log.i("Kai回弹","蓝宇监管照片1："+strAdress1+"\n照片2："+strAdress2);
                pathList.clear();
                // A path of five characters or fewer is treated as no photo.
                if (!strAdress1.isEmpty() && strAdress1.length() > 5){
                    upLoadPic(strAdress1,0,htGJInfo);
                }
                if (!bUploadThreadFinish && !strAdress2.isEmpty() && strAdress2.length() > 5){
                    upLoadPic(strAdress2,0,htGJInfo);
                }
                // The data is still sent when no photo was taken; the ht_xc_photo_id element is
                // then empty.
                if (!bUploadThreadFinish) uploadHTData(htGJInfo);
            }
        }
    }

    /**
     * Uploads one photo and blocks until the answer arrives; the returned id is appended to
     * pathList for the ht_xc_photo_id element. Any rejection or network error sets
     * bUploadThreadFinish. The i argument only appears in the log.
     */
    private void upLoadPic(String strAdress1, int i, HuiTanGJInfo htGJInfo) {
        Util_Log.i("lin","照片路径"+i+":   "+strAdress1);
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = false;
        // Decodes at a quarter of the width and height, so a 4000x3000 image becomes 1000x750,
        // which keeps the Base64 body smaller.
        opt.inSampleSize = 4;
        Bitmap bm1 = BitmapFactory.decodeFile(strAdress1, opt);
        // A file that cannot be decoded aborts the whole run, not only this record.
        if (bm1 == null) {
            if (mUploadCallBackListener != null) {
                mUploadCallBackListener.uploadResult(false);
            }
            bUploadThreadFinish = true;
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value of 100 here.
        bm1.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b =baos.toByteArray();
        loginMap.clear();
        loginMap.put("customer_id", m_ServerInfo.getStrDanWeiNO());//单位ID
        loginMap.put("CheckCode",  m_ServerInfo.getStrPwd());//检测码

        // NO_WRAP yields one line with no line breaks inside the JSON string value.
        String sPic= Base64.encodeToString(b, Base64.NO_WRAP);
        loginMap.put("sampleImg", sPic);//base64位字符串
        // Each photo request gets a new number; if an earlier request timed out in setWait, its
        // late answer sees a different m_nRequest and is dropped instead of adding a stale id or
        // waking the wrong wait.
        final int nRequest = ++m_nRequest;
        Util_NetWorks.upLoadLYJGHTPic(mGson.toJson(loginMap), new Observer<Bean_LYJG_HTUpLoadResult>() {
            @Override
            public void onSubscribe(Disposable d) {


            }

            @Override
            public void onNext(Bean_LYJG_HTUpLoadResult bean_lyjg_htUpLoadResult) {
                if (nRequest != m_nRequest) return;
                Log.e("Kai回弹","数据回调"+new Gson().toJson(bean_lyjg_htUpLoadResult)+"--"+bean_lyjg_htUpLoadResult.result);

                if (bean_lyjg_htUpLoadResult!=null){
                    // Success needs both status 0 and this exact description text; the returned
                    // data field is the photo id.
                    if (bean_lyjg_htUpLoadResult.status == 0 && bean_lyjg_htUpLoadResult.description.equals("调用成功")){
                        pathList.add(bean_lyjg_htUpLoadResult.data);
                    }else {
                        if (mUploadCallBackListener != null){
                            mUploadCallBackListener.uploadResult(false);
                        }
                        bUploadThreadFinish = true;
                        m_bUploadResult = false;
                    }
                }else {
                    if (mUploadCallBackListener != null){
                        mUploadCallBackListener.uploadResult(false);
                    }
                    bUploadThreadFinish = true;
                    m_bUploadResult = false;
                }
                // Reached on every path that passes the request check, so the waiting thread
                // resumes at once instead of after the 20-second timeout.
                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
                if (nRequest != m_nRequest) return;
                if (mUploadCallBackListener != null){
                    mUploadCallBackListener.uploadResult(false);
                }
                bUploadThreadFinish = true;
                m_bUploadResult = false;
                notifyWait();
                Log.e("Kai数据回调",e.getMessage()+"---" );
            }

            @Override
            public void onComplete() {

            }
        });
        // Blocks the upload thread until a callback or the timeout; when the flag is already set
        // it returns without waiting.
        setWait();
    }

    /**
     * Posts the record's XML with device, phone, unit and check code fields, then blocks in
     * setWait until the answer.
     */
    private void uploadHTData(HuiTanGJInfo htGJInfo) {
        String htDataXml = getHtDataXml(htGJInfo,pathList);
        loginMap.clear();
        loginMap.put("sb_code", m_ServerInfo.getStrCheckCode());//设备ID
        loginMap.put("ph_num", m_ServerInfo.getStrUserName());//手机号
        loginMap.put("customer_id", m_ServerInfo.getStrDanWeiNO());//单位ID
        loginMap.put("CheckCode",  m_ServerInfo.getStrPwd());//检测码
        loginMap.put("ht_data", htDataXml);//回弹数据 XML
        // Moves the counter on so that a late answer to this record's last photo request is
        // ignored; the callbacks below do not check it.
        m_nRequest++;
        Util_NetWorks.upLoadLYJGHTData(mGson.toJson(loginMap), new Observer<Bean_LYJG_HTUpLoadResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bean_LYJG_HTUpLoadResult bean_lyjg_htUpLoadResult) {
                Log.e("Kai回弹","2数据回调"+new Gson().toJson(bean_lyjg_htUpLoadResult)+"--"+bean_lyjg_htUpLoadResult.result);

                if (bean_lyjg_htUpLoadResult!=null){
                    // On result 0 the record's upload status becomes 2 and is saved through
                    // DaoUtils before the listener hears true.
                    if (bean_lyjg_htUpLoadResult.result == 0){
                        m_bUploadResult = true;
                        htGJInfo.setNUpLoadStatu(2);
                        DaoUtils.getSingleTon().updateHTGjInfo(htGJInfo);
                        if (mUploadCallBackListener != null){
                            mUploadCallBackListener.uploadResult(true);
                        }
                    }else {
                        m_bUploadResult = false;
                        bUploadThreadFinish = true;
                        if (mUploadCallBackListener != null){
                            mUploadCallBackListener.uploadResult(false);
                        }
                    }
                }else {
                    Log.e("Kai--",bean_lyjg_htUpLoadResult.result+"--2");
                    m_bUploadResult = false;
                    bUploadThreadFinish = true;
                    if (mUploadCallBackListener != null){
                        mUploadCallBackListener.uploadResult(false);
                    }
                }
                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
                // A network error clears the result and wakes the thread but leaves
                // bUploadThreadFinish unset, so upLoadHtData goes on to the next selected record.
                m_bUploadResult = false;
                notifyWait();
                Log.e("Kai数据回调",e.getMessage()+"---" );
            }

            @Override
            public void onComplete() {

            }
        });
        setWait();
    }

    /**
     * Builds the XML by string concatenation in a fixed element order: identifiers, photo ids,
     * GPS, grade, dates, age, summary values, then one element per test zone.
     */
    private String getHtDataXml(HuiTanGJInfo htGJInfo, List<String> pathList) {
        int pxhNUmer = (int) htGJInfo.getSGJno();

        String xmlStr = "<?xml version='1.0' encoding='utf8'?>\n" +
                "<datainfo>\n" +
                "<record>\n" +
                "<pxh>"+ pxhNUmer +"</pxh>\n";
        String gjno ;
        // gj_num carries the name when one is set, otherwise the number; both pass through
        // escapeXml.
        if (Util_Str.isEmpty(htGJInfo.getStrGjName())){
            gjno = htGJInfo.getStrGjNo();
        }else {
            gjno = htGJInfo.getStrGjName();
        }

        xmlStr += "<gj_num>"+ Util_Str.escapeXml(gjno) +"</gj_num>\n" +
                "<gj_name>"+ Util_Str.escapeXml(htGJInfo.getStrWeiTuoNO())+"</gj_name>\n" +
                "<ht_xc_photo_id>" ;

        // Joins the ids with commas and no trailing comma: ids a and b give "a,b".
        for (int i =0; i<pathList.size();i++){
            if (i!=pathList.size()-1){
                xmlStr += pathList.get(i) + ",";
            }else {
                xmlStr += pathList.get(i);
            }
        }
        xmlStr += "</ht_xc_photo_id>\n";

        // Only both coordinates at -1 count as no fix and are written as 0; if just one is -1 it
        // is written as is.
        if (htGJInfo.getDJingDu() == -1 && htGJInfo.getDWeiDu() == -1 ){
            xmlStr += "<gps_longitude>0</gps_longitude>\n" +
                    "<gps_latitude>0</gps_latitude>\n";
        }else {
            xmlStr += "<gps_longitude>" + htGJInfo.getDJingDu() +"</gps_longitude>\n" +
                    "<gps_latitude>" + htGJInfo.getDWeiDu() + "</gps_latitude>\n";
        }

        // C15 stays when the device name matches none of the three judgeDevType entries; otherwise
        // the stored design-strength index picks the label from the table for that device type.
        String qD = "C15";

        if (htGJInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1])){
            qD = Const_HTTestPara.HT_GQD_LEVEL[htGJInfo.getBSheJiQiangDu()];
        }else if (htGJInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])){
            qD = Const_HTTestPara.HT_GQD_LEVEL[htGJInfo.getBSheJiQiangDu()];
        }else if (htGJInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])){
            qD = Const_HTTestPara.HT_QD_LEVEL[htGJInfo.getBSheJiQiangDu()];
        }

        xmlStr += "<dengji>" + qD +"</dengji>\n";
        //施工日期 龄期
        String strJzTime = htGJInfo.getStrJZTime();
        String strTestTime = htGJInfo.getStrTestTime();
        // Keeps only the first ten characters, the yyyy-MM-dd part, which the age check below
        // needs.
        if (strTestTime.length() > 10){
            strTestTime = strTestTime.substring(0,10);
        }
        // With no pour date, sg_date repeats the test date.
        if (strJzTime.isEmpty()){
            xmlStr += "<sg_date>" + strTestTime +"</sg_date>\n";
        }else {
            xmlStr += "<sg_date>" + strJzTime +"</sg_date>\n";
        }
        xmlStr += "<jc_date>" + strTestTime + "</jc_date>\n";

        int lingQi = 1;
        // Age is computed only when both dates are exactly 10 characters; otherwise it stays 1. A
        // pour date 28 days before the test gives 28. If parsing fails, it stays 1 too.
        if (strJzTime.length() == 10 && strTestTime.length() == 10){
            SimpleDateFormat fromatDate = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = new Date();
            Date date2 = new Date();
            try {
                date1 = format.parse(strTestTime);
                date2 = fromatDate.parse(strJzTime);
                lingQi = Util_Com.differentDaysByMillisecond(date2,date1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        xmlStr += "<lingqi>"+ lingQi +"</lingqi>\n";
        xmlStr += "<count>"+ htGJInfo.getBValidCeQu() +"</count>\n" +
                "<hnt_seqid>" + htGJInfo.getStrDevNo() + "</hnt_seqid>\n";

        float jihuahui = htGJInfo.getFTanHuaAvg();
        // Negative values are written as 0.0; df1 and df2 from Util_Format set the decimal places.
        xmlStr += "<dm>"+ (jihuahui < 0 ? "0.0" : Util_Format.df1.format(jihuahui)) +"</dm>\n";

        float ff_mfcu = htGJInfo.getFQDPingJun();
        xmlStr += "<mfcu>"+ (ff_mfcu < 0 ? "0.0" : Util_Format.df1.format(ff_mfcu)) +"</mfcu>";

        float sfcu = htGJInfo.getFQDBiaoCha();
        xmlStr += "<sfcu>"+ (sfcu < 0 ? "0.0" : Util_Format.df2.format(sfcu)) +"</sfcu>\n";
        float fmin = htGJInfo.getFQDMin();
        xmlStr += "<fmin>"+ (fmin < 0 ? "0.0" : Util_Format.df1.format(fmin)) +"</fmin>";
        float fcu = htGJInfo.getFQDTsDing();
        xmlStr += "<fcu>"+ (fcu < 0 ? "0.0" : Util_Format.df1.format(fcu)) +"</fcu>\n";
        String strCeQu = "";
        // Loads the record into the shared singletons, since the zone readings and carbonation
        // values are only reachable through them; this overwrites whatever those singletons held
        // before.
        HuiTanGJInfo.getInstance().setSelGjInfo(htGJInfo);
        Bean_HuiTanInfo.getInstance().paseHuiTanData(htGJInfo.getBArrHuiTanData());
        List<Bean_HuiTanInfo> htDataList = Bean_HuiTanInfo.getInstance().getHTDataList();
        Bean_HuiTanTanHuaInfo.getInstance().paseTanHuaData(HuiTanGJInfo.getInstance().getBPaseTanHua4());
        List<Bean_HuiTanTanHuaInfo> taHuaDataList = Bean_HuiTanTanHuaInfo.getInstance().getTaHuaDataList();


        String strJiaoDu = "";
        // Curves 19 and 32 take the angle text from a separate table; the angle and face indexes
        // must be within their tables or the lookup throws.
        if (htGJInfo.getBQuXian() == 19 || htGJInfo.getBQuXian() == 32){ //贵州曲线
            strJiaoDu+=Const_HTTestPara.HT_JIAODU_GUIZHOU_INT[htGJInfo.getBJiaoDu()];
        }else {
            strJiaoDu+=Const_HTTestPara.HT_JIAODU_INT[htGJInfo.getBJiaoDu()];
        }

        String strCeMian = Const_HTTestPara.HT_CEMIAN[htGJInfo.getBCeMian()];

        // Each zone becomes "<cequN>N r1 r2 … -- carb angle face -- -- -- --</cequN>"; zone 1 with
        // readings 35 and -1 starts "1 35 --", since negative readings print as "--".
        for (int i=0; i<htDataList.size(); i++){
            strCeQu += "<cequ"+(i+1)+">"+(i+1);
            for (int j=0; j<htDataList.get(i).bArrHuiTan.length; j++){
                if (htDataList.get(i).bArrHuiTan[j] <0){
                    strCeQu += " --";
                }else {
                    strCeQu += " " + (int) htDataList.get(i).bArrHuiTan[j];
                }
            }

            // The carbonation list is indexed with the same i, so it must have at least as many
            // entries as the reading list.
            float fTanHuaAvg = taHuaDataList.get(i).fTanHuaAvg;
            String strTanhuaAvg = ""+fTanHuaAvg;
            if (fTanHuaAvg <0) strTanhuaAvg = "--";
            strCeQu += " -- "+ strTanhuaAvg +" " + strJiaoDu + " " + strCeMian + " -- -- -- --";
            strCeQu += "</cequ"+(i+1)+">\n";
        }

        xmlStr += strCeQu +
                "</record>\n" + "</datainfo>";

        return xmlStr;
    }

    /**
     * 获取回弹上传数据 map
     */
    public HashMap<String, Object> getHTUploadDataMap(HuiTanGJInfo htGJInfo) {
        String jD = "" ;
        if (htGJInfo.getBQuXian() == 19 || htGJInfo.getBQuXian() == 32){
            jD += Const_HTTestPara.HT_JIAODU_GUIZHOU_INT[htGJInfo.getBJiaoDu()];
        }else {
            jD += Const_HTTestPara.HT_JIAODU_INT[htGJInfo.getBJiaoDu()];
        }
        mCsdList.clear();
        HuiTanGJInfo.getInstance().setBValidCeQu(htGJInfo.getBValidCeQu());
        Bean_HuiTanInfo.getInstance().paseHuiTanData(htGJInfo.getBArrHuiTanData());
        HuiTanGJInfo.getInstance().setBArrTanHuaData(htGJInfo.getBArrTanHuaData());
        Bean_HuiTanTanHuaInfo.getInstance().paseTanHuaData(htGJInfo.getBPaseTanHua4());
        List<Bean_HuiTanInfo> htDataList = Bean_HuiTanInfo.getInstance().getHTDataList();
        List<Bean_HuiTanTanHuaInfo> taHuaDataList = Bean_HuiTanTanHuaInfo.getInstance().getTaHuaDataList();
        // Without carbonation data no details are made and CsdList goes out empty.
        if (taHuaDataList != null && taHuaDataList.size() > 0){
            for (int i = 0; i < htDataList.size(); i++){
                ConcreteStrengthDetail detail = new ConcreteStrengthDetail();
                detail.TestAngle = jD;
                detail.TestSurface = htGJInfo.getBCeMian();
                detail.CarbonationDepth = taHuaDataList.get(i).fTanHuaAvg;
                detail.TestZone = htGJInfo.getBValidCeQu();
                if (htDataList.get(i).bArrHuiTan!=null && htDataList.get(i).bArrHuiTan.length>0) {
                    // Arrays.toString gives "[35, 36]"; cutting the first and last characters
                    // leaves "35, 36".
                    String resilienceVal = Arrays.toString(htDataList.get(i).bArrHuiTan).toString();
                    detail.ResilienceVal = resilienceVal.substring(1,resilienceVal.length()-1);
                }

                mCsdList.add(detail);
            }
        }

        ConcreteStrengthTest cst = new ConcreteStrengthTest();
        cst.StructureNo = htGJInfo.getStrGjNo();
        // TestDate is set only when the test time is longer than ten characters; otherwise it
        // stays "".
        if (htGJInfo.getStrTestTime().length()>10){
            cst.TestDate = htGJInfo.getStrTestTime().substring(0,10);
        }
        // Takes the device's current location from Util_BaiDuMap, index 0 as longitude and 1 as
        // latitude, not the coordinates stored on the record.
        cst.Longitude = Util_BaiDuMap.getInstance().getLocation().get(0);// 经度
        cst.Latitude = Util_BaiDuMap.getInstance().getLocation().get(1);// 纬度
        cst.StrengthLevel = Const_HTTestPara.HT_QD_LEVEL[htGJInfo.getBSheJiQiangDu()];
        // Values 0 and 1 are swapped; any other value leaves TransportMode at 0.
        if (htGJInfo.getBBengSong() ==0){
            cst.TransportMode = 1;
        }else if (htGJInfo.getBBengSong() == 1){
            cst.TransportMode = 0;
        }

        HashMap<String,Object> htMap = new HashMap<>();
        htMap.put("Token",  m_ServerInfo.getStrToken());
        htMap.put("DetectionOrgId",  m_ServerInfo.getNUserID());
        htMap.put("SamplingSerialNumber", m_StrSamplingSerialNumber);
        htMap.put("CstData",cst);
        htMap.put("CsdList",mCsdList);

        return htMap;
    }

    /**
     * 回弹数据
     */
    public class ConcreteStrengthTest {
        String StructureNo = "";    //结构编号/工程信息 编号
        String TestDate = "";   //检测日期
        Double Longitude = 0.0;   //经度
        Double Latitude = 0.0;   //纬度
        String StrengthLevel = "";   //设计强度等级
        int TransportMode = 0; //运输方式
    }

    /**
     * 每条回弹数据的碳化深度等数据
     */
    public class ConcreteStrengthDetail {
        String TestAngle = "";   //检测角度
        int TestSurface = 0;   //测试面
        float CarbonationDepth = 0;   //碳化深度
        int TestZone = 0;   //检测区域
        String ResilienceVal = "";   //回弹值
    }
    private boolean m_bNotified = false; //set by notifyWait, read and cleared by setWait under this monitor
    /**
     * Setting m_bNotified under the monitor keeps an answer that arrives before setWait starts
     * waiting, so that wait is skipped instead of running the full timeout.
     */
    private void notifyWait() {
        synchronized (this) {
            m_bNotified = true;
            notify();
        }
    }

    /**
     * Waits at most 20,000 ms and clears the flag afterwards so the next request starts fresh; an
     * interrupt is only printed, and the caller continues as if answered.
     */
    private void setWait(){
        if (bUploadThreadFinish) return;
        synchronized (this) {
            try {
                if (!m_bNotified)
                    wait(1000*20);
                m_bNotified = false;

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}

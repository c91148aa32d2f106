/*
 * Fetches a task list from a remote service, or uploads the selected rebar measurement records one
 * at a time, building for each a JSON payload with per-point entries from the record's raw byte
 * array. run chooses the path by uploadType. Each network call is asynchronous through an RxJava
 * Observer, and the worker thread blocks in setWait until the observer calls notifyWait or 20
 * seconds pass, so requests go out strictly one after another. The static flag bUploadThreadFinish
 * stops the work. Type, time range, task number and callbacks must be set before start().
 */
package hc.gangjin.thread;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import hc.acommon.bean.ServerInfo;
import hc.acommon.bluetooth.BlueServiceManager;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadhttp.Util_NetWorks;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.gangjin.bean.Bean_GangJinYunRenWu;
import hc.gangjin.bean.Bean_UpLoad_YiDongResult;
import hc.gangjin.bean.Bean_YiDong_GYUploadData;
import hc.gangjin.bean.GangJinGJInfo;
import hc.gangjin.constant.Const_GangJin_TestPara;
import hc.huitan.upload.UploadCallBack;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class Thread_GJUploadToYiDong extends Thread {
    /**
     * Static, so stopping one instance stops every running instance; volatile so changes made on
     * callback threads are seen by the worker. run resets it to false when it starts.
     */
    private static volatile boolean bUploadThreadFinish = false;
    private Context context;
    private UploadCallBack mUploadCallBackListener;
    private ChaXunCallBack mChaXunCallBackListener;
    /**
     * Written by the Observer callbacks and read by the worker after setWait returns.
     */
    private boolean m_bUploadResult = false;
    /**
     * Set by notifyWait under the lock, so a reply that arrives before setWait starts waiting is
     * not lost; setWait clears it after each wait.
     */
    private boolean m_bNotified = false;
    private byte[] mAllbData = null;
    private int mnDataLength = 0;
    private short[] msData = null;
    /**
     * Fixed-size groups cut from mAllbData. Only type 0x11 fills mYListData, with groups whose
     * third byte is not 1. Both lists are cleared at the start of every uploadGJOp.
     */
    private ArrayList<short[]>    mXListData = new ArrayList<short[]>();
    private ArrayList<short[]>    mYListData = new ArrayList<short[]>();
    private DaoUtils m_HtDaoUtils;
    /**
     * Only entries with bSelect true are sent; successful ones are marked and saved back through
     * DaoUtils.
     */
    private List<GangJinGJInfo> upLoadDatalist;
    private ServerInfo serverInfo;
    private String mRenWuNo;
    //查询还是上传参数
    private int uploadType;
    private String proCode;
    private String mStartTime;
    private String mEndTime;

    private int houdu = 0;
    // 三个一组的平均值
    private int jgjAvg = 0;
    // 厚度 杯突
    int contAvg = 0;
    int contAvgs = 0;


    /**
     * Keeps the list and server info and takes the shared DaoUtils singleton, which is used to
     * persist each record's status after a successful upload.
     */
    public Thread_GJUploadToYiDong(Context context, List<GangJinGJInfo> upLoadDatalist, ServerInfo serverInfo){
        super();
        this.context = context;
        this.upLoadDatalist = upLoadDatalist;
        this.serverInfo = serverInfo;
        m_HtDaoUtils = DaoUtils.getSingleTon();
    }

    /**
     * Also clears ClasNetOp.m_bRun. UpLoadGJ checks the flag before and after each record, and
     * setWait stops waiting for new replies once it is set. A wait already in progress is not
     * interrupted and ends on notify or timeout.
     */
    public  void closeUploadThread(){
        bUploadThreadFinish = true;
        ClasNetOp.m_bRun = false;
    }

    /**
     * 0 selects the task-list query; any other value selects uploading.
     */
    public void setUploadType(int type){
        uploadType = type;
    }

    public void setTime(String startTime, String endTime){
        mStartTime = startTime;
        mEndTime = endTime;
    }

    /**
     * Written into every uploaded payload as rwdno.
     */
    public void setRenWuNo(String renWuNo){
        mRenWuNo = renWuNo;
    }

    @Override
    public void run(){
        super.run();
        try{
            bUploadThreadFinish = false;
            if (uploadType == 0){
                getRenWuList();
            }else {
                UpLoadGJ();
            }
        }
        catch(Exception ex){
            ex.printStackTrace();
            if( mUploadCallBackListener != null )
                mUploadCallBackListener.uploadResult(false);
        }
    }

    /**
     * Queries the tasks between mStartTime and mEndTime, then blocks in setWait until onNext or
     * onError wakes it. Code 200 hands the data to ChaXunCallBack. Code 217104 hands it null. Any
     * other code, or a null reply, stops the thread and reports failure through UploadCallBack.
     */
    private void getRenWuList() {

        if (bUploadThreadFinish ==true) return;
        Util_NetWorks.getGYYDRenWuList(mStartTime,mEndTime,"1", "钢筋保护层","1", new Observer<Bean_GangJinYunRenWu>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bean_GangJinYunRenWu upResult) {
                Log.e("Robin接口数据",new Gson().toJson(upResult));
                // When a stop was requested meanwhile, the worker is still woken but no callback
                // is made.
                if (bUploadThreadFinish == true){
                    notifyWait();
                    return;
                }
                if (upResult != null&&upResult.getCode()==200)
                {
                    if(mChaXunCallBackListener != null)
                        mChaXunCallBackListener.renwuList(upResult.getData());
                }else if(upResult!=null&&upResult.getCode()==217104){
                    if(mChaXunCallBackListener != null)
                        mChaXunCallBackListener.renwuList(null);
                }else {
                    m_bUploadResult = false;
                    bUploadThreadFinish = true;
                    if(mUploadCallBackListener != null)
                        mUploadCallBackListener.uploadResult(false);
                }
                notifyWait();
            }
            @Override
            public void onError(Throwable e) {
                Log.e("Robin接口数据",""+e.getMessage());
                if (bUploadThreadFinish == true){
                    notifyWait();
                    return;
                }
                m_bUploadResult = false;
                bUploadThreadFinish = true;
                if(mUploadCallBackListener != null)
                    mUploadCallBackListener.uploadResult(false);
                notifyWait();
            }
            @Override
            public void onComplete() {

            }
        });
        setWait();
    }

    /**
     * Walks the list in order and uploads only selected records while no stop is requested. Each
     * success clears bSelect, sets status 2, saves the record and reports true. The first failure
     * reports false and returns, so later records stay selected. An empty list reports nothing.
     */
    private void UpLoadGJ(){
        m_bUploadResult = false;
        if (upLoadDatalist.size()==0){
            m_bUploadResult = false;
        }
        for(int i=0; i<upLoadDatalist.size(); i++) {
            GangJinGJInfo gj = upLoadDatalist.get(i);
            if (gj.bSelect == true && bUploadThreadFinish == false) {
                uploadGJOp(gj);
                // A stop during an upload leaves the record selected and reports no result for it.
                if (bUploadThreadFinish == true) break;
                if (m_bUploadResult == true) {
                    gj.bSelect = false;
                    gj.setNUpLoadStatu(2);
                    m_HtDaoUtils.updateGjGouJian(gj);
                }else{
                    m_bUploadResult = false;
                    if( mUploadCallBackListener != null )
                        mUploadCallBackListener.uploadResult(false);
                    return;
                }
                if( mUploadCallBackListener != null )
                    mUploadCallBackListener.uploadResult(m_bUploadResult);
            }
        }
    }

    /**
     * Builds one payload from gjInfo and posts it, blocking until the reply or a timeout; the
     * outcome is left in m_bUploadResult for UpLoadGJ. The steps are: device family from the
     * device name, type string from the type code, splitting of the raw bytes into groups, zone
     * count and pass rate, diameter and spacing header, per-point list, then Gson serialization
     * and upload.
     */
    public void uploadGJOp(GangJinGJInfo gjInfo) {
        m_bUploadResult = false;
        Bean_YiDong_GYUploadData data = new Bean_YiDong_GYUploadData();
        byte nDataType = gjInfo.getNDataType();
        byte nZhiJing1 = gjInfo.getNZhiJing1();
        byte nZhiJing2 = gjInfo.getNZhiJing2();
        int nZhiJing3 = ((gjInfo.getIZhiJing3()));
        short nXShejiGap = gjInfo.getNXShejiGap();
        short nYShejiGap = gjInfo.getNYShejiGap();
        String type;
        int GJSBType;
        // Family 21 or 31 makes diameters a lookup in GY21_ZHIJING by index. In the
        // single-direction branch, family 21 also sends distance 0 for some types. Any other name
        // counts as 71.
        if(BlueServiceManager.bindService.getDevName().contains("GY21")){
            GJSBType = 21;
        }else if (BlueServiceManager.bindService.getDevName().contains("GY31")){
            GJSBType = 31;
        }else {
            GJSBType = 71;
        }
        // 22 decimal equals 0x16, the code that the grouping and pass-rate steps handle as gf.
        // Unlisted codes, such as 0x14 and 0x17 to 0x20, are sent as "gk".
        if (nDataType == 0x10) {
            type = "hd";
        } else if (nDataType == 0x11) {
            type = "wg";
        } else if (nDataType == 0x12) {
            type = "pm";
        } else if (nDataType == 0x13) {
            type = "bx";
        } else if (nDataType == 22) {
            type = "gf";
        } else {
            type = "gk";
        }
        data.setPoint(gjInfo.getStrGjNo());
        data.setType(type);
        data.setTestId(gjInfo.getStrGjNo() + "-" + gjInfo.getStrDevNo());
        // An nGJType outside GJ_TYPE throws here, and run reports the failure.
        data.setTargetType(Const_GangJin_TestPara.GJ_TYPE[gjInfo.getNGJType()]);
        mAllbData = gjInfo.getBTestData();

        mXListData.clear();
        mYListData.clear();
        // Groups of 4 bytes. Each byte is sign-extended into a short, so later reads mask with
        // 0xFF to get 0 to 255 back. Bytes that do not fill a whole group are dropped: 10 bytes
        // give two groups, and the last 2 bytes are discarded.
        if (nDataType == 0x10 || nDataType == 0x14 || nDataType == 0x17 || nDataType == 0x18 || nDataType == 0x19 || nDataType == 0x1A || nDataType == 0x12) {

            mnDataLength = 4;
            for (int i = 0; i < mAllbData.length; i++) {
                if (i % mnDataLength == 0)
                    msData = new short[mnDataLength];
                msData[i % msData.length] = (short) (mAllbData[i]);
                if (i % msData.length == msData.length - 1) {
                    mXListData.add(msData);
                }
            }
        }
        else if (nDataType == 0x16){  //gf
            // Type 0x16 uses groups of 3 bytes, later averaged three groups at a time.
            mnDataLength = 3;
            for (int i = 0; i < mAllbData.length; i++) {
                if (i % mnDataLength == 0)
                    msData = new short[mnDataLength];
                msData[i % msData.length] = (short) (mAllbData[i]);
                if (i % msData.length == msData.length - 1) {
                    mXListData.add(msData);
                }
            }
        }else if ( nDataType == 0x11 ) {

            mnDataLength = 4;
            for (int i = 0; i < mAllbData.length; i++) {
                if (i % 4 == 0)
                    msData = new short[mnDataLength];
                msData[i % msData.length] = (short) (mAllbData[i]);
                if (i % msData.length == msData.length - 1) {
                    // A third byte of 1 puts the point on the X axis; anything else puts it on Y.
                    if (msData[2] == 1) {
                        mXListData.add(msData);
                    }else{
                        mYListData.add(msData);
                    }
                }
            }
        }
        else if ( nDataType == 0x13 || nDataType == 0x1B || nDataType == 0x1C || nDataType == 0x1D || nDataType == 0x1E || nDataType == 0x20 ) { // bx
            // Groups of 2 bytes. Only groups whose first byte is nonzero (unsigned) are kept, and
            // their second byte is overwritten with i+1. For 6 bytes this gives 2, 4 and 6. If the
            // middle group is empty, the kept points get 2 and 6, and their distances later come
            // out as 2 and 4.
            mnDataLength = 2;
            for (int i = 0; i < mAllbData.length; i++) {
                if (i % mnDataLength == 0)
                    msData = new short[mnDataLength];
                msData[i % msData.length] = (short) (mAllbData[i]);
                if (i % msData.length == msData.length - 1) {
                    if (((0xFF) & msData[0]) > 0){
                        //第二位改存点序号
                        msData[1] = (short) (i+1);
                        mXListData.add(msData);
                    }
                }
            }
        }

        if(  nDataType == 0x11){
            data.setZoneCount("" + (mXListData.size() + mYListData.size()));

            if (gjInfo.getNGangJingNumber()==0){
                data.setPassRate("0");
            }else {
                // The division is done in floating point before Math.round, so 7 passing out of 9
                // gives 77.8, sent as 78.
                data.setPassRate("" + Math.round(gjInfo.getNHeGeHouDuCnt() * 100.0 / gjInfo.getNGangJingNumber()));
            }
        }
        else {
            data.setZoneCount("" + mXListData.size());
            if(nDataType == 0x16){//gf
                // Integer division here, unlike the rounded rate of other types. With 2 passing
                // groups and 9 saved dots, 9/3 = 3 and 200/3 = 66. Fewer than 3 dots gives "0".
                if (gjInfo.getNSaveDotCnt() / 3 == 0){
                    data.setPassRate("0");
                }else {
                    data.setPassRate("" + gjInfo.getNHeGeHouDuCnt() * 100 / (gjInfo.getNSaveDotCnt() / 3));
                }

            }else if(nDataType != 0x12) {
                if (gjInfo.getNGangJingNumber() == 0) {
                    data.setPassRate("0");
                } else {
                    data.setPassRate("" + Math.round(gjInfo.getNHeGeHouDuCnt() * 100.0 / gjInfo.getNGangJingNumber()));
                }
            }

        }
        data.setCheckLocation(gjInfo.getStrAddr());
        data.setTesterId(serverInfo.getStrDanWeiNO());
        data.setCheckTime(gjInfo.getStrTestTime());
        // Header fields. For 0x10 and 0x11, families 21 and 31 send only the master diameter,
        // taken from the table; other families send both diameters and both spacings raw. 0x12
        // always uses the table, 0x17 sends the int diameter from getIZhiJing3, and 0x14 matches
        // no case, so it sends no header field.
        if (nDataType == 0x10 || nDataType == 0x11 || nDataType == 0x14 || (nDataType >= 0x17 && nDataType <= 0x1A) || nDataType == 0x12) {
            switch (nDataType) {
                //处理hd与wg 头部参数（dataType未做区分）
                case 0x10:
                case 0x11:
                case 0x0D:
                case 0x0E:
                case 0x0A:
                    if(GJSBType == 21 || GJSBType == 31){
                        data.setMasterDiameter("" + (int)Const_GangJin_TestPara.GY21_ZHIJING[nZhiJing1]);
                    }else {
                        data.setMasterDiameter("" + (int) nZhiJing1);
                        data.setSubDiameter("" + (int) nZhiJing2);
                        data.setMasterSpacing("" + (int) nXShejiGap);
                        data.setSubSpacing("" + (int) nYShejiGap);
                    }
                    break;
                case 0x12:
                    data.setMasterDiameter("" + (int) Const_GangJin_TestPara.GY21_ZHIJING[nZhiJing1]);
                    break;
                case 0x17:
                    data.setMasterDiameter("" + nZhiJing3);
                    break;
                case 0x18:
                case 0x19:
                case 0x1A:
                    data.setMasterDiameter("" + (int) (nZhiJing1));
                    break;
            }

        } else if (nDataType == 0x16) {
            if(GJSBType == 21 || GJSBType == 31){
                data.setMasterDiameter("" + (int)Const_GangJin_TestPara.GY21_ZHIJING[nZhiJing1]);
            }else {
                data.setMasterDiameter("" + (int) nZhiJing1);
            }
        }
        else if (nDataType == 0x13 || (nDataType >= 0x1B && nDataType <= 0x20)) {
            if (nDataType == 0x13) {
                data.setMasterDiameter("" + (int) nZhiJing1);
                data.setSubDiameter("" + (int) nZhiJing2);
                data.setMasterSpacing("" + (int) nXShejiGap);
                data.setSubSpacing("" + (int) nYShejiGap);
            } else {
                data.setMasterDiameter("" + (int) nZhiJing1);
            }
        }
        data.setDesignThickness("" + (int) gjInfo.getNXShejiHouDu());
        data.setRwdno(mRenWuNo);
        data.setSbbianhao(gjInfo.getStrDevNo());
        data.setSbname("");
        ArrayList<Bean_YiDong_GYUploadData.CBListBean> mCBListBeanList =  new ArrayList<>();
        // Tolerance band around the design thickness. With design 30, plus deviation 10 and minus
        // deviation 7, the band is 23 to 40: a reading of 25 passes and 41 fails.
        int hl = gjInfo.getNDeviationP() + gjInfo.getNXShejiHouDu();
        int ll = gjInfo.getNXShejiHouDu() - gjInfo.getNDeviationN();
        //x轴
        if(  nDataType == 0x11){
            if(mXListData != null && mXListData.size() >0 ){
                int beforeJual = 0;
                for(int i = 0; i < mXListData.size(); i++){
                    Bean_YiDong_GYUploadData.CBListBean bean1 = new Bean_YiDong_GYUploadData.CBListBean();
                    short[] point = mXListData.get(i);
                    // The first two bytes form a big-endian 16-bit position, so 0x01 and 0x2C give
                    // 300. The first point's distance is its position, and each later one is the
                    // gap to the previous point. Positions 300 and 450 give distances 300 and 150,
                    // and beforedistance values 0 and 300.
                    int jualSum = ((0xFF) & point[1]) + (((0xFF) & point[0])<<8);
                    if( i != 0 )
                        jualSum = (((0xFF) & point[1]) +(((0xFF) & point[0])<<8)) - (((0xFF) & mXListData.get(i-1)[1])  + (((0xFF) & mXListData.get(i-1)[0])<<8));
                    int hd = ((0xFF) & point[3]);
                    boolean houdu = hd <= hl && hd >= ll;
                    if( (nDataType == 0x10 || nDataType ==  0x14 || (nDataType >= 0x17 && nDataType <= 0x1A)) && GJSBType == 21)
                        jualSum = 0;
                    bean1.setTestId(gjInfo.getStrGjNo() + "-" + gjInfo.getStrDevNo());
                    bean1.setThickness(hd+"");
                    bean1.setDistance(jualSum+"");
                    bean1.setBeforedistance(beforeJual+"");
                    bean1.setFlagpassrate(houdu+"");
                    // Direction 1 marks X-axis points; the Y loop below sends 2.
                    bean1.setDirection(1+"");
                    mCBListBeanList.add(bean1);
                    beforeJual = beforeJual+jualSum;
                }
            }
            //y轴
            if(mYListData != null && mYListData.size() >0 ){
                int beforeJual = 0;
                for(int i = 0; i < mYListData.size(); i++){
                    Bean_YiDong_GYUploadData.CBListBean bean1 = new Bean_YiDong_GYUploadData.CBListBean();
                    short[] point = mYListData.get(i);
                    int jualSum = ((0xFF) & point[1]) + (((0xFF) & point[0])<<8);
                    if( i != 0 )
                        jualSum = (((0xFF) & point[1]) +(((0xFF) & point[0])<<8)) - (((0xFF) & mYListData.get(i-1)[1])  + (((0xFF) & mYListData.get(i-1)[0])<<8));
                    int hd = ((0xFF) & point[3]);
                    boolean houdu = hd <= hl && hd >= ll;
                    if( (nDataType == 0x10 || nDataType ==  0x14 || (nDataType >= 0x17 && nDataType <= 0x1A)) && GJSBType == 21)
                        jualSum = 0;
                    bean1.setTestId(gjInfo.getStrGjNo() + "-" + gjInfo.getStrDevNo());
                    bean1.setThickness(hd+"");
                    bean1.setDistance(jualSum+"");
                    bean1.setBeforedistance(beforeJual+"");
                    bean1.setFlagpassrate(houdu+"");
                    bean1.setDirection(2+"");
                    mCBListBeanList.add(bean1);
                    beforeJual = beforeJual+jualSum;
                }
            }
        }else {
            //单方向数据
            if(mXListData != null && mXListData.size() >0 ){
                int beforeJual = 0;
                int juali = 0;
                int house = 0;
                boolean houdu = false;
                boolean hege = false;
                for(int i = 0; i < mXListData.size(); i++){
                    Bean_YiDong_GYUploadData.CBListBean bean1 = new Bean_YiDong_GYUploadData.CBListBean();
                    short[] point = mXListData.get(i);
                    // The position and thickness layout is the same as for 0x11, but on a single
                    // axis.
                    if( nDataType == 0x10 || nDataType ==  0x14 || (nDataType >= 0x17 && nDataType <= 0x1A) || nDataType == 0x12) {
                        juali = (((0xFF) & point[1]) +(((0xFF) & point[0])<<8));
                        if( i != 0 )
                            juali = (((0xFF) & point[1]) +(((0xFF) & point[0])<<8)) - (((0xFF) & mXListData.get(i-1)[1])  + (((0xFF) & mXListData.get(i-1)[0])<<8));
                        house = (0xFF) & point[3];
                        hege = (house <= hl && house >= ll);
                        // For family 21 the distance is sent as 0, so beforedistance also stays 0.
                        if( (nDataType == 0x10 || nDataType ==  0x14 || (nDataType >= 0x17 && nDataType <= 0x1A)) && GJSBType == 21)
                            juali = 0;
                    }else if(nDataType == 0x16){
                        // At the first point of each group of three, the code averages bytes [2]
                        // (used for the pass check), [0] and [1] over those points in the group
                        // whose [2] is nonzero; the last group may be short. For [2] values 20, 22
                        // and 0, count is 2 and the average is 21. If none count, 0.0/0 is NaN and
                        // Math.round gives 0.
                        if(i%3 == 0){
                            //平均 三个一组
                            jgjAvg = 0;
                            contAvg = 0;
                            contAvgs = 0;
                            int count  = 0 ;
                            int hdZuhe = 0 ;
                            for (int j = 0 ; j < 3 ;j++){

                                if((i+j) < mXListData.size()){
                                    hdZuhe = (0xFF) & mXListData.get(i+j)[2];

                                    int hdCont = (0xFF) & mXListData.get(i+j)[0];
                                    int hdContTwo = (0xFF) & mXListData.get(i+j)[1];
                                    if(hdZuhe!=0){
                                        jgjAvg += hdZuhe;
                                        contAvg+=hdCont;//厚度
                                        contAvgs+=hdContTwo;//杯突
                                        count++;
                                    }

                                }

                            }
                            jgjAvg=(int)Math.round(jgjAvg*1.0/count);
                            contAvg=(int)Math.round(contAvg*1.0/count);//厚度
                            contAvgs=(int)Math.round(contAvgs*1.0/count);//杯突
                            }
                            // These lines run for every point but reuse the averages of the
                            // current group; only the group's first point is added below.
                            beforeJual = contAvg;
                            juali = contAvgs;
                            house = jgjAvg;
                            houdu = house <= hl && house >= ll;
                            hege = houdu;


                    } else if (nDataType == 0x13 || (nDataType >= 0x1B && nDataType <= 0x20)) {
                        // The distance comes from the sequence numbers written during grouping;
                        // the thickness is the first byte.
                        juali =  point[1];
                        if( i != 0 )
                            juali =  point[1] - mXListData.get(i-1)[1];
                        house = ((0xFF) & point[0]);
                        houdu = house <= hl && house >= ll;
                        hege = houdu;
                    }

                    if(nDataType == 0x16){
                        // Holds the two averaged values joined by a comma. Only one entry per
                        // group of three is added, and no distance is set.
                        bean1.setThickness(beforeJual+ "," + juali);
                        //每组只取第一个
                        if(i%3==0){
                            bean1.setTestId(gjInfo.getStrGjNo() + "-" + gjInfo.getStrDevNo());
                            bean1.setFlagpassrate(hege+"");
                            mCBListBeanList.add(bean1);
                        }

                    }else {
                        bean1.setTestId(gjInfo.getStrGjNo() + "-" + gjInfo.getStrDevNo());
                        bean1.setThickness(house+"");
                        bean1.setDistance(juali+"");
                        bean1.setBeforedistance(beforeJual+"");
                        bean1.setFlagpassrate(hege+"");
                        beforeJual = beforeJual+juali;
                        mCBListBeanList.add(bean1);
                    }



                }
            }
        }
        // With no points, cblist is left unset.
        if(!mCBListBeanList.isEmpty()){
            data.setCblist(mCBListBeanList);
        }
        Gson gson = new Gson();
        String strJson = gson.toJson(data);
        Util_NetWorks.uploadYiDongData(strJson, new Observer<Bean_UpLoad_YiDongResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onNext(Bean_UpLoad_YiDongResult upResult) {
                // Success needs both code 200 and a message containing the expected acceptance
                // text.
                if (upResult.getCode() == 200){
                    if (upResult.getMsg().contains("接收成功")){
                        m_bUploadResult = true;
                    }else {
                        m_bUploadResult = false;
                        }
                    }else{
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
        // Blocks until the upload callback wakes this thread or 20 seconds pass. If the wait times
        // out, m_bUploadResult keeps the false set at the start of this method.
        setWait();
    }

    /**
     * Called from the Observer callbacks; the flag and notify are paired under the same lock that
     * setWait waits on.
     */
    private void notifyWait()
    {
        synchronized( this )
        {
            m_bNotified = true;
            this.notify();
        }
    }

    /**
     * Returns at once when a stop is set. If notifyWait already ran, for example when the Observer
     * was called back before this point, the flag skips the wait. Otherwise it waits up to 20
     * seconds, then clears the flag so the next request starts fresh.
     */
    private void setWait(  )
    {
        if( !bUploadThreadFinish)
        {
            synchronized( this )
            {
                try
                {
                    if( !m_bNotified )
                        this.wait( 20*1000 );
                }catch ( InterruptedException e )
                {
                    e.printStackTrace();
                }
                m_bNotified = false;
            }
        }
    }

    public void setUploadCallBack(UploadCallBack callBack) {
        mUploadCallBackListener = callBack ;
    }
    public void setChaXunCallBack(ChaXunCallBack callBack){
        mChaXunCallBackListener = callBack;
    }
    /**
     * Receives the task entries, or null when the service answers with code 217104.
     */
    public interface ChaXunCallBack {
        void renwuList(List<Bean_GangJinYunRenWu.DataBean> dataBeans);
    }
}

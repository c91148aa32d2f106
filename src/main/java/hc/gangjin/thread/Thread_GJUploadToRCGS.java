/*
 * Runs one network job on its own thread: either fetching a task list from the server or uploading
 * the selected records one by one as JSON posts. run picks the branch from uploadType. Each
 * request is asynchronous through an RxJava Observer, and the thread then blocks in setWait until
 * the callback calls notifyWait or 20 seconds pass, so requests go out strictly one after another.
 * The static volatile flag bUploadThreadFinish is shared by every instance and stops loops and
 * waits once it is set. Callers set the type, date range, task info and callbacks before start();
 * an upload reads mRenWuInfo, so setRenWuNo must come first.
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
import hc.acommon.utils.Util_Str;
import hc.gangjin.bean.Bean_RuiCang_GYRenWuResult;
import hc.gangjin.bean.Bean_RuiCang_GYUploadData;
import hc.gangjin.bean.GangJinGJInfo;
import hc.gangjin.constant.Const_GangJin_TestPara;
import hc.huitan.bean.Bean_RuiCang_HTUpLoadResult;
import hc.huitan.upload.UploadCallBack;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class Thread_GJUploadToRCGS extends Thread {

    /**
     * Written by the upload Observer on its callback thread and read by UpLoadGJ after setWait
     * returns; UpLoadGJ resets it to false before each record, so a timeout with no callback
     * counts as a failure.
     */
    private boolean m_bUploadResult = false;
    /**
     * Set under the monitor by notifyWait so that a result arriving before setWait starts waiting
     * is not lost; setWait clears it after each wait.
     */
    private boolean mNotified = false;
    private Context context;
    private List<GangJinGJInfo> upLoadDatalist;
    private ServerInfo serverInfo;
    /**
     * Raw test bytes of the record being uploaded, the group size used to split them, and the
     * group currently being filled.
     */
    private byte[] mAllbData = null;
    private int mnDataLength = 0;
    private short[] msData = null;
    private String proCode;
    private Bean_RuiCang_GYRenWuResult mBeanRuiCang;
    /**
     * Static, so one instance's cancel or failure also stops any other instance that is running;
     * run clears it at the start.
     */
    private static volatile boolean bUploadThreadFinish;
    /**
     * Groups parsed from mAllbData; mYListData is filled only for data type 17, by the third byte
     * of each group.
     */
    private ArrayList<short[]> mXListData = new ArrayList<>();
    private ArrayList<short[]> mYListData = new ArrayList<>();
    private DaoUtils m_HtDaoUtils;
    private int uploadType;//0-获取任务列表 其他-上传数据
    private String mStartTime,mEndTime;
    private Bean_RuiCang_GYRenWuResult.RenWuInfo mRenWuInfo;


    private UploadCallBack mUploadCallBackListener;
    private ChaXunCallBack mChaXunCallBackListener;


    /**
     * These values are fields so that the group averages computed on the first row of each
     * three-row group (data type 22) carry over to the next two rows of that group.
     */
    private int houdu = 0;
    private int jgjAvg = 0;//角筋厚度均值
    int contAvg = 0;
    int contAvgs = 0;
    String jgjHouDu = "";


    /**
     * DaoUtils is taken as a singleton here and used only to save a record's status after it
     * uploads.
     */
    public Thread_GJUploadToRCGS(Context context, List<GangJinGJInfo> upLoadDatalist, ServerInfo serverInfo) {
        this.context = context;
        this.upLoadDatalist = upLoadDatalist;
        this.serverInfo = serverInfo;
        m_HtDaoUtils = DaoUtils.getSingleTon();

    }

    /**
     * Setting the shared flag makes the record loop return and makes later setWait calls return at
     * once; it also clears ClasNetOp's static run flag.
     */
    public void closeUploadThread() {
        bUploadThreadFinish = true;
        //关闭Socket
        ClasNetOp.m_bRun = false;
    }


    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    public void setTime(String mStartTime, String mEndTime) {
        this.mStartTime = mStartTime;
        this.mEndTime = mEndTime;
    }

    public void setRenWuNo(Bean_RuiCang_GYRenWuResult.RenWuInfo mRenWuNo) {
        mRenWuInfo = mRenWuNo;
    }

    /**
     * Any exception thrown on this thread, such as a null mRenWuInfo or a bad table index in
     * uploadGJOp, is caught here and reported through the upload callback as false.
     */
    @Override
    public void run() {
        super.run();
        try {
            bUploadThreadFinish = false;
            if (uploadType == 0) {
                getRenWuList();
            } else {
                UpLoadGJ();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mUploadCallBackListener != null) {
                mUploadCallBackListener.uploadResult(false);
            }
        }
    }

    /**
     * Builds the query URL, sends it, and blocks in setWait until the Observer reports. The result
     * goes to the ChaXunCallBack; only network or null-body failures go to the upload callback.
     */
    private void getRenWuList() {
        if (bUploadThreadFinish) {
            return;
        }

        // The device code comes from serverInfo; both date bounds are optional and are appended
        // only when not empty.
        String url = "hnthtconsign/hnthtConsign/list1?component=钢筋保护层&status=0&shebeibianhao=" + serverInfo.getStrCheckCode();
        if (!Util_Str.isEmpty(mStartTime)) {
            url += "&zldate_begin=" + mStartTime;
        }
        if (!Util_Str.isEmpty(mEndTime)) {
            url += "&zldate_end=" + mEndTime;
        }

        // Every onNext and onError path calls notifyWait, so setWait below returns as soon as the
        // response is handled.
        Util_NetWorks.getRuiCangGYRenWuList(url, new Observer<Bean_RuiCang_GYRenWuResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bean_RuiCang_GYRenWuResult mBean) {

                Log.e("Dana接口数据", new Gson().toJson(mBean));
                // After a cancel, the response is dropped but the waiting thread is still woken.
                if (bUploadThreadFinish) {
                    notifyWait();
                    return;

                }

                // On success the result list goes to the callback and the bean is kept in
                // mBeanRuiCang; when success is false the callback gets null; a null bean is
                // treated as a failure and sets the finish flag.
                if (mBean != null) {
                    if(mBean.success){
                        if (mChaXunCallBackListener != null) {
                            mChaXunCallBackListener.renwuList(mBean.result);
                        }
                        mBeanRuiCang=mBean;
                    }else{
                        if (mChaXunCallBackListener != null) {
                            mChaXunCallBackListener.renwuList(null);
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
                Log.e("Dana接口数据", "" + e.getMessage());
                if (bUploadThreadFinish) {
                    notifyWait();
                    return;
                }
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

        // Returns at once if the flag is already set, otherwise waits at most 20 seconds for
        // notifyWait.
        setWait();

    }

    /**
     * Uploads only records with bSelect set, in list order, one request at a time. It stops at the
     * first failure or cancel, so records after that point stay selected and are not sent.
     */
    private void UpLoadGJ() {
        m_bUploadResult = false;
        //1.判断数据是否合法
        if (upLoadDatalist.size() == 0) {
            m_bUploadResult = false;
            return;
        }
        for (int i = 0; i < upLoadDatalist.size(); i++) {
            GangJinGJInfo data = upLoadDatalist.get(i);
            if (!data.bSelect) {
                continue;
            }

            // The flag is checked both before and after each request; a cancel during the request
            // skips the result handling entirely.
            if (bUploadThreadFinish) {
                return;
            }
            m_bUploadResult = false;
            // Blocks until the response arrives or 20 seconds pass, and leaves the outcome in
            // m_bUploadResult.
            uploadGJOp(data);

            //如果在上传过程中取消了Socket，则直接不考虑上传成功失败的结果
            if (bUploadThreadFinish) {
                return;
            }

            data.bSelect = true;

            //判断上传情况
            if (!m_bUploadResult) {
                //如果有一个失败认为整个手动上传失败
                if (mUploadCallBackListener != null) {
                    mUploadCallBackListener.uploadResult(false);
                }
                return;
            } else {
                // A record that uploads is deselected, gets status 2 and is saved; the callback
                // then gets true once for each record that succeeds, and false at most once.
                data.bSelect = false;
                data.setNUpLoadStatu(2);
                m_HtDaoUtils.updateGjGouJian(data);
                if (mUploadCallBackListener != null) {
                    mUploadCallBackListener.uploadResult(m_bUploadResult);
                }
            }
        }

    }


    /**
     * Turns one record into a Bean_RuiCang_GYUploadData: it maps the data type to a type code,
     * splits the raw test bytes into groups, works out pass rate, diameters and one row per
     * measured point, then posts the JSON and blocks until the response arrives. The split and the
     * per-row rules depend on nDataType.
     */
    public void uploadGJOp(GangJinGJInfo data) {
        Bean_RuiCang_GYUploadData mPostBean = new Bean_RuiCang_GYUploadData();
        byte nDataType = data.getNDataType();
        byte nZhiJing1 = data.getNZhiJing1();
        byte nZhiJing2 = data.getNZhiJing2();
        int iZhiJing3 = data.getIZhiJing3();
        short nxShejiGap = data.getNXShejiGap();
        short nyShejiGap = data.getNYShejiGap();
        int nguiGeId = 0;//1为GY21，2为GY31，其余为3

        // The name checks run in order, so a name that contains both GY21 and GY31 gets 1.
        if (BlueServiceManager.bindService.getDevName().contains("GY21")) {
            nguiGeId = 1;
        } else if (BlueServiceManager.bindService.getDevName().contains("GY31")) {
            nguiGeId = 2;
        } else {
            nguiGeId = 3;
        }


        // Types 16 to 19 map to 1 to 4, 22 maps to 5, and every other type, including 20 and 23 to
        // 32, maps to 6.
        int nMmWave = 0;
        if (nDataType == 16) {
            nMmWave = 1;
        } else if (nDataType == 17) {
            nMmWave = 2;
        } else if (nDataType == 18) {
            nMmWave = 3;
        } else if (nDataType == 19) {
            nMmWave = 4;
        } else if (nDataType == 22) {
            nMmWave = 5;
        } else {
            nMmWave = 6;
        }

        mPostBean.point = data.getStrGjNo();
        mPostBean.type = nMmWave;
        // code and shebeiNo both take the task's shebeibianhao.
        mPostBean.code = mRenWuInfo.shebeibianhao;
        mPostBean.projectname = mRenWuInfo.projectname;
        mPostBean.shebeiNo = mRenWuInfo.shebeibianhao;
        mPostBean.sgbw = mRenWuInfo.sgbwname;
        // The same "gjNo-devNo" id is written on each row below.
        mPostBean.testid = data.getStrGjNo() + "-" + data.getStrDevNo();

        // The type index reads straight into GJ_TYPE; a value outside its range throws, and run
        // reports the failure.
        mPostBean.targettype = Const_GangJin_TestPara.GJ_TYPE[data.getNGJType()];
        mAllbData = data.getBTestData();
        mXListData.clear();
        mYListData.clear();

        // Splits the bytes into 4-byte groups. The (short) cast sign-extends each byte, so later
        // reads mask with 0xFF. A group is added only when its last byte is written, so a trailing
        // partial group is dropped: 10 bytes give 2 groups, and the last 2 bytes are ignored.
        if (nDataType == 16 ||
                nDataType == 20 ||
                nDataType == 23 ||
                nDataType == 24 ||
                nDataType == 25 ||
                nDataType == 26 ||
                nDataType == 18) {

            mnDataLength = 4;
            for (int i = 0; i < mAllbData.length; i++) {
                if ((i % mnDataLength) == 0) {
                    msData = new short[mnDataLength];
                }

                msData[i % msData.length] = (short) mAllbData[i];
                if (i % msData.length == (msData.length - 1)) {
                    mXListData.add(msData);
                }

            }
        } else if (nDataType == 17) {
            //双向
            mnDataLength = 4;
            for (int i = 0; i < mAllbData.length; i++) {
                if ((i % 4) == 0) {
                    msData = new short[mnDataLength];
                }

                msData[i % msData.length] = (short) mAllbData[i];
                if (i % msData.length == (msData.length - 1)) {
                    if (msData[2] == 1) {
                        mXListData.add(msData);
                    } else {
                        mYListData.add(msData);

                    }
                }

            }

        } else if (nDataType == 22) {
            // 3-byte groups; byte 2 is later read as the thickness and bytes 0 and 1 as a pair of
            // values.
            mnDataLength = 3;
            for (int i = 0; i < mAllbData.length; i++) {
                if ((i % mnDataLength) == 0) {
                    msData = new short[mnDataLength];
                }

                msData[i % mnDataLength] = (short) mAllbData[i];
                if (i % mnDataLength == (mnDataLength - 1)) {
                    mXListData.add(msData);
                }

            }
        } else if (nDataType == 19 ||
                nDataType == 27 ||
                nDataType == 28 ||
                nDataType == 29 ||
                nDataType == 30 ||
                nDataType == 32) {
            // 2-byte groups are kept only when the first byte is nonzero unsigned, and byte 1 is
            // overwritten with i+1, the offset just past the group. Example: kept groups at bytes
            // 0–1 and 4–5 store 2 and 6, which become distances 2 and 4 below.
            mnDataLength = 2;
            for (int i = 0; i < mAllbData.length; i++) {
                if ((i % mnDataLength) == 0) {
                    msData = new short[mnDataLength];
                }

                msData[i % msData.length] = (short) mAllbData[i];
                if (i % msData.length == (msData.length - 1)) {
                    if ((msData[0] & 0xFF) > 0) {
                        msData[1] = (short) (i + 1);
                        mXListData.add(msData);
                    }
                }

            }


        }


        // For type 17 the zone count covers both directions.
        if (nDataType == 17) {
            mPostBean.zonecount = "" + (mXListData.size() + mYListData.size());

            if(data.getNGangJingNumber()==0){
                mPostBean.passrate="0";
            }else{
                // The division is done in floating point before Math.round.
                // For example, 7 passing of 9 bars gives 700 / 9 = 77.8, sent as 78.
                mPostBean.passrate = "" + Math.round(data.getNHeGeHouDuCnt()*100.0/data.getNGangJingNumber());

            }

        } else {
            mPostBean.zonecount = "" + mXListData.size();

            // Unlike the other types, this rate uses integer division over groups of three points,
            // so it truncates: 5 passing with 18 saved points gives 6 groups, and 500/6 sends 83.
            // Type 18 gets no pass rate.
            if (nDataType == 22) {
                if(data.getNGangJingNumber()==0 || data.getNSaveDotCnt()/3==0){
                    mPostBean.passrate="0";
                }else{
                    mPostBean.passrate = "" +(data.getNHeGeHouDuCnt()*100/(data.getNSaveDotCnt()/3));

                }
            } else if (nDataType != 18) {
                if(data.getNGangJingNumber()==0){
                    mPostBean.passrate="0";
                }else{
                    mPostBean.passrate = "" + Math.round(data.getNHeGeHouDuCnt()*100.0/data.getNGangJingNumber());

                }
            }
        }

        mPostBean.checklocation = data.getStrAddr();
        mPostBean.testerid = serverInfo.getStrUserName();

        mPostBean.checktime = data.getStrTestTime();

        // The GY21/GY31 devices send diameter as an index into GY21_ZHIJING, which is looked up
        // here; for the others the raw byte is sent. Spacings are sent only for type 19, and for
        // type 16 on other devices.
        if (nDataType == 16 ||
                nDataType == 20 ||
                nDataType >= 23 && nDataType <= 26 ||
                nDataType == 18) {

            if (nDataType == 16) {

                if (nguiGeId == 1 || nguiGeId == 2) {
                    mPostBean.masterdiameter = "" + (int) Const_GangJin_TestPara.GY21_ZHIJING[nZhiJing1];

                } else {
                    mPostBean.masterdiameter = "" + (int) nZhiJing1;
                    mPostBean.subdiameter = "" + (int) nZhiJing2;
                    mPostBean.masterspacing = "" + (int) nxShejiGap;
                    mPostBean.subspacing = "" + (int) nyShejiGap;
                }

            } else if (nDataType == 18) {
                mPostBean.masterdiameter = "" + (int) Const_GangJin_TestPara.GY21_ZHIJING[nZhiJing1];
            } else if (nDataType == 23) {
                mPostBean.masterdiameter = "" + iZhiJing3;
            } else if (nDataType >= 24 && nDataType <= 26) {
                mPostBean.masterdiameter = "" + (int) nZhiJing1;
            }


        } else if (nDataType == 19) {

            mPostBean.masterdiameter = "" + (int) nZhiJing1;
            mPostBean.subdiameter = "" + (int) nZhiJing2;
            mPostBean.masterspacing = "" + (int) nxShejiGap;
            mPostBean.subspacing = "" + (int) nyShejiGap;

        } else if (nDataType >= 27 && nDataType <= 32) {

            mPostBean.masterdiameter = "" + (int) nZhiJing1;

        } else if (nDataType == 22) {
            if (nguiGeId == 1 || nguiGeId == 2) {
                mPostBean.masterdiameter = "" + (int) Const_GangJin_TestPara.GY21_ZHIJING[nZhiJing1];

            } else {
                mPostBean.masterdiameter = "" + (int) nZhiJing1;
            }

        }

        mPostBean.designthickness = "" + (int) data.getNXShejiHouDu();


        // Pass band, inclusive at both ends: design 30 with +10/-5 gives 25..40, so thickness 24
        // fails and 40 passes.
        int addDH = data.getNDeviationP() + data.getNXShejiHouDu();
        int minDH = data.getNXShejiHouDu() - data.getNDeviationN();

        ArrayList<Bean_RuiCang_GYUploadData.ceQuInfo> trinspectionWFs = new ArrayList();

        // Each direction is handled as its own run: direction 1 for X and 2 for Y, and
        // beforedistance starts again at 0 for each.
        if (nDataType == 17) {
            if (mXListData != null) {
                if (mXListData.size() > 0) {
                    int distance = 0;
                    int beforedistance = 0;
                    for (int i = 0; i < mXListData.size(); i++) {
                        Bean_RuiCang_GYUploadData.ceQuInfo ceQuInfo = new Bean_RuiCang_GYUploadData.ceQuInfo();
                        short[] allData = mXListData.get(i);
                        // The position is big-endian from bytes 0 and 1: 0x01 and 0x2C give 300.
                        // The first row's distance is the position itself; later rows use the
                        // difference from the previous row. So positions 300 and 450 give
                        // distances 300 and 150, with beforedistance 0 and 300.
                        int sJuli = (allData[0] << 8 & 0xFF00) + (allData[1] & 0xFF);
                        if (i == 0) {
                            distance = sJuli;
                        } else {
                            int sJuli2 = (mXListData.get(i - 1)[0] << 8 & 0xFF00) + (mXListData.get(i - 1)[1] & 0xFF);
                            distance = sJuli - sJuli2;
                        }


                        // The thickness is the unsigned byte 3, tested against the inclusive band
                        // addDH..minDH.
                        int sHouDu = (allData[3] & 0xFF);

                        int flag = 0;
                        if (sHouDu <= addDH && sHouDu >= minDH) {
                            flag = 1;
                        } else {
                            flag = 0;
                        }

                        if(nDataType == 16 || nDataType == 20
                                || nDataType >= 23 && nDataType <= 26){
                            if (nguiGeId == 1) {
                                distance = 0;
                            }
                        }

                        ceQuInfo.testid=data.getStrGjNo()+"-"+data.getStrDevNo();
                        ceQuInfo.thickness = "" + sHouDu;
                        ceQuInfo.distance = "" + distance;
                        ceQuInfo.beforedistance = "" + beforedistance;
                        ceQuInfo.flagpassrate = flag;
                        ceQuInfo.direction=1+"";

                        trinspectionWFs.add(ceQuInfo);

                        beforedistance += distance;
                    }
                }
            }

            if (mYListData != null) {
                if (mYListData.size() > 0) {
                    int distance = 0;
                    int beforedistance = 0;

                    for (int i = 0; i < mYListData.size(); i++) {
                        Bean_RuiCang_GYUploadData.ceQuInfo ceQuInfo = new Bean_RuiCang_GYUploadData.ceQuInfo();
                        short[] allData = mYListData.get(i);
                        int sJuli = (allData[0] << 8 & 0xFF00) + (allData[1] & 0xFF);
                        if (i == 0) {
                            distance = sJuli;
                        } else {
                            int sJuli2 = (mYListData.get(i - 1)[0] << 8 & 0xFF00) + (mYListData.get(i - 1)[1] & 0xFF);
                            distance = sJuli - sJuli2;
                        }


                        int sHouDu = (allData[3] & 0xFF);

                        int flag = 0;
                        if (sHouDu <= addDH && sHouDu >= minDH) {
                            flag = 1;
                        } else {
                            flag = 0;
                        }

                        if(nDataType == 16 || nDataType == 20
                                || nDataType >= 23 && nDataType <= 26){
                            if (nguiGeId == 1) {
                                distance = 0;
                            }
                        }

                        ceQuInfo.testid=data.getStrGjNo()+"-"+data.getStrDevNo();
                        ceQuInfo.thickness = "" + sHouDu;
                        ceQuInfo.distance = "" + distance;
                        ceQuInfo.beforedistance = "" + beforedistance;
                        ceQuInfo.flagpassrate = flag;
                        ceQuInfo.direction=2+"";
                        trinspectionWFs.add(ceQuInfo);

                        beforedistance += distance;
                    }
                }
            }
        } else {
            // Non-17 types use only mXListData; how a row's thickness and distance are read
            // depends on the group layout chosen above.
            if (mXListData != null) {
                if (mXListData.size() > 0) {
                    int distance = 0;
                    int beforedistance = 0;
                    int flag = 0;
                    int sHouDu = 0;
                    for (int i = 0; i < mXListData.size(); i++) {
                        Bean_RuiCang_GYUploadData.ceQuInfo ceQuInfo = new Bean_RuiCang_GYUploadData.ceQuInfo();

                        short[] allData = mXListData.get(i);
                        if (nDataType == 16 ||
                                nDataType == 20 ||
                                nDataType >= 23 && nDataType <= 26 ||
                                nDataType == 18) {

                            int sJuli = (allData[0] << 8 & 0xFF00) + (allData[1] & 0xFF);
                            if (i == 0) {
                                distance = sJuli;
                            } else {
                                int sJuli2 = (mXListData.get(i - 1)[0] << 8 & 0xFF00) + (mXListData.get(i - 1)[1] & 0xFF);
                                distance = sJuli - sJuli2;
                            }


                            // The position and thickness are read as in the type 17 branch, from
                            // bytes 0–1 and byte 3.
                            sHouDu = (allData[3] & 0xFF);


                            if (sHouDu <= addDH && sHouDu >= minDH) {
                                flag = 1;
                            } else {
                                flag = 0;
                            }

                            // For these types on a GY21 device every distance is sent as 0, so
                            // beforedistance also stays 0.
                            if(nDataType == 16 || nDataType == 20
                                    || nDataType >= 23 && nDataType <= 26){
                                if (nguiGeId == 1) {
                                    distance = 0;
                                }
                            }


                        } else if (nDataType == 22) {

                            //角筋检测，每3个点一组求均值
                            if (i % 3 == 0) {

                                // Averages rows i..i+2 (fewer at the end of the list), counting
                                // only rows whose byte 2 is nonzero, and lists their byte 0 and
                                // byte 1 values as "a,b," pairs. Thicknesses 30, 0 and 34 give
                                // chorefa 2 and jgjAvg 32. If no row counts, 0*1.0/0 is NaN and
                                // Math.round returns 0.
                                contAvg = 0;
                                contAvgs = 0;
                                jgjAvg = 0;
                                jgjHouDu = "";

                                int chorefa = 0;
                                for (int i2 = 0; i2 < 3; i2++) {
                                    if (i + i2 < mXListData.size()) {
                                        int tmp = (mXListData.get(i + i2)[2] & 0xFF);
                                        int sSIzejiA = (mXListData.get(i + i2)[0] & 0xFF);
                                        int sSIzejiB = (mXListData.get(i + i2)[1] & 0xFF);
                                        if (tmp != 0) {
                                            jgjAvg += tmp;
                                            jgjHouDu = jgjHouDu + sSIzejiA + "," + sSIzejiB + ",";
                                            contAvg += sSIzejiA;
                                            contAvgs += sSIzejiB;
                                            chorefa++;
                                        }
                                    }

                                }

                                jgjAvg = (int) Math.round(jgjAvg * 1.0 / chorefa);
                                contAvg = (int) Math.round(contAvg * 1.0 / chorefa);
                                contAvgs = (int) Math.round(contAvgs * 1.0 / chorefa);
                            }

                            int flag90 = 0;
                            if (jgjAvg <= addDH && jgjAvg >= minDH) {
                                flag90 = 1;
                            } else {
                                flag90 = 0;
                            }

                            flag = flag90;

                        } else if (nDataType == 19 ||
                                nDataType >= 27 && nDataType <= 32) {

                            // The distance comes from the offsets stored in byte 1 during the
                            // split: the first row uses its offset, and later rows use the
                            // difference from the previous kept row. The thickness is the unsigned
                            // byte 0.
                            distance = allData[1];

                            if (i != 0) {
                                distance = allData[1] - mXListData.get(i - 1)[1];
                            }


                            sHouDu = (allData[0] & 0xFF);

                            int flag90 = 0;
                            if (sHouDu <= addDH && sHouDu >= minDH) {
                                flag90 = 1;
                            } else {
                                flag90 = 0;
                            }

                            flag = flag90;


                        }


                        // Only the first row of each group becomes a record, carrying the average
                        // and the pair string with no distance: 7 rows give records for rows 0, 3
                        // and 6.
                        if (nDataType == 22) {
                            ceQuInfo.strthickness = jgjHouDu;
                            ceQuInfo.thickness = "" + jgjAvg;

                            if (i % 3 == 0) {
                                ceQuInfo.testid=data.getStrGjNo()+"-"+data.getStrDevNo();
                                ceQuInfo.flagpassrate = flag;
                                trinspectionWFs.add(ceQuInfo);
                            }

                        } else {
                            // beforedistance is the sum of the distances before this row, which
                            // equals the previous row's position.
                            ceQuInfo.testid=data.getStrGjNo()+"-"+data.getStrDevNo();
                            ceQuInfo.thickness = "" + sHouDu;
                            ceQuInfo.distance = "" + distance;
                            ceQuInfo.beforedistance = "" + beforedistance;
                            ceQuInfo.flagpassrate = flag;
                            beforedistance += distance;
                            trinspectionWFs.add(ceQuInfo);
                        }


                    }
                }
            }
        }


        // With no rows, the list field is left as the bean's default.
        if (!trinspectionWFs.isEmpty()) {
            mPostBean.trGangjinbhcS = trinspectionWFs;
        }


        String str_data = new Gson().toJson(mPostBean);
        Log.e("Dana", "数据：data" + str_data);

        // A null body or success false sets the finish flag and reports false here; onError only
        // clears the result, so UpLoadGJ reports that failure. Every path wakes the waiting
        // thread.
        Util_NetWorks.upLoadRuiCangGYData(str_data, new Observer<Bean_RuiCang_HTUpLoadResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bean_RuiCang_HTUpLoadResult mBeanPostSubmitData) {
                Log.e("Dana数据打印", new Gson().toJson(mBeanPostSubmitData));
                if (mBeanPostSubmitData != null) {
                    if (mBeanPostSubmitData.success) {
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
                notifyWait();

            }

            @Override
            public void onComplete() {

            }
        });

        // The thread blocks here, so uploadGJOp returns only after the response or a 20-second
        // timeout.
        setWait();
    }


    /**
     * The flag is set under the same lock before notify, so a callback that arrives before setWait
     * has started waiting still lets setWait skip the wait.
     */
    private void notifyWait() {
        synchronized (this) {
            mNotified = true;
            notify();
        }
    }

    /**
     * Skipped entirely once the finish flag is set. On a timeout it returns with no result and
     * m_bUploadResult still false; it resets mNotified for the next request.
     */
    private void setWait() {
        if (!bUploadThreadFinish) {
            synchronized (this) {
                try {
                    if (!mNotified) {
                        this.wait(20000);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mNotified = false;
            }
        }
    }


    public void setUploadCallBack(UploadCallBack callBackListener) {
        mUploadCallBackListener = callBackListener;
    }


    public void setChaXunCallBack(ChaXunCallBack callBackListener) {
        mChaXunCallBackListener = callBackListener;
    }

    /**
     * Receives the fetched task list, or null when the server reports success false.
     */
    public interface ChaXunCallBack {
        void renwuList(List<Bean_RuiCang_GYRenWuResult.RenWuInfo> mBeanList);
    }


}

/*
 * Runs on its own thread and does one of two jobs, picked by the constructor used: it fetches a
 * list of rebound-test tasks for a device, or it uploads the selected rebound member records one
 * after another. Each request goes through Util_NetWorks with an Observer, and then the thread
 * blocks in setWait for up to 20 seconds until a callback calls notifyWait. The m_bNotified flag
 * covers a callback that arrives before the wait starts. The static volatile bUploadThreadFinish
 * is shared by every instance: run clears it, any failure or closeUploadThread sets it, and the
 * code checks it between steps to stop early. Results reach the caller through UploadCallBack or
 * OnGetRenWuListLisenter.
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
import hc.acommon.utils.Util_Str;
import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.Bean_HuiTanTanHuaInfo;
import hc.huitan.bean.Bean_RuiCang_HTRenWuResult;
import hc.huitan.bean.Bean_RuiCang_HTUpLoadResult;
import hc.huitan.bean.Bean_RuiCang_HTUploadData;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;
import hc.huitan.math.Math_HTCalculate;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class Thread_UploadHTToRCGS extends Thread {
    /**
     * Outcome of the latest request, written by the Observer callbacks and read by UpLoadGJ after
     * setWait returns; it is reset to false before each upload, so a wait that times out with no
     * callback counts as a failure.
     */
    private boolean m_bUploadResult = false;

    private DaoUtils m_HtDaoUtils;
    /**
     * Static, so closing one instance or a failure in one also stops any other running instance;
     * volatile so a write from a callback thread is seen by the waiting loop.
     */
    private static volatile boolean bUploadThreadFinish;
    /**
     * Set under the monitor by notifyWait so that a response arriving before setWait enters wait()
     * is not lost; setWait clears it after each wait.
     */
    private boolean m_bNotified = false;
    private ArrayList<HuiTanGJInfo> m_UpLoadDatalist;
    private ServerInfo m_ServerInfo;
    private UploadCallBack mUploadCallBackListener;
    private Context mContext;
    private int type = 0;//0:获取任务列表      1:上传回弹构件数据
    private String devCode, startDate, endDate;

    private OnGetRenWuListLisenter onGetRenWuListLisenter;

    private Bean_RuiCang_HTRenWuResult.RenWuInfo renWuInfo;

    /**
     * Upload mode: renWuInfo supplies the project, part name and uuid written into every record,
     * and m_ServerInfo supplies the device code and user name, so neither may be null here.
     */
    public Thread_UploadHTToRCGS(Context context, ServerInfo serverInfo, ArrayList<HuiTanGJInfo> uploadDatalist, Bean_RuiCang_HTRenWuResult.RenWuInfo renWuInfo) {
        mContext = context;
        this.m_ServerInfo = serverInfo;
        m_UpLoadDatalist = uploadDatalist;
        m_HtDaoUtils = DaoUtils.getSingleTon();
        this.renWuInfo = renWuInfo;
        type = 1;
    }

    /**
     * Task-list mode: m_ServerInfo, m_UpLoadDatalist, renWuInfo and m_HtDaoUtils stay null, which
     * is fine only because run sends type 0 to getHTRenWuList.
     */
    public Thread_UploadHTToRCGS(Context context, String devCode, String startDate, String endDate, OnGetRenWuListLisenter onGetRenWuListLisenter) {
        mContext = context;
        this.devCode = devCode;
        this.startDate = startDate;
        this.endDate = endDate;
        type = 0;
        this.onGetRenWuListLisenter = onGetRenWuListLisenter;
    }

    public interface OnGetRenWuListLisenter {
        /**
         * Called with true and the server's result list, or with false and null on a null
         * response, a rejected response or a network error.
         */
        void onRenWuList(boolean success, List<Bean_RuiCang_HTRenWuResult.RenWuInfo> ruiCangHTRenWuResult);
    }

    public void setUploadCallBack(UploadCallBack callBack) {
        this.mUploadCallBackListener = callBack;
    }

    @Override
    public void run() {
        super.run();
        // Clearing the shared flag here means a closeUploadThread call made before the thread
        // reached this point is undone.
        bUploadThreadFinish = false;
        if (type == 0) {
            getHTRenWuList();
        } else if (type == 1) {
            UpLoadGJ();
        }
    }

    private void UpLoadGJ() {
        // Walks the list in order and uploads only entries whose bSelect is set; each upload
        // blocks until a response arrives or 20 seconds pass.
        for (int i = 0; i < m_UpLoadDatalist.size(); i++) {
            HuiTanGJInfo gjInfo = m_UpLoadDatalist.get(i);
            if (gjInfo.bSelect && !bUploadThreadFinish) {
                m_bUploadResult = false;
                upLoadData(gjInfo);
                // A failed response or a close sets the flag, so the loop returns without the
                // per-item callback; on failure the Observer has already reported false.
                if (bUploadThreadFinish) {
                    return;
                }
                gjInfo.bSelect = true;
                // If the wait timed out with no callback, m_bUploadResult is still false but the
                // flag is not set, so false is reported below and the loop moves on to the next
                // entry.
                if (m_bUploadResult) { //上传结果成功
                    //上传成功
                    gjInfo.setNUpLoadStatu(2);
                    m_HtDaoUtils.updateHTGjInfo(gjInfo);//回弹上传状态
                }
                if (mUploadCallBackListener != null) {
                    mUploadCallBackListener.uploadResult(m_bUploadResult);
                }
            }
        }
    }

    /**
     * Does not wake a thread blocked in setWait, so that thread stays blocked until the response
     * arrives or the 20-second timeout ends.
     */
    public void closeUploadThread() {
        bUploadThreadFinish = true;
        ClasNetOp.m_bRun = false;
    }

    /**
     * Builds the JSON first, then registers the Observer, then blocks; notifyWait sets
     * m_bNotified, so a response that comes back before setWait runs still releases the thread at
     * once.
     */
    private void upLoadData(HuiTanGJInfo gjInfo) {
        if (bUploadThreadFinish) {
            return;
        }
        String upLoadData = getGjData(gjInfo);

        Util_NetWorks.upLoadRuiCangHTData(upLoadData, new Observer<Bean_RuiCang_HTUpLoadResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bean_RuiCang_HTUpLoadResult phpUploadResult) {

                // A null response and success == false are handled the same way: record the
                // failure, stop the whole batch and report false right away.
                if (phpUploadResult == null) {
                    m_bUploadResult = false;
                    bUploadThreadFinish = true;
                    if (mUploadCallBackListener != null) {
                        mUploadCallBackListener.uploadResult(false);
                    }
                } else if (phpUploadResult.success) {
                    m_bUploadResult = true;
                } else {
                    m_bUploadResult = false;
                    bUploadThreadFinish = true;
                    if (mUploadCallBackListener != null) {
                        mUploadCallBackListener.uploadResult(false);
                    }
                }

                // Wakes setWait whatever the outcome, so the loop in UpLoadGJ can read
                // m_bUploadResult.
                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
                // A network error is treated like a rejected response.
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

    private void getHTRenWuList() {
        if (bUploadThreadFinish) {
            return;
        }
        // Fixed filters plus the device code; each date bound is added only when it is non-empty,
        // so devCode "A1" with only endDate "X" ends in "shebeibianhao=A1&zldate_end=X".
        String url = "hnthtconsign/hnthtConsign/list1?component=混凝土回弹&status=0&shebeibianhao=" + devCode;
        if (!Util_Str.isEmpty(startDate)) {
            url += "&zldate_begin=" + startDate;
        }
        if (!Util_Str.isEmpty(endDate)) {
            url += "&zldate_end=" + endDate;
        }
        Util_NetWorks.getRuiCangHTRenWuList(url, new Observer<Bean_RuiCang_HTRenWuResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bean_RuiCang_HTRenWuResult phpRenWuResult) {
                // Responses that arrive after a close are dropped without notifyWait, so a thread
                // already waiting wakes only when the timeout ends.
                if (bUploadThreadFinish) {
                    return;
                }
                if (phpRenWuResult != null) {
                    if (phpRenWuResult.success) {
                        m_bUploadResult = true;
                        if (onGetRenWuListLisenter != null) {
                            onGetRenWuListLisenter.onRenWuList(true, phpRenWuResult.result);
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
                    bUploadThreadFinish = true;
                    if (onGetRenWuListLisenter != null) {
                        onGetRenWuListLisenter.onRenWuList(false, null);
                    }
                }

                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
                if (bUploadThreadFinish) {
                    return;
                }
                m_bUploadResult = false;
                bUploadThreadFinish = true;
                if (onGetRenWuListLisenter != null) {
                    onGetRenWuListLisenter.onRenWuList(false, null);
                }
                notifyWait();
            }

            @Override
            public void onComplete() {
                // Only logs; the result has already been delivered in onNext.
                Log.i("fei", "完成");
            }
        });

        setWait();
    }

    /**
     * Maps one member record, the task and the server info into a Bean_RuiCang_HTUploadData and
     * serialises it with Gson. The byte fields are used as indexes into Const_HTTestPara tables,
     * so each must fall inside its table or an ArrayIndexOutOfBoundsException is thrown.
     */
    private String getGjData(HuiTanGJInfo gjInfo) {
        Bean_RuiCang_HTUploadData upLoadData = new Bean_RuiCang_HTUploadData();
        String uploadJson = "";
        upLoadData.carbonizedepth = gjInfo.getFTanHuaAvg();
        upLoadData.checklocation = renWuInfo.sgbwname;
        // 测试时间
        String testTime = gjInfo.getStrTestTime();
        // A time string shorter than 12 characters is taken to be date-only and gets a midnight
        // time appended, so a 10-character date becomes 19 characters.
        if (testTime.length() < 12) {
            testTime += " 00:00:00";
        }
        upLoadData.checktime = testTime;
        upLoadData.code = renWuInfo.uuid;
        //-------------------------------------------等级强度 混凝土标准 构件
        String gjDevType = gjInfo.getStrDeviceName();
        // 角度
        byte byUIJiaoDu = gjInfo.getBJiaoDu();
        // Device type 0 with curve 19 or 32 reads its angle from the HT_JIAODU_GUIZHOU_INT table;
        // every other device uses HT_JIAODU_INT, with the same angle index.
        if (gjDevType.contains(Const_HTTestPara.judgeDevType[0]) && (gjInfo.getBQuXian() == 19 || gjInfo.getBQuXian() == 32)) {
            upLoadData.detectionangle = "" + Const_HTTestPara.HT_JIAODU_GUIZHOU_INT[byUIJiaoDu];
        } else {
            upLoadData.detectionangle = "" + Const_HTTestPara.HT_JIAODU_INT[byUIJiaoDu];
        }
        byte byCurGyQuXian = gjInfo.getBQuXian();
        byte byLeiXing = gjInfo.getBLeiXing();
        // The first device type that the name contains picks the strength-grade and standard
        // tables; if none matches, strength and detectionstandard are left unset.
        if (gjDevType.contains(Const_HTTestPara.judgeDevType[0])) {
            // 等级强度
            byte byCurSheJiQD = gjInfo.getBSheJiQiangDu();
            upLoadData.strength = Const_HTTestPara.HT_QD_LEVEL[byCurSheJiQD];
            // 混凝土标准
            upLoadData.detectionstandard = Const_HTTestPara.HT_GY_QUXIAN[byCurGyQuXian];
        } else if (gjDevType.contains(Const_HTTestPara.judgeDevType[1])
                || gjDevType.contains(Const_HTTestPara.judgeDevType[2])) {
            byte byCurSheJiQD = gjInfo.getBSheJiQiangDu();
            upLoadData.strength = Const_HTTestPara.HT_GQD_LEVEL[byCurSheJiQD];
            if (gjDevType.contains(Const_HTTestPara.judgeDevType[1])) {
                upLoadData.detectionstandard = Const_HTTestPara.HT_GY_QUXIAN_450[byCurGyQuXian];
            } else {
                upLoadData.detectionstandard = Const_HTTestPara.HT_GY_QUXIAN_550[byCurGyQuXian];
            }
        } else if (gjDevType.contains(Const_HTTestPara.judgeDevType[3])) {
            byte byCurSheJiQD = gjInfo.getBSheJiQiangDu();
            upLoadData.strength = Const_HTTestPara.HT_SHAJIANG_LEVEL[byCurSheJiQD];
            upLoadData.detectionstandard = Const_HTTestPara.HT_GY_QUXIAN_75[byCurGyQuXian];
        } else if (gjDevType.contains(Const_HTTestPara.judgeDevType[4])) {
            upLoadData.detectionstandard = Const_HTTestPara.HT_GY_QUXIAN_20[byCurGyQuXian];
            // For device type 4, a byLeiXing of 0 picks HT_SHAOZHUAN_LEVEL and any other value
            // picks HT_DUOZHUAN_LEVEL; the standard table is the same either way.
            if (byLeiXing == 0) {
                byte byCurSheJiQD = gjInfo.getBSheJiQiangDu();
                upLoadData.strength = Const_HTTestPara.HT_SHAOZHUAN_LEVEL[byCurSheJiQD];
            } else {
                byte byCurSheJiQD = gjInfo.getBSheJiQiangDu();
                upLoadData.strength = Const_HTTestPara.HT_DUOZHUAN_LEVEL[byCurSheJiQD];
            }
        }
        // 测面
        byte byCurCeMian = gjInfo.getBCeMian();
        upLoadData.detectionsurface = Const_HTTestPara.HT_CEMIAN[byCurCeMian];
        //-------------------------------------------推定的强度
        float tiedeQiangdu = gjInfo.getFQDTsDing();
        // -1000 marks an estimate that was never computed; it is sent as 0 with the text "0".
        if (tiedeQiangdu != -1000) {
            upLoadData.estimatedvalue = tiedeQiangdu;
            // getTuiDingQDJiZhi gives [low, high] limits for the curve and type. With limits 10
            // and 60, an estimate of 5 shows "<" followed by 10, and 65 shows ">" followed by 60.
            // A value inside the limits is rounded with Carry and formatted with df1.
            if (tiedeQiangdu < Math_HTCalculate.getInstance().getTuiDingQDJiZhi(
                    byCurGyQuXian, byLeiXing)[0]) {//低限
                upLoadData.showestimatedval = "<"
                        + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(
                        byCurGyQuXian, byLeiXing)[0];
            } else if (tiedeQiangdu > Math_HTCalculate.getInstance().getTuiDingQDJiZhi(
                    byCurGyQuXian, byLeiXing)[1]) {//高限
                // Device type 0 with curve 37 shows "≥" both above the high limit and exactly at
                // it; other devices show a value that equals the limit in its normal form.
                if (gjInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])
                        && byCurGyQuXian == 37) {
                    upLoadData.showestimatedval = "≥"
                            + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(
                            byCurGyQuXian, byLeiXing)[1];
                } else {
                    upLoadData.showestimatedval = ">"
                            + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(
                            byCurGyQuXian, byLeiXing)[1];
                }
            } else if (tiedeQiangdu == Math_HTCalculate.getInstance()
                    .getTuiDingQDJiZhi(byCurGyQuXian, byLeiXing)[1]) {

                if (gjInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])
                        && byCurGyQuXian == 37) {
                    upLoadData.showestimatedval = "≥"
                            + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(
                            byCurGyQuXian, byLeiXing)[1];
                } else {
                    double dTempTuiDingQiangDu = Math_HTCalculate.getInstance()
                            .Carry(tiedeQiangdu, 1);
                    upLoadData.showestimatedval = "" + Util_Format.df1.format((float) dTempTuiDingQiangDu);
                }
            } else {
                double dTempTuiDingQiangDu = Math_HTCalculate.getInstance()
                        .Carry(tiedeQiangdu, 1);
                upLoadData.showestimatedval = "" + Util_Format.df1.format((float) dTempTuiDingQiangDu);
            }
        } else {
            upLoadData.estimatedvalue = 0;
            upLoadData.showestimatedval = "0";
        }

        //是否泵送
        if (gjInfo.getBBengSong() == 0) {
            upLoadData.ispumping = "否";
        } else {
            upLoadData.ispumping = "是";
        }
        // 地点
        String strCurGjDevName = gjInfo.getStrDeviceName();
        // The member-type place name is sent only for device types 0 to 2; other devices send an
        // empty string.
        if (strCurGjDevName.contains(Const_HTTestPara.judgeDevType[0])
                || strCurGjDevName.contains(Const_HTTestPara.judgeDevType[1])
                || strCurGjDevName.contains(Const_HTTestPara.judgeDevType[2])) {
            byte bLeix = gjInfo.getBLeiXing();
            upLoadData.place = Const_HTTestPara.HT_GJTYPE[bLeix];
        } else {
            upLoadData.place = "";
        }
        //点号
        upLoadData.point = gjInfo.getStrGjNo();
        // 浇筑时间
        String jizhuTime = gjInfo.getStrJZTime();
        if (jizhuTime.length() < 12) {
            jizhuTime += " 00:00:00";
        }
        upLoadData.pouringdate = jizhuTime;
        // 浇筑表面
        upLoadData.pouringsurface = -1;
        upLoadData.projectname = renWuInfo.projectname;
        //施工部位
        upLoadData.sgbw = renWuInfo.sgbwname;
        //仪器编号
        upLoadData.shebeiNo = m_ServerInfo.getStrCheckCode();
        float tempAverage = gjInfo.getFQDPingJun();
        //平均强度
        if (tempAverage != -1000) {
            upLoadData.testingaverage = tempAverage;
            // Device type 3 with curve 2 uses df2 for the average; every other case uses df1.
            if (gjInfo.getStrDeviceName()
                    .contains(Const_HTTestPara.judgeDevType[3])
                    && byCurGyQuXian == 2) {
                upLoadData.showaverage = "" + Util_Format.df2.format(tempAverage);
            } else {
                upLoadData.showaverage = "" + Util_Format.df1.format(tempAverage);//平均强度
            }
        } else {
            upLoadData.testingaverage = 0;
            upLoadData.showaverage = "0";
        }
        float tempMin = gjInfo.getFQDMin();
        //最小强度
        if (tempMin != -1000) {
            upLoadData.testingmin = tempMin;
            if (tempMin < Math_HTCalculate.getInstance().getTuiDingQDJiZhi(
                    byCurGyQuXian, byLeiXing)[0]) {//低限
                upLoadData.showmin = "<"
                        + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(
                        byCurGyQuXian, byLeiXing)[0];
            } else if (tempMin > Math_HTCalculate.getInstance().getTuiDingQDJiZhi(
                    byCurGyQuXian, byLeiXing)[1]) {//高限
                upLoadData.showmin = ">"
                        + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(
                        byCurGyQuXian, byLeiXing)[1];
            } else {
                double dTempCarry = Math_HTCalculate.getInstance().Carry(
                        tempMin, 1);
                upLoadData.showmin = "" + Util_Format.df1.format((float) dTempCarry);
            }
        } else {
            upLoadData.testingmin = 0;
            upLoadData.showmin = "0";
        }

        float tempBiaoZhunCha = gjInfo.getFQDBiaoCha();
        // 标准差
        if (tempBiaoZhunCha != -1000) {
            upLoadData.standarddeviation = tempBiaoZhunCha;
            upLoadData.showstandarddev = "" + Util_Format.df2.format(tempBiaoZhunCha);
        } else {
            upLoadData.showstandarddev = "0";
            upLoadData.standarddeviation = 0;
        }

        // The test id joins the project name, the member number and the test time with spaces,
        // dashes and colons removed; the same string is reused for every area's testid below.
        String no = testTime.replace(" ", "");
        no = no.replace("-", "");
        no = no.replace(":", "");
        upLoadData.testid = gjInfo.getStrProjName() + gjInfo.getStrGjNo() + no;
        //测试人
        upLoadData.testerpeople = m_ServerInfo.getStrUserName();
        // 有效测区数
        upLoadData.testingcount = gjInfo.getBValidCeQu();
        // The byte arrays are parsed into shared singletons and their lists are read straight
        // after; the parse calls must come before the get calls, or the lists would hold the
        // previous record's data.
        HuiTanGJInfo.getInstance().setBValidCeQu(gjInfo.getBValidCeQu());
        // byte[] turn to BeanHuiTanInfo
        Bean_HuiTanInfo.getInstance().paseHuiTanData(gjInfo.getBArrHuiTanData());
        List<Bean_HuiTanInfo> huiTanList = Bean_HuiTanInfo.getInstance().getHTDataList();
        HuiTanGJInfo.getInstance().setBArrTanHuaData(gjInfo.getBArrTanHuaData());
        Bean_HuiTanTanHuaInfo.getInstance().paseTanHuaData(gjInfo.getBPaseTanHua4());
        List<Bean_HuiTanTanHuaInfo> taHuaList = Bean_HuiTanTanHuaInfo.getInstance().getTaHuaDataList();

        // One area entry per rebound area; taHuaList is read at the same index, so it must hold at
        // least as many entries as huiTanList.
        for (int i = 0; i < huiTanList.size(); i++) {
            Bean_RuiCang_HTUploadData.ceQuInfo ceQuInfo = new Bean_RuiCang_HTUploadData.ceQuInfo();
            byte[] testPoint = huiTanList.get(i).bArrHuiTan; //测点的回弹值
            ceQuInfo.number = "";
            for (int k = 0; k < testPoint.length; k++) {
                // -1 marks an empty test point and is skipped; the points are comma-joined and the
                // trailing comma is cut, so {35, -1, 40} gives "35,40".
                if (testPoint[k] != -1) {
                    ceQuInfo.number += (int) testPoint[k] + ",";
                }
            }
            if(ceQuInfo.number.endsWith(",")){
                ceQuInfo.number=ceQuInfo.number.substring(0,ceQuInfo.number.length()-1);
            }
            // 测区平均回弹
            float curCeQuAve = huiTanList.get(i).fHTAvg;
            ceQuInfo.average = curCeQuAve;

            // 碳化
            float curTanHua = taHuaList.get(i).fTanHuaAvg;
            ceQuInfo.carbonization = curTanHua;

            // 测区强度
            float curCeQuQiangDu = huiTanList.get(i).fCeQuQiangDu;
            ceQuInfo.carbonize = curCeQuQiangDu;
            String tempStr = "";
            // A missing strength (-1000) and a value of 1000 or more are both shown as "0".
            if (curCeQuQiangDu == -1000 || curCeQuQiangDu >= 1000) {
                tempStr = "0";
            } else {
                if (curCeQuQiangDu < Math_HTCalculate.getInstance()
                        .getTuiDingQDJiZhi(byCurGyQuXian, byLeiXing)[0]) {
                    tempStr = "<" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(
                            byCurGyQuXian, byLeiXing)[0];
                } else if (curCeQuQiangDu > Math_HTCalculate.getInstance()
                        .getTuiDingQDJiZhi(byCurGyQuXian, byLeiXing)[1]) {
                    tempStr = ">" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(
                            byCurGyQuXian, byLeiXing)[1];
                } else {
                    // Device type 3 with curve 2, and device type 0 with curve 26 or 27, show the
                    // area strength with df2; all others use df1.
                    if (gjDevType
                            .contains(Const_HTTestPara.judgeDevType[3])
                            && byCurGyQuXian == 2) {
                        tempStr = Util_Format.df2.format(curCeQuQiangDu);
                    } else if (gjDevType
                            .contains(Const_HTTestPara.judgeDevType[0])
                            && (byCurGyQuXian == 26 || byCurGyQuXian == 27)) {
                        tempStr = Util_Format.df2.format(curCeQuQiangDu);
                    } else {
                        tempStr =Util_Format.df1.format(curCeQuQiangDu);
                    }
                }
            }
            ceQuInfo.strcar = tempStr;
            // pumping
            byte byPump = gjInfo.getBBengSong();
            ceQuInfo.ispumping = byPump;
            // mianfangxiang
            byte byCeMianFangXiang = gjInfo.getBCeMian();
            // Maps the surface byte to the server's code: 0 sends 3, 1 sends 1, and any other
            // value sends 2.
            if (byCeMianFangXiang == 0) {
                ceQuInfo.surface = 3;
            } else if (byCeMianFangXiang == 1) {
                ceQuInfo.surface = 1;
            } else {
                ceQuInfo.surface = 2;
            }
            // 信息号
            ceQuInfo.testid = gjInfo.getStrProjName() + gjInfo.getStrGjNo()
                    + no;

            // Areas are added in the same order as the parsed rebound list.
            upLoadData.trHnthtS.add(ceQuInfo);
        }

        Gson gson = new Gson();
        uploadJson = gson.toJson(upLoadData);

        return uploadJson;
    }

    /**
     * Setting m_bNotified under the same monitor as the wait lets setWait skip waiting if this
     * runs first.
     */
    private void notifyWait() {
        synchronized (this)//必须和wait方法放在同步块里面
        {
            m_bNotified = true;
            this.notify();
        }
    }

    /**
     * Skips waiting if the stop flag is already set, and otherwise waits at most 20 seconds. In
     * both the notified and timed-out cases it then clears m_bNotified, so a timeout shows only
     * through m_bUploadResult still being false; an interrupt is printed and handled like a wake.
     */
    private void setWait() {
        if (!bUploadThreadFinish) {
            synchronized (this)//必须和紧跟着wait方法放在同步块里面
            {
                try {
                    if (!m_bNotified)
                        this.wait(20000);//设置超时时间为20秒
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                m_bNotified = false;
            }
        }
    }
}

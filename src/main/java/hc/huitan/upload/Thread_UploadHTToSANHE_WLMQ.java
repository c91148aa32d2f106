/*
 * Logs in to a remote data service and then, depending on which constructor built the object,
 * either uploads the selected rebound-test records or fetches a list of task codes for a project.
 * run() sends check_login with the credentials in loginMap, and the returned key is kept in UUID
 * and sent with later requests. In upload mode, each selected HuiTanGJInfo first has its photo
 * files sent one after another, with each reply replacing the file path by a photo ID. Its XML
 * record, built by getHtDataXml, is then posted. Results go to UploadCallBack and the task list
 * goes to OnGetSHiYanCodeLisener, while bUploadThreadFinish stops further work after an upload
 * failure or a call to closeUploadThread.
 */
package hc.huitan.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import hc.acommon.bean.Bean_SanHeRenWuInfo;
import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.dialog.Dlg_Loading;
import hc.acommon.uploadwebservice.Upload_WebService;
import hc.acommon.utils.Util_Com;
import hc.acommon.utils.Util_Format;
import hc.acommon.utils.Util_Log;
import hc.acommon.utils.Util_Str;
import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.Bean_HuiTanTanHuaInfo;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * run() only sends the login request; every later step is started from inside a web-service
 * callback, so the chain of callbacks drives the rest of the sequence.
 */
public class Thread_UploadHTToSANHE_WLMQ extends Thread {

    private ServerInfo m_ServerInfo;
    private Context m_Context;
    /**
     * Records to upload, set only by the upload constructor; only entries with bSelect true are
     * sent.
     */
    private ArrayList<HuiTanGJInfo> m_UpLoadDatalist;
    private Dlg_Loading dlg_loading;
    /**
     * One parameter map is reused for every request: each step clears it and refills it with the
     * fields its method needs, so it holds only the latest request's parameters.
     */
    private HashMap<String, String> loginMap = new HashMap<>();

    /**
     * Stop flag, volatile so that a value written by closeUploadThread or a callback is seen by
     * other threads; it is set on upload failures and checked before further work starts.
     */
    private volatile boolean bUploadThreadFinish = false;

    /**
     * Copy of the last non-empty task list parsed in getHTDataTest.
     */
    private List<Bean_SanHeRenWuInfo> testDataList = new ArrayList<>();
    /**
     * Key returned by check_login, sent as the key parameter with the task-list request and with
     * record uploads.
     */
    private String UUID = "";

    /**
     * Task code for upload mode; it forms the ph_num parameter.
     */
    private String shiYanCode = "";

    private UploadCallBack mUploadCallBackListener;

    private String mStrServerUrl = "http://jcservice.example:8808/jcdataservice/jcDataService";
    private String mStrNameSpace = "http://jcdataservice.platform.hhh.com/";

    /**
     * True for the upload constructor and false for the task-list constructor; the login callback
     * uses it to choose the next step.
     */
    private boolean isUpLoad = false;

    private String proName = "";

    /**
     * Upload mode: loginMap gets the customer number, user name and password for check_login, and
     * jcCode becomes the task code sent with every record.
     */
    public Thread_UploadHTToSANHE_WLMQ(Context context,
                                       ArrayList<HuiTanGJInfo> arr, ServerInfo serverInfo, String jcCode) {
        m_ServerInfo = serverInfo;
        m_Context = context;
        m_UpLoadDatalist = arr;
        shiYanCode = jcCode;
        loginMap.put("customer_id", m_ServerInfo.getStrDanWeiNO());
        loginMap.put("user_account", m_ServerInfo.getStrUserName());
        loginMap.put("user_password", m_ServerInfo.getStrPwd());
        isUpLoad = true;
    }

    /**
     * Task-list mode: the login parameters are the same, but after login the project name is used
     * to fetch task codes, and m_UpLoadDatalist stays null.
     */
    public Thread_UploadHTToSANHE_WLMQ(Context context, ServerInfo serverInfo, String projectName) {
        m_ServerInfo = serverInfo;
        m_Context = context;
        proName = projectName;
        loginMap.put("customer_id", m_ServerInfo.getStrDanWeiNO());
        loginMap.put("user_account", m_ServerInfo.getStrUserName());
        loginMap.put("user_password", m_ServerInfo.getStrPwd());
        isUpLoad = false;
    }

    @Override
    public void run() {
        // No Runnable was passed to the Thread constructor, so super.run() does nothing; the work
        // starts with the login call below.
        super.run();

        // Clearing the flag here means a closeUploadThread call made before start() has no effect.
        bUploadThreadFinish = false;

        Upload_WebService.getSanHeCheckLogin(mStrServerUrl, mStrNameSpace, "check_login", loginMap, new Upload_WebService.WebServiceGetStringCall() {
            @Override
            public void CallBack(int nResultType, String strResult) {

                // A stop requested while login was pending discards the result.
                if (bUploadThreadFinish) {
                    return;
                }
                switch (nResultType) {
                    // Result type 2 carries the key. Only types 2 and 3 are handled, so any other
                    // type produces no callback at all.
                    case 2:
                        UUID = strResult;
                        if (isUpLoad) {
                            upLoadHtData(shiYanCode);
                        } else {
                            getHTDataTest(strResult);
                        }
                        break;
                    // A login failure is reported, but it does not set the stop flag.
                    case 3:
                        if (mUploadCallBackListener != null) {
                            mUploadCallBackListener.uploadResult(false);
                        }
                        break;
                }
            }
        });

    }


    /**
     * The parameter UUID shadows the field but holds the same login key, because run() passes
     * strResult just after storing it.
     */
    private void getHTDataTest(String UUID) {
        loginMap.clear();
        loginMap.put("customer_id", m_ServerInfo.getStrDanWeiNO());
        loginMap.put("gc_name", proName);
        loginMap.put("key", UUID);

        Upload_WebService.getSanHeGetHtData(mStrServerUrl, mStrNameSpace, "getHTDataXC", loginMap, new Upload_WebService.WebServiceGetStringCall() {
            @Override
            public void CallBack(int nResultType, String response) {

                if (bUploadThreadFinish) {
                    return;
                }
                switch (nResultType) {
                    case 2:
                        // A reply without a plan_num element counts as no tasks and is reported as
                        // a failure.
                        if (response.contains("<plan_num>")) {
                            String dataStr = response.replace("</PlanNumList>", "");

                            List<Bean_SanHeRenWuInfo> list_ShiYanShi = new ArrayList<Bean_SanHeRenWuInfo>();
                            // Example: a reply
                            // <PlanNumList><plan_num>A1$$Lab</plan_num></PlanNumList> loses its
                            // closing list tag and splits into <PlanNumList> and
                            // A1$$Lab</plan_num>. Only the second piece has the closing tag, so it
                            // becomes renWuCode A1 and name Lab.
                            String[] testDataStr = dataStr.split("<plan_num>");
                            for (int i = 0; i < testDataStr.length; i++) {
                                if (testDataStr[i].contains("</plan_num>")) {
                                    String shiYanshiData = testDataStr[i].replace("</plan_num>", "");
                                    if (shiYanshiData.contains("$$")) {
                                        // The limit -1 keeps trailing empty fields, so A1$$ still
                                        // yields two elements and name becomes empty; the $$ check
                                        // guarantees that index 1 exists.
                                        String[] shiYanShiDataStr = shiYanshiData.split("\\$\\$", -1);
                                        Bean_SanHeRenWuInfo renWuInfo = new Bean_SanHeRenWuInfo();
                                        renWuInfo.name = shiYanShiDataStr[1];
                                        renWuInfo.renWuCode = shiYanShiDataStr[0];

                                        list_ShiYanShi.add(renWuInfo);
                                    }


                                }
                            }

                            // The task-list listener is told only about a non-empty list; an empty
                            // result goes to the upload callback as false.
                            if (list_ShiYanShi.size() > 0) {
                                testDataList.clear();
                                testDataList.addAll(list_ShiYanShi);
                                if (onGetSHiYanCodeLisener != null) {
                                    onGetSHiYanCodeLisener.onGetShiYanCode(list_ShiYanShi);
                                }
                            } else if (mUploadCallBackListener != null) {
                                mUploadCallBackListener.uploadResult(false);
                            }
                        } else {
                            if (mUploadCallBackListener != null) {
                                mUploadCallBackListener.uploadResult(false);
                            }
                        }

                        break;
                    case 3:
                        if (mUploadCallBackListener != null) {
                            mUploadCallBackListener.uploadResult(false);
                        }
                        break;
                }
            }
        });

    }

    /**
     * Creates the loading dialog once and shows it as non-cancelable, so neither the back key nor
     * a touch outside closes it.
     */
    private void showLoading() {

        if (dlg_loading == null) {
            dlg_loading = new Dlg_Loading(m_Context);
        }

        dlg_loading.setCancelable(false);// 不能用"返回键"取消
        dlg_loading.setCanceledOnTouchOutside(false);
        dlg_loading.show();
    }

    /**
     * Dismisses the dialog only if one was created.
     */
    private void stopLoading() {
        if (dlg_loading != null) {
            dlg_loading.dismiss();
        }

    }

    /**
     * Starts one chain per selected record: photos first if there are any, otherwise the data
     * upload directly. If a failure has set the flag by the time the loop reaches a record, that
     * record is skipped.
     */
    private void upLoadHtData(String shiYanCode) {

        if (bUploadThreadFinish)
            return;
        Log.i("fei", "实验室Code：" + shiYanCode);

        for (int i = 0; i < m_UpLoadDatalist.size(); i++) {
            final HuiTanGJInfo finalHtGJInfo = m_UpLoadDatalist.get(i);
            if (finalHtGJInfo.bSelect && !bUploadThreadFinish) {
                String strPicAdress1 = finalHtGJInfo.getStrPicAdress1();
                String strPicAdress2 = finalHtGJInfo.getStrPicAdress2();
                Log.i("fei", "照片1：" + strPicAdress1 + "\n照片2：" + strPicAdress2);

                // Empty photo fields are skipped, so the list holds zero, one or two paths.
                List<String> picPath = new ArrayList<>();
                if (!Util_Str.isEmpty(strPicAdress1)) {
                    picPath.add(strPicAdress1);
                }
                if (!Util_Str.isEmpty(strPicAdress2)) {
                    picPath.add(strPicAdress2);
                }

                if (picPath.size() > 0) {
                    upLoadPic(picPath, 0, shiYanCode, finalHtGJInfo);
                } else {
                    upLoadHtTestData(shiYanCode, finalHtGJInfo, picPath);
                }

            }
        }

    }

    /**
     * Builds the record XML and posts it with the login key and device fields. A reply containing
     * the success phrase marks the record uploaded; any other reply, or a non-2 result type,
     * reports failure and sets the stop flag.
     */
    private void upLoadHtTestData(String shiYanCode, final HuiTanGJInfo finalHtGJInfo, List<String> picPath) {

        String htDataXml = getHtDataXml(finalHtGJInfo, picPath);

        loginMap.clear();
        loginMap.put("customer_id", m_ServerInfo.getStrDanWeiNO());
        loginMap.put("sb_code", m_ServerInfo.getStrCheckCode());
        loginMap.put("sb_mac", m_ServerInfo.getStrToken());
        loginMap.put("key", UUID);

        // The task code gets &XC appended, so L01 becomes L01&XC.
        loginMap.put("ph_num", shiYanCode + "&XC");
        loginMap.put("ht_data", htDataXml);

        String mStrMethodName = "UploadHTData";
        // Device names containing judgeDevType[1] or [2] go to UploadGQHTData and all others use
        // UploadHTData; the same two entries pick HT_GQD_LEVEL in getHtDataXml.
        if (finalHtGJInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1]) ||
                finalHtGJInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])) {
            mStrMethodName = "UploadGQHTData";
        }

        Upload_WebService.getSanHeUpLoadHtData(mStrServerUrl, mStrNameSpace, mStrMethodName, loginMap, new Upload_WebService.WebServiceGetStringCall() {
            @Override
            public void CallBack(int nResultType, String response) {
                switch (nResultType) {
                    case 2:
                        if (response.contains("上传成功")) {
                            finalHtGJInfo.setNUpLoadStatu(2); // 标记为已上传
                            // The changed record is written back through DaoUtils, so the uploaded
                            // state outlives this object.
                            DaoUtils.getSingleTon().updateHTGjInfo(finalHtGJInfo);
                            // uploadResult(true) fires once per record, so a listener sees one
                            // call for each record that succeeds.
                            if (mUploadCallBackListener != null) {
                                mUploadCallBackListener.uploadResult(true);
                            }
                        } else {
                            if (mUploadCallBackListener != null) {
                                mUploadCallBackListener.uploadResult(false);
                            }
                            // Setting the stop flag keeps upLoadHtData from starting records it
                            // has not reached yet.
                            bUploadThreadFinish = true;
                        }
                        break;
                    default:
                        if (mUploadCallBackListener != null) {
                            mUploadCallBackListener.uploadResult(false);
                        }
                        bUploadThreadFinish = true;
                        break;
                }
            }
        });

    }


    /**
     * Uploads pathList[position] and, on success, calls itself with the next index; after the last
     * photo it sends the record. It needs a non-empty list and a position inside it, and
     * upLoadHtData always calls it with position 0 on a list of one or two paths.
     */
    private void upLoadPic(final List<String> pathList, final int position, final String testCode, final HuiTanGJInfo htGJInfo) {

        Util_Log.i("fei", "照片路径" + position + ":   " + pathList.get(position));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        // A sample size of 4 decodes at a quarter of the width and height, so a 4000x3000 photo
        // becomes 1000x750, a sixteenth of the pixels.
        options.inSampleSize = 4; // 图片宽高都为原来的四分之一

        Bitmap bmOutOptions = BitmapFactory.decodeFile(pathList.get(position), options);
        // A missing or undecodable file ends the upload as a failure without sending the record.
        if (bmOutOptions == null) {
            if (mUploadCallBackListener != null) {
                mUploadCallBackListener.uploadResult(false);
            }
            bUploadThreadFinish = true;
            return;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored; NO_WRAP keeps the Base64 text on
        // one line for the request parameter.
        bmOutOptions.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        String backBase64 = Base64.encodeToString(bytes, Base64.NO_WRAP);

        loginMap.clear();
        loginMap.put("customer_id", m_ServerInfo.getStrDanWeiNO());
        loginMap.put("SampleImg", backBase64);
        String mStrMethodName = "saveForHT_XC_PhotoStr";

        Upload_WebService.getSanHeUpLoadPic(mStrServerUrl, mStrNameSpace, mStrMethodName, loginMap,
                new Upload_WebService.WebServiceGetStringCall() {
                    @Override
                    public void CallBack(int nResultType, String response) {
                        switch (nResultType) {
                            case 2:
                                // 返回内容含"图片"时表示上传失败,否则为照片Id
                                if (!response.contains("图片")) {
                                    // The reply replaces the path in place, so after the last
                                    // photo the list holds only photo IDs. Two paths become id1
                                    // and id2, which getHtDataXml joins as id1,id2.
                                    pathList.set(position, response);
                                    if (position == pathList.size() - 1) {
                                        upLoadHtTestData(testCode, htGJInfo, pathList);
                                    } else {
                                        upLoadPic(pathList, position + 1, testCode, htGJInfo);
                                    }
                                } else {
                                    if (mUploadCallBackListener != null) {
                                        mUploadCallBackListener.uploadResult(false);
                                    }
                                    bUploadThreadFinish = true;
                                }
                                break;
                            default:
                                if (mUploadCallBackListener != null) {
                                    mUploadCallBackListener.uploadResult(false);
                                }
                                bUploadThreadFinish = true;
                                break;
                        }
                    }
                });
    }

    // 转义XML特殊字符
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        // The ampersand is replaced first; if it came later, it would turn the &lt; and similar
        // entities made by the other replacements into &amp;lt;. Example: a<b&c becomes
        // a&lt;b&amp;c.
        return value.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }


    /**
     * Builds the datainfo XML for one record from its stored fields. It also loads the record into
     * the shared HuiTanGJInfo, Bean_HuiTanInfo and Bean_HuiTanTanHuaInfo instances to get per-zone
     * readings, so those instances hold this record's data afterwards.
     */
    private String getHtDataXml(HuiTanGJInfo finalhtgjinfo, List<String> picIdPath) {
        StringBuilder builder = new StringBuilder();
        String htDataHeadXml = "<?xml version='1.0' encoding='GB2312' standalone='no' ?>\n";
        htDataHeadXml += "<datainfo>\n";

        builder.append(htDataHeadXml);

        htDataHeadXml = "<record>\n";
        //构件序号
        htDataHeadXml += "<pxh>" + finalhtgjinfo.getSGJno() + "</pxh>\n";
        // 构件编号
        htDataHeadXml += "<gj_num>" + escapeXml(finalhtgjinfo.getStrGjNo()) + "</gj_num>\n";
        // 构件名称
        if (Util_Str.isEmpty(finalhtgjinfo.getStrGjName())) {
            // An empty member name falls back to the member number.
            htDataHeadXml += "<gj_name>" + escapeXml(finalhtgjinfo.getStrGjNo()) + "</gj_name>\n";
        } else {
            htDataHeadXml += "<gj_name>" + escapeXml(finalhtgjinfo.getStrGjName()) + "</gj_name>\n";
        }

        // 所对应的照片Id
        htDataHeadXml += "<ht_xc_photo_id>";
        // IDs are joined by commas with no trailing comma, so [id1, id2] gives id1,id2; an empty
        // list leaves the element empty.
        for (int i = 0; i < picIdPath.size(); i++) {
            if (i != picIdPath.size() - 1) {
                htDataHeadXml += picIdPath.get(i) + ",";
            } else {
                htDataHeadXml += picIdPath.get(i);
            }
        }

        htDataHeadXml += "</ht_xc_photo_id>\n";

        // 经度
        htDataHeadXml += "<gps_longitude>" + finalhtgjinfo.getDJingDu() + "</gps_longitude>\n";
        // 纬度
        htDataHeadXml += "<gps_latitude>" + finalhtgjinfo.getDWeiDu() + "</gps_latitude>\n";
        //设计强度等级 ,
        String designLevel = "C15";

        // C15 stays when the device name matches none of the three types. Names matching [1] or
        // [2] index HT_GQD_LEVEL and [0] indexes HT_QD_LEVEL, with getBSheJiQiangDu as the index,
        // so that value must lie within the chosen table.
        if (finalhtgjinfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1])) {
            designLevel = Const_HTTestPara.HT_GQD_LEVEL[finalhtgjinfo.getBSheJiQiangDu()];
        } else if (finalhtgjinfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])) {
            designLevel = Const_HTTestPara.HT_GQD_LEVEL[finalhtgjinfo.getBSheJiQiangDu()];
        } else if (finalhtgjinfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])) {
            designLevel = Const_HTTestPara.HT_QD_LEVEL[finalhtgjinfo.getBSheJiQiangDu()];
        }
        htDataHeadXml += "<dengji>" + designLevel + "</dengji>\n";
        //浇筑日期
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");

        String strJZDate = finalhtgjinfo.getStrJZTime();
        htDataHeadXml += "<ch_date>" + strJZDate + "</ch_date>\n";

        // 检测日期
        String strTestDate = finalhtgjinfo.getStrTestTime();
        // Only the first 10 characters, the yyyy-MM-dd part, are kept, so a timestamp with a time
        // part is cut to its date.
        if (strTestDate.length() > 10) {
            strTestDate = strTestDate.substring(0, 10);
        }
        htDataHeadXml += "<jc_date>" + strTestDate + "</jc_date>\n";

        // The age stays 1 unless both dates are exactly 10 characters long and both parse; a parse
        // failure leaves it at 1 because the assignment comes after both parses.
        int testDays = 1;
        if (strJZDate.length() == 10 && strTestDate.length() == 10) {
            Date date1 = new Date();
            Date date2 = new Date();
            try {
                date2 = format1.parse(strTestDate);
                date1 = format1.parse(strJZDate);
                testDays = Util_Com.differentDaysByMillisecond(date1, date2);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        htDataHeadXml += "<lingqi>" + testDays + "</lingqi>\n";

        // 回弹测区总数
        htDataHeadXml += "<count>" + finalhtgjinfo.getBValidCeQu() + "</count>\n";

        htDataHeadXml += "<hnt_seqid></hnt_seqid>\n";

        //碳化平均值
        float farTanhua4Dm = finalhtgjinfo.getFTanHuaAvg();

        String strTanHuasDAvg;
        // A negative value means no value and is written as /, so -1 gives /; the same rule holds
        // for each statistic below.
        if (farTanhua4Dm < 0) {
            strTanHuasDAvg = "/";
        } else {
            strTanHuasDAvg = Util_Format.df1.format(farTanhua4Dm);
        }

        htDataHeadXml += "<dm>" + strTanHuasDAvg + "</dm>\n";

        //平均值
        float qdAvg = finalhtgjinfo.getFQDPingJun();
        String strAvg;
        if (qdAvg < 0) {
            strAvg = "/";
        } else {
            strAvg = Util_Format.df1.format(qdAvg);
        }

        htDataHeadXml += "<mfcu>" + strAvg + "</mfcu>";

        //标准差
        float qdStd = finalhtgjinfo.getFQDBiaoCha();
        String strStd;
        if (qdStd < 0) {
            strStd = "/";
        } else {
            // The standard deviation uses df2, while the other statistics use df1.
            strStd = Util_Format.df2.format(qdStd);
        }

        htDataHeadXml += "<sfcu>" + strStd + "</sfcu>\n";


        //最小值
        float qdMin = finalhtgjinfo.getFQDMin();
        String strMin;
        if (qdMin < 0) {
            strMin = "/";
        } else {
            strMin = Util_Format.df1.format(qdMin);
        }
        htDataHeadXml += "<fmin>" + strMin + "</fmin>";

        // 测得抗压强度
        float test_qd = finalhtgjinfo.getFQDTsDing();

        String strTestQd;
        if (test_qd < 0) {
            strTestQd = "/";

        } else {
            strTestQd = Util_Format.df1.format(test_qd);
        }
        htDataHeadXml += "<fcu>" + strTestQd + "</fcu>\n";

        // The carbonation bytes are then read from HuiTanGJInfo.getInstance() rather than from
        // finalhtgjinfo, after setSelGjInfo has handed that instance this record.
        HuiTanGJInfo.getInstance().setSelGjInfo(finalhtgjinfo);
        Bean_HuiTanInfo.getInstance().paseHuiTanData(finalhtgjinfo.getBArrHuiTanData());
        List<Bean_HuiTanInfo> list_HuiTan = Bean_HuiTanInfo.getInstance().getHTDataList();


        // 测区数据
        Bean_HuiTanTanHuaInfo.getInstance().paseTanHuaData(HuiTanGJInfo.getInstance().getBPaseTanHua4());
        List<Bean_HuiTanTanHuaInfo> list_TanHua = Bean_HuiTanTanHuaInfo.getInstance().getTaHuaDataList();

        String strJiaoDu = "";
        byte bQuXian = finalhtgjinfo.getBQuXian();
        // Curve codes 19 and 32 pick the HT_JIAODU_GUIZHOU_INT angle table and every other code
        // uses HT_JIAODU_INT; both are indexed by getBJiaoDu.
        if (bQuXian == (byte) 19 || bQuXian == (byte) 32) {
            strJiaoDu += Const_HTTestPara.HT_JIAODU_GUIZHOU_INT[finalhtgjinfo.getBJiaoDu()];
        } else {
            strJiaoDu += Const_HTTestPara.HT_JIAODU_INT[finalhtgjinfo.getBJiaoDu()];
        }
        String strCeMian = Const_HTTestPara.HT_CEMIAN[finalhtgjinfo.getBCeMian()];

        // One cequN element is written per rebound zone; list_TanHua must have an entry for every
        // index used here.
        for (int i = 0; i < list_HuiTan.size(); i++) {

            int posNum = i + 1;
            String htData = "<cequ" + posNum + ">" + posNum;

            // Readings are separated by spaces and negatives are written as --. With readings 36,
            // 38 and -1, carbonation 1.5, angle text A and surface text S, zone 1 becomes <cequ1>1
            // 36 38 -- -- 1.5 A S -- -- -- --</cequ1>.
            for (int j = 0; j < list_HuiTan.get(i).bArrHuiTan.length; j++) {
                if (list_HuiTan.get(i).bArrHuiTan[j] < 0) {
                    htData += " --";
                } else {
                    htData += " " + list_HuiTan.get(i).bArrHuiTan[j];
                }
            }

            float avg = list_TanHua.get(i).fTanHuaAvg;
            // avg + "" uses Float.toString, so 1.5f prints as 1.5 rather than going through df1.
            String strTanHuaAvg = avg + "";
            if (avg < 0) {
                strTanHuaAvg = "--";
            }
            strTanHuaAvg = " -- " + strTanHuaAvg + " ";
            strTanHuaAvg += strJiaoDu;
            strTanHuaAvg += " " + strCeMian;

            strTanHuaAvg += " -- -- -- --";

            htData += strTanHuaAvg;

            htData += "</cequ" + posNum + ">\n";

            htDataHeadXml += htData;
        }

        builder.append(htDataHeadXml);
        builder.append("</record>\n");
        builder.append("</datainfo>");

        return builder.toString();
    }


    /**
     * Only sets the flag. It is read at the start of the login and task-list callbacks and in
     * upLoadHtData; the photo and data upload callbacks do not read it, so a request already sent
     * still reports its result.
     */
    public void closeUploadThread() {
        bUploadThreadFinish = true;
    }

    // region callBack

    public interface OnGetSHiYanCodeLisener {
        /**
         * Called only with a non-empty list parsed from a reply.
         */
        void onGetShiYanCode(List<Bean_SanHeRenWuInfo> list);
    }

    private OnGetSHiYanCodeLisener onGetSHiYanCodeLisener;

    /**
     * Set this before start() so the listener is in place when a list arrives; null is allowed
     * because each call is null-checked.
     */
    public void setOnGetSHiYanCodeLisener(OnGetSHiYanCodeLisener onGetSHiYanCodeLisener) {
        this.onGetSHiYanCodeLisener = onGetSHiYanCodeLisener;
    }

    /**
     * uploadResult(false) reports login, photo, data and task-list failures, and true is sent once
     * per uploaded record.
     */
    public void setUploadCallBack(UploadCallBack callback) {
        mUploadCallBackListener = callback;
    }

    // endregion
}

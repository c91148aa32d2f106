/*
 * Logs in to a web service with credentials from ServerInfo, then either uploads the selected
 * HuiTanGJInfo records or fetches the task list for a project name. The constructor used sets
 * isUpLoad, and that decides which branch run takes after login. On the upload branch, each
 * selected record's photos are decoded, Base64 encoded and sent one at a time. Their returned IDs
 * then go into an XML record that is uploaded last. loginMap is cleared and refilled before every
 * request, and bUploadThreadFinish stops further work once it is set. Results reach callers
 * through UploadCallBack and OnGetSHiYanCodeLisener, which must be set before start.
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

public class Thread_UploadHTToSANHR_FUYANGJG extends Thread {
    private ArrayList<HuiTanGJInfo> m_UpLoadDatalist;
    private ServerInfo m_ServerInfo;
    private UploadCallBack mUploadCallBackListener;
    private Dlg_Loading dlg_loading;
    private Context m_Context;
    /**
     * Volatile because web service callbacks and closeUploadThread write it while other callbacks
     * read it. Once it is true, the login and task-list callbacks return early and upLoadHtData
     * skips the records it has not reached yet.
     */
    private volatile boolean bUploadThreadFinish;
    /**
     * Serves as the parameter map for every request. Each method clears it first, so the
     * credentials placed here by the constructors last only until the login call has been made.
     */
    private HashMap<String, String> loginMap = new HashMap<>();
    /**
     * Replaced only when a non-empty task list is parsed. An empty or failed reply leaves the
     * previous entries in place.
     */
    private List<Bean_SanHeRenWuInfo> testDataList = new ArrayList<>();
    /**
     * Holds the key returned by check_login. The data upload sends it as "key".
     */
    private String UUID = "";
    private String shiYanCode = "";
    /**
     * The endpoint and namespace below are passed unchanged to every Upload_WebService call.
     */
    private String mStrServerUrl = "http://203.0.113.10:8015/jcdataservice/jcDataService";
    private String mStrNameSpace = "http://service.example/";
    //是否是上传数据
    private boolean isUpLoad = false;

    private String proName = "";

    /**
     * 上传数据
     *
     * @param context
     * @param dbDatalist
     * @param serverInfo
     * @param shiYanCode
     */
    public Thread_UploadHTToSANHR_FUYANGJG(Context context, ArrayList<HuiTanGJInfo> dbDatalist, ServerInfo serverInfo, String shiYanCode) {
        this.m_ServerInfo = serverInfo;
        this.m_Context = context;
        this.m_UpLoadDatalist = dbDatalist;
        this.shiYanCode = shiYanCode;

        // The credentials are filled in here so that run can send check_login at once.
        loginMap.put("customer_id", serverInfo.getStrDanWeiNO());
        loginMap.put("user_account", serverInfo.getStrUserName());
        loginMap.put("user_password", serverInfo.getStrPwd());

        isUpLoad = true;
    }

    /**
     * 回弹配置信息获取
     *
     * @param context
     * @param serverInfo
     * @param proName
     */
    public Thread_UploadHTToSANHR_FUYANGJG(Context context, ServerInfo serverInfo, String proName) {
        // This constructor leaves m_UpLoadDatalist null. That matches the isUpLoad false branch,
        // which never reads the list.
        this.m_ServerInfo = serverInfo;
        this.m_Context = context;
        this.proName = proName;

        loginMap.put("customer_id", serverInfo.getStrDanWeiNO());
        loginMap.put("user_account", serverInfo.getStrUserName());
        loginMap.put("user_password", serverInfo.getStrPwd());

        isUpLoad = false;


    }

    public void setUploadCallBack(UploadCallBack uploadCallBackListener) {
        this.mUploadCallBackListener = uploadCallBackListener;
    }


    @Override
    public void run() {
        super.run();
        // Cleared before login, so a closeUploadThread call made before run starts has no effect.
        bUploadThreadFinish = false;
        // 获取UUID
        Upload_WebService.getSanHeCheckLogin(mStrServerUrl, mStrNameSpace, "check_login", loginMap, new Upload_WebService.WebServiceGetStringCall() {
            @Override
            public void CallBack(int callBackCode, String result) {
                if (bUploadThreadFinish) return;

                // Code 2 carries the login key as its result, and code 3 is reported as a failure.
                // Any other code produces no callback at all.
                if (callBackCode == 2) {
                    UUID = result;
                    if (isUpLoad) {
                        //根据获取的检测编号，进行回弹数据的上传
                        upLoadHtData(shiYanCode);
                    } else {
                        // The fresh key is passed on directly; it is the same value just stored in
                        // UUID.
                        getHTDataTest(result);
                    }

                } else if (callBackCode == 3) {

                    if (mUploadCallBackListener != null)
                        mUploadCallBackListener.uploadResult(false);

                }
            }
        });
    }

    private void getHTDataTest(String result) {
        // Clearing the map drops the login credentials, because the task query needs only the
        // customer, the project name and the key.
        loginMap.clear();
        loginMap.put("customer_id", m_ServerInfo.getStrDanWeiNO());
        loginMap.put("gc_name", proName);
        loginMap.put("key", result);
        Upload_WebService.getSanHeGetHtData(mStrServerUrl, mStrNameSpace, "getHTDataXC", loginMap, new Upload_WebService.WebServiceGetStringCall() {
            @Override
            public void CallBack(int callBackCode, String result) {
                if (bUploadThreadFinish) return;

                if (callBackCode == 2) {
                    // The reply is parsed as text rather than as XML. For
                    // "<PlanNumList><plan_num>A1$$Beam</plan_num></PlanNumList>", removing the
                    // list close tag and splitting on the opening plan_num tag gives
                    // "<PlanNumList>" and "A1$$Beam</plan_num>". The first piece is skipped
                    // because it has no closing tag. The second becomes code A1 with the name
                    // Beam.
                    if (result.contains("<plan_num>")) {
                        String pattern = "</PlanNumList>";
                        String strs = result.replace(pattern, "");

                        List<Bean_SanHeRenWuInfo> list = new ArrayList<>();
                        String str1[] = strs.split("<plan_num>");
                        for (int i = 0; i < str1.length; i++) {
                            if (str1[i].contains("</plan_num>")) {
                                String res = str1[i].replace("</plan_num>", "");
                                if (res.contains("$$")) {
                                    // With limit -1, trailing empty fields are kept. Because the
                                    // piece is known to contain "$$", the split always gives at
                                    // least two parts, so "A1$$" still yields split[1] as "".
                                    String[] split = res.split("\\$\\$", -1);
                                    Bean_SanHeRenWuInfo renWuInfo = new Bean_SanHeRenWuInfo();
                                    renWuInfo.name = split[1];
                                    renWuInfo.renWuCode = split[0];
                                    list.add(renWuInfo);
                                }
                            }
                        }
                        // An empty parse is reported as a failure through the upload callback, not
                        // through the task listener.
                        if (list.size() > 0) {
                            testDataList.clear();
                            testDataList.addAll(list);
                            if (onGetSHiYanCodeLisener != null)
                                onGetSHiYanCodeLisener.onGetShiYanCode(list);
                        } else if (mUploadCallBackListener != null) {
                            mUploadCallBackListener.uploadResult(false);
                        }
                    } else {
                        if (mUploadCallBackListener != null)
                            mUploadCallBackListener.uploadResult(false);
                    }

                } else if (callBackCode == 3) {
                    if (mUploadCallBackListener != null)
                        mUploadCallBackListener.uploadResult(false);
                }
            }
        });
    }

    private void showLoading() {
        // A single dialog instance is created once and reused on later calls.
        if (dlg_loading == null)
            dlg_loading = new Dlg_Loading(m_Context);
        dlg_loading.setCancelable(false);
        dlg_loading.setCanceledOnTouchOutside(false);
        dlg_loading.show();

    }

    private void stopLoading() {
        if (dlg_loading != null)
            dlg_loading.dismiss();
    }

    private void upLoadHtData(String code) {

        if (bUploadThreadFinish)
            return;

        Log.i("fei", "实验室Code：" + code);

        // Each selected record starts its own chain of photo and data requests. The loop does not
        // wait for one chain's callbacks before starting the next.
        for (int i = 0; i < m_UpLoadDatalist.size(); i++) {
            HuiTanGJInfo huiTanGJInfo = m_UpLoadDatalist.get(i);

            // The flag is checked for every record, so a failure reported before the loop reaches
            // a record stops that record from starting.
            if (huiTanGJInfo.bSelect && !bUploadThreadFinish) {
                HuiTanGJInfo finalHtGJInfo = huiTanGJInfo;

                // 照片个数
                String photo1 = huiTanGJInfo.getStrPicAdress1();
                String photo2 = huiTanGJInfo.getStrPicAdress2();
                Log.i("fei", "照片1：" + photo1 + "\n照片2：" + photo2);
                List<String> pathList = new ArrayList<>();
                // Empty paths are dropped, so the list holds zero, one or two entries in the order
                // photo 1, photo 2.
                if (!Util_Str.isEmpty(photo1)) {
                    pathList.add(photo1);
                }
                if (!Util_Str.isEmpty(photo2))
                    pathList.add(photo2);

                // 有图片
                if (pathList.size() > 0)
                    upLoadPic(pathList, 0, code, finalHtGJInfo);
                else
                    upLoadHtTestData(code, finalHtGJInfo, pathList);
            }
        }


    }

    /**
     * By the time this runs, photoIdList holds server photo IDs, or it is empty when the record
     * had no photos.
     */
    private void upLoadHtTestData(String code, HuiTanGJInfo finalHtGJInfo, List<String> photoIdList) {
        String strData = getHtDataXml(finalHtGJInfo, photoIdList);
        loginMap.clear();
        loginMap.put("customer_id", m_ServerInfo.getStrDanWeiNO());
        loginMap.put("sb_code", m_ServerInfo.getStrCheckCode());
        loginMap.put("sb_mac", m_ServerInfo.getStrToken());
        loginMap.put("key", UUID);
        // The task code gets "&XC" appended, so "A1" is sent as "A1&XC".
        loginMap.put("ph_num", code + "&XC");
        loginMap.put("ht_data", strData);
        String methodName = "UploadHTData";
        // A device name containing judgeDevType entry 1 or 2 selects UploadGQHTData. getHtDataXml
        // uses the same test to choose the HT_GQD_LEVEL table.
        if (finalHtGJInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1]) || finalHtGJInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])) {
            methodName = "UploadGQHTData";
        } else {
            methodName = "UploadHTData";
        }
        Upload_WebService.getSanHeUpLoadHtData(mStrServerUrl, mStrNameSpace, methodName, loginMap, new Upload_WebService.WebServiceGetStringCall() {
            @Override
            public void CallBack(int callBackCode, String result) {
                if (callBackCode == 2) {
                    // Success is judged only by the reply text containing the success phrase. The
                    // record is then marked status 2 and saved through DaoUtils, and
                    // uploadResult(true) fires once for each record uploaded.
                    if (result.contains("上传成功")) {
                        finalHtGJInfo.setNUpLoadStatu(2);
                        DaoUtils.getSingleTon().updateHTGjInfo(finalHtGJInfo);

                        if (mUploadCallBackListener != null)
                            mUploadCallBackListener.uploadResult(true);
                    } else {
                        if (mUploadCallBackListener != null)
                            mUploadCallBackListener.uploadResult(false);

                        // Setting the flag stops records the loop has not yet reached. These
                        // callbacks do not read the flag, so chains that have already started
                        // still run to their end.
                        bUploadThreadFinish = true;
                    }
                } else {
                    if (mUploadCallBackListener != null)
                        mUploadCallBackListener.uploadResult(false);

                    bUploadThreadFinish = true;
                }
            }
        });

    }

    /**
     * 上传回弹照片
     *
     * @param pathList  照片地址
     * @param position  开始上传位置
     * @param code     实验室Code
     * @param htGJInfo 检测句柄
     */
    private void upLoadPic(final List<String> pathList, int position, String code, HuiTanGJInfo htGJInfo) {
        // position must be a valid index into pathList; upLoadHtData always starts it at 0.
        Util_Log.i("fei", "照片路径" + position + ":   " + pathList.get(position));

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false; //不去解析一个bitmap, 直接将bitmap拿出
        // BitmapFactory applies the sample size to each dimension, so 4 keeps a sixteenth of the
        // pixels.
        options.inSampleSize = 4;     //图片大小 1/4

        // 解析生成本地图片
        Bitmap btmSampleTmp = BitmapFactory.decodeFile(pathList.get(position), options);
        // decodeFile returns null when the file cannot be decoded. The record's data is then never
        // sent, and the failure stops later records.
        if (btmSampleTmp == null) {
            if (mUploadCallBackListener != null) {
                mUploadCallBackListener.uploadResult(false);
            }
            bUploadThreadFinish = true;
            return;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so Bitmap.compress ignores the quality value of 100 for it.
        btmSampleTmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
        byte[] picByte = bos.toByteArray();

        loginMap.clear();
        loginMap.put("customer_id", m_ServerInfo.getStrDanWeiNO());
        // NO_WRAP keeps the Base64 text on a single line with no line breaks inside the parameter.
        String strData = Base64.encodeToString(picByte, Base64.NO_WRAP);
        loginMap.put("SampleImg", strData);
        Upload_WebService.getSanHeUpLoadPic(mStrServerUrl, mStrNameSpace, "saveForHT_XC_PhotoStr", loginMap, new Upload_WebService.WebServiceGetStringCall() {
            @Override
            public void CallBack(int callBackCode, String result) {
                if (callBackCode == 2) {
                    // A reply containing "图片" is treated as an error message, and any other reply
                    // is taken as the photo's ID.
                    if (!result.contains("图片")) {
                        // Each path is replaced in place by its ID. With two photos, [p1, p2]
                        // becomes [id1, p2], then [id1, id2], and only then is the data upload
                        // sent.
                        pathList.set(position, result);
                        if (position == pathList.size() - 1) {
                            upLoadHtTestData(code, htGJInfo, pathList);
                        } else {
                            upLoadPic(pathList, position + 1, code, htGJInfo);
                        }
                    } else {
                        if (mUploadCallBackListener != null)
                            mUploadCallBackListener.uploadResult(false);

                        bUploadThreadFinish = true;
                    }
                } else {
                    if (mUploadCallBackListener != null)
                        mUploadCallBackListener.uploadResult(false);

                    bUploadThreadFinish = true;
                }
            }
        });
    }

    private String getHtDataXml(HuiTanGJInfo gjInfo, List<String> photoList) {
        // The XML is built by string concatenation. Only the component number and name pass
        // through Util_Str.escapeXml; numbers and dates are inserted as they are.
        String htData = "<?xml version='1.0' encoding='GB2312' standalone='no' ?>\n";
        htData += "<datainfo>\n<record>\n";

        htData += "<pxh>" + gjInfo.getSGJno() + "</pxh>\n";

        // 构件编号
        htData += "<gj_num>" + Util_Str.escapeXml(gjInfo.getStrGjNo()) + "</gj_num>\n";
        // When the component name is empty, the component number is sent as gj_name.
        if (Util_Str.isEmpty(gjInfo.getStrGjName())) {
            htData += "<gj_name>" + Util_Str.escapeXml(gjInfo.getStrGjNo()) + "</gj_name>\n";
        } else
            htData += "<gj_name>" + Util_Str.escapeXml(gjInfo.getStrGjName()) + "</gj_name>\n";

        // 照片ID
        htData += "<ht_xc_photo_id>";
        // IDs are joined with commas, so [id1, id2] gives "id1,id2", and an empty list leaves the
        // element empty.
        for (int i = 0; i < photoList.size(); i++) {
            if (i != photoList.size() - 1) {
                htData += photoList.get(i) + ",";
            } else
                htData += photoList.get(i);
        }

        htData += "</ht_xc_photo_id>\n";
        // 定位
        htData += "<gps_longitude>" + gjInfo.getDJingDu() + "</gps_longitude>\n";
        htData += "<gps_latitude>" + gjInfo.getDWeiDu() + "</gps_latitude>\n";
        // 等级
        String dengJi = "C15";
        if (gjInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1])) {
            dengJi = Const_HTTestPara.HT_GQD_LEVEL[gjInfo.getBSheJiQiangDu()];

        } else if (gjInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])) {
            dengJi = Const_HTTestPara.HT_GQD_LEVEL[gjInfo.getBSheJiQiangDu()];
        } else if (gjInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])) {
            dengJi = Const_HTTestPara.HT_QD_LEVEL[gjInfo.getBSheJiQiangDu()];
        }

        htData += "<dengji>" + dengJi + "</dengji>\n";
        String jzDate = gjInfo.getStrJZTime();
        htData += "<ch_date>" + jzDate + "</ch_date>\n";
        // 检测日期
        String jcData = gjInfo.getStrTestTime();
        // Only the first ten characters are kept, which is the yyyy-MM-dd part that the age
        // calculation parses.
        if (jcData.length() > 10)
            jcData = jcData.substring(0, 10);
        htData += "<jc_date>" + jcData + "</jc_date>\n";
        // lingqi stays 1 unless both dates are exactly ten characters long and both parse. The
        // value is then the day difference Util_Com computes from the cast date d1 to the test
        // date d2.
        int lingqi = 1;

        if (jzDate.length() == 10 && jcData.length() == 10) {
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
            Date d2 = new Date();
            Date d1 = new Date();
            try {
                d2 = format1.parse(jcData);
                d1 = format2.parse(jzDate);
                lingqi = Util_Com.differentDaysByMillisecond(d1, d2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        htData += "<lingqi>" + lingqi + "</lingqi>\n";

        // 有效测区个数
        String hnt_msgtype = "" + (int) gjInfo.getBValidCeQu();
        htData += "<count>" + Integer.parseInt(hnt_msgtype) + "</count>\n";

        htData += "<hnt_seqid></hnt_seqid>\n";

        float tanhua = gjInfo.getFTanHuaAvg();
        // A negative value is written as "/" instead of a number. Averages use df1, and the
        // standard deviation uses df2.
        htData += "<dm>" + (tanhua < 0 ? "/" : Util_Format.df1.format(tanhua)) + "</dm>\n";

        float qdpjz = gjInfo.getFQDPingJun();
        htData += "<mfcu>" + (qdpjz < 0 ? "/" : Util_Format.df1.format(qdpjz)) + "</mfcu>";

        float qdBiaoCha = gjInfo.getFQDBiaoCha();
        htData += "<sfcu>" + (qdBiaoCha < 0 ? "/" : Util_Format.df2.format(qdBiaoCha)) + "</sfcu>\n";

        float qdMin = gjInfo.getFQDMin();
        htData += "<fmin>" + (qdMin < 0 ? "/" : Util_Format.df1.format(qdMin)) + "</fmin>";

        float qdDing = gjInfo.getFQDTsDing();
        htData += "<fcu>" + (qdDing < 0 ? "/" : Util_Format.df1.format(qdDing)) + "</fcu>\n";

        // 回弹数据
        HuiTanGJInfo.getInstance().setSelGjInfo(gjInfo);
        Bean_HuiTanInfo.getInstance().paseHuiTanData(gjInfo.getBArrHuiTanData());
        List<Bean_HuiTanInfo> listData = Bean_HuiTanInfo.getInstance().getHTDataList();
        Bean_HuiTanTanHuaInfo.getInstance().paseTanHuaData(HuiTanGJInfo.getInstance().getBPaseTanHua4());
        List<Bean_HuiTanTanHuaInfo> tanhuaList = Bean_HuiTanTanHuaInfo.getInstance().getTaHuaDataList();
        String jiaoDu = "";
        byte quXian = gjInfo.getBQuXian();
        // 曲线19、32 使用贵州回弹仪角度
        if (quXian == 19 || quXian == 32) {
            jiaoDu += Const_HTTestPara.HT_JIAODU_GUIZHOU_INT[gjInfo.getBJiaoDu()];
        } else {
            jiaoDu += Const_HTTestPara.HT_JIAODU_INT[gjInfo.getBJiaoDu()];
        }

        String cemian = Const_HTTestPara.HT_CEMIAN[gjInfo.getBCeMian()];
        // One cequN element is written per parsed area, numbered from 1. Each contains the area
        // number, every reading (negatives as "--"), a "--", the carbonation average, the angle,
        // the face, and four "--" fields. tanhuaList is read at the same index j, so it must have
        // at least as many entries as listData.
        for (int j = 0; j < listData.size(); j++) {
            htData += "<cequ" + (j + 1) + ">" + (j + 1);

            // 回弹数据
            for (int k = 0; k < listData.get(j).bArrHuiTan.length; k++) {
                if (listData.get(j).bArrHuiTan[k] < 0)
                    htData += " --";
                else
                    htData += " " + listData.get(j).bArrHuiTan[k];
            }
            float tanhuaz = tanhuaList.get(j).fTanHuaAvg;
            // The raw float text is used here rather than Util_Format, so 1.5f is written as
            // "1.5".
            String strTanHua = "" + tanhuaz;
            if (tanhuaz < 0) {
                strTanHua = "--";
            }

            // 碳化深度
            htData += " " + "--" + " " + strTanHua + " " + jiaoDu + " " + cemian;

            htData += " " + "--" + " " + "--" + " " + "--" + " " + "--";

            htData += "</cequ" + (j + 1) + ">\n";
        }

        htData += "</record>\n</datainfo>";
        return htData;
    }

    /**
     * Only sets the flag. Callbacks from requests already sent still arrive; those that check the
     * flag just return.
     */
    public void closeUploadThread() {
        bUploadThreadFinish = true;
    }

    private OnGetSHiYanCodeLisener onGetSHiYanCodeLisener;

    public void setOnGetSHiYanCodeLisener(OnGetSHiYanCodeLisener onGetSHiYanCodeLisener) {
        this.onGetSHiYanCodeLisener = onGetSHiYanCodeLisener;
    }

    /**
     * Receives the parsed task codes and names from getHTDataTest, only when at least one entry
     * was found.
     */
    public interface OnGetSHiYanCodeLisener {
        void onGetShiYanCode(List<Bean_SanHeRenWuInfo> list);
    }
}

/*
 * Sends pull-out test results to a web service that requires a login first, or fetches the list of
 * task codes that results can be uploaded against. run calls check_login with the unit number,
 * user name and password, and on state 2 keeps the reply as the session key. When built with a
 * record list and a task code, the thread uploads each selected record as an XML document built by
 * getHtDataXml. When built with a project name, it instead asks for task codes and passes the
 * parsed list to OnGetSHiYanCodeLisener. Results go to the upload callback, and any failure sets
 * the static stop flag shared by all instances.
 */
package hc.laba.upload;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import hc.acommon.bean.Bean_SanHeRenWuInfo;
import hc.acommon.bean.ServerInfo;
import hc.acommon.uploadwebservice.Upload_WebService;
import hc.acommon.utils.Util_BytesTransUtil;
import hc.acommon.utils.Util_Sp;
import hc.laba.bean.LaBaGJInfo;
import hc.laba.constant.Const_LaBaPara;
import hc.laba.db.LaBaDaoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description 上传拉拔数据到检测平台
 */
public class Thread_UploadLBToSANHEJIYUAN extends Thread {
    private Context m_Context;

    private ServerInfo m_ServerInfo;   //登录信息

    private List<LaBaGJInfo> m_UpLoadDatalist;

    /**
     * Request parameters reused for every call. The constructors fill it with the login fields,
     * and each later request clears and refills it.
     */
    private HashMap<String, String> loginMap = new HashMap<>();

    private List<Bean_SanHeRenWuInfo> testDataList = new ArrayList<>();

    private hc.huitan.upload.UploadCallBack mUploadCallBackListener;
    private static volatile boolean bUploadThreadFinish = false;

    /**
     * Session key taken from the check_login reply and sent as "key" with each upload.
     */
    private String UUID = "";

    private String shiYanCode = "";

    private String mStrServerUrl = "http://203.0.113.10:8002/jcdataservice/jcDataService";
    private String mStrNameSpace = "http://jcdataservice.platform.example/";

    /**
     * Chooses the path in run: true uploads records, false fetches task codes. Each constructor
     * fixes its value.
     */
    private boolean isUpLoad = false;

    private String proName = "";
    private String wtNum = "";

    public Thread_UploadLBToSANHEJIYUAN(Context context, ServerInfo strServerInfo, String name) {
        this.m_ServerInfo = strServerInfo;
        this.m_Context = context;
        this.proName = name;


        loginMap.put("customer_id", strServerInfo.getStrDanWeiNO());
        loginMap.put("user_account", strServerInfo.getStrUserName());
        loginMap.put("user_password", strServerInfo.getStrPwd());
        isUpLoad = false;
    }

    public Thread_UploadLBToSANHEJIYUAN(Context context, List<LaBaGJInfo> m_UpLoadDatalist, ServerInfo
            strServerInfo, String shiYanCode) {
        this.m_ServerInfo = strServerInfo;
        this.m_Context = context;
        this.m_UpLoadDatalist = m_UpLoadDatalist;
        this.shiYanCode = shiYanCode;

        loginMap.put("customer_id", strServerInfo.getStrDanWeiNO());
        loginMap.put("user_account", strServerInfo.getStrUserName());
        loginMap.put("user_password", strServerInfo.getStrPwd());
        isUpLoad = true;
    }

    public void setUploadCallBack(hc.huitan.upload.UploadCallBack mUploadCallBackListener) {
        this.mUploadCallBackListener = mUploadCallBackListener;
    }


    @Override
    public void run() {
        super.run();

        bUploadThreadFinish = false;

        Upload_WebService.getSanHeCheckLogin(mStrServerUrl, mStrNameSpace,
                "check_login", loginMap, new Upload_WebService.WebServiceGetStringCall() {
                    @Override
                    public void CallBack(int nCallBackState, String strResponse) {
                        // Drops the reply if the thread was closed while the login was pending.
                        if (bUploadThreadFinish)
                            return;
                        // State 2 is handled as success and state 3 as failure. Any other state is
                        // ignored and reports nothing.
                        if (nCallBackState == 2) {
                            UUID = strResponse;
                            if (isUpLoad) {
                                upLoadHtData(shiYanCode);
                            } else {
                                getHTDataTest(strResponse);
                            }
                        } else if (nCallBackState == 3) {
                            if (mUploadCallBackListener != null)
                                mUploadCallBackListener.uploadResult(false);
                        }
                    }
                });
    }

    /**
     * 获取试验编号
     */
    private void getHTDataTest(String uuid) {
        loginMap.clear();
        loginMap.put("customer_id", m_ServerInfo.getStrDanWeiNO());
        // An empty wt_num and the project name passed to the constructor make up the query.
        loginMap.put("wt_num", "");
        loginMap.put("gc_name", proName);
        loginMap.put("key", uuid);
        loginMap.put("xm_id", "YOUR_XM_ID");
        Upload_WebService.getSanHeGetHtData(mStrServerUrl, mStrNameSpace,
                "getYPCodeData ", loginMap, new Upload_WebService.WebServiceGetStringCall() {
                    @Override
                    public void CallBack(int nCallBackState, String strResponse) {
                        if (bUploadThreadFinish)
                            return;
                        if (nCallBackState == 2) {
                            // Each task comes as <ph_num>code$$name$$title</ph_num>. For example,
                            // "<ph_num>A1$$Beam$$T</ph_num>" splits on "<ph_num>", drops
                            // "</ph_num>" and then splits on "$$" to give code A1, name Beam and
                            // title T.
                            if (strResponse.contains("<ph_num>")) {
                                strResponse = strResponse.replace("</PhNumList>", "");
                                List<Bean_SanHeRenWuInfo> beanList = new ArrayList<>();
                                String[] strs = strResponse.split("<ph_num>");
                                for (int i = 0; i < strs.length; i++) {
                                    if (strs[i].contains("</ph_num>")) {
                                        String temp = strs[i].replace("</ph_num>", "");
                                        if (temp.contains("$$")) {
                                            // The -1 limit keeps trailing empty fields, so
                                            // "A1$$Beam$$" gives three parts with an empty title.
                                            // Because "$$" is present, at least two parts always
                                            // exist for temps[1].
                                            String[] temps = temp.split("\\$\\$", -1);
                                            Bean_SanHeRenWuInfo bean_sanHeRenWuInfo = new Bean_SanHeRenWuInfo();
                                            bean_sanHeRenWuInfo.name = temps[1];
                                            bean_sanHeRenWuInfo.renWuCode = temps[0];
                                            // The title is optional; entries with only a code and
                                            // a name leave it unset.
                                            if (temps.length > 2) {
                                                bean_sanHeRenWuInfo.title = temps[2];
                                            }
                                            beanList.add(bean_sanHeRenWuInfo);
                                        }
                                    }
                                }

                                // The stored list and the listener change only when at least one
                                // entry parsed. A reply with tags but no usable entry reports
                                // nothing at all.
                                if (beanList.size() > 0) {
                                    testDataList.clear();
                                    testDataList.addAll(beanList);
                                    if (onGetSHiYanCodeLisener != null) {
                                        onGetSHiYanCodeLisener.onGetShiYanCode(beanList);
                                    }
                                }
                            } else {
                                // A reply without any <ph_num> tag is reported as failure.
                                if (mUploadCallBackListener != null)
                                    mUploadCallBackListener.uploadResult(false);
                            }
                        } else if (nCallBackState == 3) {
                            if (mUploadCallBackListener != null)
                                mUploadCallBackListener.uploadResult(false);
                        }
                    }
                });
    }

    /**
     * 上传数据
     */
    private void upLoadHtData(String phNum) {
        if (bUploadThreadFinish)
            return;

        // The loop does not wait for each reply. It sends one request per selected record and
        // depends on the callbacks to report each outcome.
        for (int i = 0; i < m_UpLoadDatalist.size(); i++) {
            final LaBaGJInfo finalGangJinGJInfo = m_UpLoadDatalist.get(i);
            if (finalGangJinGJInfo.bSelect) {
                if (!bUploadThreadFinish) {
                    String htDataXml = getHtDataXml(finalGangJinGJInfo);
                    // Rebuilt for each record with the device code, the session key from login and
                    // the task code chosen by the caller.
                    loginMap.clear();
                    loginMap.put("customer_id", m_ServerInfo.getStrDanWeiNO());
                    loginMap.put("sb_code", m_ServerInfo.getStrCheckCode());
                    loginMap.put("sb_mac", m_ServerInfo.getStrToken());
                    loginMap.put("key", UUID);
                    loginMap.put("ph_num", phNum);
                    loginMap.put("xm_id", "YOUR_XM_ID");
                    loginMap.put("jc_data", htDataXml);
                    Upload_WebService.getSanHeUpLoadHtData(mStrServerUrl, mStrNameSpace,
                            "UploadAppJcData ", loginMap, new Upload_WebService.WebServiceGetStringCall() {
                                @Override
                                public void CallBack(int nCallBackState, String strResponse) {
                                    // Success is decided only by the reply containing the text
                                    // "上传成功". Any other reply, or any state other than 2, reports
                                    // failure and sets the stop flag.
                                    if (nCallBackState == 2) {
                                        if (strResponse.contains("上传成功")) {
                                            // Clearing bSelect and setting status 2, then saving,
                                            // keeps the record out of later uploads.
                                            finalGangJinGJInfo.bSelect = false;
                                            finalGangJinGJInfo.setNUpLoadStatu(2);
                                            LaBaDaoUtils.getSingleTon().updateLaBaGjInfo(finalGangJinGJInfo);
                                            if (mUploadCallBackListener != null)
                                                mUploadCallBackListener.uploadResult(true);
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
            }
        }
    }


    /**
     * @description 拼装上传XML数据
     */
    private String getHtDataXml(LaBaGJInfo finalGangJinGJInfo) {
        nIndex = 0;
        // 构件名称由用户输入，写入XML前需转义
        String gjName = Util_Sp.getSpString("sanheJCBW-" + finalGangJinGJInfo.getStrDataNo());
        // The document declares GB2312 encoding and holds one <record> with the member name, the
        // measured value in <czl> and the curve peak in <f>.
        String strXml = "<?xml version='1.0' encoding='GB2312'?>\n" +
                "<datainfo>\n";
        strXml += "<record>\n" +
                "<gj_name>" + (gjName == null ? null : TextUtils.htmlEncode(gjName)) + "</gj_name>\n";
        // Unit 0 sends the kN value; any other unit sends the MPa value.
        if (finalGangJinGJInfo.getNUnit() == 0) {
            strXml += "<czl>" + finalGangJinGJInfo.getStrKNValue() + "</czl>\n";
        } else {
            strXml += "<czl>" + finalGangJinGJInfo.getStrMPaValue() + "</czl>\n";
        }
        // Cleared here because mAllData is a field and drawMyLine only appends to it.
        mAllData.clear();
        drawMyLine(finalGangJinGJInfo);
        strXml += "<f>"+getMax(mAllData)+"</f>\n";

        // Logs the same peak at error level, which recomputes the scan.
        Log.e("Alex最大值", "最大值_-----" + getMax(mAllData));
        strXml += "</record>\n" +
                "</datainfo>";
        return strXml;
    }


    private short[] msData = null;
    int flagGap = 1;
    int nIndex = 0;
    float fTestData1 = 0.0f;

    /**
     * Decodes the stored curve into mAllData. Each step appends the current sample and the next
     * one, so most values appear twice. Example with flagGap 1, getNSaveProNum() 3 and 12 bytes:
     * i=4 reads offsets 0 and 4, i=8 reads 4 and 8, giving [v0, v1, v1, v2]. The duplicates leave
     * the peak unchanged.
     */
    private void drawMyLine(LaBaGJInfo laBaGJInfo) {
        // Without stored samples the list stays empty and the peak sent is 0.
        if (laBaGJInfo == null || laBaGJInfo.getBArrSaveTestNum() == null) {
            return;
        }
        // The locals flagGap, fTestData1 and nIndex hide the fields with the same names, so this
        // method leaves those fields untouched.
        int flagGap = 1;                    //间隔

        byte[] buffer = laBaGJInfo.getBArrSaveTestNum();
        if (laBaGJInfo == null)
            flagGap = 4;
        else if (laBaGJInfo.getSFileVersion() == Const_LaBaPara.STR_FILE_VERSION[1]) {
            if (laBaGJInfo.getNQuXianTime() <= Const_LaBaPara.INT_MEASURE_MAXTIME[0]) {
                flagGap = 1;
            } else if (laBaGJInfo.getNQuXianTime() <= Const_LaBaPara.INT_MEASURE_MAXTIME[1]) {
                flagGap = 2;
            } else {
                flagGap = (Const_LaBaPara.INT_MEASURE_MAXTIME[3] / 75);
            }
        }


        float fTestData1 = 0.0f;
        float fTestData2 = 0.0f;
        int nIndex = 0;
        for (int i = 1; i < buffer.length; i++) {
            if (i % (4 * flagGap) == 0) {
                // The limit is getNSaveProNum()-1 because each step also reads the sample after
                // nIndex.
                if (nIndex < laBaGJInfo.getNSaveProNum() - 1) {
                    byte[] value = new byte[4];
                    byte[] valueNext = new byte[4];
                    System.arraycopy(buffer, nIndex * 4 * flagGap, value, 0, value.length);
                    nIndex++;

                    // nIndex has just been incremented, so this reads the following sample at the
                    // next 4*flagGap offset.
                    System.arraycopy(buffer, nIndex * 4 * flagGap, valueNext, 0, valueNext.length);

                    if (LaBaGJInfo.getInstance().getNXiaoShu() != 0) {
                        fTestData1 = (float) Util_BytesTransUtil.getInstance().getInt(value) / (float) Math.pow(10, LaBaGJInfo.getInstance().getNXiaoShu());
                        fTestData2 = (float) Util_BytesTransUtil.getInstance().getInt(valueNext) / (float) Math.pow(10, LaBaGJInfo.getInstance().getNXiaoShu());
                    } else {
                        fTestData1 = Util_BytesTransUtil.getInstance().getInt(value);
                        fTestData2 = Util_BytesTransUtil.getInstance().getInt(valueNext);
                    }

                    // Negative readings are clamped to 0 before they are stored.
                    if (fTestData1 < 0)
                        fTestData1 = 0;
                    if (fTestData2 < 0)
                        fTestData2 = 0;


                    mAllData.add(fTestData1);
                    mAllData.add(fTestData2);
                }
            }
        }
    }


    /**
     * Linear scan for the largest value; returns 0 for an empty list.
     */
    private static float getMax(ArrayList<Float> list) {
        if (list.isEmpty())
            return 0;
        float max = list.get(0);
        for (int i = 1; i < list.size(); i++) {
            if (list.get(i) > max) {
                max = list.get(i);
            }
        }
        return max;
    }


    /**
     * Decoded curve samples for the record currently being built; getHtDataXml clears it before
     * each fill.
     */
    ArrayList<Float> mAllData = new ArrayList<>();





    //关闭线程
    public void closeUploadThread() {
        // Sets the shared stop flag only. Pending callbacks check it before acting, except the
        // upload reply handler.
        bUploadThreadFinish = true;
    }


    /**
     * Receives the parsed task list from getHTDataTest. If it is unset, the list is only kept in
     * testDataList.
     */
    private OnGetSHiYanCodeLisener onGetSHiYanCodeLisener;

    public void setOnGetSHiYanCodeLisener(OnGetSHiYanCodeLisener onGetSHiYanCodeLisener) {
        this.onGetSHiYanCodeLisener = onGetSHiYanCodeLisener;
    }

    /**
     * Called on whatever thread delivers the web service reply, with at least one entry.
     */
    public interface OnGetSHiYanCodeLisener {
        void onGetShiYanCode(List<Bean_SanHeRenWuInfo> list);
    }
}

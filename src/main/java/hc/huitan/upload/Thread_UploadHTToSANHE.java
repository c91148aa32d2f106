/*
 * Runs a session with a remote web service on its own thread. It logs in with the unit number,
 * user name and password, then keeps the returned key. After that it either downloads the task
 * list for one project or uploads each selected rebound component as an XML record. The
 * constructor that was used decides which branch runs after login. Results come back through
 * UploadCallBack and, for the task list, through OnGetSHiYanCodeLisener. A volatile stop flag
 * makes the login and task callbacks, and the upload loop, return early once it is set.
 */
package hc.huitan.upload;

import android.content.Context;

import hc.acommon.bean.Bean_SanHeRenWuInfo;
import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadwebservice.Upload_WebService;
import hc.acommon.utils.Util_Com;
import hc.acommon.utils.Util_Format;
import hc.acommon.utils.Util_Str;
import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class Thread_UploadHTToSANHE extends Thread{
    private UploadCallBack           mUploadCallBackListener = null;
    /**
     * Set by closeUploadThread or by a failed upload response. The upload callback itself does not
     * check it.
     */
    private volatile boolean         bUploadThreadFinish     = false;
    private Context                  m_Context               = null;
    private ArrayList<HuiTanGJInfo>  m_UpLoadDatalist        = null;
    private ServerInfo               m_ServerInfo            = null;
    /**
     * One parameter map is shared by every request. It is cleared and refilled before the task
     * request and before each upload, so it only ever holds the parameters of the last request
     * built.
     */
    private HashMap<String, String>  loginMap                = new HashMap<>();
    /**
     * Replaced only when a parsed task list is non-empty; an empty result leaves the previous list
     * in place.
     */
    private List<Bean_SanHeRenWuInfo> testDataList             = new ArrayList<>();
    /**
     * Key from a successful login. The upload request sends it as "key", while the task request
     * gets it directly as an argument.
     */
    private String                   UUID                    = "";
    private String                   shiYanCode              = "";
    private String                   mStrServerUrl           = "http://203.0.113.10:8002/jcdataservice/jcDataService";
    private String                   mStrNameSpace           = "http://jcdataservice.platform.vendor.example/";
    private OnGetSHiYanCodeLisener   onGetSHiYanCodeLisener;
    /**
     * Chooses the branch taken after login: false fetches tasks, true uploads components.
     */
    private boolean                  isUpLoad                = false;
    private String                   proName                 = "";
    /**
     * Task-fetch mode. gcName is later sent as gc_name, and no upload list is set, so the upload
     * branch is never taken from this constructor.
     */
    public Thread_UploadHTToSANHE(Context mContext, ServerInfo mServerInfo, String gcName) {
        m_ServerInfo = mServerInfo;
        m_Context = mContext;
        proName = gcName;
        loginMap.put("customer_id", mServerInfo.getStrDanWeiNO());
        loginMap.put("user_account", mServerInfo.getStrUserName());
        loginMap.put("user_password", mServerInfo.getStrPwd());
        isUpLoad = false;
    }

    /**
     * Upload mode. The list reference is stored as is, so the objects whose upload status is
     * changed are the caller's own items.
     */
    public Thread_UploadHTToSANHE(Context mContext, ArrayList<HuiTanGJInfo> HuiGZListToUpLoad, ServerInfo mServerInfo, String shiyanCode) {
        m_ServerInfo = mServerInfo;
        m_Context = mContext;
        m_UpLoadDatalist = HuiGZListToUpLoad;
        shiYanCode = shiyanCode;
        loginMap.put("customer_id", mServerInfo.getStrDanWeiNO());
        loginMap.put("user_account", mServerInfo.getStrUserName());
        loginMap.put("user_password", mServerInfo.getStrPwd());
        isUpLoad = true;
    }

    public void setUploadCallBack(UploadCallBack l) {
        mUploadCallBackListener = l;
    }

    @Override
    public void run() {
        super.run();
        // Clears the stop flag on every start, so a closeUploadThread call made before start has
        // no effect.
        bUploadThreadFinish = false;
        // In this callback, nStep 2 is handled as success and strInfo carries the key; nStep 3
        // reports failure. Any other step is ignored.
        Upload_WebService.getSanHeCheckLogin(mStrServerUrl, mStrNameSpace, "check_login",
                loginMap, new Upload_WebService.WebServiceGetStringCall() {
                    @Override
                    public void CallBack(int nStep, String strInfo) {
                        if (bUploadThreadFinish) {
                            return;
                        }
                        if (nStep == 2) {
                            UUID = strInfo;
                            if (isUpLoad) {
                                upLoadHtData(shiYanCode);
                            } else {
                                getHTDataTest(strInfo);
                            }
                        } else if (nStep == 3) {
                            if (mUploadCallBackListener != null) {
                                mUploadCallBackListener.uploadResult(false);
                            }
                        }
                    }
                });
    }

    private void getHTDataTest(String uuid) {
        // Clearing first drops the account and password from the map. The task request therefore
        // carries only customer_id, gc_name and key.
        loginMap.clear();
        loginMap.put("customer_id", m_ServerInfo.getStrDanWeiNO());
        loginMap.put("gc_name", proName);
        loginMap.put("key", uuid);
        Upload_WebService.getSanHeGetHtData(mStrServerUrl, mStrNameSpace, "getHTData",
                loginMap, new Upload_WebService.WebServiceGetStringCall() {
                    @Override
                    public void CallBack(int nStep, String strInfo) {
                        if (bUploadThreadFinish) {
                            return;
                        }
                        if (nStep == 2) {
                            // Worked parse: "x<ph_num>A01$$Beam</ph_num></PhNumList>" splits on
                            // "<ph_num>" into "x" and "A01$$Beam</ph_num>". "x" is skipped because
                            // it has no closing tag. The other piece becomes renWuCode "A01" and
                            // name "Beam".
                            if (strInfo.contains("<ph_num>")){
                                strInfo = strInfo.replace("</PhNumList>","");
                                List<Bean_SanHeRenWuInfo> list = new ArrayList<>();
                                String[] split = strInfo.split("<ph_num>");
                                for (int i = 0; i < split.length; i++) {
                                    if (split[i].contains("</ph_num>")){
                                        String replace = split[i].replace("</ph_num>", "");
                                        if (replace.contains("$$")){
                                            // The limit of -1 keeps trailing empty strings, so
                                            // "A01$$" still has two parts and gives an empty name.
                                            // Fields after the second are ignored.
                                            String[] split1 = replace.split("\\$\\$", -1);
                                            Bean_SanHeRenWuInfo bean_sanHeRenWuInfo = new Bean_SanHeRenWuInfo();
                                            bean_sanHeRenWuInfo.name = split1[1];
                                            bean_sanHeRenWuInfo.renWuCode = split1[0];
                                            list.add(bean_sanHeRenWuInfo);
                                        }
                                    }
                                }
                                // Only a non-empty list is stored and passed to the task listener;
                                // an empty parse reports a failed result instead.
                                if (list.size() > 0 ){
                                    testDataList.clear();
                                    testDataList.addAll(list);
                                    if (onGetSHiYanCodeLisener != null)
                                        onGetSHiYanCodeLisener.onGetShiYanCode(list);
                                } else if (mUploadCallBackListener != null) {
                                    mUploadCallBackListener.uploadResult(false);
                                }
                            } else {
                                if (mUploadCallBackListener != null) {
                                    mUploadCallBackListener.uploadResult(false);
                                }
                            }
                        } else if (nStep == 3) {
                            if (mUploadCallBackListener != null) {
                                mUploadCallBackListener.uploadResult(false);
                            }
                        }
                    }
                });
    }

    /**
     * phNum is sent as ph_num with every component. Each selected item gets its own XML and a
     * rebuilt parameter map, and the stop flag is checked before each item is sent. The upload
     * callback then fires once per sent item, reporting true or false.
     */
    private void upLoadHtData(final String phNum) {
        if (bUploadThreadFinish) {
            return;
        }
        // 对每个选中的构件信息进行上传
        for (int i = 0; i < m_UpLoadDatalist.size(); i++) {
            // Declared final so the callback can mark this same component after the response
            // arrives.
            final HuiTanGJInfo finalHtGJInfo = m_UpLoadDatalist.get(i);
            if (finalHtGJInfo.bSelect && !bUploadThreadFinish) {
                String upLoadHTData = getHtDataXml(finalHtGJInfo);
                loginMap.clear();
                loginMap.put("customer_id", m_ServerInfo.getStrDanWeiNO());
                loginMap.put("sb_code", m_ServerInfo.getStrCheckCode());
                loginMap.put("sb_mac", m_ServerInfo.getStrToken());
                loginMap.put("key", UUID);
                loginMap.put("ph_num", phNum);
                loginMap.put("ht_data", upLoadHTData);
                Upload_WebService.getSanHeUpLoadHtData(mStrServerUrl, mStrNameSpace, "UploadHTData",
                        loginMap, new Upload_WebService.WebServiceGetStringCall() {
                            @Override
                            public void CallBack(int nStep, String strInfo) {
                                if (nStep == 2) {
                                    // Success is recognised only by this text appearing in the
                                    // response. The item is then given status 2 and saved to the
                                    // database before the listener hears true.
                                    if (strInfo.contains("上传成功")){
                                        finalHtGJInfo.setNUpLoadStatu(2);
                                        DaoUtils.getSingleTon().updateHTGjInfo(finalHtGJInfo);
                                        if (mUploadCallBackListener != null) {
                                            mUploadCallBackListener.uploadResult(true);
                                        }
                                    }else {
                                        if (mUploadCallBackListener != null) {
                                            mUploadCallBackListener.uploadResult(false);
                                        }
                                        // A rejected upload sets the stop flag, which the loop
                                        // checks before sending each later component.
                                        bUploadThreadFinish = true;
                                    }
                                } else {
                                    if (mUploadCallBackListener != null) {
                                        mUploadCallBackListener.uploadResult(false);
                                    }
                                    bUploadThreadFinish = true;
                                }
                            }
                        });
            }
        }
    }
    /**
     * 获取单个回弹信息的xml文本
     *
     * @param htGJInfo 上传的回弹构件
     */
    private String getHtDataXml(HuiTanGJInfo htGJInfo) {
        // Builds one record with a GB2312 XML declaration by string concatenation. The component
        // number and name are escaped, but date and numeric fields are written as they are.
        String xmlContent = "";
        xmlContent += "<?xml version='1.0' encoding='GB2312' standalone='no' ?>\n";
        xmlContent += "<datainfo>\n";
        xmlContent += "<record>\n";
        xmlContent += "<pxh>" + (int) htGJInfo.getSGJno() + "</pxh>\n";
        xmlContent += "<gj_num>" + Util_Str.escapeXml(htGJInfo.getStrGjNo()) + "</gj_num>\n";
        if (Util_Str.isEmpty(htGJInfo.getStrGjName())) {
            // The component number stands in when the name is empty.
            xmlContent += "<gj_name>" + Util_Str.escapeXml(htGJInfo.getStrGjNo()) + "</gj_name>\n";
        }else {
            xmlContent += "<gj_name>" + Util_Str.escapeXml(htGJInfo.getStrGjName()) + "</gj_name>\n";
        }
        // The grade stays C15 unless the device name contains one of three judgeDevType entries.
        // Entries 1 and 2 index HT_GQD_LEVEL and entry 0 indexes HT_QD_LEVEL, both by design
        // strength. Entries 1 and 2 are checked first, so they win when several match.
        String dengji = "C15";
        if (htGJInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1])) {
            dengji = Const_HTTestPara.HT_GQD_LEVEL[htGJInfo.getBSheJiQiangDu()];
        } else if (htGJInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])) {
            dengji = Const_HTTestPara.HT_GQD_LEVEL[htGJInfo.getBSheJiQiangDu()];
        } else if (htGJInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])) {
            dengji = Const_HTTestPara.HT_QD_LEVEL[htGJInfo.getBSheJiQiangDu()];
        }
        xmlContent += "<dengji>" + dengji + "</dengji>\n";
        //浇筑日期 yyyy-MM-dd
        String strJZDate = htGJInfo.getStrJZTime();
        xmlContent += "<ch_date>" + strJZDate + "</ch_date>\n";
        //试验日期，只取前10位的日期部分
        String strTestTime = htGJInfo.getStrTestTime();
        // A test time with a clock part is cut to its first ten characters, leaving the yyyy-MM-dd
        // date part.
        if (strTestTime.length() > 10) {
            strTestTime = strTestTime.substring(0, 10);
        }
        xmlContent += "<jc_date>" + strTestTime + "</jc_date>\n";
        //浇筑日期距离上传试验的天数
        int gap = 1;
        if (strJZDate.length() == 10 && strTestTime.length() == 10) {
            SimpleDateFormat formatta = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat formatJz = new SimpleDateFormat("yyyy-MM-dd");
            Date tastDate = new Date();
            Date jzDate = new Date();
            try {
                tastDate = formatta.parse(strTestTime);
                jzDate = formatJz.parse(strJZDate);
                gap = Util_Com.differentDaysByMillisecond(jzDate, tastDate);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }
        xmlContent += "<lingqi>" + gap + "</lingqi>\n";
        xmlContent += "<count>" + (int) htGJInfo.getBValidCeQu() + "</count>\n";
        //回弹记录编号
        xmlContent += "<hnt_seqid>" + "" + "</hnt_seqid>\n";
        // 平均碳化深度
        float fDian = htGJInfo.getFTanHuaAvg();
        // A negative value means no value and is written as "/". Strengths use df1 and the
        // standard deviation uses df2.
        xmlContent += "<dm>" + ((fDian < 0) ? "/" : Util_Format.df1.format(fDian)) + "</dm>\n";
        // m f c u
        float fMFcu = htGJInfo.getFQDPingJun();
        xmlContent += "<mfcu>" + ((fMFcu < 0) ? "/" : Util_Format.df1.format(fMFcu)) + "</mfcu>";
        // s f c u
        float fSFcu = htGJInfo.getFQDBiaoCha();
        xmlContent += "<sfcu>" + ((fSFcu < 0) ? "/" : Util_Format.df2.format(fSFcu)) + "</sfcu>\n";
        // f min
        float fFMin = htGJInfo.getFQDMin();
        xmlContent += "<fmin>" + ((fFMin < 0) ? "/" : Util_Format.df1.format(fFMin)) + "</fmin>";
        // f c u
        float fFCu = htGJInfo.getFQDTsDing();
        xmlContent += "<fcu>" + ((fFCu < 0) ? "/" : Util_Format.df1.format(fFCu)) + "</fcu>\n";
        String sHuiTan = "";
        // The raw rebound bytes are parsed into the shared Bean_HuiTanInfo singleton and then read
        // back. Parsing must come before getHTDataList, and the singleton's contents are replaced
        // on each call.
        HuiTanGJInfo.getInstance().setSelGjInfo(htGJInfo);
        Bean_HuiTanInfo.getInstance().paseHuiTanData(htGJInfo.getBArrHuiTanData());
        List<Bean_HuiTanInfo> lHtDaTa = Bean_HuiTanInfo.getInstance().getHTDataList();
        String jiaodu = "";
        // judge if it is for guizhou
        if ((htGJInfo.getBQuXian() == 0x13) || (htGJInfo.getBQuXian() == 0x20)) {
            jiaodu = "" + Const_HTTestPara.HT_JIAODU_GUIZHOU_INT[htGJInfo.getBJiaoDu()];
        } else {
            jiaodu = "" + Const_HTTestPara.HT_JIAODU_INT[htGJInfo.getBJiaoDu()];
        }

        String ceQuInfo = "";
        String cemian = "" + Const_HTTestPara.HT_CEMIAN[htGJInfo.getBCeMian()];
        float fMeanDian = htGJInfo.getFTanHuaAvg();
        // Unlike the dm element, the zone lines print the raw float and write "--" rather than "/"
        // for a negative mean.
        String strPingJunCarbon = "" + fMeanDian;
        if (fMeanDian < 0) {
            strPingJunCarbon = "--";
        }
        String jiaozhun = "--";//  no use
        // Worked line: zone 1 with readings 36, -1 and 40, mean carbonation 2.5, angle A and face
        // F gives "<cequ1>1 36 -- 40 2.5 A F -- -- --</cequ1>". Negative readings print as "--".
        for (int i = 0; i < lHtDaTa.size(); i++) {
            ceQuInfo += "<cequ" + (i + 1) + ">" + (i + 1);

            for (int nCeDian = 0; nCeDian < lHtDaTa.get(i).bArrHuiTan.length; nCeDian++) {
                if (lHtDaTa.get(i).bArrHuiTan[nCeDian] < 0) {
                    ceQuInfo += " --";
                } else {
                    ceQuInfo += " " + (int) lHtDaTa.get(i).bArrHuiTan[nCeDian];
                }
            }
            ceQuInfo += " " + strPingJunCarbon + " ";
            ceQuInfo += jiaodu + " " + cemian + " ";
            ceQuInfo += jiaozhun + " " + "--" + " " + "--";
            ceQuInfo += "</cequ" + (i + 1) + ">\n";
        }
        xmlContent += ceQuInfo;
        xmlContent += "</record>\n";
        xmlContent += "</datainfo>";

        return xmlContent;
    }
    /**
     * 关闭上传线程
     */
    public void closeUploadThread() {
        // Only takes effect once run has started, because run resets the flag.
        bUploadThreadFinish = true;
    }

    public void setOnGetSHiYanCodeLisener(OnGetSHiYanCodeLisener onGetSHiYanCodeLisener) {
        this.onGetSHiYanCodeLisener = onGetSHiYanCodeLisener;
    }

    /**
     * Receives the parsed task list, which is always non-empty when this is called.
     */
    public interface OnGetSHiYanCodeLisener {
        void onGetShiYanCode(List<Bean_SanHeRenWuInfo> list);
    }
}

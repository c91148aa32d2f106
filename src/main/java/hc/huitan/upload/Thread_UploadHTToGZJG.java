/*
 * Uploads selected rebound-test component records, with up to two photos each, to a SOAP web
 * service, one record at a time on a background thread. For each record, run sends each photo
 * through uploadGJImage, which adds the server-returned picture ID to picIds. It then builds the
 * record's JSON in getHTGjJson and sends it through uploadGJInfo. Both upload methods report back
 * only through the shared m_bUploadResult flag, and run reads that flag right after each call
 * returns. Any failure stops the whole run. A record that succeeds is marked as uploaded in the
 * database, and every outcome is reported to the optional UploadCallBack.
 */
package hc.huitan.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;

import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.acommon.uploadwebservice.Upload_WebService;
import hc.acommon.utils.Util_Com;
import hc.acommon.utils.Util_Format;
import hc.acommon.utils.Util_Str;
import hc.huitan.bean.Bean_GZJGHTUpLoadInfo;
import hc.huitan.bean.Bean_GZJGUpLoadBack;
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

public class Thread_UploadHTToGZJG extends Thread {
    /**
     * Set by closeUploadThread from another thread, so it is volatile. The loop and both
     * web-service callbacks read it to stop work and to drop late responses.
     */
    private volatile boolean bUploadThreadFinish = false;
    /**
     * The outcome of the most recent image or data request, written inside the web-service
     * callbacks and read by run straight after each call returns.
     */
    private boolean m_bUploadResult = false;
    /**
     * Server-side picture IDs collected for the current record only. They are cleared before each
     * record's photos are sent and joined into the picID field of the JSON.
     */
    private List<String> picIds = new ArrayList<>();
    private Context m_Context;
    private ArrayList<HuiTanGJInfo> m_UpLoadDatalist;
    private UploadCallBack mUploadCallBackListener;
    private DaoUtils m_HtDaoUtils;
    private ServerInfo mServerInfo;
    private String mStrServerUrl = "http://upload.example:9011/qdm-external-testing/services/QdmXCJCServiceController";
    private String mStrNameSpace = "http://tempuri.org/";
    private String user = "USER_ID_PLACEHOLDER";
    private String pwd = "PASSWORD_PLACEHOLDER";
    /**
     * Sequence number sent as XH. It is reset at the start of each run and incremented once per
     * record sent, so the first uploaded record gets "1".
     */
    private int xh = 0;

    /**
     * One parameter map shared by every request. Each upload method clears it before filling it,
     * so keys from a picture request never leak into a data request.
     */
    private HashMap<String, String> upLoadMap = new HashMap<String, String>();

    public Thread_UploadHTToGZJG(Context con, ArrayList<HuiTanGJInfo> datalist, ServerInfo serverInfo) {
        super();
        m_Context = con;
        m_UpLoadDatalist = datalist;
        mServerInfo = serverInfo;
        m_HtDaoUtils = DaoUtils.getSingleTon();
    }

    /**
     * Optional listener. Every use in this class checks it for null first, so uploads also run
     * without one.
     */
    public void setUploadCallBack(UploadCallBack df) {
        mUploadCallBackListener = df;
    }

    /**
     * Raises the stop flag and also clears the shared ClasNetOp.m_bRun. Records not yet reached
     * are then skipped, and responses that arrive later are ignored.
     */
    public void closeUploadThread() {
        bUploadThreadFinish = true;
        ClasNetOp.m_bRun = false;
    }

    @Override
    public void run() {
        super.run();
        bUploadThreadFinish = false;
        m_bUploadResult = false;
        // An empty list reports a single false result and ends the thread without any network
        // call.
        if (m_UpLoadDatalist.size() == 0) {
            if (mUploadCallBackListener != null) {
                mUploadCallBackListener.uploadResult(false);
            }
            return;
        }
        xh = 0;
        for (int k = 0; k < m_UpLoadDatalist.size(); k++) {
            HuiTanGJInfo pData = m_UpLoadDatalist.get(k);
            // Records not selected are skipped. After closeUploadThread, every remaining record is
            // skipped, so the loop just runs to its end.
            if (!pData.bSelect || bUploadThreadFinish) {
                continue;
            }

            String strPicAdress1 = pData.getStrPicAdress1();
            String strPicAdress2 = pData.getStrPicAdress2();
            String info = "照片1：" + strPicAdress1 + "\n照片2：" + strPicAdress2;
            Log.i("fei", info);

            List<String> images = new ArrayList<>();
            // A path must be non-empty and longer than five characters to count as a photo, so a
            // record can send zero, one or two images.
            if (!Util_Str.isEmpty(strPicAdress1) && strPicAdress1.length() > 5) {
                images.add(strPicAdress1);
            }
            if (!Util_Str.isEmpty(strPicAdress2) && strPicAdress2.length() > 5) {
                images.add(strPicAdress2);
            }
            picIds.clear();
            if (images.size() > 0) {
                for (int j = 0; j < images.size(); j++) {
                    uploadGJImage(images.get(j));
                    // Stops the whole run at the first photo whose request left the flag false.
                    // The record data is then never sent, and its uploaded status is not saved.
                    if (!m_bUploadResult) {
                        return;
                    }

                }
            }
            Log.i("fei", "上传数据");
            // Incremented before the JSON is built, so getHTGjJson puts the new value into XH.
            xh++;
            uploadGJInfo(pData);
            Log.i("fei", "上传数据 ：： " + m_bUploadResult);
            // After a stop request, nothing is written or reported for this record, even if its
            // request succeeded.
            if (!bUploadThreadFinish) {
                pData.bSelect = true;
                if (!m_bUploadResult) {

                    if (mUploadCallBackListener != null) {
                        mUploadCallBackListener.uploadResult(m_bUploadResult);
                    }
                    return;
                } else {
                    // Only after the data request succeeds is the record given status 2 and saved,
                    // and the listener is told true once per record.
                    pData.setNUpLoadStatu(2);
                    m_HtDaoUtils.updateHTGjInfo(pData);

                    if (mUploadCallBackListener != null) {
                        mUploadCallBackListener.uploadResult(m_bUploadResult);
                    }
                }
            }
        }
    }

    /**
     * Decodes the photo, encodes it as Base64 JPEG and posts it with method UpLoadPicSpringBack.
     * On success the returned picture ID is appended to picIds. On failure m_bUploadResult is set
     * false and the listener is told false.
     */
    private void uploadGJImage(String path) {
        Log.i("fei", "图片地址：" + path);
        // A path with no slash returns at once, with no upload and no change to m_bUploadResult.
        if (!path.contains("/")) {
            return;
        }
        String[] strSplit = path.split("/");

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        // A sample size of 4 decodes at a quarter of the width and height, so a 4000x3000 photo
        // becomes 1000x750 before it is compressed.
        options.inSampleSize = 4;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            m_bUploadResult = false;
            if (mUploadCallBackListener != null) {
                mUploadCallBackListener.uploadResult(false);
            }
            return;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        // NO_WRAP keeps the Base64 text on one line, so it can go in a single SOAP parameter.
        String base64Pic = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);

        upLoadMap.clear();
        upLoadMap.put("pUserId", user);
        upLoadMap.put("pPwd", pwd);
        upLoadMap.put("File", base64Pic);
        // The server file name is the last path segment, so "/a/b/p1.jpg" is sent as "p1.jpg".
        upLoadMap.put("FileName", strSplit[strSplit.length - 1]);
        Log.i("fei", "上传：" + strSplit[strSplit.length - 1]);
        Upload_WebService.getGuangShouUpLoadPicAndData(mStrServerUrl, mStrNameSpace, "UpLoadPicSpringBack", upLoadMap,
                new Upload_WebService.WebServiceGetStringCall() {
                    @Override
                    public void CallBack(int nStatu, String str) {
                        // After a stop request, late responses are dropped, which leaves
                        // m_bUploadResult unchanged.
                        if (bUploadThreadFinish) {
                            return;
                        }

                        // Status 2 carries a response body to parse and status 3 is a failure. Any
                        // other status leaves the flag as it was.
                        if (nStatu == 2) {
                            if (!TextUtils.isEmpty(str)) {
                                Gson gson = new Gson();
                                Bean_GZJGUpLoadBack result = gson.fromJson(str, Bean_GZJGUpLoadBack.class);
                                // Only a status field of "1" counts as success, and only then is a
                                // picture ID collected.
                                if (result != null && result.status.equals("1")) {
                                    m_bUploadResult = true;
                                    Log.i("fei", "上传图片成功");
                                    picIds.add(result.picID);
                                } else {
                                    m_bUploadResult = false;
                                    if (mUploadCallBackListener != null) {
                                        mUploadCallBackListener.showMess(result.msg);
                                        mUploadCallBackListener.uploadResult(false);
                                    }

                                }
                            } else {
                                m_bUploadResult = false;
                                if (mUploadCallBackListener != null) {
                                    mUploadCallBackListener.uploadResult(false);
                                }
                            }
                        } else if (nStatu == 3) {
                            m_bUploadResult = false;
                            if (mUploadCallBackListener != null) {
                                mUploadCallBackListener.uploadResult(false);
                            }
                        }
                    }
                });
    }

    /**
     * Sends the record's JSON with method name HTInfo to UpLoadSpringBackInfo. The callback sets
     * m_bUploadResult in the same way as for images, but collects no ID.
     */
    private void uploadGJInfo(HuiTanGJInfo info) {
        String jsonString = getHTGjJson(info);
        Log.i("fei", "数据：" + jsonString);
        upLoadMap.clear();
        upLoadMap.put("pUserId", user);
        upLoadMap.put("pPwd", pwd);
        upLoadMap.put("Data", jsonString);
        upLoadMap.put("Method", "HTInfo");
        Upload_WebService.getGuangShouUpLoadPicAndData(mStrServerUrl, mStrNameSpace, "UpLoadSpringBackInfo", upLoadMap,
                new Upload_WebService.WebServiceGetStringCall() {
                    @Override
                    public void CallBack(int nStatu, String str) {
                        if (bUploadThreadFinish) {
                            return;
                        }

                        if (nStatu == 2) {
                            if (!TextUtils.isEmpty(str)) {
                                Gson gson = new Gson();
                                Bean_GZJGUpLoadBack result = gson.fromJson(str, Bean_GZJGUpLoadBack.class);
                                if (result != null && result.status.equals("1")) {
                                    m_bUploadResult = true;
                                } else {
                                    m_bUploadResult = false;
                                    if (mUploadCallBackListener != null) {
                                        mUploadCallBackListener.showMess(result.msg);
                                        mUploadCallBackListener.uploadResult(false);
                                    }
                                }
                            } else {
                                m_bUploadResult = false;
                                if (mUploadCallBackListener != null) {
                                    mUploadCallBackListener.uploadResult(false);
                                }
                            }
                        } else if (nStatu == 3) {
                            m_bUploadResult = false;
                            if (mUploadCallBackListener != null) {
                                mUploadCallBackListener.uploadResult(false);
                            }
                        }
                    }
                });
    }

    /**
     * 生成上传数据的JSON
     */
    private String getHTGjJson(HuiTanGJInfo pData) {
        // Copies the device identity from mServerInfo and the record's test values into the upload
        // bean. Missing or negative values become "" or "--", and each measuring area is flattened
        // into one comma-separated CQn string.
        Bean_GZJGHTUpLoadInfo upLoadInfo = new Bean_GZJGHTUpLoadInfo();
        upLoadInfo.SBBH = mServerInfo.getStrDanWeiNO();
        upLoadInfo.SBID = mServerInfo.getStrCheckCode();
        upLoadInfo.JCLSH = mServerInfo.getStrToken();
        upLoadInfo.XH = xh + "";
        upLoadInfo.GJBH = pData.getStrGjNo();
        upLoadInfo.GJM = pData.getStrGjName();
        upLoadInfo.GPSJD = pData.getDJingDu() + "";
        // A coordinate of -1 is taken as "no GPS fix" and sent as an empty string. The comparison
        // is made on the float's string form, "-1.0".
        if (upLoadInfo.GPSJD.equals("-1.0")) {
            upLoadInfo.GPSJD = "";
        }
        upLoadInfo.GPSWD = pData.getDWeiDu() + "";
        if (upLoadInfo.GPSWD.equals("-1.0")) {
            upLoadInfo.GPSWD = "";
        }
        upLoadInfo.picID = "";
        // Joins the collected IDs with commas and then drops the trailing comma, so ["a","b"]
        // becomes "a,b,", then "a,b". With no photos the field stays "".
        if (picIds != null && picIds.size() > 0) {
            for (int i = 0; i < picIds.size(); i++) {
                upLoadInfo.picID += picIds.get(i) + ",";
            }
        }
        if (upLoadInfo.picID.endsWith(",")) {
            upLoadInfo.picID = upLoadInfo.picID.substring(0, upLoadInfo.picID.length() - 1);
        }
        if (pData.getBBengSong() == 0) {
            upLoadInfo.TZL = "非泵送";
        } else {
            upLoadInfo.TZL = "泵送";
        }
        String strCRK = "C15";
        // The design grade defaults to "C15". Device-type entries 1 and 2 are checked before entry
        // 0, so a name that matches several entries uses the first match in that order, and both
        // cases index their table by the design-strength byte.
        if (pData.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1])) {
            strCRK = Const_HTTestPara.HT_GQD_LEVEL[pData.getBSheJiQiangDu()];
        } else if (pData.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])) {
            strCRK = Const_HTTestPara.HT_GQD_LEVEL[pData.getBSheJiQiangDu()];
        } else if (pData.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])) {
            strCRK = Const_HTTestPara.HT_QD_LEVEL[pData.getBSheJiQiangDu()];
        }
        upLoadInfo.SJDJ = strCRK;
        // The area count is cast to int first, so it is sent without a decimal part.
        upLoadInfo.CQS = (int) pData.getBCeQuNum() + "";
        // A negative statistic means "not available" and is sent as "--" instead of a number.
        if (pData.getFTanHuaAvg() < 0) {
            upLoadInfo.PJTHZ = "--";
        } else {
            upLoadInfo.PJTHZ = pData.getFTanHuaAvg() + "";
        }
        float fPingJun = pData.getFQDPingJun();
        if (fPingJun < 0) {
            upLoadInfo.PJQD = "--";
        } else {
            upLoadInfo.PJQD = Util_Format.df1.format(fPingJun);
        }
        upLoadInfo.QDFWZ = "";
        float fMin = pData.getFQDMin();
        if (fMin < 0) {
            upLoadInfo.ZXQD = "--";
        } else {
            upLoadInfo.ZXQD = Util_Format.df1.format(fMin);
        }
        float f1 = pData.getFQDBiaoCha();
        if (f1 < 0) {
            upLoadInfo.BZC = "--";
        } else {
            upLoadInfo.BZC = Util_Format.df2.format(f1);
        }
        float f2 = pData.getFQDTsDing();
        if (f2 < 0) {
            upLoadInfo.TDQD = "--";
        } else {
            upLoadInfo.TDQD = Util_Format.df1.format(f2);
        }
        upLoadInfo.BFB = "";

        String strJZDate = pData.getStrJZTime();
        // Only the first ten characters are kept, the yyyy-MM-dd date part, which drops any time
        // of day.
        if (strJZDate.length() > 10) {
            strJZDate = strJZDate.substring(0, 10);
        }
        upLoadInfo.ZZRQ = strJZDate;

        String strHTDate = pData.getStrTestTime();
        if (strHTDate.length() > 10) {
            strHTDate = strHTDate.substring(0, 10);
        }
        upLoadInfo.HTRQ = strHTDate;

        // The age stays 1 if either date is not exactly ten characters or fails to parse.
        // Otherwise it is the day difference from the casting date to the test date, cast to int.
        int nDays = 1;
        if (strJZDate.length() == 10 && strHTDate.length() == 10) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
            Date testDate = new Date();
            Date jzDate = new Date();
            try {
                testDate = format.parse(strHTDate);
                jzDate = format1.parse(strJZDate);
                long l = Util_Com.differentDaysByMillisecond(jzDate, testDate);
                nDays = (int) l;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        upLoadInfo.LQ = nDays + "";
        upLoadInfo.HNTLSH = "";

        // The shared record instance is set to this record first, and the carbonation bytes are
        // then read back from that same instance, so the order of these calls matters.
        HuiTanGJInfo.getInstance().setSelGjInfo(pData);
        Bean_HuiTanInfo.getInstance().paseHuiTanData(pData.getBArrHuiTanData());
        List<Bean_HuiTanInfo> pHuiTanList = Bean_HuiTanInfo.getInstance().getHTDataList();
        Bean_HuiTanTanHuaInfo.getInstance().paseTanHuaData(HuiTanGJInfo.getInstance().getBPaseTanHua4());
        List<Bean_HuiTanTanHuaInfo> pTanHuaList = Bean_HuiTanTanHuaInfo.getInstance().getTaHuaDataList();
        // A sentinel below any real strength, so with no areas, or only failed ones, it stays
        // below -999 and the range becomes "--".
        float maxQiangDu = -10000;
        for (int i = 0; i < pHuiTanList.size(); i++) {
            // Each row starts with its 1-based area number. Then come the rebound readings, the
            // rebound average, carbonation, angle, test face, four empty fields and the area
            // strength.
            String strInfo = (i + 1) + ",";
            if (maxQiangDu < pHuiTanList.get(i).fCeQuQiangDu) {
                maxQiangDu = pHuiTanList.get(i).fCeQuQiangDu;
            }
            // 回弹值
            for (int j = 0; j < pHuiTanList.get(i).bArrHuiTan.length; j++) {
                // A negative reading is left blank, which puts two commas in a row, so every row
                // keeps the same number of columns.
                if (pHuiTanList.get(i).bArrHuiTan[j] < 0) {
                    strInfo += ",";
                } else {
                    strInfo += (int) pHuiTanList.get(i).bArrHuiTan[j] + ",";
                }
            }
            strInfo += pHuiTanList.get(i).fHTAvg + ",";

            // 碳化深度
            if (pTanHuaList.get(i).fTanHuaAvg < 0) {
                strInfo += "--,";
            } else {
                strInfo += pTanHuaList.get(i).fTanHuaAvg + ",";
            }

            // 角度（曲线19、32使用贵州角度表）
            byte bQuXian = pData.getBQuXian();
            if (bQuXian == 19 || bQuXian == 32) {

                strInfo += Const_HTTestPara.HT_JIAODU_GUIZHOU_INT[pData.getBJiaoDu()] + ",";
            } else {
                strInfo += Const_HTTestPara.HT_JIAODU_INT[pData.getBJiaoDu()] + ",";
            }

            // 测面
            strInfo += Const_HTTestPara.HT_CEMIAN[pData.getBCeMian()] + ",";

            // 测区强度
            if (pHuiTanList.get(i).fCeQuQiangDu < -999) {
                // An area strength below -999 marks an area with no valid result, and it is sent
                // as "--".
                strInfo += ",,,," + "--";
            } else {
                strInfo += ",,,," + pHuiTanList.get(i).fCeQuQiangDu;
            }

            // Only the first ten areas map to CQ1 to CQ10. Rows beyond the tenth are built and
            // then dropped.
            if (i == 0) {
                upLoadInfo.CQ1 = strInfo;
            } else if (i == 1) {
                upLoadInfo.CQ2 = strInfo;
            } else if (i == 2) {
                upLoadInfo.CQ3 = strInfo;
            } else if (i == 3) {
                upLoadInfo.CQ4 = strInfo;
            } else if (i == 4) {
                upLoadInfo.CQ5 = strInfo;
            } else if (i == 5) {
                upLoadInfo.CQ6 = strInfo;
            } else if (i == 6) {
                upLoadInfo.CQ7 = strInfo;
            } else if (i == 7) {
                upLoadInfo.CQ8 = strInfo;
            } else if (i == 8) {
                upLoadInfo.CQ9 = strInfo;
            } else if (i == 9) {
                upLoadInfo.CQ10 = strInfo;
            }
        }

        // The strength range is "minimum~maximum". For example, ZXQD "25.3" with a maximum of 31.2
        // gives "25.3~31.2". If either end is missing, "--" is sent.
        if (upLoadInfo.ZXQD.equals("--") || maxQiangDu < -999) {
            upLoadInfo.QDFWZ = "--";
        } else {
            upLoadInfo.QDFWZ = upLoadInfo.ZXQD + "~" + maxQiangDu;
        }

        Gson gson = new Gson();
        String jsonString = gson.toJson(upLoadInfo);
        // The single record is wrapped in brackets, so the Data parameter is a one-element JSON
        // array.
        jsonString = "[" + jsonString + "]";
        return jsonString;
    }
}

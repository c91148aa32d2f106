/*
 * Uploads the selected records in a list to a web service one record at a time, each as a JSON
 * document followed by up to two pictures. For each selected record, run calls uploadGJInfo, which
 * loads the record's raw byte arrays into shared parser singletons and reads the parsed per-area
 * lists back. It then builds a Bean_GXJG_HTUploadGJInfo and sends it as JSON through
 * uploadDataWebService. uploadGJImage then sends each picture through uploadIamgeWebService. Both
 * senders turn the service's result code into a boolean held in a field and return it. Success
 * marks the record with status 2, saves it and reports true; the first failure reports false and
 * ends the run.
 */
package hc.huitan.upload;

import android.content.Context;

import com.google.gson.Gson;

import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.acommon.uploadwebservice.Upload_WebService;
import hc.acommon.utils.Util_BitmapUtils;
import hc.huitan.bean.Bean_GXJG_HTUploadGJInfo;
import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.Bean_HuiTanTanHuaInfo;
import hc.huitan.bean.HuiTanGJInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Thread_UploadHTToGXJG extends Thread {
    /**
     * volatile so that closeUploadThread, called from another thread, stops the loop in run.
     */
    private volatile boolean bUploadThreadFinish = false;

    private Context m_Context;
    private ArrayList<HuiTanGJInfo> m_UpLoadDatalist;
    private ServerInfo mServerInfo;
    private DaoUtils m_HtDaoUtils;

    private String mStrUpLoadGJTime;
    private Bean_GXJG_HTUploadGJInfo mBean_GXJG_HTUploadGJInfo;
    private List<Bean_HuiTanInfo> m_HTDataList;
    private List<Bean_HuiTanTanHuaInfo> mTanHuaDataList;
    private byte bCeMian;
    /**
     * Sent as checknum in the JSON and as checkNum with each picture.
     */
    private String m_StrLiuShuiNum = ""; //流水号

    private UploadCallBack mUploadCallBackListener;

    private String mStrServerUrl = "http://203.0.113.20:8079/pkpmweb.asmx";
    private String mStrNameSpace = "http://tempuri.org/";

    /**
     * Created on first use and then reused for every record of the run.
     */
    private Gson mGson = null;
    /**
     * Written by the data service callback and returned by uploadDataWebService. It is reset to
     * false for each call, so a call that never calls back counts as a failure.
     */
    boolean mbUploadResult = false;


    private HashMap<String, String> mImageMap;
    /**
     * Plays the same role for picture uploads in uploadIamgeWebService.
     */
    boolean mbUploadImageResult = false;

    public Thread_UploadHTToGXJG(Context context, ArrayList<HuiTanGJInfo> upLoadDatalist,
                                 ServerInfo serverInfo, String strLiuShuiNum) {
        this.m_Context = context;
        this.m_UpLoadDatalist = upLoadDatalist;
        this.mServerInfo = serverInfo;
        this.m_StrLiuShuiNum = strLiuShuiNum;
        m_HtDaoUtils = DaoUtils.getSingleTon();
    }

    public void setUploadCallBack(UploadCallBack uploadCallBack) {
        this.mUploadCallBackListener = uploadCallBack;
    }

    /**
     * Stops before the next record, and also clears ClasNetOp's static run flag, which is shared
     * by every user of that class.
     */
    public void closeUploadThread() {
        bUploadThreadFinish = true;
        ClasNetOp.m_bRun = false;
    }

    @Override
    public void run() {
        super.run();
        try {
            bUploadThreadFinish = false;
            // An empty list is reported as one failure, and the loop below then does nothing.
            if (m_UpLoadDatalist.size() == 0 && mUploadCallBackListener != null) {
                mUploadCallBackListener.uploadResult(false);
            }
            boolean bSuccess;
            for (int i = 0; i < m_UpLoadDatalist.size(); i++) {
                HuiTanGJInfo gjInfo = m_UpLoadDatalist.get(i);
                if (gjInfo.bSelect && !bUploadThreadFinish) {
                    // Pictures are sent only after the data upload succeeded, so a failed data
                    // upload reports false without sending any picture.
                    bSuccess = uploadGJInfo(gjInfo);
                    if (bSuccess){
                        bSuccess = uploadGJImage(gjInfo);
                    }
                    // If closeUploadThread ran during this record, its outcome is neither saved
                    // nor reported, and the loop ends at its next flag check.
                    if (!bUploadThreadFinish) {
                        gjInfo.bSelect = true;
                        if (!bSuccess) {
                            if (mUploadCallBackListener != null) {
                                mUploadCallBackListener.uploadResult(bSuccess);
                            }
                            return;
                        } else {
                            // The callback therefore fires with true once per uploaded record, and
                            // with false once at the first failure or exception.
                            gjInfo.setNUpLoadStatu(2);
                            m_HtDaoUtils.updateHTGjInfo(gjInfo);
                            if (mUploadCallBackListener != null) {
                                mUploadCallBackListener.uploadResult(bSuccess);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mUploadCallBackListener != null) {
                mUploadCallBackListener.uploadResult(false);
            }
        }
    }

    /**
     * Returns false on any exception thrown while building or sending, for example a null server
     * info.
     */
    private boolean uploadGJInfo(HuiTanGJInfo gjInfo) {
        try {
            // These calls load the record into shared getInstance singletons. paseHuiTanData must
            // run before getHTDataList reads its output, and other code using those instances at
            // the same time would see this record's data.
            HuiTanGJInfo.getInstance().setBValidCeQu(gjInfo.getBValidCeQu());
            HuiTanGJInfo.getInstance().setBArrTanHuaData(gjInfo.getBArrTanHuaData());
            Bean_HuiTanInfo.getInstance().paseHuiTanData(gjInfo.getBArrHuiTanData());
            m_HTDataList = Bean_HuiTanInfo.getInstance().getHTDataList();

            // The per-area list is read from the same singleton right after the maximum is
            // computed from the record's data.
            float fTanHuaMax = Bean_HuiTanTanHuaInfo.getInstance().getTanHuaMax(gjInfo.getBPaseTanHua4());
            mTanHuaDataList = Bean_HuiTanTanHuaInfo.getInstance().getTaHuaDataList();

            mBean_GXJG_HTUploadGJInfo = new Bean_GXJG_HTUploadGJInfo();
            // The server info's user id is sent as progid here and as proId with each picture.
            mBean_GXJG_HTUploadGJInfo.setProgid(mServerInfo.getNUserID() + "");
            mBean_GXJG_HTUploadGJInfo.setChecknum(m_StrLiuShuiNum);
            mBean_GXJG_HTUploadGJInfo.setGjNo(gjInfo.getStrGjNo());
            mBean_GXJG_HTUploadGJInfo.setGjName(gjInfo.getStrGjName());
            mBean_GXJG_HTUploadGJInfo.setGjcqNum(gjInfo.getBValidCeQu());
            mBean_GXJG_HTUploadGJInfo.setTjjd(gjInfo.getBJiaoDu());
            // The side value is remapped: 0 becomes 1, 1 becomes 0, and any other value becomes 2,
            // e.g. 5 gives 2.
            if (gjInfo.getBCeMian() == 0){
                bCeMian = 1;
            }else if (gjInfo.getBCeMian() == 1){
                bCeMian = 0;
            }else{
                bCeMian = 2;
            }
            mBean_GXJG_HTUploadGJInfo.setJzm(bCeMian);
            mBean_GXJG_HTUploadGJInfo.setBsfs(gjInfo.getBBengSong());
            mBean_GXJG_HTUploadGJInfo.setCqqxNo(""+gjInfo.getBQuXian());
            mBean_GXJG_HTUploadGJInfo.setThms(0);
            // Negative values are sent as null. Gson leaves null fields out of its output by
            // default, so the service gets no such field rather than a number.
            if (gjInfo.getFTanHuaAvg() < 0){
                mBean_GXJG_HTUploadGJInfo.setAvgth(null);
            }else{
                mBean_GXJG_HTUploadGJInfo.setAvgth("" + gjInfo.getFTanHuaAvg());
            }

            if (fTanHuaMax < 0) {
                mBean_GXJG_HTUploadGJInfo.setMaxTh(null);
            } else {
                mBean_GXJG_HTUploadGJInfo.setMaxTh("" + fTanHuaMax);
            }
            mBean_GXJG_HTUploadGJInfo.setCheckTime(gjInfo.getStrTestTime());
            mBean_GXJG_HTUploadGJInfo.setHtyType(gjInfo.getStrDeviceName());
            mBean_GXJG_HTUploadGJInfo.setHtyNo(gjInfo.getStrDevNo());
            mBean_GXJG_HTUploadGJInfo.setHtyLd(gjInfo.getBLvDing());
            if (gjInfo.getFQDMin() < 0){
                mBean_GXJG_HTUploadGJInfo.setMinTd(null);
            }else{
                mBean_GXJG_HTUploadGJInfo.setMinTd(gjInfo.getFQDMin()+"");
            }
            if (gjInfo.getFQDPingJun() < 0){
                mBean_GXJG_HTUploadGJInfo.setAvgTd(null);
            }else{
                mBean_GXJG_HTUploadGJInfo.setAvgTd(gjInfo.getFQDPingJun()+"");
            }
            // This cutoff is an upper bound, not a sign check: a value above 10000 is sent as
            // null, while 10000 and anything below it, negatives included, are sent as text.
            if (gjInfo.getFQDTsDing() > 10000){
                mBean_GXJG_HTUploadGJInfo.setGjqdTd(null);
            }else{
                mBean_GXJG_HTUploadGJInfo.setGjqdTd(gjInfo.getFQDTsDing()+"");
            }
            mBean_GXJG_HTUploadGJInfo.setHg("");
            mBean_GXJG_HTUploadGJInfo.setHntbh(0);
            mBean_GXJG_HTUploadGJInfo.setShiGongDuiName("");
            mBean_GXJG_HTUploadGJInfo.setBuildingNum("");
            mBean_GXJG_HTUploadGJInfo.setFloor(gjInfo.getStrFloor());
            // 测区
            if (m_HTDataList != null){
                List<Bean_GXJG_HTUploadGJInfo.GjcqDatasBean> mList = new ArrayList<>();
                for (int i = 0; i < m_HTDataList.size(); i++) {
                    Bean_GXJG_HTUploadGJInfo.GjcqDatasBean gjcqDatasBean = new Bean_GXJG_HTUploadGJInfo.GjcqDatasBean();
                    // Area numbers start at 1, so the first entry is "1".
                    gjcqDatasBean.setCqno(""+(i+1));
                    byte bArrHuiTanData[] = m_HTDataList.get(i).bArrHuiTan;
                    // Only the first 16 bytes are used, and a shorter or null array leaves every
                    // sub field unset for that area. Java bytes are signed, so a stored 133 reads
                    // as -123 and is sent as null like other negatives, while 36 is sent as "36".
                    if (bArrHuiTanData != null && bArrHuiTanData.length >= 16) {
                        if (bArrHuiTanData[0] < 0){
                            gjcqDatasBean.setSub01(null);
                        }else{
                            gjcqDatasBean.setSub01("" + bArrHuiTanData[0]);
                        }
                        if (bArrHuiTanData[1] < 0){
                            gjcqDatasBean.setSub02(null);
                        }else{
                            gjcqDatasBean.setSub02("" + bArrHuiTanData[1]);
                        }
                        if (bArrHuiTanData[2] < 0){
                            gjcqDatasBean.setSub03(null);
                        }else{
                            gjcqDatasBean.setSub03("" + bArrHuiTanData[2]);
                        }
                        if (bArrHuiTanData[3] < 0){
                            gjcqDatasBean.setSub04(null);
                        }else{
                            gjcqDatasBean.setSub04("" + bArrHuiTanData[3]);
                        }
                        if (bArrHuiTanData[4] < 0){
                            gjcqDatasBean.setSub05(null);
                        }else{
                            gjcqDatasBean.setSub05("" + bArrHuiTanData[4]);
                        }
                        if (bArrHuiTanData[5] < 0){
                            gjcqDatasBean.setSub06(null);
                        }else{
                            gjcqDatasBean.setSub06("" + bArrHuiTanData[5]);
                        }
                        if (bArrHuiTanData[6] < 0){
                            gjcqDatasBean.setSub07(null);
                        }else{
                            gjcqDatasBean.setSub07("" + bArrHuiTanData[6]);
                        }
                        if (bArrHuiTanData[7] < 0){
                            gjcqDatasBean.setSub08(null);
                        }else{
                            gjcqDatasBean.setSub08("" + bArrHuiTanData[7]);
                        }
                        if (bArrHuiTanData[8] < 0){
                            gjcqDatasBean.setSub09(null);
                        }else{
                            gjcqDatasBean.setSub09("" + bArrHuiTanData[8]);
                        }
                        if (bArrHuiTanData[9] < 0){
                            gjcqDatasBean.setSub10(null);
                        }else{
                            gjcqDatasBean.setSub10("" + bArrHuiTanData[9]);
                        }
                        if (bArrHuiTanData[10] < 0){
                            gjcqDatasBean.setSub11(null);
                        }else{
                            gjcqDatasBean.setSub11("" + bArrHuiTanData[10]);
                        }
                        if (bArrHuiTanData[11] < 0){
                            gjcqDatasBean.setSub12(null);
                        }else{
                            gjcqDatasBean.setSub12("" + bArrHuiTanData[11]);
                        }
                        if (bArrHuiTanData[12] < 0){
                            gjcqDatasBean.setSub13(null);
                        }else{
                            gjcqDatasBean.setSub13("" + bArrHuiTanData[12]);
                        }
                        if (bArrHuiTanData[13] < 0){
                            gjcqDatasBean.setSub14(null);
                        }else{
                            gjcqDatasBean.setSub14("" + bArrHuiTanData[13]);
                        }
                        if (bArrHuiTanData[14] < 0){
                            gjcqDatasBean.setSub15(null);
                        }else{
                            gjcqDatasBean.setSub15("" + bArrHuiTanData[14]);
                        }
                        if (bArrHuiTanData[15] < 0){
                            gjcqDatasBean.setSub16(null);
                        }else{
                            gjcqDatasBean.setSub16("" + bArrHuiTanData[15]);
                        }
                    }

                    // The second list is matched to the area list by index. An area with no
                    // matching entry, or with a null entry, gets no thz values, no average and no
                    // cqtdz.
                    if (mTanHuaDataList != null && i < mTanHuaDataList.size()){
                        Bean_HuiTanTanHuaInfo  tanHuaDataBean = mTanHuaDataList.get(i);
                        if (tanHuaDataBean != null){
                            float fTanhuaData[] = tanHuaDataBean.fArrData;
                            // Fewer than three floats skips the three thz values and the average,
                            // but cqtdz below is still set.
                            if (fTanhuaData !=null && fTanhuaData.length >=3){
                                if (fTanhuaData[0] < 0){
                                    gjcqDatasBean.setThz1(null);
                                }else{
                                    gjcqDatasBean.setThz1("" + fTanhuaData[0]);
                                }

                                if (fTanhuaData[1] < 0){
                                    gjcqDatasBean.setThz2(null);
                                }else{
                                    gjcqDatasBean.setThz2("" + fTanhuaData[1]);
                                }

                                if (fTanhuaData[2] < 0){
                                    gjcqDatasBean.setThz3(null);
                                }else{
                                    gjcqDatasBean.setThz3("" + fTanhuaData[2]);
                                }

                                if (tanHuaDataBean.fTanHuaAvg < 0){
                                    gjcqDatasBean.setAvgthz(null);
                                }else{
                                    gjcqDatasBean.setAvgthz(""+ tanHuaDataBean.fTanHuaAvg);
                                }
                            }

                            // cqtdz is taken from the area list, yet it is set only when the index
                            // checks above found a non-null entry.
                            if (m_HTDataList.get(i).fCeQuQiangDu < 0){
                                gjcqDatasBean.setCqtdz(null);
                            }else{
                                gjcqDatasBean.setCqtdz(""+ m_HTDataList.get(i).fCeQuQiangDu);
                            }
                        }
                    }

                    mList.add(gjcqDatasBean);
                }

                mBean_GXJG_HTUploadGJInfo.setGjcqDatas(mList);
            }

            if (mGson == null){
                mGson = new Gson();
            }

            // Serialises the whole bean, including the per-area list.
            String json = mGson.toJson(mBean_GXJG_HTUploadGJInfo);

            // Calls the service method UploadZNHTYGJ, passing the JSON under the parameter name
            // strJson.
            boolean bSuccess = uploadDataWebService(json, "UploadZNHTYGJ","strJson");
            return bSuccess;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean uploadGJImage(HuiTanGJInfo gjInfo) {
        // Starts true so that a record without pictures counts as uploaded.
        boolean bSuccess = true;
        try {
            if (gjInfo.getStrPicAdress1() != null && !gjInfo.getStrPicAdress1().equals("")){
                String strBase64Str =  Util_BitmapUtils.convertIconToString(gjInfo.getStrPicAdress1());
                // A fresh map is made per picture; both pictures carry the same proId, checkNum
                // and gjNo, and only data differs.
                mImageMap = new HashMap<>();
                mImageMap.put("proId",mServerInfo.getNUserID()+"");
                mImageMap.put("checkNum",m_StrLiuShuiNum);
                mImageMap.put("gjNo",gjInfo.getStrGjNo());
                mImageMap.put("data",strBase64Str);
                bSuccess = uploadIamgeWebService(mImageMap,"UploadHTYGjImage");
                // A failed first picture ends the method without trying the second.
                if (!bSuccess){
                    return bSuccess;
                }
            }

            if (gjInfo.getStrPicAdress2() != null && !gjInfo.getStrPicAdress2().equals("")){
                String strBase64Str =  Util_BitmapUtils.convertIconToString(gjInfo.getStrPicAdress2());
                mImageMap = new HashMap<>();
                mImageMap.put("proId",mServerInfo.getNUserID()+"");
                mImageMap.put("checkNum",m_StrLiuShuiNum);
                mImageMap.put("gjNo",gjInfo.getStrGjNo());
                mImageMap.put("data",strBase64Str);
                if (mGson == null){
                    mGson = new Gson();
                }
                bSuccess = uploadIamgeWebService(mImageMap,"UploadHTYGjImage");
            }

        }catch (Exception e){
            e.printStackTrace();
            return false;
        }

        return  bSuccess;
    }

    /**
     * Sends strJson under the parameter name strParm to method strMethod. Result code 2 counts as
     * success and any other code as failure. The return value is whatever the callback stored
     * before callGXJGDataWebBack returned, or false if it never called back.
     */
    private boolean uploadDataWebService(String strJson, String strMethod, String strParm) {
        mbUploadResult = false;

        Upload_WebService.callGXJGDataWebBack(mStrServerUrl, mStrNameSpace, strMethod,strParm,strJson,new Upload_WebService.WebServiceCallBack() {

            @Override
            public void CallBack(int result) {
                if (result == 2) {
                    mbUploadResult = true;
                } else {
                    mbUploadResult = false;
                }
            }
        });

        return mbUploadResult;
    }

    /**
     * Uses the same rule as uploadDataWebService: code 2 means success, and no callback means
     * false. The map goes to callGXJGImageWebBack in place of a JSON string.
     */
    private boolean uploadIamgeWebService(HashMap<String, String> map, String strMethod) {
        mbUploadImageResult = false;
        Upload_WebService.callGXJGImageWebBack(mStrServerUrl, mStrNameSpace,strMethod , map, new Upload_WebService.WebServiceCallBack() {
            @Override
            public void CallBack(int result) {
                if (result == 2) {
                    mbUploadImageResult = true;
                } else {
                    mbUploadImageResult = false;
                }
            }
        });

        return mbUploadImageResult;
    }
}

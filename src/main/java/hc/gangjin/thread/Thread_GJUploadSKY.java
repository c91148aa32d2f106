/*
 * Uploads each selected GangJinGJInfo record from the given list, one at a time, through HTTP
 * calls in Util_NetWorks. run first obtains a token using the unit number from ServerInfo. Then,
 * for each selected record, it builds a JSON body from the record's fields and a data list
 * produced by the analysis singletons, and sends it. Each call passes an Observer whose callbacks
 * set m_bUploadResult and call notifyWait, while the worker blocks in setWait for at most 20
 * seconds. A failure reply sets bUploadThreadFinish, which ends the loop. An uploaded record is
 * deselected, marked with status 2 and saved through DaoUtils.
 */
package hc.gangjin.thread;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadhttp.Util_NetWorks;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.gangjin.bean.Bean_GangJinDataAnalyze;
import hc.gangjin.bean.Bean_SKY_GJUploadData;
import hc.gangjin.bean.GangJinGJInfo;
import hc.huitan.bean.Bean_ZJDataYunGetTokenResult;
import hc.huitan.upload.UploadCallBack;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class Thread_GJUploadSKY extends Thread {
    private Context m_Context;
    private UploadCallBack mUploadCallBackListener;
    private List<GangJinGJInfo> m_UpLoadDatalist;

    /**
     * Holds the outcome of the latest call; set by the Observer callbacks and read by the worker
     * after setWait.
     */
    private boolean m_bUploadResult = false;
    private boolean m_bNotified = false;
    /**
     * Static, so the value is shared by every instance; run sets it to false, and
     * closeUploadThread or any failure callback sets it to true.
     */
    private static volatile boolean bUploadThreadFinish = false;

    /**
     * Filled by getToken and sent with each upload request; it stays empty if the token call never
     * answers.
     */
    private String Token ="";
    
    private ServerInfo m_ServerInfo;

    private DaoUtils m_HtDaoUtils;

    public Thread_GJUploadSKY(Context context, ServerInfo serverinfo, List<GangJinGJInfo> dataList) {

        m_Context = context;
        m_UpLoadDatalist = dataList;
        m_HtDaoUtils = DaoUtils.getSingleTon();
        m_ServerInfo = serverinfo;
    }

    public void setUploadCallBack(UploadCallBack uploadCallBack) {
        mUploadCallBackListener = uploadCallBack;
    }

    public void closeUploadThread() {
        bUploadThreadFinish = true;
        ClasNetOp.m_bRun = false;
    }

    @Override
    public void run() {
        super.run();
        try {
            // Resetting here also clears a cancel made before the thread started.
            bUploadThreadFinish = false;
            getToken();
            UpLoadGJ();
        } catch (Exception e) {
            e.printStackTrace();
            // An unexpected exception is reported as a single failure.
            if(mUploadCallBackListener != null)
                mUploadCallBackListener.uploadResult(false);
        }
    }

    private void UpLoadGJ() {

        for(int i=0;i<m_UpLoadDatalist.size();i++) {

            GangJinGJInfo info = m_UpLoadDatalist.get(i);
            // Unselected records are skipped without any callback.
            if (!info.bSelect)
                continue;

            if(bUploadThreadFinish)
                return;

            //发送上传数据
            sendJSData(info);

            // A failed send has already reported false and set the flag in its callback, so the
            // loop returns here without a second report.
            if(bUploadThreadFinish)
                return;

            //恢复选中状态
            info.bSelect = true;
            // Only a success clears the selection and stores status 2, so a record whose call
            // timed out stays selected for a later run.
            if (m_bUploadResult) {
                info.bSelect = false;
                info.setNUpLoadStatu(2);              //上传成功
                m_HtDaoUtils.updateGjGouJian(info);
            }

            // One result per record that gets this far: true when uploaded, false when the wait
            // timed out.
            if(mUploadCallBackListener != null)
                mUploadCallBackListener.uploadResult(m_bUploadResult);
        }

    }
    //获取token
    private void getToken() {
        if(bUploadThreadFinish)
            return;
        Util_NetWorks.getTokenZJDataYun(m_ServerInfo.getStrDanWeiNO(), new Observer<Bean_ZJDataYunGetTokenResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bean_ZJDataYunGetTokenResult result) {
                if(result != null && result.getResult() != null){
                    // Success needs both code 200 and a result message equal to "success"; any
                    // other reply ends the run, reports false and then releases the worker.
                    if(result.getCode() == 200 && result.getResult().getMessage().equals("success")){
                        Token = result.getResult().getToken();
                        m_bUploadResult = true;
                    }else{
                        m_bUploadResult = false;
                        bUploadThreadFinish = true;
                        if(mUploadCallBackListener != null)
                            mUploadCallBackListener.uploadResult(false);
                    }
                }else{
                    m_bUploadResult = false;
                    bUploadThreadFinish = true;
                    if(mUploadCallBackListener != null)
                        mUploadCallBackListener.uploadResult(false);
                }
                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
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

    //发送上传数据
    private void sendJSData(GangJinGJInfo info) {
        if(bUploadThreadFinish)
            return;

        //获取datakey
        String datakeystr = info.getStrGjName() + info.getStrGjNo() + info.getStrTestTime();
        Gson gson = new Gson();
        // The serialized map becomes the single element of the data array; facilityCode takes the
        // token stored on m_ServerInfo, while the Token from getToken travels with the request
        // separately.
        String DateConentStr =  gson.toJson(getDataJson(info));

        // string values are escaped by Gson so they cannot break the JSON
        String json =  "{\"format\":\"json\",\"facilityCode\":" + gson.toJson(m_ServerInfo.getStrToken()) +
                ",\"dataKey\":" + gson.toJson(datakeystr) +
                ",\"handType\":\"update\",\"data\":[" + DateConentStr + "]}";
        Log.e("Robin浙江实况云---data",DateConentStr);

        // Reset so that only this call's callback can mark the record as uploaded.
        m_bUploadResult = false;
        Util_NetWorks.uploadZJDataYun(Token, json, new Observer<Bean_ZJDataYunGetTokenResult>() {
            @Override
            public void onSubscribe(Disposable d) {


            }

            @Override
            public void onNext(Bean_ZJDataYunGetTokenResult result) {
                Log.e("Robin浙江实况云--json",new Gson().toJson(result));
                if(result != null && result.getResult() != null){
                    if(result.getCode() == 200 && result.getResult().getMessage().equals("success")){
                        m_bUploadResult = true;
                    }else{
                        m_bUploadResult = false;
                        bUploadThreadFinish = true;
                        if(mUploadCallBackListener != null)
                            mUploadCallBackListener.uploadResult(false);
                    }
                }else{
                    m_bUploadResult = false;
                    bUploadThreadFinish = true;
                    if(mUploadCallBackListener != null)
                        mUploadCallBackListener.uploadResult(false);
                }

                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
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

    //获取json对象
    private HashMap<String, Object> getDataJson(GangJinGJInfo info) {
        //处理数据
        GangJinGJInfo.setInstance(info);
        // The analysis singletons share GangJinGJInfo's static instance, so the record is
        // installed before the list is cleared and analysis runs, and installed again before
        // rctListAdd.
        Bean_SKY_GJUploadData.getInstance().rctListClear();
        Bean_GangJinDataAnalyze.getInstance().analyzeGJData();
        GangJinGJInfo.setInstance(info);
        Bean_SKY_GJUploadData.getInstance().rctListAdd();

        HashMap<String, Object> map = new HashMap<>();
        map.put("testDate", info.getStrTestTime());               // 检测时间
        map.put("structureNo", info.getStrGjNo());                 // 构件编号
        // Numbers are turned into strings by concatenation with an empty string; testDate and
        // structureNo keep their string values.
        map.put("spotCheckQty",""+info.getNGangJingNumber());   // 检测数量
        map.put("longitude", ""+info.getDJingDu());                 // 经度
        map.put("latitude", ""+info.getDWeiDu());                    // 纬度
        map.put("structureType","w");                                    // 传w
        // Holds the list object itself, which Gson writes as a nested value when the map is
        // serialized.
        map.put("DataContent", Bean_SKY_GJUploadData.getInstance().getRctList());       // 数据

        return map;
    }

    /**
     * Same handshake as the fetch thread: the flag lets setWait skip waiting when the reply came
     * first.
     */
    private void notifyWait(){
        synchronized(this){
            m_bNotified = true;
            notify();
        }
    }
    /**
     * Waits at most 20 seconds and clears the flag afterward; when the run is finished it returns
     * at once.
     */
    private void setWait(){
        if(!bUploadThreadFinish) {
            synchronized(this){
                try {
                    if(!m_bNotified)
                        wait(20000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                m_bNotified = false;
            }
        }
    }

}

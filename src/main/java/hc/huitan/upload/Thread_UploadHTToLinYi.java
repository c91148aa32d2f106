/*
 * Logs in to a remote service on a background thread, then uploads each selected rebound-test
 * record as JSON and marks uploaded records in the local database. Both network calls are
 * asynchronous, so the thread blocks in setWait() until the callback calls notifyWait() or 20
 * seconds pass; results cross threads through the m_bUploadResult and m_bNotified fields.
 * getToken() must run before UpLoadGJ(), because the token and the login data it stores are read
 * when each record is built and sent. A static volatile stop flag ends the work early on any
 * failure or on closeUploadThread(), and each outcome is reported through the optional
 * UploadCallBack.
 */
package hc.huitan.upload;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import hc.acommon.bean.Bean_UploadDataResult;
import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadhttp.Util_NetWorks;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.huitan.bean.Bean_HTLinYiLoginResult;
import hc.huitan.bean.Bean_HTLinYiUploadData;
import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.Bean_HuiTanTanHuaInfo;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class Thread_UploadHTToLinYi extends Thread{
    /**
     * Set only by a successful login; getDataJson() reads its customer and user ids for every
     * record.
     */
    private Bean_HTLinYiLoginResult beanHtLinYiLoginResult;

    private Context m_Context;
    private DaoUtils m_HtDaoUtils;
    private List<HuiTanGJInfo> m_UpLoadDatalist;
    /**
     * Static, so it is shared by every instance: closeUploadThread() on any instance stops
     * whichever upload is running, and run() clears it for all instances when it starts.
     */
    private static volatile boolean bUploadThreadFinish = false;
    /**
     * Set by a callback and cleared after each wait, so a callback that fires before setWait()
     * begins is not lost and the thread does not sit out the full timeout.
     */
    private boolean m_bNotified = false;
    /**
     * Written on the callback thread and read by the upload thread after setWait(); the
     * synchronized blocks in notifyWait() and setWait() make the write visible.
     */
    private boolean m_bUploadResult = false;
    private ServerInfo m_ServerInfo;
    /**
     * Starts empty and is replaced only when login succeeds; every upload request sends it.
     */
    private String Token = "";

    /**
     * Leaves the record list unset; the three-argument constructor supplies the list that
     * UpLoadGJ() walks.
     */
    public Thread_UploadHTToLinYi(Context context, ServerInfo serverInfo){
        m_Context = context;
        m_ServerInfo = serverInfo;
        m_HtDaoUtils = DaoUtils.getSingleTon();
    }

    public Thread_UploadHTToLinYi(Context context, ServerInfo serverInfo, List<HuiTanGJInfo> gjInfos){
        m_Context = context;
        m_UpLoadDatalist = gjInfos;
        m_HtDaoUtils =  DaoUtils.getSingleTon();
        m_ServerInfo = serverInfo;
    }

    private UploadCallBack mUploadCallBackListener;

    public void setUploadCallBack(UploadCallBack callBack){
        mUploadCallBackListener = callBack;
    }

    /**
     * Besides the shared stop flag, it also clears ClasNetOp.m_bRun, a field of another class.
     */
    public void closeUploadThread(){
        bUploadThreadFinish = true;
        ClasNetOp.m_bRun = false;
    }

    @Override
    public void run() {
        super.run();

        try {
            // Cleared first so a stop from an earlier run does not block this one.
            bUploadThreadFinish = false;
            getToken();
            UpLoadGJ();
        } catch (Exception e) {
            e.printStackTrace();

            // Any exception from login, JSON building or the upload loop ends up here and is
            // reported as a failure.
            if(mUploadCallBackListener != null){
                mUploadCallBackListener.uploadResult(false);
            }
        }
    }

    private void UpLoadGJ(){


        // Once the stop flag is set, the remaining records are skipped without being sent.
        for(int i=0; i<m_UpLoadDatalist.size(); i++) {

            HuiTanGJInfo gjInfo = m_UpLoadDatalist.get(i);

            // Cleared so that a send that times out, with no callback, counts as a failure.
            if(gjInfo.bSelect && !bUploadThreadFinish) {

                m_bUploadResult = false;
                sendJSData(gjInfo);

                // The failing callback has already reported false, so breaking here avoids a
                // second report for the same record.
                if(bUploadThreadFinish)
                    break;


                gjInfo.bSelect = true;

                // Only a confirmed upload clears the selection and stores status 2, so failed
                // records stay selected for a later attempt.
                if(m_bUploadResult == true) {

                    gjInfo.bSelect = false;
                    gjInfo.setNUpLoadStatu(2);
                    m_HtDaoUtils.updateHTGjInfo(gjInfo);
                }

                // Reports once per selected record sent, true or false.
                if(mUploadCallBackListener != null)
                    mUploadCallBackListener.uploadResult(m_bUploadResult);
            }
        }
    }


    /**
     * Blocks until the login callback arrives or 20 seconds pass; on failure it sets the stop
     * flag, so UpLoadGJ() sends nothing.
     */
    private void getToken() {

        if(bUploadThreadFinish)
            return;

        // The credentials go both as this JSON text and as separate arguments to loginHTLinYi().
        JsonObject loginJson = new JsonObject();
        loginJson.addProperty("user", String.valueOf(m_ServerInfo.getStrUserName()));
        loginJson.addProperty("passwd", String.valueOf(m_ServerInfo.getStrPwd()));
        String strFromTer = loginJson.toString();
        Util_NetWorks.loginHTLinYi(strFromTer, m_ServerInfo.getStrUserName(), m_ServerInfo.getStrPwd(), new Observer<Bean_HTLinYiLoginResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Bean_HTLinYiLoginResult linYiLoginResult) {
                // A response without a message, or one that is unsuccessful or has no data, counts
                // as a failed login.
                if(linYiLoginResult != null && linYiLoginResult.getMsg() != null) {
                    if(linYiLoginResult.isSuccessful() && linYiLoginResult.getData() != null) {
                        beanHtLinYiLoginResult = linYiLoginResult;
                        Token = linYiLoginResult.getData().getToken();
                        m_bUploadResult = true;
                    }else{
                        m_bUploadResult = false;
                        bUploadThreadFinish = true;

                        if(mUploadCallBackListener != null){
                            mUploadCallBackListener.uploadResult(false);
                        }
                    }
                }else{
                    m_bUploadResult = false;
                    bUploadThreadFinish = true;

                    if(mUploadCallBackListener != null){
                        mUploadCallBackListener.uploadResult(false);
                    }
                }

                // Called on every onNext path so the waiting thread wakes at once instead of after
                // the timeout.
                notifyWait();
            }

            @Override
            public void onError(Throwable throwable) {
                // A network error stops the whole run, not just this step.
                m_bUploadResult = false;
                bUploadThreadFinish =true;

                if(mUploadCallBackListener != null){
                    mUploadCallBackListener.uploadResult(false);
                }

                notifyWait();
            }

            @Override
            public void onComplete() {

            }
        });
        // Returns at once if a failure callback already set the stop flag.
        setWait();
    }


    /**
     * Sends one record and waits for its result; m_bUploadResult holds the outcome when this
     * returns.
     */
    private void sendJSData(HuiTanGJInfo gjInfo) {

        if(bUploadThreadFinish)
            return;

        String strHTInfo = getDataJson(gjInfo);

        Log.e("Robin回弹", "上传数据----" + strHTInfo);
        Util_NetWorks.uploadHTLinYiData(Token, strHTInfo, new Observer<Bean_UploadDataResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Bean_UploadDataResult beanUploadDataResult) {

                // A null or unsuccessful response stops the remaining uploads as well as failing
                // this record.
                if(beanUploadDataResult != null){

                    if(beanUploadDataResult.isSuccessful()){
                        m_bUploadResult = true;
                    }else{
                        m_bUploadResult = false;
                        bUploadThreadFinish = true;

                        if(mUploadCallBackListener != null){
                            mUploadCallBackListener.uploadResult(false);
                        }
                    }
                }else{
                    m_bUploadResult = false;
                    bUploadThreadFinish = true;

                    if(mUploadCallBackListener != null){
                        mUploadCallBackListener.uploadResult(false);
                    }
                }

                notifyWait();
            }

            @Override
            public void onError(Throwable throwable) {
                m_bUploadResult = false;
                bUploadThreadFinish = true;

                if(mUploadCallBackListener != null){
                    mUploadCallBackListener.uploadResult(false);
                }

                notifyWait();
            }

            @Override
            public void onComplete() {

            }
        });
        // If no callback arrives within 20 seconds, m_bUploadResult stays false and the caller
        // treats the record as failed.
        setWait();
    }

    /**
     * Copies record fields into the upload bean, picks label tables by device name, turns -1
     * placeholders into zeros, and serializes the result with Gson.
     */
    private String getDataJson(HuiTanGJInfo gjInfo) {

        Bean_HTLinYiUploadData beanHtLinYiUploadData = new Bean_HTLinYiUploadData();

        beanHtLinYiUploadData.setGjbh(gjInfo.getStrGjNo());
        beanHtLinYiUploadData.setWtbh(gjInfo.getStrWeiTuoNO());
        beanHtLinYiUploadData.setGcmc(gjInfo.getStrProjName());
        beanHtLinYiUploadData.setGjmc(gjInfo.getStrGjName());
        beanHtLinYiUploadData.setBsfs(gjInfo.getBBengSong()+"");
        beanHtLinYiUploadData.setJzsjStr(gjInfo.getStrJZTime());
        beanHtLinYiUploadData.setCjsjStr(gjInfo.getStrTestTime());
        String strDevName = gjInfo.getStrDeviceName();

        byte bGjType=gjInfo.getBLeiXing();  //构件类型

            /*测试结果*/
        beanHtLinYiUploadData.setJcjd(gjInfo.getBJiaoDu());
        byte bCeMian = gjInfo.getBCeMian();
        // The side code is remapped, not copied: 0 becomes 1, 1 becomes 0, and any other value,
        // such as 5, becomes 2.
        if(bCeMian == 0){
            beanHtLinYiUploadData.setJcm(1);
        }else if(bCeMian == 1){
            beanHtLinYiUploadData.setJcm(0);
        }else{
            beanHtLinYiUploadData.setJcm(2);
        }
        beanHtLinYiUploadData.setJchj1(gjInfo.getBShiDu());
        beanHtLinYiUploadData.setJchj2(gjInfo.getBQingJieDu());
        beanHtLinYiUploadData.setThsd(gjInfo.getFTanHuaAvg());

        beanHtLinYiUploadData.setCqgs(gjInfo.getBCeQuNum());
        beanHtLinYiUploadData.setLdz(gjInfo.getBLvDing());
        beanHtLinYiUploadData.setLdjl("");
        beanHtLinYiUploadData.setQdjfc(gjInfo.getFQDBiaoCha()+"");
        beanHtLinYiUploadData.setQdzx(gjInfo.getFQDMin()+"");
        beanHtLinYiUploadData.setQdtdz(gjInfo.getFQDTsDing()+"");
        beanHtLinYiUploadData.setQdpj(gjInfo.getFQDPingJun()+"");
        beanHtLinYiUploadData.setQdjl(gjInfo.getStrProjNote());
        beanHtLinYiUploadData.setJcyj(0);   //检测依据
        beanHtLinYiUploadData.setJcbh(""); //检测编号


        // The component position text is filled only for the first three device-name markers;
        // other devices send an empty string.
        if(strDevName.contains(Const_HTTestPara.judgeDevType[0]) || strDevName.contains(Const_HTTestPara.judgeDevType[1]) || strDevName.contains(Const_HTTestPara.judgeDevType[2]))
            beanHtLinYiUploadData.setGjbw(Const_HTTestPara.HT_GJTYPE[bGjType]);
        else
            beanHtLinYiUploadData.setGjbw("");

        byte bTemp=gjInfo.getBQuXian();

        // The device name is checked against the markers in order and the first match wins; a name
        // matching none leaves the design strength and curve name unset. The byte values index the
        // chosen tables directly.
        if(strDevName.contains(Const_HTTestPara.judgeDevType[0])) {
            beanHtLinYiUploadData.setSjqd(Const_HTTestPara.HT_QD_LEVEL[gjInfo.getBSheJiQiangDu()]);
            beanHtLinYiUploadData.setJcmc(Const_HTTestPara.HT_GY_QUXIAN[bTemp]);
        }
        else if(strDevName.contains(Const_HTTestPara.judgeDevType[1]) || strDevName.contains(Const_HTTestPara.judgeDevType[2])){
            beanHtLinYiUploadData.setSjqd(Const_HTTestPara.HT_GQD_LEVEL[gjInfo.getBSheJiQiangDu()]);
            if(strDevName.contains(Const_HTTestPara.judgeDevType[1]))
                beanHtLinYiUploadData.setJcmc(Const_HTTestPara.HT_GY_QUXIAN_450[bTemp]);
            else
                beanHtLinYiUploadData.setJcmc(Const_HTTestPara.HT_GY_QUXIAN_550[bTemp]);
        }
        else if(strDevName.contains(Const_HTTestPara.judgeDevType[3])){
            beanHtLinYiUploadData.setSjqd(Const_HTTestPara.HT_SHAJIANG_LEVEL[gjInfo.getBSheJiQiangDu()]);
            beanHtLinYiUploadData.setJcmc(Const_HTTestPara.HT_GY_QUXIAN_75[bTemp]);
        }
        else if(strDevName.contains(Const_HTTestPara.judgeDevType[4])) {
            beanHtLinYiUploadData.setJcmc(Const_HTTestPara.HT_GY_QUXIAN_20[bTemp]);
            // For the fifth marker, component type 0 selects one strength table and any other type
            // selects the other.
            if(bGjType==0)
                beanHtLinYiUploadData.setSjqd(Const_HTTestPara.HT_SHAOZHUAN_LEVEL[gjInfo.getBSheJiQiangDu()]);
            else
                beanHtLinYiUploadData.setSjqd(Const_HTTestPara.HT_DUOZHUAN_LEVEL[gjInfo.getBSheJiQiangDu()]);
        }

        // -1 means no position was recorded and is sent as 0; any other value is sent unchanged.
        beanHtLinYiUploadData.setJd(gjInfo.getDJingDu()==-1?0:gjInfo.getDJingDu());
        beanHtLinYiUploadData.setWd(gjInfo.getDWeiDu()==-1?0:gjInfo.getDWeiDu());
        // Requires the login result stored by getToken(); if it is null, the exception reaches
        // run(), which reports failure.
        beanHtLinYiUploadData.setCustomId(beanHtLinYiLoginResult.getData().getCustomId());
        beanHtLinYiUploadData.setUserId(beanHtLinYiLoginResult.getData().getUserId());
        beanHtLinYiUploadData.setHtyBianhao(gjInfo.getStrDevNo());
        beanHtLinYiUploadData.setHtyxh(gjInfo.getStrDeviceName());
        beanHtLinYiUploadData.setHtyMac("");
        beanHtLinYiUploadData.setTjfs(0);
        beanHtLinYiUploadData.setSfhg("");


        /*将回弹数据解析出来*/
        HuiTanGJInfo.getInstance().setBValidCeQu(gjInfo.getBValidCeQu());
        // Parsing goes through shared singleton instances that are written here and read back as
        // lists, so they hold this record's data until the next call.
        Bean_HuiTanInfo.getInstance().paseHuiTanData(gjInfo.getBArrHuiTanData());
        List<Bean_HuiTanInfo> beanHTDataList = Bean_HuiTanInfo.getInstance().getHTDataList();

        /*将碳化数据解析出来*/
        HuiTanGJInfo.getInstance().setBArrTanHuaData(gjInfo.getBArrTanHuaData());
        Bean_HuiTanTanHuaInfo.getInstance().paseTanHuaData(gjInfo.getBPaseTanHua4());
        List<Bean_HuiTanTanHuaInfo> beanTanHuaDataList = Bean_HuiTanTanHuaInfo.getInstance().getTaHuaDataList();



        // One entry per test zone; the carbonation list is read at the same index, so it needs at
        // least as many entries as the rebound list.
        for(int i=0;i<beanHTDataList.size();i++){
            Bean_HTLinYiUploadData.CequData cequData = new Bean_HTLinYiUploadData.CequData();

            byte[] bArrHTData = beanHTDataList.get(i).bArrHuiTan;

            // Each zone needs 16 readings; a -1 reading is sent as 0, while a reading of 35 is
            // sent as 35.
            cequData.setHtz1(bArrHTData[0]==-1?0:bArrHTData[0]);
            cequData.setHtz2(bArrHTData[1]==-1?0:bArrHTData[1]);
            cequData.setHtz3(bArrHTData[2]==-1?0:bArrHTData[2]);
            cequData.setHtz4(bArrHTData[3]==-1?0:bArrHTData[3]);
            cequData.setHtz5(bArrHTData[4]==-1?0:bArrHTData[4]);
            cequData.setHtz6(bArrHTData[5]==-1?0:bArrHTData[5]);
            cequData.setHtz7(bArrHTData[6]==-1?0:bArrHTData[6]);
            cequData.setHtz8(bArrHTData[7]==-1?0:bArrHTData[7]);
            cequData.setHtz9(bArrHTData[8]==-1?0:bArrHTData[8]);
            cequData.setHtz10(bArrHTData[9]==-1?0:bArrHTData[9]);
            cequData.setHtz11(bArrHTData[10]==-1?0:bArrHTData[10]);
            cequData.setHtz12(bArrHTData[11]==-1?0:bArrHTData[11]);
            cequData.setHtz13(bArrHTData[12]==-1?0:bArrHTData[12]);
            cequData.setHtz14(bArrHTData[13]==-1?0:bArrHTData[13]);
            cequData.setHtz15(bArrHTData[14]==-1?0:bArrHTData[14]);
            cequData.setHtz16(bArrHTData[15]==-1?0:bArrHTData[15]);
            // Zone numbers are 1-based, so the first zone, at index 0, is numbered 1.
            cequData.setCequbh(i+1);

            // An average of -1 is sent as 0; any other value is truncated, so 36.8 is sent as 36.
            if(beanHTDataList.get(i).fHTAvg == -1.0f){
                cequData.setHtzpj(0);
            }else{
                cequData.setHtzpj(((int) beanHTDataList.get(i).fHTAvg));
            }
            cequData.setTdz(beanHTDataList.get(i).fCeQuQiangDu==-1.0f?0.0f:beanHTDataList.get(i).fCeQuQiangDu);

            // Indices 0 to 2 hold the three carbonation readings and index 3 holds their average;
            // -1 in any of them is sent as 0.
            float[] fArrTHData = beanTanHuaDataList.get(i).fArrData;

            cequData.setThz1(fArrTHData[0]==-1.0f?0.0f:fArrTHData[0]);
            cequData.setThz2(fArrTHData[1]==-1.0f?0.0f:fArrTHData[1]);
            cequData.setThz3(fArrTHData[2]==-1.0f?0.0f:fArrTHData[2]);
            cequData.setThzpj(fArrTHData[3]==-1.0f?0.0f:fArrTHData[3]);
            cequData.setThzjs(0.0f);


            beanHtLinYiUploadData.getCequArray().add(i,cequData);
        }

        Gson gson = new Gson();

        // The whole bean, including the zone array, becomes the request body.
        return gson.toJson(beanHtLinYiUploadData);
    }


    /**
     * The flag is set inside the same lock as notify(), so setWait() sees it even when it has not
     * yet started waiting.
     */
    private void notifyWait(){
        synchronized(this) {
            m_bNotified = true;
            this.notify();
        }
    }

    /**
     * Waits at most 20000 ms for one callback, then clears the flag for the next request whether
     * it was notified or timed out.
     */
    private void setWait(){
        if(bUploadThreadFinish)
            return;

        synchronized(this) {

            try {
                // Skips the wait when the callback has already fired.
                if (!m_bNotified)
                    this.wait(20000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            m_bNotified = false;
        }
    }
}

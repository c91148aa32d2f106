/*
 * Sends the selected records in a list to a remote HTTP service on a background thread, one record
 * at a time, and reports each outcome through UploadCallBack. run first calls getToken, which
 * sends a JSON body with the user name and password and keeps the returned token. UpLoadGJ then
 * walks the list: getEploadData turns each record into JSON, sendJSData posts it, and each success
 * is written back through the DAO. Every network call is asynchronous, so the thread blocks in
 * setWait until an observer calls notifyWait or 20 seconds pass. A static finish flag, also set by
 * closeUploadThread, stops the loop after any failure.
 */
package hc.huitan.upload;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadhttp.Util_NetWorks;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.acommon.utils.Util_Format;
import hc.acommon.utils.Util_Str;
import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.Bean_HuiTanTanHuaInfo;
import hc.huitan.bean.Bean_JiNanSJResult;
import hc.huitan.bean.Bean_JiNanSLGjUpLoadData;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;
import hc.huitan.math.Math_HTCalculate;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class Thread_UploadHTToJINanSL extends Thread{
	/**
	 * Outcome of the latest token or upload request. Observer callbacks write it, and the upload
	 * loop reads it after setWait returns.
	 */
	private boolean m_bUploadResult = false;  //上传成功还是失败
	private Context m_Context;
    private ServerInfo m_ServerInfo; //服务器信息
    private DaoUtils m_HtDaoUtils;
    private String token;  //token验证码
	/**
	 * Static, so every instance of this class shares it. Once it is true, getToken, sendJSData and
	 * setWait return at once and UpLoadGJ skips or breaks.
	 */
	private static volatile boolean bUploadThreadFinish; //线程是否关闭
	/**
	 * Only entries with bSelect set are sent. The list is the caller's own object, so status
	 * changes made during upload are visible to the caller.
	 */
	private ArrayList<HuiTanGJInfo> m_UpLoadDatalist;//要上传的数据集合
	private UploadCallBack mUploadCallBackListener;
	public void setUploadCallBack(UploadCallBack ph) {
		this.mUploadCallBackListener = ph;
	}

	/**
	 * Sets the shared finish flag so no further record is sent, and clears ClasNetOp.m_bRun. A
	 * request already blocked in setWait is not woken; it still waits for its callback or the 20
	 * second timeout.
	 */
	public void closeUploadThread(){
		bUploadThreadFinish = true;
		ClasNetOp.m_bRun = false;
	}
	
	public Thread_UploadHTToJINanSL(Context context, ServerInfo serInfo, ArrayList<HuiTanGJInfo> aLtaskHis){
    	m_Context = context;
        m_UpLoadDatalist = aLtaskHis;
        m_HtDaoUtils=DaoUtils.getSingleTon();
		m_ServerInfo = serInfo;
    }

    /**
     * Any exception from the token or upload steps is caught here and reported to the listener as
     * a single false result.
     */
    public void run(){
    	super.run();
    	try {
    		// Cleared at the start because the static flag may still be true from an earlier run
    		// or from closeUploadThread.
    		bUploadThreadFinish = false;
    		getToken();
    		// If getToken failed, the finish flag is already true, so UpLoadGJ sends nothing and
    		// reports nothing more.
    		UpLoadGJ();
		} catch (Exception e) {
			e.printStackTrace();
			
			if(mUploadCallBackListener!=null){
				mUploadCallBackListener.uploadResult(false);
			}
		}
    }
    private void getToken() {
        if (bUploadThreadFinish)
            return;
        final String username = m_ServerInfo.getStrUserName();
        // 用JSON对象构造请求体，保证用户名和密码中的特殊字符被正确转义
        JsonObject msgObj = new JsonObject();
        msgObj.addProperty("username", username);
        msgObj.addProperty("password", m_ServerInfo.getStrPwd());
        // Asks the server for a token that lives 600 seconds, that is ten minutes.
        msgObj.addProperty("tokenLifeSpanInSeconds", 600);
        final String msg = msgObj.toString();
        String unitno = m_ServerInfo.getStrDanWeiNO();

        // The observer either stores the token or marks failure, then calls notifyWait to release
        // the setWait call below.
        Util_NetWorks.getTokenHTJNSL(unitno,msg,new Observer<Bean_JiNanSJResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.i("fei11","onSubscribe");
            }
            @Override
            public void onNext(Bean_JiNanSJResult result) {
              // A null result and a result with an empty token are handled the same way: the batch
              // ends and the listener gets false once.
              if(result != null){
                  if(!Util_Str.isEmpty(result.getToken()))
                  {
                      token = result.getToken();

                      // Here true only means the token was obtained. sendJSData resets the flag
                      // before each record.
                      m_bUploadResult = true;
                  }
                  else{
                      m_bUploadResult = false;
                      bUploadThreadFinish = true;
                      if(mUploadCallBackListener!=null){
                          mUploadCallBackListener.uploadResult(false);
                      }
                  }
              }
              else{
                  m_bUploadResult = false;
                  bUploadThreadFinish = true;
                  if(mUploadCallBackListener!=null){
                      mUploadCallBackListener.uploadResult(false);
                  }
              }
                // Reached on every onNext path, so the waiting thread wakes as soon as a response
                // arrives.
                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("fei11","onError");
                m_bUploadResult = false;
                bUploadThreadFinish = true;
                if(mUploadCallBackListener!=null){
                    mUploadCallBackListener.uploadResult(false);
                }
                // onComplete does not notify, so onNext or onError must do it, or the wait runs to
                // its timeout.
                notifyWait();
            }

            @Override
            public void onComplete() {
                Log.i("fei11","onComplete");
            }
        });
        // If no callback arrives within 20 seconds, run goes on to UpLoadGJ with the finish flag
        // still false and token still null.
        setWait();
    }
    private void UpLoadGJ() {
        for(int i = 0; i < m_UpLoadDatalist.size(); i++)
        {
            HuiTanGJInfo hsSDetect = m_UpLoadDatalist.get(i);
            if(hsSDetect.bSelect&&!bUploadThreadFinish) //如果选择了，且未终止
            {
                // Blocks until the upload observer answers or the wait times out.
                sendJSData(hsSDetect);
                // A failed record ends the batch at once. The observer has already reported false,
                // so nothing is reported twice.
                if (bUploadThreadFinish){
                    break;
                }
                hsSDetect.bSelect=true;
                //上传成功
                if(m_bUploadResult){
                    hsSDetect.setNUpLoadStatu(2);
					m_HtDaoUtils.updateHTGjInfo(hsSDetect);
                }
                
                // Called once per record that completes. For example, on a timeout with no
                // callback, m_bUploadResult is still false from the reset in sendJSData and the
                // finish flag is still false. The listener then gets false and the loop goes on to
                // the next record.
                if(mUploadCallBackListener!=null){
    				mUploadCallBackListener.uploadResult(m_bUploadResult);
    			}
                  
            }
        }
    }

    private void sendJSData(HuiTanGJInfo info) {
        if (bUploadThreadFinish)
            return;
        // Reset before the request so that a timed-out wait counts as failure.
        m_bUploadResult = false;
        String unitno=m_ServerInfo.getStrDanWeiNO();
        // The group ID comes from ServerInfo.getStrToken, which is separate from the token
        // returned by getToken.
        String groupID=m_ServerInfo.getStrToken();
        String data=getEploadData(info);
        Util_NetWorks.upLoadJNSLHTData(this.token,unitno,groupID,data,new Observer<Bean_JiNanSJResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Bean_JiNanSJResult result) {
                if(result != null){
                    // Success needs the message to be exactly "ok", case-sensitive. Any other
                    // message, including null, stops the whole batch.
                    if("ok".equals(result.getMessage())){
                        m_bUploadResult = true;

                    }
                    else{
                        m_bUploadResult = false;
                        bUploadThreadFinish = true;
                        if(mUploadCallBackListener!=null){
                            mUploadCallBackListener.uploadResult(false);
                        }
                    }
                }
                else{
                    m_bUploadResult = false;
                    bUploadThreadFinish = true;
                    if(mUploadCallBackListener!=null){
                        mUploadCallBackListener.uploadResult(false);
                    }
                }
                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
                m_bUploadResult = false;
                bUploadThreadFinish = true;
                if(mUploadCallBackListener!=null){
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
    /**
     * Builds the JSON payload for one record. The record's stored byte arrays are loaded into
     * shared singletons, and the parsed lists are read back from them, so the parse calls must run
     * before the list getters. The stored byte codes then select strings from Const_HTTestPara
     * tables, and the result is serialized with Gson.
     */
    private String getEploadData(HuiTanGJInfo info)
    {
        Bean_JiNanSLGjUpLoadData eploadData = new Bean_JiNanSLGjUpLoadData();
        String strDeviceMoudle = info.getStrDeviceName();

        // 回弹
        HuiTanGJInfo.getInstance().setBValidCeQu(info.getBValidCeQu());
        // The parse replaces the singleton's contents, so the list read on the next line belongs
        // to this record.
        Bean_HuiTanInfo.getInstance().paseHuiTanData(info.getBArrHuiTanData());
        List<Bean_HuiTanInfo> bHuiTanInfosList = Bean_HuiTanInfo.getInstance().getHTDataList();// 回弹总数据
        // 碳化
        HuiTanGJInfo.getInstance().setBArrTanHuaData(info.getBArrTanHuaData());
        Bean_HuiTanTanHuaInfo.getInstance().paseTanHuaData(info.getBPaseTanHua4());
        List<Bean_HuiTanTanHuaInfo> bHuiTanTanHuaInfoList = Bean_HuiTanTanHuaInfo
                .getInstance().getTaHuaDataList();// 碳化数据
        eploadData.setProjectname(info.getStrProjName());
        eploadData.setManufactor( "示例仪器厂");
        eploadData.setDeviceNo(info.getStrDevNo());
        // Epoch milliseconds, written as a decimal string.
        eploadData.setLastupdate(System.currentTimeMillis()+"");


        Bean_JiNanSLGjUpLoadData.GjInfo gjInfo = new Bean_JiNanSLGjUpLoadData.GjInfo();
        gjInfo.setVersion("1.0.0");
        String strStartTime = info.getStrTestTime();
        // A value shorter than 12 characters is taken as date-only, so a 10-character date gets "
        // 00:00:00" appended.
        if(strStartTime.length()<12){
            strStartTime = strStartTime + " 00:00:00";
        }
        gjInfo.setRecordTime(strStartTime);
        gjInfo.setGJNo(info.getStrGjNo());
        gjInfo.setGJName(info.getStrGjName());
        final byte bLeiXing = info.getBLeiXing();
        // 构件类型
        if (strDeviceMoudle
                .contains(Const_HTTestPara.judgeDevType[0])
                || strDeviceMoudle
                .contains(Const_HTTestPara.judgeDevType[1])
                || strDeviceMoudle
                .contains(Const_HTTestPara.judgeDevType[2])) {
            // bLeiXing indexes HT_GJTYPE only when the device name matches one of the first three
            // judgeDevType entries. Otherwise the type is sent empty.
            gjInfo.setGJType(Const_HTTestPara.HT_GJTYPE[bLeiXing]);
        } else {
            gjInfo.setGJType("");
        }

        // The same HT_CEMIAN entry is sent both as the check position and as JZFace further down.
        gjInfo.setCheckPositon( Const_HTTestPara.HT_CEMIAN[info.getBCeMian()]); // 检测位置
        gjInfo.setCheckDate( strStartTime);
        String strJZTime = info.getStrJZTime();
        if(Util_Str.isEmpty(strJZTime)){
            gjInfo.setJZDate( "");
        }
        else
        {
            if(strJZTime.length()<12)
                strJZTime = strJZTime+" 00:00:00";
            gjInfo.setJZDate( strJZTime);
        }
        // 角度
        final int bQuXian = info.getBQuXian();
        final int bJiaoDu = info.getBJiaoDu();
        if (strDeviceMoudle.contains(Const_HTTestPara.judgeDevType[0])
                && (bQuXian == 19 || bQuXian == 32)) {
            // The alternate angle table is used only for devices matching judgeDevType[0] with
            // curve code 19 or 32.
            gjInfo.setTJAngle( Const_HTTestPara.HT_JIAODU_GUIZHOU[bJiaoDu] );
        } else
        {
            gjInfo.setTJAngle( Const_HTTestPara.HT_JIAODU[bJiaoDu] );
        }

        gjInfo.setJZFace(  Const_HTTestPara.HT_CEMIAN[info.getBCeMian()]);

        // 泵送
        if (info.getBBengSong() == 0)
            gjInfo.setBSMethod( "非泵");
        else
            gjInfo.setBSMethod( "泵送");

        //碳化深度
        gjInfo.setTHDeepth( info.getFTanHuaAvg()+"");
        byte nTHSize = 0;
        float nTHAvg = 0;
        // The start values are chosen so that the first reading counted replaces both bounds.
        float fTHMax = -1000; //碳化最大
        float fTHMin = 1000;  //碳化最小

        for (Bean_HuiTanTanHuaInfo bInfo : bHuiTanTanHuaInfoList) {
            // Negative averages are skipped. Example: readings 1.5, -1 and 2.5 give size 2, sum
            // 4.0, max 2.5 and AVGTanhua "2.0".
            if (bInfo.fTanHuaAvg >= 0) {
                nTHSize++;
                nTHAvg +=bInfo.fTanHuaAvg;

                if(fTHMax < bInfo.fTanHuaAvg)
                    fTHMax = bInfo.fTanHuaAvg;
                if (fTHMin > bInfo.fTanHuaAvg)
                    fTHMin = bInfo.fTanHuaAvg;
            }
        }
        // 最大碳化和平均碳化
        gjInfo.setMaxTanhua( fTHMax+"");
        // When no reading is non-negative, 0f/0 gives NaN, so "NaN" is sent and MaxTanhua stays
        // "-1000.0".
        gjInfo.setAVGTanhua( "" + nTHAvg / nTHSize);
        gjInfo.setTHMode( "");

        // 强度等级
        byte nQuXian = info.getBQuXian();
        // The design grade table depends on which judgeDevType entry the device name matches. If
        // none matches, HNTNO is left unset.
        if (strDeviceMoudle
                .contains(Const_HTTestPara.judgeDevType[0])) {
            gjInfo.setHNTNO( Const_HTTestPara.HT_QD_LEVEL[info.getBSheJiQiangDu()]); // 设计强度
        } else if (strDeviceMoudle
                .contains(Const_HTTestPara.judgeDevType[1])
                || strDeviceMoudle
                .contains(Const_HTTestPara.judgeDevType[2])) {
            gjInfo.setHNTNO( Const_HTTestPara.HT_GQD_LEVEL[info.getBSheJiQiangDu()]); // 设计强度
        } else if (strDeviceMoudle
                .contains(Const_HTTestPara.judgeDevType[3])) {
            gjInfo.setHNTNO( Const_HTTestPara.HT_SHAJIANG_LEVEL[info.getBSheJiQiangDu()]); // 设计强度
        } else if (strDeviceMoudle
                .contains(Const_HTTestPara.judgeDevType[4])) {
            if (bLeiXing == 0)
            {
                gjInfo.setHNTNO( Const_HTTestPara.HT_SHAOZHUAN_LEVEL[info.getBSheJiQiangDu()]); // 设计强度
            } else {
                gjInfo.setHNTNO( Const_HTTestPara.HT_DUOZHUAN_LEVEL[info.getBSheJiQiangDu()]); // 设计强度
            }
        }

        // 强度推定数据
        float ftemp = info.getFQDBiaoCha();
        // -1000 means no value, and it is sent as "--". The same convention holds for the values
        // that follow.
        if (ftemp != -1000) {
            gjInfo.setQDBJCh( Util_Format.df2.format(ftemp)+"");//标差
        } else
            gjInfo.setQDBJCh( "--");
        ftemp = info.getFQDPingJun();
        if (ftemp != -1000) {
            // The device name here comes from the item being uploaded.
            if (strDeviceMoudle.contains(Const_HTTestPara.judgeDevType[3]) && nQuXian == 2 ){

                // Two decimal places are used only for judgeDevType[3] devices with curve code 2.
                // All others use one decimal place.
                gjInfo.setTDQDAVG( Util_Format.df2.format(ftemp)+"");//平均值
            }
            else
            {
                gjInfo.setTDQDAVG( Util_Format.df1.format(ftemp)+"");//平均值
            }
        } else
            gjInfo.setTDQDAVG( "--");

        ftemp = info.getFQDMin();
        if (ftemp != -1000) {

            // Element 0 of getTuiDingQDJiZhi is used as the lower limit and element 1 as the upper
            // limit. A value outside them is sent as "<lower" or ">upper". A value inside is
            // passed through Carry to one place and formatted with df1.
            if(ftemp < Math_HTCalculate.getInstance().getTuiDingQDJiZhi(nQuXian,bLeiXing)[0])
            {
                gjInfo.setMinValue(  "<"+Math_HTCalculate.getInstance().getTuiDingQDJiZhi(nQuXian,bLeiXing)[0]);
            }
            else if(ftemp > Math_HTCalculate.getInstance().getTuiDingQDJiZhi(nQuXian,bLeiXing)[1]) {
                gjInfo.setMinValue(  ">"+Math_HTCalculate.getInstance().getTuiDingQDJiZhi(nQuXian,bLeiXing)[1] );
            }
            else {
                ftemp = (float)(Math_HTCalculate.getInstance().Carry(ftemp,1));
                gjInfo.setMinValue( "" + Util_Format.df1.format(ftemp));// 最小
            }
        } else
            gjInfo.setMinValue(  "--" );

        // 测区 即单个测区平均
        float fMax = -1000;
        // 构件强度
        for (int i = 0; i < bHuiTanInfosList.size(); i++) {
            if (fMax < bHuiTanInfosList.get(i).fCeQuQiangDu)
                fMax = bHuiTanInfosList.get(i).fCeQuQiangDu;
        }
        if (fMax != -1000) {
            if(fMax < Math_HTCalculate.getInstance().getTuiDingQDJiZhi(nQuXian,bLeiXing)[0])
            {
                gjInfo.setMAXValue(  "<"+Math_HTCalculate.getInstance().getTuiDingQDJiZhi(nQuXian,bLeiXing)[0]);
            }
            else if(fMax > Math_HTCalculate.getInstance().getTuiDingQDJiZhi(nQuXian,bLeiXing)[1]) {
                gjInfo.setMAXValue(  ">"+Math_HTCalculate.getInstance().getTuiDingQDJiZhi(nQuXian,bLeiXing)[1] );
            }
            else {
                fMax = (float)(Math_HTCalculate.getInstance().Carry(fMax,1));
                gjInfo.setMAXValue( "" + Util_Format.df1.format(fMax));
            }
        } else {
            gjInfo.setMAXValue( "--");
        }

        gjInfo.setResult( "");
        ftemp = info.getFQDTsDing();
        // With upper limit U, a judgeDevType[0] device on curve 37 sends "≥U" both above U and
        // exactly at U. Other devices send ">U" above U and the formatted value when it equals U.
        if (ftemp != -1000) {
            if(ftemp < Math_HTCalculate.getInstance().getTuiDingQDJiZhi(nQuXian,bLeiXing)[0])
            {
                gjInfo.setCheckValue(  "<"+Math_HTCalculate.getInstance().getTuiDingQDJiZhi(nQuXian,bLeiXing)[0]);
            }
            else if(ftemp > Math_HTCalculate.getInstance().getTuiDingQDJiZhi(nQuXian,bLeiXing)[1]) {
                if(strDeviceMoudle.contains(Const_HTTestPara.judgeDevType[0])
                        && nQuXian == 37)
                    gjInfo.setCheckValue(  "≥"+Math_HTCalculate.getInstance().getTuiDingQDJiZhi(nQuXian,bLeiXing)[1]);
                else
                    gjInfo.setCheckValue(  ">"+Math_HTCalculate.getInstance().getTuiDingQDJiZhi(nQuXian,bLeiXing)[1] );
            }
            else if(ftemp == Math_HTCalculate.getInstance().getTuiDingQDJiZhi(nQuXian,bLeiXing)[1])
            {
                if(strDeviceMoudle.contains(Const_HTTestPara.judgeDevType[0])
                        && nQuXian == 37)
                    gjInfo.setCheckValue( "≥"+Math_HTCalculate.getInstance().getTuiDingQDJiZhi(nQuXian,bLeiXing)[1]);
                else {
                    ftemp = (float)(Math_HTCalculate.getInstance().Carry(ftemp,1));
                    gjInfo.setCheckValue( "" + Util_Format.df1.format(ftemp));
                }
            }
            else {
                ftemp = (float)(Math_HTCalculate.getInstance().Carry(ftemp,1));
                gjInfo.setCheckValue( "" + Util_Format.df1.format(ftemp));
            }
        } else
            gjInfo.setCheckValue(  "--" );

        eploadData.setReported(gjInfo);
        Gson gson = new Gson();
        // Gson writes the payload using the bean's field names as JSON keys.
        String strData = gson.toJson(eploadData);  //本次上传实体类
        return strData;
    }
    private boolean m_bNotified = false; //set by notifyWait, read and cleared by setWait under this monitor
    /**
     * The flag is set before notify so that a response arriving before setWait starts waiting is
     * not lost.
     */
    private void notifyWait() {
        synchronized (this) {
            m_bNotified = true;
            this.notify();
        }
    }

    /**
     * Returns without waiting once the batch is finished. The wait is skipped when the callback
     * has already fired. The flag is then cleared so the next request starts unsignalled; after 20
     * seconds the wait returns anyway.
     */
    private void setWait() {
        if (bUploadThreadFinish)
            return;
        synchronized (this) {
            try {
                if (!m_bNotified)
                    this.wait(20000);
                m_bNotified = false;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}

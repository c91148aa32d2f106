/*
 * Uploads selected rebound-test component records to a web service: run logs in, and only a reply
 * containing 登录成功 starts a walk over the list that sends each record's photos one after another
 * before the record itself. Each photo is downscaled, PNG-encoded and sent as Base64, and the
 * server's picID replaces its local path in the same list; the last photo reply triggers the
 * record upload with those IDs. The record becomes JSON built from shared parser singletons, with
 * one comma-separated string per measuring zone. Every request reuses loginMap, refilled before
 * each call, and the static flag bUploadThreadFinish stops further work after a failure or
 * closeUploadThread.
 */
package hc.huitan.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.Bean_HuiTanTanHuaInfo;
import hc.huitan.bean.Bean_ZHXHT_HTUploadGJInfo;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class Thread_UploadHTToZhuHai_XinHuaTong extends Thread {
	private ArrayList<HuiTanGJInfo> m_UpLoadDatalist;
	private ServerInfo mServerInfo;
	private List<Bean_HuiTanInfo> m_HTDataList;
	private List<Bean_HuiTanTanHuaInfo> mTanHuaDataList;
	private Context m_Context;
	private String m_StrLiuShuiNum = "";//流水号
	/**
	 * Static, so a stop in any instance also halts every other instance until the next run resets
	 * it.
	 */
	private static volatile boolean bUploadThreadFinish;//上传线程终止标志
	private UploadCallBack mUploadCallBackListener;

	private String mStrServerUrl = "http://liaoning.upload-service.example/LNDLJGAPI/WebHTService.asmx";
	private String mStrNameSpace = "http://upload-service.example/";

	private Gson mGson = new Gson();

	/**
	 * Request parameters for every web-service call; cleared and refilled with UId and MKey before
	 * each request, plus File, or Method and Data, as the call needs.
	 */
	private HashMap<String, String> loginMap = new HashMap<>();
	private ArrayList<String> ceQuList = new ArrayList<>();

	public Thread_UploadHTToZhuHai_XinHuaTong(Context context, ArrayList<HuiTanGJInfo> datalist, ServerInfo serverInfo, String strLiuShuiNum) {
		m_Context = context;
		m_UpLoadDatalist = datalist;
		mServerInfo = serverInfo;
		m_StrLiuShuiNum = strLiuShuiNum;
		loginMap.put("UId", mServerInfo.getStrUserName());
		loginMap.put("MKey", mServerInfo.getStrPwd());
	}

	public void setUploadCallBack(UploadCallBack uploadCallBack){
		mUploadCallBackListener = uploadCallBack;
	}
	
	//关闭上传线程
	public void closeUploadThread(){
		// Also clears ClasNetOp's class-level run flag, which is not limited to this thread.
		bUploadThreadFinish = true;
		ClasNetOp.m_bRun = false;
	}
	
	@Override
	public void run() {
		super.run();
		// Reset here so a thread started after an earlier stop or failure can proceed.
		bUploadThreadFinish = false;

		getToken();//先登录，登录成功后再上传
	}

	private void getToken(){
		// Only code 2 with 登录成功 in the reply starts the upload; code 3 or any other reply text
		// reports failure, and any other code reports nothing.
		Upload_WebService.getZHXHTCheckLogin(mStrServerUrl, mStrNameSpace, "Login", loginMap, new Upload_WebService.WebServiceGetStringCall() {
			@Override
			public void CallBack(int iCode, String strMessage) {
				// Ignores the reply once stopped, so no upload begins after closeUploadThread.
				if(bUploadThreadFinish){
					return;
				}

				if (iCode == 2) {
					if(strMessage.contains("登录成功")){
						upLoadHtData();
					} else {
						if(mUploadCallBackListener != null){
							mUploadCallBackListener.uploadResult(false);
						}
					}
				} else if (iCode == 3) {
					if(mUploadCallBackListener != null){
						mUploadCallBackListener.uploadResult(false);
					}
				}
			}
		});

	}

	private void upLoadHtData() {
		if(bUploadThreadFinish){
			return;
		}

		// Only items with bSelect set are sent; the flag is rechecked per item, so a failure
		// already reported by a callback ends the loop.
		for(int i = 0 ; i < m_UpLoadDatalist.size() ; i++) {
			HuiTanGJInfo htGJInfo = m_UpLoadDatalist.get(i);
			if(htGJInfo.bSelect){
				if(bUploadThreadFinish){
					break;
				}

				String strPicAdress1;
				String strPicAdress2;
				strPicAdress1 = htGJInfo.getStrPicAdress1();
				strPicAdress2 = htGJInfo.getStrPicAdress2();

				List<String> stringList = new ArrayList<>();
				if (!Util_Str.isEmpty(strPicAdress1)) {
					stringList.add(strPicAdress1);
				}

				if (!Util_Str.isEmpty(strPicAdress2)) {
					stringList.add(strPicAdress2);
				}

				//有图片时先逐张上传图片，再上传构件数据
				if (stringList.size() > 0) {
					upLoadPic(stringList, 0, htGJInfo);
				} else {
					 uploadGJInfo(htGJInfo, stringList);
				}
			}
		}
	}

	/**
	 * Uploads pathList at position and, on success, calls itself for the next position from the
	 * reply callback, so photos go strictly in order; an undecodable file reports failure and sets
	 * the stop flag.
	 */
	private void upLoadPic(List<String> pathList, int position, HuiTanGJInfo htGJInfo) {
		Bitmap bm;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = false;
		// Sample size 4 decodes a quarter of the width and height, e.g. 4000x3000 becomes
		// 1000x750.
		opts.inSampleSize = 4;
		bm = BitmapFactory.decodeFile(pathList.get(position), opts);
		if (bm == null) {
			if (mUploadCallBackListener != null) {
				mUploadCallBackListener.uploadResult(false);
			}
			bUploadThreadFinish = true;
			return;
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);

		byte[] buffer = baos.toByteArray();
		loginMap.clear();
		// NO_WRAP keeps the Base64 text on one line with no line breaks.
		String strPic = Base64.encodeToString(buffer, Base64.NO_WRAP);
		loginMap.put("UId", mServerInfo.getStrUserName() + "");
		loginMap.put("MKey", mServerInfo.getStrPwd());
		loginMap.put("File", strPic);
		Upload_WebService.getZHXHTUpLoadPic(mStrServerUrl, mStrNameSpace, "UpLoadPic", loginMap, new Upload_WebService.WebServiceGetStringCall() {
				@Override
				public void CallBack(int iCode, String strMessage) {
					if (iCode == 2) {
						// The ID is the text after "picID":" with the closing "} removed, e.g. a
						// reply ending in "picID":"123"} gives 123, which is written back into
						// pathList in place.
						if(strMessage.contains("上传成功")){
							//用服务器返回的picID替换本地图片路径
							pathList.set(position, strMessage.split("\"picID\":\"")[1].replace("\"}", ""));

							Log.e("Dev", "地址："+strMessage.split("\"picID\":\"")[1].replace("\"}", ""));

							// After the last photo, pathList holds only server IDs and the record
							// upload starts with them.
							if (position == pathList.size() - 1) {
								uploadGJInfo(htGJInfo, pathList);
							} else {
								upLoadPic(pathList, position + 1, htGJInfo);
							}
						}else {
							if(mUploadCallBackListener != null){
								mUploadCallBackListener.uploadResult(false);
							}
							bUploadThreadFinish = true;
						}
					} else {
						if(mUploadCallBackListener != null){
							mUploadCallBackListener.uploadResult(false);
						}
						bUploadThreadFinish = true;
					}
				}
		});
	}

	/**
	 * Sends one record as JSON under Method HTInfo and reports the outcome; called with an empty
	 * list when the record has no photos, or with the server IDs after its photos.
	 */
	private void uploadGJInfo(final HuiTanGJInfo finalHtGJInfo, List<String> list) {
		//回弹柜数据上传
		String htDataJson = getHtDataJson(finalHtGJInfo, list);

		loginMap.clear();
		loginMap.put("UId", mServerInfo.getStrUserName());
		loginMap.put("MKey", mServerInfo.getStrPwd());
		loginMap.put("Method", "HTInfo");
		loginMap.put("Data", htDataJson);

		Log.e("Dev上传", "参数：" + htDataJson);
		// Copy of the parameters without MKey, used only for the log line below.
		HashMap<String, String> logMap = new HashMap<>(loginMap);
		logMap.remove("MKey");
		Log.e("Dev上传", "参数2：" + mGson.toJson(logMap));

		Upload_WebService.getZHXHTUpLoadHtData(mStrServerUrl, mStrNameSpace, "UpLoad", loginMap, new Upload_WebService.WebServiceGetStringCall() {
			@Override
			public void CallBack(int iCode, String strMessage) {
				if (iCode == 2) {
					// Any reply containing 成功 counts as success; status 2 is then set on the
					// record and saved through DaoUtils before true is reported.
					if(strMessage.contains("成功")){//上传成功
						finalHtGJInfo.setNUpLoadStatu(2);
						DaoUtils.getSingleTon().updateHTGjInfo(finalHtGJInfo);
						if(mUploadCallBackListener != null){
							mUploadCallBackListener.uploadResult(true);
						}
					}else {//上传失败
						if(mUploadCallBackListener != null){
							mUploadCallBackListener.uploadResult(false);
						}
						bUploadThreadFinish = true;
					}
				} else {
					if(mUploadCallBackListener != null){
						mUploadCallBackListener.uploadResult(false);
					}
					bUploadThreadFinish = true;
				}
			}
		});
	}

	/**
	 * Builds the JSON for one record: fills the shared singletons with its raw bytes, copies its
	 * fields with out-of-range values replaced by 0, picks the design-strength text, works out the
	 * age in days and adds one string per zone.
	 */
	private String getHtDataJson(HuiTanGJInfo huiTanGJInfo, List<String> picSourceList) {
		ceQuList.clear();

		// Order matters: the singletons are loaded with this record's bytes, then parsed into
		// m_HTDataList and mTanHuaDataList, which getCeQuData reads later in this method.
		HuiTanGJInfo.getInstance().setBValidCeQu(huiTanGJInfo.getBValidCeQu());
		HuiTanGJInfo.getInstance().setBArrTanHuaData(huiTanGJInfo.getBArrTanHuaData());
		Bean_HuiTanInfo.getInstance().paseHuiTanData(huiTanGJInfo.getBArrHuiTanData());
		m_HTDataList = Bean_HuiTanInfo.getInstance().getHTDataList();

		HuiTanGJInfo.getInstance().setBArrTanHuaData(huiTanGJInfo.getBArrTanHuaData());
		Bean_HuiTanTanHuaInfo.getInstance().paseTanHuaData(huiTanGJInfo.getBPaseTanHua4());
		mTanHuaDataList = Bean_HuiTanTanHuaInfo.getInstance().getTaHuaDataList();

		Bean_ZHXHT_HTUploadGJInfo bean_Nanjing_HTUploadGJInfo = new Bean_ZHXHT_HTUploadGJInfo();
		bean_Nanjing_HTUploadGJInfo.setSBBH(huiTanGJInfo.getStrDevNo());
		bean_Nanjing_HTUploadGJInfo.setSBID(mServerInfo.getStrDanWeiNO());
		bean_Nanjing_HTUploadGJInfo.setJCLSH(m_StrLiuShuiNum);
		bean_Nanjing_HTUploadGJInfo.setXH(huiTanGJInfo.getStrGjNo());
		bean_Nanjing_HTUploadGJInfo.setGJBH(huiTanGJInfo.getStrGjNo());
		bean_Nanjing_HTUploadGJInfo.setGJM(huiTanGJInfo.getStrGjName());
		// A coordinate of -1 is sent as 0.
		bean_Nanjing_HTUploadGJInfo.setGPSJD(String.valueOf(huiTanGJInfo.getDJingDu() == -1 ? 0 : huiTanGJInfo.getDJingDu()));
		bean_Nanjing_HTUploadGJInfo.setGPSWD(String.valueOf(huiTanGJInfo.getDWeiDu() == -1 ? 0 : huiTanGJInfo.getDWeiDu()));
		String picIds = "";
		// Joins the IDs with commas, e.g. [12, 34] gives "12,34"; an empty list gives an empty
		// string.
		for(int i = 0 ; i < picSourceList.size() ; i ++){
			if(i != picSourceList.size() - 1){
				picIds = picIds + picSourceList.get(i) + ",";
			}else{
				picIds = picIds + picSourceList.get(i);
			}
		}
		bean_Nanjing_HTUploadGJInfo.setPicID(picIds);
		bean_Nanjing_HTUploadGJInfo.setCQS(huiTanGJInfo.getBValidCeQu() + "");
		// Negative statistics are sent as 0, and an estimated strength above 10000 is also sent as
		// 0.
		bean_Nanjing_HTUploadGJInfo.setPJTHZ(String.valueOf(huiTanGJInfo.getFTanHuaAvg() < 0 ? 0 : huiTanGJInfo.getFTanHuaAvg()));
		bean_Nanjing_HTUploadGJInfo.setPJQD(String.valueOf(huiTanGJInfo.getFQDPingJun() < 0 ? 0 : huiTanGJInfo.getFQDPingJun()));
		bean_Nanjing_HTUploadGJInfo.setZXQD(String.valueOf(huiTanGJInfo.getFQDMin() < 0 ? 0 : huiTanGJInfo.getFQDMin()));
		bean_Nanjing_HTUploadGJInfo.setBZC(String.valueOf(huiTanGJInfo.getFQDBiaoCha() < 0 ? 0 : huiTanGJInfo.getFQDBiaoCha()));
		bean_Nanjing_HTUploadGJInfo.setTDQD(String.valueOf(huiTanGJInfo.getFQDTsDing() > 10000 ? 0 : huiTanGJInfo.getFQDTsDing()));


		// Kept when the device name matches none of the three judgeDevType entries.
		String strShejiQiangDu = "C15";

		//按设备类型选择设计强度等级表
		String strDeviceName = huiTanGJInfo.getStrDeviceName();
		// judgeDevType[1] and [2] are checked before [0], so a name containing both picks the
		// HT_GQD_LEVEL table; getBSheJiQiangDu is used as the table index.
		if (strDeviceName.contains(Const_HTTestPara.judgeDevType[1])) {
			strShejiQiangDu = Const_HTTestPara.HT_GQD_LEVEL[huiTanGJInfo.getBSheJiQiangDu()];
		} else if (strDeviceName.contains(Const_HTTestPara.judgeDevType[2])) {
			strShejiQiangDu = Const_HTTestPara.HT_GQD_LEVEL[huiTanGJInfo.getBSheJiQiangDu()];
		} else if (strDeviceName.contains(Const_HTTestPara.judgeDevType[0])) {
			strShejiQiangDu = Const_HTTestPara.HT_QD_LEVEL[huiTanGJInfo.getBSheJiQiangDu()];
		}

		bean_Nanjing_HTUploadGJInfo.setSJDJ(strShejiQiangDu);

		String strGuiTestTime = huiTanGJInfo.getStrTestTime();//测试时间
		String strJianZhuTime = huiTanGJInfo.getStrJZTime();//建筑时间

		int oneDay = 1;

		//两个日期均为yyyy-MM-dd格式时计算龄期，否则按1天
		if (strJianZhuTime.length() == 10 && strGuiTestTime.length() == 10) {
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date brginDate = new Date();
			Date endDate = new Date();
			try {
				brginDate = sdf1.parse(strGuiTestTime);
				endDate = sdf.parse(strJianZhuTime);
				// brginDate holds the test date and endDate the construction date; on a parse
				// error the age stays at 1.
				long day = Util_Com.differentDaysByMillisecond(endDate, brginDate);
				oneDay = (int) day;
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		bean_Nanjing_HTUploadGJInfo.setLQ(oneDay + "");

		bean_Nanjing_HTUploadGJInfo.setHTRQ(strGuiTestTime);
		bean_Nanjing_HTUploadGJInfo.setZZRQ(strJianZhuTime);

		if (m_HTDataList != null) {
			// A zone with no array or fewer than 16 readings is skipped, but zone numbers still
			// follow the list index, so a skipped zone leaves its CQ field as it was.
			for (int i = 0; i < m_HTDataList.size(); i++) {//回弹值
				byte[] arrHuiTan = m_HTDataList.get(i).bArrHuiTan;
				if (arrHuiTan == null || arrHuiTan.length < 16) {
					continue;
				}

				int iQuHao = i + 1;//测区号

				String strQuData = iQuHao + ",";
				for (int iPosHuiTan = 0; iPosHuiTan < arrHuiTan.length; iPosHuiTan++) {
					// Readings of -1 become 0, e.g. readings 35 then -1 give "1,35,0," for zone 1.
					strQuData += arrHuiTan[iPosHuiTan] == -1 ? "0," : arrHuiTan[iPosHuiTan] + ",";
				}

				String strQuDataFinal = getCeQuData(i, huiTanGJInfo, strQuData);
				// Only zones 1 to 40 map to fields; any later zone is dropped.
				if (iQuHao == 1) {
					bean_Nanjing_HTUploadGJInfo.CQ1 = strQuDataFinal;
				} else if (iQuHao == 2) {
					bean_Nanjing_HTUploadGJInfo.CQ2 = strQuDataFinal;
				} else if (iQuHao == 3) {
					bean_Nanjing_HTUploadGJInfo.CQ3 = strQuDataFinal;
				} else if (iQuHao == 4) {
					bean_Nanjing_HTUploadGJInfo.CQ4 = strQuDataFinal;
				} else if (iQuHao == 5) {
					bean_Nanjing_HTUploadGJInfo.CQ5 = strQuDataFinal;
				} else if (iQuHao == 6) {
					bean_Nanjing_HTUploadGJInfo.CQ6 = strQuDataFinal;
				} else if (iQuHao == 7) {
					bean_Nanjing_HTUploadGJInfo.CQ7 = strQuDataFinal;
				} else if (iQuHao == 8) {
					bean_Nanjing_HTUploadGJInfo.CQ8 = strQuDataFinal;
				} else if (iQuHao == 9) {
					bean_Nanjing_HTUploadGJInfo.CQ9 = strQuDataFinal;
				} else if (iQuHao == 10) {
					bean_Nanjing_HTUploadGJInfo.CQ10 = strQuDataFinal;
				} else if (iQuHao == 11) {
					bean_Nanjing_HTUploadGJInfo.CQ11 = strQuDataFinal;
				} else if (iQuHao == 12) {
					bean_Nanjing_HTUploadGJInfo.CQ12 = strQuDataFinal;
				} else if (iQuHao == 13) {
					bean_Nanjing_HTUploadGJInfo.CQ13 = strQuDataFinal;
				} else if (iQuHao == 14) {
					bean_Nanjing_HTUploadGJInfo.CQ14 = strQuDataFinal;
				} else if (iQuHao == 15) {
					bean_Nanjing_HTUploadGJInfo.CQ15 = strQuDataFinal;
				} else if (iQuHao == 16) {
					bean_Nanjing_HTUploadGJInfo.CQ16 = strQuDataFinal;
				} else if (iQuHao == 17) {
					bean_Nanjing_HTUploadGJInfo.CQ17 = strQuDataFinal;
				} else if (iQuHao == 18) {
					bean_Nanjing_HTUploadGJInfo.CQ18 = strQuDataFinal;
				} else if (iQuHao == 19) {
					bean_Nanjing_HTUploadGJInfo.CQ19 = strQuDataFinal;
				} else if (iQuHao == 20) {
					bean_Nanjing_HTUploadGJInfo.CQ20 = strQuDataFinal;
				} else if (iQuHao == 21) {
					bean_Nanjing_HTUploadGJInfo.CQ21 = strQuDataFinal;
				} else if (iQuHao == 22) {
					bean_Nanjing_HTUploadGJInfo.CQ22 = strQuDataFinal;
				} else if (iQuHao == 23) {
					bean_Nanjing_HTUploadGJInfo.CQ23 = strQuDataFinal;
				} else if (iQuHao == 24) {
					bean_Nanjing_HTUploadGJInfo.CQ24 = strQuDataFinal;
				} else if (iQuHao == 25) {
					bean_Nanjing_HTUploadGJInfo.CQ25 = strQuDataFinal;
				} else if (iQuHao == 26) {
					bean_Nanjing_HTUploadGJInfo.CQ26 = strQuDataFinal;
				} else if (iQuHao == 27) {
					bean_Nanjing_HTUploadGJInfo.CQ27 = strQuDataFinal;
				} else if (iQuHao == 28) {
					bean_Nanjing_HTUploadGJInfo.CQ28 = strQuDataFinal;
				} else if (iQuHao == 29) {
					bean_Nanjing_HTUploadGJInfo.CQ29 = strQuDataFinal;
				} else if (iQuHao == 30) {
					bean_Nanjing_HTUploadGJInfo.CQ30 = strQuDataFinal;
				} else if (iQuHao == 31) {
					bean_Nanjing_HTUploadGJInfo.CQ31 = strQuDataFinal;
				} else if (iQuHao == 32) {
					bean_Nanjing_HTUploadGJInfo.CQ32 = strQuDataFinal;
				} else if (iQuHao == 33) {
					bean_Nanjing_HTUploadGJInfo.CQ33 = strQuDataFinal;
				} else if (iQuHao == 34) {
					bean_Nanjing_HTUploadGJInfo.CQ34 = strQuDataFinal;
				} else if (iQuHao == 35) {
					bean_Nanjing_HTUploadGJInfo.CQ35 = strQuDataFinal;
				} else if (iQuHao == 36) {
					bean_Nanjing_HTUploadGJInfo.CQ36 = strQuDataFinal;
				} else if (iQuHao == 37) {
					bean_Nanjing_HTUploadGJInfo.CQ37 = strQuDataFinal;
				} else if (iQuHao == 38) {
					bean_Nanjing_HTUploadGJInfo.CQ38 = strQuDataFinal;
				} else if (iQuHao == 39) {
					bean_Nanjing_HTUploadGJInfo.CQ39 = strQuDataFinal;
				} else if (iQuHao == 40) {
					bean_Nanjing_HTUploadGJInfo.CQ40 = strQuDataFinal;
				}

			}
		}

		if (mGson == null) {
			mGson = new Gson();
		}

		String strPara = mGson.toJson(bean_Nanjing_HTUploadGJInfo);

		Log.e("Dev回弹", "监管平台数据上传：" + strPara);

		return strPara;
	}

	/**
	 * Extends a zone string with its rebound average, carbonation average, angle, test side and
	 * five zero fields, e.g. "1,<readings>,avg,carb,angle,side,0,0,0,0,0"; it must run after
	 * getHtDataJson has filled m_HTDataList and mTanHuaDataList.
	 */
	private String getCeQuData(int i, HuiTanGJInfo huiTanGJInfo, String strQuData) {
		String strQuDataFinal;
		if (m_HTDataList.get(i).fHTAvg >= 0) {//平均值
			strQuDataFinal = strQuData + Util_Format.df1.format(m_HTDataList.get(i).fHTAvg) + ",";
		} else {
			strQuDataFinal = strQuData + "0,";
		}

		//碳化平均值
		if (mTanHuaDataList != null && mTanHuaDataList.size() > i) {
			if (mTanHuaDataList.get(i).fTanHuaAvg >= 0) {
				// Curves 19 and 32 format the carbonation average with df2, all others with df1.
				if (huiTanGJInfo.getBQuXian() == 19 || huiTanGJInfo.getBQuXian() == 32) {
					strQuDataFinal = strQuDataFinal + Util_Format.df2.format(mTanHuaDataList.get(i).fTanHuaAvg) + ",";
				} else {
					strQuDataFinal = strQuDataFinal + Util_Format.df1.format(mTanHuaDataList.get(i).fTanHuaAvg) + ",";
				}
			} else {
				strQuDataFinal = strQuDataFinal + "0,";
			}
		} else {
			strQuDataFinal = strQuDataFinal + "0,";
		}

		//角度：向上取数值，向下加“-”号，水平原样
		if (huiTanGJInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])) {

			// For device type [0], curves 19 and 32 read the angle text from HT_JIAODU_GUIZHOU
			// instead of HT_JIAODU; getBJiaoDu is the index.
			if (huiTanGJInfo.getBQuXian() == 19 || huiTanGJInfo.getBQuXian() == 32) {
				String strJiaoduReal = Const_HTTestPara.HT_JIAODU_GUIZHOU[huiTanGJInfo.getBJiaoDu()];
				if (strJiaoduReal.contains("向上")) {
					strQuDataFinal = strQuDataFinal + strJiaoduReal.replace("向上", "") + ",";
				} else if (strJiaoduReal.contains("向下")) {
					strQuDataFinal = strQuDataFinal + "-" + strJiaoduReal.replace("向下", "") + ",";
				} else if (strJiaoduReal.contains("水平")) {
					strQuDataFinal = strQuDataFinal + "水平" + ",";
				}
			} else {
				String strJiaoduReal = Const_HTTestPara.HT_JIAODU[huiTanGJInfo.getBJiaoDu()];
				if (strJiaoduReal.contains("向上")) {
					strQuDataFinal = strQuDataFinal + strJiaoduReal.replace("向上", "") + ",";
				} else if (strJiaoduReal.contains("向下")) {
					strQuDataFinal = strQuDataFinal + "-" + strJiaoduReal.replace("向下", "") + ",";
				} else if (strJiaoduReal.contains("水平")) {
					strQuDataFinal = strQuDataFinal + "水平" + ",";
				}
			}

		} else {

			// Angle text matching none of 向上, 向下 or 水平 appends nothing, so that field is absent
			// from the string.
			String strJiaoduReal = Const_HTTestPara.HT_JIAODU[huiTanGJInfo.getBJiaoDu()];
			if (strJiaoduReal.contains("向上")) {
				strQuDataFinal = strQuDataFinal + strJiaoduReal.replace("向上", "") + ",";
			} else if (strJiaoduReal.contains("向下")) {
				strQuDataFinal = strQuDataFinal + "-" + strJiaoduReal.replace("向下", "") + ",";
			} else if (strJiaoduReal.contains("水平")) {
				strQuDataFinal = strQuDataFinal + "水平" + ",";
			}
		}

		strQuDataFinal = strQuDataFinal + Const_HTTestPara.HT_CEMIAN[huiTanGJInfo.getBCeMian()] + ",";//测面

		// Five fixed zero fields close the string after the side name taken from HT_CEMIAN.
		strQuDataFinal = strQuDataFinal + "0,0,0,0,0";

		return strQuDataFinal;
	}

}

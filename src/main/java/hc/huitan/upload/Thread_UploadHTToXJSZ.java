/*
 * Runs one of three web service calls on its own thread, chosen by runType: fetch the lab list,
 * fetch the task list for a lab code, or upload rebound and carbonation results for one component.
 * Callers pick a mode with one of the three mode setters before start(); each setter overwrites
 * runType, so the last one called wins. For uploads, setUpLoadCallBack builds the parameter maps
 * from the component info and the shared parser singletons. run() then passes those maps to the
 * upload call, along with Cqcount and the listener from setUploadCallBack.
 */
package hc.huitan.upload;

import hc.acommon.uploadwebservice.Upload_WebService;
import hc.acommon.utils.Util_Sp;
import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.Bean_HuiTanTanHuaInfo;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 将回弹数据上传到 WebService 服务器的线程
 *
 */
public class Thread_UploadHTToXJSZ extends Thread{
	/**
	 * Static, so one flag is shared by every instance; run() clears it and closeUploadThread()
	 * sets it.
	 */
	private static boolean	bUploadThreadFinish;				// 停止线程开关

	/**
	 * 0 fetches the lab list, 1 fetches tasks, and 2 uploads; the default 0 means a bare start()
	 * fetches the lab list.
	 */
	private int runType = 0;

	private String mStrServerUrl = "http://upload.example/sys_hm/htWeBService.asmx";// WebService服务器地址
	private String mStrNameSpace = "http://tempuri.org/";// WebService命名空间
	private Upload_WebService.WebServiceCallBackAndRes shiYanShiListCallBack;
	private String shiYanShiNum = "";
	private Upload_WebService.WebServiceGetTaskCall serviceGetTaskCall;


	private HashMap<String, String> strMap = new HashMap<String, String>();
	private int Cqcount = 0;
	private HashMap<String, String[]> strArrMap = new HashMap<String, String[]>();

	private UploadCallBack mUploadCallBackListener;

	public void setGetShiYanShiListCallBack(Upload_WebService.WebServiceCallBackAndRes callback){
		shiYanShiListCallBack = callback;
		serviceGetTaskCall = null;
		runType = 0;
	}
	public void setGetShiYanTastIdCallBack(String shiYanShiCode,Upload_WebService.WebServiceGetTaskCall callback){
		shiYanShiNum = shiYanShiCode;
		shiYanShiListCallBack = null;
		serviceGetTaskCall = callback;
		runType = 1;
	}


	public Thread_UploadHTToXJSZ() {
		super();
	}
	
	/**
	 * The list must be non-empty; only element 0 is used, and both singleton lists must hold at
	 * least Cqcount entries after parsing.
	 */
	public void setUpLoadCallBack(ArrayList<HuiTanGJInfo> mUpDataList){
		HuiTanGJInfo huiTanGJInfo = mUpDataList.get(0);
		Cqcount = huiTanGJInfo.getBCeQuNum();

		String shiYanCode = Util_Sp.getSpString("SHIYANCODE");
		String taskCode = Util_Sp.getSpString("TASKCODE");

		Bean_HuiTanInfo.getInstance().paseHuiTanData(huiTanGJInfo.getBArrHuiTanData());
		Bean_HuiTanTanHuaInfo.getInstance().paseAllTanHuaData(huiTanGJInfo.getBPaseTanHua4());
		List<Bean_HuiTanInfo> mHuiTanListData = Bean_HuiTanInfo.getInstance().getHTDataList();
		List<Bean_HuiTanTanHuaInfo> mTanHuaListData = Bean_HuiTanTanHuaInfo.getInstance().getTaHuaDataList();

		HashMap<String, String> tmpMap  = new HashMap<String, String>();
		tmpMap.put("sysbm", shiYanCode);
		tmpMap.put("taskid", taskCode);
		tmpMap.put("GjName", huiTanGJInfo.getStrGjNo());

		HashMap<String, String[]> tmpArrMap  = new HashMap<String, String[]>();
		String[] result = new String[Cqcount];
		String[] Datetime = new String[Cqcount];
		String[] CDepth = new String[Cqcount];
		String[] TestAngle = new String[Cqcount];
		String[] TestSurface = new String[Cqcount];
		// For each area, readings are joined with commas, e.g. bytes {30,32,31} give "30,32,31";
		// Time must have at least as many entries as bArrHuiTan.
		for (int i = 0; i < Cqcount; i++) {
			byte[] bArrHuiTan = mHuiTanListData.get(i).bArrHuiTan;
			// result
			String[] dataTime = mHuiTanListData.get(i).Time;
			String resultTmp = "";
			String timeTmp = "";
			for (int j = 0; j < bArrHuiTan.length; j++) {
				if (j==0){
					resultTmp = resultTmp+bArrHuiTan[j];
					timeTmp = timeTmp+dataTime[j];
				} else {
					resultTmp = resultTmp+","+bArrHuiTan[j];
					timeTmp = timeTmp+","+dataTime[j];
				}
			}
			result[i] = resultTmp;
			Datetime[i] = timeTmp;
			// 碳化
			if (mTanHuaListData.get(i).fTanHuaAvg == -1) {
				CDepth[i] = "--";
			}else {
				CDepth[i]  = ""+mTanHuaListData.get(i).fTanHuaAvg;
			}
			// 测面
			TestSurface[i] = Const_HTTestPara.HT_CEMIAN[huiTanGJInfo.getBCeMian()];
			// 角度
			if ((huiTanGJInfo.getBQuXian() == 19)
					||(huiTanGJInfo.getBQuXian() == 32)) {
				TestAngle[i] = Const_HTTestPara.HT_JIAODU_GUIZHOU[huiTanGJInfo.getBJiaoDu()];
			}else {
				TestAngle[i] = Const_HTTestPara.HT_JIAODU[huiTanGJInfo.getBJiaoDu()];
			}
		}
		tmpArrMap.put("result", result);
		tmpArrMap.put("Datetime", Datetime);
		tmpArrMap.put("CDepth", CDepth);
		tmpArrMap.put("TestAngle", TestAngle);
		tmpArrMap.put("TestSurface", TestSurface);

		// The fields are replaced only once both maps are fully built.
		strMap = tmpMap;
		strArrMap = tmpArrMap;

		runType = 2;
	}
	
	@Override
	public void run() {
		super.run();
		bUploadThreadFinish = false;
		if (runType == 0) {
			Upload_WebService.getXJSZShiYanShiList(mStrServerUrl,mStrNameSpace,"GetJcdwinfo",null,shiYanShiListCallBack);
			return;
		}
		if (runType == 1) {
			HashMap<String,String> paraMap = new HashMap();
			paraMap.put("sysbm",shiYanShiNum);
			Upload_WebService.getXJSZShiYanTaskList(mStrServerUrl,mStrNameSpace,"GetJcTaskinfo",paraMap,serviceGetTaskCall);
			return;
		}
		if (runType != 2) {
			return;
		}
		// If setUploadCallBack was never called, the listener passed here is null.
		Upload_WebService.getXJSZUpLoad(mStrServerUrl,mStrNameSpace,"SaveJcResult",strMap,Cqcount,strArrMap,mUploadCallBackListener);
	}
	
	/**
	 * Only sets the flag; it does not interrupt a web service call already in progress.
	 */
	public void closeUploadThread(){
		bUploadThreadFinish = true;
	}
	
	public void setUploadCallBack(UploadCallBack uploadCallBack) {
		this.mUploadCallBackListener = uploadCallBack;
	}

}

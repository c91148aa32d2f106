/*
 * Talks to a web service for rebar test data in one of two modes chosen by the constructor:
 * fetching the list of test task codes for a project, or uploading the selected records under one
 * task code. run first calls check_login with the unit number, user and password. On success, the
 * returned string is kept as the session key and passed on to getHTDataTest or upLoadHtData. Each
 * step reuses loginMap as its request parameters, clearing it first. Results come back through
 * UploadCallBack and OnGetSHiYanCodeLisener, which are read only when a response arrives.
 */
package hc.gangjin.thread;

import android.content.Context;

import hc.acommon.bean.Bean_SanHeRenWuInfo;
import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadwebservice.Upload_WebService;
import hc.acommon.utils.Util_Str;
import hc.gangjin.bean.GangJinGJInfo;
import hc.huitan.upload.UploadCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 钢筋上传到三和
 */
public class Thread_UploadGYToSANHEJIYUAN extends Thread {
	/**
	 * Lookup mode: fetches task codes for the project proName; no record list is kept.
	 */
	public Thread_UploadGYToSANHEJIYUAN(Context context,
			ServerInfo serverInfo, String proName) {
		this.m_ServerInfo = serverInfo;
		this.m_Context = context;
		this.proName = proName;
		loginMap.put("customer_id", serverInfo.getStrDanWeiNO());
		loginMap.put("user_account", serverInfo.getStrUserName());
		loginMap.put("user_password", serverInfo.getStrPwd());
		isUpLoad = false;
	}

	/**
	 * Upload mode: sends the selected items of list under the task code shiyanCode.
	 */
	public Thread_UploadGYToSANHEJIYUAN(Context context,
			List<GangJinGJInfo> list, ServerInfo serverInfo, String shiyanCode) {
		this.m_ServerInfo = serverInfo;
		this.m_Context = context;
		this.m_UpLoadDatalist = list;
		this.shiYanCode = shiyanCode;
		loginMap.put("customer_id", serverInfo.getStrDanWeiNO());
		loginMap.put("user_account", serverInfo.getStrUserName());
		loginMap.put("user_password", serverInfo.getStrPwd());
		isUpLoad = true;
	}

	private final ServerInfo m_ServerInfo;
	private String proName = "";
	private Context m_Context;
	private List<GangJinGJInfo> m_UpLoadDatalist;
	private UploadCallBack mUploadCallBackListener;
	private HashMap<String, String> loginMap = new HashMap<String, String>();
	private List<Bean_SanHeRenWuInfo> testDataList = new ArrayList<>();
	private String UUID = ""; // 登录成功的秘钥
	private String shiYanCode = ""; // 试验编码
	private OnGetSHiYanCodeLisener onGetSHiYanCodeLisener;
	private String mStrServerUrl = "http://203.0.113.20:8002/jcdataservice/jcDataService";
	private String mStrNameSpace = "http://jcdataservice.platform.example/";
	/**
	 * Static, so it is shared by every instance: closing any instance, or a failed upload, makes
	 * pending login and lookup responses of all instances be ignored, and each run resets it to
	 * false.
	 */
	private static volatile boolean bUploadThreadFinish;
	private boolean isUpLoad = false; // 是否上传，否的话就是获取检测任务
	/**
	 * Not assigned anywhere in this class, so the lookup always sends an empty wt_num.
	 */
	private String wtNum = "";
	/**
	 * Scratch buffers reused by getHtDataXml for each record.
	 */
	private byte[] mAllbData = null;
	private short[] msData = null;
	private ArrayList<short[]> mXListData = new ArrayList<short[]>();

	public void setUploadCallBack(UploadCallBack uploadCallBackListener) {
		this.mUploadCallBackListener = uploadCallBackListener;
	}

	public void setgcName(String gcName) {
	}

	@Override
	public void run() {
		super.run();
		bUploadThreadFinish = false;
		// 验证秘钥
		Upload_WebService.getSanHeCheckLogin(mStrServerUrl, mStrNameSpace,
				"check_login", loginMap,
				new Upload_WebService.WebServiceGetStringCall() {

					@Override
					public void CallBack(int callBackType, String jsonStr) {
						if (bUploadThreadFinish)
							return;
						// Type 2 is treated as success and 3 as failure; any other type is ignored
						// and gives no callback.
						if (callBackType == 2) {
							// 登陆成功
							UUID = jsonStr;
							if (isUpLoad) {
								upLoadHtData(shiYanCode);
							} else {
								getHTDataTest(jsonStr);
							}
						} else if (callBackType == 3) {
							if (mUploadCallBackListener != null) {
								mUploadCallBackListener.uploadResult(false);
							}
						}
					}
				});
	}

	/**
	 * 获取试验编码
	 */
	private void getHTDataTest(String uuid) {
		// The login parameters are replaced, since the same map carries this request.
		loginMap.clear();
		loginMap.put("customer_id", m_ServerInfo.getStrDanWeiNO());
		loginMap.put("wt_num", wtNum);
		loginMap.put("gc_name", proName);
		loginMap.put("key", uuid);
		loginMap.put("xm_id", "gjbhc.gb2015");

		Upload_WebService.getSanHeGetHtData(mStrServerUrl, mStrNameSpace,
				"getYPCodeData ", loginMap,
				new Upload_WebService.WebServiceGetStringCall() {

					@Override
					public void CallBack(int callBackType, String jsonStr) {
						if (bUploadThreadFinish)
							return;
						if (callBackType == 2) {
							if (jsonStr.contains("<ph_num>")) {
								jsonStr = jsonStr.replace("</PhNumList>", "");
								List<Bean_SanHeRenWuInfo> tempList = new ArrayList<>();

								// The reply is split at each <ph_num> tag; every piece holding a
								// closing tag and a $$ separator becomes one task, with code
								// first, name second and an optional title third. For example
								// A01$$Beam$$T1 gives code A01, name Beam, title T1; the -1 limit
								// keeps empty fields, so A01$$ still yields an empty name instead
								// of throwing on strs[1].
								for (int i = 0; i < jsonStr.split("<ph_num>").length; i++) {
									String str = jsonStr.split("<ph_num>")[i];
									if (str.contains("</ph_num>")) {
										str = str.replace("</ph_num>", "");
										if (str.contains("$$")) {
											String[] strs = str.split("\\$\\$", -1);
											Bean_SanHeRenWuInfo item = new Bean_SanHeRenWuInfo();
											item.name = strs[1];
											item.renWuCode = strs[0];
											if (strs.length > 2) {
												item.title = strs[2];
											}
											tempList.add(item);
										}
									}
								}
								// A reply with tags but no usable entry produces neither a code
								// list nor a failure result.
								if (tempList.size() > 0) {
									testDataList.clear();
									testDataList.addAll(tempList);
									if (onGetSHiYanCodeLisener != null)
										onGetSHiYanCodeLisener
												.onGetShiYanCode(tempList);
								}
							} else {
								if (mUploadCallBackListener != null) {
									mUploadCallBackListener.uploadResult(false);
								}
							}
						} else if (callBackType == 3) {
							if (mUploadCallBackListener != null) {
								mUploadCallBackListener.uploadResult(false);
							}
						}
					}
				});
	}

	/**
	 * 上传试验数据：
	 * 
	 * @param phNum
	 */
	private void upLoadHtData(String phNum) {
		if (bUploadThreadFinish) {
			return;
		}
		String jcData = getHtDataXml();
		loginMap.clear();
		loginMap.put("customer_id", m_ServerInfo.getStrDanWeiNO());
		loginMap.put("sb_code", m_ServerInfo.getStrCheckCode());
		loginMap.put("sb_mac", m_ServerInfo.getStrToken());
		loginMap.put("key", UUID);
		loginMap.put("ph_num", phNum);
		loginMap.put("xm_id", "gjbhc.gb2015");
		loginMap.put("jc_data", jcData);

		Upload_WebService.getSanHeUpLoadHtData(mStrServerUrl, mStrNameSpace,
				"UploadAppJcData ", loginMap,
				new Upload_WebService.WebServiceGetStringCall() {

					@Override
					public void CallBack(int callBackType, String jsonStr) {
						// This response does not check bUploadThreadFinish, so it is handled even
						// after a close.
						if (callBackType == 2) {
							// Success is recognised only by the text 上传成功 in the reply; every
							// still-selected item, the same set written into jc_data, is then
							// deselected, set to status 2 and saved.
							if (jsonStr.contains("上传成功")) {
								for (GangJinGJInfo gangJinGJInfo : m_UpLoadDatalist) {
									if (!gangJinGJInfo.bSelect)
										continue;
									gangJinGJInfo.bSelect = false;
									// 更新上传状态
									gangJinGJInfo.setNUpLoadStatu(2);
									DaoUtils.getSingleTon().updateGjGouJian(
											gangJinGJInfo);
								}

								if (mUploadCallBackListener != null) {
									mUploadCallBackListener.uploadResult(true);
								}
							} else {
								if (mUploadCallBackListener != null) {
									mUploadCallBackListener.uploadResult(false);
								}
								// A failed upload also sets the shared stop flag.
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

	/**
	 * 生成选中构件的检测数据XML
	 * 
	 * @return 检测数据XML
	 */
	private String getHtDataXml() {
		String temp0 = "<?xml version='1.0' encoding='GB2312'?>\n" + "<datainfo>\n";

		for (int k = 0; k < m_UpLoadDatalist.size(); k++) {
			GangJinGJInfo ptitem = m_UpLoadDatalist.get(k);
			if (ptitem.bSelect == false)
				continue;
			temp0 += "<record>\n";
			// gj_name falls back to the component number when the name is empty.
			if (Util_Str.isEmpty(ptitem.getStrGjName())) {
				temp0 += "<gj_name>" + Util_Str.escapeXml(ptitem.getStrGjNo()) + "</gj_name>\n";
			} else {
				temp0 += "<gj_name>" + Util_Str.escapeXml(ptitem.getStrGjName()) + "</gj_name>\n";
			}

			String msg = "";
			mAllbData = ptitem.getBTestData();
			mXListData.clear();
			// 每3个字节为一组
			for (int i = 0; i < mAllbData.length; i++) {
				if (i % 3 == 0) {
					msData = new short[3];
				}
				msData[i % 3] = (short) mAllbData[i];

				if (i % 3 == 2) {
					mXListData.add(msData);
				}
			}
			int nindex = 0;
			// 每3组输出一行，最多15行
			for (int i = 0; i < mXListData.size(); i++) {
				msg += (mXListData.get(i)[0] & 0xff) + " "
						+ (mXListData.get(i)[1] & 0xff) + " ";
				if (i != 0 && (i + 1) % 3 == 0 && i < 45) {
					nindex++;
					temp0 += "<row" + nindex + ">"
							+ msg.substring(0, msg.length() - 1) + "</row"
							+ nindex + ">\n";
					msg = "";
				}
			}

			temp0 += "</record>\n";
		}
		temp0 += "</datainfo>";
		return temp0;
	}

	/**
	 * 外部调用关闭线程
	 */
	public void closeUploadThread() {
		// Sets the static flag, so it stops every instance, not only this one; a run started
		// afterwards clears it again.
		bUploadThreadFinish = true;
	}

	/**
	 * Called only when the lookup parsed at least one task; it receives the freshly built list,
	 * whose entries are also copied into testDataList.
	 */
	public interface OnGetSHiYanCodeLisener {
		/**
		 * 返回试验code列表
		 * 
		 * @param testList
		 */
		public void onGetShiYanCode(List<Bean_SanHeRenWuInfo> testList);
	}

	/**
	 * 返回试验任务code列表
	 * 
	 * @param onGetSHiYanCodeLisener
	 */
	public void setOnGetSHiYanCodeLisener(
			OnGetSHiYanCodeLisener onGetSHiYanCodeLisener) {
		this.onGetSHiYanCodeLisener = onGetSHiYanCodeLisener;
	}

}

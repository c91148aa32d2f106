/*
 * Logs in to a remote web service and then either fetches the list of lab task codes for a project
 * or uploads the selected test records, depending on which constructor built the thread. run()
 * sends check_login, and its callback stores the returned token in UUID and branches. The upload
 * path sends each record's photos one by one, replacing each local path with the ID the server
 * returns, and then posts an XML summary of the record. All requests reuse loginMap as their
 * parameter map. Callbacks and closeUploadThread() share the volatile bUploadThreadFinish flag,
 * which stops further work.
 */
package hc.huitan.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import hc.acommon.bean.Bean_SanHeRenWuInfo;
import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadwebservice.Upload_WebService;
import hc.acommon.utils.Util_Com;
import hc.acommon.utils.Util_Format;
import hc.acommon.utils.Util_Log;
import hc.acommon.utils.Util_Str;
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

/**
 * Listeners should be set before start(), because each callback reads them only when it runs.
 */
public class Thread_UploadHTToSANHE_GUANGDONG extends Thread {
	/**
	 * Parameter map shared by every request; each step clears and refills it before sending, so
	 * only the latest call's keys are present.
	 */
	private HashMap<String, String> loginMap = new HashMap<String, String>();
	private List<Bean_SanHeRenWuInfo> testDataList = new ArrayList<>();
	/**
	 * Token returned by check_login, sent as "key" with the data upload.
	 */
	private String UUID = "";
	/** 实验室Code */
	private String shiYanCode = "";
	/**
	 * Records to upload; only those with bSelect set are sent.
	 */
	private ArrayList<HuiTanGJInfo> m_UpLoadDatalist;
	private ServerInfo m_ServerInfo;
	private Context m_Context;
	/** 是否关闭线程的flag */
	private volatile boolean bUploadThreadFinish = false;
	private UploadCallBack mUploadCallBackListener;
	private OnGetSHiYanCodeLisener onGetSHiYanCodeLisener;

	/**
	 * Service address and namespace passed to every web-service call in this class.
	 */
	private String mStrServerUrl = "http://upload.example:8808/jcdataservice/jcDataService";
	private String mStrNameSpace = "http://jcdataservice.platform.example/";
	/**工程名称*/
	private String proName = "";
	/**
	 * Chooses the branch taken after a successful login: true uploads records, false fetches lab
	 * codes.
	 */
	private boolean isUpLoad = false;

	/** 用来获取数据的 */
	public Thread_UploadHTToSANHE_GUANGDONG(Context context, ServerInfo mServerInfo, String proName) {
		m_ServerInfo = mServerInfo;
		m_Context = context;
		this.proName = proName;
		// Credentials for check_login; later steps replace these entries with their own
		// parameters.
		loginMap.put("customer_id", mServerInfo.getStrDanWeiNO());
		loginMap.put("user_account", mServerInfo.getStrUserName());
		loginMap.put("user_password", mServerInfo.getStrPwd());
		isUpLoad = false;
	}

	/** 用来上传数据的 */
	public Thread_UploadHTToSANHE_GUANGDONG(Context context, ArrayList<HuiTanGJInfo> list,
			ServerInfo dlInfo, String shiYanCode) {
		m_ServerInfo = dlInfo;
		m_Context = context;
		m_UpLoadDatalist = list;
		this.shiYanCode = shiYanCode;
		loginMap.put("customer_id", dlInfo.getStrDanWeiNO());
		loginMap.put("user_account", dlInfo.getStrUserName());
		loginMap.put("user_password", dlInfo.getStrPwd());
		// The lab code passed here is sent as ph_num with each record.
		isUpLoad = true;
	}

	public void setUploadCallBack(UploadCallBack uploadCallBack) {
		mUploadCallBackListener = uploadCallBack;
	}

	@Override
	public void run() {
		super.run();
		bUploadThreadFinish = false;
		Upload_WebService.getSanHeCheckLogin(mStrServerUrl, mStrNameSpace, "check_login", loginMap,
				new Upload_WebService.WebServiceGetStringCall() {
			@Override
			public void CallBack(int nStatus, String mStrResult) {
				if (bUploadThreadFinish) {
					return;
				}
				if (nStatus == 2) {
					UUID = mStrResult;
					if (isUpLoad) {
						upLoadHtData(shiYanCode);
					} else {
						getHTDataTest(mStrResult);
					}
				} else if (nStatus == 3) {
					if (null != mUploadCallBackListener) {
						mUploadCallBackListener.uploadResult(false);
					}
				}
			}
		});
	}

	/** 用来读取试验室CODE的 */
	private void getHTDataTest(String mstrToken) {
		loginMap.clear();
		loginMap.put("customer_id", m_ServerInfo.getStrDanWeiNO());
		loginMap.put("gc_name", proName);
		loginMap.put("key", mstrToken);
		Upload_WebService.getSanHeGetHtData(mStrServerUrl, mStrNameSpace, "getHTDataXC",
				loginMap, new Upload_WebService.WebServiceGetStringCall() {

					@Override
					public void CallBack(int nStatus, String mStrResult) {
						if (bUploadThreadFinish) {
							return;
						}
						if (nStatus == 2) {
							if (mStrResult.contains("<plan_num>")) {
								// Removes the list's closing tag so the last split piece holds
								// only its item.
								mStrResult = mStrResult.replace("</PlanNumList>", "");
								List<Bean_SanHeRenWuInfo> renWuInfoList = new ArrayList<Bean_SanHeRenWuInfo>();
								String[] strs = mStrResult.split("<plan_num>");
								for (int i = 0; i < strs.length; i++) {
									if (strs[i].contains("</plan_num>")) {
										String renWuXinXi = strs[i]
												.replace("</plan_num>", "");
										if (renWuXinXi.contains("$$")) {
											// Any piece containing "$$" splits into at least two
											// parts, so index 1 always exists. The -1 limit keeps
											// an empty name as "".
											String[] xinxi = renWuXinXi.split("\\$\\$", -1);
											Bean_SanHeRenWuInfo item = new Bean_SanHeRenWuInfo();
											item.name = xinxi[1];
											item.renWuCode = xinxi[0];
											renWuInfoList.add(item);
										}
									}
								}
								// A non-empty list is stored in testDataList and passed to the
								// code listener. A response with no parsable items is reported as
								// a failure through the upload callback instead.
								if (renWuInfoList.size() > 0) {
									testDataList.clear();
									testDataList.addAll(renWuInfoList);
									if (null != onGetSHiYanCodeLisener) {
										onGetSHiYanCodeLisener.onGetShiYanCode(renWuInfoList);
									}
								} else if (null != mUploadCallBackListener) {
									mUploadCallBackListener.uploadResult(false);
								}
							} else {
								if (null != mUploadCallBackListener) {
									mUploadCallBackListener.uploadResult(false);
								}
							}
						} else if (nStatus == 3) {
							if (null != mUploadCallBackListener) {
								mUploadCallBackListener.uploadResult(false);
							}
						}
					}
				});
	}

	/**
	 * Each selected record starts its own call chain: photos first when it has any, otherwise the
	 * data upload directly. The stop flag is read on each pass, so a failure reported before the
	 * loop ends skips the remaining records.
	 */
	private void upLoadHtData(String code) {
		if (bUploadThreadFinish) {
			return;
		}
		Log.i("fei", "实验室Code："+code);
		for (int i = 0; i < m_UpLoadDatalist.size(); i++) { // 循环上传
			final HuiTanGJInfo finalHtGJInfo = m_UpLoadDatalist.get(i);
			if (!finalHtGJInfo.bSelect || bUploadThreadFinish) {
				continue;
			}
			String et_jcph = code;
			String pic1 = finalHtGJInfo.getStrPicAdress1();
			String pic2 = finalHtGJInfo.getStrPicAdress2();
			Log.i("fei", "照片1："+pic1+"\n照片2："+pic2);
			final List<String> list = new ArrayList<>();
			if (!Util_Str.isEmpty(pic1)) {
				list.add(pic1);
			}
			if (!Util_Str.isEmpty(pic2)) {
				list.add(pic2);
			}
			// The list holds one or two local paths. upLoadPic overwrites them with server photo
			// IDs before the data upload.
			if (list.size() > 0) {
				upLoadPic(list, 0, et_jcph, finalHtGJInfo);
			} else {
				upLoadHtTestData(et_jcph, finalHtGJInfo, list);
			}
		}
	}

	/**
	 * Sends one record's XML. The call succeeds only if the response contains "上传成功". The record
	 * is then marked with upload status 2 and saved through DaoUtils, and the callback fires once
	 * for that record. Any other answer reports failure and sets the stop flag.
	 */
	private void upLoadHtTestData(String et_jcph, final HuiTanGJInfo finalHtGJInfo,
			List<String> list) {
		String htDataXML = getHtDataXml(finalHtGJInfo, list);
		loginMap.clear();
		loginMap.put("customer_id", m_ServerInfo.getStrDanWeiNO());
		loginMap.put("sb_code", m_ServerInfo.getStrCheckCode());
		loginMap.put("sb_mac", m_ServerInfo.getStrToken());
		loginMap.put("key", UUID);
		loginMap.put("ph_num", et_jcph+"&XC");
		loginMap.put("ht_data", htDataXML);
		String method = "UploadHTData";
		// Device names containing judgeDevType[1] or [2] use UploadGQHTData. All other names use
		// UploadHTData.
		if (finalHtGJInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1])
				|| finalHtGJInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])) {
			method = "UploadGQHTData";
		}
		Upload_WebService.getSanHeUpLoadHtData(mStrServerUrl, mStrNameSpace, method, loginMap,
				new Upload_WebService.WebServiceGetStringCall() {

					@Override
					public void CallBack(int nStatus, String mStrResult) {
						if (nStatus == 2) {
							if (mStrResult.contains("上传成功")) {
								finalHtGJInfo.setNUpLoadStatu(2);
								DaoUtils.getSingleTon().updateHTGjInfo(finalHtGJInfo);
								if (null != mUploadCallBackListener) {
									mUploadCallBackListener.uploadResult(true);
								}
							} else {
								if (null != mUploadCallBackListener) {
									mUploadCallBackListener.uploadResult(false);
								}
								bUploadThreadFinish = true;
							}
						} else {
							if (null != mUploadCallBackListener) {
								mUploadCallBackListener.uploadResult(false);
							}
							bUploadThreadFinish = true;
						}
					}
				});
	}

	/**
	 * Uploads photo i and continues through callbacks. With two paths: i=0 is sent, list[0]
	 * becomes the returned ID, then i=1 is sent. Because 1 is the last index, the record's data
	 * upload follows. A file that cannot be decoded, a non-2 status, or a response containing "图片"
	 * reports failure and sets the stop flag.
	 */
	private void upLoadPic(final List<String> list, final int i, final String et_jcph,
			final HuiTanGJInfo finalHtGJInfo) {
		Util_Log.i("fei", "照片路径"+i+":   "+list.get(i));
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		// Decodes at one quarter of the width and height, so a 4000x3000 image becomes 1000x750.
		// PNG is lossless, so the quality value 100 has no effect.
		options.inSampleSize = 4;
		Bitmap bitmap = BitmapFactory.decodeFile(list.get(i), options);
		if (bitmap == null) {
			if (mUploadCallBackListener != null) {
				mUploadCallBackListener.uploadResult(false);
			}
			bUploadThreadFinish = true;
			return;
		}
		ByteArrayOutputStream bStream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);
		byte[] bytes = bStream.toByteArray();

		loginMap.clear();
		loginMap.put("customer_id", m_ServerInfo.getStrDanWeiNO());
		String b64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
		loginMap.put("SampleImg", b64);
		Upload_WebService.getSanHeUpLoadPic(mStrServerUrl, mStrNameSpace, "saveForHT_XC_PhotoStr",
				loginMap, new Upload_WebService.WebServiceGetStringCall() {

					@Override
					public void CallBack(int nStatus, String mStrResult) {
						if (nStatus == 2) {
							if (!mStrResult.contains("图片")) {
								list.set(i, mStrResult);
								if (i == (list.size() - 1)) {
									upLoadHtTestData(et_jcph, finalHtGJInfo, list);
								} else {
									upLoadPic(list, i + 1, et_jcph, finalHtGJInfo);
								}
							} else {
								if (null != mUploadCallBackListener) {
									mUploadCallBackListener.uploadResult(false);
								}
								bUploadThreadFinish = true;
							}
						} else {
							if (null != mUploadCallBackListener) {
								mUploadCallBackListener.uploadResult(false);
							}
							bUploadThreadFinish = true;
						}
					}
				});
	}

	/**
	 * Builds the record's XML by string concatenation. Negative summary values are written as "/"
	 * and negative readings as "--".
	 */
	private String getHtDataXml(HuiTanGJInfo huanTanGJInfo, List<String> picNOs) {
		String strData = "<?xml version='1.0' encoding='GB2312' standalone='no' ?>\n"
				+ "<datainfo>\n<record>\n" + "<pxh>" + huanTanGJInfo.getSGJno() + "</pxh>\n";// 序号
		strData += "<gj_num>" + Util_Str.escapeXml(huanTanGJInfo.getStrGjNo()) + "</gj_num>\n";// 构件编号
		if (Util_Str.isEmpty(huanTanGJInfo.getStrGjName())) {
			strData += "<gj_name>" + Util_Str.escapeXml(huanTanGJInfo.getStrGjNo()) + "</gj_name>\n";// 构件名称
		} else {
			strData += "<gj_name>" + Util_Str.escapeXml(huanTanGJInfo.getStrGjName()) + "</gj_name>\n";// 构件名称
		}

		// 照片文件
		strData += "<ht_xc_photo_id>";
		// Joins photo IDs with commas, so ["p1","p2"] becomes "p1,p2". With no photos the element
		// stays empty.
		for (int i = 0; i < picNOs.size(); i++) {
			if (i != (picNOs.size() - 1)) {
				strData += picNOs.get(i) + ",";
			} else {
				strData += picNOs.get(i);
			}
		}
		strData += "</ht_xc_photo_id>\n";
		strData += "<gps_longitude>" + huanTanGJInfo.getDJingDu() + "</gps_longitude>\n";// 经度
		strData += "<gps_latitude>" + huanTanGJInfo.getDWeiDu() + "</gps_latitude>\n";// 纬度

		// "C15" is used when the device name matches none of the three judgeDevType entries.
		// Otherwise the design-strength index selects from the matching level table.
		String deng_ji = "C15";
		if (huanTanGJInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1])) {
			deng_ji = Const_HTTestPara.HT_GQD_LEVEL[huanTanGJInfo.getBSheJiQiangDu()];
		} else if (huanTanGJInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])) {
			deng_ji = Const_HTTestPara.HT_GQD_LEVEL[huanTanGJInfo.getBSheJiQiangDu()];
		} else if (huanTanGJInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])) {
			deng_ji = Const_HTTestPara.HT_QD_LEVEL[huanTanGJInfo.getBSheJiQiangDu()];
		}

		strData += "<dengji>" + deng_ji + "</dengji>\n";// 等级
		String strJZTime = huanTanGJInfo.getStrJZTime();
		strData += "<ch_date>" + strJZTime + "</ch_date>\n";// 浇注日期
		String strTestTime = huanTanGJInfo.getStrTestTime();
		if (strTestTime.length() > 10) {
			strTestTime = strTestTime.substring(0, 10);
		}
		strData += "<jc_date>" + strTestTime + "</jc_date>\n";// 检测日期
		// Stays 1 unless both dates are exactly 10 characters and parse as yyyy-MM-dd. Only then
		// is it replaced by Util_Com's day difference from pour date to test date.
		int lingqi = 1;
		if (strJZTime.length() == 10 && strTestTime.length() == 10) {
			SimpleDateFormat f_date = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat s_date = new SimpleDateFormat("yyyy-MM-dd");
			Date date1 = new Date();
			Date date2 = new Date();
			try {
				date1 = f_date.parse(strTestTime);
				date2 = s_date.parse(strJZTime);
				lingqi = Util_Com.differentDaysByMillisecond(date2, date1);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		strData += "<lingqi>" + lingqi + "</lingqi>\n";// 龄期
		strData += "<count>" + huanTanGJInfo.getBValidCeQu() + "</count>\n";// 有效测区数
		strData += "<hnt_seqid></hnt_seqid>\n";// 混凝土代号

		float dm = huanTanGJInfo.getFTanHuaAvg();
		strData += "<dm>" + (dm < 0 ? "/" : Util_Format.df1.format(dm)) + "</dm>\n";// 碳化值
		float mfcu = huanTanGJInfo.getFQDPingJun();
		strData += "<mfcu>" + (mfcu < 0 ? "/" : Util_Format.df1.format(mfcu)) + "</mfcu>";// 强度平均值
		float sfcu = huanTanGJInfo.getFQDBiaoCha();
		strData += "<sfcu>" + (sfcu < 0 ? "/" : Util_Format.df2.format(sfcu)) + "</sfcu>\n";// 计算标准差
		float fmin = huanTanGJInfo.getFQDMin();
		strData += "<fmin>" + (fmin < 0 ? "/" : Util_Format.df1.format(fmin)) + "</fmin>";// 计算最小值
		float fcu = huanTanGJInfo.getFQDTsDing();
		strData += "<fcu>" + (fcu < 0 ? "/" : Util_Format.df1.format(fcu)) + "</fcu>\n";// 换算出来的强度

		HuiTanGJInfo.getInstance().setSelGjInfo(huanTanGJInfo); // 设定当前选择构件
		Bean_HuiTanInfo.getInstance().paseHuiTanData(huanTanGJInfo.getBArrHuiTanData());
		List<Bean_HuiTanInfo> listHTTestData = Bean_HuiTanInfo.getInstance().getHTDataList();

		Bean_HuiTanTanHuaInfo.getInstance().paseTanHuaData(
				HuiTanGJInfo.getInstance().getBPaseTanHua4());
		List<Bean_HuiTanTanHuaInfo> listTanHuaTestData = Bean_HuiTanTanHuaInfo.getInstance()
				.getTaHuaDataList();
		byte byQuXian = huanTanGJInfo.getBQuXian();
		String jiaoDu;
		// Curve codes 19 and 32 take the angle from HT_JIAODU_GUIZHOU_INT, and every other curve
		// uses HT_JIAODU_INT.
		if (byQuXian == 19 || byQuXian == 32) {
			jiaoDu = Const_HTTestPara.HT_JIAODU_GUIZHOU_INT[huanTanGJInfo.getBJiaoDu()] + "";
		} else {
			jiaoDu = Const_HTTestPara.HT_JIAODU_INT[huanTanGJInfo.getBJiaoDu()] + "";
		}
		String strMianCi = Const_HTTestPara.HT_CEMIAN[huanTanGJInfo.getBCeMian()]; // 测面
		// Emits one <cequN> per test area: the area number, its readings, then the fixed columns.
		// Readings 35, 36 and -1 for area 1 start "<cequ1>1 35 36 --". The carbonation list is
		// read at the same index, so it needs at least as many entries as the reading list.
		for (int i = 0; i < listHTTestData.size(); i++) {
			strData += "<cequ" + (i + 1) + ">" + (i + 1);
			Bean_HuiTanInfo temp = listHTTestData.get(i);
			for (int j = 0; j < temp.bArrHuiTan.length; j++) {
				if (temp.bArrHuiTan[j] < 0) {
					strData += " --";
				} else {
					strData += " " + temp.bArrHuiTan[j];
				}
			}
			float val = listTanHuaTestData.get(i).fTanHuaAvg;
			// Float.toString formatting, so 2 prints as "2.0".
			String strVal = val + "";
			if (val < 0) {
				strVal = "--";
			}
			strData += " -- " + strVal + " " + jiaoDu + " " + strMianCi + " -- -- -- --"; // 碳化值 角度 测面
			strData += "</cequ" + (i + 1) + ">\n";
		}
		strData += "</record>\n</datainfo>";
		return strData;
	}

	/**
	 * Running callbacks stop at their next check of the flag. The thread itself ends once run()
	 * returns after sending the login request.
	 */
	public void closeUploadThread() {
		bUploadThreadFinish = true;
	}

	/**设置实验室CODE监听*/
	public void setOnGetSHiYanCodeLisener(OnGetSHiYanCodeLisener onGetSHiYanCodeLisener) {
		this.onGetSHiYanCodeLisener = onGetSHiYanCodeLisener;
	}

	/**实验室CODE回调接口*/
	public interface OnGetSHiYanCodeLisener {
		void onGetShiYanCode(List<Bean_SanHeRenWuInfo> testDataList);
	}
}

/*
 * Runs a background job against a remote web service: it logs in, then either fetches task entries
 * for a named project or uploads selected HuiTanGJInfo records. run() calls check_login, stores
 * the returned key and branches on which constructor built the thread. The upload path chains
 * callbacks: each selected record's photos are compressed and sent one at a time, the returned ids
 * replace the paths, and then an XML record is posted. Every stage clears and refills the shared
 * loginMap before its call. Results go to the listeners, and the volatile bUploadThreadFinish flag
 * lets the caller or a failed step stop further work.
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
import hc.acommon.dialog.Dlg_Loading;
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

public class Thread_UploadHTToSANHE_HUADU extends Thread {
	/**
	 * Only entries with bSelect set are sent. Only the upload constructor assigns this, so it
	 * stays null in fetch mode.
	 */
	private ArrayList<HuiTanGJInfo> m_UpLoadDatalist;
	private ServerInfo m_ServerInfo;
	private Context m_Context;

	private Dlg_Loading dlg_loading;

	// 三和参数
	private HashMap<String, String> loginMap = new HashMap<String, String>();
	/**
	 * Replaced as a whole only when a fetch parses at least one entry.
	 */
	private List<Bean_SanHeRenWuInfo> testDataList = new ArrayList<Bean_SanHeRenWuInfo>();
	/**
	 * Key returned by check_login, sent later as "key" with every record upload.
	 */
	private String UUID = "";
	/**
	 * Sent as the ph_num parameter for each uploaded record.
	 */
	private String shiYanCode = "";
	/**
	 * The endpoint and namespace are passed unchanged to every web-service call in this class.
	 */
	private String mStrServerUrl = "http://203.0.113.10:8010/jcdataservice/jcDataService";
	private String mStrNameSpace = "http://jcdataservice.platform.example/";

	/**
	 * Set only by the constructors and read once, after login succeeds, to pick the branch.
	 */
	private boolean isUpLoad = false; // 是上传还是获取试验编号的
	private String proName = ""; // 大楼名
	private UploadCallBack mUploadCallBackListener;
	private OnGetSHiYanCodeLisener onGetSHiYanCodeLisener;
	/**
	 * Volatile because closeUploadThread may set it from another thread while callbacks and the
	 * upload loop read it.
	 */
	private volatile boolean bUploadThreadFinish;// 结束上传线程
	/**
	 * Fetch-mode constructor: it keeps the project name for getHTData and preloads the login
	 * parameters.
	 */
	public Thread_UploadHTToSANHE_HUADU(
			Context con, ServerInfo serverInfo,String projectName) {
		this.m_ServerInfo = serverInfo;
		this.m_Context = con;
		proName = projectName;
		loginMap.put("customer_id",serverInfo.getStrDanWeiNO());
		loginMap.put("user_account",serverInfo.getStrUserName());
		loginMap.put("user_password",serverInfo.getStrPwd());
		isUpLoad = false;
	}

	/**
	 * Upload-mode constructor: it keeps the record list and code, and preloads the same login
	 * parameters.
	 */
	public Thread_UploadHTToSANHE_HUADU(
			Context con, ArrayList<HuiTanGJInfo> data, ServerInfo serverInfo,String shiYanCode) {
		this.m_ServerInfo = serverInfo;
		this.m_Context = con;
		this.m_UpLoadDatalist = data;
		this.shiYanCode = shiYanCode;
		loginMap.put("customer_id",serverInfo.getStrDanWeiNO());
		loginMap.put("user_account",serverInfo.getStrUserName());
		loginMap.put("user_password",serverInfo.getStrPwd());
		isUpLoad = true;
	}

	@Override
	public void run() {
		// No Runnable is passed to the Thread superclass, so this call has no effect.
		super.run();

		// Reset at start, so a closeUploadThread call made before start() is undone.
		bUploadThreadFinish = false;
		Upload_WebService.getSanHeCheckLogin(mStrServerUrl, mStrNameSpace, "check_login", loginMap,
				new Upload_WebService.WebServiceGetStringCall() {
					@Override
					public void CallBack(int resultCode, String resultValue) {
						if (bUploadThreadFinish) {
							return;
						}
						// 2: 成功, 3: 失败
						switch (resultCode) {
						case 2:
							Log.e("Alex回弹", "登录结果码：" + resultCode);
							// Stored before branching because upLoadHtTestData reads it from the
							// field, not from a parameter.
							UUID = resultValue;
							if (isUpLoad) {
								upLoadHtData(shiYanCode);
							} else {
								getHTDataTest(resultValue);
							}
							break;

						case 3:
							// Login failure is reported through uploadResult(false) in both modes.
							if (mUploadCallBackListener != null) {
								mUploadCallBackListener.uploadResult(false);
							}
							break;
						default:
							break;
						}

					}
				});
	}

	/**
	 * Swaps the credentials in loginMap for customer id, project name and the login key.
	 */
	private void getHTDataTest(String uuiD) {
		loginMap.clear();
		loginMap.put("customer_id",m_ServerInfo.getStrDanWeiNO());
		loginMap.put("gc_name", proName);
		loginMap.put("key", uuiD);
		Upload_WebService.getSanHeGetHtData(mStrServerUrl, mStrNameSpace, "getHTData", loginMap,
				new Upload_WebService.WebServiceGetStringCall() {
					@Override
					public void CallBack(int resultCode, String resultValue) {
						if (bUploadThreadFinish) {
							return;
						}
						switch (resultCode) {
						case 2:
							Log.e("Alex回弹返回值", resultValue);
							// Example: "X<ph_num>A1$$B2</ph_num>" splits into "X" and
							// "A1$$B2</ph_num>". "X" has no closing tag and is skipped; the second
							// piece gives renWuCode "A1" and name "B2".
							if (resultValue.contains("<ph_num>")) {
								resultValue = resultValue.replace("</PhNumList>", "");
								List<Bean_SanHeRenWuInfo> listTmp = new ArrayList<Bean_SanHeRenWuInfo>();
								String[] arrStr = resultValue.split("<ph_num>");
								for (int i = 0; i < arrStr.length; i++) {
									if (arrStr[i].contains("</ph_num>")) {
										arrStr[i] = arrStr[i].replace("</ph_num>", "");
										if(arrStr[i].contains("$$")){
											// 格式：任务编号$$名称
											String [] strings = arrStr[i].split("\\$\\$", -1);
											Bean_SanHeRenWuInfo bean_SanHeRenWuInfo = new Bean_SanHeRenWuInfo();
											bean_SanHeRenWuInfo.name = strings[1];
											bean_SanHeRenWuInfo.renWuCode = strings[0];
											listTmp.add(bean_SanHeRenWuInfo);
										}
									}
								}

								// 筛选无用数据后集合
								if (listTmp.size() > 0) {
									testDataList.clear();
									testDataList.addAll(listTmp);
									if (onGetSHiYanCodeLisener != null) {
										onGetSHiYanCodeLisener.onGetShiYanCode(listTmp);
									}
								} else if (mUploadCallBackListener != null) {
									mUploadCallBackListener.uploadResult(false);
								}
							} else {
								if (mUploadCallBackListener != null) {
									mUploadCallBackListener.uploadResult(false);
								}
							}
							break;

						case 3:
							if (mUploadCallBackListener != null) {
								mUploadCallBackListener.uploadResult(false);
							}
							break;
						default:
							break;
						}
					}
				});

	}

	/**
	 * Reuses one dialog instance and makes it non-cancelable before showing it.
	 */
	private void showLoading() {
		if (dlg_loading == null) {
			dlg_loading = new Dlg_Loading(m_Context);
		}
		dlg_loading.setCancelable(false);
		dlg_loading.setCanceledOnTouchOutside(false);
		dlg_loading.show();
	}

	private void stopLoading() {
		if (dlg_loading != null)
			dlg_loading.dismiss();
	}

	/**
	 * Returns at once if a stop was requested before the loop began.
	 */
	private void upLoadHtData(String code) {
		if (bUploadThreadFinish) {
			return;
		}
		Log.i("kai", "实验室Code："+code);
		for (int j = 0; j < m_UpLoadDatalist.size(); j++) {
			HuiTanGJInfo htGJInfo = m_UpLoadDatalist.get(j);
			// The flag is rechecked for each record, so a failure reported before the loop reaches
			// a record skips it and every later one.
			if (htGJInfo.bSelect && !bUploadThreadFinish) {
				String path1 = htGJInfo.getStrPicAdress1();
				String path2 = htGJInfo.getStrPicAdress2();
				Log.i("kai", "照片1：" + path1 + "\n照片2："+path2);
				List<String> pathList = new ArrayList<String>();
				if (!Util_Str.isEmpty(path1)) {
					pathList.add(path1);
				}
				if (!Util_Str.isEmpty(path2)) {
					pathList.add(path2);
				}
				// Photos go first and the record is sent from their last callback; a record with
				// no photos is sent directly with an empty id list.
				if (pathList.size() > 0) {
					upLoadPic(pathList, 0, code, htGJInfo);
				} else {
					upLoadHtTestData(code, htGJInfo, pathList);
				}

			}
		}
	}

	/**
	 * Builds the XML, replaces loginMap with device and key parameters, and posts it. The method
	 * becomes UploadGQHTData when the device name contains judgeDevType[1] or [2].
	 */
	private void upLoadHtTestData(final String phNum, final HuiTanGJInfo finalHtGJInfo, final List<String> pathList) {
		String xmlData = getHtDataXml(finalHtGJInfo, pathList);
		loginMap.clear();
		loginMap.put("customer_id",m_ServerInfo.getStrDanWeiNO());
		loginMap.put("sb_code",m_ServerInfo.getStrCheckCode());
		loginMap.put("sb_mac",m_ServerInfo.getStrToken());
		loginMap.put("key",UUID);
		loginMap.put("ph_num",phNum);
		loginMap.put("ht_data",xmlData);
		String methodName = "UploadHTData";
		if (finalHtGJInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1])
				|| finalHtGJInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])) {
			methodName = "UploadGQHTData";
		}
		Upload_WebService.getSanHeUpLoadHtData(mStrServerUrl, mStrNameSpace, methodName, loginMap,
				new Upload_WebService.WebServiceGetStringCall() {
					@Override
					public void CallBack(int resultCode, String resultValue) {
						switch (resultCode) {
						case 2:
							// Success is recognised only by this text appearing in the reply; any
							// other reply or result code stops the upload.
							if (resultValue.contains("上传成功")) {
								// Status 2 is written to the record and saved through DaoUtils
								// before the listener is told.
								finalHtGJInfo.setNUpLoadStatu(2);
								DaoUtils.getSingleTon().updateHTGjInfo(finalHtGJInfo);
								if (mUploadCallBackListener != null) {
									mUploadCallBackListener.uploadResult(true);
								}
							} else {
								if (mUploadCallBackListener != null) {
									mUploadCallBackListener.uploadResult(false);
								}
								bUploadThreadFinish = true;
							}
							break;

						default:
							if (mUploadCallBackListener != null) {
								mUploadCallBackListener.uploadResult(false);
							}
							bUploadThreadFinish = true;
							break;
						}

					}
				});
	}

	/**
	 * 上传图片
	 */
	private void upLoadPic(final List<String> pathList, final int position, final String code,final HuiTanGJInfo htGJInfo) {
		// Uploads the photo at position, then calls itself for position + 1 from the callback, so
		// photos go strictly one at a time.
		Util_Log.i("kai", "照片路径" + position + ":   " + pathList.get(position));

		// 压缩图片的处理
		Bitmap bitmap = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		// Decodes at a quarter of width and height, e.g. 4000x3000 becomes 1000x750.
		options.inSampleSize = 4;
		bitmap = BitmapFactory.decodeFile(pathList.get(position), options);
		// An unreadable file aborts the whole upload, not just this photo.
		if (bitmap == null) {
			if (mUploadCallBackListener != null) {
				mUploadCallBackListener.uploadResult(false);
			}
			bUploadThreadFinish = true;
			return;
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so Android ignores the quality value of 100.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] byteArray = baos.toByteArray();

		loginMap.clear();
		loginMap.put("customer_id",m_ServerInfo.getStrDanWeiNO());
		// NO_WRAP gives a single Base64 line without line breaks.
		String strImage = Base64.encodeToString(byteArray, Base64.NO_WRAP);
		loginMap.put("SampleImg", strImage);
		Upload_WebService.getSanHeUpLoadPic(mStrServerUrl, mStrNameSpace, "saveForHT_XC_PhotoStr", loginMap,
				new Upload_WebService.WebServiceGetStringCall() {
					@Override
					public void CallBack(int resultCode, String resultValue) {
						switch (resultCode) {
						case 2:
							// 返回值为图片编号，包含"图片"时表示失败
							if (!resultValue.contains("图片")) {
								// The path is overwritten with the returned id. With two photos
								// the list becomes [id1, path2], then [id1, id2], and the record
								// is sent.
								pathList.set(position, resultValue);
								if (position == pathList.size()-1) {
									upLoadHtTestData(code, htGJInfo,pathList);
								} else {
									upLoadPic(pathList, position + 1,code,htGJInfo);
								}
							} else {
								if (mUploadCallBackListener != null) {
									mUploadCallBackListener.uploadResult(false);
								}
								bUploadThreadFinish = true;
							}
							break;

						default:
							if (mUploadCallBackListener != null) {
								mUploadCallBackListener.uploadResult(false);
							}
							bUploadThreadFinish = true;
							break;
						}
					}
				});
	}

	/**
	 * Builds the record XML by string concatenation. The gj_num and gj_name text is escaped; the
	 * other values are inserted as they are.
	 */
	private String getHtDataXml(HuiTanGJInfo gjInfo, List<String> pathList) {
		String strData = "<?xml version='1.0' encoding='GB2312' standalone='no' ?>\n<datainfo>\n<record>\n<pxh>";
		strData += gjInfo.getSGJno() + "</pxh>\n";
		strData += "<gj_num>";
		strData += Util_Str.escapeXml(gjInfo.getStrGjNo()) + "</gj_num>\n";
		if (Util_Str.isEmpty(gjInfo.getStrGjName())) {
			// Falls back to the component number when the name is empty.
			strData += "<gj_name>" + Util_Str.escapeXml(gjInfo.getStrGjNo()) + "</gj_name>\n";
		}else {
			strData += "<gj_name>" + Util_Str.escapeXml(gjInfo.getStrGjName()) + "</gj_name>\n";	
		}
		strData += "<ht_xc_photo_id>";
		// Joins the ids with commas, e.g. [id1, id2] gives "id1,id2"; an empty list leaves the
		// element empty.
		for (int i = 0; i < pathList.size(); i++) {
			if (i!=pathList.size()-1) {
				strData += pathList.get(i)+",";
			}else {
				strData += pathList.get(i);	
			}
		}
		strData += "</ht_xc_photo_id>\n";
		strData += "<gps_longitude>" + gjInfo.getDJingDu() + "</gps_longitude>\n";
		strData += "<gps_latitude>" + gjInfo.getDWeiDu() + "</gps_latitude>\n";
		// "C15" stays when the device name matches none of judgeDevType[0..2]; otherwise the
		// design-strength byte indexes the matching grade table.
		String strDengJi = "C15";
		if (gjInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1])) {
			strDengJi = Const_HTTestPara.HT_GQD_LEVEL[gjInfo.getBSheJiQiangDu()];
		} else if (gjInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])) {
			strDengJi = Const_HTTestPara.HT_GQD_LEVEL[gjInfo.getBSheJiQiangDu()];
		} else if (gjInfo.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])) {
			strDengJi = Const_HTTestPara.HT_QD_LEVEL[gjInfo.getBSheJiQiangDu()];
		}
		strData += "<dengji>" + strDengJi + "</dengji>\n";
		String strChiMaTime = gjInfo.getStrJZTime();
		strData += "<ch_date>"+strChiMaTime + "</ch_date>\n";
		String strTestTime = gjInfo.getStrTestTime();
		// Keeps only the first 10 characters, the yyyy-MM-dd part.
		if (strTestTime.length()>10) {
			strTestTime = strTestTime.substring(0,10);
		}
		strData += "<jc_date>"+strTestTime + "</jc_date>\n";
		// Age defaults to 1 and is computed only when both dates are exactly 10 characters and
		// parse; a parse failure keeps 1.
		int intLingDays = 1;
		if (strChiMaTime.length()==10&&strTestTime.length()==10) {
			SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat sim1 = new SimpleDateFormat("yyyy-MM-dd");
			Date date=new Date();
			Date date1=new Date();
			try {
				date = sim.parse(strTestTime);
				date1 = sim1.parse(strChiMaTime);
				intLingDays = Util_Com.differentDaysByMillisecond(date1, date);
			} catch (ParseException e) {
				e.printStackTrace();
			} 
		}
		strData += "<lingqi>" + intLingDays + "</lingqi>\n";
		strData += "<count>" + gjInfo.getBValidCeQu() + "</count>\n";
		strData += "<hnt_seqid>";
		
		strData += "</hnt_seqid>\n";
		float fTanHuaAvg = gjInfo.getFTanHuaAvg();
		// A negative value is written as "/" instead of a number; the same rule holds for the four
		// values below.
		if (fTanHuaAvg<0) {
			strData += "<dm>" + "/" +"</dm>\n";
		}else {
			strData += "<dm>" + (Util_Format.df1.format(fTanHuaAvg)) + "</dm>\n";	
		}
		float fqdPingJun = gjInfo.getFQDPingJun();
		if (fqdPingJun<0) {
			strData += "<mfcu>" + "/" + "</mfcu>";
		}else {
			strData += "<mfcu>" + (Util_Format.df1.format(fqdPingJun)) + "</mfcu>";	
		}
		float fqdBiaoCha = gjInfo.getFQDBiaoCha();
		if (fqdBiaoCha<0) {
			strData += "<sfcu>" + "/" + "</sfcu>\n";
		} else {
			strData += "<sfcu>" + (Util_Format.df2.format(fqdBiaoCha)) + "</sfcu>\n";
		}
		float fqdMin = gjInfo.getFQDMin();
		if (fqdMin<0) {
			strData += "<fmin>" + "/" + "</fmin>";
		} else {
			strData += "<fmin>" + (Util_Format.df1.format(fqdMin)) + "</fmin>";	
		}
		float fqdTsDing = gjInfo.getFQDTsDing();
		if (fqdTsDing<0) {
			strData += "<fcu>" + "/" + "</fcu>\n";
		}else {
			strData += "<fcu>" + (Util_Format.df1.format(fqdTsDing)) + "</fcu>\n";	
		}
		// Order matters: these singletons share state. The selected record must be set before
		// getBPaseTanHua4 is read back, and parsing fills the lists read next.
		HuiTanGJInfo.getInstance().setSelGjInfo(gjInfo);
		Bean_HuiTanInfo.getInstance().paseHuiTanData(gjInfo.getBArrHuiTanData());
		List<Bean_HuiTanInfo> htDataList = Bean_HuiTanInfo.getInstance().getHTDataList();
		Bean_HuiTanTanHuaInfo.getInstance().paseTanHuaData(HuiTanGJInfo
				.getInstance().getBPaseTanHua4());
		List<Bean_HuiTanTanHuaInfo> tanHuaDataList = Bean_HuiTanTanHuaInfo.getInstance().getTaHuaDataList();
		String jiaoDu = "";
		// Type values 19 and 32 use the alternative angle table.
		if (gjInfo.getBQuXian() == 19 || gjInfo.getBQuXian() == 32) {
			jiaoDu += Const_HTTestPara.HT_JIAODU_GUIZHOU_INT[gjInfo.getBJiaoDu()];
		} else {
			jiaoDu += Const_HTTestPara.HT_JIAODU_INT[gjInfo.getBJiaoDu()];
		}
		String strCeMian = Const_HTTestPara.HT_CEMIAN[gjInfo.getBCeMian()];
		String strCequ = "";
		// Each area gives "<cequN>N r1 r2 ... -- avg angle face -- -- -- --</cequN>", with
		// negative readings shown as "--". tanHuaDataList needs at least as many entries as
		// htDataList.
		for (int i = 0; i < htDataList.size(); i++) {
			String lineData = "";
			strCequ += "<cequ" + (i + 1) + ">" + (i + 1);
			for (int j = 0; j < htDataList.get(i).bArrHuiTan.length; j++) {
				if (htDataList.get(i).bArrHuiTan[j] < 0) {
					strCequ += " --";
				} else {
					strCequ += " " + htDataList.get(i).bArrHuiTan[j];
				}
			}
			lineData += tanHuaDataList.get(i).fTanHuaAvg+"";
			if (tanHuaDataList.get(i).fTanHuaAvg<0) {
				lineData = "--";
			}
			strCequ += " -- " + lineData+" "+jiaoDu + " " + strCeMian+" -- -- -- --";
			strCequ += "</cequ"+ (i + 1) +">\n";
		}

		strData += strCequ;
		strData += "</record>\n</datainfo>";
		return strData;
	}

	/**
	 * Only sets the flag; a web call already in progress still completes.
	 */
	public void closeUploadThread() {
		bUploadThreadFinish = true;
	}

	public void setUploadCallBack(UploadCallBack uploadCallBackListener) {
		this.mUploadCallBackListener = uploadCallBackListener;
	}
	public void setOnGetSHiYanCodeLisener(OnGetSHiYanCodeLisener onGetSHiYanCodeLisener) {
		this.onGetSHiYanCodeLisener = onGetSHiYanCodeLisener;
	}
	/**
	 * Receives the parsed task entries when a fetch returns at least one.
	 */
	public interface OnGetSHiYanCodeLisener{
		void onGetShiYanCode(List<Bean_SanHeRenWuInfo> testDataList);
	}
}

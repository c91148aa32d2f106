/*
 * Sends selected scan records (GangJinGJInfo) to a remote service on a worker thread. It logs in
 * first, then posts one JSON report per record. run() calls checkLogin() and then UpLoadGJ(). Each
 * network call uses beginRequest(), then an asynchronous Observer callback, then setWait(), which
 * blocks the worker until the callback calls notifyWait() or 20 seconds pass. uploadGJOp() splits
 * each record's raw bytes into fixed-size entries by data type, derives counts, pass rate and
 * per-point details, and posts them with the Token from login. The static bUploadThreadFinish
 * flag, set by closeUploadThread() or a failed login, stops the loop between records.
 */
package hc.gangjin.thread;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import hc.acommon.bean.ServerInfo;
import hc.acommon.bluetooth.BlueServiceManager;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadhttp.Util_NetWorks;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.gangjin.bean.Bean_GJInfoNBJTJC;
import hc.gangjin.bean.Bean_UP_NBJTJCResult;
import hc.gangjin.bean.GangJinGJInfo;
import hc.gangjin.constant.Const_GangJin_TestPara;
import hc.huitan.upload.UploadCallBack;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Thread_GJUploadToNingBoJTJC extends Thread
{
	//上传结果
	private boolean m_bUploadResult=false;
	//回调已到达标志
	private boolean m_bNotified=false;
	//当前请求序号
	private int m_nRequestSeq=0;

	private Context context;
	//上传线程结束标志
	private static volatile boolean bUploadThreadFinish;
	//线程回调接口
	private UploadCallBack mUploadCallBackListener;

	//待上传数据
	private List<GangJinGJInfo> upLoadDatalist;
	private ServerInfo m_ServerInfo;
	private DaoUtils m_HtDaoUtils;
    //服务器Token
    private String Token = "";
	private String msg="";

    /**
     * Raw byte buffer of the record being unpacked; it is replaced for each record passed to
     * uploadGJOp.
     */
    private byte[] mAllbData=null;
    /**
     * Bytes per unpacked entry for the current data type: 4, 3 or 2.
     */
    private int mnDataLength = 0;
    /**
     * The entry being filled; a new array starts each time the byte index is a multiple of the
     * entry size, so each list element is its own array.
     */
    private short[] msData = null;
    /**
     * Entries unpacked from the buffer. For type 17 it holds entries whose third byte is 1, and
     * mYListData holds the rest. Both lists are cleared at the start of each uploadGJOp call.
     */
    private ArrayList<short[]> mXListData = new ArrayList<>();;
    private ArrayList<short[]> mYListData=new ArrayList<>();
    private int houdu = 0;
    /**
     * For type 22, the rounded average thickness of the current group of three entries; it is set
     * at the group's first entry and reused by the next two.
     */
    private int jgjAvg=0;
	int contAvg = 0;
	int contAvgs = 0;
	/**
	 * The list is kept by reference, so the bSelect and upload status changes made in UpLoadGJ
	 * land on the caller's items.
	 */
	public Thread_GJUploadToNingBoJTJC(Context context, List<GangJinGJInfo> upLoadDatalist, ServerInfo serverInfo)
	{
	    this.context=context;
		this.upLoadDatalist = upLoadDatalist;
		this.m_ServerInfo=serverInfo;
		//获取数据库功能对象
		m_HtDaoUtils = DaoUtils.getSingleTon();
	}

	//功能描述: 关闭上传线程
	public void closeUploadThread()
	{
		//标志置为关闭上传线程
		bUploadThreadFinish = true;
		// Besides the static flag, which every instance of this class shares, this also clears the
		// run flag of ClasNetOp.
		ClasNetOp.m_bRun = false;
	}

	/**
	 * Resets the static stop flag first, so a close request made before run() starts is discarded;
	 * any exception from login or upload is reported as one failed result.
	 */
	public void run()
	{
		super.run();

		try
		{
			//复位线程结束标志
			bUploadThreadFinish = false;

			//登录
			checkLogin();
			//上传数据
			UpLoadGJ();

		}
		catch (Exception e1)
		{
			e1.printStackTrace();
			if (mUploadCallBackListener != null)
				mUploadCallBackListener.uploadResult(false);
		}
	}

    /**
     * @Title checkLogin
     * @Description 登录验证
     */
    private void checkLogin() {
        // 上传线程是否暂停
        if (bUploadThreadFinish) return;

        // Captures the current sequence number; the callback acts only while it still matches,
        // that is, only while this method is still waiting in setWait.
        final int nSeq = beginRequest();
        Util_NetWorks.getNBJTJCToken(m_ServerInfo.getStrUserName(), m_ServerInfo.getStrPwd(), new Observer<Bean_UP_NBJTJCResult>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bean_UP_NBJTJCResult result) {
                synchronized (Thread_GJUploadToNingBoJTJC.this) {
                    if (nSeq != m_nRequestSeq)
                        return;
                    // A result without a user object is treated like a transport error: failure is
                    // reported and the stop flag is set, so UpLoadGJ sends nothing.
                    if (result != null && result.getUser() != null) {
                        if(result.getCode()==200&&result.isSuccess()) {
                            // The cookie becomes the Token passed with every later data upload by
                            // this instance.
                            Token = result.getUser().getCookie();
                            m_bUploadResult = true;
                        }else {
                            m_bUploadResult = false;
                            bUploadThreadFinish = true;
                            if (mUploadCallBackListener != null){
								mUploadCallBackListener.showMess(result.getMessage());
                                mUploadCallBackListener.uploadResult(false);
							}
                        }
                    } else {
                        m_bUploadResult = false;
                        bUploadThreadFinish = true;
                        if (mUploadCallBackListener != null)
                            mUploadCallBackListener.uploadResult(false);
                    }
                    // Wakes setWait on failure too, so the worker does not sit out the full
                    // 20-second timeout.
                    notifyWait();
                }
            }

            @Override
            public void onError(Throwable e) {
                synchronized (Thread_GJUploadToNingBoJTJC.this) {
                    if (nSeq != m_nRequestSeq)
                        return;
                    m_bUploadResult = false;
                    bUploadThreadFinish = true;
                    if (mUploadCallBackListener != null)
                        mUploadCallBackListener.uploadResult(false);
                    notifyWait();
                }
            }

            @Override
            public void onComplete() {

            }
        });
        // Blocks until onNext or onError calls notifyWait, or 20 seconds pass; because
        // beginRequest already cleared m_bNotified, a callback that arrives before this call is
        // not lost.
        setWait();
    }

    //功能描述: 钢筋 上传
    private void UpLoadGJ() {
        m_bUploadResult = false;

        if(upLoadDatalist.size()==0){
            m_bUploadResult = false;
        }
        // Only selected items are sent, in list order; the first failed upload reports false plus
        // the server message and ends the loop, leaving that item and all later ones selected and
        // unsaved.
        for (int n = 0; n < upLoadDatalist.size(); n++) {
            //钢筋数据
            GangJinGJInfo item = upLoadDatalist.get(n);

            if (!item.bSelect)
                continue;

            //上传线程结束
            if (bUploadThreadFinish)
                break;

            //上传
			uploadGJOp(item);
            // Checked again after each upload because closeUploadThread may have been called while
            // setWait was blocking.
            if (bUploadThreadFinish)
                break;

            //保存上传结果
            item.bSelect = true;
            // m_bUploadResult was set by the upload callback; after a timeout with no callback it
            // is still false from beginRequest, so a timeout counts as a failure.
            if (!m_bUploadResult) {
				if (mUploadCallBackListener != null) {
					mUploadCallBackListener.uploadResult(false);
					mUploadCallBackListener.showMess(msg);
				}
                return;
			}
			else {
				// A sent item is deselected and marked with upload status 2 before being saved
				// through the DAO, and one success result is reported per item.
				item.bSelect = false;
				item.setNUpLoadStatu(2);
			}

            m_HtDaoUtils.updateGjGouJian(item);
            if (mUploadCallBackListener != null)
                mUploadCallBackListener.uploadResult(m_bUploadResult);
        }
    }

	/**
	 * Converts a "yyyy-MM-dd HH:mm:ss" local time to epoch seconds as a string; returns null when
	 * the text cannot be parsed.
	 */
	public static String getTime(String user_time) {
		String re_time = null;
		SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		Date d;
		try {
			d = sdf.parse(user_time);

			long l = d.getTime();
			String str = String.valueOf(l);
			// Keeps the first 10 digits of the millisecond count, which for a 13-digit value drops
			// the last three, truncating to whole seconds.
			re_time = str.substring(0, 10);
		} catch (ParseException e1) {

		}
		return re_time;
	}

	/**
	 * Builds one Bean_GJInfoNBJTJC from a record, serializes it with Gson, posts it and blocks in
	 * setWait; the outcome is left in m_bUploadResult and, on a rejected reply, the server message
	 * in msg.
	 */
	public void uploadGJOp(GangJinGJInfo gangjinjcInfo)
	{
		Bean_GJInfoNBJTJC gjInfo = new Bean_GJInfoNBJTJC();
		int nCmdType = gangjinjcInfo.getNDataType();
		byte nZhiJing1 = gangjinjcInfo.getNZhiJing1();
		byte nZhiJing2= gangjinjcInfo.getNZhiJing2();
		int nZhiJing3= gangjinjcInfo.getIZhiJing3();

		short nxShejiGap = gangjinjcInfo.getNXShejiGap();
		short nyShejiGap = gangjinjcInfo.getNYShejiGap();
		// Model 21 or 31 is taken from the connected device name; any other name gives model 71,
		// which sends the stored diameter value directly instead of looking it up in GY21_ZHIJING.
		int nDeviceModel = 71;
		String deviceName = BlueServiceManager.bindService.getDevName();
		if (deviceName.contains("GY21")) {
			nDeviceModel = 21;
		} else if (deviceName.contains("GY31")) {
			nDeviceModel = 31;
		} else {
			nDeviceModel = 71;
		}
		String type ;
		// The data type picks the report's type label; types other than 16, 17, 18, 19 and 22 all
		// get the last label.
		if (nCmdType == 16) {
			type="厚度检测";
		} else if (nCmdType == 17) {
			type="网格检测";
		} else if (nCmdType == 18) {
			type="剖面检测";
		} else if (nCmdType == 19) {
			type="波形扫描";
		} else if (nCmdType == 22) {
			type="JGJ检测";
		} else {
			type="复杂工况检测";
		}
		gjInfo.setPoint(gangjinjcInfo.getStrGjNo());//点位名称
		gjInfo.setType(type);
		// getNGJType() is used as an index into GJ_TYPE, so it must lie within that array.
		gjInfo.setTargetType(Const_GangJin_TestPara.GJ_TYPE[gangjinjcInfo.getNGJType()]);//目标工程类型
		gjInfo.setQualifiedCount(""+gangjinjcInfo.getNHeGeHouDuCnt());

		gjInfo.setUploadTime(System.currentTimeMillis());

		mAllbData = gangjinjcInfo.getBTestData();
		mXListData.clear();
		mYListData.clear();
		// Types 16, 18, 20 and 23 to 26 are split into 4-byte entries: bytes 0 and 1 form a
		// big-endian position and byte 3 the thickness, as read in the detail loop below.
		if(nCmdType == 16
				||nCmdType == 20
				||nCmdType == 23
				||nCmdType == 24
				||nCmdType == 25
				||nCmdType == 26
				||nCmdType == 18)
		{
			mnDataLength = 4;

			for (int m = 0; m < mAllbData.length; m++)
			{
				//抽取
				if (m % mnDataLength == 0)
					msData = new short[mnDataLength];

				// The byte is sign-extended into the short, so readers mask with 0xFF to get 0 to
				// 255.
				msData[m%msData.length] = (short)(mAllbData[m]);

				// An entry is added only when its last slot is filled, so trailing bytes that do
				// not complete one are dropped; for example, 10 bytes give two 4-byte entries.
				if (m % msData.length == msData.length - 1)
				{
					mXListData.add(msData);
				}
			}
		}
		else if(nCmdType == 22)
		{
			// Type 22 uses 3-byte entries: two position bytes and a thickness byte at index 2.
			mnDataLength = 3;

			for (int m = 0; m < mAllbData.length; m++)
			{
				//抽取
				if (m % mnDataLength == 0)
					msData = new short[mnDataLength];

				msData[m%mnDataLength] = (short)(mAllbData[m]);

				if (m % mnDataLength == mnDataLength-1)
				{
					mXListData.add(msData);
				}
			}
		}
		else if(nCmdType == 17)
		{
			mnDataLength = 4;
			for (int m = 0; m < mAllbData.length; m++)
			{
				//抽取
				if (m % 4 == 0)
					msData = new short[mnDataLength];


				msData[m%msData.length] = (short)(mAllbData[m]);
				if (m % msData.length == msData.length - 1)
				{
					// Type 17 entries are sorted by their third byte: value 1 goes to the X list,
					// which is reported with the first direction label, and any other value goes
					// to the Y list.
					if(msData[2]==1){
						mXListData.add(msData);
					}else{
						mYListData.add(msData);
					}
				}
			}
		}
		else if(nCmdType == 19
				||	nCmdType == 27
				||	nCmdType == 28
				||	nCmdType == 29
				||	nCmdType == 30
				||	nCmdType == 32)
		{
			// Types 19 and 27 to 32 use 2-byte entries: a thickness byte and a second byte that is
			// overwritten below.
			mnDataLength = 2;

			for (int m = 0; m < mAllbData.length; m++)
			{
				//抽取
				if (m % mnDataLength == 0)
					msData = new short[mnDataLength];

				msData[m%msData.length] = (short)(mAllbData[m]);

				if (m % msData.length == msData.length - 1)
				{
					// Pairs whose first byte is zero are skipped.
					if (((msData[0] & 0xFF)) > 0){//必须大于0才是有效值
						// The second slot is replaced with the byte offset just past the pair, so
						// the pair at bytes 4 and 5 stores 6, and later distances are differences
						// of these offsets.
						msData[1] = (short)(m+1);
						mXListData.add(msData);
					}
				}
			}
		}
		// Type 17 counts entries from both lists; every other type counts only the X list.
		if(nCmdType == 17){
			gjInfo.setZoneCount("" + (mXListData.size()+mYListData.size()));
			if (gangjinjcInfo.getNGangJingNumber() == 0) {
				gjInfo.setPassRate("0");
			} else {
				// The division is done in floating point before Math.round, e.g. 7 passing out of
				// 9 gives 77.8, sent as "78".
				gjInfo.setPassRate("" + Math.round(gangjinjcInfo.getNHeGeHouDuCnt() * 100.0 / gangjinjcInfo.getNGangJingNumber()));
			}
		}else {
			gjInfo.setZoneCount("" + mXListData.size());
			if(nCmdType == 22){
				if (gangjinjcInfo.getNGangJingNumber() == 0) {
					gjInfo.setPassRate("0");
				} else {
					// For type 22 the rate uses integer division over the number of three-point
					// groups; for example, 5 passing out of 21 saved dots gives 500 / 7 = 71.
					int temNumber = gangjinjcInfo.getNSaveDotCnt()/3;
					gjInfo.setPassRate(temNumber == 0 ? "0" : "" + (gangjinjcInfo.getNHeGeHouDuCnt() * 100 / temNumber));
				}
			}else if(nCmdType != 18){//剖面检测不设合格率
				if (gangjinjcInfo.getNGangJingNumber() == 0) {
					gjInfo.setPassRate("0");
				} else {
					gjInfo.setPassRate("" + Math.round(gangjinjcInfo.getNHeGeHouDuCnt() * 100.0 / gangjinjcInfo.getNGangJingNumber()));
				}
			}
		}
		gjInfo.setCheckLocation(gangjinjcInfo.getStrAddr());
		gjInfo.setTesterId(m_ServerInfo.getStrUserName());
		// getStrTestTime() is expected to hold only a date; midnight is appended so it matches
		// getTime's pattern.
		gjInfo.setCheckTime(getTime(gangjinjcInfo.getStrTestTime()+" 00:00:00"));

		if(nCmdType == 16
				||nCmdType == 20
				||(nCmdType >= 23 && nCmdType <= 26)
				||nCmdType == 17
				||nCmdType == 18
		)
		{
			switch (nCmdType){
				case 10:
				case 13:
				case 14:
				case 16:
				case 17:
					// For models 21 and 31 only the master diameter is sent, looked up in
					// GY21_ZHIJING by the stored index; model 71 sends both diameters and both
					// design spacings as stored.
					if(nDeviceModel == 21||nDeviceModel == 31){
						gjInfo.setMasterDiameter(""+(int)Const_GangJin_TestPara.GY21_ZHIJING[nZhiJing1]);//直径
					}else {
						Log.e("Alex钢筋","直径"+nZhiJing1);
						gjInfo.setMasterDiameter(""+nZhiJing1);//直径
						gjInfo.setSubDiameter(""+nZhiJing2);//直径2
						gjInfo.setMasterSpacing(""+nxShejiGap);//间距
						gjInfo.setSubSpacing(""+nyShejiGap);//间距2
					}
					break;
				case 18:
					gjInfo.setMasterDiameter(""+(int)Const_GangJin_TestPara.GY21_ZHIJING[nZhiJing1]);//直径
					break;
				case 20:
				case 24:
				case 25:
				case 26:
					gjInfo.setMasterDiameter(""+(nZhiJing1));//直径
					break;
				case 23:
					gjInfo.setMasterDiameter("" + nZhiJing3);//直径
					break;
				default:
					break;
			}

		}else if(nCmdType == 22){
			if (nDeviceModel == 21 || nDeviceModel == 31)
				gjInfo.setMasterDiameter(""+(int)Const_GangJin_TestPara.GY21_ZHIJING[nZhiJing1]);//直径
			else
				gjInfo.setMasterDiameter(""+nZhiJing1);//直径

		}else if(nCmdType == 19){
			gjInfo.setMasterDiameter(""+nZhiJing1);//直径
			gjInfo.setSubDiameter(""+nZhiJing2);//直径2
			gjInfo.setMasterSpacing(""+nxShejiGap);//间距
			gjInfo.setSubSpacing(""+nyShejiGap);//间距2

		}else if(nCmdType >= 27 && nCmdType <= 32){
			gjInfo.setMasterDiameter(""+nZhiJing1);//直径
		}
		gjInfo.setDesignThickness("" + gangjinjcInfo.getNXShejiHouDu());//设计厚度

		gjInfo.setDeviceCode(gangjinjcInfo.getStrDevNo());//设备编码
		gjInfo.setDeviceName("GY71");//设备名称

		//测点明细
		ArrayList<Bean_GJInfoNBJTJC.CBListBean> list = new ArrayList<>();
		Bean_GJInfoNBJTJC.CBListBean item;
		// The pass band is inclusive: with a design thickness of 30, a positive deviation of 8 and
		// a negative deviation of 5, thicknesses 25 to 38 pass.
		int houdu_h=	gangjinjcInfo.getNXShejiHouDu() + gangjinjcInfo.getNDeviationP();
		int houdu_l=	gangjinjcInfo.getNXShejiHouDu() - gangjinjcInfo.getNDeviationN();
		if(nCmdType == 17){
			if((mXListData!=null)&&(mXListData.size()>0)){
				int xIndex = 0;
				int houdu = 0;
				for (int m = 0; m < mXListData.size(); m++) {
					item = new Bean_GJInfoNBJTJC.CBListBean();
					short[] temp = mXListData.get(m);
					// Position is the first two bytes read big-endian; for example, bytes 0x01 and
					// 0x2C give 256 + 44 = 300.
					int jianju=(((temp[0]<<8)&0x0000ff00)+(temp[1]&0xFF));

					// After the first point, the reported distance is the difference from the
					// previous point's position; the first point reports its absolute position.
					if(m!=0){
						jianju= (((temp[0]<<8)&0x0000ff00)+(temp[1]&0xFF)) -
								(((mXListData.get(m-1)[0]<<8)&0x0000ff00)+(mXListData.get(m-1)[1]&0xFF));
					}
					houdu = (temp[3] & 0xFF);

					boolean passRate = false;

					if((houdu<=houdu_h) && (houdu>=houdu_l)){
						passRate = true;
					}
					if((nCmdType == 16 || nCmdType == 20
							||(nCmdType >= 23 && nCmdType <= 26)
					)
							&&nDeviceModel==21){
						jianju=0;
					}
					item.setSerialNumber((m+1)+"");
					item.setThickness(houdu+"");
					item.setDistance(jianju+"");
					// Beforedistance is the running sum of earlier distances, which equals the
					// previous point's position; for the first point it is 0.
					item.setBeforedistance(xIndex+"");
					item.setFlagpassrate(passRate+"");
					item.setDirection("横向"+"");

					list.add(item);
					xIndex += jianju;
				}

			}
			if((mYListData!=null)&&(mYListData.size()>0)){
				int xIndex = 0;
				int houdu = 0;
				for (int m = 0; m < mYListData.size(); m++) {
					item = new Bean_GJInfoNBJTJC.CBListBean();
					short[] temp = mYListData.get(m);
					int jianju=(((temp[0]<<8)&0x0000ff00)+(temp[1]&0xFF));

					if(m!=0){
						jianju= (((temp[0]<<8)&0x0000ff00)+(temp[1]&0xFF)) -
								(((mYListData.get(m-1)[0]<<8)&0x0000ff00)+(mYListData.get(m-1)[1]&0xFF));
					}
					houdu = (temp[3] & 0xFF);

					boolean passRate = false;
					if((houdu<=houdu_h) && (houdu>=houdu_l)){
						passRate = true;
					}
					if((nCmdType == 16 || nCmdType == 20
							||(nCmdType >= 23 && nCmdType <= 26)
					)
							&&nDeviceModel==21){
						jianju=0;
					}
					item.setSerialNumber((m+1)+"");
					item.setThickness(houdu+"");
					item.setDistance(jianju+"");
					item.setBeforedistance(xIndex+"");
					item.setFlagpassrate(passRate+"");
					item.setDirection("纵向"+"");

					list.add(item);
					xIndex += jianju;
				}

			}
		}else{
			// For every type other than 17, only the X list feeds the details.
			if((mXListData!=null)&&(mXListData.size()>0)){

				int xIndex = 0;
				int houdu = 0;
				int jianju=0;
				boolean passRate=false;
				for (int m = 0; m < mXListData.size(); m++) {
					item = new Bean_GJInfoNBJTJC.CBListBean();
					short[] temp = mXListData.get(m);
					if((nCmdType == 16 || nCmdType == 20
							||(nCmdType >= 23 && nCmdType <= 26)
							||nCmdType == 18)){
						jianju=(((temp[0]<<8)&0x0000ff00)+(temp[1]&0xFF));;
						if(m!=0){
							jianju= (((temp[0]<<8)&0x0000ff00)+(temp[1]&0xFF)) -
									(((mXListData.get(m-1)[0]<<8)&0x0000ff00)+(mXListData.get(m-1)[1]&0xFF));
						}
						houdu = (temp[3] & 0xFF);

						passRate = (houdu<=houdu_h) && (houdu>=houdu_l);
						// For model 21 these types report every distance as 0, so Beforedistance
						// also stays 0.
						if((nCmdType == 16 || nCmdType == 20
								||(nCmdType >= 23 && nCmdType <= 26)
						)
								&&nDeviceModel==21){
							jianju=0;
						}
					}else if(nCmdType == 22){
						//每3个点取厚度非0点的平均值
						if(m%3==0){
							// At the first entry of each group of three, thickness and both
							// position bytes are averaged over the entries whose thickness byte is
							// non-zero; positions past the list end are ignored, so the last group
							// may hold one or two entries.
							contAvg = 0;
							contAvgs = 0;
							jgjAvg = 0;
							int validCount = 0;
							int k=0;
							while(k<3){
								if(m+k<mXListData.size()){
									int hd = (mXListData.get(m+k)[2]&0xFF);
									int d1 = (mXListData.get(m+k)[0]&0xFF);
									int d2 = (mXListData.get(m+k)[1]&0xFF);
									if(hd!=0){
										jgjAvg+=hd;
										contAvg += d1;
										contAvgs += d2;
										validCount++;
									}
								}
								k++;
							}
							// Rounded in floating point; for example, thicknesses 30, 0 and 33
							// average over two valid entries to 31.5, which gives 32.
							jgjAvg = (int)Math.round(1.0*jgjAvg / validCount);
							contAvg = (int)Math.round(1.0*contAvg / validCount);
							contAvgs = (int)Math.round(1.0*contAvgs / validCount);
						}

						// The group's pass flag uses the averaged thickness.
						passRate = (jgjAvg<=houdu_h) && (jgjAvg>=houdu_l);
					}else if(nCmdType == 19
							||	(nCmdType >= 27 && nCmdType <= 32)){
						// For these types slot 1 holds the byte offset set during unpacking, so
						// distance is the difference between offsets and thickness comes from slot
						// 0.
						jianju = temp[1];
						if(m!=0){
							jianju = temp[1] - mXListData.get(m-1)[1];
						}
						houdu = (temp[0] & 0xFF);
						passRate = (houdu<=houdu_h) && (houdu>=houdu_l);
					}
					// Type 22 adds one detail per group, at its first entry, with serial
					// (m+1)/3+1, so m = 0, 3 and 6 give 1, 2 and 3; it sends no distance fields.
					if(nCmdType == 22){
						item.setThickness(""+jgjAvg);
						if(m%3==0){
							item.setSerialNumber(""+((m+1)/3+1));
							item.setFlagpassrate(""+passRate);
							list.add(item);
						}
					}else{
						item.setThickness(""+houdu);
						item.setSerialNumber(""+(m+1));
						item.setDistance(""+jianju);
						item.setBeforedistance(""+xIndex);
						item.setFlagpassrate(passRate+"");
						xIndex += jianju;
						list.add(item);
					}
				}
			}
		}
		// The details field is left unset when no point was unpacked.
		if(!list.isEmpty()){
			gjInfo.setDetails(list);
		}
		Gson gson = new Gson();
		String json = gson.toJson(gjInfo);
		Log.i("Alex","数据：data"+json);
		// Uses the same sequence handshake as checkLogin; unlike login, a failed data upload does
		// not set the stop flag, so UpLoadGJ decides from m_bUploadResult.
		final int nSeq = beginRequest();
		Util_NetWorks.uploadNBJTJCData(Token, json, new Observer<Bean_UP_NBJTJCResult>() {
			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onNext(Bean_UP_NBJTJCResult bean_UP_HTResult) {
				synchronized (Thread_GJUploadToNingBoJTJC.this) {
					if (nSeq != m_nRequestSeq)
						return;
					if (bean_UP_HTResult != null) {
						if(bean_UP_HTResult.getCode()==200&&bean_UP_HTResult.isSuccess())
							m_bUploadResult = true;
						else {
							m_bUploadResult = false;
							// The server message is kept in msg so UpLoadGJ can show it after
							// reporting the failure.
							msg=bean_UP_HTResult.getMessage();
						}
					} else {
						m_bUploadResult = false;
					}
					notifyWait();
				}
			}

			@Override
			public void onError(Throwable e) {
				synchronized (Thread_GJUploadToNingBoJTJC.this) {
					if (nSeq != m_nRequestSeq)
						return;
					m_bUploadResult = false;
					notifyWait();
				}
			}

			@Override
			public void onComplete() {

			}
		});

		setWait();
	}

	/**
	 * @Title notifyWait
	 * @Description 线程执行完，发送结束同步信息
	 */
	private void notifyWait() {
		// The flag is set before notify, so setWait's loop sees the reply even if it was not yet
		// waiting.
		synchronized (this) {
			m_bNotified = true;
			this.notify();
		}
	}

	/**
	 * @Title setWait
	 * @Description 线程等待
	 */
	private void setWait() {
		if (bUploadThreadFinish)
			return;
		synchronized (this) {
			try {
				// The deadline is computed once, so a spurious wakeup only waits out what remains
				// of the 20-second limit.
				long nEnd = System.currentTimeMillis() + 20000;
				while (!m_bNotified) {
					long nLeft = nEnd - System.currentTimeMillis();
					if (nLeft <= 0)
						break;
					this.wait(nLeft);
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// Advancing the sequence after each wait, whether woken or timed out, makes any later
			// callback for that request return without touching shared state.
			m_nRequestSeq++;
		}
	}

	/**
	 * Clears the result and the notified flag for a new request and returns the sequence number
	 * its callbacks must match; it must be called before the asynchronous call is issued.
	 */
	private synchronized int beginRequest() {
		m_bUploadResult = false;
		m_bNotified = false;
		return m_nRequestSeq;
	}

	/**
	 * @Title setUploadCallBack
	 * @Description 设置上传回调接口
	 * @param listener 回调接口
	 */
	public void setUploadCallBack(UploadCallBack listener) {
		this.mUploadCallBackListener = listener;
	}
}

/*
 * Serializes one LaBaGJInfo record into a byte array: a fixed header of numbers, single bytes and
 * GBK text at set offsets, followed by the raw track point bytes. getGjData builds the shorter
 * layout with points at offset 200. getGjDatas builds the longer one with points at 416, adding a
 * data number, two stored text fields and coordinates. Numbers go through
 * Util_BytesTransUtil.getBytes, and any header byte that is not written stays zero from
 * allocation. Each call stores its new array in the shared strGjByteData field and returns it.
 */
package hc.laba.bean;

import hc.acommon.utils.Util_BytesTransUtil;
import hc.acommon.utils.Util_Sp;
import hc.laba.constant.Const_LaBaFeiBiao;
import hc.laba.constant.Const_LaBaPara;

public class Bean_LaBaFileData {
	/**
	 * Created lazily by getInstance and then reused for every build.
	 */
	private static Bean_LaBaFileData mInstance;

	private byte[] strGjByteData = null; // 轨迹信息数组

	public static Bean_LaBaFileData getInstance(){
		if(mInstance == null){
			mInstance = new Bean_LaBaFileData();
		}
		return mInstance;
	}

	/**
	 * Layout: version at 0 to 3, time at 4 to 11, software version at 12 to 23, four-byte numbers
	 * and single bytes up to 39, and GBK text slots at 40, 56, 68 and 92 that each run up to the
	 * next field. Offset 88 records the point byte count. Every text getter must return a string,
	 * because getBytes is called on each one.
	 */
	public byte[] getGjData(LaBaGJInfo mGjInfo) throws Exception{
		int nZhenLength = 0;
		if(mGjInfo.getBArrSaveTestNum() != null ){
			nZhenLength = mGjInfo.getBArrSaveTestNum().length;
		}

		// Example: 1,000 point bytes give a 1,256-byte array; the points fill bytes 200 to 1,199
		// and the last 56 bytes stay zero.
		strGjByteData = new byte[256 + nZhenLength]; //文件头信息

		//文件类型
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(mGjInfo.getSFileVersion()),0,strGjByteData,0,4);//文件数据版本号
		
		//测试时间
		strGjByteData[4] = mGjInfo.bSecond;
		strGjByteData[5] = mGjInfo.bMinute;
		strGjByteData[6] = mGjInfo.bHour;
		strGjByteData[7] = mGjInfo.bWeek;
		strGjByteData[8] = mGjInfo.bDay;
		strGjByteData[9] = mGjInfo.bMonth;
		// The year takes two bytes at 10 and 11, after the six single-byte time fields at 4 to 9.
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(mGjInfo.sYear), 0, strGjByteData, 10, 2);
		
		//仪器软件版本
		System.arraycopy(mGjInfo.getBArrSoftVersion(), 0, strGjByteData, 12, 12);
		
		//总数
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(mGjInfo.getNBlockSize()), 0, strGjByteData,24 , 4);
		
		//测量单位
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(mGjInfo.getNUnit()), 0, strGjByteData,28 , 4);
		
		//测量模式
		strGjByteData[32] = mGjInfo.getBMeasureMode();
		//曲线显示
		strGjByteData[33] = mGjInfo.getUcCurveDisp();
		//峰值标记
		strGjByteData[34] = mGjInfo.getBFengZhiFlag();
		
		//小数位
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(mGjInfo.getNXiaoShu()), 0, strGjByteData,36 , 4);

		//设置荷载
		System.arraycopy(mGjInfo.getStrSetHeZai().getBytes("GBK"), 0, strGjByteData,40 , mGjInfo.getStrSetHeZai().getBytes("GBK").length);

		//保压时间
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(mGjInfo.getNBaoYaTime()), 0, strGjByteData,52 , 4);

		//KN值
		System.arraycopy(mGjInfo.getStrKNValue().getBytes("GBK"), 0, strGjByteData,56 , mGjInfo.getStrKNValue().getBytes("GBK").length);
		//MP值
		System.arraycopy(mGjInfo.getStrMPaValue().getBytes("GBK"), 0, strGjByteData,68 , mGjInfo.getStrMPaValue().getBytes("GBK").length);

		//保压百分比
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(mGjInfo.getNBaoYaPer()), 0, strGjByteData,80 , 4);
		
		//保压过程数
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(mGjInfo.getNSaveProNum()), 0, strGjByteData,84 , 4);
		
		//缓存区大小
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(nZhenLength), 0, strGjByteData,88 , 4);
		
		//轨迹条码
		System.arraycopy(mGjInfo.getNBlockSizeStr().getBytes("GBK"), 0, strGjByteData,92 , mGjInfo.getNBlockSizeStr().getBytes("GBK").length);
		
		//保留位
		System.arraycopy("yuliu3".getBytes("GBK"), 0, strGjByteData,102 , "yuliu3".getBytes("GBK").length);

		//轨迹点信息
		if(mGjInfo.getBArrSaveTestNum() != null ){
			// A null point array leaves this area zero, and offset 88 then records 0.
			System.arraycopy(mGjInfo.getBArrSaveTestNum(), 0, strGjByteData, 200, nZhenLength);
		}

		return strGjByteData;
	}

	/**
	 * Shares the first 32 bytes of getGjData's layout, except that only two version bytes are
	 * written. Offset 88 holds the curve time instead of the buffer size, and the header grows to
	 * 416 bytes.
	 */
	public byte[] getGjDatas(LaBaGJInfo mGjInfo) throws Exception{
		int nZhenLength=0;
		if(mGjInfo.getBArrSaveTestNum() != null ){
			nZhenLength = mGjInfo.getBArrSaveTestNum().length;
		}

		// Example: 1,000 point bytes give 1,416 bytes, with the points at 416 to 1,415, directly
		// after the header.
		strGjByteData = new byte[416 + nZhenLength];

		// Only two version bytes are copied, so bytes 2 and 3 remain zero.
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(mGjInfo.getSFileVersion()),0,strGjByteData,0,2);//文件数据版本号2字节

		//测试时间
		strGjByteData[4] = mGjInfo.bSecond;
		strGjByteData[5] = mGjInfo.bMinute;
		strGjByteData[6] = mGjInfo.bHour;
		strGjByteData[7] = mGjInfo.bWeek;
		strGjByteData[8] = mGjInfo.bDay;
		strGjByteData[9] = mGjInfo.bMonth;
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(mGjInfo.sYear), 0, strGjByteData, 10, 2);

		//仪器软件版本
		System.arraycopy(mGjInfo.getBArrSoftVersion(), 0, strGjByteData, 12, 12);

		//总数
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(mGjInfo.getNBlockSize()), 0, strGjByteData,24 , 4);

		//测量单位
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(mGjInfo.getNUnit()), 0, strGjByteData,28 , 4);

		//测量模式/峰值标记
		strGjByteData[32] = mGjInfo.getBMeasureMode();
		// Here the peak flag sits at byte 33; in getGjData byte 33 is the curve display and byte
		// 34 the peak flag.
		strGjByteData[33] = mGjInfo.getBFengZhiFlag();

		//兼容的之前的文件
		if(mGjInfo.getSFileVersion() == Const_LaBaPara.STR_FILE_VERSION[0]){
			// For the first listed file version, byte 34 takes the curve switch value; otherwise
			// it takes the curve display byte.
			strGjByteData[34] = mGjInfo.getUiQuXianKaiGuan();
		}else {
			strGjByteData[34] = mGjInfo.getUcCurveDisp();
		}

		//小数位
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(mGjInfo.getNXiaoShu()), 0, strGjByteData,36 , 4);

		//设置荷载
		System.arraycopy(mGjInfo.getStrSetHeZai().getBytes("GBK"), 0, strGjByteData,40 , mGjInfo.getStrSetHeZai().getBytes("GBK").length);

		//保压时间
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(mGjInfo.getNBaoYaTime()), 0, strGjByteData,52 , 4);

		//KN
		System.arraycopy(mGjInfo.getStrKNValue().getBytes("GBK"), 0, strGjByteData,56 , mGjInfo.getStrKNValue().getBytes("GBK").length);
		//MP
		System.arraycopy(mGjInfo.getStrMPaValue().getBytes("GBK"), 0, strGjByteData,68 , mGjInfo.getStrMPaValue().getBytes("GBK").length);

		//保压百分比
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(mGjInfo.getNBaoYaPer()), 0, strGjByteData,80 , 4);

		//保压过程数
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(mGjInfo.getNSaveProNum()), 0, strGjByteData,84 , 4);

		//曲线时间
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(mGjInfo.getNQuXianTime()), 0, strGjByteData,88 , 4);

		//轨迹条码
		System.arraycopy(mGjInfo.getNBlockSizeStr().getBytes("GBK"), 0, strGjByteData,92 , mGjInfo.getNBlockSizeStr().getBytes("GBK").length);

		// The data number text starts at 100, right after the barcode slot at 92.
		System.arraycopy(mGjInfo.getStrDataNo().getBytes("GBK"), 0, strGjByteData,100 , mGjInfo.getStrDataNo().getBytes("GBK").length);

		// The stored text is looked up under the data number plus "-" plus isJuRong. A value with
		// at least two ';' parts writes part 0 at 160 and part 1 at 260, so "A;B" puts A at 160
		// and B at 260. A single part writes nothing.
		if(Util_Sp.getSpString(mGjInfo.getStrDataNo()+"-"+ Const_LaBaFeiBiao.isJuRong) != null){
			String[] spltDarr = Util_Sp.getSpString(mGjInfo.getStrDataNo()+"-"+Const_LaBaFeiBiao.isJuRong).split(";");
			if(spltDarr.length > 1){
				System.arraycopy(spltDarr[0].getBytes("GBK"), 0, strGjByteData,160 , spltDarr[0].getBytes("GBK").length);
				System.arraycopy(spltDarr[1].getBytes("GBK"), 0, strGjByteData,260 , spltDarr[1].getBytes("GBK").length);
			}
		}
		System.arraycopy(mGjInfo.getNBlockSizeStr().getBytes("GBK"), 0, strGjByteData,160 , Util_Sp.getSpString(mGjInfo.getStrDataNo()).split(";")[0].getBytes("GBK").length);
		System.arraycopy(mGjInfo.getNBlockSizeStr().getBytes("GBK"), 0, strGjByteData,260 , Util_Sp.getSpString(mGjInfo.getStrDataNo()).split(";")[1].getBytes("GBK").length);

		//经纬度
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(mGjInfo.getDJingDu().floatValue()), 0, strGjByteData, 320, 8);
		// Latitude at 328 follows longitude at 320. Both are narrowed to float before conversion,
		// and eight bytes of each result are copied.
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(mGjInfo.getDWeiDu().floatValue()), 0, strGjByteData, 328, 8);

		//轨迹点信息
		if(mGjInfo.getBArrSaveTestNum() != null ){
			System.arraycopy(mGjInfo.getBArrSaveTestNum(), 0, strGjByteData, 416, nZhenLength);
		}

		return strGjByteData;
	}
}

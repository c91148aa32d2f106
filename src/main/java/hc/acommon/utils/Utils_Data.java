/*
 * Reads and writes per-type positive and negative deviation settings through Util_Sp, with one key
 * set for the LB_ values and one unprefixed set for the GangJin values, plus a digit check. Each
 * getter falls back to a default table cell when the key is absent and narrows the stored int to a
 * byte. Each setter stores the int unchanged and returns 0. The LB getter and setter each map
 * nType to keys with their own switch, while both GangJin methods share one key array.
 */
package hc.acommon.utils;

import hc.acommon.utils.Util_Sp;
import hc.gangjin.constant.Const_GangJin_TestPara;
import hc.louban.constant.Const_LBTestPara;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds only static members and keeps no state between calls.
 */
public class Utils_Data {
	/**
	 * Reads the …Z key when bZ is true and the …F key otherwise. They fall back to column 0
	 * (positive) or column 1 (negative) of the same LB_DEVIATION row, as Per_Act_LBSetPRule shows
	 * them. The stored int is narrowed to a byte, so 200 comes back as -56. An nType outside
	 * 0..11 returns 0.
	 */
	public static  byte getLouBanNPData(boolean bZ, int nType) {
		// Stays 0 when nType matches no case, which is what an out-of-range nType returns.
		byte btRet=0;

		if (bZ) {//获取正数据
			// nType does not follow the table row order: 1 reads row 4, 3 reads row 6, 4 reads row
			// 1 and 6 reads row 3, while 0, 2, 5, 7 and 8 to 11 use their own row; e.g. nType 3
			// reads LB_YZLZ with default LB_DEVIATION[6][0].
			switch (nType) {
			case 0:
				btRet= (byte) Util_Sp.getSpInt("LB_XJBZ",Const_LBTestPara.LB_DEVIATION[0][0]);
				break;
			case 1:
				btRet= (byte) Util_Sp.getSpInt("LB_YZBZ",Const_LBTestPara.LB_DEVIATION[4][0]);
				break;
			case 2:
				btRet= (byte) Util_Sp.getSpInt("LB_XJLZ",Const_LBTestPara.LB_DEVIATION[2][0]);
				break;
			case 3:
				btRet= (byte) Util_Sp.getSpInt("LB_YZLZ",Const_LBTestPara.LB_DEVIATION[6][0]);
				break;
			case 4:
				btRet= (byte) Util_Sp.getSpInt("LB_XJQZ",Const_LBTestPara.LB_DEVIATION[1][0]);
				break;
			case 5:
				btRet= (byte) Util_Sp.getSpInt("LB_YZQZ",Const_LBTestPara.LB_DEVIATION[5][0]);
				break;
			case 6:
				btRet= (byte) Util_Sp.getSpInt("LB_XJZZ",Const_LBTestPara.LB_DEVIATION[3][0]);
				break;
			case 7:
				btRet= (byte) Util_Sp.getSpInt("LB_YZZZ",Const_LBTestPara.LB_DEVIATION[7][0]);
				break;
			case 8:
				btRet= (byte) Util_Sp.getSpInt("LB_YZHJZ",Const_LBTestPara.LB_DEVIATION[8][0]);
				break;
			case 9:
				btRet= (byte) Util_Sp.getSpInt("LB_XTBZ",Const_LBTestPara.LB_DEVIATION[9][0]);
				break;
			case 10:
				btRet= (byte) Util_Sp.getSpInt("LB_JDZ",Const_LBTestPara.LB_DEVIATION[10][0]);
				break;
			case 11:
				btRet= (byte) Util_Sp.getSpInt("LB_QTZ",Const_LBTestPara.LB_DEVIATION[11][0]);
				break;
			default:
				break;
			}
		} else {//获取负数据
			// Uses the same nType-to-row order as the positive branch, with F keys and column 1
			// defaults.
			switch (nType) {
			case 0:
				btRet= (byte) Util_Sp.getSpInt("LB_XJBF",Const_LBTestPara.LB_DEVIATION[0][1]);
				break;
			case 1:
				btRet= (byte) Util_Sp.getSpInt("LB_YZBF",Const_LBTestPara.LB_DEVIATION[4][1]);
				break;
			case 2:
				btRet= (byte) Util_Sp.getSpInt("LB_XJLF",Const_LBTestPara.LB_DEVIATION[2][1]);
				break;
			case 3:
				btRet= (byte) Util_Sp.getSpInt("LB_YZLF",Const_LBTestPara.LB_DEVIATION[6][1]);
				break;
			case 4:
				btRet= (byte) Util_Sp.getSpInt("LB_XJQF",Const_LBTestPara.LB_DEVIATION[1][1]);
				break;
			case 5:
				btRet= (byte) Util_Sp.getSpInt("LB_YZQF",Const_LBTestPara.LB_DEVIATION[5][1]);
				break;
			case 6:
				btRet= (byte) Util_Sp.getSpInt("LB_XJZF",Const_LBTestPara.LB_DEVIATION[3][1]);
				break;
			case 7:
				btRet= (byte) Util_Sp.getSpInt("LB_YZZF",Const_LBTestPara.LB_DEVIATION[7][1]);
				break;
			case 8:
				btRet= (byte) Util_Sp.getSpInt("LB_YZHJF",Const_LBTestPara.LB_DEVIATION[8][1]);
				break;
			case 9:
				btRet= (byte) Util_Sp.getSpInt("LB_XTBF",Const_LBTestPara.LB_DEVIATION[9][1]);
				break;
			case 10:
				btRet= (byte) Util_Sp.getSpInt("LB_JDF",Const_LBTestPara.LB_DEVIATION[10][1]);
				break;
			case 11:
				btRet= (byte) Util_Sp.getSpInt("LB_QTF",Const_LBTestPara.LB_DEVIATION[11][1]);
				break;
			default:
				break;
			}
		}
		return btRet;
	}
	

	/**
	 * Stores btData as a whole int under the Z or F key for nType, so any byte narrowing happens
	 * only on read. This switch orders keys by prefix: 0 to 3 are the LB_XJ keys and 4 to 7 the
	 * LB_YZ keys, so nType 1 writes LB_XJQZ. An out-of-range nType writes nothing, and the return
	 * is 0 in every case.
	 */
	public static byte setLouBanNPData(boolean bZ, int nType,int btData) {
		if (bZ) {//保存正数据
			switch (nType) {
			case 0:
				Util_Sp.putIntToSp("LB_XJBZ",btData);
				break;
			case 1:
				Util_Sp.putIntToSp("LB_XJQZ",btData);
				break;
			case 2:
				Util_Sp.putIntToSp("LB_XJLZ",btData);
				break;
			case 3:
				Util_Sp.putIntToSp("LB_XJZZ",btData);
				break;
			case 4:
				Util_Sp.putIntToSp("LB_YZBZ",btData);
				break;
			case 5:
				Util_Sp.putIntToSp("LB_YZQZ",btData);
				break;
			case 6:
				Util_Sp.putIntToSp("LB_YZLZ",btData);
				break;
			case 7:
				Util_Sp.putIntToSp("LB_YZZZ",btData);
				break;
			case 8:
				Util_Sp.putIntToSp("LB_YZHJZ",btData);
				break;
			case 9:
				Util_Sp.putIntToSp("LB_XTBZ",btData);
				break;
			case 10:
				Util_Sp.putIntToSp("LB_JDZ",btData);
				break;
			case 11:
				Util_Sp.putIntToSp("LB_QTZ",btData);
				break;
			default:
				break;
			}
		} else {//保存负数据
			switch (nType) {
			case 0:
				Util_Sp.putIntToSp("LB_XJBF",btData);
				break;
			case 1:
				Util_Sp.putIntToSp("LB_XJQF",btData);
				break;
			case 2:
				Util_Sp.putIntToSp("LB_XJLF",btData);
				break;
			case 3:
				Util_Sp.putIntToSp("LB_XJZF",btData);
				break;
			case 4:
				Util_Sp.putIntToSp("LB_YZBF",btData);
				break;
			case 5:
				Util_Sp.putIntToSp("LB_YZQF",btData);
				break;
			case 6:
				Util_Sp.putIntToSp("LB_YZLF",btData);
				break;
			case 7:
				Util_Sp.putIntToSp("LB_YZZF",btData);
				break;
			case 8:
				Util_Sp.putIntToSp("LB_YZHJF",btData);
				break;
			case 9:
				Util_Sp.putIntToSp("LB_XTBF",btData);
				break;
			case 10:
				Util_Sp.putIntToSp("LB_JDF",btData);
				break;
			case 11:
				Util_Sp.putIntToSp("LB_QTF",btData);
				break;
			default:
				break;
			}
		}
		return 0;
	}
	


	/**
	 * 钢筋各构件类型的正负偏差设置，下标与 Const_GangJin_TestPara.GJ_TYPE 及钢筋偏差设置页
	 * (Per_Act_GJSetPRule) 的行一致，键名后缀 Z 为正偏差、F 为负偏差。
	 */
	private static final String[] GJ_NP_KEYS = {"XJB", "XJQ", "XJL", "XJZ", "YZB", "YZQ", "YZL", "YZZ", "YZHJ", "QT"};

	/**
	 * 读取钢筋构件类型 nType 的正偏差(bZ 为 true)或负偏差，未设置时取 GJ_DEVIATION 的默认值。
	 * nType 超出范围时返回 0。
	 */
	public static byte getGangJinNPData(boolean bZ, int nType) {
		// Guards the array index, so a negative or too-large nType returns 0 instead of throwing
		// ArrayIndexOutOfBoundsException.
		if (nType < 0 || nType >= GJ_NP_KEYS.length) {
			return 0;
		}
		if (bZ) {//获取正数据
			// The key is the array entry plus Z, with no LB_ prefix; e.g. nType 8 gives YZHJZ with
			// default GJ_DEVIATION[8][0].
			return (byte) Util_Sp.getSpInt(GJ_NP_KEYS[nType] + "Z", Const_GangJin_TestPara.GJ_DEVIATION[nType][0]);
		} else {//获取负数据
			return (byte) Util_Sp.getSpInt(GJ_NP_KEYS[nType] + "F", Const_GangJin_TestPara.GJ_DEVIATION[nType][1]);
		}
	}

	/**
	 * 保存钢筋构件类型 nType 的正偏差(bZ 为 true)或负偏差。nType 超出范围时不保存。
	 */
	public static byte setGangJinNPData(boolean bZ, int nType, int btData) {
		if (nType < 0 || nType >= GJ_NP_KEYS.length) {
			return 0;
		}
		// Builds the same key the getter uses for the same nType and sign.
		Util_Sp.putIntToSp(GJ_NP_KEYS[nType] + (bZ ? "Z" : "F"), btData);
		return 0;
	}

	/** 判断字符串是否为数字 */
	public static boolean isNumeric(String str) {
		// Only ASCII digits 0 to 9 pass, so "-5" and "1.5" give false, and a null str throws
		// NullPointerException from matcher. The pattern is compiled again on every call.
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		if (!isNum.matches()) {
			return false;
		}
		return true;
	}
}

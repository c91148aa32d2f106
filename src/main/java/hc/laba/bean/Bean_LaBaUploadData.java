/*
 * Serializes one LaBaGJInfo record into a byte array with fixed offsets: a header of date bytes,
 * numeric settings, GBK text, a stored pair of strings and coordinates, followed by the record's
 * saved test bytes. getGjData and getGjDatas write the same fields at the same offsets, but
 * getGjDatas also writes the data number at offset 100 and uses a 416-byte header instead of 516.
 * Offsets that no field writes stay zero, since a new byte array starts zero-filled.
 */
package hc.laba.bean;

import hc.acommon.utils.Util_BytesTransUtil;
import hc.acommon.utils.Util_Sp;
import hc.laba.constant.Const_LaBaFeiBiao;
import hc.laba.constant.Const_LaBaPara;

/**
 * Packs a LaBaGJInfo record into the byte layout of the upload file.
 */

public class Bean_LaBaUploadData {
	private static Bean_LaBaUploadData mInstance = null;

	/**
	 * Creates the instance on the first call and returns that same instance on every later call.
	 */
	public static Bean_LaBaUploadData getInstance() {
		if (mInstance == null) {
			mInstance = new Bean_LaBaUploadData();
		}
		return mInstance;
	}

	/**
	 * Holds the buffer from the latest build; each call allocates a fresh array, so an array
	 * returned earlier is not changed by later calls.
	 */
	private byte[] strGjByteData = null;

	/**
	 * Builds the record with a 516 byte header followed by the saved test data.
	 */
	public byte[] getGjData(LaBaGJInfo info) throws Exception {
		int length = 0;
		if (info.getBArrSaveTestNum() != null) {
			length = info.getBArrSaveTestNum().length;
		}

		// Header plus saved data: with 100 saved bytes the array is 616 long, and with a null
		// array it is just the 516-byte header and the final copy is skipped.
		strGjByteData = new byte[516 + length];
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(info.getSFileVersion()), 0, strGjByteData, 0, 2);
		// Bytes 2-3 take the first two bytes that getBytes gives for the constant 1, not a value
		// from info.
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(1), 0, strGjByteData, 2, 2);

		// Bytes 4 to 9 hold second, minute, hour, week, day and month in that order, and the year
		// then fills bytes 10-11.
		strGjByteData[4] = info.bSecond;
		strGjByteData[5] = info.bMinute;
		strGjByteData[6] = info.bHour;
		strGjByteData[7] = info.bWeek;
		strGjByteData[8] = info.bDay;
		strGjByteData[9] = info.bMonth;
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(info.sYear), 0, strGjByteData, 10, 2);

		String strYear = (int) info.sYear + "-" + formatDate(info.bMonth) + "-" + formatDate(info.bDay) + "  "
				+ formatDate(info.bHour) + ":" + formatDate(info.bMinute);

		// Needs at least 12 bytes of software version, and copies only the first 12.
		System.arraycopy(info.getBArrSoftVersion(), 0, strGjByteData, 12, 12);
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(info.getNBlockSize()), 0, strGjByteData, 24, 4);
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(info.getNUnit()), 0, strGjByteData, 28, 4);
		strGjByteData[32] = info.getBMeasureMode();
		strGjByteData[33] = info.getBFengZhiFlag();

		// When the file version equals the first entry of STR_FILE_VERSION, byte 34 takes
		// getUiQuXianKaiGuan, otherwise getUcCurveDisp; byte 35 is never written.
		if (info.getSFileVersion() == Const_LaBaPara.STR_FILE_VERSION[0])
			strGjByteData[34] = info.getUiQuXianKaiGuan();
		else
			strGjByteData[34] = info.getUcCurveDisp();

		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(info.getNXiaoShu()), 0, strGjByteData, 36, 4);
		// Text fields are copied at their full GBK length, so each one fits only if it ends before
		// the next offset, here within the 12 bytes from 40 up to 52.
		System.arraycopy(info.getStrSetHeZai().getBytes("GBK"), 0, strGjByteData, 40, info.getStrSetHeZai().getBytes("GBK").length);
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(info.getNBaoYaTime()), 0, strGjByteData, 52, 4);
		System.arraycopy(info.getStrKNValue().getBytes("GBK"), 0, strGjByteData, 56, info.getStrKNValue().getBytes("GBK").length);
		System.arraycopy(info.getStrMPaValue().getBytes("GBK"), 0, strGjByteData, 68, info.getStrMPaValue().getBytes("GBK").length);
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(info.getNBaoYaPer()), 0, strGjByteData, 80, 4);
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(info.getNSaveProNum()), 0, strGjByteData, 84, 4);
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(info.getNQuXianTime()), 0, strGjByteData, 88, 4);
		System.arraycopy(info.getNBlockSizeStr().getBytes("GBK"), 0, strGjByteData, 92, info.getNBlockSizeStr().getBytes("GBK").length);

		// Looks up a stored string keyed by the data number, a dash and isJuRong; for a value
		// "A;B", A goes to offset 160 and B to 260, while a missing, empty or single-part value
		// leaves both slots zero.
		String spStr = Util_Sp.getSpString(info.getStrDataNo() + "-" + Const_LaBaFeiBiao.isJuRong);
		if (spStr != null && !spStr.isEmpty()) {
			String[] spss = spStr.split(";");
			if (spss.length > 1) {
				System.arraycopy(spss[0].getBytes("GBK"), 0, strGjByteData, 160, spss[0].getBytes("GBK").length);
				System.arraycopy(spss[1].getBytes("GBK"), 0, strGjByteData, 260, spss[1].getBytes("GBK").length);
			}
		}

		// Longitude text is cut to at most 8 bytes so that it stays within 320-327, e.g.
		// "113.264385" becomes "113.2643"; latitude at 328 has no such cap.
		System.arraycopy(info.getDJingDu().toString().getBytes("GBK"), 0, strGjByteData, 320, Math.min(8, info.getDJingDu().toString().getBytes("GBK").length));
		System.arraycopy(info.getDWeiDu().toString().getBytes("GBK"), 0, strGjByteData, 328, info.getDWeiDu().toString().getBytes("GBK").length);

		if (info.getBArrSaveTestNum() != null) {
			System.arraycopy(info.getBArrSaveTestNum(), 0, strGjByteData, 516, length);
		}
		return strGjByteData;
	}

	/**
	 * Builds the record with a 416 byte header, including the data number at
	 * offset 100, followed by the saved test data.
	 */
	public byte[] getGjDatas(LaBaGJInfo info) throws Exception {
		int length = 0;
		if (info.getBArrSaveTestNum() != null) {
			length = info.getBArrSaveTestNum().length;
		}

		strGjByteData = new byte[416 + length];
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(info.getSFileVersion()), 0, strGjByteData, 0, 2);
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(1), 0, strGjByteData, 2, 2);

		strGjByteData[4] = info.bSecond;
		strGjByteData[5] = info.bMinute;
		strGjByteData[6] = info.bHour;
		strGjByteData[7] = info.bWeek;
		strGjByteData[8] = info.bDay;
		strGjByteData[9] = info.bMonth;
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(info.sYear), 0, strGjByteData, 10, 2);

		System.arraycopy(info.getBArrSoftVersion(), 0, strGjByteData, 12, 12);
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(info.getNBlockSize()), 0, strGjByteData, 24, 4);
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(info.getNUnit()), 0, strGjByteData, 28, 4);
		strGjByteData[32] = info.getBMeasureMode();
		strGjByteData[33] = info.getBFengZhiFlag();

		if (info.getSFileVersion() == Const_LaBaPara.STR_FILE_VERSION[0])
			strGjByteData[34] = info.getUiQuXianKaiGuan();
		else
			strGjByteData[34] = info.getUcCurveDisp();

		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(info.getNXiaoShu()), 0, strGjByteData, 36, 4);
		System.arraycopy(info.getStrSetHeZai().getBytes("GBK"), 0, strGjByteData, 40, info.getStrSetHeZai().getBytes("GBK").length);
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(info.getNBaoYaTime()), 0, strGjByteData, 52, 4);
		System.arraycopy(info.getStrKNValue().getBytes("GBK"), 0, strGjByteData, 56, info.getStrKNValue().getBytes("GBK").length);
		System.arraycopy(info.getStrMPaValue().getBytes("GBK"), 0, strGjByteData, 68, info.getStrMPaValue().getBytes("GBK").length);
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(info.getNBaoYaPer()), 0, strGjByteData, 80, 4);
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(info.getNSaveProNum()), 0, strGjByteData, 84, 4);
		System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(info.getNQuXianTime()), 0, strGjByteData, 88, 4);
		System.arraycopy(info.getNBlockSizeStr().getBytes("GBK"), 0, strGjByteData, 92, info.getNBlockSizeStr().getBytes("GBK").length);
		// Writes the data number from offset 100 onward, the one field that getGjData does not
		// write.
		System.arraycopy(info.getStrDataNo().getBytes("GBK"), 0, strGjByteData, 100, info.getStrDataNo().getBytes("GBK").length);

		String spStr = Util_Sp.getSpString(info.getStrDataNo() + "-" + Const_LaBaFeiBiao.isJuRong);
		if (spStr != null && !spStr.isEmpty()) {
			String[] spss = spStr.split(";");
			if (spss.length > 1) {
				System.arraycopy(spss[0].getBytes("GBK"), 0, strGjByteData, 160, spss[0].getBytes("GBK").length);
				System.arraycopy(spss[1].getBytes("GBK"), 0, strGjByteData, 260, spss[1].getBytes("GBK").length);
			}
		}

		System.arraycopy(info.getDJingDu().toString().getBytes("GBK"), 0, strGjByteData, 320, Math.min(8, info.getDJingDu().toString().getBytes("GBK").length));
		System.arraycopy(info.getDWeiDu().toString().getBytes("GBK"), 0, strGjByteData, 328, info.getDWeiDu().toString().getBytes("GBK").length);

		if (info.getBArrSaveTestNum() != null) {
			// Saved test bytes start at 416, right after this smaller header.
			System.arraycopy(info.getBArrSaveTestNum(), 0, strGjByteData, 416, length);
		}
		return strGjByteData;
	}

	/**
	 * Zero-pads to two digits: 7 gives "07" and 12 stays "12", while a negative byte such as -3
	 * gives "-3".
	 */
	public String formatDate(int value) {
		return String.format("%02d", value);
	}
}

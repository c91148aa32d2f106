/*
 * Turns arrays of byte readings into trimmed, one-decimal averages, applies angle and surface
 * corrections, checks and averages carbonation depths, and looks strengths up in curve tables read
 * from app assets. Most public methods pick a per-device calculator by testing whether the device
 * name held by the HuiTanGJInfo singleton contains entries of Const_HTTestPara.judgeDevType, in a
 * fixed order, and forward their arguments to it. readQDTb fills the shared Bean_HuiTanReadTb
 * singleton with the table and its start and stop rows, and calcfQD reads those same fields, so
 * the table must be loaded before strengths are looked up. Carry, a round-half-to-even with
 * pre-correction, is applied after nearly every step, so intermediate results carry one decimal.
 */
package hc.huitan.math;

import hc.acommon.base.Base_Application;
import hc.acommon.utils.Util_BytesTransUtil;
import hc.acommon.utils.Util_File;
import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.Bean_HuiTanReadTb;
import hc.huitan.bean.Bean_HuiTanTanHuaInfo;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

public class Math_HTCalculate {

	// 查表时的浮点误差修正量
	public static final double DTOI_XZ = 5e-08;
	/**
	 * In calcfQD, FTOI_XZ is subtracted from the last carbonation header and added to the rebound
	 * offset before the exact-row test, while DTOI_XZ widens the row spacing before division so
	 * that a value sitting on a row boundary is not floored onto the row before it.
	 */
	public static final double FTOI_XZ = 0.0005;

	/**
	 * Both row counts are overwritten with the table length at the start of CalcAngleXZVal and
	 * CalcFacetXZVal, so the initial 8 is replaced before any shown read.
	 */
	private int nARowCnt = 8;
	private int nFRowCnt = 8;

	private static Math_HTCalculate mInstance;

	/**
	 * Creates the instance lazily on the first call and returns that same object afterwards.
	 */
	public static Math_HTCalculate getInstance() {
		if (mInstance == null) {
			mInstance = new Math_HTCalculate();
		}
		return mInstance;
	}

	/**
	 * 计算回弹平均值, 去头去尾法
	 * 当有效值不足7个时，直接计算平均值
	 * @param fArr  回弹值数组
	 * @return 返回计算的回弹平均值
	 */
	public float caluHTAvgValue(byte[] fArr) {
		if (fArr == null){
			return -1.0f;
		}

		// Only non-negative bytes are counted. A null array or one with no such byte yields -1.
		int ntWholeLen = 0;
		for (int i=0; i<fArr.length; i++){
			if (fArr[i] >= 0){
				ntWholeLen++;
			}
		}

		if (ntWholeLen == 0){
			return -1.0f;
		}

		double[] data = new double[ntWholeLen];
		// Copies positions 0 to ntWholeLen-1 of fArr. A negative byte inside that prefix leaves
		// its slot at 0.0, so the caller is expected to place the valid readings first.
		for (int i=0; i<data.length; i++){
			if (fArr[i] >= 0){
				data[i] = fArr[i];
			}
		}
		double result = 0.0;

		// With fewer than 7 readings the plain mean is kept, for example {30, 32, 34} gives 32.0.
		if (ntWholeLen < 7) {
			for (int i = 0; i < data.length; i++) {
				result += data[i];
			}
			result = Carry(result / data.length, 1);
		} else {
				// After sorting, the three lowest and three highest values are dropped. With 16
				// readings the middle 10 are averaged, and with exactly 7 only the median remains.
				Arrays.sort(data);
				for (int i = 3; i < data.length - 3; i++) {
					result += data[i];
				}
				result = Carry(result / (data.length - 6), 1);
		}
		return (float)result;
	}

    /**
     * 云南计算，最多取 10 个，去头去尾
     * @param fArr 回弹值数组
     * @return 返回计算的回弹平均值
     */
	public float caluHTAvgValueYunNan(byte[] fArr){
        if (fArr == null){
            return -1.0f;
        }

        int ntWholeLen = 0;
        for (int i=0; i<fArr.length; i++){
            if (fArr[i] >= 0){
                ntWholeLen++;
            }
        }

        if (ntWholeLen == 0){
            return -1.0f;
        }

        // At most the first 10 positions of fArr are used, even if more readings are valid.
        int end = ntWholeLen > 10 ? 10 : ntWholeLen;
        double[] data = new double[end];
        for (int i=0; i<data.length; i++){
            if (fArr[i] >= 0){
                data[i] = fArr[i];
            }
        }
        double result = 0.0;

        // Below 3 readings the plain mean is used. Otherwise one minimum and one maximum are
        // dropped, so 10 readings leave 8 to average and 3 readings leave just the median.
        if (end < 3) {
            for (int i = 0; i < data.length; i++) {
                result += data[i];
            }
            result = Carry(result / data.length, 1);
        } else {
            Arrays.sort(data);
            for (int i = 1; i < data.length - 1; i++) {
                result += data[i];
            }
            result = Carry(result / (data.length - 2), 1);
        }
        return (float)result;
    }

    /**
     * Chooses the averaging rule from the curve selected in HuiTanGJInfo: the Xinjiang curve uses
     * Carry20XJ rounding, and every other curve uses Carry.
     */
    public float caluHTAvg20Value(byte[] fArr){
        if (fArr == null){
            return -1.0f;
        }

        int ntWholeLen = 0;
        for (int i=0; i<fArr.length; i++){
            if (fArr[i] >= 0){
                ntWholeLen++;
            }
        }

        if (ntWholeLen == 0){
            return -1.0f;
        }

        double[] data = new double[ntWholeLen];
        for (int i=0; i<data.length; i++){
            if (fArr[i] >= 0){
                data[i] = fArr[i];
            }
        }
        double result = 0.0;

        if (HuiTanGJInfo.getInstance().getBQuXian() == Const_HTTestPara.HT20_QUXIAN_XINJIANG){
            // Xinjiang curve: with 5 or more readings only the four largest after sorting are
            // averaged. For example {20, 25, 30, 35, 40} gives (25+30+35+40)/4 = 32.5.
            if (ntWholeLen < 5) {
                for (int i = 0; i < data.length; i++) {
                    result += data[i];
                }
                result = Carry20XJ(result / data.length, 1);
            } else {
                Arrays.sort(data);
                for (int i = data.length - 4; i < data.length; i++) {
                    result += data[i];
                }
                result = Carry20XJ(result / 4, 1);
            }
        } else {
            // Other curves drop one minimum and one maximum when 3 or more readings exist, with no
            // cap on the count.
            if (ntWholeLen < 3) {
                for (int i = 0; i < data.length; i++) {
                    result += data[i];
                }
                result = Carry(result / data.length, 1);
            } else {
                Arrays.sort(data);
                for (int i = 1; i < data.length - 1; i++) {
                    result += data[i];
                }
                result = Carry(result / (data.length - 2), 1);
            }
        }
        return (float)result;
    }

	/**
	 * 计算回弹平均值, 平均法
	 * @param fArr  回弹值数组
	 * @return 返回计算的回弹平均值
	 */
	public float caluHTAvg75Value(byte[] fArr){
		if (fArr == null){
			return -1.0f;
		}

		int ntWholeLen = 0;
		for (int i=0; i<fArr.length; i++){
			if (fArr[i] >= 0){
				ntWholeLen++;
			}
		}

		if (ntWholeLen == 0){
			return -1.0f;
		}

		double[] data = new double[ntWholeLen];
		for (int i=0; i<data.length; i++){
			if (fArr[i] >= 0){
				data[i] = fArr[i];
			}
		}
		double result = 0.0;

		// Averages every copied entry with no trimming, then rounds to one decimal.
		for (int i = 0; i < data.length; i++) {
			result += data[i];
		}
		result = Carry(result / data.length, 1);

		return (float)result;
	}

	/**
	 * 获取回弹代表值
	 * @param fHtAvg 回弹平均值
	 * @param fAngle 倾角
	 * @param fAngleIndex 角度索引
	 * @param fFacetIndex 测面索引
	 * @return 返回计算的代表值
	 */
	public float calcHTDaiBiaoVal(float fHtAvg, byte fAngle, byte fAngleIndex, byte fFacetIndex, byte nNumber) {
		// The angle correction is added and rounded first. The surface correction is then looked
		// up from that corrected value, so swapping the two steps would change the result. The
		// byte fAngleIndex goes in as the table index and fAngle as nAngle, while the float angle
		// slot receives 0.
		float res = 0;
		res = (float) Carry(fHtAvg + getfAngleXZ(fHtAvg, 0, fAngleIndex, fAngle, nNumber), 1);
		res = (float) Carry(res + (float) getdFacetXZ(res, 0, fFacetIndex, fAngle, nNumber), 1);
		// Written as !(res > 0) so that both non-positive values and NaN come back as 0.
		if (!(res > 0))
			return 0f;
		return res;
	}

	/**
	 * 计算倾角修正值
	 * @param fHtval 回弹值
	 * @param fAngle 倾角
	 * @param index 索引
	 * @param nAngle 倾角参数
	 * @return 返回修正值
	 */
	private float getfAngleXZ(float fHtval, float fAngle, short index, byte nAngle, byte nNumber) {
		float ret = 0.0f;

		// First match wins: judgeDevType[1] uses the 450S calculator and [2] the 550S one. Any
		// other name falls through to the 225S calculator, the only one that also receives
		// nNumber.
		if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1])){
			ret = Math_HTCalculate_450S.getInstance().getfAngleXZ(fHtval, fAngle, index, nAngle);
		}else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])){
			ret = Math_HTCalculate_550S.getInstance().getfAngleXZ(fHtval, fAngle, index, nAngle);
		}else{
			ret = Math_HTCalculate_225S.getInstance().getfAngleXZ(fHtval, fAngle, index, nAngle, nNumber);
		}

		// The correction is rounded to one decimal before the caller adds it.
		return (float) Carry(ret, 1);
	}

	/**
	 * 计算测面修正值
	 * @param fHtval 回弹值
	 * @param dFacetCorrection 测面修正值
	 * @param index 测面索引
	 * @param nAngle 倾角参数
	 * @return 返回修正值计算后结果
	 */
	private double getdFacetXZ(float fHtval, double dFacetCorrection, short index, byte nAngle, byte nNumber) {
		double res = 0.0;
		// Same device order and fallback as getfAngleXZ. Only the 225S path receives nNumber.
		if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1])){
			res = Math_HTCalculate_450S.getInstance().getdFacetXZ(fHtval, dFacetCorrection, index, nAngle);
		}else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])){
			res = Math_HTCalculate_550S.getInstance().getdFacetXZ(fHtval, dFacetCorrection, index, nAngle);
		}else{
			res = Math_HTCalculate_225S.getInstance().getdFacetXZ(fHtval, dFacetCorrection, index, nAngle, nNumber);
		}

		return Carry(res, 1);
	}

	/**
	 * 计算碳化深度项是否合法(校验碳化间差、最小检验碳化数)
	 * @return 返回计算结果
	 */
	public boolean checkTanHuaJiChaAndValidCount(List<Bean_HuiTanTanHuaInfo> mTanHuaList, byte nNumber){
		// A null or empty list is reported as invalid.
		if (mTanHuaList == null){
			return false;
		}

		int ntListLen = mTanHuaList.size();

		if (ntListLen < 1){
			return false;
		}

		// fMin starts at 99 and fMax at 0, and only entries with a non-negative average take part.
		// If none do, the spread 0 - 99 passes, and the result rests on the count test alone.
		float fMin = 99.0f;
		float fMax = 0.0f;
		int nValidCount = 0;
		boolean isGJTest;

		for (int i=0; i<ntListLen; i++){
			if (mTanHuaList.get(i).fTanHuaAvg >= 0){
				if (fMin > mTanHuaList.get(i).fTanHuaAvg){
					fMin = mTanHuaList.get(i).fTanHuaAvg;
				}
				if (fMax < mTanHuaList.get(i).fTanHuaAvg){
					fMax = mTanHuaList.get(i).fTanHuaAvg;
				}
				nValidCount++;
			}
		}
		// For the device matching judgeDevType[0] with either water-resource curve index, the
		// check reports false whatever the spread.
		isGJTest = HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0]);
		// 以下设备类型与参数组合下不校验碳化合理性
		if (isGJTest && (nNumber == Const_HTTestPara.HT_QUXIAN_INDEX_SHUI_LI || nNumber == Const_HTTestPara.HT_QUXIAN_INDEX_ZHE_JIANG_SHUI_LI)){
			return false;
		}
		boolean isValid = (nNumber == Const_HTTestPara.HT20_QUXIAN_TONGYI)|(nNumber == Const_HTTestPara.HT20_QUXIAN_ZHEJIANG);
		// The device matching judgeDevType[3] with the unified or Zhejiang curve also reports
		// false.
		if(HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])&&isValid){
			return false;
		}

		// Valid when the spread is at most 2.0 and the valid count reaches 30% of getBValidCeQu.
		// With 10 zones, 3 valid entries satisfy 3 >= 3.0, while 2 do not.
		return ((fMax - fMin) <= 2.0f) && (nValidCount >= HuiTanGJInfo.getInstance().getBValidCeQu() * 0.3f);
	}

	/**
	 * 计算碳化平均值
	 * @param fMohuArr 碳化值数组
	 * @return 返回平均值
	 */
	public float calcTanHuaAvg(float[] fMohuArr, byte nNumber) {
		// The order is [1] then [2] then [3], with 225S as the fallback. Only the [3] and fallback
		// paths receive nNumber.
		if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1])){
			return Math_HTCalculate_450S.getInstance().calcTanHuaAvg(fMohuArr);
		}else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])){
			return Math_HTCalculate_550S.getInstance().calcTanHuaAvg(fMohuArr);
		}else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])){
			return Math_HTCalculate_20S.getInstance().calcTanHuaAvg(fMohuArr,nNumber);
		} else {
			return Math_HTCalculate_225S.getInstance().calcTanHuaAvg(fMohuArr, nNumber);
		}
	}

	/**
	 * 碳化平均值修约
	 * @param fMohuAvg 修约前的平均值
	 * @return 返回修约值
	 */
	public float tanHuaAvgXiuYue(float fMohuAvg, byte nNumber) {
		// Uses the same device order as calcTanHuaAvg, so averaging and rounding always come from
		// the same calculator.
		if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1])){
			return Math_HTCalculate_450S.getInstance().tanHuaAvgXiuYue(fMohuAvg);
		}else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])){
			return Math_HTCalculate_550S.getInstance().tanHuaAvgXiuYue(fMohuAvg);
		}else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])){
			return Math_HTCalculate_20S.getInstance().tanHuaAvgXiuYue(fMohuAvg, nNumber);
		} else {
			return Math_HTCalculate_225S.getInstance().tanHuaAvgXiuYue(fMohuAvg, nNumber);
		}
	}

	/**
	 * 计算构建碳化均值
	 * @param mTanHuaList 碳化信息列表
	 * @return 返回计算的均值
	 */
	public float calcGJTanHuaAvg(List<Bean_HuiTanTanHuaInfo> mTanHuaList, byte nNumber) {
		// Returns -1 for a null list and for a list with no non-negative averages, including an
		// empty list.
		if (mTanHuaList == null){
			return -1.0f;
		}

		float total = 0.0f;
		float sum = 0.0f;
		for (int i=0; i<mTanHuaList.size(); i++){
			if (mTanHuaList.get(i).fTanHuaAvg >= 0){
				sum += mTanHuaList.get(i).fTanHuaAvg;
				total++;
			}
		}

		if (total == 0){
			return -1.0f;
		}

		// total is reused to hold the mean. For example 1.0, 1.5 and 2.0 give 1.5.
		total = sum / total;

		// The mean is rounded to two decimals by Carry before the device-specific rounding runs.
		return tanHuaAvgXiuYue((float) Carry(total, 2), nNumber);

	}

	/**
	 * 查找强度代表值
	 * @param fDai 回弹值
	 * @param fCa 碳化值
	 * @param nQD 计算强度所需的曲线
	 * @param nAngle 角度索引
	 * @param nPzfs 浇注模式
	 * @param nWzfs 强度类型
	 * @return 强度代表值
	 */
	public float getfQD(float fDai, float fCa, byte nQD, byte nAngle,
						byte nPzfs, byte nWzfs, byte nNumber) {
		float fdestQD = 0.0f;
		// Note that [4] is tested before [3]. Each calculator takes a different subset of the
		// arguments: 450S uses only fDai and nQD, 75S adds nAngle, and 20S adds fCa and nAngle.
		if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1])){
			fdestQD = Math_HTCalculate_450S.getInstance().getfQD(fDai, nQD);
		}else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])){
			fdestQD = Math_HTCalculate_550S.getInstance().getfQD(fDai, fCa, nQD, nPzfs, nNumber, nWzfs);
		}else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])){

			fdestQD = Math_HTCalculate_75S.getInstance().getfQD(fDai, nQD, nAngle);
		}else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])){
			fdestQD = Math_HTCalculate_20S.getInstance().getfQD(fDai, fCa, nQD, nAngle);
		}else{
			fdestQD = Math_HTCalculate_225S.getInstance().getfQD(fDai, fCa, nQD, nPzfs,
					nWzfs, nNumber);
		}
		return fdestQD;
	}

	/**
	 * 计算推定强度
	 * @param mExcelHTInfoList 回弹信息列表
	 * @param nQD 计算强度所需的曲线
	 */
	public void calcTuiDingQD(List<Bean_HuiTanInfo> mExcelHTInfoList, byte nQD, byte nAngle) {
		// Returns nothing itself. Uses the same [1], [2], [4], [3], fallback order as getfQD, and
		// only the 20S path receives nAngle.
		if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1])){
			Math_HTCalculate_450S.getInstance().calcTuiDingQD(mExcelHTInfoList, nQD);
		}else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])){
			Math_HTCalculate_550S.getInstance().calcTuiDingQD(mExcelHTInfoList, nQD);
		}else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])){
			Math_HTCalculate_75S.getInstance().calcTuiDingQD(mExcelHTInfoList, nQD);
		}else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])){
			Math_HTCalculate_20S.getInstance().calcTuiDingQD(mExcelHTInfoList,nQD,nAngle);
		}else{
			Math_HTCalculate_225S.getInstance().calcTuiDingQD(mExcelHTInfoList,
					nQD);
		}
	}

	/**
	 * 推定强度机制，返回强度、推定强度平均值、修约值、推定强度下限值
	 * @param nQD 计算强度所需的曲线
	 */
	public float[] getTuiDingQDJiZhi(byte nQD, byte nParam2) {
		// Same device order again. nParam2 is passed only to the 20S calculator.
		float f[] = null;
		if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1])){
			f = Math_HTCalculate_450S.getInstance().getTuiDingQDJiZhi(nQD);
		}else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])){
			f = Math_HTCalculate_550S.getInstance().getTuiDingQDJiZhi(nQD);
		}else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])){
			f = Math_HTCalculate_75S.getInstance().getTuiDingQDJiZhi(nQD);
		}else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])){
			f = Math_HTCalculate_20S.getInstance().getTuiDingQDJiZhi(nQD,nParam2);
		}else{
			f = Math_HTCalculate_225S.getInstance().getTuiDingQDJiZhi(nQD);
		}
		return f;
	}

	/**
	 * 得到皮杵修正值
	 * @param nParam1 为 2 时查 dPresumeXS1，否则查 dPresumeXS
	 * @param fFacet 查表值，超出表范围时取首行或末行
	 * @return 返回计算后的修正值
	 */
	public double[] calcPiChuLiKVal(int nParam1, int fDaiBiao, int fAngle, int fFacet) {
		// nIndex2 picks the column copied into value[0] and nIndex1 the column for value[1],
		// defaulting to columns 3 and 6. nParam1 == 0 sets column 4 for value[1] and keeps column
		// 3, whatever fDaiBiao and fAngle are.
		int nIndex1=6;
		int nIndex2=3;
		double value[] = new double[2];
		double[][] dPresumeKS = dPresumeXS;
		if (nParam1 == 0) {
			nIndex1 = 4;
		} else if (fDaiBiao == 0 && fAngle == 0) {
			// fDaiBiao 0 with fAngle 0 reads column 1 for both values. fDaiBiao 1 with fAngle 1
			// keeps the defaults 6 and 3.
			nIndex1 = 1;
			nIndex2 = 1;
		} else if (fDaiBiao == 1 && fAngle == 0) {
			nIndex1 = 2;
			nIndex2 = 1;
		} else if (fDaiBiao == 2 && fAngle == 0) {
			nIndex1 = 2;
			nIndex2 = 2;
		} else if (fDaiBiao == 0 && fAngle == 1) {
			nIndex1 = 4;
		} else if (fDaiBiao == 1 && fAngle == 1) {
		} else if (fDaiBiao == 2 && fAngle == 1) {
			nIndex2 = 5;
		} else {
			// Any other combination falls back to column 0, so both values come out as the row key
			// itself.
			nIndex1 = 0;
			nIndex2 = 0;
		}

		// nParam1 == 2 switches to the three-decimal table dPresumeXS1. The column choice made
		// above stays the same.
		if (nParam1 == 2) {
			dPresumeKS = dPresumeXS1;
		}

		// Values below the first key of 5 or above the last key of 120 are clamped to the first or
		// last row.
		if (fFacet < 5) {
			value[0] = dPresumeKS[0][nIndex2];
			value[1] = dPresumeKS[0][nIndex1];
			return value;
		}

		if (fFacet > 120) {
			value[0] = dPresumeKS[dPresumeKS.length - 1][nIndex2];
			value[1] = dPresumeKS[dPresumeKS.length - 1][nIndex1];
			return value;
		}

		// Rows are keyed by column 0: 5 to 50 in steps of 1, then 60 to 120 in steps of 10. Since
		// fFacet is an int, only the step-10 region can fall between keys, which is why the slope
		// is divided by 10.
		for (int i = 0; i < dPresumeKS.length; i++) {
			if (fFacet == dPresumeKS[i][0]) {
				value[0] = dPresumeKS[i][nIndex2];
				value[1] = dPresumeKS[i][nIndex1];
				return value;
			}
			// The interpolation runs backwards from the first larger key. For fFacet 55, column 1
			// gives 0.21574 + (0.21574 - 0.2371)/10 × (55 - 60) = 0.22642. Row 0 can never take
			// this branch, because fFacet >= 5 by this point.
			if (fFacet < dPresumeKS[i][0]) {
				value[0] = dPresumeKS[i][nIndex2]
						+ (dPresumeKS[i][nIndex2] - dPresumeKS[i - 1][nIndex2])
						/ 10
						* (fFacet - dPresumeKS[i][0]);
				value[1] = dPresumeKS[i][nIndex1]
						+ (dPresumeKS[i][nIndex1] - dPresumeKS[i - 1][nIndex1])
						/ 10
						* (fFacet - dPresumeKS[i][0]);
				return value;
			}
		}
		return value;
	}

	/**
	 * 得到皮杵修正平均值
	 * @param nFlags 为 true 时用 value[0]，否则用 value[1]
	 * @param value 修正系数
	 * @param fAvg 平均值
	 * @param fMoHuXiZhengK 与系数相乘的值
	 * @return 返回修正平均值
	 */
	public double calcPiChuLiLimitVal(boolean nFlags, double value[], double fAvg,
									  double fMoHuXiZhengK) {
		// Subtracts coefficient × fMoHuXiZhengK from the average and rounds to one decimal. For
		// example fAvg 30.0, coefficient 1.5 and k 2.0 give 27.0.
		if (nFlags) {
			return Carry(fAvg - value[0] * fMoHuXiZhengK, 1);
		} else {
			return Carry(fAvg - value[1] * fMoHuXiZhengK, 1);
		}
	}

	/**
	 * 读取数据表的数据计算结果
	 * @param path 文件路径
	 * @return 返回计算结果
	 */
	public float[][] readQDTb(String path) {
		InputStream fis = null;
		try {
			// Every table field of the shared bean is reset before reading, and a fresh 256×18
			// buffer is allocated. A table with more than 255 data rows or 18 columns would index
			// out of range and end in the null return.
			Bean_HuiTanReadTb.getInstance().nQDLieCnt = 0;
			Bean_HuiTanReadTb.getInstance().nQDHangCnt = 0;
			Bean_HuiTanReadTb.getInstance().fQDStart = 0;
			Bean_HuiTanReadTb.getInstance().fQDStop = 0;
			Bean_HuiTanReadTb.getInstance().fArrQDTB = new float[256][18];

			// Reads from the Android asset store, so path is relative to the app's assets.
			fis = Base_Application.getInstance().getResources().getAssets().open(path);
			// The layout is: a 110-byte header skipped, one signed byte for the column count, 3
			// bytes skipped, then a 4-byte int row count and 4-byte floats for the start and stop
			// rebound values. The decoding is done by Util_BytesTransUtil.
			fis.skip(110);
			byte[] lie = Util_File.readFile(fis, 1);
			Bean_HuiTanReadTb.getInstance().nQDLieCnt = lie[0];
			fis.skip(3);

			byte[] nHang = Util_File.readFile(fis, 4);
			Bean_HuiTanReadTb.getInstance().nQDHangCnt = Util_BytesTransUtil
					.getInstance().getInt(nHang);
			byte[] tmpStatr = Util_File.readFile(fis, 4);
			Bean_HuiTanReadTb.getInstance().fQDStart = Util_BytesTransUtil
					.getInstance().getFloat(tmpStatr);
			byte[] tmpStop = Util_File.readFile(fis, 4);
			Bean_HuiTanReadTb.getInstance().fQDStop = Util_BytesTransUtil
					.getInstance().getFloat(tmpStop);

			// nQDStopIndex is reset here, but nQDStartIndex keeps its earlier value unless some
			// row's first cell equals fQDStart exactly.
			Bean_HuiTanReadTb.getInstance().nQDStopIndex = 0;

			// The loop runs nQDHangCnt + 1 times because row 0 holds the carbonation headers, read
			// in calcfQD, ahead of nQDHangCnt data rows keyed by column 0.
			for (int i = 0; i <= Bean_HuiTanReadTb.getInstance().nQDHangCnt; i++) {
				for (int j = 0; j < Bean_HuiTanReadTb.getInstance().nQDLieCnt; j++) {
					byte[] tmp = Util_File.readFile(fis, 4);
					float b = Util_BytesTransUtil.getInstance().getFloat(tmp);
					Bean_HuiTanReadTb.getInstance().fArrQDTB[i][j] = b;
				}
				// The start and stop rows are found by exact float equality with the header
				// values, so they match only when the file stores identical bits.
				if (Bean_HuiTanReadTb.getInstance().fArrQDTB[i][0] == Bean_HuiTanReadTb
						.getInstance().fQDStart) {
					Bean_HuiTanReadTb.getInstance().nQDStartIndex = i;
				}
				if (Bean_HuiTanReadTb.getInstance().fArrQDTB[i][0] == Bean_HuiTanReadTb
						.getInstance().fQDStop) {
					Bean_HuiTanReadTb.getInstance().nQDStopIndex = i;
				}
			}
		} catch (Exception e) {
			// Any failure prints the trace and returns null, and the bean may be left partly
			// filled. The finally block still closes the stream.
			e.printStackTrace();
			return null;
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return Bean_HuiTanReadTb.getInstance().fArrQDTB;
	}

	/**
	 * 按碳化深度查曲线
	 * @param fDai 回弹值
	 * @param fPing 平均碳化深度
	 * @param fArrQDTB 曲线表
	 * @param pzfs 浇注方式
	 * @return 返回计算的结果
	 */
	public float calcfQD(float fDai, float fPing, float[][] fArrQDTB, byte pzfs) {
		float value = 0.0f;
		// daicha is the rebound-key spacing taken from rows 1 and 2. cachazhi is the
		// carbonation-header spacing taken from row 0, columns 1 and 2. The table must therefore
		// have at least 3 rows and 3 columns.
		double daicha = fArrQDTB[2][0] - fArrQDTB[1][0];
		double cachazhi = fArrQDTB[0][2] - fArrQDTB[0][1];
		int ntTanHuaLieNum = 0;
		float TempTanHua = 0;
		// A depth at or beyond the last header, within the FTOI_XZ tolerance, uses the last
		// column.
		if(fPing>fArrQDTB[0][Bean_HuiTanReadTb.getInstance().nQDLieCnt - 1] - FTOI_XZ){
			ntTanHuaLieNum = Bean_HuiTanReadTb.getInstance().nQDLieCnt - 1;
		}else {
			// 判断设备类型，judgeDevType[1]、[2] 两类设备直接按列间距计算列号
			if(HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1])||
					HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])){
				// Floors to the header at or below the depth. With headers 0, 0.5, 1.0 and so on,
				// fPing 1.2 gives (int)2.4 + 1 = column 3, the 1.0 header.
				ntTanHuaLieNum = (int)((fPing - fArrQDTB[0][1]) / cachazhi)+1;
			}else if(pzfs==32){
				if(fPing <= 6){
					// When the hundredths digit is 5, for example 1.25, the column moves one
					// further than the floor. Up to a depth of 6 this follows the header spacing.
					TempTanHua = fPing * 100 % 10 == 5 ? (int)((fPing - fArrQDTB[0][1]) / cachazhi) + 2 :
							(int)((fPing - fArrQDTB[0][1]) / cachazhi) + 1;
					ntTanHuaLieNum = (int) TempTanHua;
				}else{
					// Above 6, whole units beyond 6 are added to the column of the 6 header. With
					// headers 0 to 6 in steps of 0.5 that column is 13, so fPing 7.3 gives 1 + 13
					// = 14.
					TempTanHua = fPing-6;
					float ntTempCol = (int)((6 - fArrQDTB[0][1]) / cachazhi);
					ntTanHuaLieNum = (int)TempTanHua + (((int)ntTempCol)+1);
				}
			}else{
				ntTanHuaLieNum = (int)((fPing - fArrQDTB[0][1]) / cachazhi) +1;
			}
		}
		// Below the start value, the start-row entry minus 1 is used, and a negative result
		// becomes 1. Above the stop value, 1 is added to the stop row's column 1 regardless of the
		// carbonation column.
		if (fDai < Bean_HuiTanReadTb.getInstance().fQDStart) {
			value = fArrQDTB[Bean_HuiTanReadTb.getInstance().nQDStartIndex][ntTanHuaLieNum] - 1;
			if (value < 0) {
				value = 1;
			}
		} else if (fDai > Bean_HuiTanReadTb.getInstance().fQDStop) {
			value = 1 + fArrQDTB[Bean_HuiTanReadTb.getInstance().nQDStopIndex][1];
		} else {
			// The exact-row test only chooses the path, since interpolation gives the same value
			// on a row. Otherwise the value is interpolated linearly between rows h2 and h2+1. For
			// example, keys 20.0 and 20.2 holding 10.0 and 10.4 give 10.2 for fDai 20.1.
			if (((fDai - fArrQDTB[1][0] + FTOI_XZ) * 10) % (10 * (daicha + DTOI_XZ)) == 0) {
				value = fArrQDTB[(int) ((fDai - fArrQDTB[1][0]) / (daicha + DTOI_XZ)) + 1][ntTanHuaLieNum];
			} else {
				int h2 = (int) ((fDai - fArrQDTB[1][0]) / (daicha + DTOI_XZ)) + 1;
				value = (float) (fArrQDTB[h2][ntTanHuaLieNum] - (fArrQDTB[h2][ntTanHuaLieNum] - fArrQDTB[h2 + 1][ntTanHuaLieNum])/ daicha * (fDai - fArrQDTB[h2][0]));

			}
		}
		// The looked-up strength is rounded to one decimal.
		return (float) Carry(value, 1);
	}
	/**
	 * 算角度修正值
	 * @param f 回弹值
	 * @param iCol 列索引
	 * @param pMatrix 修正表
	 * @return 返回计算的角度修正值
	 */
	public float CalcAngleXZVal(float f, int iCol, float[][] pMatrix) {
		float dResult = 0f;

		// The table needs at least 3 rows, because rows 1 and 2 define the spacing. Row 0 is a
		// header and never read, and iCol 0 addresses the first column after the key column.
		nARowCnt = pMatrix.length;
		if (nARowCnt < 1)
			return dResult;

		float dDai = 0f;

		dDai = pMatrix[2][0] - pMatrix[1][0];
		iCol++;

		if (f < pMatrix[1][0]) {
			dResult = pMatrix[1][iCol];
		} else if (f > pMatrix[nARowCnt - 1][0]) {
			dResult = pMatrix[nARowCnt - 1][iCol];
		} else {
			// Both sides of the modulo are truncated to ints, so the spacing must be at least 0.1
			// or the modulo divides by zero. With keys 20, 25, 30 and so on: f 30 gives 100 % 50
			// == 0 and reads row 3. f 27 gives 70 % 50 == 20 and interpolates from row 2.
			if ((int) ((f - pMatrix[1][0]) * 10) % (int) (10 * dDai) == 0) {
				dResult = pMatrix[(int) ((f - pMatrix[1][0]) / dDai) + 1][iCol];
			} else {
				// A value within a tenth above a key, such as 20.05, truncates to 0 in the test
				// above and reads that key's row directly instead of interpolating.
				int h2 = (int) (((f - pMatrix[1][0]) / dDai)) + 1;
				float dx2 = pMatrix[h2][0];
				dResult = pMatrix[h2][iCol] - (pMatrix[h2][iCol] - pMatrix[h2 + 1][iCol])
						/ dDai * (f - dx2);
			}
		}

		return dResult;

	}
	/**
	 * 算测面修正值
	 * @param f 回弹值
	 * @param iCol 列索引
	 * @param pMatrix 修正表
	 * @return 返回计算的测面修正值
	 */
	public double CalcFacetXZVal(float f, int iCol, float[][] pMatrix) {
		double dResult = 0f;

		// Works the same way as CalcAngleXZVal, including the clamping and the integer modulo
		// test, but stores the row count in nFRowCnt and returns a double.
		nFRowCnt = pMatrix.length;
		if (nFRowCnt < 1)
			return dResult;

		float dDai = 0f;

		dDai = pMatrix[2][0] - pMatrix[1][0];
		iCol++;

		if (f < pMatrix[1][0]) {
			dResult = pMatrix[1][iCol];
		} else if (f > pMatrix[nFRowCnt - 1][0]) {
			dResult = pMatrix[nFRowCnt - 1][iCol];
		} else {
			if ((int) ((f - pMatrix[1][0]) * 10) % (int) (10 * dDai) == 0) {
				dResult = pMatrix[(int) ((f - pMatrix[1][0]) / dDai) + 1][iCol];
			} else {
				int h2 = (int) (((f - pMatrix[1][0]) / dDai)) + 1;
				float dx2 = pMatrix[h2][0];
				dResult = pMatrix[h2][iCol] - (pMatrix[h2][iCol] - pMatrix[h2 + 1][iCol])
						/ dDai * (f - dx2);
			}
		}

		return dResult;
	}

	/**
	 * 四舍六入五单双
	 * @param x 四舍六入前的数
	 * @param i 保留的位数
	 * @return 返回四舍六入后的值
	 */
	public double Carry(double x, int i) {
		// b keeps four extra digits beyond the i kept ones and d keeps two. DecimalFormat("0")
		// rounds half-even by default, and Integer.parseInt fails with NumberFormatException once
		// x × 10^(i+4) exceeds the int range, which is above about 21474 for i = 1.
		Double a = x * Math.pow(10, i + 4);
		DecimalFormat df = new DecimalFormat("0");
		int b = Integer.parseInt(df.format(a));

		Double c = x * Math.pow(10, i + 2);
		int d = Integer.parseInt(df.format(c));

		// d was rounded up from a remainder that b shows lies below the half, so dropping 1 undoes
		// that rounding and keeps e off 50. For example, x = 2.3496 with i = 1 gives b = 234960 and
		// d = 2350. Since 235000 - 234960 = 40 > 10, d becomes 2349 and the result is 2.3; 36.7566
		// gives d = 36757, then 36756, and the result 36.8.
		if (d * 100 - b > 10){
			d -= 1;
		}


		// e holds the two digits just past the kept ones, with the sign of x.
		int e = d % 100;
		double result = 0.0;
		// 舍弃部分恰为五：五后有数则进位，否则按奇偶决定进舍
		if (Math.abs(e) == 50) {
			// Digits left in b beyond d mean the discarded part is more than half, so the result
			// rounds away from zero. For x = 2.3501 with i = 1, b - d×100 = 10 and the result is
			// 2.4.
			if (b - d * 100 > 0) {
				if (d > 0) {
					result = (d + 50) / 100;
				} else {
					result = (d - 50) / 100;
				}
			} else {
				// On an exact half, an odd kept digit rounds up and an even one down. 2.35 keeps
				// 23, which is odd, so it gives 2.4, while 2.25 keeps 22 and gives 2.2.
				if ((d / 100 + 1) % 2 == 0) {
					if (d > 0) {
						result = (d + 50) / 100;
					} else {
						result = (d - 50) / 100;
					}
				} else {
					if (d > 0) {
						result = (d - 50) / 100;
					} else {
						result = (d + 50) / 100;
					}
				}
			}

		} else if (Math.abs(e) < 50&& e != 0) {// 小于五，舍去
			// Subtracting 50 before the nearest-integer format cuts the value down. d = 2349 gives
			// 22.99, formatted as 23, so the result is 2.3.
			if (d > 0) {
				result = Integer.parseInt(df
						.format((d - 50) * 1.0f / 100.0f));
			} else {
				result = Integer.parseInt(df
						.format((d + 50) * 1.0f / 100.0f));
			}
		} else if (e == 0) {
			result = Integer.parseInt(df.format(((float)d / (float)100)));
		} else {
			// Above a half, adding 50 pushes the format up. d = 2367 gives 24.17, formatted as 24,
			// so the result is 2.4.
			if (d > 0) {
				result = Integer.parseInt(df
						.format((d + 50) * 1.0f / 100.0f));
			} else {
				result = Integer.parseInt(df
						.format((d - 50) * 1.0f / 100.0f));
			}
		}
		// Scales back by 10^i to restore the kept decimals.
		result = result / Math.pow(10, i);
		return result;
	}


    /**
     * 0 <= c < 0.5; 0
     * 0.5 < c < 1; 1
     * c = 0.5;   (i % 2) == 0? i : i + 1
     * @param value 修约前的数
     * @param pos 保留的位数
     * @return 返回修约后的值
     */
    public double Carry20XJ(double value, int pos) {

        double scale = pos;


        try {


            double val = value;

            double pow = Math.pow(10, scale);

            val = value * pow;

            // c is the part below the last kept digit. For negative input, Java's % gives c <= 0,
            // so the result is the floor, which rounds toward negative infinity.
            double c = val % 1;

            val = Math.floor(val);

            // An exact half rounds to even. With pos 1, 32.25 becomes 322.5, whose floor 322 is
            // even, so it stays 32.2. 32.75 gives 327, which is odd, so it becomes 32.8.
            if (c > 0.5) {

                val += 1d;

            } else if (c < 0.5) {

            } else if (val % 2 != 0) {
                val += 1d;
            }

            val /= pow;


            BigDecimal b = new BigDecimal(val);
            // Rounding half up trims the representation error left by val /
            // pow to pos places.
            double f1 = b.setScale(pos, BigDecimal.ROUND_HALF_UP).doubleValue();

            return f1;
        } catch (RuntimeException ex) {
            throw ex;
        }
    }

	/**
	 * Rows are keyed by column 0 and searched in ascending order by calcPiChuLiKVal. Columns 1 to
	 * 6 are the coefficients it picks through nIndex1 and nIndex2.
	 */
	public double[][] dPresumeXS = {
			{5.0, 0.95339, 0.68567, 0.81778, 4.20268, 0.98218, 3.39983},
			{6.0, 0.82264, 0.60253, 0.87477, 3.70768, 1.02822, 3.09188},
			{7.0, 0.73445, 0.54418, 0.92037, 3.39947, 1.06516, 2.8938},
			{8.0, 0.66983, 0.50025, 0.95803, 3.18729, 1.0957, 2.75428},
			{9.0, 0.61985, 0.46561, 0.98987, 3.03124, 1.12153, 2.6499},
			{10.0, 0.57968, 0.43735, 1.0173, 2.91096, 1.14378, 2.56837},
			{11.0, 0.54648, 0.41373, 1.04127, 2.81499, 1.16322, 2.50262},
			{12.0, 0.51843, 0.39359, 1.06247, 2.73634, 1.18041, 2.44825},
			{13.0, 0.49432, 0.37615, 1.08141, 2.6705, 1.19576, 2.4024},
			{14.0, 0.4733, 0.36085, 1.09848, 2.61443, 1.20958, 2.36311},
			{15.0, 0.45477, 0.34729, 1.11397, 2.566, 1.22213, 2.32898},
			{16.0, 0.43826, 0.33515, 1.12812, 2.52366, 1.23358, 2.299},
			{17.0, 0.42344, 0.32421, 1.14112, 2.48626, 1.24409, 2.2724},
			{18.0, 0.41003, 0.31428, 1.15311, 2.45295, 1.25379, 2.24862},
			{19.0, 0.39782, 0.30521, 1.16423, 2.42304, 1.26277, 2.2272},
			{20.0, 0.38665, 0.29689, 1.17458, 2.396, 1.27113, 2.20778},
			{21.0, 0.37636, 0.28921, 1.18425, 2.37142, 1.27893, 2.19007},
			{22.0, 0.36686, 0.2821, 1.1933, 2.34896, 1.28624, 2.17385},
			{23.0, 0.35805, 0.2755, 1.20181, 2.32832, 1.2931, 2.15891},
			{24.0, 0.34984, 0.26933, 1.20982, 2.30929, 1.29956, 2.1451},
			{25.0, 0.34218, 0.26357, 1.21739, 2.29167, 1.30566, 2.13229},
			{26.0, 0.33499, 0.25816, 1.22455, 2.2753, 1.31143, 2.12037},
			{27.0, 0.32825, 0.25307, 1.23135, 2.26005, 1.3169, 2.10924},
			{28.0, 0.32189, 0.24827, 1.2378, 2.24578, 1.32209, 2.09881},
			{29.0, 0.31589, 0.24373, 1.24395, 2.23241, 1.32704, 2.08903},
			{30.0, 0.31022, 0.23943, 1.24981, 2.21984, 1.33175, 2.07982},
			{31.0, 0.30484, 0.23536, 1.2554, 2.208, 1.33625, 2.07113},
			{32.0, 0.29973, 0.23148, 1.26075, 2.19682, 1.34055, 2.06292},
			{33.0, 0.29487, 0.22779, 1.26588, 2.18625, 1.34467, 2.05514},
			{34.0, 0.29024, 0.22428, 1.27079, 2.17623, 1.34862, 2.04776},
			{35.0, 0.28582, 0.22092, 1.27551, 2.16672, 1.35241, 2.04075},
			{36.0, 0.2816, 0.2177, 1.28004, 2.15768, 1.35605, 2.03407},
			{37.0, 0.27755, 0.21463, 1.28441, 2.14906, 1.35955, 2.02771},
			{38.0, 0.27368, 0.21168, 1.28861, 2.14085, 1.36292, 2.02164},
			{39.0, 0.26997, 0.20884, 1.29266, 2.133, 1.36617, 2.01583},
			{40.0, 0.2664, 0.20612, 1.29657, 2.12549, 1.36931, 2.01027},
			{41.0, 0.26297, 0.20351, 1.30035, 2.11831, 1.37233, 2.00494},
			{42.0, 0.25967, 0.20099, 1.30399, 2.11142, 1.37526, 1.99983},
			{43.0, 0.2565, 0.19856, 1.30752, 2.10481, 1.37809, 1.99493},
			{44.0, 0.25343, 0.19622, 1.31094, 2.09846, 1.38083, 1.99021},
			{45.0, 0.25047, 0.19396, 1.31425, 2.09235, 1.38348, 1.98567},
			{46.0, 0.24762, 0.19177, 1.31746, 2.08648, 1.38605, 1.9813},
			{47.0, 0.24486, 0.18966, 1.32058, 2.08081, 1.38854, 1.97708},
			{48.0, 0.24219, 0.18761, 1.3236, 2.07535, 1.39096, 1.97302},
			{49.0, 0.2396, 0.18563, 1.32653, 2.07008, 1.39331, 1.96909},
			{50.0, 0.2371, 0.18372, 1.32939, 2.06499, 1.39559, 1.96529},
			{60.0, 0.21574, 0.16732, 1.35412, 2.02216, 1.41536, 1.93327},
			{70.0, 0.19927, 0.15466, 1.37364, 1.98987, 1.43095, 1.90903},
			{80.0, 0.18608, 0.14449, 1.38959, 1.96444, 1.44366, 1.88988},
			{90.0, 0.17521, 0.1361, 1.40294, 1.94376, 1.45429, 1.87428},
			{100.0, 0.16604, 0.12902, 1.41433, 1.92654, 1.46335, 1.86125},
			{110.0, 0.15818, 0.12294, 1.42421, 1.91191, 1.47121, 1.85017},
			{120.0, 0.15133, 0.11764, 1.43289, 1.89929, 1.4781, 1.84059},};

	/**
	 * Has the same keys and column layout as dPresumeXS, with three-decimal coefficients. It is
	 * read only when nParam1 is 2.
	 */
	public double[][] dPresumeXS1 = {
			{5.0, 0.953, 0.686, 0.818, 4.203, 0.982, 3.4},
			{6.0, 0.823, 0.603, 0.875, 3.708, 1.028, 3.092},
			{7.0, 0.734, 0.544, 0.92, 3.399, 1.065, 2.894},
			{8.0, 0.67, 0.5, 0.958, 3.187, 1.096, 2.754},
			{9.0, 0.62, 0.466, 0.99, 3.031, 1.122, 2.65},
			{10.0, 0.58, 0.437, 1.017, 2.911, 1.144, 2.568},
			{11.0, 0.546, 0.414, 1.041, 2.815, 1.163, 2.503},
			{12.0, 0.518, 0.394, 1.062, 2.736, 1.18, 2.448},
			{13.0, 0.494, 0.376, 1.081, 2.671, 1.196, 2.402},
			{14.0, 0.473, 0.361, 1.098, 2.614, 1.21, 2.363},
			{15.0, 0.455, 0.347, 1.114, 2.566, 1.222, 2.329},
			{16.0, 0.438, 0.335, 1.128, 2.524, 1.234, 2.299},
			{17.0, 0.423, 0.324, 1.141, 2.486, 1.244, 2.272},
			{18.0, 0.41, 0.314, 1.153, 2.453, 1.254, 2.249},
			{19.0, 0.398, 0.305, 1.164, 2.423, 1.263, 2.227},
			{20.0, 0.387, 0.297, 1.175, 2.396, 1.271, 2.208},
			{21.0, 0.376, 0.289, 1.184, 2.371, 1.279, 2.19},
			{22.0, 0.367, 0.282, 1.193, 2.349, 1.286, 2.174},
			{23.0, 0.358, 0.276, 1.202, 2.328, 1.293, 2.159},
			{24.0, 0.35, 0.269, 1.21, 2.309, 1.3, 2.145},
			{25.0, 0.342, 0.264, 1.217, 2.292, 1.306, 2.132},
			{26.0, 0.335, 0.258, 1.225, 2.275, 1.311, 2.12},
			{27.0, 0.328, 0.253, 1.231, 2.26, 1.317, 2.109},
			{28.0, 0.322, 0.248, 1.238, 2.246, 1.322, 2.099},
			{29.0, 0.316, 0.244, 1.244, 2.232, 1.327, 2.089},
			{30.0, 0.31, 0.239, 1.25, 2.22, 1.332, 2.08},
			{31.0, 0.305, 0.235, 1.255, 2.208, 1.336, 2.071},
			{32.0, 0.3, 0.231, 1.261, 2.197, 1.341, 2.063},
			{33.0, 0.295, 0.228, 1.266, 2.186, 1.345, 2.055},
			{34.0, 0.29, 0.224, 1.271, 2.176, 1.349, 2.048},
			{35.0, 0.286, 0.221, 1.276, 2.167, 1.352, 2.041},
			{36.0, 0.282, 0.218, 1.28, 2.158, 1.356, 2.034},
			{37.0, 0.276, 0.215, 1.284, 2.149, 1.36, 2.028},
			{38.0, 0.274, 0.212, 1.289, 2.141, 1.363, 2.022},
			{39.0, 0.27, 0.209, 1.293, 2.133, 1.366, 2.016},
			{40.0, 0.266, 0.206, 1.297, 2.125, 1.369, 2.01},
			{41.0, 0.263, 0.204, 1.3, 2.118, 1.372, 2.005},
			{42.0, 0.26, 0.201, 1.304, 2.111, 1.375, 2.0},
			{43.0, 0.257, 0.199, 1.308, 2.105, 1.378, 1.995},
			{44.0, 0.253, 0.196, 1.311, 2.098, 1.381, 1.99},
			{45.0, 0.25, 0.194, 1.314, 2.092, 1.383, 1.986},
			{46.0, 0.248, 0.192, 1.317, 2.086, 1.386, 1.981},
			{47.0, 0.245, 0.19, 1.32, 2.081, 1.389, 1.977},
			{48.0, 0.242, 0.188, 1.324, 2.075, 1.391, 1.973},
			{49.0, 0.24, 0.186, 1.327, 2.07, 1.393, 1.969},
			{50.0, 0.237, 0.184, 1.329, 2.065, 1.396, 1.965},
			{60.0, 0.216, 0.167, 1.354, 2.022, 1.415, 1.933},
			{70.0, 0.199, 0.155, 1.374, 1.99, 1.431, 1.909},
			{80.0, 0.186, 0.144, 1.39, 1.964, 1.444, 1.89},
			{90.0, 0.175, 0.136, 1.403, 1.944, 1.454, 1.874},
			{100.0, 0.166, 0.129, 1.414, 1.927, 1.463, 1.861},
			{110.0, 0.158, 0.123, 1.424, 1.912, 1.471, 1.85},
			{120.0, 0.151, 0.118, 1.433, 1.899, 1.478, 1.841},
	};

}

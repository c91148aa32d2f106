/*
 * Turns single readings into strength values under one of several curve types and summarizes a
 * list of such values. getfQD converts one reading by curve type. calcTuiDingQD reduces a list to
 * average, minimum, sample standard deviation and a final derived value, and writes them to the
 * HuiTanGJInfo singleton, checking the range from getTuiDingQDJiZhi. calcTanHuaAvg averages an
 * array and snaps the result with tanHuaAvgXiuYue. m_HTDataList is scratch state that
 * calcTuiDingQD clears on each call.
 */
package hc.huitan.math;

import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;

import java.util.ArrayList;
import java.util.List;

public class Math_HTCalculate_20S {

	private static Math_HTCalculate_20S mInstance;

	List<Bean_HuiTanInfo> m_HTDataList = new ArrayList<Bean_HuiTanInfo>();

	public static Math_HTCalculate_20S getInstance() {
		if (mInstance == null) {
			mInstance = new Math_HTCalculate_20S();
		}
		return mInstance;
	}

	/**
	 * Returns -1000 in these cases: an unknown bType; a negative fRange under the unified or
	 * Shandong curve; a Shandong bSort_idex other than 0 or 1.
	 */
	public float getfQD(float fValue, float fRange, byte bType, byte bSort_idex) {
		float fQD = -1000;
		switch (bType) {
		case Const_HTTestPara.HT20_QUXIAN_TONGYI:
			// The brackets are [0,1], (1,3) and [3,∞), so fRange 1 takes the first formula and 3
			// the last. For fValue 30 and fRange 0.5, 13.97e-5 x 30^3.57 is about 26.21 before
			// Carry.
			if (fRange >= 0 && fRange <= 1) {
				fQD = (float) (Math_HTCalculate.getInstance()
						.Carry(Math.pow(10, -5) * 13.97 * Math.pow(fValue, 3.57), 1));
			} else if (fRange > 1 && fRange < 3) {
				fQD = (float) (Math_HTCalculate.getInstance()
						.Carry(Math.pow(10, -4) * 4.85 * Math.pow(fValue, 3.04), 1));
			} else if (fRange >= 3) {
				fQD = (float) (Math_HTCalculate.getInstance()
						.Carry(Math.pow(10, -5) * 6.34 * Math.pow(fValue, 3.60), 1));
			}

			break;
		case Const_HTTestPara.HT20_QUXIAN_ZHEJIANG:
			fQD = ZheJiang_20S_GF.getInstance().calcQD(fValue, fRange, bSort_idex);
			break;
		case Const_HTTestPara.HT20_QUXIAN_SHANDONG:
			if (fRange < 0) {
				return fQD;
			}

			// Past 10 the 10^(k·fRange) factor stops shrinking, because fRange is clamped.
			if (fRange > 10) {
				fRange = 10;
			}

			if (bSort_idex == (byte) 0x00) {
				fQD = (float) (Math_HTCalculate.getInstance()
						.Carry(Math.pow(fValue, 2.046) * 0.01114 * Math.pow(10, fRange * -0.0075), 2));
			} else if (bSort_idex == (byte) 0x01) {
				fQD = (float) (Math_HTCalculate.getInstance()
						.Carry(Math.pow(fValue, 2.026) * 0.01587 * Math.pow(10, fRange * -0.0062), 2));
			}

			break;
		case Const_HTTestPara.HT20_QUXIAN_XINJIANG:
			fQD = (float) (Math_HTCalculate.getInstance()
					.Carry20XJ(Math.pow(10, -5) * 5.121 * Math.pow(fValue, 3.345), 1));
			break;
		}

		return fQD;

	}

	/**
	 * Returns {lower, upper} limits that calcTuiDingQD checks against the minimum and maximum. An
	 * unmatched bType gets the same {2, 15} as the unified curve.
	 */
	public float[] getTuiDingQDJiZhi(byte bType, byte bSort_idex) {
		float[] fJiZhi = new float[2];
		switch (bType) {
		case Const_HTTestPara.HT20_QUXIAN_TONGYI:
			fJiZhi[0] = 2;
			fJiZhi[1] = 15;
			break;
		case Const_HTTestPara.HT20_QUXIAN_ZHEJIANG:

			if (bSort_idex == 5 || bSort_idex == 6) {
				fJiZhi[0] = 4;
				fJiZhi[1] = 20;
			} else {
				fJiZhi[0] = 4;
				fJiZhi[1] = 25;
			}

			break;
		case Const_HTTestPara.HT20_QUXIAN_SHANDONG:
			fJiZhi[0] = 2;
			fJiZhi[1] = 20;
			break;
		case Const_HTTestPara.HT20_QUXIAN_XINJIANG:
			fJiZhi[0] = 1;
			fJiZhi[1] = 15;
			break;
		default:
			fJiZhi[0] = 2;
			fJiZhi[1] = 15;
			break;
		}

		return fJiZhi;
	}

	public void calcTuiDingQD(List<Bean_HuiTanInfo> mHuiTanData, byte bType, byte nDianBanType) {
		if (mHuiTanData == null) {
			return;
		}
		m_HTDataList.clear();
		boolean bIsFlag = false;
		for (int i = 0; i < mHuiTanData.size(); i++) {
			// Scanning stops at the first entry equal to -1000 or not below 1000 (NaN included,
			// since the test is negated), and one such entry voids the whole result.
			if (mHuiTanData.get(i).fCeQuQiangDu == -1000 || !(mHuiTanData.get(i).fCeQuQiangDu < 1000)) {
				bIsFlag = true;
				break;
			}
			m_HTDataList.add(mHuiTanData.get(i));
		}

		int nTShuNum = m_HTDataList.size();
		if (bIsFlag == true) {
			// 有无效数据
			HuiTanGJInfo.getInstance().setFQDPingJun(-1000);
			HuiTanGJInfo.getInstance().setFQDMin(-1000);
			HuiTanGJInfo.getInstance().setFQDBiaoCha(-1000);
			HuiTanGJInfo.getInstance().setFQDTsDing(-1000);
			return;
		}
		
		// Only an empty input list gets here, since any bad entry has already returned.
		if (nTShuNum < 1) {
			HuiTanGJInfo.getInstance().setFQDPingJun(-1000);
			HuiTanGJInfo.getInstance().setFQDMin(-1000);
			HuiTanGJInfo.getInstance().setFQDBiaoCha(-1000);
			HuiTanGJInfo.getInstance().setFQDTsDing(-1000);
			return;
		}
		
		double fAvg = 0.0;
		double fMax = -1;
		double fMin = 100000;
		for (int i = 0; i < nTShuNum; i++) {
			double fQuQiangDu = m_HTDataList.get(i).fCeQuQiangDu;
			fAvg += fQuQiangDu;
			if (fMin > fQuQiangDu) {
				fMin = fQuQiangDu;
			}

			if (fMax < fQuQiangDu) {
				fMax = fQuQiangDu;
			}
		}

		if (bType == Const_HTTestPara.HT20_QUXIAN_SHANDONG) {
			// The deviation below subtracts this Carry-processed average, not the raw one.
			fAvg = Math_HTCalculate.getInstance().Carry(fAvg / nTShuNum, 2);
		} else {
			fAvg = Math_HTCalculate.getInstance().Carry(fAvg / nTShuNum, 1);
		}

		HuiTanGJInfo.getInstance().setFQDPingJun((float) fAvg);
		HuiTanGJInfo.getInstance().setFQDMin((float) fMin);

		// 计算标准差 S = Sqr(Σ(Xi-X0)^2/(n-1)
		double fBiaoCha = -1000;
		// The n-1 sample deviation needs at least two values. With one value, or for Xinjiang at
		// any count, it stays -1000.
		if (nTShuNum > 1) {
			double fTmp = 0;
			if (bType == Const_HTTestPara.HT20_QUXIAN_XINJIANG) {
				fBiaoCha = -1000;
			} else {
				for (int i = 0; i < nTShuNum; i++) {
					fTmp += (Math.pow((m_HTDataList.get(i).fCeQuQiangDu - fAvg), 2));
				}
				fBiaoCha = Math_HTCalculate.getInstance()
						.Carry20XJ(Math.sqrt(fTmp / ((double) nTShuNum - 1)), 1);

			}
		}

		HuiTanGJInfo.getInstance().setFQDBiaoCha((float) fBiaoCha);

		// 推定强度计算(需要把均值和标准差中的强度为限定范围的进行取值)
		float[] fJiZhi = getTuiDingQDJiZhi(bType, nDianBanType);
		// An out-of-range minimum or maximum voids the average and deviation but keeps the
		// minimum, which the final value may still use.
		if (fMin < fJiZhi[0] || fMax > fJiZhi[1]) {
			HuiTanGJInfo.getInstance().setFQDPingJun(-1000);
			HuiTanGJInfo.getInstance().setFQDBiaoCha(-1000);
		}

		if (bType == Const_HTTestPara.HT20_QUXIAN_TONGYI) {
			HuiTanGJInfo.getInstance().setFQDTsDing(-1000);
		} else if (bType == Const_HTTestPara.HT20_QUXIAN_XINJIANG) {
			if (HuiTanGJInfo.getInstance().getBLeiXing() == 1) {
				if (nTShuNum < 6) {
					HuiTanGJInfo.getInstance().setFQDTsDing((float) fMin);
				} else {
					double fTmpOne = 0;
					double fTmpTwo = 0;
					// A voided average becomes 10000 so the minimum-based term is picked. With
					// average 20.0 and minimum 18.0, 0.91 x 20.0 = 18.2 beats 1.18 x 18.0 = 21.24,
					// so 18.2, after Carry20XJ, is stored.
					if (HuiTanGJInfo.getInstance().getFQDPingJun() == -1000) {
						fTmpOne = 10000;
					} else {
						fTmpOne = Math_HTCalculate.getInstance()
								.Carry20XJ(0.91 * HuiTanGJInfo.getInstance().getFQDPingJun(), 1);
					}
					fTmpTwo = Math_HTCalculate.getInstance().Carry20XJ(1.18 * HuiTanGJInfo.getInstance().getFQDMin(), 1);

					if (fTmpOne < fTmpTwo) {
						fTmpTwo = fTmpOne;
					}

					HuiTanGJInfo.getInstance().setFQDTsDing((float) fTmpTwo);
				}

			} else {
				if (nTShuNum < 6) {
					HuiTanGJInfo.getInstance().setFQDTsDing((float) fMin);
				} else {
					double fTmpOne = 0;
					double fTmpTwo = 0;
					if (HuiTanGJInfo.getInstance().getFQDPingJun() == -1000) {
						fTmpOne = 10000;
					} else {
						fTmpOne = HuiTanGJInfo.getInstance().getFQDPingJun();
					}
					fTmpTwo = Math_HTCalculate.getInstance().Carry20XJ(HuiTanGJInfo.getInstance().getFQDMin() * 1.33, 1);

					if (fTmpOne < fTmpTwo) {
						fTmpTwo = fTmpOne;
					}
					HuiTanGJInfo.getInstance().setFQDTsDing((float) fTmpTwo);
				}

			}
		} else {
			HuiTanGJInfo.getInstance().setFQDTsDing((float) fMin);
		}
	}

	public float tanHuaAvgXiuYue(float _fTanHuaAvg, byte _bStyle) {
		float fRet = 0;
		// Scaling to hundredths truncates toward zero, so digits past the second decimal are
		// dropped before any rounding.
		int fTemp = (int) (_fTanHuaAvg * 100);
		if (_bStyle == Const_HTTestPara.HT20_QUXIAN_ZHEJIANG) {
			// Rounds to a whole number from the tenths digit, with a 5 going to the even
			// neighbour. 2.5 gives 25, and (25+5)/10 = 3 is odd, so the result is 2.0; 3.5 gives
			// 4.0. Hundredths are dropped first, so 2.46 gives 2.0.
			fTemp = fTemp / 10;
			int fAfter = fTemp % 10;

			if (fAfter < 5) {
				fTemp = fTemp - fAfter;
			} else if (fAfter == 5) {
				if ((fTemp + 5) / 10 % 2 == 0) {
					fTemp = fTemp + 5;
				} else {
					fTemp = fTemp - 5;
				}
			} else {
				fTemp = fTemp + 10 - fAfter;
			}

			fRet = (float) (fTemp / 10.0);
		} else {
			// Rounds to a multiple of 0.5, with an exact midpoint going to the even multiple: 1.30
			// gives 1.5; 1.25 gives 1.0 since 125/50 = 2 is even; 1.75 gives 2.0.
			int fAfter = fTemp % 50;

			if (fAfter == 25) {
				if (fTemp / 50 % 2 == 0) {
					fTemp = fTemp - fAfter;
				} else {
					fTemp = fTemp + fAfter;
				}
			} else {
				if (fAfter > 25) {
					fTemp = fTemp + 50 - fAfter;
				} else {
					fTemp = fTemp - fAfter;
				}
			}

			fRet = (float) (fTemp / 100.0);
		}

		return fRet;
	}

	public float calcTanHuaAvg(float[] fTanHua, byte FengDianType) {
		if (fTanHua == null) {
			return -1;
		}

		// The last array element is never part of the average.
		int nSize = fTanHua.length - 1;
		float _fTanHuaAvg = 0;
		int nDataCnt = 0;
		for (int i = 0; i < nSize; i++) {
			// Negative entries are skipped, and if none remain -1 is returned, the same as for
			// null. For example, {1.0, 2.0, -1, 9.9} averages only 1.0 and 2.0, giving 1.5 before
			// Carry.
			if (fTanHua[i] >= 0) {
				_fTanHuaAvg += fTanHua[i];
				nDataCnt++;
			}
		}

		if (nDataCnt == 0) {
			return -1;
		}

		_fTanHuaAvg = _fTanHuaAvg / nDataCnt;
		_fTanHuaAvg = (float) Math_HTCalculate.getInstance().Carry(_fTanHuaAvg, 2);
		return tanHuaAvgXiuYue(_fTanHuaAvg, FengDianType);
	}

}

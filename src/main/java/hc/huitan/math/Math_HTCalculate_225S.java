/*
 * Computes per-test-area and summary strength results under a regional standard chosen by a byte
 * code (Flag2). getfAngleXZ and getdFacetXZ pick that region's angle or pour-face correction table
 * and hand it to Math_HTCalculate. calcTanHuaAvg averages and rounds carbonation readings, and
 * getfQD turns one area's rebound value into a strength using the region's calculator singleton.
 * calcTuiDingQD then reads the per-area strengths stored in each Bean_HuiTanInfo, checks them
 * against the getTuiDingQDJiZhi limits and writes mean, minimum, standard deviation and estimated
 * strength into the HuiTanGJInfo singleton. getfQD returns -1000 for an unmatched region,
 * calcTuiDingQD rejects that value in its input, and it writes -1000 for any result it cannot
 * produce.
 */
package hc.huitan.math;

import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;

import java.util.ArrayList;
import java.util.List;

public class Math_HTCalculate_225S {
	/**
	 * Working list used only by calcTuiDingQD. It is cleared at the start of each call and
	 * refilled with references to the caller's beans, so it reflects only the most recent call.
	 */
	List<Bean_HuiTanInfo> m_HTDataList = new ArrayList<Bean_HuiTanInfo>();
	
	/**
	 * Created by the first getInstance call. Later calls return the same object, so every caller
	 * going through getInstance shares one m_HTDataList.
	 */
	private static Math_HTCalculate_225S mInstance = null;
	
	public static Math_HTCalculate_225S getInstance()
	{
		if(mInstance == null)
		{
			mInstance = new Math_HTCalculate_225S();
		}
		return mInstance;
	}

	public Math_HTCalculate_225S()
	{
		
	}
	
	/*---------------------------------------------------
	函数功能：计算角度修正值
	参    数：[i]AngleXZ     无对应地区时返回的默认值
			[i]Flag2       测区地区
			[i]Flag1       泵送标志 1:泵送
	返 回 值：保留1位小数的角度修正值
	---------------------------------------------------*/
	public float getfAngleXZ(float TanHua,float AngleXZ,short TanHuaCount,byte Flag2,byte Flag1)
	{
		// Each region case replaces AngleXZ with Math_HTCalculate.CalcAngleXZVal over that
		// region's fATB table, or with 0 where the region applies no angle correction. A Flag2
		// matching no case falls to default and keeps the caller's AngleXZ. TanHua and TanHuaCount
		// are passed through unchanged, so this method only chooses the table.
		switch(Flag2)
		{
		case Const_HTTestPara.HT_QUXIAN_SHAN_DONG:
			// Shandong is the only region here with two angle tables. Flag1 == 1 selects the
			// pumped table, and any other value selects the non-pumped one.
			if(Flag1==1)
			{
				AngleXZ = Math_HTCalculate.getInstance().CalcAngleXZVal(TanHua, TanHuaCount,
						ShanDongBenSongGF.getInstance().fATB);
			}
			else
			{
				AngleXZ = Math_HTCalculate.getInstance().CalcAngleXZVal(TanHua, TanHuaCount, 
						ShanDongFeiBengGF.getInstance().fATB);
			}		
			break;
		case Const_HTTestPara.HT_QUXIAN_BEI_JING:
			AngleXZ = 0;
			break;
		case Const_HTTestPara.HT_QUXIAN_LIAO_NING:
			AngleXZ = Math_HTCalculate.getInstance().CalcAngleXZVal(TanHua, TanHuaCount, 
					LiaoNingGF.getInstance().fATB);
			break;
		case Const_HTTestPara.HT_QUXIAN_ZHE_JIANG_XIN_LUAN:
			AngleXZ = 0;
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_FU_JIAN_XIN_LUAN:
			AngleXZ = Math_HTCalculate.getInstance().CalcAngleXZVal(TanHua, TanHuaCount, 
					FuJianXinLiaoGF.getInstance().fATB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_FU_JIAN_XIN_SUI:
			AngleXZ = Math_HTCalculate.getInstance().CalcAngleXZVal(TanHua, TanHuaCount, 
					FuJianXinSuiGF.getInstance().fATB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_JIAN_GSU12:
			AngleXZ = Math_HTCalculate.getInstance().CalcAngleXZVal(TanHua, TanHuaCount, 
					JiangSu12GF.getInstance().fATB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_SHAN_XI:
			AngleXZ = Math_HTCalculate.getInstance().CalcAngleXZVal(TanHua, TanHuaCount, 
					ShanXiGF.getInstance().fATB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_TONG_YI:
			AngleXZ = Math_HTCalculate.getInstance().CalcAngleXZVal(TanHua, TanHuaCount, 
					QuanGuoGF.getInstance().fATB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_ZHE_JIANG_XIN_SUI:
			AngleXZ = 0;
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_NING_XIA:
			AngleXZ = Math_HTCalculate.getInstance().CalcAngleXZVal(TanHua, TanHuaCount, 
					NingXiaGF.getInstance().fATB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_HE_NAN:
			AngleXZ = Math_HTCalculate.getInstance().CalcAngleXZVal(TanHua, TanHuaCount, 
					HeNanGF.getInstance().fATB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_YUN_NAN:
			AngleXZ = Math_HTCalculate.getInstance().CalcAngleXZVal(TanHua, TanHuaCount,
					YunNanGF2021.getInstance().fATB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_SHANG_HAI:
			AngleXZ = Math_HTCalculate.getInstance().CalcAngleXZVal(TanHua, TanHuaCount,
					ShangHaiGF.getInstance().fATB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_FU_JIAN_XIN_BENG:
			AngleXZ = Math_HTCalculate.getInstance().CalcAngleXZVal(TanHua, TanHuaCount,
					FuJianXinBengGF.getInstance().fATB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_LAN_ZHOU:
			AngleXZ = 0;
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_AN_HUI:
			AngleXZ = Math_HTCalculate.getInstance().CalcAngleXZVal(TanHua, TanHuaCount,
					AnHuiGF.getInstance().fATB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_SHEN_ZHENG:
			AngleXZ = 0;
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_JIANG_SU15:
			AngleXZ = 0;
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_BENG_SONG:
			AngleXZ = Math_HTCalculate.getInstance().CalcAngleXZVal(TanHua, TanHuaCount,
					GuiZhouBenSongGF.getInstance().fATB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_HE_BEI:
			AngleXZ = Math_HTCalculate.getInstance().CalcAngleXZVal(TanHua, TanHuaCount,
					HeBeiGF.getInstance().fATB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_QING_DAO:
			AngleXZ = Math_HTCalculate.getInstance().CalcAngleXZVal(TanHua, TanHuaCount,
					QingDaoGF.getInstance().fATB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_ZHE_JIANG_SHUI_LI:
			AngleXZ = Math_HTCalculate.getInstance().CalcAngleXZVal(TanHua, TanHuaCount,
					ZheJiangShuiLiGF.getInstance().fATB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_SHUI_YUN:
			AngleXZ = Math_HTCalculate.getInstance().CalcAngleXZVal(TanHua, TanHuaCount,
					ShuiYunGF.getInstance().fATB);
			break;		
		case Const_HTTestPara.HT_QUXIAN_INDEX_TIE_JIAN:
			AngleXZ = Math_HTCalculate.getInstance().CalcAngleXZVal(TanHua, TanHuaCount,
					TieJianGF.getInstance().fATB);
			break;
		case Const_HTTestPara.HT_QUXIAN_LIAO_NING_2018:
			AngleXZ = Math_HTCalculate.getInstance().CalcAngleXZVal(TanHua, TanHuaCount,
					LiaoNing2018GF.getInstance().fATB);
			break;
		case Const_HTTestPara.HT_QUXIAN_LIAO_NING_CHANG_LUAN:
			AngleXZ = Math_HTCalculate.getInstance().CalcAngleXZVal(TanHua, TanHuaCount,
					LiaoNingChangLuanGF.getInstance().fATB);
			break;
		case Const_HTTestPara.HT_QUXIAN_LIAO_NING_CHANG_SUI:
			AngleXZ = Math_HTCalculate.getInstance().CalcAngleXZVal(TanHua, TanHuaCount,
					LiaoNingChangSuiGF.getInstance().fATB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_CHONG_QING_SUI_SHI:
			AngleXZ = Math_HTCalculate.getInstance().CalcAngleXZVal(TanHua, TanHuaCount, 
					ChongQinSuiShiGF.getInstance().fATB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_CHONG_QING_LUAN_SHI:
			AngleXZ = Math_HTCalculate.getInstance().CalcAngleXZVal(TanHua, TanHuaCount, 
					ChongQinLuanShiGF.getInstance().fATB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_CHONG_QING_BENG_SONG:
			AngleXZ = Math_HTCalculate.getInstance().CalcAngleXZVal(TanHua, TanHuaCount, 
					ChongQinBengSongGF.getInstance().fATB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_JIAO_TONG:
			AngleXZ = Math_HTCalculate.getInstance().CalcAngleXZVal(TanHua, TanHuaCount, 
					JiaoTongGF.getInstance().fATB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_FEI_BENG:
			AngleXZ = Math_HTCalculate.getInstance().CalcAngleXZVal(TanHua, TanHuaCount, 
					GuiZhouFeiBengGF.getInstance().fATB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_LAN_ZHOU_XINQU:
			AngleXZ = Math_HTCalculate.getInstance().CalcAngleXZVal(TanHua, TanHuaCount, 
					LanZhouXQGF.getInstance().fATB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_SI_CHUAN_LUZHOU:
			AngleXZ = 0;
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_YUN_NAN_GONGLU:
			AngleXZ = Math_HTCalculate.getInstance().CalcAngleXZVal(TanHua, TanHuaCount, 
					YunNanGongLu.getInstance().fATB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_SHUI_LI:
			AngleXZ = Math_HTCalculate.getInstance().CalcAngleXZVal(TanHua, TanHuaCount, 
					ShuiLiGF.getInstance().fATB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_GUANGDONG_BENGSONG:
			AngleXZ = Math_HTCalculate.getInstance().CalcAngleXZVal(TanHua, TanHuaCount, 
					GuangDongBSGF.getInstance().fATB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_CECS801:
			AngleXZ = 0;
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_XINJIANG:
			AngleXZ = Math_HTCalculate.getInstance().CalcAngleXZVal(TanHua, TanHuaCount, 
					XinJiangGF.getInstance().fATB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_CHENGDU:
			AngleXZ = 0;
			break;
		default:
			break;
		}
		// Rounding to one decimal runs on every path, so a caller-supplied default kept by the
		// default case is rounded too.
		AngleXZ = (float)Math_HTCalculate.getInstance().Carry(AngleXZ, 1);
		return AngleXZ;
	}
	
	
	/*---------------------------------------------------
	函数功能：计算浇筑面修正值
	参    数：[i]dFacetXZ    无对应地区时返回的默认值
			[i]Flag2       测区地区
			[i]Flag1       泵送标志 1:泵送
	返 回 值：保留1位小数的浇筑面修正值
	---------------------------------------------------*/
	public double getdFacetXZ(float TanHuaAvg, double dFacetXZ, 
			short TanHuaCount, byte Flag2, byte Flag1)
	{
		// Same dispatch as getfAngleXZ but over each region's fFTB table and CalcFacetXZVal.
		// Several regions that do have an angle table get 0 here: Anhui, Liaoning 2018, Zhejiang
		// Shuili, Lanzhou Xinqu, Shuili and Guangdong pumped. Changing one method's case list
		// therefore does not carry over to the other.
		switch(Flag2)
		{
		case Const_HTTestPara.HT_QUXIAN_SHAN_DONG:
			// As in getfAngleXZ, Flag1 == 1 chooses the pumped Shandong table.
			if(Flag1 == 1)
			{
				dFacetXZ = Math_HTCalculate.getInstance().
				CalcFacetXZVal(TanHuaAvg, TanHuaCount, ShanDongBenSongGF.getInstance().fFTB);
			}
			else
			{
				dFacetXZ = Math_HTCalculate.getInstance().
				CalcFacetXZVal(TanHuaAvg, TanHuaCount, ShanDongFeiBengGF.getInstance().fFTB);
			}
			break;
		case Const_HTTestPara.HT_QUXIAN_BEI_JING:
			dFacetXZ = 0;
			break;
		case Const_HTTestPara.HT_QUXIAN_LIAO_NING:
			dFacetXZ = Math_HTCalculate.getInstance().CalcFacetXZVal(TanHuaAvg, TanHuaCount, 
					LiaoNingGF.getInstance().fFTB);
			break;
		case Const_HTTestPara.HT_QUXIAN_ZHE_JIANG_XIN_LUAN:
			dFacetXZ = 0;
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_FU_JIAN_XIN_LUAN:
			dFacetXZ = Math_HTCalculate.getInstance().CalcFacetXZVal(TanHuaAvg, TanHuaCount, 
					FuJianXinLiaoGF.getInstance().fFTB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_FU_JIAN_XIN_SUI:
			dFacetXZ = Math_HTCalculate.getInstance().CalcFacetXZVal(TanHuaAvg, TanHuaCount, 
					FuJianXinSuiGF.getInstance().fFTB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_JIAN_GSU12:
			dFacetXZ = Math_HTCalculate.getInstance().CalcFacetXZVal(TanHuaAvg, TanHuaCount, 
					JiangSu12GF.getInstance().fFTB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_SHAN_XI:
			dFacetXZ = Math_HTCalculate.getInstance().CalcFacetXZVal(TanHuaAvg, TanHuaCount, 
					ShanXiGF.getInstance().fFTB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_TONG_YI:
			dFacetXZ = Math_HTCalculate.getInstance().CalcFacetXZVal(TanHuaAvg, TanHuaCount, 
					QuanGuoGF.getInstance().fFTB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_ZHE_JIANG_XIN_SUI:
			dFacetXZ = 0;
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_NING_XIA:
			dFacetXZ = Math_HTCalculate.getInstance().CalcFacetXZVal(TanHuaAvg, TanHuaCount, 
					NingXiaGF.getInstance().fFTB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_HE_NAN:
			dFacetXZ = Math_HTCalculate.getInstance().CalcFacetXZVal(TanHuaAvg, TanHuaCount, 
					HeNanGF.getInstance().fFTB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_YUN_NAN:
			dFacetXZ = Math_HTCalculate.getInstance().CalcFacetXZVal(TanHuaAvg, TanHuaCount,
					YunNanGF2021.getInstance().fFTB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_SHANG_HAI:
			dFacetXZ = Math_HTCalculate.getInstance().CalcFacetXZVal(TanHuaAvg, TanHuaCount,
					ShangHaiGF.getInstance().fFTB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_FU_JIAN_XIN_BENG:
			dFacetXZ = Math_HTCalculate.getInstance().CalcFacetXZVal(TanHuaAvg, TanHuaCount,
					FuJianXinBengGF.getInstance().fFTB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_LAN_ZHOU:
			dFacetXZ = 0;
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_AN_HUI:
			dFacetXZ = 0;
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_SHEN_ZHENG:
			dFacetXZ = 0;
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_JIANG_SU15:
			dFacetXZ = 0;
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_BENG_SONG:
			dFacetXZ = Math_HTCalculate.getInstance().CalcFacetXZVal(TanHuaAvg, TanHuaCount,
					GuiZhouBenSongGF.getInstance().fFTB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_HE_BEI:
			dFacetXZ = Math_HTCalculate.getInstance().CalcFacetXZVal(TanHuaAvg, TanHuaCount, 
					HeBeiGF.getInstance().fFTB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_QING_DAO:
			// Qingdao has a pumped and a non-pumped face table, chosen by Flag1, while its angle
			// correction uses a single table.
			if(Flag1 == 1)
			{
				dFacetXZ = Math_HTCalculate.getInstance().CalcFacetXZVal(TanHuaAvg, TanHuaCount, 
						QingDaoGF.getInstance().fFTB_BenSong);
			}
			else
			{
				dFacetXZ = Math_HTCalculate.getInstance().CalcFacetXZVal(TanHuaAvg, TanHuaCount, 
						QingDaoGF.getInstance().fFTB_FeiBenSong);
			}			
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_ZHE_JIANG_SHUI_LI:
			dFacetXZ = 0;
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_SHUI_YUN:
			dFacetXZ = Math_HTCalculate.getInstance().CalcFacetXZVal(TanHuaAvg, TanHuaCount, 
					ShuiYunGF.getInstance().fFTB);
			break;		
		case Const_HTTestPara.HT_QUXIAN_INDEX_TIE_JIAN:
			dFacetXZ = Math_HTCalculate.getInstance().CalcFacetXZVal(TanHuaAvg, TanHuaCount, 
					TieJianGF.getInstance().fFTB);
			break;
		case Const_HTTestPara.HT_QUXIAN_LIAO_NING_2018:
			dFacetXZ = 0;
			break;
		case Const_HTTestPara.HT_QUXIAN_LIAO_NING_CHANG_LUAN:
			dFacetXZ = Math_HTCalculate.getInstance().CalcFacetXZVal(TanHuaAvg, TanHuaCount, 
					LiaoNingChangLuanGF.getInstance().fFTB);
			break;
		case Const_HTTestPara.HT_QUXIAN_LIAO_NING_CHANG_SUI:
			dFacetXZ = Math_HTCalculate.getInstance().CalcFacetXZVal(TanHuaAvg, TanHuaCount, 
					LiaoNingChangSuiGF.getInstance().fFTB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_CHONG_QING_SUI_SHI:
			dFacetXZ = Math_HTCalculate.getInstance().CalcFacetXZVal(TanHuaAvg, TanHuaCount, 
					ChongQinSuiShiGF.getInstance().fFTB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_CHONG_QING_LUAN_SHI:
			dFacetXZ = Math_HTCalculate.getInstance().CalcFacetXZVal(TanHuaAvg, TanHuaCount, 
					ChongQinLuanShiGF.getInstance().fFTB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_CHONG_QING_BENG_SONG:
			dFacetXZ = Math_HTCalculate.getInstance().CalcFacetXZVal(TanHuaAvg, TanHuaCount, 
					ChongQinBengSongGF.getInstance().fFTB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_JIAO_TONG:
			dFacetXZ = Math_HTCalculate.getInstance().CalcFacetXZVal(TanHuaAvg, TanHuaCount, 
					JiaoTongGF.getInstance().fFTB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_FEI_BENG:
			dFacetXZ = Math_HTCalculate.getInstance().CalcFacetXZVal(TanHuaAvg, TanHuaCount, 
					GuiZhouFeiBengGF.getInstance().fFTB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_LAN_ZHOU_XINQU:
			dFacetXZ = 0;
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_SI_CHUAN_LUZHOU:
			dFacetXZ = 0;
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_YUN_NAN_GONGLU:
			dFacetXZ = Math_HTCalculate.getInstance().CalcFacetXZVal(TanHuaAvg, TanHuaCount, 
					YunNanGongLu.getInstance().fFTB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_SHUI_LI:
			dFacetXZ = 0;
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_GUANGDONG_BENGSONG:
			dFacetXZ = 0;
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_CECS801:
			dFacetXZ = 0;
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_XINJIANG:
			dFacetXZ = Math_HTCalculate.getInstance().CalcFacetXZVal(TanHuaAvg, TanHuaCount, 
					XinJiangGF.getInstance().fFTB);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_CHENGDU:
			dFacetXZ = 0;
			break;
		default:
			break;
		}
		// The result is rounded to one decimal on every path, including the zero cases and the
		// default.
		dFacetXZ = Math_HTCalculate.getInstance().Carry(dFacetXZ, 1);
		return dFacetXZ;
	}
	
	/*---------------------------------------------------
	函数功能：求碳化平均值
	参    数：[i]Data        测区碳化值
			[i]Flag1       地区
	返 回 值：修约后的碳化平均值，无有效数据时返回-1
	---------------------------------------------------*/
	public float calcTanHuaAvg(float[] Data,byte Flag1)
	{	
		// A null array returns -1, the same marker returned when no reading is usable.
		if(Data==null) return -1;
		int i,tempcount = 0,validcount = 0;
		float fCal = 0,fTanHua = 0;
		// The two Guizhou standards average every element. All other regions leave the last
		// element out, so {1.0, 2.0, 9.0} averages only 1.0 and 2.0, giving 1.5. For those regions
		// an empty array gives tempcount -1, the loop does not run, and the result is -1.
		if(Flag1==Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_BENG_SONG || Flag1==Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_FEI_BENG)
		{
			tempcount=Data.length;
		}
		else
		{
			tempcount=Data.length-1;
		}
		for(i = 0;i<tempcount;i++)
		{
			// Negative entries are skipped and do not count toward validcount, so they lower
			// neither the sum nor the divisor.
			if(Data[i] >=0 )
			{
				fCal += Data[i];
				++validcount;
			}
		}
		if(validcount==0)
		{
			return -1;
		} 
		else
		{
			// The mean is first rounded to two decimals by Carry, then snapped to the region's
			// step by tanHuaAvgXiuYue. The -1 return above bypasses both steps.
			fTanHua = (float)Math_HTCalculate.getInstance().Carry(fCal/validcount, 2);
			fTanHua = tanHuaAvgXiuYue(fTanHua, Flag1);
			return fTanHua;
		}		
	}
	
	
	/**
	 * Works in integer hundredths. The (int) cast truncates, so anything past the second decimal
	 * is dropped before the step rounding. Callers here only pass the non-negative averages
	 * produced by calcTanHuaAvg.
	 */
	public float tanHuaAvgXiuYue(float Avg,byte Flag1)
	{	
		float fRet = 0;
		int iAvg = (int)(Avg*100);
		if(Flag1==Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_BENG_SONG || Flag1==Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_FEI_BENG)
		{
			// Guizhou values are scaled to thousandths and moved to the nearest multiple of 250, a
			// step of 0.25. A remainder of exactly 125 rounds up. For example, iAvg 188 becomes
			// 1880 with remainder 130, rises to 2000 and returns 2.0, while iAvg 162 becomes 1620
			// with remainder 120, drops to 1500 and returns 1.5.
			iAvg*=10;/*碳化值按0.25修约*/		
			if(iAvg%250<125)
			{
				iAvg-=iAvg%250;
			}
			else
			{
				iAvg+=(250-iAvg%250);
			}		
			fRet = (float)(iAvg/1000.0);
		}
		else
		{
			/*按0.5修约，恰为中间值时取偶*/
			if(iAvg%50 == 25)
			{
				// A remainder of exactly 25 is halfway between multiples of 50 and goes to the
				// even multiple of 0.5. For iAvg 125, (125+25)/50 = 3 is odd, so it drops to 100
				// (1.0). For iAvg 175, the quotient 4 is even, so it rises to 200 (2.0).
				if((iAvg+25)/50%2!=0)
				{
					iAvg-=25;
				}
				else
				{
					iAvg+=25;
				}
			}
			else if(iAvg%50 > 25)
			{
				// A remainder above 25 rounds up to the next multiple of 50, e.g. 130 becomes 150
				// (1.5).
				iAvg+=(50-iAvg%50);
			}
			else
			{
				// A remainder below 25 rounds down, e.g. 120 becomes 100 (1.0).
				iAvg-=iAvg%50;
			}
			fRet = (float)(iAvg/100.0);
		}
		return fRet;
	}
	
	
	/*---------------------------------------------------
	函数功能：按地区规范计算测区强度
	参    数：[i]fJiaoLiang  测区回弹值
			[i]Flag2       测区地区
			[i]Type        山东规范下 1:泵送
	返 回 值：测区强度，无对应地区时返回-1000
	---------------------------------------------------*/
	public float getfQD(float fJiaoLiang,float LFactor,byte Flag2,
			byte Flag1,byte Type,byte Aging)
	{
		// Result stays -1000 when Flag2 matches no case, which is the value calcTuiDingQD treats
		// as invalid. Most regions first convert the reading through
		// Math_HTCalculate.calcHTDaiBiaoVal with Flag2, Flag1, Aging and Type, then pass that to
		// their calculator. Beijing, the Zhejiang Xin Luan and Xin Sui cases, Lanzhou, Shenzhen,
		// Jiangsu15, Sichuan Luzhou and CECS801 pass fJiaoLiang unconverted.
		float Result = -1000;
		switch(Flag2)
		{
		case Const_HTTestPara.HT_QUXIAN_SHAN_DONG:
			// Here the pumped or non-pumped Shandong calculator is chosen by Type, whereas the two
			// correction methods above choose by Flag1.
			if(Type == 1)
			{
				Result = ShanDongBenSongGF.getInstance().calcQD(
						Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type),LFactor, Type);
			}
			else
			{
				Result = ShanDongFeiBengGF.getInstance().calcQD(
						Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type),LFactor, Type);
			}		
			break;
		case Const_HTTestPara.HT_QUXIAN_BEI_JING:
			Result = BeiJingGF.getInstance().calcQD(fJiaoLiang, LFactor, Aging);
			break;
		case Const_HTTestPara.HT_QUXIAN_LIAO_NING:
			Result = LiaoNingGF.getInstance().calcQD(
					Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type),LFactor, Flag2);
			break;
		case Const_HTTestPara.HT_QUXIAN_ZHE_JIANG_XIN_LUAN:
			Result = ZheJiangXinLiaoGF.getInstance().calcQD(fJiaoLiang, LFactor, Flag2);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_FU_JIAN_XIN_LUAN:
			Result = FuJianXinLiaoGF.getInstance().calcQD(
					Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type), LFactor, Flag2);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_FU_JIAN_XIN_SUI:
			Result = FuJianXinSuiGF.getInstance().calcQD(
					Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type),LFactor);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_JIAN_GSU12:
			Result = JiangSu12GF.getInstance().calcQD(
					Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type),LFactor, Flag2);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_SHAN_XI:
			Result = ShanXiGF.getInstance().calcQD(
					Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type), LFactor, Flag2);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_TONG_YI:
			Result = QuanGuoGF.getInstance().calcQD(
					Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type),LFactor, Flag2, Type);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_ZHE_JIANG_XIN_SUI:
			Result = ZheJiangXinSuiGF.getInstance().calcQD(fJiaoLiang, LFactor, Flag2);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_NING_XIA:
			Result = NingXiaGF.getInstance().calcQD(
					Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type), LFactor, Flag2);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_HE_NAN:
			Result = HeNanGF.getInstance().calcQD(
					Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type),LFactor, Flag2);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_YUN_NAN:
			Result = YunNanGF2021.getInstance().calcQD(
					Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type),LFactor);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_SHANG_HAI:
		{
			Result=ShangHaiGF.getInstance().calcQD(Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type),LFactor);

			// Shanghai strengths above the upper limit from getTuiDingQDJiZhi (65) are clamped to
			// it. calcTuiDingQD later looks for areas sitting exactly at that value.
			float fQDJiZhi[] = getTuiDingQDJiZhi(Flag2);
			if(Result > fQDJiZhi[1])
			{
				Result = fQDJiZhi[1];
			}
			break;
		}
		case Const_HTTestPara.HT_QUXIAN_INDEX_FU_JIAN_XIN_BENG:
			Result = FuJianXinBengGF.getInstance().calcQD(
					Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type),LFactor, Flag2);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_LAN_ZHOU:
			Result = LanZhouGF.getInstance().calcQD(fJiaoLiang, LFactor, Flag2);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_AN_HUI:
			Result = AnHuiGF.getInstance().calcQD(
					Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type),LFactor);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_SHEN_ZHENG:
			Result = ShenZhenGF.getInstance().calcQD(fJiaoLiang, LFactor,Flag2, Aging);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_JIANG_SU15:
			Result = JiangSu15GF.getInstance().calcQD(fJiaoLiang, LFactor);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_BENG_SONG:
			Result = GuiZhouBenSongGF.getInstance().calcQD(
					Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type),LFactor);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_HE_BEI:
			Result = HeBeiGF.getInstance().calcQD(
					Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type), LFactor,
					Flag2, Type, Aging);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_QING_DAO:
			Result = QingDaoGF.getInstance().calcQD(
					Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type),LFactor);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_ZHE_JIANG_SHUI_LI:
			Result = ZheJiangShuiLiGF.getInstance().calcQD(
					Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type), LFactor);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_SHUI_YUN:
			Result = ShuiYunGF.getInstance().calcQD(
					Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type), LFactor);
			break;		
		case Const_HTTestPara.HT_QUXIAN_INDEX_TIE_JIAN:
			Result = TieJianGF.getInstance().calcQD(
					Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type), 
					LFactor, Flag2, Type);
			break;
		case Const_HTTestPara.HT_QUXIAN_LIAO_NING_2018:
			Result = LiaoNing2018GF.getInstance().calcQD(
					Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type), LFactor);
			break;
		case Const_HTTestPara.HT_QUXIAN_LIAO_NING_CHANG_LUAN:
			Result = LiaoNingChangLuanGF.getInstance().calcQD(
					Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type), LFactor);
			break;
		case Const_HTTestPara.HT_QUXIAN_LIAO_NING_CHANG_SUI:
			Result = LiaoNingChangSuiGF.getInstance().calcQD(
					Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type), LFactor);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_CHONG_QING_SUI_SHI:
			Result = ChongQinSuiShiGF.getInstance().calcQD(
					Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type),LFactor,Flag2);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_CHONG_QING_LUAN_SHI:
			Result = ChongQinLuanShiGF.getInstance().calcQD(
					Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type),LFactor,Flag2);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_CHONG_QING_BENG_SONG:
			Result = ChongQinBengSongGF.getInstance().calcQD(
					Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type),LFactor,Flag2);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_JIAO_TONG:
			Result = JiaoTongGF.getInstance().calcQD(
					Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type),LFactor,Flag2,Type);
			break;	
		case Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_FEI_BENG:
			Result = GuiZhouFeiBengGF.getInstance().calcQD(
					Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type),LFactor,Flag2);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_LAN_ZHOU_XINQU:
			Result = LanZhouXQGF.getInstance().calcQD(
					Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type),LFactor,Aging);
			break;	
		case Const_HTTestPara.HT_QUXIAN_INDEX_SI_CHUAN_LUZHOU:
			Result = SiChuanLuZhouGF.getInstance().calcQD(fJiaoLiang, LFactor);
			break;	
		case Const_HTTestPara.HT_QUXIAN_INDEX_YUN_NAN_GONGLU:
			Result = YunNanGongLu.getInstance().calcQD(
					Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type),LFactor);
			break;	
		case Const_HTTestPara.HT_QUXIAN_INDEX_SHUI_LI:
			Result = ShuiLiGF.getInstance().calcQD(
					Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type),LFactor);
			break;	
		case Const_HTTestPara.HT_QUXIAN_INDEX_GUANGDONG_BENGSONG:
			Result = GuangDongBSGF.getInstance().calcQD(
					Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type),LFactor);
			break;	
		case Const_HTTestPara.HT_QUXIAN_INDEX_CECS801:
			Result = CECS801GF.getInstance().calcQD(fJiaoLiang);
			break;	
		case Const_HTTestPara.HT_QUXIAN_INDEX_XINJIANG:
			Result = XinJiangGF.getInstance().calcQD(
					Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type),LFactor, Flag2, Type);
			break;
		case Const_HTTestPara.HT_QUXIAN_INDEX_CHENGDU:
			Result = ChengDuGF.getInstance().calcQD(
					Math_HTCalculate.getInstance().calcHTDaiBiaoVal(fJiaoLiang, Flag2, Flag1, Aging, Type),LFactor, Flag2, Type);
			break;
		default:
			break;
		}
		
		return Result;
	}	
		
	
	/*****************************************************************
	 * @Description 给定标准，计算平均值、最小值、标准差、推定强度，结果写入HuiTanGJInfo
	 * @param lstHTInfo 回弹数据
	 * @param Flag2 地区
	 */
	public void calcTuiDingQD(List<Bean_HuiTanInfo> lstHTInfo,
			byte Flag2){

		// A null list returns without writing anything, so HuiTanGJInfo keeps whatever the
		// previous call stored.
		if(lstHTInfo == null) return;
		
		double fQDNumMin = 100000;
		double fAdd_QD = 0, fQDNumMax = -1;
		double fQDJunZhi = 0, fQDObject = 0, fQDBarChart = 0, fQDMinXiShu = 0;
		float fQDJiZhi[];
		int iQDNum;
		boolean bDataValid = true; 
		
		// Collection stops at the first strength that is -1000 or at least 1000, and then all four
		// outputs are set to -1000. One bad area therefore invalidates the whole set rather than
		// being skipped.
		m_HTDataList.clear();
		for(Bean_HuiTanInfo hTinfo:lstHTInfo)
		{
			if((hTinfo.fCeQuQiangDu!=-1000 && hTinfo.fCeQuQiangDu<1000))
			{
				m_HTDataList.add(hTinfo);
			}
			else 
			{
				/* 遇到无效强度即停止收集 */
				bDataValid = false;
				break;
			}
		}
		if(!bDataValid)
		{
			HuiTanGJInfo.getInstance().setFQDPingJun(-1000);
			HuiTanGJInfo.getInstance().setFQDMin(-1000);
			HuiTanGJInfo.getInstance().setFQDBiaoCha(-1000);
			HuiTanGJInfo.getInstance().setFQDTsDing(-1000);
			
			return;
		}
		
		iQDNum = m_HTDataList.size();
		// An empty input list also yields -1000 for all four outputs.
		if(iQDNum<1)
		{
			HuiTanGJInfo.getInstance().setFQDPingJun(-1000);
			HuiTanGJInfo.getInstance().setFQDMin(-1000);
			HuiTanGJInfo.getInstance().setFQDBiaoCha(-1000);
			HuiTanGJInfo.getInstance().setFQDTsDing(-1000);
			
			return;
		}
		
		/* 计算平均值 */
		for(int i=0;i<iQDNum;i++)
		{
			// One pass accumulates the sum, minimum and maximum. The 100000 starting minimum is
			// always replaced, because every accepted strength is below 1000.
			fAdd_QD = m_HTDataList.get(i).fCeQuQiangDu;
			fQDJunZhi += fAdd_QD;
			
			if(fQDNumMin > fAdd_QD)
			{ 
				fQDNumMin = fAdd_QD; 
			} 	
			if(fQDNumMax < fAdd_QD)
			{
				fQDNumMax = fAdd_QD;
			}
		}
		
		/*修约后的结果*/
		if(Flag2 == Const_HTTestPara.HT_QUXIAN_LIAO_NING_CHANG_LUAN || Flag2 == Const_HTTestPara.HT_QUXIAN_LIAO_NING_CHANG_SUI)
		{
			//保留2位小数
			fQDJunZhi = Math_HTCalculate.getInstance().Carry(fQDJunZhi/iQDNum,2);
		}
		else
		{
			//保留1位小数
			fQDJunZhi = Math_HTCalculate.getInstance().Carry(fQDJunZhi/iQDNum,1);
		}		
		// The stored mean is the rounded one: two decimals for the two Liaoning Chang cases, one
		// decimal otherwise. The standard deviation below is measured from this rounded mean, not
		// the exact one.
		HuiTanGJInfo.getInstance().setFQDPingJun((float)fQDJunZhi);
		HuiTanGJInfo.getInstance().setFQDMin((float)fQDNumMin);
		
		/* 计算标准差 */
		if(iQDNum > 1)
		{
			// Sample standard deviation with n-1 in the denominator, rounded to two decimals.
			// Strengths 30, 32 and 34 give mean 32.0, squared deviations 4+0+4 = 8, 8/2 = 4 and
			// sqrt 2.00. With a single area the deviation is recorded as -1000.
			for(int i=0;i<iQDNum;i++)
			{
				fQDBarChart += Math.pow(m_HTDataList.get(i).fCeQuQiangDu - fQDJunZhi,2);
			}
			
			/*修约后的结果*/
			fQDObject = Math_HTCalculate.getInstance().Carry(Math.sqrt(fQDBarChart/(iQDNum-1)),2);
		}
		else
		{
			fQDObject = -1000;
		}			
		HuiTanGJInfo.getInstance().setFQDBiaoCha((float)fQDObject);
		
		/*强度超出极值范围时取最小值为推定强度*/
		fQDJiZhi = getTuiDingQDJiZhi(Flag2);
		// Limits come from getTuiDingQDJiZhi as {lower, upper}. Out of range, mean and deviation
		// become -1000, the minimum (already stored) becomes the estimate, and the method returns
		// early. Guangdong pumped counts a maximum equal to its upper limit as out of range. Other
		// regions apart from Shanghai count only a maximum strictly above it.
		if(Flag2 == Const_HTTestPara.HT_QUXIAN_INDEX_GUANGDONG_BENGSONG)
		{
			if(fQDNumMin < fQDJiZhi[0] || fQDNumMax >= fQDJiZhi[1])
			{
				HuiTanGJInfo.getInstance().setFQDPingJun(-1000);
				HuiTanGJInfo.getInstance().setFQDBiaoCha(-1000);
				HuiTanGJInfo.getInstance().setFQDTsDing((float)fQDNumMin);
				return;
			}
		}
		else if( Flag2 == Const_HTTestPara.HT_QUXIAN_INDEX_SHANG_HAI)
		{
			// Shanghai has no range check here. Only when every area equals the upper limit, the
			// value getfQD clamps to, are the minimum and the estimate reported as that limit plus
			// one, e.g. 66 for the 65 limit.
			if((fQDNumMin == fQDJiZhi[1]) && (fQDNumMax == fQDJiZhi[1]) )
			{
				HuiTanGJInfo.getInstance().setFQDMin((float)fQDNumMin+1);
				HuiTanGJInfo.getInstance().setFQDPingJun(-1000);
				HuiTanGJInfo.getInstance().setFQDBiaoCha(-1000);
				HuiTanGJInfo.getInstance().setFQDTsDing((float)fQDNumMin+1);
				return;
			}
		}
		else
		{
			if(fQDNumMin < fQDJiZhi[0] || fQDNumMax > fQDJiZhi[1])
			{
				HuiTanGJInfo.getInstance().setFQDPingJun(-1000);
				HuiTanGJInfo.getInstance().setFQDBiaoCha(-1000);
				HuiTanGJInfo.getInstance().setFQDTsDing((float)fQDNumMin);
				return;
			}
		} 
		
	
		/* 辽宁长卵、长碎推定强度的确定 */
		if( Flag2 == Const_HTTestPara.HT_QUXIAN_LIAO_NING_CHANG_LUAN || Flag2 == Const_HTTestPara.HT_QUXIAN_LIAO_NING_CHANG_SUI )
		{
			// Liaoning Chang rules depend on the area count. Fewer than 3 areas use the minimum, 3
			// to 29 compare the deviation with 0.104 times the mean, and 30 or more go through
			// getLiaoNingSD.
			if(iQDNum<3)
			{
				HuiTanGJInfo.getInstance().setFQDTsDing((float)fQDNumMin);
			}
			else if(iQDNum<30)
			{
				// With mean 30.00, minimum 25 and deviation 2.5, 2.5 is below 3.12, so the
				// estimate is 0.77×30 = 23.10. With deviation 4 instead, the smaller of 23.10 and
				// 1.05×25 = 26.25 is taken, again 23.10.
				fAdd_QD = fQDJunZhi * 0.77f;
				fQDMinXiShu = (fQDNumMin * 1.05f);
				
				if( fQDObject < (fQDJunZhi * 0.104f) )
				{
					fAdd_QD = Math_HTCalculate.getInstance().Carry(fAdd_QD,2);
					HuiTanGJInfo.getInstance().setFQDTsDing((float)fAdd_QD);
				}
				else
				{
					if( fAdd_QD < fQDMinXiShu )	fQDMinXiShu = fAdd_QD;
					fQDMinXiShu = Math_HTCalculate.getInstance().Carry(fQDMinXiShu,2);
					HuiTanGJInfo.getInstance().setFQDTsDing((float)fQDMinXiShu);
				}
			}
			else
			{
				// Degrees of freedom n-1 are passed. getLiaoNingSD may return a band-based
				// deviation instead of the measured one, and the estimate subtracts 1.645 times
				// whichever it returns, rounded to two decimals.
				double fLiaoNingSD = getLiaoNingSD(iQDNum-1,fQDJunZhi,fQDObject);
				fQDObject = fQDJunZhi - 1.645f*fLiaoNingSD;
				
				fQDObject = Math_HTCalculate.getInstance().Carry(fQDObject,2);
				HuiTanGJInfo.getInstance().setFQDTsDing((float)fQDObject);
			}
		}
		else
		{
			/* 推定强度 */
			if(Flag2 == Const_HTTestPara.HT_QUXIAN_ZHE_JIANG_XIN_LUAN)
			{
				// Zhejiang Xin Luan and the remaining regions both use the minimum below 10 areas
				// and mean minus 1.645×deviation from 10 areas up. They differ only in rounding:
				// Zhejiang goes through Carry and the rest through Carry20XJ, both to one decimal.
				// For example, mean 32.0 and deviation 2.0 give 32.0 − 3.29 = 28.71 before
				// rounding.
				if(iQDNum<10)
				{
					HuiTanGJInfo.getInstance().setFQDTsDing((float)fQDNumMin);
				}
				else
				{
					fQDObject  = Math_HTCalculate.getInstance().Carry(fQDJunZhi - 1.645f*fQDObject,1);
					HuiTanGJInfo.getInstance().setFQDTsDing((float)fQDObject);
				}
			}
			else
			{
				if(iQDNum<10)
				{
					HuiTanGJInfo.getInstance().setFQDTsDing((float)fQDNumMin);
				}
				else
				{
					fQDObject  = Math_HTCalculate.getInstance().Carry20XJ(fQDJunZhi - 1.645f*fQDObject,1);
					HuiTanGJInfo.getInstance().setFQDTsDing((float)fQDObject);
				}
			}		    
		}		
		
	}
	
	/*****************************************************************
	 * @Description 获取单个测区推定强度极值
	 * @param Flag2 地区
	 * @return 相应地区的单个测区推定强度极值{下限,上限}
	 */
	public float[] getTuiDingQDJiZhi(byte Flag2){
		// Returns the {lower, upper} strength limits for a region as a fresh array on each call,
		// so a caller changing it affects no other caller. Beijing and Guangdong pumped share {15,
		// 60}. Unlisted regions, such as Shandong and the Liaoning cases, get the default {10,
		// 60}.
		switch(Flag2)
		{
		case Const_HTTestPara.HT_QUXIAN_BEI_JING:
			return new float[]{15,60};
			
		case Const_HTTestPara.HT_QUXIAN_INDEX_ZHE_JIANG_XIN_SUI:
		case Const_HTTestPara.HT_QUXIAN_INDEX_HE_NAN:
			return new float[]{15,80};
			
		case Const_HTTestPara.HT_QUXIAN_INDEX_YUN_NAN:
			return new float[]{15,70};
			
		case Const_HTTestPara.HT_QUXIAN_INDEX_SHANG_HAI:
			return new float[]{10,65};
			
		case Const_HTTestPara.HT_QUXIAN_INDEX_LAN_ZHOU:
			return new float[]{14,70};
			
		case Const_HTTestPara.HT_QUXIAN_INDEX_SHEN_ZHENG:
		case Const_HTTestPara.HT_QUXIAN_INDEX_SI_CHUAN_LUZHOU:
			return new float[]{10,80};
			
		case Const_HTTestPara.HT_QUXIAN_INDEX_CHONG_QING_LUAN_SHI:
			return new float[]{10,40};
			
		case Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_FEI_BENG:
			return new float[]{10,50};
			
		case Const_HTTestPara.HT_QUXIAN_INDEX_LAN_ZHOU_XINQU:
			return new float[]{16,50};
			
		case Const_HTTestPara.HT_QUXIAN_INDEX_YUN_NAN_GONGLU:
			return new float[]{25,70};
			
		case Const_HTTestPara.HT_QUXIAN_INDEX_GUANGDONG_BENGSONG:
			return new float[]{15,60};
			
		case Const_HTTestPara.HT_QUXIAN_INDEX_CECS801:
			return new float[]{25,80};
			
		default:
			return new float[]{10,60};
		}
	}	
	
	/*****************************************************************
	 * @Description 获取辽宁标准差
	 * @param N 自由度（测区数量减1）
	 * @param m 强度平均值
	 * @param σ 标准差
	 * @return 辽宁标准差
	 */
	private double getLiaoNingSD(int N, double m,double σ){
		// Up is a fraction of the mean m chosen by band, falling from 0.24×m below 15 to 0.10×m
		// from 55 up to 60. From 60 upward, Up is 0.
		double Up=0;
		double lnb1=0,X1=0;
		double Result=0;
		if(m<15) 
		{
			Up=0.24*m;
		}
		else if(m>=15 && m<20)
		{
			Up=0.21*m;
		}
		else if(m>=20 && m<25)
		{
			Up=0.18*m;
		}
		else if(m>=25 && m<30)
		{
			Up=0.16*m;
		}
		else if(m>=30 && m<35)
		{
			Up=0.14*m;
		}
		else if(m>=35 && m<40)
		{
			Up=0.13*m;
		}
		else if(m>=40 && m<50)
		{
			Up=0.12*m;
		}
		else if(m>=50 && m<55)
		{
			Up=0.11*m;
		}
		else if(m>=55 && m<60)
		{
			Up=0.10*m;
		}
		else
		{
			Up=0;
		}
		// lnb1 is the measured variance times N over Up squared. For N=29, m=30, σ=3: Up = 0.14×30
		// = 4.2, and lnb1 = 9×29/17.64 ≈ 14.80.
		lnb1=σ*σ*N/(Up*Up);
		double[] CX={3.84,5.99,7.81,9.49,11.07,12.59,14.07,15.51,16.92,18.31,19.68,21.03,22.36,23.68,25,26.3,27.59,
				28.87,30.14,31.41,32.67,33.92,35.17,36.42,37.65,38.89,40.11,41.34,42.56,43.77};
		// For N up to 30, X1 is read from CX at index N-1; calcTuiDingQD only calls with N of at
		// least 29. Larger N interpolates linearly between anchor values. The 31–35 step 1.202
		// equals (49.78−43.77)/5, so N=33 gives 49.78−2.404 = 47.376.
		if(N<=30)
		{
			X1=CX[N-1];
		}
		else if(N>30 && N<=35)
		{
			X1=49.78-(1.2019999999999995*(35-N));
		}
		else if(N>35 && N<=40)
		{
			X1=55.76-(1.1959999999999993*(40-N));
		}
		else if(N>40 && N<=45)
		{
			X1=61.63-(1.1740000000000008*(45-N));
		}
		else if(N>45 && N<=50)
		{
			X1=67.5-(1.1739999999999995*(50-N));
		}
		else if(N>50 && N<=60)
		{
			X1=79.08-(1.158*(60-N));
		}
		else if(N>60 && N<=70)
		{
			X1=90.53-(1.1450000000000002*(70-N));
		}
		else if(N>70 && N<=80)
		{
			X1=101.88-(1.1349999999999993*(80-N));
		}
		else if(N>80 && N<=90)
		{
			X1=113.14-(1.1260000000000006*(90-N));
		}
		else if(N>90 && N<=100)
		{
			X1=118.5-(0.5359999999999999*(100-N));
		}
		// When lnb1 stays below X1, the band value Up is returned; otherwise the measured σ is
		// returned. In the example, 14.80 < 42.56, so 4.2 is returned, and calcTuiDingQD's
		// estimate becomes 30 − 1.645×4.2 ≈ 23.09.
		if(lnb1<X1)
		{
			Result= Up;
		}
		else 
		{
			Result= σ;
		}			
		return Result;
	}
}

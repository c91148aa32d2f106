/*
 * Collects fixed label arrays, key strings and integer positions that pick entries out of those
 * arrays. Much of it works only by position. Each angle label array has an int array of equal
 * length, and each curve index constant names a slot in one curve label array. Inserting or
 * reordering an entry therefore means updating the matching constants and parallel arrays
 * together.
 */
package hc.huitan.constant;

public class Const_HTTestPara {
	/**
	 * Only the literal values matter to code that reads these keys, so renaming a field is
	 * harmless but editing a literal changes the key. HTServiceJump's value differs from its name.
	 */
	public static final String HTTYPE="huitanType";
	public static final String HTSHISHIUPDATESER="HTSHISHIUPDATESER";
	public static final String HTServiceJump="HTzongJumpFen";
	
	/**
	 * Negative, so it cannot equal any of the positive codes 1 to 8 in Const_HTActResultCode.
	 */
	public static final int HTServiceBack=-1112;
	
	public static final String [] judgeDevType={"HT225","HT450","HT550","HT20","HT75"};
	
	public static final String HUITANTESTPROPARA="huiTanTestProPara";
	public static final String HUITANTESTISSHISHI="isHuiTanShiShi";
	public static final String HUITANGJCHOICE="huiTanGJChoice";

	public static final String [] HT_GJTYPE={
			"梁","柱","墙","板","其他"
	};
	public static final String [] HT_ZHUAN_TYPE={
			"普通砖","多孔砖"
	};
	public static final String [] HT_SJ_TY_TYPE={
			"既有砌体","新建砌体"
	};
	public static final String [] HT_SJ_SD_TYPE={
			"带底模","不带底模 "
	};	
	/**
	 * The trailing comma adds no element, so there are seven entries, indices 0 to 6.
	 */
	public static final String [] HT_SJ_ZJ_TYPE={
			"砌块砌筑","砼砖砌筑","砌块墙体抹灰","砼砖墙体抹灰",
			"砼墙体抹灰","蒸压砼墙抹灰","陶粒砼墙抹灰",
	};
	
	public static final String [] HT_QD_LEVEL={
			"C15","C20","C25","C30","C35","C40","C45",
			"C50","C55","C60","C65","C70","C75","C80","C—"
	};
	/**
	 * C50 is index 0 here but index 7 in HT_QD_LEVEL, and each list ends with its dash entry, so
	 * an index only has meaning with its own list.
	 */
	public static final String [] HT_GQD_LEVEL={
			"C50","C55","C60","C65","C70","C75","C80",
			"C85","C90","C95","C100","C105","C110","C—"
	};	
	
	public static final String [] HT_SHAOZHUAN_LEVEL={
			"M7.5","M10","M15","M20","M25","M—"
	};
	
	/**
	 * M10 is index 0 here, index 1 in HT_SHAOZHUAN_LEVEL and index 3 in HT_SHAJIANG_LEVEL.
	 */
	public static final String [] HT_DUOZHUAN_LEVEL={
		"M10","M15","M20","M25","M30","M—"
	};
	public static final String [] HT_SHAJIANG_LEVEL={
		"M2.5","M5","M7.5","M10","M15","M20","M25","M30","M—"
	};
	public static final String [] HT_BENSONG_TYPE={
			"非泵送","泵送"
	};
	/**
	 * Parallel to HT_JIAODU_INT: each has nine entries, and one index gives both the label and its
	 * degrees. For example, index 4 gives the horizontal label and 0.
	 */
	public static final String [] HT_JIAODU={
			"向上90°","向上60°","向上45°","向上30°","水平0°","向下30°","向下45°","向下60°","向下90°"
	};
	public static final int [] HT_JIAODU_INT={
			90,60,45,30,0,-30,-45,-60,-90
	};
	
	/**
	 * Thirteen entries in 15-degree steps, parallel to HT_JIAODU_GUIZHOU_INT. Horizontal is index
	 * 6 here but 4 in HT_JIAODU, so the two angle sets do not share indices.
	 */
	public static final String [] HT_JIAODU_GUIZHOU={
			"向上90°","向上75°","向上60°","向上45°","向上30°","向上15°","水平0°","向下15°","向下30°","向下45°","向下60°","向下75°","向下90°"
	};
	
	public static final int [] HT_JIAODU_GUIZHOU_INT={
			90,75,60,45,30,15,0,-15,-30,-45,-60,-75,-90
	};
	
	public static final String [] HT_SHIDU={
			"干燥","潮湿"
	};
	
	public static final String [] HT_MO={
			"钢模","木模","其他","铝板模"
	};
	
	public static final String [] HT_QINGJIEDU={
			"光洁","粗糙"
	};
	public static final String [] HT_CEMIAN={
			"侧面","表面","底面"
	};
	public static final String [] HT_FANGXIANG={
			"从左至右","从上至下","对称布置","其他布置"
	};

	//依据规范
	public static String [] HT_TUIDING_YIJU={
			"JGJ/T 23-2011","GB/T 50784-2013","GB/T 50344-2019","DB37/T 2366-2013","DB33/T 1049-2016","GB/T 50315-2011"
	};
	
	/**
	 * Neither this array nor HT_FENWEIVAL is final, so any code can replace them. Their values are
	 * decimal strings that need parsing before arithmetic.
	 */
	public static String [] HT_ZHIXINDU={
			"0.9","0.85","0.8"
	};
	
	public static String [] HT_FENWEIVAL={
			"0.5","0.05"
	};
	
	public static final String [] ArrAssessmentMode={"单个","批量"};
	//用于ht450在评价的时候定位取第几个
	public static final int HT450_QUXIAN_TONG_YI=0;
	public static final int HT450_QUXIAN_CHONG_QIN=1;
	public static final int HT450_QUXIAN_GUANGD_DIBIAO=2;

		//用于ht550在评价的时候定位取第几个
	public static final int HT550_QUXIAN_TONG_YI=0;
	/**
	 * Positions 0 to 7 match the eight entries of HT_GY_QUXIAN_550 in order; for example, 5
	 * selects its sixth entry.
	 */
	public static final int HT550_QUXIAN_SHAN_DONG=1;
	public static final int HT550_QUXIAN_SHANG_HAI=2;
	public static final int HT550_QUXIAN_FU_JIAN=3;
	public static final int HT550_QUXIAN_AN_HUI=4;
	public static final int HT550_QUXIAN_SI_CHUAN=5;
	public static final int HT550_QUXIAN_SHAN_XI=6;
	public static final int HT550_QUXIAN_LAN_ZHOU=7;
	

	//用于ht20在评价的时候定位取第几个
	public static final int HT20_QUXIAN_TONGYI=0;
	/**
	 * Indices 0 to 3 match the four entries of HT_GY_QUXIAN_20. HT75_QUXIAN_TONGYI is 0 because
	 * HT_GY_QUXIAN_75 has one entry.
	 */
	public static final int HT20_QUXIAN_ZHEJIANG=1;
	public static final int HT20_QUXIAN_SHANDONG=2;
	public static final int HT20_QUXIAN_XINJIANG=3;
	public static final int HT75_QUXIAN_TONGYI=0;
	/**
	 * Cast from a double literal, so the stored value is the nearest float to 0.00001, not that
	 * decimal exactly.
	 */
	public static final float  FZERO_VALUE=(float)0.00001;
	
	/**
	 * Forty-one labels whose positions 0 to 40 are named by the HT_QUXIAN_* constants below. A
	 * curve appended here would take index 41.
	 */
	public static final String  [] HT_GY_QUXIAN={
			"山东曲线","北京曲线","辽宁曲线","浙江新卵",
			"福建新卵","福建新碎","江苏一二","陕西曲线",
			"统一新版","浙江新碎","宁夏曲线","河南曲线",
			"云南曲线","上海曲线","福建新泵","兰州曲线",
			"安徽曲线","深圳曲线","江苏一五","贵州泵送",
			"河北地标","青岛曲线","浙江水利","水运曲线",
			"铁建曲线","辽宁2018","辽宁长卵","辽宁长碎",
			"重庆碎石","重庆卵石","重庆泵送","交通规程",
			"贵州非泵","兰州新区","四川泸州","云南公路",
			"水利曲线","广东泵送","CECS801","新疆曲线",
			"成都曲线"
	};
	//下标450索引数据
	public static final String  [] HT_GY_QUXIAN_450={
			"统一高强","重庆高强","广东地标"
	};
	//下标550索引数据
	public static final String  [] HT_GY_QUXIAN_550={
			"统一高强","山东高强","上海高强","福建高强","安徽高强","四川高强","陕西高强","兰州高强"
	};
	//下标75索引数据
	public static final String  [] HT_GY_QUXIAN_75={
			"统一曲线"
	};
	//下标20索引数据
	public static final String  [] HT_GY_QUXIAN_20={
			"统一曲线","浙江曲线","山东曲线","新疆曲线"
	};	
	public static final String HTSHISHISERVICES []={"三和服务器","新疆省站","三和(广东)","三和(阜阳监管)","三和(花都)","临沂监管"};
	
	/**
	 * Each value is its label's position in HT_GY_QUXIAN; for example, HT_QUXIAN_INDEX_TONG_YI is
	 * 8, the ninth label.
	 */
	public static final int HT_QUXIAN_SHAN_DONG=0;
	public static final int HT_QUXIAN_BEI_JING=1;
	public static final int HT_QUXIAN_LIAO_NING=2;
	public static final int HT_QUXIAN_ZHE_JIANG_XIN_LUAN=3;
	public static final int HT_QUXIAN_INDEX_FU_JIAN_XIN_LUAN=4;
	
	public static final int HT_QUXIAN_INDEX_FU_JIAN_XIN_SUI=5;
	public static final int HT_QUXIAN_INDEX_JIAN_GSU12=6;
	public static final int HT_QUXIAN_INDEX_SHAN_XI=7;
	public static final int HT_QUXIAN_INDEX_TONG_YI=8;
	
	public static final int HT_QUXIAN_INDEX_ZHE_JIANG_XIN_SUI=9;
	
	public static final int HT_QUXIAN_INDEX_NING_XIA=10;

	public static final int HT_QUXIAN_INDEX_HE_NAN=11;

	public static final int HT_QUXIAN_INDEX_YUN_NAN=12;

	public static final int HT_QUXIAN_INDEX_SHANG_HAI=13;
	
	public static final int HT_QUXIAN_INDEX_FU_JIAN_XIN_BENG=14;
	
	public static final int HT_QUXIAN_INDEX_LAN_ZHOU=15;
	
	public static final int HT_QUXIAN_INDEX_AN_HUI=16;
	
	public static final int HT_QUXIAN_INDEX_SHEN_ZHENG=17;
	
	public static final int HT_QUXIAN_INDEX_JIANG_SU15=18;
	
	public static final int HT_QUXIAN_INDEX_GUI_ZHOU_BENG_SONG=19;
	
	public static final int HT_QUXIAN_INDEX_HE_BEI=20;
	
	public static final int HT_QUXIAN_INDEX_QING_DAO=21;
	
	
	public static final int HT_QUXIAN_INDEX_ZHE_JIANG_SHUI_LI=22;
	
	public static final int HT_QUXIAN_INDEX_SHUI_YUN=23;
	
	public static final int HT_QUXIAN_INDEX_TIE_JIAN=24;
	
	
	//辽宁2018
	public static final int HT_QUXIAN_LIAO_NING_2018=25;
	public static final int HT_QUXIAN_LIAO_NING_CHANG_LUAN=26;
	public static final int HT_QUXIAN_LIAO_NING_CHANG_SUI=27;
	
	public static final int HT_QUXIAN_INDEX_CHONG_QING_SUI_SHI=28;
	public static final int HT_QUXIAN_INDEX_CHONG_QING_LUAN_SHI=29;
	public static final int HT_QUXIAN_INDEX_CHONG_QING_BENG_SONG=30;
	public static final int HT_QUXIAN_INDEX_JIAO_TONG=31;
	public static final int HT_QUXIAN_INDEX_GUI_ZHOU_FEI_BENG=32;
	public static final int HT_QUXIAN_INDEX_LAN_ZHOU_XINQU=33;

	public static final int HT_QUXIAN_INDEX_SI_CHUAN_LUZHOU=34;
	
	public static final int HT_QUXIAN_INDEX_YUN_NAN_GONGLU=35;
	
	public static final int HT_QUXIAN_INDEX_SHUI_LI=36;
	
	public static final int HT_QUXIAN_INDEX_GUANGDONG_BENGSONG=37;
	
	public static final int HT_QUXIAN_INDEX_CECS801=38;
	public static final int HT_QUXIAN_INDEX_XINJIANG=39;
	
	public static final int HT_QUXIAN_INDEX_CHENGDU=40;

	public static final String   VOICEKEY="voiceKey";
	public static final String   ZHENDONGKEY="zhenDongKey";
	
	public static final String SHIYANCODE="SHIYANCODE";
	
	/**
	 * The leading dot hides a directory of this name from default listings on Unix-like file
	 * systems.
	 */
	public static final String  HT_DEVI_DIR_PATH=".HT";
	
	
	
	public static final String TASKCODE="TASKCODE";
}

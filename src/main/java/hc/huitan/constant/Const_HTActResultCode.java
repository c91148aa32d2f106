/*
 * Holds the integer action codes, each a distinct value from 1 to 8, and two string keys as shared
 * constants.
 */
package hc.huitan.constant;

public class Const_HTActResultCode {
	/**
	 * A new code must avoid 1 to 8 to stay distinct.
	 */
	public static final int ACT_HTSETTING_BACK_RESULT = 6;
	public static final String ACT_HTSETTING_BACK_RESULT_VAL = "HTSettingBackResultVal";
	public static final int ACT_HT_TANHUA_SAVE = 1;
	public static final int ACT_HUITAN_TESTPARA_SAVE = 2;
	public static final int ACT_HUITAN_TESTPARA_SAVE_FILA = 8;
	public static final int ACT_GJ_ANALYZE = 3;
	public static final int ACT_GJ_ANALYZE_GJ_MORE = 4;
	public static final int ACT_GJ_ANALYZE_PROJ_MORE = 5;
	public static final String ACT_HUITAN_ANALYZE_RESULT_VAL = "strHTAnalyzeResultVal";
	public static final int ACT_HT_FRAG_HTTEST_ALERT = 7;
}

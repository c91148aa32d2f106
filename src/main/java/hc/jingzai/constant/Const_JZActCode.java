/*
 * Names the fragment tags and the distinct int action codes 0, 1 and 2 for pile record delete and
 * zoom actions.
 */
package hc.jingzai.constant;

public class Const_JZActCode {
    // frag 静载页面跳转
    public static final String FRAG_JZTEST_RECORD = "jz_testrecord_view";
    public static final String FRAG_JZTEST_RECORD_FANGDA = "jz_testrecord_view_index"; // 工程 放大
    public static final int ACT_JZ_PILEINFO_DEL = 0; // 删除桩信息
    public  static  final int ACT_JZ_PILEINFO_FANGDA = 1; // 放大
    public  static  final int ACT_JZ_PILEINFO_FANGDAS = 2; // 放大多选
}

package hc.gangjin.bean;

/**
 * Unset fields stay null or 0, so jy_sjzs reads as 0 unless it is assigned.
 */
public class Bean_UpLoad_YunGJEnd {
    public String token; //String 授权码
    public String jy_lsh;//String 检测的流水号
    //    实际测量总数（测试点数）
    public int jy_sjzs;
}

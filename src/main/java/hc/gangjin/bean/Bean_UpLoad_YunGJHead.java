package hc.gangjin.bean;

public class Bean_UpLoad_YunGJHead {
    /**
     * jy_xczp is the only field left null. The other strings start as "" or a preset value, and
     * jy_ddfc defaults to "3".
     */
    public String[] jy_xczp;
    public String token = ""; //String 授权码
    public String jy_lsh = "";//String 检测的流水号
    public String jy_sbsmc = "DEMOCO|示例仪器公司";
    public String jy_sbxh = "GY71";
    public String jy_sbxlh = "";
    public String jy_rwbh = "";//任务单号
    public String jy_ypbh = "";//样品编号
    public String jy_jgbw = "";//结构部位的名称
    public long jy_jcsj = 0; //long	是	检测时间
    public String jy_jccs = "";//次数
    public String jy_smlx = "";//String	是	扫描类型
    public int jy_sjzjx = 0;//int	是	X轴的主筋数量
    public int jy_sjhdx = 0;//int	是	X对应的位移数量
    public int jy_sjzjy = 0;//int	是	Y轴的主筋数量
    public int jy_sjhdy = 0;//int	是	Y对应的位移数量
    public String jy_gjlx = "";//钢筋类型
    //    钢筋排列方向
    public String jy_ddfc = "3";
    public int jy_zjjj = 0;//主筋间距
    public int jy_hdbgqxxh = 0;//int	是	对应的垫板序列号
    public String jy_gjzl = "";//String	是	钢筋种类
    public float jy_jd = 0;//float	是	经度
    public float jy_wd = 0;//float	是	纬度
}

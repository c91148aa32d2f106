package hc.gangjin.bean;

public class Bean_UpLoad_YunGJInfo {
    public String token = ""; //String 授权码
    public String jy_lsh = "";//String 检测的流水号
    public int jy_smmkxh = 0;//今回是第几个模块数据
    public String jy_xmfx = "";//今回是X和Y哪个部分的数据
    public int jy_smcxh = 0;//今回是 第几份是第几个超声兄弟的
    public String jy_clms = "";//测量模式

    /**
     * The four arrays stay null until assigned, while the scalar fields start as "" or 0.
     */
    public float[] jy_zjsj_dqzj;//float	是	当前主筋和次筋切换数据集合

    public short[] jy_wyhdsj_dqhd; //short	是	当前位移或厚度的数据集合

    public short[] jy_wyhdsj_dqwz; //short	是	当前位移数对应的位置数据集合

    public short[] jy_xhsj_dqwz; //short	是	当前的信号对应的位置数据集合

    public int[] jy_xhsj_dqxh; //int	是	当前的信号数据集合的强度
}

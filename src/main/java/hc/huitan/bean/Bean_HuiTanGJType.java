package hc.huitan.bean;

/**
 * 类描述： 构件类型
 */
public class Bean_HuiTanGJType {
    /**
     * 名称
     */
    public String strName = "";
    /**
     * 构件标识
     */
    public int nType = -1;
    /**
     * 是否选中
     */
    public boolean bSelect = false;
}

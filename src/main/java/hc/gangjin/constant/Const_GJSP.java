/*
 * Two string constants; the trailing comments say what each names.
 */
package hc.gangjin.constant;

public class Const_GJSP {
    public static final String SHENSHAN_BIANMA = "beamEncodIng";//神山编码
    public static final String STR_GJSSFILE_SWITCH = "bGJSSFileSwitch";//神山钢筋规格的保存开关
}

/*
 * Holds fixed integer codes and string keys in one place. The class has no logic, only static
 * final values, so every caller shares one definition of each.
 */
package hc.acommon.constant;

/**
 * The eight int constants here all hold different values (0x00, 0x05, 0x06, 0x07, 0x0A, 0x0f,
 * 0x10, 0x11), so a received code maps back to at most one name. A new code must avoid these
 * values to keep that true.
 */
public class Const_ActResult {

    // =======================================================================
    public final static int ACT_ALLAPPS_RESULT = 0x00;


    // =======================================================================
    public final static int ACT_PICTURE_SAVE = 0x0f;

    // =======================================================================
    public final static int REQUEST_CODE_BLUETOOTH_ON = 0x10;

    // =======================================================================
    public final static int SCANNIN_GREQUEST_CODE = 0x11;

    // =======================================================================
    public final static String ACT_DEVICEMANAGE_DEVICEINFO = "JZDeviceInfo";

    public final static int ACT_DEVICEMANAGE_REGIST_RESULT = 0x05;

    public final static int ACT_DEVICEMANAGE_MODIFY_RESULT = 0x06;

    public final static int ACT_DEVICEMANAGE_DEL_RESULT = 0x07;

    // =======================================================================
    public final static String ACT_RULESNAME_PDF_PATH = "strPDFName";

    // =======================================================================
    public final static String FRAG_RULES_RULEFILETYPE = "StrRuleFileType";

    // =======================================================================
    public final static int ACT_DLBTDATA_UPDATE = 0x0A;

}

package hc.gangjin.bean;

/**
 * Reply of the 深汕 server to an upload: code 0 and msg "操作成功" when accepted.
 */
public class Bean_UpLoad_ShenShanResult {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

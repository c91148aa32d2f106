package hc.gangjin.bean;

/**
 * Reply of the 深汕 server to the beam code search: the matching codes in data.
 */
public class Bean_UpLoad_ShenShanBianmaResult {
    private int code;
    private String msg;
    private String[] data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String[] getData() {
        return data;
    }
}

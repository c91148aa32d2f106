package hc.acommon.bean;

/**
 * Reply of the JiaoJun upload server: code 1 with a data field on success.
 */
public class Bean_UpLoad_JiaoJunResult {
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}

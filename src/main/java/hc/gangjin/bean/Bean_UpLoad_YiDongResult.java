package hc.gangjin.bean;

/**
 * Reply of the 义乌(移动) server to an upload: code 200 and a msg containing "接收成功" when
 * accepted.
 */
public class Bean_UpLoad_YiDongResult {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

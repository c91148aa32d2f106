package hc.huitan.bean;

/**
 * Reply of the ZhongYan and YiDong servers: code 200 and a msg containing "success" on success.
 */
public class Bean_UpLoad_ZYAndYDResult {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

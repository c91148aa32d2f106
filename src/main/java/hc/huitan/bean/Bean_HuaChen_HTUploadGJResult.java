package hc.huitan.bean;

/**
 * Reply of the HuaChen server to an uploaded component: code "200" on success.
 */
public class Bean_HuaChen_HTUploadGJResult {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

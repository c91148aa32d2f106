package hc.huitan.bean;

/**
 * Reply of the YQGL server: success 1 when the component was taken.
 */
public class Bean_YQGL_HTUploadGJResult {
    private int success;
    private String msg;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

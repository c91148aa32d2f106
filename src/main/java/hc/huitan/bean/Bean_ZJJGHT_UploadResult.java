package hc.huitan.bean;

/**
 * Reply of the Zhejiang supervision server to a rebound, rebar or pile upload: status true on success, msg the server's text.
 */
public class Bean_ZJJGHT_UploadResult {
    private boolean status;
    private String msg;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

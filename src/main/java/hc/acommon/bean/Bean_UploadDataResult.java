package hc.acommon.bean;

/**
 * Reply of the LinYi and KaiHua upload servers: KaiHua answers code 0 on success, LinYi sets
 * successful.
 */
public class Bean_UploadDataResult {
    private int code;
    private String message;
    private boolean successful;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccessful() {
        return successful;
    }
}

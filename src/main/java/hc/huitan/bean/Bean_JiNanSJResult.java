package hc.huitan.bean;

/**
 * Reply of the Jinan server: token from the login call, message "ok" from an upload.
 */
public class Bean_JiNanSJResult {
    private String token;
    private String message;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

package hc.gangjin.bean;

/**
 * Reply of the 深汕 server to the login: code 0 and msg "操作成功" with the token.
 */
public class Bean_UpLoad_ShenShanTokenResult {
    private int code;
    private String msg;
    private String token;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}

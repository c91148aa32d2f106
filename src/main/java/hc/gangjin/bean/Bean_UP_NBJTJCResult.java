package hc.gangjin.bean;

/**
 * Reply of the 宁波交通检测 server to the login and to each upload; user carries the session
 * cookie after a login.
 */
public class Bean_UP_NBJTJCResult {
    private int code;
    private boolean success;
    private String message;
    private UserBean user;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private String cookie;

        public String getCookie() {
            return cookie;
        }
    }
}

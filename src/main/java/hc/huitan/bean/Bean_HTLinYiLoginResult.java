/*
 * Holds the Linyi login reply: a success flag, a message and a nested DataBean with the token and
 * two integer ids. Each field is read and written through its getter and setter.
 */
package hc.huitan.bean;

/**
 * Reply of the Linyi login: successful with data (token, customId, userId).
 */
public class Bean_HTLinYiLoginResult {
    private boolean successful;
    private String msg;
    /**
     * Stays null until set, so getData() can return null.
     */
    private DataBean data;

    public boolean isSuccessful() {
        return successful;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String token;
        /**
         * Integer ids stay 0 when never set, and so do userId's.
         */
        private int customId;
        private int userId;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getCustomId() {
            return customId;
        }

        public void setCustomId(int customId) {
            this.customId = customId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}

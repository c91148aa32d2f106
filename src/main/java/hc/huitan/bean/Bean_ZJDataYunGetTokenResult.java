/*
 * Holds the Zhejiang data cloud reply: code sits at the top level, while message and token sit one
 * level down in ResultBean, so callers must go through getResult first.
 */
package hc.huitan.bean;

/**
 * Reply of the Zhejiang data cloud: code 200 and result.message "success"; result.token after the login call.
 */
public class Bean_ZJDataYunGetTokenResult {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Mirrors the nested result object of the reply; the outer result field stays null until
     * setResult is called.
     */
    public static class ResultBean {
        private String message;
        private String token;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}

/*
 * Carries the credentials, a timestamp and a derived token that dybSendStartToWHYH fills in and
 * Gson turns into the login JSON for the start request. The JSON keys are these field names
 * exactly.
 */
package hc.diyingbian.bean;

public class Bean_WHYH_DYBUploadLogin {
    private String AppId;
    private String AppSecret;
    private String AccountId;
    private String AccountSecret;
    /**
     * Whole seconds since the epoch as an int, set from the current time by dybSendStartToWHYH.
     * The token is computed from this same number.
     */
    private int Timestamp;
    private String Token;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getAppSecret() {
        return AppSecret;
    }

    public void setAppSecret(String appSecret) {
        AppSecret = appSecret;
    }

    public String getAccountId() {
        return AccountId;
    }

    public void setAccountId(String accountId) {
        AccountId = accountId;
    }

    public String getAccountSecret() {
        return AccountSecret;
    }

    public void setAccountSecret(String accountSecret) {
        AccountSecret = accountSecret;
    }

    public int getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(int timestamp) {
        Timestamp = timestamp;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}

/*
 * Mutable holder for a URL, app and account credentials, an int timestamp and a token. Each getter
 * returns its field as stored, and each setter overwrites it with no checks, so null or empty
 * values are kept as given; unset strings read as null.
 */
package hc.diyingbian.bean;

public class Bean_WHYH_DYBUploadStart {

    private String url;
    private String AppId;
    private String AppSecret;
    private String AccountId;
    private String AccountSecret;
    /**
     * Stored as a Java int, so it cannot exceed 2147483647; if never set it reads 0.
     */
    private int Timestamp;
    private String Token;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getAppSecret() {
        return AppSecret;
    }

    public void setAppSecret(String AppSecret) {
        this.AppSecret = AppSecret;
    }

    public String getAccountId() {
        return AccountId;
    }

    public void setAccountId(String AccountId) {
        this.AccountId = AccountId;
    }

    public String getAccountSecret() {
        return AccountSecret;
    }

    public void setAccountSecret(String AccountSecret) {
        this.AccountSecret = AccountSecret;
    }

    public int getTimestamp() {
        return Timestamp;
    }

    /**
     * Takes an int, so a long value must be narrowed by the caller before it is stored here.
     */
    public void setTimestamp(int Timestamp) {
        this.Timestamp = Timestamp;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }
}

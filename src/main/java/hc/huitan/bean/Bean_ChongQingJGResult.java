package hc.huitan.bean;

/**
 * Reply of the Chongqing supervision server: result "ok" on success; msg and json are AES-encrypted texts (json carries the token).
 */
public class Bean_ChongQingJGResult {
    private String result;
    private String msg;
    private String json;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}

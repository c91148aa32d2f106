package hc.diyingbian.bean;

/**
 * Reply of the WHYH server to a data upload: code 0 done, 1 still going on, else failed.
 */
public class Bean_WHYH_DYBUploadDataResult {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}

/*
 * Carries a success flag and a message text for one reply.
 */
package hc.huitan.bean;

public class Bean_GXJG_HTUploadGJResult {

    /**
     * A boolean field defaults to false, so a result whose flag was never set reads as a failure.
     */
    private boolean IsSucc;
    private String ErroMsg;

    /**
     * The accessor name joins the boolean "is" prefix with the field name IsSucc.
     */
    public boolean isIsSucc() {
        return IsSucc;
    }

    public void setIsSucc(boolean IsSucc) {
        this.IsSucc = IsSucc;
    }

    public String getErroMsg() {
        return ErroMsg;
    }

    public void setErroMsg(String ErroMsg) {
        this.ErroMsg = ErroMsg;
    }
}

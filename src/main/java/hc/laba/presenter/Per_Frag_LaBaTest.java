/*
 * Holds the current LaBaGJInfo record and two flags, isGetBtData and isSave, both starting false,
 * behind plain accessors. setSave takes a Boolean and unboxes it, so passing null throws.
 */
package hc.laba.presenter;

import hc.acommon.base.Base_Presenter;
import hc.laba.bean.LaBaGJInfo;
import hc.laba.fragment.Frag_LaBaTest;

public class Per_Frag_LaBaTest extends Base_Presenter<Frag_LaBaTest> {

    public LaBaGJInfo mLaBagjInfo;
    private boolean isGetBtData = false;
    private boolean isSave = false; //该值表示是否存储过

    public boolean getIsGetBtData() {
        return isGetBtData;
    }

    public void setIsGetBtData(boolean isGetBtData) {
        this.isGetBtData = isGetBtData;
    }

    public void setSave(Boolean save) {
        isSave = save;
    }

    public boolean getSave() {
        return isSave;
    }
}

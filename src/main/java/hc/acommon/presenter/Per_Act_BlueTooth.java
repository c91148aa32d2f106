/*
 * Holds one integer, beforState, starting at 0, for Act_BlueTooth to set and read back.
 */
package hc.acommon.presenter;

import hc.acommon.activity.Act_BlueTooth;
import hc.acommon.base.Base_Presenter;

public class Per_Act_BlueTooth  extends Base_Presenter<Act_BlueTooth> {
    private int beforState=0;



    public int getBeforState() {
        return beforState;
    }

    public void setBeforState(int beforState) {
        this.beforState = beforState;
    }
}

/*
 * A presenter bound to Act_HuiTan_TanHua, adding nothing to Base_Presenter.
 */
package hc.huitan.presenter;

import hc.acommon.base.Base_Presenter;
import hc.huitan.activity.Act_HuiTan_TanHua;

public class Per_Act_HuiTan_TanHua extends Base_Presenter<Act_HuiTan_TanHua> {

}

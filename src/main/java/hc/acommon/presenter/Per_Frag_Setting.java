/*
 * Presenter for the Frag_Setting view, adding nothing to Base_Presenter.
 */
package hc.acommon.presenter;

import hc.acommon.base.Base_Presenter;
import hc.acommon.fragment.Frag_Setting;

public class Per_Frag_Setting extends Base_Presenter<Frag_Setting>
{

}

/*
 * Presenter bound to Act_ServerSet, adding nothing to Base_Presenter.
 */
package hc.acommon.presenter;

import hc.acommon.activity.Act_ServerSet;
import hc.acommon.base.Base_Presenter;

public class Per_Frag_ServerSet extends Base_Presenter<Act_ServerSet>
{
}

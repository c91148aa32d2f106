/*
 * Presenter bound to Act_ServerSearch, adding nothing to Base_Presenter.
 */
package hc.acommon.presenter;

import hc.acommon.activity.Act_ServerSearch;
import hc.acommon.base.Base_Presenter;

public class Per_Frag_ServerSelect extends Base_Presenter<Act_ServerSearch>
{
}

/*
 * Presenter for the Frag_Rules view, adding nothing to Base_Presenter.
 */
package hc.acommon.presenter;

import hc.acommon.base.Base_Presenter;
import hc.acommon.fragment.Frag_Rules;

public class Per_Frag_Rules extends Base_Presenter<Frag_Rules>
{
}

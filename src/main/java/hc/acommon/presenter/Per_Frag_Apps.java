/*
 * Binds Frag_Apps to Base_Presenter without adding any fields or methods.
 */
package hc.acommon.presenter;

import hc.acommon.base.Base_Presenter;
import hc.acommon.fragment.Frag_Apps;

public class Per_Frag_Apps extends
		Base_Presenter<Frag_Apps>
{
}

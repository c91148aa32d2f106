/*
 * Presenter for the Frag_WebSite view, adding nothing to Base_Presenter.
 */
package hc.acommon.presenter;

import hc.acommon.base.Base_Presenter;
import hc.acommon.fragment.Frag_WebSite;

public class Per_Frag_WebSite extends Base_Presenter<Frag_WebSite>
{
}

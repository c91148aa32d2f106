/*
 * Binds the base presenter to Frag_LaBaBTData; it has no members of its own.
 */
package hc.laba.presenter;

import hc.acommon.base.Base_Presenter;
import hc.laba.fragment.Frag_LaBaBTData;

public class Per_Frag_LaBaData extends Base_Presenter<Frag_LaBaBTData> {
}

/*
 * Binds Act_DLBTData to Base_Presenter without adding any fields or methods.
 */
package hc.acommon.presenter;

import hc.acommon.activity.Act_DLBTData;
import hc.acommon.base.Base_Presenter;

public class Per_Act_DLBTData extends Base_Presenter<Act_DLBTData>
{
}

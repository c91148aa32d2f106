/*
 * Binds Act_PDF to Base_Presenter without adding any fields or methods.
 */
package hc.acommon.presenter;

import hc.acommon.activity.Act_PDF;
import hc.acommon.base.Base_Presenter;

public class Per_Act_PDF extends Base_Presenter<Act_PDF>
{
}

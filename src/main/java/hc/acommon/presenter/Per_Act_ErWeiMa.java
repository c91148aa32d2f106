/*
 * Binds MipcaActivityCapture to Base_Presenter without adding any fields or methods.
 */
package hc.acommon.presenter;

import hc.acommon.activity.MipcaActivityCapture;
import hc.acommon.base.Base_Presenter;

public class Per_Act_ErWeiMa extends
        Base_Presenter<MipcaActivityCapture>
{
}

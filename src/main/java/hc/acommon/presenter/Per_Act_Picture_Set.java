/*
 * Binds Act_PictureSet to Base_Presenter without adding any fields or methods.
 */
package hc.acommon.presenter;

import hc.acommon.activity.Act_PictureSet;
import hc.acommon.base.Base_Presenter;

public class Per_Act_Picture_Set extends Base_Presenter<Act_PictureSet>
{
}

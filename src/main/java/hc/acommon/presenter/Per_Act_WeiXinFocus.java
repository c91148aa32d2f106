/*
 * Binds Act_WeiXinFocus to Base_Presenter without adding any fields or methods.
 */
package hc.acommon.presenter;

import hc.acommon.activity.Act_WeiXinFocus;
import hc.acommon.base.Base_Presenter;

public class Per_Act_WeiXinFocus extends
        Base_Presenter<Act_WeiXinFocus>
{
}

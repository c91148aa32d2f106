/*
 * Binds Act_DeviceManage to Base_Presenter without adding any fields or methods.
 */
package hc.acommon.presenter;

import hc.acommon.activity.Act_DeviceManage;
import hc.acommon.base.Base_Presenter;

public class Per_Act_DeviceManage extends
        Base_Presenter<Act_DeviceManage>
{
}

package hc.acommon.presenter;

import hc.acommon.activity.Act_DingWei;
import hc.acommon.base.Base_Presenter;

/**
 * 定位
 *
 */
public class Per_Act_Brow_ProJ_DingWei extends
		Base_Presenter<Act_DingWei> {
}

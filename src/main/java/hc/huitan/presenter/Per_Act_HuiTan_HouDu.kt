/*
 * Presenter for Act_HuiTan_HouDu that adds no members of its own.
 */
package hc.huitan.presenter

import hc.acommon.base.Base_Presenter
import hc.huitan.activity.Act_HuiTan_HouDu

class Per_Act_HuiTan_HouDu : Base_Presenter<Act_HuiTan_HouDu>()

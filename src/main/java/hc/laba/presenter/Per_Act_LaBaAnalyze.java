/*
 * Binds the base presenter to Act_LaBaAnalyze; it has no members of its own.
 */
package hc.laba.presenter;

import hc.acommon.base.Base_Presenter;
import hc.laba.activity.Act_LaBaAnalyze;

public class Per_Act_LaBaAnalyze extends Base_Presenter<Act_LaBaAnalyze> {
}

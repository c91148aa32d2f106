/*
 * Empty presenter for Act_LBAnalyze; all behaviour comes from Base_Presenter.
 */
package hc.louban.presenter;

import hc.acommon.base.Base_Presenter;
import hc.louban.activity.Act_LBAnalyze;

public class Per_Act_LBAnalyze extends Base_Presenter<Act_LBAnalyze> {

}

/*
 * Empty presenter for Act_LBPiChuLi; all behaviour comes from Base_Presenter.
 */
package hc.louban.presenter;

import hc.acommon.base.Base_Presenter;
import hc.louban.activity.Act_LBPiChuLi;

public class Per_Act_PiChuLi extends Base_Presenter<Act_LBPiChuLi> {

}

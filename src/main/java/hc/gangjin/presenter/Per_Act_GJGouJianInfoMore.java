/*
 * Presenter for Act_GJGouJianInfoMore that adds nothing to Base_Presenter.
 */
package hc.gangjin.presenter;

import hc.acommon.base.Base_Presenter;
import hc.gangjin.activity.Act_GJGouJianInfoMore;

public class Per_Act_GJGouJianInfoMore extends Base_Presenter<Act_GJGouJianInfoMore> {

}

/*
 * Presenter for Act_GJGoujianPerMore that adds nothing to Base_Presenter.
 */
package hc.gangjin.presenter;

import hc.acommon.base.Base_Presenter;
import hc.gangjin.activity.Act_GJGoujianPerMore;

public class Per_Act_GJGoujianPerMore extends Base_Presenter<Act_GJGoujianPerMore> {
}

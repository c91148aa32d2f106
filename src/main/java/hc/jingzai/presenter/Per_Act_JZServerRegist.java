/*
 * Ties the generic base presenter to the Act_JZServerRegist view, adding no members.
 */
package hc.jingzai.presenter;

import hc.acommon.base.Base_Presenter;
import hc.jingzai.activity.Act_JZServerRegist;

public class Per_Act_JZServerRegist extends Base_Presenter<Act_JZServerRegist>{

}

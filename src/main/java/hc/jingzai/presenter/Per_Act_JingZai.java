/*
 * Ties the generic base presenter to the Act_JingZai view, adding no members.
 */
package hc.jingzai.presenter;

import hc.acommon.base.Base_Presenter;
import hc.jingzai.activity.Act_JingZai;

public class Per_Act_JingZai extends Base_Presenter<Act_JingZai>{

}

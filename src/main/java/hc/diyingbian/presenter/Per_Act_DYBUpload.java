/*
 * Binds Base_Presenter to Act_DYBUpload as its view type and adds no members of its own.
 */
package hc.diyingbian.presenter;

import hc.acommon.base.Base_Presenter;
import hc.diyingbian.activity.Act_DYBUpload;

public class Per_Act_DYBUpload extends Base_Presenter<Act_DYBUpload> {
}

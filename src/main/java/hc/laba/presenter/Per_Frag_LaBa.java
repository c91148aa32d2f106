/*
 * Holds two switches, isCanVoice and isCanZhenD. Both start true, and initData reloads them from
 * the voiceKey and zhenDongKey preferences, again defaulting to true. It also holds a map of
 * upload IDs; setUpLaodMap stores the given map object itself, and passing an empty map clears the
 * record.
 */
package hc.laba.presenter;

import hc.acommon.base.Base_Presenter;
import hc.acommon.utils.Util_Sp;
import hc.laba.activity.Act_LaBa;

import java.util.HashMap;
import java.util.Map;

public class Per_Frag_LaBa extends Base_Presenter<Act_LaBa> {

    public boolean isCanVoice=true;
    public boolean isCanZhenD=true;

    //保存上传文件的ID
    private Map<String, String> upLaodMap = new HashMap<String, String>();

    public void initData() {
        isCanVoice = Util_Sp.getSpBoolean("voiceKey",true);
        isCanZhenD = Util_Sp.getSpBoolean("zhenDongKey",true);
    }

    public Map<String,String> getUpLaodMap() {
        return upLaodMap;
    }

    public void setUpLaodMap(Map<String,String> upLaodMap) {
        this.upLaodMap=upLaodMap;
    }
}

/*
 * Holds the entry screen's voice and vibration switches and a map of upload parameters that the
 * view can read or replace.
 */
package hc.louban.presenter;

import hc.acommon.base.Base_Presenter;
import hc.acommon.utils.Util_Sp;
import hc.louban.activity.Act_LouBan;

import java.util.HashMap;
import java.util.Map;

/**
 * 录入界面
 */
public class Per_Act_LouBan extends Base_Presenter<Act_LouBan> {
    //记录开关状态(是否播放录音,是否开启震动)
    public boolean isCanVoice = true, isCanZhenD = true;
    //上传服务的参数
    private Map<String, String> upLaodMap = new HashMap<>();
    public void initData(){
        // A key that is not stored yet defaults to true, the same as the field's initial value.
        isCanVoice = Util_Sp.getSpBoolean("voiceKey", true);
        isCanZhenD = Util_Sp.getSpBoolean("zhenDongKey", true);
    }
    public Map<String, String> getUpLaodMap() {
        return upLaodMap;
    }

    /**
     * Replaces the reference; nothing from the old map is merged into the new one.
     */
    public void setUpLaodMap(Map<String, String> upLaodMap) {
        this.upLaodMap = upLaodMap;
    }
}

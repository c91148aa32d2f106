/*
 * Holds the playback and vibration switches and the foreground flag for the test screen, plus a
 * map that callers can read or replace. initData loads both switches from shared preferences.
 * clearHTData resets every field of the shared HuiTanGJInfo singleton to its start value, so the
 * next test begins from a blank record. Any other screen that reads that singleton sees the reset
 * straight away.
 */
package hc.huitan.presenter;

import hc.acommon.base.Base_Presenter;
import hc.acommon.utils.Util_DateFormat;
import hc.acommon.utils.Util_Sp;
import hc.huitan.activity.Act_HuiTan;
import hc.huitan.bean.HuiTanGJInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Per_Act_HuiTan extends Base_Presenter<Act_HuiTan> {
    /**
     * Defaults to true. initData overwrites it from the "voiceKey" preference.
     */
    public boolean isCanVoice = true;
    /**
     * Defaults to true. initData overwrites it from the "zhenDongKey" preference.
     */
    public boolean isCanZhenD = true;
    public boolean isActShowing = true; // act是否在最前面显示

    public void initData() {
        // The stored values win over the field defaults. True is used only when no value has been
        // saved yet.
        isCanVoice = Util_Sp.getSpBoolean("voiceKey", true);
        isCanZhenD = Util_Sp.getSpBoolean("zhenDongKey", true);
    }


    /**
     * Starts empty, not null. setUpLaodHtMap swaps in the caller's map as given, so a caller
     * passing null makes the getter return null.
     */
    private Map<String, String> upLaodHtMap = new HashMap<>();

    public Map<String, String> getUpLaodHtMap() {
        return upLaodHtMap;
    }

    public void setUpLaodHtMap(Map<String, String> upLaodHtMap) {
        this.upLaodHtMap = upLaodHtMap;
    }


    /**
     * Writes straight into the process-wide singleton rather than a copy, so any screen still
     * holding HuiTanGJInfo.getInstance() loses its current data.
     */
    public void clearHTData() {
        HuiTanGJInfo.getInstance().setLGjId(null);
        HuiTanGJInfo.getInstance().setStrWeiTuoNO("");
        HuiTanGJInfo.getInstance().setStrProjName("");
        HuiTanGJInfo.getInstance().setStrProjAddr("");
        HuiTanGJInfo.getInstance().setStrWeiTuoDate("");
        HuiTanGJInfo.getInstance().setStrProjNote("");
        HuiTanGJInfo.getInstance().setStrAddr("");
        // Longitude and latitude are set to -1.0 rather than 0, so a cleared position stays apart
        // from a real zero coordinate.
        HuiTanGJInfo.getInstance().setDJingDu(-1.0);
        HuiTanGJInfo.getInstance().setDWeiDu(-1.0);
        HuiTanGJInfo.getInstance().setStrDeviceName("");
        HuiTanGJInfo.getInstance().setStrDevNo("");
        HuiTanGJInfo.getInstance().setNVervisons((short) 0);
        HuiTanGJInfo.getInstance().setStrGjNo("");
        HuiTanGJInfo.getInstance().setStrGjName("");
        HuiTanGJInfo.getInstance().setBYXCeQuNum((byte) 0);
        HuiTanGJInfo.getInstance().setBValidCeQu((byte) 0);
        HuiTanGJInfo.getInstance().setBQuXian((byte) 0);
        HuiTanGJInfo.getInstance().setBCeQuNum((byte) 10);  // 有的版本固定是10个测区,有的是由界面参数选择
        HuiTanGJInfo.getInstance().setBBengSong((byte) 0);
        HuiTanGJInfo.getInstance().setBFangXiang((byte) 0);
        HuiTanGJInfo.getInstance().setBJiaoDu((byte) 0);
        HuiTanGJInfo.getInstance().setBShiDu((byte) 0);
        HuiTanGJInfo.getInstance().setBMoType((byte) 0);
        HuiTanGJInfo.getInstance().setBQingJieDu((byte) 0);
        HuiTanGJInfo.getInstance().setBCeMian((byte) 0);
        HuiTanGJInfo.getInstance().setBFangFa((byte) 0);
        HuiTanGJInfo.getInstance().setStrUpdateTime("");
        // The test time is the only field set to a live value. It takes the current moment in
        // dateFormat1's pattern, so a cleared record is still stamped.
        HuiTanGJInfo.getInstance().setStrTestTime(Util_DateFormat.getInstance().dateFormat1(new Date()));
        HuiTanGJInfo.getInstance().setStrJZTime("");
        HuiTanGJInfo.getInstance().setBLeiXing((byte) 0);
        HuiTanGJInfo.getInstance().setSGJno((short) 0);
        HuiTanGJInfo.getInstance().setBSheJiQiangDu((byte) 0);

        // The strength results and the carbonation average all start at -1, marking them as not
        // yet computed.
        HuiTanGJInfo.getInstance().setFQDMin(-1f);
        HuiTanGJInfo.getInstance().setFQDPingJun(-1f);
        HuiTanGJInfo.getInstance().setFQDTsDing(-1f);
        HuiTanGJInfo.getInstance().setFQDBiaoCha(-1f);
        HuiTanGJInfo.getInstance().setFTanHuaAvg(-1f);

        HuiTanGJInfo.getInstance().setStrPicAdress1("");
        HuiTanGJInfo.getInstance().setStrPicAdress2("");
        HuiTanGJInfo.getInstance().setStrImgCreateTime("");
        HuiTanGJInfo.getInstance().setStrBildingNo("");
        HuiTanGJInfo.getInstance().setStrFloor("");

        // Unlike most byte fields, which reset to 0, this one starts at 80.
        HuiTanGJInfo.getInstance().setBLvDing((byte) 80);

        HuiTanGJInfo.getInstance().setNUpLoadStatu(0);
        HuiTanGJInfo.getInstance().setBSelect(false);
        HuiTanGJInfo.getInstance().setBTiChuData(false);
        HuiTanGJInfo.getInstance().setBCreateContinue(false);
        // This is the only flag that is reset to true.
        HuiTanGJInfo.getInstance().setBPaseTanHua4(true);
        // 测试过程中存储数据
        HuiTanGJInfo.getInstance().setBArrTanHuaData(new byte[0]);
        // 下位机发过来的所有数据
        HuiTanGJInfo.getInstance().setBArrHuiTanData(new byte[0]);
    }


}

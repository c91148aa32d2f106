/*
 * Builds the string-keyed request maps for the start, data and end phases of an upload from the
 * matching beans. Each method first adds one credential pair chosen by the bean's server index,
 * then packs the record fields into a JSONObject with Chinese keys and stores its serialized text
 * under a single map key. Every string value passes through Util_BytesTransUtil.getStringUTF on
 * the bytes from String.getBytes(), which uses the platform default charset. The three methods
 * share no state, and each returns null when building the JSON throws JSONException.
 */
package hc.diyingbian.bean;

import hc.acommon.utils.Util_BytesTransUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Bean_GDSH_DYBUploadPaseData {
    /**
     * Created lazily by getInstance; the instance holds no other fields, so one object serves
     * every caller.
     */
    private static Bean_GDSH_DYBUploadPaseData mInstance;

    public static Bean_GDSH_DYBUploadPaseData getInstance(){
        if (mInstance == null){
            mInstance = new Bean_GDSH_DYBUploadPaseData();
        }
        return mInstance;
    }
    //传输开始
    public HashMap<String,String> getLowStartMap(Bean_GDSH_DYBUploadStart mBean_DYBUploadStart){
        // Result map: up to two credential keys plus one key whose value is the whole start record
        // as JSON text.
        HashMap<String,String> mStartMap = new HashMap<>();
        //输入账号密码和工程编号
        if (mBean_DYBUploadStart.getnIndexServer() == 0){
            // Server index 0 sends account and password; a null getter result throws
            // NullPointerException at getBytes(), before the try block, so nothing is returned.
            mStartMap.put("account",Util_BytesTransUtil.getInstance().getStringUTF(mBean_DYBUploadStart.getStrAccount().getBytes()));
            mStartMap.put("pwd",Util_BytesTransUtil.getInstance().getStringUTF(mBean_DYBUploadStart.getStrPwd().getBytes()));
        }else if (mBean_DYBUploadStart.getnIndexServer() == 1){
            // Server index 1 sends project number and enterprise id instead; any other index adds
            // no credential keys at all.
            mStartMap.put("xm_num",Util_BytesTransUtil.getInstance().getStringUTF(mBean_DYBUploadStart.getStrXMNum().getBytes()));
            mStartMap.put("etp_id",Util_BytesTransUtil.getInstance().getStringUTF(mBean_DYBUploadStart.getStrETPId().getBytes()));
        }
        //输入json数据
        JSONObject jsonDYBStart = new JSONObject();
        // JSONObject.put throws JSONException for a NaN or infinite number, so a bad float field
        // below lands in the catch and the method returns null.
        try {
            jsonDYBStart.put("设备商标识", Util_BytesTransUtil.getInstance().getStringUTF(mBean_DYBUploadStart.getStrSheBeiShangFlag().getBytes()));
            jsonDYBStart.put("测试仪编号",Util_BytesTransUtil.getInstance().getStringUTF(mBean_DYBUploadStart.getStrYiqiNum().getBytes()));
            jsonDYBStart.put("流水号",Util_BytesTransUtil.getInstance().getStringUTF(mBean_DYBUploadStart.getStrLiushuiNum().getBytes()));
            jsonDYBStart.put("试桩编号", Util_BytesTransUtil.getInstance().getStringUTF(mBean_DYBUploadStart.getStrShiZhuangNum().getBytes()));
            // Numeric fields go in as JSON numbers and skip getStringUTF, so the server sees 3,
            // not "3".
            jsonDYBStart.put("当前锤数", mBean_DYBUploadStart.getNCurChuiNum());
            jsonDYBStart.put("总锤数", mBean_DYBUploadStart.getNAllChuiNum());
            jsonDYBStart.put("测桩时间",Util_BytesTransUtil.getInstance().getStringUTF(mBean_DYBUploadStart.getStrTestDate().getBytes()));
            jsonDYBStart.put("工程名称",Util_BytesTransUtil.getInstance().getStringUTF(mBean_DYBUploadStart.getStrProjName().getBytes()));
            jsonDYBStart.put("文件名",Util_BytesTransUtil.getInstance().getStringUTF(mBean_DYBUploadStart.getStrFileName().getBytes()));
            jsonDYBStart.put("文件类型", mBean_DYBUploadStart.getNFileType());
            // A float widens to double here; for example 12.3f is stored as about
            // 12.300000190734863, not exactly 12.3.
            jsonDYBStart.put("预设桩长", mBean_DYBUploadStart.getFYuShePileLenth());
            jsonDYBStart.put("桩径", mBean_DYBUploadStart.getNZhuangJing());
            jsonDYBStart.put("预设波速", mBean_DYBUploadStart.getNYuSheWaveSpeed());
            jsonDYBStart.put("高通滤波", mBean_DYBUploadStart.getNHighFilter());
            jsonDYBStart.put("低通滤波", mBean_DYBUploadStart.getNLowFilter());
            jsonDYBStart.put("是否积分", mBean_DYBUploadStart.getNIsJiFen());
            jsonDYBStart.put("探头类型", mBean_DYBUploadStart.getNTanTouType());
            jsonDYBStart.put("E指数", mBean_DYBUploadStart.getNEZhiShu());
            // The value comes from an int getter despite the f prefix, so it is serialized as an
            // integer.
            jsonDYBStart.put("E指数放大位置", mBean_DYBUploadStart.getFEZhiShuFangDaPos());
            // The only long value in the record.
            jsonDYBStart.put("桩头", mBean_DYBUploadStart.getLZhuangTou());
            jsonDYBStart.put("桩底", mBean_DYBUploadStart.getNEZhuangDi());
            jsonDYBStart.put("缺陷位置", mBean_DYBUploadStart.getNQueXianPos());
            jsonDYBStart.put("采样间隔是否自动计算", mBean_DYBUploadStart.getNCaiYangJianGeIsAutoCalcu());
            jsonDYBStart.put("采样间隔", mBean_DYBUploadStart.getFCaiYangJianGe());
            jsonDYBStart.put("探头系数", mBean_DYBUploadStart.getFTanTouXiShu());
            jsonDYBStart.put("采样数量", mBean_DYBUploadStart.getNCaiYangShuLiang());
            jsonDYBStart.put("采样点数", mBean_DYBUploadStart.getNCaiYangDianShu());
            jsonDYBStart.put("工地经度", mBean_DYBUploadStart.getFLongitude());
            jsonDYBStart.put("工地纬度", mBean_DYBUploadStart.getFLatitude());
            // The remark string must be non-null like every other string field, or getBytes()
            // throws.
            jsonDYBStart.put("备注",Util_BytesTransUtil.getInstance().getStringUTF(mBean_DYBUploadStart.getStrNode().getBytes()));
            jsonDYBStart.put("点源距", mBean_DYBUploadStart.getNDianYuanJu());

            // The JSON is flattened to text, so the map sent is form-style with one JSON string
            // value, not nested JSON.
            mStartMap.put("lowStartjson",Util_BytesTransUtil.getInstance().getStringUTF(jsonDYBStart.toString().getBytes()));
            return mStartMap;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException; callers must handle null.
        return null;
    }
    //传输数据中
    public HashMap<String,String> getLowDataMap(Bean_GDSH_DYBUploadData mBean_DYBUploadData){
        // Same credential logic as getLowStartMap, applied to the data bean.
        HashMap<String,String> mDataMap = new HashMap<>();
        //输入账号密码和工程编号
        if (mBean_DYBUploadData.getnIndexServer() == 0){
            mDataMap.put("account",Util_BytesTransUtil.getInstance().getStringUTF(mBean_DYBUploadData.getStrAccount().getBytes()));
            mDataMap.put("pwd",Util_BytesTransUtil.getInstance().getStringUTF(mBean_DYBUploadData.getStrPwd().getBytes()));
        }else if (mBean_DYBUploadData.getnIndexServer() == 1){
            mDataMap.put("xm_num",Util_BytesTransUtil.getInstance().getStringUTF(mBean_DYBUploadData.getStrXMNum().getBytes()));
            mDataMap.put("etp_id",Util_BytesTransUtil.getInstance().getStringUTF(mBean_DYBUploadData.getStrETPId().getBytes()));
        }
        //输入json数据
        JSONObject jsonDYBData = new JSONObject();
        try {
            jsonDYBData.put("设备商标识", Util_BytesTransUtil.getInstance().getStringUTF(mBean_DYBUploadData.getStrSheBeiShangFlag().getBytes()));
            jsonDYBData.put("测试仪编号",Util_BytesTransUtil.getInstance().getStringUTF(mBean_DYBUploadData.getStrYiqiNum().getBytes()));
            jsonDYBData.put("流水号",Util_BytesTransUtil.getInstance().getStringUTF(mBean_DYBUploadData.getStrLiushuiNum().getBytes()));
            jsonDYBData.put("试桩编号",Util_BytesTransUtil.getInstance().getStringUTF(mBean_DYBUploadData.getStrShiZhuangNum().getBytes()));
            jsonDYBData.put("文件名",Util_BytesTransUtil.getInstance().getStringUTF(mBean_DYBUploadData.getStrFileName().getBytes()));
            // The data bean uses getNCurChui and getNTotalChui, differently named from the start
            // bean's hammer-count getters.
            jsonDYBData.put("当前锤数",mBean_DYBUploadData.getNCurChui());
            jsonDYBData.put("总锤数",mBean_DYBUploadData.getNTotalChui());
            jsonDYBData.put("记录时间",Util_BytesTransUtil.getInstance().getStringUTF(mBean_DYBUploadData.getStrTestDate().getBytes()));
            // The value field arrives already as text; this method neither builds nor checks its
            // format.
            jsonDYBData.put("数值",Util_BytesTransUtil.getInstance().getStringUTF(mBean_DYBUploadData.getStrValue().getBytes()));

            // The key is lowChanneljson, different from the start and end keys.
            mDataMap.put("lowChanneljson",Util_BytesTransUtil.getInstance().getStringUTF(jsonDYBData.toString().getBytes()));
            return mDataMap;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    //传输结束
    public HashMap<String,String> getLowEndMap(Bean_GDSH_DYBUploadEnd mBean_DYBUploadEnd){
        // End phase: same credential logic, with a much shorter JSON record.
        HashMap<String,String> mEndMap = new HashMap<>();
        //输入账号密码和工程编号
        if (mBean_DYBUploadEnd.getnIndexServer() == 0){
            mEndMap.put("account",Util_BytesTransUtil.getInstance().getStringUTF(mBean_DYBUploadEnd.getStrAccount().getBytes()));
            mEndMap.put("pwd",Util_BytesTransUtil.getInstance().getStringUTF(mBean_DYBUploadEnd.getStrPwd().getBytes()));
        }else if (mBean_DYBUploadEnd.getnIndexServer() == 1){
            mEndMap.put("xm_num",Util_BytesTransUtil.getInstance().getStringUTF(mBean_DYBUploadEnd.getStrXMNum().getBytes()));
            mEndMap.put("etp_id",Util_BytesTransUtil.getInstance().getStringUTF(mBean_DYBUploadEnd.getStrETPId().getBytes()));
        }
        //输入json数据
        JSONObject jsonDYBEnd = new JSONObject();
        try {
            jsonDYBEnd.put("设备商标识",Util_BytesTransUtil.getInstance().getStringUTF(mBean_DYBUploadEnd.getStrSheBeiShangFlag().getBytes()));
            jsonDYBEnd.put("测试仪编号",Util_BytesTransUtil.getInstance().getStringUTF(mBean_DYBUploadEnd.getStrYiqiNum().getBytes()));
            jsonDYBEnd.put("流水号",Util_BytesTransUtil.getInstance().getStringUTF(mBean_DYBUploadEnd.getStrLiushuiNum().getBytes()));
            jsonDYBEnd.put("试桩编号",Util_BytesTransUtil.getInstance().getStringUTF(mBean_DYBUploadEnd.getStrShiZhuangNum().getBytes()));
            jsonDYBEnd.put("文件名",Util_BytesTransUtil.getInstance().getStringUTF(mBean_DYBUploadEnd.getStrFileName().getBytes()));
            // State is the one numeric field in the end record.
            jsonDYBEnd.put("状态",mBean_DYBUploadEnd.getNState());

            // Stored under lowEndjson; a JSONException above skips this and returns null.
            mEndMap.put("lowEndjson",Util_BytesTransUtil.getInstance().getStringUTF(jsonDYBEnd.toString().getBytes()));
            return mEndMap;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


}

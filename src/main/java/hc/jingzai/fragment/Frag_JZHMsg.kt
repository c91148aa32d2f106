/*
 * Shows one pile load-test record as read-only fields. When the fragment is shown again after
 * being hidden, it reads a serialized JZPileInfo from its arguments and hands it to refreshUI.
 * refreshUI parses that object's two JSON strings with Gson into pile data and host info, shares
 * the pile data with Cal_QuXianDatas, then fills the views. The location button's handler later
 * reads the host info kept from the last refresh.
 */
package hc.jingzai.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.view.View

import com.google.gson.Gson

import hc.R
import hc.acommon.activity.Act_DingWei
import hc.acommon.base.BaseFragmentY
import hc.acommon.utils.Util_Format
import hc.jingzai.bean.Bean_PileData
import hc.jingzai.bean.Bean_ZhuJiInfo
import hc.jingzai.bean.JZPileInfo
import hc.jingzai.constant.Const_JZPara
import hc.jingzai.math.Cal_QuXianDatas
import hc.jingzai.math.Math_JZCalculate

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.frag_jz_pile_para.*

class Frag_JZHMsg : BaseFragmentY() {
    // Set while the views are being filled and reset in the finally block, so a call arriving
    // while it is true parses the JSON but skips the filling.
    private var bRfreshUI = false
    private val mGson = Gson()
    private lateinit var beanPileData: Bean_PileData
    private lateinit var beanZhuJiData: Bean_ZhuJiInfo

    override fun getLayoutId(): Int {
        return R.layout.frag_jz_pile_para
    }

    override fun lazyLoad() {

    }

    override fun initView() {
        btnClick()
    }

    //刷新页面
    @SuppressLint("SetTextI18n")
    fun refreshUI(jzPileInfo: JZPileInfo) {
        //1、解析json报文
        beanPileData = mGson.fromJson(jzPileInfo.jsonPileInfo, Bean_PileData::class.java)
        // The pile data is passed on before the views are filled; the maximum-load text below asks
        // Cal_QuXianDatas for its curve unit index.
        Cal_QuXianDatas.setBeanPileData(beanPileData)
        beanZhuJiData = mGson.fromJson(jzPileInfo.jsonZhuJiInfo, Bean_ZhuJiInfo::class.java)
        //2、赋值、刷新

        try {
            if (!bRfreshUI) {
                bRfreshUI = true
                // Wipes values left from the previous record first, so every field starts at
                // "---".
                clearFields()
                tv_ZhuangNum.text = "" + beanPileData.collectParSet_Formal.pileNo
                Log.e("Dev_MSG", beanPileData.collectParSet_Formal.serialNumber)
                tv_SerialNum.text = "" + beanPileData.collectParSet_Formal.serialNumber
                // testType is used directly as an array index; an out-of-range value throws, and
                // the catch below leaves the later fields at "---".
                tv_TestType.text = "" + Const_JZPara.STR_TEST_TYPE[beanPileData.collectParSet_Formal.testType]

                // The shape is read from the Bean_PileData singleton, not from the freshly parsed
                // beanPileData; any nonzero value gets the square label and zero gets the round
                // one.
                if (Bean_PileData.getInstance().collectParSet_Formal.pileShape != 0) {
                    tv_ZhuangJing.text = "" + beanPileData.collectParSet_Formal.pileDiaLength + " x " + beanPileData.collectParSet_Formal.pileDiaWidth + " mm（方形）"

                } else {
                    tv_ZhuangJing.text = "" + beanPileData.collectParSet_Formal.pileDiaLength + " x " + beanPileData.collectParSet_Formal.pileDiaWidth + " mm（圆形）"
                }

                tv_ZhuangLength.text = "" + beanPileData.collectParSet_Formal.pileLength + " m"
                tv_ProJName.text = "" + beanPileData.collectParSet_Formal.projectName
                // Standard name lookup is two-level: first by guiFANType, then by guiFAN within
                // that group.
                tv_GuiFan.text = "" + Const_JZPara.Arr_GuiFan[beanPileData.collectParSet_Formal.guiFANType][beanPileData.collectParSet_Formal.guiFAN]

                // The value goes through Carry with argument 1 and is formatted with df1; the
                // suffix is kPa only when the curve unit index equals QuXian_UnitPs, otherwise kN.
                tv_HeZaiMax.text = "" + Util_Format.df1.format(Math_JZCalculate.getInstance().Carry(beanPileData.collectParSet_Formal.maxHeZai, 1)) + if (Cal_QuXianDatas.getQuXianUnitNidx() == Const_JZPara.QuXian_UnitPs) "kPa" else "kN"

                //开始结束时间重新获取一下
                val arrPairs = beanPileData.collectLogList
                // The first log entry's time is the test start; it is set only when the list has
                // entries.
                if (arrPairs != null && arrPairs.size > 0) {
                    tv_TestStartTime.text = arrPairs.get(0).time
                }

                // A missing or empty coordinate string, or one containing "0.0,0.0", counts as no
                // fix. The placeholder is kept, the icon hidden and the button disabled.
                if (beanZhuJiData.getJingWeiDu() == null || beanZhuJiData.getJingWeiDu().isEmpty() || beanZhuJiData.getJingWeiDu().contains("0.0,0.0"))  {
                    tv_JingWeiDu.text = "---"
                    imgLocation.visibility = View.GONE
                    btnLocation.isClickable = false
                } else {
                    tv_JingWeiDu.text = "" + beanZhuJiData.getJingWeiDu()
                    imgLocation.visibility = View.VISIBLE
                    btnLocation.isClickable = true
                }
                tv_TesterName.text = "" + beanZhuJiData.getCeShiRenYuan()
                tv_WorkNo.text = "" + beanZhuJiData.getShangGangZhengHao()
                tv_JianDingNo.text = "" + beanZhuJiData.getJianDingZhengHao()
                tv_DevNo.text = "" + beanZhuJiData.getYiQiBianHao()
                // A null or empty log list throws from here on; the catch logs it, so the
                // remaining fields keep the "---" placeholder.
                tv_TestEndTime.text = arrPairs.get(arrPairs.size - 1).time
                // Only logged; these strings feed no view.
                val longTime = getStringToDate((arrPairs.get(0).time), "yyyy-MM-dd HH:mm:ss").toString() + "======" + getStringToDate(arrPairs.get(arrPairs.size - 1).time, "yyyy-MM-dd HH:mm:ss").toString()
                Log.e("Dev_JZHMes", longTime)
                val startTime = arrPairs.get(0).time + "______" + arrPairs.get(arrPairs.size - 1).time
                Log.e("Dev_JZHMes", startTime)
                // Both ends are parsed to epoch milliseconds and passed as strings, because
                // getTimeExpend converts them back with toLong.
                tvAllTime.text = getTimeExpend( getStringToDate(arrPairs.get(0).time, "yyyy-MM-dd HH:mm:ss").toString(),getStringToDate(arrPairs.get(arrPairs.size - 1).time, "yyyy-MM-dd HH:mm:ss").toString())
                tvRecordNum.text = jzPileInfo.dataNum
            }
        } catch (e: Exception) {
            Log.e("Dev_JZHMes", "refreshUI", e)
        } finally {
            // Runs even after an exception, so the next refresh is not skipped.
            bRfreshUI = false
        }
    }

    private fun clearFields() {
        listOf(tv_ZhuangNum, tv_SerialNum, tv_TestType, tv_ZhuangJing, tv_ZhuangLength, tv_ProJName, tv_GuiFan, tv_HeZaiMax,
                tv_TestStartTime, tv_JingWeiDu, tv_TesterName, tv_WorkNo, tv_JianDingNo, tv_DevNo, tv_TestEndTime, tvAllTime, tvRecordNum)
                .forEach { it.text = "---" }
        imgLocation.visibility = View.GONE
        btnLocation.isClickable = false
    }

    // Parses with the default locale and time zone; text not matching the pattern throws
    // ParseException, which refreshUI catches.
    fun getStringToDate(dateString: String, pattern: String): Long {
        val dateFormat = SimpleDateFormat(pattern)
        val date = Date()
        return dateFormat.parse(dateString).time
    }
    private fun getTimeExpend(startTime: String, endTime: String): String {
        //传入毫秒时间戳字串
        //返回字串类型 X天X小时X分钟
        var result: String = ""
        // Example: a difference of 90,061,000 ms gives 1 day, leaving 3,661,000 for 1 hour,
        // leaving 61,000 for 1 minute. The result is "1天1小时1分钟", and leftover seconds are dropped.
        // With zero days only hours and minutes are shown, and with zero hours as well only
        // minutes.
        val longTime = endTime.toLong() - startTime.toLong()
        val day = longTime / (24 * 60 * 60 * 1000)
        val hour = (longTime - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)
        val min = ((longTime - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000))
        if(day == 0L){
            if(hour == 0L){
                result = min.toString()  + "分钟"
            }else{
                result = hour.toString() + "小时" + min +"分钟"
            }
        }else{
            result =  day.toString() + "天" +  hour  + "小时" + min + "分钟"
        }
        return result
    }

    @SuppressLint("SetTextI18n")
    private fun btnClick() {
        btnLocation.setOnClickListener {
            // "---" is the placeholder used when no coordinates exist.
            if (tv_JingWeiDu.text.toString() == "---") return@setOnClickListener
            val intent = Intent(activity, Act_DingWei::class.java)
            intent.putExtra("type", 6)//携带定位信息
            // The coordinate string is split on the comma; the first part is sent as latitude and
            // the second as longitude, both as strings.
            intent.putExtra("dLatitude", beanZhuJiData.getJingWeiDu().split(",")[0])
            intent.putExtra("dLongitude", beanZhuJiData.getJingWeiDu().split(",")[1])
            startActivity(intent)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Requires a Serializable under "jzInfo"; the !! throws if the fragment has no
            // arguments.
            val jzInfo = arguments!!.getSerializable("jzInfo")as JZPileInfo
            refreshUI(jzInfo)
        }
    }

}

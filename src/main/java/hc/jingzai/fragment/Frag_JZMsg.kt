/*
 * Fills a read-only detail screen for one pile test from shared singletons: parameter fields and
 * collected records come from Bean_PileData, and location and personnel fields come from
 * Bean_ZhuJiInfo. initView runs refreshUI once and then wires the location button. That button
 * opens Act_DingWei only when refreshUI has shown a usable coordinate string.
 */
package hc.jingzai.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import hc.R
import hc.acommon.activity.Act_DingWei
import hc.acommon.base.BaseFragmentY
import hc.acommon.utils.Util_DateFormat
import hc.acommon.utils.Util_Format
import hc.jingzai.bean.Bean_PileData
import hc.jingzai.bean.Bean_ZhuJiInfo
import hc.jingzai.bean.JZPileInfo
import hc.jingzai.constant.Const_JZPara
import hc.jingzai.math.Cal_QuXianData
import hc.jingzai.math.Math_JZCalculate
import kotlinx.android.synthetic.main.frag_jz_pile_para.*
import java.util.Date

class Frag_JZMsg : BaseFragmentY()
{
    companion object
    {
        // Creates the fragment with an empty argument Bundle attached.
        public fun getInstance(): Frag_JZMsg
        {
            var frg: Frag_JZMsg = Frag_JZMsg()
            var bundle: Bundle = Bundle()
            frg.arguments = bundle
            return frg
        }
    }

    /**
     * Set while refreshUI is filling views, so a call that arrives during a refresh does nothing;
     * the finally block clears it again.
     */
    private var bRfreshUI = false

    override fun getLayoutId(): Int
    {
        return R.layout.frag_jz_pile_para
    }

    override fun initView()
    {
        refreshUI()
        btnClick()
    }

    fun refreshUI()
    {
        try
        {
            if (bRfreshUI == false)
            {
                bRfreshUI = true

                tv_ZhuangNum.text = "" + Bean_PileData.getInstance().collectParSet_Formal.pileNo
                tv_SerialNum.text = "" + Bean_PileData.getInstance().collectParSet_Formal.serialNumber
                // testType is used directly as an index into STR_TEST_TYPE.
                tv_TestType.text = "" + Const_JZPara.STR_TEST_TYPE.get(Bean_PileData.getInstance().collectParSet_Formal.testType)

                // A nonzero pileShape gets the square label and zero gets the round one; both show
                // length x width in mm.
                if (Bean_PileData.getInstance().collectParSet_Formal.pileShape != 0)
                {
                    tv_ZhuangJing.text = Bean_PileData.getInstance().collectParSet_Formal.pileDiaLength.toString() + " x " + Bean_PileData.getInstance().collectParSet_Formal.pileDiaWidth + " mm（方形）"
                }
                else
                {
                    tv_ZhuangJing.text = Bean_PileData.getInstance().collectParSet_Formal.pileDiaLength.toString() + " x " + Bean_PileData.getInstance().collectParSet_Formal.pileDiaWidth + " mm（圆形）"
                }
                tv_ZhuangLength.text = Bean_PileData.getInstance().collectParSet_Formal.pileLength.toString() + " m"
                tv_ProJName.text = "" + Bean_PileData.getInstance().collectParSet_Formal.projectName
                // Two-level lookup: guiFANType selects the row and guiFAN selects the entry within
                // it.
                tv_GuiFan.text = "" + Const_JZPara.Arr_GuiFan.get(Bean_PileData.getInstance().collectParSet_Formal.guiFANType)
                  .get(Bean_PileData.getInstance().collectParSet_Formal.guiFAN)

                var sbHezhai: StringBuilder = java.lang.StringBuilder()
                // maxHeZai goes through Carry(…, 1) and df1 formatting; the unit is kPa when the
                // curve unit index equals QuXian_UnitPs, otherwise kN.
                sbHezhai.append(Util_Format.df1.format(Math_JZCalculate.getInstance().Carry(Bean_PileData.getInstance().collectParSet_Formal.maxHeZai, 1)))
                    .append("" + if (Cal_QuXianData.getQuXianUnitNidx() == Const_JZPara.QuXian_UnitPs) "kPa" else "kN")
                tv_HeZaiMax.text = "" + sbHezhai.toString()

                if (Bean_PileData.getInstance().collectDataList != null && Bean_PileData.getInstance().collectDataList.size > 0)
                {
                    // recordTime is treated as epoch milliseconds, so the start time is the first
                    // record's timestamp.
                    tv_TestStartTime.text = Util_DateFormat.getInstance().dateFormat1(Date(Bean_PileData.getInstance().collectDataList.get(0).recordTime))
                }
                val sLoc = Bean_ZhuJiInfo.getInstance().jingWeiDu
                // A null or empty string, or one containing "0.0,0.0", counts as no fix: the text
                // shows "---", the pin is hidden and the button is made unclickable.
                if (sLoc != null && sLoc.isNotEmpty() && sLoc.contains("0.0,0.0") == false)
                {
                    tv_JingWeiDu.text = "" + Bean_ZhuJiInfo.getInstance().jingWeiDu
                    imgLocation.visibility = View.VISIBLE
                    btnLocation.isClickable = true
                }
                else
                {
                    tv_JingWeiDu.text = "---"
                    imgLocation.visibility = View.GONE
                    btnLocation.isClickable = false
                }
                tv_TesterName.text = "" + Bean_ZhuJiInfo.getInstance().ceShiRenYuan
                tv_WorkNo.text = "" + Bean_ZhuJiInfo.getInstance().shangGangZhengHao
                tv_JianDingNo.text = "" + Bean_ZhuJiInfo.getInstance().jianDingZhengHao
                tv_DevNo.text = "" + Bean_ZhuJiInfo.getInstance().yiQiBianHao

                // The record count is always set; the elapsed time needs at least one record.
                tvRecordNum.text = JZPileInfo.getInstance().getDataNum()
                if (Bean_PileData.getInstance().collectDataList != null && Bean_PileData.getInstance().collectDataList.size > 0)
                {
                    // Elapsed time spans the first and last records; the timestamps are turned
                    // into strings here and parsed back to Long in getTimeExpend.
                    var sExpendTime = getTimeExpend(Bean_PileData.getInstance().collectDataList[0].recordTime.toString(), Bean_PileData.getInstance().collectDataList[Bean_PileData.getInstance().collectDataList.size - 1].recordTime.toString())
                    tvAllTime.text = sExpendTime
                }
            }
        }
        catch (e: java.lang.Exception)
        {

        }
        finally
        {
            bRfreshUI = false
        }
    }

    /**
     * Splits a millisecond difference into whole days, hours and minutes and drops the seconds.
     * For example, 90061000 ms gives 1 day, 3661000 ms left, then 1 hour and 1 minute, so the
     * result is "1天1小时1分钟". Leading zero units are omitted, so 3000000 ms gives only "50分钟".
     */
    private fun getTimeExpend(startTime: String, endTime: String): String
    {
        var timeExpend: Long = endTime.toLong() - startTime.toLong()
        var d: Long = 1000 * 60 * 60 * 24
        var day: Long = timeExpend / d
        var hour: Long = (timeExpend - day * d) / (60 * 60 * 1000)
        var minute: Long = (timeExpend - day * d - hour * 60 * 60 * 1000) / (60 * 1000)
        var s: String
        if (day == 0L)
        {
            if (hour == 0L)
            {
                s = minute.toString() + "分钟"
            }
            else
            {
                s = hour.toString() + "小时" + minute + "分钟"
            }
        }
        else
        {
            s = day.toString() + "天" + hour + "小时" + minute + "分钟"
        }
        return s
    }

    private fun btnClick()
    {
        btnLocation.setOnClickListener()
        {
            // "---" is the text refreshUI writes when there is no usable location, so a click does
            // nothing in that case.
            if (tv_JingWeiDu.text.toString() == "---")
            {
                return@setOnClickListener
            }
            var intent = Intent(activity, Act_DingWei::class.java)
            intent.putExtra("type", 6)
            // jingWeiDu is read as "latitude,longitude": the part before the comma is sent as
            // dLatitude and the part after it as dLongitude, both as strings, along with type 6.
            intent.putExtra("dLatitude", Bean_ZhuJiInfo.getInstance().jingWeiDu.split(",")[0])
            intent.putExtra("dLongitude", Bean_ZhuJiInfo.getInstance().jingWeiDu.split(",")[1])
            startActivity(intent)
        }
    }

    override fun onHiddenChanged(hidden: Boolean)
    {
        super.onHiddenChanged(hidden)

    }

    override fun lazyLoad()
    {
    }

}

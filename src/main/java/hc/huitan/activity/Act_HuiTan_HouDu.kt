/*
 * Edits the per-row readings for the current record, either carbonation or thickness depending on
 * the "showType" extra, and saves them back. onCreate reads the extras and sets the title. The
 * first onResume parses the stored bytes of HuiTanGJInfo through the Bean_HuiTanTanHuaInfo
 * singleton, pads or trims the rows to the region count, and binds them to the adapter. Keypad and
 * step buttons then write into the adapter's selected row and slot and advance the selection. Each
 * edit recomputes the row average and the overall average. save turns the overall average text
 * back into a number, serializes the rows into HuiTanGJInfo and, unless view-only, inserts or
 * updates the database row.
 */
package hc.huitan.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView

import hc.R
import hc.acommon.ZView.ZView_Act_Title1
import hc.acommon.base.Base_Activity
import hc.acommon.base.Base_Application
import hc.acommon.db.DaoUtils
import hc.acommon.utils.Util_Toast
import hc.huitan.adapter.Adt_Act_HuiTan_TanHua
import hc.huitan.bean.Bean_HuiTanTanHuaInfo
import hc.huitan.bean.HuiTanGJInfo
import hc.huitan.constant.Const_HTActResultCode
import hc.huitan.math.Math_HTCalculate
import hc.huitan.presenter.Per_Act_HuiTan_HouDu

/**
 * 厚度填写
 */
class Act_HuiTan_HouDu : Base_Activity<Act_HuiTan_HouDu,Per_Act_HuiTan_HouDu>() , View.OnClickListener {
    /**
     * Adapter over m_THDataList; it owns the selected row and slot. It stays null until the first
     * onResume, which is also the flag that stops a second initialization.
     */
    private var m_Adt_Act_HT_TanHua :Adt_Act_HuiTan_TanHua ? = null//碳化用的
    /**
     * 1:厚度
     * 2:碳化
     */
    private var showType = 2
    /**
     * 这个为true时不存数据库
     */
    private var notSaveToDb = false

    /**
     * Supplies the presenter that Base_Activity pairs with this screen.
     */
    override fun createPresenter(): Per_Act_HuiTan_HouDu{
        return Per_Act_HuiTan_HouDu()
    }

    /**
     * Layout inflation is left to Base_Activity via getLayoutId. The title views looked up here
     * must already exist by the time super.onCreate returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before initTitle, because the title text is chosen from it; any value other than 1
        // or 2 leaves the title text unset.
        showType = intent.getIntExtra("showType",2)
        initTitle()
        notSaveToDb = intent.getBooleanExtra("CanNotSaveToDb",false)
    }
    /**
     * initData and initView run on the first resume only, so entries made before the screen is
     * left and resumed are kept.
     */
    override fun onResume() {
        super.onResume()
        // A null adapter means initData has not run, so this runs exactly once per activity
        // instance.
        if (m_Adt_Act_HT_TanHua == null) {
            initData()
            initView()
        }
    }

    /**
     * Sets the title by showType and wires the back and save actions. The function button is the
     * only path to save; both back handlers just finish without saving.
     */
    private fun initTitle() {
        when (showType) {
            1 -> {
                findViewById<ZView_Act_Title1>(R.id.zview_htHouDu_Title).setTitle(getStr(R.string.inputHouDu))
            }
            2 -> {
                findViewById<ZView_Act_Title1>(R.id.zview_htHouDu_Title).setTitle(getStr(R.string.inputTanHua))
            }
        }
        findViewById<ZView_Act_Title1>(R.id.zview_htHouDu_Title).setBackVisible(true)
        findViewById<ZView_Act_Title1>(R.id.zview_htHouDu_Title).setTvText("　　")
        findViewById<ZView_Act_Title1>(R.id.zview_htHouDu_Title)
                .setFunctionVisible(true, R.drawable.btn_save_bg,"", resources.getDimension(R.dimen.xhdpi_25dp), resources.getDimension(R.dimen.xhdpi_25dp))
        findViewById<ZView_Act_Title1>(R.id.zview_htHouDu_Title)
                .setBtBackOnClick(View.OnClickListener { back() })
        findViewById<ZView_Act_Title1>(R.id.zview_htHouDu_Title)
                .setTvBackOnClick(View.OnClickListener { back() })
        findViewById<ZView_Act_Title1>(R.id.zview_htHouDu_Title)
                .setFunctionOnClick(View.OnClickListener { save() })
    }

    //---------------业务数据部分-----------------
    private var m_THDataList: MutableList<Bean_HuiTanTanHuaInfo> ? = null
    /**
     * Number of rows the list must end with; initData pads or trims the parsed rows to this count.
     */
    private var m_bCeQuNum:Byte = 0
    /**
     * Curve number from the "mBQuXian" extra. It is passed to every average calculation, and 19 or
     * 32 turn on the fourth column in initView.
     */
    private var m_nQuXian  = 0
    /**
     * Must run before initView, which binds m_THDataList and computes the overall average from it.
     */
    private fun initData(){
        m_nQuXian = intent.getByteExtra("mBQuXian",0).toInt()
        m_bCeQuNum = intent.getByteExtra("mBCeQuNum", 0)
        // In view-only mode the stored bytes are parsed with paseAllTanHuaData, and save
        // serializes with the matching getAllTanHuaByteArr. Both sides of that pair must change
        // together.
        if(notSaveToDb){
            Bean_HuiTanTanHuaInfo.getInstance().paseAllTanHuaData(HuiTanGJInfo.getInstance().bPaseTanHua4)
        }else{
            Bean_HuiTanTanHuaInfo.getInstance().paseTanHuaData(HuiTanGJInfo.getInstance().bPaseTanHua4)
        }
        m_THDataList = Bean_HuiTanTanHuaInfo.getInstance().taHuaDataList

        // Row averages are recomputed from the raw slots rather than trusted from storage. This
        // runs before padding, so the blank rows added below keep their default average.
        val  k:Int = m_THDataList!!.size
        for(j in 0 until k)     //算平均
        {
            m_THDataList!![j].fTanHuaAvg = Math_HTCalculate.getInstance().calcTanHuaAvg(m_THDataList!![j].fArrData, m_nQuXian.toByte())
        }
        //如果存储的比当前测区数量还多则删除多的，少则补齐
        var num =  m_bCeQuNum-m_THDataList!!.size
        // Worked example: with 10 regions and 12 stored rows, num is -2 and the last two rows are
        // removed. With 7 stored rows, num is 3 and three new rows are appended.
        if(num<0){
            num = Math.abs(num)
            for(i in 0 until num){
                m_THDataList!!.removeAt(m_THDataList!!.size-1)
            }
        }else{
            num = Math.abs(num)
            for(i in 0 until num){
                m_THDataList!!.add(Bean_HuiTanTanHuaInfo())
            }
        }
    }


    /**
     * True when the fourth slot is shown. It is set only in initView, so it is false until then,
     * and it decides how far selection moves and whether slot 3 is written.
     */
    private var isFourLie = false
    /**
     * Requires initData to have filled m_THDataList first; the adapter is built over that same
     * list.
     */
    private fun initView(){
        m_Adt_Act_HT_TanHua = Adt_Act_HuiTan_TanHua(this, m_THDataList, m_nQuXian)
        findViewById<ListView>(R.id.lv_htHouDu_HDVal).setAdapter(m_Adt_Act_HT_TanHua)
        // Starts editing at the first row.
        m_Adt_Act_HT_TanHua!!.setSelect(0)
        findViewById<Button>(R.id.htHouDu_null).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_clear).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_000).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_005).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_010).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_015).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_020).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_025).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_030).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_035).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_040).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_045).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_050).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_055).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_060).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_065).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_070).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_075).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_080).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_085).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_090).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_095).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_100).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_105).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_110).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_115).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_120).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_125).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_130).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_135).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_140).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_145).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_150).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_155).setOnClickListener(this)
        findViewById<Button>(R.id.htHouDu_160).setOnClickListener(this)

        findViewById<Button>(R.id.bt_htHouDu_copyTo).setOnClickListener(this)
        findViewById<Button>(R.id.bt_htHouDu_add5).setOnClickListener(this)
        findViewById<Button>(R.id.bt_htHouDu_sub5).setOnClickListener(this)

        //按曲线决定是否显示第四列
        when (m_nQuXian) {
            // Only these two curve numbers show the fourth column; every other value hides it, so
            // entry and navigation wrap after slot 2.
            19,32 -> {
                findViewById<RadioButton>(R.id.tv_HD4).setVisibility(View.VISIBLE)
                isFourLie = true
            }
            else -> {
                findViewById<RadioButton>(R.id.tv_HD4).setVisibility(View.GONE)
                isFourLie = false
            }
        }

        // A negative overall average is shown as the "——" placeholder. save compares against that
        // exact text, so the two strings must stay identical.
        val tanHuaAvg = Math_HTCalculate.getInstance().calcGJTanHuaAvg(m_THDataList, m_nQuXian.toByte())
        if (tanHuaAvg < 0)
            findViewById<TextView>(R.id.tv_htHouDu_avgHD).setText("——")
        else
            findViewById<TextView>(R.id.tv_htHouDu_avgHD).setText(tanHuaAvg.toString() + "")

        // Column labels and the average caption follow showType; other values keep the layout's
        // own text.
        if(showType == 2){
            findViewById<RadioButton>(R.id.tv_HD1).setText("碳化1");
            findViewById<RadioButton>(R.id.tv_HD2).setText("碳化2");
            findViewById<RadioButton>(R.id.tv_HD3).setText("碳化3");
            findViewById<TextView>(R.id.tv_htHouDu_avg).setText("平均碳化");
        }else if(showType == 1){
            findViewById<RadioButton>(R.id.tv_HD1).setText("厚度1");
            findViewById<RadioButton>(R.id.tv_HD2).setText("厚度2");
            findViewById<RadioButton>(R.id.tv_HD3).setText("厚度3");
            findViewById<TextView>(R.id.tv_htHouDu_avg).setText("平均厚度");
        }
    }

    /**
     * The null button passes "-1", which setHouDuValue stores as the blank marker. Every numeric
     * key passes its own trimmed label, so labels must parse as floats.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            hc.platform.R.id.htHouDu_null -> setHouDuValue("-1")
            hc.platform.R.id.htHouDu_clear -> clearHouDuValue()
            hc.platform.R.id.htHouDu_000 -> setHouDuValue(findViewById<Button>(R.id.htHouDu_000).text.toString().trim())
            hc.platform.R.id.htHouDu_005 -> setHouDuValue(findViewById<Button>(R.id.htHouDu_005).text.toString().trim())
            hc.platform.R.id.htHouDu_010 -> setHouDuValue(findViewById<Button>(R.id.htHouDu_010).text.toString().trim())
            hc.platform.R.id.htHouDu_015 -> setHouDuValue(findViewById<Button>(R.id.htHouDu_015).text.toString().trim())
            hc.platform.R.id.htHouDu_020 -> setHouDuValue(findViewById<Button>(R.id.htHouDu_020).text.toString().trim())
            hc.platform.R.id.htHouDu_025 -> setHouDuValue(findViewById<Button>(R.id.htHouDu_025).text.toString().trim())
            hc.platform.R.id.htHouDu_030 -> setHouDuValue(findViewById<Button>(R.id.htHouDu_030).text.toString().trim())
            hc.platform.R.id.htHouDu_035 -> setHouDuValue(findViewById<Button>(R.id.htHouDu_035).text.toString().trim())
            hc.platform.R.id.htHouDu_040 -> setHouDuValue(findViewById<Button>(R.id.htHouDu_040).text.toString().trim())
            hc.platform.R.id.htHouDu_045 -> setHouDuValue(findViewById<Button>(R.id.htHouDu_045).text.toString().trim())
            hc.platform.R.id.htHouDu_050 -> setHouDuValue(findViewById<Button>(R.id.htHouDu_050).text.toString().trim())
            hc.platform.R.id.htHouDu_055 -> setHouDuValue(findViewById<Button>(R.id.htHouDu_055).text.toString().trim())
            hc.platform.R.id.htHouDu_060 -> setHouDuValue(findViewById<Button>(R.id.htHouDu_060).text.toString().trim())
            hc.platform.R.id.htHouDu_065 -> setHouDuValue(findViewById<Button>(R.id.htHouDu_065).text.toString().trim())
            hc.platform.R.id.htHouDu_070 -> setHouDuValue(findViewById<Button>(R.id.htHouDu_070).text.toString().trim())
            hc.platform.R.id.htHouDu_075 -> setHouDuValue(findViewById<Button>(R.id.htHouDu_075).text.toString().trim())
            hc.platform.R.id.htHouDu_080 -> setHouDuValue(findViewById<Button>(R.id.htHouDu_080).text.toString().trim())
            hc.platform.R.id.htHouDu_085 -> setHouDuValue(findViewById<Button>(R.id.htHouDu_085).text.toString().trim())
            hc.platform.R.id.htHouDu_090 -> setHouDuValue(findViewById<Button>(R.id.htHouDu_090).text.toString().trim())
            hc.platform.R.id.htHouDu_095 -> setHouDuValue(findViewById<Button>(R.id.htHouDu_095).text.toString().trim())
            hc.platform.R.id.htHouDu_100 -> setHouDuValue(findViewById<Button>(R.id.htHouDu_100).text.toString().trim())
            hc.platform.R.id.htHouDu_105 -> setHouDuValue(findViewById<Button>(R.id.htHouDu_105).text.toString().trim())
            hc.platform.R.id.htHouDu_110 -> setHouDuValue(findViewById<Button>(R.id.htHouDu_110).text.toString().trim())
            hc.platform.R.id.htHouDu_115 -> setHouDuValue(findViewById<Button>(R.id.htHouDu_115).text.toString().trim())
            hc.platform.R.id.htHouDu_120 -> setHouDuValue(findViewById<Button>(R.id.htHouDu_120).text.toString().trim())
            hc.platform.R.id.htHouDu_125 -> setHouDuValue(findViewById<Button>(R.id.htHouDu_125).text.toString().trim())
            hc.platform.R.id.htHouDu_130 -> setHouDuValue(findViewById<Button>(R.id.htHouDu_130).text.toString().trim())
            hc.platform.R.id.htHouDu_135 -> setHouDuValue(findViewById<Button>(R.id.htHouDu_135).text.toString().trim())
            hc.platform.R.id.htHouDu_140 -> setHouDuValue(findViewById<Button>(R.id.htHouDu_140).text.toString().trim())
            hc.platform.R.id.htHouDu_145 -> setHouDuValue(findViewById<Button>(R.id.htHouDu_145).text.toString().trim())
            hc.platform.R.id.htHouDu_150 -> setHouDuValue(findViewById<Button>(R.id.htHouDu_150).text.toString().trim())
            hc.platform.R.id.htHouDu_155 -> setHouDuValue(findViewById<Button>(R.id.htHouDu_155).text.toString().trim())
            hc.platform.R.id.htHouDu_160 -> setHouDuValue(findViewById<Button>(R.id.htHouDu_160).text.toString().trim())

            hc.platform.R.id.bt_htHouDu_copyTo -> copyToHou()

            hc.platform.R.id.bt_htHouDu_add5 -> setAddSub5(true)
            hc.platform.R.id.bt_htHouDu_sub5 -> setAddSub5(false)
        }
    }

    /**
     * Writes the value into the selected row and slot, recomputes that row's average, advances the
     * selection, and refreshes the overall average. An empty string, "--", a null adapter or an
     * out-of-range row leaves everything unchanged.
     */
    private fun setHouDuValue(strTanHuaValue: String?) {
        if (strTanHuaValue == null || strTanHuaValue.isEmpty() || strTanHuaValue == "--") {//-1为空格,--为默认
            return
        }
        if(m_Adt_Act_HT_TanHua == null)
            return;
        // Throws NumberFormatException if the text is not numeric; "-1" becomes -1f.
        val tanHuaValue = strTanHuaValue.toFloat()
        // Row and slot come from the adapter, so they reflect whatever cell the user last tapped.
        val nSelect = m_Adt_Act_HT_TanHua!!.getnSelectPos()
        val nTanHuaIndex = m_Adt_Act_HT_TanHua!!.getnTanHuaIndex()
        if (m_THDataList == null || nSelect >= m_THDataList!!.size)
            return
        // Slot index 4 is the average column, so one value fills all four slots and the row
        // average comes from tanHuaAvgXiuYue instead of calcTanHuaAvg.
        if (nTanHuaIndex == 4) {//平均碳化
            m_THDataList!![nSelect].fArrData[0] = tanHuaValue
            m_THDataList!![nSelect].fArrData[1] = tanHuaValue
            m_THDataList!![nSelect].fArrData[2] = tanHuaValue
            m_THDataList!![nSelect].fArrData[3] = tanHuaValue
            // The slots are written before the average is taken, so calcTanHuaAvg in the other
            // branch always sees the new value.
            m_THDataList!![nSelect].fTanHuaAvg = Math_HTCalculate.getInstance().tanHuaAvgXiuYue(tanHuaValue, m_nQuXian.toByte())
        } else {
            m_THDataList!![nSelect].fArrData[nTanHuaIndex] = tanHuaValue
            m_THDataList!![nSelect].fTanHuaAvg = Math_HTCalculate.getInstance().calcTanHuaAvg(m_THDataList!![nSelect].fArrData, m_nQuXian.toByte())
        }

        // Moves to the next cell. With four columns, slot 3 wraps to slot 0 of the next row: row
        // 2, slot 3 goes to row 3, slot 0. On the last row the selection stays put. Slots 0 to 2
        // step right within the row.
        if(isFourLie){
            if (nTanHuaIndex == 3 ) {
                if(nSelect != m_THDataList!!.size-1){
                    val newSelect = nSelect +1;
                    m_Adt_Act_HT_TanHua!!.setnTanHuaIndex(newSelect, 0)
                    findViewById<ListView>(R.id.lv_htHouDu_HDVal).smoothScrollToPosition(newSelect);
                }else{
                    m_Adt_Act_HT_TanHua!!.setnTanHuaIndex(nSelect, nTanHuaIndex)
                    findViewById<ListView>(R.id.lv_htHouDu_HDVal).smoothScrollToPosition(nSelect);
                }
            }else if (nTanHuaIndex < 3) {
                m_Adt_Act_HT_TanHua!!.setnTanHuaIndex(nSelect, nTanHuaIndex + 1)
                findViewById<ListView>(R.id.lv_htHouDu_HDVal).smoothScrollToPosition(nSelect);
            } else {
                // The average column keeps its column and moves down one row, stopping at the last
                // row.
                val newSelect = if (nSelect < m_THDataList!!.size - 1) nSelect + 1 else nSelect
                m_Adt_Act_HT_TanHua!!.setnTanHuaIndex(newSelect, nTanHuaIndex)
                findViewById<ListView>(R.id.lv_htHouDu_HDVal).smoothScrollToPosition(newSelect);
            }
        }else{
            // Three-column case: the same scheme, with slot 2 as the wrap point. So row 0, slot 1
            // goes to slot 2, and slot 2 goes to row 1, slot 0.
            if (nTanHuaIndex == 2 ) {
                if(nSelect != m_THDataList!!.size-1){
                    val newSelect = nSelect +1;
                    m_Adt_Act_HT_TanHua!!.setnTanHuaIndex(newSelect, 0)
                    findViewById<ListView>(R.id.lv_htHouDu_HDVal).smoothScrollToPosition(newSelect);
                }else{
                    m_Adt_Act_HT_TanHua!!.setnTanHuaIndex(nSelect, nTanHuaIndex)
                    findViewById<ListView>(R.id.lv_htHouDu_HDVal).smoothScrollToPosition(nSelect);
                }
            }else if(nTanHuaIndex < 2){
                m_Adt_Act_HT_TanHua!!.setnTanHuaIndex(nSelect, nTanHuaIndex + 1)
                findViewById<ListView>(R.id.lv_htHouDu_HDVal).smoothScrollToPosition(nSelect);
            }else{
                val newSelect = if (nSelect < m_THDataList!!.size - 1) nSelect + 1 else nSelect
                m_Adt_Act_HT_TanHua!!.setnTanHuaIndex(newSelect, nTanHuaIndex)
                findViewById<ListView>(R.id.lv_htHouDu_HDVal).smoothScrollToPosition(newSelect);
            }
        }

        // Recomputed after every single edit, so the shown overall average, which save later
        // reads, is always current.
        val tanHuaAvg = Math_HTCalculate.getInstance().calcGJTanHuaAvg(m_THDataList, m_nQuXian.toByte())
        if (tanHuaAvg < 0)
            findViewById<TextView>(R.id.tv_htHouDu_avgHD).setText("——")
        else
            findViewById<TextView>(R.id.tv_htHouDu_avgHD).setText(tanHuaAvg.toString() + "")
    }

    /**
     * Sets every slot and row average to -1, the blank marker, and redraws the rows.
     */
    private fun clearHouDuValue() {
        // Guarded so the clear button does nothing before the first onResume has built the list.
        if (m_Adt_Act_HT_TanHua == null || m_THDataList == null)
            return
        for (row in m_THDataList!!) {
            row.fArrData[0] = -1f
            row.fArrData[1] = -1f
            row.fArrData[2] = -1f
            row.fArrData[3] = -1f
            row.fTanHuaAvg = -1f
        }
        m_Adt_Act_HT_TanHua!!.notifyDataSetChanged()
        val tanHuaAvg = Math_HTCalculate.getInstance().calcGJTanHuaAvg(m_THDataList, m_nQuXian.toByte())
        if (tanHuaAvg < 0)
            findViewById<TextView>(R.id.tv_htHouDu_avgHD).setText("——")
        else
            findViewById<TextView>(R.id.tv_htHouDu_avgHD).setText(tanHuaAvg.toString() + "")
    }

    /**
     * Copies the selected value forward. Within the selected row it fills from the selected slot
     * to the end; every later row gets it in all slots. Example, three columns: row 1 is [2.0,
     * 1.5, -1] with slot 1 selected, so the row becomes [2.0, 1.5, 1.5], and rows 2 onward become
     * 1.5 in every slot.
     */
    private fun copyToHou() {
        val nSelect = m_Adt_Act_HT_TanHua!!.getnSelectPos()
        val nTanHuaIndex = m_Adt_Act_HT_TanHua!!.getnTanHuaIndex()
        if (m_THDataList == null || nSelect >= m_THDataList!!.size)
            return
        // When the average column is selected, the row's computed average, not a raw slot, is what
        // gets spread to the later rows.
        if (nTanHuaIndex == 4) //平均碳化复制
        {
            val avgTanHua = m_THDataList!![nSelect].fTanHuaAvg
            //复制到后面所有
            for (j in nSelect + 1 until m_THDataList!!.size) {
                m_THDataList!![j].fArrData[0] = avgTanHua
                m_THDataList!![j].fArrData[1] = avgTanHua
                m_THDataList!![j].fArrData[2] = avgTanHua
                m_THDataList!![j].fArrData[3] = avgTanHua
                m_THDataList!![j].fTanHuaAvg = Math_HTCalculate.getInstance().tanHuaAvgXiuYue(avgTanHua, m_nQuXian.toByte())
            }
        } else {
            // A blank (-1) slot is copied as -1 too, which blanks the rest of the row and every
            // later row.
            val curHDVaule = m_THDataList!![nSelect].fArrData[nTanHuaIndex]
            //补齐当前列后面的几位
            for (j in nTanHuaIndex..3) {
                if (j == 3) {
                    if(isFourLie){
                        m_THDataList!![nSelect].fArrData[j] = curHDVaule
                    }
                }else{
                    m_THDataList!![nSelect].fArrData[j] = curHDVaule
                }
            }
            m_THDataList!![nSelect].fTanHuaAvg = Math_HTCalculate.getInstance().calcTanHuaAvg(m_THDataList!![nSelect].fArrData, m_nQuXian.toByte())
            //复制到后面所有
            for (j in nSelect + 1 until m_THDataList!!.size) {
                m_THDataList!![j].fArrData[0] = curHDVaule
                m_THDataList!![j].fArrData[1] = curHDVaule
                m_THDataList!![j].fArrData[2] = curHDVaule
                m_THDataList!![j].fArrData[3] = curHDVaule
                m_THDataList!![j].fTanHuaAvg = Math_HTCalculate.getInstance().tanHuaAvgXiuYue(curHDVaule, m_nQuXian.toByte())
            }
        }

        m_Adt_Act_HT_TanHua!!.setnTanHuaIndex(nSelect, nTanHuaIndex)
        val tanHuaAvg = Math_HTCalculate.getInstance().calcGJTanHuaAvg(m_THDataList, m_nQuXian.toByte())
        if (tanHuaAvg < 0)
            findViewById<TextView>(R.id.tv_htHouDu_avgHD).setText("——")
        else
            findViewById<TextView>(R.id.tv_htHouDu_avgHD).setText(tanHuaAvg.toString() + "")
    }

    /**
     * Steps the selected slot by 0.5, the same step as the keypad. The average column is refused
     * with a toast whose wording follows showType.
     */
    private fun setAddSub5(isAdd: Boolean) {
        val nSelect = m_Adt_Act_HT_TanHua!!.getnSelectPos()
        val nTanHuaIndex = m_Adt_Act_HT_TanHua!!.getnTanHuaIndex()
        if (m_THDataList == null || nSelect >= m_THDataList!!.size)
            return
        if (nTanHuaIndex == 4) {//如果是平均碳化的话
            if(showType == 2)
                Util_Toast.showToast(Base_Application.getInstance(),"平均碳化不支持此功能")
            else if(showType == 1)
                Util_Toast.showToast(Base_Application.getInstance(),"平均厚度不支持此功能")
            return
        }
        // Reached only for slots 0 to 3, because slot index 4 has already returned above.
        var curHDValue = m_THDataList!![nSelect].fArrData[nTanHuaIndex]
        // A blank slot (-1) counts as 0, so pressing add on a blank gives 0.5 and pressing
        // subtract gives 0.
        if (curHDValue < 0.0f)
            curHDValue = 0.0f
        if (isAdd) {
            curHDValue += 0.5f
        } else {
            // The result is clamped at zero: 0.3 minus 0.5 gives 0, never a negative value that
            // would read as blank.
            curHDValue -= 0.5f
            if (curHDValue < 0.0f)
                curHDValue = 0.0f
        }
        if (nTanHuaIndex == 4) { //厚度有平均碳化，当这个选中的话
            m_THDataList!![nSelect].fArrData[0] = curHDValue
            m_THDataList!![nSelect].fArrData[1] = curHDValue
            m_THDataList!![nSelect].fArrData[2] = curHDValue
            if(isFourLie)
                m_THDataList!![nSelect].fArrData[3] = curHDValue
            m_THDataList!![nSelect].fTanHuaAvg = Math_HTCalculate.getInstance().tanHuaAvgXiuYue(curHDValue, m_nQuXian.toByte())
        } else {
            m_THDataList!![nSelect].fArrData[nTanHuaIndex] = curHDValue
            m_THDataList!![nSelect].fTanHuaAvg = Math_HTCalculate.getInstance().calcTanHuaAvg(m_THDataList!![nSelect].fArrData, m_nQuXian.toByte())
        }

        // Selection stays on the same cell so repeated presses keep stepping it; re-setting it
        // also lets the adapter redraw.
        m_Adt_Act_HT_TanHua!!.setnTanHuaIndex(nSelect, nTanHuaIndex)
        val tanHuaAvg = Math_HTCalculate.getInstance().calcGJTanHuaAvg(m_THDataList, m_nQuXian.toByte())
        if (tanHuaAvg < 0)
            findViewById<TextView>(R.id.tv_htHouDu_avgHD).setText("——")
        else
            findViewById<TextView>(R.id.tv_htHouDu_avgHD).setText(tanHuaAvg.toString() + "")
    }

    /**
     * Writes the edits back into HuiTanGJInfo, stores them unless view-only, returns
     * ACT_HT_TANHUA_SAVE and closes.
     */
    private fun save() {
        // The overall average is parsed back from the displayed text, so whatever the last refresh
        // showed is what gets stored.
        val strTanHuaAvg = findViewById<TextView>(R.id.tv_htHouDu_avgHD).text.toString()
        if (strTanHuaAvg == "——")
            HuiTanGJInfo.getInstance().setFTanHuaAvg(-1f)
        else
            HuiTanGJInfo.getInstance().setFTanHuaAvg(strTanHuaAvg.toFloat())

        // The serializer mirrors the parser chosen in initData. The flag is set to true so the
        // next parse of these bytes uses the four-value layout.
        if(!notSaveToDb){//当可以保存时
            HuiTanGJInfo.getInstance().bArrTanHuaData =  Bean_HuiTanTanHuaInfo.getInstance().getTanHuaByteArr(true)
            HuiTanGJInfo.getInstance().bPaseTanHua4 = true//厚度也永远是四个byte
        }else{//如果查看模式
            HuiTanGJInfo.getInstance().bArrTanHuaData =  Bean_HuiTanTanHuaInfo.getInstance().getAllTanHuaByteArr(true)
            HuiTanGJInfo.getInstance().bPaseTanHua4 = true//厚度也永远是四个byte
        }
        // In view-only mode HuiTanGJInfo is still updated in memory, but nothing is written to the
        // database.
        if(!notSaveToDb){//当可以保存时
            // A positive count of records with the same id means the record exists, so it is
            // updated. Otherwise it is inserted and the returned id is kept, so the next save
            // updates instead of inserting again.
            if ( DaoUtils.getSingleTon().queryHTSameGJId(HuiTanGJInfo.getInstance()) > 0) {
                DaoUtils.getSingleTon().updateHTGjInfo(HuiTanGJInfo.getInstance())
            }else{
                HuiTanGJInfo.getInstance().lGjId =  DaoUtils.getSingleTon().InsertHTGjInfo(HuiTanGJInfo.getInstance())
            }
        }

        // Set before finish so the caller receives the save result code; leaving through back()
        // sets none.
        setResult(Const_HTActResultCode.ACT_HT_TANHUA_SAVE)
        back()
    }

    /**
     * Both the title's back controls and save end here; nothing is saved on this path.
     */
    private fun back() {
        finish()
    }

    /**
     * Layout inflated by Base_Activity; it must contain every view id looked up in this class.
     */
    override fun getLayoutId(): Int {
        return R.layout.act_huitan_houdu
    }
}

/*
 * Lets the user fill a table of per-row readings by tapping preset value buttons, then writes the
 * result into the shared HuiTanGJInfo singleton and, unless the caller said otherwise, into the
 * database. onCreate reads the CanNotSaveToDb flag. The first onResume then loads the rows from
 * Bean_HuiTanTanHuaInfo, resizes the list to the row count passed in the Intent and hands it to
 * the adapter, which tracks the selected row and column. Each edit path writes into m_THDataList,
 * recomputes the affected row averages and the overall average shown in tv_tanHua_avgTH, and moves
 * or keeps the cursor. save turns the shown average and the row data back into the singleton, sets
 * the result code and closes the screen.
 */
package hc.huitan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.base.Base_Activity;
import hc.acommon.base.Base_Application;
import hc.acommon.db.DaoUtils;
import hc.acommon.utils.Util_Toast;
import hc.huitan.adapter.Adt_Act_HuiTan_TanHua;
import hc.huitan.bean.Bean_HuiTanTanHuaInfo;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTActResultCode;
import hc.huitan.constant.Const_HTTestPara;
import hc.huitan.math.Math_HTCalculate;
import hc.huitan.presenter.Per_Act_HuiTan_TanHua;

import java.util.List;

/**
 * One onClick handles all value, clear, copy and step buttons registered in initView. The title
 * bar callbacks are separate anonymous listeners.
 */
public class Act_HuiTan_TanHua extends Base_Activity<Act_HuiTan_TanHua, Per_Act_HuiTan_TanHua> implements View.OnClickListener
{
    @BindView(R.id.zview_Act_Title)
    ZView_Act_Title1 m_zview_Act_Title;
    @BindView(R.id.tanHua_null)
    Button m_tanHua_null;
    @BindView(R.id.tanHua_clear)
    Button m_tanHua_clear;
    @BindView(R.id.lv_TanHuaVal)
    ListView m_lv_TanHuaVal;
    @BindView(R.id.tv_TH4)
    TextView tv_TH4;
    @BindView(R.id.tv_tanHua_avgTH)
    TextView tv_tanHua_avgTH;
    @BindView(R.id.bt_tanHua_copyTo)
    Button bt_tanHua_copyTo;
    @BindView(R.id.tanHua_000)
    Button m_tanHua_000;
    @BindView(R.id.tanHua_025)
    Button m_tanHua_025;
    @BindView(R.id.tanHua_050)
    Button m_tanHua_050;
    @BindView(R.id.tanHua_075)
    Button m_tanHua_075;
    @BindView(R.id.tanHua_100)
    Button m_tanHua_100;
    @BindView(R.id.tanHua_125)
    Button m_tanHua_125;
    @BindView(R.id.tanHua_150)
    Button m_tanHua_150;
    @BindView(R.id.tanHua_175)
    Button m_tanHua_175;
    @BindView(R.id.tanHua_200)
    Button m_tanHua_200;
    @BindView(R.id.tanHua_225)
    Button m_tanHua_225;
    @BindView(R.id.tanHua_250)
    Button m_tanHua_250;
    @BindView(R.id.tanHua_275)
    Button m_tanHua_275;
    @BindView(R.id.tanHua_300)
    Button m_tanHua_300;
    @BindView(R.id.tanHua_325)
    Button m_tanHua_325;
    @BindView(R.id.tanHua_350)
    Button m_tanHua_350;
    @BindView(R.id.tanHua_375)
    Button m_tanHua_375;
    @BindView(R.id.tanHua_400)
    Button m_tanHua_400;
    @BindView(R.id.tanHua_425)
    Button m_tanHua_425;
    @BindView(R.id.tanHua_450)
    Button m_tanHua_450;
    @BindView(R.id.tanHua_475)
    Button m_tanHua_475;
    @BindView(R.id.tanHua_500)
    Button m_tanHua_500;
    @BindView(R.id.tanHua_525)
    Button m_tanHua_525;
    @BindView(R.id.tanHua_550)
    Button m_tanHua_550;
    @BindView(R.id.tanHua_575)
    Button m_tanHua_575;
    @BindView(R.id.tanHua_600)
    Button m_tanHua_600;
    @BindView(R.id.tanHua_625)
    Button m_tanHua_625;
    @BindView(R.id.tanHua_650)
    Button m_tanHua_650;
    @BindView(R.id.tanHua_675)
    Button m_tanHua_675;
    @BindView(R.id.tanHua_700)
    Button m_tanHua_700;
    @BindView(R.id.tanHua_725)
    Button m_tanHua_725;
    @BindView(R.id.tanHua_750)
    Button m_tanHua_750;
    @BindView(R.id.tanHua_775)
    Button m_tanHua_775;
    @BindView(R.id.tanHua_800)
    Button m_tanHua_800;
    @BindView(R.id.bt_tanhua_add25)
    Button bt_tanhua_add25;
    @BindView(R.id.bt_tanhua_sub25)
    Button bt_tanhua_sub25;

    /**
     * Created on the first onResume. Being non-null marks the screen as set up, and setTanHuaValue
     * and clearTanHuaValue return early while it is still null.
     */
    private Adt_Act_HuiTan_TanHua m_Adt_Act_HT_TanHua;

    /**
     * Read from the byte extra mBQuXian and passed to the adapter and to every average
     * calculation. Two specific values switch on four-column mode in initView.
     */
    private int m_nQuXian; // 曲线
    /**
     * Target row count. initData trims or pads m_THDataList to exactly this size, so a missing
     * extra, which reads as 0, leaves the list empty.
     */
    private byte m_bCeQuNum; // 测区数

    /**
     * Rows under edit, taken from Bean_HuiTanTanHuaInfo and passed to the adapter. Edits change
     * the elements in place: fArrData holds the column values (indices 0 to 3), fTanHuaAvg holds
     * the row average, and -1 is the value used for a cleared cell.
     */
    private List<Bean_HuiTanTanHuaInfo> m_THDataList; // 碳化数据集合

    /**
     * Set in initView from m_nQuXian. It decides whether the cursor runs over columns 0 to 3 or 0
     * to 2, and whether copyToHou fills column 3 of the current row.
     */
    private boolean isFourLie = false; // 四列碳化
    /**
     * Chooses which parse method and which byte-array method of the bean are used. When true, save
     * skips the database write.
     */
    private boolean notSaveToDb=false; // true-不需要保存到数据库
    @Override
    protected Per_Act_HuiTan_TanHua createPresenter()
    {
        return new Per_Act_HuiTan_TanHua();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_huitan_tanhua3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitle();
        // onCreate always runs before onResume, so this flag is already set when initData reads
        // it.
        notSaveToDb=getIntent().getBooleanExtra("CanNotSaveToDb",false);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // initData must come first, because initView builds the adapter over m_THDataList and
        // reads m_nQuXian. Both run only on the first resume, so entries made before the screen
        // is left and resumed are kept.
        if (m_Adt_Act_HT_TanHua == null)
        {
            initData();
            initView();
        }
    }

    // 初始化标题栏
    private void initTitle()
    {
        m_zview_Act_Title.setTitle(getStr(R.string.inputTanHua));
        m_zview_Act_Title.setBackVisible(true);
        m_zview_Act_Title.setTvText("　　");
        m_zview_Act_Title.setFunctionVisible(true, R.drawable.btn_save_bg,"", getResources().getDimension(R.dimen.xhdpi_25dp), getResources().getDimension(R.dimen.xhdpi_25dp));
        m_zview_Act_Title.setBtBackOnClick(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                back();
            }
        });

        m_zview_Act_Title.setTvBackOnClick(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                back();
            }
        });

        m_zview_Act_Title.setFunctionOnClick(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                save();
            }
        });
    }

    // 返回至上一个页面
    private void back()
    {
        // When reached from the title bar, no result has been set, so the caller gets
        // RESULT_CANCELED rather than the save code.
        this.finish();
    }

    // 保存全局变量信息
    private void save()
    {
        // The label is the source of the saved average. The dash placeholder, shown when the
        // overall average is negative, is turned back into -1f; any other text is parsed as the
        // float that was concatenated into it, e.g. "2.5" gives 2.5f.
        String strGjTanHuaAvg = tv_tanHua_avgTH.getText().toString();
        if (strGjTanHuaAvg.equals("——"))
            HuiTanGJInfo.getInstance().setFTanHuaAvg(-1f);
        else
            HuiTanGJInfo.getInstance().setFTanHuaAvg(Float.parseFloat(strGjTanHuaAvg));



        // Both branches set the same flag. They differ only in the byte-array method used,
        // matching the parse method chosen for the same flag in initData.
        if (!notSaveToDb)
        {
            HuiTanGJInfo.getInstance().setBArrTanHuaData(Bean_HuiTanTanHuaInfo.getInstance().getTanHuaByteArr(true));
            HuiTanGJInfo.getInstance().setBPaseTanHua4(true);
        }
        else
        {
            HuiTanGJInfo.getInstance().setBArrTanHuaData(Bean_HuiTanTanHuaInfo.getInstance().getAllTanHuaByteArr(true));
            HuiTanGJInfo.getInstance().setBPaseTanHua4(true);
        }


        // Database write only when CanNotSaveToDb was not passed. A matching record (id > 0) is
        // updated; otherwise a new one is inserted and its returned id is stored on the singleton.
        if (!notSaveToDb)
        {
            long lGjId = DaoUtils.getSingleTon().queryHTSameGJId(HuiTanGJInfo.getInstance());
            if (lGjId > 0)
            {
                DaoUtils.getSingleTon().updateHTGjInfo(HuiTanGJInfo.getInstance());
            }
            else
            {
                lGjId = DaoUtils.getSingleTon().InsertHTGjInfo(HuiTanGJInfo.getInstance());
                HuiTanGJInfo.getInstance().setLGjId(lGjId);
            }
        }

        // Set before finish so the calling activity receives the save code.
        setResult(Const_HTActResultCode.ACT_HT_TANHUA_SAVE);
        back();
    }

    // 初始化数据
    private void initData()
    {
        // Both extras are read as bytes. If the caller put them with another type, the reads fall
        // back to the default 0.
        Intent intent = getIntent();
        m_nQuXian = intent.getByteExtra("mBQuXian", (byte) 0);
        m_bCeQuNum = getIntent().getByteExtra("mBCeQuNum", (byte) 0);
        // Parses the singleton's stored data into the bean's row list. The all-data variant goes
        // with getAllTanHuaByteArr in save, the other with getTanHuaByteArr.
        if (notSaveToDb)
        {
            Bean_HuiTanTanHuaInfo.getInstance().paseAllTanHuaData(HuiTanGJInfo.getInstance().getBPaseTanHua4());
        }
        else
        {
            Bean_HuiTanTanHuaInfo.getInstance().paseTanHuaData(HuiTanGJInfo.getInstance().getBPaseTanHua4());
        }
        m_THDataList = Bean_HuiTanTanHuaInfo.getInstance().getTaHuaDataList();

        // Trims or pads the list to exactly m_bCeQuNum rows. With 10 wanted and 12 parsed, the
        // difference is -2 and the last two rows are removed. With 8 parsed it is 2, and two new
        // beans are appended. Removal is from the end, so earlier rows keep their data.
        int nCeQu_THListCount = m_bCeQuNum - m_THDataList.size();
        if (nCeQu_THListCount < 0)
        {
            for (int moveCount = 0; moveCount < Math.abs(nCeQu_THListCount); moveCount++)
                m_THDataList.remove(m_THDataList.size() - 1);
        } else
        {
            for (int moveCount = 0; moveCount < Math.abs(nCeQu_THListCount); moveCount++)
            {
                Bean_HuiTanTanHuaInfo addInfo = new Bean_HuiTanTanHuaInfo();
                m_THDataList.add(addInfo);
            }
        }

    }

    // 初始化View
    private void initView()
    {
        // The adapter receives the same list the edit methods change, plus the curve value.
        // setSelect(0) starts the cursor on the first row.
        m_Adt_Act_HT_TanHua = new Adt_Act_HuiTan_TanHua(this, m_THDataList, m_nQuXian);
        m_lv_TanHuaVal.setAdapter(m_Adt_Act_HT_TanHua);
        m_Adt_Act_HT_TanHua.setSelect(0);

        // All value, clear, copy and step buttons share this activity as listener. onClick tells
        // them apart by view id.
        m_tanHua_null.setOnClickListener(this);
        m_tanHua_clear.setOnClickListener(this);
        m_tanHua_000.setOnClickListener(this);
        m_tanHua_025.setOnClickListener(this);
        m_tanHua_050.setOnClickListener(this);
        m_tanHua_075.setOnClickListener(this);
        m_tanHua_100.setOnClickListener(this);
        m_tanHua_125.setOnClickListener(this);
        m_tanHua_150.setOnClickListener(this);
        m_tanHua_175.setOnClickListener(this);
        m_tanHua_200.setOnClickListener(this);
        m_tanHua_225.setOnClickListener(this);
        m_tanHua_250.setOnClickListener(this);
        m_tanHua_275.setOnClickListener(this);
        m_tanHua_300.setOnClickListener(this);
        m_tanHua_325.setOnClickListener(this);
        m_tanHua_350.setOnClickListener(this);
        m_tanHua_375.setOnClickListener(this);
        m_tanHua_400.setOnClickListener(this);
        m_tanHua_425.setOnClickListener(this);
        m_tanHua_450.setOnClickListener(this);
        m_tanHua_475.setOnClickListener(this);
        m_tanHua_500.setOnClickListener(this);
        m_tanHua_525.setOnClickListener(this);
        m_tanHua_550.setOnClickListener(this);
        m_tanHua_575.setOnClickListener(this);
        m_tanHua_600.setOnClickListener(this);
        m_tanHua_625.setOnClickListener(this);
        m_tanHua_650.setOnClickListener(this);
        m_tanHua_675.setOnClickListener(this);
        m_tanHua_700.setOnClickListener(this);
        m_tanHua_725.setOnClickListener(this);
        m_tanHua_750.setOnClickListener(this);
        m_tanHua_775.setOnClickListener(this);
        m_tanHua_800.setOnClickListener(this);
        bt_tanHua_copyTo.setOnClickListener(this);
        bt_tanhua_add25.setOnClickListener(this);
        bt_tanhua_sub25.setOnClickListener(this);

        // 四列碳化处理
        if (m_nQuXian == Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_BENG_SONG || m_nQuXian == Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_FEI_BENG)
        {
            tv_TH4.setVisibility(View.VISIBLE);
            isFourLie = true;
        } else
        {
            tv_TH4.setVisibility(View.GONE);
            isFourLie = false;
        }


        // Initial overall average from the loaded rows. Every edit path repeats this
        // negative-to-dash display, and save depends on that exact placeholder text.
        float fGjTanHuaAvg = Math_HTCalculate.getInstance().calcGJTanHuaAvg(m_THDataList, (byte) m_nQuXian);
        if (fGjTanHuaAvg < 0)
            tv_tanHua_avgTH.setText("——");
        else
            tv_tanHua_avgTH.setText(fGjTanHuaAvg + "");
    }

    /**
     * 设置碳化值
     *
     * @param avg 碳化值
     */
    private void setTanHuaValue(String avg)
    {
        // 为空或者为点击的按钮为取消时
        if (avg == null || avg.length() == 0 || avg.equals("--"))
            return;
        // Before the first onResume there is no adapter and so no selected cell.
        if (m_Adt_Act_HT_TanHua == null)
            return;
        // Float.valueOf throws NumberFormatException on text that is not a number. The labels must
        // therefore be numeric, and the one non-label caller passes "-1".
        float tanHuaValue = Float.valueOf(avg);
        // The cursor lives in the adapter as a row index and a column index, with 4 standing for
        // the row average in this method.
        int currentPos = m_Adt_Act_HT_TanHua.getnSelectPos();
        int currentTanHuaIndex = m_Adt_Act_HT_TanHua.getnTanHuaIndex();
        if (m_THDataList == null || currentPos >= m_THDataList.size())
            return;

        // Choosing the average column writes the value into all four cells, and tanHuaAvgXiuYue
        // derives the row average from that single value. Any other column changes one cell, and
        // calcTanHuaAvg recomputes the average from the whole array.
        if (currentTanHuaIndex == 4)
        {
            m_THDataList.get(currentPos).fArrData[0] = tanHuaValue;
            m_THDataList.get(currentPos).fArrData[1] = tanHuaValue;
            m_THDataList.get(currentPos).fArrData[2] = tanHuaValue;
            m_THDataList.get(currentPos).fArrData[3] = tanHuaValue;

            m_THDataList.get(currentPos).fTanHuaAvg = Math_HTCalculate.getInstance().tanHuaAvgXiuYue(tanHuaValue, (byte) m_nQuXian);
        } else
        {
            m_THDataList.get(currentPos).fArrData[currentTanHuaIndex] = tanHuaValue;
            m_THDataList.get(currentPos).fTanHuaAvg = Math_HTCalculate.getInstance().calcTanHuaAvg(m_THDataList.get(currentPos).fArrData, (byte) m_nQuXian);
        }

        // Cursor advance, three-column example: from row 2 column 0, taps move to column 1, then
        // column 2, then row 3 column 0. On the last row, column 2 stays selected, so further taps
        // overwrite it. Four-column mode works the same way with column 3 as the last.
        if (isFourLie)
        {
            if (currentTanHuaIndex == 3)
            {
                if (currentPos != m_THDataList.size() - 1)
                {
                    m_Adt_Act_HT_TanHua.setnTanHuaIndex(currentPos + 1, 0);
                    m_lv_TanHuaVal.smoothScrollToPosition(currentPos + 1);
                } else
                {
                    m_Adt_Act_HT_TanHua.setnTanHuaIndex(currentPos, currentTanHuaIndex);
                    m_lv_TanHuaVal.smoothScrollToPosition(currentPos);
                }
            } else if (currentTanHuaIndex < 3)
            {
                m_Adt_Act_HT_TanHua.setnTanHuaIndex(currentPos, currentTanHuaIndex + 1);
                m_lv_TanHuaVal.smoothScrollToPosition(currentPos);

            } else
            {
                // Columns past the last data column land here. The cursor moves down one row in
                // the same column, and Math.min keeps it on the last row instead of running past
                // the end.
                m_Adt_Act_HT_TanHua.setnTanHuaIndex(Math.min(currentPos + 1, m_THDataList.size() - 1), currentTanHuaIndex);
                m_lv_TanHuaVal.smoothScrollToPosition(Math.min(currentPos + 1, m_THDataList.size() - 1));

            }
        } else
        {
            if (currentTanHuaIndex == 2)
            {
                if (currentPos != m_THDataList.size() - 1)
                {
                    m_Adt_Act_HT_TanHua.setnTanHuaIndex(currentPos + 1, 0);
                    m_lv_TanHuaVal.smoothScrollToPosition(currentPos + 1);
                } else
                {
                    m_Adt_Act_HT_TanHua.setnTanHuaIndex(currentPos, currentTanHuaIndex);
                    m_lv_TanHuaVal.smoothScrollToPosition(currentPos);
                }
            } else if (currentTanHuaIndex < 2)
            {
                m_Adt_Act_HT_TanHua.setnTanHuaIndex(currentPos, currentTanHuaIndex + 1);
                m_lv_TanHuaVal.smoothScrollToPosition(currentPos);

            } else
            {
                m_Adt_Act_HT_TanHua.setnTanHuaIndex(Math.min(currentPos + 1, m_THDataList.size() - 1), currentTanHuaIndex);
                m_lv_TanHuaVal.smoothScrollToPosition(Math.min(currentPos + 1, m_THDataList.size() - 1));

            }
        }

        // The overall average is refreshed after every entry, since any cell change can alter it.
        float fGjTanHuaAvg = Math_HTCalculate.getInstance().calcGJTanHuaAvg(m_THDataList, (byte) m_nQuXian);
        if (fGjTanHuaAvg < 0)
            tv_tanHua_avgTH.setText("——");
        else
            tv_tanHua_avgTH.setText(fGjTanHuaAvg + "");
    }

    /**
     * 添加或降低0.25
     *
     * @param bAdd true-添加 false-减低
     */
    private void setAddSub025(boolean bAdd) {
        // No adapter null check is made here. This runs only from step buttons, whose listeners
        // are attached in initView after the adapter exists.
        int currentPos = m_Adt_Act_HT_TanHua.getnSelectPos();
        int currentTanHuaIndex = m_Adt_Act_HT_TanHua.getnTanHuaIndex();
        if (m_THDataList == null || currentPos >= m_THDataList.size())
            return;
        // The average column has no single cell to step, so it is rejected with a toast and
        // nothing changes.
        if (currentTanHuaIndex == 4) {
            Util_Toast.showToast(Base_Application.getInstance(),"平均碳化不支持此功能");
            return;
        }

        float tanHuaValue = m_THDataList.get(currentPos).fArrData[currentTanHuaIndex];
        // A cleared cell (-1) counts as 0. Stepping up from it gives 0.25, and stepping down
        // leaves 0.
        if (tanHuaValue < 0) // 如果碳化值小于0,则默认为0
            tanHuaValue = 0;

        if (bAdd)
            tanHuaValue += 0.25f;
        else
        {
            tanHuaValue -= 0.25f;
            // Lower bound is 0. For example 0.25 - 0.25 = 0, and 0 - 0.25 is clamped back to 0, so
            // a step down never produces -1.
            if (tanHuaValue < 0)
                tanHuaValue = 0;
        }

        if (currentTanHuaIndex == 4)
        {
            m_THDataList.get(currentPos).fArrData[0] = tanHuaValue;
            m_THDataList.get(currentPos).fArrData[1] = tanHuaValue;
            m_THDataList.get(currentPos).fArrData[2] = tanHuaValue;
            if (isFourLie)
                m_THDataList.get(currentPos).fArrData[3] = tanHuaValue;
            m_THDataList.get(currentPos).fTanHuaAvg = Math_HTCalculate.getInstance().tanHuaAvgXiuYue(tanHuaValue, (byte) m_nQuXian);
        } else
        {
            m_THDataList.get(currentPos).fArrData[currentTanHuaIndex] = tanHuaValue;
            m_THDataList.get(currentPos).fTanHuaAvg = Math_HTCalculate.getInstance().calcTanHuaAvg(m_THDataList.get(currentPos).fArrData, (byte) m_nQuXian);
        }
        // The cursor is set back to the same cell rather than advanced, so repeated taps keep
        // stepping the same value.
        m_Adt_Act_HT_TanHua.setnTanHuaIndex(currentPos, currentTanHuaIndex);
        float fGjTanHuaAvg = Math_HTCalculate.getInstance().calcGJTanHuaAvg(m_THDataList, (byte) m_nQuXian);
        if (fGjTanHuaAvg < 0)
            tv_tanHua_avgTH.setText("——");
        else
            tv_tanHua_avgTH.setText(fGjTanHuaAvg + "");
    }

    /**
     * 清空碳化数据
     */
    private void clearTanHuaValue()
    {
        if (m_Adt_Act_HT_TanHua == null || m_THDataList == null)
        {
            return;
        }
        // Each row's four cells and its average are set to -1, the same value the empty button
        // enters. The cursor is not moved.
        for (int i = 0; i < m_THDataList.size(); i++)
        {
            m_THDataList.get(i).fArrData[0] = -1;
            m_THDataList.get(i).fArrData[1] = -1;
            m_THDataList.get(i).fArrData[2] = -1;
            m_THDataList.get(i).fArrData[3] = -1;
            m_THDataList.get(i).fTanHuaAvg = -1;
        }
        // Rows are redrawn through the adapter after this bulk change. The overall average is then
        // recomputed from the cleared rows.
        m_Adt_Act_HT_TanHua.notifyDataSetChanged();
        float fGjTanHuaAvg = Math_HTCalculate.getInstance().calcGJTanHuaAvg(m_THDataList, (byte) m_nQuXian);
        if (fGjTanHuaAvg < 0)
            tv_tanHua_avgTH.setText("——");
        else
            tv_tanHua_avgTH.setText(fGjTanHuaAvg + "");
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v)
    {
        // Each preset button passes its own trimmed label, so changing a label in the layout
        // changes the value entered. An id not listed here does nothing.
        switch (v.getId())
        {
            case R.id.tanHua_000:
                setTanHuaValue(m_tanHua_000.getText().toString().trim());
                break;
            case R.id.tanHua_025:
                setTanHuaValue(m_tanHua_025.getText().toString().trim());
                break;
            case R.id.tanHua_050:
                setTanHuaValue(m_tanHua_050.getText().toString().trim());
                break;
            case R.id.tanHua_075:
                setTanHuaValue(m_tanHua_075.getText().toString().trim());
                break;
            case R.id.tanHua_100:
                setTanHuaValue(m_tanHua_100.getText().toString().trim());
                break;
            case R.id.tanHua_125:
                setTanHuaValue(m_tanHua_125.getText().toString().trim());
                break;
            case R.id.tanHua_150:
                setTanHuaValue(m_tanHua_150.getText().toString().trim());
                break;
            case R.id.tanHua_175:
                setTanHuaValue(m_tanHua_175.getText().toString().trim());
                break;
            case R.id.tanHua_200:
                setTanHuaValue(m_tanHua_200.getText().toString().trim());
                break;
            case R.id.tanHua_225:
                setTanHuaValue(m_tanHua_225.getText().toString().trim());
                break;
            case R.id.tanHua_250:
                setTanHuaValue(m_tanHua_250.getText().toString().trim());
                break;
            case R.id.tanHua_275:
                setTanHuaValue(m_tanHua_275.getText().toString().trim());
                break;
            case R.id.tanHua_300:
                setTanHuaValue(m_tanHua_300.getText().toString().trim());
                break;
            case R.id.tanHua_325:
                setTanHuaValue(m_tanHua_325.getText().toString().trim());
                break;
            case R.id.tanHua_350:
                setTanHuaValue(m_tanHua_350.getText().toString().trim());
                break;
            case R.id.tanHua_375:
                setTanHuaValue(m_tanHua_375.getText().toString().trim());
                break;
            case R.id.tanHua_400:
                setTanHuaValue(m_tanHua_400.getText().toString().trim());
                break;
            case R.id.tanHua_425:
                setTanHuaValue(m_tanHua_425.getText().toString().trim());
                break;
            case R.id.tanHua_450:
                setTanHuaValue(m_tanHua_450.getText().toString().trim());
                break;
            case R.id.tanHua_475:
                setTanHuaValue(m_tanHua_475.getText().toString().trim());
                break;
            case R.id.tanHua_500:
                setTanHuaValue(m_tanHua_500.getText().toString().trim());
                break;
            case R.id.tanHua_525:
                setTanHuaValue(m_tanHua_525.getText().toString().trim());
                break;
            case R.id.tanHua_550:
                setTanHuaValue(m_tanHua_550.getText().toString().trim());
                break;
            case R.id.tanHua_575:
                setTanHuaValue(m_tanHua_575.getText().toString().trim());
                break;
            case R.id.tanHua_600:
                setTanHuaValue(m_tanHua_600.getText().toString().trim());
                break;
            case R.id.tanHua_625:
                setTanHuaValue(m_tanHua_625.getText().toString().trim());
                break;
            case R.id.tanHua_650:
                setTanHuaValue(m_tanHua_650.getText().toString().trim());
                break;
            case R.id.tanHua_675:
                setTanHuaValue(m_tanHua_675.getText().toString().trim());
                break;
            case R.id.tanHua_700:
                setTanHuaValue(m_tanHua_700.getText().toString().trim());
                break;
            case R.id.tanHua_725:
                setTanHuaValue(m_tanHua_725.getText().toString().trim());
                break;
            case R.id.tanHua_750:
                setTanHuaValue(m_tanHua_750.getText().toString().trim());
                break;
            case R.id.tanHua_775:
                setTanHuaValue(m_tanHua_775.getText().toString().trim());
                break;
            case R.id.tanHua_800:
                setTanHuaValue(m_tanHua_800.getText().toString().trim());
                break;
            case R.id.tanHua_null:
                // "-1" passes the "--" and empty checks in setTanHuaValue and is stored like any
                // other value, so the cell gets the same -1 that clearTanHuaValue writes.
                setTanHuaValue("-1");
                break;
            case R.id.tanHua_clear:
                clearTanHuaValue();
                break;
            case R.id.bt_tanHua_copyTo:
                copyToHou();
                break;
            case R.id.bt_tanhua_add25:
                setAddSub025(true);
                break;
            case R.id.bt_tanhua_sub25:
                setAddSub025(false);
                break;
        }
    }

    /**
     * 拷贝至后面
     */
    private void copyToHou() {
        // Copies the selected value forward. Example in three-column mode, with row 2 column 1
        // holding 1.5: row 2 columns 1 and 2 become 1.5 while column 0 keeps its value, and every
        // later row gets 1.5 in columns 0 to 3.
        int currentPos = m_Adt_Act_HT_TanHua.getnSelectPos();
        int currentTanHuaIndex = m_Adt_Act_HT_TanHua.getnTanHuaIndex();
        if (m_THDataList == null || currentPos >= m_THDataList.size())
            return;
        // From the average column, the row's stored average goes into each later row's four cells,
        // and their averages come from tanHuaAvgXiuYue. The current row is left unchanged.
        if (currentTanHuaIndex == 4) // 平均碳化
        {
            float tanHuaAvg = m_THDataList.get(currentPos).fTanHuaAvg;
            for (int i = currentPos + 1; i < m_THDataList.size(); i++) {
                m_THDataList.get(i).fArrData[0] = tanHuaAvg;
                m_THDataList.get(i).fArrData[1] = tanHuaAvg;
                m_THDataList.get(i).fArrData[2] = tanHuaAvg;
                m_THDataList.get(i).fArrData[3] = tanHuaAvg;
                m_THDataList.get(i).fTanHuaAvg = Math_HTCalculate.getInstance().tanHuaAvgXiuYue(tanHuaAvg, (byte) m_nQuXian);
            }
        } else {
            float tanHuaValue = m_THDataList.get(currentPos).fArrData[currentTanHuaIndex];
            // Fills from the selected column to the end of the current row. Column 3 is written
            // only in four-column mode, and the row average is then recomputed from all cells.
            for (int i = currentTanHuaIndex; i < 4; i++) {
                if (i == 3) {
                    if (isFourLie)
                        m_THDataList.get(currentPos).fArrData[i] = tanHuaValue;
                } else {
                    m_THDataList.get(currentPos).fArrData[i] = tanHuaValue;
                }
            }
            m_THDataList.get(currentPos).fTanHuaAvg = Math_HTCalculate.getInstance().calcTanHuaAvg(m_THDataList.get(currentPos).fArrData, (byte) m_nQuXian);
            // Later rows get all four cells set, including column 3 in three-column mode. Their
            // averages come from tanHuaAvgXiuYue on the single value, not from calcTanHuaAvg.
            for (int i = currentPos + 1; i < m_THDataList.size(); i++) {
                m_THDataList.get(i).fArrData[0] = tanHuaValue;
                m_THDataList.get(i).fArrData[1] = tanHuaValue;
                m_THDataList.get(i).fArrData[2] = tanHuaValue;
                m_THDataList.get(i).fArrData[3] = tanHuaValue;
                m_THDataList.get(i).fTanHuaAvg = Math_HTCalculate.getInstance().tanHuaAvgXiuYue(tanHuaValue, (byte) m_nQuXian);
            }
        }

        // The cursor stays on the source cell, so the copied value can be checked or copied again.
        m_Adt_Act_HT_TanHua.setnTanHuaIndex(currentPos, currentTanHuaIndex);
        float fGjTanHuaAvg = Math_HTCalculate.getInstance().calcGJTanHuaAvg(m_THDataList, (byte) m_nQuXian);
        if (fGjTanHuaAvg < 0) {
            tv_tanHua_avgTH.setText("——");
        } else {
            tv_tanHua_avgTH.setText(fGjTanHuaAvg + "");
        }
    }
}

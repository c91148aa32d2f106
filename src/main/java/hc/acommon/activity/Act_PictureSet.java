/*
 * Shows one of four groups of on/off item switches and saves their states as booleans through
 * Util_Sp. The group is chosen by comparing Bean_Para.nSelAppIndex with the first entry of rows 1
 * to 4 of Const_Para.APPS_INFO, and its keys carry the prefix HT, GJ, LB or LaBa. onCreate runs
 * four steps in order: initTitle, initData to load the mb flags, initView to reveal the matching
 * group and look up its rows, and setView to push the flags onto the switches and label colors.
 * Row clicks change only the mb flags and redraw the screen. The ShuiYin row sets every item at
 * once, and each item keeps ShuiYin on while any item of the group is on; nothing is written to
 * storage until back().
 */
package hc.acommon.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.base.Base_Activity;
import hc.acommon.bean.Bean_Para;
import hc.acommon.constant.Const_Para;
import hc.acommon.presenter.Per_Act_Picture_Set;
import hc.acommon.utils.Util_Sp;

/**
 * 照片设置界面
 *
 */
public class Act_PictureSet extends Base_Activity<Act_PictureSet, Per_Act_Picture_Set> implements View.OnClickListener{
    @BindView(R.id.zview_Act_Title)
    ZView_Act_Title1 m_zview_Act_Title;

    @BindView(R.id.ll_ShuiYin)
    LinearLayout ll_ShuiYin;
    @BindView(R.id.tv_ShuiYin)
    TextView tv_ShuiYin;
    @BindView(R.id.sw_ShuiYin)
    Switch m_sw_ShuiYin;
    @BindView(R.id.ll_ShuiYin_Set_HT)
    LinearLayout m_ll_ShuiYin_Set_HT;
    @BindView(R.id.ll_ShuiYin_Set_GJ)
    LinearLayout m_ll_ShuiYin_Set_GJ;
    @BindView(R.id.ll_ShuiYin_Set_LB)
    LinearLayout m_ll_ShuiYin_Set_LB;
    @BindView(R.id.ll_ShuiYin_Set_LaBa)
    LinearLayout m_ll_ShuiYin_Set_LaBa;

    /**
     * Row, label and switch for each item. The initHTView, initGJView, initLBView or initLaBaView
     * method for the current group fills them with findViewById. Items that the group lacks stay
     * null.
     */
    LinearLayout ll_WeiTuoNumber;
    TextView tv_WeiTuoNumber;
    Switch m_sw_WeiTuoNumber;
    LinearLayout ll_ProJName;
    TextView tv_ProJName;
    Switch m_sw_ProJName;
    LinearLayout ll_GJNum;
    TextView tv_GJNum;
    Switch m_sw_GJNum;
    LinearLayout ll_TuiDingQD;
    TextView tv_TuiDingQD;
    Switch m_sw_TuiDingQD;
    LinearLayout ll_Adress;
    TextView tv_Adress;
    Switch m_sw_Adress;
    LinearLayout ll_JingWeiDu;
    TextView tv_JingWeiDu;
    Switch m_sw_JingWeiDu;
    LinearLayout ll_Date;
    TextView tv_Date;
    Switch m_sw_Date;

    LinearLayout ll_ZhouXianNum;
    TextView tv_ZhouXianNum;
    Switch m_sw_ZhouXianNum;

    /**
     * Master flag shown by m_sw_ShuiYin. onClick and changeShuiYinView keep it in step with the
     * item flags below.
     */
    private boolean mbShuiYin = false;

    /**
     * Per-item flags, which are the real state of the screen. setView redraws the switches from
     * them, and onClick reads a switch only to flip its value. All start false, so an item the
     * current group never loads stays false unless the ShuiYin row sets it.
     */
    private boolean mbWeiTuoNumber = false;
    private boolean mbProJName = false;
    private boolean mbGJNum = false;
    private boolean mbZhouXianNum = false;
    private boolean mbTuiDingQD = false;
    private boolean mbAdress = false;
    private boolean mbJingWeiDu = false;
    private boolean mbDate = false;

    @Override
    protected Per_Act_Picture_Set createPresenter() {
        return new Per_Act_Picture_Set();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_picture_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order matters. initData must fill the flags before setView reads them, and initView
        // must assign the row views before setView uses them.
        initTitle();
        initData();
        initView();
        setView();
    }

    /**
     * Reads only the keys of the group that nSelAppIndex selects. Each branch's key set matches
     * the same branch in save() and isAllClose(), so a key added here must be added there too. If
     * no branch matches, every flag stays false.
     */
    private void initData() {
        if(Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[1][0])) {
            mbShuiYin = Util_Sp.getSpBoolean("HTShuiYin", true);

            mbWeiTuoNumber = Util_Sp.getSpBoolean("HTWeiTuoNumber", true);
            mbProJName = Util_Sp.getSpBoolean("HTProJName", true);
            mbGJNum = Util_Sp.getSpBoolean("HTGJNum", true);
            mbTuiDingQD = Util_Sp.getSpBoolean("HTTuiDingQD", true);
            mbAdress =  Util_Sp.getSpBoolean("HTAdress", true);
            mbJingWeiDu = Util_Sp.getSpBoolean("HTJingWeiDu", true);
            mbDate =  Util_Sp.getSpBoolean("HTDate", true);
        } else if(Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[2][0])) {
            // Every key defaults to true when nothing is stored yet, as Act_Picture reads them, so
            // a first visit shows all items on.
            mbShuiYin = Util_Sp.getSpBoolean("GJShuiYin", true);

            // For this group, mbGJNum is stored under GJGouJianNum rather than the GJNum suffix
            // the HT, LB and LaBa keys use. save() writes the same name, and the two must change
            // together.
            mbGJNum = Util_Sp.getSpBoolean("GJGouJianNum", true);
            mbAdress =  Util_Sp.getSpBoolean("GJAdress", true);
            mbJingWeiDu = Util_Sp.getSpBoolean("GJJingWeiDu", true);
            mbDate =  Util_Sp.getSpBoolean("GJDate", true);
        } else if(Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[3][0])) {
            mbShuiYin = Util_Sp.getSpBoolean("LBShuiYin", true);

            mbProJName = Util_Sp.getSpBoolean("LBProJName", true);
            mbGJNum = Util_Sp.getSpBoolean("LBGJNum", true);
            mbZhouXianNum = Util_Sp.getSpBoolean("LBZhouXianNum", true);
            mbAdress =  Util_Sp.getSpBoolean("LBAdress", true);
            mbJingWeiDu = Util_Sp.getSpBoolean("LBJingWeiDu", true);
            mbDate =  Util_Sp.getSpBoolean("LBDate", true);
        } else if(Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[4][0])) {
            mbShuiYin = Util_Sp.getSpBoolean("LaBaShuiYin", true);

            mbGJNum = Util_Sp.getSpBoolean("LaBaGJNum", true);
            mbDate =  Util_Sp.getSpBoolean("LaBaDate", true);

        }
    }

    /**
     * The ShuiYin row gets its listener for every group. The item rows get listeners only inside
     * the group method that matches the selection. With no matching group, no item row gets a
     * listener.
     */
    private void initView() {
        ll_ShuiYin.setOnClickListener(this);
        m_sw_ShuiYin.setChecked(mbShuiYin);

        if(Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[1][0])) {
            initHTView();
        } else if(Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[2][0])) {
            initGJView();
        } else if(Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[3][0])) {
            initLBView();
        }  else if(Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[4][0])) {
            initLaBaView();
        }
    }

    /**
     * Every group layout repeats the same row ids, so each lookup is scoped to
     * m_ll_ShuiYin_Set_LB. A search over the whole activity could return the row of the same id in
     * another, hidden group.
     */
    private void initLBView() {
        m_ll_ShuiYin_Set_LB.setVisibility(View.VISIBLE);

        ll_ProJName = (LinearLayout) m_ll_ShuiYin_Set_LB.findViewById(R.id.ll_ProJName);
        ll_ProJName.setOnClickListener(this);
        tv_ProJName = (TextView) m_ll_ShuiYin_Set_LB.findViewById(hc.platform.R.id.tv_ProJName);
        m_sw_ProJName = (Switch) m_ll_ShuiYin_Set_LB.findViewById(R.id.sw_ProJName);

        ll_GJNum = (LinearLayout) m_ll_ShuiYin_Set_LB.findViewById(R.id.ll_GJNum);
        ll_GJNum.setOnClickListener(this);
        tv_GJNum = (TextView) m_ll_ShuiYin_Set_LB.findViewById(R.id.tv_GJNum);
        m_sw_GJNum = (Switch) m_ll_ShuiYin_Set_LB.findViewById(R.id.sw_GJNum);

        ll_ZhouXianNum = (LinearLayout) m_ll_ShuiYin_Set_LB.findViewById(R.id.ll_ZhouXianNum);
        ll_ZhouXianNum.setOnClickListener(this);
        tv_ZhouXianNum = (TextView) m_ll_ShuiYin_Set_LB.findViewById(R.id.tv_ZhouXianNum);
        m_sw_ZhouXianNum = (Switch) m_ll_ShuiYin_Set_LB.findViewById(R.id.sw_ZhouXianNum);

        ll_Adress = (LinearLayout) m_ll_ShuiYin_Set_LB.findViewById(R.id.ll_Adress);
        ll_Adress.setOnClickListener(this);
        tv_Adress = (TextView) m_ll_ShuiYin_Set_LB.findViewById(R.id.tv_Adress);
        m_sw_Adress = (Switch) m_ll_ShuiYin_Set_LB.findViewById(R.id.sw_Adress);

        ll_JingWeiDu = (LinearLayout) m_ll_ShuiYin_Set_LB.findViewById(R.id.ll_JingWeiDu);
        ll_JingWeiDu.setOnClickListener(this);
        tv_JingWeiDu = (TextView) m_ll_ShuiYin_Set_LB.findViewById(hc.platform.R.id.tv_JingWeiDu);
        m_sw_JingWeiDu = (Switch) m_ll_ShuiYin_Set_LB.findViewById(R.id.sw_JingWeiDu);

        ll_Date = (LinearLayout) m_ll_ShuiYin_Set_LB.findViewById(R.id.ll_Date);
        ll_Date.setOnClickListener(this);
        tv_Date = (TextView) m_ll_ShuiYin_Set_LB.findViewById(R.id.tv_Date);
        m_sw_Date = (Switch) m_ll_ShuiYin_Set_LB.findViewById(R.id.sw_Date);
    }

    /**
     * LaBa has only the item-number and date rows. All other item views stay null, and setLaBaView
     * and isAllClose read only these two.
     */
    private void initLaBaView() {
        m_ll_ShuiYin_Set_LaBa.setVisibility(View.VISIBLE);

        ll_GJNum = (LinearLayout) m_ll_ShuiYin_Set_LaBa.findViewById(R.id.ll_GJNum);
        ll_GJNum.setOnClickListener(this);
        tv_GJNum = (TextView) m_ll_ShuiYin_Set_LaBa.findViewById(R.id.tv_GJNum);
        m_sw_GJNum = (Switch) m_ll_ShuiYin_Set_LaBa.findViewById(R.id.sw_GJNum);

        ll_Date = (LinearLayout) m_ll_ShuiYin_Set_LaBa.findViewById(R.id.ll_Date);
        ll_Date.setOnClickListener(this);
        tv_Date = (TextView) m_ll_ShuiYin_Set_LaBa.findViewById(R.id.tv_Date);
        m_sw_Date = (Switch) m_ll_ShuiYin_Set_LaBa.findViewById(R.id.sw_Date);
    }

    /**
     * Same pattern for the GJ group, with four rows. Each row gets the click listener, and its
     * label and switch are kept for setGJView.
     */
    private void initGJView() {
        m_ll_ShuiYin_Set_GJ.setVisibility(View.VISIBLE);

        ll_GJNum = (LinearLayout) m_ll_ShuiYin_Set_GJ.findViewById(R.id.ll_GJNum);
        ll_GJNum.setOnClickListener(this);
        tv_GJNum = (TextView) m_ll_ShuiYin_Set_GJ.findViewById(R.id.tv_GJNum);
        m_sw_GJNum = (Switch) m_ll_ShuiYin_Set_GJ.findViewById(R.id.sw_GJNum);

        ll_Adress = (LinearLayout) m_ll_ShuiYin_Set_GJ.findViewById(R.id.ll_Adress);
        ll_Adress.setOnClickListener(this);
        tv_Adress = ( TextView) m_ll_ShuiYin_Set_GJ.findViewById(R.id.tv_Adress);
        m_sw_Adress = (Switch) m_ll_ShuiYin_Set_GJ.findViewById(R.id.sw_Adress);

        ll_JingWeiDu = (LinearLayout) m_ll_ShuiYin_Set_GJ.findViewById(R.id.ll_JingWeiDu);
        ll_JingWeiDu.setOnClickListener(this);
        tv_JingWeiDu = ( TextView) m_ll_ShuiYin_Set_GJ.findViewById(hc.platform.R.id.tv_JingWeiDu);
        m_sw_JingWeiDu = (Switch) m_ll_ShuiYin_Set_GJ.findViewById(R.id.sw_JingWeiDu);

        ll_Date = (LinearLayout) m_ll_ShuiYin_Set_GJ.findViewById(R.id.ll_Date);
        ll_Date.setOnClickListener(this);
        tv_Date = (TextView) m_ll_ShuiYin_Set_GJ.findViewById(R.id.tv_Date);
        m_sw_Date = (Switch) m_ll_ShuiYin_Set_GJ.findViewById(R.id.sw_Date);
    }

    /**
     * HT has the largest group, with seven item rows. The ids are the same as in the other groups,
     * but every lookup is scoped to m_ll_ShuiYin_Set_HT.
     */
    private void initHTView() {
        m_ll_ShuiYin_Set_HT.setVisibility(View.VISIBLE);

        ll_WeiTuoNumber = (LinearLayout) m_ll_ShuiYin_Set_HT.findViewById(R.id.ll_WeiTuoNumber);
        ll_WeiTuoNumber.setOnClickListener(this);
        tv_WeiTuoNumber = (TextView) m_ll_ShuiYin_Set_HT.findViewById(R.id.tv_WeiTuoNumber);
        m_sw_WeiTuoNumber = (Switch) m_ll_ShuiYin_Set_HT.findViewById(R.id.sw_WeiTuoNumber);

        ll_ProJName = (LinearLayout) m_ll_ShuiYin_Set_HT.findViewById(R.id.ll_ProJName);
        ll_ProJName.setOnClickListener(this);
        tv_ProJName = (TextView) m_ll_ShuiYin_Set_HT.findViewById(hc.platform.R.id.tv_ProJName);
        m_sw_ProJName = (Switch) m_ll_ShuiYin_Set_HT.findViewById(R.id.sw_ProJName);

        ll_GJNum = (LinearLayout) m_ll_ShuiYin_Set_HT.findViewById(R.id.ll_GJNum);
        ll_GJNum.setOnClickListener(this);
        tv_GJNum = (TextView) m_ll_ShuiYin_Set_HT.findViewById(R.id.tv_GJNum);
        m_sw_GJNum = (Switch) m_ll_ShuiYin_Set_HT.findViewById(R.id.sw_GJNum);

        ll_TuiDingQD = (LinearLayout) m_ll_ShuiYin_Set_HT.findViewById(R.id.ll_TuiDingQD);
        ll_TuiDingQD.setOnClickListener(this);
        tv_TuiDingQD = (TextView) m_ll_ShuiYin_Set_HT.findViewById(R.id.tv_TuiDingQD);
        m_sw_TuiDingQD = (Switch) m_ll_ShuiYin_Set_HT.findViewById(R.id.sw_TuiDingQD);

        ll_Adress = (LinearLayout) m_ll_ShuiYin_Set_HT.findViewById(R.id.ll_Adress);
        ll_Adress.setOnClickListener(this);
        tv_Adress = ( TextView) m_ll_ShuiYin_Set_HT.findViewById(R.id.tv_Adress);
        m_sw_Adress = (Switch) m_ll_ShuiYin_Set_HT.findViewById(R.id.sw_Adress);

        ll_JingWeiDu = (LinearLayout) m_ll_ShuiYin_Set_HT.findViewById(R.id.ll_JingWeiDu);
        ll_JingWeiDu.setOnClickListener(this);
        tv_JingWeiDu = ( TextView) m_ll_ShuiYin_Set_HT.findViewById(hc.platform.R.id.tv_JingWeiDu);
        m_sw_JingWeiDu = (Switch) m_ll_ShuiYin_Set_HT.findViewById(R.id.sw_JingWeiDu);

        ll_Date = (LinearLayout) m_ll_ShuiYin_Set_HT.findViewById(R.id.ll_Date);
        ll_Date.setOnClickListener(this);
        tv_Date = (TextView) m_ll_ShuiYin_Set_HT.findViewById(R.id.tv_Date);
        m_sw_Date = (Switch) m_ll_ShuiYin_Set_HT.findViewById(R.id.sw_Date);
    }

    /**
     * Redraws everything from the flags, so it is called after any change that can touch several
     * flags, such as the ShuiYin row or changeShuiYinView. The branch must pick the same group
     * that initView revealed, because each set method uses only the row views found by its own
     * init method.
     */
    private void setView() {
        m_sw_ShuiYin.setChecked(mbShuiYin);
        if(Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[1][0])) {
            setHTView();
        } else if(Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[2][0])) {
            setGJView();
        } else if(Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[3][0])) {
            setLBView();
        } else if(Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[4][0])) {
            setLaBaView();
        }
    }

    /**
     * For each item, the switch is checked from its flag and the label is colored color_333333
     * when the item is on and color_999999 when it is off. onClick uses the same color rule for
     * the row it flips.
     */
    private void setLBView() {
        m_sw_ProJName.setChecked(mbProJName);
        tv_ProJName.setTextColor(mbProJName ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));

        m_sw_GJNum.setChecked(mbGJNum);
        tv_GJNum.setTextColor(mbGJNum ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));

        m_sw_ZhouXianNum.setChecked(mbZhouXianNum);
        tv_ZhouXianNum.setTextColor(mbZhouXianNum ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));

        m_sw_Adress.setChecked(mbAdress);
        tv_Adress.setTextColor(mbAdress ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));

        m_sw_JingWeiDu.setChecked(mbJingWeiDu);
        tv_JingWeiDu.setTextColor(mbJingWeiDu ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));

        m_sw_Date.setChecked(mbDate);
        tv_Date.setTextColor(mbDate ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
    }

    /**
     * Touches only the two rows that initLaBaView looked up.
     */
    private void setLaBaView() {
        m_sw_GJNum.setChecked(mbGJNum);
        tv_GJNum.setTextColor(mbGJNum ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));

        m_sw_Date.setChecked(mbDate);
        tv_Date.setTextColor(mbDate ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
    }

    private void setGJView() {
        m_sw_GJNum.setChecked(mbGJNum);
        tv_GJNum.setTextColor(mbGJNum ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));

        m_sw_Adress.setChecked(mbAdress);
        tv_Adress.setTextColor(mbAdress ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));

        m_sw_JingWeiDu.setChecked(mbJingWeiDu);
        tv_JingWeiDu.setTextColor(mbJingWeiDu ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));

        m_sw_Date.setChecked(mbDate);
        tv_Date.setTextColor(mbDate ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
    }

    /**
     * Covers all seven HT items, in the order initHTView looks them up.
     */
    private void setHTView() {
        m_sw_WeiTuoNumber.setChecked(mbWeiTuoNumber);
        tv_WeiTuoNumber.setTextColor(mbWeiTuoNumber ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));

        m_sw_ProJName.setChecked(mbProJName);
        tv_ProJName.setTextColor(mbProJName ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));

        m_sw_GJNum.setChecked(mbGJNum);
        tv_GJNum.setTextColor(mbGJNum ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));

        m_sw_TuiDingQD.setChecked(mbTuiDingQD);
        tv_TuiDingQD.setTextColor(mbTuiDingQD ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));

        m_sw_Adress.setChecked(mbAdress);
        tv_Adress.setTextColor(mbAdress ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));

        m_sw_JingWeiDu.setChecked(mbJingWeiDu);
        tv_JingWeiDu.setTextColor(mbJingWeiDu ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));

        m_sw_Date.setChecked(mbDate);
        tv_Date.setTextColor(mbDate ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
    }

    /**
     * Both the back button and the back text call back(). Leaving through the title bar therefore
     * saves the flags, just like the hardware back key does.
     */
    private void initTitle() {
        m_zview_Act_Title.setTitle("照片设置");
        m_zview_Act_Title.setBackVisible(true);
        m_zview_Act_Title.setTvText("返回");
        m_zview_Act_Title.setFunctionVisible(false,0,"设置",0,0);

        m_zview_Act_Title.setBtBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        m_zview_Act_Title.setTvBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    /**
     * Writes the current flags under the same keys initData reads, for the selected group only.
     * Flags that the ShuiYin row set for items outside that group are not stored. back() is the
     * only caller.
     */
    private void save() {
        if(Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[1][0])) {
            Util_Sp.putBooleanToSp("HTShuiYin", mbShuiYin);

            Util_Sp.putBooleanToSp("HTWeiTuoNumber", mbWeiTuoNumber);
            Util_Sp.putBooleanToSp("HTProJName", mbProJName);
            Util_Sp.putBooleanToSp("HTGJNum", mbGJNum);
            Util_Sp.putBooleanToSp("HTTuiDingQD", mbTuiDingQD);
            Util_Sp.putBooleanToSp("HTAdress", mbAdress);
            Util_Sp.putBooleanToSp("HTJingWeiDu", mbJingWeiDu);
            Util_Sp.putBooleanToSp("HTDate", mbDate);
        } else if(Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[2][0])) {
            Util_Sp.putBooleanToSp("GJShuiYin", mbShuiYin);

            Util_Sp.putBooleanToSp("GJGouJianNum", mbGJNum);
            Util_Sp.putBooleanToSp("GJAdress", mbAdress);
            Util_Sp.putBooleanToSp("GJJingWeiDu", mbJingWeiDu);
            Util_Sp.putBooleanToSp("GJDate", mbDate);
        } else if(Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[3][0])) {
            Util_Sp.putBooleanToSp("LBShuiYin", mbShuiYin);

            Util_Sp.putBooleanToSp("LBProJName", mbProJName);
            Util_Sp.putBooleanToSp("LBGJNum", mbGJNum);
            Util_Sp.putBooleanToSp("LBZhouXianNum", mbZhouXianNum);
            Util_Sp.putBooleanToSp("LBAdress", mbAdress);
            Util_Sp.putBooleanToSp("LBJingWeiDu", mbJingWeiDu);
            Util_Sp.putBooleanToSp("LBDate", mbDate);
        } else if(Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[4][0])) {
            Util_Sp.putBooleanToSp("LaBaShuiYin", mbShuiYin);

            Util_Sp.putBooleanToSp("LaBaGJNum", mbGJNum);
            Util_Sp.putBooleanToSp("LaBaDate", mbDate);
        }
    }

    /**
     * Saves before finish(), so the next initData reads the new values. Until this runs, changes
     * exist only in this activity's fields.
     */
    public void back() {
        save();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back-key press saves, finishes and is consumed by returning
        // true. Repeats from a held key (repeat count above 0) and all other keys go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Each item case sets its flag to the opposite of its switch's current state and recolors
        // the label. It then lets changeShuiYinView adjust the master flag and redraw, and that
        // redraw also updates the switch itself.
        switch (v.getId()) {
            case R.id.ll_ShuiYin:
                // Sets every item flag to the new master value, including items of other groups.
                // For example, if the switch is checked, mbShuiYin becomes false and all eight
                // item flags become false. save() later stores only the selected group's keys.
                mbShuiYin = !m_sw_ShuiYin.isChecked();
                mbWeiTuoNumber = mbShuiYin;
                mbProJName = mbShuiYin;
                mbGJNum = mbShuiYin;
                mbTuiDingQD = mbShuiYin;
                mbAdress = mbShuiYin;
                mbJingWeiDu = mbShuiYin;
                mbDate = mbShuiYin;
                mbZhouXianNum = mbShuiYin;

                setView();
                break;
            case R.id.ll_WeiTuoNumber:
                mbWeiTuoNumber = !m_sw_WeiTuoNumber.isChecked();
                tv_WeiTuoNumber.setTextColor(mbWeiTuoNumber ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
                changeShuiYinView(mbWeiTuoNumber);
                break;
            case R.id.ll_ProJName:
                mbProJName = !m_sw_ProJName.isChecked();
                tv_ProJName.setTextColor(mbProJName ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
                changeShuiYinView(mbProJName);
                break;
            case R.id.ll_GJNum:
                mbGJNum = !m_sw_GJNum.isChecked();
                tv_GJNum.setTextColor(mbGJNum ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
                changeShuiYinView(mbGJNum);
                break;
            case R.id.ll_ZhouXianNum:
                mbZhouXianNum = !m_sw_ZhouXianNum.isChecked();
                tv_ZhouXianNum.setTextColor(mbZhouXianNum ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
                changeShuiYinView(mbZhouXianNum);
                break;
            case R.id.ll_TuiDingQD:
                mbTuiDingQD = !m_sw_TuiDingQD.isChecked();
                tv_TuiDingQD.setTextColor(mbTuiDingQD ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
                changeShuiYinView(mbTuiDingQD);
                break;
            case R.id.ll_Adress:
                mbAdress = !m_sw_Adress.isChecked();
                tv_Adress.setTextColor(mbAdress ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
                changeShuiYinView(mbAdress);
                break;
            case R.id.ll_JingWeiDu:
                mbJingWeiDu = !m_sw_JingWeiDu.isChecked();
                tv_JingWeiDu.setTextColor(mbJingWeiDu ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
                changeShuiYinView(mbJingWeiDu);
                break;
            case R.id.ll_Date:
                mbDate = !m_sw_Date.isChecked();
                tv_Date.setTextColor(mbDate ? getRColor(R.color.color_333333) : getRColor(R.color.color_999999));
                changeShuiYinView(mbDate);
                break;
        }
    }

    /**
     * Keeps the master flag in step with the items. Turning any item on forces it on, and a change
     * that leaves every item of the group off turns it off. For example, in LaBa with the date
     * already off, turning GJNum off makes isAllClose true, so mbShuiYin becomes false; turning
     * GJNum back on sets it true again.
     */
    private void changeShuiYinView(boolean open) {
        if(open) {
            mbShuiYin = true;
        }

        if(isAllClose()) {
            mbShuiYin = false;
        }

        setView();
    }

    /**
     * Checks only the flags the selected group shows: two for LaBa, four for GJ, six for LB and
     * seven for HT. When no group matches, it returns false.
     */
    private boolean isAllClose() {
        if(Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[1][0])) {
            if(!mbWeiTuoNumber && !mbProJName && !mbGJNum && !mbTuiDingQD
                    && !mbAdress && !mbJingWeiDu && !mbDate) {
                return true;
            }
        } else if(Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[2][0])) {
            if(!mbGJNum && !mbAdress && !mbJingWeiDu && !mbDate) {
                return true;
            }
        } else if(Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[3][0])) {
            if(!mbProJName && !mbGJNum && !mbZhouXianNum && !mbAdress && !mbJingWeiDu && !mbDate) {
                return true;
            }
        } else if(Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[4][0])) {
            if(!mbGJNum && !mbDate) {
                return true;
            }
        }

        return false;
    }
}

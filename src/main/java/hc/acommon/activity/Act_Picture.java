/*
 * Shows the photos attached to the current record, either as a thumbnail grid or as a swipeable
 * pager with a dot indicator, and lets the user delete photos or capture more until two are
 * stored. onCreate sets up the title bar, loads the photo list from the database for the module
 * chosen by Bean_Para.nSelAppIndex, fills the matching watermark panel with that record's details,
 * and starts in grid mode. mPicAddresList is the shared state: deletions and new captures change
 * it, InitImageData rebuilds the pager pages and dots from it, and savePicToDB writes its first
 * two paths back to the record. Back leaves the enlarged view first, then delete mode, and only
 * then saves and finishes.
 */
package hc.acommon.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.adapter.Adt_Act_GJ_Picture;
import hc.acommon.adapter.Adt_Act_GJ_PicturePager;
import hc.acommon.base.Base_Activity;
import hc.acommon.bean.Bean_Para;
import hc.acommon.bean.Bean_PicInfo;
import hc.acommon.constant.Const_ActResult;
import hc.acommon.constant.Const_Para;
import hc.acommon.db.DaoUtils;
import hc.acommon.dialog.Dlg_Alert;
import hc.acommon.path.DataPath;
import hc.acommon.presenter.Per_Act_Picture;
import hc.acommon.utils.Util_BitmapUtils;
import hc.acommon.utils.Util_Sp;
import hc.gangjin.bean.GangJinGJInfo;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.math.Math_HTCalculate;
import hc.laba.bean.LaBaGJInfo;
import hc.laba.db.LaBaDaoUtils;
import hc.louban.bean.Bean_LoadGJInfo;
import hc.louban.bean.LouBanGJInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own listener: page changes move the dot highlight, grid taps open a photo or pick it
 * for deletion, long presses enter delete mode, and the two bound buttons arrive through onClick.
 */
public class Act_Picture extends Base_Activity<Act_Picture, Per_Act_Picture> implements ViewPager.OnPageChangeListener, View.OnClickListener, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener{
    @BindView(R.id.zview_Act_Title)
    ZView_Act_Title1 m_zview_Act_Title;
    @BindView(R.id.ll_PicFangDa)
    LinearLayout m_ll_PicFangDa;
    @BindView(R.id.viewGroup)
    LinearLayout m_viewGroup;//圆点布局
    @BindView(R.id.gr_Pic)
    GridView m_gr_Pic;
    @BindView(R.id.viewPager)
    ViewPager m_ViewPager;
    @BindView(R.id.bt_delPic)
    Button m_bt_delPic;
    @BindView(R.id.bt_xuPai)
    Button m_bt_xuPai;//照片续拍

    @BindView(R.id.ll_ShuiYin_HT)
    LinearLayout m_ll_ShuiYin_HT;
    private TextView m_tv_WeiTuoNumber;//委托书编号（回弹）
    private TextView m_tv_proName;//工程名称（回弹 楼板）
    private TextView m_tv_GJNum;//构件编号
    private LinearLayout m_ll_WeiTuoNumber, m_ll_proName, m_ll_GJNum;
    private TextView m_tv_tuiDingQD;//推定强度值（回弹）
    private LinearLayout m_ll_tuiDingQD;
    private TextView m_tv_Address;//检测地点
    private LinearLayout m_ll_Address;
    private TextView m_tv_Test_Date;//检测日期
    private LinearLayout m_ll_Test_Date;
    private TextView m_tv_JingWeiDu;//经纬度
    private LinearLayout m_ll_JingWeiDu;
    @BindView(R.id.ll_ShuiYin_GJ)
    LinearLayout m_ll_ShuiYin_GJ;

    @BindView(R.id.ll_ShuiYin_LB)
    LinearLayout m_ll_ShuiYin_LB;
    private TextView m_tv_ZhouXianNum;//轴线号（楼板）
    private LinearLayout m_ll_ZhouXianNum;
    @BindView(R.id.ll_ShuiYin_LaBa)
    LinearLayout m_ll_ShuiYin_LaBa;

    /**
     * Set by initView to one of the four bound watermark panels; setShuiYinVisible and DelImage
     * show or hide whichever panel it points at.
     */
    private LinearLayout m_ll_ShuiYin;

    /**
     * Filled in initData only for app row 3 of APPS_INFO, from the first entry of
     * Bean_LoadGJInfo's listAllGJ; initLBView reads its fields for the panel text.
     */
    private LouBanGJInfo mLouBanGJInfo;

    private Adt_Act_GJ_Picture mSuoXiaoImageAdapter;
    private Adt_Act_GJ_PicturePager mImageAdapter = null;
    private LinearLayout.LayoutParams mLp;
    private ArrayList<View> mImageViews;// 翻页显示的图片
    private List<ImageView> mImageList;// 圆点指示器
    /**
     * Photo entries for the current record, loaded in initData; bSelect marks entries picked while
     * delete mode is on.
     */
    private List<Bean_PicInfo> mPicAddresList = new ArrayList<>();

    private String m_strPicAdress;
    /**
     * Pager index read before a deletion and used to put the pager back on the same page after its
     * adapter is reset.
     */
    private int nCurrentPos;
    /**
     * True while the grid shows selection checkboxes; changed only through showDelCheckBox so the
     * adapter stays in step with it.
     */
    private boolean mbIsDel = false;
    /**
     * True while the thumbnail grid is shown, false in the enlarged pager view; back and DelImage
     * branch on it.
     */
    private boolean mbIsSuoXiao = true;
    /**
     * Fixed capture path handed to the presenter before each capture and read back in
     * onActivityResult.
     */
    private String m_strPicPath;

    /**
     * Time in milliseconds of the last bt_xuPai click, updated even for clicks that get ignored.
     */
    private long frontTime = 0;

    @Override
    protected Per_Act_Picture createPresenter() {
        return new Per_Act_Picture();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before initView: initLBView reads mLouBanGJInfo, which initData sets,
        // and the panel visibility check reads the list initData fills.
        initTitle();
        initData();
        initView();
        setPicSuoXiaoVisible(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the stored watermark flags each time the activity comes to the foreground, so
        // flags changed while it was in the background take effect.
        setShuiYinVisible();
    }

    private void initView() {
        // Column 0 of APPS_INFO rows 1 to 4 is parsed with Integer.valueOf and compared with
        // nSelAppIndex; the first match picks which panel is filled.
        if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[1][0])) {
            initHTView();
        } else if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[2][0])) {
            initGJView();
        } else if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[3][0])) {
            initLBView();
        } else if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[4][0])) {
            initLaBaView();
        }
        // Runs after the branch above because it needs m_ll_ShuiYin to point at the chosen panel.
        setShuiYinVisible();
    }

    private void initLBView() {
        m_ll_ShuiYin = m_ll_ShuiYin_LB;
        m_ll_ShuiYin.setVisibility(View.VISIBLE);
        m_ll_proName = (LinearLayout) m_ll_ShuiYin.findViewById(R.id.ll_proName);
        m_tv_proName = (TextView) m_ll_ShuiYin.findViewById(R.id.tv_proName);
        m_ll_GJNum = (LinearLayout) m_ll_ShuiYin.findViewById(R.id.ll_GJNum);
        m_tv_GJNum = (TextView) m_ll_ShuiYin.findViewById(R.id.tv_GJNum);
        m_ll_ZhouXianNum = (LinearLayout) m_ll_ShuiYin.findViewById(R.id.ll_ZhouXianNum);
        m_tv_ZhouXianNum = (TextView) m_ll_ShuiYin.findViewById(R.id.tv_ZhouXianNum);
        m_ll_Address = (LinearLayout) m_ll_ShuiYin.findViewById(R.id.ll_Address);
        m_tv_Address = (TextView) m_ll_ShuiYin.findViewById(R.id.tv_Address);
        m_ll_JingWeiDu = (LinearLayout) m_ll_ShuiYin.findViewById(R.id.ll_JingWeiDu);
        // This id is resolved from hc.platform.R, while the other lookups here use hc.R.
        m_tv_JingWeiDu = (TextView) m_ll_ShuiYin.findViewById(hc.platform.R.id.tv_JingWeiDu);
        m_ll_Test_Date = (LinearLayout) m_ll_ShuiYin.findViewById(R.id.ll_Test_Date);
        m_tv_Test_Date = (TextView) m_ll_ShuiYin.findViewById(R.id.tv_Test_Date);
        m_tv_proName.setText("" + mLouBanGJInfo.getStrProjName());
        m_tv_GJNum.setText("" + mLouBanGJInfo.getStrGjName());
        m_tv_ZhouXianNum.setText("" + mLouBanGJInfo.getStrZhouXianNo());
        m_tv_Address.setText("" + mLouBanGJInfo.getStrDingWeiAddr());
        // Coordinates are shown only when both values are above zero; a zero or negative value in
        // either leaves the text empty.
        if (mLouBanGJInfo.getDJingDu() > 0 && mLouBanGJInfo.getDWeiDu() > 0) {
            m_tv_JingWeiDu.setText(mLouBanGJInfo.getDJingDu() + "" + ", " + "" + mLouBanGJInfo.getDWeiDu());
        } else {
            m_tv_JingWeiDu.setText("");
        }
        m_tv_Test_Date.setText("" + mLouBanGJInfo.getStrTestTime());
    }

    private void initLaBaView() {
        // This panel fills only two rows, the number and the test time, both from the LaBaGJInfo
        // singleton.
        m_ll_ShuiYin = m_ll_ShuiYin_LaBa;
        m_ll_ShuiYin.setVisibility(View.VISIBLE);

        m_ll_GJNum = (LinearLayout) m_ll_ShuiYin.findViewById(R.id.ll_GJNum);
        m_tv_GJNum = (TextView) m_ll_ShuiYin.findViewById(R.id.tv_GJNum);
        m_tv_GJNum.setText("" + LaBaGJInfo.getInstance().getStrDataNo());

        m_ll_Test_Date = (LinearLayout) m_ll_ShuiYin.findViewById(R.id.ll_Test_Date);
        m_tv_Test_Date = (TextView) m_ll_ShuiYin.findViewById(R.id.tv_Test_Date);
        m_tv_Test_Date.setText("" + LaBaGJInfo.getInstance().getStrTestTime());
    }

    private void initGJView() {
        // Rows are filled from the GangJinGJInfo singleton; the coordinate row follows the same
        // both-above-zero rule as the other panels.
        m_ll_ShuiYin = m_ll_ShuiYin_GJ;
        m_ll_ShuiYin.setVisibility(View.VISIBLE);
        m_ll_GJNum = (LinearLayout) m_ll_ShuiYin.findViewById(R.id.ll_GJNum);
        m_tv_GJNum = (TextView) m_ll_ShuiYin.findViewById(R.id.tv_GJNum);
        m_ll_Address = (LinearLayout) m_ll_ShuiYin.findViewById(R.id.ll_Address);
        m_tv_Address = (TextView) m_ll_ShuiYin.findViewById(R.id.tv_Address);
        m_ll_JingWeiDu = (LinearLayout) m_ll_ShuiYin.findViewById(R.id.ll_JingWeiDu);
        m_tv_JingWeiDu = (TextView) m_ll_ShuiYin.findViewById(hc.platform.R.id.tv_JingWeiDu);
        m_ll_Test_Date = (LinearLayout) m_ll_ShuiYin.findViewById(R.id.ll_Test_Date);
        m_tv_Test_Date = (TextView) m_ll_ShuiYin.findViewById(R.id.tv_Test_Date);

        m_tv_GJNum.setText(GangJinGJInfo.getInstance().getStrGjNo() + "");
        m_tv_Address.setText(GangJinGJInfo.getInstance().getStrAddr() + "");
        if (GangJinGJInfo.getInstance().getDJingDu() > 0 && GangJinGJInfo.getInstance().getDWeiDu() > 0) {
            m_tv_JingWeiDu.setText(GangJinGJInfo.getInstance().getDJingDu() + "" + ", " + "" + GangJinGJInfo.getInstance().getDWeiDu());
        } else {
            m_tv_JingWeiDu.setText("");
        }
        m_tv_Test_Date.setText(GangJinGJInfo.getInstance().getStrTestTime());
    }

    private void initHTView() {

        m_ll_ShuiYin = m_ll_ShuiYin_HT;
        m_ll_ShuiYin.setVisibility(View.VISIBLE);

        m_ll_WeiTuoNumber = (LinearLayout) m_ll_ShuiYin.findViewById(R.id.ll_WeiTuoNumber);
        //委托书编号（回弹）
        m_tv_WeiTuoNumber = (TextView) m_ll_ShuiYin.findViewById(R.id.tv_WeiTuoNumber);
        //工程名称
        m_ll_proName = (LinearLayout) m_ll_ShuiYin.findViewById(R.id.ll_proName);
        m_tv_proName = (TextView) m_ll_ShuiYin.findViewById(R.id.tv_proName);
        //构件编号
        m_ll_GJNum = (LinearLayout) m_ll_ShuiYin.findViewById(R.id.ll_GJNum);
        m_tv_GJNum = (TextView) m_ll_ShuiYin.findViewById(R.id.tv_GJNum);
        //推定强度值（回弹）
        m_ll_tuiDingQD = (LinearLayout) m_ll_ShuiYin.findViewById(R.id.ll_tuiDingQD);
        m_tv_tuiDingQD = (TextView) m_ll_ShuiYin.findViewById(R.id.tv_tuiDingQD);
        //检测地点
        m_ll_Address = (LinearLayout) m_ll_ShuiYin.findViewById(R.id.ll_Address);
        m_tv_Address = (TextView) m_ll_ShuiYin.findViewById(R.id.tv_Address);
        //经纬度
        m_ll_JingWeiDu = (LinearLayout) m_ll_ShuiYin.findViewById(R.id.ll_JingWeiDu);
        m_tv_JingWeiDu = (TextView) m_ll_ShuiYin.findViewById(hc.platform.R.id.tv_JingWeiDu);
        //检测日期
        m_ll_Test_Date = (LinearLayout) m_ll_ShuiYin.findViewById(R.id.ll_Test_Date);
        m_tv_Test_Date = (TextView) m_ll_ShuiYin.findViewById(R.id.tv_Test_Date);

        m_tv_WeiTuoNumber.setText(HuiTanGJInfo.getInstance().getStrWeiTuoNO() + "");
        m_tv_proName.setText(HuiTanGJInfo.getInstance().getStrProjName() + "");
        m_tv_GJNum.setText(HuiTanGJInfo.getInstance().getStrGjNo() + "");

        // Values in [0, 10000) are checked against the limit pair from getTuiDingQDJiZhi for the
        // record's curve and type: with limits {10, 60}, 8 shows "<10", 65 shows ">60" and 30
        // shows "30", while -1 or 10000 shows "---".
        if (HuiTanGJInfo.getInstance().getFQDTsDing() >= 0 && HuiTanGJInfo.getInstance().getFQDTsDing() < 10000) {
            if (HuiTanGJInfo.getInstance().getFQDTsDing() < Math_HTCalculate.getInstance().getTuiDingQDJiZhi(HuiTanGJInfo.getInstance().getBQuXian(), HuiTanGJInfo.getInstance().getBLeiXing())[0]) {
                m_tv_tuiDingQD.setText("<" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(HuiTanGJInfo.getInstance().getBQuXian(), HuiTanGJInfo.getInstance().getBLeiXing())[0]);
            } else if (HuiTanGJInfo.getInstance().getFQDTsDing() > Math_HTCalculate.getInstance().getTuiDingQDJiZhi(HuiTanGJInfo.getInstance().getBQuXian(), HuiTanGJInfo.getInstance().getBLeiXing())[1]) {
                m_tv_tuiDingQD.setText(">" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(HuiTanGJInfo.getInstance().getBQuXian(), HuiTanGJInfo.getInstance().getBLeiXing())[1]);
            } else {
                m_tv_tuiDingQD.setText(HuiTanGJInfo.getInstance().getFQDTsDing() + "");
            }
        } else {
            m_tv_tuiDingQD.setText("" + "---");
        }
        m_tv_Address.setText(HuiTanGJInfo.getInstance().getStrAddr() + "");
        if (HuiTanGJInfo.getInstance().getDJingDu() > 0 && HuiTanGJInfo.getInstance().getDWeiDu() > 0) {
            m_tv_JingWeiDu.setText(HuiTanGJInfo.getInstance().getDJingDu() + "" + ", " + "" + HuiTanGJInfo.getInstance().getDWeiDu());
        } else {
            m_tv_JingWeiDu.setText("");
        }
        m_tv_Test_Date.setText(HuiTanGJInfo.getInstance().getStrTestTime() + "");
    }

    private void setShuiYinVisible() {
        // With no photos the panel is hidden; otherwise it is shown and the per-module method may
        // hide it again, or single rows, from stored flags.
        if (mPicAddresList.size() != 0) {
            m_ll_ShuiYin.setVisibility(View.VISIBLE);

            if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[1][0])) {
                setHTShuiYin();
            } else if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[2][0])) {
                setGJShuiYin();
            } else if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[3][0])) {
                setLBShuiYin();
            } else if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[4][0])) {
                setLaBaShuiYin();
            }
        } else {
            m_ll_ShuiYin.setVisibility(View.GONE);
        }
    }

    private void setLBShuiYin() {
        // Each flag is read with a default of true, so with no stored value the panel and every
        // row stay visible.
        m_ll_ShuiYin.setVisibility(Util_Sp.getSpBoolean("LBShuiYin", true) ? View.VISIBLE : View.GONE);
        m_ll_proName.setVisibility(Util_Sp.getSpBoolean("LBProJName", true) ? View.VISIBLE : View.GONE);
        m_ll_GJNum.setVisibility(Util_Sp.getSpBoolean("LBGJNum", true) ? View.VISIBLE : View.GONE);
        m_ll_ZhouXianNum.setVisibility(Util_Sp.getSpBoolean("LBZhouXianNum", true) ? View.VISIBLE : View.GONE);
        m_ll_Address.setVisibility(Util_Sp.getSpBoolean("LBAdress", true) ? View.VISIBLE : View.GONE);
        m_ll_JingWeiDu.setVisibility(Util_Sp.getSpBoolean("LBJingWeiDu", true) ? View.VISIBLE : View.GONE);
        m_ll_Test_Date.setVisibility(Util_Sp.getSpBoolean("LBDate", true) ? View.VISIBLE : View.GONE);
    }

    private void setLaBaShuiYin() {
        // Only the panel, number and date rows have flags for this module.
        m_ll_ShuiYin.setVisibility(Util_Sp.getSpBoolean("LaBaShuiYin", true) ? View.VISIBLE : View.GONE);
        m_ll_GJNum.setVisibility(Util_Sp.getSpBoolean("LaBaGJNum", true) ? View.VISIBLE : View.GONE);
        m_ll_Test_Date.setVisibility(Util_Sp.getSpBoolean("LaBaDate", true) ? View.VISIBLE : View.GONE);
    }

    private void setGJShuiYin() {

        // Same rule for this module: panel flag first, then one flag per row.
        m_ll_ShuiYin.setVisibility(Util_Sp.getSpBoolean("GJShuiYin", true) ? View.VISIBLE : View.GONE);
        m_ll_GJNum.setVisibility(Util_Sp.getSpBoolean("GJGouJianNum", true) ? View.VISIBLE : View.GONE);
        m_ll_Address.setVisibility(Util_Sp.getSpBoolean("GJAdress", true) ? View.VISIBLE : View.GONE);
        m_ll_JingWeiDu.setVisibility(Util_Sp.getSpBoolean("GJJingWeiDu", true) ? View.VISIBLE : View.GONE);
        m_ll_Test_Date.setVisibility(Util_Sp.getSpBoolean("GJDate", true) ? View.VISIBLE : View.GONE);
    }

    private void setHTShuiYin() {
        // This module has the most rows, each with its own flag, all defaulting to visible.
        m_ll_ShuiYin.setVisibility(Util_Sp.getSpBoolean("HTShuiYin", true) ? View.VISIBLE : View.GONE);
        m_ll_WeiTuoNumber.setVisibility(Util_Sp.getSpBoolean("HTWeiTuoNumber", true) ? View.VISIBLE : View.GONE);
        m_ll_proName.setVisibility(Util_Sp.getSpBoolean("HTProJName", true) ? View.VISIBLE : View.GONE);
        m_ll_GJNum.setVisibility(Util_Sp.getSpBoolean("HTGJNum", true) ? View.VISIBLE : View.GONE);
        m_ll_tuiDingQD.setVisibility(Util_Sp.getSpBoolean("HTTuiDingQD", true) ? View.VISIBLE : View.GONE);
        m_ll_Address.setVisibility(Util_Sp.getSpBoolean("HTAdress", true) ? View.VISIBLE : View.GONE);
        m_ll_JingWeiDu.setVisibility(Util_Sp.getSpBoolean("HTJingWeiDu", true) ? View.VISIBLE : View.GONE);
        m_ll_Test_Date.setVisibility(Util_Sp.getSpBoolean("HTDate", true) ? View.VISIBLE : View.GONE);
    }

    /**
     * Switches between the thumbnail grid and the enlarged pager and records which one is showing
     * in mbIsSuoXiao.
     */
    public void setPicSuoXiaoVisible(boolean bVisible) {
        mbIsSuoXiao = bVisible;
        if (bVisible) {
            m_gr_Pic.setVisibility(View.VISIBLE);
            m_ll_PicFangDa.setVisibility(View.GONE);
        } else {
            m_gr_Pic.setVisibility(View.GONE);
            m_ll_PicFangDa.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The back button and the back text both route to back(); the function button opens
     * Act_PictureSet with FLAG_ACTIVITY_REORDER_TO_FRONT, which brings an existing instance of it
     * forward instead of stacking a new one.
     */
    private void initTitle() {
        m_zview_Act_Title.setTitle("照片浏览");
        m_zview_Act_Title.setBackVisible(true);
        m_zview_Act_Title.setTvText("　　");
        m_zview_Act_Title.setFunctionVisible(true, 0, "设置", 0, 0);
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
        m_zview_Act_Title.setTvFunctionOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act_Picture.this, Act_PictureSet.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
        });
    }

    /**
     * Steps back one level per call: enlarged view to grid, then delete mode off with every
     * selection cleared, and only from plain grid mode does it save and finish with
     * ACT_PICTURE_SAVE.
     */
    public void back() {
        if (!mbIsSuoXiao) {
            setPicSuoXiaoVisible(true);
        } else {
            if (mbIsDel) {
                showDelCheckBox(false);
                for (Bean_PicInfo info : mPicAddresList) {
                    info.bSelect = false;
                }
                // -1 is the value this activity hands the grid adapter whenever no tapped position
                // should remain.
                mSuoXiaoImageAdapter.setnPosition(-1);
            } else {
                // Saving before finish makes the record hold the list as it stands when the screen
                // closes.
                savePicToDB();
                setResult(Const_ActResult.ACT_PICTURE_SAVE);
                finish();
            }
        }
    }

    /**
     * Counts non-null entries whose path is not empty; for [a.jpg, "", null] it returns 1.
     */
    public int getImageNum() {
        int nImageNum = 0;
        if (mPicAddresList != null) {
            for (int i = 0; i < mPicAddresList.size(); i++) {
                if (mPicAddresList.get(i) != null) {
                    if (mPicAddresList.get(i).strPicPath.equals("")) {
                        continue;
                    } else {
                        nImageNum++;
                    }
                }
            }
        }
        return nImageNum;
    }

    /**
     * In grid mode every selected entry has its file deleted and is removed from the list; in the
     * enlarged view only the current page's entry goes. Afterwards the pages are rebuilt, the grid
     * selection is reset and the list is written back to the record.
     */
    private void DelImage() {
        if (mbIsSuoXiao) {
            for (int i = 0; i < mPicAddresList.size(); i++) {
                if (mPicAddresList.get(i).bSelect) {
                    m_strPicAdress = mPicAddresList.get(i).strPicPath;
                    delPicFile(m_strPicAdress);
                }
            }
            for (int i = 0; i < mPicAddresList.size(); i++) {
                if (mPicAddresList.get(i).bSelect) {
                    mPicAddresList.remove(i);
                }
            }
            for (int i = 0; i < mPicAddresList.size(); i++) {
                if (mPicAddresList.get(i).bSelect) {
                    mPicAddresList.remove(i);
                }
            }
        } else {
            // Enlarged view: the pager index picks the entry, and the bounds check skips the
            // deletion when the index falls outside the list.
            nCurrentPos = m_ViewPager.getCurrentItem();
            if (nCurrentPos >= 0 && nCurrentPos < mPicAddresList.size()) {
                m_strPicAdress = mPicAddresList.get(nCurrentPos).strPicPath;
                delPicFile(m_strPicAdress);
                mPicAddresList.remove(nCurrentPos);
            }
        }
        nCurrentPos = m_ViewPager.getCurrentItem();
        if (mImageAdapter != null && m_ViewPager != null) {
            // Pages are rebuilt from the changed list and the adapter is set again so the pager
            // drops its old pages, then it returns to the saved index.
            InitImageData();
            m_ViewPager.setAdapter(mImageAdapter);
            m_ViewPager.setCurrentItem(nCurrentPos);
        }
        mSuoXiaoImageAdapter.setnPosition(-1);
        // Once the list is empty there is nothing left to select or watermark, so delete mode ends
        // and the panel is hidden.
        if (mPicAddresList.size() == 0) {
            showDelCheckBox(false);
            m_ll_ShuiYin.setVisibility(View.GONE);
        }
        savePicToDB();
    }

    private void delPicFile(String strAdress) {
        // The file is deleted only when it exists, so a path whose file is already gone just
        // leaves the list entry to be removed.
        File file = new File(strAdress);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Rebuilds the pager pages and the dot row from mPicAddresList. mImageViews is cleared and
     * refilled rather than replaced, so it stays the same list object that initData handed to the
     * pager adapter.
     */
    private void InitImageData() {

        if (mImageViews == null) {
            mImageViews = new ArrayList<View>();
        }
        mImageViews.clear();

        if (mPicAddresList != null) {
            for (int i = 0; i < mPicAddresList.size(); i++) {
                // Entries whose file no longer exists get no page, so the page count can be lower
                // than the list size.
                if (new File(mPicAddresList.get(i).strPicPath).exists()) {
                    ImageView iv = new ImageView(this);
                    Glide.with(this).load(mPicAddresList.get(i).strPicPath).into(iv);
                    iv.setAdjustViewBounds(true);
                    iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    mImageViews.add(iv);
                }
            }
        }
        // Two or more pages disable bt_xuPai and grey its text; fewer re-enable it in black.
        if (mImageViews.size() >= 2) {
            m_bt_xuPai.setEnabled(false);
            m_bt_xuPai.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            m_bt_xuPai.setEnabled(true);
            m_bt_xuPai.setTextColor(getResources().getColor(R.color.color_000000));
        }

        // One LayoutParams object is created once and set on every dot.
        if (mLp == null) {
            mLp = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.xhdpi_18dp), getResources().getDimensionPixelSize(R.dimen.xhdpi_18dp));
        }

        if (mImageList == null) {
            mImageList = new ArrayList<ImageView>();
        }

        mImageList.clear();
        m_viewGroup.removeAllViews();
        for (int i = 0; i < mImageViews.size(); i++) {
            // Dot 0 gets the selected background so the row matches the pager's first page.
            if (i == 0) {
                mLp.rightMargin = getResources().getDimensionPixelSize(R.dimen.xhdpi_10dp);
            } else {
                mLp.leftMargin = getResources().getDimensionPixelSize(R.dimen.xhdpi_10dp);
            }

            ImageView iv = new ImageView(this);
            iv.setLayoutParams(mLp);
            mImageList.add(iv);

            if (i == 0) {
                mImageList.get(i).setBackgroundResource(R.mipmap.iv_rollview_sel);
            } else {
                mImageList.get(i).setBackgroundResource(R.mipmap.iv_rollview_unsel);
            }
            m_viewGroup.addView(mImageList.get(i));
        }
    }

    private void initData() {
        // Every capture goes to this one file in the external storage root; onActivityResult
        // copies it to a new file each time.
        m_strPicPath = Environment.getExternalStorageDirectory() + File.separator + "image.jpg";
        if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[1][0])) {
            DaoUtils.getSingleTon().queryHTGJPic(HuiTanGJInfo.getInstance(), mPicAddresList);
        } else if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[2][0])) {
            DaoUtils.getSingleTon().queryGJGouJianPic(GangJinGJInfo.getInstance().getLGjId(), mPicAddresList);
        } else if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[3][0])) {
            // For this module the record is the first entry of listAllGJ, and its id selects which
            // photos are loaded.
            if (Bean_LoadGJInfo.getInstance().listAllGJ != null && Bean_LoadGJInfo.getInstance().listAllGJ.size() > 0) {
                mLouBanGJInfo = Bean_LoadGJInfo.getInstance().listAllGJ.get(0);
            }
            DaoUtils.getSingleTon().queryLBGJPic(mLouBanGJInfo.getLGjId(), mPicAddresList);
        } else if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[4][0])) {
            LaBaDaoUtils.getSingleTon().queryLaBaGJPic(LaBaGJInfo.getInstance().getLGjId(), mPicAddresList);
        }
        // Runs before the pager adapter is created so mImageViews exists when it is handed over.
        InitImageData();

        mSuoXiaoImageAdapter = new Adt_Act_GJ_Picture(this, mPicAddresList);
        m_gr_Pic.setAdapter(mSuoXiaoImageAdapter);
        m_gr_Pic.setOnItemClickListener(this);
        m_gr_Pic.setOnItemLongClickListener(this);

        mImageAdapter = new Adt_Act_GJ_PicturePager(this, mImageViews);
        m_ViewPager.setAdapter(mImageAdapter);//设置填充ViewPager页面的适配器
        m_ViewPager.setOnPageChangeListener(this);//设置ViewPager的滑动监听

        nCurrentPos = m_ViewPager.getCurrentItem();
        // Guards the lookup on an empty list: with size 0 the limit is -1, so current item 0 is
        // skipped.
        if (nCurrentPos <= mPicAddresList.size() - 1) {
            m_strPicAdress = mPicAddresList.get(nCurrentPos).strPicPath;
        }
        // With no stored photo the camera flow starts at once instead of showing an empty screen.
        if (getImageNum() == 0) {
            m_strPicAdress = "";
            mPresenter.StartPhotoGraph(m_strPicPath);
        }
    }

    private void savePicToDB() {
        // Dispatches on the same APPS_INFO rows as initView, so each module writes to the record
        // it loaded from.
        if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[1][0])) {
            savaHTPicToDB();
        } else if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[2][0])) {
            savaGJPicToDB();
        } else if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[3][0])) {
            savaLBPicToDB();
        } else if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[4][0])) {
            savaLaBaPicToDB();
        }
    }

    /**
     * Writes only when listAllGJ has an entry, and maps list sizes 0, 1 and 2 to the two address
     * fields, blanking any slot without a photo.
     */
    private void savaLBPicToDB() {
        if (Bean_LoadGJInfo.getInstance().listAllGJ != null && Bean_LoadGJInfo.getInstance().listAllGJ.size() > 0) {
            LouBanGJInfo louBanGJInfo = Bean_LoadGJInfo.getInstance().listAllGJ.get(0);
            if (mPicAddresList.size() == 0) {
                louBanGJInfo.setStrPicAdress1("");
                louBanGJInfo.setStrPicAdress2("");
            } else if (mPicAddresList.size() == 1) {
                louBanGJInfo.setStrPicAdress1(mPicAddresList.get(0).strPicPath);
                louBanGJInfo.setStrPicAdress2("");
            } else if (mPicAddresList.size() == 2) {
                louBanGJInfo.setStrPicAdress1(mPicAddresList.get(0).strPicPath);
                louBanGJInfo.setStrPicAdress2(mPicAddresList.get(1).strPicPath);
            }
            DaoUtils.getSingleTon().updateLBGjInfo(louBanGJInfo);
        }
    }

    /**
     * Same size mapping as the other save methods, applied to the GangJinGJInfo singleton, which
     * is then passed to updateGjGouJian.
     */
    private void savaGJPicToDB() {
        if (mPicAddresList.size() == 0) {
            GangJinGJInfo.getInstance().setStrPicAdress1("");
            GangJinGJInfo.getInstance().setStrPicAdress2("");
        } else if (mPicAddresList.size() == 1) {
            GangJinGJInfo.getInstance().setStrPicAdress1(mPicAddresList.get(0).strPicPath);
            GangJinGJInfo.getInstance().setStrPicAdress2("");
        } else if (mPicAddresList.size() == 2) {
            GangJinGJInfo.getInstance().setStrPicAdress1(mPicAddresList.get(0).strPicPath);
            GangJinGJInfo.getInstance().setStrPicAdress2(mPicAddresList.get(1).strPicPath);
        }
        DaoUtils.getSingleTon().updateGjGouJian(GangJinGJInfo.getInstance());
    }

    /**
     * Same size mapping for the LaBaGJInfo singleton, saved through LaBaDaoUtils instead of
     * DaoUtils.
     */
    private void savaLaBaPicToDB() {
        if (mPicAddresList.size() == 0) {
            LaBaGJInfo.getInstance().setStrPicAdress1("");
            LaBaGJInfo.getInstance().setStrPicAdress2("");
        } else if (mPicAddresList.size() == 1) {
            LaBaGJInfo.getInstance().setStrPicAdress1(mPicAddresList.get(0).strPicPath);
            LaBaGJInfo.getInstance().setStrPicAdress2("");
        } else if (mPicAddresList.size() == 2) {
            LaBaGJInfo.getInstance().setStrPicAdress1(mPicAddresList.get(0).strPicPath);
            LaBaGJInfo.getInstance().setStrPicAdress2(mPicAddresList.get(1).strPicPath);
        }
        LaBaDaoUtils.getSingleTon().updateLaBaGjInfo(LaBaGJInfo.getInstance());
    }

    /**
     * Same size mapping for the HuiTanGJInfo singleton, saved with updateHTGjInfo.
     */
    private void savaHTPicToDB() {
        if (mPicAddresList.size() == 0) {
            HuiTanGJInfo.getInstance().setStrPicAdress1("");
            HuiTanGJInfo.getInstance().setStrPicAdress2("");
        } else if (mPicAddresList.size() == 1) {
            HuiTanGJInfo.getInstance().setStrPicAdress1(mPicAddresList.get(0).strPicPath);
            HuiTanGJInfo.getInstance().setStrPicAdress2("");
        } else if (mPicAddresList.size() == 2) {
            HuiTanGJInfo.getInstance().setStrPicAdress1(mPicAddresList.get(0).strPicPath);
            HuiTanGJInfo.getInstance().setStrPicAdress2(mPicAddresList.get(1).strPicPath);
        }
        DaoUtils.getSingleTon().updateHTGjInfo(HuiTanGJInfo.getInstance());
    }

    /**
     * The two-photo limit is checked with getImageNum, so entries with an empty path don't count
     * toward it.
     */
    public void PhotographContinue() {
        if (getImageNum() >= 2) {
            alertDialog(this, "最多添加两张构件照片");
        } else {
            mPresenter.StartPhotoGraph(m_strPicPath);
        }
    }

    /**
     * The confirmation dialog appears only if at least one entry is selected; otherwise a prompt
     * asks the user to choose.
     */
    private void delPic() {
        if (checkIsSelect()) {
            showDelDlg();
        } else {
            showToast("请选择");
        }
    }

    private void showDelDlg() {
        // DelImage runs only when the user confirms, and the dialog is dismissed either way.
        alertYesOrNoDialog(this, "确定删除？", new Dlg_Alert.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    DelImage();
                }
                dialog.dismiss();
            }
        });
    }

    private boolean checkIsSelect() {
        // Stops at the first selected entry; an empty list returns false.
        boolean bSelect = false;
        for (Bean_PicInfo info : mPicAddresList) {
            if (info.bSelect) {
                bSelect = true;
                break;
            }
        }
        return bSelect;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event goes to back() and is consumed; repeats from a held key
        // fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.bt_delPic, R.id.bt_xuPai})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_delPic:
                // The first press in the grid turns on selection checkboxes, in the enlarged view
                // it asks to delete the current page, and once delete mode is on it tries to
                // delete the selection.
                if (!mbIsDel) {
                    if (mbIsSuoXiao) {
                        showDelCheckBox(true);
                    } else {
                        showDelDlg();
                    }
                } else {
                    delPic();
                }
                break;
            case R.id.bt_xuPai:
                // A click less than 300 ms after the previous one is dropped but still resets
                // frontTime: clicks at 0, 200, 450 and 800 ms run only at 0 and 800, since 450 is
                // 250 ms after 200.
                if (System.currentTimeMillis() - frontTime < 300) {
                    frontTime = System.currentTimeMillis();
                    return;
                }
                frontTime = System.currentTimeMillis();
                // Clears the grid selection and leaves delete mode before capturing, so the new
                // photo does not arrive into a half-finished selection.
                mSuoXiaoImageAdapter.setnPosition(-1);
                showDelCheckBox(false);
                PhotographContinue();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Outside delete mode a tap opens that position in the pager; inside it the position is
        // handed to the grid adapter instead.
        if (!mbIsDel) {
            m_ViewPager.setCurrentItem(position);
            setPicSuoXiaoVisible(false);
        } else {
            mSuoXiaoImageAdapter.setnPosition(position);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returns true to consume the long press, so the item click does not also fire.
        if (!mbIsDel) {
            showDelCheckBox(true);
        }
        return true;
    }

    private void showDelCheckBox(boolean bShow) {
        // The flag and the adapter's checkbox display are changed together; the adapter check
        // covers calls made before initData creates it.
        mbIsDel = bShow;
        if (mSuoXiaoImageAdapter != null) {
            mSuoXiaoImageAdapter.setShowCheckBox(mbIsDel);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Reduces the position modulo the page count before choosing which dot to highlight; with
        // 2 pages, position 1 highlights dot 1.
        int selectItems = position % mImageViews.size();
        setImageBitmap(selectItems);//改变点的背景
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    //将当前对应的点的位置传进来，选中的点设为选中图标，其余设为未选中图标
    private void setImageBitmap(int selectItems) {
        for (int i = 0; i < mImageList.size(); i++) {
            if (i == selectItems) {
                mImageList.get(i).setBackgroundResource(R.mipmap.iv_rollview_sel);//当前位置对应的点显示选中图标
            } else {
                mImageList.get(i).setBackgroundResource(R.mipmap.iv_rollview_unsel);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 2 with result code -1; the camera output at m_strPicPath is
        // copied to a new file named from the current time under DataPath.IMAGE_PATH.
        if (requestCode == 2) {
            if (resultCode == -1) {
                String strNewImagePath = DataPath.IMAGE_PATH + File.separator + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                File file = new File(strNewImagePath);
                // A file already at the new name is deleted first so the copy replaces it.
                if (file.exists()) {
                    file.delete();
                }
                // The capture is decoded at a reduced size based on the 411dp by 600dp dimensions
                // instead of full resolution.
                Bitmap bitmap = Util_BitmapUtils.decodeSampledBitmapFromFile(m_strPicPath, getResources().getDimensionPixelSize(R.dimen.xhdpi_411dp), getResources().getDimensionPixelSize(R.dimen.xhdpi_600dp));
                int exifOrientation = getExifOrientation(m_strPicPath);

                Matrix matrix = new Matrix();
                // Rotates by the EXIF angle so the saved JPEG is upright; a ROTATE_90 tag turns
                // the bitmap 90 degrees.
                matrix.postRotate(exifOrientation);
                try {
                    Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    file.createNewFile();
                    FileOutputStream fos;
                    fos = new FileOutputStream(file);
                    // Written as JPEG at quality 100 and flushed before the stream is closed.
                    bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Returns to the grid, appends the new entry unselected, rebuilds the pages and
                // notifies both adapters.
                setPicSuoXiaoVisible(true);
                Bean_PicInfo info = new Bean_PicInfo();
                info.strPicPath = strNewImagePath;
                info.bSelect = false;
                mPicAddresList.add(info);
                InitImageData();
                mSuoXiaoImageAdapter.notifyDataSetChanged();
                mImageAdapter.notifyDataSetChanged();
                // size - 1 is the index of the entry just added, so the pager shows the new photo,
                // and the record is saved straight after.
                m_ViewPager.setCurrentItem(mPicAddresList.size() - 1);
                savePicToDB();
            }
        }
    }

    /**
     * Converts the EXIF orientation tag to degrees: ROTATE_90, ROTATE_180 and ROTATE_270 give 90,
     * 180 and 270, while a missing tag, any other value or an unreadable file gives 0.
     */
    public static int getExifOrientation(String filepath) {
        int degree = 0;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(filepath);
        } catch (IOException ex) {
            Log.i("fei", "cannot read exif" + ex);
        }
        if (exif != null) {
            int orientation = exif.getAttributeInt(android.media.ExifInterface.TAG_ORIENTATION, -1);
            if (orientation != -1) {
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degree = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degree = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degree = 270;
                        break;
                }
            }
        }
        return degree;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_picture;
    }
}

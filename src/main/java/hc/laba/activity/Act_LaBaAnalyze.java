/*
 * Shows one measurement record held in the LaBaGJInfo singleton and lets the user go back, open
 * the location screen, delete the record or upload it. onCreate fills every view from the
 * singleton, then restores project name and spec text saved under the record's data number.
 * onResume refreshes the address each time the screen returns to the front. Delete and upload
 * finish the screen with a result carrying "strHTAnalyzeResultVal" set to "del" or "upload". When
 * the isSanHeJiYuan flag is on, a site text is kept in Util_Sp under "sanheJCBW-" plus the data
 * number and saved on back, on the back key and before upload.
 */
package hc.laba.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import hc.acommon.activity.Act_DingWei;
import hc.acommon.base.Base_Activity;
import hc.acommon.base.Base_Application;
import hc.acommon.dialog.Dlg_Alert;
import hc.acommon.utils.Util_Sp;
import hc.laba.bean.LaBaGJInfo;
import hc.laba.constant.Const_LaBaActResultCode;
import hc.laba.constant.Const_LaBaFeiBiao;
import hc.laba.constant.Const_LaBaPara;
import hc.laba.db.LaBaDaoUtils;
import hc.laba.dialog.Dlg_LaBaUploadProgress;
import hc.laba.presenter.Per_Act_LaBaAnalyze;
import hc.laba.zview.Zview_LaBaCurveView;
import hc.platform.R;

import java.util.ArrayList;

public class Act_LaBaAnalyze extends Base_Activity<Act_LaBaAnalyze, Per_Act_LaBaAnalyze> implements View.OnClickListener {

    @BindView(hc.R.id.tv_DataNo)
    EditText tv_DataNo;
    @BindView(R.id.tv_TestType)
    TextView tv_TestType;
    @BindView(hc.R.id.tv_Unit)
    TextView tv_Unit;
    @BindView(hc.R.id.v_SetHeZai)
    View v_SetHeZai;
    @BindView(hc.R.id.ll_SetHeZai)
    LinearLayout ll_SetHeZai;
    @BindView(hc.R.id.tv_SetHeZai)
    TextView tv_SetHeZai;
    @BindView(hc.R.id.tv_ChiXuTime)
    TextView tv_ChiXuTime;
    @BindView(hc.R.id.v_GuiGe)
    View v_GuiGe;
    @BindView(hc.R.id.ll_GuiGe)
    LinearLayout ll_GuiGe;
    @BindView(hc.R.id.tv_GuiGe)
    TextView tv_GuiGe;
    @BindView(hc.R.id.tv_TestTime)
    TextView tv_TestTime;
    @BindView(R.id.tv_DevNo)
    TextView tv_DevNo;
    @BindView(hc.R.id.tv_MeasureVal)
    TextView tv_MeasureVal;
    @BindView(hc.R.id.tv_BaoYaPer_title)
    TextView tv_BaoYaPer_title;
    @BindView(hc.R.id.tv_BaoYaPer)
    TextView tv_BaoYaPer;
    @BindView(hc.R.id.laBaAnalyzeView)
    Zview_LaBaCurveView laBaAnalyzeView;
    @BindView(hc.R.id.viewSanhe)
    LinearLayout viewSanhe;
    @BindView(hc.R.id.tv_sanheDataNo)
    EditText tv_sanheDataNo;
    @BindView(hc.R.id.lineSanhe)
    View lineSanhe;
    @BindView(hc.R.id.viewDingZhi1)
    LinearLayout viewDingZhi1;
    @BindView(hc.R.id.tv_ProName)
    EditText tv_ProName;
    @BindView(hc.R.id.tv_GYGuiGe)
    EditText tv_GYGuiGe;
    @BindView(R.id.btnLocation)
    LinearLayout btnLocation;
    @BindView(hc.R.id.tv_Address)
    TextView tv_Address;

    /**
     * Kept so that upload() can tell whether a progress dialog is already showing and refuse to
     * open a second one.
     */
    private Dlg_LaBaUploadProgress mDlg_UploadPrgress;

    @Override
    protected int getLayoutId() {
        return hc.R.layout.act_laba_analyze;
    }

    @Override
    protected Per_Act_LaBaAnalyze createPresenter() {
        return new Per_Act_LaBaAnalyze();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs first and fills tv_DataNo; initJuRong then uses the singleton's data
        // number as the key for the saved project text.
        initView();
        initJuRong();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs after onCreate and again whenever the screen returns, for example from
        // Act_DingWei, so the address view reflects the singleton's current address.
        initDingWeiInfo();
    }

    private void initDingWeiInfo() {
        String strAddress = LaBaGJInfo.getInstance().getStrAddr();
        LaBaGJInfo.getInstance().getDJingDu();
        LaBaGJInfo.getInstance().getDWeiDu();
        //地址信息
        if (tv_Address != null) {
            // The null check lets this run safely even if the view field has not been bound.
            tv_Address.setText(strAddress + "");
        }

    }


    /**
     * Reads only from LaBaGJInfo.getInstance(), so a record must be loaded into the singleton
     * before this screen starts. Mode, unit and block-size values are used as array indexes and
     * must lie within the matching Const_LaBaPara arrays.
     */
    private void initView() {
        //数据编号
        tv_DataNo.setText(LaBaGJInfo.getInstance().getStrDataNo());
        //测量方式(检测)
        tv_TestType.setText(Const_LaBaPara.STR_MEASURE_MODE[LaBaGJInfo.getInstance().getBMeasureMode()] + "");
        //强度单位
        tv_Unit.setText(Const_LaBaPara.STR_MEASURE_UNIT[LaBaGJInfo.getInstance().getNUnit()] + "");

        //保压否(根据保压否判断是否有设置荷载、持续时间)
        if (LaBaGJInfo.getInstance().getBMeasureMode() == 1) {
            // Mode 1 shows the set load, hold time and hold percentage rows. Any other mode hides
            // them; the hidden values keep whatever text the layout gave them.
            v_SetHeZai.setVisibility(View.VISIBLE);
            ll_SetHeZai.setVisibility(View.VISIBLE);
            tv_SetHeZai.setText(LaBaGJInfo.getInstance().getStrSetHeZai() + "");
            tv_ChiXuTime.setText(LaBaGJInfo.getInstance().getNBaoYaTime() + "");

            tv_BaoYaPer_title.setVisibility(View.VISIBLE);
            tv_BaoYaPer.setVisibility(View.VISIBLE);
            tv_BaoYaPer.setText(LaBaGJInfo.getInstance().getNBaoYaPer() + "");
        } else {
            v_SetHeZai.setVisibility(View.GONE);
            ll_SetHeZai.setVisibility(View.GONE);

            tv_BaoYaPer_title.setVisibility(View.GONE);
            tv_BaoYaPer.setVisibility(View.GONE);
        }

        //计量单位(根据计量单位判断是否显示规格)
        if (LaBaGJInfo.getInstance().getNUnit() == 0) {
            //强度
            tv_MeasureVal.setText(LaBaGJInfo.getInstance().getStrKNValue() + Const_LaBaPara.STR_MEASURE_UNIT[LaBaGJInfo.getInstance().getNUnit()]);
            // With unit 0 the value shown is the kN value plus its unit string, and the spec row
            // is hidden. Any other unit shows the MPa value and the spec row.
            v_GuiGe.setVisibility(View.GONE);
            ll_GuiGe.setVisibility(View.GONE);
        } else {
            // For file versions matching STR_FILE_VERSION[3] or [4], the spec text is taken as
            // stored, with each '$' turned into 'φ'. For other versions it is looked up by index
            // in STR_BLOCK_SIZE.
            if (LaBaGJInfo.getInstance().getSFileVersion() == Const_LaBaPara.STR_FILE_VERSION[3] || LaBaGJInfo.getInstance().getSFileVersion() == Const_LaBaPara.STR_FILE_VERSION[4]) {
                //强度
                tv_MeasureVal.setText(LaBaGJInfo.getInstance().getStrMPaValue() + Const_LaBaPara.STR_MEASURE_UNIT[LaBaGJInfo.getInstance().getNUnit()]);
                //规格
                tv_GuiGe.setText(LaBaGJInfo.getInstance().getNBlockSizeStr().replace("$", "φ"));  //替换φ字符
            } else {
                //强度
                tv_MeasureVal.setText(LaBaGJInfo.getInstance().getStrMPaValue() + Const_LaBaPara.STR_MEASURE_UNIT[LaBaGJInfo.getInstance().getNUnit()]);
                //规格
                tv_GuiGe.setText(Const_LaBaPara.STR_BLOCK_SIZE[LaBaGJInfo.getInstance().getNBlockSize()] + "");
            }

            v_GuiGe.setVisibility(View.VISIBLE);
            ll_GuiGe.setVisibility(View.VISIBLE);
        }

        //检测时间
        tv_TestTime.setText(LaBaGJInfo.getInstance().getStrTestTime() + "");
        //仪器编号
        tv_DevNo.setText(LaBaGJInfo.getInstance().getStrDevNo() + "");
        //检测地址
        tv_Address.setText(LaBaGJInfo.getInstance().getStrAddr());
        //峰值标志
        if (LaBaGJInfo.getInstance().getBFengZhiFlag() == 1) {
            // A peak flag of 1 paints the measured value red; any other flag value paints it
            // black.
            tv_MeasureVal.setTextColor(Color.parseColor("#ff0000"));
        } else {
            tv_MeasureVal.setTextColor(Color.parseColor("#000000"));
        }

        //力值曲线的显示条件: 文件版本+是否显示
        if (LaBaGJInfo.getInstance().getSFileVersion() == Const_LaBaPara.STR_FILE_VERSION[0]) {
            // The two branches use opposite senses. For file version [0], a switch value of 0
            // shows the curve; for every other version, a curve-display value of 1 shows it.
            // setData is only called when the curve is visible.
            if (LaBaGJInfo.getInstance().getUiQuXianKaiGuan() == 0) {
                laBaAnalyzeView.setVisibility(View.VISIBLE);
                laBaAnalyzeView.setData(LaBaGJInfo.getInstance());
            } else {
                laBaAnalyzeView.setVisibility(View.GONE);
            }
        } else {
            if (LaBaGJInfo.getInstance().getUcCurveDisp() == 1) {
                laBaAnalyzeView.setVisibility(View.VISIBLE);
                laBaAnalyzeView.setData(LaBaGJInfo.getInstance());
            } else {
                laBaAnalyzeView.setVisibility(View.GONE);
            }
        }
        if (Base_Application.getInstance().isSanHeJiYuan) {
            viewSanhe.setVisibility(View.VISIBLE);
            lineSanhe.setVisibility(View.VISIBLE);
            Log.e("Alex编号-----------", "sanheJCBW-" + LaBaGJInfo.getInstance().getStrDataNo() + "-");
            // The site text is read back under the same "sanheJCBW-" key prefix that the back,
            // back-key and upload paths write to.
            tv_sanheDataNo.setText(Util_Sp.getSpString("sanheJCBW-" + LaBaGJInfo.getInstance().getStrDataNo()));
        }
    }

    private void back() {
        finish();
    }

    @OnClick({hc.R.id.bt_Back, R.id.tv_Back, hc.R.id.bt_Del, hc.R.id.bt_Upload, R.id.btnLocation})
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.tv_Back:
            case hc.R.id.bt_Back:
                if (Base_Application.getInstance().isSanHeJiYuan) {
                    // The saved key strips STR_FILE_SUFFIX[0] from the data-number text, so a
                    // number entered with that suffix is stored under the bare number.
                    Util_Sp.putStringToSp("sanheJCBW-" + tv_DataNo.getText().toString().replace(Const_LaBaPara.STR_FILE_SUFFIX[0], ""), tv_sanheDataNo.getText().toString());
                }
                back();
                break;
            case R.id.btnLocation:
                intent = new Intent(this, Act_DingWei.class);
                // REORDER_TO_FRONT brings an existing Act_DingWei instance forward instead of
                // stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                break;
            case hc.R.id.bt_Del:
                delete();
                break;
            case hc.R.id.bt_Upload:
                if (Base_Application.getInstance().isSanHeJiYuan) {
                    // With the flag on, an empty site text stops the upload with a toast before
                    // anything is saved.
                    if (TextUtils.isEmpty(tv_sanheDataNo.getText()) || TextUtils.isEmpty(tv_sanheDataNo.getText())) {
                        showToast("请编辑检测部位");
                        return;
                    }
                    Util_Sp.putStringToSp("sanheJCBW-" + tv_DataNo.getText().toString().replace(Const_LaBaPara.STR_FILE_SUFFIX[0], ""), tv_sanheDataNo.getText().toString());
                }
                // The project name and spec are saved before upload() starts, so they persist even
                // if the upload closes the screen.
                if (Const_LaBaFeiBiao.isJuRong) {
                    saveJuRong();
                }
                upload();
                break;
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first ACTION_DOWN of the back key (repeat count 0) saves the site text. Every
        // key event then goes on to super, so the back key still leaves the screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                if (Base_Application.getInstance().isSanHeJiYuan) {
                    Util_Sp.putStringToSp("sanheJCBW-" + tv_DataNo.getText().toString().replace(Const_LaBaPara.STR_FILE_SUFFIX[0], ""), tv_sanheDataNo.getText().toString());
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public void upload() {
        // Starts a new dialog only when none exists or the last one is no longer showing, so
        // repeated taps do not launch parallel uploads.
        if (mDlg_UploadPrgress == null || !mDlg_UploadPrgress.isShowing()) {
            ArrayList<LaBaGJInfo> alData = new ArrayList<LaBaGJInfo>();
            // The record is marked selected and sent as a one-element list, with a count of 1.
            LaBaGJInfo.getInstance().setBSelect(true);
            alData.add(LaBaGJInfo.getInstance());
            mDlg_UploadPrgress = new Dlg_LaBaUploadProgress(Act_LaBaAnalyze.this, alData, alData.size());
            mDlg_UploadPrgress.setCanceledOnTouchOutside(false);
            mDlg_UploadPrgress.show();

            mDlg_UploadPrgress.setOnCloseListener(new Dlg_LaBaUploadProgress.OnCloseHTUploadDlgListener() {
                @Override
                public void onCloseLBUploadDlg(boolean bUpload) {
                    // Only a close callback with false sets the "upload" result and finishes the
                    // screen; true leaves the screen open.
                    if (bUpload == false) {
                        setResult(Const_LaBaActResultCode.ACT_GJ_ANALYZE, new Intent().putExtra("strHTAnalyzeResultVal", "upload"));
                        back();
                    }
                }
            });
        }
    }

    private void delete() {
        Dlg_Alert.OnCloseListener ocl = new Dlg_Alert.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // On confirm, the record is deleted from the database, the "del" result is set
                    // and the dialog is dismissed before finish(), so the caller learns of the
                    // deletion. Cancel only dismisses the dialog.
                    LaBaDaoUtils.getSingleTon().deleteLaBaGJ(LaBaGJInfo.getInstance());
                    setResult(Const_LaBaActResultCode.ACT_GJ_ANALYZE, new Intent().putExtra("strHTAnalyzeResultVal", "del"));
                    dialog.dismiss();
                    back();
                } else {
                    dialog.dismiss();

                }
            }
        };


        alertYesOrNoDialog(this, "删除所选构件？", "删除", "取消", ocl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //项目名称与规格以"名称;规格"的形式按数据编号保存
    private void initJuRong() {
        // The project panel is shown, and the data number made editable, only when isJuRong is
        // set.
        viewDingZhi1.setVisibility(Const_LaBaFeiBiao.isJuRong ? View.VISIBLE : View.GONE);
        tv_DataNo.setEnabled(Const_LaBaFeiBiao.isJuRong);
        // Pressing the keyboard action copies the typed number into the singleton. Returning false
        // lets the normal editor action still run.
        tv_DataNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                LaBaGJInfo.getInstance().setStrDataNo(textView.getText().toString());
                return false;
            }
        });
        // The key ends in "-true" or "-false" from the flag, so the two modes keep separate
        // entries for the same data number.
        String astr = Util_Sp.getSpString(LaBaGJInfo.getInstance().getStrDataNo() + "-" + Const_LaBaFeiBiao.isJuRong);
        if (astr != null && !astr.isEmpty()) {
            // The limit of -1 keeps trailing empty parts, so "P1;" gives ["P1", ""], and index 1
            // exists even when no spec was entered.
            String[] astrPars = astr.split(";", -1);
            tv_ProName.setText(astrPars[0]);
            tv_GYGuiGe.setText(astrPars[1]);
        }
    }

    private void saveJuRong() {
        // The key uses the singleton's current data number, which the editor listener may have
        // changed, so an edited number gets its own entry.
        Util_Sp.putStringToSp(LaBaGJInfo.getInstance().getStrDataNo() + "-" + Const_LaBaFeiBiao.isJuRong, tv_ProName.getText().toString() + ";" + tv_GYGuiGe.getText().toString());
    }

}

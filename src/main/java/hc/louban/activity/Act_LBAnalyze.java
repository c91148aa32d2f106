/*
 * Shows the thickness analysis of one member, the first entry in Bean_LoadGJInfo's list, and lets
 * the user edit its names, correct single thickness readings, save, upload or delete it. initView
 * copies the member's fields and the singleton's statistics into the bound views, and feeds the
 * same member to the list adapter and the chart view. A reading edit flows from the adapter
 * through onModifynPos to a keyboard dialog; onKeyOk writes the value, updateGJPara recomputes the
 * member's statistics and test bytes, and caculPiResult reruns processing whose success callback
 * calls initView again. The caller learns the outcome through setResult with the extra
 * strLBAnalyzeResultVal set to save, upload or del.
 */
package hc.louban.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.base.Base_Activity;
import hc.acommon.db.DaoUtils;
import hc.acommon.dialog.Dlg_Alert;
import hc.acommon.dialog.Dlg_Comm_Keyboard;
import hc.acommon.utils.Util_BytesTransUtil;
import hc.acommon.utils.Util_Format;
import hc.acommon.utils.Util_Sp;
import hc.huitan.math.Math_HTCalculate;
import hc.louban.ZView.Zview_LBTongJiView;
import hc.louban.ZView.Zview_SingleGJView;
import hc.louban.adapter.Adt_Frag_LouBan_GJData;
import hc.louban.bean.Bean_LoadGJInfo;
import hc.louban.bean.LouBanGJInfo;
import hc.louban.constant.Const_LBActResultCode;
import hc.louban.dialog.Dlg_LBGJPiChuLi;
import hc.louban.dialog.Dlg_LBUploadPrgress;
import hc.louban.math.Math_LBCalculate;
import hc.louban.presenter.Per_Act_LBAnalyze;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click handler, as the adapter's reading-edit callback and as the keyboard's
 * confirm listener, so those three paths all converge on the shared fields below.
 */
public class Act_LBAnalyze extends Base_Activity<Act_LBAnalyze, Per_Act_LBAnalyze> implements View.OnClickListener, Adt_Frag_LouBan_GJData.HDValModifyCallback, Dlg_Comm_Keyboard.Lis_Common_Keyboard_KeyOk {
    @BindView(R.id.tv_lbAnalyze_HDData)
    TextView tv_lbAnalyze_HDData;
    @BindView(R.id.et_ProjName)
    EditText m_et_ProjName;         //工程名称
    @BindView(R.id.et_GJName)
    EditText m_et_GJName;           //构件名称
    @BindView(R.id.et_ZhouXianNumber)
    EditText m_et_ZhouXianNumber;   //轴线编号
    @BindView(R.id.tv_CeDianNum)
    TextView m_tv_CeDianNum;        //测点数目
    @BindView(R.id.tv_SheJiHD)
    TextView m_tv_SheJiHD;          //设计厚度

    @BindView(R.id.tv_HDMax)
    TextView m_tv_HDMax;            //厚度最大值
    @BindView(R.id.tv_HDAvg)
    TextView m_tv_HDAvg;            //厚度平均值
    @BindView(R.id.tv_HDMin)
    TextView m_tv_HDMin;            //厚度最小值
    @BindView(R.id.tv_CeDianHeGeLv1)
    TextView m_tv_CeDianHeGeLv1;    //测点合格率

    @BindView(R.id.tv_TongJi_ZPCLv)
    TextView m_tv_TongJi_ZPCLv;     //正偏差率
    @BindView(R.id.tv_TongJi_FPCLv)
    TextView m_tv_TongJi_FPCLv;     //负偏差率
    @BindView(R.id.tv_TongJi_HeGeLv)
    TextView m_tv_TongJi_HeGeLv;    //合格率

    @BindView(R.id.tv_CeDianAllNum)
    TextView m_tv_CeDianAllNum;     //测点总数
    @BindView(R.id.tv_CeDianHeGeLv2)
    TextView m_tv_CeDianHeGeLv2;    //测点合格率
    @BindView(R.id.tv_HeGeDianNum)
    TextView m_tv_HeGeDianNum;      //合格点数目
    @BindView(R.id.tv_ZPCChaoBiaoLv)
    TextView m_tv_ZPCChaoBiaoLv;    //正偏差超标率
    @BindView(R.id.tv_FPCChaoBiaoLv)
    TextView m_tv_FPCChaoBiaoLv;    //负偏差超标率

    @BindView(R.id.tv_HDBZC)
    TextView m_tv_HDBZC;            //厚度标准差


    @BindView(R.id.Zview_SingleGJView)
    Zview_SingleGJView m_Zview_SingleGJView ;//构件分析图
    @BindView(R.id.Zview_LBTongJiView)
    Zview_LBTongJiView m_Zview_LBTongJiView;

    @BindView(R.id.rc_anaylze_GJData)
    RecyclerView m_rc_anaylze_GJData;


    /**
     * The member on screen; stays null when the singleton list is null or empty, and most actions
     * check it before use.
     */
    private LouBanGJInfo mLouBanGJInfo;
    private Adt_Frag_LouBan_GJData mAdt_Frag_LouBan_GJData; //构件数据适配器
    private Dlg_LBUploadPrgress mDlg_UploadPrgress;         //上传进度显示
    private Dlg_Comm_Keyboard mKeyboardDialog;              //厚度修改键盘
    /**
     * Written by onModifynPos and read later by onKeyOk; any value is stored, and onKeyOk checks
     * it against the list bounds again before writing.
     */
    private int mnModifyHDPos;  //被修改厚度位置


    @Override
    protected int getLayoutId() {
        return R.layout.act_lb_analyze;
    }

    @Override
    protected Per_Act_LBAnalyze createPresenter() {
        return new Per_Act_LBAnalyze();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 界面数据初始化
     */
    private void initView() {
        // Only element 0 is shown; if the list is null or empty the previous value is kept, so on
        // the first call the views stay unfilled.
        if (Bean_LoadGJInfo.getInstance().listAllGJ != null&&Bean_LoadGJInfo.getInstance().listAllGJ.size()>0){
            mLouBanGJInfo= Bean_LoadGJInfo.getInstance().listAllGJ.get(0);
        }
        if (mLouBanGJInfo != null) {
            m_et_ProjName.setText(mLouBanGJInfo.getStrProjName() + "");
            m_et_GJName.setText(mLouBanGJInfo.getStrGjName() + "");
            m_et_ZhouXianNumber.setText(mLouBanGJInfo.getStrZhouXianNo() + "");
            // Appending "" turns the number into a String; setText with a bare int would be read
            // as a string resource id instead.
            m_tv_CeDianNum.setText(mLouBanGJInfo.getNCeDianNum() + "");
            m_tv_SheJiHD.setText(mLouBanGJInfo.getNSheJiHD() + "");
            // Max, average and min are read from the Bean_LoadGJInfo singleton, not from
            // mLouBanGJInfo, so values written by updateGJPara show up here only once the
            // singleton holds them.
            m_tv_HDMax.setText(Bean_LoadGJInfo.getInstance().nMaxHD+ "");
            m_tv_HDAvg.setText(Bean_LoadGJInfo.getInstance().nAvgHD+ "");
            m_tv_HDMin.setText(Bean_LoadGJInfo.getInstance().nMinHD+ "");

            // Rates are held as fractions and scaled by 100 for display, e.g. 0.875 becomes 87.5
            // before Carry(..., 1).
            m_tv_CeDianHeGeLv1.setText(Math_LBCalculate.getInstance().Carry(Bean_LoadGJInfo.getInstance().fCeDianHeGeLv * 100, 1) + "");
            m_tv_TongJi_ZPCLv.setText(Math_LBCalculate.getInstance().Carry(Bean_LoadGJInfo.getInstance().fZPCChaoBianLV * 100, 1) + "");
            m_tv_TongJi_FPCLv.setText(Math_LBCalculate.getInstance().Carry(Bean_LoadGJInfo.getInstance().fFPCChaoBianLV * 100, 1) + "");
            // The same pass-rate value feeds three views: this one, m_tv_CeDianHeGeLv1 and
            // m_tv_CeDianHeGeLv2.
            m_tv_TongJi_HeGeLv.setText(Math_LBCalculate.getInstance().Carry(Bean_LoadGJInfo.getInstance().fCeDianHeGeLv * 100, 1) + "");

            m_tv_CeDianAllNum.setText(Bean_LoadGJInfo.getInstance().nCeDianAllNum + "");
            m_tv_CeDianHeGeLv2.setText(Math_LBCalculate.getInstance().Carry(Bean_LoadGJInfo.getInstance().fCeDianHeGeLv * 100, 1) + "");
            m_tv_HeGeDianNum.setText(Bean_LoadGJInfo.getInstance().nCeDianHeGeCount + "");
            m_tv_ZPCChaoBiaoLv.setText(Math_LBCalculate.getInstance().Carry(Bean_LoadGJInfo.getInstance().fZPCChaoBianLV * 100, 1) + "");
            m_tv_FPCChaoBiaoLv.setText(Math_LBCalculate.getInstance().Carry(Bean_LoadGJInfo.getInstance().fFPCChaoBianLV * 100, 1) + "");
            // The standard deviation is not scaled by 100; it goes through Carry with 2 and is
            // then formatted by df2.
            m_tv_HDBZC.setText(Util_Format.df2.format(Math_LBCalculate.getInstance().Carry(Bean_LoadGJInfo.getInstance().fHDBZC,2))+"");

            // The hdData format string receives the positive deviation first and the negative
            // deviation second.
            tv_lbAnalyze_HDData.setText(String.format(getStr(R.string.hdData),mLouBanGJInfo.getNZhengPianCha(),mLouBanGJInfo.getNFuPianCha()));

            // The adapter and layout manager are created once; later calls from caculPiResult
            // reuse the adapter through setData.
            if (mAdt_Frag_LouBan_GJData == null) {
                mAdt_Frag_LouBan_GJData = new Adt_Frag_LouBan_GJData(this, mLouBanGJInfo, 0);
                mAdt_Frag_LouBan_GJData.setHDValModifyListener(this);
                m_rc_anaylze_GJData.setLayoutManager(new LinearLayoutManager(this));
                m_rc_anaylze_GJData.setAdapter(mAdt_Frag_LouBan_GJData);
            } else {
                mAdt_Frag_LouBan_GJData.setData(mLouBanGJInfo);
            }

            // The single-member chart gets the new member, while the statistics chart is only
            // asked to redraw.
            m_Zview_SingleGJView.setData(mLouBanGJInfo);
            m_Zview_LBTongJiView.invalidate();
        }

    }

    /**
     * 返回
     */
    private void back() {
        finish();
    }

    /**
     * Saves the member's selection flag while an upload forces it to true, so the close callback
     * can restore it.
     */
    private boolean defChoice = false;

    /**
     * 上传
     */
    private void upload() {
        // A stored server string of two characters or fewer under the key louBan counts as no
        // server configured, and nothing is uploaded.
        if (Util_Sp.getSpString("louBan").length() <= 2) {
            showToast("暂无可用服务器");
        } else {
            // A tap while an upload dialog is still showing does nothing, so two uploads of the
            // same member cannot overlap.
            if (mLouBanGJInfo != null && (mDlg_UploadPrgress == null || !mDlg_UploadPrgress.isShowing())) {
                ArrayList<LouBanGJInfo> listUp = new ArrayList<>();
                defChoice = mLouBanGJInfo.getBSelect();
                mLouBanGJInfo.setBSelect(true);
                listUp.add(mLouBanGJInfo);

                mDlg_UploadPrgress = new Dlg_LBUploadPrgress(this, listUp, 1);
                mDlg_UploadPrgress.setCanceledOnTouchOutside(false);
                mDlg_UploadPrgress.setOnCloseListener(new Dlg_LBUploadPrgress.OnCloseHTUploadDlgListener() {
                    @Override
                    public void onCloseLBUploadDlg(boolean cancel) {
                        // Runs on every close, cancelled or not, so the selection flag always
                        // returns to its value from before the upload.
                        mLouBanGJInfo.setBSelect(defChoice);
                        if (!cancel) {
                            // The upload result is reported and the screen closed only when the
                            // dialog closes without a cancel.
                            setResult(Const_LBActResultCode.ACT_GJ_ANALYZE, new Intent().putExtra("strLBAnalyzeResultVal", "upload"));
                            back();
                        }
                    }
                });

                mDlg_UploadPrgress.show();
            }
        }
    }

    /**
     * 删除构件
     */
    private void delete() {
        // Confirming reports del to the caller and closes the screen; cancelling only closes the
        // dialog and the member stays.
        Dlg_Alert dlgAlert=new Dlg_Alert(this, "删除所选构件？", "删除", "取消", true, new Dlg_Alert.OnCloseListener() {
            @Override
            public void onClick(Dialog dlg, boolean confirm) {
                if (confirm) {  //删除构件
                    if (mLouBanGJInfo!=null){
                        // The database delete is skipped when no member is loaded, but the del
                        // result is still reported.
                        DaoUtils.getSingleTon().deleteLBGJ(mLouBanGJInfo);
                    }
                    setResult(Const_LBActResultCode.ACT_GJ_ANALYZE, new Intent().putExtra("strLBAnalyzeResultVal", "del"));
                    dlg.dismiss();
                    back();
                } else {       //取消删除
                    dlg.dismiss();
                }
            }
        });
        dlgAlert.setCanceledOnTouchOutside(false);
        dlgAlert.show();
    }


    /**
     * 跳转到工程列表界面
     */
    private void proMore() {
        // Opens the project list with request code 1; REORDER_TO_FRONT brings an existing instance
        // of that screen forward instead of stacking a new one.
        Intent intent = new Intent(this, Act_LouBan_Proj.class);
        if (mLouBanGJInfo != null)
            mLouBanGJInfo.setStrProjName(m_et_ProjName.getText().toString().trim());
        intent.putExtra("bIsLBTest", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityForResult(intent, 1);
    }

    /**
     * 保存数据,同时进行保存校验
     */
    private boolean saveDataToCache() {
        if (mLouBanGJInfo != null) {
            // Checks run in field order and stop at the first failure with a message; e.g. a valid
            // project name with an empty member name returns false after the project name has
            // already been written to the member.
            if (m_et_ProjName.getText().toString().length() == 0) {
                showMessDialog("工程名称不能为空");
                return false;
            } else if (m_et_ProjName.getText().toString().contains("'")) {
                showMessDialog("工程名称不能包含字符：'");
                return false;
            } else {
                mLouBanGJInfo.setStrProjName(m_et_ProjName.getText().toString());
            }
            if (m_et_GJName.getText().toString().length() == 0) {
                showMessDialog("构件名称不能为空");
                return false;
            } else if (m_et_GJName.getText().toString().contains("'")) {
                showMessDialog("构件名称不能包含字符：'");
                return false;
            } else {
                mLouBanGJInfo.setStrGjName(m_et_GJName.getText().toString());
            }
            // The axis number is copied with no checks, so an empty value is accepted.
            mLouBanGJInfo.setStrZhouXianNo(m_et_ZhouXianNumber.getText().toString());
        }
        // Also returns true when no member is loaded, so save then reports success without writing
        // anything.
        return true;
    }

    /**
     * 提示框封装
     *
     * @param mess 提示内容
     */
    private void showMessDialog(String mess) {
        Dlg_Alert alert_XiuGai = new Dlg_Alert(this, mess, false, new Dlg_Alert.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }
        });
        alert_XiuGai.setCanceledOnTouchOutside(false);
        alert_XiuGai.show();
    }

    /**
     * 标题栏保存
     *
     * @param isBack true 保存并返回，false 直接保存
     */
    private boolean save(boolean isBack) {
        // The database is written only after every check passes; a failed check leaves it
        // unchanged and returns false.
        if (saveDataToCache()) {
            if (mLouBanGJInfo != null)
                DaoUtils.getSingleTon().updateLBGjInfo(mLouBanGJInfo);  //保存到本地
            // When leaving, only the result is set here; the caller in onClick calls back() once
            // this returns true.
            if (isBack)
                setResult(Const_LBActResultCode.ACT_GJ_ANALYZE, new Intent().putExtra("strLBAnalyzeResultVal", "save"));
            else
                showToast("保存成功");
            return true;
        } else return false;
    }

    /**
     * 重新计算构件厚度分析结果
     */
    public void caculPiResult() {
        // The processing dialog works on the current member; on success initView re-reads list
        // element 0 and refreshes every view and the adapter.
        final Dlg_LBGJPiChuLi dlg = new Dlg_LBGJPiChuLi(this, false, mLouBanGJInfo, new Dlg_LBGJPiChuLi.LoadDataRecall() {
            @Override
            public void onLoadSucess() {
                initView();
            }
        });
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
    }

    /**
     * 厚度修改键盘
     *
     * @param tittle   标题
     * @param orginVal 初始值
     * @param btnString
     */
    private void showKeyBoard(String tittle, String orginVal, String[] btnString, int nKeyeType, String[] allowedRange, boolean bIsModifyUnit, boolean bCanModifyUnit) {
        // Only one keyboard dialog exists at a time; a second request while one is showing is
        // ignored.
        if (mKeyboardDialog == null || !mKeyboardDialog.isShowing()) {
            mKeyboardDialog = new Dlg_Comm_Keyboard(this, nKeyeType, orginVal, btnString, allowedRange, false, false);
            mKeyboardDialog.show();
            mKeyboardDialog.SetKeyTitle(tittle);
            mKeyboardDialog.OnKeyOkListener(this);
        }
    }

    @Override
    public void onKeyOk(int key) {
        // Key 1 applies the entered value, key -3 only closes the dialog, and any other key leaves
        // it open.
        switch (key) {
            case 1:
                // The position is checked against the reading list before writing, so a stale or
                // out-of-range position skips the update but still closes the keyboard.
                if (null != mLouBanGJInfo.getnHouDuList() && mnModifyHDPos >= 0 && mLouBanGJInfo.getnHouDuList().size() > 0 && mnModifyHDPos < mLouBanGJInfo.getnHouDuList().size()) {
                    //更新数据
                    mLouBanGJInfo.getnHouDuList().set(mnModifyHDPos, Integer.valueOf(mKeyboardDialog.getEdValue()));
                    //更新天线构件统计数据（最大，小，平均厚度值等）
                    updateGJPara(mLouBanGJInfo.getnHouDuList());
                    // Copies the names the user has typed but not yet saved into the member, so
                    // initView writes them back after the recompute instead of the older stored
                    // values.
                    mLouBanGJInfo.setStrProjName(m_et_ProjName.getText().toString());
                    mLouBanGJInfo.setStrGjName(m_et_GJName.getText().toString());
                    mLouBanGJInfo.setStrZhouXianNo(m_et_ZhouXianNumber.getText().toString());
                    //重新计算
                    caculPiResult();
                }
                mKeyboardDialog.dismiss();
                break;
            case -3:
                mKeyboardDialog.dismiss();
                break;
        }
    }

    /**
     * 更新模型
     * 更新天线构件统计数据（最大，小，平均厚度值等）
     */
    private void updateGJPara(List<Integer> hdList) {
        // An empty or null list returns early, which also keeps the average from dividing by zero.
        if (null == hdList || hdList.size() == 0) {
            return;
        }
        // Min starts at 10000, so any reading below that becomes the minimum; if every reading is
        // 10000 or more, the minimum stays 10000.
        int nMax = 0, nMin = 10000;
        int nAvg = 0, nSum = 0, nHeGeCount = 0, nOffset = 0;
        for (int i = 0; i < hdList.size(); i++) {
            //最大值
            if (hdList.get(i) > nMax)
                nMax = hdList.get(i);
            //最小值
            if (hdList.get(i) < nMin)
                nMin = hdList.get(i);
            //求和
            nSum += hdList.get(i);
            //合格数
            if (hdList.get(i) >= mLouBanGJInfo.getNSheJiHD() - mLouBanGJInfo.getNFuPianCha() && hdList.get(i) <= mLouBanGJInfo.getNSheJiHD() + mLouBanGJInfo.getNZhengPianCha())
                nHeGeCount++;
            // Each reading's bytes are packed one after another into the member's test data array,
            // which must hold list size times bytes per value or arraycopy throws
            // IndexOutOfBoundsException.
            byte[] arrByte = Util_BytesTransUtil.getInstance().getBytes(hdList.get(i));
            System.arraycopy(arrByte, 0, mLouBanGJInfo.getBArrTestData(), nOffset, arrByte.length);
            nOffset += arrByte.length;
        }
        mLouBanGJInfo.setNMaxHD(nMax);  //更新天线构件最大值
        mLouBanGJInfo.setNMinHD(nMin);  //更新天线构件最小值
        // Integer division truncates; e.g. readings 120, 121 and 123 sum to 364, giving an average
        // of 121.
        nAvg = nSum / hdList.size();
        mLouBanGJInfo.setNAvgHD(nAvg);      //更新天线构件平均值
        // The member's pass flag depends only on the truncated average, using the same inclusive
        // range as the per-reading check.
        if (nAvg >= mLouBanGJInfo.getNSheJiHD() - mLouBanGJInfo.getNFuPianCha() && nAvg <= mLouBanGJInfo.getNSheJiHD() + mLouBanGJInfo.getNZhengPianCha()) {
            mLouBanGJInfo.setNGouJianHeGeFlag(1);       //更新天线构件平均值的厚度状态，1：合格，0：不合格
        } else {
            mLouBanGJInfo.setNGouJianHeGeFlag(0);       //更新天线构件平均值的厚度状态，1：合格，0：不合格
        }
        mLouBanGJInfo.setNCeDianHeGeCount(nHeGeCount);  //更新合格点数
        // E.g. 7 passing readings out of 9 gives 0.7777…, which goes through Carry with 3 and is
        // then multiplied by 100 before being stored.
        mLouBanGJInfo.setFCeDianHeGeLv((float) Math_HTCalculate.getInstance().Carry((float) nHeGeCount / hdList.size(), 3) * 100); //更新天线构件测点合格率
    }

    @Override
    public void onModifynPos(int nPos) {
        // The position is stored even when it is out of range; only the keyboard is skipped then.
        mnModifyHDPos = nPos;
        if (null != mLouBanGJInfo.getnHouDuList() && mnModifyHDPos >= 0 && mnModifyHDPos < mLouBanGJInfo.getnHouDuList().size()) {
            String[] laynerRange = new String[2];
            //厚度值允许范围的上下限
            laynerRange[0] = "20";
            laynerRange[1] = "900";
            showKeyBoard("厚度值", String.valueOf(mLouBanGJInfo.getnHouDuList().get(mnModifyHDPos)), null, 1, laynerRange, true, true);
        }
    }


    @Override
    @OnClick({R.id.bt_Back, hc.platform.R.id.tv_Back, R.id.tv_ProjMore, R.id.bt_Upload, R.id.bt_Del,R.id.iv_Save})
    public void onClick(View v) {
        // Both back ids share one path; leaving happens only if save succeeds, so an invalid name
        // keeps the user on this screen.
        switch (v.getId()) {
            case hc.platform.R.id.tv_Back:
            case R.id.bt_Back:
                if (save(true))
                    back();
                break;
            case R.id.iv_Save:
                save(false);
                break;
            case R.id.bt_Upload:
                upload();
                break;
            case R.id.tv_ProjMore:
                proMore();
                break;
            case R.id.bt_Del:
                delete();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code 1 recomputes the member's statistics and reruns processing; the request
        // code is not checked.
        if (resultCode == 1 && mLouBanGJInfo != null) {
            updateGJPara(mLouBanGJInfo.getnHouDuList());
            caculPiResult();
        }
    }
}

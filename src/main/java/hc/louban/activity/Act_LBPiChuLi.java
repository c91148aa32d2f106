/*
 * Shows summary statistics and per-item views for a set of loaded records taken from the
 * Bean_LoadGJInfo singleton. onCreate calls initView, which fills the text views with counts,
 * percentage rates and a standard deviation, puts the record list into a RecyclerView adapter, and
 * shows the first record in the single-item view. Two radio buttons switch between the single-item
 * panel and the batch panel by swapping their visibility. A list tap arrives through the adapter
 * callback, shows that record and marks it selected, while closing the upload dialog without
 * cancelling sets an "upload" result and finishes.
 */
package hc.louban.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.base.Base_Activity;
import hc.acommon.db.DaoUtils;
import hc.acommon.utils.Util_Format;
import hc.louban.ZView.Zview_LBTongJiView;
import hc.louban.ZView.Zview_PiChuLiGJView;
import hc.louban.ZView.Zview_SingleGJView;
import hc.louban.adapter.Adt_Frag_LouBan_AllGJ;
import hc.louban.bean.Bean_LoadGJInfo;
import hc.louban.bean.LouBanGJInfo;
import hc.louban.constant.Const_LBActResultCode;
import hc.louban.dialog.Dlg_LBUploadPrgress;
import hc.louban.math.Math_LBCalculate;
import hc.louban.presenter.Per_Act_PiChuLi;

import java.util.ArrayList;

//批处理
public class Act_LBPiChuLi extends Base_Activity<Act_LBPiChuLi, Per_Act_PiChuLi>
        implements View.OnClickListener, Dlg_LBUploadPrgress.OnCloseHTUploadDlgListener, Adt_Frag_LouBan_AllGJ.RecyclerViewCallback {

    private boolean mBIsPiChuLi = false;

    @BindView(R.id.tv_GJNum)
    TextView m_tv_GJNum;                           //工件数
    @BindView(R.id.tv_CeDianAllNum1)
    TextView m_tv_CeDianAllNum1;                   //测点个数
    @BindView(R.id.tv_HDMax)
    TextView m_tv_HDMax;                           //最厚
    @BindView(R.id.tv_HDAvg)
    TextView m_tv_HDAvg;                           //平均厚
    @BindView(R.id.tv_HDMin)
    TextView m_tv_HDMin;                           //最薄
    @BindView(R.id.tv_GJHeGeLv)
    TextView m_tv_GJHeGeLv;                       //工件合格率
    @BindView(R.id.tv_TongJi_ZPCLv)
    TextView m_tv_TongJi_ZPCLv;                    //纵偏超率
    @BindView(R.id.tv_TongJi_FPCLv)
    TextView m_tv_TongJi_FPCLv;                    //负偏超率
    @BindView(R.id.tv_TongJi_HeGeLv)
    TextView m_tv_TongJi_HeGeLv;                    //测点合格率
    @BindView(R.id.tv_CeDianAllNum2)
    TextView m_tv_CeDianAllNum2;
    @BindView(R.id.tv_CeDianHeGeLv)
    TextView m_tv_CeDianHeGeLv;                    //测点合格率
    @BindView(R.id.tv_HeGeDianNum)
    TextView m_tv_HeGeDianNum;                     //测点合格个数
    @BindView(R.id.tv_ZPCChaoBiaoLv)
    TextView m_tv_ZPCChaoBiaoLv;                     //纵偏超过率
    @BindView(R.id.tv_HDBZC)
    TextView m_tv_HDBZC;                             //标准差
    @BindView(R.id.tv_FPCChaoBiaoLv)
    TextView m_tv_FPCChaoBiaoLv;                    //负偏超过率
    @BindView(R.id.rc_anaylze_AllGJ)
    RecyclerView m_rc_anaylze_AllGJ;                //所有工件缩略图
    @BindView(R.id.Zview_SingleGJView)
    Zview_SingleGJView m_Zview_SingleGJView;        //单个工件View
    @BindView(R.id.Zview_PiChuLiGJView)
    Zview_PiChuLiGJView m_Zview_PiChuLiGJView;      //批处理工件View
    @BindView(R.id.Zview_LBTongJiView)
    Zview_LBTongJiView m_Zview_LBTongJiView;        //楼板全部统计图
    @BindView(R.id.ll_DanJian)
    LinearLayout m_ll_DanJian;                      //单件
    @BindView(R.id.ll_PiJian)
    LinearLayout m_ll_PiJian;                       //批量
    @BindView(R.id.rb_DianJian)
    RadioButton m_rb_DianJian;                      // 点按钮
    @BindView(R.id.rb_PiJian)
    RadioButton m_rb_PiJian;                        //批处理按钮

    /**
     * Holds the same list object as the singleton's listAllGJ, so the adapter and the views work
     * on the singleton's data.
     */
    private ArrayList<LouBanGJInfo> m_ListAllGJ;

    /**
     * Created at most once, in initView; it stays null when the singleton list is null.
     */
    private Adt_Frag_LouBan_AllGJ mAdt_frag_Louban_AllGJ;

    @Override
    protected Per_Act_PiChuLi createPresenter() {
        return new Per_Act_PiChuLi();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_lb_pichuli;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, because initView writes into the view fields and adapter,
        // which must exist by then.
        initView();
    }

    private void initView() {

        m_ListAllGJ = Bean_LoadGJInfo.getInstance().listAllGJ;

        // Prefixing with "" turns the number into text; an int passed straight to setText would be
        // read as a string resource id.
        m_tv_GJNum.setText("" + Bean_LoadGJInfo.getInstance().nAllGJNum);
        m_tv_CeDianAllNum1.setText("" + Bean_LoadGJInfo.getInstance().nCeDianAllNum);
        m_tv_HDMax.setText("" +   Bean_LoadGJInfo.getInstance().nMaxHD);
        m_tv_HDAvg.setText("" +   Bean_LoadGJInfo.getInstance().nAvgHD);
        m_tv_HDMin.setText("" +   Bean_LoadGJInfo.getInstance().nMinHD);
        // Rates are held as fractions and scaled to percentages before Carry is applied with 1 as
        // its second argument, e.g. 0.9234 becomes 92.34 first.
        m_tv_GJHeGeLv.setText("" + Math_LBCalculate.getInstance().Carry(Bean_LoadGJInfo.getInstance().fGJHeGeLv * 100, 1));
        m_tv_TongJi_ZPCLv.setText("" + Math_LBCalculate.getInstance().Carry(Bean_LoadGJInfo.getInstance().fZPCChaoBianLV * 100, 1));
        m_tv_TongJi_FPCLv.setText("" + Math_LBCalculate.getInstance().Carry(Bean_LoadGJInfo.getInstance().fFPCChaoBianLV * 100, 1));
        m_tv_TongJi_HeGeLv.setText("" + Math_LBCalculate.getInstance().Carry(Bean_LoadGJInfo.getInstance().fCeDianHeGeLv * 100, 1));

        // The same total and pass rate as on the first panel are shown again on this panel.
        m_tv_CeDianAllNum2.setText("" + Bean_LoadGJInfo.getInstance().nCeDianAllNum);
        m_tv_CeDianHeGeLv.setText("" + Math_LBCalculate.getInstance().Carry(Bean_LoadGJInfo.getInstance().fCeDianHeGeLv * 100, 1));
        m_tv_HeGeDianNum.setText("" + Bean_LoadGJInfo.getInstance().nCeDianHeGeCount);



        m_tv_ZPCChaoBiaoLv.setText("" + Math_LBCalculate.getInstance().Carry(Bean_LoadGJInfo.getInstance().fZPCChaoBianLV * 100, 1));
        m_tv_FPCChaoBiaoLv.setText("" + Math_LBCalculate.getInstance().Carry(Bean_LoadGJInfo.getInstance().fFPCChaoBianLV * 100, 1));
        // The standard deviation is not scaled by 100 like the rates; Carry is applied with 2, and
        // the result is formatted through Util_Format.df2.
        m_tv_HDBZC.setText(Util_Format.df2.format(Math_LBCalculate.getInstance().Carry(Bean_LoadGJInfo.getInstance().fHDBZC, 2)));

        // The adapter is built only when the list exists; with a null list no adapter is set and
        // onItemClick's null check keeps taps from indexing it.
        if (null == mAdt_frag_Louban_AllGJ) {
            if (null != m_ListAllGJ) {
                mAdt_frag_Louban_AllGJ = new Adt_Frag_LouBan_AllGJ(this, m_ListAllGJ
                        , 0, this);

                m_rc_anaylze_AllGJ.setLayoutManager(new LinearLayoutManager(this));
                m_rc_anaylze_AllGJ.setAdapter(mAdt_frag_Louban_AllGJ);
                // An empty list leaves the single-item view without data, since get(0) would
                // throw.
                if (m_ListAllGJ.size() > 0) {
                    m_Zview_SingleGJView.setData(m_ListAllGJ.get(0));
                }
            }
        }
        //第二页面
        m_Zview_PiChuLiGJView.setData(m_ListAllGJ);
        //第三页面
        m_Zview_LBTongJiView.invalidate();
    }


    @OnClick({R.id.bt_Back, hc.platform.R.id.tv_Back, R.id.rb_DianJian,R.id.rb_PiJian})
    @Override
    public void onClick(View view) {
        // Both back ids end in back(); the radio cases set the checked state of both buttons
        // explicitly so that exactly one stays checked.
        switch (view.getId()) {
            case R.id.bt_Back:
                back();
                break;
            case hc.platform.R.id.tv_Back:
                back();
                break;
            // Single mode: check rb_DianJian, show m_ll_DanJian and remove m_ll_PiJian from the
            // layout with GONE.
            case R.id.rb_DianJian:
                m_rb_DianJian.setChecked(true);
                m_rb_PiJian.setChecked(false);
                m_ll_DanJian.setVisibility(View.VISIBLE);
                m_ll_PiJian.setVisibility(View.GONE);
                break;
            // Batch mode is the mirror image: check rb_PiJian, show m_ll_PiJian and hide
            // m_ll_DanJian.
            case R.id.rb_PiJian:
                m_rb_DianJian.setChecked(false);
                m_rb_PiJian.setChecked(true);
                m_ll_DanJian.setVisibility(View.GONE);
                m_ll_PiJian.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * finish() closes the activity; any result set just before it goes back to the caller.
     */
    private void back() {
        finish();
    }

    private void delete() {
        DaoUtils.getSingleTon().deleteLBGJ(LouBanGJInfo.getInstance());
        setResult(Const_LBActResultCode.ACT_GJ_ANALYZE,new Intent().putExtra("strLBAnalyzeResultVal", "del"));
        back();
    }

    /**
     * A cancelled dialog leaves the activity open; otherwise the caller gets ACT_GJ_ANALYZE with
     * "upload" under strLBAnalyzeResultVal.
     */
    @Override
    public void onCloseLBUploadDlg(boolean isCancel) {
        if (!isCancel) {
            setResult(Const_LBActResultCode.ACT_GJ_ANALYZE,new Intent().putExtra("strLBAnalyzeResultVal", "upload"));
            back();
        }
    }

    /**
     * Taps come from the adapter, which exists only when m_ListAllGJ was non-null in initView, so
     * the adapter call below is reached only after that setup.
     */
    @Override
    public void onItemClick(View view, int position) {
        //点击
        if (position >= 0 && null != m_ListAllGJ && position < m_ListAllGJ.size()) {
            // The range check rejects negative or out-of-range positions, e.g. position 3 with a
            // list of size 3, before the view and the selection are updated.
            m_Zview_SingleGJView.setData(m_ListAllGJ.get(position));
            mAdt_frag_Louban_AllGJ.setSelect(position);
        }
    }
}

/*
 * Shows a list of rule entries in a RecyclerView and lets the user pick a value for the chosen
 * entry from a wheel in a bottom panel. Tapping a row stores the position in both the presenter
 * and the adapter and shows the panel. OK, Next and Before send the wheel's current index to the
 * presenter, and Cancel only hides the panel. The presenter drives the screen through the public
 * methods refreshList, initWheelPicker, enableButtomB, scrollDatalist and changeButtomView.
 * Leaving by either back control saves through the presenter before finishing.
 */
package hc.gangjin.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.base.Base_Activity;
import hc.gangjin.adapter.Adt_Act_GJSetPRule;
import hc.gangjin.bean.Bean_GJSetPRuleList;
import hc.gangjin.presenter.Per_Act_GJSetPRule;

import java.util.List;

public class Act_GJSetPRule extends Base_Activity<Act_GJSetPRule, Per_Act_GJSetPRule> {

    @BindView(R.id.zView_GJPRuleTitle1)
    ZView_Act_Title1               zView_GJPRuleTitle1;
    @BindView(R.id.rv_GJPRuleCon)
    RecyclerView                   rv_GJPRuleCon;
    @BindView(R.id.ll_GJPRuleButtom)
    LinearLayout                   ll_GJPRuleButtom;
    @BindView(R.id.tv_GJPRuleButtomCancle)
    TextView                       tv_GJPRuleButtomCancle;
    @BindView(R.id.tv_GJPRuleButtomBefor)
    TextView                       tv_GJPRuleButtomBefor;
    @BindView(R.id.tv_GJPRuleButtomNext)
    TextView                       tv_GJPRuleButtomNext;
    @BindView(R.id.tv_GJPRuleButtomOk)
    TextView                       tv_GJPRuleButtomOk;
    @BindView(R.id.wlv_GJPRuleButtom)
    WheelView                      wlv_GJPRuleButtom;
    /**
     * Created once in initView and used by refreshList and initListener afterwards.
     */
    private Adt_Act_GJSetPRule mActGjSetPRule;

    @Override
    protected int getLayoutId() {
        return R.layout.act_gjsetprule;
    }

    @Override
    protected Per_Act_GJSetPRule createPresenter() {
        return new Per_Act_GJSetPRule();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        // initView must run before initData and initListener, because both refreshList and the row
        // listener dereference the adapter created there.
        initView();
        mPresenter.initData();
        initListener();
    }

    private void initTitle() {
        zView_GJPRuleTitle1.setTitle("评定规则");
        zView_GJPRuleTitle1.setBackVisible(true);
        // Only the function button's visibility and text are set; its click is wired below.
        zView_GJPRuleTitle1.setFunctionVisible(true, 0, "默认值", 0, 0);
        // The back button and the back text both run back(), so either one saves before finishing.
        zView_GJPRuleTitle1.setBtBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        zView_GJPRuleTitle1.setTvBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        zView_GJPRuleTitle1.setTvFunctionOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After initMoRenData the panel is hidden without any wheel item being sent to the
                // presenter.
                mPresenter.initMoRenData();
                ll_GJPRuleButtom.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Styles the wheel and replaces its adapter with the given list, so wheel index i is
     * options2Items.get(i), the index later read by getCurrentItem.
     */
    public void initWheelPicker(List<String> options2Items) {
        wlv_GJPRuleButtom.setDividerColor(getRColor(R.color.color_FFFFFF));
        wlv_GJPRuleButtom.setDividerType(WheelView.DividerType.FILL);
        wlv_GJPRuleButtom.setTextColorCenter(getRColor(R.color.color_000000));
        wlv_GJPRuleButtom.setTextSize(getDimens(R.dimen.xhdpi_13sp));
        wlv_GJPRuleButtom.setTextColorOut(getRColor(R.color.color_999999));
        wlv_GJPRuleButtom.setAdapter(new ArrayWheelAdapter<>(options2Items));
    }

    private void initView() {
        // The null check keeps an existing adapter, and its data, if initView runs again.
        if (mActGjSetPRule == null) { mActGjSetPRule = new Adt_Act_GJSetPRule(this); }
        rv_GJPRuleCon.setLayoutManager(new LinearLayoutManager(this));
        rv_GJPRuleCon.setAdapter(mActGjSetPRule);
    }

    /**
     * Hands the list and the chosen position to the adapter in one call.
     */
    public void refreshList(List<Bean_GJSetPRuleList> beanGJSetPRuleLists, int nChoicePosi) {
        mActGjSetPRule.setData(beanGJSetPRuleLists, nChoicePosi);
    }

    private void initListener() {
        // The presenter and the adapter each keep their own copy of the chosen position, so both
        // are set together here. requestCode is not used.
        mActGjSetPRule.setOnClickPosition(new Adt_Act_GJSetPRule.OnClickPosition() {
            @Override
            public void onPosition(int nPosition, int requestCode) {
                mPresenter.setChoicePosition(nPosition);
                mActGjSetPRule.setChoicePosition(nPosition);
                ll_GJPRuleButtom.setVisibility(View.VISIBLE);
            }
        });
        wlv_GJPRuleButtom.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A wheel scroll only moves the wheel; OK, Next and Before pass the current item to
                // the presenter, and Cancel discards it.
            }
        });
    }

    @OnClick({R.id.tv_GJPRuleButtomCancle, R.id.tv_GJPRuleButtomBefor, R.id.tv_GJPRuleButtomNext, R.id.tv_GJPRuleButtomOk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_GJPRuleButtomOk:
                mPresenter.buttomOk(wlv_GJPRuleButtom.getCurrentItem());
                ll_GJPRuleButtom.setVisibility(View.GONE);
                break;
            // Next and Before commit the wheel's value before moving, so the entry being left
            // keeps its value. The panel stays visible for the next entry.
            case R.id.tv_GJPRuleButtomNext:
                mPresenter.buttomOk(wlv_GJPRuleButtom.getCurrentItem());
                mPresenter.nextOrBefor(true);
                break;
            case R.id.tv_GJPRuleButtomBefor:
                mPresenter.buttomOk(wlv_GJPRuleButtom.getCurrentItem());
                mPresenter.nextOrBefor(false);
                break;
            // Cancel clears only the adapter's choice by passing -1. The presenter keeps its last
            // chosen position.
            case R.id.tv_GJPRuleButtomCancle:
                ll_GJPRuleButtom.setVisibility(View.GONE);
                mActGjSetPRule.setChoicePosition(-1);
                break;
            default:
                break;
        }
    }

    /**
     * true targets Next and false targets Before. A disabled button is also drawn in the grey
     * color_979797 instead of color_333333.
     */
    public void enableButtomB(boolean bNextOrBefor, boolean bEnable) {
        if (bNextOrBefor) {
            tv_GJPRuleButtomNext.setEnabled(bEnable);
            tv_GJPRuleButtomNext.setTextColor(bEnable ? getRColor(R.color.color_333333) : getRColor(R.color.color_979797));
        } else {
            tv_GJPRuleButtomBefor.setEnabled(bEnable);
            tv_GJPRuleButtomBefor.setTextColor(bEnable ? getRColor(R.color.color_333333) : getRColor(R.color.color_979797));
        }
    }

    /**
     * Moves the list so entry nIndex is on screen, for example after Next or Before changes the
     * chosen entry.
     */
    public void scrollDatalist(int nIndex) {
        rv_GJPRuleCon.scrollToPosition(nIndex);
    }


    /**
     * Sets the wheel to the index of the entry's current value, so OK without scrolling sends that
     * same index back.
     */
    public void changeButtomView(int nCurrentPosi) {
        wlv_GJPRuleButtom.setCurrentItem(nCurrentPosi);
    }

    /**
     * Saving comes first, so finish() never drops unsaved changes from this screen.
     */
    private void back() {
        mPresenter.saveData();
        finish();
    }
}

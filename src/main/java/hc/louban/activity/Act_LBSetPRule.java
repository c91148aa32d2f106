/*
 * Screen that lists rules, each with a positive and a negative deviation value, and lets the user
 * pick one value cell and set it from a wheel picker in a bottom panel. onCreate sets up the title
 * bar, builds the list adapter, asks the presenter to load data, then attaches listeners. Tapping
 * a cell stores the encoded cell index in both the presenter and the adapter and shows the bottom
 * panel. The previous, next and OK buttons and every wheel selection are handed to the presenter.
 * The public methods refreshList, initWheelPicker, enableButtomB, scrollDatalist and
 * changeButtomView update the list, wheel and buttons. Leaving through the title bar saves data
 * before the activity finishes.
 */
package hc.louban.activity;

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
import hc.louban.adapter.Adt_Act_LBSetPRule;
import hc.louban.bean.Bean_LBSetPRuleList;
import hc.louban.presenter.Per_Act_LBSetPRule;

import java.util.List;

/**
 * 作用：规则设置，用于设置各项的正负偏差值
 */
public class Act_LBSetPRule extends Base_Activity<Act_LBSetPRule, Per_Act_LBSetPRule> {
    @BindView(R.id.zView_GJPRuleTitle1)
    ZView_Act_Title1 zView_GJPRuleTitle1;
    @BindView(R.id.rv_GJPRuleCon)
    RecyclerView rv_GJPRuleCon;
    @BindView(R.id.ll_GJPRuleButtom)
    LinearLayout ll_GJPRuleButtom;
    @BindView(R.id.tv_GJPRuleButtomCancle)
    TextView tv_GJPRuleButtomCancle;
    @BindView(R.id.tv_GJPRuleButtomBefor)
    TextView tv_GJPRuleButtomBefor;
    @BindView(R.id.tv_GJPRuleButtomNext)
    TextView tv_GJPRuleButtomNext;
    @BindView(R.id.tv_GJPRuleButtomOk)
    TextView tv_GJPRuleButtomOk;
    @BindView(R.id.wlv_GJPRuleButtom)
    WheelView wlv_GJPRuleButtom;
    /**
     * Created once in initView; refreshList and initListener use it without a null check, so
     * initView must run before either of them.
     */
    private Adt_Act_LBSetPRule mActGjSetPRule;

    @Override
    protected int getLayoutId() {
        return R.layout.act_lbsetprule;
    }

    @Override
    protected Per_Act_LBSetPRule createPresenter() {
        return new Per_Act_LBSetPRule();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        initView();
        // This runs after initView, so if the presenter answers at once through refreshList, the
        // adapter already exists.
        mPresenter.initData();
        // This runs last because it needs both the adapter and the bound wheel.
        initListener();
    }

    private void initTitle() {
        zView_GJPRuleTitle1.setTitle(getStr(R.string.str_rule));
        zView_GJPRuleTitle1.setBackVisible(true);
        zView_GJPRuleTitle1.setFunctionVisible(true, 0, "默认值", 0, 0);
        // The back arrow and the back text both go through back(), so either one saves before
        // closing.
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
                // The presenter reloads the default values, and the bottom panel is hidden so no
                // editing stays open over the reset list.
                mPresenter.initMoRenData();
                ll_GJPRuleButtom.setVisibility(View.GONE);
            }
        });
    }

    /**
     * This styles the wheel and replaces its adapter, so calling it again swaps in a new list;
     * wheel indexes passed to buttomOk are positions in dataList.
     */
    public void initWheelPicker(List<String> dataList) {
        wlv_GJPRuleButtom.setDividerColor(getRColor(R.color.color_FFFFFF));
        wlv_GJPRuleButtom.setDividerType(WheelView.DividerType.FILL);
        wlv_GJPRuleButtom.setTextColorCenter(getRColor(R.color.color_000000));
        wlv_GJPRuleButtom.setTextSize(getDimens(R.dimen.xhdpi_13sp));
        wlv_GJPRuleButtom.setTextColorOut(getRColor(R.color.color_999999));
        ArrayWheelAdapter adapter = new ArrayWheelAdapter(dataList);
        wlv_GJPRuleButtom.setAdapter(adapter);
    }

    private void initView() {
        // The null check keeps the same adapter if initView runs again, so the listener set in
        // initListener is not lost.
        if (mActGjSetPRule == null) {
            mActGjSetPRule = new Adt_Act_LBSetPRule(this);
        }
        rv_GJPRuleCon.setLayoutManager(new LinearLayoutManager(this));
        rv_GJPRuleCon.setAdapter(mActGjSetPRule);
    }

    /**
     * 刷新列表
     */
    public void refreshList(List<Bean_LBSetPRuleList> list, int choicePosition) {
        // choicePosition uses the adapter's encoding: row * 2 for the positive cell, row * 2 + 1
        // for the negative cell, and -1 for no selection.
        mActGjSetPRule.setData(list, choicePosition);
    }

    private void initListener() {
        // position arrives already encoded; for example, the negative cell of row 3 gives 7. The
        // value zPiancha is not used here.
        mActGjSetPRule.setOnClickPosition(new Adt_Act_LBSetPRule.OnClickPosition() {
            @Override
            public void onPosition(int position, int zPiancha) {
                // The presenter and the adapter are both given the index, so the stored selection
                // and the grey highlight agree.
                mPresenter.setChoicePosition(position);
                mActGjSetPRule.setChoicePosition(position);
                ll_GJPRuleButtom.setVisibility(View.VISIBLE);
            }
        });
        // Each wheel selection is sent to buttomOk at once, so scrolling alone already applies the
        // value; the OK button sends the same call and also closes the panel.
        wlv_GJPRuleButtom.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mPresenter.buttomOk(index);
            }
        });
    }

    @OnClick({R.id.tv_GJPRuleButtomCancle, R.id.tv_GJPRuleButtomBefor, R.id.tv_GJPRuleButtomNext, R.id.tv_GJPRuleButtomOk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_GJPRuleButtomCancle:
                ll_GJPRuleButtom.setVisibility(View.GONE);
                // Cancel clears only the adapter's highlight; the presenter's stored choice is not
                // changed here.
                mActGjSetPRule.setChoicePosition(-1);
                break;
            case R.id.tv_GJPRuleButtomBefor:
                // false asks the presenter for the previous cell and true for the next one.
                mPresenter.nextOrBefor(false);
                break;
            case R.id.tv_GJPRuleButtomNext:
                mPresenter.nextOrBefor(true);
                break;
            case R.id.tv_GJPRuleButtomOk:
                // The wheel index is read at tap time and is an index into the list given to
                // initWheelPicker.
                mPresenter.buttomOk(wlv_GJPRuleButtom.getCurrentItem());
                ll_GJPRuleButtom.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * next picks which button to change; a disabled button cannot be clicked and its text turns
     * grey (979797 instead of 333333).
     */
    public void enableButtomB(boolean next, boolean enable) {
        if (next) {
            tv_GJPRuleButtomNext.setEnabled(enable);
            tv_GJPRuleButtomNext.setTextColor(enable ? getRColor(R.color.color_333333) : getRColor(R.color.color_979797));
        } else {
            tv_GJPRuleButtomBefor.setEnabled(enable);
            tv_GJPRuleButtomBefor.setTextColor(enable ? getRColor(R.color.color_333333) : getRColor(R.color.color_979797));
        }
    }

    public void scrollDatalist(int position) {
        // RecyclerView counts rows, so position is a row index, while the selection index
        // elsewhere is twice the row, or twice plus one.
        rv_GJPRuleCon.scrollToPosition(position);
    }

    public void changeButtomView(int position) {
        // position is an index into the list last given to initWheelPicker.
        wlv_GJPRuleButtom.setCurrentItem(position);
    }

    private void back() {
        // Data is saved before finish() so that changes are kept when the title bar closes the
        // screen.
        mPresenter.saveData();
        finish();
    }
}

/*
 * Shows a settings screen whose title depends on the selected app, with one row that requests data
 * modification. Choosing the row stores bModifyData as true in shared preferences, sets a result
 * code and closes. Every back path stores false and closes without setting a result, so the caller
 * can tell the two outcomes apart by the flag and the result code.
 */
package hc.huitan.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.base.Base_Activity;
import hc.acommon.bean.Bean_Para;
import hc.acommon.constant.Const_Para;
import hc.acommon.utils.Util_Sp;
import hc.huitan.constant.Const_HTActResultCode;
import hc.huitan.presenter.Per_Act_HuiTan_SeniorSet;

public class Act_HuiTan_SeniorSet extends Base_Activity<Act_HuiTan_SeniorSet, Per_Act_HuiTan_SeniorSet> {

    @BindView(hc.platform.R.id.zview_Act_Title1)
    ZView_Act_Title1 m_zview_Act_Title1;
    @BindView(R.id.ll_ModifyData)
    LinearLayout m_ll_ModifyData;

    @Override
    protected Per_Act_HuiTan_SeniorSet createPresenter() {
        return new Per_Act_HuiTan_SeniorSet();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_hutian_seniorset;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitle();
        initView();

    }

    private void initTitle(){
        // The title uses column 1 of the APPS_INFO row picked by Bean_Para.nSelAppIndex, so that
        // index must lie within the table.
        m_zview_Act_Title1.setTitle(Const_Para.APPS_INFO[Bean_Para.nSelAppIndex][1] +"构件");
        m_zview_Act_Title1.setBackVisible(true);
        m_zview_Act_Title1.setFunctionVisible(false, 0, "", 0, 0);
        m_zview_Act_Title1.setBtBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        m_zview_Act_Title1.setTvBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    private void initView() {
        m_ll_ModifyData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //flag为6表示修改信息
                Util_Sp.putBooleanToSp("bModifyData", true);
                // The caller receives this result code only on this path; the back paths leave the
                // default canceled result.
                setResult(Const_HTActResultCode.ACT_HTSETTING_BACK_RESULT);
                finish();
            }
        });
    }

    private void back() {
        // Back paths write false, so a true value left from an earlier visit does not carry over.
        Util_Sp.putBooleanToSp("bModifyData", false);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of the back key is handled, and returning true marks it as
        // consumed. Repeats from holding the key fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {

            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * A dialog that lets the user pick one service name from a spinner and reports the pick, or a
 * cancel, to a listener. initView creates the backing list and finds the spinner. setListData then
 * fills the spinner with the Const_HTTestPara.HTSHISHISERVICES entries found in a given string and
 * preselects the first, so it depends on initView having run. onItemSelected keeps choiceSer in
 * step with the spinner. The OK and Cancel buttons pass the current pick, or false and null, to
 * the OnChoiceShishiSer callback.
 */
package hc.huitan.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.OnClick;

import hc.R;
import hc.acommon.ZView.ZView_SpinnerAdapter;
import hc.acommon.base.Base_Dlg;
import hc.acommon.utils.Util_Display;
import hc.huitan.constant.Const_HTTestPara;

import java.util.ArrayList;
import java.util.List;

public class Dlg_ChoiceShiShiSerivice extends Base_Dlg implements AdapterView.OnItemSelectedListener {
    private Context context;


    private Spinner sp_shishi_ServerSet;//下拉框控件

    private List<String> sericeList;
    private ZView_SpinnerAdapter m_SpAdapter;
    private String choiceSer = "";

    public Dlg_ChoiceShiShiSerivice(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    protected Dlg_ChoiceShiShiSerivice(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected Dlg_ChoiceShiShiSerivice(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void initView() {
        if (sericeList == null) {
            sericeList = new ArrayList<>();
        }

        sp_shishi_ServerSet = (Spinner) findView(R.id.sp_shishi_ServerSet);

    }

    /**
     * Matching is a substring test against sers, and the result keeps the order of
     * HTSHISHISERVICES, not the order in sers. If no entry matches, the pick stays empty.
     */
    public void setListData(String sers) {
        // Clearing first lets a later call replace the choices instead of appending to the
        // previous ones.
        sericeList.clear();
        for (String string : Const_HTTestPara.HTSHISHISERVICES) {
            if (sers.contains(string)) {
                sericeList.add(string);
            }
        }

        // The array is copied from sericeList in the same order, so a spinner position is also a
        // valid index into sericeList.
        String[] strings = new String[sericeList.size()];
        for (int i = 0; i < sericeList.size(); i++) {
            strings[i] = sericeList.get(i);
        }

        m_SpAdapter = new ZView_SpinnerAdapter(mContext, android.R.layout.simple_spinner_item, strings);
        setSpinner(m_SpAdapter, sp_shishi_ServerSet, 0);
        // choiceSer is set here so that OK reports the first entry even if no selection callback
        // has arrived yet. With no matches the spinner is empty and OK reports an empty string.
        choiceSer = strings.length > 0 ? strings[0] : "";
    }

    private void setSpinner(ZView_SpinnerAdapter spAdapter, Spinner spView, int selectPost) {
        spAdapter.setStrTitle("");
        spAdapter.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        // px2sp turns the dimension's pixel size back into sp before it is handed to the adapter.
        spAdapter.setTextSize(Util_Display.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.xhdpi_18sp)));
        spAdapter.setTextGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        spAdapter.setSelection(selectPost);
        // The listener is attached before the adapter and the initial selection, so selection
        // events for the new data reach onItemSelected.
        spView.setOnItemSelectedListener(this);
        spView.setAdapter(spAdapter);
        spView.setSelection(selectPost);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        choiceSer = sericeList.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Neither branch dismisses the dialog; closing it is left to the listener. With no listener
     * set, a click does nothing.
     */
    @OnClick({R.id.bt_ChoiceShiShi_Ok, R.id.bt_ChoiceShiShi_Cancel})
    public void OnMyClick(View v) {
        switch (v.getId()) {
            case R.id.bt_ChoiceShiShi_Ok://确认
                if (onChoiceShishiSer != null) {
                    onChoiceShishiSer.onChoice(true, choiceSer);
                }
                break;
            case R.id.bt_ChoiceShiShi_Cancel://取消
                if (onChoiceShishiSer != null) {
                    onChoiceShishiSer.onChoice(false, null);
                }
                break;
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.dlg_choiceshishiservice;
    }

    public interface OnChoiceShishiSer {
        void onChoice(boolean choice, String ser);
    }

    private OnChoiceShishiSer onChoiceShishiSer;

    public void setOnChoiceShishiSer(OnChoiceShishiSer o) {
        onChoiceShishiSer = o;
    }
}

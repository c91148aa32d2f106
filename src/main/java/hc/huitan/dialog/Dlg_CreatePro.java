/*
 * A dialog for typing or choosing a project name and reporting it to an OnCreateProListener. The
 * browse icon opens a drop-down popup under the name field, listing names from DaoUtils; picking
 * one fills the field. OK checks the text before calling the listener with true: it must be
 * non-empty, must not contain any of \ / : * ? " < > |, and must be at most 50 bytes in GBK.
 * Cancel calls the listener with false and null. A press outside the focused view can hide the
 * soft keyboard.
 */
package hc.huitan.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.base.Base_Activity;
import hc.acommon.base.Base_Dlg;
import hc.acommon.db.DaoUtils;
import hc.acommon.utils.Util_Display;
import hc.acommon.utils.Util_Str;
import hc.acommon.utils.Util_Toast;
import hc.huitan.adapter.Adt_PopupDownList;

import java.util.List;

public class Dlg_CreatePro extends Base_Dlg {
    public Dlg_CreatePro(@NonNull Context context) {
        super(context);
    }

    public Dlg_CreatePro(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected Dlg_CreatePro(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }



    /**
     * This works only after binding has set the field and before unbind clears it.
     */
    public void setProName(String name) {
        et_htCreatePro_proName.setText(name);
    }

    @BindView(R.id.et_htCreatePro_proName)//工程名
            EditText et_htCreatePro_proName;

    @Override
    protected void initView() {

    }

    @OnClick({R.id.iv_htCreatePro_proName, R.id.bt_Ok, R.id.bt_Cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_htCreatePro_proName:
                showDownProList();
                break;
            case R.id.bt_Ok:
                // The checks run in the order empty, forbidden character, length. Any failure
                // shows a message and returns without notifying the listener or closing the
                // dialog.
                String contenet = et_htCreatePro_proName.getText().toString();
                if (Util_Str.isEmpty(contenet)) {
                    Util_Toast.showToast(mContext, "请输入工程名称");
                    return;
                }
                // The alert casts mContext to Base_Activity, so this dialog must be created with
                // such an activity as its context, or a ClassCastException follows.
                if (contenet.contains("\\") || contenet.contains("/") || contenet.contains(":") || contenet.contains("*") || contenet.contains("?") || contenet.contains("\"") || contenet.contains("<") || contenet.contains(">") || contenet.contains("|")) {
                    ((Base_Activity) mContext).alertDialog(getContext(), "工程名不能包含下列任何字符：\n \\ / : * ? \" < > | '");
                    return;
                }
                try {
                    // GBK stores ASCII in one byte and Chinese characters in two. So 25 Chinese
                    // characters (50 bytes) pass, while 26 (52 bytes) are refused, as are 51 ASCII
                    // letters. An encoding failure also abandons OK without a message.
                    if (contenet.getBytes("GBK").length > 50) {
                        ((Base_Activity) mContext).alertDialog(getContext(), "工程名过长，请重新输入");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                if (onCreateProListener != null) {
                    onCreateProListener.onProClick(true, contenet);
                }
                break;
            case R.id.bt_Cancel:
                if (onCreateProListener != null) {
                    onCreateProListener.onProClick(false, null);
                }
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the initial press is checked, so moves and lifts pass through without touching the
        // keyboard. The event always goes on to super so normal handling continues.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (Util_Display.isShouldHideKeyboard(view, event)) {
                Util_Display.hideKeyboard(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private void showDownProList() {
        List<String> proList = DaoUtils.getSingleTon().getAllProList(false);
        String nowName = et_htCreatePro_proName.getText().toString();
        // The first name equal to the field text gives the position handed to the adapter; for
        // example, text B in the list A, B, C gives 1. No match leaves -1.
        int noWchoise = -1;
        for (int i = 0; i < proList.size(); i++) {
            if (nowName.equals(proList.get(i))) {
                noWchoise = i;
                break;
            }
        }
        ListView listView = new ListView(getContext());
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(false);
        listView.setDividerHeight(5);
        listView.setBackgroundColor(Color.WHITE);
        Adt_PopupDownList adapter = new Adt_PopupDownList(proList, getContext(), noWchoise);
        listView.setAdapter(adapter);
        // The choice listener is attached after the popup is shown. It fills the field, moves the
        // cursor to the end and closes the popup held in the popup field.
        showDownPopWindow(et_htCreatePro_proName, listView);
        adapter.setOnCoiceListener(new Adt_PopupDownList.OnCoiceListener() {
            @Override
            public void onChoice(String name, int pos) {
                et_htCreatePro_proName.setText(name);
                et_htCreatePro_proName.setSelection(name.length());
                popup.dismiss();
            }
        });
    }

    private PopupWindow popup;

    private void showDownPopWindow(View anchor, View contentView) {
        // Acts as a toggle: if the list is already open, this call only closes it, and the list
        // view just built by showDownProList is never shown. The next tap opens a fresh list.
        if (popup != null && popup.isShowing()) {
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
            }
            return;
        }
        popup = new PopupWindow(getContext());
        // The width matches the anchor so the list lines up under the name field. Being focusable
        // and outside-touchable lets a tap elsewhere close it.
        popup.setWidth(anchor.getWidth());
        popup.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_popu_transel));
        popup.setContentView(contentView);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.showAsDropDown(anchor);
    }

    public interface OnCreateProListener {
        void onProClick(boolean isOK, String proName);
    }

    private OnCreateProListener onCreateProListener;

    public void setOnCreateProListener(OnCreateProListener o) {
        onCreateProListener = o;
    }

    @Override
    protected int setLayout() {
        return R.layout.dlg_huitancreatpro;
    }
}

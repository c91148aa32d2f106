/*
 * Compound input view that pairs a numeric EditText with a unit label, both inflated from one
 * layout. A text watcher keeps the number inside a min/max range, strips leading zeros and turns
 * an empty field into "0". Tapping anywhere on the view focuses the field and raises the keyboard
 * while it is enabled. setText maps placeholder values to "0", and getText falls back to min for
 * non-numeric content.
 */
package hc.gangjin.zview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import hc.R;
import hc.acommon.utils.Utils_Data;

public class Zview_HavaDanweiEditText extends LinearLayout {
    private Context mContext;
    private EditText et_DWEditText;
    private TextView tv_DWEditText;
    /**
     * This flag gates the click handler, while setEnable also toggles the EditText itself.
     */
    private boolean isEnable = true;
    /**
     * The default range is 0 to 10000; setMaxAndMin replaces both bounds.
     */
    private int max = 10000;
    private int min = 0;

    public Zview_HavaDanweiEditText(Context context) {
        super(context);
        this.mContext = context;
        InitView(context);
    }

    public Zview_HavaDanweiEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        InitView(context);
    }

    public Zview_HavaDanweiEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        InitView(context);
    }

    private void InitView(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.zview_havadanweiedittext, this, true);
        et_DWEditText = (EditText) findViewById(R.id.et_DWEditText);
        tv_DWEditText = (TextView) findViewById(R.id.tv_DWEditText);
        // The whole view is clickable, so a tap on the unit label also focuses the field and puts
        // the cursor at the end.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEnable) {
                    showSoftInputFromWindow(et_DWEditText);
                    et_DWEditText.setSelection(et_DWEditText.getText().toString().length());
                }
            }
        });
        // Clamp input to [min, max], strip leading zeros, and fall back to "0" when empty
        et_DWEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each setText below re-enters this callback with the corrected text, which then
                // passes every check, so the recursion stops after one round; for example, with
                // max 10000 the input "12345" becomes "10000", and the re-check changes nothing.
                String trim = et_DWEditText.getText().toString().trim();
                if (trim != null && !trim.equals("")) {
                    if (Utils_Data.isNumeric(trim)) {
                        int i = Integer.parseInt(trim);
                        // A value below min is only replaced once no further digit can bring it into range.
                        if (i < min && (long) i * 10 > max) {
                            et_DWEditText.setText(min + "");
                            et_DWEditText.setSelection(et_DWEditText.getText().toString().trim().length());
                        }

                        if (i > max) {
                            et_DWEditText.setText(max + "");
                            et_DWEditText.setSelection(et_DWEditText.getText().toString().trim().length());
                        }
                        // For example, "007" becomes "7" and "00" becomes "0", while a lone "0" is
                        // left alone.
                        if ((i > 0 && trim.startsWith("0")) || (i == 0 && trim.length() > 1)) {
                            et_DWEditText.setText(i + "");
                            et_DWEditText.setSelection(et_DWEditText.getText().toString().trim().length());
                        }
                    }
                } else {
                    // Clearing the field yields "0" with the cursor after it; the re-entered call
                    // sees "0" and leaves it unchanged.
                    et_DWEditText.setText("0");
                    et_DWEditText.setSelection(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void showSoftInputFromWindow(EditText editText) {
        // Focus is enabled and requested before showSoftInput, because the keyboard is shown for
        // the focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    public void setDanWeiText(String danWeiStr) {
        tv_DWEditText.setText(danWeiStr);
    }

    /**
     * The argument order is min then max, and the current text is not re-checked until it next
     * changes.
     */
    public void setMaxAndMin(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public void setText(String s) {
        // Null, empty or "-1" shows "0"; any other string is set as is and then passes through the
        // watcher.
        if (s != null && !s.equals("") && !s.equals("-1")) {
            et_DWEditText.setText(s);
        } else {
            et_DWEditText.setText("0");
        }
    }

    public void setEnable(boolean enable) {
        this.isEnable = enable;
        et_DWEditText.setEnabled(enable);
    }

    /**
     * Returns the raw text when it is numeric, otherwise min as a string, so an empty or
     * non-numeric field reads as the lower bound.
     */
    public String getText() {
        String s = et_DWEditText.getText().toString();
        if (s != null && !s.equals("")) {
            if (Utils_Data.isNumeric(s)) {
                return s;
            }
        }
        return min + "";
    }
}

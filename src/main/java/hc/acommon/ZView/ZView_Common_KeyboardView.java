package hc.acommon.ZView;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The numeric keyboard of Dlg_Comm_Keyboard (keys from res/xml/number.xml). setContext names the
 * Context of the input field that the keys type into.
 */
public class ZView_Common_KeyboardView extends KeyboardView {
    private Context mContext;

    public ZView_Common_KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public ZView_Common_KeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public void setContext(Context context) {
        mContext = context;
    }
}

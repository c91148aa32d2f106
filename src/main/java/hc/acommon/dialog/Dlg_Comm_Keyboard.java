/*
 * A numeric entry dialog that edits one value within a range. The constructor stores the initial
 * text, the [min, max] strings, the minus and decimal-point flags and an optional list of preset
 * strings. onCreate builds the views and shows the custom KeyboardView, loaded from R.xml.number,
 * and can also show a grid of presets. Each key goes through onKey, which appends a character and
 * takes it back if the text stops matching the decimal or integer pattern or goes over the range.
 * On DONE, onKey checks the whole value and calls the registered listener with the dialog's type
 * code, and the caller reads the text through getEdValue.
 */
package hc.acommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import hc.R;
import hc.acommon.ZView.ZView_Common_KeyboardView;
import hc.acommon.adapter.Adt_Comm_Keyboard;
import hc.acommon.base.Base_Activity;

import java.util.regex.Pattern;

//自定义键盘
public class Dlg_Comm_Keyboard extends Dialog implements AdapterView.OnItemClickListener, KeyboardView.OnKeyboardActionListener {
    /*
    *小数加零处理
    */
    public static final float FZERO_VALUE = 0.00001f;
    /*
    退出
    */
    public static final int INPUT_CANCEL = -3;
    //注册处理接口
    public interface Lis_Common_Keyboard_KeyOk {
        /**
         * Called with the nAlertType passed to the constructor when an entry or a non-last preset
         * is accepted, or with INPUT_CANCEL when the cancel key is pressed.
         */
        public void onKeyOk(int nType);
    }

    /*
    *ID
    */
    private EditText m_et_keyTitle, m_et_keyInput = null;
    /**
     * Tapping this image dismisses the dialog, and its background resource shows which input panel
     * is active.
     */
    private ImageView m_iv_keyboard = null;
    /**
     * Holds the preset grid; it is set GONE while the custom keyboard is shown and VISIBLE by
     * SwichView(false).
     */
    private LinearLayout m_ll_nomal = null;
    private GridView m_gv_nomal = null;
    /**
     * Adapter over m_strType; SetnPos chooses which preset is highlighted.
     */
    private Adt_Comm_Keyboard m_NomalAdapter=null;
    private ZView_Common_KeyboardView m_keyboardView = null;	//自定义键盘
    /**
     * Number keyboard layout, inflated from R.xml.number in InitView.
     */
    private Keyboard m_k2 =null;
    /**
     * 输入类型汇叹
     */
    public static final int INPUT_HUITAN_VALUE = 0;
    /**
     * 输入类型 厚度
     */
    public static final int INPUT_HOUDU_VALUE = 1;
    /**
     * 父Conext
     */
    private Context mContext = null;
    /**
     * 当前字符串
     */
    private String m_strValue, m_strTitle;
    /**
     * char类型
     */
    private String m_strType[] =null;
    /**
     * 编辑框类型
     */
    private int m_TextType = -1;
    /**
     * 是否允许小数点
     */
    private boolean m_bPoint = false;
    /**
     * 是否允许负数
     */
    private boolean m_Minus = false;
    /**
     * 范围值最大最小
     */
    private String[] m_strRangValue = null;
    /**
     * Set true by onCreate and cleared by the first delete or the first typed character; while it
     * is true, the next typed character clears the field first, so the initial value is replaced
     * rather than extended.
     */
    private boolean b_OneClear = false;
    //自定义键盘键处理监听接口
    public Lis_Common_Keyboard_KeyOk m_listener = null;
    /*
    * 设置发送消息
    */
    public void OnKeyOkListener(Lis_Common_Keyboard_KeyOk p_listener) {
        // Only the first listener is kept; later calls are ignored while one is set.
        if(m_listener==null) {
            m_listener = p_listener;
        }
    }
    /*
    *正则匹配小数
    */
    private Pattern m_patternF = null;
    /*
    *正则匹配整数
    */
    private Pattern m_patternI = null;

    /**
     * 自定义键盘触发
     *
     * @param context     父
     * @param nAlertType  编辑框类型
     * @param strValue    设置值
     * @param strType     char类型字符
     * @param strRangV    范围最大最小值
     * @param bMinus      是否允许负数
     * @param bPoint      是否允许小数点
     */
    public Dlg_Comm_Keyboard(Context context, int nAlertType, String strValue, String[]strType, String[] strRangV, boolean bMinus, boolean bPoint) {
        super(context);
        this.mContext = context;
        this.m_TextType = nAlertType;
        this.m_strValue = strValue;
        this.m_strType = strType; //char类型字符显示
        this.m_strRangValue = strRangV;
        this.m_Minus = bMinus;
        this.m_bPoint = bPoint;
        // These fields are still null at this point, so each dialog compiles its own pair of
        // patterns.
        if(m_patternF == null)//正则表达式只去第一次新建，重复利用
        {
            // Optional sign, at least one digit, a required dot, then any digits: "12." and
            // "-3.50" match, while "12" and ".5" do not.
            m_patternF = Pattern.compile("^[-\\+]?[0-9]+(\\.)[0-9]*$");
        }
        if(m_patternI == null)//正则表达式只去第一次新建，重复利用
        {
            // Optional sign then zero or more digits, so "", "-", "+" and "42" all match.
            m_patternI = Pattern.compile("^[-\\+]?[\\d]*$");
        }
    }




    //设置标题
    public void SetKeyTitle(String strTitle) {
        // If this is called before onCreate, the title view is still null and only m_strTitle is
        // kept; the range alerts in onKey still use it.
        m_strTitle = strTitle;
        //显示标题
        if (m_et_keyTitle != null) {
            m_et_keyTitle.setText(m_strTitle + ":");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView; this removes the title bar and
        // makes the window fullscreen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dlg_common_keyboard);
        super.onCreate(savedInstanceState);
        // Re-arms first-key replacement each time the dialog is created.
        b_OneClear = true;
        InitView();
    }
    /*
    * 初始换页面坐标
    */
    private void InitView() {
        /**
         * 获取界面参数
         */
        m_et_keyTitle = (EditText) findViewById(R.id.et_keyTitle);
        m_et_keyInput = (EditText) findViewById(R.id.et_keyInput);
        if (m_et_keyInput != null) {
            if(m_strValue != null)
            {
                m_et_keyInput.setText("" + m_strValue);
            }
        }

        m_iv_keyboard = (ImageView) findViewById(R.id.iv_keyboard);
        if (m_iv_keyboard != null) {
            m_iv_keyboard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
         /*
        自定义键盘界面设置参数
		 */
        m_k2 = new Keyboard(m_et_keyInput.getContext(), R.xml.number);
        m_keyboardView = (ZView_Common_KeyboardView) findViewById(R.id.keyboard_view);
        if (m_k2 != null && m_keyboardView != null) {
            // k2为数字键盘
            try {
                // 绑定到输入框
                m_keyboardView.setContext(m_et_keyInput.getContext());
                // Any exception while binding is swallowed, which leaves the keyboard view without
                // a layout or listener.
                m_keyboardView.setKeyboard(m_k2);
                m_keyboardView.setEnabled(true);
                m_keyboardView.setPreviewEnabled(false);
                // Every key on the custom keyboard is routed to this dialog's onKey.
                m_keyboardView.setOnKeyboardActionListener(this);
            } catch (Exception e) {

            }
        }

         /*
        设置文字适配
		 */
        m_ll_nomal = (LinearLayout) findViewById(R.id.ll_nomal);
        m_gv_nomal=(GridView)findViewById(R.id.gv_nomal);

        if(m_strType!=null)
        {
            m_NomalAdapter=new Adt_Comm_Keyboard(mContext,m_strType);
            /*
            * 寻点
            */
            boolean isLong=true;
            // Highlights the preset that equals the initial value, if one does.
            for(int i=0;i<m_strType.length;i++)
            {
                if(m_strType[i].equals(m_strValue))
                {
                    isLong=false;
                    m_NomalAdapter.SetnPos(i);
                    break;
                }
            }
            // When nothing matches, the last preset is highlighted; onItemClick treats that entry
            // as the switch back to typing. For example, presets {"A","B","C"} with value "7"
            // highlight index 2.
            if(isLong)
            {
                if(m_strType.length>0)
                m_NomalAdapter.SetnPos(m_strType.length-1);
            }
            m_gv_nomal.setAdapter(m_NomalAdapter);
            m_gv_nomal.setOnItemClickListener(this);
        }
        /**
         * 默认显示自定义键盘
         */
        SwichView(true);
    }

    //切换显示键盘
    private void SwichView(boolean bSwich) {
        // true hides the presets and shows the custom keyboard; false hides the keyboard and shows
        // the preset panel with the plain toggle icon.
        if (bSwich) {
            InitKeyBoard();
        } else {
            hideKeyboard();
            //软键盘
            if(m_ll_nomal!=null)
            {
                m_ll_nomal.setVisibility(View.VISIBLE);
            }
            if (m_iv_keyboard != null) {
                m_iv_keyboard.setBackgroundResource(R.mipmap.keybaord_down);
            }
        }
    }

    //切换自定义键盘
    private void InitKeyBoard() {
        //软键盘
        if(m_ll_nomal!=null)
        {
            m_ll_nomal.setVisibility(View.GONE);
        }
        if (m_iv_keyboard != null) {
            m_iv_keyboard.setBackgroundResource(R.mipmap.keybaord_down_press);
        }
        /*
        * 屏蔽虚拟键盘
        */
        int inputBackup = m_et_keyInput.getInputType();
        // The input type is set to TYPE_NULL while the keyboard view is shown, then restored, so
        // the field keeps its original input type afterwards.
        m_et_keyInput.setInputType(InputType.TYPE_NULL);
        //切换虚拟键盘
        showKeyboard();
        m_et_keyInput.setInputType(inputBackup);
    }

    /**
     * 显示键盘
     */
    public void showKeyboard() {
        if (m_keyboardView != null)
        {
            // The view is only made visible when it is GONE or INVISIBLE; a visible view is left
            // alone.
            int visibility = m_keyboardView.getVisibility();
            if (visibility == View.GONE || visibility == View.INVISIBLE)
            {
                m_keyboardView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        if (m_keyboardView != null && m_keyboardView.getVisibility() == View.VISIBLE) {
            m_keyboardView.setVisibility(View.GONE);
        }
    }

    //获取当前值
    public String getEdValue() {
        // Returns "" when the input view does not exist yet or the field is empty.
        if (m_et_keyInput != null && !(m_et_keyInput.getText().toString()).equals("") ) {
            return m_et_keyInput.getText().toString();
        }
        return "";
    }

    /**
     * 按键OK
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back without repeat dismisses the dialog; both paths return false, so no key is marked
        // as consumed here.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount()==0) {
            dismiss();
            return false;
        }
        return false;
    }

    /*
    *实现文字按键
    */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(m_NomalAdapter!=null)
        {
            m_NomalAdapter.SetnPos(position);
        }
        if (m_et_keyInput != null) {
            // The last preset returns to the custom keyboard and empties the field for fresh
            // typing. Any other preset copies its string into the field and reports at once, with
            // no pattern or range check.
            if(position==m_strType.length-1)
            {
                SwichView(true);
                m_et_keyInput.setText("");
            }
            else {
                m_et_keyInput.setText("" + m_strType[position]);
                if (m_listener != null) {
                    m_listener.onKeyOk(m_TextType);
                }
            }
        }
    }

    /**
     * 当按下键盘中的某一个位置时回调的方法,更新ED值否则调用该函数
     *
     *@param primaryCode:按下的点对应的unicode值 keyCodes:按下的点对应的可能的字符。
     *正确与错误相应，如果同时失败，请注意xml中的android:codes属性值
     */
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        Editable editable =null;
        int start=0;
        if (m_et_keyInput != null) {
            editable = m_et_keyInput.getText();
            // start is the text length, so deletion always acts at the end of the text and not at
            // the cursor.
            start = m_et_keyInput.getText().length();
        }
        // DONE checks in order: a lone "-" alerts with the range, empty text is ignored, and text
        // matching neither pattern alerts. The range kind is then chosen by whether the max string
        // matches the decimal pattern; for example, a max of "10.5" selects float comparison and a
        // max of "10" selects integer comparison.
        if (primaryCode == Keyboard.KEYCODE_DONE) {
            if(m_et_keyInput.getText().toString().equals("-"))
            {
                ((Base_Activity)mContext).alertDialog(mContext,m_strTitle+"取值范围:\n["+m_strRangValue[0]+" , "+m_strRangValue[1]+"]");
                return;
            }
            else if(m_et_keyInput.getText().toString().equals("")) {
                return;
            }
            else if(!m_patternF.matcher(m_et_keyInput.getText().toString()).matches()&&
                    !m_patternI.matcher(m_et_keyInput.getText().toString()).matches())
            {
                ((Base_Activity)mContext).alertDialog(mContext,m_strTitle+"取值范围:\n["+m_strRangValue[0]+" , "+m_strRangValue[1]+"]");
                return;
            }
            // Both bounds are widened by FZERO_VALUE so float rounding does not reject a value
            // equal to a bound; with max "10.5", input "10.5" is compared against about 10.50001
            // and passes.
            if (m_patternF.matcher(m_strRangValue[1]).matches())
            {
                // 是浮点值
                if (!(Float.valueOf(m_et_keyInput.getText().toString()) < (Float.valueOf(m_strRangValue[0])-FZERO_VALUE))&&
                        !(Float.valueOf(m_et_keyInput.getText().toString()) > (Float.valueOf(m_strRangValue[1])+FZERO_VALUE)))
                {
                    // The keyboard is hidden and the listener notified, but the dialog itself
                    // stays open.
                    hideKeyboard();
                    if (m_listener != null) {
                        m_listener.onKeyOk(m_TextType);
                    }
                } else {
                    ((Base_Activity)mContext).alertDialog(mContext,m_strTitle+"取值范围:\n["+m_strRangValue[0]+" , "+m_strRangValue[1]+"]");
                }
            } else if (m_patternI.matcher(m_strRangValue[1]).matches()) {
                // 不是浮点值
                if (!(Integer.valueOf(m_strRangValue[0]).intValue() == (Integer.valueOf(m_strRangValue[1]).intValue()))) {
                    //不相等进行值判断
                    if (Integer.valueOf(m_et_keyInput.getText().toString()) < Integer.valueOf(m_strRangValue[0])||
                            Integer.valueOf(m_et_keyInput.getText().toString()) > Integer.valueOf(m_strRangValue[1]))
                    {
                        ((Base_Activity)mContext).alertDialog(mContext,m_strTitle+"取值范围:\n["+Integer.valueOf(m_strRangValue[0])+" , "+Integer.valueOf(String.valueOf(m_strRangValue[1]))+"]");
                        return;
                    }
                }
                 {
                   /*
                   * 去处理值与设置修改框
                   */
                     hideKeyboard();
                     // Reached when min equals max or the value lies within [min, max]; with a
                     // range of {"5","5"}, no value comparison is made at all.
                     if (m_listener != null) {
                         m_listener.onKeyOk(m_TextType);
                     }

                }
            }
        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
            // Removes only the last character and ends first-key replacement, so later digits
            // append. On empty text this key does nothing.
            if (editable != null && editable.length() > 0) {
                if (start > 0) {
                    editable.delete(start - 1, start);
                    b_OneClear=false;
                    return;
                }
            }
        }else if (primaryCode == INPUT_CANCEL) {
            //返回
            hideKeyboard();
            if (m_listener != null) {
                // Cancel passes INPUT_CANCEL instead of the type code, so the caller can tell it
                // apart from an accepted value.
                m_listener.onKeyOk(INPUT_CANCEL);
            }
        }
        else if(!m_Minus&&primaryCode==45)
        {
            ((Base_Activity)mContext).alertDialog(mContext,m_strTitle+"不能为负数");
        }
        else if(!m_bPoint&&primaryCode==46)
        {
            ((Base_Activity)mContext).alertDialog(mContext,m_strTitle+"不能为小数");
        }
        else {
            //真的一次清除
            if (b_OneClear) {
                // The first typed character wipes the initial value before it is inserted.
                editable.clear();
                b_OneClear = false;
            }
            // In an empty field any character is inserted, but a lone "." is removed at once,
            // because a decimal value needs a digit before its dot.
            if (m_et_keyInput.getText().equals("") || m_et_keyInput.getText().toString().length() <= 0) {
                //先输入小数点
                editable.insert(m_et_keyInput.getText().length(), Character.toString((char) primaryCode));
                if (editable.toString().equals(".")) {
                    editable.delete(0, 1);
                }
            } else {
                //插入
                editable.insert(m_et_keyInput.getText().length(), Character.toString((char) primaryCode));
                // After appending, the text must still match one of the patterns or the character
                // is taken back: "1.2" plus "." gives "1.2.", which fails both and is removed.
                if (!(m_patternF.matcher(m_et_keyInput.getText().toString()).matches())&&
                        !(m_patternI.matcher(m_et_keyInput.getText().toString()).matches())) {
                    //不是数字值就删除刚才添加的值
                    editable.delete(m_et_keyInput.getText().length() - 1, m_et_keyInput.getText().length());
                    return;
                }
                // The float range is checked on every keystroke. With min "1.0", typing "0" into
                // an empty field passes the empty-field branch, but "0." is below about 0.99999,
                // so the dot is removed and an alert is shown.
                if (m_patternF.matcher(m_strRangValue[1]).matches())
                {
                    //判断当前值是否越界
                    //是浮点
                    if ((Float.valueOf(m_et_keyInput.getText().toString()) < (Float.valueOf(m_strRangValue[0])-FZERO_VALUE)) ||
                            (Float.valueOf(m_et_keyInput.getText().toString()) > (Float.valueOf(m_strRangValue[1])+FZERO_VALUE)) )
                    {
                        editable.delete(m_et_keyInput.getText().length() - 1, m_et_keyInput.getText().length());
                        ((Base_Activity)mContext).alertDialog(mContext,m_strTitle+"取值范围:\n["+m_strRangValue[0]+" , "+m_strRangValue[1]+"]");
                        return;
                    }
                } else if (m_patternI.matcher(m_strRangValue[1]).matches())
                {
                    // 不是浮点值
                    if (!(Integer.valueOf(m_strRangValue[0]).intValue() == (Integer.valueOf(m_strRangValue[1]).intValue())))
                    {
                        //判断通道是否相等
                        if (Integer.valueOf(m_et_keyInput.getText().toString()) > Integer.valueOf(m_strRangValue[1]))
                        {
                            // Integer typing checks only the upper bound, since a partial number
                            // may still grow into range; the lower bound is checked at DONE. With
                            // range {"10","99"}, "1" is allowed, and a third digit making "100" is
                            // removed.
                            editable.delete(m_et_keyInput.getText().length() - 1, m_et_keyInput.getText().toString().length());
                            ((Base_Activity)mContext).alertDialog(mContext,m_strTitle+"取值范围:\n["+Integer.valueOf(m_strRangValue[0])+" , "+Integer.valueOf(String.valueOf(m_strRangValue[1]))+"]");
                            return;
                        }
                    }
                }
            }
        }
    }
    /*
    *关闭结束
    */
    @Override
    public void onDetachedFromWindow() {
        // Clears the flag when the window goes away; onCreate sets it again on the next creation.
        b_OneClear=false;
        super.onDetachedFromWindow();
    }

    /**
     * The press, release, text and swipe callbacks do nothing; all input is handled in onKey.
     */
    @Override
    public void onPress(int i) {

    }

    @Override
    public void onRelease(int i) {

    }


    @Override
    public void onText(CharSequence charSequence) {

    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeUp() {

    }


}

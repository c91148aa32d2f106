/*
 * Screen for editing the detection parameters held in the GangJinGJInfo singleton. initView reads
 * the data type byte into style, then relabels, fills, limits, shows or hides a thickness field,
 * four numeric rows, a description row and an option row to suit that type. onSave re-reads the
 * fields and checks them against the same style. It writes them back into the same singleton,
 * persists it through DaoUtils and finishes the activity. style is the shared state between the
 * two, so initView must run before onSave can validate correctly.
 */
package hc.gangjin.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.base.Base_Activity;
import hc.acommon.db.DaoUtils;
import hc.gangjin.bean.GangJinGJInfo;
import hc.gangjin.presenter.Per_Act_GJGoujianPerMore;
import hc.gangjin.zview.Zview_HavaDanweiEditText;

/**
 * 构件检测参数详细设置界面
 */

public class Act_GJGoujianPerMore extends Base_Activity<Act_GJGoujianPerMore,Per_Act_GJGoujianPerMore> {

    /**
     * All these fields are filled by the binder class keyed on the same ids. The four hdEt_ rows
     * change meaning with style: for example, the ZJZJ row is main-bar diameter, horizontal
     * diameter, convex or concave diameter, or standard value 1.
     */
    @BindView(R.id.zview_GJPerMoreTitle1)
    ZView_Act_Title1 zview_GJPerMoreTitle1; // 标题控件

    @BindView(R.id.ll_infoMorePerFunc)
    LinearLayout ll_infoMorePerFunc; // 检测描述项
    @BindView(R.id.tv_infoMorePerFunc)
    TextView tv_infoMorePerFunc; // 检测描述

    @BindView(R.id.hdEt_GJinGjInfoPerSJHD)
    Zview_HavaDanweiEditText hdEt_GJinGjInfoPerSJHD; // 设计厚度编辑框

    @BindView(R.id.ll_GJinGjInfoPerZJZJ)
    LinearLayout ll_GJinGjInfoPerZJZJ; // 主筋直径项
    @BindView(R.id.tv_GJinGjInfoPerZJZJ)
    TextView tv_GJinGjInfoPerZJZJ; // 主筋直径
    @BindView(R.id.hdEt_GJinGjInfoPerZJZJ)
    Zview_HavaDanweiEditText hdEt_GJinGjInfoPerZJZJ; // 主筋直径编辑框

    @BindView(R.id.ll_GJinGjInfoPerSJJJ)
    LinearLayout ll_GJinGjInfoPerSJJJ; // 设计间距项
    @BindView(R.id.tv_GJinGjInfoPerSJJJ)
    TextView tv_GJinGjInfoPerSJJJ; // 设计间距
    @BindView(R.id.hdEt_GJinGjInfoPerSJJJ)
    Zview_HavaDanweiEditText hdEt_GJinGjInfoPerSJJJ; // 设计间距编辑框

    @BindView(R.id.ll_GJinGjInfoPerGJZJ)
    LinearLayout ll_GJinGjInfoPerGJZJ; // 箍筋直径项
    @BindView(R.id.tv_GJinGjInfoPerGJZJ)
    TextView tv_GJinGjInfoPerGJZJ; // 箍筋直径
    @BindView(R.id.hdEt_GJinGjInfoPerGJZJ)
    Zview_HavaDanweiEditText hdEt_GJinGjInfoPerGJZJ; // 箍筋直径编辑框

    @BindView(R.id.ll_GJinGjInfoPerGJJJ)
    LinearLayout ll_GJinGjInfoPerGJJJ; // 箍筋间距项
    @BindView(R.id.tv_GJinGjInfoPerGJJJ)
    TextView tv_GJinGjInfoPerGJJJ; // 箍筋间距
    @BindView(R.id.hdEt_GJinGjInfoPerGJJJ)
    Zview_HavaDanweiEditText hdEt_GJinGjInfoPerGJJJ; // 箍筋间距编辑框

    @BindView(R.id.ll_GJinGjInfoPerCheckS)
    LinearLayout ll_GJinGjInfoPerCheckS; // 选择项
    @BindView(R.id.rg_GJinGjInfoPerCheckS)
    RadioGroup rg_GJinGjInfoPerCheckS; // 选项组
    @BindView(R.id.rb_GJinGjInfoPerCheckSH)
    RadioButton rb_GJinGjInfoPerCheckSH; // 选项
    @BindView(R.id.rb_GJinGjInfoPerCheckSB)
    RadioButton rb_GJinGjInfoPerCheckSB; // 选项

    /**
     * The data type copied from the singleton in initView. onSave branches on it, and the same
     * numeric sets appear in both methods, so a new type must be added to both.
     */
    private byte style;

    /**
     * Gives the base class a fresh presenter instance for this screen.
     */
    @Override
    protected Per_Act_GJGoujianPerMore createPresenter() {
        return new Per_Act_GJGoujianPerMore();
    }

    /**
     * Every id referenced by the binder must exist in this layout, or binding fails.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.act_gjgoujianpermore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All three steps use bound view fields and are called only after super.onCreate returns.
        // initView must run before any save click, because it sets style.
        initTitle();
        initView();
        initListener();
    }

    /**
     * Both the back arrow and the back text only finish the screen. The function image acts as the
     * save button.
     */
    private void initTitle(){
        zview_GJPerMoreTitle1.setTitle("检测参数");
        zview_GJPerMoreTitle1.setBackVisible(true);
        zview_GJPerMoreTitle1.setFunctionImg(R.drawable.btn_save_bg);
        zview_GJPerMoreTitle1.setBtBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        zview_GJPerMoreTitle1.setTvBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        // 保存按钮功能设置
        zview_GJPerMoreTitle1.setFunctionOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave();
            }
        });
    }

    private void initView(){
        // Indices 0 to 3 are read below, so this array resource needs at least four entries.
        String[] toolboxdatatypenames = getResources().getStringArray(R.array.gjGouJianPerStyle);
        // Copied once here; later changes to the singleton's type during this screen are not seen
        // by onSave.
        style = GangJinGJInfo.getInstance().getNDataType();

        // Prefixing with "" turns the number into text for the field.
        hdEt_GJinGjInfoPerSJHD.setText("" + GangJinGJInfo.getInstance().getNXShejiHouDu());
        hdEt_GJinGjInfoPerSJHD.setMaxAndMin(0,210);

        // Read once up front so every branch below can reuse them. The two diameters come back as
        // byte and the two gaps as short.
        final byte nzj1 = GangJinGJInfo.getInstance().getNZhiJing1();
        final byte nzj2 = GangJinGJInfo.getInstance().getNZhiJing2();
        final short nSj1 = GangJinGJInfo.getInstance().getNXShejiGap();
        final short nSj2 = GangJinGJInfo.getInstance().getNYShejiGap();

        // For types 16, 19, 20 and 22, the rows hold main-bar and stirrup diameter and spacing,
        // each limited to 0 to 100. The description and option rows are hidden.
        if(style ==16
                || style ==20
                || style ==19
                || style ==22) {
            ll_infoMorePerFunc.setVisibility(View.GONE); // 检测描述
            ll_GJinGjInfoPerCheckS.setVisibility(View.GONE); // 选择项

            // 主筋
            tv_GJinGjInfoPerZJZJ.setText("主筋直径：");
            hdEt_GJinGjInfoPerZJZJ.setText("" + nzj1);
            hdEt_GJinGjInfoPerZJZJ.setMaxAndMin(0,100);
            tv_GJinGjInfoPerSJJJ.setText("主筋间距：");
            hdEt_GJinGjInfoPerSJJJ.setText("" + nSj1);
            hdEt_GJinGjInfoPerSJJJ.setMaxAndMin(0,100);

            // 箍筋
            tv_GJinGjInfoPerGJZJ.setText("箍筋直径：");
            hdEt_GJinGjInfoPerGJZJ.setText("" + nzj2);
            hdEt_GJinGjInfoPerGJZJ.setMaxAndMin(0,100);

            tv_GJinGjInfoPerGJJJ.setText("箍筋间距：");
            hdEt_GJinGjInfoPerGJJJ.setText("" + nSj2);
            hdEt_GJinGjInfoPerGJJJ.setMaxAndMin(0,100);
        } else if (style==17) {
            ll_infoMorePerFunc.setVisibility(View.GONE); // 检测描述
            ll_GJinGjInfoPerCheckS.setVisibility(View.GONE); // 选择项

            // 横向
            tv_GJinGjInfoPerZJZJ.setText("横向直径：");
            hdEt_GJinGjInfoPerZJZJ.setText("" + nzj1);
            hdEt_GJinGjInfoPerZJZJ.setMaxAndMin(0,100);

            tv_GJinGjInfoPerSJJJ.setText("横向间距：");
            hdEt_GJinGjInfoPerSJJJ.setText("" + nSj1);
            hdEt_GJinGjInfoPerSJJJ.setMaxAndMin(0,100);

            // 纵向
            tv_GJinGjInfoPerGJZJ.setText("纵向直径：");
            hdEt_GJinGjInfoPerGJZJ.setText("" + nzj2);
            hdEt_GJinGjInfoPerGJZJ.setMaxAndMin(0,100);

            tv_GJinGjInfoPerGJJJ.setText("纵向间距：");
            hdEt_GJinGjInfoPerGJJJ.setText("" + nSj2);
            hdEt_GJinGjInfoPerGJJJ.setMaxAndMin(0,100);
        } else if (style>=23&&style<=32) {

            ll_infoMorePerFunc.setVisibility(View.VISIBLE); // 检测描述

            // For 32, 26 and 30, only the first row stays visible, as a convex diameter. For 25
            // and 29 it is a concave diameter with description entry 2. The value comes from the
            // int getIZhiJing3 and may go up to 2000.
            if (style==32) {
                tv_infoMorePerFunc.setText(toolboxdatatypenames[3]);
                ll_GJinGjInfoPerZJZJ.setVisibility(View.VISIBLE); // 凸面直径项
                tv_GJinGjInfoPerZJZJ.setText("凸面直径：");
                hdEt_GJinGjInfoPerZJZJ.setText("" + GangJinGJInfo.getInstance().getIZhiJing3());
                hdEt_GJinGjInfoPerZJZJ.setMaxAndMin(0,2000);

                ll_GJinGjInfoPerSJJJ.setVisibility(View.GONE); // 设计间距项
                ll_GJinGjInfoPerGJZJ.setVisibility(View.GONE); // 箍筋直径项
                ll_GJinGjInfoPerGJJJ.setVisibility(View.GONE); // 箍筋间距
            } else if (style==26||style==30) {
                tv_infoMorePerFunc.setText(toolboxdatatypenames[3]);
                ll_GJinGjInfoPerZJZJ.setVisibility(View.VISIBLE); // 凸面直径项
                tv_GJinGjInfoPerZJZJ.setText("凸面直径：");
                hdEt_GJinGjInfoPerZJZJ.setText("" + GangJinGJInfo.getInstance().getIZhiJing3());
                hdEt_GJinGjInfoPerZJZJ.setMaxAndMin(0,2000);

                ll_GJinGjInfoPerSJJJ.setVisibility(View.GONE); // 设计间距项
                ll_GJinGjInfoPerGJZJ.setVisibility(View.GONE); // 箍筋直径项
                ll_GJinGjInfoPerGJJJ.setVisibility(View.GONE); // 箍筋间距
            } else if (style==25||style==29) {
                tv_infoMorePerFunc.setText(toolboxdatatypenames[2]);
                ll_GJinGjInfoPerZJZJ.setVisibility(View.VISIBLE); // 凹面直径项
                tv_GJinGjInfoPerZJZJ.setText("凹面直径：");
                hdEt_GJinGjInfoPerZJZJ.setText("" + GangJinGJInfo.getInstance().getIZhiJing3());
                hdEt_GJinGjInfoPerZJZJ.setMaxAndMin(0,2000);

                ll_GJinGjInfoPerSJJJ.setVisibility(View.GONE); // 设计间距项
                ll_GJinGjInfoPerGJZJ.setVisibility(View.GONE); // 箍筋直径项
                ll_GJinGjInfoPerGJJJ.setVisibility(View.GONE); // 箍筋间距项
            } else if (style==27) { // 各值固定为0且不可编辑
                tv_infoMorePerFunc.setText(toolboxdatatypenames[0]);

                tv_GJinGjInfoPerZJZJ.setText("标准值1：");
                hdEt_GJinGjInfoPerZJZJ.setText("" + 0);
                hdEt_GJinGjInfoPerZJZJ.setEnable(false);

                tv_GJinGjInfoPerSJJJ.setText("测量值1：");
                hdEt_GJinGjInfoPerSJJJ.setText("" + 0);
                hdEt_GJinGjInfoPerSJJJ.setEnable(false);

                tv_GJinGjInfoPerGJZJ.setText("标准值2：");
                hdEt_GJinGjInfoPerGJZJ.setText("" + 0);
                hdEt_GJinGjInfoPerGJZJ.setEnable(false);

                tv_GJinGjInfoPerGJJJ.setText("测量值2：");
                hdEt_GJinGjInfoPerGJJJ.setText("" + 0);
                hdEt_GJinGjInfoPerGJJJ.setEnable(false);
            } else if (style==23) {
                tv_infoMorePerFunc.setText(toolboxdatatypenames[0]);

                tv_GJinGjInfoPerZJZJ.setText("标准值1：");
                hdEt_GJinGjInfoPerZJZJ.setText("" + nzj1);
                hdEt_GJinGjInfoPerZJZJ.setMaxAndMin(0,100);

                tv_GJinGjInfoPerSJJJ.setText("测量值1：");
                hdEt_GJinGjInfoPerSJJJ.setText("" + nSj1);
                hdEt_GJinGjInfoPerSJJJ.setMaxAndMin(0,100);

                tv_GJinGjInfoPerGJZJ.setText("标准值2：");
                hdEt_GJinGjInfoPerGJZJ.setText("" + nzj2);
                hdEt_GJinGjInfoPerGJZJ.setMaxAndMin(0,100);

                tv_GJinGjInfoPerGJJJ.setText("测量值2：");
                hdEt_GJinGjInfoPerGJJJ.setText("" + nSj2);
                hdEt_GJinGjInfoPerGJJJ.setMaxAndMin(0,100);
            } else if (style==24||style==28) {
                tv_infoMorePerFunc.setText(toolboxdatatypenames[1]);
                ll_GJinGjInfoPerZJZJ.setVisibility(View.GONE); // 主筋直径项
                ll_GJinGjInfoPerSJJJ.setVisibility(View.GONE); // 设计间距项
                ll_GJinGjInfoPerGJZJ.setVisibility(View.GONE); // 箍筋直径项
                ll_GJinGjInfoPerGJJJ.setVisibility(View.GONE); // 箍筋间距
            }

            // Only the option row's visibility and the two buttons' images are changed here. No
            // listener is set on the group in this class.
            ll_GJinGjInfoPerCheckS.setVisibility(View.VISIBLE); // 选择项

            // 23~26 显示为选中 SH，其余显示为选中 SB
            if (style >=23&&style<=26) {
                resetRadioButtonImage(R.mipmap.checkbox_all_true, rb_GJinGjInfoPerCheckSH);
                resetRadioButtonImage(R.mipmap.checkbox_false, rb_GJinGjInfoPerCheckSB);
            } else {
                resetRadioButtonImage(R.mipmap.checkbox_false, rb_GJinGjInfoPerCheckSH);
                resetRadioButtonImage(R.mipmap.checkbox_all_true, rb_GJinGjInfoPerCheckSB);
            }
        }
    }

    /**
     * setCompoundDrawables uses the drawable's existing bounds, unlike the intrinsic-bounds
     * variant, so bounds must be set first or nothing is drawn. The 50 is in pixels.
     */
    private void resetRadioButtonImage(int resid, RadioButton radioButton) {
        Drawable drawable = getResources().getDrawable(resid);
        drawable.setBounds(0,0,50,50);
        radioButton.setCompoundDrawables(drawable,null,null,null);
    }

    /**
     * Every failed check returns after a toast and before any singleton setter runs. The singleton
     * and database change only on the full success path, which ends with the screen closing.
     */
    private void onSave() {
        String houduTv = hdEt_GJinGjInfoPerSJHD.getText().trim();
        if (houduTv != null && !houduTv.equals("") ) {
            // Parsed first, so that the zero check can refuse saving before any other field is
            // looked at. The value is stored only at the very end.
            int value = Integer.parseInt(houduTv);
            if (value == 0) {
                showToast("设计厚度不能为0");
                return;
            }
            String zjzjTv = hdEt_GJinGjInfoPerZJZJ.getText().toString().trim();
            String gjzjTv = hdEt_GJinGjInfoPerGJZJ.getText().toString().trim();

            String sjjjTv = hdEt_GJinGjInfoPerSJJJ.getText().toString().trim();
            String gjjjTv = hdEt_GJinGjInfoPerGJJJ.getText().toString().trim();
            // Same type set as the first branch of initView plus 17. Here all four rows are
            // required and saved.
            if ((style==16
                    || style==20
                    || style==17
                    || style==19
                    || style==22)) {
                // Only this field is checked for zero. All four are checked for empty before any
                // of them is parsed.
                if (zjzjTv == null || zjzjTv.equals("")) {
                    showToast("主筋直径不能为空");
                    return;
                }
                if (gjzjTv.equals("") || sjjjTv.equals("") || gjjjTv.equals("")) {
                    showToast("参数不能为空");
                    return;
                }

                if (Integer.parseInt(zjzjTv) == 0) {
                    showToast("主筋直径不能为0");
                    return;
                } else {
                    // Narrowed to byte. The 0 to 100 range given to these fields in initView lies
                    // within byte's maximum of 127.
                    GangJinGJInfo.getInstance().setNZhiJing1((byte) Integer.parseInt(zjzjTv));
                }

                GangJinGJInfo.getInstance().setNZhiJing2((byte) Integer.parseInt(gjzjTv));
                // The gaps are narrowed to short, so values up to 100 keep their value.
                GangJinGJInfo.getInstance().setNXShejiGap((short) Integer.parseInt(sjjjTv));
                GangJinGJInfo.getInstance().setNYShejiGap((short) Integer.parseInt(gjjjTv));
            } else if (style >= 23&&style<=32) {
                // Type 23 requires all four values but, unlike the types above, accepts a zero
                // main diameter.
                if (style == 23) {
                    if (zjzjTv.equals("") || gjzjTv.equals("") || sjjjTv.equals("") || gjjjTv.equals("")) {
                        showToast("参数不能为空");
                        return;
                    }
                    GangJinGJInfo.getInstance().setNZhiJing1((byte) Integer.parseInt(zjzjTv));
                    GangJinGJInfo.getInstance().setNZhiJing2((byte) Integer.parseInt(gjzjTv));
                    GangJinGJInfo.getInstance().setNXShejiGap((short) Integer.parseInt(sjjjTv));
                    GangJinGJInfo.getInstance().setNYShejiGap((short) Integer.parseInt(gjjjTv));
                } else if (style == 25
                        || style == 29
                        || style == 26
                        || style == 30
                        || style == 32) {
                    if (zjzjTv.equals("")) {
                        showToast("直径不能为空");
                        return;
                    }
                    GangJinGJInfo.getInstance().setIZhiJing3(Integer.parseInt(zjzjTv));
                }
            }

            // This is reached only after every check above has passed. The same singleton instance
            // that was edited is the one persisted. The 0 to 210 field range fits a short.
            GangJinGJInfo.getInstance().setNXShejiHouDu((short)value);
            // Writes the whole singleton, including values this screen did not show, so fields
            // edited elsewhere are saved too.
            DaoUtils.getSingleTon().updateGjGouJian(GangJinGJInfo.getInstance());
            showToast("保存成功");
            back();
        } else {
            // Reached when the thickness field is empty. Nothing is written.
            showToast("设置厚度不能为空");
        }
    }

    /**
     * Closes without saving. Values typed but not saved are lost, and the singleton keeps its
     * earlier values.
     */
    private void back() {
        finish();
    }

    /**
     * Called from onCreate but attaches nothing. All click handling is set up in initTitle.
     */
    private void initListener() {}
}

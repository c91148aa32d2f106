/*
 * Shows summary figures for a list of LouBanGJInfo entries and computes what share of their
 * thickness readings fall within a tolerance band. setData fills in the fixed figures, takes the
 * deviations and design thickness from the first selected entry, and starts the calculation. The
 * make button reruns the calculation with whatever the user has typed since. getHeGeLv parses the
 * three inputs on the calling thread, counts readings on a background thread and posts the counts
 * to handler. handler then writes the point count, pass count and percentage into the views.
 */
package hc.acommon.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.base.Base_Dlg;
import hc.acommon.utils.Util_Str;
import hc.acommon.utils.Util_Toast;
import hc.louban.bean.LouBanGJInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Dlg_PiChuLi extends Base_Dlg {

    @BindView(R.id.tv_piChuLi_gjNum)    TextView tv_piChuLi_gjNum;
    @BindView(R.id.tv_piChuLi_pointNum) TextView tv_piChuLi_pointNum;
    @BindView(R.id.tv_piChuLi_hgNum)    TextView tv_piChuLi_hgNum;
    @BindView(R.id.et_piChuLi_bzz)      EditText et_piChuLi_bzz;
    @BindView(R.id.et_piChuLi_zpc)      EditText et_piChuLi_zpc;
    @BindView(R.id.et_piChuLi_fpc)      EditText et_piChuLi_fpc;
    @BindView(R.id.tv_piChuLi_maxHD)    TextView tv_piChuLi_maxHD;
    @BindView(R.id.tv_piChuLi_minHD)    TextView tv_piChuLi_minHD;
    @BindView(R.id.tv_piChuLi_avgHD)    TextView tv_piChuLi_avgHD;
    @BindView(R.id.tv_piChuLi_HGLv)     TextView tv_piChuLi_HGLv;

    /**
     * setData replaces this list. Until then the empty list makes a calculation count nothing.
     */
    private List<LouBanGJInfo> data                         = new ArrayList<>();
    /**
     * These hold the bounds from the last parse. A reading passes when it lies in the range
     * shejiHD - fpci to shejiHD + zpci, both ends included.
     */
    private int                zpci                         = 0;
    private int                fpci                         = 0;
    private int                shejiHD                      = 0;
    private Handler            handler                      = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 is the pass count and arg2 the total number of readings, both sent by the
            // worker in getHeGeLv.
            if (msg.what == 1000) {
                tv_piChuLi_pointNum.setText("" + msg.arg2);
                tv_piChuLi_hgNum.setText("" + msg.arg1);
                // Zero readings give 0 instead of a division by zero. Example: 7 passing out of 9
                // gives 700f / 9 = 77.777..., which is shown as 77.78%.
                float lv = msg.arg2 == 0 ? 0 : (msg.arg1 * 100f) / msg.arg2;
                // A zero rate is written with two decimals. Other rates use the pattern #.##,
                // which drops trailing zeros, so a full pass shows as 100%.
                if (lv == 0) {
                    tv_piChuLi_HGLv.setText("0.00%");
                } else {
                    DecimalFormat df = new DecimalFormat("#.##");
                    tv_piChuLi_HGLv.setText(df.format(lv) + "%");
                }
            }
        }
    };
    private Context            context;

    public Dlg_PiChuLi(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    protected Dlg_PiChuLi(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected Dlg_PiChuLi(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Writes to the views directly, so they must already be bound. num and the three thickness
     * values are only displayed; the tolerance band comes from list.
     */
    public void setData(int num, int maxHD, int minHD, int avgHD, List<LouBanGJInfo> list) {
        tv_piChuLi_gjNum.setText("" + num);
        tv_piChuLi_maxHD.setText(maxHD + "mm");
        tv_piChuLi_minHD.setText(minHD + "mm");
        tv_piChuLi_avgHD.setText(avgHD + "mm");
        this.data = list;
        // Only the first entry with bSelect set supplies the deviations and design thickness. If
        // no entry is selected, the deviation fields keep their text and shejiHD keeps its
        // previous value, which is 0 on a new dialog.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).bSelect) {
                et_piChuLi_zpc.setText("" + data.get(i).getNZhengPianCha());
                et_piChuLi_fpc.setText("" + data.get(i).getNFuPianCha());
                shejiHD = data.get(i).getNSheJiHD();
                break;
            }
        }
        et_piChuLi_bzz.setText("" + shejiHD);
        // Runs the calculation at once, so a rate is shown without pressing make.
        getHeGeLv();
    }

    @Override
    protected void initView() {
    }

    //计算合格率
    private void getHeGeLv() {
        // Fields are read in this order: negative deviation, positive deviation, standard. The
        // first empty one shows a toast and nothing is computed. An entry that is not a whole
        // number within int range also shows a toast and nothing is computed.
        try {
        String strFpc = et_piChuLi_fpc.getText().toString();
        if (Util_Str.isEmpty(strFpc)) {
            Util_Toast.showToast(mContext, "请输入负偏差", 0);
            return;
        }
        fpci = Integer.parseInt(strFpc);
        String strZpc = et_piChuLi_zpc.getText().toString();
        if (Util_Str.isEmpty(strZpc)) {
            Util_Toast.showToast(mContext, "请输入正偏差", 0);
            return;
        }
        zpci = Integer.parseInt(strZpc);
        String strBzz = et_piChuLi_bzz.getText().toString();
        if (Util_Str.isEmpty(strBzz)) {
            Util_Toast.showToast(mContext, "请输入标准值", 0);
            return;
        }
        shejiHD = Integer.parseInt(strBzz);
        } catch (NumberFormatException e) {
            Util_Toast.showToast(mContext, "请输入有效的整数", 0);
            return;
        }
        // The counting runs off the calling thread, and its result reaches the views only through
        // handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int hgNum = 0;
                int allNum = 0;
                // Every reading of every selected entry counts toward allNum, and unselected
                // entries are skipped entirely. Example: shejiHD 200, fpci 5 and zpci 10 accept
                // readings from 195 through 210 inclusive.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).bSelect) {
                        for (Integer houDu : data.get(i).getnHouDuList()) {
                            if ((houDu >= shejiHD - fpci) && (houDu <= shejiHD + zpci)) {
                                hgNum++;
                            }
                            allNum++;
                        }
                    }
                }
                Message message = new Message();
                message.what = 1000;
                message.arg1 = hgNum;
                message.arg2 = allNum;
                // The counts are posted instead of being written to the views here. Android views
                // must be changed on the UI thread, and handler processes the message on the
                // looper it was created on.
                handler.sendMessage(message);
            }
        }).start();
    }

    @OnClick({R.id.bt_piChuLi_close, R.id.bt_piChuLi_make})
    public void onClick(View view) {
        // Dispatches by id because both buttons share this method. make recomputes using the
        // current text of the three fields.
        switch (view.getId()) {
            case R.id.bt_piChuLi_close:
                dismiss();
                break;
            case R.id.bt_piChuLi_make:
                getHeGeLv();
                break;
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.dlg_pichuli;
    }
}

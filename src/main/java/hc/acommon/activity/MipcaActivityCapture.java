package hc.acommon.activity;

import android.content.Intent;
import android.os.Bundle;

import hc.R;
import hc.acommon.base.Base_Activity;
import hc.acommon.dialog.Dlg_SaoMa;
import hc.acommon.presenter.Per_Act_ErWeiMa;

/**
 * 二维码扫描: scans with Dlg_SaoMa and returns the code's text as the "result" extra (RESULT_OK),
 * or RESULT_CANCELED when the scan is closed.
 */
public class MipcaActivityCapture extends Base_Activity<MipcaActivityCapture, Per_Act_ErWeiMa> {

    @Override
    protected Per_Act_ErWeiMa createPresenter() {
        return new Per_Act_ErWeiMa();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_mipca_capture;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Dlg_SaoMa dlg = new Dlg_SaoMa(this);
        dlg.setOnResultListener(new Dlg_SaoMa.OnResultListener() {
            @Override
            public void onResult(String result) {
                setResult(RESULT_OK, new Intent().putExtra("result", result));
            }
        });
        dlg.setOnDismissListener(dialog -> finish());
        dlg.show();
    }
}

package com.fenletro.app.zxing.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * Callback which is invoked when a possible result point (significant point in
 * the barcode image such as a corner) is found.
 * 当扫描到可能的结果点的时候回调这个类
 */
public class ViewfinderDialogResultPointCallback implements ResultPointCallback {


    private final ViewfinderDialogView viewfinderView;

    public ViewfinderDialogResultPointCallback(ViewfinderDialogView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    /**
     * Passes every candidate point straight to the view given at construction, with no filtering
     * here.
     */
    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        viewfinderView.addPossibleResultPoint(point);
    }
}

/*
 * Shows message as a Toast.LENGTH_SHORT toast, one toast per call.
 */
package com.ixreno.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toast.
 */
public class ToastUtil {
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}

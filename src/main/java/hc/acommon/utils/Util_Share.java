/*
 * Shares one file through the system chooser. The file is exposed as a content URI from a
 * FileProvider, and the receiving app is granted read access.
 */
package hc.acommon.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 通过系统分享把文件发给其他应用（微信、QQ、邮件等）
 */
public class Util_Share {

    /** 清单中 FileProvider 的 authorities */
    private static final String AUTHORITY = "hc.platform.FileProvider";

    private static Util_Share mInstance;

    public static synchronized Util_Share getInstance() {
        if (mInstance == null) {
            mInstance = new Util_Share();
        }
        return mInstance;
    }

    private Util_Share() {
    }

    public void allShare(Context context, File file) {
        // FileProvider throws IllegalArgumentException if the file is not under a path configured
        // for this authority.
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "分享");
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK;
        // otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}

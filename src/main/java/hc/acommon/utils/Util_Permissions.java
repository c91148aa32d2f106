/*
 * Lists the runtime permissions the app needs and wraps the support-library calls to check and
 * request them. checkMorePermission says whether a request is still needed, and
 * requestOneOrMorePermissions opens the system dialog, whose answer arrives later in the
 * activity's result callback.
 */
package hc.acommon.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限
 */
public class Util_Permissions {

    /** 一次申请多个权限的请求码，Act_Platform.onRequestPermissionsResult 处理它 */
    public static final int REQUEST_MORE_PERMISSIONS_RESULT_CODE = 1;

    /** 应用运行需要的权限：存储（数据、图片、规程文件）、定位、拍照 */
    public static final String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
    };

    /** 还有未授予的权限时返回 true（需要申请） */
    public static boolean checkMorePermission(String[] permissions, Context context) {
        for (String permission : permissions) {
            // Returns at the first missing permission, so one denied entry is enough to trigger a
            // request. An empty array returns false.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /** 申请 permissions，结果回到 activity 的 onRequestPermissionsResult(requestCode, ...) */
    public static void requestOneOrMorePermissions(String[] permissions, int requestCode, Activity activity) {
        // requestCode must match what the activity's result handler checks for, such as
        // REQUEST_MORE_PERMISSIONS_RESULT_CODE.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}

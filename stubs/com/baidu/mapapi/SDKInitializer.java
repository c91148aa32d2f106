// Stand-in for the Baidu map SDK's com.baidu.mapapi.SDKInitializer (a vendor SDK on no registry
// here): initialize keeps the application Context for BMapManager; there is no map service.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
        BMapManager.init(context.getApplicationContext());
    }
}

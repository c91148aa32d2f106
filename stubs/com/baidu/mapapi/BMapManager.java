// Stand-in for the Baidu map SDK's com.baidu.mapapi.BMapManager (a vendor SDK on no registry
// here): hands out the application Context that SDKInitializer.initialize was given.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
    private static Context sContext;

    static void init(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }
}

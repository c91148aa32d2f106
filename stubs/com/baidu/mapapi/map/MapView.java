// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView (a map renderer on no registry
// here): a plain view that draws no map; it holds the BaiduMap that its callers steer.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap mMap = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void onDestroy() {
        mMap.clear();
    }
}

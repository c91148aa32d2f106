// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMap (a map renderer on no registry
// here): keeps the map state that its callers set (zoom, my-location switch); draws nothing.
package com.baidu.mapapi.map;

public class BaiduMap {
    private float mZoom = 12.0f;
    private boolean mMyLocationEnabled;

    public void setMapStatus(MapStatusUpdate update) {
        if (update != null) {
            mZoom = update.zoom;
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    /** Clears the layers; this stand-in draws none. */
    public void clear() {
    }
}

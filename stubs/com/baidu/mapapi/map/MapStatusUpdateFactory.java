// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdateFactory (a map renderer on
// no registry here): makes MapStatusUpdate values.
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {
    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(zoom);
    }
}

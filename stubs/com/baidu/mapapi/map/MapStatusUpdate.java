// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdate (a map renderer on no
// registry here): a change of the map's status, here its zoom level.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    final float zoom;

    MapStatusUpdate(float zoom) {
        this.zoom = zoom;
    }
}

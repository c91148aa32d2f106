// Stand-in for AMap services' com.amap.api.services.geocoder.RegeocodeQuery (a vendor service on no
// registry here): the point to turn into an address, the search radius in metres and the
// coordinate system named by the caller.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint point;
    private final float radius;
    private final String latLonType;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}

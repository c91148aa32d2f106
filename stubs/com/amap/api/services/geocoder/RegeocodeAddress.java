// Stand-in for AMap services' com.amap.api.services.geocoder.RegeocodeAddress (a vendor service on
// no registry here): the address found for a point, as one line.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;

    public RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}

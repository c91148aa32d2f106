/*
 * Turns a latitude and longitude into a formatted address using the AMap search SDK's asynchronous
 * reverse geocoding. Callers register an OnReGeoCodeResult with setReGeoCode, then call reGeoCode.
 * The SDK later calls onRegeocodeSearched on this singleton, which passes formatAddress to the
 * listener. The object holds only one listener and one GeocodeSearch, so a later call replaces
 * them for every caller.
 */
package hc.acommon.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult

/**
 * The lint warning is suppressed because this singleton keeps the last Context given to reGeoCode.
 */
@SuppressLint("StaticFieldLeak")
object Util_GaoDeMap : GeocodeSearch.OnGeocodeSearchListener {

    private var mContext: Context? = null
    private var geoCodeSearch: GeocodeSearch? = null
    private var mResultListener: OnReGeoCodeResult? = null

    private var mLocation: LatLonPoint? = null
    fun myLoc(): LatLonPoint? {
        return mLocation
    }

    fun reGeoCode(context: Context, latitude: Double, longitude: Double) {
        this.mContext = context
        geoCodeSearch = GeocodeSearch(context)
        geoCodeSearch?.setOnGeocodeSearchListener(this)
        // The query searches within 200 metres of the point, and "autonavi" marks the input as
        // AMap coordinates rather than GPS ones.
        val query = RegeocodeQuery(LatLonPoint(latitude, longitude), 200f, "autonavi")
        geoCodeSearch?.getFromLocationAsyn(query)
    }

    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
        Log.e("Robin位置", "位置1--$rCode")
        val geocodeAddresses = result!!.geocodeAddressList
        if (geocodeAddresses != null && !geocodeAddresses.isEmpty()) {
        }
    }

    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        Log.e("Robin位置", "位置1--$rCode")
        // 1000 is AMap's success code; with any other code the result is dropped and the listener
        // never hears back.
        if (rCode == 1000) {
            var regeocodeAddress: RegeocodeAddress = result!!.regeocodeAddress
            var add = regeocodeAddress.formatAddress
            mResultListener!!.onResult(add)
        }
    }

    fun setReGeoCode(listener: OnReGeoCodeResult) {
        this.mResultListener = listener
    }

    fun addMarker(latitude: Double, longitude: Double, address: String) {
    }

    interface OnReGeoCodeResult {
        fun onResult(address: String)
    }
}

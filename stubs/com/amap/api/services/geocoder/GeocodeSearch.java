// Stand-in for AMap services' com.amap.api.services.geocoder.GeocodeSearch (a vendor service on no
// registry here): turns a point into an address through Android's Geocoder on a worker thread and
// answers the listener on the main thread, with code 1000 when an address was found.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;
import java.util.Locale;

public class GeocodeSearch {
    /** The AMap code of a successful search. */
    public static final int CODE_OK = 1000;
    /** Answered when the phone's geocoder found nothing or failed. */
    public static final int CODE_NO_RESULT = 1900;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener mListener;

    public GeocodeSearch(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        mListener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        new Thread() {
            @Override
            public void run() {
                String line = null;
                try {
                    LatLonPoint p = query.getPoint();
                    List<Address> list = new Geocoder(mContext, Locale.getDefault())
                            .getFromLocation(p.getLatitude(), p.getLongitude(), 1);
                    if (list != null && !list.isEmpty()) {
                        line = formatAddress(list.get(0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final RegeocodeResult result = new RegeocodeResult(query,
                        new RegeocodeAddress(line == null ? "" : line));
                final int code = line == null ? CODE_NO_RESULT : CODE_OK;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onRegeocodeSearched(result, code);
                        }
                    }
                });
            }
        }.start();
    }

    private static String formatAddress(Address address) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            sb.append(address.getAddressLine(i));
        }
        if (sb.length() == 0 && address.getFeatureName() != null) {
            sb.append(address.getFeatureName());
        }
        return sb.length() == 0 ? null : sb.toString();
    }
}

/*
 * Keeps the phone's latest position and street address in one shared instance. startLocation seeds
 * the position from the newest last-known fix and registers a main-looper listener with the system
 * GPS and network providers. Each fix updates the coordinates, enables the map's my-location layer
 * and starts a background reverse-geocode, whose result is adopted on the main thread.
 * initLocation must be called first, otherwise startLocation does nothing. stopLocation
 * unregisters the listener.
 */
package hc.acommon.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.baidu.mapapi.map.BaiduMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 手机定位：位置取自系统的 LocationManager（GPS 与网络定位），地址由系统 Geocoder 反查。
 * 经纬度未取得时为 -1。定位页传入的百度地图只用来显示“我的位置”。
 */
public class Util_BaiDuMap {

    private static final String TAG = "Util_BaiDuMap";
    /** 两次位置更新的最小间隔（毫秒） */
    private static final long MIN_TIME = 2000;
    /** 两次位置更新的最小距离（米） */
    private static final float MIN_DISTANCE = 0;

    private static Util_BaiDuMap mInstance;

    private Context mContext;
    private BaiduMap mBaiduMap;
    private LocationManager mLocationManager;

    /**
     * -1 marks a coordinate that has not been obtained yet; setLocation and each new fix overwrite
     * these values.
     */
    private double mLongitude = -1;
    private double mLatitude = -1;
    private String mStrPlace = "";

    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onNewLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Created lazily under synchronization. Every caller shares the one instance, so its state
     * outlives individual pages.
     */
    public static synchronized Util_BaiDuMap getInstance() {
        if (mInstance == null) {
            mInstance = new Util_BaiDuMap();
        }
        return mInstance;
    }

    private Util_BaiDuMap() {
    }

    /**
     * @param baiduMap 显示位置的地图，没有地图时传 null
     */
    public void initLocation(Context context, BaiduMap baiduMap) {
        // The application context is kept when available, so the singleton does not hold on to the
        // calling page.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Replaced on each call, so passing null detaches any earlier map.
        mBaiduMap = baiduMap;
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * 开始定位：先用最近一次已知位置，再持续接收 GPS 与网络定位的更新。没有定位权限时不定位。
     */
    public void startLocation() {
        if (mLocationManager == null) {
            return;
        }
        // Location stays off only when both the fine and the coarse permission are missing; either
        // one is enough to continue.
        if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG, "没有定位权限");
            return;
        }
        try {
            Location lastLocation = null;
            // getProviders(true) lists only enabled providers. Among them, the last-known fix with
            // the newest getTime wins, so a network fix from a minute ago beats an older GPS fix.
            for (String provider : mLocationManager.getProviders(true)) {
                Location location = mLocationManager.getLastKnownLocation(provider);
                if (location != null && (lastLocation == null || location.getTime() > lastLocation.getTime())) {
                    lastLocation = location;
                }
                // Updates are requested only from the GPS and network providers. They are
                // delivered on the main looper, so listener callbacks and the posted geocode
                // results run on the same thread.
                if (LocationManager.GPS_PROVIDER.equals(provider) || LocationManager.NETWORK_PROVIDER.equals(provider)) {
                    mLocationManager.requestLocationUpdates(provider, MIN_TIME, MIN_DISTANCE,
                            mLocationListener, Looper.getMainLooper());
                }
            }
            if (lastLocation != null) {
                onNewLocation(lastLocation);
            }
        } catch (SecurityException e) {
            Log.e(TAG, "定位失败", e);
        }
    }

    public void stopLocation() {
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
    }

    /** {经度, 纬度}，未定位时为 {-1, -1} */
    public List<Double> getLocation() {
        // A new list is built on each call, with longitude first, so callers cannot change the
        // stored values through it.
        List<Double> list = new ArrayList<>();
        list.add(mLongitude);
        list.add(mLatitude);
        return list;
    }

    /** 当前位置的地址，未取得时为 "" */
    public String getStrPlace() {
        return mStrPlace;
    }

    /** 直接设定位置与地址（显示已保存的位置时用） */
    public void setLocation(double dLongitude, double dLatitude, String strPlace) {
        mLongitude = dLongitude;
        mLatitude = dLatitude;
        mStrPlace = strPlace;
    }

    /** 在地图上显示当前位置 */
    public void initBaiduMap() {
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(true);
        }
    }

    private void onNewLocation(Location location) {
        mLongitude = location.getLongitude();
        mLatitude = location.getLatitude();
        initBaiduMap();
        reverseGeocode(mLatitude, mLongitude);
    }

    /** 在子线程中由经纬度反查地址，查到后在主线程更新 */
    private void reverseGeocode(final double dLatitude, final double dLongitude) {
        // No lookup happens without a context (initLocation not called) or when the platform has
        // no geocoder backend. In both cases the address keeps its previous value.
        if (mContext == null || !Geocoder.isPresent()) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // getFromLocation blocks on network I/O, which is why it runs on a separate
                    // thread; only the first result is requested.
                    Geocoder geocoder = new Geocoder(mContext, Locale.CHINA);
                    List<Address> addresses = geocoder.getFromLocation(dLatitude, dLongitude, 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        final String strPlace = getAddressText(addresses.get(0));
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // 只在位置未变时采用这次查到的地址
                                if (dLatitude == mLatitude && dLongitude == mLongitude) {
                                    mStrPlace = strPlace;
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    Log.e(TAG, "地址反查失败", e);
                }
            }
        }).start();
    }

    private static String getAddressText(Address address) {
        // The first formatted address line is preferred. Otherwise, the non-null parts from
        // province down to feature name are joined without separators.
        if (address.getMaxAddressLineIndex() >= 0 && address.getAddressLine(0) != null) {
            return address.getAddressLine(0);
        }
        StringBuilder sb = new StringBuilder();
        String[] parts = {address.getAdminArea(), address.getLocality(), address.getSubLocality(),
                address.getThoroughfare(), address.getFeatureName()};
        for (String part : parts) {
            if (part != null) {
                sb.append(part);
            }
        }
        return sb.toString();
    }
}

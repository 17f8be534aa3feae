/* Stand-in for the AMap location SDK's AMapLocationClient (SDK not runnable under Robolectric): reports
   the newest last-known location of the GPS and network providers of the Android LocationManager, with
   the address from the Android Geocoder when asked for; error 12 without a location permission, 4 when no
   location is known. Works off the main thread, reports on it; repeats every interval unless once. */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private final Runnable locate = this::locate;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        main.removeCallbacks(locate);
        locate();
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(locate);
    }

    private void locate() {
        AMapLocationClientOption current = option;
        new Thread(() -> {
            AMapLocation location = find(current.isNeedAddress());
            main.post(() -> {
                if (!started) {
                    return;
                }
                if (current.isOnceLocation()) {
                    started = false;
                } else {
                    main.postDelayed(locate, current.getInterval());
                }
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            });
        }).start();
    }

    private AMapLocation find(boolean needAddress) {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new AMapLocation(12);
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            // Only the providers' cached fixes are read and no new fix is requested, so a device
            // that has never had a fix keeps getting error 4; the AMap SDK locates through its own
            // positioning service instead.
            Location known = manager.getLastKnownLocation(provider);
            if (known != null && (best == null || known.getTime() > best.getTime())) {
                best = known;
            }
        }
        if (best == null) {
            return new AMapLocation(4);
        }
        AMapLocation location = new AMapLocation(best);
        if (needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    location.country = orEmpty(a.getCountryName());
                    location.city = orEmpty(a.getLocality());
                    location.district = orEmpty(a.getSubLocality());
                    location.street = orEmpty(a.getThoroughfare());
                    location.address = a.getMaxAddressLineIndex() >= 0 ? orEmpty(a.getAddressLine(0)) : "";
                }
            } catch (IOException e) {
                // no address: the location is still reported
            }
        }
        return location;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}

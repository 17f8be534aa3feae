/* Stand-in for the AMap location SDK's AMapLocationListener (SDK not runnable under Robolectric). */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}

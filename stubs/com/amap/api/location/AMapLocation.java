/* Stand-in for the AMap location SDK's AMapLocation (SDK not runnable under Robolectric): an Android
   Location plus error code (0 = located) and the reverse-geocoded address parts ("" when unknown). */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    int errorCode;
    String country = "";
    String city = "";
    String district = "";
    String street = "";
    String address = "";

    AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(int errorCode) {
        super("lbs");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }
}

/*
 * Shifts a latitude/longitude pair by a small offset computed from a fixed formula.
 */
package com.lanlaria.utils;

public class CoordinateUtils {

    /**
     * 坐标偏移
     * @param lat 纬度
     * @param lon 经度
     * @return [lat, lon]
     */
    public static double[] offsetCoordinate(double lat, double lon) {
        double x = Math.PI * 3000.0 / 180.0;
        double y = lon;
        double x_pi = lat;
        double z = Math.sqrt(lat * lat + lon * lon) + 0.00002 * Math.sin(lat * x);
        double theta = Math.atan2(x_pi, y) + 0.000003 * Math.cos(y * x);
        // theta comes from atan2(lat, lon), so this cosine term follows the input longitude and
        // the sine term below follows the latitude; the array therefore holds the latitude-side
        // value first, and (0, 0) returns {0.006, 0.0065}.
        lat = z * Math.cos(theta) + 0.0065;
        lon = z * Math.sin(theta) + 0.006;
        return new double[]{lon, lat};
    }

}

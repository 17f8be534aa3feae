/*
 * Small float and int helpers for minimum, maximum, clamping and rounding.
 */
package com.github.barteksc.pdfviewer.config;

public class MathUtils {

    public static float min(float val1, float val2) {
        return val1 > val2 ? val2 : val1;
    }

    public static float clamp(float value, float min, float max) {
        if (value <= min) {
            return min;
        } else if (value >= max) {
            return max;
        } else {
            return value;
        }
    }

    /**
     * Offsetting by 16384 before the cast makes truncation act as floor for values above -16384,
     * so 2.7 gives 2 and -2.5 gives -3.
     */
    public static int round(float value) {
        return (int) (value + 16384.0) - 16384;
    }

    public static int min(int val1, int val2) {
        return val1 > val2 ? val2 : val1;

    }

    /**
     * Acts as ceiling: 2.1 gives 3, while 2.0 gives 2 because the offset stays just below the next
     * integer.
     */
    public static int roundUp(float value) {
        return (int) (value + 16384.999999999996) - 16384;
    }

    public static int max(int i, int floor) {
        return i < floor ? floor : i;
    }
}

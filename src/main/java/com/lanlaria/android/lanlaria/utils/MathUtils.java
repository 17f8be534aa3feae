package com.lanlaria.android.lanlaria.utils;

import java.math.BigDecimal;

public class MathUtils {
    /**
     * 加法运算
     *
     * @param a     加数
     * @param b     被加数
     * @param scale 精确度，保留小数位数
     */
    public static double add(double a, double b, int scale) {
        // BigDecimal.valueOf(double) takes the double's shortest decimal string, so 0.1
        // stays 0.1 and a value like 1.005 is not rounded from a binary value below the half.
        BigDecimal bigDecimala = BigDecimal.valueOf(a);
        BigDecimal bigDecimalb = BigDecimal.valueOf(b);
        // Rounds half up at the given scale, so add(0.1, 0.2, 2) gives 0.3 and not
        // 0.30000000000000004.
        BigDecimal bigDecimalresult = bigDecimala.add(bigDecimalb).setScale(scale, BigDecimal.ROUND_HALF_UP);
        // The result goes back to double, so a value like 0.3 is again only the nearest double.
        return bigDecimalresult.doubleValue();
    }

    /**
     * 减法运算
     *
     * @param a     被减数
     * @param b     减数
     * @param scale 精确度，保留小数位数
     */
    public static double subtract(double a, double b, int scale) {
        BigDecimal bigDecimala = BigDecimal.valueOf(a);
        BigDecimal bigDecimalb = BigDecimal.valueOf(b);
        // A negative scale rounds to tens, hundreds and so on, following setScale.
        BigDecimal bigDecimalResult = bigDecimala.subtract(bigDecimalb).setScale(scale, BigDecimal.ROUND_HALF_UP);
        return bigDecimalResult.doubleValue();
    }

    /**
     * 乘法运算
     *
     * @param a     被乘数
     * @param b     乘数
     * @param scale 精确度，保留小数位数
     */
    public static double multiply(double a, double b, int scale) {
        BigDecimal bigDecimala = BigDecimal.valueOf(a);
        BigDecimal bigDecimalb = BigDecimal.valueOf(b);
        BigDecimal bigDecimalResult = bigDecimala.multiply(bigDecimalb).setScale(scale, BigDecimal.ROUND_HALF_UP);
        return bigDecimalResult.doubleValue();
    }

    /**
     * 除法运算
     *
     * @param a     被除数
     * @param b     除数
     * @param scale 精确度，保留小数位数
     */
    public static double divide(double a, double b, int scale) {
        BigDecimal bigDecimala = BigDecimal.valueOf(a);
        BigDecimal bigDecimalb = BigDecimal.valueOf(b);
        // Dividing by 0 throws ArithmeticException, and NaN or infinite inputs make BigDecimal.valueOf
        // throw NumberFormatException.
        BigDecimal bigDecimalResult = bigDecimala.divide(bigDecimalb, scale, BigDecimal.ROUND_HALF_UP);
        return bigDecimalResult.doubleValue();
    }
}

package com.lanlaria.utils;

import android.text.TextUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 日期格式化工具类
 */
public class DateUtils {
  /*
   * 线程独立
  */

  private static final ThreadLocal<SimpleDateFormat> dateFormatHolder =
      new ThreadLocal<SimpleDateFormat>();
  /*
   * 对象锁
   */
  private static final Object lock = new Object();

  /**
   * 获取指定格式的SimpleDateFormat
   *
   * @param pattern  传入的时间格式
   * @return SimpleDateFormat
   */
  private static SimpleDateFormat getDateFormat(String pattern) throws RuntimeException {
    // There is one SimpleDateFormat per thread, and it is re-patterned on every call. Do not keep
    // the returned instance across another getDateFormat call on the same thread. Non-lenient mode
    // survives applyPattern, so e.g. a 30 February is rejected.
    SimpleDateFormat dateFormat = dateFormatHolder.get();
    if (dateFormat == null) {
      synchronized (lock) {
        if (dateFormat == null) {
          dateFormat = new SimpleDateFormat(pattern);
          dateFormat.setLenient(false);// 可以对Date类的数据进行严格的解析
          dateFormatHolder.set(dateFormat);
        }
      }
    }
    dateFormat.applyPattern(pattern);
    return dateFormat;
  }

  /**
   * 修改时间
   *
   * @param date 传入的时间
   * @param dateType_Calendar 类型
   * @param divergeTime 改变的时间
   * @return Date
   */
  private static Date addDateField(Date date, int dateType_Calendar, int divergeTime) {
    // A null date gives null. The amount may be negative.
    Date resultDate = null;
    if (date != null) {
      Calendar calendar = Calendar.getInstance(); // 创建Calendar对象
      calendar.setTime(date); // 设置Calendar的时间
      // 对指定字段的值增加预期值
      calendar.add(dateType_Calendar, divergeTime);
      resultDate = calendar.getTime(); // 获得日期
    }
    return resultDate;
  }

  /**
   * 获取时间属性</br>
   * 如 时间字段（小时），获取（12）
   *
   * @param date 时间
   * @param dataType_Calendar Calendar的属性
   */
  private static int getDateField(Date date, int dataType_Calendar) {
    // A null date gives 0, which cannot be told apart from a real 0 such as MONTH for January.
    int result = 0;
    Calendar calendar = Calendar.getInstance(); // 创建Calendar对象
    // 取日期
    if (date != null) {
      calendar.setTime(date); // 设置Calendar的时间
      result = calendar.get(dataType_Calendar);
    }
    return result;
  }

  /**
   * 计算时间的最近
   * @param dates 传入的时间
   * @return Date 最近时间
   */
  private static Date closestDate(List<Long> dates) {
    // Pairs every date with every other and takes the pair with the smallest gap. A later pair
    // with an equal gap replaces the earlier one in the map. Of that pair, the value with the
    // larger absolute value is returned, e.g. [100, 105, 300] gives 105. A result of 0 is returned
    // as null.
    Map<Long, long[]> datesMap = new HashMap<Long, long[]>();
    List<Long> distances = new ArrayList<Long>();
    long closestDate = 0;

    if (dates != null && dates.size() > 0) {
      if (dates.size() > 1) {
        int cursor = 0;
        for (int i = cursor; i < dates.size(); cursor++, i = cursor) {
          for (int j = cursor + 1; j < dates.size(); j++) {
            // 1、计算时间差
            Long distance = Math.abs(dates.get(i) - dates.get(j));
            distances.add(distance);
            // 2、构建MAP
            datesMap.put(distance, new long[] { dates.get(i), dates.get(j) });
          }
        }
        long closestDistance = -1;
        if (!distances.isEmpty()) {
          closestDistance = distances.get(0);
          for (int i = 1; i < distances.size(); i++) {
            if (closestDistance > distances.get(i)) {
              closestDistance = distances.get(i);
            }
          }
        }
        // 3、获取最近时间
        if (closestDistance != -1) {
          long[] times = datesMap.get(closestDistance);
          closestDate = times[0];
          if (distances.size() >= 1) {
            closestDate =
                (Math.abs(times[0]) <= Math.abs(times[1])) ? times[1] : times[0]; // 多余两条数据
          } else {
            closestDate = 0;
          }
        }
      } else {
        closestDate = dates.get(0); // 只有一条数据
      }
    }
    return closestDate != 0 ? new Date(closestDate) : null;
  }

  /*********************************************************************************************/

  /**
   * DATE_FORMAT_PATTERNS时间格式匹配
   * @param dateString  String时间格式
   * @return DateStyle 时间的格式类型
   */
  public static DateStyle detectDateStyle(String dateString) {
    // A style counts only if it parses the whole string. Styles that yield the same time share one
    // map key, so the later one wins. A null string matches nothing and returns null.
    Map<Long, DateStyle> dateStyleMap = new HashMap<Long, DateStyle>();
    Date date = null;
    List<Long> dateTimes = new ArrayList<Long>();
    for (DateStyle dateStyle : DateStyle.values()) {
      date = null;
      // 不显示的格式
      if (dateStyle.isShowOnly()) {
        continue;
      }
      try {
        ParsePosition pos = new ParsePosition(0);
        if (dateString != null) {
          date = getDateFormat(dateStyle.getValue()).parse(dateString, pos);
          // Rejects partial parses, e.g. a date-only pattern stopping before a trailing time.
          if (pos.getIndex() != dateString.length()) {
            date = null;
          }
        }
      } catch (Exception e) {
      }
      if (date != null) {
        dateTimes.add(date.getTime());
        dateStyleMap.put(date.getTime(), dateStyle);
      }
    }
    date = closestDate(dateTimes);
    return date != null ? dateStyleMap.get(date.getTime()) : null;
  }

  /**
   * 将一个String转成Date格式</br>
   * 如 2016-12-15 12:57:06 to 2016-12-15 12:57:06
   *
   * @param dateString 时间
   * @return Date 将一个String转成Date格式
   */
  public static Date parseDate(String dateString) {
    // Returns null when no style matches.
    return parseDate(dateString, detectDateStyle(dateString));
  }

  /**
   * 将一个String转成Date格式</br>
   * 如 2016-12-15 12:57:06 to 2016-12-15 12:57:06
   * @param dateString 时间
   * @param pattern 时间的样式
   * @return Date 将一个String转成Date格式
   */
  public static Date parseDate(String dateString, String pattern) {
    try {
      // Unlike detectDateStyle, DateFormat.parse(String) accepts trailing text after a match. A
      // parse failure or bad pattern gives null.
      if (dateString != null) return getDateFormat(pattern).parse(dateString);
      return null;
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * 将一个String转成Date格式</br>
   * 如 2016-12-15 12:57:06 to 2016-12-15 12:57:06
   * @param dateString 时间
   * @param pattern 时间格式的样式
   * @return Date 将一个String转成Date格式
   */
  public static Date parseDate(String dateString, DateStyle pattern) {
    return pattern != null ? parseDate(dateString, pattern.getValue()) : null;
  }

  /**
   * 将一个Date转成String格式</br>
   * 如 2016-12-15 12:57:06 to 2016-12-15 12:57:06
   * @param date 传入的Date时间
   * @param pattern 时间的格式
   * @return String 将一个Date转成String格式
   */
  public static String formatDate(Date date, String pattern) {
    try {
      // A bad pattern is caught and gives null.
      if (date != null) return getDateFormat(pattern).format(date);
      return null;
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * 将一个Date转成String格式</br>
   * 如 2016-12-15 12:57:06 to 2016-12-15 12:57:06
   * @param date 传入的Date时间
   * @param pattern 时间的格式
   * @return String 将一个Date转成String格式
   */
  public static String formatDate(Date date, DateStyle pattern) {
    return pattern != null ? formatDate(date, pattern.getValue()) : null;
  }
  /**
   * Keeps the first 10 characters and swaps '-' for '/', e.g. "2016-12-15 12:57:06" gives
   * "2016/12/15". Null or empty input gives null.
   */
  public static String toSlashDate(String date) {
    if (!TextUtils.isEmpty(date)) {
      if (date.length() >= 10)
        date = date.substring(0, 10);
      else
        date = "";
      return date.replace("-", "/");
    } else return null;
  }

  /**
   * 修改时间</br>
   * 修改时间，改变的时间，比如 20+2=22
   *
   * @param date 传入的时间
   * @param dayAmount 增加的时间
   * @return Date
   */
  public static Date addDays(Date date, int dayAmount) {
    return addDateField(date, Calendar.DATE, dayAmount);
  }

  /**
   * 得到两个时间之间的差
   * @param starttime 传入的第一个时间
   * @param endttime 传入的第二个时间
   * @return String 两个时间之间的差
   */
  public static String getMinutesBetween(String starttime, String endttime) {
    // Expects "H:m" strings, e.g. "09:30" to "11:05" gives "95". An earlier end gives a negative
    // value with no wrap past midnight. Null, missing or non-numeric parts give "".
    String minuteBetween = "";
    int startHour, startMinute, endHour, endMinute, durationMin;

    try {
      String[] times = starttime.split(":");
      startHour = Integer.valueOf(times[0]).intValue();
      startMinute = Integer.valueOf(times[1]).intValue();
      times = endttime.split(":");
      endHour = Integer.valueOf(times[0]).intValue();
      endMinute = Integer.valueOf(times[1]).intValue();
      durationMin = endHour * 60 + endMinute - startHour * 60 - startMinute;
      minuteBetween = durationMin + "";
    } catch (Exception e) {
      e.printStackTrace();
    }
    return minuteBetween;
  }

  /**
   * 获取传入 Date 类型时间的 year值
   * @param date 传入的时间
   * @return int 传入 Date 类型时间的 year值
   */
  public static int getYear(Date date) {
    return getDateField(date, Calendar.YEAR);
  }

  /**
   * 获取传入 Date 类型时间的 month值
   * @param date 传入的时间
   * @return int 传入 Date 类型时间的 month值
   */
  public static int getMonth(Date date) {
    // Zero-based as in Calendar: January is 0. A null date also gives 0.
    return getDateField(date, Calendar.MONTH);
  }

  /**
   * 获取传入 Date 类型时间的 day值
   * @param date 传入的时间
   * @return int 传入 Date 类型时间的 day值
   */
  public static int getDay(Date date) {
    return getDateField(date, Calendar.DAY_OF_MONTH);
  }

  /**
   * 将一个Date转成String格式</br>
   * 默认的格式
   * @param date 传入的时间
   * @return String 将一个Date转成String格式
   */
  public static String formatDefault(Date date) {
    // A null date gives null.
    return formatDate(date, DateStyle.YYYY_MM_DD);
  }
}

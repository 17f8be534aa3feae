/*
 * Turns a URL's query into a map: the text after the first '?', or the whole string when there is
 * none, is cut at '&' and each piece at '='.
 */
package com.lanlaria.utils;

import java.util.HashMap;
import java.util.Map;

public class UrlParamUtils {
  /**
   * 解析一个URL,并返回参数集合
   * 
   * @param url 输入的URL,返回HashMap
   */
  public static Map<String, String> parseParams(String url) {
    Map<String, String> map = new HashMap<String, String>();
    String query = extractQuery(url);

    if (query == null) {
      return map;// 空
    }

    // 通过&来截取多个键值对
    String[] arrSplit = query.split("[&]");
    for (String strSplit : arrSplit) {
      // Only the text between the first and second '=' is kept, e.g. "a=b=c" maps a to b; a bare
      // key like "source" maps to ""; a repeated key keeps its last value.
      String[] arrSplitEqual = strSplit.split("[=]");

      // 解析successfulUrl可能会出现形如 successfulUrl=/User/Complete&source&no-popup 的例子
      if (arrSplitEqual.length > 1) {
        // 正确解析
        map.put(arrSplitEqual[0], arrSplitEqual[1]);

      } else {
        if (!arrSplitEqual[0].isEmpty()) {
          // 只有参数没有值，值记为空串
          map.put(arrSplitEqual[0], "");
        }
      }
    }
    return map;
  }

  private static String extractQuery(String url) {
    url = url.trim();

    // 有参数？
    String[] spaceSplit = url.split("[?]");

    if (url.length() > 1) {
      if (spaceSplit.length > 1) {
        // Only the segment between the first and second '?' is used, e.g. "x?a=1?b=2" yields
        // "a=1".
        return spaceSplit[1] == null ? null : spaceSplit[1];
      } else {
        return url;// 没有?分割，直接返回
      }
    } else {
      return url;// 长度不大于1 ，直接返回
    }

  }
}

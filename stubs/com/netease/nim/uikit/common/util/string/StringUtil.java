/* Stand-in for NetEase NIM UIKit's StringUtil (library not served). */
package com.netease.nim.uikit.common.util.string;

public class StringUtil {
    public static String removeBlanks(String content) {
        return content == null ? null : content.replaceAll("\\s", "");
    }
}

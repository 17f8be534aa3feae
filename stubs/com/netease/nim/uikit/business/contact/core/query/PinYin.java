/* Stand-in for NetEase NIM UIKit's PinYin (library not served): contact search by pinyin is not used here; plain. */
package com.netease.nim.uikit.business.contact.core.query;

import android.content.Context;

public class PinYin {
    public static void init(Context context) {
    }

    public static void validate() {
    }
}

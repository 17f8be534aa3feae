/* Stand-in for the renbetor xlibrary's X helper (not in the tree, not served): only the members the
   tree's xlibrary classes call. */
package com.renbetor.apps.xlibrary.misc;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class X {

    public static void trace(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static class Helper {
        /** The version code of the installed package, -1 when it is not installed. */
        public static int getVersionCode(Context context, String pkg) {
            try {
                return context.getPackageManager().getPackageInfo(pkg, 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                return -1;
            }
        }
    }

    public static class DateTimeHelper {
        /** Now as "yyyy-MM-dd HH:mm:ss". */
        public static String getDateTime1() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        }

        /** Now as "yyyyMMddHHmmss". */
        public static String getDateTime3() {
            return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        }
    }

    public static class AndroidOS {
        public static int getCoreCount() {
            return Runtime.getRuntime().availableProcessors();
        }
    }
}

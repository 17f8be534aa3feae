/*
 * Picks the runtime's logging behaviour once, at class load. detect returns an AndroidPlatform
 * when android.os.Build loads and SDK_INT is nonzero, and otherwise a plain Platform that prints
 * to System.out. Callers reach it through getInstance.
 */
package com.elvishew.xlog.factory;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.Log;

import com.elvishew.xlog.printer.ChunkedPrinter;
import com.elvishew.xlog.printer.ConsolePrinter;
import com.elvishew.xlog.printer.Printer;

/**
 * Plays different roles for different platforms, such as platform-specific implementation for
 * classes.
 */
public class Platform {

    private static final Platform instance = detect();

    public static Platform getInstance() {
        return instance;
    }

    @SuppressLint("NewApi")
    String lineSeparator() {
        return System.lineSeparator();
    }

    Printer createPrinter() {
        return new ConsolePrinter();
    }

    public void println(String content) {
        System.out.println(content);
    }

    private static Platform detect() {
        try {
            Class.forName("android.os.Build");
            // A zero SDK_INT also falls back to the plain Platform.
            if (Build.VERSION.SDK_INT != 0) {
                return new AndroidPlatform();
            }
        } catch (ClassNotFoundException e) {
            // Ignored.
        }
        return new Platform();
    }

    /**
     * Use android.util.Log to print on Android (with {@link ChunkedPrinter}).
     */
    static class AndroidPlatform extends Platform {

        @Override
        String lineSeparator() {
            // System.lineSeparator exists only from API 19 (KITKAT), so older devices get "\n"
            // directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                return "\n";
            }
            return System.lineSeparator();
        }

        @Override
        Printer createPrinter() {
            return new ChunkedPrinter();
        }

        @Override
        public void println(String content) {
            // Writes at warning level under the tag "XLog".
            Log.w("XLog", content);
        }
    }
}

/*
 * Static factory for the logger's default components. Each newX method returns a fresh default
 * implementation. newPrinter asks the Platform detected at class load for a printer, so Android
 * gets a ChunkedPrinter writing through android.util.Log and other runtimes get a ConsolePrinter.
 * getTypeFormatters exposes a fixed map from an object's class to the formatter that renders it.
 */
package com.elvishew.xlog.factory;

import android.content.Intent;
import android.os.Bundle;

import com.elvishew.xlog.flattener.DefaultLogFlattener;
import com.elvishew.xlog.flattener.LogFlattener;
import com.elvishew.xlog.formatter.border.BorderFormatter;
import com.elvishew.xlog.formatter.border.DefaultBorderFormatter;
import com.elvishew.xlog.formatter.file.DefaultFileFormatter;
import com.elvishew.xlog.formatter.file.FileFormatter;
import com.elvishew.xlog.formatter.json.Formatter;
import com.elvishew.xlog.formatter.json.JsonFormatter;
import com.elvishew.xlog.formatter.message.object.BundleFormatter;
import com.elvishew.xlog.formatter.message.object.IntentFormatter;
import com.elvishew.xlog.formatter.message.object.TypeFormatter;
import com.elvishew.xlog.formatter.message.stacktrace.DefaultStackTraceFormatter;
import com.elvishew.xlog.formatter.message.stacktrace.StackTraceFormatter;
import com.elvishew.xlog.formatter.message.thread.DefaultThreadFormatter;
import com.elvishew.xlog.formatter.message.thread.ThreadFormatter;
import com.elvishew.xlog.formatter.throwable.DefaultThrowableFormatter;
import com.elvishew.xlog.printer.Printer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Formatters {

    /**
     * Built once in the static block with Bundle and Intent entries and wrapped unmodifiable, so
     * every caller shares it and put on it throws UnsupportedOperationException.
     */
    private static final Map<Class<?>, TypeFormatter<?>> typeFormatters;

    static {
        Map<Class<?>, TypeFormatter<?>> map = new HashMap<>();
        map.put(Bundle.class, new BundleFormatter());
        map.put(Intent.class, new IntentFormatter());
        typeFormatters = Collections.unmodifiableMap(map);
    }

    /**
     * Each call builds a new instance; none of these factories cache.
     */
    public static Formatter newJsonFormatter() {
        return new JsonFormatter();
    }

    public static ThreadFormatter newThreadFormatter() {
        return new DefaultThreadFormatter();
    }

    public static StackTraceFormatter newStackTraceFormatter() {
        return new DefaultStackTraceFormatter();
    }

    public static com.elvishew.xlog.formatter.throwable.ThrowableFormatter newThrowableFormatter() {
        return new DefaultThrowableFormatter();
    }

    public static FileFormatter newFileFormatter() {
        return new DefaultFileFormatter();
    }

    public static BorderFormatter newBorderFormatter() {
        return new DefaultBorderFormatter();
    }

    public static LogFlattener newLogFlattener() {
        return new DefaultLogFlattener();
    }

    public static Printer newPrinter() {
        // Different platforms have different implementation of Printer.
        return Platform.getInstance().createPrinter();
    }

    /**
     * Returns the shared map itself, not a copy.
     */
    public static Map<Class<?>, TypeFormatter<?>> getTypeFormatters() {
        return typeFormatters;
    }
}

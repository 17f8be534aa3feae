package com.elvishew.xlog.printer;

import android.util.Log;

public class ChunkedPrinter implements Printer {

    /**
     * The maximum number of characters printed to the Android log system at once.
     */
    private int maxLength;

    public ChunkedPrinter() {
        this(4 * 1024 - 33);// 4K - 33 byte.
    }

    public ChunkedPrinter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public void println(int logLevel, String tag, String msg) {
        if (msg.length() <= maxLength) {
            printChunk(logLevel, tag, msg);
            return;
        }

        int start = 0;
        int length = msg.length();
        while (start < length) {
            int end = Math.min(start + maxLength, length);
            end = findLineBreak(msg, start, end);
            printChunk(logLevel, tag, msg.substring(start, end));
            start = end;
        }
    }

    /**
     * Find the line break (\n) in a sequence of characters.
     *
     * @param start the offset of the first character
     * @param end   the offset of expected end character, at most
     * @return the offset where the \n or at the end character (might be {@link String#length()})
     */
    static int findLineBreak(String sequence, int start, int end) {
        if (end == sequence.length()) {// Already reach the end, no need to find newline.
            return end;
        }
        if (sequence.charAt(end) == '\n') {// The next char is a line break (\n) already.
            return end;
        }
        // Find the last line break (\n).
        for (int i = end - 1; i > start; i--) {
            if (sequence.charAt(i) == '\n') {
                return i + 1;
            }
        }
        // Line break not found.
        return end;
    }

    void printChunk(int logLevel, String tag, String content) {
        Log.println(logLevel, tag, content);
    }
}

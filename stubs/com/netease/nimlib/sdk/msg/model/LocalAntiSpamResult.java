/* Stand-in for the NetEase IM SDK's LocalAntiSpamResult (SDK not runnable here): operate type of the hit (0 none) and resulting text. */
package com.netease.nimlib.sdk.msg.model;

public class LocalAntiSpamResult {
    private final int operator;
    private final String content;

    public LocalAntiSpamResult(int operator, String content) {
        this.operator = operator;
        this.content = content;
    }
}

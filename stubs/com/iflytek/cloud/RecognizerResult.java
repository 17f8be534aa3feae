/* Stand-in for the iFlytek MSC RecognizerResult (speech service SDK, not served): the result JSON as the service gives it. */
package com.iflytek.cloud;

public class RecognizerResult {
    private final String result;

    public RecognizerResult(String result) {
        this.result = result;
    }

    public String getResultString() {
        return result;
    }
}

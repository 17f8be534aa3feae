/* Stand-in for the iFlytek MSC InitListener (speech service SDK, not served). */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}

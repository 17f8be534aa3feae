/* Stand-in for NetEase NIM UIKit's AitTextChangeListener (library not served). */
package com.netease.nim.uikit.business.ait;

public interface AitTextChangeListener {
    void onTextAdd(String content, int start, int length);

    void onTextDelete(int start, int length);
}

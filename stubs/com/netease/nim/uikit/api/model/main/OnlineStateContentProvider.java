/* Stand-in for NetEase NIM UIKit's OnlineStateContentProvider (library not served): the app's online-state text source type. */
package com.netease.nim.uikit.api.model.main;

public interface OnlineStateContentProvider {
}

/* Stand-in for NetEase NIM UIKit's CustomPushContentProvider (library not served): the app's push-text source type. */
package com.netease.nim.uikit.api.model;

public interface CustomPushContentProvider {
}

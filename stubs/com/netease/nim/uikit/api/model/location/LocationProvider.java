/* Stand-in for NetEase NIM UIKit's LocationProvider (library not served): the app's location source type. */
package com.netease.nim.uikit.api.model.location;

public interface LocationProvider {
}

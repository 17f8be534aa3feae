// Stand-in for the Megvii ID-card SDK's log-upload callback (not in the tree).
package com.megvii.faceidiol.sdk.callback;

public interface CrashCallback {
    void onSuccess();
}

// Stand-in for the Megvii ID-card SDK's listener (not in the tree): told the outcome of a scan.
package com.megvii.faceidiol.sdk.manager;

import com.megvii.faceidiol.sdk.result.IdCardResult;

public interface IDCardDetectListener {
    void onIdCardDetectFinish(IdCardResult result);
}

/*
 * onIdCardDetectFinish runs when the SDK scan started by startAuth ends. It copies name, number,
 * gender and address into the info map and calls uploadInfo. uploadInfo sends the map through
 * ApiClient.verifyRealName on an IO thread and delivers the outcome to the IcAuthCallback on the
 * main thread. The upload field holds the running request so that a new upload or reset can
 * dispose it first.
 */
package com.lanlaria.base.ui;

import com.lanlaria.common.AppConfig;
import com.lanlaria.http.ApiClient;
import com.megvii.faceidiol.sdk.manager.IDCardDetectListener;
import com.megvii.faceidiol.sdk.manager.ResultManager;
import com.megvii.faceidiol.sdk.result.IdCardDetail;
import com.megvii.faceidiol.sdk.result.IdCardResult;
import com.megvii.faceidiol.sdk.result.QualityInfo;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Real-name check by ID card: startAuth scans both sides of the card with the Megvii ID-card SDK,
 * then uploadInfo sends what the scan read to the server (/api/real_name_verify). The last scan
 * is kept, so a retry uploads it again without scanning.
 */
public class IdCardOcrHelper implements IDCardDetectListener {

    private final BaseActivity activity;
    private final IcAuthCallback callback;
    /**
     * Stays null until a scan yields both a name and a number. A later failed scan leaves the
     * previous map in place.
     */
    private Map<String, String> info;
    private Disposable upload;

    public IdCardOcrHelper(BaseActivity activity, IcAuthCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void startAuth() {
        ResultManager.getInstance().startDetect(activity, this);
    }

    @Override
    public void onIdCardDetectFinish(IdCardResult result) {
        IdCardDetail detail = result.getDetail();
        String name = text(detail == null ? null : detail.getName());
        String number = text(detail == null ? null : detail.getIdcardNumber());
        // A missing or blank name or number ends with onFailure and no upload; text() trims the
        // value, so a field of only spaces counts as blank.
        if (name.isEmpty() || number.isEmpty()) {
            callback.onFailure();
            return;
        }
        info = new HashMap<>();
        info.put("name", name);
        info.put("idcard_number", number);
        info.put("gender", text(detail.getGender()));
        info.put("address", text(detail.getAddress()));
        uploadInfo();
    }

    public void uploadInfo() {
        if (info == null) {
            return;
        }
        activity.showLoading();
        // Disposing any earlier request first means only the newest upload's answer reaches the
        // callback.
        reset();
        upload = ApiClient.getInstance().verifyRealName(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity.isSuccess(activity)) {
                        // On success the cached current user is marked with namestate 1 before the
                        // callback runs, so the callback already sees the updated state.
                        if (AppConfig.currentUser != null) {
                            AppConfig.currentUser.namestate = 1;
                        }
                        callback.onSuccess(entity);
                    } else {
                        callback.onError(entity.getMessage());
                    }
                }, e -> callback.onError(e.getMessage()));
    }

    /** Drops an upload still under way (its answer is not reported). */
    public void reset() {
        if (upload != null) {
            upload.dispose();
            upload = null;
        }
    }

    private static String text(QualityInfo field) {
        // Turns a missing field or a missing result into an empty string, and trims surrounding
        // whitespace otherwise.
        return field == null || field.getResult() == null ? "" : field.getResult().trim();
    }
}

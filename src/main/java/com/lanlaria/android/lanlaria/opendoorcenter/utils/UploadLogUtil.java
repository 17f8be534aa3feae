/*
 * Reports the result of one door-opening attempt to the server's "/user_access_lock_log" endpoint.
 * The lock id, status and remark are sent together with a signature built from those three values.
 * Any exception thrown while setting up the request is swallowed.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.utils;

import android.support.v7.app.AppCompatActivity;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.UploadLogEntity;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.callback.EntityCallBack;
import com.lanlaria.http.NetUtils;
import com.lanlaria.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class UploadLogUtil {
    /**
     * Values for the status argument: "1" means the door opened, "0" means it failed.
     */
    public static final String OPEN_DOOR_SUCCESS = "1";
    public static final String OPEN_DOOR_Fail = "0";

    public static void uploadLog(AppCompatActivity mContext, String lockId, String status, String remark) {
        try {
            EntityCallBack callBack = new EntityCallBack<BaseEntity<UploadLogEntity>>((new TypeToken<BaseEntity<UploadLogEntity>>() {
            }).getType()) {
                @Override
                public void onSuccess(Response<BaseEntity<UploadLogEntity>> response) {
                    // The success response is checked against the activity; its boolean result is
                    // not used.
                    response.body().isSuccess(mContext);
                }

                @Override
                public void onError(Response<BaseEntity<UploadLogEntity>> response) {
                    super.onError(response);
                }
            };

            Map<String, String> map = new HashMap<>();
            map.put("lock_id", lockId);
            map.put("status", status);
            map.put("remark", remark);

            // The sign is computed before it is added, so it covers only lock_id, status and
            // remark.
            map.put("sign", SignUtils.md5(SignUtils.buildSignedParams(map)));

            NetUtils.requestNewApiNet(mContext, "", "/user_access_lock_log", map, callBack);
        } catch (Exception e) {
            //nothing
        }

    }

}

// Stand-in for the Megvii OCR cloud service the ID-card SDK calls (not served here): it reads the card that was
// in front of the camera (the camera stand-in, CameraHelper.holdCard) and answers, on the main thread, in the
// service's JSON: each printed field as {"result": ...}. With no card it answers 400 (no ID card found).
package com.megvii.faceidiol.sdk.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.megvii.faceidiol.sdk.listener.OcrCallback;
import com.megvii.faceidiol.sdk.util.CameraHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class OcrClient {
    private static OcrClient instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized OcrClient getInstance() {
        if (instance == null) {
            instance = new OcrClient();
        }
        return instance;
    }

    public void requestOcr(Context context, String requestId, String token, byte[] front, byte[] back,
                           final OcrCallback callback) {
        final Map<String, String> card = CameraHelper.heldCard();
        if (card == null || (front == null && back == null)) {
            main.post(() -> callback.onFailure(400, "{\"error\":\"NO_IDCARD_FOUND\"}".getBytes()));
            return;
        }
        try {
            JSONObject answer = new JSONObject();
            answer.put("result_code", 1001);
            answer.put("result_message", "SUCCESS");
            answer.put("biz_no", requestId);
            for (Map.Entry<String, String> e : card.entrySet()) {
                boolean onFront = !e.getKey().equals("issued_by") && !e.getKey().startsWith("valid_date");
                if ((onFront ? front : back) == null) continue;
                answer.put(e.getKey(), new JSONObject().put("result", e.getValue()).put("quality", "1"));
            }
            final String json = answer.toString();
            main.post(() -> callback.onSuccess(json));
        } catch (JSONException e) {
            main.post(() -> callback.onFailure(500, new byte[0]));
        }
    }
}

/* Stand-in for the iFlytek MSC SpeechRecognizer (a speech recognition service; SDK not served, native): no recognition engine
   runs here. It reads the audio file named by ASR_SOURCE_PATH and hands back what it holds as the words heard, in the
   service's result JSON ({"ws":[{"cw":[{"w":...}]}]}), through the listener on the main thread. The NIM recorder
   stand-in records no sound, so a recording made in the app is heard as no speech: error 10118, as the service
   answers silence. */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            MAIN.post(() -> listener.onInit(0));
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    public int startListening(RecognizerListener listener) {
        String path = params.get(SpeechConstant.ASR_SOURCE_PATH);
        MAIN.post(() -> {
            listener.onBeginOfSpeech();
            String heard;
            try {
                heard = path == null ? "" : new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8).trim();
            } catch (IOException e) {
                listener.onError(new SpeechError(10102, "音频读取失败"));
                return;
            }
            listener.onEndOfSpeech();
            if (heard.isEmpty()) {
                listener.onError(new SpeechError(10118, "您好像没有说话哦"));
                return;
            }
            try {
                JSONObject word = new JSONObject().put("w", heard);
                JSONObject ws = new JSONObject().put("cw", new JSONArray().put(word));
                listener.onResult(new RecognizerResult(new JSONObject().put("sn", 1).put("ls", true)
                        .put("ws", new JSONArray().put(ws)).toString()), true);
            } catch (JSONException e) {
                listener.onError(new SpeechError(10103, "结果生成失败"));
            }
        });
        return 0;
    }
}

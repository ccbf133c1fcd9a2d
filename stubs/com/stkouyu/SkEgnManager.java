// Plain stand-in for the SkEgn speech-scoring SDK's SkEgnManager (com.stkouyu; a native engine with a
// cloud service). No scoring engine exists here: starting it reports the failure through the
// OnInitEngineListener of the setting, and a recording, once stopped, ends on the main thread with a
// result JSON that holds no "result" but an "errId" and "error", so the screens take their failure
// path and keep running. No audio is recorded. Only the members the project calls.
package com.stkouyu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stkouyu.listener.OnInitEngineListener;
import com.stkouyu.listener.OnRecordListener;
import com.stkouyu.setting.EngineSetting;
import com.stkouyu.setting.RecordSetting;

import org.json.JSONException;
import org.json.JSONObject;

public class SkEgnManager {

    /** The stand-in's own error id: no scoring engine is available. */
    public static final int ERR_ENGINE_UNAVAILABLE = -1;

    private static final String ENGINE_UNAVAILABLE = "speech scoring engine is not available";

    private static SkEgnManager instance;

    private OnRecordListener recordListener;

    private SkEgnManager() {
    }

    public static synchronized SkEgnManager getInstance(Context context) {
        if (instance == null) {
            instance = new SkEgnManager();
        }
        return instance;
    }

    public void initCloudEngine(String appKey, String secretKey, String userId, EngineSetting setting) {
        OnInitEngineListener listener = setting == null ? null : setting.getOnInitEngineListener();
        if (listener != null) {
            listener.onStartInitEngine();
            listener.onInitEngineFailed(ENGINE_UNAVAILABLE);
        }
    }

    public void startRecord(RecordSetting setting, OnRecordListener listener) {
        recordListener = listener;
    }

    /** Ends the recording; its result says that nothing could be scored. */
    public void stopRecord() {
        final OnRecordListener listener = recordListener;
        recordListener = null;
        if (listener == null) {
            return;
        }
        final String result = failure();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRecordEnd(result);
            }
        });
    }

    /** Drops the recording without a result. */
    public void cancel() {
        recordListener = null;
    }

    /** The file of the last recording; none, as nothing is recorded. */
    public String getLastRecordPath() {
        return null;
    }

    public void recycle() {
        recordListener = null;
    }

    private static String failure() {
        JSONObject json = new JSONObject();
        try {
            json.put("errId", ERR_ENGINE_UNAVAILABLE);
            json.put("error", ENGINE_UNAVAILABLE);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}

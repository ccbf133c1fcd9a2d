/*
 * Receives push broadcasts and branches on the intent action. A custom message is passed on as a
 * local "CustomMessage" broadcast carrying the raw extras string. An opened notification has its
 * extras parsed as JSON and handed to JumpViewUtils.JumpView as a type number and a value.
 * Registration, notification receipt and connection changes read values but do nothing more. A
 * helper can render every extra of a bundle as text.
 */
package com.caldevia.JapanVillage.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.caldevia.JapanVillage.utils.JumpViewUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    /**
     * Public and static, so one count is shared by every receiver instance in the process; it
     * starts at 0.
     */
    public static int badgeCount = 0;

    @Override
    public void onReceive(final Context current_context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String title = bundle.getString("cn.jpush.android.EXTRA");
        // Each action constant is on the left of equals, so a null action matches no branch and
        // nothing throws.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            processCustomMessage(current_context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {

            // Malformed extras make openNotification throw JSONException, which is caught here;
            // the stack trace is printed and no jump happens.
            try {
                openNotification(current_context, bundle);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
        }
    }

    // 打印所有的 intent extra 数据
    private String printBundle(Context current_context, Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Each key is read with the getter for its expected type: the notification id as an int,
        // the connection change as a boolean, the extra as JSON and anything else as a string.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent extra adds nothing. Otherwise each JSON field adds one line,
                // e.g. {"type":1} gives "key:cn.jpush.android.EXTRA, value: [type - 1]". A parse
                // failure is swallowed, and the remaining keys are still printed.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    // 自定义的通知
    private void processCustomMessage(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.MESSAGE");
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Gson gson = new Gson();

        // Listeners must register for the action "CustomMessage" and read the "extras" string; the
        // message text is not forwarded.
        Intent msgIntent = new Intent("CustomMessage");
        msgIntent.putExtra("extras", extras);
        context.sendBroadcast(msgIntent);
    }

    // 自定义的跳转
    private void openNotification(Context context, Bundle bundle) throws JSONException {
        String title = bundle.getString("cn.jpush.android.EXTRA");
        // Null extras are parsed as "{}", so the jump still runs, with type 0 and an empty val.
        JSONObject json = new JSONObject(title != null ? title : "{}");
        int type;
        // Presence is tested as a key of the parsed JSON object. A missing type
        // falls back to 0 and a missing val to an empty string.
        if (json.has("type")) {
            // Throws JSONException if type is present but cannot be read as an int, which stops
            // the method before JumpView.
            type = json.getInt("type");
        } else {
            type = 0;
        }
        String val = "";
        if (json.has("val")) {
            val = json.getString("val");
        } else {
            val = "";
        }
        JumpViewUtils.JumpView(type, val, context);

    }
}

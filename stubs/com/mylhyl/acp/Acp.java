/*
 * Stand-in for Acp (com.mylhyl.acp.Acp), which no registry serves: asks for the permissions not
 * yet granted (through the activity's result registry, ActivityCompat.requestPermissions
 * underneath) and tells the listener the outcome. From a context that is no activity it can only
 * check.
 */
package com.mylhyl.acp;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class Acp {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Context context;

    private Acp(Context context) {
        this.context = context;
    }

    public static Acp getInstance(Context context) {
        return new Acp(context);
    }

    public void request(AcpOptions options, final AcpListener listener) {
        final List<String> missing = new ArrayList<>();
        for (String permission : options.getPermissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted();
            return;
        }
        // From a context that is no ComponentActivity, this stub reports every missing permission
        // as denied without asking, unlike Acp, which starts its own activity to ask from any
        // context.
        if (!(context instanceof ComponentActivity)) {
            listener.onDenied(missing);
            return;
        }
        final ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        holder[0] = ((ComponentActivity) context).getActivityResultRegistry().register(
                "acp#" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        List<String> denied = new ArrayList<>();
                        for (String permission : missing) {
                            Boolean granted = result.get(permission);
                            if (granted == null || !granted) {
                                denied.add(permission);
                            }
                        }
                        if (holder[0] != null) {
                            holder[0].unregister();
                        }
                        if (denied.isEmpty()) {
                            listener.onGranted();
                        } else {
                            listener.onDenied(denied);
                        }
                    }
                });
        holder[0].launch(missing.toArray(new String[0]));
    }
}

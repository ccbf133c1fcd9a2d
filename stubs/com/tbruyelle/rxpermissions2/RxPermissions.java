/*
 * Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2.RxPermissions), which no registry
 * serves. Only the members the project calls: request(...) asks for the permissions not yet
 * granted through the activity's result registry (ActivityCompat.requestPermissions underneath)
 * and emits once whether all of them are granted.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private FragmentActivity activity() {
        // A fragment's request goes through its host activity here, where the library uses the
        // fragment's child fragment manager; requireActivity throws if the fragment is not
        // attached when the request is subscribed to.
        return activity != null ? activity : fragment.requireActivity();
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits true when every permission is granted (asking for the missing ones), else false. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                final List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (!isGranted(permission)) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                final ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
                // The key is unique for each request, so overlapping requests get separate
                // callbacks; the library instead keeps one headless fragment in the activity for
                // its requests.
                holder[0] = activity().getActivityResultRegistry().register(
                        "rxpermissions#" + NEXT_KEY.getAndIncrement(),
                        new ActivityResultContracts.RequestMultiplePermissions(),
                        new ActivityResultCallback<Map<String, Boolean>>() {
                            @Override
                            public void onActivityResult(Map<String, Boolean> result) {
                                boolean all = true;
                                for (String permission : missing) {
                                    Boolean granted = result.get(permission);
                                    if (granted == null || !granted) {
                                        all = false;
                                    }
                                }
                                if (holder[0] != null) {
                                    holder[0].unregister();
                                }
                                emitter.onNext(all);
                                emitter.onComplete();
                            }
                        });
                holder[0].launch(missing.toArray(new String[0]));
            }
        });
    }
}

package com.caldevia.JapanVillage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Template of the newer screens: onCreate sets the layout of getLayoutResId(), then runs
 * getView() (find the views), setListener() (wire them) and setData(isNetWork) (load), where
 * isNetWork tells whether a network is connected.
 */
public abstract class BasicActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        getView();
        setListener();
        setData(isNetworkConnected(this));
    }

    protected abstract int getLayoutResId();

    protected abstract void getView();

    protected abstract void setListener();

    protected abstract void setData(boolean isNetWork);

    protected void jumpToActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

/*
 * Base activity whose onCreate sets up shared preferences, saves the class type from the intent,
 * creates the presenter and then the view, attaches them, and shows a progress dialog. onDestroy
 * dismisses that dialog and detaches the view.
 */
package com.selmelia.tmplus.base.v;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.selmelia.tmplus.base.common.Constants;
import com.selmelia.tmplus.base.p.IPresenter;
import com.selmelia.tmplus.utils.SharedPreferencesHelper;

public abstract class ModelActivity<V extends IBaseView, P extends IPresenter> extends AppCompatActivity {

    public P presenter;
    public V view;

    protected ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before saveObject on the next line, since that writes through the same helper.
        SharedPreferencesHelper.init(this);
        // Without the extra, DEMO_CLASS is saved, which is also what Constants.getClassType falls
        // back to.
        SharedPreferencesHelper.saveObject(Constants.KEY_CLASS_TYPE, getIntent().getIntExtra(Constants.EXTRA_CLASS_TYPE, Constants.DEMO_CLASS));
        presenter = createPresenter();

        view = createView();
        presenter.attachView(view);

        // onCreate runs on the main thread, where runOnUiThread runs the Runnable at once. The
        // dialog therefore exists before onCreate returns.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initProgress();
            }
        });
    }

    protected abstract V createView();

    protected abstract P createPresenter();

    private void initProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on the dialog that onCreate created.
        progressDialog.dismiss();
        progressDialog = null;
        presenter.detachView(false);
    }

}

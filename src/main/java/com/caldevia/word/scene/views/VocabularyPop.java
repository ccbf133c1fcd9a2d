/*
 * A centred confirmation popup with cancel and submit buttons. Cancel only dismisses. Submit calls
 * the callback with 1 and then dismisses, so the callback given to the constructor must not be
 * null.
 */
package com.caldevia.word.scene.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.word.scene.R;

@SuppressLint("ViewConstructor")
public class VocabularyPop extends CenterPopupView {

    private Activity activity;
    private OnclickInterface onclickInterface;

    public VocabularyPop(Activity activity, OnclickInterface onclickInterface) {
        super(activity);
        this.activity = activity;
        this.onclickInterface = onclickInterface;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_vocabulary;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView ptc_cancel = findViewById(R.id.ptc_cancel);
        TextView ptc_submit = findViewById(R.id.ptc_submit);

        ptc_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        ptc_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, while the popup is still showing.
                onclickInterface.onClick(1);
                dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public interface OnclickInterface {
        void onClick(int frequency);
    }

}

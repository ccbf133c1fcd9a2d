/*
 * Bottom sheet with a text box for writing a comment of at most 120 characters. The draft from the
 * constructor is put back into the box on each show and kept in text as the user types. The
 * publish button sends the box content to the OnclickInterface. Each dismissal reports the current
 * draft to the OnTextChangeInterface. setOnClickListener must be called before publish is tapped,
 * and setChange before the popup is dismissed, because both callbacks are called without a null
 * check.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.lxj.xpopup.core.BottomPopupView;
import com.caldevia.JapanVillage.Interfaces.OnTextChangeInterface;
import com.caldevia.JapanVillage.Interfaces.OnclickInterface;
import com.caldevia.JapanVillage.R;

import es.dmoral.toasty.Toasty;

public class BottomPopup extends BottomPopupView {
    private EditText et;
    private OnclickInterface OnclickInterface;
    private OnTextChangeInterface changeInterface;
    /**
     * Holds the draft between shows; this is the value given to setChange's callback on dismiss.
     */
    private String text = "";
    private Context context;

    public BottomPopup(Context context, String text) {
        super(context);
        this.context = context;
        this.text = text;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        et = (EditText) this.findViewById(R.id.rc_dialog_content);
    }

    @Override
    protected void onShow() {
        super.onShow();

        et.setText(text);
        if (text.length() > 0) {
            // Puts the caret after the restored draft; an empty draft skips this.
            et.setSelection(text.length());
        }

        findViewById(R.id.rc_dialog_publish).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the untrimmed box content. Clearing the box afterwards fires
                // afterTextChanged, which sets text to "", so the dismiss callback then reports an
                // empty draft.
                OnclickInterface.onClick(getComment());
                et.setText("");
                text = "";
                dismiss();
            }
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The limit is checked on the trimmed content. For 125 characters the toast shows
                // and the box is cut to the first 120. setText runs this method again, which now
                // takes the else branch and stores the 120 characters in text.
                if (et.getText().toString().trim().length() > 120) {
                    Toasty.normal(context, "不能超过120个字哦~").show();
                    String substring = et.getText().toString().trim().substring(0, 120);
                    et.setText(substring);
                    et.setSelection(substring.length());
                } else {
                    text = getComment();
                }

            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // After a publish this reports "". Closing any other way reports the unsent draft, so the
        // caller can keep it for the next show.
        changeInterface.onChange(text);
        et.setText("");
        text = "";
    }

    public String getComment() {
        return et.getText().toString();
    }

    public BottomPopup setOnClickListener(OnclickInterface popInterface) {
        this.OnclickInterface = popInterface;
        return this;
    }

    public BottomPopup setChange(OnTextChangeInterface onChangeInterface) {
        this.changeInterface = onChangeInterface;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.record_comment_dialog;
    }
}

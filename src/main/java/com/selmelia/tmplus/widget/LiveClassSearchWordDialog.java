/*
 * Shows a search-word input dialog pinned to the bottom of the screen at full display width. When
 * the tv_send button is clicked, non-empty text goes to the registered ILiveClassSearchClick and
 * the field is cleared; empty text only shows a toast. The dialog is not dismissed by the click.
 */
package com.selmelia.tmplus.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selmelia.tmplus.R;

public class LiveClassSearchWordDialog extends Dialog implements View.OnClickListener {

    private static final int CAN_INPUT_LENGTH = 100;
    private EditText etNotInputMessage;
    /**
     * These are field initializers, so they run after Dialog's constructor, when the window
     * already exists; setWindow later reads both of them.
     */
    private Window window = getWindow();
    private Display display = window.getWindowManager().getDefaultDisplay();
    private TextView tvSend;
    private ILiveClassSearchClick iLiveClassSearchClick;

    public LiveClassSearchWordDialog(Context context) {
        super(context, R.style.LiveClassEditDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_class_edit);
        initView();
        // The window is styled only after the content view is set, using the window and display
        // captured at construction.
        setWindow();
    }

    private void initView() {
        tvSend = findViewById(R.id.tv_send);
        tvSend.setText(getContext().getString(R.string.live_class_search));
        tvSend.setOnClickListener(this);

        etNotInputMessage = findViewById(R.id.et_not_input_message);
        etNotInputMessage.setHint(getContext().getString(R.string.live_class_please_input_word));
    }


    private void setWindow() {
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only the width is changed, to the display's full width in pixels, so the bottom-anchored
        // dialog spans the screen edge to edge; the height keeps the window's current value.
        lp.width = display.getWidth();
        window.setAttributes(lp);
    }


    public void setLiveClassSearchClick(ILiveClassSearchClick iLiveClassSearchClick) {
        this.iLiveClassSearchClick = iLiveClassSearchClick;
    }

    public interface ILiveClassSearchClick {
        void onSearchClick(String content);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // With no listener registered, every click is ignored, including the empty-input toast.
        if (iLiveClassSearchClick == null) {
            return;
        }
        if (id == R.id.tv_send) {
            String content = etNotInputMessage.getText().toString();
            // Only a zero-length string is rejected; whitespace-only text such as "  " is passed
            // on unchanged.
            if (TextUtils.isEmpty(content)) {
                String stringResId = getContext().getResources().getString(R.string.live_class_search_is_not_null);
                Toast.makeText(getContext(), stringResId, Toast.LENGTH_SHORT).show();
            } else {
                iLiveClassSearchClick.onSearchClick(content);
                // The field is cleared after the callback returns, leaving an empty box for the
                // next word.
                etNotInputMessage.setText("");
            }
        }
    }

}

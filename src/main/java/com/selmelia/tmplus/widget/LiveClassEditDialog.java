/*
 * A chat-message composer shown as a full-width dialog docked at the bottom, with one text field
 * capped at CAN_INPUT_LENGTH characters. The constructor fetches the window and display. onCreate
 * inflates the layout, wires the send button and the text watcher, then sizes the window, so the
 * field exists only once the dialog has been created. Each edit runs through beforeTextChanged,
 * which snapshots the prior text, and then afterTextChanged, which rolls back overlong input,
 * switches the background and reports the text to the ILiveClassEditClick listener. Tapping send
 * hands non-empty text to that listener and clears the field.
 */
package com.selmelia.tmplus.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.selmelia.tmplus.R;

public class LiveClassEditDialog extends Dialog implements View.OnClickListener, TextWatcher {

    private Window window;
    private Display display;
    private EditText etNotInputMessage;
    private ILiveClassEditClick iLiveClassEditClick;
    /**
     * Rollback target for afterTextChanged. It only ever receives text within the limit, so
     * restoring it brings the field back under CAN_INPUT_LENGTH.
     */
    private String beforeMaxStr;
    /**
     * At exactly 100 characters the field switches to its error background, and any edit that goes
     * past 100 is undone.
     */
    private static final int CAN_INPUT_LENGTH=100;
    public LiveClassEditDialog(Context context) {
        super(context, R.style.LiveClassEditDialog);
        // The window and display are fetched here, before onCreate, because setWindow reads both.
        window = getWindow();
        display = window.getWindowManager().getDefaultDisplay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_class_edit);
        initView();
        setWindow();
    }

    private void initView(){
        findViewById(R.id.tv_send).setOnClickListener(this);
        etNotInputMessage=findViewById(R.id.et_not_input_message);
        etNotInputMessage.addTextChangedListener(this);
    }

    /**
     * Docks the dialog to the bottom edge, gives it a transparent background and no decor padding,
     * and stretches it to the full display width.
     */
    public void setWindow() {
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = display.getWidth();
        window.setAttributes(lp);
    }

    /**
     * Null or empty text is ignored. Before onCreate the field is still null, so the call does
     * nothing. The setText runs through the text watcher like any other edit.
     */
    public void setEtNotInputMessageText(String message){
        if (etNotInputMessage!=null&&!TextUtils.isEmpty(message)){
            etNotInputMessage.setText(message);
        }
    }

    public void setLiveClassEditClick(ILiveClassEditClick iLiveClassEditClick){
        this.iLiveClassEditClick=iLiveClassEditClick;
    }

    /**
     * After 100 ms this focuses the field and asks the input method to show the keyboard. onCreate
     * must have run first, because etNotInputMessage is null until then.
     */
    public void showInput(){
        etNotInputMessage.postDelayed(new Runnable() {
            @Override
            public void run() {
                etNotInputMessage.setFocusable(true);
                etNotInputMessage.setFocusableInTouchMode(true);
                etNotInputMessage.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etNotInputMessage, 0);
            }
        },100);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // With no listener set, send taps are ignored entirely, including the empty-text toast.
        if (iLiveClassEditClick == null) {
            return;
        }
        if (id == R.id.tv_send) {
            String message=etNotInputMessage.getText().toString();
            if (TextUtils.isEmpty(message)){
                String sendMessageIsNotNull = getContext().getResources().getString(R.string.live_class_send_msg_is_not_null);
                Toast.makeText(getContext(), sendMessageIsNotNull, Toast.LENGTH_SHORT).show();
            }else{
                iLiveClassEditClick.onEditSendMessageClick(message);
                // Clearing the field runs afterTextChanged with empty text, which restores the
                // normal background and reports an empty string through onEditInput.
                etNotInputMessage.setText("");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The snapshot is the text as it stood before each edit, as long as it is within the
        // limit. Otherwise beforeMaxStr keeps its last value.
        if (s.length() <= CAN_INPUT_LENGTH) {
            beforeMaxStr = s.toString();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Without a listener the watcher does nothing, so neither the length cap nor the
        // background switch applies.
        if (iLiveClassEditClick == null) {
            return;
        }

        String message=s.toString();
        // Example: the text is at 98 characters and a paste makes it 105. beforeMaxStr still holds
        // the 98, so the toast shows and those 98 characters are put back.
        if (!TextUtils.isEmpty(s) && message.length()> CAN_INPUT_LENGTH){
            String inputMessageIsTooLong = getContext().getResources().getString(R.string.live_class_message_length_lt_100);
            Toast.makeText(getContext(), inputMessageIsTooLong, Toast.LENGTH_SHORT).show();
            // setText re-enters afterTextChanged with the restored text. That text is then handled
            // by the branches below.
            etNotInputMessage.setText(beforeMaxStr);
            // setSelection(100) throws when the restored text is shorter than 100, as in the 98
            // example. The catch drops that exception and the cursor stays where setText left it.
            try{
                etNotInputMessage.setSelection(CAN_INPUT_LENGTH);
            }catch (Exception ignored){}
            return;
        }

        // Exactly 100 already shows the error background. Overlong text does not reach here,
        // because the rollback above has already reported the restored text.
        if (!TextUtils.isEmpty(s) && message.length()>=CAN_INPUT_LENGTH) {
            etNotInputMessage.setBackgroundResource(R.drawable.bg_live_class_chat_edit_error);
            iLiveClassEditClick.onEditChangeBgError(true);
            iLiveClassEditClick.onEditInput(message.length()>CAN_INPUT_LENGTH?beforeMaxStr:message);
        }else {
            etNotInputMessage.setBackgroundResource(R.drawable.bg_live_class_chat_edit);
            iLiveClassEditClick.onEditChangeBgError(false);
            iLiveClassEditClick.onEditInput(TextUtils.isEmpty(message)?"":message);
        }
    }

    /**
     * onEditInput receives the text after each accepted edit, onEditChangeBgError whether the
     * field is at the limit, and onEditSendMessageClick the non-empty text on send.
     */
    public interface ILiveClassEditClick {
        void onEditInput(String message);
        void onEditChangeBgError(boolean bgError);
        void onEditSendMessageClick(String message);
    }
}

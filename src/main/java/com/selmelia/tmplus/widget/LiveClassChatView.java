/*
 * A live-class chat panel with a message list, an input row, and a banner shown when chat is
 * banned or the user is a guest. Call setToken first, because it creates the adapter that addData,
 * hideData, clearMessage, getMessageCount and scrollBottom all use. Taps on the input field, the
 * send button and the login link go to the ILiveClassChatViewClick listener. The
 * shouldScrollBottom flag links a send tap to the next batch of added messages, so the user's own
 * message is scrolled into view.
 */
package com.selmelia.tmplus.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.widget.adapter.LiveClassMessageAdapter;
import com.selmelia.tutormeetplussdk.data.ChatMessage;
import com.selmelia.tutormeetplussdk.data.UserInfo;

import java.util.List;
import java.util.Set;

public class LiveClassChatView extends LinearLayout implements View.OnClickListener {
    private RecyclerView rvMessage;
    private LinearLayout llInput;
    private LinearLayout llBanner;

    private EditText etNotInputMessage;
    private TextView tvBanned;
    private TextView tvLogin;
    private ILiveClassChatViewClick iLiveClassChatViewClick;
    private LiveClassMessageAdapter liveClassMessageAdapter;
    private boolean isBanned;
    /**
     * Set by isGuest and never cleared. Once it is true, showBanned no longer changes the input or
     * banner rows.
     */
    private boolean isGuess;
    /**
     * Set by a send tap or by setShouldScrollBottom, and cleared only by the delayed check in
     * addData after it scrolls.
     */
    private boolean shouldScrollBottom;


    public LiveClassChatView(Context context) {
        this(context, null);
    }

    public LiveClassChatView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveClassChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_live_class_chat_view, this, true);
        setOrientation(VERTICAL);
        setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        rvMessage = findViewById(R.id.rv_message);
        rvMessage.setLayoutManager(new LinearLayoutManager(context));
        llInput = findViewById(R.id.ll_input);
        llBanner = findViewById(R.id.ll_banner);
        etNotInputMessage = findViewById(R.id.et_not_input_message);
        // The field is not focusable, so tapping it opens no keyboard here; the tap goes to
        // onClick, which passes it to inputMessageClick.
        etNotInputMessage.setFocusable(false);
        etNotInputMessage.setOnClickListener(this);
        findViewById(R.id.tv_send).setOnClickListener(this);
        tvBanned = findViewById(R.id.tv_banned);
        tvLogin = findViewById(R.id.tv_login);
        tvLogin.setOnClickListener(this);
        setBannedText();
    }

    private void setBannedText() {
        String s = getResources().getString(R.string.live_class_chat_banned);
        SpannableString spannableString = new SpannableString(s);
        ForegroundColorSpan span = new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.vipabc_main_color, null));
        // Colours characters 0 to 5 of the banned text. The string must be at least six characters
        // long, because setSpan throws when the end is past the text length.
        spannableString.setSpan(span, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvBanned.setText(spannableString);
    }

    public void isGuest() {
        isGuess = true;
        tvBanned.setText(getContext().getString(R.string.live_class_chat_guest));
        llBanner.setGravity(Gravity.CENTER);
        llBanner.setVisibility(View.VISIBLE);
        llInput.setVisibility(View.GONE);
        tvLogin.setVisibility(View.VISIBLE);
    }

    public void setToken(UserInfo userInfo) {
        liveClassMessageAdapter = new LiveClassMessageAdapter(getContext(), userInfo);
        rvMessage.setAdapter(liveClassMessageAdapter);
        scrollBottom();
    }

    public void addData(List<ChatMessage> data) {
        // Checked before the new messages go in. Afterwards the last visible row would no longer
        // be the last item, so the check would fail: with 10 items showing position 9, adding 2
        // makes the last item 11.
        boolean wasAtBottom = isVisBottom(rvMessage);
        liveClassMessageAdapter.addMessage(data);
        if (wasAtBottom) {
            scrollBottom();
        } else {
            // If the user has scrolled up, the list stays where it is unless a send tap set
            // shouldScrollBottom. After 500 ms the flag is used once and the list jumps to the
            // end, so each send causes at most one such scroll.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (shouldScrollBottom) {
                        shouldScrollBottom = false;
                        scrollBottom();
                    }
                }
            }, 500);
        }
    }


    public void hideData(Set<String> hideSet) {
        List<ChatMessage> data = liveClassMessageAdapter.getData();
        for (ChatMessage chatMessage : data) {
            // Messages whose sender is in hideSet are hidden and all others are shown again, so
            // each call replaces the previous hidden set instead of adding to it.
            if (hideSet.contains(chatMessage.getSender())) {
                chatMessage.setShow(false);
            } else {
                chatMessage.setShow(true);
            }
        }
        liveClassMessageAdapter.notifyDataSetChanged();
        scrollBottom();
    }

    public void showBanned(boolean isShowBanner) {
        if (!isGuess) {
            llInput.setVisibility(isShowBanner ? View.GONE : View.VISIBLE);
            llBanner.setVisibility(isShowBanner ? View.VISIBLE : View.GONE);
        }
    }

    public void setBanned(boolean banned) {
        this.isBanned = banned;
    }

    public boolean isBanned() {
        return isBanned;
    }

    public void addHistoryMessage(List<ChatMessage> data) {
        // Old messages are cleared first, so the history replaces the list instead of appending to
        // it. The scroll afterwards covers the case where addData found the list not at the
        // bottom.
        if (getMessageCount() > 0) {
            clearMessage();
        }
        addData(data);
        scrollBottom();
    }

    public int getMessageCount() {
        return liveClassMessageAdapter.getItemCount();
    }

    public void clearMessage() {
        liveClassMessageAdapter.clear();
    }


    public void scrollBottom() {
        // Count minus one is the last item; for example, 10 messages scroll to position 9.
        rvMessage.scrollToPosition(liveClassMessageAdapter.getItemCount() - 1);
    }

    public void setEtNotInputMessageText(String strMessage) {
        if (!TextUtils.isEmpty(strMessage)) {
            etNotInputMessage.setText(strMessage);
            // Places the cursor after the last character so that further typing appends.
            etNotInputMessage.setSelection(strMessage.length());
        } else {
            etNotInputMessage.setText("");
        }
    }

    public void onEditChangeBgError(boolean isInputNull) {
        etNotInputMessage.setBackgroundResource(isInputNull ? R.drawable.bg_live_class_chat_edit_error : R.drawable.bg_live_class_chat_edit);
    }

    public void setLiveClassChatViewClick(ILiveClassChatViewClick iLiveClassChatViewClick) {
        this.iLiveClassChatViewClick = iLiveClassChatViewClick;
    }

    /**
     * True only when something is laid out, the list is idle, and the last visible position is the
     * last item, e.g. position 9 of 10 items.
     */
    public static boolean isVisBottom(RecyclerView recyclerView) {
        // The cast holds because initView installs a LinearLayoutManager on the message list; a
        // different manager type would throw here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //屏幕中最后一个可见子项的 position
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        //当前屏幕所看到的子项个数
        int visibleItemCount = layoutManager.getChildCount();
        //当前 RecyclerView 的所有子项个数
        int totalItemCount = layoutManager.getItemCount();
        //RecyclerView 的滑动状态
        int state = recyclerView.getScrollState();
        if (visibleItemCount > 0 && lastVisibleItemPosition == totalItemCount - 1 && state == RecyclerView.SCROLL_STATE_IDLE) {
            return true;
        } else {
            return false;
        }
    }

    public void hideInput() {
        llInput.setVisibility(GONE);
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // With no listener set, every tap is ignored, including the empty-message toast on send.
        if (iLiveClassChatViewClick == null) {
            return;
        }
        if (viewId == R.id.et_not_input_message) {
            iLiveClassChatViewClick.inputMessageClick();
        } else if (viewId == R.id.tv_send) {
            if (TextUtils.isEmpty(etNotInputMessage.getText().toString())) {
                String strNotNull = getResources().getString(R.string.live_class_send_msg_is_not_null);
                Toast.makeText(getContext(), strNotNull, Toast.LENGTH_SHORT).show();
            } else {
                // Set before the text goes to the listener, so the messages added in response
                // scroll to the bottom even if the user had scrolled up.
                shouldScrollBottom = true;
                scrollBottom();
                iLiveClassChatViewClick.sendMessageClick(etNotInputMessage.getText().toString());
            }
        } else if (viewId == R.id.tv_login) {
            iLiveClassChatViewClick.goLogin();
        }
    }

    public void setShouldScrollBottom(boolean shouldScrollBottom) {
        this.shouldScrollBottom = shouldScrollBottom;
    }

    public interface ILiveClassChatViewClick {
        void inputMessageClick();

        void sendMessageClick(String sendMessage);

        void goLogin();
    }
}

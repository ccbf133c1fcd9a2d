/*
 * Shows chat messages in three row types chosen by sender, and lets the user translate or copy a
 * message through one shared popup opened by a long press. The long press records the row position
 * in mCurrentTranslateindex, and onTranslate and onCopy then act on that position. Translation
 * text is kept in mTranslateMap keyed by position and drawn under the message when the row is
 * bound. Because that map is keyed by position, removeMessage renumbers it and clear empties it
 * along with mData, and translation progress refreshes the row through noticeTranslateEnd.
 */
package com.selmelia.tmplus.widget.adapter;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.utils.TranslateWordUtils;
import com.selmelia.tmplus.widget.TranslateAndCopyWordView;
import com.selmelia.tutormeetplussdk.data.ChatMessage;
import com.selmelia.tutormeetplussdk.data.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveClassMessageAdapter extends RecyclerView.Adapter<LiveClassMessageAdapter.ViewHolder> implements TranslateAndCopyWordView.OnTranslateAndCopyCallback{

    private final static int ITEM_TYPE_RECEIVE = 0;
    private final static int ITEM_TYPE_MINE = 1;
    private final static int ITEM_TYPE_LAST_HISTORY = 2;

    private LayoutInflater mLayoutInflater;
    private List<ChatMessage> mData;
    private UserInfo mMyToken;
    private Handler mHandler;
    private Context context;
    /**
     * Translation or placeholder text for each adapter position; a missing or empty entry hides
     * the translation line.
     */
    private Map<Integer,String> mTranslateMap = new HashMap<>();
    /**
     * Position of the last long-pressed message; -1 until one is pressed.
     */
    private int mCurrentTranslateindex = -1;


    private TranslateAndCopyWordView translateAndCopyWordView = null;
    protected PopupWindow translateAndCopyWindow = null;

    public LiveClassMessageAdapter(Context context, UserInfo myToken) {
        mLayoutInflater = LayoutInflater.from(context);
        this.mMyToken = myToken;
        mData = new ArrayList<>();
        this.context = context;
        mHandler = new Handler();

        // One popup serves all rows, and registering this adapter as the view's callback sends its
        // translate and copy actions to onTranslate and onCopy, which read mCurrentTranslateindex;
        // the last PopupWindow argument makes the popup focusable.
        translateAndCopyWordView = new TranslateAndCopyWordView(context);
        translateAndCopyWordView.setOnTranslateAndCopyCallback(this);
        translateAndCopyWindow = new PopupWindow(translateAndCopyWordView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);

        translateAndCopyWindow.setAnimationStyle(android.R.style.Animation_Dialog);
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list reports the receive type without reading mData.
        if (mData == null || mData.size()==0)
            return ITEM_TYPE_RECEIVE;

        ChatMessage chatBean = mData.get(position);
        // A sender equal to the own user's token gets the right-hand layout and the sender
        // "last_history" gets the last-history layout; anything else, including an empty sender,
        // counts as a received message.
        if (!TextUtils.isEmpty(chatBean.getSender()) &&
                chatBean.getSender().equals(mMyToken.token)) {
            return ITEM_TYPE_MINE;
        }

        if ("last_history".equals(chatBean.getSender())) {
            return ITEM_TYPE_LAST_HISTORY;
        }

        return ITEM_TYPE_RECEIVE;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == ITEM_TYPE_RECEIVE) {
            view = mLayoutInflater.inflate(R.layout.item_live_class_message_left, null, false);
        }else if (viewType == ITEM_TYPE_MINE) {
            view = mLayoutInflater.inflate(R.layout.item_live_class_message_right, null, false);
        } else if (viewType == ITEM_TYPE_LAST_HISTORY) {
            view = mLayoutInflater.inflate(R.layout.item_live_class_message_last_history, null, false);
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final ChatMessage chatMessage = mData.get(position);
        // Only rows whose root view has id rl_message had their fields filled by ViewHolder, so
        // rows from any other layout are left exactly as inflated.
        if(holder.itemView.getId()==R.id.rl_message){
           holder.tv_name.setText(chatMessage.getName());
            holder.tv_message.setText(chatMessage.getMsg());
           holder.tv_time.setVisibility(View.INVISIBLE);
           // The padding view shows only under the last message.
           if(position==mData.size()-1){
               holder.view_padding.setVisibility(View.VISIBLE);
           }else{
               holder.view_padding.setVisibility(View.GONE);
           }
           // A hidden message is collapsed to zero height as well as set to GONE; -1 and -2 are
           // MATCH_PARENT and WRAP_CONTENT.
           if(chatMessage.isShow()){
               holder.view.setVisibility(View.VISIBLE);
               LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1,-2);
               holder.view.setLayoutParams(layoutParams);
           }else{
               holder.view.setVisibility(View.GONE);
               LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1,0);
               holder.view.setLayoutParams(layoutParams);
           }

            if(!TextUtils.isEmpty(mTranslateMap.get(position))){
                Log.i("messageAdapter","tv_translate_message show");
                holder.tv_translate_message.setVisibility(View.VISIBLE);
                holder.tv_translate_message.setText(mTranslateMap.get(position));
            } else {
                holder.tv_translate_message.setVisibility(View.GONE);
            }

            holder.tv_message.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Log.i("messageAdapter","onLongClick:"+chatMessage.getMsg());
                    // The popup drops below the pressed text, and the recorded position is the one
                    // captured at bind time; returning false leaves the long click unconsumed.
                    translateAndCopyWindow.showAsDropDown(v,0,0);
                    mCurrentTranslateindex = position;
                    return false;
                }
            });

        }

    }


    public void addMessage(List<ChatMessage> chatMessage) {
        mData.addAll(chatMessage);
        notifyDataSetChanged();
    }

    public List<ChatMessage> getData() {
        return mData;
    }

    public void removeMessage(List<ChatMessage> chatMessage) {
        // Translations are keyed by position, so each kept entry must move to its message's new
        // index: with [A, B, C] and a translation at 2, removing B moves it to 1, and entries of
        // removed messages are dropped. The map is rebuilt before mData changes because the walk
        // needs the old indices.
        Map<Integer,String> shifted = new HashMap<>();
        int newIndex = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (chatMessage.contains(mData.get(i))) continue;
            if (mTranslateMap.containsKey(i)) shifted.put(newIndex, mTranslateMap.get(i));
            newIndex++;
        }
        mTranslateMap.clear();
        mTranslateMap.putAll(shifted);
        mData.removeAll(chatMessage);
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clear() {
        if (mData != null) {
            mData.clear();
            notifyDataSetChanged();
        }
        // Translations are cleared even when mData is null, so no old text can reappear under new
        // messages at the same positions.
        mTranslateMap.clear();
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }


    @Override
    public void onTranslate() {
        Log.i("messageAdapter","onTranslate");
        translateAndCopyWindow.dismiss();
        // The position is copied so that a later long press cannot redirect this request's result.
        // The row first shows the translating placeholder; on success it shows the translate
        // label, a full-width colon and the result, and on failure the entry is removed, which
        // hides the line.
        final int index = mCurrentTranslateindex;
        mTranslateMap.put(index,context.getResources().getString(R.string.live_class_translating));
        noticeTranslateEnd(index);
        String msg = mData.get(index).getMsg();
        Log.i("messageAdapter","onTranslate:"+msg);
        TranslateWordUtils.getTranslateWordUtils().translateWord(msg, new TranslateWordUtils.TranslateWordCallback() {

            @Override
            public void onTransLateWord(String data) {
                Log.i("messageAdapter","onTransLateWord:"+data);
                String translatStr = context.getResources().getString(R.string.live_class_translate_word);
                mTranslateMap.put(index,String.format(translatStr+"：%s",data));
                noticeTranslateEnd(index);
            }

            @Override
            public void onTranslateFailed() {
                mTranslateMap.remove(index);
                noticeTranslateEnd(index);
            }
        });
    }

    @Override
    public void onCopy() {
        translateAndCopyWindow.dismiss();
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the text of the last long-pressed message as plain text under the clip label
        // "Label".
        ClipData clipData = ClipData.newPlainText("Label", mData.get(mCurrentTranslateindex).getMsg());
        cm.setPrimaryClip(clipData);
    }

    /**
     * Posting through mHandler makes notifyItemChanged run on the looper the adapter was created
     * on, whatever thread calls this.
     */
    private void noticeTranslateEnd(final int index){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                LiveClassMessageAdapter.this.notifyItemChanged(index);
            }
        });
    }


    /**
     * Fields stay null unless the root view has id rl_message, matching the check in
     * onBindViewHolder; view is the row root.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public View view;
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_message;
        private TextView tv_translate_message;
        private View view_padding;

        public ViewHolder(View view) {
            super(view);
            this.view=view;
            if(view!=null && view.getId()==R.id.rl_message){
                initView(view);

            }

        }

        private void initView(View view) {
            tv_name = view.findViewById(R.id.tv_name);
            tv_time = view.findViewById(R.id.tv_time);
            tv_message = view.findViewById(R.id.tv_message);
            tv_translate_message = view.findViewById(R.id.tv_translate_message);
            view_padding = view.findViewById(R.id.view_padding);
        }

    }
}

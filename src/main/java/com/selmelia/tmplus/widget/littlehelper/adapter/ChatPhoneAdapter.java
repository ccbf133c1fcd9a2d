/*
 * Feeds a help chat screen from one list of entries, each holding either a chat message or a
 * help-case status. getItemViewType picks the right bubble for messages whose sender equals
 * userId. It picks the feedback layout for statuses in the done state and the left bubble for
 * everything else; onCreateViewHolder inflates the matching layout. onBindViewHolder fills the
 * text from a per-status format string. onHelpStatus merges incoming status updates into the list,
 * matching by help serial number or item code, and looks up item text in systemList, which
 * initSystemList fills. Yes and no taps on done statuses are passed to the callback.
 */
package com.selmelia.tmplus.widget.littlehelper.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.widget.littlehelper.data.ChatAndStatusData;
import com.selmelia.tmplus.widget.littlehelper.utils.HelpIssueUtils;
import com.selmelia.tutormeetplussdk.config.TMPlusConfig;
import com.selmelia.tutormeetplussdk.data.ChatMessage;
import com.selmelia.tutormeetplussdk.data.HelpItemInfo;
import com.selmelia.tutormeetplussdk.data.HelpItemStatus;

import java.util.ArrayList;
import java.util.List;

public class ChatPhoneAdapter extends RecyclerView.Adapter<ChatPhoneAdapter.ChatViewHolder> {
    private static final int ITEM_TYPE_USER_CHAT = 0;
    private static final int ITEM_TYPE_IT_CHAT = 1;
    private static final int ITEM_TYPE_STATUS = 2;
    private static final int ITEM_TYPE_FEEDBACK = 3;

    private String userId = null;
    private Context context = null;
    private HelpItemStatus mClickBean;
    /**
     * The single source for positions, item types and the count; getList returns this same list
     * object.
     */
    private List<ChatAndStatusData> list = new ArrayList<>();
    private List<HelpItemInfo> systemList = new ArrayList<>();
    private OnHelpInfoAdapterCallback callback = null;

    public interface OnHelpInfoAdapterCallback {
        void onHelpEvaluate(int helpsn, String msg, int accept);
    }

    public ChatPhoneAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the lookup table used to turn item codes into text; datas must be non-null, because
     * addAll throws on null.
     */
    public void initSystemList(List<HelpItemInfo> datas) {
        systemList.clear();
        systemList.addAll(datas);
    }

    public void setOnHelpInfoAdapterCallback(OnHelpInfoAdapterCallback callback) {
        this.callback = callback;
    }

    public void setUserId(String Id) {
        userId = Id;
    }

    /**
     * Appends the converted messages to the end of the list and then redraws every row.
     */
    public void addChatMessage(List<ChatMessage> chatMessage) {
        list.addAll(ChatAndStatusData.transformChat(chatMessage));
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public List<ChatAndStatusData> getList() {
        return list;
    }

    @Override
    public int getItemViewType(int position) {
        if (list == null || list.size() == 0) {
            return ITEM_TYPE_IT_CHAT;
        } else {
            ChatAndStatusData chatAndStatusData = list.get(position);
            // A null or empty sender, or one that differs from userId, is shown on the left as a
            // message from the other side.
            if (null != chatAndStatusData.getChatMessage()) {
                String sender = chatAndStatusData.getChatMessage().getSender();
                if (!TextUtils.isEmpty(sender) && sender.equals(userId)) {
                    return ITEM_TYPE_USER_CHAT;
                }
                return ITEM_TYPE_IT_CHAT;
            } else if (null != chatAndStatusData.getHelpItemStatus()) {
                // Only the done status gets the feedback layout, which is the one whose holder
                // looks up yes and no views.
                if (chatAndStatusData.getHelpItemStatus().getStatus() == TMPlusConfig.Companion.getHelpCaseDone()) {
                    return ITEM_TYPE_FEEDBACK;
                }
                return ITEM_TYPE_STATUS;
            }
        }
        // An entry that holds neither a message nor a status falls back to the left layout.
        return ITEM_TYPE_IT_CHAT;
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        ChatAndStatusData chatAndStatusData = list.get(position);
        if (null != chatAndStatusData.getChatMessage()) {
            onBindChatMessage(chatAndStatusData.getChatMessage(), holder);
        } else if (null != chatAndStatusData.getHelpItemStatus()) {
            onBindStatus(chatAndStatusData.getHelpItemStatus(), holder, position);
        }
    }

    private void onBindChatMessage(ChatMessage chatMessage, ChatViewHolder holder) {
        holder.tvMessage.setText(chatMessage.getMsg());
    }

    private void onBindStatus(HelpItemStatus helpItemStatus, ChatViewHolder holder, int position) {
        // The status travels in the button tags, so the click handlers read the item currently
        // bound to the recycled view instead of one captured when the listener was made; layouts
        // without these ids give null views, so the tags are skipped.
        if (null != holder.tvYes && null != holder.tvNo) {
            holder.tvYes.setTag(helpItemStatus);
            holder.tvNo.setTag(helpItemStatus);
        }

        // Each known status picks its own format string, which receives the status message as its
        // argument; an unknown status leaves the previous text in a recycled view.
        if (helpItemStatus.getStatus() == TMPlusConfig.Companion.getHelpCaseNone()) {
            holder.tvMessage.setText(String.format(context.getString(R.string.IT_wait_process), helpItemStatus.getMsg()));
        } else if (helpItemStatus.getStatus() == TMPlusConfig.Companion.getHelpCaseAccepted()) {
            holder.tvMessage.setText(String.format(context.getString(R.string.IT_HelpCaseAccepted), helpItemStatus.getMsg()));
        } else if (helpItemStatus.getStatus() == TMPlusConfig.Companion.getHelpCaseProcessing()) {
            holder.tvMessage.setText(String.format(context.getString(R.string.IT_wait_doing), helpItemStatus.getMsg()));
        } else if (helpItemStatus.getStatus() == TMPlusConfig.Companion.getHelpCaseTransfered()) {
            holder.tvMessage.setText(String.format(context.getString(R.string.IT_HelpCaseTransfered), helpItemStatus.getMsg()));
        } else if (helpItemStatus.getStatus() == TMPlusConfig.Companion.getHelpCaseUserConfirmed()) {
            holder.tvMessage.setText(String.format(context.getString(R.string.IT_done), helpItemStatus.getMsg()));
        } else if (helpItemStatus.getStatus() == TMPlusConfig.Companion.getHelpCaseDone()) {
            holder.tvMessage.setText(String.format(context.getString(R.string.IT_done_survey), helpItemStatus.getMsg()));

            // Click listeners are attached only for the done status, which is the one bound to the
            // feedback layout.
            if (null != holder.tvYes) {
                holder.tvYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Object object = v.getTag();
                        if (object instanceof HelpItemStatus) {
                            if (null != callback) {
                                HelpItemStatus mItem = (HelpItemStatus) object;
                                // Reports the serial number, the message and the yes
                                // acknowledgement; the no button below differs only in sending the
                                // no acknowledgement.
                                callback.onHelpEvaluate(mItem.getHelpSN(), mItem.getMsg(), TMPlusConfig.Companion.getAckType_yes());
                                mClickBean = mItem;
                            }
                        }
                    }
                });
            }

            if (null != holder.tvNo) {
                holder.tvNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Object object = v.getTag();
                        if (object instanceof HelpItemStatus) {
                            if (null != callback) {
                                HelpItemStatus mItem = (HelpItemStatus) object;
                                callback.onHelpEvaluate(mItem.getHelpSN(), mItem.getMsg(), TMPlusConfig.Companion.getAckType_no());
                                mClickBean = mItem;
                            }
                        }
                    }
                });
            }
        }
        holder.itemView.setTag(position);
    }

    private void removeHelpItemStatus(HelpItemStatus helpItemStatus, boolean isNotifyDataSetChanged) {
        for (ChatAndStatusData statusItem : list) {
            // Matching relies on the equals of the list entry; the break after remove is required,
            // because removing inside a for-each and then continuing would throw
            // ConcurrentModificationException.
            if (statusItem.equals(helpItemStatus)) {
                list.remove(statusItem);
                break;
            }
        }
        if (isNotifyDataSetChanged) {
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = null;
        switch (itemType) {
            case ITEM_TYPE_USER_CHAT:
                view = inflater.inflate(R.layout.item_helper_chat_class_message_right, null, false);
                break;
            case ITEM_TYPE_IT_CHAT:
            case ITEM_TYPE_STATUS:
                view = inflater.inflate(R.layout.item_helper_chat_class_message_left, null, false);
                break;
            case ITEM_TYPE_FEEDBACK:
                view = inflater.inflate(R.layout.item_helper_chat_class_message_left_feedback, null, false);
                break;
            default:
                view = inflater.inflate(R.layout.item_helper_chat_class_message_left, null, false);
                break;
        }
        return new ChatViewHolder(view);
    }

    /**
     * tvYes and tvNo are null for every layout except the feedback one.
     */
    public static class ChatViewHolder extends RecyclerView.ViewHolder {
        public View items;
        public TextView tvMessage;
        public TextView tvYes;
        public TextView tvNo;

        public ChatViewHolder(View itemView) {
            super(itemView);
            this.items = itemView;
            tvMessage = itemView.findViewById(R.id.tv_message);
            tvYes = itemView.findViewById(R.id.tv_yes);
            tvNo = itemView.findViewById(R.id.tv_no);
        }
    }

    /**
     * Merges one status update into the list. A match on serial number removes the old entry and
     * stops the scan. A match on item code alone keeps the old entry unless it is done, and the
     * scan goes on, so a later match replaces findItem. Both kinds of match build a new status
     * with the incoming serial and status but the old preHelpSN, item code and message. For
     * example, an old entry with serial 5, code 3, message X and status processing, updated to
     * serial 5 and status done, is replaced at the end of the list by serial 5, code 3, message X
     * and status done.
     */
    public void onHelpStatus(ChatAndStatusData chatAndStatusData) {
        Boolean isFindItem = false;
        HelpItemStatus findItem = null;
        for (ChatAndStatusData statItem : list) {
            if (null != statItem.getHelpItemStatus() && null != chatAndStatusData.getHelpItemStatus()) {
                //!--用SN找到當前狀態，選擇的是最新的一筆
                if (statItem.getHelpItemStatus().getHelpSN() == chatAndStatusData.getHelpItemStatus().getHelpSN()) {
                    // Runs just before the break, so the removal does not disturb the ongoing
                    // for-each.
                    removeHelpItemStatus(statItem.getHelpItemStatus(), false);
                    findItem = new HelpItemStatus(chatAndStatusData.getHelpItemStatus().getHelpSN(),
                            statItem.getHelpItemStatus().getPreHelpSN(), statItem.getHelpItemStatus().getItemCode(),
                            statItem.getHelpItemStatus().getMsg(), chatAndStatusData.getHelpItemStatus().getStatus());
                    isFindItem = true;
                    break;
                } else if (statItem.getHelpItemStatus().getItemCode() == chatAndStatusData.getHelpItemStatus().getItemCode()) {
                    //!--用ItemCode找到當前狀態，選擇的的是最新的一筆
                    findItem = new HelpItemStatus(chatAndStatusData.getHelpItemStatus().getHelpSN(),
                            statItem.getHelpItemStatus().getPreHelpSN(), statItem.getHelpItemStatus().getItemCode(),
                            statItem.getHelpItemStatus().getMsg(), chatAndStatusData.getHelpItemStatus().getStatus());
                    isFindItem = true;
                    if (statItem.getHelpItemStatus().getStatus() == TMPlusConfig.Companion.getHelpCaseDone()) {
                        removeHelpItemStatus(statItem.getHelpItemStatus(), false);
                    }
                }
            }
        }

        //!--列表中沒有找到，視為新增的iTem
        if (!isFindItem) {
            //!--抓字串，若抓的到，則新增訊息(ChatMessage)到畫面上
            String itemText = HelpIssueUtils.getHelpMsg(systemList, chatAndStatusData.getHelpItemStatus().getItemCode());
            if (!itemText.isEmpty()) {
                ChatMessage c = new ChatMessage(userId, "", 0, itemText, 0, 0, true, "", null, "");
                ChatAndStatusData d = new ChatAndStatusData(c);
                list.add(d);
            }
        }

        //!--有找到此項目，則增加列表訊息
        if (null != findItem) {
            // An inherited empty message is refilled from systemList; if the lookup also gives
            // empty text, the merged status is not added, so a serial match can leave no entry at
            // all.
            if (findItem.getMsg().isEmpty()) {
                findItem.setMsg(HelpIssueUtils.getHelpMsg(systemList, findItem.getItemCode()));
            }
            if (!findItem.getMsg().isEmpty()) {
                list.add(new ChatAndStatusData(findItem));
            }
            notifyDataSetChanged();
        } else {
            //!--如果沒有則判斷是都為新增的項目
            chatAndStatusData.getHelpItemStatus().setMsg(HelpIssueUtils.getHelpMsg(systemList, chatAndStatusData.getHelpItemStatus().getItemCode()));
            if (!chatAndStatusData.getHelpItemStatus().getMsg().isEmpty()) {
                list.add(chatAndStatusData);
            }
            notifyDataSetChanged();
        }
    }
}

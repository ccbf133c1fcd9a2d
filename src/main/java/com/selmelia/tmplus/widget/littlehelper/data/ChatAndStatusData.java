/*
 * Wraps either one chat message or one help status in a single item type so both can sit in one
 * help chat history list. The public constructors and the two transform methods set exactly one of
 * the two fields and leave the other null. The equals overloads compare only the status side.
 */
package com.selmelia.tmplus.widget.littlehelper.data;

import com.selmelia.tutormeetplussdk.data.ChatMessage;
import com.selmelia.tutormeetplussdk.data.HelpItemStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Help聊天記錄時區分聊天或是狀態.
 */
public class ChatAndStatusData {
    private ChatMessage chatMessage;
    private HelpItemStatus helpItemStatus;

    public ChatMessage getChatMessage() {
        return chatMessage;
    }

    public void setChatMessage(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }

    public HelpItemStatus getHelpItemStatus() {
        return helpItemStatus;
    }

    public void setHelpItemStatus(HelpItemStatus helpItemStatus) {
        this.helpItemStatus = helpItemStatus;
    }

    /**
     * Both public constructors and both transform methods pass null for one argument, so each item
     * built by this class holds a chat or a status, not both.
     */
    private ChatAndStatusData(ChatMessage chatMessage, HelpItemStatus helpItemStatus) {
        this.chatMessage = chatMessage;
        this.helpItemStatus = helpItemStatus;
    }

    public ChatAndStatusData(ChatMessage chatMessage) {
        this(chatMessage, null);
    }

    public ChatAndStatusData(HelpItemStatus helpItemStatus) {
        this(null, helpItemStatus);
    }

    /**
     * Wraps each message in list order with a null status; an empty list gives an empty list, and
     * a null list throws from the for-each loop.
     */
    public static List<ChatAndStatusData> transformChat(List<ChatMessage> list) {
        List<ChatAndStatusData> newList = new ArrayList<>();
        for (ChatMessage item : list) {
            newList.add(new ChatAndStatusData(item, null));
        }
        return newList;
    }

    public static List<ChatAndStatusData> transformStatus(List<HelpItemStatus> list) {
        List<ChatAndStatusData> newList = new ArrayList<>();
        for (HelpItemStatus item : list) {
            newList.add(new ChatAndStatusData(null, item));
        }
        return newList;
    }

    /**
     * This overloads rather than overrides equals(Object), so it runs only when the argument's
     * static type is HelpItemStatus; an item that wraps a chat always returns false.
     */
    public boolean equals(HelpItemStatus other) {
        if (helpItemStatus != null)
            return helpItemStatus.equals(other);
        else
            return false;
    }

    /**
     * Also an overload of equals(Object), so collections that call equals(Object) do not use it.
     */
    public boolean equals(ChatAndStatusData other) {
        // Returns false when either side has no status, so two chat items never match; otherwise
        // status, help serial number and item code must all match.
        if (helpItemStatus != null && other.getHelpItemStatus() != null) {
            HelpItemStatus helpItemStatus = other.getHelpItemStatus();
            if (this.helpItemStatus.getStatus() == helpItemStatus.getStatus() &&
                    this.helpItemStatus.getHelpSN() == helpItemStatus.getHelpSN() &&
                    this.helpItemStatus.getItemCode() == helpItemStatus.getItemCode())
                return true;
            else
                return false;
        } else {
            return false;
        }
    }
}

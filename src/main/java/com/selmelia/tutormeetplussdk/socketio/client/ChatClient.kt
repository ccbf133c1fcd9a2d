/*
 * Turns one chat-channel message into RoomCallback calls chosen by its "ssid". Regular, group and
 * p2p chat reach onChatMessage as lists of ChatMessage stamped with the envelope "ts". IT chat
 * goes to onChatToIT, system text to onSystemMessage, and bullet removals to
 * onRemoveDanmakuMessage. Teacher chat and unknown ssids produce no callback, and unlike the other
 * clients nothing is forwarded to onSendToJS. A non-empty localized string from "descriptions"
 * replaces the message text.
 */
package com.selmelia.tutormeetplussdk.socketio.client

import com.selmelia.tutormeetplussdk.callback.RoomCallback
import com.selmelia.tutormeetplussdk.data.ChatMessage
import com.selmelia.tutormeetplussdk.socketio.SocketConstant
import com.selmelia.tutormeetplussdk.utils.HelpStringsUtils
import com.selmelia.tutormeetplussdk.utils.JsonHelper
import com.selmelia.tutormeetplussdk.utils.JsonUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ChatClient constructor(roomCallback: RoomCallback) {
    private var roomCallback: RoomCallback? = null

    init {
        this.roomCallback = roomCallback
    }

    @Throws(JSONException::class)
    fun parseData(data: Any) {
        val obj = JSONObject(data.toString())

        val ssid = JsonUtils.getInt(obj, "ssid")
        // The envelope timestamp overwrites every parsed message's own timestamp, so all messages
        // in one batch share it.
        val ts = JsonUtils.getLong(obj, "ts")

        if (ssid == SocketConstant.Chat_ssid.chat_msg) {
            var messages = ArrayList<ChatMessage>()
            // The body may be an array or a single object. If it is missing or of another type, an
            // empty list is still delivered to onChatMessage.
            if (obj.has("body") &&
                    obj.get("body") is JSONArray) {
                val body = obj.getJSONArray("body")
                for (index in 0 until body.length()) {
                    // Each element is turned back into JSON text and parsed by JsonHelper into a
                    // ChatMessage.
                    var message = JsonHelper.getInstance().fromJson(body.get(index).toString(), ChatMessage::class.java) as ChatMessage
                    message.timestamp = ts
                    messages.add(message)
                }
            } else if (obj.has("body") &&
                    obj.get("body") is JSONObject) {
                var message = JsonHelper.getInstance().fromJson(obj.getString("body"), ChatMessage::class.java) as ChatMessage
                message.timestamp = ts
                messages.add(message)
            }

            roomCallback?.onChatMessage(messages)
        } else if (ssid == SocketConstant.Chat_ssid.chat_teacher) {
            // Teacher chat messages are ignored
        } else if (ssid == SocketConstant.Chat_ssid.chat_it) {
            val messages = ArrayList<ChatMessage>()
            // IT messages require an object body. Its text is parsed into the message here, and
            // the same body is read again below for "descriptions".
            val message = JsonHelper.getInstance().fromJson(obj.getString("body"), ChatMessage::class.java) as ChatMessage
            message.timestamp = ts

            val body = obj.getJSONObject("body")
            if (body.has("descriptions")) {
                val cultureString = body.getString("descriptions")
                if (cultureString != null && cultureString.isNotEmpty()) {
                    val msg = HelpStringsUtils.getCultureString(cultureString)
                    // Example: if "descriptions" is non-empty but getCultureString returns "", the
                    // msg parsed from the body is kept.
                    if (msg.length > 0) {
                        message.msg = msg
                    }
                }
            }

            messages.add(message)
            roomCallback?.onChatToIT(messages)
        } else if (ssid == SocketConstant.Chat_ssid.chat_p2p) {
            // Same parsing as the IT branch, but the result goes through onChatMessage, the
            // callback that regular chat also uses.
            val messages = ArrayList<ChatMessage>()
            val message = JsonHelper.getInstance().fromJson(obj.getString("body"), ChatMessage::class.java) as ChatMessage
            message.timestamp = ts

            val body = obj.getJSONObject("body")
            if (body.has("descriptions")) {
                val cultureString = body.getString("descriptions")
                if (cultureString != null && cultureString.isNotEmpty()) {
                    val msg = HelpStringsUtils.getCultureString(cultureString)
                    if (msg.length > 0) {
                        message.msg = msg
                    }
                }
            }

            messages.add(message)
            roomCallback?.onChatMessage(messages)
        } else if (ssid == SocketConstant.Chat_ssid.chat_group) {
            var messages = ArrayList<ChatMessage>()
            if (obj.has("body") &&
                    obj.get("body") is JSONArray) {
                val body = obj.getJSONArray("body")
                for (index in 0 until body.length()) {
                    var message = JsonHelper.getInstance().fromJson(body.get(index).toString(), ChatMessage::class.java) as ChatMessage
                    message.timestamp = ts
                    messages.add(message)
                }
            } else if (obj.has("body") &&
                    obj.get("body") is JSONObject) {
                val message = JsonHelper.getInstance().fromJson(obj.getString("body"), ChatMessage::class.java) as ChatMessage
                message.timestamp = ts
                messages.add(message)
            }

            roomCallback?.onChatMessage(messages)
        } else if (ssid == SocketConstant.Chat_ssid.chat_system) {
            // A system message requires an object body with "msg", otherwise JSONException is
            // thrown.
            val body = obj.getJSONObject("body")
            var msg = body.getString("msg")
            if (body.has("descriptions")) {
                val cultureString = body.getString("descriptions")
                if (cultureString != null && cultureString.isNotEmpty()) {
                    val localized = HelpStringsUtils.getCultureString(cultureString)
                    if (localized.length > 0) {
                        msg = localized
                    }
                }
            }

            roomCallback?.onSystemMessage(msg)
        } else if (ssid == SocketConstant.Chat_ssid.chat_bullet_remove) {
            // Both "msg" and "sender" must be present in the body, or this throws before the
            // callback.
            val body = obj.getJSONObject("body")
            val message = body.getString("msg")
            val sender = body.getString("sender")

            roomCallback?.onRemoveDanmakuMessage(message, sender)
        }
    }
}

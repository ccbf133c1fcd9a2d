/*
 * A phone-sized help panel that shows system help items, help-case status updates and a text chat
 * with an IT responder in one RecyclerView fed by ChatPhoneAdapter. The owner builds it with the
 * local UserInfo, registers an OnHelpInfoCallback, then pushes data in through initSystemList,
 * onHelpStatus and onChatToIT. The input row stays hidden until a chat message with the IT role
 * arrives. That message's sender is kept as itToken and becomes the target of every outgoing
 * message. Sent text goes out through the callback and is also appended locally as a ChatMessage
 * built from myUserInfo.
 */
package com.selmelia.tutormeetcloud.play

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.selmelia.tmplus.R
import com.selmelia.tmplus.widget.littlehelper.adapter.ChatPhoneAdapter
import com.selmelia.tmplus.widget.littlehelper.data.ChatAndStatusData
import com.selmelia.tutormeetplussdk.config.TMPlusConfig
import com.selmelia.tutormeetplussdk.data.ChatMessage
import com.selmelia.tutormeetplussdk.data.HelpItemInfo
import com.selmelia.tutormeetplussdk.data.HelpItemStatus
import com.selmelia.tutormeetplussdk.data.UserInfo
import kotlinx.android.synthetic.main.layout_helpinfo_phone.view.*

class HelperChatPhoneView : LinearLayout {
    // Stays null until a batch containing an IT-role message arrives; while it is null, typed text
    // is shown locally but never forwarded.
    private var itToken: String? = null
    private var myUserInfo: UserInfo? = null
    private var helpInfoAdapter: ChatPhoneAdapter? = null

    private var onHelpInfoCallback: OnHelpInfoCallback? = null

    constructor(context: Context, userInfo: UserInfo) : super(context) {
        this.myUserInfo = userInfo
        this.init(context)
    }

    fun setOnHelpInfoCallback(callback: OnHelpInfoCallback) {
        onHelpInfoCallback = callback
    }

    fun initSystemList(systemList: List<HelpItemInfo>) {
        helpInfoAdapter?.initSystemList(systemList)
    }

    fun onHelpStatus(info: HelpItemStatus) {
        helpInfoAdapter?.onHelpStatus(ChatAndStatusData(info))
        // Scrolls to itemCount, one past the last index; the adapter always exists once the
        // constructor has run init.
        rc_helpMsg.smoothScrollToPosition(helpInfoAdapter!!.itemCount)
    }

    // Returns true unless some entry has a status other than helpCaseUserConfirmed. Entries
    // without a status are ignored, and a null or empty list yields true. For example, entries
    // [chat, confirmed, pending] return false at the third entry.
    fun isHelpMsgByDealWithFinish(): Boolean {
        var enable = true
        val list = helpInfoAdapter?.list
        if (list != null) {
            if (list.size > 0) {
                for (msg: ChatAndStatusData in list) {
                    if (msg.helpItemStatus != null && msg.helpItemStatus!!.status != TMPlusConfig.helpCaseUserConfirmed) {
                        enable = false
                        break
                    }
                }
            }
        }
        return enable
    }

    fun onChatToIT(msgList: List<ChatMessage>) {
        if (itToken == null) {
            // forEach overwrites on every match, so if one batch holds two IT messages, the later
            // sender is kept.
            msgList.filter { it.role == TMPlusConfig.ROLE_IT }.forEach { itToken = it.sender }
        }
        if (itToken != null) {
            setChatEnable(true)
        }
        helpInfoAdapter?.addChatMessage(msgList)
        rc_helpMsg.smoothScrollToPosition(helpInfoAdapter!!.itemCount)
    }

    private val editorActionListener =
       object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // IME_NULL covers a hardware Enter and DONE the soft-keyboard action; returning
                // true consumes every action, including ones that do not send.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                    sendMessage()
                }
                return true
            }
       }

    private fun init(context: Context) {
        val inflater = LayoutInflater.from(context)
        inflater?.inflate(R.layout.layout_helpinfo_phone, this, true)
        // The input row stays hidden until onChatToIT learns an IT sender.
        setChatEnable(false)

        helpInfoAdapter = ChatPhoneAdapter(context)
        // myUserInfo is assigned in the constructor before init runs, so the non-null assertion
        // holds here.
        helpInfoAdapter?.setUserId(myUserInfo!!.token)
        rc_helpMsg.layoutManager = LinearLayoutManager(context)
        rc_helpMsg.adapter = helpInfoAdapter
        helpInfoAdapter?.setOnHelpInfoAdapterCallback(
            object : ChatPhoneAdapter.OnHelpInfoAdapterCallback {
                override fun onHelpEvaluate(helpSn: Int, helpName: String, ackType: Int) {
                    onHelpInfoCallback?.onHelpEvaluate(helpSn, helpName, ackType)
                }
            })
        tv_send.setOnClickListener { sendMessage() }

        et_not_input_message.imeOptions = EditorInfo.IME_ACTION_DONE
        et_not_input_message.setOnEditorActionListener(editorActionListener)
        iv_close.setOnClickListener {
            // The keyboard is hidden before notifying the owner, so it does not stay open after
            // the panel is closed.
            hideKeyboard(et_not_input_message)
            onHelpInfoCallback?.onClose()
        }
        // Consume clicks so they do not reach the views underneath
        setOnClickListener {  }
    }

    private fun sendMessage() {
        val str = et_not_input_message.text.toString()
        // Only fully empty text is dropped; whitespace-only text is still sent and echoed.
        if (str.isEmpty()) return
        if (itToken != null) {
            onHelpInfoCallback?.onSendMessage(str, itToken!!)
        }
        et_not_input_message.setText("")
        // The local echo is added whether or not itToken is set, so the user always sees what they
        // typed.
        val list: MutableList<ChatMessage> = ArrayList()
        list.add(
            ChatMessage(
                myUserInfo!!.token,
                myUserInfo!!.name,
                myUserInfo!!.role,
                str,
                0,
                System.currentTimeMillis(),
                true
            )
        )
        helpInfoAdapter?.addChatMessage(list)
        rc_helpMsg.smoothScrollToPosition(helpInfoAdapter!!.itemCount)
    }

    private fun setChatEnable(enabled: Boolean) {
        // GONE rather than INVISIBLE, so the hidden row takes no layout space.
        if (enabled) { ll_input.visibility = View.VISIBLE }
         else { ll_input.visibility = View.GONE }
    }

    fun hideKeyboard(view: View) {
        val imm: InputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    interface OnHelpInfoCallback {
        fun onSendMessage(msg: String, token: String)
        fun onHelpEvaluate(helpSn: Int, helpName: String, ackType: Int)
        fun onClose()
    }
}

/*
 * Builds a help panel that lists the user's help requests and holds a chat with IT staff. The
 * constructor stores the user and inflates the layout. init then wires both adapters and the
 * input, and starts with the request list and its count banner hidden and chat disabled. The host
 * pushes status updates through onHelpStatus and incoming messages through onChatToIT. It receives
 * sends, evaluations and closing through OnHelpInfoCallback. The IT token taken from incoming
 * messages unlocks chat and is where outgoing text is sent.
 */
package com.selmelia.tutormeetcloud.play

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmelia.tmplus.R
import com.selmelia.tmplus.widget.littlehelper.adapter.ChatPhoneAdapter
import com.selmelia.tutormeetcloud.adapter.HelpInfoAdapter
import com.selmelia.tutormeetplussdk.config.TMPlusConfig
import com.selmelia.tutormeetplussdk.data.ChatMessage
import com.selmelia.tutormeetplussdk.data.HelpItemInfo
import com.selmelia.tutormeetplussdk.data.HelpItemStatus
import com.selmelia.tutormeetplussdk.data.UserInfo

class HelpInfoView(context: Context, userInfo: UserInfo, list: MutableList<HelpItemInfo>) : LinearLayout(context) {
    /**
     * Set in the init block before init() runs, because init() reads its token for the chat
     * adapter.
     */
    private var myUserInfo: UserInfo ? = null
    /**
     * Sender of an IT message. It stays null until onChatToIT sees one, and while it is null the
     * chat stays disabled and sendMessage forwards nothing.
     */
    private var itToken: String? = null
    private var helpInfoAdapter: HelpInfoAdapter? = null
    private var chatBaseAdapter: ChatPhoneAdapter? = null
    private var onHelpInfoCallback: OnHelpInfoCallback ? = null

    // Declared before the init block so it is set when init() attaches it.
    private val editorActionListener = object : TextView.OnEditorActionListener {
        // Returns true for every action, so all IME actions count as handled, but only UNSPECIFIED
        // and DONE send.
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            when (actionId) {
                EditorInfo.IME_ACTION_UNSPECIFIED, EditorInfo.IME_ACTION_DONE -> {
                    sendMessage()
                }
            }
            return true
        }
    }

    init {
        myUserInfo = userInfo
        init(context, list)
    }

    fun setOnHelpInfoCallback(onHelpInfoCallback: OnHelpInfoCallback) {
        this.onHelpInfoCallback = onHelpInfoCallback
    }

    /**
     * Passes the status to the adapter, then sets the banner text from the adapter's item count.
     * The banner is shown only while the list is collapsed. A helpCaseDone status always expands
     * the list and hides the banner, even when the count is zero.
     */
    fun onHelpStatus(info: HelpItemStatus) {
        helpInfoAdapter?.onHelpStatus(info)
        val length = helpInfoAdapter?.itemCount
        if (length!= null && length > 0) {
            val s = String.format(context.getString(R.string.IT_has_process), length)
            findViewById<TextView>(R.id.help_num)!!.text = s
            if (findViewById<RecyclerView>(R.id.rc_helpInfo)!!.visibility == View.GONE) {
                findViewById<RelativeLayout>(R.id.layout_help_num)!!.visibility = View.VISIBLE
            }
        }
        if (info.status == TMPlusConfig.helpCaseDone) {
            findViewById<RelativeLayout>(R.id.layout_help_num)!!.visibility = View.GONE
            findViewById<RecyclerView>(R.id.rc_helpInfo)!!.visibility = View.VISIBLE
        }
    }

    /**
     * The return below leaves the whole function at the first item not confirmed by the user,
     * since forEachIndexed is inline. A missing adapter or an empty list yields true.
     */
    fun isHelpMsgByDealWithFinish(): Boolean {
        helpInfoAdapter?.list?.let { list ->
            if (list != null && list.size > 0) {
                // Every help item must be confirmed by the user
                list.forEachIndexed { index, helpItemStatus ->
                    if (helpItemStatus.status != TMPlusConfig.helpCaseUserConfirmed) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * True as soon as any item has status helpCaseDone, false for a missing adapter or an empty
     * list.
     */
    fun isHelpMsgHelpCaseDone(): Boolean {
        helpInfoAdapter?.list?.let { list ->
            if (list != null && list.size > 0) {
                list.forEachIndexed { index, helpItemStatus ->
                    if (helpItemStatus.status == TMPlusConfig.helpCaseDone) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Only the first batch that contains an IT message sets the token, and it keeps the sender of
     * the last IT message in that batch. Later batches never change it. Messages are appended and
     * the list scrolled whatever their role.
     */
    fun onChatToIT(msgList: MutableList<ChatMessage>) {
        if (itToken == null) {
            msgList.filter { it.role == TMPlusConfig.ROLE_IT }.forEachIndexed { index, msg ->
                itToken = msg.sender
            }
        }
        if (itToken != null) {
            setChatEnable(true)
        }
        chatBaseAdapter?.addChatMessage(msgList)
        findViewById<RecyclerView>(R.id.rc_helpMsg)!!.smoothScrollToPosition(chatBaseAdapter!!.itemCount)
    }

    /**
     * The layout is inflated first because every findViewById below depends on it.
     */
    private fun init(context: Context, list: List<HelpItemInfo>) {
        inflate(context, R.layout.layout_helpinfo, this)
        findViewById<RelativeLayout>(R.id.layout_help_num)!!.visibility = View.GONE
        findViewById<RecyclerView>(R.id.rc_helpInfo)!!.visibility = View.GONE
        setChatEnable(false)

        helpInfoAdapter = HelpInfoAdapter(context)
        findViewById<RecyclerView>(R.id.rc_helpInfo)!!.layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rc_helpInfo)!!.adapter = helpInfoAdapter
        chatBaseAdapter = ChatPhoneAdapter(context)
        chatBaseAdapter?.setUserId(myUserInfo!!.token)
        findViewById<RecyclerView>(R.id.rc_helpMsg)!!.layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rc_helpMsg)!!.adapter = chatBaseAdapter

        // Evaluations go to the host. onClickUp collapses the request list back to the count
        // banner, and tapping the banner reverses that.
        helpInfoAdapter?.setOnHelpInfoAdapterCallback(object : HelpInfoAdapter.OnHelpInfoAdapterCallback {
            override fun onHelpEvaluate(helpSn: Int, helpName: String, ackType: Int) {
                onHelpInfoCallback?.onHelpEvaluate(helpSn, helpName, ackType)
            }
            override fun onClickUp() {
                findViewById<RelativeLayout>(R.id.layout_help_num)!!.visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.rc_helpInfo)!!.visibility = View.GONE
            }
        })
        helpInfoAdapter?.initSystemList(list)

        findViewById<Button>(R.id.help_msg_send)!!.setOnClickListener(object : OnClickListener{
            override fun onClick(v: View?) {
                sendMessage()
            }
        })
        findViewById<EditText>(R.id.chatEditText)!!.imeOptions = EditorInfo.IME_ACTION_DONE
        findViewById<EditText>(R.id.chatEditText)!!.setOnEditorActionListener(editorActionListener)
        findViewById<ImageView>(R.id.btnClose)!!.setOnClickListener(object : OnClickListener{
            override fun onClick(v: View?) {
                onHelpInfoCallback?.onClose()
            }
        })

        findViewById<RelativeLayout>(R.id.layout_help_num)!!.setOnClickListener {
            findViewById<RelativeLayout>(R.id.layout_help_num)!!.visibility = View.GONE
            findViewById<RecyclerView>(R.id.rc_helpInfo)!!.visibility = View.VISIBLE
        }
    }

    /**
     * Empty input is ignored. Without an IT token the text is not forwarded, but it is still
     * cleared from the field. It is also echoed into the chat as a message from this user, stamped
     * with the current time.
     */
    private fun sendMessage() {
        var msg = findViewById<EditText>(R.id.chatEditText)!!.text.toString()
        if (msg.length == 0) {
            return
        }
        itToken?.let {
            onHelpInfoCallback?.onSendMessage(msg, it)
        }
        findViewById<EditText>(R.id.chatEditText)!!.setText("")
        chatBaseAdapter?.addChatMessage(
            mutableListOf(
                ChatMessage(
                    myUserInfo!!.token,
                    myUserInfo!!.name,
                    myUserInfo!!.role,
                    msg,
                    0,
                    System.currentTimeMillis(),
                    true
                )
            )
        )
        findViewById<RecyclerView>(R.id.rc_helpMsg)!!.smoothScrollToPosition(chatBaseAdapter!!.itemCount)
    }

    /**
     * Toggles the input field. The send button keeps its click listener, and only its background
     * changes.
     */
    private fun setChatEnable(isEnable: Boolean) {
        findViewById<EditText>(R.id.chatEditText)!!.isEnabled = isEnable
        if (isEnable) {
            findViewById<EditText>(R.id.chatEditText)!!.hint = context.getString(R.string.live_class_send_hint)
            findViewById<Button>(R.id.help_msg_send)!!.background = context.resources.getDrawable(R.drawable.bg_send_chat)
        } else {
            findViewById<EditText>(R.id.chatEditText)!!.hint = ""
            findViewById<Button>(R.id.help_msg_send)!!.background = context.resources.getDrawable(R.drawable.bg_send_chat_disable)
        }
    }

    interface OnHelpInfoCallback {
        fun onSendMessage(msg: String, token: String)
        fun onHelpEvaluate(helpSn: Int, helpName: String, ackType: Int)
        fun onClose()
    }
}

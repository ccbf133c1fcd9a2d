/*
 * Shows the progress of submitted help requests as rows, each with a coloured dot and a status
 * sentence built from the entry's message. Status updates arrive through onHelpStatus, which
 * merges them into list by serial number or item code. For a new entry, the message is looked up
 * from systemList by item code, and the entry is dropped if that message comes back empty. Rows in
 * the done state show three rating buttons, and the last row shows an up button; both report
 * through the registered OnHelpInfoAdapterCallback. Every update redraws the whole list.
 */
package com.selmelia.tutormeetcloud.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selmelia.tmplus.R
import com.selmelia.tmplus.widget.littlehelper.utils.HelpIssueUtils
import com.selmelia.tutormeetplussdk.config.TMPlusConfig
import com.selmelia.tutormeetplussdk.data.HelpItemInfo
import com.selmelia.tutormeetplussdk.data.HelpItemStatus

class HelpInfoAdapter(private val context: Context) : RecyclerView.Adapter<HelpInfoAdapter.HelpInfoViewHolder>() {

    /**
     * Implemented by the host. onHelpEvaluate receives the entry's helpSN, its msg passed as
     * helpName, and one of the TMPlusConfig ack types for the button that was pressed.
     */
    interface OnHelpInfoAdapterCallback {
        fun onClickUp()
        fun onHelpEvaluate(helpSn: Int, helpName: String, ackType: Int)
    }

    private var callback: OnHelpInfoAdapterCallback? = null
    fun setOnHelpInfoAdapterCallback(callback: OnHelpInfoAdapterCallback) {
        this.callback = callback
    }

    /**
     * One row per entry, kept in order of first arrival; onHelpStatus changes entries in place and
     * only ever appends.
     */
    var list: MutableList<HelpItemStatus> = ArrayList()
    /**
     * Used only to resolve the message text of a status whose entry is not yet in list.
     */
    var systemList: MutableList<HelpItemInfo> = ArrayList()
    private val inflater: LayoutInflater

    init {
        this.inflater = LayoutInflater.from(context)
    }

    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * are not seen here.
     */
    fun initSystemList(list: List<HelpItemInfo>) {
        systemList.clear()
        systemList.addAll(list)
    }

    // Updates an entry matched by helpSN or itemCode; otherwise adds a new one if it has a message
    fun onHelpStatus(info: HelpItemStatus) {
        var isExist = false
        // The helpSN check runs before the itemCode check on each entry, and the loop stops at the
        // first entry that matches either way. Example: list holds {sn 5, code A}; a status {sn 7,
        // code A, done} rewrites that entry to sn 7 and done, and no row is added.
        for (item in list) {
            if (item.helpSN == info.helpSN) {
                item.status = info.status
                isExist = true
                break
            } else if (item.itemCode == info.itemCode) {
                item.helpSN = info.helpSN
                item.status = info.status
                isExist = true
                break
            } else {
                continue
            }
        }
        if (!isExist) {
            // The incoming object itself is stored, with its msg filled in here; entries already
            // in list keep the msg they had.
            info.msg = HelpIssueUtils.getHelpMsg(systemList, info.itemCode)
            if (info.msg.isNotEmpty()) {
                list.add(info)
            }
        }

        // A full refresh is needed because the change is either an edit to an unknown row or an
        // append.
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: HelpInfoViewHolder, position: Int) {
        val status = list[position]

        // The click listeners read the entry from the tag at click time, so a recycled view always
        // reports the entry it was last bound to.
        holder.btnYes?.tag = status
        holder.btnSoso?.tag = status
        holder.btnNo?.tag = status

        // Any status not listed below leaves the dot, text and button row exactly as the view's
        // previous binding set them.
        when (status.status) {
            TMPlusConfig.helpCaseNone -> {
                //未審核
                holder.status?.setImageResource(R.drawable.red_oval)
                // Each string resource is formatted with the entry's msg as its single argument.
                holder.statusTx?.text = String.format(context.getString(R.string.IT_wait_process), status.msg)
                holder.layout_btns?.visibility = View.GONE
            }
            TMPlusConfig.helpCaseAccepted -> {
                //已審核
                holder.status?.setImageResource(R.drawable.red_oval)
                holder.statusTx?.text = String.format(context.getString(R.string.IT_HelpCaseAccepted), status.msg)
                holder.layout_btns?.visibility = View.GONE
            }
            TMPlusConfig.helpCaseProcessing -> {
                //處理中
                holder.status?.setImageResource(R.drawable.red_oval)
                holder.statusTx?.text = String.format(context.getString(R.string.IT_wait_doing), status.msg)
                holder.layout_btns?.visibility = View.GONE
            }
            TMPlusConfig.helpCaseTransfered -> {
                //已轉派
                holder.status?.setImageResource(R.drawable.red_oval)
                holder.statusTx?.text = String.format(context.getString(R.string.IT_HelpCaseTransfered), status.msg)
                holder.layout_btns?.visibility = View.GONE
            }
            TMPlusConfig.helpCaseUserConfirmed -> {
                //已結案
                holder.status?.setImageResource(R.drawable.green_oval)
                holder.statusTx?.text = String.format(context.getString(R.string.IT_done), status.msg)
                holder.layout_btns?.visibility = View.GONE
            }
            TMPlusConfig.helpCaseDone -> {
                //已結案-評分
                holder.status?.setImageResource(R.drawable.green_oval)
                holder.statusTx?.text = String.format(context.getString(R.string.IT_done_survey), status.msg)
                // This is the only state that shows the rating buttons. Their listeners are set
                // only here.
                holder.layout_btns?.visibility = View.VISIBLE
                holder.btnYes?.setOnClickListener(object : View.OnClickListener { override fun onClick(v: View?) {
                    val item = v?.tag as HelpItemStatus?
                    item?.let {
                        callback?.onHelpEvaluate(it.helpSN, it.msg, TMPlusConfig.ackType_yes)
                    }
                }
                })
                holder.btnSoso?.setOnClickListener(object : View.OnClickListener { override fun onClick(v: View?) {
                    val item = v?.tag as HelpItemStatus?
                    item?.let {
                        callback?.onHelpEvaluate(it.helpSN, it.msg, TMPlusConfig.ackType_soso)
                    }
                }
                })
                holder.btnNo?.setOnClickListener(object : View.OnClickListener { override fun onClick(v: View?) {
                    val item = v?.tag as HelpItemStatus?
                    item?.let {
                        callback?.onHelpEvaluate(it.helpSN, it.msg, TMPlusConfig.ackType_no)
                    }
                }
                })
            }

        }

        // Only the last position shows the up button. For example, with 3 entries only position 2
        // shows it. Because every update rebinds all rows, the previous last row hides the button
        // again.
        holder.btnUp?.visibility = if (position + 1 == list.size) View.VISIBLE else View.GONE
        holder.btnUp?.setOnClickListener(object : View.OnClickListener { override fun onClick(v: View?) {
            callback?.onClickUp()
        }
        })

        holder.itemView?.tag = position
    }

    /**
     * The row is inflated against parent for its layout params but not attached, as RecyclerView
     * requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpInfoViewHolder = HelpInfoViewHolder(inflater.inflate(R.layout.item_help_status, parent, false))

    /**
     * Looks up the row's views once per holder. Any of them can be null if the layout lacks that
     * id, so every use goes through ?.
     */
    class HelpInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var status: ImageView? = null
        var statusTx: TextView? = null

        var layout_btns: LinearLayout? = null
        var btnYes: TextView? = null
        var btnSoso: TextView? = null
        var btnNo: TextView? = null

        var btnUp: ImageView? = null

        init {
            status = itemView.findViewById<View>(R.id.status) as ImageView?
            statusTx = itemView.findViewById<View>(R.id.statusTx) as TextView?

            layout_btns = itemView.findViewById<View>(R.id.layout_btns) as LinearLayout?
            btnYes = itemView.findViewById<View>(R.id.btnYes) as TextView?
            btnSoso = itemView.findViewById<View>(R.id.btnSoso) as TextView?
            btnNo = itemView.findViewById<View>(R.id.btnNo) as TextView?

            btnUp = itemView.findViewById<View>(R.id.btnUp) as ImageView?
        }
    }

}

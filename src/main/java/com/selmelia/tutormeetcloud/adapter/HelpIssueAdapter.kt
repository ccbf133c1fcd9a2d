/*
 * Lists help issues for the user to pick. In phone style, a title row whose helpId is DIALOG_TITLE
 * is inserted at the top. Every row view shares the adapter as its click listener, which reads the
 * row's position from its tag and passes the item's helpId and helpName to OnItemClickListener. It
 * then sets canSendToConsultant to false and redraws, which makes every row unclickable and
 * greyed. A Handler post re-enables them after LIMIT_CLICK_TALK_TIME.
 */
package com.selmelia.tutormeetcloud.adapter

import android.content.Context
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.selmelia.tmplus.R
import com.selmelia.tutormeetcloud.play.HelpIssueView
import com.selmelia.tutormeetplussdk.data.HelpItemInfo

/**
 * Any style other than HelpIssueView.STYLE_PAD gets the phone row layout; only STYLE_PHONE gets
 * the title row.
 */
class HelpIssueAdapter(val context: Context, val style: Int) : RecyclerView.Adapter<HelpIssueAdapter.HelpItemViewHolder>(), View.OnClickListener {

    private var helpIssueList : MutableList<HelpItemInfo>? = null
    fun setHelpIssueData(list: MutableList<HelpItemInfo>) {
        // The caller's list is modified and kept as it is, not copied. The title item goes in at
        // index 0 unless the list already contains an equal item.
        if (style == HelpIssueView.STYLE_PHONE) {
            val emptyItem = HelpItemInfo(DIALOG_TITLE,context.getString(R.string.little_helper_dialog_title))

            if(!list.contains(emptyItem))
                list.add(0, emptyItem)
        }
        helpIssueList = list
    }

    private var onItemClickListener : OnItemClickListener? = null
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Until setHelpIssueData is called, the list has no rows.
     */
    override fun getItemCount(): Int = helpIssueList?.size?:0

    override fun onBindViewHolder(holder: HelpItemViewHolder, position: Int) {
        val info = helpIssueList?.get(position)
        holder.helpName?.text = info?.helpName
        // onClick uses this tag as the index into helpIssueList.
        holder.itemView?.tag = position

        holder.helpName?.setTextColor(
            ContextCompat.getColor(context,if(canSendToConsultant) R.color.color_48 else R.color.chat_text_color)
        )
        holder.itemView?.isClickable = canSendToConsultant

        // The title row is never clickable. Every other row gets the normal size, and the normal
        // colour and clickability while sending to the consultant is allowed.
        if(style==HelpIssueView.STYLE_PHONE&&info?.helpId== DIALOG_TITLE){
            holder.helpName?.setTextColor(ContextCompat.getColor(context,R.color.color_dialog_item_title))
            holder.helpName?.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.dialog_little_helper_item_title_text_size))
            holder.itemView?.isClickable = false
        } else {
            holder.helpName?.setTextColor(ContextCompat.getColor(context,if(canSendToConsultant) R.color.text_color else R.color.chat_text_color))
            holder.helpName?.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.dialog_little_helper_item_text_size))
            holder.itemView?.isClickable = canSendToConsultant
        }
    }

    companion object {
        /**
         * A sentinel helpId that marks the title row; onBindViewHolder compares against it.
         */
        const val DIALOG_TITLE = -990823
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : HelpItemViewHolder {
        val id = if (style == HelpIssueView.STYLE_PAD) R.layout.helpissue_item else R.layout.helpissue_phone_item
        val inflater = LayoutInflater.from(context)
        val view = inflater?.inflate(id, parent, false)
        if(view != null)
            // The adapter is the single listener for every row, which is why onClick finds the
            // item through the tag.
            view.setOnClickListener(this)
        return HelpItemViewHolder(view!!)
    }

    override fun onClick(v: View?) {
        val position = v?.tag as Int
        val content = helpIssueList?.get(position)?.helpName
        val pId = helpIssueList?.get(position)?.helpId
        // The selection is reported before the throttle starts, so the listener sees this click
        // even though rows are disabled right afterwards.
        onItemClickListener?.onItemClick(pId!!, content!!)

        executeLimitTalkToConsultHandler()
    }

    class HelpItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var helpName : TextView? = null
        init {
            helpName = itemView.findViewById<View>(R.id.helpName) as TextView?
        }
    }

    interface OnItemClickListener{
        fun onItemClick(id: Int, name : String)
    }

    /**
     * In milliseconds, so rows stay disabled for 10 seconds after a click.
     */
    private val LIMIT_CLICK_TALK_TIME = 10000L
    var canSendToConsultant = true

    // Blocks sending to the consultant until LIMIT_CLICK_TALK_TIME has passed
    private fun executeLimitTalkToConsultHandler(){
        canSendToConsultant = false
        // The rebind applies the disabled colour and non-clickable state to every visible row.
        this.notifyDataSetChanged()
        // A Handler made without a looper uses the current thread's looper. Since onClick runs on
        // the main thread, the re-enable runs there too.
        val mHandler = Handler()
        mHandler.postDelayed(Runnable {
            canSendToConsultant = true
            this.notifyDataSetChanged()
        }, LIMIT_CLICK_TALK_TIME)
    }


}

/*
 * Shows a list of help issues for the user to pick from, in a phone or pad layout chosen by style.
 * The constructor inflates the layout and fills a HelpIssueAdapter. When the given list is empty
 * it uses a built-in set of six issues instead. Item taps go from the adapter to the callback set
 * with setOnClickHelpIssueItemCallback, and a tap before that setter runs is dropped.
 */
package com.selmelia.tutormeetcloud.play

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmelia.tmplus.R
import com.selmelia.tutormeetcloud.adapter.HelpIssueAdapter
import com.selmelia.tutormeetplussdk.data.HelpItemInfo

class HelpIssueView(context: Context, style: Int, helpList: List<HelpItemInfo>) : RelativeLayout(context) {
    private var helpIssueAdapter: HelpIssueAdapter? = null
    private var onClickHelpIssueItemCallback: OnClickHelpIssueItemCallback? = null

    init {
        init(context, style, helpList)
    }

    fun setOnClickHelpIssueItemCallback(onClickHelpIssueItemCallback: OnClickHelpIssueItemCallback) {
        this.onClickHelpIssueItemCallback = onClickHelpIssueItemCallback
    }

    /**
     * Any style other than STYLE_PAD, unknown values included, gets the phone layout. Only
     * STYLE_PHONE also sets the cancel button's text size from a dimension, in pixels.
     */
    private fun init(context: Context, style: Int, helpList: List<HelpItemInfo>) {
        val view: View?
        when(style) {
            STYLE_PHONE -> {
                view = LayoutInflater.from(context)?.inflate(R.layout.layout_helpissue_phone, this, true)
            }
            STYLE_PAD -> {
                view = LayoutInflater.from(context)?.inflate(R.layout.layout_helpissue, this, true)
            }
            else -> {
                view = LayoutInflater.from(context)?.inflate(R.layout.layout_helpissue_phone, this, true)
            }
        }

        if (style == STYLE_PHONE) {
            (view!!.findViewById<View>(R.id.btn_cancel) as Button)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.dialog_little_helper_item_text_size))
        }

        view!!.findViewById<View>(R.id.help_recyclerView).let {
            // The adapter is built with the same style value as the layout.
            helpIssueAdapter = HelpIssueAdapter(context, style)
            (it as RecyclerView).layoutManager = LinearLayoutManager(context)
            it.adapter = helpIssueAdapter

            helpIssueAdapter?.setOnItemClickListener(object : HelpIssueAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, item: String) {
                    // The adapter's position arrives in the callback's parameter named id, and the
                    // item string arrives as name.
                    onClickHelpIssueItemCallback?.onItemClick(position, item)
                }
            })

            var mList = initHelpItemInfoList(helpList)
            // The list is copied to a new mutable list before it reaches the adapter.
            helpIssueAdapter?.setHelpIssueData(mList.toMutableList())
        }
    }

    // Falls back to the built-in issue list when none is given
    private fun initHelpItemInfoList(helpList: List<HelpItemInfo>): List<HelpItemInfo> {
        // A non-empty list is returned as given. An empty input yields six items with ids 8, 9,
        // 10, 11, 13 and 19, each labelled from a string resource.
        var mList = helpList
        if (helpList.size == 0) {
            mList = mutableListOf()
            mList.add(
                HelpItemInfo(
                    8,
                    context.getString(R.string.lblNoise)
                )
            )
            mList.add(
                HelpItemInfo(
                    9,
                    context.getString(R.string.lblDelay)
                )
            )
            mList.add(
                HelpItemInfo(
                    10,
                    context.getString(R.string.lblLostConVideo)
                )
            )
            mList.add(
                HelpItemInfo(
                    11,
                    context.getString(R.string.lblConsultantNotInClassroom)
                )
            )
            mList.add(
                HelpItemInfo(
                    13,
                    context.getString(R.string.lblCannotFearConsultant)
                )
            )
            mList.add(
                HelpItemInfo(
                    19,
                    context.getString(R.string.lblLostMat)
                )
            )
        }
        return mList
    }

    interface OnClickHelpIssueItemCallback {
        fun onItemClick(id: Int, name: String)
    }

    /**
     * Values for the style constructor argument. The same value is passed on to HelpIssueAdapter.
     */
    companion object {
        const val STYLE_PHONE = 0
        const val STYLE_PAD = 1
    }
}

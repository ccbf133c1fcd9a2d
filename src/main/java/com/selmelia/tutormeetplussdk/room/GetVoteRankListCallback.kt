/*
 * Handles the HTTP reply to a vote rank list request. Network errors and empty bodies reach the
 * VoteRankCallback as errors. A non-empty body is logged and handed, together with the same
 * callback, to LiveClass.initVoteRankList.
 */
package com.selmelia.tutormeetplussdk.room

import android.text.TextUtils
import android.util.Log

import com.selmelia.tutormeetplussdk.config.TMPlusConfig
import com.selmelia.tutormeetplussdk.okhttp.GenericsCallback
import com.selmelia.tutormeetplussdk.okhttp.IGenericsSerializator

import okhttp3.Call

/**
 * The serializator is used only by the GenericsCallback base class.
 */
class GetVoteRankListCallback(private val liveClass: LiveClass, private val callback: LiveClass.VoteRankCallback, serializator: IGenericsSerializator) : GenericsCallback<String>(serializator) {

    override fun onError(call: Call, e: java.lang.Exception, id: Int) {
        // The exception's localized message is forwarded unchanged as the error text.
        callback.onVoteRankError(e.localizedMessage)
    }

    override fun onResponse(response: String, id: Int) {
        // An empty body is reported to callback as an error.
        if (!TextUtils.isEmpty(response)) {
            Log.i(TMPlusConfig.TAG_LOG, "getVoteRandList: $response")
            liveClass.initVoteRankList(response, callback)
        } else {
            callback.onVoteRankError("Empty response")
        }
    }
}

/*
 * Turns an incoming vote socket message into a typed callback: parseData reads the message text as
 * JSON, checks its ssid, and for the create or announce ssid maps the body to VoteInfo or
 * VoteAnnounce and passes it to the RoomCallback given at construction.
 */
package com.selmelia.tutormeetplussdk.socketio.client

import com.selmelia.tutormeetplussdk.callback.RoomCallback
import com.selmelia.tutormeetplussdk.data.VoteAnnounce
import com.selmelia.tutormeetplussdk.data.VoteInfo
import com.selmelia.tutormeetplussdk.socketio.SocketConstant
import com.selmelia.tutormeetplussdk.utils.JsonHelper
import com.selmelia.tutormeetplussdk.utils.JsonUtils
import org.json.JSONObject

class VoteClient(private val roomCallback: RoomCallback) {

	fun parseData(data: Any) {
		val jsonObject = JSONObject(data.toString())
		val ssid = JsonUtils.getInt(jsonObject, "ssid")
		if (ssid == SocketConstant.Vote_ssid.vote_create) {
			// Only a body that is a JSON object is mapped. A missing or non-object body, or any
			// other ssid, produces no callback.
			if (jsonObject.has("body") && jsonObject.get("body") is JSONObject) {
				roomCallback.onVote(JsonHelper.getInstance().fromJson(jsonObject.getString("body"), VoteInfo::class.java) as VoteInfo)
			}
		} else if (ssid == SocketConstant.Vote_ssid.vote_announce) {
			if (jsonObject.has("body") && jsonObject.get("body") is JSONObject) {
				roomCallback.onVoteAnnounce(JsonHelper.getInstance().fromJson(jsonObject.getString("body"), VoteAnnounce::class.java) as VoteAnnounce)
			}
		}
	}

}

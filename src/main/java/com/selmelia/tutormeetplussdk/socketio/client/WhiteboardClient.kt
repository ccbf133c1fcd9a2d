/*
 * Routes whiteboard socket messages. Only a wb_media message whose body id names a music item
 * becomes an onMusicPlay call. Every other message goes on unchanged, as its original text,
 * through onSendToJS.
 */
package com.selmelia.tutormeetplussdk.socketio.client

import com.selmelia.tutormeetplussdk.callback.RoomCallback
import com.selmelia.tutormeetplussdk.socketio.SocketConstant
import com.selmelia.tutormeetplussdk.utils.JsonUtils
import org.json.JSONObject

class WhiteboardClient(private val roomCallback: RoomCallback) {

	fun parseData(data: Any) {
		val jsonObject = JSONObject(data.toString())
		if (JsonUtils.getInt(jsonObject, "ssid") == SocketConstant.WB_ssid.wb_media) {
			var sentToJS = true
			if (jsonObject.has("body") && jsonObject.get("body") is JSONObject) {
				var body = jsonObject.getJSONObject("body")
				if(body.has("id")){
					// The id is split on '#' and needs at least three parts. For "x#music#track",
					// the second part selects the case and the third, "track", is passed on as the
					// music id.
					var idArray = body.getString("id").split("#")
					if(idArray.size > 2){
						when(idArray[1]){
							"music" -> {
								sentToJS = false
								// ext defaults to -1.0 when the body lacks it. act has no default,
								// so the body must carry it.
								var ext = -1.0
								if(body.has("ext")){
									ext = body.getDouble("ext")
								}
								roomCallback.onMusicPlay(idArray[2],body.getInt("act"),ext)
							}
						}
					}
				}
			}
			if(sentToJS){
				roomCallback.onSendToJS(data.toString())
			}
		}else{
			roomCallback.onSendToJS(data.toString())
		}
	}


}

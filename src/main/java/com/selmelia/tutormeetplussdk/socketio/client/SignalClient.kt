/*
 * Decodes one socket event from the signal family, picks a branch by its "ssid" and reports to the
 * RoomCallback given at construction. One branch builds the help-item list and fills the
 * HelpStringsUtils text cache. The assist branch turns each help operation into a HelpItemStatus,
 * while ready, stay-duration, refresh and heartbeat events are forwarded almost directly. The only
 * state is myUserID, which must be set through setMyUserID before no-need-evaluate events arrive
 * so the user's own completions can be told apart from others'.
 */
package com.selmelia.tutormeetplussdk.socketio.client

import android.util.Log
import com.selmelia.tutormeetplussdk.callback.RoomCallback
import com.selmelia.tutormeetplussdk.config.TMPlusConfig
import com.selmelia.tutormeetplussdk.data.HelpItemInfo
import com.selmelia.tutormeetplussdk.data.HelpItemStatus
import com.selmelia.tutormeetplussdk.socketio.SocketConstant
import com.selmelia.tutormeetplussdk.utils.HelpStringsUtils
import com.selmelia.tutormeetplussdk.utils.JsonUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SignalClient(private var roomCallback: RoomCallback) {

    /**
     * Stays empty until setMyUserID is called; while empty, every non-empty senderToken counts as
     * another user's.
     */
    private var myUserID = ""

    fun setMyUserID(userID: String) {
        myUserID = userID
    }

    @Throws(JSONException::class)
    fun parseData(data: Any) {
        val eventObj = JSONObject(data.toString())
        // Read for every event but used only by the heartbeat branch.
        val ts = JsonUtils.getLong(eventObj, "ts")
        val ssid = JsonUtils.getInt(eventObj, "ssid")


        if (ssid == SocketConstant.Signal_ssid.signal_helps) {
            // Here the body must be an array of groups, each with an int "type" and an "items"
            // array; a missing field throws.
            if (eventObj.has("body") && eventObj.get("body") is JSONArray) {
                val body = eventObj.getJSONArray("body")
                val list = ArrayList<HelpItemInfo>()
                for (i in 0 until body.length()) {
                    val group = body.getJSONObject(i)
                    val type = group.getInt("type")
                    val items = group.getJSONArray("items")

                    for (j in 0 until items.length()) {
                        val obj = items.getJSONObject(j)

                        val code = obj.getInt("code")
                        var desc = obj.getString("desc")
                        if (obj.has("desclist")) {
                            val desclist = obj.getString("desclist")
                            //優先使用當前語系的描述
                            val culture = HelpStringsUtils.getCultureString(desclist)
                            // An empty culture string keeps the plain "desc" as the text.
                            if(culture.isNotEmpty()) desc = culture
                        }
                        // Every item's text is cached by code whatever its group type, but only
                        // type 2 items reach the list; an item with code 5 in a type 1 group is
                        // cached yet not reported.
                        HelpStringsUtils.setCultureString(code, desc)

                        if (type == 2)  list.add(HelpItemInfo(code, desc))
                    }

                }
                // Called even when no group has type 2, in which case the list is empty.
                roomCallback?.onHelpStrings(list)
            }
        } else if (ssid == SocketConstant.Signal_ssid.signal_refresh) {
            // optJSONObject gives null when the body is missing or not an object, so the
            // comparison with true sends those cases to the branch without a gateway as well.
            if(eventObj.optJSONObject("body")?.has("gw") == true){
                val body = eventObj.getJSONObject("body")
                val gw = body.getString("gw")
                roomCallback?.onForceRefresh(gw)
            } else{
                // Without "gw" in the body, the refresh is reported with no gateway.
                roomCallback?.onForceRefresh()
            }

        } else if (ssid == SocketConstant.Signal_ssid.signal_assist) {
            // Unlike the other branches, the assist body is required; if it is missing,
            // getJSONObject throws.
            val body = eventObj.getJSONObject("body")
            val result = body.getInt("result")
            // Any result other than 0 drops the event without a callback.
            if(result == 0) {
                val operation = body.getInt("operation")

                if (operation == SocketConstant.Help_operation.operation_request_help) {
                    //請求幫助
                    val helpSN = body.getInt("helpSN")
                    val dataObj = body.getJSONObject("data")
                    val itemCode = dataObj.getInt("itemCode")
                    val status = dataObj.getInt("status")
                    // A request without "previousHelpSN" reports 0 in that position.
                    val previousHelpSN = if (dataObj.has("previousHelpSN")) {
                        dataObj.getInt("previousHelpSN")
                    } else {
                        0
                    }
                    val info = HelpItemStatus(helpSN, previousHelpSN, itemCode, "", status)
                    roomCallback?.onHelpStatus(info)

                } else if (operation == SocketConstant.Help_operation.operation_unresolved) {
                    //未解決
                    val dataList = body.getJSONArray("data")
                    for (i in 0 until dataList.length()) {
                        val data = dataList.getJSONObject(i)
                        val helpSN = data.getInt("helpSN")
                        val itemCode = data.getInt("itemCode")
                        val status = data.getInt("status")
                        // Each entry of the array is reported as its own status, in array order,
                        // with previous SN fixed at 0.
                        val info = HelpItemStatus(helpSN, 0, itemCode, "", status)
                        roomCallback?.onHelpStatus(info)
                    }

                } else if (operation == SocketConstant.Help_operation.operation_evaluate) {
                    //請幫助評價
                    val helpSN = body.getInt("helpSN")
                    val data = body.getJSONObject("data")
                    val ackType = data.getInt("ackType")
                    // The status is not read from the payload; an evaluate event always maps to
                    // the user-confirmed status, with item code 0.
                    val status = TMPlusConfig.helpCaseUserConfirmed
                    // When ackType equals ackType_no, nothing is reported.
                    if(ackType != TMPlusConfig.ackType_no) {
                        val info = HelpItemStatus(helpSN, 0, 0, "", status)
                        roomCallback?.onHelpStatus(info)
                    }
                } else if (operation == SocketConstant.Help_operation.operation_resolve) {
                    //解決
                    val helpSN = body.getInt("helpSN")
                    val data = body.getJSONObject("data")
                    val status = data.getInt("status")
                    val info = HelpItemStatus(helpSN, 0, 0, "", status)
                    roomCallback?.onHelpStatus(info)

                } else if (operation == SocketConstant.Help_operation.operation_no_need_evaluate) {
                    //不需要評價
                    val helpSN = body.getInt("helpSN")
                    val data = body.getJSONObject("data")
                    var status = data.getInt("status")
                    val itemCode = data.getInt("itemCode")
                    //其他人送出的完成狀態改為已接受
                    if (data.has("senderToken")) {
                        val senderToken = data.getString("senderToken")
                        // With myUserID "A", a done status sent with senderToken "B" is reported
                        // as accepted, while "A" or an empty token leaves it as done.
                        if ((senderToken.isNotEmpty()) && senderToken != myUserID) {
                            if (status == TMPlusConfig.helpCaseDone) status =
                                TMPlusConfig.helpCaseAccepted
                        }
                    }
                    val info = HelpItemStatus(helpSN, 0, itemCode, "", status)
                    roomCallback?.onHelpStatus(info)
                }
            }
        } else if (ssid == SocketConstant.Signal_ssid.signal_ready) {
            var uid = ""
            // A body that is absent or JSON null leaves uid empty instead of throwing.
            if (eventObj.has("body") && !eventObj.isNull("body")) {
                val bodyJson = eventObj.getJSONObject("body")
                uid = if (bodyJson.has("uid")) {
                    bodyJson.getString("uid")
                } else {
                    ""
                }
            }
            // The raw payload text goes to both callbacks, first onReady and then onSendToJS.
            roomCallback?.onReady(uid, data.toString())
            roomCallback?.onSendToJS(data.toString())
        } else if (ssid == SocketConstant.Signal_ssid.signal_stayDuration) {
            if (eventObj.has("body") && !eventObj.isNull("body")) {
                val bodyJson = eventObj.getJSONObject("body")
                // If "dura" is missing, no callback is made.
                if (bodyJson.has("dura")) {
                    val dura = bodyJson.getInt("dura")
                    roomCallback?.onStayDuration(dura)
                }
            }

        } else if (ssid == SocketConstant.Signal_ssid.signal_heartbeat) {
            Log.i(TMPlusConfig.TAG_LOG, "heart beat")
            roomCallback?.onHeartBeat(ts)
        }
    }

}

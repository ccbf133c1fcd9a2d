/*
 * Downloads a zlib-compressed JSON event log for a recorded class, turns it into timelines and
 * replays those timelines against a playback position through PlaybackInterface callbacks.
 * readEventLogData fetches and inflates the log, deserializes it into EventLogData and sorts it by
 * ts. It then calls parseEventLog, which fills the chat list, the per-page whiteboard lists, the
 * page-switch list, the user list and the gift history, and reports special positions. During
 * playback, processForPosition is called with rising timestamps and moves three cursors forward:
 * main events, whiteboard events of the current page and chat events. syncBySeek rebuilds those
 * cursors for a jump. Timestamps are seconds and are multiplied by 1000 where callbacks expect
 * milliseconds.
 */
package com.selmelia.tutormeetplussdk.playback

import android.util.Log

import com.selmelia.tutormeetplussdk.callback.PlaybackInterface
import com.selmelia.tutormeetplussdk.common.Constants
import com.selmelia.tutormeetplussdk.common.Enums
import com.selmelia.tutormeetplussdk.config.TMPlusConfig
import com.selmelia.tutormeetplussdk.data.ChatMessage
import com.selmelia.tutormeetplussdk.data.EventLogData
import com.selmelia.tutormeetplussdk.data.PlaybackSpecialPositionInfo
import com.selmelia.tutormeetplussdk.data.RoomInfo
import com.selmelia.tutormeetplussdk.data.UserInfo
import com.selmelia.tutormeetplussdk.socketio.SocketConstant
import com.selmelia.tutormeetplussdk.utils.JsonHelper

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.util.zip.Inflater

import javax.net.ssl.HttpsURLConnection

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * The callback passed in is stored as playbackCallback by init. myUserID starts as the caller's
 * token and may be replaced by a uid from the log head during parsing.
 */
class EventLogClient(private val sessionRoomId: String, private val eventLogUrl: String, callback: PlaybackInterface, private var myUserID: String) {
    private var roomInfo: RoomInfo? = null

    /**
     * Set to the ts of the last event after sorting, so it is the largest ts in the log. It is the
     * end point for setTimestampBase's duration and the limit in syncBySeek.
     */
    private var endTimestamp: Long = 0

    private var eventLogClientCallback: EventLogClientCallback? = null
    /**
     * Holds the last position given to processForPosition. eventMainEvent compares event times
     * against it to tell events near the playhead from events being caught up.
     */
    private var currentTimestamp: Long = 0
    /**
     * Set during parsing to the ts of the last room_switch event whose switch value is 1, taken in
     * event order. It stays 0 when no such event exists, and special positions are produced only
     * once it is positive.
     */
    var classBeginTime: Long = 0L
        private set
    /**
     * Holds the offset from classBeginTime of the last page switch that produced a material
     * marker. It starts at 0, so the first marker needs an offset above 5.
     */
    private var lastPageTs: Long = 0
    private var eventLogData: EventLogData? = null
    /**
     * Index into the sorted events of the next event that processForPosition has not yet
     * dispatched.
     */
    private var eventLogIndex = 0

    /**
     * Keyed by token in first-entry order and filled only with students and coordinators. The
     * stored UserInfo objects are mutated later, for example their gift count.
     */
    val userInfoList: MutableMap<String, UserInfo> = linkedMapOf()
    /**
     * Maps a page id to the whiteboard events drawn on it, in time order. A key exists only once a
     * pageId state event for that page has been parsed.
     */
    private val wbEventList = linkedMapOf<String, MutableList<EventLogData.EventsInfo>>()
    /**
     * Lists page switches in time order. syncBySeek walks this list to find the page active at a
     * position.
     */
    private val wbPageIdList = mutableListOf<PageInfo>()
    private val chatEventList = mutableListOf<EventLogData.EventsInfo>()
    /**
     * An append-only history, in event order, with one entry per user entry and one per gift
     * received. Each entry carries that user's running gift count, so the newest matching entry
     * gives the current count.
     */
    private val userStateList = mutableListOf<UserStateInfo>()

    /**
     * The page being replayed. It selects which wbEventList entry eventWbEvent walks, and it is
     * changed by pageId events and by syncBySeek.
     */
    private var curPageId = ""
    /**
     * Position inside the current page's whiteboard list. It is reset to 0 on a page change and on
     * a seek, and eventWbEvent treats 0 as a fresh redraw.
     */
    private var curWbEventIndex = 0
    private var curChatEventIndex = 0
    private var timestampBase: Long = 0L

    /**
     * A window of 3 seconds, compared against ts differences. It decides whether media, music and
     * gift events count as close to the playhead.
     */
    private val mediaPlayInternalMax = 3

    private var playbackCallback: PlaybackInterface? = null

    init {
        this.playbackCallback = callback
    }

    /**
     * Fired by parseEventLog after the timelines are built and onSpecialPosition has been sent,
     * and before onUserEnter is reported for each user.
     */
    interface EventLogClientCallback {
        fun eventLogParseFinish()
    }
    fun setEventLogClientCallback(callback: EventLogClientCallback) {
        this.eventLogClientCallback = callback
    }

    /**
     * Returns the stored instance itself, so changes made by a caller or by eventMainEvent are
     * seen everywhere.
     */
    fun getUserInfo(token: String): UserInfo? = userInfoList[token]

    fun getEndTimeStamp(): Long = endTimestamp

    /**
     * A snapshot of one user's running gift count at time ts. camera keeps its default of -1 in
     * this class.
     */
    class UserStateInfo {
        var token: String = ""
        var ts: Long = 0
        var gift = 0
        var camera = -1
    }

    /**
     * One page switch: when it happened, which page, and the index of the switching event in the
     * sorted event list.
     */
    class PageInfo {
        var ts: Long = 0
        var pageId: String = ""
        var eventIndex = 0
    }

    /**
     * Performs network I/O synchronously on the calling thread, so on Android it has to be called
     * off the main thread. It must finish before processForPosition or syncBySeek can do anything,
     * because both return early while eventLogData is null.
     */
    fun readEventLogData() {
        var urlConnection: HttpsURLConnection? = null
        var inputStream: InputStream? = null
        try {
            val url = URL(eventLogUrl)
            if (eventLogUrl.contains("https://")) {
                urlConnection = url.openConnection() as HttpsURLConnection
                urlConnection.requestMethod = "GET"
                urlConnection.doInput = true
                urlConnection.connectTimeout = 8000
                urlConnection.readTimeout = 8000
                inputStream = urlConnection.inputStream
            } else {
                val urlConnection = url.openConnection()
                inputStream = urlConnection.getInputStream()
            }


            val bos = ByteArrayOutputStream()
            val temp = ByteArray(1024)

            // len starts at 1 only so the loop is entered. read returns -1 at end of stream, which
            // ends the loop.
            var len = 1
            while (len > 0) {
                len = inputStream!!.read(temp, 0, temp.size)
                if (len > 0) {
                    bos.write(temp, 0, len)
                }
            }

            val result = bos.toByteArray()
            val jsonString = decompressForZlib(result)
            if (jsonString != null)
            {
                // Logs the whole inflated JSON document.
                Log.i(TMPlusConfig.TAG_LOG, jsonString)
                val jsonObj = jsonString

                eventLogData = JsonHelper.getInstance().fromJson(jsonObj, EventLogData::class.java) as EventLogData

                eventLogData?.let {
                    // The replay cursors assume events in ascending ts. sortBy is stable, so
                    // events with equal ts keep their order from the file.
                    if (it.events != null && it.events.size > 1) {
                        it.events.sortBy { it.ts }
                    }

                    parseEventLog(it)
                }
            }

            inputStream!!.close()

            bos.close()

        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            urlConnection?.disconnect()
        }

    }


    /**
     * Inflates the data in 1 KB chunks until the stream reports it is finished. If an exception is
     * thrown, data still holds the input bytes, and those are what get converted to a String with
     * the platform default charset.
     */
    private fun decompressForZlib(zipArray: ByteArray): String {
        var data = zipArray
        val inflate = Inflater()
        inflate.reset()
        inflate.setInput(data, 0, data.size)

        val bos = ByteArrayOutputStream(data.size)
        try {
            val buf = ByteArray(1024)
            while (!inflate.finished()) {
                val i = inflate.inflate(buf)
                bos.write(buf, 0, i)
                // A truncated stream, or one that needs a preset dictionary, makes inflate return
                // 0 without ever finishing. Without this break the loop would spin forever.
                if (i == 0 && (inflate.needsInput() || inflate.needsDictionary())) {
                    break
                }
            }
            data = bos.toByteArray()

        } catch (e: Exception) {
            e.printStackTrace()

        } finally {
            try {
                bos.close()
            } catch (e: IOException) {

                e.printStackTrace()
            }

        }

        // Frees the Inflater's native memory. The Inflater cannot be used after this call.
        inflate.end()

        return String(data)
    }

    /**
     * Makes a single pass over the sorted events and fills the lists that the replay methods later
     * read. Events are only indexed here; nothing is sent to the whiteboard during parsing.
     */
    private fun parseEventLog(eventLog: EventLogData) {
        try {
            if (eventLog.events.size > 0) {
                //read minfo for get myUserId
                for (minfoItem in eventLog.head.minfo) {
                    // Each minfo entry is a JSON string. When its token equals myUserID and its
                    // uid is not empty, myUserID becomes that uid and the caller is told. Because
                    // this runs before the event loop, the isMe and star checks below compare
                    // against the uid.
                    var objTemp = JSONObject(minfoItem)
                    if (objTemp.has("token") && objTemp.has("uid")) {
                        var token = objTemp.getString("token")
                        var uid = objTemp.getString("uid")

                        if (token == myUserID) {
                            if (uid.length > 0) {
                                // use uid instead of token
                                myUserID = uid
                                playbackCallback?.onUpdateMyUserID(myUserID)
                            }
                        }
                    }
                }

                //parse room info
                if (eventLog.head.rinfo.length > 0) {
                    // roomType from this RoomInfo decides which extra state syncBySeek restores.
                    roomInfo = JsonHelper.getInstance().fromJson(eventLog.head.rinfo, RoomInfo::class.java) as RoomInfo
                }

                if (eventLog.events.size > 0) {
                    // Because the events are sorted, the last element carries the largest ts.
                    endTimestamp = eventLog.events[eventLog.events.size - 1].ts
                }

                try {
                    // This local variable shadows the field, so tracking pages during parsing
                    // leaves the playback page untouched.
                    var curPageId = ""
                    // Starts at -1 and is incremented first, so it always equals the index of
                    // eventItem within events.
                    var curIndex = -1

                    val specialPositionInfoList = ArrayList<PlaybackSpecialPositionInfo>()
                    for (eventItem in eventLog.events) {
                        curIndex++
                        if (eventItem.sid == SocketConstant.Server_Sid.chat) {

                            chatEventList.add(eventItem)

                        } else if (eventItem.sid == SocketConstant.Server_Sid.whiteboard) {
                            // A whiteboard event goes into the list of the most recently parsed
                            // page. Before any pageId event no list exists, and the event is not
                            // stored.
                            wbEventList[curPageId]?.add(eventItem)
                        } else if (eventItem.sid == SocketConstant.Server_Sid.room) {
                            if (eventItem.ssid == SocketConstant.Room_ssid.room_userIn) {
                                // Only the first userIn for each token is kept; later re-entries
                                // are skipped. Each kept user also gets a history entry with gift
                                // 0 at its entry ts, which becomes the base count for later gifts.
                                val userInfo = JsonHelper.getInstance().fromJson(eventItem.body, UserInfo::class.java) as UserInfo
                                userInfo.camera = Constants.TMPState.MIC_OR_CAMERA_CLOSE
                                if (userInfo.token == myUserID) {
                                    userInfo.isMe = true
                                }
                                if (userInfo.role == TMPlusConfig.ROLE_STUDENT || userInfo.role == TMPlusConfig.ROLE_COORDINATOR) {
                                    //alreadyEnter
                                    if (userInfoList[userInfo.token] == null) {
                                        userInfoList[userInfo.token] = userInfo

                                        var userStateInfo = UserStateInfo()
                                        userStateInfo.token = userInfo.token
                                        userStateInfo.ts = eventItem.ts
                                        userStateInfo.gift = 0
                                        userStateList.add(userStateInfo)
                                    }
                                }

                            } else if (eventItem.ssid == SocketConstant.Room_ssid.room_switch) {
                                // The body may be either an array or a single object. In both
                                // forms a switch entry with value 1 moves classBeginTime to this
                                // event's ts.
                                val o = JSONTokener(eventItem.body).nextValue()
                                if (o is JSONArray) {
                                    val jsonArray = JSONArray(eventItem.body)
                                    for (i in 0 until jsonArray.length()) {
                                        if (jsonArray.getJSONObject(i).get("key") == "switch") {
                                            if (jsonArray.getJSONObject(i).getInt("value") == 1) {
                                                classBeginTime = eventItem.ts
                                            }
                                        }
                                    }
                                } else if (o is JSONObject) {
                                    if (o.getString("key") == "switch") {
                                        if (o.getInt("value") == 1) {
                                            classBeginTime = eventItem.ts
                                        }
                                    }
                                }

                            } else if (eventItem.ssid == SocketConstant.Room_ssid.room_state) {
                                // Every pageId state event adds a PageInfo and makes sure the page
                                // has a whiteboard list. A material marker is added when the page
                                // switch lies more than 5 seconds past the previous marker's
                                // offset. For example, with classBeginTime 100, switches at 103,
                                // 110, 114 and 120 have offsets 3, 10, 14 and 20; only 10 and 20
                                // give markers, at 10000 ms and 20000 ms.
                                val o = JSONTokener(eventItem.body).nextValue()
                                if (o is JSONObject) {
                                    val bodyObj = JSONObject(eventItem.body)
                                    val key = bodyObj.getString("key")
                                    if (key == "pageId") {
                                        val pageId = bodyObj.getString("value")
                                        curPageId = pageId
                                        if (wbEventList[pageId] == null) {
                                            wbEventList[pageId] = mutableListOf()
                                        }

                                        var pageInfo = PageInfo()
                                        pageInfo.pageId = pageId
                                        pageInfo.ts = eventItem.ts
                                        pageInfo.eventIndex = curIndex
                                        wbPageIdList.add(pageInfo)

                                        if (classBeginTime > 0 && eventItem.ts - classBeginTime > 0) {
                                            if (eventItem.ts - classBeginTime - lastPageTs > 5) {

                                                val specialPositionInfo = PlaybackSpecialPositionInfo()
                                                specialPositionInfo.positionType = PlaybackSpecialPositionInfo.PlaybackSpecialPositionType.SPECIAL_TYPE_MATERIAL
                                                //seconds to milliseconds
                                                specialPositionInfo.ts = (eventItem.ts - classBeginTime) * 1000
                                                specialPositionInfoList.add(specialPositionInfo)

                                                lastPageTs = eventItem.ts - classBeginTime
                                            }
                                        }
                                    }
                                }
                            } else if (eventItem.ssid == SocketConstant.Room_ssid.room_control) {
                                // Every token in a gift value array gets a new history entry whose
                                // count is one more than that token's latest entry. For example, a
                                // user who entered and then received two gifts has entries with
                                // counts 0, 1 and 2. A token with no earlier entry starts at 1.
                                val o = JSONTokener(eventItem.body).nextValue()
                                if (o is JSONArray) {
                                    val jsonArray = JSONArray(eventItem.body)
                                    for (i in 0 until jsonArray.length()) {
                                        if (jsonArray.getJSONObject(i).has("key")) {
                                            if (jsonArray.getJSONObject(i).getString("key") == "gift") {
                                                val bodyObj = jsonArray.getJSONObject(i)
                                                val valueArrArray = bodyObj.getJSONArray("value")
                                                for (j in 0 until valueArrArray.length()) {
                                                    val userToken = valueArrArray.get(j).toString()

                                                    val userStateInfo = UserStateInfo()
                                                    userStateInfo.token = userToken
                                                    userStateInfo.ts = eventItem.ts

                                                    var gift = 0
                                                    // let is called without a safe call, so its block
                                                    // also runs when findLast returns null, and that
                                                    // null case produces 1.
                                                    userStateList.findLast { it.token == userToken }.let { userState ->
                                                        gift = if (userState != null) {
                                                            userState.gift + 1
                                                        } else {
                                                            1
                                                        }
                                                    }

                                                    userStateInfo.gift = gift
                                                    userStateList.add(userStateInfo)

                                                    // Gifts to the local user after class begins become
                                                    // star markers at their offset in milliseconds.
                                                    if (userToken == myUserID) {
                                                        if (classBeginTime > 0 && eventItem.ts - classBeginTime > 0) {

                                                            val specialPositionInfo = PlaybackSpecialPositionInfo()
                                                            specialPositionInfo.positionType = PlaybackSpecialPositionInfo.PlaybackSpecialPositionType.SPECIAL_TYPE_STAR
                                                            //seconds to milliseconds
                                                            specialPositionInfo.ts = (eventItem.ts - classBeginTime) * 1000
                                                            specialPositionInfoList.add(specialPositionInfo)
                                                        }
                                                    }

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // All markers are sent in one list, in event order. A JSONException anywhere
                    // in the loop skips this call, but eventLogParseFinish below still fires.
                    playbackCallback?.onSpecialPosition(specialPositionInfoList)
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                }

                eventLogClientCallback?.eventLogParseFinish()

                // Reports users in the order they first entered. The role check repeats the filter
                // that was applied when the users were stored.
                for ((key, value) in userInfoList) {
                    if (value.role == TMPlusConfig.ROLE_COORDINATOR || value.role == TMPlusConfig.ROLE_STUDENT) {
                        playbackCallback?.onUserEnter(value)
                    }
                }
            }

        } catch (e: Exception) {
            throw e
        }

    }

    /**
     * The history is appended in ascending ts, so findLast returns the newest entry at or before
     * ts. For example, with entries at 50 (count 0), 120 (count 1) and 200 (count 2), a query at
     * 150 returns count 1. It returns null when the user has no entry yet at that time.
     */
    fun getUserStateInfo(token: String, ts: Long): UserStateInfo? = userStateList.findLast { it.token == token && it.ts <= ts }

    /**
     * Moves forward only. Events with ts at or before the position are dispatched once, and
     * eventLogIndex is not moved back. Jumping backwards requires syncBySeek first.
     */
    fun processForPosition(ts: Long) {
        try {
            currentTimestamp = ts

            if (eventLogData == null) {
                return
            }

            var curPos = ts
            var temp = eventLogIndex
            while (temp < eventLogData!!.events!!.size) {
                val eventItem = eventLogData!!.events!![temp]

                if (eventItem.ts > curPos) {
                    break
                }

                eventMainEvent(eventItem!!)
                temp++
            }

            eventLogIndex = temp

            // Runs after the main events, so a pageId event handled above has already switched
            // curPageId and reset the whiteboard cursor to 0.
            eventWbEvent(curPos)

            eventChatEvent(curPos)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Reports the length of playback from startTime to the last event, in milliseconds. For
     * example, end 4000 and start 1000 give 3000 seconds, reported as 3000000.
     */
    fun setTimestampBase(startTime: Long) {

        timestampBase = startTime

        val duration = endTimestamp - startTime
        playbackCallback?.onDuration(duration * 1000)
    }


    /**
     * Rebuilds the replay state for a jump to position ts. It clears the whiteboard, re-sends the
     * active page and redraws that page's events up to ts. It also re-sends all chats up to ts and
     * restores screen share or presenter state depending on the room type.
     */
    fun syncBySeek(ts: Long) {
        try {
            val curPos = ts
            val events = eventLogData?.events ?: return
            // A position at or past the last event changes nothing. The cursors keep their earlier
            // values.
            if (curPos >= endTimestamp) {
                return
            }

            //reset some index before seek
            curWbEventIndex = 0
            curChatEventIndex = 0
            // Picks the last page switched to at or before the position. If none qualifies,
            // curPageId keeps its current value.
            for (pageItem in wbPageIdList) {
                if (pageItem.ts <= curPos) {
                    curPageId = pageItem.pageId
                } else {
                    break
                }
            }

            // Counts only events strictly earlier than the position. Events exactly at the
            // position are therefore left for the next processForPosition call.
            var temp = 0
            for (i in events.indices) {
                val eventItem = events[i]
                if (eventItem.ts < curPos) {
                    temp++
                } else {
                    break
                }
            }

            eventLogIndex = temp

            playbackCallback?.onWBClearAll()

            // A synthetic pageId state event, shaped like a logged one, so the JavaScript side
            // switches to the restored page after the clear.
            val pageObj = JSONObject()
            pageObj.put("ts", curPos)
            pageObj.put("sid", SocketConstant.Server_Sid.room)
            pageObj.put("ssid", SocketConstant.Room_ssid.room_state)
            val bodyObj = JSONObject()
            bodyObj.put("key", "pageId")
            bodyObj.put("value", curPageId)
            pageObj.put("body", bodyObj)

            playbackCallback?.onSendToJS(pageObj.toString())

            eventWbEvent(curPos)

            eventChatEvent(curPos)

            if (roomInfo?.roomType == TMPlusConfig.ROOM_TYPE_LOBBY) {
                // eventLogIndex - 1 is the last event before the position. It is -1 when no event
                // precedes the position, and the backwards search then reports status 0.
                getScreenShareStatus(eventLogIndex - 1)
            }

            if (roomInfo?.roomType == TMPlusConfig.ROOM_TYPE_SPEECH) {
                getSeekPresentId(eventLogIndex - 1)
            }

        } catch (e: Exception) {
            throw e
        }

    }

    /**
     * Searches backwards from startIndex for the newest screen share notice and reports its
     * status. If no notice is found, it reports 0.
     */
    private fun getScreenShareStatus(startIndex: Int) {
        var i = startIndex
        var eventIndex = -1
        while (i >= 0) {
            val sid = eventLogData!!.events[i].sid
            val ssid = eventLogData!!.events[i].ssid
            if (sid == SocketConstant.Server_Sid.auth && ssid == SocketConstant.Auth_ssid.auth_screen_share_notice) {
                eventIndex  = i
                break
            }
            i--
        }

        if (eventIndex != -1) {
            val body = eventLogData!!.events[eventIndex].body
            val bodyObj = JSONObject(body)
            val status = bodyObj.getInt("status")
            playbackCallback?.onScreenShareNotice(status)
        } else {
            playbackCallback?.onScreenShareNotice(0)
        }
    }

    /**
     * Searches backwards from startIndex for the newest presenter entry in a room_control array
     * and reports it. The loop stops before index 0. When no presenter entry is found, the first
     * coordinator's token is reported, if there is one.
     */
    private fun getSeekPresentId(startIndex: Int) {
        var i = startIndex
        while (i > 0) {
            try {
                var curEvent = eventLogData!!.events[i]
                if (curEvent.sid == SocketConstant.Server_Sid.room) {
                    if (curEvent.ssid == SocketConstant.Room_ssid.room_control) {
                        val o = JSONTokener(eventLogData!!.events[i].body).nextValue()
                        if (o is JSONArray) {
                            val jsonArray = JSONArray(eventLogData!!.events[i].body)
                            for (j in 0 until jsonArray.length()) {
                                if (jsonArray.getJSONObject(j).has("key")) {
                                    if (jsonArray.getJSONObject(j).getString("key") == "presenter") {
                                        val presenter = jsonArray.getJSONObject(j).getString("value")
                                        playbackCallback?.onPresenter(presenter)
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            i--
        }

        val teacherToken = getTeacherToken()
        if (teacherToken.length > 0) {
            playbackCallback?.onPresenter(teacherToken)
        }
    }

    /**
     * Returns the key of the first coordinator in entry order, or an empty string when there is
     * none.
     */
    fun getTeacherToken(): String {
        for (itr in userInfoList) {
            if (itr.value.role == TMPlusConfig.ROLE_COORDINATOR) {
                return itr.key
            }
        }

        return ""
    }

    /**
     * Collects every chat event from the chat cursor up to curPos and sends them in one batch, and
     * only when at least one parsed. An event that fails to parse is skipped, but the cursor still
     * moves past it.
     */
    private fun eventChatEvent(curPos: Long) {
        val chatList = mutableListOf<ChatMessage>()
        var temp = curChatEventIndex
        while (temp < chatEventList.size) {
            try {
                val eventItem = chatEventList[temp]

                if (eventItem.ts > curPos) {
                    break
                }

                var body = eventItem.body
                // All backslashes are removed before parsing. The cleaned body is written back to
                // the event, so a later seek parses the cleaned text.
                if (body.contains("\\")) {
                    body = body.replace("\\", "")
                    eventItem.body = body
                }

                val chatMessage = JsonHelper.getInstance().fromJson(eventItem.body, ChatMessage::class.java) as ChatMessage
                chatMessage.timestamp = eventItem.ts

                chatList.add(chatMessage)

            } catch (e: Exception) {
                e.printStackTrace()
            }

            temp++
        }

        curChatEventIndex = temp

        if (chatList.size > 0) {
            playbackCallback?.onChatMessage(chatList)
        }

    }

    /**
     * Sends the current page's whiteboard events from the cursor up to curPos. On a fresh pass,
     * when the cursor is 0 after a page change or seek, pointer events are held back except the
     * single one chosen by getLastRectPointerEvent. A page with no list sends nothing and leaves
     * the cursor unchanged.
     */
    private fun eventWbEvent(curPos: Long) {
        if (wbEventList[curPageId] != null) {
            var lastRectIndex = -1
            if (curWbEventIndex == 0) {
                lastRectIndex = getLastRectPointerEvent(curPos)
            }

            var temp = curWbEventIndex
            while (temp < wbEventList[curPageId]!!.size) {
                var o2 = JSONObject()
                try {
                    val eventItem = wbEventList[curPageId]!![temp]

                    if (eventItem.ts > curPos) {
                        break
                    }

                    val o = JSONTokener(eventItem.body).nextValue()

                    if (eventItem.ssid == SocketConstant.WB_ssid.wb_media) {
                        // A media event more than 3 seconds behind the position is skipped. For
                        // example, at position 130 an event at 126 is 4 seconds old and is not
                        // sent, so a seek does not restart old media.
                        if (curPos - eventItem.ts > mediaPlayInternalMax) {
                            temp++
                            continue
                        }
                    }

                    o2.put("ts", eventItem.ts)
                    o2.put("sid", eventItem.sid)
                    o2.put("ssid", eventItem.ssid)
                    o2.put("body", o)

                    var isSeekSrcContent = false
                    if (eventItem.ssid == SocketConstant.WB_ssid.wb_media) {
                        // Media bodies containing "#music#" are not sent to JavaScript.
                        // eventMainEvent handles music natively through onMusicPlay.
                        if (eventItem.body.contains("#music#")) {
                            isSeekSrcContent = true
                        }
                    }

                    // The check reads curWbEventIndex, the field, which does not change inside the
                    // loop. So either every pointer event in this call is sent, or only the one at
                    // lastRectIndex.
                    if (curWbEventIndex != 0 || eventItem.ssid != SocketConstant.WB_ssid.wb_point || temp == lastRectIndex) {
                        if (!isSeekSrcContent) {
                            playbackCallback?.onSendToJS(o2.toString())
                        }
                    }


                } catch (e: Exception) {
                    e.printStackTrace()
                }

                temp++
            }

            curWbEventIndex = temp
        }

    }

    /**
     * Scans the current page's list from the end and returns the index of the newest pointer event
     * at or before ts whose body is an array. That array must contain an inner array whose second
     * element is an array of length 0 or 3. Returns -1 when nothing matches.
     */
    private fun getLastRectPointerEvent(ts: Long): Int {
        if (wbEventList[curPageId] != null) {
            if (wbEventList[curPageId]!!.size > 0) {
                var i = wbEventList[curPageId]!!.size - 1
                while (i >= 0) {
                    try {
                        val eventItem = wbEventList[curPageId]!![i]
                        if (eventItem.ts <= ts) {
                            if (eventItem.ssid == SocketConstant.WB_ssid.wb_point) {
                                val o = JSONTokener(eventItem.body).nextValue()
                                if (o is JSONArray) {
                                    val jsonArray = o
                                    for (j in 0 until jsonArray.length()) {
                                        if (jsonArray.getJSONArray(j).length() > 1) {
                                            if (jsonArray.getJSONArray(j).getJSONArray(1).length() == 0||
                                                    jsonArray.getJSONArray(j).getJSONArray(1).length() == 3) {
                                                return i
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    i--
                }
            }
        }

        return -1
    }

    /**
     * Dispatches one main-timeline event by sid and ssid to the matching callback. Events of
     * unhandled sids are forwarded to JavaScript as raw JSON. A JSONException drops only this
     * event; other exceptions propagate to the caller.
     */
    private fun eventMainEvent(eventItem: EventLogData.EventsInfo) {

        try {
            if (eventItem.sid == SocketConstant.Server_Sid.room) {

                if (eventItem.ssid == SocketConstant.Room_ssid.room_state) {
                    val curObj = JSONTokener(eventItem.body).nextValue()
                    if (curObj is JSONObject) {
                        val key = curObj.getString("key")
                        if (key == "pageId") {
                            val value = curObj.getString("value")
                            curPageId = value
                            // Resetting the cursor makes eventWbEvent start the new page from its
                            // first event, with fresh-pass pointer filtering.
                            curWbEventIndex = 0
                            val pageObj = JSONObject()
                            pageObj.put("ts", eventItem.ts)
                            pageObj.put("sid", eventItem.sid)
                            pageObj.put("ssid", eventItem.ssid)
                            pageObj.put("body", curObj)

                            playbackCallback?.onSendToJS(pageObj.toString())
                        }

                        if (key == "playerPos") {
                            if (curObj.has("value")) {
                                if (curObj.get("value") is JSONArray) {

                                    val valueObj = curObj.getJSONArray("value")
                                    // Entries are reported from last to first, each with that
                                    // token's size, offset and display size.
                                    for (i in valueObj.length() - 1 downTo 0) {
                                        val obj = valueObj.getJSONObject(i)
                                        val token = obj.getString("token")
                                        val posObj = obj.getJSONObject("pos")
                                        val ox = posObj.getInt("ox")
                                        val oy = posObj.getInt("oy")
                                        val w = posObj.getInt("w")
                                        val h = posObj.getInt("h")
                                        val dw = posObj.getInt("dw")
                                        val dh = posObj.getInt("dh")

                                        playbackCallback?.onUpdateVideoPostion(token, w, h, ox, oy, dw, dh)
                                    }
                                }
                            }
                        }
                    }
                } else if (eventItem.ssid == SocketConstant.Room_ssid.room_control) {
                    val curObj = JSONTokener(eventItem.body).nextValue()
                    if (curObj is JSONArray) {
                        val curObjArr = JSONArray(eventItem.body)
                        for (i in 0 until curObjArr.length()) {

                            if (curObjArr.getJSONObject(i).has("key")) {
                                val curObjKey = curObjArr.getJSONObject(i).getString("key")
                                if (curObjKey == "gift") {
                                    val valueArrArray = curObjArr.getJSONObject(i).getJSONArray("value")

                                    for (j in 0 until valueArrArray.length()) {
                                        val userToken = valueArrArray.get(j).toString()
                                        val userInfo = getUserInfo(userToken)
                                        userInfo?.let{

                                            // The count comes from the history at the event's
                                            // time, or 1 if there is none. Within 3 seconds of the
                                            // playhead the gift is reported as STATE_GIFT;
                                            // otherwise it is reported as STATE_GIFT_NUM. For
                                            // example, at playhead 500 an event at 498 is 2
                                            // seconds away and gives STATE_GIFT.
                                            val userStateInfo = getUserStateInfo(userInfo.token, eventItem.ts)
                                            userInfo.gift = userStateInfo?.gift ?: 1

                                            if (Math.abs(eventItem.ts - currentTimestamp) > mediaPlayInternalMax) {
                                                playbackCallback?.onUserStateChange(it, UserInfo.UserInfoState.STATE_GIFT_NUM)
                                            } else {
                                                playbackCallback?.onUserStateChange(it, UserInfo.UserInfoState.STATE_GIFT)
                                            }
                                        }

                                    }
                                } else if (curObjKey == "clap") {
                                    val pageObj = JSONObject()
                                    pageObj.put("ts", eventItem.ts)
                                    pageObj.put("sid", eventItem.sid)
                                    pageObj.put("ssid", eventItem.ssid)
                                    // The whole control array is sent as the body, not only the
                                    // clap entry.
                                    pageObj.put("body", curObjArr)

                                    playbackCallback?.onSendToJS(pageObj.toString())
                                } else if (curObjKey == "zoom") {
                                    val valueObj = curObjArr.getJSONObject(i).getJSONObject("value")

                                    val source = valueObj.getInt("source")
                                    val zoom = valueObj.getInt("zoom")

                                    // Only source 0 is acted on. zoom 1 maximizes, zoom 0
                                    // minimizes, and other values are ignored.
                                    if (source == 0) {
                                        if (zoom == 1) {
                                            playbackCallback?.onRoomControl(Enums.EnumRoomControl.ZOOM_FULLSCREEN_MAX)
                                        } else if (zoom == 0) {
                                            playbackCallback?.onRoomControl(Enums.EnumRoomControl.ZOOM_FULLSCREEN_MIN)
                                        }
                                    }

                                } else if (curObjKey == "presenter") {
                                    val presenter = curObjArr.getJSONObject(i).getString("value")
                                    playbackCallback?.onPresenter(presenter)

                                } else if (curObjKey == "suggestCloseSpeech") {
                                    val presenter = curObjArr.getJSONObject(i).getString("value")
                                    playbackCallback?.onPresenterTips(presenter)
                                }
                            }
                        }

                    }
                }

            } else if (eventItem.sid == SocketConstant.Server_Sid.whiteboard) {
                if (eventItem.ssid == SocketConstant.WB_ssid.wb_media) {
                    val o = JSONObject(eventItem.body)
                    if (o.has("id")) {
                        val id = o.getString("id")
                        val splitId = id.split("#")
                        // The id is split on '#' and needs at least three parts. The second part
                        // is the media type and the third is passed to onMusicPlay. For example,
                        // "a#music#b" gives type "music" and "b".
                        if (splitId.size > 2) {
                            val type = splitId[1]
                            when (type) {
                                "music" -> {
                                    // Music starts only when the event is less than 3 seconds from
                                    // the playhead, so catching up or seeking does not replay old
                                    // music. position is -1.0 when the body has no ext.
                                    if (Math.abs(eventItem.ts - currentTimestamp) < mediaPlayInternalMax) {
                                        var position = -1.toDouble()
                                        if (o.has("ext")) {
                                            position = o.getDouble("ext")
                                        }
                                        val act = o.getInt("act")
                                        playbackCallback?.onMusicPlay(splitId[2], act, position)
                                    }
                                }
                            }
                        }

                    }
                }
            } else if (eventItem.sid == SocketConstant.Server_Sid.material) {
                val o = JSONObject(eventItem.body)

                val ssid = eventItem.ssid
                if (ssid == SocketConstant.Material_ssid.material_conf_video_load) {
                    val url = o.getString("url")

                    playbackCallback?.onVideoLoad(url)

                } else if (ssid == SocketConstant.Material_ssid.material_conf_video_play) {
                    // A play body without ts is reported as -1. Pause and stop require ts and
                    // throw a JSONException when it is missing.
                    val ts = if (o.has("ts")) {
                        o.getInt("ts")
                    } else {
                        -1
                    }

                    playbackCallback?.onVideoPlay(ts)

                } else if (ssid == SocketConstant.Material_ssid.material_conf_video_pause) {
                    val ts = o.getInt("ts")

                    playbackCallback?.onVideoPause(ts)

                } else if (ssid == SocketConstant.Material_ssid.material_conf_video_stop) {
                    val ts = o.getInt("ts")

                    playbackCallback?.onVideoStop(ts)
                }

            } else if (eventItem.sid == SocketConstant.Server_Sid.auth) {
                val o = JSONObject(eventItem.body)
                if (eventItem.ssid == SocketConstant.Auth_ssid.auth_screen_share_notice) {

                    val status = o.getInt("status")
                    playbackCallback?.onScreenShareNotice(status)
                }
            } else {
                val pageObj = JSONObject()
                pageObj.put("ts", eventItem.ts)
                pageObj.put("sid", eventItem.sid)
                pageObj.put("ssid", eventItem.ssid)

                // The body is re-parsed so the forwarded JSON keeps its array or object form. A
                // body that is neither is forwarded as a string.
                var o = JSONTokener(eventItem.body).nextValue()

                if (o is JSONArray) {
                    pageObj.put("body", JSONArray(eventItem.body))
                } else if (o is JSONObject) {
                    pageObj.put("body", JSONObject(eventItem.body))
                } else {
                    pageObj.put("body", eventItem.body)
                }

                playbackCallback?.onSendToJS(pageObj.toString())

                if (eventItem.sid == 13) {
                    Log.i(TMPlusConfig.TAG_PLAYBACK, pageObj.toString())
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }
}

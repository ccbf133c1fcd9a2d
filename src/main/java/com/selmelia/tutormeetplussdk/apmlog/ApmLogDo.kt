/*
 * Buffers log entries as JSON objects in memory and sends them in batches to a remote endpoint
 * with one HTTP GET per batch. Callers use the shared instance, call setToken to set the id and
 * restart the send timer, then call sendLog repeatedly. Each sendLog call adds an entry holding
 * type, time, info and an optional subInfo, then flushes when the last send was more than 10
 * seconds ago or the buffer grows too large. forceSend flushes whatever is left. send turns the
 * buffer into a string, clears it and puts the id and the URL-encoded array into the query.
 */
package com.selmelia.tutormeetplussdk.apmlog

import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.selmelia.tutormeetplussdk.common.Constants
import com.selmelia.tutormeetplussdk.config.TMPlusConfig
import com.selmelia.tutormeetplussdk.okhttp.GenericsCallback
import com.selmelia.tutormeetplussdk.okhttp.JsonGenericsSerializator
import com.selmelia.tutormeetplussdk.okhttp.OkhttpUtils
import okhttp3.Call
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

class ApmLogDo {

    /**
     * Stays 0 until setToken or a flush sets it, so a sendLog before either sees an elapsed time
     * above 10000 and flushes at once.
     */
    private var lastSendTime: Long = 0
    private var id = ""
    /**
     * sendLog drops any call whose level is below this; with the default 2, level 1 is ignored and
     * level 2 or higher is buffered.
     */
    private var logLevel = 2
    private val logList = arrayListOf<JSONObject>()

    companion object {

        private var apmLogDo: ApmLogDo? = null
        // Limit on the character length of logList.toString(), checked after the new entry is
        // added.
        private const val SENDDADE_MAX_LENGTH = 10000
        private const val SEND_INTERVAL = 10000 // 10s

        // Creates the instance on the first call and returns that same instance on every later
        // call.
        fun getInstance(): ApmLogDo{
            if (apmLogDo == null)
                apmLogDo = ApmLogDo()
            return apmLogDo!!
        }
    }

    fun setToken(token: String){
        // Sent as the "id" query parameter with every batch.
        id = "Android_2.23.0_$token"
        lastSendTime =  System.currentTimeMillis()
    }

    fun setLogLevel(level: Int){
        logLevel = level
    }

    @Synchronized fun sendLog(level: Int, type: Int, info: JSONObject, subInfo: String){
        if (level < logLevel) return

        // java.time exists only from API 26 (O); older devices use SimpleDateFormat with the same
        // pattern, so both give month-day and time with no year.
        val time = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime.now().format(DateTimeFormatter.ofPattern("MM-dd HH:mm:ss"))
        } else {
            val date = Date()
            SimpleDateFormat("MM-dd HH:mm:ss").format(date)
        }
        val json = JSONObject()
        try {
            json.put("type", type)
            json.put("time", time)
            json.put("info", info)
            if(!TextUtils.isEmpty(subInfo)){
                json.put("subInfo", subInfo)
            }
            // If a put throws, the entry is skipped, but the flush check below still runs.
            logList.add(json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val nowTime = System.currentTimeMillis()
        // Example: lastSendTime at 0 and now at 10001 gives 10001 > 10000, so it flushes; a buffer
        // of 10001 characters also flushes.
        if (nowTime - lastSendTime > SEND_INTERVAL
                || logList.toString().length > SENDDADE_MAX_LENGTH){
            send()
            lastSendTime = nowTime
        }
    }

    /**
     * Wraps key and value in their own info object; this overload also flushes when more than 10
     * entries are buffered, which first happens at the 11th.
     */
    @Synchronized fun sendLog(level: Int, type: Int, key: String, value: String, subInfo: String){
        if (level < logLevel) return

        val time = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime.now().format(DateTimeFormatter.ofPattern("MM-dd HH:mm:ss"))
        } else {
            val date = Date()
            SimpleDateFormat("MM-dd HH:mm:ss").format(date)
        }
        val json = JSONObject()
        try {
            val infoJson = JSONObject()
            infoJson.put(key, value)
            json.put("type", type)
            json.put("time", time)
            json.put("info", infoJson)
            if(!TextUtils.isEmpty(subInfo)){
                json.put("subInfo", subInfo)
            }
            logList.add(json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val nowTime = System.currentTimeMillis()
        if (nowTime - lastSendTime > SEND_INTERVAL || logList.size > 10
            || logList.toString().length > SENDDADE_MAX_LENGTH){
            send()
            lastSendTime = nowTime
        }
    }

    @Synchronized fun forceSend(){
        // An empty buffer sends nothing and leaves lastSendTime as it was.
        if(logList.size > 0) {
            send()
            lastSendTime = System.currentTimeMillis()
        }
    }

    private fun send(){
        // Clearing right after the snapshot means entries added later go into the next batch.
        val str = logList.toString()
        logList.clear()
        var url = TMPlusConfig.APM_SERVICE_URI
        try {
            // Encoding lets the brackets, quotes and commas of the JSON array pass through the
            // query string.
            url += "id=${URLEncoder.encode(id, "UTF-8")}"
            url += "&info=${URLEncoder.encode(str, "UTF-8")}"
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        OkhttpUtils
            .get()
            .url(url)
            .id(Constants.OkhttpsId.SENDAPMLOG)
            .build()
            .execute(object : GenericsCallback<String>(JsonGenericsSerializator()) {
                // Only logged; the batch was already cleared before the request.
                override fun onError(call: Call, e: Exception, id: Int) {
                    Log.i("ApmLogDo", "send error")
                }

                override fun onResponse(response: String, id: Int) {
                    Log.i("ApmLogDo", "send succeed")
                }
            })
    }

}

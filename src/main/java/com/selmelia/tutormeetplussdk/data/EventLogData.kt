/*
 * Mutable holder pairing one header record with a growable list of timestamped event entries,
 * every field defaulting to empty or zero.
 */
package com.selmelia.tutormeetplussdk.data

class EventLogData(var head: HeadInfo, var events: MutableList<EventsInfo> = ArrayList()) {
    class HeadInfo(var v: Int = 0, var rinfo: String = "", var minfo: MutableList<String> = ArrayList())
    class EventsInfo(var ts: Long = 0, var sid: Int = 0, var ssid: Int = 0, var body: String = "")
}

/*
 * Mutable holders shaped for Gson, describing a front-end render configuration with nested network
 * info whose message lists are keyed by language.
 */
package com.selmelia.tutormeetplussdk.data

import com.google.gson.annotations.SerializedName

data class FrontRenderInfo(
    var domain: String = "",
    var staticDomain: String = "",
    var materialDomain: String = "",
    var materialDomains: MutableList<String> = ArrayList(),
    var version: String = "",
    var staticVersion: String = "",
    var wbVersion: String = "",
    var gateway: MutableList<String> = ArrayList(),
    var turn: MutableList<String> = ArrayList(),
    var eventLog: String = "",
    var region: String = "",
    var tsp: String = "",
    var zone: String = "",
    var networkInfo: NetWorkInfo
) {
    data class NetWorkInfo(
        var rtts: MutableList<Int> = ArrayList(),
        var lostRates: MutableList<Int> = ArrayList(),
        var displayIndex: Int = -1,
        var messages: messageInfo
    ) {
        class messageInfo {
            /**
             * Gson reads and writes this list under the JSON key "en-us" rather than the property
             * name; the three lists below follow the same pattern.
             */
            @SerializedName("en-us")
            var us: MutableList<String> = ArrayList()
            @SerializedName("ja-jp")
            var jp: MutableList<String> = ArrayList()
            @SerializedName("zh-cn")
            var cn: MutableList<String> = ArrayList()
            @SerializedName("zh-tw")
            var tw: MutableList<String> = ArrayList()
        }
    }
}

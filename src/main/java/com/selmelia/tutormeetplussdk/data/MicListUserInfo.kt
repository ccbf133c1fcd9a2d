/*
 * Mutable mic-list user entry; mic and camera start at 1.
 */
package com.selmelia.tutormeetplussdk.data

class MicListUserInfo {
    var status =0
    var uid = ""
    var name = ""
    var mic = 1//是否開麥
    var camera = 1//是否開啟視頻
}

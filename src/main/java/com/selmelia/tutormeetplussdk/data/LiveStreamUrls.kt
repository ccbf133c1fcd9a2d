/*
 * Groups a session room id with its stream URLs, each tagged by delay and type.
 */
package com.selmelia.tutormeetplussdk.data

class LiveStreamUrls(var sessionRoomId : String = "",
                     var urls : List<StreamUrl> = ArrayList()) {

    class StreamUrl(var delay : Int = 0,
                    var type : Int = 0,
                    var streamUrl : String = "")
}

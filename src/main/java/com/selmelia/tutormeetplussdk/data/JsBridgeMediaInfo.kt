/*
 * Media description whose toString yields Gson JSON of its four fields, options map included.
 */
package com.selmelia.tutormeetplussdk.data

import com.google.gson.Gson

class JsBridgeMediaInfo(
    var source: String,
    var poser: String,
    var type: String,
    var options: Map<String, Any>,
) {
    override fun toString(): String {
        return Gson().toJson(this).toString()
    }
}

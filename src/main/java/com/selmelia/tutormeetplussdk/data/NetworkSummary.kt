/*
 * Data class of speed and type whose toString returns Gson JSON.
 */
package com.selmelia.tutormeetplussdk.data

import com.google.gson.Gson

data class NetworkSummary(var speed: String, var type: String) {
    override fun toString(): String {
        return Gson().toJson(this).toString()
    }
}

/*
 * Builds a key from ten random characters, then the current time in milliseconds, then the given
 * api string, and logs it.
 */
package com.selmelia.tutormeetplussdk.utils

import android.util.Log

import java.util.Random

internal object RandomUntil {
    fun getRandomKey(api: String): String {
        val buffer: StringBuffer = StringBuffer()
        val random: Random = Random()
        for (x in 0..9) {
            // Half the characters are digits; the other half split evenly between 'A'..'Z' (65 +
            // 0..25) and 'a'..'z' (97 + 0..25).
            if (random.nextInt(2) % 2 == 0) {
                if (random.nextInt(2) % 2 == 0) {
                    buffer.append((random.nextInt(26) + 65).toChar())
                } else {
                    buffer.append((random.nextInt(26) + 97).toChar())
                }
            } else {
                buffer.append(random.nextInt(10))
            }
        }
        // A fixed ten-character random prefix is followed by the millisecond timestamp and then
        // the api text.
        buffer.append(System.currentTimeMillis())
        buffer.append(api)
        Log.d("devlog", buffer.toString())
        return buffer.toString()
    }
}

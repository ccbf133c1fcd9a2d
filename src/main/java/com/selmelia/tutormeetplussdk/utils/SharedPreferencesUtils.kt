/*
 * Stores integer settings in one private SharedPreferences file. getVocals falls back to 0 and
 * getUserSpeakerVolume to 5 when a key is missing. Both setters write integers under
 * caller-supplied keys in the same file, so a key used by one is visible to the other. Writes use
 * apply, which saves in the background, and clear wipes every key.
 */
package com.selmelia.tutormeetplussdk.utils

import android.content.Context
import android.content.SharedPreferences
import android.content.SharedPreferences.Editor

class SharedPreferencesUtils {
    companion object {
        private var dataName: String = "TutorMeetPlusSharedPreferences"

        fun getVocals(context: Context, key: String): Int {
            val sp: SharedPreferences = context.getSharedPreferences(dataName, Context.MODE_PRIVATE)
            return sp.getInt(key, 0)
        }

        fun setVocals(context: Context, key: String, vocals: Int) {
            val sp: SharedPreferences = context.getSharedPreferences(dataName, Context.MODE_PRIVATE)
            val editor: Editor = sp.edit()
            editor.putInt(key, vocals)
            editor.apply()
        }

        //设置讲话者声音大小
        fun setUserSpeakerVolume(context: Context, token: String, volume: Int){
            val sp: SharedPreferences = context.getSharedPreferences(dataName, Context.MODE_PRIVATE)
            val editor: Editor = sp.edit()
            editor.putInt(token, volume)
            editor.apply()
        }

        /**
         * Falls back to 5 when nothing has been saved for the key.
         */
        fun getUserSpeakerVolume(context: Context, key: String) : Int{
            val sp: SharedPreferences = context.getSharedPreferences(dataName, Context.MODE_PRIVATE)
            return sp.getInt(key, 5)
        }

        fun clear(context: Context) {
            val sp: SharedPreferences = context.getSharedPreferences(dataName, Context.MODE_PRIVATE)
            sp.edit().clear().apply()
        }
    }
}

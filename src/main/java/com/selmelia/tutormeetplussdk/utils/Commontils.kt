/*
 * Static helpers for checking digit strings, converting between dp and px with rounding, and
 * mapping RTT and loss rate to a network level and its localized message, using the thresholds and
 * texts in TMPlusConfig.networkInfo.
 */
package com.selmelia.tutormeetplussdk.utils

import android.content.Context
import com.selmelia.tutormeetplussdk.config.TMPlusConfig
import com.selmelia.tutormeetplussdk.data.FrontRenderInfo
import java.util.regex.Pattern

class Commontils{
    companion object {
        /**
         * True only for a non-empty string made entirely of ASCII digits. Signs, spaces and
         * decimal points fail, but a digit string too long for an Int still passes.
         */
        fun isCanToInt(str: String?): Boolean {
            return str != null && str.isNotEmpty() && Pattern.compile("([0-9]+)").matcher(str).matches()
        }

        fun dip2px(context: Context, dpValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 gives
            // 4.5 + 0.5, which is 5.
            return (dpValue * scale + 0.5f).toInt()
        }

        fun px2dip(context: Context, pxValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            return (pxValue / scale + 0.5f).toInt()
        }

        fun getNetworkLevel(rtt:Int,lostRate:Int) : Int{
            if(TMPlusConfig.networkInfo != null){
                // Thresholds are scanned from the highest index down, and the first 1-based level
                // whose RTT or loss threshold is exceeded is returned. For example, with rtts
                // [100, 300], rtt 400 gives 2. With rtt 50 and low loss, nothing is exceeded and
                // the result falls back to 1. lostRates is indexed alongside rtts, so it needs at
                // least as many entries.
                for(i in TMPlusConfig.networkInfo!!.rtts.size downTo 1){
                    if(rtt>TMPlusConfig.networkInfo!!.rtts[i-1]){
                        return i
                    }else if(lostRate > TMPlusConfig.networkInfo!!.lostRates[i-1]){
                        return i
                    }
                }
            }
            return 1
        }

        /**
         * level is 1-based into the chosen culture's message list. An unknown culture, missing
         * networkInfo or a level larger than the list returns an empty string.
         */
        fun getNetWorkMessage(culture: String, level: Int): String{
            if(TMPlusConfig.networkInfo != null) {
                when (culture) {
                    "zh-cn" -> if (TMPlusConfig.networkInfo!!.messages.cn.size >= level) return TMPlusConfig.networkInfo!!.messages.cn[level - 1]
                    "zh-tw" -> if (TMPlusConfig.networkInfo!!.messages.tw.size >= level) return TMPlusConfig.networkInfo!!.messages.tw[level - 1]
                    "en-us" -> if (TMPlusConfig.networkInfo!!.messages.us.size >= level) return TMPlusConfig.networkInfo!!.messages.us[level - 1]
                    "ja-jp" -> if (TMPlusConfig.networkInfo!!.messages.jp.size >= level) return TMPlusConfig.networkInfo!!.messages.jp[level - 1]
                }
            }

            return ""
        }



    }
}

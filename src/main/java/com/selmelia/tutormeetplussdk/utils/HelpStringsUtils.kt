/*
 * Maps help-issue codes 8 to 20 to display text in English, simplified Chinese or traditional
 * Chinese, chosen from the device locale. Text stored through setCultureString replaces the
 * built-in table text for that code in every locale. getCultureString pulls one culture's text out
 * of an ampersand-joined key=value string. The replacement map lives in the companion object, so
 * every caller shares it for the life of the process.
 */
package com.selmelia.tutormeetplussdk.utils

import android.content.Context
import com.selmelia.tutormeetplussdk.config.TMPlusConfig

class HelpStringsUtils {
    companion object {
        /**
         * Replacement text keyed by issue code; a code present here wins over every locale table.
         */
        private var server_list: MutableMap<Int, String> = mutableMapOf<Int, String>()

        val en_Strings: MutableMap<Int, String> = mutableMapOf<Int, String>(
            8 to "Noise",
            9 to "Delay",
            10 to "Cannot see consultant video",
            11 to "Consultant not in classroom",
            12 to "Consultant cannot hear me",
            13 to "Cannot hear the consultant",
            14 to "Cannot hear the student",
            15 to "Consultant sound is too low",
            16 to "Consultant sound is too loud",
            17 to "Student sound is too loud",
            18 to "Student sound is too low",
            19 to "Cannot see materials",
            20 to "Contact me now"
        )

        val zh_cn_Strings: MutableMap<Int, String> = mutableMapOf<Int, String>(
            8 to "通讯有杂音",
            9 to "通讯有延迟",
            10 to "看不到顾问影像",
            11 to "顾问不在教室",
            12 to "顾问听不到我的声音",
            13 to "听不到顾问的声音",
            14 to "听不到同学的声音",
            15 to "顾问声音太小",
            16 to "顾问声音太大",
            17 to "听某同学太大声",
            18 to "听某同学太小声",
            19 to "看不到教材",
            20 to "请IT立马与我联系"
        )

        val zh_tw_Strings: MutableMap<Int, String> = mutableMapOf<Int, String>(
            8 to "通訊有雜音",
            9 to "通訊有延遲",
            10 to "看不到老師影像",
            11 to "老師不在教室",
            12 to "老師聽不到我的聲音",
            13 to "聽不到老師的聲音",
            14 to "聽不到同學的聲音",
            15 to "老師聲音太小",
            16 to "老師聲音太大",
            17 to "聽某同學太大聲",
            18 to "聽某同學太小聲",
            19 to "看不到教材",
            20 to "請IT立即與我聯繫"
        )

        fun getStringById(context: Context, code: Int): String? {
            // Builds a string such as "zh-TW" or "en-US", which the case-insensitive substring
            // tests below examine.
            val lang_city: String = context.resources.configuration.locale.language + "-" + context.resources.configuration.locale.country

            // "tw" is tested before "zh", so zh-TW gets the traditional table, and a locale
            // matching none of the three falls back to simplified Chinese; codes outside 8 to 20
            // give null unless a replacement is stored.
            var str: String? = if (lang_city.contains("tw", true)) {
                zh_tw_Strings[code]
            } else if (lang_city.contains("zh", true)) {
                zh_cn_Strings[code]
            } else if (lang_city.contains("en", true)) {
                en_Strings[code]
            } else {
                zh_cn_Strings[code]
            }
            if (server_list[code] != null) str = server_list[code]
            return str
        }

        /**
         * Keeps the "&"-separated segments containing TMPlusConfig.culture (case-sensitive) and
         * returns the text after the last "=" of the last match; empty input or no match gives "".
         * With culture "en", "zh=A&en=B" gives "B".
         */
        fun getCultureString(descriptions: String): String {
            var tmp: String = ""
            if (descriptions.isNotEmpty()) {
                val description: List<String> = descriptions.split("&")
                description.forEach {
                    if (it.contains(TMPlusConfig.culture, false)) {
                        tmp = it.split("=").last()
                    }
                }
            }
            return tmp
        }

        fun setCultureString(code: Int, description: String) {
            server_list[code] = description
        }
    }
}

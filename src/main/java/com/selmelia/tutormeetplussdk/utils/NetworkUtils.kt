/*
 * Reports the current connection as a short label and finds a local IPv4 address, both through
 * static helpers on the companion object. getNetworkTypeDesc reads the active network's transports
 * through ConnectivityManager. For cellular, it asks TelephonyManager for the radio technology.
 * Missing services and permission errors produce a fallback label instead of an exception.
 */
package com.selmelia.tutormeetplussdk.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * 網路狀態：類型描述與本機 IP
 */
class NetworkUtils {
    companion object {
        /**
         * 目前網路類型: WIFI / MOBILE(2G/3G/4G/5G) / ETHERNET / NONE
         */
        fun getNetworkTypeDesc(context: Context?): String {
            // A null context, or a missing ConnectivityManager, gives NONE.
            val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return "NONE"
            // No active network, or a SecurityException when the permission is missing, also gives
            // NONE.
            val caps = try {
                cm.getNetworkCapabilities(cm.activeNetwork)
            } catch (e: SecurityException) {
                null
            } ?: return "NONE"
            // The checks run in this order, so a network that has both Wi-Fi and cellular
            // transports is reported as WIFI.
            return when {
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> getMobileTypeDesc(context)
                else -> "UNKNOWN"
            }
        }

        private fun getMobileTypeDesc(context: Context): String {
            // Without a TelephonyManager, the label stays the generic MOBILE.
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return "MOBILE"
            val type = try {
                tm.dataNetworkType
            } catch (e: SecurityException) {
                // A permission failure maps to unknown, which falls through to MOBILE.
                TelephonyManager.NETWORK_TYPE_UNKNOWN
            }
            // Any type not listed here, unknown included, gives MOBILE rather than a generation.
            return when (type) {
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT -> "2G"
                TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_HSPAP -> "3G"
                TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                TelephonyManager.NETWORK_TYPE_NR -> "5G"
                else -> "MOBILE"
            }
        }

        /**
         * 本機 IPv4 位址 (取第一個非迴環介面的位址)，取不到時回傳空字串
         */
        fun getIPAddress(context: Context): String {
            try {
                // Returns the first non-loopback IPv4 address in the order the interfaces and
                // their addresses are enumerated; IPv6 addresses are skipped.
                val interfaces = NetworkInterface.getNetworkInterfaces() ?: return ""
                for (networkInterface in interfaces) {
                    for (address in networkInterface.inetAddresses) {
                        if (!address.isLoopbackAddress && address is Inet4Address) {
                            // A null host string becomes an empty one.
                            return address.hostAddress ?: ""
                        }
                    }
                }
            } catch (e: Exception) {
                // Any error during enumeration ends with the empty string below.
                e.printStackTrace()
            }
            return ""
        }
    }
}

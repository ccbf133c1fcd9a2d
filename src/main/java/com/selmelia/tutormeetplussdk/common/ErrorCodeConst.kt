/*
 * Holds error codes as strings, so callers must compare them by string equality and not by number.
 * Positive codes are zero-padded to three digits, the player error uses five digits, and token and
 * room errors use negative values from -1001 to -1005.
 */
package com.selmelia.tutormeetplussdk.common

object ErrorCodeConst {
    /**
     * Padding matters: "001" and "1" are different strings, so a code built from an integer will
     * not equal these.
     */
    val ERROR_CODE_001 = "001"
    val ERROR_CODE_002 = "002"
    val ERROR_CODE_003 = "003"
    val ERROR_CODE_004 = "004"
    val ERROR_CODE_005 = "005"
    val ERROR_CODE_006 = "006"
    val ERROR_CODE_007 = "007"
    val ERROR_CODE_050 = "050"
    val ERROR_CODE_051 = "051"
    val ERROR_CODE_052 = "052"
    val ERROR_CODE_053 = "053"
    val ERROR_CODE_054 = "054"
    val ERROR_CODE_055 = "055"
    val ERROR_CODE_056 = "056"
    val ERROR_CODE_057 = "057"
    val ERROR_CODE_058 = "058"
    val ERROR_CODE_059 = "059"
    val ERROR_CODE_060 = "060"
    val ERROR_CODE_061 = "061"
    val ERROR_CODE_062 = "062"
    val ERROR_CODE_063 = "063"
    val ERROR_CODE_064 = "064"
    val ERROR_CODE_065 = "065"
    val ERROR_CODE_066 = "066"
    val ERROR_CODE_100 = "100"
    val ERROR_CODE_401 = "401"
    val ERROR_CODE_501 = "501"

    val ERROR_CODE_IJKPLAYER_PLAYER_ONERROR = "10001"
    // token
    val TokenIsNull = "-1001"
    val TokenIsInvalid = "-1002"

    //房间信息
    val RoomIsClosed = "-1003"
    val RoomIsOverTime = "-1004"
    val RoomIsNotAllowedEnter = "-1005"
}

package com.selmelia.tutormeetplussdk.socketio

/**
 * Sub-ids are unique only within their own group. The same number recurs across groups (50 is both
 * WB_ssid.wb_data and Material_ssid.Material_video_load), so a sub-id is read together with its
 * Server_Sid.
 */
object SocketConstant {
    /**
     * Values are not contiguous: 12 and 13 are unused and miclist is 14.
     */
    object Server_Sid {
        val signal = 1  //信令
        val auth = 2  //授權模組
        val chat = 3  //訊息模組
        val whiteboard = 4  //白板模組
        val material = 5  //教材模組
        val game = 6   //遊戲
        val room =  7  //Room系統訊息
        val tms =  8  //流模組
        val console =  9  //console
        val vote =  10  //投票
        val gather =  11  //批次
        val miclist =  14  //micList名單
    }

    object Signal_ssid {
        val signal_helps = 1  //上課求助
        val signal_refresh = 2  //重新整理
        val signal_assist = 3  //小算盤(對應老師間的溝通)
        val signal_ready = 4  //學生按鈕,表示已就緒
        val signal_stayDuration = 30  //學生停留時長
        val signal_heartbeat = 100  //(client to client)
    }

    /**
     * Declared out of numeric order (2, 11, 3), so match on the value, not the position.
     */
    object Auth_ssid {
        val auth_remote_screen = 2  //遠端桌面權限
        val auth_show = 11  //物件畫面顯示/否
        val auth_screen_share_notice = 3  //"通知分享桌面"
    }

    object Chat_ssid {
        val chat_msg = 1  //聊天室
        val chat_teacher = 2  //老師間溝通
        val chat_it = 3  //IT 服務
        val chat_p2p = 4  //單播("理論+不存在db")
        val chat_group = 5  //另外開room
        val chat_system = 6  //系統公告("上課訊息，老師設定，查詢網路，斷線重連，老師離開")
        val chat_evaluate = 7  //老師評分
        val chat_bullet_remove = 8  //影片彈幕
    }

    object Tms_ssid {
        val tms_pub = 1  //發布串流
        val tms_unpub = 2
        val tms_sub = 3  //訂閱串流
        val tms_unsub = 4
        val tms_addCandy = 5  //給糖
        val tms_webReport = 6  //流動態資訊
        val tms_onpub = 7  //流上架通知
        val tms_onunsub = 8  //流下架通知
        val tms_getReportUrl = 12  //取得累計資料的URL
    }

    object Room_ssid {
        val room_userIn = 1
        val room_userOut = 2
        val room_state = 10  //課堂狀態
        val room_userState = 11
        val room_control = 12  //課堂控制 "開始，暫停，取消，結束" 學員不能操作
        val room_info = 13  //課程資訊
        val room_switch = 90  //改變課程人數
        val room_memInfo = 16  //roomUser資訊
        val room_userAdd = 19  //(server to client)通知欲送出messageInfo
        val room_teacherInfo = 20  //老師資料
    }

    object WB_ssid {
        val wb_add_shape = 1
        val wb_point = 22
        val wb_data = 50
        val wb_media = 60
    }

    /**
     * Each conference video action is its plain video counterpart plus 20, e.g. play 51 → 71.
     */
    object Material_ssid {
        val material_get = 31  //getMaterials
        val material_video_load = 50  //"video_load:影片載入"
        val material_video_play = 51  //"video_play:播放"
        val material_video_pause = 52  //"video_pause:暫停"
        val material_video_stop = 53  //"video_stop:取消播放"
        val material_video_ts = 54  //"video_seek:指定播放時間點"
        val material_conf_video_load = 70  //"video_load:conference影片載入"
        val material_conf_video_play = 71  //"video_play:conference播放"
        val material_conf_video_pause = 72  //"video_pause:conference暫停"
        val material_conf_video_stop = 73  //"video_stop:conference取消播放"
        val material_conf_video_ts = 74  //"video_seek:conference指定播放時間點"
    }

    object Gather_ssid {
        val gather_participation = 1
        val gather_handup = 2
    }

    /**
     * These values 31–35 overlap Material_get (31), so the group decides which is meant.
     */
    object Help_operation {
        val operation_request_help = 31  //按下上課求助
        val operation_evaluate = 32  //老師給分
        val operation_resolve = 33  //問題解決
        val operation_unresolved = 34  //問題沒解決
        val operation_no_need_evaluate = 35  //問題沒解決而且不用評價
    }

    object Vote_ssid {
        val vote_create = 1
        val vote_reply = 2
        val vote_announce = 3
    }

    object Game_ssid {
        val game_load = 1
        val game_state = 2
        val game_close = 3
        val game_command = 4
    }

    object MicList_ssid {
        /**
         * Numbering starts at 0 here, unlike the other sub-id groups, which start at 1.
         */
        val handup = 0  //(client to server)學生/老師/助教 手上舉
        val handupNotice = 1  //(server to client)呼叫舉手名單
        val upMic = 2  //(client to server)老師/助教 請某人上麥 學生拒絕上麥
        val upMicNotice = 3  //(server to client) 呼叫麥上名單
        val getMicList = 4  //(client to server) 取得麥上名單
        val getHandupList = 5  //(client to server) 取得舉手名單
        val clearMicList = 6  //(client to server) 清空麥上名單
        val clearMicListNotice = 7  //(server to client) 呼叫清除名單通知
        val downMic = 8  //"下麥(含小算盤退出處理), 兩者身分皆可以只能香自己下麥"
        val getUserMicState = 9  //檢查user在麥上/舉手名單中狀況
    }

    /**
     * 0 is success, and any non-zero value is one of the failure reasons below.
     */
    object MicList_code {
        val succeed = 0  //成功
        val noOptionPermission = 1  //無操作權限
        val micListFull = 2  //麥上名單已滿
        val handupListFull = 3  //舉手名單已滿
        val repeatAdd = 4  //已經新增過了
        val roomNotExist = 5  //roomId不存在或該room無此名單
        val paramError = 6  //參數錯誤
    }
}

/*
 * Declares nested enum types, each naming the closed set of choices for one room, media, locale,
 * brand or status setting. None carries fields or methods, so an entry is known only by its name
 * and its ordinal, which follows declaration order. Inserting or reordering entries shifts the
 * ordinal values for any code or stored data that relies on them.
 */
package com.selmelia.tutormeetplussdk.common

/**
 * Enums has no members of its own; it only scopes the nested types, which are reached as
 * Enums.EnumName.
 */
class Enums {

    /**
     * 环境
     */
    enum class EnumEnvironment {
        /**
         * 上线
         */
        ENUM_ONLINE,
        /**
         * stage
         */
        ENUM_STAGE,
        /**
         * beta
         */
        ENUM_BETA,
        /**
         * tob
         */
        ENUM_TOB,
        /**
         * tob stage
         */
        ENUM_TOB_STAGE
    }

    /**
     * 房间
     */
    enum class EnumRoomType {
        /**
         * 小班
         */
        ROOM_TYPE_CONFERENCE,

        /**
         * 等待大厅
         */
        ROOM_TYPE_LOBBY,

        /**
         * demo
         */
        ROOM_TYPE_DEMO,

        /**
         * 演讲
         */
        ROOM_TYPE_SPEECH,

        /**
         * 1v1
         */
        ROOM_TYPE_CONFERENCE_SINGLE,

        /**
         * demo1v1
         */
        ROOM_TYPE_DEMO_SINGLE,

        /**
         * 大课
         */
        ROOM_TYPE_CONFERENCEX
    }

    /**
     * There are four entries here while Constants.BrandID defines five numbers, and nothing in
     * this code links the two, so converting between them needs a separate mapping.
     */
    enum class EnumBrandType {
        /**
         * selmeLia
         */
        SELMELIA,

        /**
         * vipABC
         */
        VIPABC,
        /**
         * selmeLiaJr
         */
        TUTORABCJR,
        /**
         * vipABCJr
         */
        VIPABCJR
    }


    /**
     * Entries are not in lifecycle order: PREPARING, the entering-room state, comes after SHIFTED
     * and TRY_RECONNECTING, so comparing ordinals will not tell how far a consultant has
     * progressed.
     */
    enum class ConsultantHeaderType {
        /**
         * 还没进房时的默认状态
         */
        NONE,

        /**
         * 没有咨询顾问
         */
        NO_CONSULTANT,

        /**
         * 课程未开始
         */
        SESSION_NOT_START,

        /**
         * 咨询顾问移位中
         */
        ON_THE_WAY,

        /**
         * 已移位
         */
        SHIFTED,

        /**
         * 移位失败了
         */
        TRY_RECONNECTING,

        /**
         * 准备中（进房中）
         */
        PREPARING,

        /**
         * 默认的
         */
        DEFAULT_HEADER
    }

    /**
     * Entries hold no locale tag, so turning one into a language code needs its own mapping.
     */
    enum class EnumCulture {
        /**
         * 简体中文
         */
        CULTURE_ZH_CN,

        /**
         * 繁体中文
         */
        CULTURE_ZH_TW,

        /**
         * 英文
         */
        CULTURE_EN,

        /**
         * 日文
         */
        CULTURE_JP
    }

    /**
     * 设备
     */
    enum class EnumDeviceType {
        /**
         * speaker
         */
        SPEAKER,

        /**
         * headset
         */
        HEADSET,

        /**
         * bluetooth
         */
        BLUETOOTH
    }

    /**
     * 视频轮询的参与者
     */
    enum class EnumVideoType {
        /**
         * 不轮询
         */
        ROUND_NONE,

        /**
         * 学生助教均轮询
         */
        ROUND_ALL,

        /**
         * 只轮询学生
         */
        ROUND_STUDENT_ONLY,

        /**
         * 只轮询老师
         */
        ROUND_TEACHER_ONLY
    }

    /**
     * FIT and FILL differ in how they treat overflow: FIT scales the video so all of it shows,
     * while FILL crops the excess so no gap remains. The two fixed-ratio entries apply FIT to a
     * forced 16:9 or 4:3 shape.
     */
    enum class EnumAspectRatio {
        /**
         * 超出父VIEW的部分缩放以填满父VIEW 屏幕比例
         */
        AR_ASPECT_FIT_PARENT,

        /**
         * 超出父VIEW的部分会被裁剪，但填充满父VIEW 屏幕比例
         */
        AR_ASPECT_FILL_PARENT,

        /**
         * 视频根据视频尺寸WRAP_CONTENT
         */
        AR_ASPECT_WRAP_CONTENT,

        /**
         * 视频填满父VIEW
         */
        AR_MATCH_PARENT,

        /**
         * 16:9 超出父VIEW的部分缩放以填满父VIEW
         */
        AR_16_9_FIT_PARENT,

        /**
         * 4:3 超出父VIEW的部分缩放以填满父VIEW
         */
        AR_4_3_FIT_PARENT
    }


    /**
     * 连麦enum
     */
    enum class EnumMicListError {
        /**
         * 没有权限
         */
        NOPERMISSION,

        /**
         * 麦位上已满人
         */
        MICLISTFULL,

        /**
         * 举手已满人
         */
        HANDUPLISTFULL,

        /**
         * 重复添加
         */
        REPEATADD,

        /**
         * 房间不存在
         */
        ROOMNOTEXIST,

        /**
         * 参数错误
         */
        PARAMERROR
    }


    /**
     * Only AUTO_CHANGE_LINE leaves the choice to the code; the manual entries name lines by
     * position, so supporting a fourth line means adding an entry.
     */
    enum class EnumLobbyChangeLine {
        /**
         * 自动切线
         */
        AUTO_CHANGE_LINE,

        /**
         * 手动切到一线
         */
        CHANGE_TO_FIRST_LINE,

        /**
         * 手动切到二线
         */
        CHANGE_TO_SECOND_LINE,

        /**
         * 手动切到三线
         */
        CHANGE_TO_THIRD_LINE
    }

    /**
     * A two-valued status like a Boolean, named so that call sites read as entered or not entered;
     * TeacherShiftStatus below has the same shape for shifting.
     */
    enum class TeacherEntryStatus {
        /**
         * 老师已进房
         */
        HAVE_ENTERED_ROOM,

        /**
         *老师未进房
         */
        HAVENOT_ENTERED_ROOM
    }

    enum class TeacherShiftStatus {
        /**
         * 老师已移位
         */
        HAVE_SHIFTED,

        /**
         *老师未移位
         */
        HAVENOT_SHIFTED
    }

    /**
     * VIDEO_OPTION_DEFAULT defers to the SDK's own setting; the other four entries cover each
     * combination of receiving remote video and remote audio exactly once.
     */
    enum class EnumVideoOption {

        /**
         * 默认SDK设置
         */
        VIDEO_OPTION_DEFAULT,

        /**
         * 听到对方的视频 听不到对方的声音
         */
        VIDEO_ONLY,

        /**
         * 听不到对方的视频 听到对方的声音
         */
        AUDIO_ONLY,

        /**
         * 听到对方的视频 听到对方的声音
         */
        VIDO_AUDIO_BOTH,

        /**
         * 听不到对方的视频 听不到对方的声音
         */
        VIDEO_AUDIO__BOTH_NO
    }

    /**
     * 房間控制 (白板全屏放大/縮小)
     */
    enum class EnumRoomControl {
        /**
         * Maximize and minimize are the only two states, so a fullscreen toggle switches between
         * these two entries.
         */
        ZOOM_FULLSCREEN_MAX,
        ZOOM_FULLSCREEN_MIN
    }

    /**
     * 聊天發言類型
     */
    enum class EnumSendLimit {
        /**
         * 公聊发言
         */
        SEND_PUBLICCHAT,

        /**
         * 密聊发言
         */
        SEND_PRIVATECHAT,

        /**
         * 文字聊天室发言
         */
        SEND_CHATTOCONSULTANT,

        /**
         * 挙手发言
         */
        SEND_HELPISSUE
    }
}

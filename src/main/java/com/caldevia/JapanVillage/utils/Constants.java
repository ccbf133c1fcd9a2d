package com.caldevia.JapanVillage.utils;

/**
 * Codes passed between screens: request codes, result codes, the "Type" extra of the login screens,
 * WebViewJumpEvent jump types and the WebViewActivity jump type of the home banner.
 */
public class Constants {

    //WebViewJumpEvent.jumpType, handled by WebViewActivity
    public static final int CollectGift_SetResult = 101;//领取礼包：重新打开新人礼包页
    public static final int LevelTest_SetResult = 105;//测评：打开测评或测评报告
    public static final int PersonalTailor_SetResult = 107;//个性定制：回首页去预约或课表
    public static final int TwoTwelve_SetResult = 109;//活动页：关闭网页

    //登录页的 "Type"
    public static final int TwoTwelve_Result = 110;

    //startActivityForResult 的请求码
    public static final int CollectGift_Result = 100;
    public static final int GradeTest_Result = 102;//刷题测试页等 103 的答题卡结果
    public static final int JUMP_TYPE_APPOINTMENT = 112;//消息页等 113 的结果

    //答题卡回到做题页的结果码
    public static final int GradeTestCard_SetResult = 103;

    //WebViewActivity 的 jumpType：首页轮播图
    public static final int JUMP_TYPE_BANNER = 24;
}

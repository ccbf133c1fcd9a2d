package com.caldevia.word.battle.utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 单词对战请求的参数封装（JSON 请求体，由 presenter 以 upJson 发送）
 */

public class ParameterMap {

    /*错词本 分页 GetFightErrorWordRes*/
    public static String GetFightErrorWordRes(int PageIndex, int PageSize, int UserInfoId) {
        Map<String, Object> map = new HashMap<>();
        map.put("PageIndex", PageIndex);
        map.put("PageSize", PageSize);
        map.put("UserInfoId", UserInfoId);
        return new JSONObject(map).toString();
    }

    /*排行榜 分页 GetRanking / GetWeekRanking*/
    public static String getRankList(int PageIndex, int PageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("PageIndex", PageIndex);
        map.put("PageSize", PageSize);
        return new JSONObject(map).toString();
    }

    /*体验课点击记录 ClickExperiRecord*/
    public static String BringRecord(int Type) {
        Map<String, Object> map = new HashMap<>();
        map.put("Type", Type);
        return new JSONObject(map).toString();
    }

    /*本局回顾 GetFightReview*/
    public static String GetFightReview(String HomeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("HomeId", HomeId);
        return new JSONObject(map).toString();
    }

    /*对战结果 GetFightResult*/
    public static String getFightResult(int UserInfoId, String HomeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserInfoId", UserInfoId);
        map.put("HomeId", HomeId);
        return new JSONObject(map).toString();
    }
}

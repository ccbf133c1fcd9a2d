package com.caldevia.word.battle.utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 对战请求的参数封装
 * Each builder returns the JSON body the presenters send with upJson; int arguments go out as
 * JSON numbers and String arguments as JSON strings.
 */

public class ParameterMap {

    /*对战结果 GetFightResult*/
    public static String getFightResult(int UserInfoId, String HomeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserInfoId", UserInfoId);
        map.put("HomeId", HomeId);
        return new JSONObject(map).toString();
    }

    /*对战复盘 GetFightReview*/
    public static String GetFightReview(String HomeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("HomeId", HomeId);
        return new JSONObject(map).toString();
    }

    /*体验课点击记录 ClickExperiRecord*/
    public static String BringRecord(int BringType) {
        Map<String, Object> map = new HashMap<>();
        map.put("BringType", BringType);
        return new JSONObject(map).toString();
    }

    /*排行榜 GetRanking / GetWeekRanking*/
    public static String getRankList(int PageIndex, int PageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("PageIndex", PageIndex);
        map.put("PageSize", PageSize);
        return new JSONObject(map).toString();
    }

    /*错词本 GetFightErrorWordRes*/
    public static String GetFightErrorWordRes(int PageIndex, int PageSize, int UserInfoId) {
        Map<String, Object> map = new HashMap<>();
        map.put("PageIndex", PageIndex);
        map.put("PageSize", PageSize);
        map.put("UserInfoId", UserInfoId);
        return new JSONObject(map).toString();
    }
}

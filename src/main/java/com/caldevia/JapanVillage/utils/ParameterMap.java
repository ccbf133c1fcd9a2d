/*
 * Builds the JSON request bodies the app sends to its server, with one static method per request,
 * each returning the body as a String. Most methods put their arguments into a HashMap<String,
 * String> under the server's field names, pass it through emptyKeyValuate to drop null and empty
 * values, and serialize the result with org.json's JSONObject. Others hand a raw map straight to
 * JSONObject, so blank strings and typed values (int, boolean, Object) go out unfiltered. A few
 * run a field through AESUtils.base64Encode first, and getClassTwoJson alone serializes with Gson
 * after copying through emptyKeyValuateObj. The class has no fields, so no call depends on an
 * earlier one, and key order in each result follows HashMap iteration rather than the order of the
 * put calls.
 */
package com.caldevia.JapanVillage.utils;

import android.text.TextUtils;

import com.caldevia.JapanVillage.bean.classnew.ClassOneBean;
import com.caldevia.fifty.tone.basemodel.utils.AESUtils;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Only static builders and two map-copying helpers; nothing is ever instantiated or stored, so
 * every call starts from fresh local maps.
 */
public class ParameterMap {

//获取新闻列表：get
    public static String getNewsList(String page){

        // Uses a plain Map and skips emptyKeyValuate, so a null or empty page is handed to
        // JSONObject as it is; the finished body carries the single key page.
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("page", page);
        map.put("page", page);
        JSONObject jsonObject = new JSONObject(map);

        return jsonObject.toString();
    }

    // 用户投诉建议：post
    public static String SaveUserComplainAdvise(String ContactWay, String Description, String Type, String Img_one, String Img_two, String Img_three) {
        // Any of Img_one, Img_two or Img_three passed as null or "" is removed by emptyKeyValuate,
        // so a complaint with one picture sends only Img_one; EquipmentType is the constant "2",
        // which is never empty and so never dropped.
        HashMap<String, String> map = new HashMap<>();
        map.put("ContactWay", ContactWay);
        map.put("Description", Description);
        map.put("Type", Type);
        map.put("Img_one", Img_one);
        map.put("Img_two", Img_two);
        map.put("Img_three", Img_three);
        map.put("EquipmentType", "2");
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    //  获取首页轮播图列表：post   APP
    public static String getRotationChart(String length) {
        // If length is null or "", emptyKeyValuate leaves an empty map and the body becomes "{}".
        HashMap<String, String> map = new HashMap<>();
        map.put("length", length);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // 精选公开课列表:post
    public static String getSelectedPublicClassList(String pageIndex, String pageSize) {

        // Values stay strings, so ("1", "10") yields {"pageIndex":"1","pageSize":"10"}; compare
        // getCollectedTeahcerList, whose int arguments come out as unquoted numbers.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }


    // Post 已收藏老师列表
    public static String getCollectedTeahcerList(int pageIndex, int pageSize) {
        // The ints are boxed to Integer and written as JSON numbers, so (1, 20) gives pageIndex 1
        // and pageSize 20 without quotes; with no filter, a 0 is sent too.
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        JSONObject jsonObject = new JSONObject(map);
        return jsonObject.toString();
    }


    // 获取课表信息：post  日程
    public static String getClassSchedule(String startTime) {

        // isApp is fixed at "1"; an empty startTime is dropped, leaving {"isApp":"1"}. The
        // three-argument overload lets the caller choose isApp and also send IsShowExpApply.
        HashMap<String, String> map = new HashMap<>();
        map.put("startTime", startTime);
        map.put("isApp", "1");
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // 当前有效预约列表
    public static String getAppointmentCourseList(String UserInfoId) {

        // A null or empty UserInfoId produces "{}".
        HashMap<String, String> map = new HashMap<>();
        map.put("UserInfoId", UserInfoId);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // 获取月学习记录
    public static String getMonthClassSchedule(String UserInfoId, String DateMonth) {

        // DateMonth is passed through as given; its format is whatever the caller supplies.
        HashMap<String, String> map = new HashMap<>();
        map.put("UserInfoId", UserInfoId);
        map.put("DateMonth", DateMonth);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // 获取公开课列表
    public static String getFreePubLessonList(String pageIndex, String type) {
        // The two-argument form sends no pageSize key at all; the three-argument overload below
        // adds one. Java picks between them by argument count.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("type", type);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // 获取公开试听课列表：post
    public static String getFreePubLessonList(String pageIndex, String pageSize, String type) {
        // Same keys as the two-argument overload plus pageSize; passing "" as pageSize yields the
        // two-argument body exactly.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("type", type);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    //  获取国家区域接口
    public static String getCountryCode() {
        // Takes no input, so the body is always {"flag":"app"}.
        HashMap<String, String> map = new HashMap<>();
        map.put("flag", "app");
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // 获取课程视频列表
    public static String GetSelectedPublicClassList(String pageIndex, String PropertyName) {

        // Differs from getSelectedPublicClassList only in the case of its first letter, which Java
        // treats as a separate method; this one sends PropertyName where that one sends pageSize.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("PropertyName", PropertyName);
        JSONObject json = new JSONObject(emptyKeyValuate(map));
        return json.toString();
    }

    // 获取文章详情
    public static String GetArticleDetail(String Id) {

        // One key; getArticleDetailJudgeHits builds the same Id key plus Type.
        HashMap<String, String> map = new HashMap<>();
        map.put("Id", Id);
        JSONObject json = new JSONObject(emptyKeyValuate(map));
        return json.toString();
    }

    // 获取海报
    public static String GetAppPublessInvitePosterImg(String Id) {
        // The Id argument is sent under the key PublessonId, and ReqType is the constant
        // "Android", so an empty Id leaves {"ReqType":"Android"}.
        HashMap<String, String> map = new HashMap<>();
        map.put("PublessonId", Id);
        map.put("ReqType", "Android");
        JSONObject json = new JSONObject(emptyKeyValuate(map));
        return json.toString();
    }

    // 广场列表的举报
    public static String SetReportTips(String Id) {
        // The Id argument is sent under the key RepId.
        HashMap<String, String> map = new HashMap<>();
        map.put("RepId", Id);
        JSONObject json = new JSONObject(emptyKeyValuate(map));
        return json.toString();
    }

    // app 关于我们 文章详情
    public static String getArticleDetail(String DailySentenceId, String pageIndex, String pageSize, String Type) {
        // Despite the near-identical name, the keys differ from GetArticleDetail: DailySentenceId,
        // paging and Type, each dropped when empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("DailySentenceId", DailySentenceId);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("Type", Type);
        JSONObject json = new JSONObject(emptyKeyValuate(map));
        return json.toString();
    }

    // app 关于我们 文章取消点赞
    public static String getCommentDaiySenThumbsUpCancel(String Id, String Type) {
        // Same Id key as ThumbsUpCancel plus Type; an empty Type gives ThumbsUpCancel's body.
        HashMap<String, String> map = new HashMap<>();
        map.put("Id", Id);
        map.put("Type", Type);
        JSONObject json = new JSONObject(emptyKeyValuate(map));
        return json.toString();
    }

    // app 关于我们 文章点赞
    public static String getCommentDaiySenThumbs(String Id, String UserInfoId, String Type) {
        HashMap<String, String> map = new HashMap<>();
        // The Id argument goes under DailySentenceCommentReplyId, the same key CommentThumbsUp
        // fills from its first argument, so with an empty Type the two bodies match.
        map.put("DailySentenceCommentReplyId", Id);
        map.put("UserInfoId", UserInfoId);
        map.put("Type", Type);
        JSONObject json = new JSONObject(emptyKeyValuate(map));
        return json.toString();
    }

    // app 关于我们 文章评论
    public static String getCommentDaiySentence(String DailySentenceId, String UserInfoId, String CommentContent, String Type) {
        // Keys match CommentDaiySentence plus Type; an empty CommentContent is removed rather than
        // sent as a blank comment.
        HashMap<String, String> map = new HashMap<>();
        map.put("DailySentenceId", DailySentenceId);
        map.put("UserInfoId", UserInfoId);
        map.put("CommentContent", CommentContent);
        map.put("Type", Type);
        JSONObject json = new JSONObject(emptyKeyValuate(map));
        return json.toString();
    }

    //  获取课程专题列表：post
    public static String getPubSubjectList(String PageIndex) {
        // The key is PageIndex with a capital P, exactly as it is sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("PageIndex", PageIndex);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    //  获取课程视频：post
    public static String getPubSubjectVideoList(String Pageindex, String PubLessonSubjectId) {
        HashMap<String, String> map = new HashMap<>();
        // The key is spelled Pageindex, with a lower-case i, and goes out with that spelling.
        map.put("Pageindex", Pageindex);
        map.put("PubLessonSubjectId", PubLessonSubjectId);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // app 精选文章
    public static String getSelectedArticleAPP(String Pageindex) {
        // Same Pageindex spelling as getPubSubjectVideoList.
        HashMap<String, String> map = new HashMap<>();
        map.put("Pageindex", Pageindex);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    //  获取人员列表，每页10条
    public static String getPersonListAPP(String Pageindex, String ClassType) {
        HashMap<String, String> map = new HashMap<>();
        // The Pageindex argument is sent under the key pageIndex.
        map.put("pageIndex", Pageindex);
        map.put("ClassType", ClassType);
        // String.valueOf(10) puts the string "10", so pageSize is a quoted JSON string, and being
        // non-empty it always survives the filter.
        map.put("pageSize", String.valueOf(10));
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // 预约公开课
    public static String getOrderOpenCourse(String courseId, String type) {

        // Both values are dropped when empty, so an empty type sends only courseId.
        HashMap<String, String> map = new HashMap<>();
        map.put("courseId", courseId);
        map.put("type", type);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // 注册申请免费领取试听课 推广链接专用
    public static String getAppMobileReg(String NickName, String Mobile, String UrlReg, String Adsource, String ReqType) {
        // Five-argument form; the three-argument overload below shares the name but sends an
        // unrelated set of keys.
        HashMap<String, String> map = new HashMap<>();
        map.put("NickName", NickName);
        map.put("Mobile", Mobile);
        map.put("UrlReg", UrlReg);
        map.put("Adsource", Adsource);
        map.put("ReqType", ReqType);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // IOS获取idfa   CommonService.asmx
    public static String getAppMobileReg(String idfa, String source, String AppType) {
        // Chosen over the five-argument form purely by argument count; sends idfa, source and
        // AppType.
        HashMap<String, String> map = new HashMap<>();
        map.put("idfa", idfa);
        map.put("source", source);
        map.put("AppType", AppType);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // 获取合同PDF
    public static String getDownLoadContractUrl(String orderId) {
        // A single orderId key, dropped when empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // 获取公开课视频
    public static String GetPublicLessonDetailAPP(String id) {
        HashMap<String, String> map = new HashMap<>();
        // The lower-case id argument goes out under the key Id.
        map.put("Id", id);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    //  获取老师评语
    public static String GetEvaluationSystemByTeacherID(String userId, String pageIndex) {

        HashMap<String, String> map = new HashMap<>();
        // userId is sent under the key id, and pageSize is fixed at the string "10".
        map.put("id", userId);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", "10");
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    //  获取老师详情
    public static String GetTeacherDetailAndEva(String id) {

        // Lower-case id argument, capital-I key Id.
        HashMap<String, String> map = new HashMap<>();
        map.put("Id", id);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * Values keep their Java types: (true, 42) produces {"IsCollect":true,"TeacherId":42} with a
     * JSON boolean and number, in HashMap order; nothing is filtered.
     */
    public static String CollectStatusChange(boolean IsCollect, int TeacherId) {

        Map<String, Object> map = new HashMap<>();
        map.put("IsCollect", IsCollect);
        map.put("TeacherId", TeacherId);

        JSONObject jsonObject = new JSONObject(map);
        return jsonObject.toString();
    }

    // 获取对应的语法课程列表
    public static String GetGrammarCouseList(String ClassDate, String pageIndex, String pageSize) {
        // Three string keys, each removed when null or empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("ClassDate", ClassDate);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }


    //  timing
    public static String GetOnlineList(String time) {
        // A single time key; empty time yields "{}".
        HashMap<String, String> map = new HashMap<>();
        map.put("time", time);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    //  获取课程表
    public static String getClassTimetable(String StartDate, String EndDate, String TypeId) {
        // Same three keys as GetClassDaysList.
        HashMap<String, String> map = new HashMap<>();
        map.put("StartDate", StartDate);
        map.put("EndDate", EndDate);
        map.put("TypeId", TypeId);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * One key; an empty GrammarCourseId gives "{}".
     */
    public static String getGrammarCoursePost(String GrammarCourseId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("GrammarCourseId", GrammarCourseId);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * One Id key, filtered like the rest.
     */
    public static String getForeignPost(String Id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("Id", Id);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // 外教列表，空值也会提交
    public static String getForeignTeachingList(String time, String TeacherType, String pageIndex,
                                                String pageSize, String TimeType, String TeacherName, String Specialty) {

        // Since emptyKeyValuate is never called, null arguments are not removed either; all seven
        // keys, blank or null, are handed to JSONObject.
        Map<String, String> map = new HashMap<>();
        map.put("time", time);
        map.put("TeacherType", TeacherType);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("TimeType", TimeType);
        map.put("TeacherName", TeacherName);
        map.put("Specialty", Specialty);
        JSONObject jsonObject = new JSONObject(map);

        return jsonObject.toString();
    }

    /**
     * Id and TimeStamp are both optional in effect, since either is dropped when empty.
     */
    public static String getForeignTeachingPost(String Id, String TimeStamp) {
        HashMap<String, String> map = new HashMap<>();
        map.put("Id", Id);
        map.put("TimeStamp", TimeStamp);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // 外教授课 评价中心的 接口         /CourseArrangeS.asmx/GetEvaluateCenter【Evaluate/EvaluateCenter】
    public static String getEvaluateCenter_URL(String PageIndex, String PageSize,
                                               String CourseType, String EvaluateState) {

        // "0" and "-1" are non-empty strings, so they pass the filter and reach the server; only a
        // null or "" CourseType or EvaluateState is dropped.
        HashMap<String, String> map = new HashMap<>();
        map.put("PageIndex", PageIndex);
        map.put("PageSize", PageSize);
        map.put("CourseType", CourseType);              //上课类型(0:全部）9：直播课 10：外教上课
        map.put("EvaluateState", EvaluateState);       //是否已评论(-1：不参与筛选（全部） 0：未评论 1：已评论）
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // 评价中心  获取评价类型列表      /CourseArrangeS.asmx/ GetEvaluateCenterTypeList【Evaluate/GetEvaluateCenterTypeList】
    public static String GetEvaluateCenterTypeList_URL() {

        // Takes no input; the body is always {"Seq":"0"}.
        HashMap<String, String> map = new HashMap<>();
        map.put("Seq", "0");
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // 学习报告页面  获取报告列表   /CourseArrangeS.asmx/ GetReportList
    public static String getReportList(String LessonType) {

        // One LessonType key.
        HashMap<String, String> map = new HashMap<>();
        map.put("LessonType", LessonType);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /*
     * 注册活动用户或者注册正式用户
     */
    public static String getRegisteURL(String username, String phone, String password, String VerifiCode,
                                       String ReqType, String email, String AdvertisingSourceUrl, String GlobalAreaCode) {
        // Eight keys; any passed as "" or null, such as an unused email or AdvertisingSourceUrl,
        // vanish from the body instead of going out blank.
        HashMap<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("phone", phone);
        map.put("password", password);
        map.put("VerifiCode", VerifiCode);
        map.put("ReqType", ReqType);
        map.put("email", email);
        map.put("AdvertisingSourceUrl", AdvertisingSourceUrl);
        map.put("GlobalAreaCode", GlobalAreaCode);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /*
     * 获取项目下的所有课程包
     *
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public static String getCourseWareListQuery(String pageIndex, String pageSize, String CourseTypeId, String Level, String Title, String CategoryId) {
        // Raw map, so an empty Title is sent as "" rather than removed, unlike KeYueKeJian; the
        // CategoryId argument is sent under CourseTypeChildId.
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("CourseTypeId", CourseTypeId);              //  type :10：2课程包  8 专有课程包 9 6周包
        map.put("Level", Level);                            //等级
        map.put("Title", Title);
        map.put("CourseTypeChildId", CategoryId);
        JSONObject jsonObject = new JSONObject(map);            // /CourseWareTXS.asmx/GetCourseWareList
        return jsonObject.toString();
    }

    /*
     * 获取视频回顾列表
     *
     * @param PageIndex
     * @param PageSize
     * @param CourseType
     * @return Course/VideoReview
     */
    public static String getVideoReview(String PageIndex, String PageSize, String CourseType) {
        // Values are strings and unfiltered; NewVideoReview sends the same three keys as ints, and
        // VideoReview_URL sends them as strings with blanks removed.
        Map<String, String> map = new HashMap<>();
        map.put("PageIndex", PageIndex);                          //页数
        map.put("PageSize", PageSize);                            //每页显示数据
        map.put("CourseType", CourseType);                        //课程类别   0：全部  9：直播课  10：外教课
        JSONObject jsonObject = new JSONObject(map);                   // Course/VideoReview
        return jsonObject.toString();
    }

    // app视频回顾-视频详情       Course/AppVideoReviewDetail
    public static String getAppVideoReviewDetail(String ID, String CourseType) {

        // Raw map: an empty CourseType is still sent.
        Map<String, String> map = new HashMap<>();
        map.put("ID", ID);
        map.put("CourseType", CourseType);
        JSONObject jsonObject = new JSONObject(map);
        return jsonObject.toString();
    }

    // 获取需要评价列表    Course/GetUnEvaluateList
    public static String getUnEvaluateList(String VersionType) {

        // Raw map with one key; an empty VersionType is kept.
        Map<String, String> map = new HashMap<>();
        map.put("VersionType", VersionType);
        JSONObject jsonObject = new JSONObject(map);
        return jsonObject.toString();
    }

    // 获取评价信息  Course/GetEvaluateByStudentDetail
    public static String getEvaluateByStudentDetail(String EvaluateType, String EvaluateId) {

        // Both keys are sent even when blank.
        Map<String, String> map = new HashMap<>();
        map.put("EvaluateType", EvaluateType);
        map.put("EvaluateId", EvaluateId);
        JSONObject jsonObject = new JSONObject(map);
        return jsonObject.toString();
    }

    // 获取是否延期权限/修改超期时间 AppForeign/SaveUserInfoDelayExpiresTime
    public static String getSaveUserInfoDelayExpiresTime(String monthCount) {

        // monthCount goes out as a string, not parsed into a number.
        Map<String, String> map = new HashMap<>();
        map.put("monthCount", monthCount);
        JSONObject jsonObject = new JSONObject(map);
        return jsonObject.toString();
    }

    // 语法测试里面的已上课程列表 /Classroom/GetTestRoomList
    public static String getTestRoomList(String pageIndex, String pageSize) {
        HashMap<String, String> map = new HashMap<>();
        // The lower-case pageIndex and pageSize arguments go out as PageIndex and PageSize.
        map.put("PageIndex", pageIndex);
        map.put("PageSize", pageSize);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    //  获取课后内容   CourseWareTXS.asmx/GetAfterClassForStudent
    public static String getAfterClassForStudent(String AfterClassSate, String AfterClass_CourseWareId, String CourseArrangeID,
                                                 String CourseArrangeType, String CourseWareId, String CourseWareName, String TeacherId) {
        HashMap<String, String> map = new HashMap<>();
        // The key is spelled AfterClassSate and is sent with that spelling; any of the seven
        // values that is empty is dropped.
        map.put("AfterClassSate", AfterClassSate);                                  // 课后状态: 0 已预约课后作业 1 已学习课后内容  2 未开启课后作业
        map.put("AfterClass_CourseWareId", AfterClass_CourseWareId);                // 课后资料Id
        map.put("CourseArrangeID", CourseArrangeID);
        map.put("CourseArrangeType", CourseArrangeType);
        map.put("CourseWareId", CourseWareId);                                  // 课程资料Id
        map.put("CourseWareName", CourseWareName);                                  // 课程资料名称
        map.put("TeacherId", TeacherId);                                        // 老师Id
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // 提交题目更正   /CourseWareTXS.asmx/SubmitQuestionCorrection   GrammarTestExam
    public static String getSubmitQuestionCorrection(String QuestionId, String CorrectionOptionS) {
        // Two keys; the key is spelled CorrectionOptionS as it stands.
        HashMap<String, String> map = new HashMap<>();
        map.put("QuestionId", QuestionId);                                          //题目Id
        map.put("CorrectionOptionS", CorrectionOptionS);                            // 更正选项S
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }


    // 获取个人海报类型 AppForeign/GetTypeAsync
    public static String getPosterType(String PosterType) {
        // One PosterType key.
        HashMap<String, String> map = new HashMap<>();
        map.put("PosterType", PosterType);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }


    // 获取海报列表   UserInformation/GetPersonalityPoster
    public static String getGetPersonalityPoster(String UserInfoId, String PosterType) {
        // Same PosterType key as getPosterType plus UserInfoId.
        HashMap<String, String> map = new HashMap<>();
        map.put("UserInfoId", UserInfoId);
        map.put("PosterType", PosterType);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // 提交用户画像   /CourseWareTXS.asmx/SubmitUserPortra
    public static String getSubmitUserPortra(String Sex, String Birthday, String LearningAims) {
        // Three string keys, filtered; SubmitUserPortra (capital S) instead sends LearningAims
        // with an int JapaneseLevel and no filtering.
        HashMap<String, String> map = new HashMap<>();
        map.put("Sex", Sex);
        map.put("Birthday", Birthday);
        map.put("LearningAims", LearningAims);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // 获取试卷列表    /PaperTest/GetPaperTestList
    public static String getPaperTestList(String VolumeTypeCode, String PirType, String pageIndex, String pageSize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("VolumeTypeCode", VolumeTypeCode);
        map.put("PirType", PirType);
        // The pageIndex and pageSize arguments go out as PageIndex and PageSize.
        map.put("PageIndex", pageIndex);
        map.put("PageSize", pageSize);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // 根据试卷Id获取试题信息   /PaperTest/GetPaperInfo
    public static String getPaperInfo(String VolumeId) {
        // One VolumeId key.
        HashMap<String, String> map = new HashMap<>();
        map.put("VolumeId", VolumeId);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // 获取专项练习信息    /PaperTest/GetSpecialPractice
    public static String getSpecialPractice(String NLevel, String NEMTType) {
        // Builds a body of exactly the same shape as ResetSpecialPractice; only the method name
        // differs.
        HashMap<String, String> map = new HashMap<>();
        map.put("NLevel", NLevel);
        map.put("NEMTType", NEMTType);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // 进行获取专项练习信息重置    /PaperTest/ResetSpecialPractice
    public static String ResetSpecialPractice(String NLevel, String NEMTType) {
        // Same NLevel and NEMTType keys as getSpecialPractice.
        HashMap<String, String> map = new HashMap<>();
        map.put("NLevel", NLevel);
        map.put("NEMTType", NEMTType);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // 获取专项练习生成的队列信息
    public static String getGetQuestionReids(String NLevel, String Id, String QuestionType, String NEMTType) {
        // Four keys, each removed when empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("NLevel", NLevel);
        map.put("Id", Id);
        map.put("QuestionType", QuestionType);
        map.put("NEMTType", NEMTType);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // 签署合同 api2/Contract/GetSignatureContract
    public static String getSignatureContract(String id, String Autograph) {
        // Autograph is put as given, whereas GeXingQianMing runs its autoGraph through
        // AESUtils.base64Encode first.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("Autograph", Autograph);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /*
     * 获取课程表信息
     * /CourseArrangeS.asmx/GetClassSchedule
     */
    public static String getClassSchedule(String startTime, String isApp, String IsShowExpApply) {
        // Here the caller supplies isApp; the one-argument overload fixes it at "1" and never
        // sends IsShowExpApply.
        HashMap<String, String> map = new HashMap<>();
        map.put("startTime", startTime);
        map.put("isApp", isApp);
        map.put("IsShowExpApply", IsShowExpApply);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /*
     * 获取课程表信息 根据类型上课总数
     */
    public static String getAllAttendClassCount(String isApp) {
        // One isApp key, dropped when empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("isApp", isApp);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * 获取用户未读信息
     * /MsgPush/GetUnReadCountAsync
     */
    public static String GetUnReadCountAsync(String userId) {
        // One userId key.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * 获取用户未读信息列表
     */
    public static String GetUnReadCountListAsync(String userId, int MaxEnum) {
        // userId is sent under the key UserInfoId, and MaxEnum is written as a JSON number;
        // nothing is filtered.
        Map<String, Object> map = new HashMap<>();
        map.put("UserInfoId", userId);
        map.put("MaxEnum", MaxEnum);
        JSONObject jsonObject = new JSONObject(map);
        return jsonObject.toString();
    }

    /**
     * 验证手机号是否可以注册
     * /FrontUser/JudgePhoneCanTReg
     */
    public static String getSendPhone(String GlobalAreaCode, String phone) {
        // The phone is transformed by AESUtils.base64Encode before it is stored; if that throws
        // UnsupportedEncodingException, the trace is printed, no phone key is added and the body
        // carries only GlobalAreaCode.
        HashMap<String, String> map = new HashMap<>();
        map.put("GlobalAreaCode", GlobalAreaCode);
        try {
            map.put("phone", AESUtils.base64Encode(phone));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }
    /**
     * 验证手机号是否可以注册
     * /FrontUser/JudgePhoneCanTReg
     */
    public static String getSendPhone1(String GlobalAreaCode, String phone, String AorB) {
        // Same as getSendPhone plus AorB.
        HashMap<String, String> map = new HashMap<>();
        map.put("GlobalAreaCode", GlobalAreaCode);
        try {
            map.put("phone", AESUtils.base64Encode(phone));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // AorB is put after the try block, so it is still added when encoding the phone fails.
        map.put("AorB", AorB);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * 发送短信验证
     * /SmsHandler/ProcessingAsync
     */
    public static String getSendProcessing(String key) {
        // One key; an empty key gives "{}".
        HashMap<String, String> map = new HashMap<>();
        map.put("key", key);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * 发送短信验证
     * /SmsHandler/ProcessingUpdateAsync
     */
    public static String getUpdatePhone(String key, String GlobalAreaCode, String phone) {
        // Same encoded phone as getSendPhone plus key; on an encoding failure, key and
        // GlobalAreaCode are still sent without phone.
        HashMap<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("GlobalAreaCode", GlobalAreaCode);
        try {
            map.put("phone", AESUtils.base64Encode(phone));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * 获取Android升级包
     * /CommonService/GetAppVersion
     * GetAppVersion("1");
     */
    public static String GetAppVersion(String apptype) {
        // One apptype key; calling GetAppVersion("1") yields {"apptype":"1"}.
        HashMap<String, String> map = new HashMap<>();
        map.put("apptype", apptype);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * 每日一句点赞
     * /DailySentence/ThumbsUpClick
     */
    public static String ThumbsUpClick(String DailySentenceId, String UserInfoId) {
        // Same two keys as CommentDaiySentence minus CommentContent.
        HashMap<String, String> map = new HashMap<>();
        map.put("DailySentenceId", DailySentenceId);
        map.put("UserInfoId", UserInfoId);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * 每日一句取消点赞
     * /DailySentence/ThumbsUpCancel
     */
    public static String ThumbsUpCancel(String Id) {
        // One Id key.
        HashMap<String, String> map = new HashMap<>();
        map.put("Id", Id);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * 文章详情
     * CommonService.asmx/GetArticleDetail
     * getArticleDetailJudgeHits(Id,"2");
     * 0：关于讲座板块： type=0;
     * 1：问题类板块： type=1;
     * 2：所有浏览量减一
     */
    public static String getArticleDetailJudgeHits(String Id, String Type) {
        // Type is a string, so the values listed above go out quoted, for example ("7", "2") gives
        // {"Id":"7","Type":"2"}.
        HashMap<String, String> map = new HashMap<>();
        map.put("Id", Id);
        map.put("Type", Type);                     //对应开口问答详情值
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * 视频预约操作
     * /PublicCourse/ReservationOperating
     */
    public static String reservationOperating(String Id) {
        // One Id key.
        HashMap<String, String> map = new HashMap<>();
        map.put("Id", Id);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * 进入课堂获取数据
     * /Course/GetroomchatTransData
     */
    public static String getroomchatTransData(String houseNum) {
        // One houseNum key.
        HashMap<String, String> map = new HashMap<>();
        map.put("houseNum", houseNum);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }
    /**
     * 账务充值
     * /Ad/RechargeBalance
     */
    public static String RechargeBalance(String price){
        // price is sent as the string given; no numeric parsing or range check happens here.
        HashMap<String,String> map = new HashMap<>();
        map.put("price",price);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }
    /**
     * /PublicCourse/CancelApplyJinJi
     * 取消进级请求
     */
    public static String CancelApplyJinJi(String id){
        // One id key, lower case.
        HashMap<String,String> map = new HashMap<>();
        map.put("id",id);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     *取消约课
     * /CourseArrangeS.asmx/CancleUserOrder
     */
    public static String CancleUserOrder(String Id){
        // One Id key.
        HashMap<String,String> map = new HashMap<>();
        map.put("Id",Id);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * 优秀老师列表
     * /AppForeign/YouXiuTeacher
     */
    public static String YouXiuTeacher(String pageIndex, String pageSize) {
        // Two paging keys, dropped when empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * 生成个性签名
     * /UserInformation/GeXingQianMing
     */
    public static String GeXingQianMing(String autoGraph) {
        // The only key comes from AESUtils.base64Encode; if it throws, the map stays empty and the
        // body is "{}".
        HashMap<String, String> map = new HashMap<>();
        try {
            map.put("autoGraph", AESUtils.base64Encode(autoGraph));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * 获取二维码信息
     * /QRCode/ScannedNoLogin
     */
    public static String ScannedNoLogin(String Guid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("Guid", Guid);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * 可约课件PageIndex=0&PageSize=4&level=9&UserLessonId=0&Title=&CourseTypeId=4&CourseTypeChildId=9
     * /CourseWareTXS.asmx/GetCourseWareList
     */
    public static String KeYueKeJian(int pageIndex, int pageSize, String level, String userLessonId, String title, String courseTypeId, String categoryId) {
        // The ints become strings via String.valueOf, so 0 turns into "0", which is non-empty and
        // kept; with the example query above, the empty Title is dropped while PageIndex=0
        // survives, and categoryId goes out as CourseTypeChildId.
        HashMap<String, String> map = new HashMap<>();
        map.put("level", level);
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("UserLessonId", userLessonId);
        map.put("Title", title);
        map.put("CourseTypeId", courseTypeId);
        map.put("CourseTypeChildId", categoryId);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * 可约课件，只按等级和用户课程筛选
     */
    public static String KeYueKeJian2(String level, String userLessonId) {
        // Only level and UserLessonId; equivalent to KeYueKeJian's body without paging, title or
        // type keys.
        HashMap<String, String> map = new HashMap<>();
        map.put("level", level);
        map.put("UserLessonId", userLessonId);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * 套餐预览图：
     * /CourseWareTXS.asmx/Preview
     */
    public static String Preview(String id) {
        // One id key.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * 课件详情
     * /CourseWareTXS.asmx/GetCourseWareDetailById
     */
    public static String CourseWareDetail(String courseWareId) {
        // courseWareId is a string under a lower-case key, unlike IsHaveWords, which sends an int
        // under CourseWareId.
        HashMap<String, String> map = new HashMap<>();
        map.put("courseWareId", courseWareId);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * 是否有单词
     * /CourseWareTXS.asmx/GetWordsOfCourse
     */
    public static String IsHaveWords(int courseWareId) {
        // The int is written as a JSON number, and 0 is kept since nothing is filtered.
        Map<String, Object> map = new HashMap<>();
        map.put("CourseWareId", courseWareId);
        JSONObject jsonObject = new JSONObject(map);
        return jsonObject.toString();
    }

    /**
     * 老师列表中，点击某一条进入老师详情
     * /AppForeign/Teacher
     */
    public static String Teacher(String id) {
        // One id key.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }


    /**
     * 以下是开口问答接口
     * 评论列表获取
     * /DailySentence/GetDailyCommentList
     */
    public static String GetDailyCommentList(String DailySentenceId, String pageIndex, String pageSize) {
        // Three keys, filtered.
        HashMap<String, String> map = new HashMap<>();
        map.put("DailySentenceId", DailySentenceId);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * 每日一句详情
     * /DailySentence/DaiySentenceDetail
     */
    public static String DaiySentenceDetail(String Id) {
        // One Id key.
        HashMap<String, String> map = new HashMap<>();
        map.put("Id", Id);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * 每日一句评论
     * /DailySentence/CommentDaiySentence
     */
    public static String CommentDaiySentence(String DailySentenceId, String UserInfoId, String CommentContent) {
        // Same keys as getCommentDaiySentence without Type.
        HashMap<String, String> map = new HashMap<>();
        map.put("DailySentenceId", DailySentenceId);
        map.put("UserInfoId", UserInfoId);
        map.put("CommentContent", CommentContent);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * 评论点赞
     * /DailySentence/CommentThumbsUp
     */
    public static String CommentThumbsUp(String  DailySentenceCommentReplyId, String UserInfoId) {
        // Both keys dropped when empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("DailySentenceCommentReplyId", DailySentenceCommentReplyId);
        map.put("UserInfoId", UserInfoId);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * 开口问答属性
     * /DailySentence/GetQuestionAnsIdList
     */
    public static String GetQuestionAnsIdList(String QuestionSort, String QuestionType) {
        // Two keys, filtered.
        HashMap<String, String> map = new HashMap<>();
        map.put("QuestionSort", QuestionSort);
        map.put("QuestionType", QuestionType);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * 开口问答答案属性
     * /DailySentence/GetQuestionAnsById
     */
    public static String GetQuestionAnsById(String Id, String QuestionId, String VolumeID, String VolumerAnswerID, String OpeType) {
        // Five keys; any empty one is removed, so the body can hold anything from zero to five
        // entries.
        HashMap<String, String> map = new HashMap<>();
        map.put("Id", Id);
        map.put("QuestionId", QuestionId);
        map.put("VolumeID", VolumeID);
        map.put("VolumerAnswerID", VolumerAnswerID);
        map.put("OpeType", OpeType);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }
    /**
     * 活动列表
     * /CourseActivity/GetActivityList
     */
    public static String GetActivityList(String pageIndex) {
        // One pageIndex key.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * 语法课程数据
     * /CourseOnAppointMentOrder/GetRecommendGrammarClassList
     */
    public static String GetRecommendGrammarClassList (String pageIndex, String pageSize) {
        // Two paging keys.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }


    /**
     * 课程包列表
     * /CourseWareTXS.asmx/GetGrammarClassCourseList
     */
    public static String GetGrammarClassCourseList(String GramClassId, String pageIndex, String pageSize) {
        // GramClassId plus paging.
        HashMap<String, String> map = new HashMap<>();
        map.put("GramClassId", GramClassId);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * 我的进度
     * /CourseArrangeS.asmx/Myprogress
     */
    public static String Myprogress(String pageIndex,String pageSize,String type) {
        // Three keys, filtered.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("type", type);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }


    /**
     * 预约课程列表
     * /CourseOnAppointMentOrder/GetClassOnAppointMentList
     */
    public static String GetClassOnAppointment(String Id, String CourseWareId) {
        // Passing "" as CourseWareId here gives the same body as the one-argument overload below.
        HashMap<String, String> map = new HashMap<>();
        map.put("Id", Id);
        map.put("CourseWareId", CourseWareId);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }
    /**
     * 预约课程列表
     * /CourseOnAppointMentOrder/GetClassOnAppointMentList
     */
    public static String GetClassOnAppointment(String Id) {
        // Sends only Id.
        HashMap<String, String> map = new HashMap<>();
        map.put("Id", Id);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }


    /**
     * 语法课程列表
     * /GrammarCourseS.asmx/GetGrammarCourseOrderList
     */
    public static String GetGrammarCourseOrderList(String GramClassId, String pageIndex, String pageSize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("GramClassId", GramClassId);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        // NewMark is always "1", so even with every argument empty the body is {"NewMark":"1"}.
        map.put("NewMark", "1");
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * 用来判断该课程的类型
     * /GrammarCourseS.asmx/GetIsJoinClassType
     */
    public static String GetIsJoinClassType(String GramClassId) {
        HashMap<String, String> map = new HashMap<>();
        // The GramClassId argument is sent under the short key cid.
        map.put("cid", GramClassId);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * 查询课程类型
     * /GrammarCourseS.asmx/GetIsJoinClassTypeThree
     */
    public static String getClassIdJaon(String  GramClassId) {
        HashMap<String, String> map = new HashMap<>();
        // Same argument as GetIsJoinClassType but under the key GramClassId.
        map.put("GramClassId", GramClassId);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }


    /**
     * /TimeTable/SignInByClassId
     */
    public static String getClassTwoJson(String  GramClassId,boolean isCorr,List<ClassOneBean.DataBean.FilterListBean> data) {
        // The values are of mixed types, so the map is HashMap<String, Object> and cannot go
        // through emptyKeyValuate, which accepts only String values.
        HashMap<String, Object> map = new HashMap<>();
        // The list goes into the map as the List object itself, and Gson writes each bean under
        // "list" as an object of its fields, as ClassBatchBookingActivity sends the same list.
        // IsCorrectOldData is a boolean, so it is written as JSON true or false, not "1" or "0".
        map.put("GramClassId", GramClassId);
        map.put("IsCorrectOldData",isCorr);
        map.put("list",data);
        // emptyKeyValuateObj does not filter, so an empty GramClassId is still sent; Gson leaves
        // out a null one.
        return new Gson().toJson(emptyKeyValuateObj(map));
    }

    /**
     * 取消预约语法课程列表
     * /CourseOnAppointMentOrder/SignOutGrammarClassStudent
     */
    public static String SignOutGrammarClassStudent(String GramClassId) {
        // Same one-key shape as AddGrammarClassStudent.
        HashMap<String, String> map = new HashMap<>();
        map.put("GramClassId", GramClassId);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * 预约语法课课程列表
     * /GrammarCourseS.asmx/AddGrammarClassStudent
     */
    public static String AddGrammarClassStudent(String GramClassId) {
        // One GramClassId key.
        HashMap<String, String> map = new HashMap<>();
        map.put("GramClassId", GramClassId);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * 课件预习生词
     * /CourseWareTXS.asmx/GetPreviewWordList
     */
    public static String GetPreviewWordList(int CourseWareId, int CourseId , int CourseType) {
        // Three ints written as JSON numbers, with no filtering.
        Map<String, Object> map = new HashMap<>();
        map.put("CourseWareId", CourseWareId);
        map.put("CourseId", CourseId);
        map.put("CourseType", CourseType);
        JSONObject jsonObject = new JSONObject(map);
        return jsonObject.toString();
    }

    /*
     * 购买语法课回放前的校验
     * api2/GrammarCourse/BuyPlaybackGraCouVerif
     */
    public static String BuyPlaybackGraCouVerif(String  Id, String CourseWareId) {
        // Same two keys as BuyPlaybackGrammarCourse.
        HashMap<String, String> map = new HashMap<>();
        map.put("Id", Id);
        map.put("CourseWareId", CourseWareId);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }


    /*
     * 购买语法课回放
     */
    public static String BuyPlaybackGrammarCourse(String Id, String CourseWareId) {
        // Id and CourseWareId, filtered.
        HashMap<String, String> map = new HashMap<>();
        map.put("Id", Id);
        map.put("CourseWareId", CourseWareId);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * 公开课获取视频回放地址
     OrderFreeCourse	订单转成约课老师界面调此接口获取播放地址
     GetNewRoomKeyorUrl	获取新的课程录像播放地址
     */
    public static String GetRoomKeyorUrl(String courseId,String type) {

        // Two keys; an empty type is dropped.
        HashMap<String, String> map = new HashMap<>();
        map.put("courseId", courseId);
        map.put("type", type);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();

    }



    /*
     * 社区语法库选择语法类型
     * api2/GrammarCourse/GetGrammarCourseIndex
     * @Param type   参数为1 表示我的课程语法，参数为 2表示课程包语法库的语法课程
     */
    public static String GetGrammarCourseIndex(String type) {

        // type is a string, so "1" and "2" go out quoted.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    /**
     * The password is stored under RawPwd after AESUtils.base64Encode; if that throws, the map is
     * empty and the body is "{}".
     */
    public static String CheckPWD(String pwd) {

        HashMap<String, String> map = new HashMap<>();
        try {
            map.put("RawPwd", AESUtils.base64Encode(pwd));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // app 公开课列表  api2/PublicCourse/FreeClass
    public static String FreeClass(String PageIndex, String PageSize, String CourseType) {
        // Three keys, filtered.
        HashMap<String, String> map = new HashMap<>();
        map.put("PageIndex", PageIndex);
        map.put("PageSize", PageSize);
        map.put("CourseType", CourseType);

        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // app 预约流程 根据时间设定获取对应的时间段
    // api2/TimeTable/GetClassDaysList
    public static String GetClassDaysList(String StartDate, String EndDate, String TypeId) {
        // Same key set as getClassTimetable.
        HashMap<String, String> map = new HashMap<>();
        map.put("StartDate", StartDate);
        map.put("EndDate", EndDate);
        map.put("TypeId", TypeId);

        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // app 预约流程 对应时间段获取课程列表
    // api2/TimeTable/GetCourseListByDay
    public static String GetCourseListByDay(String date) {

        // One date key.
        HashMap<String, String> map = new HashMap<>();
        map.put("date", date);

        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // app 体验课预约
    // api2/ExpWorkflow/GetChooseCourse
    public static String GetChooseCourse(String dateTime, String CourseWareId) {
        // Passing "" as TeacherId to the three-argument overload below yields this same body.
        HashMap<String, String> map = new HashMap<>();
        map.put("dateTime", dateTime);
        map.put("CourseWareId", CourseWareId);

        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // app 体验课预约 指定老师
    // api2/ExpWorkflow/GetChooseCourse
    public static String GetChooseCourse(String dateTime, String CourseWareId, String TeacherId) {
        // Adds TeacherId to the two-argument form.
        HashMap<String, String> map = new HashMap<>();
        map.put("dateTime", dateTime);
        map.put("CourseWareId", CourseWareId);
        map.put("TeacherId", TeacherId);

        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // app 课程预约请求
    // api2/ExpWorkflow/OrderSmallCourse
    public static String OrderSmallCourse(String dateTime, String CourseWareId, String LessonTypeId) {
        // Three keys, filtered.
        HashMap<String, String> map = new HashMap<>();
        map.put("dateTime", dateTime);
        map.put("CourseWareId", CourseWareId);
        map.put("LessonTypeId", LessonTypeId);

        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // app 阿里免密登录  api2/Frontuser/LoginPhoneOneClick
    public static String LoginPhoneOneClick(String AliToken, String ReqType ,String AdvertisingSourceUrl) {
        // An empty AdvertisingSourceUrl is dropped, so the body may hold only AliToken and
        // ReqType.
        HashMap<String, String> map = new HashMap<>();
        map.put("AliToken", AliToken);
        map.put("ReqType", ReqType);
        map.put("AdvertisingSourceUrl",AdvertisingSourceUrl);

        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // 获取订单信息列表 OrderRecord/GetUserOrderRecordList
    public static String GetUserOrderRecordList_URL(String PageIndex, String PageSize) {
        // Two paging keys.
        HashMap<String, String> map = new HashMap<>();
        map.put("PageIndex", PageIndex);
        map.put("PageSize", PageSize);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }
    // 获取订单信息列表 OrderRecord/GetUserOrderRecordList
    public static String GetUserOrderRecordList_URL(String PageIndex, String PageSize, String StaticTitle) {
        // With an empty StaticTitle the body equals the two-argument overload's.
        HashMap<String, String> map = new HashMap<>();
        map.put("PageIndex", PageIndex);
        map.put("PageSize", PageSize);
        map.put("StaticTitle", StaticTitle);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // 获取订单支付信息  OrderForm/GetOrderInfo
    public static String GetOrderInfo_URL(String Id) {
        // Produces exactly the same body as GetOrderInfo.
        HashMap<String, String> map = new HashMap<>();
        map.put("Id", Id);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // 获取订单支付信息 OrderForm/GetOrderInfo
    public static String GetOrderInfo(String Id) {
        // One Id key, filtered.
        HashMap<String, String> map = new HashMap<>();
        map.put("Id", Id);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }



    // 获取视频回顾列表  VideoReview
    public static String VideoReview_URL(String PageIndex, String PageSize, String CourseType) {
        // Same keys as getVideoReview, but blank values are removed here and kept there.
        HashMap<String, String> map = new HashMap<>();
        map.put("PageIndex", PageIndex);
        map.put("PageSize", PageSize);
        map.put("CourseType", CourseType);
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }

    // 文化名课list    FamousClassCourse
    public static String FamousLessonCourse_URL(int PageIndex, int PageSize) {

        // IsApp is the Boolean true, written as JSON true rather than the string "1" used by isApp
        // elsewhere.
        Map<String, Object> map = new HashMap<>();
        map.put("PageIndex", PageIndex);
        map.put("PageSize", PageSize);
        map.put("IsApp", true);
        JSONObject jsonObject = new JSONObject(map);
        return jsonObject.toString();
    }

    /***
     * 文化名课预约
     * OrderFamousClassCourse
     * @param CourseId
     * @return
     */
    public static String OrderFamousCourse_URL(int CourseId) {

        // CourseId is an int, written as a JSON number.
        Map<String, Object> map = new HashMap<>();
        map.put("CourseId", CourseId);
        JSONObject jsonObject = new JSONObject(map);
        return jsonObject.toString();
    }


    /**
     * 文化名课详情  GetFamousLessonDetail
     *
     * @param Id
     * @return
     */
    public static String GetFamousLessonDetail_URL(int Id) {
        // One int Id key.
        Map<String, Object> map = new HashMap<>();
        map.put("Id", Id);
        JSONObject jsonObject = new JSONObject(map);
        return jsonObject.toString();
    }

    /***
     * 视频回顾播放接口
     * @param Id
     * @param CourseType
     * @return
     */
    public static String VideoPlay_URL(int Id, int CourseType) {

        // Two ints and IsApp true, all unfiltered.
        Map<String, Object> map = new HashMap<>();
        map.put("Id", Id);
        map.put("CourseType", CourseType);
        map.put("IsApp", true);
        JSONObject jsonObject = new JSONObject(map);
        return jsonObject.toString();
    }


    // 視頻回顾
    // 语法-视频回顾 app视频回顾Course/VideoReview
    public static String NewVideoReview(int PageIndex, int PageSize, int CourseType) {
        // Ints here, strings in getVideoReview and VideoReview_URL, so the same values appear
        // unquoted.
        Map<String, Object> map = new HashMap<>();
        map.put("PageIndex", PageIndex);                          //页数
        map.put("PageSize", PageSize);                            //每页显示数据
        map.put("CourseType", CourseType);                        //课程类别   0：全部  9：直播课  10：外教课
        JSONObject jsonObject = new JSONObject(map);
        return jsonObject.toString();
    }

    /**
     * 視頻回顾列表
     * @param type  注意：1代表语法，其他全部传0
     * @return OtherCourse/GetClassCourseListAsync1
     */
    public static String NewVideoReview(int type) {
        // A single int type key; Java picks this overload over the three-int one by argument
        // count.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);                        // 0：未到课视频回顾  1：视频回顾： 2'：已到课视频回顾
        JSONObject jsonObject = new JSONObject(map);
        return jsonObject.toString();
    }


    // 课后-GetAttachTask
    public static String GetAttachTask_URL(int CourseArrangeID, int CourseType, int UserInfoId) {

        // Three int keys written as numbers.
        Map<String, Object> map = new HashMap<>();

        map.put("CourseArrangeID", CourseArrangeID);
        map.put("CourseType", CourseType);
        map.put("UserInfoId", UserInfoId);
        JSONObject jsonObject = new JSONObject(map);
        return jsonObject.toString();
    }


    // 课后-DeleteAttach
    public static String DeleteAttach_URL(String Id, int UserInfoId) {
        // Mixed types: Id stays a string, UserInfoId becomes a number.
        Map<String, Object> map = new HashMap<>();

        map.put("Id", Id);
        map.put("UserInfoId", UserInfoId);
        JSONObject jsonObject = new JSONObject(map);
        return jsonObject.toString();
    }

    // 课后-SubmitAttach
    public static String SubmitAttach_URL(String AssignmentId, String AttachUrl, int UserInfoId, int Terminal){

        // Terminal and UserInfoId are ints and go out as numbers; the other two stay strings.
        Map<String, Object> map = new HashMap<>();

        map.put("AssignmentId", AssignmentId);
        map.put("AttachUrl", AttachUrl);
        map.put("Terminal", Terminal);
        map.put("UserInfoId", UserInfoId);
        JSONObject jsonObject = new JSONObject(map);
        return jsonObject.toString();

    }

    /**
     * 公开视频预约请求
     * @param CourseId
     * @return
     */
    public static String BuyPubLesson(String CourseId) {
        // One CourseId key, filtered.
        HashMap<String, String> map = new HashMap<>();
        map.put("CourseId", CourseId);                        // 公开课程Id
        JSONObject jsonObject = new JSONObject(emptyKeyValuate(map));
        return jsonObject.toString();
    }


    /**
     * 支付公开课订单
     * @param OrderId
     * @param PayChannel
     * @return
     */
    public static String PayPubLesson(String OrderId, Object PayChannel) {
        // PayChannel is typed Object, so its JSON form depends on what the caller passes: a String
        // is quoted, a Number stays numeric.
        Map<String, Object> map = new HashMap<>();
        map.put("OrderId", OrderId);                        // 订单Id
        map.put("PayChannel", PayChannel);                  // 支付宝App支付:ali_app     微信App支付:wx_app
        JSONObject jsonObject = new JSONObject(map);
        return jsonObject.toString();
    }


    /**
     * 获取互动消息列表UserInformation/GetFrontMsgPageListAsync
     */
    public static String GetFrontMsgPageListAsync(String UserInfoId, int MsgType, int pageIndex,int pageSize, boolean Ascending) {

        // Ascending is a boolean and goes out as JSON true or false; MsgType and paging are
        // numbers.
        Map<String, Object> map = new HashMap<>();
        map.put("UserInfoId", UserInfoId);                        // 互动ID
        map.put("MsgType", MsgType);                              // 4 或者 5
        map.put("pageIndex", pageIndex);                          // 第几页
        map.put("pageSize", pageSize);                            // 每页大小
        map.put("Ascending", Ascending);                           // 是否升序排列  false
        JSONObject jsonObject = new JSONObject(map);
        return jsonObject.toString();
    }


    /**
     * 资源列表获取
     * FilePackets/GetAfterClassProgenitor
     */
    public static String GetAfterClassProgenitor(String CourseArrangeType, String CourseArrangeId) {
        // Declared Map<String, Object> but holds only strings, which are sent unfiltered.
        Map<String, Object> map = new HashMap<>();
        map.put("CourseArrangeType", CourseArrangeType);
        map.put("CourseArrangeId", CourseArrangeId);
        JSONObject jsonObject = new JSONObject(map);
        return jsonObject.toString();
    }

    /**
     * 标记互动消息为已读
     * UserInformation/SetMsgPushReadAsync
     */
    public static String SetMsgPushReadAsync(int UserInfoId, int PrimaryCode, Object SecondaryCode, Object PrimaryData) {

        // SecondaryCode and PrimaryData are Objects passed straight to JSONObject; a null is not
        // dropped as emptyKeyValuate would drop it.
        Map<String, Object> map = new HashMap<>();
        map.put("UserInfoId", UserInfoId);                              // 用户ID
        map.put("PrimaryCode", PrimaryCode);                            // 消息主类型 1, 2, 3 ,4, 5, 6
        map.put("SecondaryCode", SecondaryCode);                        // 消息子类型 null
        map.put("PrimaryData", PrimaryData);                            // 消息主类型的ID

        JSONObject jsonObject = new JSONObject(map);
        return jsonObject.toString();
    }



    /**
     * 获取推广链接，设置微信号
     * WeChat
     */
    public static String SetWeChat(String WeChat) {
        // Raw map; if AESUtils.base64Encode throws, the map stays empty and the body is "{}".
        Map<String, Object> map = new HashMap<>();
        try {
            map.put("WeChat", AESUtils.base64Encode(WeChat));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject(map);
        return jsonObject.toString();
    }


    /**
     * 课时记录 GetRecordPage
     * @param LessonType 注意：2：约课外教课    1：体验课      4：包月外教课
     * @param RecordType 七日：1   半年：2  全年：3
     * @param StartTime
     * @param EndTime
     * @return
     */
    public static String NewCourseHourRecord(int LessonType, int RecordType, String StartTime, String EndTime, int pageIndex,
                                             int pageSize) {

        // StartTime and EndTime stay strings; the type, record and paging values are ints and come
        // out as numbers.
        Map<String, Object> map = new HashMap<>();
        map.put("LessonType", LessonType);                      // 注意：2：约课外教课    1：体验课      4：包月外教课
        map.put("RecordType", RecordType);                      // 七日：1   半年：2  全年：3
        map.put("StartTime", StartTime);
        map.put("EndTime", EndTime);
        map.put("LessonType", LessonType);                      // 2：约课外教课    1：体验课      4：包月外教课
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        JSONObject jsonObject = new JSONObject(map);
        return jsonObject.toString();

    }


    /**
     * 提交用户画像  /CourseWareTXS.asmx/SubmitUserPortra
     * @param LearningAims 学习目的
     * @param JapaneseLevel 一级：1   二级：2   三级：3      四级：4   五级：5    无：0
     * @return
     */
    public static String SubmitUserPortra(String LearningAims, int JapaneseLevel) {

        // With no filtering, a JapaneseLevel of 0 is still sent as the number 0.
        Map<String, Object> map = new HashMap<>();
        map.put("LearningAims", LearningAims);                      // 学习目的
        map.put("JapaneseLevel", JapaneseLevel);                    // 水平等级

        JSONObject jsonObject = new JSONObject(map);
        return jsonObject.toString();
    }



    /**
     * 复制参数，去掉值为空的项
     */
    public static HashMap<String, String> emptyKeyValuate(HashMap<String, String>  mapValues) {
        // Copies into a new map and never modifies mapValues: {"pageIndex":"1","type":""} returns
        // {"pageIndex":"1"}.
        HashMap<String,  String> map = new HashMap<>();
        Set<Map.Entry<String, String>> set = mapValues.entrySet();
        Iterator<Map.Entry<String, String>> iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> node = iterator.next();
            // TextUtils.isEmpty is true only for null or a zero-length string, so " " passes and
            // is kept.
            if (!TextUtils.isEmpty(node.getValue())) {
                map.put(node.getKey(), node.getValue());
            }
        }
        return map;
    }

    /**
     * Copies every entry into a new HashMap; the values are the same references, so a List put in
     * is shared with the original map, not copied.
     */
    public static HashMap<String, Object> emptyKeyValuateObj(HashMap<String, Object>  mapValues) {
        HashMap<String,  Object> map = new HashMap<>();
        Set<Map.Entry<String, Object>> set = mapValues.entrySet();
        Iterator<Map.Entry<String, Object>> iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> node = iterator.next();
            // No condition guards this put, unlike emptyKeyValuate, so blank and null values carry
            // over.
            map.put(node.getKey(), node.getValue());
        }
        return map;
    }

}

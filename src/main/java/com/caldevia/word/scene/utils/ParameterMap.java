/*
 * Builds the JSON request bodies for the app's calls. Each static method puts its arguments into a
 * fresh HashMap under fixed, case-sensitive key names and serializes it with org.json's
 * JSONObject. Nothing is shared between calls, so each method is stateless and returns a new
 * string. String arguments become JSON strings, int and long become numbers, and boolean becomes
 * true or false. Because a HashMap is used, key order in the output is not fixed, so receivers
 * must match fields by name.
 */
package com.caldevia.word.scene.utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 发送请求的参数封装
 */

public class ParameterMap {
    public static String getDemo(String page) {
        // getDemo("1") yields {"page":"1"}: the page goes out as a JSON string, not a number.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        return new JSONObject(map).toString();
    }

    public static String getAPPQuestion(long id) {
        // getAPPQuestion(7) yields {"SceneId":7}, a number, while LearningWordListInScene("7")
        // below sends the same key as the string "7".
        Map<String, Object> map = new HashMap<>();
        map.put("SceneId", id);
        return new JSONObject(map).toString();
    }

    /*(学生）场景单词列表页 学习单词列表 LearningWordListInScene*/
    public static String LearningWordListInScene(String sceneId) {
        Map<String, Object> map = new HashMap<>();
        map.put("SceneId", sceneId);
        return new JSONObject(map).toString();
    }

    /*(学生）单词页 更改复习比例 ChangeReviewProportion*/
    public static String ChangeReviewProportion(String BookId,int Proportion,String RelationId,int DefaultWordsPerDayIndex) {
        // For example, ("b1", 30, "r9", 2) gives BookId "b1", Proportion 30, RelationId "r9" and
        // DefaultWordsPerDayIndex 2, in whatever order the map yields.
        Map<String, Object> map = new HashMap<>();
        map.put("BookId",BookId);
        map.put("Proportion", Proportion);
        map.put("RelationId", RelationId);
        map.put("DefaultWordsPerDayIndex", DefaultWordsPerDayIndex);
        return new JSONObject(map).toString();
    }

    /*(学生）加入课表 JoinScheduleSetting*/
    public static String JoinScheduleSetting(String BookId,int Proportion,int WordsPerDay) {
        // Shares BookId and Proportion with ChangeReviewProportion, but sends WordsPerDay as a
        // count instead of an index.
        Map<String, Object> map = new HashMap<>();
        map.put("BookId",BookId);
        map.put("Proportion",Proportion);
        map.put("WordsPerDay",WordsPerDay);
        return new JSONObject(map).toString();
    }

    /*(学生）保存单词本关系 SaveStuBookRelation*/
    public static String SaveStuBookRelation(String BookId) {
        Map<String, Object> map = new HashMap<>();
        map.put("BookId",BookId);
        return new JSONObject(map).toString();
    }

    /*(学生）保存学习计划设置(课表) SaveStudyScheduleSetting*/
    public static String SaveStudyScheduleSetting(String SettingId,int Proportion,int WordsPerDay) {
        // Identifies the schedule by SettingId rather than by BookId or RelationId.
        Map<String, Object> map = new HashMap<>();
        map.put("SettingId",SettingId);
        map.put("Proportion", Proportion);
        map.put("WordsPerDay", WordsPerDay);
        return new JSONObject(map).toString();
    }

    /*(学生）获取学习计划设置(某比例课表) GetStudyScheduleSetting*/
    public static String GetStudyScheduleSetting(String RelationId, int Proportion) {
        Map<String, Object> map = new HashMap<>();
        map.put("RelationId", RelationId);
        map.put("Proportion", Proportion);
        return new JSONObject(map).toString();
    }

    /*(学生）答题 APP_Question*/
    public static String APPQuestion(long id,boolean IsCorrect) {
        // Differs from getAPPQuestion: this one sends the key Id plus the IsCorrect flag, so (5,
        // true) gives Id 5 and IsCorrect true.
        Map<String, Object> map = new HashMap<>();
        map.put("Id", id);
        map.put("IsCorrect", IsCorrect);
        return new JSONObject(map).toString();
    }

    /*(学生）场景模式主界面 记录点击 RecordStudyClick*/
    public static String RecordStudyClick(String SceneId, int StudyType) {
        Map<String, Object> map = new HashMap<>();
        map.put("SceneId", SceneId);
        map.put("StudyType", StudyType);
        return new JSONObject(map).toString();
    }

    /*(学生）强调单词过程 SaveEmphasisWord*/
    public static String SaveEmphasisWord(long WordId) {
        // The long WordId is written as a plain JSON number.
        Map<String, Object> map = new HashMap<>();
        map.put("WordId", WordId);
        return new JSONObject(map).toString();
    }

    /*(学生）保存已学习单词 SaveLearnedWord*/
    public static String SaveLearnedWord(String SceneId, String WordId) {
        Map<String, Object> map = new HashMap<>();
        map.put("SceneId", SceneId);
        map.put("WordId", WordId);
        return new JSONObject(map).toString();
    }

    /*(学生）完成界面 获取完成界面 GetFinishPage*/
    public static String GetFinishPage(Long sceneId) {
        // Takes a boxed Long; a value of 12 gives {"SceneId":12}.
        Map<String, Object> map = new HashMap<>();
        map.put("SceneId", sceneId);
        return new JSONObject(map).toString();
    }

    /*(学生）单词本 获取单词本 GetWordBook*/
    public static String GetWordBook(int UserInfoId,boolean IsAsc,String LastFactTitle,int PageIndex,int PageSize) {
        // Collects five fields into one body, the kind of string WsWordBookPresenter.loadData
        // posts. The ints and IsAsc stay JSON numbers and booleans, and LastFactTitle stays a
        // string.
        Map<String, Object> map = new HashMap<>();
        map.put("UserInfoId", UserInfoId);
        map.put("IsAsc", IsAsc);
        map.put("LastFactTitle", LastFactTitle);
        map.put("PageIndex", PageIndex);
        map.put("PageSize", PageSize);
        return new JSONObject(map).toString();
    }

    /*(学生）单词本 删除关系 DelRelations*/
    public static String DelRelations(int UserInfoId,String Id) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserInfoId", UserInfoId);
        map.put("Id", Id);
        return new JSONObject(map).toString();
    }

    /*(学生）获取兑奖记录 GetBringRecord*/
    public static String GetBringRecord(int BringType) {
        Map<String, Object> map = new HashMap<>();
        map.put("BringType", BringType);
        return new JSONObject(map).toString();
    }

    /*(学生）单词学习上报 LearningReport*/
    public static String LearningReport(String RelationId,String WordId,int Action) {
        Map<String, Object> map = new HashMap<>();
        map.put("RelationId", RelationId);
        map.put("WordId", WordId);
        map.put("Action", Action);
        return new JSONObject(map).toString();
    }
    /*(学生）单词测试上报 TestingReport*/
    public static String TestingReport(boolean IsNewWord,String RelationId,String WordId,boolean IsRight) {
        Map<String, Object> map = new HashMap<>();
        map.put("IsNewWord", IsNewWord);
        map.put("RelationId", RelationId);
        map.put("WordId", WordId);
        map.put("IsRight", IsRight);
        return new JSONObject(map).toString();
    }

    /*(学生）查询单词学习进度榜 StudyWordCountRank*/
    public static String StudyWordCountRank(boolean IsToday) {
        Map<String, Object> map = new HashMap<>();
        map.put("IsToday", IsToday);
        return new JSONObject(map).toString();
    }

    /*(学生）练习 PracticePreviewWord*/
    public static String PracticePreviewWord(String RecordId,boolean IsRight) {
        Map<String, Object> map = new HashMap<>();
        map.put("RecordId", RecordId);
        map.put("IsRight", IsRight);
        return new JSONObject(map).toString();
    }

    /*(学生）跳过该复习阶段 SkipReview*/
    public static String SkipReview(String relationId) {
        Map<String, Object> map = new HashMap<>();
        // This key starts with a lowercase r, unlike RelationId in the other builders. Keys are
        // sent exactly as spelled.
        map.put("relationId", relationId);
        return new JSONObject(map).toString();
    }

    /*(学生）拼图 GetTrainingWordIds*/
    public static String GetTrainingWordIds(int SelectCategory,int TestCategory) {
        // Overloaded with the three-argument GetTrainingWordIds below. Java picks by argument
        // types, (int, int) here and (String, String, boolean) there, and the two send entirely
        // different keys.
        Map<String, Object> map = new HashMap<>();
        map.put("SelectCategory", SelectCategory);
        map.put("TestCategory", TestCategory);
        return new JSONObject(map).toString();
    }

    /*(学生）拼图过程中获取单词id GetTrainingWordIds*/
    public static String GetTrainingWordIds(String WordId,String Timestamp,boolean IsRight) {
        Map<String, Object> map = new HashMap<>();
        map.put("WordId", WordId);
        map.put("Timestamp", Timestamp);
        map.put("IsRight", IsRight);
        return new JSONObject(map).toString();
    }

    /*(学生）获取拼图结果 TrainingResult*/
    public static String TrainingResult(String Timestamp) {
        Map<String, Object> map = new HashMap<>();
        map.put("Timestamp", Timestamp);
        return new JSONObject(map).toString();
    }

    /*(学生）复习回顾 GetPreviewWordList*/
    public static String GetPreviewWordList(int CourseWareId,int CourseId,int CourseType) {
        // The four-argument overload below adds CourseTime. This one leaves that key out of the
        // body entirely.
        Map<String, Object> map = new HashMap<>();
        map.put("CourseWareId", CourseWareId);
        map.put("CourseId", CourseId);
        map.put("CourseType", CourseType);
        return new JSONObject(map).toString();
    }
    public static String GetPreviewWordList(int CourseWareId,int CourseId,int CourseType,String CourseTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("CourseWareId", CourseWareId);
        map.put("CourseId", CourseId);
        map.put("CourseType", CourseType);
        map.put("CourseTime", CourseTime);
        return new JSONObject(map).toString();
    }

    /*(学生）学习回顾 LearnPreviewWord*/
    public static String LearnPreviewWord(String RecordId) {
        Map<String, Object> map = new HashMap<>();
        map.put("RecordId", RecordId);
        return new JSONObject(map).toString();
    }

    /*APP管理: 音效互动课件 : 添加音效奖励记录*/
    public static String AddCorrectSoundRecord(long CourseWareId, long WordId) {
        // Both ids are longs and go out as JSON numbers, so (3, 40) gives CourseWareId 3 and
        // WordId 40.
        Map<String, Object> map = new HashMap<>();
        map.put("CourseWareId", CourseWareId);
        map.put("WordId", WordId);
        return new JSONObject(map).toString();
    }
}

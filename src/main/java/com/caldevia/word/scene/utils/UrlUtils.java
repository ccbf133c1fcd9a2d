/*
 * Holds the request addresses for the word-scene and word-recitation features as string constants.
 * Each address is built by appending a fixed path to ServerUrlUtils.SERVER_URL. Nothing here sends
 * requests. Because the fields are static finals, each concatenation runs once when the class is
 * initialized, and every later reader gets the prefix that was in effect at that moment. The paths
 * begin with a slash, so they are joined to the prefix directly, with no separator added.
 */
package com.caldevia.word.scene.utils;

import com.caldevia.fifty.tone.basemodel.utils.ServerUrlUtils;

/**
 * 接口类
 */

public class UrlUtils {

    /**
     * The only constant not joined to SERVER_URL and without a leading slash, so it is a relative
     * page path rather than a full address, and callers get exactly this string.
     */
    public final static String AddChatGuide ="pages/customer/index";

    /**
     * Scene addresses sit under /api/Scene/App/ and split into the Word, APPQuestion and Index
     * controllers. This field's name differs from its last path segment (LearningWordListInScene),
     * and it has nothing to do with the /WordLearning/ controller used by the recitation constants
     * further down.
     */
    public final static String WordLearning = ServerUrlUtils.SERVER_URL+"/api/Scene/App/Word/LearningWordListInScene";
    /**
     * Named after its controller rather than its action: the path ends in APPQuestion/List.
     */
    public final static String APPQuestionList = ServerUrlUtils.SERVER_URL+"/api/Scene/App/APPQuestion/List";
    public final static String ThemeList = ServerUrlUtils.SERVER_URL+"/api/Scene/App/Index/ThemeList";
    /**
     * UserScene, Summary and the SignIn group below share the Index controller with ThemeList.
     */
    public final static String UserScene = ServerUrlUtils.SERVER_URL+"/api/Scene/App/Index/UserScene";
    public final static String Summary = ServerUrlUtils.SERVER_URL+"/api/Scene/App/Index/Summary";
    /**
     * The field and the path both spell RecordQustResult, so renaming the field does not change
     * the request, while editing the path string does.
     */
    public final static String RecordQustResult = ServerUrlUtils.SERVER_URL+"/api/Scene/App/APPQuestion/RecordQustResult";
    public final static String GetWordBook = ServerUrlUtils.SERVER_URL+"/api/Scene/App/Word/GetWordBook";
    public final static String SaveEmphasisWord = ServerUrlUtils.SERVER_URL+"/api/Scene/App/Word/SaveEmphasisWord";
    public final static String SaveLearnedWord = ServerUrlUtils.SERVER_URL+"/api/Scene/App/Word/SaveLearnedWord";
    public final static String IsAttendExperience = ServerUrlUtils.SERVER_URL+"/api/Scene/App/APPQuestion/IsAttendExperience";
    public final static String GetFinishPage = ServerUrlUtils.SERVER_URL+"/api/Scene/App/APPQuestion/GetFinishPage";
    /**
     * The only address outside the Scene and recitewords groups, and the only one with a version
     * segment (/api/Syllabary/App/v1/), so edits to the other prefixes do not carry over to it.
     */
    public final static String BringRecord = ServerUrlUtils.SERVER_URL+"/api/Syllabary/App/v1/Course/CourseQuestion/BringRecord";
    public final static String ExerciseRecordShare = ServerUrlUtils.SERVER_URL+"/api/Scene/App/APPQuestion/ExerciseRecordShare";
    /**
     * SignIn, SignInCalendar and SignInShare differ only in their last segment under Index.
     */
    public final static String SignIn = ServerUrlUtils.SERVER_URL+"/api/Scene/App/Index/SignIn";
    public final static String LearningShortcut = ServerUrlUtils.SERVER_URL+"/api/Scene/App/Index/LearningShortcut";
    public final static String SignInCalendar = ServerUrlUtils.SERVER_URL+"/api/Scene/App/Index/SignInCalendar";
    public final static String SignInShare = ServerUrlUtils.SERVER_URL+"/api/Scene/App/Index/SignInShare";
    /**
     * Goes back to the APPQuestion controller; it is the last address of the Scene group.
     */
    public final static String RecordStudyClick = ServerUrlUtils.SERVER_URL+"/api/Scene/App/APPQuestion/RecordStudyClick";

    /**
     * 背单词
     */
    public final static String GetAppWordStudyPage = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/StudentBook/GetAppWordStudyPage";
    /**
     * Recitation addresses all start with /api/recitewords/App/, followed by one of StudySetting,
     * StudentBook, StudentWord, WordLearning, Question, Training or LearnedWordBook, and then an
     * action name that matches the field name.
     */
    public final static String GetWechatReplyMsgInfo = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/StudySetting/GetWechatReplyMsgInfo";
    public final static String GetIsBindWechat = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/StudySetting/GetIsBindWechat";
    public final static String GetMoreBook = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/StudentBook/GetMoreBook";
    public final static String InitScheduleSetting = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/StudentBook/InitScheduleSetting";
    public final static String ChangeReviewProportion = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/StudentBook/ChangeReviewProportion";
    public final static String JoinScheduleSetting = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/StudentBook/JoinScheduleSetting";//加入进度计划
    /**
     * Reading and saving the schedule go through StudySetting, while initializing and joining it
     * (above) go through StudentBook, so the two halves use different controller segments.
     */
    public final static String GetStudyScheduleSetting = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/StudySetting/GetStudyScheduleSetting";
    public final static String SaveStudyScheduleSetting = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/StudySetting/SaveStudyScheduleSetting";
    public final static String GetStudentBookInfoList = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/StudentBook/GetStudentBookInfoList";
    public final static String GetStudentBookInfo = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/StudentBook/GetStudentBookInfo";
    public final static String StudyWeChatSetting = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/StudySetting/StudyWeChatSetting";
    public final static String SaveWeChatRemindSetting = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/StudySetting/SaveWeChatRemindSetting";
    /**
     * DeleStuBookRelation and SaveStuBookRelation are a pair on the same StudentBook controller
     * and differ only in the first word of the action.
     */
    public final static String DeleStuBookRelation = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/StudentBook/DeleStuBookRelation";
    public final static String SaveStuBookRelation = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/StudentBook/SaveStuBookRelation";
    /**
     * The action repeats the controller name, which gives StudySetting/StudySetting;
     * SaveStudySetting is its counterpart on the same controller.
     */
    public final static String StudySetting = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/StudySetting/StudySetting";
    public final static String SaveStudySetting = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/StudySetting/SaveStudySetting";
    /**
     * GetWordErrorType and SaveWordError both live under StudentWord, together with the
     * preview-word addresses further down.
     */
    public final static String GetWordErrorType = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/StudentWord/GetWordErrorType";
    public final static String SaveWordError = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/StudentWord/SaveWordError";
    /**
     * Most constants from here to LearningResult contain /WordLearning/ in their paths.
     * GetRandomQuestion, between them, uses /Question/, as does GetQuestion below.
     */
    public final static String WordList = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/WordLearning/WordList";
    public final static String LearnMore = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/WordLearning/LearnMore";
    public final static String GetWordInfo = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/WordLearning/GetWordInfo";
    public final static String LearningReport = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/WordLearning/LearningReport";
    public final static String GetRandomQuestion = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/Question/GetRandomQuestion";
    public final static String TestingReport = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/WordLearning/TestingReport";
    public final static String SkipReview = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/WordLearning/SkipReview";
    public final static String LearningResult = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/WordLearning/LearningResult";
    /**
     * Four actions under /Training/; GetQuestion, which follows them, belongs to the Question
     * controller instead.
     */
    public final static String GetTrainingCategories = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/Training/GetTrainingCategories";
    public final static String GetTrainingWordIds = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/Training/GetTrainingWordIds";
    public final static String CreateTrainingRecord = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/Training/CreateTrainingRecord";
    public final static String TrainingResult = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/Training/TrainingResult";
    public final static String GetQuestion = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/Question/GetQuestion";
    /**
     * The preview addresses (GetPreviewWordList, LearnPreviewWord, PracticePreviewWord,
     * CompletePreviewPractice) all use StudentWord, although they are spread among the
     * LearnedWordBook entries.
     */
    public final static String GetPreviewWordList = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/StudentWord/GetPreviewWordList";
    public final static String LearnPreviewWord = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/StudentWord/LearnPreviewWord";
    public final static String StudyWordCountRank = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/LearnedWordBook/StudyWordCountRank";//背单词学习总词条数排名
    public final static String StudyDaysCountRank = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/LearnedWordBook/StudyDaysCountRank";//背单词总学习天数排名
    public final static String PracticePreviewWord = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/StudentWord/PracticePreviewWord";
    public final static String AddCorrectSoundRecord = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/LearnedWordBook/AddCorrectSoundRecord";
    /**
     * These four page-list addresses differ only in their action prefix under LearnedWordBook;
     * DelRelations at the end uses the same controller.
     */
    public final static String LearnedPageList = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/LearnedWordBook/LearnedPageList";
    public final static String UnLearnedPageList = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/LearnedWordBook/UnLearnedPageList";
    public final static String LearnedErrorPageList = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/LearnedWordBook/LearnedErrorPageList";
    public final static String LearnedSimpleMarkPageList = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/LearnedWordBook/LearnedSimpleMarkPageList";
    public final static String DelRelations = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/LearnedWordBook/DelRelations";
    public final static String CompletePreviewPractice = ServerUrlUtils.SERVER_URL+"/api/recitewords/App/StudentWord/CompletePreviewPractice";
}

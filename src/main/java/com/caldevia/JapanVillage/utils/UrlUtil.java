/*
 * Holds only constant endpoint strings and no methods. Each value is API, which is the server root
 * plus "/rbg/api/", followed by a controller segment and an action name. Marker comments group the
 * fields by controller. Field names follow no single pattern: prefixes, suffixes and letter case
 * vary, and some names differ from their action. Use the text after the last slash, not the field
 * name, to tell which endpoint a field reaches. Two pairs of fields hold equal strings.
 */
package com.caldevia.JapanVillage.utils;

import com.caldevia.fifty.tone.basemodel.utils.ServerUrlUtils;

/**
 * 接口类: the app's backend endpoints, all under SERVER_URL + "/rbg/api/<Controller>/<Action>".
 * Each constant is built once from SERVER_URL when the class loads (as in word.scene UrlUtils),
 * so a host picked in BaseUrlDilaogFragment takes effect after a restart.
 */
public class UrlUtil {

    /**
     * API ends in a slash, so each field appends "Controller/Action" with no separator of its own;
     * for example, Login_URL is SERVER_URL + "/rbg/api/Auth/Login". It must stay above every field
     * that reads it, because Java rejects a static initializer that names a later static field by
     * its simple name.
     */
    private final static String API = ServerUrlUtils.SERVER_URL + "/rbg/api/";

    // Auth
    public final static String AppMobileReg_URL = API + "Auth/AppMobileReg";
    /**
     * The string is sent as written, so this one is SERVER_URL + "/rbg/api/Auth/CheckPWD", with
     * the upper-case PWD of the action kept.
     */
    public final static String CheckPWD = API + "Auth/CheckPWD";
    public final static String CloseAccount = API + "Auth/CloseAccount";
    public final static String ExchangePassword_URL = API + "Auth/ExchangePassword";
    public final static String GetGlobalAreaCode_Url = API + "Auth/GetGlobalAreaCode";
    public final static String Login_URL = API + "Auth/Login";
    public final static String LoginOut_URL = API + "Auth/LoginOut";
    /**
     * As with the next field, the underscore and AssignUser belong to the action segment in the
     * path, not to a naming suffix.
     */
    public final static String LoginPhoneOneClick_AssignUser = API + "Auth/LoginPhoneOneClick_AssignUser";
    public final static String LoginPhoneVerifiCode_AssignUser = API + "Auth/LoginPhoneVerifiCode_AssignUser";
    public final static String Register_URL = API + "Auth/Register";
    /**
     * The underscore in Register_code is part of the action sent in the path, unlike the _URL
     * suffix, which appears only in the field name.
     */
    public final static String Register_code_URL = API + "Auth/Register_code";
    public final static String SaveIDFA_URL = API + "Auth/SaveIDFA";
    public final static String SendPhone_Url = API + "Auth/SendPhone";
    public final static String SendProcessing_Url = API + "Auth/SendProcessing";
    /**
     * The field name does not match its path: the value ends in Auth/SendValidateCode. A search by
     * action name finds this field, while SendValidateCodePhoneLogin_URL below is a separate
     * action.
     */
    public final static String Register_getverfy = API + "Auth/SendValidateCode";
    public final static String SendValidateCodePhoneLogin_URL = API + "Auth/SendValidateCodePhoneLogin";
    public final static String TouTiaoActive_URL = API + "Auth/TouTiaoActive";
    public final static String UpdatePhone_Url = API + "Auth/UpdatePhone";

    // UserHome
    public final static String Association_URL = API + "UserHome/Association";
    /**
     * Every UserHome field is API + "UserHome/" + action; this one resolves to SERVER_URL +
     * "/rbg/api/UserHome/CompanyBankInfo".
     */
    public final static String CompanyBankInfo_URL = API + "UserHome/CompanyBankInfo";
    public final static String CourseWareDetail_URL = API + "UserHome/CourseWareDetail";
    public final static String CourseWareListQuery_URL = API + "UserHome/CourseWareListQuery";
    public final static String GetActivityList_Url = API + "UserHome/GetActivityList";
    public final static String GetActivityRollTitle_Url = API + "UserHome/GetActivityRollTitle";
    public final static String GetAppCourseTypeList_URL = API + "UserHome/GetAppCourseTypeList";
    public final static String GetAppInvitePosterImg_URL = API + "UserHome/GetAppInvitePosterImg";
    public final static String GetCourseClassifyList_URL = API + "UserHome/GetCourseClassifyList";
    public final static String GetLoginInfoStd_URL = API + "UserHome/GetLoginInfoStd";
    public final static String GetPersonalityPoster_Url = API + "UserHome/GetPersonalityPoster";
    public final static String GetQRCodeStaff = API + "UserHome/GetQRCodeStaff";
    /**
     * The field starts with a lower-case g, but the action is GetReportIndex. The request carries
     * the casing of the string, not of the field name; the next field follows the same pattern
     * with GetReportList.
     */
    public final static String getReportIndex_URL = API + "UserHome/GetReportIndex";
    public final static String getReportList_URL = API + "UserHome/GetReportList";
    public final static String GetSignedUrl_Url = API + "UserHome/GetSignedUrl";
    /**
     * UserHome/GetUserInfo is a different endpoint from Perinformation/GetPerinfoUserInfo and
     * Perinformation/USERINFO, although the names are alike.
     */
    public final static String GetUserInfo_URL = API + "UserHome/GetUserInfo";
    /**
     * Holds the same string as GetUserInfo_URL, so both reach UserHome/GetUserInfo; changing one
     * value leaves the other as it was.
     */
    public final static String GetUserInfo_URL_TWO = API + "UserHome/GetUserInfo";
    /**
     * The path has an APP suffix that the field name drops: the value ends in
     * UserHome/GetUserLevelListAPP.
     */
    public final static String GetUserLevelList_URL = API + "UserHome/GetUserLevelListAPP";
    public final static String GetUserStatus = API + "UserHome/GetUserStatus";
    public final static String GetUserVoucher = API + "UserHome/GetUserVoucher";
    public final static String IsHaveWords = API + "UserHome/IsHaveWords";
    public final static String IsHideUserAdviseMenu_URL = API + "UserHome/IsHideUserAdviseMenu";
    public final static String IsHideUserTcMenu_URL = API + "UserHome/IsHideUserTcMenu";
    public final static String KeYueKeJian_URL = API + "UserHome/KeYueKeJian";
    public final static String MyInviteAddress_Url = API + "UserHome/MyInviteAddress";
    /**
     * The field starts with a lower-case p, while the action in the path is PostFeedBackFileAPP.
     */
    public final static String postFeedBackFileAPP_URL = API + "UserHome/PostFeedBackFileAPP";
    public final static String Preview_URL = API + "UserHome/Preview";
    /**
     * The suffix is spelled _URl, so references must use that exact name.
     */
    public final static String SaveUserComplainAdvise_URl = API + "UserHome/SaveUserComplainAdvise";
    public final static String ScannedNoLogin_URL = API + "UserHome/ScannedNoLogin";
    public final static String SetCancelLoginInfoStatus_URL = API + "UserHome/SetCancelLoginInfoStatus";
    public final static String SubmitUserPortra = API + "UserHome/SubmitUserPortra";
    /**
     * Equal to SubmitUserPortra above, so either field yields UserHome/SubmitUserPortra.
     */
    public final static String SubmitUserPortra_Url = API + "UserHome/SubmitUserPortra";

    // MobileApp
    public final static String MobileAppAppIndex = API + "MobileApp/AppIndex";
    /**
     * The MobileApp field above repeats its controller in its name, MobileAppAppIndex, but its
     * path is only MobileApp/AppIndex.
     */
    public final static String AppointmentCourse = API + "MobileApp/AppointmentCourse";
    public final static String ConfigAsync = API + "MobileApp/ConfigAsync";
    public final static String ContactMe_Url = API + "MobileApp/ContactMe";
    public final static String ForceEvaluateNew_URL = API + "MobileApp/ForceEvaluateNew";
    public final static String FreeStudyBannerLink_Url = API + "MobileApp/FreeStudyBannerLink";
    public final static String GetAdvertList_Url = API + "MobileApp/GetAdvertList";
    public final static String GetAllAttendClassCount_Url = API + "MobileApp/GetAllAttendClassCount";
    public final static String GetFuShengOverdue_URL = API + "MobileApp/GetFuShengOverdue";
    /**
     * The field starts with a lower-case get, while the path action is GetMonthClassSchedule;
     * getMyDiscover and getPersonClassList_URL below map the same way.
     */
    public final static String getMonthClassSchedule_URL = API + "MobileApp/GetMonthClassSchedule";
    public final static String getMyDiscover = API + "MobileApp/GetMyDiscover";
    public final static String getPersonClassList_URL = API + "MobileApp/GetPersonClassList";
    public final static String GetTestClassList_URL = API + "MobileApp/GetTestClassList";
    public final static String GetTestRoomList_Url = API + "MobileApp/GetTestRoomList";
    public final static String getUrlList = API + "MobileApp/GetUrlList";
    public final static String IndexMark = API + "MobileApp/IndexMark";
    /**
     * The action segment IsShowTestRommBanner is sent exactly as spelled, so changing its letters
     * changes which path is requested.
     */
    public final static String IsShowTestRommBanner_Url = API + "MobileApp/IsShowTestRommBanner";
    public final static String NearClassLessonShow_Url = API + "MobileApp/NearClassLessonShow";
    public final static String UnEvaluateListNew_URL = API + "MobileApp/UnEvaluateListNew";

    // Perinformation
    public final static String GetPerinfoUserInfo_Url = API + "Perinformation/GetPerinfoUserInfo";
    /**
     * Each Perinformation field resolves to API + "Perinformation/" + action.
     */
    public final static String GeXingQianMing_URL = API + "Perinformation/GeXingQianMing";
    public final static String ReallyName_URL = API + "Perinformation/ReallyName";
    public final static String SaveUserInfoDelayExpiresTime_Url = API + "Perinformation/SaveUserInfoDelayExpiresTime";
    public final static String SaveUserInfoImgAPP_URL = API + "Perinformation/SaveUserInfoImgAPP";
    public final static String SaveUserInfoSexAPP_URL = API + "Perinformation/SaveUserInfoSexAPP";
    public final static String SaveUserInfoWeChatAPP = API + "Perinformation/SaveUserInfoWeChatAPP";
    /**
     * The action is the all-capitals USERINFO and is written that way in the path.
     */
    public final static String USERINFO_URL = API + "Perinformation/USERINFO";
    public final static String XiuGaiNiCheng_URL = API + "Perinformation/XiuGaiNiCheng";

    // MyCourse
    public final static String AppVideoReviewDetail_URL = API + "MyCourse/AppVideoReviewDetail";
    /**
     * Shares the action name CancelCourse with GrammarCancelCourse_URL, but this one is under
     * MyCourse/ and that one is under GrammarCourseUser/, so they are separate endpoints.
     */
    public final static String CancelCourse_URL = API + "MyCourse/CancelCourse";
    /**
     * The get prefix is only in the field name; the path is MyCourse/CancelCoursePublic.
     */
    public final static String getCancelCoursePublic_URL = API + "MyCourse/CancelCoursePublic";
    public final static String ClassSchedule_URL = API + "MyCourse/ClassSchedule";
    public final static String CourseHourRecord_URL = API + "MyCourse/CourseHourRecord";
    public final static String EvaluateCenter_URL = API + "MyCourse/EvaluateCenter";
    /**
     * The _List suffix exists only in the field name: the value ends in
     * MyCourse/GetClassOnAppointment, and the next two fields follow the same pattern.
     */
    public final static String GetClassOnAppointment_List = API + "MyCourse/GetClassOnAppointment";
    public final static String GetClassOnReview_List = API + "MyCourse/GetClassOnReview";
    /**
     * Its GrammarCourse counterpart, GetCourseOnAppointmentByDay_List, points at a different
     * controller and a different action.
     */
    public final static String GetCourseOnAppointment_List = API + "MyCourse/GetCourseOnAppointment";
    /**
     * The path keeps the mixed casing GetroomchatTransData, unlike the lower-case start of the
     * field name.
     */
    public final static String getroomchatTransData_URL = API + "MyCourse/GetroomchatTransData";
    public final static String GetRoomKeyorUrl_List = API + "MyCourse/GetRoomKeyorUrl";
    public final static String GoToClass_URL = API + "MyCourse/GoToClass";
    /**
     * The path is MyCourse/Myprogress, without the List that the field name adds.
     */
    public final static String Myprogress_List = API + "MyCourse/Myprogress";
    /**
     * Has no suffix, unlike CourseHourRecord_URL; the two are separate actions, CourseHourRecord
     * and NewCourseHourRecord.
     */
    public final static String NewCourseHourRecord = API + "MyCourse/NewCourseHourRecord";
    public final static String NewVideoReview = API + "MyCourse/NewVideoReview";
    public final static String NewVideoReviewInfo_URL = API + "MyCourse/NewVideoReviewInfo";
    public final static String RemoveVideoReview = API + "MyCourse/RemoveVideoReview";
    public final static String SetReportTips = API + "MyCourse/SetReportTips";
    public final static String SubmitEvaluate_URL = API + "MyCourse/SubmitEvaluate";
    public final static String VideoReview_URL = API + "MyCourse/VideoReview";
    public final static String VideoReviewCourseTypes = API + "MyCourse/VideoReviewCourseTypes";
    public final static String VideoReviewTypeList = API + "MyCourse/VideoReviewTypeList";

    // CourseBooking
    public final static String CancelApplyJinJi_URL = API + "CourseBooking/CancelApplyJinJi";
    /**
     * Each CourseBooking field resolves to API + "CourseBooking/" + action; for example, this one
     * is SERVER_URL + "/rbg/api/CourseBooking/ChineseTeachingList".
     */
    public final static String ChineseTeachingList = API + "CourseBooking/ChineseTeachingList";
    public final static String ClassTime = API + "CourseBooking/ClassTime";
    /**
     * Not the same endpoint as GetForeignTeachingList_URL, which is
     * ForeignTeaching/GetForeignTeachingListApp.
     */
    public final static String ForeignTeachingList = API + "CourseBooking/ForeignTeachingList";
    public final static String Get1v1CourseIndex = API + "CourseBooking/Get1v1CourseIndex";
    public final static String GetAppClassDaysList = API + "CourseBooking/GetAppClassDaysList";
    public final static String GetChooseCourse = API + "CourseBooking/GetChooseCourse";
    public final static String GetCourseDetails = API + "CourseBooking/GetCourseDetails";
    public final static String GetCourseListByDay = API + "CourseBooking/GetCourseListByDay";
    /**
     * The field starts with a lower-case get, while the path action is
     * GetJinJiCourseAppointmentInfo.
     */
    public final static String getJinJiCourseAppointmentInfo = API + "CourseBooking/GetJinJiCourseAppointmentInfo";
    public final static String GetOrderCourse = API + "CourseBooking/GetOrderCourse";
    public final static String IsOrderCourseByTime = API + "CourseBooking/IsOrderCourseByTime";
    public final static String JinJiCourseList_URL = API + "CourseBooking/JinJiCourseList";
    public final static String LessonRecordList = API + "CourseBooking/LessonRecordList";
    public final static String OneOnFourList = API + "CourseBooking/OneOnFourList";
    public final static String OrderBuryPoint_URL = API + "CourseBooking/OrderBuryPoint";
    public final static String OrderOpenCourse_URL = API + "CourseBooking/OrderOpenCourse";
    /**
     * A separate action from OrderOpenCourse_URL; the path ends in OrderOpenCourseNew.
     */
    public final static String OrderOpenCourseNew_URL = API + "CourseBooking/OrderOpenCourseNew";
    public final static String OrderSmallCourse = API + "CourseBooking/OrderSmallCourse";
    public final static String PlanGuideCourseList_URL = API + "CourseBooking/PlanGuideCourseList";
    //能否申请规划指导课（Data：true 可申请）
    public final static String IsApplyPlanGuide_URL = API + "CourseBooking/IsApplyPlanGuide";
    /**
     * The action segment is spelled PostOneOnFourReservaiton and is sent exactly as written.
     */
    public final static String PostOneOnFourReservaiton = API + "CourseBooking/PostOneOnFourReservaiton";
    public final static String SmallClassFrontList = API + "CourseBooking/SmallClassFrontList";
    public final static String SubmitApplyJinJi_URL = API + "CourseBooking/SubmitApplyJinJi";
    public final static String SubmitApplyPlanGuide_URL = API + "CourseBooking/SubmitApplyPlanGuide";

    // GrammarCourseUser
    public final static String GrammarCancelCourse_URL = API + "GrammarCourseUser/CancelCourse";

    // GrammarCourse
    public final static String AddGrammarClassStudent = API + "GrammarCourse/AddGrammarClassStudent";
    /**
     * The field starts with a lower-case add, while the path action is AddGrammarCourseOne; the
     * next field maps to AddGrammarCourseTwo the same way.
     */
    public final static String addGrammarCourseOne = API + "GrammarCourse/AddGrammarCourseOne";
    public final static String addGrammarCourseTwo = API + "GrammarCourse/AddGrammarCourseTwo";
    public final static String AddOrderGrammarCourseRecord = API + "GrammarCourse/AddOrderGrammarCourseRecord";
    public final static String BuyPlaybackGraCouVerif = API + "GrammarCourse/BuyPlaybackGraCouVerif";
    public final static String BuyPlaybackGrammarCourse = API + "GrammarCourse/BuyPlaybackGrammarCourse";
    /**
     * This value is under GrammarCourse/GetClassTimetable, a different controller and action from
     * MyCourse/ClassSchedule in ClassSchedule_URL.
     */
    public final static String getClassTimetable_URL = API + "GrammarCourse/GetClassTimetable";
    /**
     * The _List suffix is absent from the path, which ends in
     * GrammarCourse/GetCourseOnAppointmentByDay.
     */
    public final static String GetCourseOnAppointmentByDay_List = API + "GrammarCourse/GetCourseOnAppointmentByDay";
    public final static String GetGrammarClassCourseList = API + "GrammarCourse/GetGrammarClassCourseList";
    public final static String GetGrammarClassList = API + "GrammarCourse/GetGrammarClassList";
    public final static String GetGrammarClassPop = API + "GrammarCourse/GetGrammarClassPop";
    public final static String GetGrammarCourseIndex_Url = API + "GrammarCourse/GetGrammarCourseIndex";
    public final static String GetGrammarCourseOrderList = API + "GrammarCourse/GetGrammarCourseOrderList";
    public final static String GetGrammarCourseWareTypeList_Url = API + "GrammarCourse/GetGrammarCourseWareTypeList";
    /**
     * The action GetGrammarCouseList, spelled without an r, is distinct from GrammarCouseList
     * further down; both spellings are sent as written.
     */
    public final static String GetGrammarCouseList_URL = API + "GrammarCourse/GetGrammarCouseList";
    public final static String GetIsJoinClassType = API + "GrammarCourse/GetIsJoinClassType";
    public final static String GetMyGrammarClassList = API + "GrammarCourse/GetMyGrammarClassList";
    public final static String GetRecommendGrammarClassList = API + "GrammarCourse/GetRecommendGrammarClassList";
    public final static String GrammarCoursePost_URL = API + "GrammarCourse/GrammarCoursePost";
    public final static String GrammarCouseList = API + "GrammarCourse/GrammarCouseList";
    public final static String SignOutGrammarClassStudent = API + "GrammarCourse/SignOutGrammarClassStudent";

    // OnLine
    public final static String GetOnlineList_URL = API + "OnLine/GetOnlineList";
    /**
     * The field name begins with Get, but the action is Post, under the controller OnLine with a
     * capital L: the value is SERVER_URL + "/rbg/api/OnLine/Post".
     */
    public final static String GetOnlinePost_URL = API + "OnLine/Post";

    // ForeignTeaching
    public final static String GetForeignTeachingList_URL = API + "ForeignTeaching/GetForeignTeachingListApp";
    /**
     * Also an action named Post; only the ForeignTeaching controller segment tells it apart from
     * GetOnlinePost_URL. The field above maps to GetForeignTeachingListApp, with an App that its
     * name leaves out.
     */
    public final static String GetForeignTeachingPost_URL = API + "ForeignTeaching/Post";

    // PubLesson
    public final static String BuyPubLesson = API + "PubLesson/BuyPubLesson";
    /**
     * A different action from BuyPubLesson: the path ends in PubLesson/ClassBuyPubLesson.
     */
    public final static String classBuyPubLesson = API + "PubLesson/ClassBuyPubLesson";
    public final static String GetAppPublessInvitePosterImg_URL = API + "PubLesson/GetAppPublessInvitePosterImg";
    public final static String getFreePubLessonList_URL = API + "PubLesson/GetFreePubLessonList";
    public final static String getIsClassBegin_URL = API + "PubLesson/GetIsClassBegin";
    public final static String GetPublicLessonDetailAPP_URL = API + "PubLesson/GetPublicLessonDetailAPP";
    public final static String getPubSubjectList_URL = API + "PubLesson/GetPubSubjectList";
    public final static String getPubSubjectVideoList_URL = API + "PubLesson/GetPubSubjectVideoList";
    public final static String getSelectedPublicClassList_URL = API + "PubLesson/GetSelectedPublicClassList";
    public final static String PayPubLesson = API + "PubLesson/PayPubLesson";
    public final static String reservationOperating_URL = API + "PubLesson/ReservationOperating";
    public final static String WeChatGuide = API + "PubLesson/WeChatGuide";

    // FamousLesson
    public final static String classPayFamousLesson = API + "FamousLesson/ClassPayFamousLesson";
    /**
     * Each FamousLesson field resolves to API + "FamousLesson/" + action.
     */
    public final static String FamousLessonCourse = API + "FamousLesson/FamousLessonCourse";
    public final static String GetFamousLessonDetail = API + "FamousLesson/GetFamousLessonDetail";
    public final static String GetFamousLessonYuYueDetail = API + "FamousLesson/GetFamousLessonYuYueDetail";
    public final static String GetNewestFamousLessonId = API + "FamousLesson/GetNewestFamousLessonId";
    public final static String OrderFamousCourse = API + "FamousLesson/OrderFamousCourse";

    // Home
    public final static String getArticleDetailAndRandomFour_URL = API + "Home/GetArticleDetailAndRandomFour";
    /**
     * GetArticleDetail and the GetArticleDetailAndRandomFour action above it are separate paths
     * under Home.
     */
    public final static String getArticleDetail_URL = API + "Home/GetArticleDetail";
    public final static String getSelectedArticleAPP_URL = API + "Home/GetSelectedArticleAPP";

    // CadetCenter
    public final static String Teacher_PingJia_URL = API + "CadetCenter/GetEvaluationSystemByTeacherID";
    /**
     * The path is CadetCenter/GetGoodTeacherByPage, separate from the Teacher controller's
     * ExcellentTeacherList.
     */
    public final static String YouXiuTeacher_URL = API + "CadetCenter/GetGoodTeacherByPage";

    // Teacher
    public final static String AppointmentStatus = API + "Teacher/AppointmentStatus";
    /**
     * The action is spelled CollectedTeahcerList in both the field and the path.
     */
    public final static String CollectedTeahcerList = API + "Teacher/CollectedTeahcerList";
    public final static String CollectStatusChange = API + "Teacher/CollectStatusChange";
    public final static String EvaluateByStudentDetail = API + "Teacher/EvaluateByStudentDetail";
    public final static String EvaluateByTeacherDetail = API + "Teacher/EvaluateByTeacherDetail";
    public final static String ExcellentTeacherCount = API + "Teacher/ExcellentTeacherCount";
    public final static String ExcellentTeacherList = API + "Teacher/ExcellentTeacherList";
    /**
     * Under Teacher/, a different controller from EvaluateCenter_URL, which is
     * MyCourse/EvaluateCenter.
     */
    public final static String GetEvaluateCenterTypeList_URL = API + "Teacher/GetEvaluateCenterTypeList";
    public final static String GetTeacherAndEvaList = API + "Teacher/GetTeacherAndEvaList";
    public final static String GetTeacherDetailAndEva = API + "Teacher/GetTeacherDetailAndEva";
    public final static String TagList = API + "Teacher/TagList";
    public final static String TeacherSpeciality_Url = API + "Teacher/TeacherSpeciality";

    // Badge
    public final static String GetBadgeRules = API + "Badge/GetBadgeRules";
    /**
     * Each Badge field resolves to API + "Badge/" + action.
     */
    public final static String GetBadgeWall = API + "Badge/GetBadgeWall";
    public final static String GetPushBadgeInfo = API + "Badge/GetPushBadgeInfo";
    public final static String GetSmallBadgeList = API + "Badge/GetSmallBadgeList";
    public final static String GetStudentBadgePushMessage = API + "Badge/GetStudentBadgePushMessage";
    public final static String ShareBadgeInfo = API + "Badge/ShareBadgeInfo";

    // Message
    public final static String GetFrontMsgPageListAsync = API + "Message/GetFrontMsgPageListAsync";
    /**
     * The Async endings in this group are part of each action name and are sent in the path.
     */
    public final static String GetUnReadCountAsync = API + "Message/GetUnReadCountAsync";
    public final static String GetUnReadCountListAsync = API + "Message/GetUnReadCountListAsync";
    public final static String ReadMsgAsync = API + "Message/ReadMsgAsync";
    public final static String SetMsgPushReadAsync = API + "Message/SetMsgPushReadAsync";

    // Question
    public final static String GetPaperInfo_Url = API + "Question/GetPaperInfo";
    /**
     * Each Question field resolves to API + "Question/" + action; for example, this one is
     * SERVER_URL + "/rbg/api/Question/GetPaperTestInfo".
     */
    public final static String GetPaperTestInfo_Url = API + "Question/GetPaperTestInfo";
    public final static String GetPaperTestList_Url = API + "Question/GetPaperTestList";
    public final static String GetParticipateCount_Url = API + "Question/GetParticipateCount";
    public final static String GetQuestionAnsById_Url = API + "Question/GetQuestionAnsById";
    public final static String GetQuestionAnsIdList_Url = API + "Question/GetQuestionAnsIdList";
    public final static String GetQuestionAnswerType_Url = API + "Question/GetQuestionAnswerType";
    /**
     * The action segment GetQuestionReids is sent exactly as written.
     */
    public final static String GetQuestionReids_Url = API + "Question/GetQuestionReids";
    public final static String GetServerTime_Url = API + "Question/GetServerTime";
    public final static String PracticeQuestionAnswerUpdate_Url = API + "Question/PracticeQuestionAnswerUpdate";
    public final static String RemoveQuestionAnswerUpdate_Url = API + "Question/RemoveQuestionAnswerUpdate";
    /**
     * Has no suffix, unlike ResetSpecialPractice_Url; the two are separate Question actions.
     */
    public final static String ResetPracticeQuestion = API + "Question/ResetPracticeQuestion";
    public final static String ResetSpecialPractice_Url = API + "Question/ResetSpecialPractice";
    public final static String SaveQuestionUserInfo_Url = API + "Question/SaveQuestionUserInfo";
    public final static String SpecialPractice_Url = API + "Question/SpecialPractice";
    public final static String SubmitQuestionCorrection_Url = API + "Question/SubmitQuestionCorrection";
    //等级测试交卷
    public final static String SubmitPaperInfo_Url = API + "Question/SubmitPaperInfo";

    // AfterClass
    public final static String DeleteAttach = API + "AfterClass/DeleteAttach";
    public final static String GetAfterClassForStudent_Url = API + "AfterClass/GetAfterClassForStudent";
    /**
     * The V2 is part of the action GetAfterClassListForStudentV2, not a field-only suffix.
     */
    public final static String GetAfterClassListForStudentV2_Url = API + "AfterClass/GetAfterClassListForStudentV2";
    public final static String GetAfterClassProgenitor = API + "AfterClass/GetAfterClassProgenitor";
    public final static String GetAttachTask = API + "AfterClass/GetAttachTask";
    public final static String SubmitAfterClass_Url = API + "AfterClass/SubmitAfterClass";
    public final static String SubmitAttach = API + "AfterClass/SubmitAttach";
    public final static String UploadAttach = API + "AfterClass/UploadAttach";

    // DailySentence
    public final static String CommentDaiySentence = API + "DailySentence/CommentDaiySentence";
    /**
     * The actions CommentDaiySentence and CommentDaiySenThumbsUpCancel carry the Daiy spelling
     * into the path.
     */
    public final static String CommentDaiySenThumbsUpCancel = API + "DailySentence/CommentDaiySenThumbsUpCancel";
    public final static String CommentThumbsUp_URL = API + "DailySentence/CommentThumbsUp";
    public final static String DaiySentenceDetail_URL = API + "DailySentence/DaiySentenceDetail";
    public final static String DaiySentenceShare = API + "DailySentence/DaiySentenceShare";
    public final static String GetDailyCommentList_URL = API + "DailySentence/GetDailyCommentList";
    public final static String GetDaiySentenceList_URL = API + "DailySentence/GetDaiySentenceList";
    public final static String ShareNumAdd_URL = API + "DailySentence/ShareNumAdd";
    public final static String ThumbsUpCancel_URL = API + "DailySentence/ThumbsUpCancel";
    /**
     * ThumbsUpClick and ThumbsUpCancel are separate actions from CommentThumbsUp and
     * CommentDaiySenThumbsUpCancel above.
     */
    public final static String ThumbsUpClick_URL = API + "DailySentence/ThumbsUpClick";

    // FreeStudyExperience
    public final static String RecieveGiftExperience_Url = API + "FreeStudyExperience/RecieveGiftExperience";

    // AppRadioStation
    public final static String AddPlayBackNum_URL = API + "AppRadioStation/AddPlayBackNum";
    /**
     * Each AppRadioStation field resolves to API + "AppRadioStation/" + action.
     */
    public final static String AppRadioProgramList_URL = API + "AppRadioStation/AppRadioProgramList";

    // Payment
    public final static String GetAndroidPackage_URL = API + "Payment/GetAndroidPackage";
    /**
     * Each Payment field resolves to API + "Payment/" + action.
     */
    public final static String GetDepositNum_URL = API + "Payment/GetDepositNum";
    public final static String GetOrderInfo_URL = API + "Payment/GetOrderInfo";
    public final static String PostOrder_URL = API + "Payment/PostOrder";
    public final static String RechargeBalance_URL = API + "Payment/RechargeBalance";

    // AliPay
    public final static String AppAliPayPost_URL = API + "AliPay/AppAliPayPost";

    // Wxpay
    public final static String AppWxPayPost_URL = API + "Wxpay/AppWxPayPost";
    /**
     * The controller is written Wxpay here and AliPay above, and each is sent with that exact
     * casing.
     */
    public final static String WxpayResultReturn_URL = API + "Wxpay/WxpayResultReturn";

    // OrderRecord
    public final static String CancleUserOrder_URL = API + "OrderRecord/CancleUserOrder";
    /**
     * The cancel action above is spelled CancleUserOrder in its path.
     */
    public final static String GetUserOrderRecordList_URL = API + "OrderRecord/GetUserOrderRecordList";

    // Contract
    public final static String pic_upload_Url = API + "Contract/Pic_upload";
    /**
     * The upload field above maps to Contract/Pic_upload, with a capital P that the field name
     * lacks.
     */
    public final static String SignatureContract_Url = API + "Contract/SignatureContract";
}

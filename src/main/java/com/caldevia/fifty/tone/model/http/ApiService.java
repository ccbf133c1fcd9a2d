/*
 * Declares the app's Retrofit HTTP API: each abstract method maps one server endpoint, and
 * Retrofit builds the implementation at runtime from the annotations, parsing the JSON reply into
 * a BaseResponse whose data has the method's generic type. Every method returns an RxJava
 * Observable, so no request is sent until something subscribes, and each subscription sends a
 * fresh request; replies are usually consumed by a BaseObserver subclass that splits success from
 * failure. Requests carry their inputs in one of three ways: a caller-built RequestBody, URL query
 * parameters, or form fields under @FormUrlEncoded, where Retrofit skips a null @Field value but
 * rejects a null entry in a @FieldMap. Paths begin with a slash, so Retrofit resolves them against
 * the host of the base URL given to its builder, dropping any path that base URL holds.
 */
package com.caldevia.fifty.tone.model.http;

import com.caldevia.fifty.tone.basemodel.utils.ServerUrlUtils;
import com.caldevia.fifty.tone.model.bean.AccountSummaryBean;
import com.caldevia.fifty.tone.model.bean.ArmoryTolListBean;
import com.caldevia.fifty.tone.model.bean.ChallengePlayerBean;
import com.caldevia.fifty.tone.model.bean.ColculateStarsBean;
import com.caldevia.fifty.tone.model.bean.CourseListBean;
import com.caldevia.fifty.tone.model.bean.CourseQuestionListBean;
import com.caldevia.fifty.tone.model.bean.CourseWordBean;
import com.caldevia.fifty.tone.model.bean.CourseWordListBean;
import com.caldevia.fifty.tone.model.bean.CreateOrderBean;
import com.caldevia.fifty.tone.model.bean.ExchangeInformationBean;
import com.caldevia.fifty.tone.model.bean.FreeAIVerbVMsBean;
import com.caldevia.fifty.tone.model.bean.FreeAIWordVMsBean;
import com.caldevia.fifty.tone.model.bean.FreeIndexVMBean;
import com.caldevia.fifty.tone.model.bean.FreeShareBean;
import com.caldevia.fifty.tone.model.bean.FtGameMouseBean;
import com.caldevia.fifty.tone.model.bean.GameIndexBean;
import com.caldevia.fifty.tone.model.bean.GameResultBean;
import com.caldevia.fifty.tone.model.bean.GetLevelBean;
import com.caldevia.fifty.tone.model.bean.GetLevelDetalBean;
import com.caldevia.fifty.tone.model.bean.GetPlayerToChallengeBean;
import com.caldevia.fifty.tone.model.bean.GetPurchaseRecordBean;
import com.caldevia.fifty.tone.model.bean.GetQuestionByQuestionTypeBean;
import com.caldevia.fifty.tone.model.bean.GetStandardTestBean;
import com.caldevia.fifty.tone.model.bean.HomeVideoListBean;
import com.caldevia.fifty.tone.model.bean.LevelListBean;
import com.caldevia.fifty.tone.model.bean.MenuListBean;
import com.caldevia.fifty.tone.model.bean.MpDownBean;
import com.caldevia.fifty.tone.model.bean.PassedLevelBean;
import com.caldevia.fifty.tone.model.bean.RankFriendListBean;
import com.caldevia.fifty.tone.model.bean.RankListBean;
import com.caldevia.fifty.tone.model.bean.RankTitleBean;
import com.caldevia.fifty.tone.model.bean.ShopAddressBean;
import com.caldevia.fifty.tone.model.bean.ShopDetailBean;
import com.caldevia.fifty.tone.model.bean.ShopExchangeRecordsBean;
import com.caldevia.fifty.tone.model.bean.ShopLabelBean;
import com.caldevia.fifty.tone.model.bean.ShopListBean;
import com.caldevia.fifty.tone.model.bean.ShopOrderNumberBean;
import com.caldevia.fifty.tone.model.bean.StudyCardListBean;
import com.caldevia.fifty.tone.model.bean.SubmitStandardTestBean;
import com.caldevia.fifty.tone.model.bean.TicketStateBean;
import com.caldevia.fifty.tone.model.bean.UnvoicedBean;
import com.caldevia.fifty.tone.model.bean.UserAddressBean;
import com.caldevia.fifty.tone.model.bean.UserShareReportBean;
import com.caldevia.fifty.tone.model.bean.newhome.BottomStateBean;
import com.caldevia.fifty.tone.model.bean.newhome.CodeAddressBean;
import com.caldevia.fifty.tone.model.bean.newhome.ErweiBean;
import com.caldevia.fifty.tone.model.bean.newhome.PersonClassDetailBean;
import com.caldevia.fifty.tone.model.bean.newhome.RenxiangBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Fields declared in an interface are implicitly public static final, so the constants below are
 * shared values read as ApiService.NAME.
 */
public interface ApiService {
    /**
     * Takes its value from ServerUrlUtils.SERVER_URL and is the prefix for the four full-URL
     * strings below; the annotated methods do not read it.
     */
    String BASE_URL = ServerUrlUtils.SERVER_URL;//服务器地址
    int HTTP_TIME = 30;
    /**
     * Unlike the annotated paths, these are complete URLs built by string concatenation, so no
     * Retrofit annotation or base-URL resolution applies to them.
     */
    String searchFriend = BASE_URL + "/api/Syllabary/App/v1/Course/StudentCourseTitle/FriendInfo";//排名搜索好友
    /**
     * AliPay and WxPay end in a slash, so a caller can append another path segment directly;
     * searchFriend and addFriend do not.
     */
    String AliPay = BASE_URL + "/api/payment/AliPay/App/";//支付宝支付
    String WxPay = BASE_URL + "/api/payment/WxPay/App/";//微信支付
    String addFriend = BASE_URL + "/api/Syllabary/App/v1/Course/StudentCourseTitle/FriendAdd";//添加好友
    /**
     * 商城--------------------------------------------------------————
     */
    @POST("/api/Syllabary/App/v1/BattleShop/GetSubareaProductList")//分区查询商品列表
    Observable<BaseResponse<ShopListBean.DataBean>> GetSubareaProductList(@Body RequestBody requestBody);

    /**
     * The RequestBody is sent unchanged as the POST body, so the caller chooses the content type
     * and field names; the data is parsed into ShopLabelBean.DataBean.
     */
    @POST("/api/Syllabary/App/v1/BattleShop/GetBattleProductList")//商品列表
    Observable<BaseResponse<ShopLabelBean.DataBean>> GetBattleProductList(@Body RequestBody requestBody);

    @GET("/api/Syllabary/App/v1/BattleShop/GetBattleProductInfo")//查看商品详情单条商品
    Observable<BaseResponse<ShopDetailBean.DataBean>> GetBattleProductInfo(@Query("productId") String productId);

    /**
     * The data field is a single Boolean, so the caller gets a yes or no for the exchange and no
     * product details.
     */
    @POST("/api/Syllabary/App/v1/BattleShop/ExchangeVirtualProduct")//虚拟商品兑换
    Observable<BaseResponse<Boolean>> ExchangeVirtualProduct(@Body RequestBody requestBody);

    /**
     * Unlike the virtual exchange above, this returns a ShopOrderNumberBean.DataBean rather than a
     * Boolean.
     */
    @POST("/api/Syllabary/App/v1/BattleShop/RealExchange")//创建实物兑换订单
    Observable<BaseResponse<ShopOrderNumberBean.DataBean>> RealExchange(@Body RequestBody requestBody);

    /**
     * Its route sits under Game/AppExchangeRecord, not BattleShop, the same prefix as
     * GetAllExchangeRecords; any filter values travel in the caller-built body.
     */
    @POST("/api/Syllabary/App/v1/Game/AppExchangeRecord/GetUserExchangeRecords")//用户兑换记录
    Observable<BaseResponse<ShopExchangeRecordsBean.DataBean>> GetUserExchangeRecords(@Body RequestBody requestBody);

    /**
     * 个人信息------------------------------------------------------------------------------
     */
    @GET("/api/Scene/App/UserAddress/List")//获取用户地址列表
    Observable<BaseResponse<List<UserAddressBean.DataBean>>> UserAddress();

    /**
     * Takes no parameters, so which user's default address comes back is not set by this method's
     * arguments.
     */
    @GET("/api/Scene/App/UserAddress/GetDefaultAddress")//获取默认地址
    Observable<BaseResponse<ShopAddressBean.DataBean>> GetDefaultAddress();

    /**
     * Sits under the UserAddress route yet returns level data as GetLevelBean.DataBean.
     */
    @GET("/api/Scene/App/UserAddress/GetLevel")//获取等级
    Observable<BaseResponse<GetLevelBean.DataBean>> GetLevel();

    /**
     * One endpoint serves both adding and editing; which one happens depends only on what the body
     * contains.
     */
    @POST("/api/Scene/App/UserAddress/Edit")//添加修改地址
    Observable<BaseResponse<Boolean>> UserAddressEdit(@Body RequestBody requestBody);

    /**
     * Deletion goes out as a GET with the id as a query parameter, and every subscription to the
     * returned Observable sends it again.
     */
    @GET("/api/Scene/App/UserAddress/Delete")//删除地址
    Observable<BaseResponse<Boolean>> Delete(@Query("id") String id);

    /**
     * Gson fills the List only when the data field is a JSON array; each element becomes one
     * ExchangeInformationBean.DataBean.
     */
    @GET("/api/Syllabary/App/v1/Game/AppExchangeRecord/GetAllExchangeRecords")//兑奖记录
    Observable<BaseResponse<List<ExchangeInformationBean.DataBean>>> GetAllExchangeRecords();






    /**
     * 闪卡泛音--课程---------------------------------------------------------------------
     */
    @GET("/api/Syllabary/App/v1/Course/Vocabulary/Index")//课程列表
    Observable<BaseResponse<CourseListBean.DataBean>> getCourseList(@Query("verbType") int verbType);

    /**
     * The data is a bare Boolean, so the caller learns only whether the study plan was accepted.
     */
    @POST("/api/Syllabary/App/v1/Course/Vocabulary/CourseStudy")//课程计划学习
    Observable<BaseResponse<Boolean>> CourseStudy(@Body RequestBody requestBody);

    /**
     * Takes no arguments; the whole course list comes back inside one FreeIndexVMBean.DataBean.
     */
    @GET("/api/Syllabary/App/v1/Course/Vocabulary/FreeIndexVM")//App 列出课程列表
    Observable<BaseResponse<FreeIndexVMBean.DataBean>> FreeIndexVM();

    @GET("/api/Syllabary/App/v1/Course/Vocabulary/FreeShare")//App 分享
    Observable<BaseResponse<FreeShareBean.DataBean>> FreeShare();

    /**
     * The course id goes as a query parameter, and the reply is parsed into a List with one
     * DataBean per entry.
     */
    @GET("/api/Syllabary/App/v1/Course/Vocabulary/FreeAIVerbVMs")//App 课程单词列表
    Observable<BaseResponse<List<FreeAIVerbVMsBean.DataBean>>> FreeAIVerbVMs(@Query("id") String id);

    /**
     * The Java name Correction differs from the FreeAIWordVMs path, so trace this call in server
     * logs by its path.
     */
    @POST("/api/Syllabary/App/v1/Course/Vocabulary/FreeAIWordVMs")//免费纠音
    Observable<BaseResponse<FreeAIWordVMsBean.DataBean>> Correction(@Body RequestBody requestBody);

    /**
     * 闪卡泛音--课程 new----------------------------------------------------------------------------
     */
    @GET("/api/Syllabary/App/v1/Course/Vocabulary/CourseWordNum")//单词总数
    Observable<BaseResponse<Integer>> CourseWordNum(@Query("id") String id);

    /**
     * Takes the same id query parameter as CourseWordNum above; that call returns only a count as
     * Integer, while this one returns the list.
     */
    @GET("/api/Syllabary/App/v1/Course/Vocabulary/CourseWordList")//课程列表详情
    Observable<BaseResponse<List<CourseWordListBean.DataBean>>> CourseWordList(@Query("id") String id);

    /**
     * All three parameters are primitive ints, so each is always sent; for example type=1, line=2,
     * column=3 gives ?type=1&line=2&column=3 after the path.
     */
    @GET("/api/Syllabary/App/v1/Course/Vocabulary/CourseVerbDictionary")//课程发音字典
    Observable<BaseResponse<UnvoicedBean.DataBean>> CourseVerbDictionary(@Query("type") int type, @Query("line") int line, @Query("column") int column);

    /**
     * Although it fetches a single item's details, the data is still parsed as a List of
     * CourseWordBean.DataBean.
     */
    @GET("/api/Syllabary/App/v1/Course/Vocabulary/CourseWord")//单个列表详情
    Observable<BaseResponse<List<CourseWordBean.DataBean>>> courseWord(@Query("id") String id);

    /**
     * 闪卡泛音--课程----------------------------------------------------------------------------------
     */
    @POST("/api/Syllabary/App/v1/Course/CourseQuestion/List")//获取课程对应闯关列表
    Observable<BaseResponse<CourseQuestionListBean.DataBean>> courseQuestionList(@Body RequestBody requestBody);

    /**
     * Path segments must match the server character for character, so keep them as written even
     * when renaming the Java method.
     */
    @POST("/api/Syllabary/App/v1/Course/CourseQuestion/SynicProgress")//关卡数据同步
    Observable<BaseResponse<Boolean>> SynicProgress(@Body RequestBody requestBody);

    /**
     * Returns a ColculateStarsBean.DataBean instead of a Boolean, so the star result is read from
     * the reply itself.
     */
    @POST("/api/Syllabary/App/v1/Course/CourseQuestion/ColculateStars")//关卡已通过星级
    Observable<BaseResponse<ColculateStarsBean.DataBean>> ColculateStars(@Body RequestBody requestBody);

    /**
     * A GET with no parameters that returns only a Boolean.
     */
    @GET("/api/Syllabary/App/v1/Course/CourseQuestion/ColculateTitle")//计算称号
    Observable<BaseResponse<Boolean>> ColculateTitle();

    /**
     * Data is a Boolean; the record contents go in the caller-built body.
     */
    @POST("/api/Syllabary/App/v1/Course/CourseQuestion/BringRecord")//提交记录
    Observable<BaseResponse<Boolean>> BringRecord(@Body RequestBody requestBody);
    /**
     * 闪卡泛音--成就----------------------------------------------------------------------------------
     */
    @GET("/api/Syllabary/App/v1/Course/StudentCourseTitle/TitleProgressList")//称号列表
    Observable<BaseResponse<RankTitleBean.DataBean>> TitleProgressList(@Query("type") int type);


    /**
     * Takes no arguments and returns a list of RankFriendListBean.DataBean.
     */
    @GET("/api/Syllabary/App/v1/Course/StudentCourseTitle/FriendTitleRankList")//好友称号排名列表
    Observable<BaseResponse<List<RankFriendListBean.DataBean>>> FriendTitleRankList();


    /**
     * 闪卡泛音--排名----------------------------------------------------------------------------------
     */
    @GET("/api/Syllabary/App/v1/Course/StudentCourseTitle/RankList")//排名列表
    Observable<BaseResponse<RankListBean.DataBean>> getRankList();

    /**
     * A GET with no parameters returning one UserShareReportBean.DataBean.
     */
    @GET("/api/Syllabary/App/v1/Course/StudentCourseTitle/UserShareReport")//排名分享图片参数
    Observable<BaseResponse<UserShareReportBean.DataBean>> UserShareReport();

    /**
     * The Java name GetTitleSubmit maps to the GetTitle path; despite the Get in both names, it is
     * a POST that carries a body.
     */
    @POST("/api/Syllabary/App/v1/Course/StudentCourseTitle/GetTitle")//提交称号
    Observable<BaseResponse<Boolean>> GetTitleSubmit(@Body RequestBody requestBody);
    /**
     * 闪卡泛音--图鉴----------------------------------------------------------------------------------
     */
    @POST("/api/Syllabary/App/v1/Game/Armory/List")//对战武器列表
    Observable<BaseResponse<ArmoryTolListBean.DataBean>> ArmoryList(@Body RequestBody requestBody);


    /**
     * 闪卡泛音--TIP----------------------------------------------------------------------------------
     */
    @GET("/api/Syllabary/App/v1/Index/IsAttendExperience")//是否参加体验
    Observable<BaseResponse<Boolean>> IsAttendExperience();

    /**
     * 闪卡泛音--对战----------------------------------------------------------------------------------
     */
    @GET("/api/Syllabary/App/v1/Game/GameIndex/FightMenuList")//列出菜单接口
    Observable<BaseResponse<List<GameIndexBean.DataBean>>> MenuList();

    /**
     * MenuList above returns a List of entries, while this returns one LevelListBean.DataBean.
     */
    @GET("/api/Syllabary/App/v1/Game/GameIndex/LevelList")// 列出关卡接口
    Observable<BaseResponse<LevelListBean.DataBean>> LevelList();

    /**
     * The level id is sent as a query parameter; a null id is left out of the URL.
     */
    @GET("/api/Syllabary/App/v1/Game/MatchWords/GetLevelDetal")//获取关卡详情
    Observable<BaseResponse<GetLevelDetalBean.DataBean>> GetLevelDetal(@Query("id") String id);

    /**
     * The pass check is a POST with a body and returns a PassedLevelBean.DataBean rather than a
     * Boolean.
     */
    @POST("/api/Syllabary/App/v1/Game/MatchWords/PassedLevel")//通过关卡判断接口
    Observable<BaseResponse<PassedLevelBean.DataBean>> PassedLevel(@Body RequestBody requestBody);


    /**
     * Takes no arguments, so the opponent chosen is not set by anything passed from here.
     */
    @GET("/api/Syllabary/App/v1/Game/Battle/GetPlayerToChallenge")//获取锦标赛挑战对象
    Observable<BaseResponse<GetPlayerToChallengeBean.DataBean>> GetPlayerToChallenge();

    /**
     * Its route shares the Game/Battle prefix with GetPlayerToChallenge above.
     */
    @POST("/api/Syllabary/App/v1/Game/Battle/ChallengePlayer")//挑战锦标赛
    Observable<BaseResponse<ChallengePlayerBean.DataBean>> ChallengePlayer(@Body RequestBody requestBody);

    /**
     * The Mouse endpoints use the /api/Mouse prefix instead of /api/Syllabary, but they resolve
     * against the same base host.
     */
    @POST("/api/Mouse/App/MouseGame/GameMouseIndex")//进入游戏加载游戏的基础数据
    Observable<BaseResponse<FtGameMouseBean.DataBean>> GameMouseIndex(@Body RequestBody requestBody);

    /**
     * The question type travels in the caller-built body, not as a query parameter.
     */
    @POST("/api/Mouse/App/MouseGame/GetQuestionByQuestionType")//依据问题类型获取问题列表
    Observable<BaseResponse<GetQuestionByQuestionTypeBean.DataBean>> GetQuestionByQuestionType(@Body RequestBody requestBody);

    /**
     * The data is a bare Integer rather than a bean.
     */
    @POST("/api/Mouse/App/MouseGame/AnswerQuestion")//回答问题
    Observable<BaseResponse<Integer>> AnswerQuestion(@Body RequestBody requestBody);

    /**
     * Returns a GameResultBean.DataBean built from whatever the body sends.
     */
    @POST("/api/Mouse/App/MouseGame/GameResult")//游戏结果
    Observable<BaseResponse<GameResultBean.DataBean>> GameResult(@Body RequestBody requestBody);

    /**
     * 闪卡泛音--测试----------------------------------------------------------------------------------
     */
    @GET("/api/Syllabary/App/v1/Test/MenuList")//列出测试菜单
    Observable<BaseResponse<List<MenuListBean.DataBean>>> getFiftysoundTest();

    /**
     * Although it fetches tests, it is a POST; the selection goes in the body, and the reply is a
     * List of GetStandardTestBean.DataBean.
     */
    @POST("/api/Syllabary/App/v1/Test/GetStandardTest")//获取标准测试
    Observable<BaseResponse<List<GetStandardTestBean.DataBean>>> getStandardTest(@Body RequestBody requestBody);

    /**
     * Returns a SubmitStandardTestBean.DataBean instead of a bare Boolean.
     */
    @POST("/api/Syllabary/App/v1/Test/SubmitStandardTest")//提交标准测试
    Observable<BaseResponse<SubmitStandardTestBean.DataBean>> SubmitStandardTest(@Body RequestBody requestBody);


    /**
     * 闪卡泛音--视频----------------------------------------------------------------------------------
     */
    @POST("/api/Syllabary/App/v1/Course/Video/VideoList")//视频列表
    Observable<BaseResponse<HomeVideoListBean.DataBean>> getVideoList(@Body RequestBody requestBody);


    /**
     * 底部标签
     */
    @FormUrlEncoded
    @POST("/rbg/Api/FreeStudyArticle/FreeStudyArticleBottom")//更新底部状态文字
    Observable<BaseResponse<BottomStateBean>> getStateBottom(@Field("ArticleId") String articleId);

    /**
     * 我的课程获取Mp4视频下载地址
     */
    @GET("/rbg/api/MyCourse/GetTkMp4DownloadUrlInfo")
    Observable<BaseResponse<MpDownBean>> getMp4Address(@Query("houseNum") String houseNum);


    /**
     * 提交视频播放情况
     */
    @POST("/api/Syllabary/App/v1/Course/Video/SubmitPlay")
    Observable<BaseResponse<Boolean>> submitVideoCount(@Body RequestBody requestBody);


    /**
     * 文章点击计数
     */
    @FormUrlEncoded
    @POST("/rbg/Api/AppIndex/FreeStudyArticleClick")
    Observable<BaseResponse<String>> addNum(@Field("ArticleId") String articleId);

    /**
     * 获取课堂详情
     */
    @GET("/rbg/api/CostClassApp/ClassDetailsOnApp")
    Observable<BaseResponse<PersonClassDetailBean.DataBean>> personDetail(@Query("id") String id);


    /**
     * 课堂视频观看计数
     */
    @GET("/rbg/api/CostClassApp/ClickWatchVideo")
    Observable<BaseResponse<Boolean>> getVideoNum(@Query("id") String id);

    /**
     * 判断微信是否已添加
     */
    @GET("/rbg/api/WechatDrainage/WechatIsAdded")
    Observable<BaseResponse<Boolean>> getWechatState();


    /**
     * 零元体验部分
     */
    @FormUrlEncoded
    @POST("/rbg/api/AppApplyAuthority/SubmitApply")
    Observable<BaseResponse<CodeAddressBean>> getAddress(@Field("ApplyAuthority") String applyAuthority);


    /**
     * A POST with no parameters; Retrofit still sends it, with an empty request body.
     */
    @POST("/rbg/api/AppApplyAuthority/GetWeChatQRCodeURL")
    Observable<BaseResponse<CodeAddressBean>> getWechatAddress();

    /**
     * Uses the same GetWeChatQRCodeURL action name as the call above, but under
     * FreeStudyExperience and by GET, and it returns ErweiBean rather than CodeAddressBean.
     */
    @GET("/rbg/api/FreeStudyExperience/GetWeChatQRCodeURL")
    Observable<BaseResponse<ErweiBean>> getErweiCode();

    /**
     * 人像部分
     */
    @GET("/rbg/Api/ExperienceUserMsg/GetUserMsg")
    Observable<BaseResponse<RenxiangBean>> getRenxiang();

    /**
     * 提交用户信息
     */
    @FormUrlEncoded
    @POST("/rbg/Api/ExperienceUserMsg/SetUserMsg")
    Observable<BaseResponse<String>> setData(@FieldMap Map<String, Object> fields);
    /**
     * 用户查询购买记录
     */
    @GET("/rbg/api/AppFreeOrder/GetPurchaseRecord")
    Observable<BaseResponse<GetPurchaseRecordBean.DataBean>> GetPurchaseRecord();

    /**
     * 获取发票信息
     */
    @FormUrlEncoded
    @POST("/rbg/api/FrontInvoice/GetInvoice")
    Observable<BaseResponse<TicketStateBean>> getOrderTicket(@FieldMap Map<String,Object> fields);

    /**
     * 申请发票
     */
    @FormUrlEncoded
    @POST("/rbg/api/FrontInvoice/ApplyInvoice")
    Observable<BaseResponse<String>> takeTicket(@FieldMap Map<String,Object> fields);

    /**
     * 获取使用权限
     */
    @GET("/rbg/api/AppIndex/UsePermission")
    Observable<BaseResponse<String>> getPermission();

    /**
     * 零元领取体验
     */
    @FormUrlEncoded
    @POST("/rbg/api/FreeStudyExperience/ZeroYuanRecieveExperice")
    Observable<BaseResponse<String>> orderCommit(@Field("ArticleId") String articleId);

    /**
     * 创建订单
     */
    @POST("/rbg/api/AppFreeOrder/CreateOrder")
    Observable<BaseResponse<CreateOrderBean.DataBean>> PaymentOrder(@Body RequestBody requestBody);

    /**
     * 卡片列表
     */
    @GET("/rbg/api/AppStudyCard/StudyCardList")
    Observable<BaseResponse<List<StudyCardListBean.DataBean>>> StudyCardList(@Query("channel") int channel);

    /**
     * 使用AI
     */
    @GET("/rbg/api/AppFreeUserAccount/UseAi")
    Observable<BaseResponse<AccountSummaryBean.DataBean>> UseAi();

    /**
     * 账户概要
     */
    @GET("/rbg/api/AppFreeUserAccount/AccountSummary")
    Observable<BaseResponse<AccountSummaryBean.DataBean>> AccountSummary();


}

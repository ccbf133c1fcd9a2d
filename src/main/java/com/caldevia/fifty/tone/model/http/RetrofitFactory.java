/*
 * Builds one shared Retrofit ApiService on top of an OkHttp client, and wraps each of its
 * endpoints in a method that runs the call off the main thread and delivers the result to a
 * caller-supplied BaseObserver. The constructor sets up the HTTP stack once: timeouts, a cookie
 * interceptor, a silenced logging interceptor, Gson conversion and the RxJava2 call adapter.
 * getInstence lazily creates the single instance, and every request method then goes through API()
 * and threadTransformer. Callers must get the instance first; each request method returns nothing,
 * so results, errors and cancellation all flow through the observer passed in.
 */
package com.caldevia.fifty.tone.model.http;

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
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/*****
 *
 *  将Retrofit 请求使用Rxjava进行相应的绑定
 *
 */
public class RetrofitFactory {
    /**
     * @description 声明一个ApiService
     */
    private final ApiService mApiService;
    /**
     * @description 声明一个RetrofitFactory
     */
    private static RetrofitFactory mRetrofitFactory;

    /**
     * Lazily creates the single shared factory with double-checked locking. The outer null test
     * lets calls after creation return without taking the lock. The inner test runs while the
     * class lock is held, so two threads that both saw null do not each build their own client and
     * ApiService.
     */
    public static RetrofitFactory getInstence() {
        if (mRetrofitFactory == null) {
            synchronized (RetrofitFactory.class) {
                if (mRetrofitFactory == null) {
                    // Construction runs inside the lock, on whichever thread makes the first call.
                    // If the constructor throws, the assignment never happens and the field stays
                    // null, so the next call tries again.
                    mRetrofitFactory = new RetrofitFactory();
                }
            }
        }
        // Every caller gets the same instance, so all requests share one OkHttp client with the
        // same timeouts, connection pool and cookie interceptor.
        return mRetrofitFactory;

    }


    /**
     * 初始化Retrofit
     */
    private RetrofitFactory() {
        // The logger's log method has an empty body, so any lines the interceptor formats are
        // dropped. Seeing traffic needs both a level above NONE below and a log body that writes
        // somewhere.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
            }
        });

        // At Level.NONE the interceptor passes the request straight down the chain without reading
        // headers or bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Connect, read and write each have their own 30-second limit, so a whole exchange can
        // take longer than 30 seconds as long as no single phase stalls that long. A timeout
        // reaches the observer's onError. Application interceptors run in the order they are
        // added, so AddCookiesInterceptor handles each request first and the logging interceptor
        // sees whatever that one changed.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new AddCookiesInterceptor()) //将cookie添加到请求中.
                .addInterceptor(loggingInterceptor) // 日志拦截器
                .build();
        // Retrofit requires the base URL to end in a slash and throws from build otherwise;
        // relative paths in the ApiService annotations resolve against it. Gson maps JSON response
        // bodies onto the bean types that ApiService methods declare. The RxJava2 adapter is what
        // lets those methods return Observable, which compose and subscribe in every method below
        // depend on.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiService.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient)
                .build();
        // create returns a runtime proxy that implements ApiService. By default Retrofit reads
        // each method's annotations when that method is first called, so a malformed declaration
        // fails at that call rather than here.
        mApiService = retrofit.create(ApiService.class);
    }

    /**
     * 获取ApiService
     */
    public ApiService API() {
        // The proxy's Observables are cold and, with the plain RxJava2 adapter, run the HTTP call
        // on whatever thread subscribes. Code that uses API() directly must therefore apply
        // threadTransformer itself to keep network work off the main thread.
        return mApiService;
    }

    /**
     * 在io线程订阅和取消订阅，在主线程接收结果
     */
    public ObservableTransformer threadTransformer() {
        // A new raw-typed transformer is built on each call. Because it is raw, compose returns a
        // raw Observable, so the compiler no longer checks that the observer's type parameter
        // matches the ApiService return type. That match is kept only by the declarations on both
        // sides.
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                // subscribeOn(io) runs the synchronous Retrofit call on an io pool thread.
                // unsubscribeOn(io) moves disposal, which cancels the underlying OkHttp call, off
                // the caller's thread. observeOn(mainThread) comes last so only the observer's
                // callbacks hop to the main thread, where they may touch views.
                return upstream.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Every request method below follows this pattern: build the call from ApiService, apply the
     * thread switch, then subscribe the caller's observer. Nothing is returned, so the only handle
     * for cancelling is the Disposable the observer gets in onSubscribe. This one sends no
     * argument and expects a list.
     */
    public void FiftysoundTest(BaseObserver<List<MenuListBean.DataBean>> subscriber) {
        API().getFiftysoundTest().compose(threadTransformer())
                .subscribe(subscriber);
    }

    /**
     * 获取自测
     */
    public void GetStandardTest (RequestBody map, BaseObserver<List<GetStandardTestBean.DataBean>> subscriber) {
        // Takes a ready-built RequestBody, so the caller chooses the payload's content type and
        // encoding; this class neither adds to it nor checks it.
        API().getStandardTest(map).compose(threadTransformer())
                .subscribe(subscriber);
    }
    /**
     * 关卡详情
     */
    public void CourseQuestionList (RequestBody map, BaseObserver<CourseQuestionListBean.DataBean> subscriber) {
        // Unlike GetStandardTest, the observer here expects a single DataBean rather than a list,
        // though both take a RequestBody.
        API().courseQuestionList(map).compose(threadTransformer())
                .subscribe(subscriber);
    }
    /**
     * 课程词汇
     */
    public void CourseWord (String Schoolid, BaseObserver<List<CourseWordBean.DataBean>> subscriber) {
        // The string is forwarded to ApiService unchanged; this method does no null or empty
        // check, and ApiService's annotation decides how the value is placed in the request.
        API().courseWord(Schoolid).compose(threadTransformer())
                .subscribe(subscriber);
    }

    /**
     * 获取课程词汇详情
     */
    public void GetLevelDetal (String Schoolid, BaseObserver<GetLevelDetalBean.DataBean> subscriber) {
        // The wrapper and the ApiService method share the name GetLevelDetal, so the endpoint can
        // be traced by that exact spelling.
        API().GetLevelDetal(Schoolid).compose(threadTransformer())
                .subscribe(subscriber);
    }
    /**
     * 课程单词
     */
    public void CourseWordList (String Schoolid, BaseObserver<List<CourseWordListBean.DataBean>> subscriber) {
        API().CourseWordList(Schoolid).compose(threadTransformer())
                .subscribe(subscriber);
    }
/**
     * 个人班级详情
     */
    public void personDetail ( String type, BaseObserver<PersonClassDetailBean.DataBean> subscriber) {
        // The type string is forwarded as-is; the observer receives
        // PersonClassDetailBean.DataBean.
        API().personDetail(type).compose(threadTransformer())
                .subscribe(subscriber);
    }


    /**
     * The observer receives the whole CodeAddressBean rather than a nested DataBean, unlike most
     * methods here. getWechatAddress below delivers the same type, so one observer class can serve
     * both.
     */
    public void getAddress (String type,BaseObserver<CodeAddressBean> subscriber) {

        API().getAddress(type).compose(threadTransformer())
                .subscribe(subscriber);
    }

    public void getWechatAddress (BaseObserver<CodeAddressBean> subscriber) {

        API().getWechatAddress().compose(threadTransformer())
                .subscribe(subscriber);
    }

    /**
     * The observer is typed Boolean directly, so the Gson conversion declared in ApiService must
     * yield a Boolean for onNext to receive it.
     */
    public void getVideoNum(String fileId, BaseObserver<Boolean> subscriber) {
        API().getVideoNum(fileId).compose(threadTransformer())
                .subscribe(subscriber);
    }

    /**
     * No argument is sent; the observer receives a plain String.
     */
    public void getPermission(BaseObserver<String> subscriber) {
        API().getPermission().compose(threadTransformer())
                .subscribe(subscriber);
    }

    /**
     * 课程列表
     *
     * */
    public void FiftyCourseList (int textType, BaseObserver<CourseListBean.DataBean> subscriber) {
        // The wrapper name differs from the ApiService method it calls, getCourseList. The int is
        // forwarded without a range check.
        API().getCourseList(textType).compose(threadTransformer())
                .subscribe(subscriber);
    }


/**
     * 二唯码
     *
     * */
    public void getErweiCode (BaseObserver<ErweiBean> subscriber) {
        // Takes only an observer and sends no parameters; the result arrives as the whole
        // ErweiBean.
        API().getErweiCode().compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 人像
     *
     * */
    public void getRenxiang (BaseObserver<RenxiangBean> subscriber) {
        // Same shape as getErweiCode: no request data, and the observer receives the whole
        // RenxiangBean.
        API().getRenxiang().compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 培训协议
     *
     * */
    public void setData ( Map<String, Object> map,final BaseObserver<String> subscriber) {
        // The map is passed to ApiService as-is. The final on the observer parameter has no effect
        // here, because no inner class captures it.
        API().setData(map).compose(threadTransformer())
                .subscribe(subscriber);
    }

    public void orderCommit ( String map,BaseObserver<String> subscriber) {

        // The String named map is forwarded unchanged to ApiService.orderCommit; the observer
        // receives a String.
        API().orderCommit(map).compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 增加人数
     *
     * */
    public void addNum ( String map,BaseObserver<String> subscriber) {

        API().addNum(map).compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 订单状态
     *
     * */
    public void getStateBottom ( String sign, BaseObserver<BottomStateBean> subscriber) {
        // Here sign is a plain String, unlike the RequestBody parameters of the same name in the
        // methods below.
        API().getStateBottom(sign).compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 同步进度
     *
     * */
    public void SynicProgress ( RequestBody sign, BaseObserver<Boolean> subscriber) {
        // The RequestBody named sign carries the payload; the observer receives only a Boolean.
        API().SynicProgress(sign).compose(threadTransformer())
                .subscribe(subscriber);
    }

    /**
     * 计算星星数量
     *
     * */
    public void ColculateStars ( RequestBody sign, BaseObserver<ColculateStarsBean.DataBean> subscriber) {
        // The observer receives ColculateStarsBean.DataBean; the ColculateStars spelling is used
        // on both sides.
        API().ColculateStars(sign).compose(threadTransformer())
                .subscribe(subscriber);
    }

    /**
     * 提交自测试卷
     *
     * */
    public void SubmitStandardTest ( RequestBody sign, BaseObserver<SubmitStandardTestBean.DataBean> subscriber) {
        API().SubmitStandardTest(sign).compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 首页视频列表
     *
     * */
    public void getVideoList ( RequestBody sign, BaseObserver<HomeVideoListBean.DataBean> subscriber) {
        API().getVideoList(sign).compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 获取动态地址
     *
     * */
    public void getMp4Address (String id,BaseObserver<MpDownBean> subscriber) {
        // The id string is forwarded as-is, and the observer receives the whole MpDownBean rather
        // than a nested DataBean.
        API().getMp4Address(id).compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 分享去问老师
     *
     * */
    public void BringRecord ( RequestBody sign, BaseObserver<Boolean> subscriber) {
        API().BringRecord(sign).compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 观看次数上传
     *
     * */
    public void submitVideoCount ( RequestBody sign, BaseObserver<Boolean> subscriber) {
        API().submitVideoCount(sign).compose(threadTransformer())
                .subscribe(subscriber);
    }

    /**
     * 获取最新通关情况
     *
     * */
    public void PassedLevel ( RequestBody sign, BaseObserver<PassedLevelBean.DataBean> subscriber) {
        // The observer receives PassedLevelBean.DataBean parsed from the response.
        API().PassedLevel(sign).compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 获取已学习单词数量
     *
     * */
    public void CourseWordNum (String id,BaseObserver<Integer> subscriber) {
        // The observer is typed Integer, so the ApiService declaration must produce a boxed number
        // for onNext.
        API().CourseWordNum(id).compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 标记已学习
     *
     * */
    public void CourseStudy (RequestBody sign,BaseObserver<Boolean> subscriber) {
        API().CourseStudy(sign).compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 游戏依赖
     *
     * */
    public void MenuList (BaseObserver<List<GameIndexBean.DataBean>> subscriber) {
        // The wrapper MenuList delivers GameIndexBean items, while FiftysoundTest above is the
        // method that delivers MenuListBean items; go by the observer type, not the wrapper name.
        API().MenuList().compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 等级
     *
     * */
    public void LevelList (BaseObserver<LevelListBean.DataBean> subscriber) {
        API().LevelList().compose(threadTransformer())
                .subscribe(subscriber);
    }

    /**
     * 武器
     *
     * */
    public void ArmoryList (RequestBody sign,BaseObserver<ArmoryTolListBean.DataBean> subscriber) {
        // The observer receives ArmoryTolListBean.DataBean; the request data comes in the
        // RequestBody.
        API().ArmoryList(sign).compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 游戏依赖鼠标图标
     *
     * */
    public void GameMouseIndex (RequestBody sign,BaseObserver<FtGameMouseBean.DataBean> subscriber) {
        API().GameMouseIndex(sign).compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 单词列表
     *
     * */
    public void getCourseVerbDictionary(int verbType, int pagesize, int pageindex, BaseObserver<UnvoicedBean.DataBean> subscriber) {
        // Arguments go to ApiService in the order verbType, pagesize, pageindex. All three are
        // int, so swapping pagesize and pageindex at a call site still compiles.
        API().CourseVerbDictionary(verbType,pagesize,pageindex).compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 乒天之刃
     *
     * */
    public void getRank(BaseObserver<RankListBean.DataBean> subscriber) {
        // Several wrappers call an ApiService method with another name: getRank calls getRankList,
        // getRankTitle calls TitleProgressList, getTitleSubmit calls GetTitleSubmit, and
        // getRankFriendTitle calls FriendTitleRankList. Trace an endpoint by the ApiService name.
        API().getRankList().compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 头衔
     *
     * */
    public void getRankTitle( int type,BaseObserver<RankTitleBean.DataBean> subscriber) {
        API().TitleProgressList(type).compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 提交头衔答案
     *
     * */
    public void getTitleSubmit(RequestBody sign,BaseObserver<Boolean> subscriber) {
        API().GetTitleSubmit(sign).compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 好友榜
     *
     * */
    public void getRankFriendTitle(BaseObserver<List<RankFriendListBean.DataBean>> subscriber) {
        // The observer receives a list of RankFriendListBean.DataBean items.
        API().FriendTitleRankList().compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 获取可挑战人员列表
     *
     * */
    public void GetPlayerToChallenge(BaseObserver<GetPlayerToChallengeBean.DataBean> subscriber) {
        // Sends no arguments; ChallengePlayer below takes a RequestBody for the chosen entry.
        API().GetPlayerToChallenge().compose(threadTransformer())
                .subscribe(subscriber);
    }

    /**
     * 人员详情
     *
     * */
    public void ChallengePlayer(RequestBody sign,BaseObserver<ChallengePlayerBean.DataBean> subscriber) {
        API().ChallengePlayer(sign).compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 商城标签
     *
     * */
    public void GetBattleProductList(RequestBody sign,BaseObserver<ShopLabelBean.DataBean> subscriber) {
        // Wrapper and ApiService method share the name GetBattleProductList; the observer is typed
        // with ShopLabelBean.DataBean.
        API().GetBattleProductList(sign).compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 奖品列表
     *
     * */
    public void GetSubareaProductList(RequestBody sign,BaseObserver<ShopListBean.DataBean> subscriber) {
        API().GetSubareaProductList(sign).compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 公告无空列表
     *
     * */
    public void GetAllExchangeRecords(BaseObserver<List<ExchangeInformationBean.DataBean>> subscriber) {
        // Sends no arguments; the observer receives a list of ExchangeInformationBean.DataBean.
        API().GetAllExchangeRecords().compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 通过id查找详情
     *
     * */
    public void GetBattleProductInfo(String sign,BaseObserver<ShopDetailBean.DataBean> subscriber) {
        // The product key is passed as a String, not a RequestBody as in the neighbouring shop
        // calls.
        API().GetBattleProductInfo(sign).compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 兑换
     *
     * */
    public void ExchangeVirtualProduct(RequestBody sign,BaseObserver<Boolean> subscriber) {
        // The observer receives only a Boolean, so any further detail in the response is not seen
        // by the caller.
        API().ExchangeVirtualProduct(sign).compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 兑换记录
     *
     * */
    public void GetUserExchangeRecords(RequestBody sign,BaseObserver<ShopExchangeRecordsBean.DataBean> subscriber) {
        API().GetUserExchangeRecords(sign).compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 获取单号
     *
     * */
    public void RealExchange(RequestBody sign,BaseObserver<ShopOrderNumberBean.DataBean> subscriber) {
        // The observer receives ShopOrderNumberBean.DataBean from the response.
        API().RealExchange(sign).compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 取出默认地址
     *
     * */
    public void GetDefaultAddress(BaseObserver<ShopAddressBean.DataBean> subscriber) {
        // Sends no arguments; the observer receives ShopAddressBean.DataBean.
        API().GetDefaultAddress().compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 查询是否有关卡标记
     *
     * */
    public void IsAttendExperience(BaseObserver<Boolean> subscriber) {
        API().IsAttendExperience().compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 计算头衔点数
     *
     * */
    public void ColculateTitle(BaseObserver<Boolean> subscriber) {
        // Takes only an observer and sends no request data; the result is a Boolean.
        API().ColculateTitle().compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 查询头衔用户信息
     *
     * */
    public void UserShareReport(BaseObserver<UserShareReportBean.DataBean> subscriber) {
        API().UserShareReport().compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 获取题库-游戏
     *
     * */
    public void GetQuestionByQuestionType(RequestBody sign,BaseObserver<GetQuestionByQuestionTypeBean.DataBean> subscriber) {
        API().GetQuestionByQuestionType(sign).compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 提交游戏题目
     *
     * */
    public void AnswerQuestion(RequestBody sign,BaseObserver<Integer> subscriber) {
        // The observer is typed Integer, like CourseWordNum.
        API().AnswerQuestion(sign).compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 游戏结束
     *
     * */
    public void GameResult(RequestBody sign,BaseObserver<GameResultBean.DataBean> subscriber) {
        // The observer receives GameResultBean.DataBean parsed from the response.
        API().GameResult(sign).compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 获取用户地址列表
     *
     * */
    public void UserAddress(BaseObserver<List<UserAddressBean.DataBean>> subscriber) {
        // The observer receives a list of UserAddressBean.DataBean items.
        API().UserAddress().compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 获取用户等级
     *
     * */
    public void GetLevel(BaseObserver<GetLevelBean.DataBean> subscriber) {
        API().GetLevel().compose(threadTransformer())
                .subscribe(subscriber);
    }

    /**
     * 兑换
     *
     * */
    public void takeTicket(BaseObserver<String> subscriber, Map<String, Object> map) {
        // The observer comes first and the map second, the reverse of most methods here;
        // getOrderTicket below uses the same order.
        API().takeTicket(map).compose(threadTransformer())
                .subscribe(subscriber);
    }

    public void getWechatState(BaseObserver<Boolean> subscriber) {
        // Takes no request data; the observer receives a Boolean.
        API().getWechatState().compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 正式订单推送
     *
     * */
    public void getOrderTicket(BaseObserver<TicketStateBean> subscriber, Map<String, Object> map) {
        // The observer receives the whole TicketStateBean rather than a nested DataBean.
        API().getOrderTicket(map).compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 用户地址保存
     *
     * */
    public void UserAddressEdit(RequestBody sign,BaseObserver<Boolean> subscriber) {
        // The address data goes in the RequestBody; the observer receives only a Boolean.
        API().UserAddressEdit(sign).compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 删除地址
     *
     * */
    public void Delete(String sign,BaseObserver<Boolean> subscriber) {
        // The key is a plain String forwarded unchanged; the observer receives a Boolean.
        API().Delete(sign).compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 发音纠正
     *
     * */
    public void Correction(RequestBody sign,BaseObserver<FreeAIWordVMsBean.DataBean> subscriber) {
        // The observer is typed with FreeAIWordVMsBean.DataBean, a different name from the
        // wrapper's own.
        API().Correction(sign).compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 创建订单
     *
     * */
    public void PaymentOrder(RequestBody sign,BaseObserver<CreateOrderBean.DataBean> subscriber) {
        // The wrapper and ApiService both use the name PaymentOrder; the observer receives
        // CreateOrderBean.DataBean.
        API().PaymentOrder(sign).compose(threadTransformer())
                .subscribe(subscriber);
    }

/**
     * 试验版
     *
     * */
    public void FreeAIVerbVMs(String module,BaseObserver<List<FreeAIVerbVMsBean.DataBean>> subscriber) {
        // The module string is forwarded as-is; the observer receives a list of
        // FreeAIVerbVMsBean.DataBean.
        API().FreeAIVerbVMs(module).compose(threadTransformer())
                .subscribe(subscriber);
    }

    public void FreeIndexVM(BaseObserver<FreeIndexVMBean.DataBean> subscriber) {
        // Sends no arguments; the observer receives FreeIndexVMBean.DataBean.
        API().FreeIndexVM().compose(threadTransformer())
                .subscribe(subscriber);
    }

    public void AccountSummary(BaseObserver<AccountSummaryBean.DataBean> subscriber) {
        API().AccountSummary().compose(threadTransformer())
                .subscribe(subscriber);
    }

    public void UseAi(BaseObserver<AccountSummaryBean.DataBean> subscriber) {
        // UseAi is typed with the same AccountSummaryBean.DataBean as AccountSummary above, so one
        // observer class can handle both results.
        API().UseAi().compose(threadTransformer())
                .subscribe(subscriber);
    }

    public void StudyCardList(int vipPack, BaseObserver<List<StudyCardListBean.DataBean>> subscriber) {
        // The int vipPack is forwarded without a check; the observer receives a list.
        API().StudyCardList(vipPack).compose(threadTransformer())
                .subscribe(subscriber);
    }

    public void GetPurchaseRecord(BaseObserver<GetPurchaseRecordBean.DataBean> subscriber) {
        // Sends no arguments; the observer receives GetPurchaseRecordBean.DataBean.
        API().GetPurchaseRecord().compose(threadTransformer())
                .subscribe(subscriber);
    }

    public void FreeShare( BaseObserver<FreeShareBean.DataBean> subscriber) {
        // Takes only an observer, like most no-argument calls here; the result is
        // FreeShareBean.DataBean.
        API().FreeShare().compose(threadTransformer())
                .subscribe(subscriber);
    }
}

/*
 * Drives the home screen: loadData fetches the home page payload, then asks for the H5
 * configuration. When the view has no user token, the index endpoint is posted directly under its
 * own cache key. Otherwise the user info call runs first, stores the purchase flag and user pool
 * type in preferences, and only then posts the index request with Access-Token and Access-Value
 * under a second cache key. Both index requests use first-cache-then-request, so showDataInfo can
 * fire twice, once with data flagged as cached and once as fresh. The other public methods each
 * send one request and pass the result to a numbered view callback.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.BadgeShareBean;
import com.caldevia.JapanVillage.bean.GetPushBadgeInfoBean;
import com.caldevia.JapanVillage.bean.GetUrlListBean;
import com.caldevia.JapanVillage.bean.HomePageBean;
import com.caldevia.JapanVillage.bean.NearClassLessonShowBean;
import com.caldevia.JapanVillage.bean.StudentCenterBean;
import com.caldevia.JapanVillage.contract.DataSevenContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.ACache;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.SPUtils;
import com.caldevia.JapanVillage.utils.Tool;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;

import org.json.JSONObject;

/**
 * 首页
 */
public class HomePageNewPresenter implements DataSevenContract.Presenter{
    private DataSevenContract.View view;
    private Context context;
    /**
     * Holds the URL list under the key "GetUrlListBean"; getUrlList writes it and getConfigure
     * reads its ConfigKey to decide whether to fetch the list again.
     */
    private ACache aCache;
    private String token;
    private String id;
    /**
     * Registers itself with the view through setPresenter, then reads Token and id from shared
     * preferences, with empty strings when they are absent.
     */
    public HomePageNewPresenter(Context context, DataSevenContract.View view, ACache aCache){
        this.context = context;
        this.view = view;
        this.aCache = aCache;
        view.setPresenter(this);
        token = SharedPreferencesUtil.getString(context, "Token","");
        id = SharedPreferencesUtil.getString(context, "id","");
    }


    @Override
    public void start(String parameterMap) {
        // Same entry point as loadData; the string is passed on unchanged.
        loadData(parameterMap);
    }


    @Override
    public void loadData(String dateString) {
        String URL= UrlUtil.MobileAppAppIndex;
        // True when the view's token is null or empty, which selects the guest request; a
        // non-empty token selects the user info path.
        boolean isToken=TextUtils.isEmpty(view.loadUserToken());
        if (isToken){
            // Guest request. The cache key "HomePageBeanNoToken" keeps the guest payload apart
            // from the signed-in "HomePageBean" entry, so a cached copy from one login state is
            // not shown in the other.
            OkGo.<String>post(URL)
                    .cacheKey("HomePageBeanNoToken")
                    .headers("Client-APIVer","1")
                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .execute(new StringCallback() {
                        // Network result of the guest request; it arrives after any cached copy
                        // delivered to onCacheSuccess.
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            if (response==null)return;
                            String body=response.body();
                            if (!TextUtils.isEmpty(body)) {
                                try {
                                    // Malformed JSON makes Gson throw; the catch below still
                                    // dismisses loading.
                                    HomePageBean gsonBean = new Gson().fromJson(body, HomePageBean.class);
                                    HomePageBean.DataBean data = gsonBean.getData();
                                    if (data!=null) {
                                        // Flags the data as fresh so the view can tell it from the
                                        // cached copy, which onCacheSuccess flags as true.
                                        data.setCache(false);
                                    }
                                    if (gsonBean != null) {
                                        view.showDataInfo(gsonBean);
                                    }
                                    view.dismissLoading();
                                } catch (Exception e) {
                                    // Dismisses loading even when parsing fails, so the indicator
                                    // does not stay up after a bad body.
                                    view.dismissLoading();
                                }
                            }
                        }
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            view.dismissLoading();
                        }
                        @Override
                        public void onCacheSuccess(Response<String> response) {
                            super.onCacheSuccess(response);
                            if (response==null)return;
                            String body=response.body();
                            if (!TextUtils.isEmpty(body)) {
                                try {
                                    HomePageBean gsonBean = new Gson().fromJson(body, HomePageBean.class);
                                    HomePageBean.DataBean data = gsonBean.getData();
                                    if (data!=null) {
                                        data.setCache(true);
                                    }
                                    // A cached copy is shown only when its Status is 1 and it has
                                    // data; fresh network data in onSuccess is shown without the
                                    // Status check.
                                    if (gsonBean.getStatus() == 1 &&  data!= null && gsonBean != null) {
                                        view.showDataInfo(gsonBean);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }else {
            // Signed-in path: the user info request goes first, and the index request is sent only
            // from its success callback once it returns non-null data.
            OkGo.<StudentCenterBean>post(UrlUtil.GetUserInfo_URL)
                    .headers("Access-Token", view.loadUserToken())
                    .headers("Access-Value", view.loadId())
                    .execute(new JsonCallback<StudentCenterBean>() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<StudentCenterBean> response) {
                            // Each missing level (response, bean, data) dismisses loading and
                            // stops here, so the index request is not sent.
                            if (response==null){
                                view.dismissLoading();
                                return;
                            }
                            StudentCenterBean bean = response.body();
                            if (bean==null){
                                view.dismissLoading();
                                return;
                            }
                            StudentCenterBean.DataBean data = bean.getData();
                            if (data==null){
                                view.dismissLoading();
                                return;
                            }
                            // Stores isBuy as the String.valueOf form of the flag, under the key
                            // "isBuy".
                            SharedPreferencesUtil.putString(context, "isBuy",String.valueOf(data.getIsBuy()));
                            // 保存用户类型
                            int userPoolType = data.getUserPoolType();
                            // With no context held, it stops before saving the pool type and
                            // before requesting the index.
                            if (context == null)return;
                            SPUtils.saveInt(context,"UserPoolType",userPoolType);
                            // Signed-in index request. It carries the user headers and is cached
                            // under "HomePageBean", separate from the guest entry.
                            OkGo.<String>post(URL)
                                    .cacheKey("HomePageBean")
                                    .headers("Access-Token", view.loadUserToken())
                                    .headers("Access-Value", view.loadId())
                                    .headers("Client-APIVer","1")
                                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                            // Unlike the guest branch, loading is dismissed after
                                            // this block whether the body was null, empty,
                                            // unparseable or shown.
                                            if (response!=null) {
                                                String body=response.body();
                                                if (!TextUtils.isEmpty(body)) {
                                                    try {
                                                        HomePageBean gsonBean = new Gson().fromJson(body, HomePageBean.class);
                                                        HomePageBean.DataBean data = gsonBean.getData();
                                                        if (data!=null){
                                                            data.setCache(false);
                                                        }
                                                        if (gsonBean != null) {
                                                            view.showDataInfo(gsonBean);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                            view.dismissLoading();
                                        }
                                        @Override
                                        public void onError(Response<String> response) {
                                            super.onError(response);
                                            view.dismissLoading();
                                        }
                                        @Override
                                        public void onCacheSuccess(Response<String> response) {
                                            super.onCacheSuccess(response);
                                            if (response==null)return;
                                            String body=response.body();
                                            if (!TextUtils.isEmpty(body)) {
                                                try {
                                                    HomePageBean gsonBean = new Gson().fromJson(body, HomePageBean.class);
                                                    if (gsonBean != null) {
                                                        if (gsonBean.getStatus() == 1) {
                                                            HomePageBean.DataBean data = gsonBean.getData();
                                                            if (data!=null){
                                                                data.setCache(true);
                                                            }
                                                            if (data != null) {
                                                                view.showDataInfo(gsonBean);
                                                            }
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    });
                        }
                        @Override
                        public void onError(Response<StudentCenterBean> response) {
                            super.onError(response);
                            view.dismissLoading();
                        }
                    });
        }
        // Runs right after the requests are queued in either branch, without waiting for their
        // results.
        getConfigure();
    }

    /**
     * 获取H5配置
     */
    private void getConfigure() {
        // Asks the server for the current H5 configuration and refreshes the cached URL list only
        // when its ConfigKey no longer matches.
        OkGo.<String>post(UrlUtil.ConfigAsync)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        if (response==null)return;
                        String body=response.body();
                        if (TextUtils.isEmpty(body))return;
                        // A body without Status falls back to 1 and is handled as a success.
                        int status= JsonUtils.getInt(body,"Status",1);
                        if (status==1){
                            // Data is read as a string and then parsed again to reach the nested
                            // H5Config object; without Data or H5Config nothing further happens.
                            String data=JsonUtils.getString(body, "Data", "");
                            if (!TextUtils.isEmpty(data)){
                                JSONObject h5Config= JsonUtils.getJSONObject(data, "H5Config", null);
                                if (h5Config!=null){
                                    String h5ConfigKey=JsonUtils.getString(h5Config, "ConfigKey", "");//每个h5链接最新的Key值
                                    // Reads the list that getUrlList stored earlier; on first run
                                    // it is absent and the list is fetched.
                                    GetUrlListBean urlListBean= (GetUrlListBean) aCache.getAsObject("GetUrlListBean");
                                    if (urlListBean!=null&&urlListBean.getData()!=null){
                                        String configKey=urlListBean.getData().getConfigKey();
                                        // Example: server key "k2" and cached key "k1" fall
                                        // through to getUrlList, while matching keys return early.
                                        // An empty cached key also forces a refetch.
                                        if (!TextUtils.isEmpty(configKey)&&configKey.equals(h5ConfigKey)){
                                            return;
                                        }
                                    }
                                    getUrlList();
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
     }
    /**
     * 首页三级弹窗接口
     */
    public void setNearClassLessonShow(String s) {
        //获取课程信息接口
        String url= UrlUtil.NearClassLessonShow_Url;
        // No request is sent when Tool.getUid returns an empty uid.
        String uid= Tool.getUid(context);
        if (TextUtils.isEmpty(uid)){
            return;
        }
        // Posts the caller's string as the JSON body with the user headers and forwards the parsed
        // bean to showThreeDataInfo without checking its status. Loading is not shown or dismissed
        // here.
        OkGo.<NearClassLessonShowBean>post(url)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .upJson(s)
                .execute(new JsonCallback<NearClassLessonShowBean>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<NearClassLessonShowBean> response) {
                        if (response==null)return;
                        NearClassLessonShowBean gsonBean=response.body();
                        view.showThreeDataInfo(gsonBean);
                    }
                    @Override
                    public void onError(Response<NearClassLessonShowBean> response) {
                        super.onError(response);
                    }
                });
    }
    /**
     * Posts the lesson type, record id and user info id as form parameters with the user headers.
     * Both callbacks ignore the response, so the view gets no result.
     */
    public void getGoToClass(String LessonType,String RecordId,String UserInfoId){
        //跳转至上课界面
        OkGo.<String>post(UrlUtil.GoToClass_URL)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .params("LessonType",LessonType)
                .params("RecordId",RecordId)
                .params("UserInfoId",UserInfoId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
    /**
     * Plain GET with no user headers. The body is cached under "GetUrlListBean", where
     * getConfigure compares its ConfigKey on the next load.
     */
    public void getUrlList() {
        OkGo.<GetUrlListBean>get(UrlUtil.getUrlList).execute(new JsonCallback<GetUrlListBean>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<GetUrlListBean> response) {
                if (response==null)return;
                GetUrlListBean bean=response.body();
                aCache.put("GetUrlListBean",bean);
            }
            @Override
            public void onError(com.lzy.okgo.model.Response<GetUrlListBean> response) {
                super.onError(response);
            }
        });
    }
    public void getUserStatus() {
        // Shows loading before the GET; both callbacks dismiss it, except when the success
        // callback gets a null response.
        view.showLoading();
        OkGo.<String>get(UrlUtil.GetUserStatus)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        if (response==null)return;
                        String msg=response.body();
                        // The raw response string goes to showFiveDataInfo unparsed, so the view
                        // does its own JSON handling.
                        view.showFiveDataInfo(msg);
                        view.dismissLoading();
                    }
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }
    /**
     * Posts the caller's JSON for the unread message count; the raw string goes to
     * showSixDataInfo, and errors are not reported to the view.
     */
    public void getMessage(String s) {
        //展示中心未读消息
        OkGo.<String>post(UrlUtil.GetUnReadCountAsync)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .upJson(s)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        if (response!=null) {
                            String msg=response.body();
                            view.showSixDataInfo(msg);
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
    public void getShare(String s) {
        // Posts the caller's JSON with the user headers; the parsed BadgeShareBean goes to
        // showSevenDataInfo whatever its status.
        OkGo.<BadgeShareBean>post(UrlUtil.ShareBadgeInfo)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .upJson(s)
                .execute(new JsonCallback<BadgeShareBean>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BadgeShareBean> response) {
                        if (response==null)return;
                        BadgeShareBean bean = response.body();
                        view.showSevenDataInfo(bean);
                    }
                    @Override
                    public void onError(Response<BadgeShareBean> response) {
                        super.onError(response);
                    }
                });
    }
    public void GetPushBadgeInfo() {
        //立即领取
        String url= UrlUtil.GetPushBadgeInfo;
        // Returns early for a user with no uid, so the GET below is sent only for a logged-in
        // user.
        String uid= Tool.getUid(context);
        if (TextUtils.isEmpty(uid)) {// 未登录
            return;
        }
        // GET with the user headers and only a success handler. A failed request reaches no view
        // callback, and the bean goes to showTwoDataInfo whatever its content.
        OkGo.<GetPushBadgeInfoBean>get(url)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .execute(new JsonCallback<GetPushBadgeInfoBean>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<GetPushBadgeInfoBean> response) {
                        GetPushBadgeInfoBean bean=response.body();
                        view.showTwoDataInfo(bean);
                    }
                });
    }
}

/*
 * Base RxJava observer for ApiService calls that turns each BaseResponse, or each thrown error,
 * into one of two callbacks. Subclasses implement onSuccees, called with the data and message when
 * the response reports success, and onFailure, called with a user-facing message for a failed
 * response or an error. Exceptions thrown inside either callback are caught and printed, never
 * passed back to RxJava.
 */
package com.caldevia.fifty.tone.model.http;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.caldevia.fifty.tone.utils.FiftyClient;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Http请求的观察者
 * @param <T> 泛型
 */
public abstract class BaseObserver<T> implements Observer<BaseResponse<T>>{
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int UNAU = 402;
    private static final int UNAUTHORIZED = 401;
    private Context mContext;
    /**
     * These user-facing messages go to onFailure; connectMsg is the default both for errors
     * onError does not match and for failed replies with an empty Msg.
     */
    private final String networkMsg = "网络错误";
    private final String cookieOutMsg = "登录过期，请重新登录";
    private final String parseMsg = "服务器数据解析错误";
    private final String unknownMsg = "未知错误";
    private final String connectMsg = "连接服务器错误,请检查稍后重试";
    private final String connectOutMsg = "连接服务器超时,请检查网络";
    private static final String tag = "BaseObserver";

    protected BaseObserver(Context context) {
        this.mContext = context;
    }
    protected BaseObserver() {
    }
    //请求完成
    @Override
    public void onComplete() {
    }

    //开始请求
    @Override
    public void onSubscribe(Disposable d) {
    }

    //请求成功
    @Override
    public void onNext(BaseResponse<T> tBaseEntity) {
        // isSuccess() picks the branch; Data and Msg are read directly as fields.
        if (tBaseEntity.isSuccess()) {
            try {
                onSuccees(tBaseEntity.Data, tBaseEntity.Msg);
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            try {
                // A blank server message falls back to connectMsg, so the user always sees some
                // text.
                if (!TextUtils.isEmpty(tBaseEntity.Msg)) {
                    onFailure(tBaseEntity.Msg);
                } else {
                    onFailure(connectMsg);
                }
                //错误码为"100"时踢出登录
                Object errorCode = tBaseEntity.getErrorCode();
                // onFailure runs first in the same try, so the kickout happens only if it returns
                // normally; only a String code equal to "100" triggers it, and a code parsed as a
                // number does not.
                if (errorCode != null&&errorCode instanceof String) {
                    String msdError = errorCode.toString();
                    if (!TextUtils.isEmpty(msdError) && msdError.equals("100")) {
                        FiftyClient.getInstance().kickout(2);
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    public static void startLogin() {
    }

    //请求失败
    @Override
    public void onError(Throwable e) {
        try {
            String errorMsg = connectMsg;
            // Parse errors are checked first; an IOException other than a timeout keeps
            // connectMsg, and so does any other unmatched throwable.
            if (e instanceof JsonParseException || e instanceof JSONException) {
                errorMsg = parseMsg;
            } else if (e instanceof IOException) {
                if (e instanceof SocketTimeoutException) {
                    errorMsg = connectOutMsg;
                }
            }else if(e instanceof HttpException){
                HttpException httpException = (HttpException) e;
                // The empty-string prefix turns a null message into the text "null" instead of
                // passing null on.
                errorMsg = "" + e.getLocalizedMessage();
            }
            onFailure(errorMsg);
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    //请求成功之后
    protected abstract void onSuccees(T t, String successMessage) throws Exception;

    //请求失败之后
    protected abstract void onFailure(String message) throws Exception;


}

/*
 * Renders the lesson titles under one outline section, with a video button on the first three rows
 * and a hint text on the rest. The button needs a login token; without one it opens
 * OneLoginActivity. With a token it starts two separate requests: one fetches a QR code address
 * for a WechatCodePop, and the other is a getVideoNum request for the id given at construction,
 * whose result is only logged. The popup's callback launches a WeChat mini program page that
 * carries the stored user id.
 */
package com.caldevia.JapanVillage.adapter.newhome;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.OneLoginActivity;
import com.caldevia.JapanVillage.utils.Tool;
import com.caldevia.JapanVillage.view.myview.SuperButton;
import com.caldevia.JapanVillage.view.popup.WechatCodePop;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.basemodel.utils.OnclickCallBack;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.Configure;
import com.caldevia.fifty.tone.model.bean.newhome.CodeAddressBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.utils.SharedPreferencesUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

public class ClassChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * This id is sent with getVideoNum on a button press. getAddress does not use it and is given
     * the literal "4".
     */
    private String id;
    public ClassChildAdapter(String id) {
        super(R.layout.item_child_class,null);
        this.id = id;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView hint = helper.getView(R.id.tv_right);
        helper.setText(R.id.tv_child,item);
        SuperButton button = helper.getView(R.id.btn_video);
        // Positions 0, 1 and 2 get the button; e.g. the fourth row (position 3) shows the hint
        // instead. Both views are set on each bind because rows are reused.
        if (helper.getAdapterPosition()<3){
            hint.setVisibility(View.GONE);
            button.setVisibility(View.VISIBLE);
        }else {
            hint.setVisibility(View.VISIBLE);
            button.setVisibility(View.GONE);
        }
        // The listener is attached again on every bind and replaces the one previously set on the
        // reused button.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String token = Tool.getToken(mContext);
                // TextUtils.isEmpty treats both null and "" as logged out.
                if (TextUtils.isEmpty(token)) {
                    Intent login = new Intent(mContext, OneLoginActivity.class);
                    mContext.startActivity(login);
                } else {
                    // getVideo is started right after getAddress without waiting for it, so their
                    // callbacks may arrive in either order.
                    getAddress("4",new OnLoadDatasListener<CodeAddressBean>() {
                        @Override
                        public void onSuccess(CodeAddressBean codeAddressBean, String msg) {
                            // The popup is built only on success. On failure the error message is
                            // shown as a toast.
                            new XPopup.Builder(mContext)
                                    // 弹窗不随软键盘上移
                                    .moveUpToKeyboard(false)
                                    .asCustom(new WechatCodePop(mContext, codeAddressBean.getQRCodeUrl(), new OnclickCallBack() {
                                        @Override
                                        public void onClick(int type) {
                                            // A new IWXAPI is created on each tap of the popup's
                                            // button, and the callback's type argument is not
                                            // read.
                                            IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                                            // The path carries fixed courseId=0 and type=3, plus
                                            // the user id read from SharedPreferences under "id".
                                            // An empty string is used when no id is stored.
                                            req.path = "pages/customer/index?courseId=0&type=3&UserInfoId="+ SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");//拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                            req.miniprogramType = Configure.Applets();// 可选打开 开发版，体验版和正式版
                                            api.sendReq(req);
                                        }
                                    })).show();

                        }

                        @Override
                        public void onFailure(String error) {
                            Toasty.normal(mContext,error).show();
                        }
                    });

                    getVideo(id, new OnLoadDatasListener<Boolean>() {
                        @Override
                        public void onSuccess(Boolean codeAddressBean, String msg) {
                            // The Boolean result is ignored and only the message is logged.
                            Log.e("",msg);
                        }

                        @Override
                        public void onFailure(String error) {
                            Log.e("",error);
                        }
                    });
                }
            }
        });
    }



    /**
     * Wraps the RetrofitFactory call so that the observer's failure message and success bean go to
     * the given listener. The id parameter hides the field.
     */
    public void getAddress(String id, OnLoadDatasListener<CodeAddressBean> onLoadDatasListener) {
        RetrofitFactory.getInstence().getAddress(id, new BaseObserver<CodeAddressBean>() {
            @Override
            protected void onFailure(String s) throws Exception {
                onLoadDatasListener.onFailure(s);
            }

            @Override
            protected void onSuccees(CodeAddressBean dataBeans, String s) throws Exception {
                onLoadDatasListener.onSuccess(dataBeans,s);
            }
        });
    }

    /**
     * Uses the same wrapping for getVideoNum, passing the Boolean result and message to the
     * listener.
     */
    public void getVideo(String id, OnLoadDatasListener<Boolean> onLoadDatasListener) {
        RetrofitFactory.getInstence().getVideoNum(id, new BaseObserver<Boolean>() {
            @Override
            protected void onFailure(String s) throws Exception {
                onLoadDatasListener.onFailure(s);
            }

            @Override
            protected void onSuccees(Boolean dataBeans, String s) throws Exception {
                onLoadDatasListener.onSuccess(dataBeans,s);
            }
        });
    }


}

/*
 * Shows an invite-poster page: on create it reads a token and id from shared preferences, posts
 * them as headers to the poster endpoint, and hands the response body through a short-lived thread
 * to mHandler on the main thread. mHandler checks the Status field, stores inviteImgUrl and
 * inviteUrl from the parsed FreeClassBean, and loads the poster into the background image. Those
 * two fields are shared state that the click handlers depend on. Saving needs inviteImgUrl, and
 * the invite button opens the bottom share dialog only once inviteUrl is set. Each share option
 * then sends a web link with a fixed title, description and cover thumbnail.
 */
package com.caldevia.JapanVillage.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.FreeClassBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 免费领课页面
 */

public class FreeClassActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set to this activity in onCreate; used as the context for toasts, inflation, Glide and the
     * share thumbnail.
     */
    private Context mContext;
    /**
     * Read once in onCreate and sent as the Access-Token header of the poster request.
     */
    private String token;
    /**
     * Read once in onCreate and sent as the Access-Value header.
     */
    private String id;
    private TextView tv_freeclass_huodongguize;
    private ImageView iv_freeclass_back;
    private ImageView iv_freeclass_background_img;
    private ImageView iv_freeclass_save_haibao;
    private ImageView iv_freeclass_lijiyaoqing;
    /**
     * Stays null until mHandler parses a response with Status "1"; the invite click checks it
     * before opening the share dialog.
     */
    private String inviteUrl;
    /**
     * Also filled only by mHandler; SavePicture skips the save while it is empty.
     */
    private String inviteImgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_class);
        // Tints the status bar white to match the page.
        FitStateUI.setWindowStatusBarColor(this,R.color.white);

        mContext = this;
        //在preference文件里面获得的token
        token = SharedPreferencesUtil.getString(this, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");

        // Views and listeners must exist before the response can arrive, because mHandler writes
        // into iv_freeclass_background_img.
        initView();//初始化控件
        // Only starts the asynchronous request; the poster and URLs are set later on the main
        // thread.
        initData();//请求后台数据

        // Assigned after the request is sent; this is fine because they are read only when a share
        // option is clicked, after the dialog opens.
        title = "和我一起学习日语吧～";
        introContent = "点击免费领取价值￥２８８元外教１v１试听课大礼包！";
        // Cover image from resources, used as the thumbnail of every shared link.
        image = new UMImage(mContext, R.mipmap.pic_fengmian);// 封面图片
    }

    private String title;
    private String introContent;
    private UMImage image;
    /**
     * 控件初始化
     */
    private void initView() {
        iv_freeclass_back = findViewById(R.id.iv_freeclass_back);
        tv_freeclass_huodongguize = findViewById(R.id.tv_freeclass_huodongguize);
        iv_freeclass_background_img = findViewById(R.id.iv_freeclass_background_img);
        iv_freeclass_save_haibao = findViewById(R.id.iv_freeclass_save_haibao);
        iv_freeclass_lijiyaoqing = findViewById(R.id.iv_freeclass_lijiyaoqing);

        iv_freeclass_back.setOnClickListener(this);
        tv_freeclass_huodongguize.setOnClickListener(this);
        iv_freeclass_save_haibao.setOnClickListener(this);
        iv_freeclass_lijiyaoqing.setOnClickListener(this);
    }

    /**
     * 请求后台数据
     */
    private void initData() {
        // Sends ReqType=Android as a form parameter; the reply body is a JSON string that mHandler
        // parses.
        OkGo.<String>post(UrlUtil.GetAppInvitePosterImg_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("ReqType", "Android")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        // The body is passed to mHandler through a Message, so parsing and view
                        // updates run on the handler's thread, not in this callback.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                Message message = mHandler.obtainMessage();
                                // Carries the raw response string; handleMessage reads it back
                                // with String.valueOf.
                                message.obj = response.body();//这里拿到的就是一个实体内容
                                mHandler.sendMessage(message);
                            }
                        }.start();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures are not reported. The URLs stay null, so invite shows the
                        // loading toast and save only plays the animation.
                        super.onError(response);
                    }
                });
    }


    /**
     * 界面上点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // One listener serves all four views and dispatches on the clicked view's id.
        switch (v.getId()) {
            case R.id.iv_freeclass_back://点击返回
                finish();
                break;
            case R.id.tv_freeclass_huodongguize://活动规则的点击事件
                startActivity(new Intent(mContext, FreeClassHuoDongActivity.class));
                break;
            case R.id.iv_freeclass_save_haibao://保存海报
                SavePicture();
                break;
            case R.id.iv_freeclass_lijiyaoqing://立即邀请
                // Before the poster response has been handled there is no link to share, so the
                // user gets a toast instead of a dialog.
                if (TextUtils.isEmpty(inviteUrl)) {
                    Toast.makeText(mContext, "邀请链接加载中，请稍后再试", Toast.LENGTH_SHORT).show();
                    break;
                }
                showShareDialog();
                break;
        }
    }

    /**
     * 保存图片
     */
    private void SavePicture() {
        // The poster is saved only once handleMessage has filled in the URL; before that, only
        // the animation plays.
        if (!TextUtils.isEmpty(inviteImgUrl)){
            // Passes the poster URL to GlideLoadUtil's save helper.
            GlideLoadUtil.getInstance().setGlideSaveImg(this,inviteImgUrl);
        }
        //放大动画
        AnimatorSet animatorSet = new AnimatorSet();
        // Scales the save button from 0 to full size on both axes. Each tap replays the grow-in
        // even when nothing is saved.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(iv_freeclass_save_haibao,"scaleX",0f,1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(iv_freeclass_save_haibao,"scaleY",0f,1f);
        // 3000 ms with deceleration: fast at first, then slowing as it reaches full size.
        animatorSet.setDuration(3000);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        // with() starts both axis animators together, so the button grows evenly.
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();
    }

    /**
     * Created as the activity is built, so it is bound to that thread's looper, the main thread,
     * which makes view updates in handleMessage allowed.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String strings = String.valueOf(msg.obj);
            Gson gson = new Gson();
            JSONObject jsonObject;
            try {
                // Unparseable bodies are dropped silently, and the page keeps its placeholder.
                jsonObject = JSONObject.parseObject(strings);
            } catch (RuntimeException e) {
                return;
            }
            // Null-safe read of Status; only the exact string "1" leads to the poster being
            // applied.
            String gstatus = jsonObject == null ? null : jsonObject.getString("Status");
            if ("1".equals(gstatus)) {

                // The same string is parsed a second time with Gson into the typed bean to reach
                // the data fields.
                FreeClassBean freeClassBean = gson.fromJson(strings, FreeClassBean.class);
                if (freeClassBean!=null){
                    // Both URLs come from the bean's data object; later clicks read these fields.
                    inviteImgUrl = freeClassBean.getData().getOssInviteImgUrl();
                    inviteUrl = freeClassBean.getData().getInviteUrl();
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.centerCrop()//居中裁剪 Glide默认加载图片是自动调整大小的ImageView的大小
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//缓存转换后的数据
                            .placeholder(R.mipmap.pic_mianfeizengke_morentu);//占位图
                    // The response can arrive after the user has left the page, and Glide refuses
                    // to start a load for a destroyed activity.
                    if (mContext!=null && !isDestroyed()){
                        // Center-crops into the background view and caches the transformed
                        // resource on disk, showing the placeholder while loading.
                        Glide.with(mContext).load(inviteImgUrl).apply(requestOptions).into(iv_freeclass_background_img);
                    }
                }

            }
        }
    };


    /**
     * Share-dialog views, reassigned each time showShareDialog inflates a new layout.
     */
    private RelativeLayout view_share_weixinhaoyou;
    private RelativeLayout view_share_pengyouquan;
    private RelativeLayout view_share_qzone;
    private RelativeLayout view_share_qq;
    private Button mBtnCancel;


    /**
     * 打开分享的对话框
     */
    private void showShareDialog() {
        // Inflated without a parent; width and position come from the window settings at the end
        // of this method.
        View view = LayoutInflater.from(mContext).inflate(R.layout.share_view, null);

        // A new dialog is built on each invite tap, using the common_dialog style.
        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();

        // One listener serves all five buttons; after its switch, the dialog is dismissed whatever
        // was clicked.
        View.OnClickListener imageClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {

                    // Each platform case builds its own UMWeb from inviteUrl with the same title,
                    // thumbnail and description. Only the SHARE_MEDIA constant differs between
                    // cases.
                    case R.id.view_share_weixinhaoyou:// 微信好友
                        // inviteUrl comes from the poster response; the dialog opens only once it
                        // has been set.
                        UMWeb web = new UMWeb(inviteUrl);// 连接地址
                        web.setTitle(title);// 标题
                        web.setThumb(image); // 缩略图
                        web.setDescription(introContent);// 描述
                        // Starts the share for the chosen platform; the outcome is reported
                        // through shareListener's toasts.
                        new ShareAction(FreeClassActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .withText("王小林")// 描述
                                .withMedia(web)// 分享内容
                                .setCallback(shareListener)
                                .share();
                        break;
                    // Same link content as above, sent to the WEIXIN_CIRCLE target.
                    case R.id.view_share_pengyouquan:// 微信朋友圈
                        UMWeb web1 = new UMWeb(inviteUrl);// 连接地址
                        web1.setTitle(title);// 标题
                        web1.setThumb(image); // 缩略图
                        web1.setDescription(introContent);// 描述
                        new ShareAction(FreeClassActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withText("王小林")// 描述
                                .withMedia(web1)// 分享内容
                                .setCallback(shareListener)
                                .share();
                        break;
                    // Same link content, sent to the QZONE target.
                    case R.id.view_share_qzone:// QQ空间
                        UMWeb web2 = new UMWeb(inviteUrl);// 连接地址
                        web2.setTitle(title);// 标题
                        web2.setThumb(image); // 缩略图
                        web2.setDescription(introContent);// 描述
                        new ShareAction(FreeClassActivity.this)
                                .setPlatform(SHARE_MEDIA.QZONE)
                                .withText("王小林")// 描述
                                .withMedia(web2)// 分享内容
                                .setCallback(shareListener)
                                .share();
                        break;
                    // Same link content, sent to the QQ target.
                    case R.id.view_share_qq:// qq好友
                        UMWeb web3 = new UMWeb(inviteUrl);// 连接地址
                        web3.setTitle(title);// 标题
                        web3.setThumb(image); // 缩略图
                        web3.setDescription(introContent);// 描述
                        new ShareAction(FreeClassActivity.this)
                                .setPlatform(SHARE_MEDIA.QQ)
                                .withText("王小林")// 描述
                                .withMedia(web3)// 分享内容
                                .setCallback(shareListener)
                                .share();
                        break;
                    // Cancel shows a toast and closes the dialog without sharing anything.
                    case R.id.share_cancel_btn:
                        Toast.makeText(mContext, "取消分享", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }
                // Closes the dialog after any click, including the default case.
                dialog.dismiss();
            }
        };

        view_share_weixinhaoyou = view.findViewById(R.id.view_share_weixinhaoyou);// 微信好友
        view_share_pengyouquan = view.findViewById(R.id.view_share_pengyouquan);// 微信朋友圈
        view_share_qzone = view.findViewById(R.id.view_share_qzone);// QQ空间
        view_share_qq = view.findViewById(R.id.view_share_qq);// QQ好友
        mBtnCancel = view.findViewById(R.id.share_cancel_btn);// 取消

        // 添加点击事件
        view_share_weixinhaoyou.setOnClickListener(imageClickListener);
        view_share_pengyouquan.setOnClickListener(imageClickListener);
        view_share_qzone.setOnClickListener(imageClickListener);
        view_share_qq.setOnClickListener(imageClickListener);
        mBtnCancel.setOnClickListener(imageClickListener);

        // dialog基本设置
        Window window = dialog.getWindow();// 获取要操作的窗口对象
        // Clearing the decor padding lets the content reach the screen edges.
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();//在这里你对这个lp做任何操作都可以随之影响DIALOG哦!
        // Full-width dialog pinned to the bottom, giving a bottom-sheet layout.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//满屏DIALOG
        lp.gravity = Gravity.BOTTOM;// 设置显示位置
        // Applied after show(); setAttributes updates the window that is already on screen.
        window.setAttributes(lp);// 将属性设置给窗体
    }


    /**
     * Share outcome callbacks: start does nothing, and result, error and cancel each show a long
     * toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "分享成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The throwable's message is appended to the failure text.
            Toast.makeText(mContext, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "分享取消了", Toast.LENGTH_LONG).show();
        }
    };


}

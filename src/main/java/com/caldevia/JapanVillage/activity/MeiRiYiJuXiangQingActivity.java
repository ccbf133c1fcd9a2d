/*
 * Shows one daily sentence in detail, with its image, sentence and source taken from the launching
 * Intent, and lets the user share it. onCreate reads the extras and builds the shared image before
 * initView binds the views, loads the picture with Glide and wires the buttons. The share button
 * opens a bottom dialog with four platforms and a cancel button. Each platform sends a web link to
 * the share image through the UMeng share SDK, and shareListener reports the result with toasts.
 */
package com.caldevia.JapanVillage.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.view.CenterImage2;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class MeiRiYiJuXiangQingActivity extends BaseActivity{
    private CenterImage2 mIv_meiriyiju_xiangqing_tu;
    private LinearLayout ll_meiriyiju_xiangqing_back;
    /**
     * Values copied from Intent extras in onCreate; any that is missing stays null.
     */
    private String img;
    private String sentence1;
    private String source1;
    private TextView iv_meiriyiju_xiangqing_sentence;
    private TextView iv_meiriyiju_xiangqing_source;
    private RelativeLayout rl_share;
    private Context mContext;
    private String shareImg;
    private String position;
    private RelativeLayout view_share_pengyouquan;
    private RelativeLayout view_share_qq;
    private RelativeLayout view_share_qzone;
    private RelativeLayout view_share_weixinhaoyou;
    private Button mBtnCancel;
    /**
     * Built once in onCreate and reused as the thumbnail in every share.
     */
    private UMImage image;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meiriyiju_xiangqing);
        // The application context serves for Glide and inflation, while the Dialog and ShareAction
        // get the activity itself.
        mContext = getApplicationContext();
        //得到每日一句信息
        Intent intent = getIntent();
        img = intent.getStringExtra("img");
        sentence1 = intent.getStringExtra("sentence1");
        source1 = intent.getStringExtra("source1");
        shareImg = intent.getStringExtra("shareImg");
        // The share image doubles as its own thumbnail, and SCALE sets how UMeng compresses it.
        image = new UMImage(mContext, shareImg);
        image.setThumb(image);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        initView();

    }

    private void initView() {
        mIv_meiriyiju_xiangqing_tu = (CenterImage2) findViewById(R.id.iv_meiriyiju_xiangqing_tu);
        ll_meiriyiju_xiangqing_back = (LinearLayout) findViewById(R.id.ll_meiriyiju_xiangqing_back);
        rl_share = (RelativeLayout) findViewById(R.id.rl_share);
        iv_meiriyiju_xiangqing_sentence = (TextView) findViewById(R.id.iv_meiriyiju_xiangqing_Sentence);
        iv_meiriyiju_xiangqing_source = (TextView) findViewById(R.id.iv_meiriyiju_xiangqing_Source);
        // Text comes straight from the extras, so a missing one leaves the view empty.
        iv_meiriyiju_xiangqing_sentence.setText(sentence1);
        iv_meiriyiju_xiangqing_source.setText(source1);
        // centerCrop fills the view, and the placeholder mipmap shows until the image at img
        // arrives.
        RequestOptions options=new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.meiriyiju);
        Glide.with(mContext).load(img).apply(options).into(mIv_meiriyiju_xiangqing_tu);
        mIv_meiriyiju_xiangqing_tu.setCenterImgShow(true);

        //分享
        rl_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
        //设置返回点击事件
        ll_meiriyiju_xiangqing_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void showShareDialog(){
        // Inflated with no parent, since the Dialog becomes the view's container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.share_view, null);
        // A new dialog and button set is built on each tap of the share button; the view fields
        // are reassigned each time.
        final Dialog dialog = new Dialog(this,R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();//显示对话框
        // One listener serves all five buttons, told apart by view id.
        View.OnClickListener shareClickListener = new View.OnClickListener() {

            public void onClick(View v) {

                //底部对话框的点击事件

                switch (v.getId()) {

                    // Each platform case builds a fresh link to shareImg with the same title,
                    // shared thumbnail and empty description; only the SHARE_MEDIA target differs
                    // between cases.
                    case R.id.view_share_weixinhaoyou:

                        UMWeb web = new UMWeb(shareImg);

                        web.setTitle("每日一句");//标题

                        web.setThumb(image);  //缩略图



                        web.setDescription("");//描述

                        // WEIXIN is a direct chat share; the next case uses WEIXIN_CIRCLE for the
                        // moments feed.
                        new ShareAction(MeiRiYiJuXiangQingActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withText("李华").withMedia(web)

                                .setCallback(shareListener).share();

                        break;

                    case R.id.view_share_pengyouquan:

                        UMWeb web1 = new UMWeb(shareImg);

                        web1.setTitle("每日一句");//标题

                        web1.setThumb(image);  //缩略图



                        web1.setDescription("");//描述

                        new ShareAction(MeiRiYiJuXiangQingActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText("李华").withMedia(web1)

                                .setCallback(shareListener).share();

                        break;

                    case R.id.view_share_qzone:

                        UMWeb web2 = new UMWeb(shareImg);

                        web2.setTitle("每日一句");//标题

                        web2.setThumb(image);  //缩略图



                        web2.setDescription("");//描述

                        // QZONE and QQ follow the same pattern with their own targets.
                        new ShareAction(MeiRiYiJuXiangQingActivity.this).setPlatform(SHARE_MEDIA.QZONE).withText("李华").withMedia(web2)

                                .setCallback(shareListener).share();

                        break;

                    case R.id.view_share_qq:

                        UMWeb web3 = new UMWeb(shareImg);

                        web3.setTitle("每日一句");//标题

                        web3.setThumb(image);  //缩略图



                        web3.setDescription("");//描述

                        new ShareAction(MeiRiYiJuXiangQingActivity.this).setPlatform(SHARE_MEDIA.QQ).withText("李华").withMedia(web3)

                                .setCallback(shareListener).share();

                        break;

                    // Cancel gives its own toast before the shared dismiss below.
                    case R.id.share_cancel_btn:

                        Toast.makeText(MeiRiYiJuXiangQingActivity.this, "取消分享", Toast.LENGTH_SHORT).show();

                        dialog.dismiss();

                        break;



                }

                // Runs after every button, so the dialog closes as soon as a share is handed to
                // the SDK, before its result arrives.
                dialog.dismiss();

            }
        };
        view_share_weixinhaoyou = (RelativeLayout) view.findViewById(R.id.view_share_weixinhaoyou);

        view_share_pengyouquan = (RelativeLayout) view.findViewById(R.id.view_share_pengyouquan);

        view_share_qzone = (RelativeLayout) view.findViewById(R.id.view_share_qzone);

        view_share_qq = (RelativeLayout) view.findViewById(R.id.view_share_qq);

        mBtnCancel = (Button) view.findViewById(R.id.share_cancel_btn);

        //绑定点击事件

        view_share_weixinhaoyou.setOnClickListener(shareClickListener);

        view_share_pengyouquan.setOnClickListener(shareClickListener);

        view_share_qzone.setOnClickListener(shareClickListener);

        view_share_qq.setOnClickListener(shareClickListener);

        mBtnCancel.setOnClickListener(shareClickListener);
        // Set after show(): no decor padding, full width and bottom gravity make the dialog sit as
        // a sheet along the bottom edge.
        Window window = dialog.getWindow();

        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        lp.gravity = Gravity.BOTTOM; //底部

        window.setAttributes(lp);

    }
    /**
     * Callbacks from ShareAction: start does nothing, while success, failure and cancel each show
     * a long toast with the activity as context.
     */
    private UMShareListener shareListener = new UMShareListener() {

        /**

         * @descrption 分享开始的回调

         * @param platform 平台类型

         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
        /**

         * @descrption 分享成功的回调

         * @param platform 平台类型

         */
        @Override

        public void onResult(SHARE_MEDIA platform) {

            Toast.makeText(MeiRiYiJuXiangQingActivity.this, "分享成功了", Toast.LENGTH_LONG).show();

        }

        /**

         * @descrption 分享失败的回调

         * @param platform 平台类型

         * @param t 错误原因

         */

        @Override

        public void onError(SHARE_MEDIA platform, Throwable t) {

            // The error's message is added to the failure text so the cause reaches the user.
            Toast.makeText(MeiRiYiJuXiangQingActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();



        }

        /**

         * @descrption 分享取消的回调

         * @param platform 平台类型

         */

        @Override

        public void onCancel(SHARE_MEDIA platform) {

            Toast.makeText(MeiRiYiJuXiangQingActivity.this, "分享取消了", Toast.LENGTH_LONG).show();



        }

    };

}

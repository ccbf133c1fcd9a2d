/*
 * Shows one daily sentence passed in through Intent extras, with its picture, sentence and source,
 * and lets the user share the picture. onCreate reads the extras and builds a single UMImage from
 * shareImg, then initView binds the views and click handlers. showShareDialog reuses that image
 * for whichever of four platforms is tapped, and shareListener reports the outcome.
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

public class MeiRiYiJuXiangQingActivity3 extends BaseActivity {

    private CenterImage2 mIv_meiriyiju_xiangqing_tu;
    private LinearLayout ll_meiriyiju_xiangqing_back;
    private RelativeLayout rl_share ;//分享
    /**
     * Holds the application context, used for Glide, inflation and the UMImage; the dialog itself
     * is built on the activity.
     */
    private Context mContext;
    private String img;
    private String position;
    private TextView iv_meiriyiju_xiangqing_sentence;
    private TextView iv_meiriyiju_xiangqing_source;
    private String sentence1;
    private String source1;
    private String shareImg;
    private UMImage image;
    private Button mBtnCancel;//取消按钮
    private RelativeLayout view_share_pengyouquan;//朋友圈的view
    private RelativeLayout view_share_weixinhaoyou;//微信好友的view
    private RelativeLayout view_share_qzone;//qq空间
    private RelativeLayout view_share_qq;//qq好友


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meiriyiju_xiangqing3);

        // With the application context, Glide ties the picture load to the application's lifecycle
        // rather than this activity's.
        mContext = getApplicationContext();
        Intent intent = getIntent();
        // An extra missing from the Intent comes back null; setText treats null as empty text.
        img = intent.getStringExtra("img");
        sentence1 = intent.getStringExtra("sentence1");
        source1 = intent.getStringExtra("source1");
        shareImg = intent.getStringExtra("shareImg");
        // Built once here, before initView wires the share button, so every share from this screen
        // sends the same image object.
        image=new UMImage(mContext,shareImg);
        // The image is its own thumbnail.
        image.setThumb(image);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        initView();
    }

    private void initView() {
        mIv_meiriyiju_xiangqing_tu = (CenterImage2) findViewById(R.id.iv_meiriyiju_xiangqing_tu);
        ll_meiriyiju_xiangqing_back = (LinearLayout) findViewById(R.id.ll_meiriyiju_xiangqing_back);
        rl_share = (RelativeLayout) findViewById(R.id.rl_share);
        iv_meiriyiju_xiangqing_sentence = (TextView) findViewById(R.id.iv_meiriyiju_xiangqing_Sentence);
        iv_meiriyiju_xiangqing_source = (TextView) findViewById(R.id.iv_meiriyiju_xiangqing_Source);

        iv_meiriyiju_xiangqing_sentence.setText(sentence1);
        iv_meiriyiju_xiangqing_source.setText(source1);

        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(R.mipmap.meiriyiju);
        // The displayed picture comes from img while sharing uses shareImg, so the two extras can
        // point at different images.
        Glide.with(mContext)
                .load(img)
                .apply(options)
                .into(mIv_meiriyiju_xiangqing_tu);

        rl_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });

        ll_meiriyiju_xiangqing_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void showShareDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.share_view, null);
        // The Dialog takes this activity rather than mContext because a Dialog needs an activity
        // window; the view inflated with mContext is only its content.
        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each case shares the UMImage itself as media rather than a web link, and the
                // cases differ only in the SHARE_MEDIA target.
                switch (v.getId()) {
                    case R.id.view_share_weixinhaoyou:
                        new ShareAction(MeiRiYiJuXiangQingActivity3.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                .withText("李明")//分享内容
                                .withMedia(image)
                                .setCallback(shareListener)//回调监听器
                                .share();
                        break;
                    case R.id.view_share_pengyouquan:
                        new ShareAction(MeiRiYiJuXiangQingActivity3.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withText("李明")//分享内容
                                .withMedia(image)
                                .setCallback(shareListener)//回调监听器
                                .share();
                        break;
                    case R.id.view_share_qzone:
                        new ShareAction(MeiRiYiJuXiangQingActivity3.this).setPlatform(SHARE_MEDIA.QZONE)
                                .withText("李明")//分享内容
                                .withMedia(image)
                                .setCallback(shareListener)//回调监听器
                                .share();
                        break;
                    case R.id.view_share_qq:
                        new ShareAction(MeiRiYiJuXiangQingActivity3.this).setPlatform(SHARE_MEDIA.QQ)
                                .withText("李明")//分享内容
                                .withMedia(image)
                                .setCallback(shareListener)//回调监听器
                                .share();
                        break;
                    // Cancel only adds a toast; the dialog is closed after the switch for every
                    // id.
                    case R.id.share_cancel_btn:
                        Toast.makeText(MeiRiYiJuXiangQingActivity3.this,"取消分享",Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        break;
                }
                // Runs on every click, so picking any platform also closes the dialog.
                dialog.dismiss();
            }
        };
        view_share_weixinhaoyou = (RelativeLayout) view.findViewById(R.id.view_share_weixinhaoyou);
        view_share_pengyouquan = (RelativeLayout)view.findViewById(R.id.view_share_pengyouquan);
        view_share_qzone = (RelativeLayout) view.findViewById(R.id.view_share_qzone);
        view_share_qq = (RelativeLayout) view.findViewById(R.id.view_share_qq);
        mBtnCancel = (Button)view.findViewById(R.id.share_cancel_btn);

        view_share_weixinhaoyou.setOnClickListener(onClickListener);
        view_share_pengyouquan.setOnClickListener(onClickListener);
        view_share_qzone.setOnClickListener(onClickListener);
        view_share_qq.setOnClickListener(onClickListener);
        mBtnCancel.setOnClickListener(onClickListener);

        // After show(), zero decor padding with MATCH_PARENT width and BOTTOM gravity lays the
        // dialog across the full width at the bottom of the screen.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    /**
     * umeng分享回调
     */
    private UMShareListener shareListener = new UMShareListener() {
        // Shared by the four platforms: onStart does nothing, and result, error and cancel each
        // show a long toast on this activity.
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            Toast.makeText(MeiRiYiJuXiangQingActivity3.this, "分享成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // A null message from t is appended as the text "null".
            Toast.makeText(MeiRiYiJuXiangQingActivity3.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(MeiRiYiJuXiangQingActivity3.this, "分享取消了", Toast.LENGTH_LONG).show();

        }
    };
}

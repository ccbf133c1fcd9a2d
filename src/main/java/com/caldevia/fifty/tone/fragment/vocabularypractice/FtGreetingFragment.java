/*
 * Shows a greeting card. getView(View) reads a page index and a CourseWordListBean.DataBean, then
 * fills a title, an image and a speaker icon from the bean's greet entry. Tapping the shadow
 * layout around the speaker switches its icon and plays the greeting audio through one
 * MediaPlayer, and the completion callback restores the icon. The player is released when the page
 * is hidden or destroyed and is created again when the page is shown. The continue button reports
 * the page, id and type to the host activity.
 */
package com.caldevia.fifty.tone.fragment.vocabularypractice;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.base.BasicFragment;
import com.caldevia.fifty.tone.model.bean.CourseWordListBean;
import com.caldevia.fifty.tone.widget.GlideRoundTransform;
import com.caldevia.fifty.tone.widget.ShadowLayout;

import es.dmoral.toasty.Toasty;

import java.util.Objects;

/*
创建Fragment类
 */

public class FtGreetingFragment extends BasicFragment implements View.OnClickListener {
    /**
     * Kept for onClick, which reads its id and type for the continue callback.
     */
    private CourseWordListBean.DataBean dataBean;
    private int page;
    private Button btn_continue;
    private ImageView iv_img_voice;
    /**
     * This is the tap target for audio, while the icon inside it, iv_img_voice, only shows the
     * playback state.
     */
    private ShadowLayout sl_img_voice;
    private MediaPlayer mediaPlayer;
    /*
    声明接口对象
     */
    private CallBackValue callBackValue;

    /**
     * Set only when a greet entry exists. A null or empty value hides the speaker, and taps on it
     * then play nothing.
     */
    private String audioUrl;

    /*
     编写Fragment数据传递的静态方法
     */
    public static FtGreetingFragment newInstance(int page, CourseWordListBean.DataBean dataBean) {
        Bundle args = new Bundle();
        FtGreetingFragment fragment = new FtGreetingFragment();
        args.putInt("Page", page);
        args.putSerializable("DataBean", dataBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_greeting;
    }

    @Override
    protected void getView(View view) {
        //获取数据
        Bundle bundle = getArguments();
        // Without arguments nothing is bound and no player is created here.
        if (bundle == null) {
            return;
        }
        //findviewbyid绑定控件
        btn_continue = view.findViewById(R.id.btn_continue);
        ImageView iv_image = view.findViewById(R.id.iv_image);
        iv_img_voice = view.findViewById(R.id.iv_img_voice);
        TextView tv_title = view.findViewById(R.id.tv_title);
        sl_img_voice = view.findViewById(R.id.sl_img_voice);
        // The player is created before the bean is read, so it exists even when the bean or its
        // greet entry is missing.
        mediaPlayer = new MediaPlayer();

        page = bundle.getInt("Page", 0);
        dataBean = (CourseWordListBean.DataBean) bundle.getSerializable("DataBean");
        if (dataBean != null) {
            CourseWordListBean.DataBean.GreetBean greetBean = dataBean.getGreet();
            if (greetBean != null) {
                String image = greetBean.getImgUrl();
                audioUrl = greetBean.getAudioUrl();
                String title = greetBean.getTitle();
                String titleName = greetBean.getExplain();
                // Title and explanation are joined by a slash, so "A" and "B" show as "A/B".
                tv_title.setText(title + "/" + titleName);
                // The disk cache is off and the memory cache is skipped, so the image is loaded
                // again each time this view is built. The same image serves as placeholder and as
                // error image.
                RequestOptions options = RequestOptions
                        .circleCropTransform()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .placeholder(R.mipmap.def_dajiaderiyu)
                        .transform(new GlideRoundTransform(20))
                        .error(R.mipmap.def_dajiaderiyu);
                Glide.with(Objects.requireNonNull(getContext())).load(image).apply(options).into(iv_image);
                // The speaker icon appears only when there is audio to play.
                if(!TextUtils.isEmpty(audioUrl)){
                    iv_img_voice.setVisibility(View.VISIBLE);
                }else{
                    iv_img_voice.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    protected void setData() {


    }

    @Override
    protected void setListener() {
        btn_continue.setOnClickListener(this);
        // Listens on sl_img_voice, not on the icon inside it.
        sl_img_voice.setOnClickListener(this);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.btn_continue) {
            // Sends the page and the bean's id and type to the host activity through the interface
            // set in onAttach.
            callBackValue.SendMessageValue(page, dataBean.getId(), dataBean.getType());
        } else if (v.getId() == R.id.sl_img_voice && getContext() != null) {
            // Swaps the icon to R.drawable.ic_red while audio plays, and the completion listener
            // restores R.mipmap.ic_img_voice.
            RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.drawable.ic_red);   // 大小配置
            Glide.with(getContext()).load(R.drawable.ic_red).apply(requestOptions).into(iv_img_voice);
            // reset returns the player to idle so setDataSource can accept the URL again after
            // earlier playback.
            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }
            if (!TextUtils.isEmpty(audioUrl)) {
                playMedia(audioUrl);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Releases the player as soon as this page is no longer visible to the user, and creates
        // a new one when it is shown again.
        if (!getUserVisibleHint()) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } else if (mediaPlayer == null && getView() != null) {
            // The no-argument getView() here is the Fragment's root-view getter, distinct from the
            // getView(View) override. While it is null, the player is left for getView(View) to
            // create.
            mediaPlayer = new MediaPlayer();
        }
    }

    private void playMedia(String url) {
        try {
            if (mediaPlayer == null) {
                return;
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(url);
            // prepareAsync returns at once, so playback starts from the prepared callback.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.setOnCompletionListener(mp -> iv_img_voice.setImageResource(R.mipmap.ic_img_voice));
        } catch (Exception e) {
            // Any setup failure shows a toast and is printed instead of propagating from the tap.
            Toasty.normal(Objects.requireNonNull(getContext()), "播放错误").show();
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the field after release makes the checks in onClick, playMedia and
        // setUserVisibleHint skip the released player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /*
    接口回调的方法实现放在绑定的Activity里面
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement CallBackValue, otherwise this cast throws
        // ClassCastException when the fragment attaches.
        callBackValue = (CallBackValue) getActivity();
    }

    /*
      声明接口
     */
    public interface CallBackValue {
        void SendMessageValue(int page, String id, int type);
    }
}

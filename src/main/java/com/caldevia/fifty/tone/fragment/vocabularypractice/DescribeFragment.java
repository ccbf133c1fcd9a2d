/*
 * Presents one character for practice. getView(View) reads a page index, a
 * CourseWordListBean.DataBean and a verbType, shows the verb's title and hiragana image, and sets
 * up a GridPaintView for tracing over a guide image. onClick toggles between a viewing mode and a
 * writing mode, using iv_switch's visibility as the mode flag, and the two tabs swap the hiragana
 * and katakana image pairs through setPaintView. One MediaPlayer plays the verb audio and is
 * released when the page is hidden or destroyed. The continue button reports the page, id and type
 * to the host activity.
 */
package com.caldevia.fifty.tone.fragment.vocabularypractice;

import android.content.Context;
import android.graphics.Color;
import android.king.signature.config.PenConfig;
import android.king.signature.view.GridPaintView;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.base.BasicFragment;
import com.caldevia.fifty.tone.model.bean.CourseWordListBean;
import com.caldevia.fifty.tone.utils.GlideLoadUtil;

import es.dmoral.toasty.Toasty;

import java.util.Objects;

/*
创建Fragment类
 */

public class DescribeFragment extends BasicFragment implements View.OnClickListener {
    /**
     * Drawing surface for tracing. It is shown only in writing mode, and reset clears it whenever
     * the user leaves that mode or changes tab.
     */
    private GridPaintView mPaintView;
    private ImageView iv_switch, iv_retry, iv_describe, ic_writeImg, iv_listening;
    private LinearLayout ll_flat_leave, ll_schistosis;
    private TextView tv_flat_leave, tv_flat_leave_line, tv_schistosis, tv_schistosis_line;
    private Button btn_continue;
    private CourseWordListBean.DataBean dataBean;
    private int page;
    private MediaPlayer mediaPlayer;
    /**
     * Read with a default of 1, and only the value 1 shows the hiragana/katakana switch.
     */
    private int verbType;

    /**
     * Image pairs for the two scripts. The plain image fills iv_describe in viewing mode and the
     * write image fills ic_writeImg in writing mode. setPaintView loads one pair at a time.
     */
    private String hiraganaImg;
    private String hiraganaWriteImg;
    private String katakanaImg;
    private String katakanaWriteImg;
    /**
     * A null or empty value keeps the speaker hidden, and taps on the speaker then play nothing.
     */
    private String audioUrl;
    /*
    声明接口对象
     */
    private CallBackValue callBackValue;

    /*
     编写Fragment数据传递的静态方法
     */
    public static DescribeFragment newInstance(int page, CourseWordListBean.DataBean dataBean, int verbType) {
        Bundle args = new Bundle();
        DescribeFragment fragment = new DescribeFragment();
        args.putInt("Page", page);
        args.putSerializable("DataBean", dataBean);
        args.putInt("VerbType", verbType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_describe;
    }

    @Override
    protected void getView(View view) {
        //获取数据
        Bundle bundle = getArguments();
        // Without arguments no view is bound and no player is created, yet setListener and onClick
        // use these fields.
        if (bundle == null) {
            return;
        }
        page = bundle.getInt("Page", 0);
        dataBean = (CourseWordListBean.DataBean) bundle.getSerializable("DataBean");
        verbType = bundle.getInt("VerbType", 1);
        //findviewbyid绑定控件
        TextView tv_title = view.findViewById(R.id.tv_title);
        mPaintView = view.findViewById(R.id.paint_view);
        iv_switch = view.findViewById(R.id.iv_switch);
        iv_retry = view.findViewById(R.id.iv_retry);
        iv_describe = view.findViewById(R.id.iv_describe);
        ll_flat_leave = view.findViewById(R.id.ll_flat_leave);
        ll_schistosis = view.findViewById(R.id.ll_schistosis);
        ic_writeImg = view.findViewById(R.id.ic_writeimg);
        tv_flat_leave = view.findViewById(R.id.tv_flat_leave);
        tv_flat_leave_line = view.findViewById(R.id.tv_flat_leave_line);
        tv_schistosis = view.findViewById(R.id.tv_schistosis);
        tv_schistosis_line = view.findViewById(R.id.tv_schistosis_line);
        btn_continue = view.findViewById(R.id.btn_continue);
        iv_listening = view.findViewById(R.id.iv_listening);
        RelativeLayout rl_switch = view.findViewById(R.id.rl_switch);


        // Created together with the view. setUserVisibleHint may later release it and make a new
        // one.
        mediaPlayer = new MediaPlayer();

        if (dataBean != null) {
            CourseWordListBean.DataBean.VerbBean verbBean = dataBean.getVerb();
            audioUrl = verbBean.getAudioUrl();
            String title = verbBean.getRoman();
            hiraganaImg = verbBean.getHiraganaImg();
            hiraganaWriteImg = verbBean.getHiraganaWriteImg();
            katakanaImg = verbBean.getKatakanaImg();
            katakanaWriteImg = verbBean.getKatakanaWriteImg();
            tv_title.setText(title);
            if (getContext() != null) {
                RequestOptions requestOptions = new RequestOptions().centerCrop();   // 大小配置
                // The card starts on the hiragana image, matching the hiragana tab.
                Glide.with(getContext()).load(hiraganaImg).apply(requestOptions).into(iv_describe);
            }
            // The speaker icon is shown only when there is audio to play.
            if (!TextUtils.isEmpty(audioUrl)) {
                iv_listening.setVisibility(View.VISIBLE);
            } else {
                iv_listening.setVisibility(View.GONE);
            }
            // Assigns a static PenConfig field, so the pen size level is shared by everything that
            // reads PenConfig rather than held by each fragment.
            PenConfig.PAINT_SIZE_LEVEL = PenConfig.getPaintTextLevel(Objects.requireNonNull(getContext()));
            // The guide image is loaded now but stays hidden until the user enters writing mode.
            GlideLoadUtil.getInstance().glideLoad(getContext(), hiraganaWriteImg, ic_writeImg);

            // Pen width and color are set once here. The paint view starts hidden because the card
            // opens in viewing mode.
            mPaintView.setPaintWidth(25);
            PenConfig.setPaintColor(getActivity(), Color.parseColor("#FD5656"));
            mPaintView.setPaintColor(Color.parseColor("#FD5656"));
            mPaintView.setVisibility(View.GONE);
        }
        // Only verbType 1 gets the script switch. Other types stay on the hiragana pair loaded
        // above.
        if (verbType == 1) { //平假名，片假名切换
            rl_switch.setVisibility(View.VISIBLE);
        } else {
            rl_switch.setVisibility(View.GONE);
        }

    }

    @Override
    protected void setData() {


    }

    @Override
    protected void setListener() {
        iv_switch.setOnClickListener(this);
        iv_retry.setOnClickListener(this);
        ll_flat_leave.setOnClickListener(this);
        ll_schistosis.setOnClickListener(this);
        btn_continue.setOnClickListener(this);
        iv_listening.setOnClickListener(this);
    }

    /**
     * Releases both the paint view and the player. Nulling the player lets the null checks
     * elsewhere skip it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPaintView != null) {
            mPaintView.release();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void onClick(View v) {
        // A visible iv_switch means viewing mode, so the tap enters writing mode by showing the
        // guide and paint view and hiding the reference image. Otherwise the tap erases the
        // strokes and goes back to viewing.
        if (v.getId() == R.id.iv_switch) {//开始写
            if (iv_switch.getVisibility() == View.VISIBLE) {
                iv_retry.setVisibility(View.VISIBLE);
                iv_switch.setVisibility(View.GONE);
                mPaintView.setVisibility(View.VISIBLE);
                iv_describe.setVisibility(View.GONE);
                ic_writeImg.setVisibility(View.VISIBLE);
            } else {
                iv_retry.setVisibility(View.GONE);
                iv_switch.setVisibility(View.VISIBLE);
                if (mPaintView != null) {
                    mPaintView.reset();
                    mPaintView.setVisibility(View.GONE);
                }
                iv_describe.setVisibility(View.VISIBLE);
                ic_writeImg.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.iv_retry) {
            // Checks the same flag as the iv_switch branch. In writing mode, where iv_retry is the
            // visible button, a tap erases the strokes and brings back the reference image. The
            // other branch enters writing mode and also re-enables the paint view.
            if (iv_switch.getVisibility() == View.VISIBLE) {
                iv_retry.setVisibility(View.VISIBLE);
                iv_switch.setVisibility(View.GONE);
                mPaintView.setClickable(true);
                mPaintView.setEnabled(true);
                mPaintView.setVisibility(View.VISIBLE);
                iv_describe.setVisibility(View.GONE);
                ic_writeImg.setVisibility(View.VISIBLE);
            } else {
                iv_retry.setVisibility(View.GONE);
                iv_switch.setVisibility(View.VISIBLE);
                if (mPaintView != null) {
                    mPaintView.reset();
                    mPaintView.setVisibility(View.GONE);
                }
                ic_writeImg.setVisibility(View.GONE);
                iv_describe.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.ll_flat_leave) { //切换平假名
            // Highlights the hiragana tab and its underline and greys the katakana tab. The
            // katakana branch below does the opposite.
            tv_flat_leave.setTextColor(Color.parseColor("#FD5656"));
            tv_schistosis.setTextColor(Color.parseColor("#D2D1D5"));
            tv_flat_leave_line.setVisibility(View.VISIBLE);
            tv_schistosis_line.setVisibility(View.INVISIBLE);
            // Strokes drawn for one script are cleared before the other script's images load.
            if (mPaintView != null) {
                mPaintView.reset();
                mPaintView.setVisibility(View.GONE);
            }
            iv_describe.setVisibility(View.VISIBLE);
            setPaintView(hiraganaImg, hiraganaWriteImg);
        } else if (v.getId() == R.id.ll_schistosis) {  //切换片假名
            tv_flat_leave.setTextColor(Color.parseColor("#D2D1D5"));
            tv_schistosis.setTextColor(Color.parseColor("#FD5656"));
            tv_flat_leave_line.setVisibility(View.INVISIBLE);
            tv_schistosis_line.setVisibility(View.VISIBLE);
            if (mPaintView != null) {
                mPaintView.reset();
                mPaintView.setVisibility(View.GONE);
            }
            iv_describe.setVisibility(View.VISIBLE);
            setPaintView(katakanaImg, katakanaWriteImg);
        } else if (v.getId() == R.id.btn_continue) { //继续
            // Hands the page index and the bean's id and type to the host activity through the
            // interface bound in onAttach.
            callBackValue.SendMessageValue(page, dataBean.getId(), dataBean.getType());
        } else if (v.getId() == R.id.iv_listening && getContext() != null) { //喇叭
            // Swaps the speaker icon to R.drawable.ic_black while audio plays, and the completion
            // listener in playMedia restores R.mipmap.ic_laba.
            RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.drawable.ic_black);   // 大小配置
            Glide.with(getContext()).load(R.drawable.ic_black).apply(requestOptions).into(iv_listening);
            if (mediaPlayer != null) {
                // reset puts the player back to idle so it can take a new data source after
                // earlier playback.
                mediaPlayer.reset();
            }
            if (!TextUtils.isEmpty(audioUrl)) {
                playMedia(audioUrl);
            }
        }
    }

    /**
     * Shows the given script's reference image, loads its guide image, refreshes the pen size
     * level and color from the context, and forces viewing mode so a tab change never leaves the
     * paint view visible. For example, the katakana tab passes katakanaImg and katakanaWriteImg.
     */
    public void setPaintView(String url, String wordUrl) {
        if (getContext() != null) {
            RequestOptions requestOptions = new RequestOptions().centerCrop();   // 大小配置
            Glide.with(getContext()).load(url).apply(requestOptions).into(iv_describe);
        }
        PenConfig.PAINT_SIZE_LEVEL = PenConfig.getPaintTextLevel(Objects.requireNonNull(getContext()));
        // Takes the pen color from PenConfig for this context rather than from a fixed value.
        PenConfig.PAINT_COLOR = PenConfig.getPaintColor(getContext());
        GlideLoadUtil.getInstance().glideLoad(getContext(), wordUrl, ic_writeImg);
        iv_describe.setVisibility(View.VISIBLE);
        mPaintView.setVisibility(View.GONE);
        ic_writeImg.setVisibility(View.GONE);
        iv_retry.setVisibility(View.GONE);
        iv_switch.setVisibility(View.VISIBLE);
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The player is released once the page is hidden and created again when it is shown.
        if (!getUserVisibleHint()) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } else if (mediaPlayer == null && getView() != null) {
            // The no-argument getView() here is the Fragment's root-view getter, not the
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
            // Stream type and source are set before prepareAsync. Playback starts from the
            // prepared callback because preparation finishes later.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.setOnCompletionListener(mp -> iv_listening.setImageResource(R.mipmap.ic_laba));
        } catch (Exception e) {
            // Any failure while setting up playback shows a toast and is printed rather than
            // propagating from the tap.
            Toasty.normal(Objects.requireNonNull(getContext()), "播放错误").show();
            e.printStackTrace();
        }
    }

    /*
      声明接口
     */
    public interface CallBackValue {
        void SendMessageValue(int page, String id, int type);
    }
}

/*
 * Runs one single-choice question page. newInstance packs the question and page index, and
 * setListener reads them back, shows a listen icon, an image or a text block by category, and
 * lists the options vertically. Tapping an option marks it as the only chosen one and offers the
 * select button. That button compares the chosen option id with the first right answer and posts a
 * ConsolidateNextEvent, and continue posts a second event with the stored verdict. Posts happen
 * only while isVisibleHint is true, and the player is released whenever the page is hidden or
 * destroyed.
 */
package com.caldevia.word.scene.fragment;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.adapter.ConsolidateSingleAdapter;
import com.caldevia.word.scene.base.BasicFragment;
import com.caldevia.word.scene.bean.APPQuestionListBean;
import com.caldevia.word.scene.events.ConsolidateNextEvent;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

//发音选出单词   看图选出单词   指定图片显示在选项时的根据选项内容选择单词
public class ConsolidateSingleFragment extends BasicFragment implements View.OnClickListener {
    private RecyclerView recyclerView;
    private Button btn_inspect;
    private Button btn_select;
    private Button btn_continue;
    private ConsolidateSingleAdapter consolidateSingleAdapter;
    private APPQuestionListBean.DataBean.QuestionListBean questionListBean;
    /**
     * The option last tapped; set by the item click handler and read when the select button checks
     * the answer.
     */
    private APPQuestionListBean.DataBean.QuestionListBean.OptionsBean optionsBean;
    private List<APPQuestionListBean.DataBean.QuestionListBean.RightAnswersBean> rightAnswers;
    private int page;
    /**
     * Gates every EventBus post in onClick and is kept in step with setUserVisibleHint.
     */
    private boolean isVisibleHint = false;
    /**
     * Verdict of the last check, repeated by the continue event.
     */
    private boolean isRight;
    private ImageView iv_listening;
    private RelativeLayout rl_word;
    private ImageView iv_image;
    private TextView tv_content;
    private String contentDetail;
    private int category;

    /**
     * Created in getView, reset before each playback, and released and nulled when hidden or
     * destroyed.
     */
    private MediaPlayer mediaPlayer;
    private TextView tv_title;

    /**
     * The keys written here must match those read in setListener; otherwise no question is found
     * and setup is skipped.
     */
    public static ConsolidateSingleFragment newInstance(APPQuestionListBean.DataBean.QuestionListBean questionListBean, int Page) {
        Bundle bundle = new Bundle();
        ConsolidateSingleFragment fragment = new ConsolidateSingleFragment();
        bundle.putSerializable("QuestionListBean", questionListBean);
        bundle.putInt("Page", Page);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sentence;
    }

    @Override
    protected void getView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        btn_inspect = view.findViewById(R.id.btn_inspect);
        btn_select = view.findViewById(R.id.btn_select);
        btn_continue = view.findViewById(R.id.btn_continue);
        iv_listening = view.findViewById(R.id.iv_listening);
        rl_word = view.findViewById(R.id.rl_word);
        iv_image = view.findViewById(R.id.iv_image);
        tv_content = view.findViewById(R.id.tv_content);
        tv_title = view.findViewById(R.id.tv_title);

        // Releases a player left from an earlier view before making a new one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
    }

    @Override
    protected void setData() {
    }

    @Override
    protected void setListener() {
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        recyclerView.setNestedScrollingEnabled(false);

        iv_listening.setOnClickListener(this);
        btn_inspect.setOnClickListener(this);
        btn_select.setOnClickListener(this);
        btn_continue.setOnClickListener(this);

        // Without arguments only the click listeners are set and no options appear.
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        page = arguments.getInt("Page", 0);
        questionListBean = (APPQuestionListBean.DataBean.QuestionListBean) arguments.getSerializable("QuestionListBean");
        if (questionListBean != null) {
            category = questionListBean.getCategory();
            String content = questionListBean.getContent();
            contentDetail = questionListBean.getContentDetail();

            rightAnswers = questionListBean.getRightAnswers();

            // Category 3 shows only the listen icon, and contentDetail is played as audio.
            // Category 5 shows an image loaded from contentDetail, and 11 shows contentDetail as
            // text in tv_content. Other values keep the layout's visibility.
            if (category == 3) {
                iv_listening.setVisibility(View.VISIBLE);
                iv_image.setVisibility(View.GONE);
                rl_word.setVisibility(View.GONE);

            } else if (category == 5) {
                iv_listening.setVisibility(View.GONE);
                iv_image.setVisibility(View.VISIBLE);
                rl_word.setVisibility(View.GONE);

                GlideLoadUtil.getInstance().glideLoad(getContext(), contentDetail, iv_image);

            } else if (category == 11) {
                //图片显示的是文字
                iv_listening.setVisibility(View.GONE);
                iv_image.setVisibility(View.GONE);
                rl_word.setVisibility(View.VISIBLE);

                tv_content.setText(contentDetail);
            }

            tv_title.setText(content);

            List<APPQuestionListBean.DataBean.QuestionListBean.OptionsBean> options = questionListBean.getOptions();

            // The layout manager, adapter and tap handler are set up only when there is at least
            // one option.
            if (options != null && options.size() > 0) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        //禁止RecyclerView滑动
                        return false;
                    }
                });

                consolidateSingleAdapter = new ConsolidateSingleAdapter(R.layout.item_singlechoice, options);
                recyclerView.setAdapter(consolidateSingleAdapter);

                consolidateSingleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        //btn_continue  点击之后不可点击选项
                        if (btn_continue.getVisibility() == View.VISIBLE) {
                            return;
                        }
                        List<APPQuestionListBean.DataBean.QuestionListBean.OptionsBean> data = consolidateSingleAdapter.getData();
                        // Every option is unselected before the tapped one is marked, so at most
                        // one is selected: tapping index 0 then index 2 leaves only index 2
                        // selected.
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setOptionIsSelect(false);
                        }
                        optionsBean = data.get(position);
                        optionsBean.setOptionIsSelect(true);
                        consolidateSingleAdapter.notifyDataSetChanged();

                        // A choice now exists, so the select button replaces inspect; tapping
                        // another option keeps this state and only moves the mark.
                        btn_inspect.setVisibility(View.GONE);
                        btn_select.setVisibility(View.VISIBLE);
                        btn_continue.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    public void onClick(View view) {
        int view_id = view.getId();
        if (view_id == R.id.btn_select) {
            // setInspect(true) switches the adapter into its checking state before the redraw.
            if (consolidateSingleAdapter != null) {
                consolidateSingleAdapter.setInspect(true);
                consolidateSingleAdapter.notifyDataSetChanged();
            }

            btn_inspect.setVisibility(View.GONE);
            btn_select.setVisibility(View.GONE);
            btn_continue.setVisibility(View.VISIBLE);

            //检查
            long optionId = optionsBean.getOptionId();
            long id = questionListBean.getId();
            // Only the first right answer is compared; if none is listed, the buttons still switch
            // but no event is posted.
            if (rightAnswers != null && rightAnswers.size() > 0) {
                APPQuestionListBean.DataBean.QuestionListBean.RightAnswersBean rightAnswersBean = rightAnswers.get(0);
                long rightOptionId = rightAnswersBean.getOptionId();
                String optionContent = rightAnswersBean.getOptionContent();

                if (rightOptionId == optionId) {
                    //答案正确，选中的答案为正确答案
                    if (isVisibleHint) {
                        isRight = true;
                        // The right answer's text goes with both verdicts; the fifth argument is
                        // false here and true for the continue event.
                        EventBus.getDefault().post(new ConsolidateNextEvent(category, optionContent, page, true, false, id));
                    }
                } else {
                    if (isVisibleHint) {
                        isRight = false;
                        EventBus.getDefault().post(new ConsolidateNextEvent(category, optionContent, page, false, false, id));
                    }
                }
            }
        } else if (view_id == R.id.btn_continue) {
            // Reuses isRight from the last check with empty answer text; category, page and id
            // identify the question.
            long id = questionListBean.getId();
            if (isVisibleHint) {
                EventBus.getDefault().post(new ConsolidateNextEvent(category, "", page, isRight, true, id));
            }
        } else if (view.getId() == R.id.iv_listening) {
            //播放语音
            if (getContext() != null) {
                // Swaps the icon to ic_black while audio plays; the completion listener in
                // playMedia restores ic_voice.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.ic_black);
                Glide.with(getContext()).load(R.mipmap.ic_black).apply(options).into(iv_listening);
                // MediaPlayer takes a new data source only when idle, which reset returns it to;
                // after a release on hiding, a fresh player is made.
                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                } else {
                    mediaPlayer = new MediaPlayer();
                }
                if (!TextUtils.isEmpty(contentDetail)) {
                    playMedia(contentDetail);
                }
            }
        }
    }

    private void playMedia(String path) {
        try {
            if (mediaPlayer != null) {
                //设置需要播放的音频
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // setDataSource and prepareAsync can throw, for example on a bad path or wrong
                // player state; the catch shows a toast and logs the trace.
                mediaPlayer.setDataSource(path);
                //播放
                mediaPlayer.prepareAsync();
                // Playback begins only once asynchronous preparation completes.
                mediaPlayer.setOnPreparedListener(MediaPlayer::start);

                mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                    iv_listening.setImageResource(R.mipmap.ic_voice);
                });
            }
        } catch (Exception e) {
            Toasty.normal(Objects.requireNonNull(getContext()), "播放错误").show();
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after release so later code sees no player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hidden page frees its player and stops posting, so only the visible page's clicks
        // reach the EventBus.
        if (!getUserVisibleHint()) {
            //不可见时，释放播放器
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            isVisibleHint = false;
        } else {
            //可见时
            isVisibleHint = true;
        }
    }
}

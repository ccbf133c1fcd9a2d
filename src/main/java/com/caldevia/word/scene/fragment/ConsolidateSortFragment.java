/*
 * Shows one ordering question inside a list header and lets the user tap option labels into
 * numbered slots, one after another. setListener reads the question from the arguments that
 * newInstance builds. It picks the prompt form by category, hides unused option and slot views by
 * option count, and builds the expected id order. onClick then moves options through setLocation
 * and setAnimator, keeping selectedList, indexes and the per-option flags in step, and only the
 * most recently placed option can be taken back. Once every option is placed, the check button
 * compares the taps with the expected order and posts a ConsolidateNextEvent on EventBus, and the
 * continue button posts another; both are debounced and post only while setUserVisibleHint reports
 * the page visible.
 */
package com.caldevia.word.scene.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.adapter.ConsolidateSortAdapter;
import com.caldevia.word.scene.base.BasicFragment;
import com.caldevia.word.scene.bean.APPQuestionListBean;
import com.caldevia.word.scene.events.ConsolidateNextEvent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements View.OnClickListener itself, so every view registered in setListener routes to the
 * single onClick dispatcher, which branches on view id; one MediaPlayer field is shared by
 * getView, the listen button, setUserVisibleHint and onDestroy, each of which may create or
 * release it.
 */
public class ConsolidateSortFragment extends BasicFragment implements View.OnClickListener{
    private static final String QUESTION_LIST_BEAN = "QuestionListBean";
    private static final String PAGE = "Page";

    /**
     * Position of this question in the sequence, read from the PAGE argument (0 if absent); it is
     * only passed through in posted events.
     */
    private int page;
    private TextView btn_inspect;
    private TextView btn_select;
    private TextView btn_continue;
    private RecyclerView recyclerView;
    private TextView tv_title;
    private RelativeLayout rl_word;
    private TextView tv_content;
    private TextView tv_topic_y;
    private TextView tv_topic_n;
    private TextView tv_topic2_y;
    private TextView tv_topic3_y;
    private TextView tv_topic4_y;
    private TextView tv_topic6_y;
    private TextView tv_topic7_y;
    private TextView tv_topic8_y;
    private TextView tv_topic9_y;
    private TextView tv_topic2_n;
    private TextView tv_topic3_n;
    private TextView tv_topic4_n;
    private TextView tv_topic6_n;
    private TextView tv_topic7_n;
    private TextView tv_topic8_n;
    private TextView tv_topic9_n;
    /**
     * Question read back from the arguments; when it is null, setListener returns early and no
     * content is filled in.
     */
    private APPQuestionListBean.DataBean.QuestionListBean questionListBean;
    /**
     * Prompt form taken from the question: 2 shows the listen button, 6 an image, 10 a text block;
     * it is also passed into every posted event.
     */
    private int category;
    private TextView tv_bg3;
    private TextView tv_bg4;
    private TextView tv_bg6;
    private TextView tv_bg7;
    private TextView tv_bg8;
    private TextView tv_bg9;
    private ImageView iv_listening;
    private ImageView iv_image;
    private MediaPlayer mediaPlayer;
    /**
     * Payload for the prompt, used as an audio URL, an image source or plain text depending on
     * category.
     */
    private String contentDetail;
    private TextView tv_line;
    private TextView tv_sort;
    /**
     * Options in display order; size is its length, which decides how many option and slot views
     * stay visible and when the check button appears.
     */
    private List<APPQuestionListBean.DataBean.QuestionListBean.OptionsBean> options;
    private int size;
    /**
     * optionsBean1 to optionsBean8 cache the first options; each option's page field is written
     * with its slot number when placed, which is how onClick recognises the last-placed option.
     */
    private APPQuestionListBean.DataBean.QuestionListBean.OptionsBean optionsBean1;
    private APPQuestionListBean.DataBean.QuestionListBean.OptionsBean optionsBean2;
    private APPQuestionListBean.DataBean.QuestionListBean.OptionsBean optionsBean3;
    private APPQuestionListBean.DataBean.QuestionListBean.OptionsBean optionsBean4;
    private APPQuestionListBean.DataBean.QuestionListBean.OptionsBean optionsBean5;
    private APPQuestionListBean.DataBean.QuestionListBean.OptionsBean optionsBean6;
    private APPQuestionListBean.DataBean.QuestionListBean.OptionsBean optionsBean7;
    private APPQuestionListBean.DataBean.QuestionListBean.OptionsBean optionsBean8;
    /**
     * Option ids in tap order; it grows by one on each placement and shrinks only from the end on
     * undo.
     */
    private ArrayList<Long> selectedList;
    /**
     * Expected option ids in order, copied from the first size right answers and compared with
     * selectedList on check.
     */
    private ArrayList<Long> answerList;

    /**
     * Correct options in order; their contents are joined for display and their ids fill
     * answerList.
     */
    private List<APPQuestionListBean.DataBean.QuestionListBean.RightAnswersBean> rightAnswers;

    /**
     * 获取Fragment
     */
    public static ConsolidateSortFragment newInstance(APPQuestionListBean.DataBean.QuestionListBean questionListBean,int Page) {
        // Stores the question as a Serializable and the page under the two keys that setListener
        // reads back.
        Bundle bundle = new Bundle();
        ConsolidateSortFragment fragment = new ConsolidateSortFragment();
        bundle.putSerializable(QUESTION_LIST_BEAN, questionListBean);
        bundle.putInt(PAGE, Page);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sort;
    }

    /**
     * Every question control lives in the inflated header, so lookups go through headerView rather
     * than view; setListener relies on the fields assigned here, so this must run before it.
     */
    @Override
    protected void getView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        // 添加头部
        View headerView = View.inflate(getActivity(), R.layout.sort_header, null);
        btn_inspect = headerView.findViewById(R.id.btn_inspect);
        btn_select = headerView.findViewById(R.id.btn_select);
        btn_continue = headerView.findViewById(R.id.btn_continue);
        iv_listening = headerView.findViewById(R.id.iv_listening);
        tv_title = headerView.findViewById(R.id.tv_title);
        iv_image = headerView.findViewById(R.id.iv_image);
        rl_word = headerView.findViewById(R.id.rl_word);
        tv_content = headerView.findViewById(R.id.tv_content);

        tv_topic_y = headerView.findViewById(R.id.tv_topic_y);
        tv_topic_n = headerView.findViewById(R.id.tv_topic_n);
        tv_topic2_y = headerView.findViewById(R.id.tv_topic2_y);
        tv_topic3_y = headerView.findViewById(R.id.tv_topic3_y);
        tv_topic4_y = headerView.findViewById(R.id.tv_topic4_y);
        tv_topic6_y = headerView.findViewById(R.id.tv_topic6_y);
        tv_topic7_y = headerView.findViewById(R.id.tv_topic7_y);
        tv_topic8_y = headerView.findViewById(R.id.tv_topic8_y);
        tv_topic9_y = headerView.findViewById(R.id.tv_topic9_y);

        tv_topic2_n = headerView.findViewById(R.id.tv_topic2_n);
        tv_topic3_n = headerView.findViewById(R.id.tv_topic3_n);
        tv_topic4_n = headerView.findViewById(R.id.tv_topic4_n);
        tv_topic6_n = headerView.findViewById(R.id.tv_topic6_n);
        tv_topic7_n = headerView.findViewById(R.id.tv_topic7_n);
        tv_topic8_n = headerView.findViewById(R.id.tv_topic8_n);
        tv_topic9_n = headerView.findViewById(R.id.tv_topic9_n);

        tv_bg3 = headerView.findViewById(R.id.tv_bg3);
        tv_bg4 = headerView.findViewById(R.id.tv_bg4);
        tv_bg6 = headerView.findViewById(R.id.tv_bg6);
        tv_bg7 = headerView.findViewById(R.id.tv_bg7);
        tv_bg8 = headerView.findViewById(R.id.tv_bg8);
        tv_bg9 = headerView.findViewById(R.id.tv_bg9);

        tv_line = headerView.findViewById(R.id.tv_line);

        tv_sort = headerView.findViewById(R.id.tv_sort);

        // The first MediaPlayer is created here. After setUserVisibleHint or onDestroy releases
        // it and sets it to null, the next listen tap creates a new one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        ConsolidateSortAdapter adapter = new ConsolidateSortAdapter(R.layout.item_consolidatesort, null);

        recyclerView.setAdapter(adapter);
        adapter.removeAllHeaderView();
        adapter.addHeaderView(headerView);
    }

    /**
     * Registers clicks and then fills the question from the arguments; it dereferences the views
     * found in getView, so getView must already have run.
     */
    @Override
    protected void setListener() {

        iv_listening.setOnClickListener(this);
        btn_inspect.setOnClickListener(this);
        btn_select.setOnClickListener(this);
        btn_continue.setOnClickListener(this);
        tv_topic_y.setOnClickListener(this);
        tv_topic_n.setOnClickListener(this);
        tv_topic2_n.setOnClickListener(this);
        tv_topic3_n.setOnClickListener(this);
        tv_topic4_n.setOnClickListener(this);

        tv_topic6_n.setOnClickListener(this);
        tv_topic7_n.setOnClickListener(this);
        tv_topic8_n.setOnClickListener(this);
        tv_topic9_n.setOnClickListener(this);


        // Created before the argument checks, so the list exists even when setListener returns
        // early.
        selectedList = new ArrayList<>();
        btn_select.setOnClickListener(this);
        btn_continue.setOnClickListener(this);

        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        page = arguments.getInt(PAGE, 0);
        questionListBean = (APPQuestionListBean.DataBean.QuestionListBean) arguments.getSerializable(QUESTION_LIST_BEAN);

        if (questionListBean == null) {
            return;
        }

        // answerList is created only after the question is known, so it stays null on both
        // early-return paths.
        answerList = new ArrayList<>();

        category = questionListBean.getCategory();
        String content = questionListBean.getContent();
        contentDetail = questionListBean.getContentDetail();

        options = questionListBean.getOptions();
        rightAnswers = questionListBean.getRightAnswers();
        // The question content becomes the title for every category.
        tv_title.setText(content);
        // Category values other than 2, 6 and 10 leave the listen button, image and text block
        // with whatever visibility the layout gives them.
        if (category == 2) {
            iv_listening.setVisibility(View.VISIBLE);
            iv_image.setVisibility(View.GONE);
            rl_word.setVisibility(View.GONE);
        } else if (category == 6) {
            iv_listening.setVisibility(View.GONE);
            iv_image.setVisibility(View.VISIBLE);
            rl_word.setVisibility(View.GONE);
            GlideLoadUtil.getInstance().glideLoad(getContext(), contentDetail, iv_image);
        } else if (category == 10) {
            iv_listening.setVisibility(View.GONE);
            iv_image.setVisibility(View.GONE);
            rl_word.setVisibility(View.VISIBLE);
            tv_content.setText(contentDetail);
        }

        // Needs at least one option, since get(0) runs unconditionally; size is kept for
        // setLocation, which shows the check button when the placement count reaches it.
        size = options.size();
        optionsBean1 = options.get(0);

        // For sizes 2 to 7, option views past size and their backgrounds become INVISIBLE, so they
        // still take up space, while the matching slot views become GONE; tv_line is then placed
        // below tv_topic_y for 2 to 4 options.
        if (size == 2) {
            optionsBean2 = options.get(1);
            tv_topic3_n.setVisibility(View.INVISIBLE);
            tv_topic4_n.setVisibility(View.INVISIBLE);
            tv_topic6_n.setVisibility(View.INVISIBLE);
            tv_topic7_n.setVisibility(View.INVISIBLE);
            tv_topic8_n.setVisibility(View.INVISIBLE);
            tv_topic9_n.setVisibility(View.INVISIBLE);

            tv_bg3.setVisibility(View.INVISIBLE);
            tv_bg4.setVisibility(View.INVISIBLE);
            tv_bg6.setVisibility(View.INVISIBLE);
            tv_bg7.setVisibility(View.INVISIBLE);
            tv_bg8.setVisibility(View.INVISIBLE);
            tv_bg9.setVisibility(View.INVISIBLE);

            tv_topic3_y.setVisibility(View.GONE);
            tv_topic4_y.setVisibility(View.GONE);
            tv_topic6_y.setVisibility(View.GONE);
            tv_topic7_y.setVisibility(View.GONE);
            tv_topic8_y.setVisibility(View.GONE);
            tv_topic9_y.setVisibility(View.GONE);

            // 刷新布局
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_line.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_topic_y);
        } else if (size == 3) {
            optionsBean2 = options.get(1);
            optionsBean3 = options.get(2);
            tv_topic4_n.setVisibility(View.INVISIBLE);
            tv_topic6_n.setVisibility(View.INVISIBLE);
            tv_topic7_n.setVisibility(View.INVISIBLE);
            tv_topic8_n.setVisibility(View.INVISIBLE);
            tv_topic9_n.setVisibility(View.INVISIBLE);
            tv_bg4.setVisibility(View.INVISIBLE);
            tv_bg6.setVisibility(View.INVISIBLE);
            tv_bg7.setVisibility(View.INVISIBLE);
            tv_bg8.setVisibility(View.INVISIBLE);
            tv_bg9.setVisibility(View.INVISIBLE);

            tv_topic4_y.setVisibility(View.GONE);
            tv_topic6_y.setVisibility(View.GONE);
            tv_topic7_y.setVisibility(View.GONE);
            tv_topic8_y.setVisibility(View.GONE);
            tv_topic9_y.setVisibility(View.GONE);

            // 刷新布局
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_line.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_topic_y);
        } else if (size == 4) {
            optionsBean2 = options.get(1);
            optionsBean3 = options.get(2);
            optionsBean4 = options.get(3);
            tv_topic6_n.setVisibility(View.INVISIBLE);
            tv_topic7_n.setVisibility(View.INVISIBLE);
            tv_topic8_n.setVisibility(View.INVISIBLE);
            tv_topic9_n.setVisibility(View.INVISIBLE);

            tv_bg6.setVisibility(View.INVISIBLE);
            tv_bg7.setVisibility(View.INVISIBLE);
            tv_bg8.setVisibility(View.INVISIBLE);
            tv_bg9.setVisibility(View.INVISIBLE);

            tv_topic6_y.setVisibility(View.GONE);
            tv_topic7_y.setVisibility(View.GONE);
            tv_topic8_y.setVisibility(View.GONE);
            tv_topic9_y.setVisibility(View.GONE);

            // 刷新布局
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_line.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_topic_y);
        } else if (size == 5) {
            optionsBean2 = options.get(1);
            optionsBean3 = options.get(2);
            optionsBean4 = options.get(3);
            optionsBean5 = options.get(4);
            tv_topic7_n.setVisibility(View.INVISIBLE);
            tv_topic8_n.setVisibility(View.INVISIBLE);
            tv_topic9_n.setVisibility(View.INVISIBLE);

            tv_bg7.setVisibility(View.INVISIBLE);
            tv_bg8.setVisibility(View.INVISIBLE);
            tv_bg9.setVisibility(View.INVISIBLE);

            tv_topic7_y.setVisibility(View.GONE);
            tv_topic8_y.setVisibility(View.GONE);
            tv_topic9_y.setVisibility(View.GONE);

            // 刷新布局
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_line.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_topic6_y);
        } else if (size == 6) {
            optionsBean2 = options.get(1);
            optionsBean3 = options.get(2);
            optionsBean4 = options.get(3);
            optionsBean5 = options.get(4);
            optionsBean6 = options.get(5);
            tv_topic8_n.setVisibility(View.INVISIBLE);
            tv_topic9_n.setVisibility(View.INVISIBLE);

            tv_bg8.setVisibility(View.INVISIBLE);
            tv_bg9.setVisibility(View.INVISIBLE);

            tv_topic8_y.setVisibility(View.GONE);
            tv_topic9_y.setVisibility(View.GONE);

            // 刷新布局
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_line.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_topic6_y);
        } else if (size == 7) {
            optionsBean2 = options.get(1);
            optionsBean3 = options.get(2);
            optionsBean4 = options.get(3);
            optionsBean5 = options.get(4);
            optionsBean6 = options.get(5);
            optionsBean7 = options.get(6);
            tv_topic9_n.setVisibility(View.INVISIBLE);

            tv_bg9.setVisibility(View.INVISIBLE);

            tv_topic9_y.setVisibility(View.GONE);
            // 刷新布局
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_line.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_topic6_y);
        } else if (size == 8) {
            optionsBean2 = options.get(1);
            optionsBean3 = options.get(2);
            optionsBean4 = options.get(3);
            optionsBean5 = options.get(4);
            optionsBean6 = options.get(5);
            optionsBean7 = options.get(6);
            optionsBean8 = options.get(7);
        }

        // Beans map to views with topic5 skipped: optionsBean5 fills tv_topic6_n, up to
        // optionsBean8 in tv_topic9_n. A null bean, as left for counts outside 2 to 8, or empty
        // content hides the view as GONE.
        if (optionsBean1 != null && !TextUtils.isEmpty(optionsBean1.getOptionContent())) {
            tv_topic_n.setText(optionsBean1.getOptionContent());
        } else {
            tv_topic_n.setVisibility(View.GONE);
        }
        if (optionsBean2 != null && !TextUtils.isEmpty(optionsBean2.getOptionContent())) {
            tv_topic2_n.setText(optionsBean2.getOptionContent());
        } else {
            tv_topic2_n.setVisibility(View.GONE);
        }
        if (optionsBean3 != null && !TextUtils.isEmpty(optionsBean3.getOptionContent())) {
            tv_topic3_n.setText(optionsBean3.getOptionContent());
        } else {
            tv_topic3_n.setVisibility(View.GONE);
        }
        if (optionsBean4 != null && !TextUtils.isEmpty(optionsBean4.getOptionContent())) {
            tv_topic4_n.setText(optionsBean4.getOptionContent());
        } else {
            tv_topic4_n.setVisibility(View.GONE);
        }

        if (optionsBean5 != null && !TextUtils.isEmpty(optionsBean5.getOptionContent())) {
            tv_topic6_n.setText(optionsBean5.getOptionContent());
        } else {
            tv_topic6_n.setVisibility(View.GONE);
        }

        if (optionsBean6 != null && !TextUtils.isEmpty(optionsBean6.getOptionContent())) {
            tv_topic7_n.setText(optionsBean6.getOptionContent());
        } else {
            tv_topic7_n.setVisibility(View.GONE);
        }

        if (optionsBean7 != null && !TextUtils.isEmpty(optionsBean7.getOptionContent())) {
            tv_topic8_n.setText(optionsBean7.getOptionContent());
        } else {
            tv_topic8_n.setVisibility(View.GONE);
        }

        if (optionsBean8 != null && !TextUtils.isEmpty(optionsBean8.getOptionContent())) {
            tv_topic9_n.setText(optionsBean8.getOptionContent());
        } else {
            tv_topic9_n.setVisibility(View.GONE);
        }
        // Takes one right answer per option, so rightAnswers needs at least size entries; any
        // extra entries are left out of the comparison but still appear in the answer text built
        // on check.
        for (int i = 0; i < size; i++) {
            long optionId = rightAnswers.get(i).getOptionId();
            answerList.add(optionId);
        }
    }

    @Override
    protected void setData() {
    }

    /**
     * Expects an idle player, which the listen branch of onClick supplies by creating or resetting
     * it. prepareAsync returns at once, the prepared listener starts playback, and the completion
     * listener swaps the icon back to ic_voice. A null player skips everything silently, and an
     * exception from setDataSource or prepareAsync ends in a toast.
     */
    private void playMedia(String url) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                mediaPlayer.setOnCompletionListener(mp -> iv_listening.setImageResource(R.mipmap.ic_voice));
            }
        } catch (Exception e) {
            Toasty.normal(Objects.requireNonNull(getContext()), "播放错误").show();
            e.printStackTrace();
        }
    }

    /**
     * Each option view toggles: an unplaced option moves to the next free slot, and a placed
     * option returns only if it was placed last. Option taps are ignored once continue is visible,
     * so the order is frozen after a check.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_select) {
            // A check passes only when at least 1000 ms have elapsed since the last accepted one.
            // timeFreeReceive starts at 0, so the first check always passes.
            long timeFreeReceiveMS = System.currentTimeMillis();
            long sTwc = timeFreeReceiveMS - timeFreeReceive;

            if (sTwc >= 1000) {
                // Hiding check and showing continue also freezes option taps, because every option
                // branch returns while continue is visible.
                btn_inspect.setVisibility(View.GONE);
                btn_select.setVisibility(View.GONE);
                btn_continue.setVisibility(View.VISIBLE);
                tv_sort.setVisibility(View.VISIBLE);

                long questionListBeanId = questionListBean.getId();
                if (rightAnswers != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // Joins the right answer contents with "、"; for example, contents A, B, C give
                    // "A、B、C", which is shown after the label and sent in the event.
                    for (int i = 0; i < rightAnswers.size(); i++) {
                        if (i == 0){
                            stringBuilder = new StringBuilder(rightAnswers.get(i).getOptionContent());
                        }else {
                            stringBuilder.append("、").append(rightAnswers.get(i).getOptionContent());
                        }
                    }
                    tv_sort.setText("正确答案：" + stringBuilder);
                    // ArrayList.equals compares size and each element in order, with Long compared
                    // by value; for example, expected [7, 3, 5] against taps [7, 5, 3] counts as
                    // wrong even though it holds the same ids.
                    if (answerList.equals(selectedList)) {
                        // Only the visible page records the result and posts, so an off-screen
                        // page sends nothing; isRight keeps the result for the continue button.
                        if (isVisibleHint) {
                            isRight = true;
                            ConsolidateNextEvent consolidateNextEvent = new ConsolidateNextEvent(category, stringBuilder.toString(), page, true, false, questionListBeanId);
                            EventBus.getDefault().post(consolidateNextEvent);
                        }
                    } else {
                        if (isVisibleHint) {
                            isRight = false;
                            ConsolidateNextEvent consolidateNextEvent = new ConsolidateNextEvent(category, stringBuilder.toString(), page, false, false, questionListBeanId);
                            EventBus.getDefault().post(consolidateNextEvent);
                        }
                    }
                }

                // The timestamp moves only on an accepted click, so repeated taps within the
                // second do not extend the wait.
                timeFreeReceive = timeFreeReceiveMS;
            }
        } else if (id == R.id.btn_continue) {
            // This is the same one-second debounce as the check button. It keeps its own
            // timestamp, so a check followed at once by continue is not blocked by the check's
            // click.
            long timeFreeReceiveMS1 = System.currentTimeMillis();
            long sTwc1 = timeFreeReceiveMS1 - timeFreeReceive1;
            if (sTwc1 >= 1000) {
                long questionListBeanId = questionListBean.getId();
                if (isVisibleHint) {
                    // Sends the result kept from the check, with empty text and the fifth argument
                    // true; if no check was accepted while visible, isRight is still its default
                    // false.
                    ConsolidateNextEvent consolidateNextEvent = new ConsolidateNextEvent(category, "", page, isRight, true, questionListBeanId);
                    EventBus.getDefault().post(consolidateNextEvent);
                }
                timeFreeReceive1 = timeFreeReceiveMS1;
            }
        } else if (v.getId() == R.id.iv_listening) {
            // 重置初始颜色
            if (getContext() != null) {
                RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.ic_black);
                Glide.with(getContext()).load(R.mipmap.ic_black).apply(requestOptions).into(iv_listening);
                // setDataSource is only legal on an idle player, so an existing one is reset
                // first; a player released by setUserVisibleHint or onDestroy is null and is
                // rebuilt here.
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                } else {
                    mediaPlayer.reset();
                }
                // With empty contentDetail the black icon stays and nothing plays.
                if (!TextUtils.isEmpty(contentDetail)) {
                    playMedia(contentDetail);
                }
            }
        } else if (v.getId() == R.id.tv_topic_n) {
            if (btn_continue.getVisibility() == View.VISIBLE) {
                return;
            }

            // Undo works only on the last placed option. After placing option 1 and then option 3,
            // selectedList holds two ids and their pages are 1 and 2, so tapping option 1 (page 1)
            // does nothing and tapping option 3 (page 2) takes it back.
            if (isOne) {
                // 判断点击的答案是否在最后一位
                if (optionsBean1 != null && selectedList != null && optionsBean1.getPage() == selectedList.size()) {
                    // Lowering indexes frees that slot for the next placement; passing the same
                    // view twice to setAnimator gives a zero offset, which slides the view back to
                    // its own spot.
                    indexes--;
                    // 分别设置布局
                    setAnimator(tv_topic_n, tv_topic_n);

                    // 删除最后选中的答案
                    selectedList.remove(selectedList.size() - 1);

                    isOne = false;

                    // With fewer than size options placed, the check button is hidden again and
                    // the inspect button returns.
                    btn_inspect.setVisibility(View.VISIBLE);
                    btn_select.setVisibility(View.GONE);
                    btn_continue.setVisibility(View.GONE);
                }
            } else {
                // indexes is raised before use, so the first placement goes to slot 1, tv_topic_y;
                // setPage stores that slot number for the undo check.
                indexes++;
                // 分别设置布局
                setLocation(indexes, tv_topic_n);

                selectedList.add(optionsBean1.getOptionId());

                isOne = true;

                optionsBean1.setPage(indexes);
            }
        } else if (v.getId() == R.id.tv_topic2_n) {
            if (btn_continue.getVisibility() == View.VISIBLE) {
                return;
            }
            // Same toggle as the first option, for optionsBean2 and the isTwo flag.
            if (isTwo) {
                // 判断点击的答案是否在最后一位
                if (optionsBean2.getPage() == selectedList.size()) {
                    indexes--;
                    // 分别设置布局
                    setAnimator(tv_topic2_n, tv_topic2_n);

                    // 删除最后选中的答案
                    selectedList.remove(selectedList.size() - 1);

                    isTwo = false;

                    btn_inspect.setVisibility(View.VISIBLE);
                    btn_select.setVisibility(View.GONE);
                    btn_continue.setVisibility(View.GONE);
                }
            } else {
                indexes++;
                // 分别设置布局
                setLocation(indexes, tv_topic2_n);

                selectedList.add(optionsBean2.getOptionId());

                isTwo = true;

                optionsBean2.setPage(indexes);
            }
        } else if (v.getId() == R.id.tv_topic3_n) {
            if (btn_continue.getVisibility() == View.VISIBLE) {
                return;
            }
            if (isThree) {
                // 判断点击的答案是否在最后一位
                if (optionsBean3.getPage() == selectedList.size()) {
                    indexes--;
                    // 分别设置布局
                    setAnimator(tv_topic3_n, tv_topic3_n);
                    isThree = false;
                    // 删除最后选中的答案
                    selectedList.remove(selectedList.size() - 1);

                    btn_inspect.setVisibility(View.VISIBLE);
                    btn_select.setVisibility(View.GONE);
                    btn_continue.setVisibility(View.GONE);

                }
            } else {
                indexes++;
                // 分别设置布局
                setLocation(indexes, tv_topic3_n);

                selectedList.add(optionsBean3.getOptionId());

                isThree = true;

                optionsBean3.setPage(indexes);
            }
        } else if (v.getId() == R.id.tv_topic4_n) {
            if (btn_continue.getVisibility() == View.VISIBLE) {
                return;
            }
            if (isFour) {
                // 判断点击的答案是否在最后一位
                if (optionsBean4.getPage() == selectedList.size()) {
                    indexes--;
                    // 分别设置布局
                    setAnimator(tv_topic4_n, tv_topic4_n);
                    isFour = false;
                    // 删除最后选中的答案
                    selectedList.remove(selectedList.size() - 1);

                    btn_inspect.setVisibility(View.VISIBLE);
                    btn_select.setVisibility(View.GONE);
                    btn_continue.setVisibility(View.GONE);

                }
            } else {
                indexes++;
                // 分别设置布局
                setLocation(indexes, tv_topic4_n);

                selectedList.add(optionsBean4.getOptionId());

                isFour = true;

                optionsBean4.setPage(indexes);
            }
        } else if (v.getId() == R.id.tv_topic6_n) {
            if (btn_continue.getVisibility() == View.VISIBLE) {
                return;
            }
            // The fifth option lives in tv_topic6_n with the flag isSix and is placed into slots
            // through the same setLocation numbering.
            if (isSix) {
                // 判断点击的答案是否在最后一位
                if (optionsBean5.getPage() == selectedList.size()) {
                    indexes--;
                    // 分别设置布局
                    setAnimator(tv_topic6_n, tv_topic6_n);
                    isSix = false;
                    // 删除最后选中的答案
                    selectedList.remove(selectedList.size() - 1);

                    btn_inspect.setVisibility(View.VISIBLE);
                    btn_select.setVisibility(View.GONE);
                    btn_continue.setVisibility(View.GONE);

                }
            } else {
                indexes++;
                // 分别设置布局
                setLocation(indexes, tv_topic6_n);

                selectedList.add(optionsBean5.getOptionId());

                isSix = true;

                optionsBean5.setPage(indexes);
            }
        } else if (v.getId() == R.id.tv_topic7_n) {
            if (btn_continue.getVisibility() == View.VISIBLE) {
                return;
            }
            if (isSeven) {
                // 判断点击的答案是否在最后一位
                if (optionsBean6.getPage() == selectedList.size()) {
                    indexes--;
                    // 分别设置布局
                    setAnimator(tv_topic7_n, tv_topic7_n);
                    isSeven = false;
                    // 删除最后选中的答案
                    selectedList.remove(selectedList.size() - 1);

                    btn_inspect.setVisibility(View.VISIBLE);
                    btn_select.setVisibility(View.GONE);
                    btn_continue.setVisibility(View.GONE);

                }
            } else {
                indexes++;
                // 分别设置布局
                setLocation(indexes, tv_topic7_n);

                selectedList.add(optionsBean6.getOptionId());

                isSeven = true;

                optionsBean6.setPage(indexes);
            }
        } else if (v.getId() == R.id.tv_topic8_n) {
            if (btn_continue.getVisibility() == View.VISIBLE) {
                return;
            }
            if (isEight) {
                // 判断点击的答案是否在最后一位
                if (optionsBean7.getPage() == selectedList.size()) {
                    indexes--;
                    // 分别设置布局
                    setAnimator(tv_topic8_n, tv_topic8_n);
                    isEight = false;
                    // 删除最后选中的答案
                    selectedList.remove(selectedList.size() - 1);

                    btn_inspect.setVisibility(View.VISIBLE);
                    btn_select.setVisibility(View.GONE);
                    btn_continue.setVisibility(View.GONE);

                }
            } else {
                indexes++;
                // 分别设置布局
                setLocation(indexes, tv_topic8_n);

                selectedList.add(optionsBean7.getOptionId());

                isEight = true;

                optionsBean7.setPage(indexes);
            }
        } else if (v.getId() == R.id.tv_topic9_n) {
            if (btn_continue.getVisibility() == View.VISIBLE) {
                return;
            }
            // The eighth option uses tv_topic9_n and isNine; optionsBean8 is set only when size is
            // 8, and otherwise this view is GONE.
            if (isNine) {
                // 判断点击的答案是否在最后一位
                if (optionsBean8.getPage() == selectedList.size()) {
                    indexes--;
                    // 分别设置布局
                    setAnimator(tv_topic9_n, tv_topic9_n);
                    isNine = false;
                    // 删除最后选中的答案
                    selectedList.remove(selectedList.size() - 1);

                    btn_inspect.setVisibility(View.VISIBLE);
                    btn_select.setVisibility(View.GONE);
                    btn_continue.setVisibility(View.GONE);

                }
            } else {
                indexes++;
                // 分别设置布局
                setLocation(indexes, tv_topic9_n);

                selectedList.add(optionsBean8.getOptionId());

                isNine = true;

                optionsBean8.setPage(indexes);
            }
        }
    }

    /**
     * 设置布局跳转
     */
    public void setLocation(int index, TextView textView) {
        // Maps the slot number to its slot view with topic5 skipped: 1 goes to tv_topic_y, 2 to 4
        // go to tv_topic2_y through tv_topic4_y, and 5 to 8 go to tv_topic6_y through tv_topic9_y.
        // When index equals size every option is placed and the check button replaces inspect; for
        // example, with size 3 the third placement shows it. Indexes outside 1 to 8 do nothing.
        if (index == 1) {
            setAnimator(textView, tv_topic_y);
            if (size == index) {
                btn_inspect.setVisibility(View.GONE);
                btn_select.setVisibility(View.VISIBLE);
                btn_continue.setVisibility(View.GONE);

            }
        } else if (index == 2) {
            setAnimator(textView, tv_topic2_y);
            if (size == index) {
                btn_inspect.setVisibility(View.GONE);
                btn_select.setVisibility(View.VISIBLE);
                btn_continue.setVisibility(View.GONE);

            }
        } else if (index == 3) {
            setAnimator(textView, tv_topic3_y);
            if (size == index) {
                btn_inspect.setVisibility(View.GONE);
                btn_select.setVisibility(View.VISIBLE);
                btn_continue.setVisibility(View.GONE);

            }
        } else if (index == 4) {
            setAnimator(textView, tv_topic4_y);
            if (size == index) {
                btn_inspect.setVisibility(View.GONE);
                btn_select.setVisibility(View.VISIBLE);
                btn_continue.setVisibility(View.GONE);

            }
        } else if (index == 5) {
            setAnimator(textView, tv_topic6_y);
            if (size == index) {
                btn_inspect.setVisibility(View.GONE);
                btn_select.setVisibility(View.VISIBLE);
                btn_continue.setVisibility(View.GONE);

            }
        } else if (index == 6) {
            setAnimator(textView, tv_topic7_y);
            if (size == index) {
                btn_inspect.setVisibility(View.GONE);
                btn_select.setVisibility(View.VISIBLE);
                btn_continue.setVisibility(View.GONE);

            }
        } else if (index == 7) {
            setAnimator(textView, tv_topic8_y);
            if (size == index) {
                btn_inspect.setVisibility(View.GONE);
                btn_select.setVisibility(View.VISIBLE);
                btn_continue.setVisibility(View.GONE);

            }
        } else if (index == 8) {
            setAnimator(textView, tv_topic9_y);
            if (size == index) {
                btn_inspect.setVisibility(View.GONE);
                btn_select.setVisibility(View.VISIBLE);
                btn_continue.setVisibility(View.GONE);

            }
        }
    }

    // 动画移动距离
    private int indexes = 0;
    /**
     * Offsets of the last move; getLocation overwrites both before setAnimator reads them, so the
     * initial 100 is never used.
     */
    float transX = 100;
    float transY = 100;

    /**
     * Slides fromTextView onto toTextView in 200 ms by animating translation from 0 to the window
     * offset. For example, an option at (40, 900) and a slot at (40, 300) give transX 0 and transY
     * -600, so the option moves up 600 px. Starting at 0 matches an unplaced option, which rests
     * at its layout position.
     */
    public void setAnimator(TextView fromTextView, TextView toTextView) {
        // fromTextView是起始位置，toTextView是平移目标位置
        getLocation(fromTextView, toTextView);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(fromTextView, "translationX", 0, transX).setDuration(200);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(fromTextView, "translationY", 0, transY).setDuration(200);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationX).with(translationY);
        animatorSet.start();
        // The slot placeholder is hidden so the moved option shows in its place. On undo both
        // arguments are the same view, so hiding and then showing leaves it visible; the reverse
        // order would hide the returned option.
        toTextView.setVisibility(View.INVISIBLE);
        fromTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the window coordinates of both views; the offset is target minus start, and it is zero
     * when both arguments are the same view.
     */
    public void getLocation(TextView fromTextView, TextView toTextView) {
        int[] xy1 = new int[2];
        int[] xy = new int[2];

        fromTextView.getLocationInWindow(xy);
        toTextView.getLocationInWindow(xy1);

        transX = xy1[0] - xy[0];
        transY = xy1[1] - xy[1];

    }

    /**
     * One flag per option view, true while that option sits in a slot; the names follow the views,
     * so isSix belongs to tv_topic6_n and optionsBean5.
     */
    private boolean isOne, isTwo, isThree, isFour, isSix, isSeven, isEight, isNine;
    private long timeFreeReceive;
    private long timeFreeReceive1;
    /**
     * Result of the last accepted check made while visible; the continue button sends it.
     */
    private boolean isRight;

    @Override
    public void onDestroy() {
        // Releases the player if setUserVisibleHint has not already done so. Setting it to null
        // marks it as released.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    // 标记当前的Fragment是不是被用户正在看着，
    // 这个是区分不同的fragment是否可见的关键
    private boolean isVisibleHint;

    /**
     * A hidden page releases its player and stops posting events. Becoming visible rebuilds the
     * player only once a view exists, since getView() here is Fragment's root-view getter, not the
     * getView(View) override above.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!getUserVisibleHint()) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            isVisibleHint = false;
        } else {
            isVisibleHint = true;
            if (mediaPlayer == null && getView() != null) {
                mediaPlayer = new MediaPlayer();
            }
        }
    }
}

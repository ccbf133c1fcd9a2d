/*
 * Runs one word-ordering question page. newInstance packs the question and page index, and
 * setListener reads them back, shows a listen icon or an image by category, and lays out the
 * options in a flow layout. Each tapped option is added once to both the shown sentence and
 * selectedList. Once every option is used, the select button appears; it compares selectedList in
 * order with the right-answer ids and posts a ConsolidateNextEvent. The continue button posts a
 * second event with the stored verdict, and posts only happen while setUserVisibleHint has set
 * isVisibleHint.
 */
package com.caldevia.word.scene.fragment;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.fifty.tone.basemodel.views.FlowLayoutManager;
import com.caldevia.fifty.tone.basemodel.views.SpaceItemDecoration;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.adapter.ConsolidateSentenceAdapter;
import com.caldevia.word.scene.base.BasicFragment;
import com.caldevia.word.scene.bean.APPQuestionListBean;
import com.caldevia.word.scene.events.ConsolidateNextEvent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

//连词成句
public class ConsolidateSentenceFragment extends BasicFragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    private Button btn_inspect;
    private Button btn_select;
    private Button btn_continue;
    /**
     * Option ids in tap order; compared element by element with answerList, so their order decides
     * the verdict.
     */
    private ArrayList<Long> selectedList;
    private ConsolidateSentenceAdapter consolidateSentenceAdapter;
    private APPQuestionListBean.DataBean.QuestionListBean questionListBean;
    private List<APPQuestionListBean.DataBean.QuestionListBean.RightAnswersBean> rightAnswers;
    private int page;
    /**
     * Gates every EventBus post in onClick; true only between a visible hint and the next hidden
     * one.
     */
    private boolean isVisibleHint = false;
    /**
     * Verdict of the last check, reused by the continue button so its event carries the same
     * result.
     */
    private boolean isRight;
    private ArrayList<Long> answerList;
    /**
     * Rebuilt from arrayList on every option tap; holds the HTML shown in tv_eliminate.
     */
    private StringBuilder stringBuilder;
    /**
     * Option texts in tap order, kept parallel to selectedList.
     */
    private ArrayList<String> arrayList;
    private ImageView iv_listening;
    private ImageView iv_image;
    private String contentDetail;
    private int category;
    private TextView tv_eliminate;
    private ImageView iv_eliminate;
    /**
     * Created in getView, reset before each playback, and released and nulled when the page is
     * hidden or destroyed.
     */
    private MediaPlayer mediaPlayer;
    private TextView tv_title;
    private TextView tv_sort;

    /**
     * Stores the question as a Serializable and the page index under the keys setListener reads
     * back; if they differ, setListener finds no question and skips all setup.
     */
    public static ConsolidateSentenceFragment newInstance(APPQuestionListBean.DataBean.QuestionListBean questionListBean, int Page) {
        Bundle bundle = new Bundle();
        ConsolidateSentenceFragment fragment = new ConsolidateSentenceFragment();
        bundle.putSerializable("QuestionListBean", questionListBean);
        bundle.putInt("Page", Page);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_single;
    }

    @Override
    protected void getView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        btn_inspect = view.findViewById(R.id.btn_inspect);
        btn_select = view.findViewById(R.id.btn_select);
        btn_continue = view.findViewById(R.id.btn_continue);
        iv_listening = view.findViewById(R.id.iv_listening);
        iv_image = view.findViewById(R.id.iv_image);
        tv_eliminate = view.findViewById(R.id.tv_eliminate);
        iv_eliminate = view.findViewById(R.id.iv_eliminate);
        tv_title = view.findViewById(R.id.tv_title);
        tv_sort = view.findViewById(R.id.tv_sort);

        // If the view is built again, the earlier player is released before it is replaced, so
        // only one is held.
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

        // Created before the arguments check, so both lists exist whatever the bundle holds.
        selectedList = new ArrayList<>();
        answerList = new ArrayList<>();

        iv_listening.setOnClickListener(this);
        btn_inspect.setOnClickListener(this);
        btn_select.setOnClickListener(this);
        btn_continue.setOnClickListener(this);
        iv_eliminate.setOnClickListener(this);

        // Without arguments only the click listeners are set; no question, category or options are
        // shown.
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        page = arguments.getInt("Page", 0);
        questionListBean = (APPQuestionListBean.DataBean.QuestionListBean) arguments.getSerializable("QuestionListBean");
        if (questionListBean != null) {
            String content = questionListBean.getContent();
            category = questionListBean.getCategory();
            contentDetail = questionListBean.getContentDetail();

            tv_title.setText(content);

            // Category 4 shows the listen icon, and contentDetail is later played as audio.
            // Category 8 shows an image loaded from contentDetail. Any other value leaves both
            // views as the layout defines them.
            if (category == 4) {
                iv_image.setVisibility(View.GONE);
                iv_listening.setVisibility(View.VISIBLE);

            } else if (category == 8) {
                iv_image.setVisibility(View.VISIBLE);
                iv_listening.setVisibility(View.GONE);

                GlideLoadUtil.getInstance().glideLoad(getContext(), contentDetail, iv_image);
            }

            List<APPQuestionListBean.DataBean.QuestionListBean.OptionsBean> options = questionListBean.getOptions();
            rightAnswers = questionListBean.getRightAnswers();

            // The adapter, flow layout and tap handler exist only when there is at least one
            // option; otherwise eliminate skips its adapter step.
            if (options != null && options.size() > 0) {
                consolidateSentenceAdapter = new ConsolidateSentenceAdapter(R.layout.item_sentence, options);
                FlowLayoutManager manager = new FlowLayoutManager();

                // Converts 10 dp to pixels for the spacing between option chips.
                int dip2px = SystemUtils.dip2px(getContext(), 10);
                recyclerView.addItemDecoration(new SpaceItemDecoration(dip2px));
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(consolidateSentenceAdapter);

                arrayList = new ArrayList<>();
                consolidateSentenceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        APPQuestionListBean.DataBean.QuestionListBean.OptionsBean optionsBean = (APPQuestionListBean.DataBean.QuestionListBean.OptionsBean) consolidateSentenceAdapter.getData().get(position);
                        boolean optionIsSelect = optionsBean.isOptionIsSelect();
                        // An option already used is ignored, so each option id enters selectedList
                        // at most once and both lists stay the same length.
                        if (!optionIsSelect) {
                            optionsBean.setOptionIsSelect(true);
                            consolidateSentenceAdapter.notifyDataSetChanged();
                            String optionContent = optionsBean.getOptionContent();
                            arrayList.add(optionContent);
                            selectedList.add(optionsBean.getOptionId());

                            // The whole sentence is rebuilt on each tap: texts ["I", "am", "fine"]
                            // become I, a grey bullet, am, a grey bullet, fine, as rendered by
                            // Html.fromHtml.
                            stringBuilder = new StringBuilder();
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (i == 0) {
                                    stringBuilder = new StringBuilder(arrayList.get(i));
                                } else {
                                    stringBuilder.append("<font color='#D2D1D5'> • </font>").append(arrayList.get(i));
                                }
                            }
                            tv_eliminate.setText(Html.fromHtml(stringBuilder.toString()));

                            // Since duplicates are blocked, this size match means every option has
                            // been tapped; only then is the select button offered in place of
                            // inspect.
                            if (selectedList.size() == options.size()) {
                                btn_inspect.setVisibility(View.GONE);
                                btn_select.setVisibility(View.VISIBLE);
                                btn_continue.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
        }
    }

    public void onClick(View view) {
        int view_id = view.getId();
        // Checking switches to the continue button, builds the right-answer id list and its text
        // joined with 、, then compares the two lists in order.
        if (view_id == R.id.btn_select) {
            btn_inspect.setVisibility(View.GONE);
            btn_select.setVisibility(View.GONE);
            btn_continue.setVisibility(View.VISIBLE);

            // Cleared so the list holds exactly the right answers of this check.
            answerList.clear();
            long id = questionListBean.getId();
            StringBuilder builder = new StringBuilder();
            if (rightAnswers != null) {
                for (int i = 0; i < rightAnswers.size(); i++) {
                    answerList.add(rightAnswers.get(i).getOptionId());
                    if (i == 0) {
                        builder = new StringBuilder(rightAnswers.get(i).getOptionContent());
                    } else {

                        builder.append("、");
                        builder.append(rightAnswers.get(i).getOptionContent());
                    }
                }

                tv_sort.setVisibility(View.VISIBLE);
                tv_sort.setText("正确答案：" + builder);

                // ArrayList.equals compares the size and each element in order by Long value.
                // Right ids [3, 1, 2] match a selection of [3, 1, 2] but not [1, 3, 2].
                if (answerList.equals(selectedList)) {
                    if (isVisibleHint) {
                        isRight = true;
                        // The right-answer text goes with both verdicts; the fifth argument is
                        // false for a check event and true for the continue event.
                        EventBus.getDefault().post(new ConsolidateNextEvent(category, builder.toString(), page, true, false, id));
                    }
                } else {
                    if (isVisibleHint) {
                        isRight = false;
                        EventBus.getDefault().post(new ConsolidateNextEvent(category, builder.toString(), page, false, false, id));
                    }
                }
            }
        } else if (view_id == R.id.btn_continue) {
            // Reposts with empty answer text and the isRight saved by the last check; if no check
            // has run, it is still false.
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
                // MediaPlayer accepts a new data source only in its idle state, which reset
                // returns it to; after setUserVisibleHint has released it, a fresh player is made
                // instead.
                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                } else {
                    mediaPlayer = new MediaPlayer();
                }
                if (!TextUtils.isEmpty(contentDetail)) {
                    playMedia(contentDetail);
                }
            }
        } else if (view_id == R.id.iv_eliminate) {
            // Once the answer has been checked, the attempt is locked and cannot be cleared.
            if (btn_continue.getVisibility() == View.VISIBLE) {
                return;
            }
            //撤销
            btn_inspect.setVisibility(View.VISIBLE);
            btn_select.setVisibility(View.GONE);
            btn_continue.setVisibility(View.GONE);

            // Clearing both lists and every option's selected flag returns the page to its state
            // before the first tap.
            arrayList.clear();
            selectedList.clear();

            if (stringBuilder != null) {
                stringBuilder.reverse();
            }

            tv_eliminate.setText("");

            if (consolidateSentenceAdapter != null) {
                List<APPQuestionListBean.DataBean.QuestionListBean.OptionsBean> data = consolidateSentenceAdapter.getData();

                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setOptionIsSelect(false);
                    }
                }

                consolidateSentenceAdapter.notifyDataSetChanged();
            }
        }
    }

    private void playMedia(String path) {
        try {
            if (mediaPlayer != null) {
                //设置需要播放的音频
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // setDataSource and prepareAsync can throw, for example on a bad path or wrong
                // player state; the catch shows a toast and logs the trace instead.
                mediaPlayer.setDataSource(path);
                //播放
                mediaPlayer.prepareAsync();
                // Playback starts only once asynchronous preparation has finished.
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
        // reach the EventBus; a later listen tap builds a new player.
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

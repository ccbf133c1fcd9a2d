/*
 * Shows one question from its arguments as a two-column grid of options, with a listen icon for
 * category 1 or a text panel for category 9. Tapping an option makes it the only selection and
 * shows the select button. Select puts the adapter into inspect mode, compares the choice with the
 * first right answer and posts a ConsolidateNextEvent with next=false. Continue then posts another
 * event with next=true. Posts happen only while isVisibleHint is true, and setUserVisibleHint and
 * onDestroy release the shared MediaPlayer.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.adapter.ConsolidatePictureAdapter;
import com.caldevia.word.scene.base.BasicFragment;
import com.caldevia.word.scene.bean.APPQuestionListBean;
import com.caldevia.word.scene.events.ConsolidateNextEvent;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class ConsolidatePictureFragment extends BasicFragment implements View.OnClickListener {

    /**
     * Written only by setUserVisibleHint. It gates every EventBus post, so a hidden page never
     * reports an answer.
     */
    private boolean isVisibleHint=false;
    private APPQuestionListBean.DataBean.QuestionListBean questionListBean;
    private RecyclerView recyclerView;
    private Button btn_inspect;
    private Button btn_select;
    private Button btn_continue;
    private ImageView iv_listening;
    private TextView tv_title;
    private List<APPQuestionListBean.DataBean.QuestionListBean.RightAnswersBean> rightAnswers;
    private ConsolidatePictureAdapter consolidatePictureAdapter;
    /**
     * Left unchanged at select when the right-answer list is empty or the page is hidden; continue
     * reports whatever value it holds.
     */
    private boolean isRight;
    /**
     * Set by an item tap and read by the select handler.
     */
    private APPQuestionListBean.DataBean.QuestionListBean.OptionsBean optionsBean;
    private MediaPlayer mediaPlayer;
    private String contentDetail;
    private RelativeLayout rl_word;
    private TextView tv_content;
    private int page;
    private int category;


    /**
     * The question goes in with putSerializable, so its type must be Serializable. setListener
     * reads both values back under the same keys.
     */
    public static ConsolidatePictureFragment newInstance(APPQuestionListBean.DataBean.QuestionListBean questionListBean,int Page) {
        Bundle bundle = new Bundle();
        ConsolidatePictureFragment consolidatePictureFragment = new ConsolidatePictureFragment();
        bundle.putSerializable("QuestionListBean", questionListBean);
        bundle.putInt("Page",Page);
        consolidatePictureFragment.setArguments(bundle);
        return consolidatePictureFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_consolidatepicture;
    }

    @Override
    protected void getView(View mView) {
        recyclerView = mView.findViewById(R.id.recyclerView);
        btn_inspect = mView.findViewById(R.id.btn_inspect);
        btn_select = mView.findViewById(R.id.btn_select);
        btn_continue = mView.findViewById(R.id.btn_continue);
        iv_listening = mView.findViewById(R.id.iv_listening);
        tv_title = mView.findViewById(R.id.tv_title);
        rl_word = mView.findViewById(R.id.rl_word);
        tv_content = mView.findViewById(R.id.tv_content);
        // Released in onDestroy or when the page is hidden; showing the page again or a listen
        // tap makes a new one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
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
        // Listeners are attached before this check, so the buttons still respond when there are no
        // arguments; only the question setup is skipped.
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // Defaults to 0 when the key is missing.
        page=arguments.getInt("Page",0);
        questionListBean = (APPQuestionListBean.DataBean.QuestionListBean) arguments.getSerializable("QuestionListBean");
        if (questionListBean != null) {
            category = questionListBean.getCategory();
            String title = questionListBean.getContent();
            contentDetail = questionListBean.getContentDetail();
            rightAnswers = questionListBean.getRightAnswers();
            // Only categories 1 and 9 change visibility; any other category keeps the layout's own
            // settings.
            if (category==1) {
                iv_listening.setVisibility(View.VISIBLE);
                rl_word.setVisibility(View.GONE);
            } else if (category==9) {
                iv_listening.setVisibility(View.GONE);
                rl_word.setVisibility(View.VISIBLE);
            }
            tv_title.setText(title);
            tv_content.setText(contentDetail);
            List<APPQuestionListBean.DataBean.QuestionListBean.OptionsBean> options = questionListBean.getOptions();
            // With no options the adapter stays null, which the select handler checks for.
            if (options != null && options.size() > 0) {
                // Two columns, so four options fill two rows. Vertical scrolling is off, so the
                // grid never scrolls itself.
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2) {
                    @Override
                    public boolean canScrollHorizontally() {
                        return super.canScrollHorizontally();
                    }

                    @Override
                    public boolean canScrollVertically() {
                        //禁止纵向滚动
                        return false;
                    }
                });
                consolidatePictureAdapter = new ConsolidatePictureAdapter(R.layout.item_picture, options,getContext());
                recyclerView.setAdapter(consolidatePictureAdapter);
                consolidatePictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Once continue is showing, the answer has been checked, so further taps
                        // are ignored and the choice stays locked.
                        if(btn_continue.getVisibility()!=View.VISIBLE) {
                            List<APPQuestionListBean.DataBean.QuestionListBean.OptionsBean> data = consolidatePictureAdapter.getData();
                            // Every option is cleared first, so at most one is selected: tapping
                            // position 2 after position 0 leaves only position 2 flagged.
                            for(int i=0;i<data.size();i++){
                                data.get(i).setOptionIsSelect(false);
                            }
                            optionsBean = data.get(position);
                            optionsBean.setOptionIsSelect(true);
                            consolidatePictureAdapter.notifyDataSetChanged();
                            btn_inspect.setVisibility(View.GONE);
                            btn_select.setVisibility(View.VISIBLE);
                            btn_continue.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void setData() {

    }

    /**
     * setDataSource needs an idle player, so the listen handler resets or creates one first.
     * Playback starts once preparation finishes, and completion restores the ic_voice icon. Any
     * exception shows a toast.
     */
    private void playMedia(String url) {
        try {
            if (mediaPlayer != null) {
                //设置播放音频的类型
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                //设置要播放的音频文件路径
                mediaPlayer.setDataSource(url);
                //异步准备,会调用 onPrepared
                mediaPlayer.prepareAsync();
                //设置 prepared 监听
                mediaPlayer.setOnPreparedListener(mp -> mp.start());
                //播放完成后恢复图标
                mediaPlayer.setOnCompletionListener(mp -> iv_listening.setImageResource(R.mipmap.ic_voice));
            }
        } catch (Exception e) {
            Toasty.normal(Objects.requireNonNull(getContext()), "播放错误").show();
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Inspect mode lets the adapter draw the result; the buttons then swap so that only
        // continue remains.
        if(view.getId()==R.id.btn_select){
            if(consolidatePictureAdapter!=null) {
                consolidatePictureAdapter.setInspect(true);
                consolidatePictureAdapter.notifyDataSetChanged();
            }
                btn_inspect.setVisibility(View.GONE);
                btn_select.setVisibility(View.GONE);
                btn_continue.setVisibility(View.VISIBLE);
                long optionId=optionsBean.getOptionId();
                long questionId=questionListBean.getId();
                // Only the first right answer is compared, by option id: a chosen id of 12 against
                // a right id of 12 posts right=true, and against 15 posts right=false. Both posts
                // carry the right answer's text as the title.
                if(rightAnswers!=null && rightAnswers.size()>0){
                    APPQuestionListBean.DataBean.QuestionListBean.RightAnswersBean rightAnswersBean = rightAnswers.get(0);
                    long RightOptionId=rightAnswersBean.getOptionId();
                    String optionContent=rightAnswersBean.getOptionContent();
                    if(RightOptionId==optionId){
                        if(isVisibleHint) {
                            isRight=true;
                            EventBus.getDefault().post(new ConsolidateNextEvent(category, optionContent, page, true, false,questionId));
                        }
                    }else{
                        if(isVisibleHint) {
                            isRight=false;
                            EventBus.getDefault().post(new ConsolidateNextEvent(category, optionContent, page, false, false,questionId));
                        }
                    }
                }
        }else if(view.getId()==R.id.btn_continue){
            // Posts next=true with an empty title and the isRight value left by the last select.
            long questionId=questionListBean.getId();
            if(isVisibleHint) {
                EventBus.getDefault().post(new ConsolidateNextEvent(category, "",page,isRight, true,questionId));
            }
        }else if(view.getId()==R.id.iv_listening){
            if(getContext()==null){
                return;
            }
            // Shows ic_black while audio plays; the completion listener in playMedia restores
            // ic_voice.
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.ic_black);
            Glide.with(getContext())
                    .load(R.mipmap.ic_black)
                    .apply(options)
                    .into(iv_listening);
            // Reset returns an existing player to idle so a new source can be set. A new player is
            // made if hiding the page released the old one.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else {
                mediaPlayer.reset();
            }
            // contentDetail is both the text shown and the audio source; when it is empty nothing
            // plays and the icon stays black.
            if (!TextUtils.isEmpty(contentDetail)) {
                playMedia(contentDetail);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set to null after release, so later checks build a fresh player instead of touching a
        // released one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the page releases the player and blocks posts. Showing it allows posts again and
        // only creates a player once the fragment's view exists.
        if (!getUserVisibleHint()) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            isVisibleHint=false;
        } else {
            isVisibleHint=true;
            if (mediaPlayer == null && getView() != null) {
                mediaPlayer = new MediaPlayer();
            }
        }
    }
}

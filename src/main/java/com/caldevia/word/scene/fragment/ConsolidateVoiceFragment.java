/*
 * Shows one listening-quiz question and reports the answer through the event bus. setListener
 * reads the question from the arguments and shows either an image prompt (category 7) or a text
 * prompt (category 12). It also fills a non-scrolling option list, where a tap selects one option
 * and plays the audio whose URL is that option's content. The select button locks the choice,
 * compares it with the first right answer and posts a ConsolidateNextEvent, and the continue
 * button posts a second event carrying the stored result. One MediaPlayer is shared by all of
 * these and is released while the page is hidden, and isVisibleHint keeps a hidden page from
 * posting any event.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.adapter.ConsolidateVoiceAdapter;
import com.caldevia.word.scene.base.BasicFragment;
import com.caldevia.word.scene.bean.APPQuestionListBean;
import com.caldevia.word.scene.events.ConsolidateNextEvent;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class ConsolidateVoiceFragment extends BasicFragment implements View.OnClickListener {

    private RecyclerView        recyclerView;
    private Button              btn_inspect;
    private Button              btn_select;
    private Button              btn_continue;
    private RelativeLayout      rl_word;
    private ImageView           iv_image;
    private TextView            tv_content;
    private TextView            tv_title;

    /**
     * Shared by item taps, playMedia, onClick and the lifecycle hooks; it is null while the page
     * is hidden or after onDestroy, so each use checks it first.
     */
    private MediaPlayer mediaPlayer;
    //是否可见
    private boolean isVisibleHint = false;
    /**
     * Stays null when the question has no options, which is why onClick checks it before use.
     */
    private ConsolidateVoiceAdapter consolidateVoiceAdapter;
    /**
     * Only the first entry is ever compared with the chosen option.
     */
    private List<APPQuestionListBean.DataBean.QuestionListBean.RightAnswersBean> rightAnswers;
    private APPQuestionListBean.DataBean.QuestionListBean              questionListBean;
    /**
     * The option most recently tapped; select reads its id, and the select button only appears
     * after a tap has set it.
     */
    private APPQuestionListBean.DataBean.QuestionListBean.OptionsBean  optionsBean;
    /**
     * Page index from the arguments, passed unchanged into every posted event.
     */
    private int                                                        page;
    private int                                                        category;
    //是否会选取正确
    private boolean                                                    isRight;
    private String contentDetail;
    /**
     * Speaker icon of the tapped row, kept so the completion listener can reset it to its idle
     * image.
     */
    private ImageView iv_voice;

    /**
     * Packs the question and page into the arguments, which setListener reads back under the same
     * keys.
     */
    public static ConsolidateVoiceFragment newInstance(APPQuestionListBean.DataBean.QuestionListBean questionListBean,int Page) {
        Bundle args = new Bundle();
        ConsolidateVoiceFragment fragment = new ConsolidateVoiceFragment();
        args.putSerializable("QuestionListBean",questionListBean);
        args.putInt("Page",Page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_voice;
    }

    @Override
    protected void getView(View view) {
        recyclerView     = (RecyclerView) view.findViewById(R.id.recyclerView);
        btn_inspect      = (Button) view.findViewById(R.id.btn_inspect);
        btn_select       = (Button) view.findViewById(R.id.btn_select);
        btn_continue     = (Button) view.findViewById(R.id.btn_continue);
        rl_word          = (RelativeLayout) view.findViewById(R.id.rl_word);
        iv_image         = (ImageView) view.findViewById(R.id.iv_image);
        tv_content       = (TextView) view.findViewById(R.id.tv_content);
        tv_title         = (TextView) view.findViewById(R.id.tv_title);
        // A re-created view releases the old player before replacing it, so its native resources
        // are not held twice.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer      = new MediaPlayer();
    }

    @Override
    protected void setListener() {
        //屏蔽recyclerview自动获取焦点
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        recyclerView.setNestedScrollingEnabled(false);
        // Uses the views bound in getView, which must have run first.
        btn_inspect.setOnClickListener(this);
        btn_select.setOnClickListener(this);
        btn_continue.setOnClickListener(this);
        Bundle bundle   = getArguments();
        // Without arguments or a question the buttons are wired, but the page stays empty and the
        // fields keep their defaults.
        if(bundle == null) return;
        page = bundle.getInt("Page",0);
        questionListBean = (APPQuestionListBean.DataBean.QuestionListBean) bundle.getSerializable("QuestionListBean");
        if(questionListBean == null) return;
        category            = questionListBean.getCategory();
        String  content     = questionListBean.getContent();//标题
        contentDetail       = questionListBean.getContentDetail();//句子或者单词
        rightAnswers        = questionListBean.getRightAnswers();//正确的选项列表
        // Any other category leaves both prompt views as the layout sets them.
        if(category == 7){
            iv_image.setVisibility(View.VISIBLE);
            rl_word.setVisibility(View.GONE);
            //将图片加载到iv_image
            GlideLoadUtil.getInstance().glideLoad(getContext(),contentDetail,iv_image);
        }else if(category == 12){
            iv_image.setVisibility(View.GONE);
            rl_word.setVisibility(View.VISIBLE);
            tv_content.setText(contentDetail);
        }
        tv_title.setText(content);
        List<APPQuestionListBean.DataBean.QuestionListBean.OptionsBean> options  = questionListBean.getOptions();
        // No options means no adapter at all, so select later finds consolidateVoiceAdapter null.
        if(options == null || options.size() <= 0)return;
        // Scrolling is refused here and nested scrolling is off, so the list never scrolls by
        // itself.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false) {
            @Override
            public boolean canScrollVertically() {
                //禁止recyclerView上下滑动
                return false;
            }
        });
        consolidateVoiceAdapter = new ConsolidateVoiceAdapter(R.layout.item_voicechoice,options,getContext());
        recyclerView.setAdapter(consolidateVoiceAdapter);
        consolidateVoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                iv_voice = (ImageView) view.findViewById(R.id.iv_voice);
                // Once continue is shown the answer has been submitted, so further taps neither
                // change the choice nor replay audio.
                if(btn_continue.getVisibility() == View.VISIBLE) return;
                List<APPQuestionListBean.DataBean.QuestionListBean.OptionsBean> data = consolidateVoiceAdapter.getData();
                // Clearing every flag first keeps exactly one option selected: tapping row 2 after
                // row 0 unsets 0 and sets 2, and the full redraw shows both changes.
                for(int j = 0; j <data.size(); j++){
                    APPQuestionListBean.DataBean.QuestionListBean.OptionsBean o = data.get(j);
                    o.setOptionIsSelect(false);
                }
                optionsBean  = data.get(i);
                optionsBean.setOptionIsSelect(true);
                consolidateVoiceAdapter.notifyDataSetChanged();
                // Each tap that gets this far leaves only the select button visible.
                btn_inspect.setVisibility(View.GONE);
                btn_select.setVisibility(View.VISIBLE);
                btn_continue.setVisibility(View.GONE);
                //音频图片和播放音频
                if(getActivity() == null)return;
                // reset returns the player to its idle state, the only state in which
                // setDataSource is allowed, so a new option can start even while another is
                // playing.
                getActivity().runOnUiThread(() -> {
                    if(mediaPlayer != null){
                        mediaPlayer.reset();
                    }
                    // An empty option content means no audio, and the player is then left reset
                    // and idle.
                    String optionContent = optionsBean.getOptionContent();
                    if(!TextUtils.isEmpty(optionContent)){
                        playMedia(optionsBean.getOptionContent());
                    }
                });
            }
        });
    }
    /**
     * 播放媒体
     */
    private void playMedia(String mediaUrl){
        // Expects an idle player. It prepares asynchronously and starts in the prepared callback,
        // so the call returns before any sound plays, and completion swaps the tapped row's icon
        // back. An exception from setDataSource or prepareAsync, such as a bad URL, lands in the
        // catch and shows a toast.
        try {
            if(mediaPlayer != null){
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(mediaUrl);
                mediaPlayer.prepareAsync();
                //准备完成监听
                mediaPlayer.setOnPreparedListener(mp -> {
                    //播放音频
                    mp.start();
                });
                //播放完成监听
                mediaPlayer.setOnCompletionListener(mp -> iv_voice.setImageResource(R.mipmap.ic_voice_d));
            }
        }catch (Exception e){
            // requireNonNull throws if the fragment is no longer attached.
            Toasty.normal(Objects.requireNonNull(getContext()),"播放错误").show();
            e.printStackTrace();
        }
    }

    @Override
    protected void setData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_select:
                // Select stops the option audio, calls setInspect(true) on the adapter, redraws
                // every row and leaves only continue visible.
                if(mediaPlayer != null){
                    mediaPlayer.reset();
                }
                if(consolidateVoiceAdapter != null){
                    consolidateVoiceAdapter.setInspect(true);
                    consolidateVoiceAdapter.notifyDataSetChanged();
                }
                btn_inspect.setVisibility(View.GONE);
                btn_select.setVisibility(View.GONE);
                btn_continue.setVisibility(View.VISIBLE);
                // Only the first right answer counts: choosing option id 42 when rightAnswers[0]
                // has id 42 gives isRight true and an event with that answer's content, this page,
                // true and false. With no right answers nothing is posted and isRight keeps its
                // old value.
                long optionId = optionsBean.getOptionId();
                long id = questionListBean.getId();
                if(rightAnswers != null && rightAnswers.size() > 0){
                    APPQuestionListBean.DataBean.QuestionListBean.RightAnswersBean rightAnswersBean = rightAnswers.get(0);
                    long optionId1 = rightAnswersBean.getOptionId();
                    String optionContent1 = rightAnswersBean.getOptionContent();
                    if(optionId1 == optionId){
                        // A hidden page neither updates isRight nor posts, so only the page on
                        // screen reports.
                        if(isVisibleHint){
                            isRight = true;
                            EventBus.getDefault().post(new ConsolidateNextEvent(category,optionContent1,page,true,false,id));
                        }
                    }else{
                        if(isVisibleHint){
                            isRight = false;
                            EventBus.getDefault().post(new ConsolidateNextEvent(category,optionContent1,page,false,false,id));
                        }
                    }
                }
                break;
            case R.id.btn_continue:
                // Continue posts an empty content and the result stored by select, with true as
                // the fifth argument, plus the same category, page and question id.
                long id1 = questionListBean.getId();
                if(isVisibleHint){
                    EventBus.getDefault().post(new ConsolidateNextEvent(category,"",page,isRight,true,id1));
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is nulled so a later visibility change does not touch a released instance.
        if(mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When visible, the flag is set and a player released earlier is recreated, but only once
        // the view exists. When hidden, the player is released, which also stops any audio, and
        // the flag is cleared.
        if (getUserVisibleHint()) {
            isVisibleHint = true;
            if (mediaPlayer == null && getView() != null) {
                mediaPlayer = new MediaPlayer();
            }
        } else {
            if(mediaPlayer != null){
                mediaPlayer.release();
                mediaPlayer = null;
            }
            isVisibleHint = false;
        }
    }
}

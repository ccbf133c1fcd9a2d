/*
 * Shows one vocabulary card and lets the user hear it and flag it as a key word. getView builds a
 * header holding the card's views and places it in a RecyclerView whose adapter has no items.
 * setListener fills the header from the WordsBean argument and colors the word where it appears in
 * the example sentence. The two speaker controls share one MediaPlayer: each starts only when
 * nothing is playing and turns its own icon red, and the completion callback restores both icons.
 * The key-word button sends the word id through the presenter, and showDataInfo flips the local
 * flag and icon only when the reply reports success.
 */
package com.caldevia.word.scene.fragment;

import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.adapter.ConsolidateSortAdapter;
import com.caldevia.word.scene.base.BasicFragment;
import com.caldevia.word.scene.base.DataContract;
import com.caldevia.word.scene.bean.SaveEmphasisWordBean;
import com.caldevia.word.scene.bean.WordLearningBean;
import com.caldevia.word.scene.presenter.WordLearningFrPresenter;
import com.caldevia.word.scene.utils.ParameterMap;

import es.dmoral.toasty.Toasty;

import java.util.Objects;

public class WordLearningFragment extends BasicFragment implements View.OnClickListener, DataContract.View<SaveEmphasisWordBean> {

    private TextView            tv_demo_title;
    private ImageView           iv_image;
    private TextView            tv_title;
    private TextView            tv_interpretation;
    private TextView            tv_pronunciation;
    private TextView            tv_demo_content;
    private ImageView           iv_emphasis_word;
    private LinearLayout        ll_learning;
    private LinearLayout        ll_emphasis_word;
    private ImageView           iv_learning;
    private ImageView           iv_demp_learning;
    /**
     * Shared by both speaker controls; null while the page is hidden or after onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Assigned only through setPresenter; the key-word click calls it.
     */
    private DataContract.Presenter presenter;
    private WordLearningBean.DataBean.WordsBean                        wordsBean;
    private int page;
    /**
     * Kept from the argument so the click handlers can play it later; an empty URL means that
     * control plays nothing.
     */
    private String audioUrl;
    private String exSentenceAudioUrl;

    public static WordLearningFragment newInstance(WordLearningBean.DataBean.WordsBean wordsBean, int page) {
        Bundle bundle = new Bundle();
        WordLearningFragment wordLearningFragment = new WordLearningFragment();
        bundle.putSerializable("WordsBean",wordsBean);
        bundle.putInt("Page",page);
        wordLearningFragment.setArguments(bundle);
        return wordLearningFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_wordlearning;
    }

    @Override
    protected void getView(View view) {
        // The RecyclerView only hosts the header: its adapter gets null data, so the header is its
        // sole row.
        RecyclerView recyclerView   = (RecyclerView) view.findViewById(R.id.recyclerView);
        View         headerView     = View.inflate(getActivity(),R.layout.word_header,null);
        tv_demo_title               = (TextView) headerView.findViewById(R.id.tv_demo_title);
        iv_image                    = (ImageView) headerView.findViewById(R.id.iv_image);
        tv_title                    = (TextView) headerView.findViewById(R.id.tv_title);
        tv_interpretation           = (TextView) headerView.findViewById(R.id.tv_interpretation);
        tv_pronunciation            = (TextView) headerView.findViewById(R.id.tv_pronunciation);
        tv_demo_content             = (TextView) headerView.findViewById(R.id.tv_demo_content);
        iv_emphasis_word            = (ImageView) headerView.findViewById(R.id.iv_emphasis_word);
        ll_learning                 = (LinearLayout) headerView.findViewById(R.id.ll_learning);
        ll_emphasis_word            = (LinearLayout) headerView.findViewById(R.id.ll_emphasis_word);
        iv_learning                 = (ImageView) headerView.findViewById(R.id.iv_learning);
        iv_demp_learning            = (ImageView) headerView.findViewById(R.id.iv_demp_learning);
        // Releasing an earlier player keeps a re-created view from holding two.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer                 = new MediaPlayer();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        ConsolidateSortAdapter consolidateSortAdapter = new ConsolidateSortAdapter(R.layout.item_consolidatesort,null);
        recyclerView.setAdapter(consolidateSortAdapter);
        consolidateSortAdapter.removeAllHeaderView();
        consolidateSortAdapter.addHeaderView(headerView);
    }

    @Override
    protected void setListener() {
        // Uses the views bound in getView, which must have run first; the listeners are wired even
        // when the argument is missing.
        ll_learning.setOnClickListener(this);
        ll_emphasis_word.setOnClickListener(this);
        iv_demp_learning.setOnClickListener(this);
        Bundle bundle = getArguments();
        if(bundle == null) return;
        page        = bundle.getInt("Page",0);
        wordsBean   = (WordLearningBean.DataBean.WordsBean) bundle.getSerializable("WordsBean");
        // Without a word, the card keeps the layout's defaults.
        if(wordsBean == null) return;
        String  imgUrl          = wordsBean.getImgUrl();
        audioUrl                = wordsBean.getAudioUrl();
        String  pronunciation   = wordsBean.getPronunciation();
        String  title           = wordsBean.getTitle();
        String  interpretation  = wordsBean.getInterpretation();
        boolean isEmphasisWord  = wordsBean.isIsEmphasisWord();
        String  exSentence      = wordsBean.getExSentence();
        String  exSentenceTr    = wordsBean.getExSentenceTr();
        exSentenceAudioUrl     = wordsBean.getExSentenceAudioUrl();
        GlideLoadUtil.getInstance().glideLoad(getContext(),imgUrl,iv_image);
        tv_title.setText(title);
        // The pronunciation is wrapped in slashes, so "ab" becomes "/ab/"; an empty or null value
        // clears the text.
        if(!TextUtils.isEmpty(pronunciation)){
            tv_pronunciation.setText("/"+pronunciation+"/");
        }else{
            tv_pronunciation.setText("");
        }
        tv_interpretation.setText(interpretation);
        //标记重点单词
        int startIndex = exSentence.indexOf(title);
        if(startIndex >= 0 && exSentence.length() > title.length()){
            SpannableString spannableString = new SpannableString(exSentence);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF52ACFF")),startIndex,startIndex+title.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_demo_title.setText(spannableString);
        }else{
            tv_demo_title.setText(exSentence);
        }
        tv_demo_content.setText(exSentenceTr);
        // Red mark for a key word, black otherwise; showDataInfo swaps between the same two
        // images.
        if(isEmphasisWord){
            iv_emphasis_word.setImageResource(R.mipmap.ws_mark_red);
        }else {
            iv_emphasis_word.setImageResource(R.mipmap.ws_mark_black);
        }
        // INVISIBLE rather than GONE keeps the control's space when the sentence has no audio.
        if(TextUtils.isEmpty(exSentenceAudioUrl)){
            iv_demp_learning.setVisibility(View.INVISIBLE);
        }else{
            iv_demp_learning.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void setData() {
        // The new presenter is not stored here; the presenter field is filled only if the
        // presenter calls setPresenter with itself.
        new WordLearningFrPresenter(this,getContext());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_learning:
                if(getContext() == null)return;
                // Taps while anything is playing are ignored. Otherwise the icon turns red, the
                // player is reset to idle and the word audio starts; with no URL, nothing plays.
                if(mediaPlayer != null && !mediaPlayer.isPlaying()){
                    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.ic_learning_red);
                    Glide.with(getContext()).load(R.mipmap.ic_learning_red).apply(options).into(iv_learning);
                    if(mediaPlayer != null){
                        mediaPlayer.reset();
                    }
                    if(!TextUtils.isEmpty(audioUrl)){
                        playMedia(audioUrl);
                    }
                }
                break;
            case R.id.ll_emphasis_word:
                // The icon and flag are not changed here; they wait for the reply in showDataInfo.
                if(wordsBean != null)
                    presenter.start(ParameterMap.SaveEmphasisWord(wordsBean.getId()));
                break;
            case R.id.iv_demp_learning:
                if(getContext() == null)return;
                // Same steps as the word control, but for the example sentence audio and its own
                // icon.
                if(mediaPlayer != null && !mediaPlayer.isPlaying()){

                    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.ic_learning_red);
                    Glide.with(getContext()).load(R.mipmap.ic_learning_red).apply(options).into(iv_demp_learning);

                    if(mediaPlayer != null){
                        mediaPlayer.reset();
                    }
                    if(!TextUtils.isEmpty(exSentenceAudioUrl)){
                        playMedia(exSentenceAudioUrl);
                    }
                }
                break;
        }
    }

    /**
     * 播放媒体
     */
    private void playMedia(String mediaUrl){
        // Prepares asynchronously and starts in the prepared callback. On completion both icons
        // are restored, since either control may have turned its icon red. A failure, such as a
        // bad source, shows a toast, resets the player to idle so the next tap can set a source,
        // and restores both icons.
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
                mediaPlayer.setOnCompletionListener(mp -> {
                    iv_learning.setImageResource(R.mipmap.ic_learning_horn);
                    iv_demp_learning.setImageResource(R.mipmap.ic_learning_horn);
                });
            }
        }catch (Exception e){
            // requireNonNull throws if the fragment is no longer attached.
            Toasty.normal(Objects.requireNonNull(getContext()),"播放错误").show();
            e.printStackTrace();
            if(mediaPlayer != null){
                mediaPlayer.reset();
                iv_learning.setImageResource(R.mipmap.ic_learning_horn);
                iv_demp_learning.setImageResource(R.mipmap.ic_learning_horn);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the field lets the visibility hook tell a released player from a live one.
        if(mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the page releases the player so audio never keeps playing for an off-screen card.
        // Showing it again creates a new one.
        if (!getUserVisibleHint()) {
            if(mediaPlayer != null){
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } else if (mediaPlayer == null && getView() != null) {
            mediaPlayer = new MediaPlayer();
        }
    }


    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        
    }

    @Override
    public void showDataInfo(SaveEmphasisWordBean saveEmphasisWordBean) {
        // A null reply is ignored.
        if(saveEmphasisWordBean != null){
            int status = saveEmphasisWordBean.getStatus();
            Object msg = saveEmphasisWordBean.getMsg();
            // Status 1 toggles the flag from its local value, not from anything in the reply, so a
            // word shown as key becomes not key, with the black mark and a toast. Any other status
            // shows msg as text when it is present.
            if(status == 1){
                if(wordsBean != null){
                    if(wordsBean.isIsEmphasisWord()){
                        wordsBean.setIsEmphasisWord(false);
                        iv_emphasis_word.setImageResource(R.mipmap.ws_mark_black);
                        Toasty.normal(getContext(),"已取消标记重点").show();
                    }else{
                        wordsBean.setIsEmphasisWord(true);
                        iv_emphasis_word.setImageResource(R.mipmap.ws_mark_red);
                        Toasty.normal(getContext(),"已标记为重点单词").show();
                    }
                }
            }else{
                if(msg != null){
                    Toasty.normal(Objects.requireNonNull(getContext()),msg.toString()).show();
                }
            }
        }
    }

    @Override
    public void dismissLoading() {
        
    }

    @Override
    public void errorView() {
        
    }

    @Override
    public String loadUserToken() {
        // Supplies the presenter with the user token and user id held by BasicFragment.
        return getUserToken();
    }

    @Override
    public String loadId() {
        return getUserId();
    }
}

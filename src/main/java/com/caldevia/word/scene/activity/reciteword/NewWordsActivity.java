/*
 * Shows one word taken from the "Data" intent extra: its title, tone tag, kana and romaji line,
 * word property, and a list of translation items whose examples have playable audio. A single
 * MediaPlayer serves both the word's own audio and each example's audio. Every playback resets the
 * player first, and exemplesBean records the example marked as playing so that completion or a
 * failure can clear its mark. The error label asks newWordsPresenter for error types, shows them
 * in a popup and sends the chosen content through SaveWordError, while showTwoDataInfo toasts a
 * response Msg. The back key is swallowed, so btn_continue, which returns result code 1128, is the
 * way out.
 */
package com.caldevia.word.scene.activity.reciteword;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.word.scene.Interfaces.ItemClickWordsInterfaces;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.activity.BasicActivity;
import com.caldevia.word.scene.adapter.NewWordsAdapter;
import com.caldevia.word.scene.base.DataThreeContract;
import com.caldevia.word.scene.bean.GetWordErrorTypeBean;
import com.caldevia.word.scene.bean.GetWordInfoBean;
import com.caldevia.word.scene.presenter.NewWordsPresenter;
import com.caldevia.word.scene.utils.SharedPreferencesUtil;
import com.caldevia.word.scene.views.ErrorNewWordsPopup;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class NewWordsActivity extends BasicActivity implements DataThreeContract.View<String, String, GetWordErrorTypeBean>, View.OnClickListener {
    /**
     * Set from the current word in setViewData and passed to the error popup, so a report refers
     * to the word on screen.
     */
    private String WordId;
    private String audioPath;
    private BasePopupView basePopupView;
    private Button btn_continue;
    private GetWordInfoBean.DataBean data;
    /**
     * The example currently marked as playing. The completion and failure paths use it to clear
     * that mark.
     */
    private GetWordInfoBean.DataBean.TransItemsBean.ExemplesBean exemplesBean;
    private View header_newwords;
    private boolean isAudioAutoPlay;
    private ImageView iv_sound;
    private ImageView iv_sound_words;
    private MediaPlayer mediaPlayer;
    private NewWordsAdapter newWordsAdapter;
    private NewWordsPresenter newWordsPresenter;
    private DataThreeContract.Presenter presenter;
    private RecyclerView recyclerView;
    private String token;
    private TextView tv_error;
    private TextView tv_romaji;
    private TextView tv_tag;
    private TextView tv_title;
    private TextView tv_wordproperty;
    private String userId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_words;
    }

    @Override
    protected void getView() {
        // Autoplay is off unless the preference was stored as true.
        this.isAudioAutoPlay = SharedPreferencesUtil.getBoolean(this, "isAudioAutoPlay", false);
        // The extra may be absent. Then data is null and setViewData leaves every view as
        // inflated.
        this.data = (GetWordInfoBean.DataBean) getIntent().getSerializableExtra("Data");
        this.token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
        this.userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        this.header_newwords = View.inflate(this, R.layout.header_newwords, null);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.tv_error = (TextView) findViewById(R.id.tv_error);
        this.btn_continue = (Button) findViewById(R.id.btn_continue);
        this.tv_title = (TextView) findViewById(R.id.tv_title);
        this.tv_tag = (TextView) findViewById(R.id.tv_tag);
        this.tv_romaji = (TextView) findViewById(R.id.tv_romaji);
        this.tv_wordproperty = (TextView) findViewById(R.id.tv_wordproperty);
        this.iv_sound = (ImageView) findViewById(R.id.iv_sound);
        // One player serves the whole activity until onDestroy releases it.
        this.mediaPlayer = new MediaPlayer();
        setViewData(this.data);
    }

    private void setViewData(GetWordInfoBean.DataBean dataBean) {
        if (dataBean != null) {
            String word = dataBean.getWord();
            this.audioPath = dataBean.getAudioPath();
            String kana = dataBean.getKana();
            String romaji = dataBean.getRomaji();
            Object tone = dataBean.getTone();
            List<GetWordInfoBean.DataBean.TransItemsBean> transItems = dataBean.getTransItems();
            this.WordId = dataBean.getWordId();
            Object wordProperty = dataBean.getWordProperty();
            // The adapter, and with it the header view, is only created when at least one
            // translation item exists. With none, the list has no adapter.
            if (transItems != null && transItems.size() > 0) {
                this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                this.newWordsAdapter = new NewWordsAdapter(R.layout.item_new_words, transItems, this, new ItemClickWordsInterfaces() {
                    @Override
                    public void itemClickInterfaces(int position, int adapterPosition, ImageView imageView, String url) {
                        NewWordsActivity.this.iv_sound_words = imageView;
                        List<GetWordInfoBean.DataBean.TransItemsBean> data = NewWordsActivity.this.newWordsAdapter.getData();
                        // Clear the playing state of every example before marking the clicked one
                        for (int i = 0; i < data.size(); i++) {
                            List<GetWordInfoBean.DataBean.TransItemsBean.ExemplesBean> exemples = data.get(i).getExemples();
                            for (int j = 0; j < exemples.size(); j++) {
                                exemples.get(j).setPlay(false);
                            }
                        }
                        // position picks the translation item and adapterPosition picks the
                        // example inside it.
                        NewWordsActivity.this.exemplesBean = data.get(position).getExemples().get(adapterPosition);
                        if (NewWordsActivity.this.mediaPlayer != null) {
                            // reset returns the player to the Idle state, which MediaPlayer
                            // requires before setDataSource can be called again for a new URL.
                            NewWordsActivity.this.mediaPlayer.reset();
                            NewWordsActivity.this.exemplesBean.setPlay(true);
                            NewWordsActivity.this.playMedia(url);
                        }
                        // Redraws the list so the cleared flags and the new playing flag both
                        // show.
                        NewWordsActivity.this.newWordsAdapter.notifyDataSetChanged();
                    }
                });
                this.recyclerView.setAdapter(this.newWordsAdapter);
                // Removing existing headers first keeps a second call of setViewData from
                // attaching the header view twice.
                this.newWordsAdapter.removeAllHeaderView();
                this.newWordsAdapter.addHeaderView(this.header_newwords);
            }
            if (!TextUtils.isEmpty(this.audioPath)) {
                this.iv_sound.setVisibility(View.VISIBLE);
                if (this.isAudioAutoPlay) {
                    // Swaps the speaker icon to the playing image. The completion listener in
                    // playMedia restores the idle image.
                    RequestOptions centerCrop = new RequestOptions().centerCrop().placeholder(R.mipmap.ic_play_sound_white);
                    Glide.with(this).load(R.mipmap.ic_play_sound_white).apply(centerCrop).into(this.iv_sound);
                    if (this.mediaPlayer != null) {
                        this.mediaPlayer.reset();
                    }
                    playMedia(this.audioPath);
                }
            } else {
                this.iv_sound.setVisibility(View.GONE);
            }
            this.tv_title.setText(word);
            if (tone != null) {
                this.tv_tag.setVisibility(View.VISIBLE);
                this.tv_tag.setText(tone.toString());
            } else {
                this.tv_tag.setVisibility(View.GONE);
            }
            // With kana "a" and romaji "b" the text is "[a][b]". With an empty romaji it is just
            // "[a]".
            this.tv_romaji.setText("[" + kana + "]" + (TextUtils.isEmpty(romaji) ? "" : "[" + romaji + "]"));
            if (wordProperty != null) {
                this.tv_wordproperty.setVisibility(View.VISIBLE);
                this.tv_wordproperty.setText(wordProperty.toString());
                // The early return leaves the property visible, so the GONE below only runs when
                // the property is null.
                return;
            }
            this.tv_wordproperty.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        this.tv_error.setOnClickListener(this);
        this.btn_continue.setOnClickListener(this);
        this.iv_sound.setOnClickListener(this);
    }

    private void playMedia(String url) {
        try {
            if (this.mediaPlayer != null) {
                this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                this.mediaPlayer.setDataSource(url);
                // Preparation runs asynchronously, and playback starts in the prepared callback
                // rather than here.
                this.mediaPlayer.prepareAsync();
                this.mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                // Playback finishing restores the word icon and clears the example's playing mark,
                // so the list shows it as idle.
                this.mediaPlayer.setOnCompletionListener(player -> {
                    this.iv_sound.setImageResource(R.mipmap.ic_sound_white_words);
                    if (this.exemplesBean != null) {
                        this.exemplesBean.setPlay(false);
                        this.newWordsAdapter.notifyDataSetChanged();
                    }
                });
            }
        } catch (Exception e) {
            // A bad path, a null URL or a wrong player state is printed and the playing icons are
            // reset; the screen stays open.
            e.printStackTrace();
            Glide.with(this).load(R.mipmap.ic_sound_white_words).into(this.iv_sound);
            if (this.exemplesBean != null) {
                this.exemplesBean.setPlay(false);
                this.newWordsAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.mediaPlayer != null) {
            // Nulling the field after release lets the null checks in playMedia and onClick skip
            // the released player.
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }

    @Override
    protected void setData(boolean isNetWork) {
        this.newWordsPresenter = new NewWordsPresenter(this, this);
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is applied to every close, including the one from btn_continue.
        overridePendingTransition(R.anim.bottom_silent, R.anim.activity_exit);
    }

    @Override
    public void setPresenter(DataThreeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void errorView() {
    }

    @Override
    public void showDataInfo(String s) {
    }

    @Override
    public void showTwoDataInfo(String body) {
        if (TextUtils.isEmpty(body)) {
            return;
        }
        String string = JsonUtils.getString(body, "Msg", "");
        // A Msg that is empty or the literal text "null" shows no toast.
        if (TextUtils.isEmpty(string) || string.equals("null")) {
            return;
        }
        Toasty.normal(this, string).show();
    }

    @Override
    public void showThreeDataInfo(GetWordErrorTypeBean getWordErrorTypeBean) {
        List<GetWordErrorTypeBean.DataBean> data;
        // A null bean, a null list or an empty list shows no popup.
        if (getWordErrorTypeBean == null || (data = getWordErrorTypeBean.getData()) == null || data.size() <= 0) {
            return;
        }
        // While a popup is already showing, a second tap does not open another one on top of it.
        if (this.basePopupView != null && this.basePopupView.isShow()) {
            return;
        }
        this.basePopupView = new XPopup.Builder(this).moveUpToKeyboard(false).asCustom(new ErrorNewWordsPopup(this, data, this.WordId, new ErrorNewWordsPopup.OnclickInterface() {
            @Override
            public void onClick(String content) {
                NewWordsActivity.this.newWordsPresenter.SaveWordError(content);
            }
        })).show();
    }

    @Override
    public String loadUserToken() {
        return this.token;
    }

    @Override
    public String loadId() {
        return this.userId;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_error) {
            this.newWordsPresenter.GetWordErrorType("");
        } else if (id == R.id.btn_continue) {
            // The caller receives result code 1128 to tell this exit apart from others.
            setResult(1128);
            finish();
        } else if (id == R.id.iv_sound) {
            RequestOptions centerCrop = new RequestOptions().centerCrop().placeholder(R.mipmap.ic_play_sound_white);
            // This is the same restart path as autoplay: the playing icon, a reset, and then
            // playback of the word's own audio.
            Glide.with(this).load(R.mipmap.ic_play_sound_white).apply(centerCrop).into(this.iv_sound);
            if (this.mediaPlayer != null) {
                this.mediaPlayer.reset();
            }
            playMedia(this.audioPath);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming KEYCODE_BACK means btn_continue is the only way out of this screen.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}

/*
 * Shows one page of a word list. newInstance packs a page index and a CourseWordListBean.DataBean
 * into the arguments, getView(View) reads them back and binds the views, and setListener fills a
 * RecyclerView with the bean's word list through CommonWordsAdapter. Tapping a row makes it the
 * only chosen word and plays its audio through one MediaPlayer that every row shares. The player
 * is released when the page is hidden or destroyed, and it is created again when the page is
 * shown. The continue button hands the page index, id and type to the host activity through
 * CallBackValue.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.adapter.CommonWordsAdapter;
import com.caldevia.fifty.tone.base.BasicFragment;
import com.caldevia.fifty.tone.model.bean.CourseWordListBean;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Objects;

/*
创建Fragment类
 */

public class CommonWordsFragment extends BasicFragment implements View.OnClickListener {
    /**
     * One player is reused for every row tap. It is null after the page is hidden or destroyed,
     * and playMedia then does nothing.
     */
    private MediaPlayer mediaPlayer;
    private int page;
    private RecyclerView recyclerView;
    private Button btn_continue;
    private CourseWordListBean.DataBean dataBean;
    /**
     * Holds the icon view inside the row tapped most recently, so the completion listener can
     * reset that row's image when its audio ends.
     */
    private ImageView iv_common_words;
    /*
    声明接口对象
     */
    private CallBackValue callBackValue;

    /*
     编写Fragment数据传递的静态方法
     */
    public static CommonWordsFragment newInstance(int page, CourseWordListBean.DataBean dataBean) {
        Bundle args = new Bundle();
        CommonWordsFragment fragment = new CommonWordsFragment();
        // The keys "Page" and "Data" must match the ones read in getView(View).
        args.putInt("Page", page);
        args.putSerializable("Data", dataBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_commonwords;
    }

    @Override
    protected void getView(View view) {
        //获取数据
        Bundle bundle = getArguments();
        // Without arguments the method returns before binding any view or creating the player, so
        // recyclerView, btn_continue and mediaPlayer stay null.
        if (bundle == null) {
            return;
        }
        page = bundle.getInt("Page", 0);
        // This is null when no bean was stored, and setListener then leaves the list without an
        // adapter.
        dataBean = (CourseWordListBean.DataBean) bundle.getSerializable("Data");
        //findviewbyid绑定控件
        recyclerView = view.findViewById(R.id.recyclerView);
        btn_continue = view.findViewById(R.id.btn_continue);
        mediaPlayer = new MediaPlayer();

    }

    @Override
    protected void setData() {


    }

    /**
     * Uses btn_continue and recyclerView, so it expects getView(View) to have bound them first.
     */
    @Override
    protected void setListener() {
        btn_continue.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (dataBean != null) {
            List<CourseWordListBean.DataBean.WordListBean> wordList = dataBean.getWordList();
            if (wordList != null) {
                CommonWordsAdapter adapter = new CommonWordsAdapter(R.layout.item_commonwords, wordList, getContext());
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener((adapter2, view, position) -> {
                    iv_common_words = view.findViewById(R.id.iv_common_words);
                    //列表数据
                    List<CourseWordListBean.DataBean.WordListBean> data = adapter.getData();
                    // Clears every row before marking the tapped one, so at most one word is
                    // chosen. For example, tapping position 2 of five words sets false on indexes
                    // 0 to 4 and then true on index 2.
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setChoice(false);
                    }
                    CourseWordListBean.DataBean.WordListBean wordListBean = data.get(position);
                    wordListBean.setChoice(true);
                    String audioUrl = wordListBean.getAudioUrl(); //音频路径
                    // Redraws all rows so the old selection loses its chosen state and the new one
                    // shows it.
                    adapter.notifyDataSetChanged();
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            if (mediaPlayer != null) {
                                // reset returns the player to its idle state, which setDataSource
                                // in playMedia needs after an earlier clip.
                                mediaPlayer.reset();
                            }
                            if (!TextUtils.isEmpty(audioUrl)) playMedia(audioUrl);
                        });
                    }
                });
            }
        }
    }

    public void onClick(View v) {
        if (v.getId() == R.id.btn_continue) {
            if (dataBean != null) {
                callBackValue.SendMessageValue(page, dataBean.getId(), dataBean.getType());
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // Nulling the field after release makes the null checks in the tap handler,
            // setUserVisibleHint and playMedia skip the released player.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Releases the player as soon as the page stops being visible, and creates a new one when
        // it is shown again.
        if (!getUserVisibleHint()) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } else if (mediaPlayer == null && getView() != null) {
            // The no-argument getView() here is the Fragment method that returns the root view,
            // not the getView(View) override. While it is null, the player is left for
            // getView(View) to create.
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
            mediaPlayer.prepareAsync();
            // Playback starts from the prepared callback because prepareAsync returns before the
            // source is ready.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    if (iv_common_words != null) {
                        iv_common_words.setImageResource(R.mipmap.ic_laba);
                    }
                }
            });
        } catch (Exception e) {
            // setDataSource and the calls that depend on player state can throw. Any failure shows
            // a toast and is printed instead of escaping the tap handler.
            Toasty.normal(Objects.requireNonNull(getContext()), "播放错误").show();
            e.printStackTrace();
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

/*
 * Shows a paged list of words from the user's word book, with pull-to-refresh, load-more at the
 * bottom, per-row audio playback and starring rows as emphasis words. Each load goes through
 * getPost, which turns the current filter and page into JSON and hands it to the presenter. The
 * reply lands in showDataInfo, which either replaces or appends rows. Starring goes through a
 * second presenter, and its result is handled by showTwoDataInfo. EventBus events switch the
 * word-type filter and the definition display, and the definition choice is also kept in
 * SharedPreferences.
 */
package com.caldevia.word.scene.fragment;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.word.scene.Interfaces.ItemClickInterfaces;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.adapter.WsWordListAdapter;
import com.caldevia.word.scene.base.BasicFragment;
import com.caldevia.word.scene.base.DataTwoContract;
import com.caldevia.word.scene.bean.SaveEmphasisWordBean;
import com.caldevia.word.scene.bean.WordListBean;
import com.caldevia.word.scene.bean.WordPostBean;
import com.caldevia.word.scene.events.WordDefinitionEvent;
import com.caldevia.word.scene.events.WordTypeEvent;
import com.caldevia.word.scene.presenter.WsWordBookPresenter;
import com.caldevia.word.scene.utils.ParameterMap;
import com.caldevia.word.scene.utils.SharedPreferencesUtil;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单词本
 */
public class WordListItemFragment extends BasicFragment implements DataTwoContract.View<WordListBean, SaveEmphasisWordBean>
        , View.OnClickListener, ItemClickInterfaces {

    /**
     * Filter sent with every request. It starts from the arguments and is replaced by each
     * WordTypeEvent.
     */
    private boolean isEmphasisWord;
    /**
     * Sent unchanged with every request. It is -1 when the argument is absent.
     */
    private int isLearned;
    private DataTwoContract.Presenter presenter;
    private RecyclerView recyclerView;
    private WsWordListAdapter listAdapter;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * One-based page number of the next request. Refresh and a type switch set it back to 1, and
     * load-more raises it by one.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Total count from the last successful reply, shown in the header as the word count.
     */
    private int total = 0;
    private String token;
    private String userId;
    private MediaPlayer mediaPlayer;
    private ImageView awl_switch_img;
    private TextView awl_word_count;
    private boolean isWordDefinition;
    /**
     * Row whose star was tapped most recently. showTwoDataInfo flips the flag on this row, not on
     * whatever row is current then.
     */
    private WordListBean.DataBean.DataListBean dataListBean;
    private WsWordBookPresenter bookPresenter;
    private RelativeLayout rl_no_data;

    public WordListItemFragment() {
    }

    /**
     * The bundle keys must match the ones getView reads, or the defaults there (true and -1)
     * apply.
     */
    public static WordListItemFragment newInstance(boolean IsEmphasisWord, int IsLearned) {
        Bundle bundle = new Bundle();
        WordListItemFragment fragment = new WordListItemFragment();
        bundle.putBoolean("IsEmphasisWord", IsEmphasisWord);
        bundle.putInt("IsLearned", IsLearned);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_word_list;
    }

    @Override
    protected void getView(View view) {
        // Paired with unregister in onDestroy. It is needed for the two @Subscribe handlers below
        // to receive events.
        EventBus.getDefault().register(this);

        mediaPlayer = new MediaPlayer();
        token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
        userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");

        // The stored choice decides which switch icon setData shows first.
        isWordDefinition = SharedPreferencesUtil.getBoolean(getActivity(), "isWordDefinition", false);

        Bundle bundle = getArguments();
        // Without arguments this returns before any view lookup or adapter setup.
        if (bundle == null) {
            return;
        }
        isEmphasisWord = bundle.getBoolean("IsEmphasisWord", true);
        isLearned = bundle.getInt("IsLearned", -1);
        rl_no_data = view.findViewById(R.id.rl_no_data);
        swipeRefresh = view.findViewById(R.id.fwl_swipe_refresh);
        recyclerView = view.findViewById(R.id.fwl_recyclerView);
        awl_switch_img = view.findViewById(R.id.awl_switch_img);
        awl_word_count = view.findViewById(R.id.awl_word_count);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        // Starts with no rows. Passing this as the callback routes row taps to
        // itemClickInterfaces.
        listAdapter = new WsWordListAdapter(R.layout.item_word_book_empty, null, getActivity(), this);
        recyclerView.setAdapter(listAdapter);

        //下拉
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // After two seconds the reload runs only if the spinner is still showing.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (swipeRefresh.isRefreshing()) {
                            if (mediaPlayer != null) {
                                // Stops any clip that is playing before the list is replaced.
                                mediaPlayer.reset();
                            }
                            swipeRefresh.setRefreshing(false);
                            pageIndex = 1;
                            getPost();
                        }
                    }
                }, 2000);
            }
        });

        //触底
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The pre-increment and the assignment together add one, so page 2 becomes 3 and
                // getPost asks for page 3.
                pageIndex = ++pageIndex;
                getPost();
            }
        });

    }

    @Override
    protected void setListener() {
        awl_switch_img.setOnClickListener(this);
    }

    @Override
    protected void setData() {
        if (isWordDefinition) {
            awl_switch_img.setImageResource(R.mipmap.ws_close);
        } else {
            awl_switch_img.setImageResource(R.mipmap.ws_open);
        }
        // This presenter is used only for starring, in itemClickInterfaces.
        bookPresenter = new WsWordBookPresenter(this, getActivity());
    }


    @Override
    public void onClick(View v) {
        // Flips the flag, notifies every subscriber and stores the choice. This fragment is a
        // subscriber too, so WordDefinitionEvent also runs for it and sets the icon again.
        if (v.getId() == R.id.awl_switch_img) {
            if (isWordDefinition) {
                isWordDefinition = false;
                awl_switch_img.setImageResource(R.mipmap.ws_close);
                EventBus.getDefault().post(new WordDefinitionEvent(false));
                SharedPreferencesUtil.putBoolean(getActivity(), "isWordDefinition", false);
            } else {
                isWordDefinition = true;
                awl_switch_img.setImageResource(R.mipmap.ws_open);
                EventBus.getDefault().post(new WordDefinitionEvent(true));
                SharedPreferencesUtil.putBoolean(getActivity(), "isWordDefinition", true);
            }
        }
    }

    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {
        List<WordListBean.DataBean.DataListBean> list = listAdapter.getData();
        // The starred row is kept so showTwoDataInfo can flip its emphasis flag once the save
        // succeeds.
        WordListBean.DataBean.DataListBean dataListBean = list.get(position);

        String audioUrl = dataListBean.getAudioUrl();
        long id = dataListBean.getId();
        boolean isEmphasisWord = dataListBean.isIsEmphasisWord();
        // Type 1 toggles the emphasis star and type 2 plays the row's audio. Any other type does
        // nothing.
        if (type == 1) {
            this.dataListBean = dataListBean;
            bookPresenter.SaveEmphasisWord(ParameterMap.SaveEmphasisWord(id));
        } else if (type == 2) {
            if (mediaPlayer != null) {
                // reset stops the current clip and returns the player to the idle state that
                // setDataSource in playMedia requires.
                mediaPlayer.reset();
            }
            // With an empty URL nothing plays and the play flags stay as they were, although the
            // reset above has already stopped earlier audio.
            if (!TextUtils.isEmpty(audioUrl)) {
                playMedia(audioUrl);
                // Only one row is marked as playing at a time.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setPlay(false);
                }
                dataListBean.setPlay(true);
                listAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void setPresenter(DataTwoContract.Presenter presenter) {
        // The first page loads here, so the presenter has to be assigned before getPost
        // dereferences it.
        this.presenter = presenter;
        getPost();
    }


    @Override
    public void showDataInfo(WordListBean wordListBean) {
        if (wordListBean != null) {
            // A status other than 1 leaves the rows, the count and the views unchanged.
            if (wordListBean.getStatus() == 1) {
                WordListBean.DataBean dataBean = wordListBean.getData();
                total = dataBean.getTotalCount();
                awl_word_count.setText("共" + total + "词");
                List<WordListBean.DataBean.DataListBean> list = dataBean.getDataList();
                if (total > 0) {
                    swipeRefresh.setVisibility(View.VISIBLE);
                    rl_no_data.setVisibility(View.GONE);
                    // n is the last page number, total / pageSize rounded up; with total 25 and
                    // pageSize 10, n is 3, and total 20 gives 2. Page 1 ends loading only when n
                    // is 1, that is when total is at most pageSize.
                    int n = (total + pageSize - 1) / pageSize;
                    if (list != null) {
                        if (list.size() > 0) {
                            if (pageIndex == 1) {
                                listAdapter.setNewData(list);
                                if (n == 1) {
                                    listAdapter.loadMoreEnd();
                                } else {
                                    listAdapter.loadMoreComplete();
                                }
                            } else {
                                // With total 25, page 3 is appended and loading completes. A
                                // request for page 4 is past n, so loading ends and those rows are
                                // dropped.
                                if (pageIndex <= n) {
                                    listAdapter.addData(list);
                                    listAdapter.loadMoreComplete();
                                } else {
                                    listAdapter.loadMoreEnd();
                                }
                            }
                        } else {
                            // An empty page stops further load-more requests even when total is
                            // above zero.
                            listAdapter.loadMoreEnd();
                        }
                    } else {
                        listAdapter.loadMoreEnd();
                    }
                } else {
                    // An empty book hides the list and shows the no-data placeholder instead.
                    swipeRefresh.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.VISIBLE);
                    listAdapter.setNewData(list);
                    total = 0;
                    awl_word_count.setText("共" + total + "词");
                }
            }
        } else {
            // A null reply resets only the count text, and the rows already shown stay.
            total = 0;
            awl_word_count.setText("共" + total + "词");
        }
    }

    @Override
    public void showTwoDataInfo(SaveEmphasisWordBean saveEmphasisWordBean) {
        if (saveEmphasisWordBean != null) {
            int status = saveEmphasisWordBean.getStatus();
            Object msg = saveEmphasisWordBean.getMsg();
            if (status == 1) {
                // The flag before the save picks the message, and the row is toggled locally
                // instead of being reloaded. If no row was starred, only the redraw happens.
                if (dataListBean != null) {
                    if (dataListBean.isIsEmphasisWord()) {
                        Toasty.normal(getActivity(), "已取消标记重点").show();
                        dataListBean.setIsEmphasisWord(false);
                    } else {
                        Toasty.normal(getActivity(), "已标记为重点单词").show();
                        dataListBean.setIsEmphasisWord(true);
                    }
                }
                listAdapter.notifyDataSetChanged();
            } else {
                // On failure the server message is shown only when one came back.
                if (msg != null) {
                    Toasty.normal(Objects.requireNonNull(getActivity()), msg.toString()).show();
                }
            }
        }
    }

    @Override
    public String loadUserToken() {
        // Read once in getView from SharedPreferences. It is an empty string when nothing is
        // stored.
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WordTypeEvent(WordTypeEvent wordTypeEvent) {
        // isLearned stays the same. pageIndex returns to 1 so that the new result replaces the
        // rows instead of being appended.
        isEmphasisWord = wordTypeEvent.type;
        pageIndex = 1;
        getPost();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WordDefinitionEvent(WordDefinitionEvent event) {
        // Also reached by this fragment's own posts from onClick. Redrawing lets every visible row
        // show the new choice.
        isWordDefinition = event.type;
        if (isWordDefinition) {
            awl_switch_img.setImageResource(R.mipmap.ws_close);
        } else {
            awl_switch_img.setImageResource(R.mipmap.ws_open);
        }
        listAdapter.notifyDataSetChanged();
    }

    /**
     * 播放网络音频
     */
    private void playMedia(String url) {
        try {
            if (mediaPlayer != null) {
                // The stream type is set before preparation.
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(url);
                // Preparation runs in the background, and playback starts only in onPrepared.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // When a clip finishes, every row's play flag is cleared so that no row
                        // still shows as playing.
                        List<WordListBean.DataBean.DataListBean> list = listAdapter.getData();
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setPlay(false);
                        }
                        listAdapter.notifyDataSetChanged();
                    }
                });
            }
        } catch (Exception e) {
            // Failures from setDataSource or from the player's state end up here and show a
            // playback-error toast.
            Toasty.normal(Objects.requireNonNull(getActivity()), "播放错误").show();
            e.printStackTrace();
        }
    }

    /**
     * 加载数据
     */
    private void getPost() {
        WordPostBean postBean = new WordPostBean();
        postBean.setIsEmphasisWord(isEmphasisWord);
        postBean.setIsLearned(isLearned);
        postBean.setPageIndex(pageIndex);
        postBean.setPageSize(pageSize);
        // The request carries the current filter, learned flag, page and fixed page size of 10.
        String data = new Gson().toJson(postBean);
        presenter.start(data);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must come before the fragment is gone, or EventBus keeps a reference to it.
        EventBus.getDefault().unregister(this);
        if (mediaPlayer != null) {
            // After release the player cannot be used again. Setting the field to null makes the
            // null checks elsewhere skip it.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}

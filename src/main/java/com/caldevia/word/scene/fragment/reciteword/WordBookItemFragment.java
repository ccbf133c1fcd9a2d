/*
 * A paged list of word-book entries, one of four lists picked by the jumpType argument, with
 * per-item reveal toggles, audio playback, removal and a sort toggle. getData sends the user id,
 * sort direction, a title cursor and the page number to a presenter, and the result comes back
 * through showDataInfo, which either replaces or extends the adapter data and drives its load-more
 * state. Pull-to-refresh, the sort label and a successful removal all reset pageIndex and
 * LastFactTitle before reloading, so each reload starts again from page one. A single MediaPlayer
 * is shared by all rows; it is released when the fragment is hidden or destroyed and recreated
 * when it becomes visible.
 */
package com.caldevia.word.scene.fragment.reciteword;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.adapter.WordBookAdapter;
import com.caldevia.word.scene.base.BasicFragment;
import com.caldevia.word.scene.base.DataTwoContract;
import com.caldevia.word.scene.bean.WordBookBean;
import com.caldevia.word.scene.events.InterpretationEvent;
import com.caldevia.word.scene.presenter.WordBookPresenter;
import com.caldevia.word.scene.utils.JsonUtils;
import com.caldevia.word.scene.utils.ParameterMap;
import com.caldevia.word.scene.utils.SharedPreferencesUtil;
import com.caldevia.word.scene.views.RemoveWordPop;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for two presenters: presenter, handed in through setPresenter, loads list
 * type 0, while bookPresenter, built in setData, loads types 1 to 3 and removes words.
 */
public class WordBookItemFragment extends BasicFragment implements DataTwoContract.View<WordBookBean,String>, View.OnClickListener {

    private DataTwoContract.Presenter presenter;

    private WordBookPresenter bookPresenter;
    private TextView fwbi_count;
    private TextView fwbi_sort;
    private RelativeLayout fwbi_count_rl;
    private RecyclerView recyclerView;
    private WordBookAdapter bookAdapter;
    private SwipeRefreshLayout swipeRefresh;

    //无数据
    private RelativeLayout rl_no_data;

    /**
     * One-based page number; it goes up by one per load-more and is set back to 1 whenever the
     * list is reloaded from the start.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * False means the default descending order; the sort label flips it and every reload path
     * except refresh keeps its current value.
     */
    private boolean IsAsc = false;
    /**
     * Title of the last loaded item, sent with each request as a paging cursor; empty means start
     * from the beginning.
     */
    private String LastFactTitle = "";

    private String token;
    private String UserId;

    //播放
    private MediaPlayer mediaPlayer;
    /**
     * Selects which list is loaded and which sort label is shown: 0, 2 and 3 show a label, 1 hides
     * it, and other values load nothing.
     */
    private int jumpType;
    //item数据实体
    private WordBookBean.DataBean.DataListBean dataListBean;
    /**
     * Set only by the sort label so that the next non-empty result scrolls back to the top;
     * showDataInfo clears it after that.
     */
    private boolean isOnclck;

    /**
     * Adapter position of the row last tapped, used to refresh just that row when its audio
     * finishes.
     */
    private int playIndex = 0;

    public WordBookItemFragment() {
    }

    /**
     * The list type travels in the arguments bundle so it is read back in getView; a fragment
     * created without it gets type 0 from the default there.
     */
    public static WordBookItemFragment newInstance(int jumpType){
        WordBookItemFragment fragment = new WordBookItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("jumpType", jumpType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_word_book_item;
    }

    @Override
    protected void getView(View view) {
        // The subscription is dropped in onDestroyView, pairing it with this view setup.
        EventBus.getDefault().register(this);
        jumpType = getArguments().getInt("jumpType",0);
        // Token and id are read once here and handed to the presenters through loadUserToken and
        // loadId; getData parses the id as an int, so it must be numeric.
        token = SharedPreferencesUtil.getString(BaseApplication.getInstance(),"Token","");
        UserId = SharedPreferencesUtil.getString(BaseApplication.getInstance(),"id","");

        mediaPlayer = new MediaPlayer();
        rl_no_data = view.findViewById(R.id.rl_no_data);
        fwbi_count_rl = view.findViewById(R.id.fwbi_count_rl);
        fwbi_count = view.findViewById(R.id.fwbi_count);
        fwbi_sort = view.findViewById(R.id.fwbi_sort);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary,R.color.colorAccent,R.color.colorPrimary,R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 2000 ms after the pull, and only if the spinner is still
                // showing, so a refresh cancelled in the meantime loads nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(swipeRefresh.isRefreshing()){
                            pageIndex = 1;
                            LastFactTitle = "";
                            IsAsc = false;
                            // Refresh always returns to descending order, so the label is reset to
                            // match; type 1 keeps its hidden label untouched.
                            if (jumpType == 2) fwbi_sort.setText("错次降序"); else if (jumpType == 0 || jumpType == 3) fwbi_sort.setText("时间倒序");
                            getData();
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
        //适配器
        bookAdapter = new WordBookAdapter(R.layout.item_word_book,null,getActivity(),jumpType);
        recyclerView.setAdapter(bookAdapter);
        //加载更多
        bookAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The last loaded item's title becomes the cursor for the next page, alongside the
                // incremented page number.
                List<WordBookBean.DataBean.DataListBean> dataBeanList = bookAdapter.getData();
                LastFactTitle = dataBeanList.get(dataBeanList.size() - 1).getFactTitle();
                pageIndex++;
                getData();
            }
        });

        //点击
        bookAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<WordBookBean.DataBean.DataListBean> dataBeanList = bookAdapter.getData();
                // Every child click records the row and its position, since playMedia and the
                // completion callback read these fields.
                dataListBean = bookAdapter.getData().get(position);
                String dataId = dataListBean.getId();
                playIndex = position;
                String path = dataListBean.getAudioPath();
                boolean isOpen = dataListBean.isOpen();
                switch (view.getId()){
                    case R.id.iwb_mask:
                        if (isOpen){
                            dataListBean.setOpen(false);
                        }else {
                            dataListBean.setOpen(true);
                        }
                        // Passing the bean as a payload updates only this row instead of rebinding
                        // the whole list.
                        bookAdapter.notifyItemChanged(position,dataListBean);
                        break;
                    //更多
                    case R.id.iwb_more:
                        new XPopup.Builder(getActivity())
                                .atView(view)
                                .offsetX(-20)
                                .offsetY(15)
                                .hasShadowBg(false)
                                .asCustom(new RemoveWordPop(getActivity(), new RemoveWordPop.OnclickInterface() {
                                    @Override
                                    public void onClick(String text) {
                                        // Removal goes through bookPresenter whatever the list
                                        // type; a success comes back through showTwoDataInfo,
                                        // which reloads the list.
                                        bookPresenter.DelRelations(ParameterMap.DelRelations(Integer.parseInt(UserId),dataId));
                                    }
                                }))
                                .show();
                        break;
                    //播放
                    case R.id.iwb_audio:
                        // reset returns the player to its idle state, which setDataSource in
                        // playMedia needs when a clip was loaded before.
                        if (mediaPlayer != null) mediaPlayer.reset();
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            dataBeanList.get(i).setPlay(false);
                        }
                        dataListBean.setPlay(true);
                        // All rows are cleared and only the tapped one is marked, so at most one
                        // row shows as playing.
                        bookAdapter.notifyDataSetChanged();
                        playMedia(path);
                        break;
                }
            }
        });

    }

    @Override
    protected void setListener() {
        fwbi_sort.setOnClickListener(this);

    }

    @Override
    protected void setData() {
        // bookPresenter must exist before getData runs, because types 1 to 3 load through it.
        bookPresenter = new WordBookPresenter(this, getActivity());
        getData();
        if (jumpType == 0){
            fwbi_sort.setText("时间倒序");
            fwbi_sort.setVisibility(View.VISIBLE);
        }else if (jumpType == 1){
            fwbi_sort.setVisibility(View.INVISIBLE);
        }else if (jumpType == 2){
            fwbi_sort.setText("错次降序");
            fwbi_sort.setVisibility(View.VISIBLE);
        }else if (jumpType == 3){
            fwbi_sort.setText("时间倒序");
            fwbi_sort.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPresenter(DataTwoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Only a Status of 1 is handled; any other status leaves the list and views as they were,
     * while a null bean switches to the empty view.
     */
    @Override
    public void showDataInfo(WordBookBean wordBookBean) {
        if (wordBookBean != null) {
            if (wordBookBean.getStatus() == 1) {
                WordBookBean.DataBean dataBean = wordBookBean.getData();
                int totalCount = dataBean.getTotalCount();//总条数
                List<WordBookBean.DataBean.DataListBean> dataBeanList = dataBean.getDataList();
                // Example with totalCount 25: page 1 replaces the data and keeps load-more open,
                // pages 2 and 3 append, and a request for page 4 ends load-more; with 10 or fewer
                // words page 1 ends load-more at once.
                if(totalCount > 0){
                    fwbi_count.setText("共" + totalCount + "词");
                    swipeRefresh.setVisibility(View.VISIBLE);
                    rl_no_data.setVisibility(View.GONE);
                    fwbi_count_rl.setVisibility(View.VISIBLE);
                    // Page count uses the literal 10, the same as the default pageSize. For
                    // example, totalCount 25 gives (25 + 9) / 10 = 3.
                    int pageCount = (totalCount + 9) / 10;//总页数
                    if(dataBeanList != null){
                        if (dataBeanList.size() > 0) {
                            // Page 1 replaces the adapter data, so a refresh, a sort change or a
                            // removal drops every row loaded before.
                            if (pageIndex == 1) {
                                bookAdapter.setNewData(dataBeanList);
                                if (pageCount == 1) {
                                    bookAdapter.loadMoreEnd();
                                } else {
                                    bookAdapter.loadMoreComplete();
                                }
                            } else {
                                // A page beyond the computed count adds nothing and ends
                                // load-more.
                                if (pageIndex <= pageCount) {
                                    bookAdapter.addData(dataBeanList);
                                    bookAdapter.loadMoreComplete();
                                } else {
                                    bookAdapter.loadMoreEnd();
                                }
                            }
                        } else {
                            bookAdapter.loadMoreEnd();
                        }
                    }else {
                        bookAdapter.loadMoreEnd();
                    }
                    // The scroll and the reset of isOnclck only happen when the result has words;
                    // an empty result leaves the flag set.
                    if (isOnclck) recyclerView.scrollToPosition(0);
                    isOnclck = false;

                }else {
                    // A count of zero hides the list and its header and shows the no-data layout
                    // instead.
                    swipeRefresh.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.VISIBLE);
                    fwbi_count_rl.setVisibility(View.GONE);
                }
            }
        }else {
            swipeRefresh.setVisibility(View.GONE);
            rl_no_data.setVisibility(View.VISIBLE);
            fwbi_count_rl.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTwoDataInfo(String jsonStr) {
        if (!TextUtils.isEmpty(jsonStr)) {
            // Status 1 means the word was removed. The list is then reloaded from the first
            // page with the current sort order.
            int status = JsonUtils.getInt(jsonStr, "Status", 0);
            if (status == 1) {
                pageIndex = 1;
                LastFactTitle = "";
                getData();
                // The toast is skipped when the fragment is no longer attached to a context.
                if (getContext() != null) Toasty.normal(getContext(),"移除成功").show();
            }
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return UserId;
    }

    /**
     * Every list type sends the same parameter map, built from the user id, sort direction, title
     * cursor, page number and page size of 10; only the presenter method differs.
     */
    void getData(){
        if (jumpType == 0){
            presenter.start(ParameterMap.GetWordBook(Integer.parseInt(UserId),IsAsc,LastFactTitle,pageIndex,pageSize));
        }else if (jumpType == 1){
            bookPresenter.UnLearnedPageList(ParameterMap.GetWordBook(Integer.parseInt(UserId),IsAsc,LastFactTitle,pageIndex,pageSize));
        }else if (jumpType == 2){
            bookPresenter.LearnedErrorPageList(ParameterMap.GetWordBook(Integer.parseInt(UserId),IsAsc,LastFactTitle,pageIndex,pageSize));
        }else if (jumpType == 3){
            bookPresenter.LearnedSimpleMarkPageList(ParameterMap.GetWordBook(Integer.parseInt(UserId),IsAsc,LastFactTitle,pageIndex,pageSize));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the register call in getView, so events stop once the view is
        // gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Applies an open or closed state for all rows through the adapter and rebinds them; posts are
     * delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InterpretationEvent(InterpretationEvent event) {
        bookAdapter.isOpen(event.isOpen);
        bookAdapter.notifyDataSetChanged();
    }

    /**
     * Playback is asynchronous: prepareAsync returns at once and the prepared listener starts the
     * clip, while the completion listener clears the playing mark.
     */
    private void playMedia(String path){
        try {
            // When the fragment is hidden the player is null, so the tap marks the row but nothing
            // plays.
            if (mediaPlayer!=null) {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                // The bean and position are copied into locals so a later tap, which overwrites
                // dataListBean and playIndex, does not change which row this clip's completion
                // clears.
                final WordBookBean.DataBean.DataListBean playBean = dataListBean;
                final int playPos = playIndex;
                mediaPlayer.setOnCompletionListener(mp -> {
                    playBean.setPlay(false);
                    bookAdapter.notifyItemChanged(playPos,playBean);
                });
            }
        }catch (Exception e){
            // Any failure from setDataSource or prepareAsync, such as a bad path, is reported with
            // a toast instead of being thrown.
            Toasty.normal(Objects.requireNonNull(getActivity()),"播放错误").show();
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check also covers a player already released by setUserVisibleHint while the
        // fragment was hidden.
        if(mediaPlayer != null){
            mediaPlayer.release();//会主动调用stop
            mediaPlayer= null;
        }
    }


    /**
     * When hidden, every row's playing mark is cleared and the player is released; when shown
     * again a new player is made, so playback only works while the fragment is visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // 不可见的时候
            if(mediaPlayer != null){
                //取消播放功能
                if (bookAdapter!= null){
                    // The adapter is checked first because this callback may arrive before getView
                    // has built it.
                    List<WordBookBean.DataBean.DataListBean> dataBeanList = bookAdapter.getData();
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        dataBeanList.get(i).setPlay(false);
                    }
                    bookAdapter.notifyDataSetChanged();
                }

                // After release the player cannot be reused, hence the null, which tells the
                // visible branch to build a new one.
                mediaPlayer.release();//会主动调用stop
                mediaPlayer= null;
            }
        }else{
            // 可见的时候 - 如果在前台需要播放功能
            if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fwbi_sort) {
            // Each tap flips the order and restarts paging from page one with an empty cursor,
            // then updates the label text for the new direction.
            isOnclck = true;
            if (IsAsc) {
                IsAsc = false;
                pageIndex = 1;
                LastFactTitle = "";
                if (jumpType == 0) {
                    fwbi_sort.setText("时间倒序");
                    fwbi_sort.setVisibility(View.VISIBLE);
                } else if (jumpType == 1) {
                    fwbi_sort.setVisibility(View.INVISIBLE);
                } else if (jumpType == 2) {
                    fwbi_sort.setText("错次降序");
                    fwbi_sort.setVisibility(View.VISIBLE);
                } else if (jumpType == 3) {
                    fwbi_sort.setText("时间倒序");
                    fwbi_sort.setVisibility(View.VISIBLE);
                }
            } else {
                IsAsc = true;
                pageIndex = 1;
                LastFactTitle = "";
                if (jumpType == 0) {
                    fwbi_sort.setText("时间顺序");
                    fwbi_sort.setVisibility(View.VISIBLE);
                } else if (jumpType == 1) {
                    fwbi_sort.setVisibility(View.INVISIBLE);
                } else if (jumpType == 2) {
                    fwbi_sort.setText("错次升序");
                    fwbi_sort.setVisibility(View.VISIBLE);
                } else if (jumpType == 3) {
                    fwbi_sort.setText("时间顺序");
                    fwbi_sort.setVisibility(View.VISIBLE);
                }
            }
            // Reloading from page 1 makes showDataInfo replace the rows rather than append, and
            // the set isOnclck flag scrolls the list back to the top.
            getData();
        }
    }
}

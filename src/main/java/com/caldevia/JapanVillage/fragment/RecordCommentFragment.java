/*
 * Shows a paged list of comments for the item whose id the fragment receives, and lets a logged-in
 * user post a comment or give and cancel a thumbs-up on any comment. The injected presenter loads
 * pages into showDataInfo. The RecordCommentPresenter built in setData sends the thumbs-up, cancel
 * and post requests; their results arrive in showThreeDataInfo, showTwoDataInfo and
 * showFourDataInfo. A thumbs-up tap first stores the row's bean, its count and its views in
 * fields, and the matching callback then updates exactly those, so each callback assumes the
 * preceding tap set them. The page counter curr is shared by initial load, load-more and the
 * reload after posting.
 */
package com.caldevia.JapanVillage.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.caldevia.JapanVillage.Interfaces.MeiRiYiJuDetails;
import com.caldevia.JapanVillage.Interfaces.OnTextChangeInterface;
import com.caldevia.JapanVillage.Interfaces.OnclickInterface;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.OneLoginActivity;
import com.caldevia.JapanVillage.adapter.MeiRiYiJuDetailsAdapter;
import com.caldevia.JapanVillage.bean.CommentThumbsUpBean;
import com.caldevia.JapanVillage.bean.DataBean;
import com.caldevia.JapanVillage.bean.GetDailyCommentListBean;
import com.caldevia.JapanVillage.contract.DataFourContract;
import com.caldevia.JapanVillage.events.CommentSuccess;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.RecordCommentPresenter;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.view.BottomPopup;

import es.dmoral.toasty.Toasty;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The four type arguments match the four callbacks in order: the comment page, two thumbs-up
 * results (showTwoDataInfo and showThreeDataInfo), and the post result.
 */
public class RecordCommentFragment extends BasicFragment implements DataFourContract.View<GetDailyCommentListBean, CommentThumbsUpBean, CommentThumbsUpBean, DataBean>, MeiRiYiJuDetails, View.OnClickListener {

    /**
     * Supplied from outside through setPresenter. setData and the load-more listener call start on
     * it, so it must be set before either runs.
     */
    private DataFourContract.Presenter presenter;
    private int id;
    private String token;
    private String userId;


    private List<GetDailyCommentListBean.DataBean.DataListBean> dataList;
    private MeiRiYiJuDetailsAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * One-based page number. Load-more increments it, and a successful post sets it back to 1.
     */
    private int curr = 1;
    /**
     * Sent to the server with each page request, but the page count in showDataInfo uses a fixed
     * 10.
     */
    private int pageSize = 10;
    /**
     * Set in onPause so that onResume re-reads login data only after the fragment was actually
     * paused.
     */
    private boolean up = false;
    private TextView et_content;
    private LinearLayout ll_publish;
    private LinearLayout ll_nodata;
    private RecordCommentPresenter recordCommentPresenter;
    /**
     * Bean of the row last acted on. showTwoDataInfo and showThreeDataInfo write the new count
     * into it.
     */
    private GetDailyCommentListBean.DataBean.DataListBean dataListBean;
    /**
     * Starts at 0, so a first tap on row 0 does not count as a position change; it relies on
     * commentThumbsUp starting true instead.
     */
    private int oldPosition;
    /**
     * These row views come from the last tapped row's holder and are assigned only in
     * setCommentThumbsUp and setCommentThumbsUpCancel; the result callbacks use them.
     */
    private ImageView iv_day_like;
    private TextView tv_day_like;
    /**
     * Local copy of the tapped row's thumbs-up count, raised or lowered by the result callbacks.
     */
    private int commentThumbsUpNum;
    private ImageView iv_day_like_red;
    private RelativeLayout rl_content;
    private SwipeRefreshLayout swipeRefreshLayout;


    public RecordCommentFragment() {

    }


    public static RecordCommentFragment newInstance(int id) {
        Bundle args = new Bundle();
        RecordCommentFragment fragment = new RecordCommentFragment();
        // Stored as a boxed Integer; getInt in getView reads it back, since it casts the stored
        // value to Integer.
        args.putSerializable("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void dismissLoading() {

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_comment;
    }

    @Override
    protected void getView(View view) {
        // Needs the arguments that newInstance sets.
        id = getArguments().getInt("id");
        token = SharedPreferencesUtil.getString(getContext(), "Token", "");
        userId = SharedPreferencesUtil.getString(getContext(), "id", "");
        recyclerView = view.findViewById(R.id.recyclerView);
        rl_content = view.findViewById(R.id.rl_content);
        ll_publish = view.findViewById(R.id.ll_publish);
        et_content = view.findViewById(R.id.et_content);
        et_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        ll_nodata = view.findViewById(R.id.ll_nodata);
        // The comment input row is shown only when a login token is stored.
        if (TextUtils.isEmpty(token)) {
            rl_content.setVisibility(View.GONE);
        } else {
            rl_content.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setListener() {

        et_content.setOnClickListener(this);

        ll_publish.setOnClickListener(this);


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));


        // Starts with no data. The fragment is passed as the MeiRiYiJuDetails callback, so
        // thumbs-up taps in rows reach itemThumbsUp.
        adapter = new MeiRiYiJuDetailsAdapter(R.layout.item_latest_comments, null, getActivity(), this);

        recyclerView.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                curr++;
                // The next page may bring new beans, so the next thumbs-up tap re-reads its count
                // from the bean and not from the cached commentThumbsUpNum.
                commentThumbsUp = true;
                presenter.start(ParameterMap.getArticleDetail("" + id, "" + curr, "" + pageSize, "1"));
            }
        });


    }


    @Override
    protected void setData(boolean isNetWork) {
        // Thumbs-up and comment calls go through this presenter. It is created here whatever the
        // network state, so those calls never meet a missing presenter.
        recordCommentPresenter = new RecordCommentPresenter(this, getContext());
        if (isNetWork) {
            presenter.start(ParameterMap.getArticleDetail("" + id, "" + curr, "" + pageSize, "1"));
        }
    }


    @Override
    public void setPresenter(DataFourContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {

    }


    @Override
    public void showDataInfo(GetDailyCommentListBean getDailyCommentListBean) {
        if (getDailyCommentListBean != null) {
            GetDailyCommentListBean.DataBean data = getDailyCommentListBean.getData();
            if (data != null) {
                ll_nodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                int countSize = data.getTotolCount();
                // Pages are counted at 10 per page, whatever pageSize holds: 25 comments give
                // (25 + 9) / 10 = 3 pages.
                int total = (countSize + 9) / 10;
                // A total of zero shows the empty view and hides the list.
                if (countSize > 0) {
                    dataList = data.getDataList();
                    if (dataList != null) {
                        int size = dataList.size();
                        if (size > 0) {
                            // Page 1 replaces the adapter data; later pages append. With total 3,
                            // pages 2 and 3 are added, and a request for page 4 only ends loading
                            // without adding rows.
                            if (curr == 1) {
                                adapter.setNewData(dataList);
                                if (total == 1) {
                                    adapter.loadMoreEnd();
                                } else {
                                    //不是最后一页
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                if (curr <= total) {
                                    adapter.addData(dataList);
                                    adapter.loadMoreComplete();
                                } else {
                                    adapter.loadMoreEnd();
                                }

                            }

                        } else {
                            // An empty or missing page list also stops further load-more requests.
                            adapter.loadMoreEnd();
                        }
                    } else {
                        adapter.loadMoreEnd();
                    }

                } else {
                    ll_nodata.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }

            }
        }


    }

    @Override
    public void showTwoDataInfo(CommentThumbsUpBean data) {
        // Shows the grey icon and lowers the count by one. The label is only rewritten while the
        // count is 0 or more, but the bean always receives the new value. notifyDataSetChanged
        // rebinds the rows from the beans.
        iv_day_like.setVisibility(View.VISIBLE);
        iv_day_like_red.setVisibility(View.GONE);
        tv_day_like.setTextColor(getResources().getColor(R.color.thumbsupcancel));
        commentThumbsUpNum--;
        if (commentThumbsUpNum > -1) {
            tv_day_like.setText("" + commentThumbsUpNum);
        }
        dataListBean.setThumbsUpNum(commentThumbsUpNum);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showThreeDataInfo(CommentThumbsUpBean data) {

        // Shows the red icon and raises the count. It uses the same captured views and bean as the
        // cancel path.
        iv_day_like.setVisibility(View.GONE);
        iv_day_like_red.setVisibility(View.VISIBLE);
        tv_day_like.setTextColor(getResources().getColor(R.color.color_ban_red));
        commentThumbsUpNum++;
        if (commentThumbsUpNum > -1) {
            tv_day_like.setText("" + commentThumbsUpNum);
        }
        dataListBean.setThumbsUpNum(commentThumbsUpNum);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showFourDataInfo(DataBean dataBean) {
        //评论成功
        if (dataBean != null) {
            // On success it clears the input and hides the keyboard. It then reloads page 1 so the
            // new comment appears, and sets commentThumbsUp so counts are re-read from the fresh
            // beans. Last, it shows the server message and posts CommentSuccess for other EventBus
            // subscribers.
            et_content.setText("");
            hintKeyBoard();


            curr = 1;
            commentThumbsUp = true;

            presenter.start(ParameterMap.getArticleDetail("" + id, "" + curr, "" + pageSize, "1"));

            Toasty.normal(getContext(), dataBean.getMsg()).show();
            EventBus.getDefault().post(new CommentSuccess(true));


        }


    }


    @Override
    public void onPause() {
        super.onPause();
        up = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading token and user id here means a login made in OneLoginActivity, which
        // itemThumbsUp opens, shows the input row once the user returns.
        if (up) {
            //重新读取登录信息
            token = SharedPreferencesUtil.getString(getContext(), "Token", "");

            userId = SharedPreferencesUtil.getString(getContext(), "id", "");
            if (TextUtils.isEmpty(token)) {
                rl_content.setVisibility(View.GONE);
            } else {
                rl_content.setVisibility(View.VISIBLE);
            }


            up = false;
        }
    }

    @Override
    public String loadUserToken() {
        // The presenters read credentials through these two methods. The fields are refreshed in
        // getView, onResume and itemThumbsUp.
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }


    /**
     * Last accepted press times for thumbs-up and for cancel. They are kept apart, so a cancel
     * right after a thumbs-up is not throttled.
     */
    private long timeThumbsUp;
    private long timeThumbsUpNo;
    /**
     * True means the next tap must reload commentThumbsUpNum from the row's bean.
     */
    private boolean commentThumbsUp = true;


    /**
     * runTimeLoginType 0 cancels a thumbs-up and 1 gives one; other values only record the thumbs
     * flag on the bean. The flag is set before any login or timing check, even when no request is
     * sent.
     */
    @Override
    public void itemThumbsUp(int position, BaseViewHolder helper, int runTimeLoginType, boolean thumbs) {
        dataListBean = adapter.getData().get(position);

        dataListBean.setIsThumbsUp(thumbs);

        // Switching rows always reloads the cached count from that row's bean.
        if (oldPosition != position) {
            if (dataListBean != null) {
                //直接取接口的该条记录集赞数
                commentThumbsUpNum = dataListBean.getThumbsUpNum();
                commentThumbsUp = true;
            }

            oldPosition = position;

        }
        if (commentThumbsUp) {
            if (dataListBean != null) {
                //直接取接口的该条记录集赞数
                commentThumbsUpNum = dataListBean.getThumbsUpNum();
                commentThumbsUp = false;
            }
        }


        switch (runTimeLoginType) {
            case 0:
                token = SharedPreferencesUtil.getString(getContext(), "Token", "");
                // Without a token the login screen opens and no request is sent.
                if (TextUtils.isEmpty(token)) {
                    //没有登录
                    Intent intent = new Intent(getContext(), OneLoginActivity.class);
                    startActivity(intent);
                } else {
                    //处于已登录状态 取消点赞操作
                    long curPressTime = System.currentTimeMillis();
                    // Whole seconds are compared, not milliseconds. A press at 5.9 s after one at
                    // 5.1 s gives 5 - 5 = 0 and is ignored. A press at 6.0 s after one at 5.9 s
                    // gives 6 - 5 = 1 and goes through.
                    long allTime = curPressTime / 1000L - timeThumbsUpNo / 1000L;
                    if (allTime >= 1) {
                        setCommentThumbsUpCancel(position, helper);
                        timeThumbsUpNo = curPressTime;
                    }
                }
                break;

            case 1:
                token = SharedPreferencesUtil.getString(getContext(), "Token", "");
                if (TextUtils.isEmpty(token)) {
                    //没有登录
                    Intent intent = new Intent(getContext(), OneLoginActivity.class);
                    startActivity(intent);
                } else {
                    //处于已登录状态 点赞操作
                    long curPressTime = System.currentTimeMillis();
                    long allTime = curPressTime / 1000L - timeThumbsUp / 1000L;
                    if (allTime >= 1) {
                        setCommentThumbsUp(position, helper);
                        timeThumbsUp = curPressTime;
                    }
                }

                break;
            default:
                break;
        }

    }


    //取消点赞操作
    private void setCommentThumbsUpCancel(int pos, BaseViewHolder helper) {

        // Captures the tapped row's views for showTwoDataInfo, then sends the cancel request with
        // the comment's id.
        iv_day_like = helper.getView(R.id.iv_day_like);
        iv_day_like_red = helper.getView(R.id.iv_day_like_red);
        tv_day_like = helper.getView(R.id.tv_day_like);
        dataListBean = adapter.getData().get(pos);
        int dailyCommentId = dataListBean.getDailyCommentId();
        dataListBean.getCommentContent();
        recordCommentPresenter.getCommentDaiySenThumbsUpCancel(ParameterMap.getCommentDaiySenThumbsUpCancel("" + dailyCommentId, "1"));
    }


    //点赞操作
    private void setCommentThumbsUp(int pos, BaseViewHolder helper) {

        // Same capture as the cancel path. The thumbs-up request also carries the user id.
        iv_day_like = helper.getView(R.id.iv_day_like);
        tv_day_like = helper.getView(R.id.tv_day_like);
        iv_day_like_red = helper.getView(R.id.iv_day_like_red);

        dataListBean = adapter.getData().get(pos);
        int dailyCommentId = dataListBean.getDailyCommentId();
        dataListBean.getCommentContent();

        recordCommentPresenter.getCommentThumbsUp_URL(ParameterMap.getCommentDaiySenThumbs("" + dailyCommentId, userId, "1"));
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.et_content:
                // The popup opens pre-filled with the current text. setChange copies each edit
                // back into et_content, so ll_publish later sees the same text.
                BottomPopup bottomPopup = new BottomPopup(getContext(), et_content.getText().toString().trim());
                new XPopup.Builder(getContext())
                        .autoOpenSoftInput(true)
                        .asCustom(bottomPopup.setOnClickListener(new OnclickInterface() {
                            @Override
                            public void onClick(String content) {
                                if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
                                    Toasty.normal(getContext(), "请输入内容哦~").show();
                                } else {
                                    // Here the length is taken from the untrimmed text, while
                                    // ll_publish trims before measuring. A 118-character comment
                                    // with three trailing spaces passes there but is refused here.
                                    if (content.length() > 120) {
                                        Toasty.normal(getContext(), "不能超过120个字哦~~").show();
                                    } else {
                                        recordCommentPresenter.getCommentDaiySentence(ParameterMap.getCommentDaiySentence("" + id, "" + userId, content, "1"));
                                    }
                                }
                            }
                        }).setChange(new OnTextChangeInterface() {
                            @Override
                            public void onChange(String content) {
                                et_content.setText(content);
                            }
                        }))
                        .show();
                break;
            case R.id.ll_publish:

                String content = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toasty.normal(getContext(), "请输入内容哦~").show();
                } else {
                    if (content.length() > 120) {
                        Toasty.normal(getContext(), "不能超过120个字哦~~").show();
                    } else {
                        recordCommentPresenter.getCommentDaiySentence(ParameterMap.getCommentDaiySentence("" + id, "" + userId, content, "1"));
                    }
                }
                break;
        }
    }

    public void hintKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Hides the keyboard only when the input method is active and the activity has a focused
        // view with a window token.
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Returns true when v is an EditText and the touch point lies outside its rectangle, measured
     * with getLocationInWindow. Edges count as outside: with left 0 and width 100, x = 100 returns
     * true. Any other view returns false.
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }


    /**
     * Returns what hideSoftInputFromWindow reports, or false when there is no input method
     * service.
     */
    public static Boolean hideInputMethod(Context context, View v) {

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

        }

        return false;

    }


}

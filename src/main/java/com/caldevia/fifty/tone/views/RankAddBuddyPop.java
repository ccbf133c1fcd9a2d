/*
 * Shows a centred popup that searches for friends by keyword, pages through the results and sends
 * an add-friend request when a row is clicked. onCreate reads the saved token and user id and
 * binds the views. The search button resets the page to 1 and captures the trimmed text, while the
 * adapter's load-more advances the page; both go through searchFriend, which replaces or appends
 * adapter data depending on pageIndex. The adapter is handed this popup, and itemClickInterfaces
 * posts the clicked row's id to addFriend and reports the outcome to the OnclickInterface given at
 * construction. A shared loading popup is shown before each request and dismissed in each success
 * and error callback.
 */
package com.caldevia.fifty.tone.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.fifty.tone.Interfaces.ItemClickInterfaces;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.adapter.PopBuddyAddAdapter;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.model.bean.RankFriendSearchBean;
import com.caldevia.fifty.tone.model.http.ApiService;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.utils.JsonCallback;
import com.caldevia.fifty.tone.utils.JsonUtils;
import com.caldevia.fifty.tone.utils.SharedPreferencesUtil;
import com.caldevia.fifty.tone.widget.pop.FtLoadingPopupView;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RankAddBuddyPop extends CenterPopupView implements ItemClickInterfaces {

    private EditText pab_edit;
    private RecyclerView pab_recyclerView;
    private PopBuddyAddAdapter addAdapter;
    /**
     * Current 1-based page. A new search sets it to 1, load-more increments it before requesting,
     * and a failed load-more decrements it again.
     */
    private int pageIndex = 1;
    /**
     * Fixed page size, sent with every search and used to work out the page count.
     */
    private int pageSize = 10;
    /**
     * Only the search button sets this, so it stays empty until the first accepted search.
     */
    private String keyWord = "";
    /**
     * The token and user id are read in onCreate and sent as the Access-Token and Access-Value
     * headers on both requests.
     */
    private String token;
    private String userId;
    private Context context;
    /**
     * Receives the result of an add-friend request: type 1 with the server message on success, 0
     * on failure.
     */
    private OnclickInterface onclickInterface;
    /**
     * Built once in onCreate and reused by every request, so it must exist before searchFriend or
     * itemClickInterfaces runs.
     */
    protected FtLoadingPopupView ftLoadingPopupView;

    /**
     * Only stores the context and callback; views, credentials and the adapter are set up later in
     * onCreate.
     */
    public RankAddBuddyPop(@NonNull Context context, OnclickInterface onclickInterface) {
        super(context);
        this.context = context;
        this.onclickInterface = onclickInterface;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_add_buddy;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ftLoadingPopupView = (FtLoadingPopupView) new XPopup.Builder(getContext()).moveUpToKeyboard(false).hasShadowBg(false).asCustom(new FtLoadingPopupView(getContext()));
        // Both values fall back to an empty string when nothing is saved, and the headers then
        // carry empty values.
        token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
        userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");
        ImageView close = findViewById(R.id.pab_close);
        TextView search = findViewById(R.id.pab_search);
        pab_recyclerView = findViewById(R.id.pab_recyclerView);
        pab_edit = findViewById(R.id.pab_edit);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        pab_recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data; rows appear only after the first successful search.
        addAdapter = new PopBuddyAddAdapter(R.layout.item_add_buddy, null, context, this);

        pab_recyclerView.setFocusable(false);
        pab_recyclerView.setFocusableInTouchMode(false);
        pab_recyclerView.setEnabled(false);

        // Tapping the field makes it focusable again, shows the cursor and requests focus.
        pab_edit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pab_edit.clearFocus();
                pab_edit.setFocusable(true);
                pab_edit.setFocusableInTouchMode(true);
                pab_edit.setCursorVisible(true);
                pab_edit.requestFocus();
            }
        });
        pab_recyclerView.setAdapter(addAdapter);

        // The page is bumped before the request, so searchFriend asks for the next page with the
        // same keyWord.
        addAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                searchFriend();
            }
        });

        search.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty or whitespace-only input only shows a hint toast, leaving the list, the
                // page and the previous keyword untouched.
                if (TextUtils.isEmpty(pab_edit.getText().toString().trim())) {
                    Toasty.normal(context, "输入好友手机号/昵称进行搜索").show();
                } else {
                    // The page is reset before the request so the response replaces the list
                    // rather than appending to it.
                    pageIndex = 1;
                    keyWord = pab_edit.getText().toString().trim();
                    searchFriend();
                }

            }
        });

        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Posts the current keyWord, pageIndex and pageSize as JSON and applies the result to the
     * adapter. On page 1 it replaces the data; on later pages it appends the data or ends
     * load-more.
     */
    private void searchFriend() {
        ftLoadingPopupView.show();
        Map<String, Object> map = new HashMap<>();
        // The keyword is the text that started the search, so load-more stays on that search
        // even after the field is edited.
        map.put("KeyWord", keyWord);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        JSONObject jsonObject = new JSONObject(map);
        RetrofitFactory.getInstence().API();
        OkGo.<RankFriendSearchBean>post(ApiService.searchFriend)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .upJson(jsonObject.toString())
                .execute(new JsonCallback<RankFriendSearchBean>() {
                    @Override
                    public void onSuccess(Response<RankFriendSearchBean> response) {
                        if (ftLoadingPopupView != null) {
                            if (ftLoadingPopupView.isShow()) {
                                ftLoadingPopupView.dismiss();
                            }
                        }
                        // A null response hides the list.
                        if (response != null) {
                            RankFriendSearchBean rankFriendSearchBean = response.body();
                            int status = rankFriendSearchBean.getStatus();
                            Object msg = rankFriendSearchBean.getMsg();
                            // Status 1 is success. Any other status toasts the server message and
                            // hides the list.
                            if (status == 1) {
                                RankFriendSearchBean.DataBean data = rankFriendSearchBean.getData();
                                List<RankFriendSearchBean.DataBean.DataListBean> dataList = data.getDataList();
                                int totalCount = data.getTotalCount();
                                // A total of zero hides the list, but the adapter keeps its
                                // earlier rows.
                                if (totalCount > 0) {
                                    if (pab_recyclerView.getVisibility() != View.VISIBLE) {
                                        pab_recyclerView.setVisibility(View.VISIBLE);
                                    }
                                    // Page count derived as total / pageSize rounded up. With 25
                                    // items and pageSize 10 this gives 3, and with 20 items 2.
                                    int ye = (totalCount + pageSize - 1) / pageSize;

                                    if (dataList != null) {
                                        int size = dataList.size();
                                        if (size > 0) {
                                            // The first page replaces the data. With one page in
                                            // total, load-more is ended; otherwise it is marked
                                            // complete so scrolling can request page 2.
                                            if (pageIndex == 1) {
                                                addAdapter.setNewData(dataList);
                                                if (ye == 1) {
                                                    addAdapter.loadMoreEnd();
                                                } else {
                                                    addAdapter.loadMoreComplete();
                                                }
                                            } else {
                                                // With 25 items, the page count is 3. Pages 2 and 3
                                                // are appended and marked complete; a non-empty page
                                                // 4 would only end load-more.
                                                if (pageIndex <= ye) {
                                                    addAdapter.addData(dataList);
                                                    addAdapter.loadMoreComplete();
                                                } else {
                                                    addAdapter.loadMoreEnd();
                                                }
                                            }
                                        } else {
                                            // An empty page ends load-more whatever pageIndex is.
                                            addAdapter.loadMoreEnd();
                                        }
                                    }
                                } else {
                                    pab_recyclerView.setVisibility(View.GONE);
                                }
                            } else {
                                Toasty.normal(context, msg.toString()).show();
                                pab_recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            pab_recyclerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<RankFriendSearchBean> response) {
                        super.onError(response);
                        // On error the loader closes and the list stays. A failed load-more
                        // steps pageIndex back, so the next load-more asks for the same page.
                        if (ftLoadingPopupView != null) {
                            if (ftLoadingPopupView.isShow()) {
                                ftLoadingPopupView.dismiss();
                            }
                        }
                        // A failed first-page search changes nothing; the list keeps what it had.
                        if (pageIndex > 1) {
                            pageIndex--;
                            addAdapter.loadMoreFail();
                        }
                    }
                });
    }


    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {
        ftLoadingPopupView.show();
        // The cast requires the adapter data to hold DataListBean items.
        int id = ((RankFriendSearchBean.DataBean.DataListBean) addAdapter.getData().get(position)).getId();
        Map<String, Object> map = new HashMap<>();
        map.put("FriendId", id);
        JSONObject jsonObject = new JSONObject(map);
        RetrofitFactory.getInstence().API();
        OkGo.<String>post(ApiService.addFriend)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .upJson(jsonObject.toString())
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (ftLoadingPopupView != null) {
                            if (ftLoadingPopupView.isShow()) {
                                ftLoadingPopupView.dismiss();
                            }
                        }
                        if (response != null) {
                            String data = response.body();
                            // An empty body calls no callback and leaves the popup open.
                            if (!TextUtils.isEmpty(data)) {
                                int status = JsonUtils.getInt(data, "Status", 1);
                                String string = JsonUtils.getString(data, "Msg", "");
                                // On success the caller is told first and then this popup closes.
                                // On failure the caller gets type 0, the message is toasted and
                                // the popup stays open.
                                if (status == 1) {
                                    onclickInterface.onClick(1, string);
                                    dismiss();
                                } else {
                                    onclickInterface.onClick(0, string);
                                    Toasty.normal(context, string).show();
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (ftLoadingPopupView != null) {
                            if (ftLoadingPopupView.isShow()) {
                                ftLoadingPopupView.dismiss();
                            }
                        }
                    }
                });
    }

    @Override
    protected int getMaxHeight() {
        // Caps the height at 60% of the window, e.g. 1200 px for a 2000 px window.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .6f);
    }
    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * type is 1 or 0 as set in itemClickInterfaces, and string is the server's Msg field.
     */
    public interface OnclickInterface {
        void onClick(int type, String string);
    }
}

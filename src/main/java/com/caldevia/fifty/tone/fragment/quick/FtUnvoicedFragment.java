/*
 * Shows a five-column grid of entries read from the bundled unvoiced.json. When a cell with roman
 * letters is tapped, it asks FtUnvoicedPresenter for that entry's detail and shows the reply in an
 * UnvoicedPop. The presenter answers through getDetailSuccess or getDetailFail, and the isClick
 * and popShow fields allow only one pending request or visible popup at a time. FtDisableEvent
 * posts are handled on the main thread and set the isDisable flag, which dismisses an open popup
 * and holds back one reply while the page is disabled. Unlike the dullness and moan pages, it
 * drives the inherited loading popup through getLoadDialog and cancelLoadDialog.
 */
package com.caldevia.fifty.tone.fragment.quick;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.caldevia.fifty.tone.Interfaces.ItemClickInterfaces;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.adapter.FtUnvoicedAdapter;
import com.caldevia.fifty.tone.base.BaseMvpFragment;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.events.FtDisableEvent;
import com.caldevia.fifty.tone.model.bean.UnvoicedBean;
import com.caldevia.fifty.tone.model.bean.UnvoicedListBean;
import com.caldevia.fifty.tone.mvp.presenter.FtUnvoicedPresenter;
import com.caldevia.fifty.tone.mvp.view.IUnvoicedView;
import com.caldevia.fifty.tone.utils.GetJsonUtils;
import com.caldevia.fifty.tone.views.UnvoicedPop;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 清音
 */

public class FtUnvoicedFragment extends BaseMvpFragment<IUnvoicedView, FtUnvoicedPresenter>
        implements IUnvoicedView, ItemClickInterfaces {

    private RecyclerView recyclerView;
    private FtUnvoicedAdapter unvoicedAdapter;
    private BasePopupView popShow;
    /**
     * Set by a tap that sends a request, and cleared when the reply or the failure comes back.
     */
    private boolean isClick = false;
    private boolean isDisable;

    @Override
    public int getLayout() {
        return R.layout.fragment_ft_unvoiced;
    }

    @Override
    public void initView(View view) {
        // This register must stay paired with the unregister in onDestroyView, because EventBus
        // throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        recyclerView = view.findViewById(R.id.unvoiced_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // Uses its own adapter and item layout, while the dullness and moan pages share
        // FtQuickCheckCommAdapter.
        unvoicedAdapter = new FtUnvoicedAdapter(R.layout.item_unvoiced1, null, getActivity(), this);
        recyclerView.setAdapter(unvoicedAdapter);
        unvoicedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Blocks taps while a detail request is still pending.
                if (isClick) return;
                if (popShow != null && popShow.isShow()) return;
                UnvoicedListBean.DataBean item = (UnvoicedListBean.DataBean) unvoicedAdapter.getData().get(position);
                // Cells whose roman letters are null or empty send no request and leave isClick
                // unset, so tapping them never locks the grid.
                if (!TextUtils.isEmpty(item.getRomanLetters())) {
                    isClick = true;
                    int raws = item.getRaws();
                    int column = item.getColumn();
                    // 1 is this page's constant for the presenter; row and column come from the
                    // tapped entry.
                    mPresenter.getDetail(1, raws, column);
                }

            }
        });
        ImmersionBar.with(getActivity()).transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.white).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses unvoicedAdapter, which is created in initView, so initView must run before this.
        String json = GetJsonUtils.getJson("unvoiced.json", BaseApplication.getInstance());
        UnvoicedListBean unvoicedList = new Gson().fromJson(json, UnvoicedListBean.class);
        List<UnvoicedListBean.DataBean> data = unvoicedList.getData();
        unvoicedAdapter.setNewData(data);
        // setCount receives the last index rather than the size: 15 entries give 14, and an empty
        // list gives -1.
        unvoicedAdapter.setCount(data.size() - 1);

    }

    @Override
    protected FtUnvoicedPresenter createPresenter() {
        return new FtUnvoicedPresenter();
    }

    @Override
    public void getDetailSuccess(UnvoicedBean.DataBean dataBean, String msg) {
        BasePopupView basePopupView = new XPopup.Builder(getActivity())
                // 弹窗不随软键盘上移
                .moveUpToKeyboard(false)
                .hasShadowBg(false) // 去掉半透明背景
                .asCustom(new UnvoicedPop(getActivity(), dataBean, new UnvoicedPop.OnclickInterface() {
                    @Override
                    public void onClick(int position) {

                    }
                }));
        this.popShow = basePopupView;
        // The popup is always built but is shown only when the page is not disabled. The flag is
        // then cleared, so one disable event suppresses at most one reply.
        if (!isDisable) basePopupView.show();
        isDisable = false;
        isClick = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FtFtDisableEvent(FtDisableEvent ftDisableEvent) {

        // The flag is stored before dismissing so that a reply still pending sees it.
        // FtQuickCheckFragment posts true when it is hidden and false when it is shown.
        isDisable = ftDisableEvent.isDisable;
        if (ftDisableEvent.isDisable) {
            if (popShow != null && popShow.isShow()) {
                popShow.dismiss();
            }
        }

    }

    @Override
    public void getDetailFail(String msg) {
        // Only the tap lock is released; no popup is built on failure.
        isClick = false;
    }

    @Override
    public void getLoadDialog() {
        // ftLoadingPopupView is inherited from the base class; nothing is shown while it is null.
        if (ftLoadingPopupView != null) ftLoadingPopupView.show();
    }

    @Override
    public void cancelLoadDialog() {
        // Dismisses the loading popup only if it is currently showing.
        if (ftLoadingPopupView != null && ftLoadingPopupView.isShow()) ftLoadingPopupView.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void itemClickInterfaces(int postion, int code, BaseViewHolder helperView) {

    }
}

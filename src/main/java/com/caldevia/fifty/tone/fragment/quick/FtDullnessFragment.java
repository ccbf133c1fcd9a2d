/*
 * Shows a five-column grid of entries read from the bundled dullness.json. When a cell is tapped,
 * it asks FtUnvoicedPresenter for that entry's detail and shows the reply in a QuickCommPop. The
 * presenter answers through getDetailSuccess or getDetailFail, and the isClick and popShow fields
 * allow only one pending request or visible popup at a time. FtDisableEvent posts are handled on
 * the main thread and set the isDisable flag that getDetailSuccess also reads, so a popup is
 * dismissed or held back while the page is disabled. The EventBus registration in initView is
 * paired with the unregister in onDestroyView.
 */
package com.caldevia.fifty.tone.fragment.quick;

import android.os.Bundle;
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
import com.caldevia.fifty.tone.adapter.FtQuickCheckCommAdapter;
import com.caldevia.fifty.tone.base.BaseMvpFragment;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.events.FtDisableEvent;
import com.caldevia.fifty.tone.model.bean.UnvoicedBean;
import com.caldevia.fifty.tone.model.bean.UnvoicedListBean;
import com.caldevia.fifty.tone.mvp.presenter.FtUnvoicedPresenter;
import com.caldevia.fifty.tone.mvp.view.IUnvoicedView;
import com.caldevia.fifty.tone.utils.GetJsonUtils;
import com.caldevia.fifty.tone.views.QuickCommPop;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 钝音
 */

public class FtDullnessFragment extends BaseMvpFragment<IUnvoicedView, FtUnvoicedPresenter>
        implements IUnvoicedView, ItemClickInterfaces {

    private RecyclerView recyclerView;
    /**
     * Holds the last popup built by getDetailSuccess, even one that was never shown. Both the tap
     * guard and the disable handler check it.
     */
    private BasePopupView popShow;
    private FtQuickCheckCommAdapter commAdapter;
    private boolean isClick = false;
    /**
     * Set by FtDisableEvent and read once by getDetailSuccess, which then clears it. A disable
     * that arrives while a request is pending therefore hides only that one reply's popup.
     */
    private boolean isDisable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_ft_dullness;
    }


    @Override
    public void initView(View view) {
        // This register must stay paired with the unregister in onDestroyView, because EventBus
        // throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        recyclerView = view.findViewById(R.id.dullness_recyclerView);
        // Five columns, so twelve entries lay out as rows of 5, 5 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        commAdapter = new FtQuickCheckCommAdapter(R.layout.item_noa, null, getActivity(), this);
        recyclerView.setAdapter(commAdapter);
        commAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isClick blocks further taps from the start of a detail request until
                // getDetailSuccess or getDetailFail clears it, so one tap yields at most one popup.
                if (isClick) return;
                // A popup already on screen also blocks new taps until it is dismissed.
                if (popShow != null && popShow.isShow()) return;
                isClick = true;
                UnvoicedListBean.DataBean item = (UnvoicedListBean.DataBean) commAdapter.getData().get(position);
                int raws = item.getRaws();
                int column = item.getColumn();
                // The first argument 2 is this page's constant; the unvoiced page passes 1 and the
                // moan page passes 3. Row and column come from the tapped entry.
                mPresenter.getDetail(2,raws,column);
            }
        });
        ImmersionBar.with(getActivity()).transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.white).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses commAdapter, which is created in initView, so initView must run before this.
        String json = GetJsonUtils.getJson("dullness.json", BaseApplication.getInstance());
        UnvoicedListBean unvoicedList = new Gson().fromJson(json, UnvoicedListBean.class);
        List<UnvoicedListBean.DataBean> data = unvoicedList.getData();
        commAdapter.setNewData(data);
        // The adapter gets the last index, not the size: 10 entries give 9, and an empty list
        // gives -1.
        commAdapter.setCount(data.size() - 1);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void itemClickInterfaces(int postion, int code, BaseViewHolder helperView) {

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
                .asCustom(new QuickCommPop(getActivity(), dataBean, new QuickCommPop.OnclickInterface() {
                    @Override
                    public void onClick(int position) {

                    }
                }));
        this.popShow = basePopupView;
        // The popup is always built but is shown only when the page is not disabled. In that case
        // popShow holds an unshown popup, whose isShow check lets the next tap through.
        if (!isDisable) basePopupView.show();
        // Clearing the flag here means each disable event suppresses at most one reply.
        isDisable = false;
        isClick = false;
    }

    @Override
    public void getDetailFail(String msg) {
        // Only the tap lock is released; no popup is built on failure.
        isClick = false;
    }

    @Override
    public void getLoadDialog() {

    }

    @Override
    public void cancelLoadDialog() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FtFtDisableEvent(FtDisableEvent ftDisableEvent) {

        // The flag is stored before dismissing so that a reply still in flight sees the new state.
        // An enable event only clears the flag.
        isDisable = ftDisableEvent.isDisable;
        if (ftDisableEvent.isDisable) {
            if (popShow != null && popShow.isShow()) {
                popShow.dismiss();
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
    }
}

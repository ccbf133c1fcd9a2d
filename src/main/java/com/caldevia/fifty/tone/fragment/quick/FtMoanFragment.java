/*
 * Shows a three-column grid of entries read from the bundled moan.json. On a tap, it asks
 * FtUnvoicedPresenter for that entry's detail and shows the reply in a QuickCommPop. Replies come
 * back through getDetailSuccess or getDetailFail, and the isClick and popShow fields allow only
 * one pending request or visible popup at a time. FtDisableEvent posts are handled on the main
 * thread and set the isDisable flag. A disable dismisses any open popup and makes getDetailSuccess
 * drop replies until an enable event arrives. The EventBus registration in initView is paired with
 * the unregister in onDestroyView.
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

public class FtMoanFragment extends BaseMvpFragment<IUnvoicedView, FtUnvoicedPresenter>
        implements IUnvoicedView, ItemClickInterfaces {

    private RecyclerView recyclerView;
    private FtQuickCheckCommAdapter commAdapter;

    /**
     * Holds the last popup shown by getDetailSuccess; it stays null until the first reply that is
     * not dropped.
     */
    private BasePopupView popShow;
    private boolean isClick = false;
    /**
     * A Boolean object, so it is null until the first FtDisableEvent arrives; getDetailSuccess
     * treats null as not disabled.
     */
    private Boolean isDisable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_ft_moan;
    }

    @Override
    public void initView(View view) {
        // This register must stay paired with the unregister in onDestroyView, because EventBus
        // throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        recyclerView = view.findViewById(R.id.moan_recyclerView);
        // Three columns, so seven entries lay out as rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        commAdapter = new FtQuickCheckCommAdapter(R.layout.item_noa, null, getActivity(), this);
        recyclerView.setAdapter(commAdapter);
        commAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isClick stays set from the tap until getDetailSuccess or getDetailFail, so
                // repeated taps do not send repeated detail requests.
                if (isClick) return;
                if (popShow != null && popShow.isShow()) return;
                isClick = true;
                UnvoicedListBean.DataBean item = (UnvoicedListBean.DataBean) commAdapter.getData().get(position);
                int raws = item.getRaws();
                int column = item.getColumn();
                // 3 is this page's constant for the presenter; the dullness page passes 2 and the
                // unvoiced page passes 1.
                mPresenter.getDetail(3,raws,column);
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
        String json = GetJsonUtils.getJson("moan.json", BaseApplication.getInstance());
        UnvoicedListBean unvoicedList = new Gson().fromJson(json, UnvoicedListBean.class);
        List<UnvoicedListBean.DataBean> data = unvoicedList.getData();
        commAdapter.setNewData(data);
        // setCount gets the last index rather than the size: 6 entries give 5, and an empty list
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
        // Boolean.TRUE.equals avoids unboxing a null flag. When disabled, the reply is dropped
        // without building a popup and the flag stays set. Later replies are also dropped until
        // FtDisableEvent(false) clears it.
        if (Boolean.TRUE.equals(isDisable)) {
            isClick = false;
            return;
        }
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
        basePopupView.show();
        // Reached only when the page is not disabled, so this mainly turns a still-null flag into
        // false.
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

        // The flag is stored before any dismissal, so a reply that arrives later is dropped while
        // the page stays disabled.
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

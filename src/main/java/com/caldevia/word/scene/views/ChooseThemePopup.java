/*
 * Bottom popup that shows themes as flowing items through FlowLayoutManager and
 * ChooseThemeAdapter. The currently chosen theme is passed to the adapter together with the list.
 * A tap on any item sends that item's id, title and position to the OnclickInterface and then
 * closes the popup. The popup's height is capped at 70 percent of the window.
 */
package com.caldevia.word.scene.views;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.caldevia.fifty.tone.basemodel.views.FlowLayoutManager;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.adapter.ChooseThemeAdapter;
import com.caldevia.word.scene.bean.ChooseThemeBean;

import java.util.List;

public class ChooseThemePopup extends BottomPopupView {

    private List<ChooseThemeBean.DataBean> dataBean;
    private Context context;
    private OnclickInterface onclickInterface;
    /**
     * Passed unchanged to the adapter; this class never reads it otherwise.
     */
    private String ChooseTheme;
    public ChooseThemePopup(@NonNull Context context, List<ChooseThemeBean.DataBean> pubsubject, String ChooseTheme,OnclickInterface onclickInterface) {
        super(context);
        this.dataBean = pubsubject;
        this.context = context;
        this.onclickInterface = onclickInterface;
        this.ChooseTheme = ChooseTheme;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_choose_theme;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.choose_theme_recyclerView);
        // Items wrap across rows under the shared FlowLayoutManager instead of stacking in a
        // vertical list.
        recyclerView.setLayoutManager(new FlowLayoutManager());
        ChooseThemeAdapter chooseThemeAdapter = new ChooseThemeAdapter(R.layout.pop_item_choose_theme, dataBean,ChooseTheme, context);
        recyclerView.setAdapter(chooseThemeAdapter);
        chooseThemeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is taken from the adapter's data and cast to the bean type the adapter
                // was built with; the position is forwarded as well, so the receiver can index its
                // own copy of the list.
                ChooseThemeBean.DataBean title = (ChooseThemeBean.DataBean) adapter.getData().get(position);
                onclickInterface.onClick(title.getId(), title.getTitle(),position);
                // Dismissal comes after the callback, so the receiver runs while the popup is
                // still showing.
                ChooseThemePopup.this.dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getMaxHeight() {
        // Example: a 2000-pixel window gives 2000 * 0.7 = 1400. The int cast truncates the float
        // product, so a 1999-pixel window gives 1399.3, which becomes 1399.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .7f);
    }

    @Override
    protected void onDismiss() {

    }

    /**
     * The parameter order is id, title, position, matching the call in onItemClick.
     */
    public interface OnclickInterface {
        void onClick(String Theme_id, String title,int position);
    }
}

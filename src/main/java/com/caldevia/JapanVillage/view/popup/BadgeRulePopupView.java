/*
 * Shows the badge rules as a vertical list inside a popup attached to an anchor view. The list
 * passed to the constructor is bound to a BadgePopAdapter in onCreate, and the popup uses the
 * badge_rule drawable as its background.
 */
package com.caldevia.JapanVillage.view.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.AttachPopupView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.BadgePopAdapter;
import com.caldevia.JapanVillage.bean.BadgeRuleBean;

import java.util.List;

public class BadgeRulePopupView extends AttachPopupView {
    /**
     * The list reference is stored and bound only later in onCreate, so changes made to it before
     * the popup is created are shown.
     */
    public BadgeRulePopupView(Context context, List<BadgeRuleBean.DataBean>list) {
        super(context);
        this.context=context;
        this.dataList=list;
    }

    private Context context;
    private List<BadgeRuleBean.DataBean> dataList;

    @Override
    protected Drawable getPopupBackground() {

        return getResources().getDrawable(R.drawable.badge_rule);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        RecyclerView recyclerView=findViewById(R.id.pop_badge_recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        // The adapter starts empty and receives the stored rows through setNewData right after it
        // is attached.
        BadgePopAdapter badgePopAdapter=new BadgePopAdapter(R.layout.item_pop_badge,null,context);
        recyclerView.setAdapter(badgePopAdapter);
        badgePopAdapter.setNewData(dataList);


    }



    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_badge_rule;
    }
}

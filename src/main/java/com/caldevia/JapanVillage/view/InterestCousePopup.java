/*
 * Bottom popup that shows a topic's title and description from the constructor's bean, with a
 * scrollable description and a back row that closes it. A null bean leaves the layout's own texts
 * in place.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.ThematicListDetailsBean;

public class InterestCousePopup extends BottomPopupView {

    private ThematicListDetailsBean.DataBean.PubsubjectBean pubsubject;

    public InterestCousePopup(Context context, ThematicListDetailsBean.DataBean.PubsubjectBean pubsubject) {
        super(context);
        this.pubsubject = pubsubject;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.interestcouse_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_content = findViewById(R.id.tv_content);
        if (this.pubsubject != null) {
            tv_title.setText(pubsubject.getTitle());
            tv_content.setText(pubsubject.getDescrition());
            // ScrollingMovementMethod lets a long description scroll inside the TextView instead
            // of being cut off.
            tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());

        }
        RelativeLayout rl_back = findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 85% of the window height; for example, a 2000 px window allows at most
        // 1700 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }
}

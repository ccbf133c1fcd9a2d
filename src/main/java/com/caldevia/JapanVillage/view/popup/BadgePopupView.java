/*
 * Shows a partial-shadow popup telling the user how many more VIP points are needed for the next
 * named badge. The count and name are fixed at construction, the message is built in
 * initPopupContent, and the close icon dismisses the popup.
 */
package com.caldevia.JapanVillage.view.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.caldevia.JapanVillage.R;

public class BadgePopupView extends PartShadowPopupView {
    private Context context;
    private int CostLesson;
    private String NextBadgeName;

    public BadgePopupView(Context context,int CostLesson,String NextBadgeName) {
        super(context);
        this.context=context;
        this.CostLesson=CostLesson;
        this.NextBadgeName = NextBadgeName;
    }

    @Override
    public Drawable getBackground() {
        return super.getBackground();
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();



        ImageView iv_close=findViewById(R.id.iv_close);
        TextView tvContent=findViewById(R.id.tv_content);

        // The values are concatenated as given: a count of 5 puts 5 in the sentence, and a null
        // name would appear as the text null inside the quotes.
        tvContent.setText("再学习"+CostLesson+"个vip学点，可获得“"+NextBadgeName+"”徽章哦～");


        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    @Override
    protected void doAttach() {
        super.doAttach();

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_badge_pop;
    }
}

/*
 * Shows a centered result popup with the homework score and how it ranks against other answerers.
 * The view action reports code 2 through OnclickInterface and closes the popup; cancel closes it
 * and finishes the hosting Activity.
 */
package com.caldevia.JapanVillage.view;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.JapanVillage.R;

public class DoTheHomeWorkSuccessPopup extends CenterPopupView {
    private Activity activity;
    private OnclickInterface onclickInterface;
    private int Score;
    private String PercentNum;

    public DoTheHomeWorkSuccessPopup(Activity activity, OnclickInterface onclickInterface, int Score, String PercentNum) {
        super(activity);
        this.activity = activity;
        this.onclickInterface = onclickInterface;
        this.Score = Score;
        this.PercentNum = PercentNum;
    }

    /**
     * This class sends only the value 2, from the tv_look action.
     */
    public interface OnclickInterface {
        void onClick(int code);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_dothehomework_success;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView iv_tips = findViewById(R.id.iv_tips);
        TextView tv_look = findViewById(R.id.tv_look);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_remark = findViewById(R.id.tv_remark);
        // Concatenating with an empty string turns the int into text; passing the int alone would
        // pick the resource-id overload of setText.
        iv_tips.setText(Score + "");
        // Html.fromHtml renders the font tag, so PercentNum, inserted unchanged, shows in red
        // inside the sentence.
        tv_remark.setText(Html.fromHtml(" 您的得分超过了<font color='#FD5656'>" + PercentNum + "</font>的答题者，继续加油哦！"));
        tv_look.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickInterface.onClick(2);
                dismiss();
            }
        });
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup and also ends the Activity that hosts it, with no callback to
                // the caller.
                dismiss();
                activity.finish();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }
}

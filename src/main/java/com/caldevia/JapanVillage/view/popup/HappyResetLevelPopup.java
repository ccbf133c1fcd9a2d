/*
 * Shows a centered confirmation dialog asking whether to reset the practice records for one level,
 * with the level name in the prompt. The caller must attach a listener through setOnClickListener
 * before the confirm button is tapped. Confirm passes the same level string back and then closes;
 * cancel only closes.
 */
package com.caldevia.JapanVillage.view.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.JapanVillage.Interfaces.OnclickInterface;
import com.caldevia.JapanVillage.R;

/**
 *@action 快乐日语一键重置弹窗
 */
public class HappyResetLevelPopup extends CenterPopupView {
    private Context context;
    private String level;

    /**
     * Set only through setOnClickListener. Because the field has the same name as its type, the
     * name used inside the click handler resolves to this field.
     */
    private OnclickInterface OnclickInterface;

    public HappyResetLevelPopup(Context context, String level) {
        super(context);
        this.context=context;
        this.level = level;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView reset_title=findViewById(R.id.reset_title);
        TextView reset_true=findViewById(R.id.reset_true);
        TextView reset_cancel=findViewById(R.id.reset_cancel);

        // The prompt is built once, at view creation, from the constructor's level, so a null
        // level appears as the text "null".
        reset_title.setText(level+"等级的日语专项练习题记录会被清除，您可以重新练习，确定重置？");

        reset_true.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the level the popup was built with, not anything read back
                // from the views.
                OnclickInterface.onClick(level);
                dismiss();
            }
        });

        reset_cancel.setOnClickListener(new OnClickListener() {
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
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.happy_reset_pop;
    }


    //设置事件监听
    public HappyResetLevelPopup setOnClickListener(OnclickInterface popInterface) {
        //需要在使用弹出窗时候接口参数的定义
        this.OnclickInterface = popInterface;
        // Returns this so the setter can be chained onto the constructor before the popup is
        // shown.
        return this;
    }

}

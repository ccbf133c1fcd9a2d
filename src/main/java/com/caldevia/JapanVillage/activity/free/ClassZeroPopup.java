/*
 * Shows a centred confirmation popup. It reuses the layout video_delete_pop and in onCreate
 * overwrites that layout's message and both button labels. Only the confirm button reports back,
 * through the callback given to the constructor.
 */
package com.caldevia.JapanVillage.activity.free;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.JapanVillage.R;
import com.caldevia.fifty.tone.basemodel.utils.OnclickCallBack;

/**
 * 信息没填完就返回时的确认框：确认离开回调 onClick(1) 后关闭，继续填写只关闭
 */
public class ClassZeroPopup extends CenterPopupView {

    /**
     * Supplied by the caller and called only on confirm, so it must be non-null if that button can
     * be tapped.
     */
    private OnclickCallBack onclickCallBack;

    public ClassZeroPopup(Context context, OnclickCallBack onclickCallBack) {
        super(context);
        this.onclickCallBack = onclickCallBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.video_delete_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The texts set below replace whatever the shared layout holds.
        TextView tv_content = (TextView) findViewById(R.id.tv_content);
        TextView vdp_cancel = (TextView) findViewById(R.id.vdp_cancel);
        TextView vdp_true = (TextView) findViewById(R.id.vdp_true);
        tv_content.setText("信息还没有填写完整，确定要离开吗？");
        vdp_cancel.setText("继续填写");
        vdp_true.setText("确定离开");
        vdp_true.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 is the only value sent; the callback runs before dismiss().
                onclickCallBack.onClick(1);
                dismiss();
            }
        });
        vdp_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}

/*
 * Centred confirmation dialog: the confirm button reports 1 to the callback and closes it, while
 * the cancel button and the background layout only close it.
 */
package com.caldevia.JapanVillage.view.popup;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.JapanVillage.R;

public class VideoDeletePopup extends CenterPopupView {

    private Context context;
    private OnclickInterface onclickInterface;
    private int mType;

    /**
     * Leaves mType at its default of 0, so the layout's own message text is shown.
     */
    public VideoDeletePopup(Context context, OnclickInterface onclickInterface) {
        super(context);
        this.context = context;
        this.onclickInterface = onclickInterface;
    }

    public VideoDeletePopup(Context context, int type, OnclickInterface onclickInterface) {
        super(context);
        this.context = context;
        this.mType = type;
        this.onclickInterface = onclickInterface;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.video_delete_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        RelativeLayout rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        TextView vdp_cancel = (TextView) findViewById(R.id.vdp_cancel);

        TextView tv_content = (TextView) findViewById(R.id.tv_content);
        // Only -1 swaps the message for a question asking whether to delete this video, and any
        // other type keeps the layout text.
        if (mType == -1) {
            tv_content.setText("确定要删除该视频吗？");
        }

        TextView vdp_true = (TextView) findViewById(R.id.vdp_true);
        vdp_true.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value passed is always 1, whatever mType holds, and the callback fires
                // before the dialog closes.
                onclickInterface.onClick(1);
                dismiss();
            }
        });

        vdp_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Tapping the rl_back layout closes without calling the callback, the same as cancel.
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
        super.onDismiss();
    }


    public interface OnclickInterface {
        void onClick(int type);
    }

}

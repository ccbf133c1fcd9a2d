/*
 * Shows a bottom sheet with four share targets and a cancel button. Each tap dismisses the sheet,
 * then reports an index from 0 to 4 to the listener given in the constructor. onShow only defers
 * to the parent, and onDismiss does nothing, so closing the sheet any other way reports nothing.
 */
package com.caldevia.fifty.tone.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lxj.xpopup.core.BottomPopupView;
import com.caldevia.fifty.tone.R;

/*     分享       */
public class SharePopup extends BottomPopupView {
    private Context context;
    private String ChooseTheme;
    /**
     * Receives 0 to 3 for the four share rows, in the order they are wired in onCreate, and 4 for
     * cancel.
     */
    private OnclickInterface onclickInterface;
    public SharePopup(Context context,OnclickInterface onclickInterface) {
        super(context);
        this.context=context;
        this.onclickInterface=onclickInterface;
    }
    @Override
    protected int getImplLayoutId() {
        // The layout must contain the four share rows and the cancel button looked up in onCreate.
        return R.layout.pop_shape;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RelativeLayout view_share_weixinhaoyou = findViewById(R.id.view_share_weixinhaoyou);
        RelativeLayout view_share_pengyouquan = findViewById(R.id.view_share_pengyouquan);
        RelativeLayout view_share_QQ = findViewById(R.id.view_share_qq);
        RelativeLayout view_share_Qzone = findViewById(R.id.view_share_qzone);
        Button mBtnCancel = (Button) findViewById(R.id.share_cancel_btn);
        view_share_weixinhaoyou.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback lets the caller start sharing with the sheet
                // already closing.
                dismiss();
                onclickInterface.onClick(0);
            }
        });
        view_share_pengyouquan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onclickInterface.onClick(1);
            }
        });
        view_share_QQ.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onclickInterface.onClick(2);
            }
        });
        view_share_Qzone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onclickInterface.onClick(3);
            }
        });
        mBtnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Cancel also reports a code, so the caller can tell an explicit cancel apart from
                // the sheet closing another way.
                onclickInterface.onClick(4);
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * Closing the sheet sends nothing to the listener; only the five taps do.
     */
    @Override
    protected void onDismiss() {

    }

    public interface OnclickInterface {
        void onClick(int state);
    }
}

/*
 * Shows a bottom sheet, built on XPopup's BottomPopupView with the pop_shape layout, that turns a
 * tap on one of four share targets or the cancel button into an integer code for the caller.
 * onCreate looks up the five views and gives each a listener. Each listener dismisses the popup
 * and then calls the caller's OnclickInterface with a fixed code from 0 to 4. Closing the popup in
 * any way other than these five views produces no callback.
 */
package com.caldevia.word.battle.views;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lxj.xpopup.core.BottomPopupView;
import com.caldevia.word.battle.R;

/**
 * 分享弹框
 **/
public class SharePopup extends BottomPopupView {

    private Context context;
    private String ChooseTheme;
    /**
     * Must not be null, because every click handler calls it without a check. A null passed to the
     * constructor throws NullPointerException on the first tap.
     */
    private OnclickInterface onclickInterface;

    public SharePopup(Context context, OnclickInterface onclickInterface) {
        super(context);
        this.context = context;
        this.onclickInterface = onclickInterface;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_shape;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // These ids must exist in pop_shape. If one is missing, findViewById returns null and the
        // setOnClickListener call below throws.
        RelativeLayout weixinHaoyouLayout = findViewById(R.id.view_share_weixinhaoyou);
        RelativeLayout pengyouquanLayout = findViewById(R.id.view_share_pengyouquan);
        RelativeLayout qqLayout = findViewById(R.id.view_share_qq);
        RelativeLayout qzoneLayout = findViewById(R.id.view_share_qzone);
        Button cancelButton = findViewById(R.id.share_cancel_btn);
        //微信好友
        weixinHaoyouLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler calls dismiss() before the callback, so the callback runs while the
                // popup is already closing.
                dismiss();
                onclickInterface.onClick(0);
            }
        });
        //微信朋友圈
        pengyouquanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onclickInterface.onClick(1);
            }
        });
        //qq好友
        qqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onclickInterface.onClick(2);
            }
        });
        //qq空间
        qzoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onclickInterface.onClick(3);
            }
        });
        //取消
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Cancel also reports through the callback, with code 4. The caller therefore has
                // to treat 4 as "no share" rather than as a target.
                onclickInterface.onClick(4);
            }
        });
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * The codes are fixed by the order of the handlers in onCreate. Changing a code there without
     * updating the list below breaks callers that switch on it.
     */
    public interface OnclickInterface {
        /**
         * @param position 0:微信好友 1：微信朋友圈 2：qq好友 3：qq空间 4:取消
         */
        public void onClick(int position);
    }
}

/*
 * Centered notice shown to explain why permissions are needed. The type given to the constructor
 * picks the title text and which of the three rows llOne, llTwo and llThree stay visible. The
 * commit button closes the notice and then calls the constructor's listener.
 */
package com.caldevia.JapanVillage.view.popup;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.view.myview.SuperButton;

public class PermissionPopup extends CenterPopupView {
    private Activity activity;
    private OnclickInterface onclickInterface;
    /**
     * The switch handles values 1 to 4. Any other value leaves the title, the content text and all
     * three rows as the layout defines them.
     */
    private int type;

    public interface OnclickInterface {
        void onClick();
    }

    public PermissionPopup(Activity activity,int type, OnclickInterface onclickInterface) {
        super(activity);
        this.activity = activity;
        this.onclickInterface = onclickInterface;
        this.type = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView tv_content_title=findViewById(R.id.tv_content_title);
        TextView tv_content=findViewById(R.id.tv_content);
        SuperButton btn_commit=findViewById(R.id.btn_commit);
        LinearLayout llOne=findViewById(R.id.llOne);
        LinearLayout llTwo=findViewById(R.id.llTwo);
        LinearLayout llThree=findViewById(R.id.llThree);

        // Worked cases: type 2 hides only llThree, so llOne and llTwo show. Type 3 hides llOne and
        // llTwo, leaving llThree. Types 1 and 4 both leave only llOne, and type 4 also replaces
        // tv_content's text.
        switch (type){
            case 1:
                tv_content_title.setText("为了正常拍摄照片需要您授权以下权限:");
                llTwo.setVisibility(View.GONE);
                llThree.setVisibility(View.GONE);
                break;
            case 2:
                tv_content_title.setText("为了正常拍摄照片、获取图片需要您授权以下权限:");
                llThree.setVisibility(View.GONE);
                break;
            case 3:
                tv_content_title.setText("为了正常通话需要您授权以下权限:");
                llOne.setVisibility(View.GONE);
                llTwo.setVisibility(View.GONE);
                break;
            case 4:
                tv_content_title.setText("为了正常扫描二维码需要您授权以下权限:");
                llTwo.setVisibility(View.GONE);
                llThree.setVisibility(View.GONE);
                tv_content.setText("录像");
                break;
        }


        btn_commit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the popup is dismissed before the callback, the reverse of the other popups
                // in this package.
                dismiss();
                onclickInterface.onClick();
            }
        });

    }

    /**
     * Only defers to the base class; add show or close behavior in this override and in onDismiss.
     */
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
        return R.layout.pop_permission;
    }
}

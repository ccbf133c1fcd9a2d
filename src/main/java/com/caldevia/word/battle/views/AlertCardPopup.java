/*
 * Shows a centered reward popup that loads an image from a URL, says how many invitations earned
 * how many hint cards, and reports a tap on its submit image to the caller before closing. The
 * constructor only stores the values. onCreate looks up the views, fills them from those values
 * and wires the button, so the counts and URL must be final when the popup is built.
 */
package com.caldevia.word.battle.views;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;
import com.caldevia.word.battle.R;

public class AlertCardPopup extends CenterPopupView {
    private OnclickInterface onclickInterface;
    private Activity activity;
    private int alertCardNum;
    private int alertInviterNum;
    private String imgUrl;
    public AlertCardPopup(Activity context,int alertCardNum,int alertInviterNum,String imgUrl,OnclickInterface onclickInterface) {
        super(context);
        activity=context;
        this.onclickInterface=onclickInterface;
        this.alertCardNum=alertCardNum;
        this.alertInviterNum=alertInviterNum;
        this.imgUrl=imgUrl;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_alert_card; // 弹窗Layout布局文件的id
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Without an activity nothing is bound, so the popup shows the bare layout and the submit
        // image gets no listener.
        if (activity==null)return;
        ImageView imgView=findViewById(R.id.pac_img);
        ImageView submitView=findViewById(R.id.pac_submit);
        TextView textView=findViewById(R.id.pac_text);
        // A failed image load is caught and logged, so the text and the button are still set up.
        try {
            GlideLoadUtil.getInstance().glideLoad(activity, imgUrl, imgView, R.color.color_e7f3f9, R.color.color_e7f3f9);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With alertInviterNum 3 and alertCardNum 2 this reads "invited 3 people in a row, here
        // are 2 hint cards".
        textView.setText("连续邀请"+alertInviterNum+"人参与，送你"+alertCardNum+"张提示卡！");
        submitView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The callback always receives 1, and it runs before dismiss, unlike the other
                // confirm popups.
                onclickInterface.onClick(1);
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
    public interface OnclickInterface{
        void onClick(int type);
    }
}

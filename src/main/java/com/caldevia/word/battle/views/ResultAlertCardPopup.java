/*
 * Shows a centered result popup with an image loaded from a URL and a line of text taken from any
 * object's toString, closed by tapping the submit image. It looks up the same view ids as
 * AlertCardPopup in its own layout. The stored values are read only in onCreate.
 */
package com.caldevia.word.battle.views;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;
import com.caldevia.word.battle.R;

public class ResultAlertCardPopup extends CenterPopupView {
    private OnclickInterface onclickInterface;
    private Activity activity;
    private Object title;
    private String imgUrl;
    public ResultAlertCardPopup(Activity context, Object title, String imgUrl, OnclickInterface onclickInterface) {
        super(context);
        activity=context;
        this.onclickInterface=onclickInterface;
        this.imgUrl=imgUrl;
        this.title=title;
    }



    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_result_alert_card; // 弹窗Layout布局文件的id
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Without an activity the method returns before any view is filled, so the submit image
        // gets no listener.
        if (activity==null)return;
        ImageView imgView=findViewById(R.id.pac_img);
        ImageView submitView=findViewById(R.id.pac_submit);
        TextView textView=findViewById(R.id.pac_text);
        // A failed image load is caught and logged, so the text and the button are still set.
        try {
            GlideLoadUtil.getInstance().glideLoad(activity, imgUrl, imgView, R.color.color_e7f3f9, R.color.color_e7f3f9);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null title clears the text rather than keeping the layout's default. Any other object
        // shows its toString, so an Integer 5 shows "5".
        if (title!=null){
            textView.setText(title.toString());
        }else {
            textView.setText("");
        }

        // The tap only closes the popup and passes no code to onclickInterface.
        submitView.setOnClickListener(new OnClickListener() {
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
    public interface OnclickInterface{
        void onClick(int type);
    }
}

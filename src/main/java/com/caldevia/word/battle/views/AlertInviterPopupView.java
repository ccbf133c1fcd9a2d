/*
 * Shows a popup attached to another view, drawn on a mipmap image background, telling the user how
 * many hint cards they own and that these help with hard questions in a battle. The count is fixed
 * by the constructor and written into the text in onCreate.
 */
package com.caldevia.word.battle.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.caldevia.word.battle.R;

public class AlertInviterPopupView extends AttachPopupView {
    private int alertCardNum;
    private Context context;
    public AlertInviterPopupView(Context context,int alertCardNum) {
        super(context);this.context=context;
        this.alertCardNum=alertCardNum;
    }
    @Override
    protected Drawable getPopupBackground() {
        return getResources().getDrawable(R.mipmap.wb_bg_qipao);
    }



    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_alert_inviter; // 弹窗Layout布局文件的id
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView textView=findViewById(R.id.pa_text);
        // A count of 0 still shows the sentence, with 0 in it.
        textView.setText("您拥有"+alertCardNum+"张提示卡，是在对战中碰到难题时的制胜法宝哦！");
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}

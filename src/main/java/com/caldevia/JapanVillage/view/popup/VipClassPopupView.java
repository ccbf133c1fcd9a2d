/*
 * Attaches a horizontal popup to an anchor view and shows two strings from the caller. One is the
 * finished-lesson count and the other is the frozen class hours. Each string goes into its own
 * TextView when the popup is created, and a null or empty value shows as blank text.
 */
package com.caldevia.JapanVillage.view.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.lxj.xpopup.core.HorizontalAttachPopupView;
import com.caldevia.JapanVillage.R;

public class VipClassPopupView extends HorizontalAttachPopupView {
    private Context context;
    private String newFinishLessonCountStr ;
    private String freezeClassHour ;


    public VipClassPopupView(Context context,String NewFinishLessonCountStr, String FreezeClassHour) {

        super(context);
        this.context = context;
        this.newFinishLessonCountStr = NewFinishLessonCountStr;
        this.freezeClassHour = FreezeClassHour;

    }



    @Override
    protected Drawable getPopupBackground() {
        // Uses a mipmap drawable as the popup's background in place of the library's default.
        return getResources().getDrawable(R.mipmap.ic_tanchuan);
    }

    @Override
    protected void onCreate () {
        super.onCreate();
        TextView tv_xiao = findViewById(R.id.tv_xiao);
        TextView tv_dong = findViewById(R.id.tv_dong);

        // TextUtils.isEmpty is true for both null and "", so either input leaves tv_xiao blank.
        if (TextUtils.isEmpty(newFinishLessonCountStr)){
            tv_xiao.setText("");
        }else{
            tv_xiao.setText(newFinishLessonCountStr);
        }

        // Same rule for tv_dong: null or empty frozen hours shows as blank.
        if (TextUtils.isEmpty(freezeClassHour)){
            tv_dong.setText("");
        }else{
            tv_dong.setText(freezeClassHour);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_vipclasspop;
    }
}

/*
 * A centered prompt for joining or leaving a class, whose content and submit result depend on a
 * type code from 1 to 4: join confirmation, join success, leave confirmation and leave done.
 * onCreate sets the image, title, remark and button texts for the type. Submit then reports the
 * same type to the callback and dismisses, while cancel only dismisses. The count of same-kind
 * classes already joined matters only for type 1.
 */
package com.caldevia.JapanVillage.view;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.hubert.guide.util.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.JapanVillage.R;

/**
 * 描述 ~ 加入/退出班级提示弹窗
 */

public class ClassTimeTablePopup extends CenterPopupView {

    private Activity activity;

    /**
     * A type outside 1 to 4 matches no case, so the layout's own texts stay and submit dismisses
     * without calling back.
     */
    private int type = 0;
    /**
     * Read only for type 1, where any value above 0 shows the warning.
     */
    private int count = 0;

    private OnclickInterface onclickInterface;
    public interface OnclickInterface{
        void onClick(int type);
    }

    public ClassTimeTablePopup(Activity activity, int type, int count, OnclickInterface onclickInterface) {
        super(activity);
        this.type = type;
        this.count = count;
        this.activity = activity;
        this.onclickInterface = onclickInterface;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ImageView img = findViewById(R.id.pctt_img);
        TextView title = findViewById(R.id.pctt_title);
        TextView remark = findViewById(R.id.pctt_remark);
        TextView submit = findViewById(R.id.pctt_submit);
        TextView cancel = findViewById(R.id.pctt_cancel);

        switch (type){
            case 1://加入班级确认弹窗
                title.setText("确定加入该班级？");
                submit.setText("确定加入");
                img.setVisibility(View.GONE);
                cancel.setVisibility(View.VISIBLE);
                // With a count of 2, the remark appears in red and contains the figure 2. With a
                // count of 0 the remark is hidden, leaving only the title and buttons.
                if(count>0){//同類型已加入班級
                    remark.setVisibility(View.VISIBLE);
                    remark.setText("该班型您已经加入"+count+"个班级，建议同一班型的班级加入1个即可，跟着固定老师坚持学习，效果更好哦！");
                    remark.setTextColor(activity.getResources().getColor(R.color.color_FD5656));
                }else{//不是同類型已加入班級
                    remark.setVisibility(View.GONE);
                }
                break;
            // The success cases 2 and 4 show a result image and hide cancel, leaving a single
            // acknowledge button.
            case 2://加入班级成功弹窗
                img.setVisibility(View.VISIBLE);
                img.setBackgroundResource(R.mipmap.class_join_success);
                title.setText("成功加入班级");
                remark.setVisibility(View.VISIBLE);
                remark.setText("联系专属助教申请加入班级微信群在群内和老师互动哦！");
                remark.setTextColor(activity.getResources().getColor(R.color.today_timetable_pop));
                submit.setText("我知道了");
                cancel.setVisibility(View.GONE);
                break;
            // Cancel visibility and remark colour are not set here, so they keep what the layout
            // defines. The title size is given in pixels, converted from 8 dp by
            // ScreenUtils.dp2px.
            case 3://退出班级二次确认弹窗
                img.setVisibility(View.GONE);
                title.setText("提示");
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dp2px(activity,8));
                remark.setGravity(Gravity.LEFT);
                submit.setText("退出班级");
                remark.setText("此操作将取消您在该班的"+"当前时间之后的课程。确定退出班级吗？");
                remark.setVisibility(View.VISIBLE);
                break;
            case 4://已退出班级弹窗提示
                img.setVisibility(View.VISIBLE);
                img.setBackgroundResource(R.mipmap.class_out_success);
                title.setText("已退出班级");
                remark.setVisibility(View.VISIBLE);
                remark.setText("请前往微信主动退出班级微信群");
                remark.setTextColor(activity.getResources().getColor(R.color.today_timetable_pop));
                submit.setText("我知道了");
                cancel.setVisibility(View.GONE);
                break;
        }

        submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each case passes its own type through unchanged, so the callback can tell which
                // prompt was confirmed. Dismiss follows for every type.
                switch (type){
                    case 1://加入班级确认回调
                        onclickInterface.onClick(1);
                        break;
                    case 2://加入班级成功回调
                        onclickInterface.onClick(2);
                        break;
                    case 3://退出班级二次确认弹窗回调
                        onclickInterface.onClick(3);
                        break;
                    case 4://已退出班级弹窗回调
                        onclickInterface.onClick(4);
                        break;
                }
                dismiss();
            }
        });

        // Cancel never reaches the callback, so the caller is not told about a declined join or
        // leave.
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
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
        return R.layout.pop_class_time_table;
    }

}

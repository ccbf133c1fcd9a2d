/*
 * Shows a bottom sheet whose icon, title, remark, three feature icons with captions and action
 * button text are all picked by the integer type given to the constructor. The constructor only
 * stores the type, a path string and a callback. onCreate is run by the popup framework after the
 * popup_order_success layout is inflated. It fills the views from the chosen preset and wires two
 * buttons: the close icon only dismisses, and the action button hands the stored path to the
 * callback before dismissing.
 */
package com.caldevia.JapanVillage.view.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.caldevia.JapanVillage.R;

public class FamousTeacPopup extends BottomPopupView {

    private Context context;
    /**
     * Selects one of seven presets, 0 to 6. It is read only in onCreate, so changing it after the
     * popup is created changes nothing on screen.
     */
    int type = 0;

    /**
     * Passed back unchanged to the callback when the action button is tapped, and read nowhere
     * else here.
     */
    private String appletsPath;
    private OnclickInterface onclickInterface;
    /**
     * Arguments are stored without checks, so a null onclickInterface shows up as a
     * NullPointerException on the first tap of the action button.
     */
    public FamousTeacPopup(Context context, int type,String appletsPath, OnclickInterface onclickInterface) {
        super(context);
        this.context = context;
        this.type = type;
        this.appletsPath = appletsPath;
        this.onclickInterface = onclickInterface;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Every lookup depends on popup_order_success, supplied by getImplLayoutId, containing all
        // of these ids.
        ImageView pos_icon = findViewById(R.id.pos_icon);
        ImageView pos_img1 = findViewById(R.id.pos_img1);
        ImageView pos_img2 = findViewById(R.id.pos_img2);
        ImageView pos_img3 = findViewById(R.id.pos_img3);

        TextView pos_remark = findViewById(R.id.pos_remark);
        TextView pos_icon_tv1 = findViewById(R.id.pos_icon_tv1);
        TextView pos_icon_tv2 = findViewById(R.id.pos_icon_tv2);
        TextView pos_icon_tv3 = findViewById(R.id.pos_icon_tv3);

        TextView pos_title = findViewById(R.id.pos_title);
        ImageView iv_close = findViewById(R.id.iv_close);
        TextView tv_add = findViewById(R.id.tv_add);

        // There is no default branch, so a type outside 0 to 6 leaves each view as the layout
        // declares it, while both buttons still work. Types 0 and 4 differ only in their title, as
        // do 2 and 5. Type 3 matches 0 except for its title and its icon, which it shares with 1.
        // Type 6 takes the icon and title of 0 and the feature row and button of 2, with its own
        // remark.
        switch (type) {
            case 0:
                // 课程预约成功
                pos_icon.setImageResource(R.mipmap.bc_icon_right);

                pos_title.setText("预约成功");
                pos_remark.setText("进入微信班级群，获得专属服务");

                pos_img1.setImageResource(R.mipmap.bc_icon_interact);
                pos_img2.setImageResource(R.mipmap.bc_icon_study);
                pos_img3.setImageResource(R.mipmap.bc_icon_gift);

                pos_icon_tv1.setText("互动答疑");
                pos_icon_tv2.setText("学习资料");
                pos_icon_tv3.setText("神秘福利");

                tv_add.setText("立即加入班级群");
                break;
            case 1:
                // 关注公众号
                pos_icon.setImageResource(R.mipmap.bc_pic_qun);

                pos_title.setText("关注公众号");
                pos_remark.setText("关注公众号，不错过任何重要消息");

                pos_img1.setImageResource(R.mipmap.bc_icon_remind);
                pos_img2.setImageResource(R.mipmap.bc_icon_discount);
                pos_img3.setImageResource(R.mipmap.bc_icon_gift);

                pos_icon_tv1.setText("开课提醒");
                pos_icon_tv2.setText("优惠活动");
                pos_icon_tv3.setText("神秘福利");

                tv_add.setText("立即关注公众号");
                break;
            case 2:
                // 添加老师微信
                pos_icon.setImageResource(R.mipmap.bc_pic_wechat);

                pos_title.setText("添加老师微信");
                pos_remark.setText("获取更多学习资料及专属服务");

                pos_img1.setImageResource(R.mipmap.bc_icon_coach);
                pos_img2.setImageResource(R.mipmap.bc_icon_study);
                pos_img3.setImageResource(R.mipmap.bc_icon_remind);

                pos_icon_tv1.setText("辅导答疑");
                pos_icon_tv2.setText("学习资料");
                pos_icon_tv3.setText("学习提醒");

                tv_add.setText("立即添加老师微信");
                break;
            case 3:
                // 加入班级群
                pos_icon.setImageResource(R.mipmap.bc_pic_qun);

                pos_title.setText("加入班级群");
                pos_remark.setText("进入微信班级群，获得专属服务");

                pos_img1.setImageResource(R.mipmap.bc_icon_interact);
                pos_img2.setImageResource(R.mipmap.bc_icon_study);
                pos_img3.setImageResource(R.mipmap.bc_icon_gift);

                pos_icon_tv1.setText("互动答疑");
                pos_icon_tv2.setText("学习资料");
                pos_icon_tv3.setText("神秘福利");

                tv_add.setText("立即加入班级群");
                break;
            case 4:
                // 领取成功
                pos_icon.setImageResource(R.mipmap.bc_icon_right);

                pos_title.setText("领取成功");
                pos_remark.setText("进入微信班级群，获得专属服务");

                pos_img1.setImageResource(R.mipmap.bc_icon_interact);
                pos_img2.setImageResource(R.mipmap.bc_icon_study);
                pos_img3.setImageResource(R.mipmap.bc_icon_gift);

                pos_icon_tv1.setText("互动答疑");
                pos_icon_tv2.setText("学习资料");
                pos_icon_tv3.setText("神秘福利");

                tv_add.setText("立即加入班级群");
                break;
            case 5:
                // 添加老师微信
                pos_icon.setImageResource(R.mipmap.bc_pic_wechat);

                pos_title.setText("领取成功");
                pos_remark.setText("获取更多学习资料及专属服务");

                pos_img1.setImageResource(R.mipmap.bc_icon_coach);
                pos_img2.setImageResource(R.mipmap.bc_icon_study);
                pos_img3.setImageResource(R.mipmap.bc_icon_remind);

                pos_icon_tv1.setText("辅导答疑");
                pos_icon_tv2.setText("学习资料");
                pos_icon_tv3.setText("学习提醒");

                tv_add.setText("立即添加老师微信");
                break;
            case 6:
                // 添加老师微信
                pos_icon.setImageResource(R.mipmap.bc_icon_right);

                pos_title.setText("预约成功");
                pos_remark.setText("添加老师微信获取更多学习资料");

                pos_img1.setImageResource(R.mipmap.bc_icon_coach);
                pos_img2.setImageResource(R.mipmap.bc_icon_study);
                pos_img3.setImageResource(R.mipmap.bc_icon_remind);

                pos_icon_tv1.setText("辅导答疑");
                pos_icon_tv2.setText("学习资料");
                pos_icon_tv3.setText("学习提醒");

                tv_add.setText("立即添加老师微信");
                break;
        }

        // Closing reports nothing to the callback; only the action button does.
        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first argument is always 1, whatever the type, so the receiver cannot tell
                // presets apart from it. The callback runs before dismiss is called.
                onclickInterface.onClick(1,appletsPath);
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_order_success;
    }

    /**
     * Callback for the action button, receiving the fixed code 1 and the constructor's path.
     */
    public interface OnclickInterface{
        void onClick(int type,String appletsPath);
    }

}

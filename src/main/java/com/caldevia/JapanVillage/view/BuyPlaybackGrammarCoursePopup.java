/*
 * Shows a centered dialog built from pop_buy_play_back whose three panels are switched so that,
 * for types 1 to 3, exactly one is visible. The constructor only stores its arguments. Views are
 * looked up and filled in onCreate, which also wires the buttons. Submit passes the same type back
 * through OnclickInterface and then dismisses, while cancel only dismisses.
 */
package com.caldevia.JapanVillage.view;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.JapanVillage.R;

public class BuyPlaybackGrammarCoursePopup extends CenterPopupView {


    // 1: confirm purchase, 2: purchase succeeded, 3: monthly purchase limit reached
    private int type;
    private String className;
    private String classHours;
    /**
     * Read only for type 3, where it is shown highlighted inside the limit message. Type 1 shows
     * className and classHours instead.
     */
    private String count;

    private Activity activity;

    /**
     * Invoked without a null check, so it must be non-null whenever submit can be pressed with
     * type 1, 2 or 3.
     */
    private OnclickInterface onclickInterface;



    public BuyPlaybackGrammarCoursePopup(Activity activity, int type,String className, String classHours, String count,
                                         OnclickInterface onclickInterface) {
        super(activity);
        this.type=type;
        this.className=className;
        this.classHours=classHours;
        this.count=count;
        this.activity=activity;
        this.onclickInterface=onclickInterface;

    }

    @Override
    protected void onCreate() {
        super.onCreate();

        LinearLayout buySuccessLinear=findViewById(R.id.pbpb_buy_success_linear);
        LinearLayout buyLinear=findViewById(R.id.pbpb_buy_linear);
        LinearLayout noBuyLinear=findViewById(R.id.pbpb_no_buy_linear);

        TextView buyClass=findViewById(R.id.pbpb_buy_class);
        TextView buyClassHours=findViewById(R.id.pbpb_buy_class_hours);

        TextView noBuyText=findViewById(R.id.pbpb_no_buy);

        TextView submit=findViewById(R.id.pbpb_submit);
        TextView cancel=findViewById(R.id.pbpb_cancel);



        switch (type){
            case 1:
                buyLinear.setVisibility(View.VISIBLE);
                buySuccessLinear.setVisibility(View.GONE);
                noBuyLinear.setVisibility(View.GONE);

                buyClass.setText(className);
                // For example, classHours "12" is displayed as 12 followed directly by the fixed
                // suffix.
                buyClassHours.setText(classHours+"个语法课学点");
                submit.setText("确认购买");
                break;
            case 2:
                buyLinear.setVisibility(View.GONE);
                buySuccessLinear.setVisibility(View.VISIBLE);
                noBuyLinear.setVisibility(View.GONE);
                submit.setText("我知道了");
                // Types 2 and 3 offer a single acknowledge action, so only type 1 keeps the cancel
                // button.
                cancel.setVisibility(View.GONE);
                break;
            case 3:
                buyLinear.setVisibility(View.GONE);
                buySuccessLinear.setVisibility(View.GONE);
                noBuyLinear.setVisibility(View.VISIBLE);
                submit.setText("我知道了");
                cancel.setVisibility(View.GONE);

                // Html.fromHtml renders count in the inline font color, and count is inserted into
                // the markup as-is.
                noBuyText.setText(Html.fromHtml("您本月购买视频回顾已达到<font color='#DD7C76'>" + count+"</font>次，请下个月再购买吧"));

                break;
        }

        submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss is requested.
                switch (type){
                    case 1:
                        onclickInterface.onClick(1);
                        break;
                    case 2:
                        onclickInterface.onClick(2);
                        break;
                    case 3:
                        onclickInterface.onClick(3);
                        break;
                }
                dismiss();
            }
        });

        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without calling the listener, so the caller learns nothing of a cancel.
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
        // This layout must contain every pbpb_ id looked up in onCreate, since each view is used
        // without a null check.
        return R.layout.pop_buy_play_back;
    }

    public interface OnclickInterface{
        /**
         * Receives the popup's type, which is 1, 2 or 3.
         */
        void onClick(int type);
    }
}

/*
 * Builds the result popup shown after a course answer, choosing the background, icon, title text
 * and title color from whether the answer was right and from the type code. Types 5 and 6 get
 * their own set: a second caption on success and no answer text in either case. All other types
 * show the correct answer only when the answer was wrong.
 */
package com.caldevia.fifty.tone.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.caldevia.fifty.tone.R;

/*****************课程里的五十音符Pop*******************/
public class FiftyNotesPop extends PartShadowPopupView {
    /**
     * Chooses between the right and wrong background, icon and title.
     */
    private boolean isRight;
    /**
     * Shown as the correct answer, but only for types other than 5 and 6 and only when the answer
     * was wrong.
     */
    private String content;
    /**
     * Only the values 5 and 6 are checked; every other value takes the generic branch.
     */
    private int type;

    public FiftyNotesPop(Context context, boolean isRight, String content, int type) {
        super(context);
        this.isRight = isRight;
        this.content = content;
        this.type = type;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_fifty_notes;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RelativeLayout relativeLayout = findViewById(R.id.rl_bg);
        ImageView imageView = findViewById(R.id.iv_tag);
        TextView title = findViewById(R.id.tv_title);
        TextView content_tv = findViewById(R.id.tv_content);
        TextView tv_well_done = findViewById(R.id.tv_well_done);

        // Returns early so that the generic branch below never overrides the type 5 and 6
        // settings.
        if (type==6 || type==5){
            if (isRight){
                relativeLayout.setBackgroundResource(R.mipmap.ic_pop_right);
                imageView.setImageResource(R.mipmap.ic_pop_zan);
                tv_well_done.setText("よくできました！");
                title.setTextColor(Color.parseColor("#2BA8EE"));
                tv_well_done.setVisibility(View.VISIBLE);
                title.setText("做的不错！");
                title.setTextColor(Color.parseColor("#2BA8EE"));
                content_tv.setVisibility(View.GONE);
            }else {
                relativeLayout.setBackgroundResource(R.mipmap.ic_pop_wrong);
                imageView.setImageResource(R.mipmap.ic_emoji_sad);
                title.setText("答错了！");
                title.setTextColor(Color.parseColor("#FD5656"));
                content_tv.setVisibility(View.GONE);
            }
            return;
        }

        // Generic branch: a right answer hides the content line, while a wrong one shows it with
        // the correct answer.
        if (isRight){
            relativeLayout.setBackgroundResource(R.mipmap.ic_pop_right);
            imageView.setImageResource(R.mipmap.ic_emoji_smile);
            title.setText("正确！");
            content_tv.setVisibility(View.GONE);
            title.setTextColor(Color.parseColor("#2BA8EE"));

        }else {
            relativeLayout.setBackgroundResource(R.mipmap.ic_pop_wrong);
            imageView.setImageResource(R.mipmap.ic_emoji_sad);
            title.setText("答错了！");
            content_tv.setVisibility(View.VISIBLE);
            // The content is appended after a fixed prefix.
            content_tv.setText("正确答案："+content);
            title.setTextColor(Color.parseColor("#FD5656"));
        }
    }

}

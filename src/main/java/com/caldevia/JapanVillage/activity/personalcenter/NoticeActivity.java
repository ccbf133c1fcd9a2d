/*
 * Shows a pre-exam notice. Exam details are read from intent extras and shown as a styled
 * participant count and two rule lines. The start button is held disabled by a five-second
 * countdown. Pressing the button forwards the volume id, analysis flag, exam time (as an int) and
 * name to IntermediaryActivity with type 7, then closes this screen. onDestroy cancels the
 * countdown.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.activity.IntermediaryActivity;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.view.BabushkaText;

/**
 * <p>desc  : 公告提示页面</p>
 */
public class NoticeActivity extends BasicActivity implements View.OnClickListener{
    private ImageView iv_left;
    private TextView tv_next;
    /**
     * The "" default is overwritten in getView, and getStringExtra gives null when "NCount" is
     * absent.
     */
    private String nCount="";
    private BabushkaText bt_number;
    private VerifyCodeTimer verifyCodeTimer;

    private String volumeId;
    private String volumeName;
    private String examTime;
    private String volumeMark;
    /**
     * Read from "ComMark" with a default of 0 and subtracted from the full mark to get the score
     * without the essay.
     */
    private int comMark;
    private boolean isAnalysis;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void getView() {
        Intent intent = getIntent();
        volumeId= intent.getStringExtra("VolumeId");
        nCount= intent.getStringExtra("NCount");
        examTime=intent.getStringExtra("ExamTime");
        volumeMark=intent.getStringExtra("VolumeMark");
        isAnalysis=intent.getBooleanExtra("IsAnalysis",false);
        volumeName=intent.getStringExtra("VolumeName");
        comMark=intent.getIntExtra("ComMark",0);

        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        iv_left=findViewById(R.id.iv_left);
        bt_number=findViewById(R.id.bt_number);
        tv_next=findViewById(R.id.tv_next);
        TextView tv_VolumeMark=findViewById(R.id.tv_VolumeMark);
        TextView tv_ExamTime=findViewById(R.id.tv_ExamTime);

        // reset clears any earlier pieces before three are added: a grey 15sp label, a dark 20sp
        // count and a grey 15sp unit. display then renders them. sp2px converts each size to
        // pixels.
        bt_number.reset();
        bt_number.addPiece(new BabushkaText.Piece.Builder("参考人数: ")
                .textColor(Color.parseColor("#9695A0"))
                .textSize(SystemUtils.sp2px(this, 15))
                .build());
        bt_number.addPiece(new BabushkaText.Piece.Builder(nCount)
                .textColor(Color.parseColor("#333333"))
                .textSize(SystemUtils.sp2px(this, 20))
                .build());
        bt_number.addPiece(new BabushkaText.Piece.Builder("人")
                .textColor(Color.parseColor("#9695A0"))
                .textSize(SystemUtils.sp2px(this, 15))
                .build());
        bt_number.display();

        try {
            // For example, VolumeMark "150" and ComMark 30 produce "满分150分，不计作文题后满分120分". A null
            // or non-numeric VolumeMark throws inside the try, which is caught, and the view keeps
            // its layout text.
            tv_VolumeMark.setText("1."+"本场考试满分"+volumeMark+"分，不计作文题后满分" +(Integer.parseInt(volumeMark)-comMark)+"分");
        }catch (Exception e){
            e.printStackTrace();
        }
        // examTime is inserted as the raw extra string, with no parsing.
        tv_ExamTime.setText("2."+"考试时长"+examTime+"分钟，开考后5分钟内禁止交卷");

        // Counts down 5000 ms in 1000 ms ticks. The constructor greys out and disables tv_next
        // before start is called.
        verifyCodeTimer = new VerifyCodeTimer(5000, 1000);
        verifyCodeTimer.start();

    }


    @Override
    protected void setData(boolean isNetWork) {

    }

    @Override
    protected void setListener() {
        tv_next.setOnClickListener(this);
        iv_left.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;

            case R.id.tv_next: //立即开始
                Intent intent =new Intent(this, IntermediaryActivity.class);
                intent.putExtra("type",7);
                intent.putExtra("VolumeId",volumeId);
                intent.putExtra("IsAnalysis",isAnalysis);
                // ExamTime must be a whole-number string, because it is parsed here with no try
                // around it.
                intent.putExtra("ExamTime",Integer.parseInt(examTime));
                intent.putExtra("VolumeName",volumeName);
                startActivity(intent);
                // Finishing removes the notice from the back stack, so leaving the next screen
                // does not return here.
                finish();
                break;



            default:
                break;

        }
    }

    /**
     * Drives tv_next of the enclosing activity, so it may only be created after getView has found
     * that view.
     */
    class VerifyCodeTimer extends CountDownTimer {

        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            tv_next.setClickable(false);
            tv_next.setBackground(getResources().getDrawable(R.drawable.shape_timetable_palered_bg));
        }

        @Override
        public void onTick(long l) {
            // Integer division truncates, so 3980 ms remaining shows "立即开始(3s)".
            tv_next.setText("立即开始(" + l / 1000 + "s)");
            // Set again on every tick to keep the button disabled while the countdown runs.
            tv_next.setClickable(false);
        }

        @Override
        public void onFinish() {
            // Only this point makes the button clickable and gives it the red background.
            tv_next.setClickable(true);
            tv_next.setText("立即开始");
            tv_next.setBackground(getResources().getDrawable(R.drawable.shape_do_the_title_red));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops onTick and onFinish from touching views after the activity is
        // destroyed.
        if (verifyCodeTimer != null) {
            verifyCodeTimer.cancel();
            verifyCodeTimer = null;
        }
    }

}

/*
 * Shows a centered dialog for leaving or ending a match, whose visible buttons and title depend on
 * jumpType and, when jumpType is 0, on messageType. Each of the three action buttons closes the
 * popup and then sends a code to the caller: 1 from tvTrue, 2 from tvClick, and 3 or 4 from
 * tvTrueTwo. The cancel button only closes it. Listeners are attached whether or not the switch
 * later hides a button, and a button set to GONE cannot be tapped.
 */
package com.caldevia.word.battle.views;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.word.battle.R;

public class QualifyingPop extends CenterPopupView {
    private OnclickInterface onclickInterface;
    private Activity activity;
    private String messageType;
    private int jumpType;//弹窗类型，决定显示的按钮和提示文字
    public QualifyingPop(Activity context,String messageType,OnclickInterface onclickInterface,int jumpType) {
        super(context);
        activity=context;
        this.onclickInterface=onclickInterface;
        this.messageType=messageType;
        this.jumpType=jumpType;
    }



    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_qualifying; // 弹窗Layout布局文件的id
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvCancel=findViewById(R.id.tv_cancel);
        TextView tvTrue=findViewById(R.id.tv_true);
        TextView tvTrueTwo=findViewById(R.id.tv_offline_true);
        TextView tvTitle=findViewById(R.id.tv_title);
        TextView tvClick=findViewById(R.id.tv_click);
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
        tvTrue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss is called before the callback, so the popup is already closing when the
                // caller reacts to code 1.
                dismiss();
                onclickInterface.onClick(1);
            }
        });
        tvClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onclickInterface.onClick(2);
            }
        });
        // A jumpType outside 0 to 4 matches no case, so every button keeps its layout visibility
        // and the title keeps its layout text.
        switch (jumpType) {
            case 0://中途退出确认
                tvCancel.setVisibility(View.VISIBLE);
                tvTrue.setVisibility(View.VISIBLE);
                tvTrueTwo.setVisibility(View.GONE);
                tvClick.setVisibility(View.GONE);
                // messageType must not be null here, since equals is called on it. "RankFight"
                // warns that quitting lowers the rank, and the three other listed types say
                // quitting counts as a loss. Any other value leaves the title as the layout sets
                // it.
                if (messageType.equals("RankFight")){
                    tvTitle.setText("中途退出段位会下降哦！确定要离开吗？");
                }else if (messageType.equals("FriendFight")||
                        messageType.equals("SyllabaryFight")||
                        messageType.equals("FriendStartFight")){
                    tvTitle.setText("中途退出算认输！确定要离开吗？");
                }
                break;
            case 1://对手离开房间

                tvCancel.setVisibility(View.GONE);
                tvTrue.setVisibility(View.GONE);
                tvTrueTwo.setVisibility(View.VISIBLE);
                tvClick.setVisibility(View.GONE);
                tvTitle.setText("对手离开了房间");
                break;
                // This is the only case that shows both tvTrue (code 1) and tvClick (code 2), and
                // it offers no cancel.
                case 2://点击离开
                tvCancel.setVisibility(View.GONE);
                tvTrue.setVisibility(View.VISIBLE);
                tvTrueTwo.setVisibility(View.GONE);

                tvClick.setVisibility(View.VISIBLE);
                tvTitle.setText("确定要离开吗？");
                break;
                case 3://网络异常
                    tvCancel.setVisibility(View.GONE);
                    tvTrue.setVisibility(View.GONE);
                    tvTrueTwo.setVisibility(View.VISIBLE);
                    tvClick.setVisibility(View.GONE);
                    tvTitle.setText("网络连接异常，比赛中止！");
                    break;
            case 4://重连房间
                tvCancel.setVisibility(View.GONE);
                tvTrue.setVisibility(View.GONE);
                tvTrueTwo.setVisibility(View.VISIBLE);
                tvClick.setVisibility(View.GONE);
                tvTitle.setText("网络异常，请重新进入");
                break;
        }
        // tvTrueTwo is the only visible button in cases 1, 3 and 4. It sends 4 for the network
        // cases 3 and 4 and 3 otherwise, so after the opponent leaves (jumpType 1) the caller gets
        // 3.
        tvTrueTwo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (jumpType==3){
                    onclickInterface.onClick(4);
                }else if (jumpType==4){
                    onclickInterface.onClick(4);
                } else {
                    onclickInterface.onClick(3);
                }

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
    /**
     * The int tells the caller which button closed the dialog, using the codes 1 to 4 described
     * above.
     */
    public interface OnclickInterface{
        void onClick(int type);
    }
}

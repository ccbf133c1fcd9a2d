/*
 * Shows a full-screen dialog of share and save-picture options and reports the chosen option to
 * the caller as an int code through the SelectedItem callback. Only rl_no and the cancel text
 * close the dialog. Choosing an option calls the callback but leaves the dialog open, so closing
 * it is up to the callback.
 */
package com.caldevia.JapanVillage.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldevia.JapanVillage.R;

public class DialogDailySentence extends Dialog {

    private RelativeLayout rl_savepic;
    private RelativeLayout rl_no;
    private RelativeLayout view_share_weixinhaoyou;
    private RelativeLayout view_share_pengyouquan;
    private RelativeLayout view_share_qzone;
    private RelativeLayout view_share_qq;
    private TextView cancel;
    private Context context;
    private TextView tvCancel;
    private TextView tvTeasing;
    /**
     * Receives every option click and must not be null, or a click throws.
     */
    private  SelectedItem selectedItem;
    /**
     * Holds the code of the last option clicked, from 0 to 4, and starts at 0.
     */
    private int type = 0;

    public DialogDailySentence(Context context, SelectedItem selected) {
        super(context, R.style.style_share_dialog);
        this.context = context;
        this.selectedItem = selected;
        // Removing the decor padding and using MATCH_PARENT for width and height let the layout
        // fill the whole window edge to edge.
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(lp);

        // Touches outside the content do not close the dialog; only the two close controls do.
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after this line, so getViews must run after it.
        this.setContentView(R.layout.dialog_dailysentence);
        getViews();
    }

    private void getViews() {
        rl_no = (RelativeLayout) this.findViewById(R.id.rl_no);
        // Resolved from the id tvCancel but stored in the cancel field.
        cancel = (TextView) this.findViewById(R.id.tvCancel);
        view_share_weixinhaoyou = (RelativeLayout) this.findViewById(R.id.view_share_weixinhaoyou);
        view_share_pengyouquan = (RelativeLayout) this.findViewById(R.id.view_share_pengyouquan);
        view_share_qzone = (RelativeLayout) this.findViewById(R.id.view_share_qzone);
        view_share_qq = (RelativeLayout) this.findViewById(R.id.view_share_qq);
        rl_savepic = (RelativeLayout) this.findViewById(R.id.rl_savepic);
        // Handled here and not in setListener, but works the same way, sending code 0.
        view_share_weixinhaoyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 0;
                selectedItem.selectedPosition(type);
            }
        });
        setListener();
    }

    private void setListener() {
        rl_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogDailySentence.this.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogDailySentence.this.dismiss();
            }
        });
        view_share_pengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                selectedItem.selectedPosition(type);

            }
        });
        view_share_qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                selectedItem.selectedPosition(type);
            }
        });
        view_share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 3;
                selectedItem.selectedPosition(type);
            }
        });
        rl_savepic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 4;
                selectedItem.selectedPosition(type);
            }
        });
    }
    //分享或保存选项的点击回调
    public interface SelectedItem{
        /**
         * Codes sent: 0 view_share_weixinhaoyou, 1 view_share_pengyouquan, 2 view_share_qzone, 3
         * view_share_qq, 4 rl_savepic.
         */
        void selectedPosition(int type);
    }
}

/*
 * Confirmation screen shown after an invoice request succeeds. onCreate sets a white status bar,
 * loads the layout and, when an email extra is present, replaces the text with a message naming
 * that inbox. The back arrow only closes the screen.
 */
package com.caldevia.JapanVillage.activity.ticket;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BaseActivity;
import com.caldevia.JapanVillage.utils.FitStateUI;

public class TicketResultActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_content;
    private String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        setContentView(R.layout.layout_ticket_result);
        tv_content = findViewById(R.id.tv_content);
        findViewById(R.id.iv_back).setOnClickListener(this);
        email = getIntent().getStringExtra("email");
        // With no email extra, as for paper invoices, the layout's own text stays.
        if (!TextUtils.isEmpty(email)) {
            tv_content.setText("你的发票申请已经成功提交，请前往接收发票邮箱" + email + "查看");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}

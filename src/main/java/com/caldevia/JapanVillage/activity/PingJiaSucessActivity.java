/*
 * Confirms that a review was submitted. The done text and the back image both just finish the
 * activity, which returns the user to whichever screen started it. The status bar utility is
 * applied after the layout is inflated and before the views are wired.
 */
package com.caldevia.JapanVillage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.utils.StatusBarUtil;

/*评论成功*/
public class PingJiaSucessActivity extends BaseActivity {

    private TextView tv_back;
    private ImageView iv_pingjiasuccess_iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping_jia_sucess);
        StatusBarUtil.setTranslucentForImageViewInFragment(this,0,null);
        initView();
    }

    private void initView() {
        tv_back = (TextView) findViewById(R.id.tv_back);
        iv_pingjiasuccess_iv_back = (ImageView) findViewById(R.id.iv_pingjiasuccess_iv_back);

        //完成
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons behave the same way, and neither sets a result, so the caller only
                // sees its own screen again.
                PingJiaSucessActivity.this.finish();
            }
        });

        //返回
        iv_pingjiasuccess_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PingJiaSucessActivity.this.finish();
            }
        });
    }
}

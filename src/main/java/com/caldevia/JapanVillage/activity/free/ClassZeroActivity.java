/*
 * Offers a free trial order: the add button submits an order for the id from the launching intent.
 * On success it opens ClassSuccActivity with the same id and type "buy", then closes. On failure
 * it shows the server error as a toast and stays open.
 */
package com.caldevia.JapanVillage.activity.free;

import android.content.Intent;
import android.view.View;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.view.myview.SuperButton;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;

import es.dmoral.toasty.Toasty;

public class ClassZeroActivity extends BasicActivity implements View.OnClickListener {

    private SuperButton mAddBtn;

    private String freeid;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_zero;
    }

    @Override
    protected void getView() {
        freeid = getIntent().getStringExtra("id");
        mAddBtn = findViewById(R.id.btn_add);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        mAddBtn.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean isNetWork) {


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                getCode(freeid);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * The request uses the id argument while the next screen gets the freeid field, and onClick
     * passes freeid, so the two match.
     */
    public void getCode(String id) {
        RetrofitFactory.getInstence().orderCommit(id, new BaseObserver<String>() {
            @Override
            protected void onSuccees(String dataBeans, String msg) throws Exception {
                Intent intent = new Intent(ClassZeroActivity.this, ClassSuccActivity.class);
                intent.putExtra("id", freeid);
                intent.putExtra("type", "buy");
                startActivity(intent);
                // The screen closes after starting the next one, so back from the success screen
                // does not return here.
                finish();
            }

            @Override
            protected void onFailure(String error) throws Exception {
                Toasty.normal(ClassZeroActivity.this, error).show();
            }
        });
    }
}

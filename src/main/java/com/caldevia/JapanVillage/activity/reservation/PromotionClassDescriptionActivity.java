/*
 * Shows the promotion rules screen opened from the promotion screen's right title text. Its
 * content comes from the layout; code sets only the title, and the back arrow closes the screen.
 */
package com.caldevia.JapanVillage.activity.reservation;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.utils.FitStateUI;

public class PromotionClassDescriptionActivity extends BasicActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_promotion_class_description;
    }

    @Override
    protected void getView() {
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        ButterKnife.bind(this);

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setData(boolean isNetWork) {
        tvTitle.setText("晋级说明");
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }
}

/*
 * Shows the pre-class word list for one lesson in a six-column grid, then hands the user on to
 * vocabulary practice. The lesson id and progress values arrive as intent extras. The id is used
 * to fetch the words through the presenter. The continue button forwards the same extras to
 * VocabularyPracticeActivity and closes this screen.
 */
package com.caldevia.fifty.tone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.adapter.PreClassKnowledgeAdapter;
import com.caldevia.fifty.tone.base.BaseMvpActivity;
import com.caldevia.fifty.tone.model.bean.CourseWordBean;
import com.caldevia.fifty.tone.mvp.presenter.PreClassKnowledgePresenter;
import com.caldevia.fifty.tone.mvp.view.IPreClassKnowledgeView;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class PreClassKnowledgeActivity extends BaseMvpActivity<IPreClassKnowledgeView, PreClassKnowledgePresenter>
        implements IPreClassKnowledgeView, View.OnClickListener {
    private RecyclerView rv_before_class;
    private Button btn_continue;
    private ImageView iv_close;
    /**
     * This value and jumpType and verbType are not used here beyond being passed unchanged to the
     * next screen.
     */
    private int progress;//进度
    private String id_2;
    private int jumpType;
    private PreClassKnowledgeAdapter preClassKnowledgeAdapter;
    private int verbType;

    @Override
    protected PreClassKnowledgePresenter createPresenter() {
        return new PreClassKnowledgePresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_preclassknowledge;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        progress = intent.getIntExtra("Progress", 0);
        id_2 = intent.getStringExtra("Id");
        String verb = intent.getStringExtra("Verb");
        jumpType = intent.getIntExtra("JumpType", 0);
        // verbType defaults to 1 when the extra is missing, while Progress and JumpType default to
        // 0.
        verbType = intent.getIntExtra("verbType", 1);
        rv_before_class = (RecyclerView) findViewById(R.id.rv_before_class);
        btn_continue = (Button) findViewById(R.id.btn_continue);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        // The title is replaced only when a Verb extra is present; a value X becomes "X行".
        if (!TextUtils.isEmpty(verb)) {
            tv_title.setText(verb + "行");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.getPreClassKnowledge(id_2);
    }

    @Override
    public void setListener() {
        iv_close.setOnClickListener(this);
        btn_continue.setOnClickListener(this);
        // Six columns per row; the adapter starts with no data until getPreClassKnowledgeSuccess
        // supplies it.
        rv_before_class.setLayoutManager(new GridLayoutManager(this, 6));
        preClassKnowledgeAdapter = new PreClassKnowledgeAdapter(R.layout.item_preclassknowledge, null);
        rv_before_class.setAdapter(preClassKnowledgeAdapter);
    }

    @Override
    public void getLoadDialog() {
        ftLoadingPopupView.show();
    }

    @Override
    public void cancelLoadDialog() {
        ftLoadingPopupView.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_continue:
                // Forwards Progress, JumpType, Id and verbType under the same keys, then finishes
                // so Back does not return here.
                Intent intent = new Intent(PreClassKnowledgeActivity.this, VocabularyPracticeActivity.class);
                intent.putExtra("Progress", progress);
                intent.putExtra("JumpType", jumpType);
                intent.putExtra("Id", id_2);
                intent.putExtra("verbType", verbType);
                startActivity(intent);
                finish();
                break;
            case R.id.iv_close:
                finish();
                break;

        }
    }

    @Override
    public void getPreClassKnowledgeSuccess(List<CourseWordBean.DataBean> dataBeans, String msg) {
        // A null or empty result leaves the grid as it was instead of clearing it.
        if (dataBeans != null && dataBeans.size() > 0) {
            preClassKnowledgeAdapter.setNewData(dataBeans);
        }
    }

    @Override
    public void getFail(String msg) {
        Toasty.normal(this, msg).show();
    }
}

/*
 * Fetches a list of level-test choices through the presenter and sends the user on according to
 * the chosen item's id. initData asks for the list, and getFiftysoundTestSuccess loads it into the
 * adapter that setListener builds. Tapping an item marks it as the only chosen one. An id of 0
 * submits a zero result and opens the main screen once the presenter reports success. Any other id
 * opens the test screen with that id as TestType. The IsAi flag read at start is forwarded to
 * whichever screen comes next.
 */
package com.caldevia.fifty.tone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.fifty.tone.FtMainActivity;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.adapter.FtLevelTestHomeAdapter;
import com.caldevia.fifty.tone.base.BaseMvpActivity;
import com.caldevia.fifty.tone.model.bean.MenuListBean;
import com.caldevia.fifty.tone.model.bean.SubmitStandardTestBean;
import com.caldevia.fifty.tone.mvp.presenter.FiftyToneHomePresenter;
import com.caldevia.fifty.tone.mvp.view.IFiFtyToneHomeView;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class FtLevelTestHomeActivity extends BaseMvpActivity<IFiFtyToneHomeView, FiftyToneHomePresenter> implements IFiFtyToneHomeView, View.OnClickListener {
    /**
     * Read once from the launching intent and passed on unchanged on both exit paths.
     */
    private boolean isAi;
    private ImageView iv_close;
    private RecyclerView recyclerView;

    private FtLevelTestHomeAdapter ftLevelTestHomeAdapter;

    @Override
    protected FiftyToneHomePresenter createPresenter() {
        return new FiftyToneHomePresenter();
    }


    @Override
    public int getLayout() {
        return R.layout.activity_ftleveltesthome;
    }

    @Override
    public void initView() {
        isAi = getIntent().getBooleanExtra("IsAi", false);

        iv_close = findViewById(R.id.iv_close);
        recyclerView=findViewById(R.id.recyclerView);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.getFiftysoundTest();
    }

    @Override
    public void setListener() {
        iv_close.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; its rows arrive later through getFiftysoundTestSuccess.
        ftLevelTestHomeAdapter = new FtLevelTestHomeAdapter(R.layout.item_ftleveltest, null);
        recyclerView.setAdapter(ftLevelTestHomeAdapter);

        ftLevelTestHomeAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<MenuListBean.DataBean> dataList = ftLevelTestHomeAdapter.getData();
            // Clearing every item's choice flag before setting the tapped one keeps exactly one
            // item chosen, and notifyDataSetChanged redraws all rows so the old highlight
            // disappears.
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setChoice(false);
            }
            MenuListBean.DataBean bean = dataList.get(position);
            bean.setChoice(true);
            int testId = bean.getId();
            ftLevelTestHomeAdapter.notifyDataSetChanged();

            // Id 0 means the test is skipped: a result with zero correct answers is posted, and
            // navigation waits for getSubmitStandardTestSuccess.
            if (testId == 0) {
                //放弃测试
                HashMap<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("TestType", 0);
                paramsMap.put("CorrectCount", 0);
                JSONObject jsonObject = new JSONObject(paramsMap);
                // The body is the map as JSON, for example {"TestType":0,"CorrectCount":0}; key
                // order may vary because the source is a HashMap.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                mPresenter.getSubmitStandardTestSuccess(requestBody);
            } else {
                //执行测试
                Intent intent = new Intent(FtLevelTestHomeActivity.this, FtLevelTestActivity.class);
                intent.putExtra("IsAi", isAi);
                intent.putExtra("TestType", testId);
                startActivity(intent);
                // Finishing removes this chooser from the back stack, so leaving the test screen
                // does not return here.
                finish();
            }
        });
    }

    @Override
    public void getLoadDialog() {
        if (ftLoadingPopupView != null) {
            ftLoadingPopupView.show();
        }
    }

    @Override
    public void getFail(String error) {
        Toasty.normal(FtLevelTestHomeActivity.this, error).show();
    }

    @Override
    public void cancelLoadDialog() {
        if (ftLoadingPopupView != null && ftLoadingPopupView.isShow()) {
            ftLoadingPopupView.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            finish();
        }
    }

    @Override
    public void getFiftysoundTestSuccess(List<MenuListBean.DataBean> dataBean, String message) {
        // A null or empty list is ignored, so the adapter keeps whatever rows it already shows.
        if (dataBean != null && dataBean.size() > 0) {
            ftLevelTestHomeAdapter.setNewData(dataBean);
        }
    }

    @Override
    public void getSubmitStandardTestSuccess(SubmitStandardTestBean.DataBean dataBean, String message) {
        // Reached only after the skipped-test result is accepted; IsAi is forwarded to the main
        // screen.
        Intent intent = new Intent(FtLevelTestHomeActivity.this, FtMainActivity.class);
        intent.putExtra("IsAi", isAi);
        startActivity(intent);
        finish();
    }

}

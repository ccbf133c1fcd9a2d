/*
 * Shows the result of a practice round, which arrives as the dataLists extra. Questions answered
 * wrong are listed and sent to the presenter as a JSON array of word ids. Correct answers score
 * ten points each and pick a badge image. getView reads the extra and sets up the list, then
 * setData does all the counting and display once. The next button starts a fresh
 * PersonalPracticeActivity and closes this screen, while the back arrow only closes it.
 */
package com.caldevia.word.battle.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.word.battle.Interfaces.ItemClickInterfaces;
import com.caldevia.word.battle.R;
import com.caldevia.word.battle.adapter.PersonalPracticeResultAdapter;
import com.caldevia.word.battle.base.DataContract;
import com.caldevia.word.battle.bean.PersonalPracticeBean;
import com.caldevia.word.battle.bean.WrongWordSaveBean;
import com.caldevia.word.battle.presenter.WrongWordSavePresenter;
import com.caldevia.word.battle.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class PersonalPracticeResultActivity extends BasicActivity implements DataContract.View<String> , ItemClickInterfaces,View.OnClickListener {


    private DataContract.Presenter presenter;
    private String token;
    private String userId;

    private WrongWordSavePresenter savePresenter;

    /**
     * practiceBeans is the round that was received; practiceBeansNew collects the entries answered
     * wrong, which the list shows.
     */
    private List<PersonalPracticeBean.DataBean> practiceBeans,practiceBeansNew;

    private TextView appr_no_data,appr_fraction,awb_next_btn;
    private RecyclerView recyclerView;
    private PersonalPracticeResultAdapter resultAdapter;
    private ImageView appr_label,abi_left;

    /**
     * Counts the entries whose right flag is true; the score is derived from it.
     */
    private int rightCount = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_personal_practice_result;
    }

    @Override
    protected void getView() {

        token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
        userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");
        // Unchecked cast of the list that PersonalPracticeActivity put under dataLists. It is null
        // when the extra is absent, and setData checks for that.
        practiceBeans = (List<PersonalPracticeBean.DataBean>)getIntent().getSerializableExtra("dataLists");


        recyclerView  = findViewById(R.id.appr_recyclerView);
        appr_no_data  = findViewById(R.id.appr_no_data);
        appr_fraction = findViewById(R.id.appr_fraction);
        appr_label    = findViewById(R.id.appr_label);
        abi_left    = findViewById(R.id.abi_left);
        awb_next_btn = findViewById(R.id.awb_next_btn);


        recyclerView.setLayoutManager(new LinearLayoutManager(PersonalPracticeResultActivity.this, LinearLayoutManager.VERTICAL, false));


        resultAdapter = new PersonalPracticeResultAdapter(R.layout.item_personal_practice_result,null,PersonalPracticeResultActivity.this,this);
        recyclerView.setAdapter(resultAdapter);


        ImmersionBar.with(this).navigationBarColor(R.color.white).init();

    }

    @Override
    protected void setListener() {
        awb_next_btn.setOnClickListener(this);
        abi_left.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean b) {
        savePresenter = new WrongWordSavePresenter(this,this);
        practiceBeansNew = new ArrayList<>();
        // A null or empty list skips the whole display, so the score, badge and list keep their
        // layout defaults.
        if(practiceBeans != null && practiceBeans.size() > 0){
            for(int i =0; i < practiceBeans.size();i++){
               PersonalPracticeBean.DataBean dataBean = practiceBeans.get(i);
               if(!dataBean.isRight()){
                   practiceBeansNew.add(dataBean);
               }else{
                   rightCount++;
               }
            }

            // Each wrong entry becomes a WrongWordSaveBean that carries only its word id.
            if(practiceBeansNew.size() > 0){
                List<WrongWordSaveBean> waitingList = new ArrayList<>();
                for(int i =0; i < practiceBeansNew.size();i++){
                    WrongWordSaveBean bean = new WrongWordSaveBean();
                    bean.setWordId(practiceBeansNew.get(i).getWordId());
                    waitingList.add(bean);
                }
                if(waitingList.size() > 0){
                    // fastjson turns the list into a JSON array string, which is handed to the
                    // presenter stored by setPresenter.
                    String jsonString = JSON.toJSONString(waitingList);
                    presenter.start(jsonString);
                }
                // Swaps the empty-state text for the list of wrong answers; when nothing is wrong,
                // the branch below does the reverse.
                appr_no_data.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                resultAdapter.setNewData(practiceBeansNew);
            }else{
                appr_no_data.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            // Ten points per right answer. For example, 7 right gives 70, which falls in 70–89 and
            // shows result_pic_good. Below 60 shows result_pic_good3, 60–69 shows
            // result_pic_good2, and 90 or more shows result_pic_good4.
            if(rightCount > 0){
                int score = rightCount * 10;
                appr_fraction.setText(""+score);
                if(score < 60){
                    appr_label.setVisibility(View.VISIBLE);
                    appr_label.setImageResource(R.mipmap.result_pic_good3);
                }else if(60 <= score && score < 70){
                    appr_label.setVisibility(View.VISIBLE);
                    appr_label.setImageResource(R.mipmap.result_pic_good2);
                }else if(70 <= score && score < 90){
                    appr_label.setVisibility(View.VISIBLE);
                    appr_label.setImageResource(R.mipmap.result_pic_good);
                }else if(90 <= score){
                    appr_label.setVisibility(View.VISIBLE);
                    appr_label.setImageResource(R.mipmap.result_pic_good4);
                }
            }else{
                // With no right answers the badge is made invisible, so it still keeps its space,
                // and the score text reads 0.
                appr_label.setVisibility(View.INVISIBLE);
                appr_fraction.setText(""+rightCount);
            }
        }
    }

    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder viewHolder) {

    }

    @Override
    public void showDataInfo(String result) {


    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void errorView() {

    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.awb_next_btn:
                // Opens a new practice round and finishes this screen.
                startActivity(new Intent(PersonalPracticeResultActivity.this,PersonalPracticeActivity.class));
                finish();
            break;
            case R.id.abi_left:
                finish();
            break;
        }
    }
}

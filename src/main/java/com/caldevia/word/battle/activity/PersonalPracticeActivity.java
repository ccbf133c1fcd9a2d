/*
 * Runs a one-pass quiz. It asks the presenter for a list of questions and shows them one at a
 * time, with each question's answer options in a RecyclerView. showDataInfo draws the first
 * question. Each tap then goes to itemClickInterfaces, which marks the options and stores whether
 * the choice was right. One second later it either slides in the next question or sends the whole
 * list to PersonalPracticeResultActivity. questionIndex is the cursor both paths share; once a
 * question is on screen it holds that question's 1-based number.
 */
package com.caldevia.word.battle.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.word.battle.Interfaces.ItemClickInterfaces;
import com.caldevia.word.battle.R;
import com.caldevia.word.battle.adapter.PersonalPracticeAdapter;
import com.caldevia.word.battle.base.DataContract;
import com.caldevia.word.battle.bean.PersonalPracticeBean;
import com.caldevia.word.battle.presenter.PersonalPracticePresenter;
import com.caldevia.word.battle.utils.ProgressDialogUtil;
import com.caldevia.word.battle.utils.SharedPreferencesUtil;

import java.io.Serializable;
import java.util.List;

/**
 *   刷题
 */
public class PersonalPracticeActivity extends BasicActivity implements DataContract.View<PersonalPracticeBean> , View.OnClickListener, ItemClickInterfaces {

    /**
     * This field is assigned only in setPresenter, and setData calls start on it, so setPresenter
     * must run before setData.
     */
    private DataContract.Presenter presenter;
    private Dialog progressDialog;

    private String token;
    private String userId;
    private PersonalPracticePresenter personalPracticePresenter;

    /**
     * Holds the question list from the last showDataInfo call. Each entry's right flag is filled
     * in as the user answers, and the whole list is then passed to the result screen.
     */
    private List<PersonalPracticeBean.DataBean> practiceBeans;

    private TextView tv_wordtag_left,tv_wordtag_right,app_topic_title,question_schedule;
    private ImageView abi_left;
    private RecyclerView recyclerView;
    private LinearLayout app_data_ll;

    private PersonalPracticeAdapter practiceAdapter;

    /**
     * Starts at 0 so showDataInfo shows the first entry. It is incremented right after each
     * question is displayed, so from then on it is the 1-based number of the question on screen.
     */
    private int questionIndex = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_personal_practice;
    }

    @Override
    protected void getView() {

        ImmersionBar.with(this).navigationBarColor(R.color.white).init();

        progressDialog = ProgressDialogUtil.createGray(PersonalPracticeActivity.this,"正在加载中...");

        // Read once here and returned by loadUserToken and loadId; both fall back to an empty
        // string when nothing is stored.
        token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
        userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");

        abi_left = findViewById(R.id.abi_left);

        tv_wordtag_left = findViewById(R.id.tv_wordtag_left);
        tv_wordtag_right = findViewById(R.id.tv_wordtag_right);
        app_topic_title = findViewById(R.id.app_topic_title);
        recyclerView    = findViewById(R.id.app_recyclerView);
        app_data_ll     = findViewById(R.id.app_data_ll);
        question_schedule = findViewById(R.id.question_schedule);


        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts with no data; showDataInfo supplies the options later. Passing this activity as
        // the click callback routes option taps to itemClickInterfaces.
        practiceAdapter = new PersonalPracticeAdapter(R.layout.item_personal_practice, null,this,this);
        recyclerView.setAdapter(practiceAdapter);


        // Margins depend on the raw screen height in pixels. At 1920 or below, the title, list and
        // bottom block get 30, 25 and 25/20 dp (top/bottom). Above 1920 they get 50, 40 and 40/40
        // dp.
        int screenHeight = SystemUtils.getPhoneScreenHight(this);
        LinearLayout.LayoutParams params1  = (LinearLayout.LayoutParams)  app_topic_title.getLayoutParams();
        LinearLayout.LayoutParams params2  = (LinearLayout.LayoutParams)  recyclerView.getLayoutParams();
        LinearLayout.LayoutParams params3  = (LinearLayout.LayoutParams)  app_data_ll.getLayoutParams();

        if(screenHeight <= 1920){
            params1.topMargin   = SystemUtils.dip2px(this, 30f);
            params2.topMargin   = SystemUtils.dip2px(this,25f);
            params3.bottomMargin = SystemUtils.dip2px(this, 20f);
            params3.topMargin   = SystemUtils.dip2px(this, 25f);
        }else{
            params1.topMargin           = SystemUtils.dip2px(this, 50f);
            params2.topMargin           = SystemUtils.dip2px(this,40f);
            params3.bottomMargin        = SystemUtils.dip2px(this, 40f);
            params3.topMargin           = SystemUtils.dip2px(this, 40f);
        }

        // The margins are written back through setLayoutParams so that they take effect.
        app_topic_title.setLayoutParams(params1);
        recyclerView.setLayoutParams(params2);
        app_data_ll.setLayoutParams(params3);

    }

    @Override
    protected void setListener() {
        abi_left.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean b) {
        personalPracticePresenter = new PersonalPracticePresenter(this,this);
        // Starts loading with an empty argument, using the presenter stored by setPresenter.
        presenter.start("");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.abi_left:
                finish();
                break;
        }
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        if(progressDialog != null){
            progressDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        // Skips the dismiss once the activity is destroyed, because the dialog's window belongs to
        // this activity.
        if(!this.isDestroyed()){
            if(progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void errorView() {

    }

    @Override
    public void showDataInfo(PersonalPracticeBean practiceBean) {
        // A null response or an empty list leaves the screen unchanged.
        if(practiceBean != null){
            practiceBeans = practiceBean.getData();
            if(practiceBeans != null && practiceBeans.size() > 0){
                // Shows the entry at questionIndex, which is 0 on the first load.
                PersonalPracticeBean.DataBean practiceBean1 = practiceBeans.get(questionIndex);
                practiceAdapter.setNewData(practiceBean1.getOptions());
                app_topic_title.setText(practiceBean1.getQuestion());
                int wordTag = practiceBean1.getWordTag();
                // wordTag picks the two column captions for the option rows. Values outside 1 to 6
                // leave the previous captions unchanged.
                if(wordTag == 1){
                    tv_wordtag_left.setText("日文");
                    tv_wordtag_right.setText("释义");
                }else if(wordTag == 2){
                    tv_wordtag_left.setText("日文");
                    tv_wordtag_right.setText("假名");
                }else if(wordTag == 3){
                    tv_wordtag_left.setText("假名");
                    tv_wordtag_right.setText("释义");
                }else if(wordTag == 4){
                    tv_wordtag_left.setText("释义");
                    tv_wordtag_right.setText("假名");
                }else if(wordTag == 5){
                    tv_wordtag_left.setText("平假名");
                    tv_wordtag_right.setText("平假名");
                }else if(wordTag == 6){
                    tv_wordtag_left.setText("片假名");
                    tv_wordtag_right.setText("平假名");
                }
                // After the increment the counter reads 1-based; with ten questions, the first one
                // shows 第1/10题.
                questionIndex ++;
                question_schedule.setText("第"+questionIndex+"/"+practiceBeans.size()+"题");
            }
        }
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
    public void itemClickInterfaces(int pos, int type, BaseViewHolder viewHolder) {
        List<PersonalPracticeBean.DataBean.OptionsBean> options = practiceAdapter.getData();
        // Marks the tapped option as selected and every option as done, then redraws the list with
        // notifyDataSetChanged.
        options.get(pos).setSelected(true);
        for(int i = 0; i < options.size();i++){
            options.get(i).setDone(true);
        }
        boolean isRight = options.get(pos).isIsRight();
        // questionIndex - 1 is the entry on screen, because questionIndex was advanced when that
        // question was shown.
        practiceBeans.get(questionIndex - 1).setRight(isRight);
        practiceAdapter.notifyDataSetChanged();
        // Waits one second so the marked answers stay visible before the screen moves on.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Advances while a later question exists. With 10 questions and questionIndex 9
                // (the ninth on screen), it shows entry 9 as question 10. With questionIndex 10 it
                // opens the result screen.
                if(questionIndex <= practiceBeans.size() - 1){
                    allAnimator(app_data_ll);
                    // Incremented before the lookup, so questionIndex - 1 is the entry now being
                    // shown and the counter text stays 1-based.
                    questionIndex ++;
                    PersonalPracticeBean.DataBean practiceBean1 = practiceBeans.get(questionIndex - 1);
                    practiceAdapter.setNewData(practiceBean1.getOptions());
                    app_topic_title.setText(practiceBean1.getQuestion());
                    int wordTag = practiceBean1.getWordTag();
                    // Uses the same caption mapping as showDataInfo; an unknown wordTag keeps the
                    // previous captions.
                    if(wordTag == 1){
                        tv_wordtag_left.setText("日文");
                        tv_wordtag_right.setText("释义");
                    }else if(wordTag == 2){
                        tv_wordtag_left.setText("日文");
                        tv_wordtag_right.setText("假名");
                    }else if(wordTag == 3){
                        tv_wordtag_left.setText("假名");
                        tv_wordtag_right.setText("释义");
                    }else if(wordTag == 4){
                        tv_wordtag_left.setText("释义");
                        tv_wordtag_right.setText("假名");
                    }else if(wordTag == 5){
                        tv_wordtag_left.setText("平假名");
                        tv_wordtag_right.setText("平假名");
                    }else if(wordTag == 6){
                        tv_wordtag_left.setText("片假名");
                        tv_wordtag_right.setText("平假名");
                    }
                    question_schedule.setText("第"+questionIndex+"/"+practiceBeans.size()+"题");
                }else{
                    // Sends the full list, with every question's right flag, as a Serializable
                    // extra under dataLists, the key the result screen reads. This activity then
                    // finishes.
                    Intent intent = new Intent(PersonalPracticeActivity.this,PersonalPracticeResultActivity.class);
                    intent.putExtra("dataLists",(Serializable)practiceBeans);
                    startActivity(intent);
                    finish();
                }
            }
        },1000);
    }

    /**
     * 多种动画组合效果，同时执行
     */
    private void allAnimator(View view){
        // Alpha dips from 1 to 0.2 and back while the view drops 200 px and returns; both run
        // together over the one-second duration set below.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.8f,0.5f,0.2f,0.5f, 1.0f);
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, "TranslationY", 0f, 200f, 0f);
        AnimatorSet set = new AnimatorSet();
        set.play(anim).with(anim1);
        //设置所有属性动画的时长
        set.setDuration(1000);
        //开始动画
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                recyclerView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Shows the option list again once the slide completes.
                recyclerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }



}

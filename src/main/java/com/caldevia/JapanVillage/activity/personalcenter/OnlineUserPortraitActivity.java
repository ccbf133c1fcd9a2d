/*
 * Runs a two-step onboarding survey that asks the user's Japanese level and then their learning
 * direction, and submits both through the presenter. getView reads the stored token, user id and
 * pool type plus the intent's url and jumpType, then picks the starting step: only pool type 3
 * starts at the level grid, and every other type goes straight to the direction grid. A level
 * click stores its type in JapaneseLevel and moves to the direction step. A direction click sends
 * the direction name with that level. A successful reply in showDataInfo optionally opens the url
 * in WebViewActivity and closes this screen.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.activity.WebViewActivity;
import com.caldevia.JapanVillage.adapter.UserPortraitDirectionAdapter;
import com.caldevia.JapanVillage.adapter.UserPortraitLevelAdapter;
import com.caldevia.JapanVillage.bean.PortraitDirectionBean;
import com.caldevia.JapanVillage.bean.PortraitLevelBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.OnlineUserPortraitPresenter;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.SPUtils;
import com.caldevia.fifty.tone.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view side of DataContract with String responses, and supplies the token and user
 * id for the presenter's request.
 */
public class OnlineUserPortraitActivity extends BasicActivity implements  View.OnClickListener,DataContract.View<String> {

    private RecyclerView recyclerView,rv_studay;
    private ImageView iv_left;
    private int userPoolType;
    private TextView tv_title,tv_content;
    /**
     * Holds the type of the picked level bean, 1 to 4, and is 0 until a level is clicked. When the
     * level step is skipped, it is still 0 at submit time.
     */
    private int JapaneseLevel=0;//日语水平
    private String LearningAims = "";//学习目标
    private DataContract.Presenter presenter;
    /**
     * url and jumpType come from the launching intent and are only forwarded to WebViewActivity
     * after a successful submit.
     */
    private String token, userId,url;
    private int jumpType;
    /**
     * Read once in getView and checked on every back key press.
     */
    private String isBuy;




    @Override
    protected void getView() {
        isBuy = SharedPreferencesUtil.getString(OnlineUserPortraitActivity.this,"isBuy","");
        Intent intent = getIntent();
         url = intent.getStringExtra("url");
        jumpType = intent.getIntExtra("jumpType",0);

        token = SharedPreferencesUtil.getString(OnlineUserPortraitActivity.this, "Token", "");
        userId = SharedPreferencesUtil.getString(OnlineUserPortraitActivity.this, "id", "");
         // Falls back to 1 when nothing is stored, which lands on the direction step.
         userPoolType = SPUtils.getInt(OnlineUserPortraitActivity.this, "UserPoolType", 1);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).navigationBarColor(R.color.white).init();


        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        rv_studay = (RecyclerView) findViewById(R.id.rv_studay);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        // Both grids share one screen, so visibility swaps decide the step. The back arrow stays
        // hidden on the first step because there is nothing to return to.
        if (userPoolType == 3) {
            recyclerView.setVisibility(View.VISIBLE);
            rv_studay.setVisibility(View.GONE);
            tv_title.setText("日语水平");
            tv_content.setText("为了更好的为您提供服务，请告诉我们您当前的日语水平");
            iv_left.setVisibility(View.INVISIBLE);


        } else {
            // Starts on the direction step with JapaneseLevel left at 0.
            recyclerView.setVisibility(View.GONE);
            rv_studay.setVisibility(View.VISIBLE);
            tv_title.setText("学习方向");
            // The level sentence is filled in even though the view is hidden.
            tv_content.setVisibility(View.GONE);
            tv_content.setText(Html.fromHtml("您当前的日语水平是<font color='#FD5656'>0基础</font>，您计划未来的日语学习方向"));

            iv_left.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void setListener() {
        // Uses views found in getView, so getView must have run first or this throws.
        iv_left.setOnClickListener(this);

        // 日语水平
        List<PortraitLevelBean> list = new ArrayList<>();
        list.add(new PortraitLevelBean("https://oss.sample-cdn.example/image/system/NetSales/Level/pic_1.png", 1, "0基础", false));
        list.add(new PortraitLevelBean("https://oss.sample-cdn.example/image/system/NetSales/Level/pic_2.png", 2, "入门", false));
        list.add(new PortraitLevelBean("https://oss.sample-cdn.example/image/system/NetSales/Level/pic_3.png", 3, "普通", false));
        list.add(new PortraitLevelBean("https://oss.sample-cdn.example/image/system/NetSales/Level/pic_4.png", 4, "大神", false));

        // Shows the four levels two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        UserPortraitLevelAdapter userPortraitLevelAdapter = new UserPortraitLevelAdapter(R.layout.item_userportraitlevel, list, this);
        recyclerView.setAdapter(userPortraitLevelAdapter);
        userPortraitLevelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

              // Clearing every flag before setting one keeps at most one level marked.
              // notifyDataSetChanged then redraws all cells so the old highlight goes away.
              List<PortraitLevelBean> data = userPortraitLevelAdapter.getData();
              for (int i= 0;i<data.size();i++){
                  data.get(i).setChoice(false);
              }

             PortraitLevelBean portraitLevelBean = data.get(position);
             portraitLevelBean.setChoice(true);
             userPortraitLevelAdapter.notifyDataSetChanged();

             // Moves to the direction step, shows the back arrow and names the picked level in
             // red. For example, tapping position 1 shows "入门" and sets JapaneseLevel to 2.
             recyclerView.setVisibility(View.GONE);
             rv_studay.setVisibility(View.VISIBLE);
               tv_title.setText("学习方向");
              String name = portraitLevelBean.getName();
              tv_content.setText(Html.fromHtml("您当前的日语水平是<font color='#FD5656'>"+name+"</font>，您计划未来的日语学习方向"));
              iv_left.setVisibility(View.VISIBLE);
              JapaneseLevel = portraitLevelBean.getType();
            }
        });


        // 学习方向


        List<PortraitDirectionBean> list1 = new ArrayList<>();
        // The type numbers here are not contiguous, so position does not equal type. This does not
        // matter for submit, which sends the name instead.
        list1.add(new PortraitDirectionBean("https://oss.sample-cdn.example/image/system/NetSales/Aim/pic_1.png", 1, "工作", false));
        list1.add(new PortraitDirectionBean("https://oss.sample-cdn.example/image/system/NetSales/Aim/pic_2.png", 2, "留学", false));
        list1.add(new PortraitDirectionBean("https://oss.sample-cdn.example/image/system/NetSales/Aim/pic_3.png", 3, "出国", false));
        list1.add(new PortraitDirectionBean("https://oss.sample-cdn.example/image/system/NetSales/Aim/pic_4.png", 4, "能力考", false));
        list1.add(new PortraitDirectionBean("https://oss.sample-cdn.example/image/system/NetSales/Aim/pic_6.png", 6, "动漫", false));
        list1.add(new PortraitDirectionBean("https://oss.sample-cdn.example/image/system/NetSales/Aim/pic_8.png", 8, "旅游", false));
        list1.add(new PortraitDirectionBean("https://oss.sample-cdn.example/image/system/NetSales/Aim/pic_9.png", 9, "日剧", false));
        list1.add(new PortraitDirectionBean("https://oss.sample-cdn.example/image/system/NetSales/Aim/pic_10.png", 10, "翻译", false));
        rv_studay.setLayoutManager(new GridLayoutManager(this,2));

        UserPortraitDirectionAdapter userPortraitDirectionAdapter = new UserPortraitDirectionAdapter(R.layout.item_userportraitdirection, list1, this);
        rv_studay.setAdapter(userPortraitDirectionAdapter);
        userPortraitDirectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the same single-choice clearing as the level grid.
                List<PortraitDirectionBean> data = userPortraitDirectionAdapter.getData();
                for (int i = 0;i<data.size();i++){
                    data.get(i).setChoice(false);
                }

                PortraitDirectionBean portraitDirectionBean = data.get(position);
                portraitDirectionBean.setChoice(true);
                userPortraitDirectionAdapter.notifyDataSetChanged();

                // Sends the direction's display name, not its type, together with the current
                // JapaneseLevel. For example, position 4 sends "动漫" rather than 6. The reply
                // arrives in showDataInfo.
                presenter.start(ParameterMap.SubmitUserPortra(portraitDirectionBean.getName(),JapaneseLevel));
            }
        });

    }

    @Override
    protected void setData(boolean isNetWork) {
       // Passes this activity as both context and view. The presenter field stays null until
       // setPresenter is called.
       new OnlineUserPortraitPresenter(this,this);
    }

    @Override
    public void onClick(View v) {
       switch (v.getId()){
           case R.id.iv_left:

               // Returns to the level step. JapaneseLevel and the level highlight keep their last
               // values until another level is tapped.
               recyclerView.setVisibility(View.VISIBLE);
               rv_studay.setVisibility(View.GONE);
               tv_title.setText("日语水平");
               tv_content.setText("为了更好的为您提供服务，请告诉我们您当前的日语水平");
               iv_left.setVisibility(View.INVISIBLE);
               break;


       }
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDataInfo(String data) {
        // An empty response leaves the screen as it is, so the user can tap a direction again.
        if (!TextUtils.isEmpty(data)) {
            int status = JsonUtils.getInt(data, "Status", 1);
            // Any Status other than 1 is ignored silently; no error is shown.
            if (status == 1) {
                // 之后的动作，跳转 url
                if (!TextUtils.isEmpty(url)) {
                    // The web page opens only when a url was passed in.
                    Intent intent = new Intent(OnlineUserPortraitActivity.this, WebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("jumpType",jumpType);
                    startActivity(intent);
                }

                // Closes the survey after success whether or not a page was opened.
                finish();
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
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void errorView() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 拦截
            // Back only closes the screen when isBuy is "2". Otherwise the press is swallowed and
            // the user must finish the survey.
            if (isBuy.equals("2")){

            finish();}
            // The back key is always reported as handled. Other keys return false without calling
            // super.
            return true;
        } else { // 不拦截
            return false;
        }
    }



    @Override
    protected int getLayoutResId() {
        return R.layout.activity_onlineuserportrait;
    }

   
}

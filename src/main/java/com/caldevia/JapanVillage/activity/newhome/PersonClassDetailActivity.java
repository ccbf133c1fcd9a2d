/*
 * Shows one course's detail screen. On start it asks the presenter for the course named by the
 * intent's "id" extra, and detailResponse fills the header views and builds the three pager pages
 * from the reply. The action buttons first check login, then fetch a QR-code address through
 * RetrofitFactory and show it in a WechatCodePop whose callback opens a WeChat mini program; the
 * same taps also report the course id through getVideo. MyPagerAdapter reads fragmentList and
 * tabStr, so detailResponse fills the list before it creates and attaches the adapter.
 */
package com.caldevia.JapanVillage.activity.newhome;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.xpopup.XPopup;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.newhome.classdetail.PersonClassDetailPresenter;
import com.caldevia.JapanVillage.activity.newhome.classdetail.PersonClassDetailView;
import com.caldevia.JapanVillage.fragment.famous_teacher.ClassDetailFragment;
import com.caldevia.JapanVillage.fragment.famous_teacher.ClassTeacherFragment;
import com.caldevia.JapanVillage.fragment.newhome.ParentChildFragment;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;
import com.caldevia.JapanVillage.utils.Tool;
import com.caldevia.JapanVillage.view.popup.WechatCodePop;
import com.caldevia.fifty.tone.base.BaseMvpActivity;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.basemodel.utils.OnclickCallBack;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.Configure;
import com.caldevia.fifty.tone.model.bean.newhome.CodeAddressBean;
import com.caldevia.fifty.tone.model.bean.newhome.PersonClassDetailBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.utils.SharedPreferencesUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * detailResponse and getDetailFail are the PersonClassDetailView callbacks that deliver the
 * outcome of the course request started in initData.
 */
public class PersonClassDetailActivity extends BaseMvpActivity<PersonClassDetailView, PersonClassDetailPresenter> implements PersonClassDetailView, View.OnClickListener {

    /**
     * Tab titles in page order; getPageTitle indexes this array by pager position, so it needs one
     * entry for each of the three fragments detailResponse adds.
     */
    private String[] tabStr = new String[]{"课程详情", "部分授课老师", "课程大纲"};
    private ViewPager vp;
    private SlidingTabLayout tabLayout_2;
    /**
     * Filled only in detailResponse; MyPagerAdapter reads it for getItem and getCount, and the
     * adapter is created only after all three pages are in it.
     */
    private List<Fragment> fragmentList;
    private MyPagerAdapter adapter;
    private TextView is_free_tv;
    private TextView tv_price;
    private TextView mTvTitleClass;
    private TextView mTvCountLearn;
    private TextView mTvDateLimit;
    private TextView mTvNumDes;
    private ImageView mFamousServiceImg;
    private LinearLayout mFamousServiceLl;

    @Override
    protected PersonClassDetailPresenter createPresenter() {
        return new PersonClassDetailPresenter();
    }

    @Override
    public boolean needImmersionBar() {
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.person_class_detail;
    }

    /**
     * Top banner image; detailResponse loads the course image into it, with the default banner as
     * both placeholder and error image.
     */
    ImageView ivTopImg;

    @Override
    public void initView() {
        // Only looks up views and routes the back, share, commit and both service views to
        // onClick; the pager stays empty until detailResponse arrives.
        ivTopImg = findViewById(R.id.iv_top_img);
        mTvTitleClass = findViewById(R.id.tv_title_class);
        mTvCountLearn = findViewById(R.id.tv_count_learn);
        mTvNumDes = findViewById(R.id.tv_num_des);
        tv_price = findViewById(R.id.tv_price);
        is_free_tv = findViewById(R.id.is_free_tv);
        mFamousServiceLl = findViewById(R.id.famous_service_ll);
        mFamousServiceImg = findViewById(R.id.famous_service_img);
        mFamousServiceImg.setOnClickListener(this);
        mFamousServiceLl.setOnClickListener(this);
        mTvDateLimit = findViewById(R.id.tv_date_limit);
        findViewById(R.id.famous_detail_share).setOnClickListener(this);
        findViewById(R.id.btn_commit).setOnClickListener(this);
        tabLayout_2 = (SlidingTabLayout) findViewById(R.id.tl_2);
        findViewById(R.id.iv_back_img).setOnClickListener(this);
        vp = findViewById(R.id.id_stickynavlayout_viewpager);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The "id" extra is the course id as a string, put there by PersonClassListActivity;
        // countNum and the outline page reuse the same extra.
        mPresenter.getClassDetail(getIntent().getStringExtra("id"));
    }

    @Override
    public void setListener() {

    }


    @Override
    public void getLoadDialog() {
        // ftLoadingPopupView comes from the base class and may be null, so both dialog methods
        // check it before use.
        if (null != ftLoadingPopupView) {
            ftLoadingPopupView.show();
        }
    }

    @Override
    public void cancelLoadDialog() {
        // Dismisses only while it is showing, so a repeated call does nothing.
        if (null != ftLoadingPopupView && ftLoadingPopupView.isShow()) {
            ftLoadingPopupView.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back_img) {
            finish();
        } else if (v.getId() == R.id.btn_commit) {
            // A user who is not logged in is sent to login and nothing else runs, so no address is
            // fetched and no count is reported.
            if (Tool.noLogin(PersonClassDetailActivity.this)) {
                Tool.goLogin(PersonClassDetailActivity.this);
                return;
            }
            // Asks for the address with id "4"; on success the returned QR code is shown in a
            // popup, and on failure the server's message is toasted.
            getAddress("4", new OnLoadDatasListener<CodeAddressBean>() {
                @Override
                public void onSuccess(CodeAddressBean listBeans, String msg) {
                    popAddress(listBeans);
                }

                @Override
                public void onFailure(String error) {
                    Toasty.normal(PersonClassDetailActivity.this, error).show();

                }
            });
            // Runs as soon as the request is sent, not when it answers, so the count is reported
            // even if the address fetch fails.
            countNum();
        } else if (v.getId() == R.id.famous_detail_share) {
            if (Tool.noLogin(PersonClassDetailActivity.this)) {
                Tool.goLogin(PersonClassDetailActivity.this);
                return;
            }
            // Same flow as the commit button, but through the WeChat address request, which takes
            // no id.
            getWechatAddress(new OnLoadDatasListener<CodeAddressBean>() {
                @Override
                public void onSuccess(CodeAddressBean listBeans, String msg) {
                    popAddress(listBeans);
                }

                @Override
                public void onFailure(String error) {
                    Toasty.normal(PersonClassDetailActivity.this, error).show();

                }
            });
            countNum();
        } else if (v.getId() == R.id.famous_service_img || v.getId() == R.id.famous_service_ll) {
            countNum();
        }
    }

    /**
     * Reports the current course id through getVideo each time one of the action views is tapped.
     */
    private void countNum() {
        getVideo(getIntent().getStringExtra("id"));
    }

    /**
     * The popup does not move up for the keyboard and shows the image at getQRCodeUrl; its
     * callback ignores the type argument and launches the mini program in every case.
     */
    private void popAddress(CodeAddressBean codeAddressBean) {
        new XPopup.Builder(PersonClassDetailActivity.this).moveUpToKeyboard(false)
                .asCustom(new WechatCodePop(PersonClassDetailActivity.this,
                        codeAddressBean.getQRCodeUrl(), new OnclickCallBack() {
                    @Override
                    public void onClick(int type) {
                        IWXAPI api = WXAPIFactory.createWXAPI(PersonClassDetailActivity.this, "WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "WECHAT_MINI_PROGRAM_ID";
                        // The path carries a fixed type of 3 and the stored user id; when no "id"
                        // is saved the id is an empty string, so the parameter is present but
                        // blank.
                        req.path = "pages/customer/index?courseId=0&type=" + 3 + "&UserInfoId=" + SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");//拉起小程序页面的可带参路径，不填默认拉起小程序首页
                        // Configure.Applets() chooses which build of the mini program is opened.
                        req.miniprogramType = Configure.Applets();// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    }
                }))
                .show();
    }

    @Override
    public void detailResponse(PersonClassDetailBean.DataBean personClassDetailBean, String msg) {
        GlideLoadUtil.getInstance().glideLoad(this, personClassDetailBean.getImgUrl(), ivTopImg, R.mipmap.def_home_banner, R.mipmap.def_home_banner);
        // The price view gets the pay amount with a currency sign in front, while is_free_tv gets
        // the bare amount.
        tv_price.setText("￥" + personClassDetailBean.getPayAmt());
        is_free_tv.setText(String.valueOf(personClassDetailBean.getPayAmt()));
        mTvTitleClass.setText(personClassDetailBean.getTitle());
        mTvCountLearn.setText(personClassDetailBean.getUserCount() + "人在学");
        mTvDateLimit.setText(personClassDetailBean.getClassPeriod());
        // The text is set first and the view hidden only for a null or empty period; otherwise it
        // keeps its layout visibility.
        if (TextUtils.isEmpty(personClassDetailBean.getClassPeriod())) {
            mTvDateLimit.setVisibility(View.GONE);
        }
        StringBuilder builder = new StringBuilder();

        // Each non-zero count is added with its label, and a separator goes in front only when the
        // builder already holds text. Example: grammar 0, VIP 2, salon 5 gives "2VIP | 5" followed
        // by the salon label, with no leading separator.
        builder.append(personClassDetailBean.getGrammarTimes() == 0 ? "" : personClassDetailBean.getGrammarTimes() + "语法");
        builder.append(personClassDetailBean.getVIPTimes() == 0 ? "" : (builder.length() > 0 ? " | " : "") + personClassDetailBean.getVIPTimes() + "VIP");
        builder.append(personClassDetailBean.getSalonTimes() == 0 ? "" : (builder.length() > 0 ? " | " : "") + personClassDetailBean.getSalonTimes() + "兴趣学点");
        // When all three counts are zero the builder stays empty, and both the icon and the text
        // are hidden.
        if (TextUtils.isEmpty(builder)) {
            findViewById(R.id.img_num).setVisibility(View.GONE);
            mTvNumDes.setVisibility(View.GONE);
        }
        mTvNumDes.setText(builder);
        fragmentList = new ArrayList<>();
        // Page 0 matches the first tab title and receives the lesson info.
        fragmentList.add(ClassDetailFragment.newInstance(personClassDetailBean.getLessonInfo()));

        Bundle bundle = new Bundle();
        // The cast needs the returned list to be Serializable at runtime; otherwise a
        // ClassCastException ends the method before the pager is set up.
        bundle.putSerializable("teacherList", (Serializable) personClassDetailBean.getTeacherDetails());
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("data", (Serializable) personClassDetailBean.getLessonDetails());
        // The outline page also gets the course id from the intent.
        bundle2.putString("id", getIntent().getStringExtra("id"));
        fragmentList.add(ClassTeacherFragment.newInstance(bundle));
        fragmentList.add(ParentChildFragment.newInstance(bundle2));
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        // A limit of 3 is more than the two neighbours any page can have, so all three fragments
        // stay attached while the user swipes.
        vp.setOffscreenPageLimit(3);
        vp.setAdapter(adapter);
        // The tab strip reads its titles and count from the pager's adapter, so it is bound only
        // after setAdapter.
        tabLayout_2.setViewPager(vp);
    }

    @Override
    public void getDetailFail(String msg) {
        // A failure only shows a toast; the pager stays empty.
        Toasty.normal(this, msg).show();
    }

    /**
     * Wraps the RetrofitFactory call so both BaseObserver callbacks pass their values unchanged to
     * the given listener, which therefore must not be null.
     */
    public void getAddress(String id, OnLoadDatasListener<CodeAddressBean> onLoadDatasListener) {
        RetrofitFactory.getInstence().getAddress(id, new BaseObserver<CodeAddressBean>() {
            @Override
            protected void onSuccees(CodeAddressBean dataBeans, String msg) throws Exception {
                onLoadDatasListener.onSuccess(dataBeans, msg);
            }

            @Override
            protected void onFailure(String errorMsg) throws Exception {
                onLoadDatasListener.onFailure(errorMsg);
            }
        });
    }

    /**
     * Same forwarding as getAddress, for the request that takes no id.
     */
    public void getWechatAddress(OnLoadDatasListener<CodeAddressBean> onLoadDatasListener) {
        RetrofitFactory.getInstence().getWechatAddress(new BaseObserver<CodeAddressBean>() {
            @Override
            protected void onSuccees(CodeAddressBean dataBeans, String msg) throws Exception {
                onLoadDatasListener.onSuccess(dataBeans, msg);
            }

            @Override
            protected void onFailure(String errorMsg) throws Exception {
                onLoadDatasListener.onFailure(errorMsg);
            }
        });
    }

    /**
     * Sends the course id through getVideoNum; callers neither wait for nor read its result.
     */
    public void getVideo(String id) {
        RetrofitFactory.getInstence().getVideoNum(id, new BaseObserver<Boolean>() {
            @Override
            protected void onSuccees(Boolean dataBeans, String msg) throws Exception {

            }

            @Override
            protected void onFailure(String errorMsg) throws Exception {

            }
        });
    }


    /**
     * Serves the fragmentList pages and tabStr titles; as an inner class it reads the activity's
     * fields directly.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position runs from 0 to getCount() - 1, which stays inside tabStr while fragmentList
            // holds at most three entries.
            return tabStr[position];
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

    }

}

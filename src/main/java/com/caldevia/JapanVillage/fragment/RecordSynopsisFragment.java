/*
 * Shows one article's synopsis as a header (title, view count, description, iv_fire icon, share
 * button) above a two-column grid of related articles, and shares the article to WeChat as a
 * mini-program card. getView inflates the header and reads the article id, setListener installs
 * the grid, header and click handlers, and setData starts the presenter. The presenter answers
 * through two callbacks: showDataInfo fills the title, count and cover, and showTwoDataInfo fills
 * the description, icon and grid. Both callbacks also store values in fields that onClick later
 * packs into the share message.
 */
package com.caldevia.JapanVillage.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.RecordDetailsActivity;
import com.caldevia.JapanVillage.adapter.RecordSynopsisAdapter;
import com.caldevia.JapanVillage.bean.ArticleDetailBean;
import com.caldevia.JapanVillage.bean.RandomFourBean;
import com.caldevia.JapanVillage.contract.DataTwoContract;
import com.caldevia.JapanVillage.presenter.RecordSynopsisPresenter;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.WxUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class RecordSynopsisFragment extends BasicFragment implements DataTwoContract.View<ArticleDetailBean, RandomFourBean>, View.OnClickListener {

    private TextView tv_title,tv_number,tv_content;
    private DataTwoContract.Presenter presenter;
    private RecyclerView recyclerView;
    private RecordSynopsisAdapter adapter;
    /**
     * Article id read from the arguments in getView; setData sends it as a string, so 42 becomes
     * "42".
     */
    private int id;
    private View recordsynopsis_header;
    private LinearLayout ll_share;
    private IWXAPI wxapi;
    /**
     * Set by the two presenter callbacks and read only when sharing; each stays null until its
     * callback has run.
     */
    private String title,coverPicture,pageDesc,videoUrl,content;
    /**
     * Cover loaded by Glide in showDataInfo; while it is null the share message goes out without a
     * thumbnail.
     */
    private Bitmap bitmap;
    /**
     * Edge in pixels of the share thumbnail; the cover is scaled to 200 by 200 whatever its aspect
     * ratio.
     */
    private static final int THUMB_SIZE = 200;
    private ImageView iv_fire;

    /**
     * Keeps the id in the arguments Bundle, which the framework restores with the fragment;
     * putSerializable boxes the int to an Integer, and getInt in getView reads it back.
     */
    public static RecordSynopsisFragment newInstance(int id){
        Bundle args = new Bundle();
        RecordSynopsisFragment fragment = new RecordSynopsisFragment();
        args.putSerializable("id",id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recordsynopsis;
    }

    @Override
    protected void getView(View view) {
        wxapi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        Bundle arguments = getArguments();
        // getArguments is null unless the fragment came from newInstance.
        id = arguments.getInt("id");

        // The header is inflated without a parent because the grid adapter holds it; setListener
        // uses ll_share and this header, so this method must run before setListener.
        recordsynopsis_header = View.inflate(getActivity(), R.layout.recordsynopsis_header, null);
        tv_title = recordsynopsis_header.findViewById(R.id.tv_title);
        tv_number = recordsynopsis_header.findViewById(R.id.tv_number);
        tv_content = recordsynopsis_header.findViewById(R.id.tv_content);
        iv_fire = recordsynopsis_header.findViewById(R.id.iv_fire);
        ll_share = recordsynopsis_header.findViewById(R.id.ll_share);

        recyclerView = view.findViewById(R.id.recyclerView);
    }

    @Override
    protected void setListener() {
        ll_share.setOnClickListener(this);
        //配置字线布局
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        //设置适配器
        adapter = new RecordSynopsisAdapter(R.layout.item_details_record,null,getContext());
        recyclerView.setAdapter(adapter);
        adapter.removeAllHeaderView();
        adapter.addHeaderView(recordsynopsis_header);
        //设置每条item的点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // BaseQuickAdapter passes a position that already excludes the header row, so it
                // indexes the data list directly.
                List<RandomFourBean.DataBean.RandomFourArticleBean> data = adapter.getData();
                int id = data.get(position).getId();

                Intent intent = new Intent(getContext(),RecordDetailsActivity.class);
                intent.putExtra("Id",id);
                startActivity(intent);

            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {
        // The new presenter is not kept here; the field is set only in setPresenter, so the next
        // line needs the presenter's constructor to have called setPresenter with this view.
        new RecordSynopsisPresenter(this,getContext());
        presenter.start(ParameterMap.GetArticleDetail(""+id));
    }

    @Override
    public void setPresenter(DataTwoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDataInfo(ArticleDetailBean data) {
        if (data != null){
            ArticleDetailBean.DataBean dataBean = data.getData();
            if (dataBean != null){
                title = dataBean.getTitle();
                videoUrl = dataBean.getVideoUrl();
                content = dataBean.getContent();
                coverPicture = dataBean.getOssCoverPicture();
                int hits = dataBean.getHits();

                tv_title.setText(title);
                // With 35 hits the label reads 35人已观看.
                tv_number.setText(hits+"人已观看");

                if (!TextUtils.isEmpty(coverPicture)){
                    // getContext is null once the fragment is detached, and then no cover is
                    // loaded.
                    if (getContext() != null){
                        // The bitmap is never displayed; it arrives asynchronously and is kept
                        // only for the share thumbnail.
                        Glide.with(getContext())
                                .asBitmap()
                                .load(coverPicture)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        bitmap = resource;
                                    }
                                });
                    }
                }
            }
        }
    }

    @Override
    public void showTwoDataInfo(RandomFourBean data) {
        if (data != null){
            List<RandomFourBean.DataBean> datas = data.getData();
            // Only the first element of the data list is used; a null or empty list changes
            // nothing.
            if (datas != null && datas.size() > 0){
                RandomFourBean.DataBean dataBean = datas.get(0);
                boolean isFire = dataBean.isIsFire();
                pageDesc = dataBean.getPageDesc();

                tv_content.setText(pageDesc);

                if (isFire){
                    iv_fire.setVisibility(View.VISIBLE);
                }else{
                    iv_fire.setVisibility(View.GONE);
                }

                List<RandomFourBean.DataBean.RandomFourArticleBean> randomFourArticle = dataBean.getRandomFourArticle();
                // A null or empty article list keeps whatever the grid showed before.
                if (randomFourArticle != null && randomFourArticle.size() > 0){
                    adapter.setNewData(randomFourArticle);
                }
            }
        }
    }

    /**
     * Neither this method nor loadUserToken supplies a value; the article id travels in the
     * request map built in setData.
     */
    @Override
    public String loadId() {
        return null;
    }

    @Override
    public String loadUserToken() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_share://分享

                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = "http://www.qq.com";
                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                miniProgramObj.userName = "YOUR_MINIPROGRAM_ID";     // 小程序原始id
                // Title, CoverPicture and VideoUrl come from showDataInfo and IntroContent from
                // showTwoDataInfo, so the path carries all four only after both responses have
                // arrived.
                miniProgramObj.path = "pages/openPages/selectedDetail/selectedDetail?Title="+title+"&CoverPicture="+coverPicture+"&IntroContent="+pageDesc+"&VideoUrl="+videoUrl;

                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = title;                    // 小程序消息title
                msg.description = pageDesc;               // 小程序消息desc

                // Skipped when the cover has not finished loading or the cover URL was empty.
                if (bitmap != null){
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
                    msg.thumbData = WxUtil.bmpToByteArray(thumbBmp, true);  // 小程序消息封面图片
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("miniProgram");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;  // 分享到会话

                wxapi.sendReq(req);
                break;
        }
    }

    /**
     * Gives each request a distinct id: with a null type just the millisecond clock, otherwise the
     * type followed by it, e.g. miniProgram1234567.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}

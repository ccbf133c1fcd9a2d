/*
 * Shows a paged list of daily sentences fetched from a remote endpoint, ten per page, with
 * pull-to-refresh and load-more. Each request posts PageIndex and PageSize, and the JSON reply is
 * handed to mhandler2. mhandler2 parses the reply with Gson, appends the page to the shared lists
 * collection, and creates or notifies the inner adapter. curr holds the last page asked for and
 * totolCount the server total, and together they decide in the load-more callback whether another
 * page is fetched. A refresh goes through mHandler, which clears lists and starts again from page
 * 1; each row shows its share image with a back control and a share control that opens a bottom
 * dialog of share targets.
 */
package com.caldevia.JapanVillage.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.MeiRiYiJuBean;
import com.caldevia.JapanVillage.view.LoadMoreListener;
import com.caldevia.JapanVillage.view.MyListView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MeiRiYiJuXiangQingActivity2 extends AppCompatActivity {

    private SwipeRefreshLayout mSwiperefresh ;
    private MyListView mMylistview ;
    /**
     * The only message code mHandler acts on; the refresh listener sends it with a delay.
     */
    public final int REFRESH_UI = 0x0;
    /**
     * Backing list shared by reference with the adapter: pages are appended here and cleared on
     * refresh, so notifying the adapter after a change is enough to redraw.
     */
    private List<MeiRiYiJuBean.DataBean.DslistBean> lists = new ArrayList<>();
    /**
     * The page most recently parsed in mhandler2; when a reply has no dslist it is null and
     * nothing is appended.
     */
    private List<MeiRiYiJuBean.DataBean.DslistBean> list;
    private MeiRiYiJuXiangQingAdapter2 mAdapter;
    public Context mContext;
    /**
     * Total reported by the latest reply; it stays 0 until the first reply arrives, so a load-more
     * before then ends loading as if everything fit on one page.
     */
    private int totolCount ;//总条数
    /**
     * 1-based index of the last page requested: load-more raises it, refresh resets it to 1, and a
     * failed later page steps it back.
     */
    private int curr = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mei_ri_yi_ju_xiang_qing2);

        this.mContext = this;
        initView();
        // The adapter is only created once this first reply has been parsed, so the list has no
        // adapter until then.
        getmeiriyijuList(1);
    }

    @Override
    protected void onDestroy() {
        // Drops every pending refresh message and any delayed load-more runnable posted on
        // mHandler, so none of them runs after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    private void initView() {
        mSwiperefresh = (SwipeRefreshLayout) findViewById(R.id.meiriyiju_xiangqing_swiperefresh);
        mMylistview = (MyListView) findViewById(R.id.meiriyiju_xiangqing_mylistview);

        //设置下拉进度的颜色，参数值为颜色id
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent,
                R.color.colorPrimary, R.color.colorAccent);

        //设置刷新的监听器
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only a message is queued here; mHandler clears the list and fetches page 1 when
                // it fires, and curr is reset both now and then.
                mHandler.sendEmptyMessageDelayed(REFRESH_UI,2000);//延迟2秒刷新数据
                curr = 1;
                mMylistview.refreshComplete();
            }
        });

        //设置加载的监听器
        mMylistview.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting through mHandler keeps the load-more work on the main thread and lets
                // onDestroy cancel it together with refresh messages.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // curr is raised before the bound check, so it names the page about to be
                        // fetched; with totolCount 15, max is 2, so curr 2 fetches and the next
                        // attempt at 3 ends loading.
                        curr++;
                        // With a page size of 10, 25 items give (25 + 9)/10 = 3 pages.
                        final int max = (totolCount + 9)/10;
                        // Ten items or fewer fit on page 1, which is already loaded, so no further
                        // request is made.
                        if(totolCount <= 10){
                            //设置加载完成
                            mMylistview.loadMoreEnd();
                        }else{
                            if(curr<=max){
                                // The request is asynchronous: new rows appear only when mhandler2
                                // appends them and calls initData, so the notify below just
                                // redraws what lists holds now.
                                getmeiriyijuList(curr);
                                mAdapter.notifyDataSetChanged();
                                //设置加载成功
                                mMylistview.loadMoreComplete();
                            }else{
                                mMylistview.loadMoreEnd();
                            }
                        }
                    }
                },2000);
            }
        });

    }


    /**
     * 请求网络获取每日一句
     */
    private void getmeiriyijuList(final int i) {
        // The fixed page size of 10 must stay in step with the 10 used in the load-more page
        // arithmetic.
        OkHttpUtils
                .post("https://www.app.example/rbg/api/DailySentence/GetDaiySentenceList")
                .params("PageIndex", i)
                .params("PageSize", 10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String s, Call call, Response response) {
                        Log.e("--每日一句--", s);
                        // Whatever thread this callback runs on, handleMessage runs on the looper
                        // mhandler2 was created with, so parsing and list changes happen there.
                        new Thread(){
                            @Override
                            public void run() {
                                super.run();
                                Message message = mhandler2.obtainMessage();
                                message.obj = s;
                                mhandler2.sendMessage(message);
                            }
                        }.start();
                    }

                    // A failed load-more page steps curr back so that page is asked for again;
                    // the list is left as it was.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only a failure of the page curr currently names is undone; page 1 and
                        // pages already superseded by a newer request leave curr alone.
                        if (i > 1 && i == curr) {
                            curr--;
                        }
                    }
                });
    }

    /**
     * The no-argument Handler is created as an activity field, which happens on the main thread,
     * so its messages are handled on the UI thread.
     */
    Handler mhandler2 = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is always the raw JSON string passed on from onSuccess.
            String s = msg.obj.toString();
            Gson gson = new Gson();
            // getData() is dereferenced without a check, so every reply must carry a data object;
            // the same string is parsed twice, once for rows and once for the total.
            list = gson.fromJson(s, MeiRiYiJuBean.class).getData().getDslist();
            // Every reply, including a refresh, overwrites the total, so the load-more bound
            // follows the latest one.
            totolCount = gson.fromJson(s, MeiRiYiJuBean.class).getData().getTotal();
            if(list != null){
                // Pages are appended in arrival order, so row order follows the order replies come
                // back.
                lists.addAll(list);
                initData();
            }
        }
    };

    /**
     * 将数据放进adapter
     */
    private void initData() {

        // The adapter is built once around the same lists instance; later calls only notify it,
        // which is why refresh clears lists instead of replacing it.
        if(mAdapter == null){
            mAdapter = new MeiRiYiJuXiangQingAdapter2(mContext , lists);
            mMylistview.setAdapter(mAdapter);
        }else {
            mAdapter.notifyDataSetChanged();
        }
    }



    /**
     * Handles only REFRESH_UI; any other message code is ignored.
     */
    private  Handler mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if(msg.what == REFRESH_UI) {
                    // If the spinner has already stopped, no reload is made, but the toast still
                    // shows and curr is still reset.
                    if(mSwiperefresh.isRefreshing()) {
                        if (mAdapter != null) {
                            // Clearing first means the page-1 reply is appended to an empty list
                            // rather than after the old rows.
                            lists.clear();
                            mAdapter.notifyDataSetChanged();
                            getmeiriyijuList(1);
                        } else {
                            getmeiriyijuList(1);
                        }
                        // The spinner stops as soon as the request is sent, not when its reply
                        // arrives.
                        mSwiperefresh.setRefreshing(false);
                    }
                    Toast.makeText(mContext , "刷新成功" , Toast.LENGTH_SHORT).show();
                    curr = 1;
                }
            }
        };





    /**
     * Renders lists one row per item and owns the share dialog plus the UMImage used as its
     * thumbnail.
     */
    class MeiRiYiJuXiangQingAdapter2 extends BaseAdapter {

        /**
         * Reassigned on every getView call, so it only describes the row being bound in that call.
         */
        private  MeiRiYiJuXiangQingHolder holder;
        List<MeiRiYiJuBean.DataBean.DslistBean> list;
        private Context mContext;
        /**
         * Built from a row's share image when its share control is tapped, then reused as the
         * thumbnail for whichever platform is picked in the dialog.
         */
        private UMImage image;
        private RelativeLayout view_share_pengyouquan;//朋友圈的view
        private RelativeLayout view_share_weixinhaoyou;//微信好友的view
        private RelativeLayout view_share_qzone;//qq空间
        private RelativeLayout view_share_qq ;//qq好友
        private Button mBtnCancel;//取消按钮


        /**
         * Keeps the caller's list reference, so appends and clears on the activity's lists show up
         * here.
         */
        public MeiRiYiJuXiangQingAdapter2(Context context, List<MeiRiYiJuBean.DataBean.DslistBean> lists){
            this.mContext = context;
            this.list = lists;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so an id names whatever row sits at that position after a
            // refresh.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a new row inflates the layout and stores its holder as the tag,
            // and a recycled one reads the holder back.
            if(convertView == null){
                holder = new MeiRiYiJuXiangQingHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_meiriyiju_xiangqing_adapter2 , null);
                holder.iv_meiriyiju_xiangqing_picture2 = (ImageView) convertView.findViewById(R.id.iv_meiriyiju_xiangqing_picture2);
                holder.ll_meiriyiju_xiangqing_back2 = (LinearLayout) convertView.findViewById(R.id.ll_meiriyiju_xiangqing_back2);
                holder.rl_meiriyiju_xiangqing_share2 = (RelativeLayout) convertView.findViewById(R.id.rl_meiriyiju_xiangqing_share2);
                convertView.setTag(holder);
            }else {
                holder = (MeiRiYiJuXiangQingHolder) convertView.getTag();
            }


            String img = list.get(position).getImg();
            String meiriyiju_tu = list.get(position).getThumbnail();
            String sentence = list.get(position).getSentence();
            String source = list.get(position).getSource();
            // The row's picture is loaded from shareImg; Glide shows the meiriyiju mipmap until it
            // arrives and crops the image to fill the view.
            final String shareImg = list.get(position).getShareImg();
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(R.mipmap.meiriyiju);
            Glide.with(mContext)
                    .load(shareImg)
                    .apply(options)
                    .into(holder.iv_meiriyiju_xiangqing_picture2);


            // Listeners are set on every bind, replacing those of a recycled row, so each handler
            // uses the position of the item now shown.
            holder.ll_meiriyiju_xiangqing_back2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back control on any row closes the whole activity.
                    finish();
                }
            });

            holder.rl_meiriyiju_xiangqing_share2.setOnClickListener(new
                                                                            View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View v) {
                                                                                    // Reads the share image at click time for the
                                                                                    // position captured when this row was bound.
                                                                                    String shareImg1 = list.get(position).getShareImg();
                                                                                    image = new UMImage(mContext, shareImg1);
                                                                                    // The image serves as its own thumbnail, and SCALE
                                                                                    // makes the library shrink it by scaling.
                                                                                    image.setThumb(image);
                                                                                    image.compressStyle = UMImage.CompressStyle.SCALE;
                                                                                    showShareDialog(shareImg1);
                                                                                }
                                                                            });
            return convertView;
        }

        private class MeiRiYiJuXiangQingHolder {
            ImageView iv_meiriyiju_xiangqing_picture2;
            LinearLayout ll_meiriyiju_xiangqing_back2;
            RelativeLayout rl_meiriyiju_xiangqing_share2;
        }

        /**
         * Builds the share dialog for one image URL; each platform choice shares that URL as a web
         * link titled 每日一句, with the adapter's image as thumbnail.
         */
        private void showShareDialog(final String shareImg) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.share_view, null);
            // mContext here is the activity passed in from initData, which a Dialog needs for its
            // window.
            final Dialog dialog = new Dialog(mContext, R.style.common_dialog);
            dialog.setContentView(view);
            dialog.show();

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The four platform cases build the same UMWeb and differ only in the
                    // SHARE_MEDIA target; each outcome comes back through shareListener.
                    switch (v.getId()) {
                        case R.id.view_share_weixinhaoyou:
                            // The share image's URL is also the target of the shared link.
                            UMWeb web4 = new UMWeb(shareImg);
                            web4.setTitle("每日一句");//标题
                            web4.setThumb(image);  //缩略图
                            web4.setDescription("");//描述
                            new ShareAction(MeiRiYiJuXiangQingActivity2.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withText("李明")//分享内容
                                    .withMedia(web4)
                                    .setCallback(shareListener)//回调监听器
                                    .share();
                            break;
                        case R.id.view_share_pengyouquan:
                            UMWeb web3 = new UMWeb(shareImg);
                            web3.setTitle("每日一句");//标题
                            web3.setThumb(image);  //缩略图
                            web3.setDescription("");//描述
                            new ShareAction(MeiRiYiJuXiangQingActivity2.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .withText("李明")//分享内容
                                    .withMedia(web3)
                                    .setCallback(shareListener)//回调监听器
                                    .share();
                            break;
                        case R.id.view_share_qzone:
                            UMWeb web2 = new UMWeb(shareImg);
                            web2.setTitle("每日一句");//标题
                            web2.setThumb(image);  //缩略图
                            web2.setDescription("");//描述
                            new ShareAction(MeiRiYiJuXiangQingActivity2.this).setPlatform(SHARE_MEDIA.QZONE)
                                    .withText("李明")//分享内容
                                    .withMedia(web2)
                                    .setCallback(shareListener)//回调监听器
                                    .share();
                            break;
                        case R.id.view_share_qq:
                            UMWeb web = new UMWeb(shareImg);
                            web.setTitle("每日一句");//标题
                            web.setThumb(image);  //缩略图
                            web.setDescription("");//描述
                            new ShareAction(MeiRiYiJuXiangQingActivity2.this).setPlatform(SHARE_MEDIA.QQ)
                                    .withText("李明")//分享内容
                                    .withMedia(web)
                                    .setCallback(shareListener)//回调监听器
                                    .share();
                            break;
                        // Cancel only adds a toast; the dialog is closed after the switch for
                        // every id anyway.
                        case R.id.share_cancel_btn:
                            Toast.makeText(mContext,"取消分享",Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                            break;
                    }
                    // Runs for every tapped control, so the dialog closes whichever option was
                    // chosen.
                    dialog.dismiss();
                }
            };
            view_share_weixinhaoyou = (RelativeLayout) view.findViewById(R.id.view_share_weixinhaoyou);
            view_share_pengyouquan = (RelativeLayout)view.findViewById(R.id.view_share_pengyouquan);
            view_share_qzone = (RelativeLayout) view.findViewById(R.id.view_share_qzone);
            view_share_qq = (RelativeLayout) view.findViewById(R.id.view_share_qq);
            mBtnCancel = (Button)view.findViewById(R.id.share_cancel_btn);

            view_share_weixinhaoyou.setOnClickListener(onClickListener);
            view_share_pengyouquan.setOnClickListener(onClickListener);
            view_share_qzone.setOnClickListener(onClickListener);
            view_share_qq.setOnClickListener(onClickListener);
            mBtnCancel.setOnClickListener(onClickListener);

            // Set after show(): zero decor padding plus MATCH_PARENT width and BOTTOM gravity make
            // the dialog span the full width along the bottom edge.
            Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }

        /**
         * umeng分享回调
         */
        private UMShareListener shareListener = new UMShareListener() {
            // Shared by all four platforms; starting a share shows nothing, while result, error
            // and cancel each show a long toast.
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {

                Toast.makeText(MeiRiYiJuXiangQingActivity2.this, "分享成功了", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // A null message from t is appended as the text "null".
                Toast.makeText(MeiRiYiJuXiangQingActivity2.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(MeiRiYiJuXiangQingActivity2.this, "分享取消了", Toast.LENGTH_LONG).show();

            }
        };
    }

}

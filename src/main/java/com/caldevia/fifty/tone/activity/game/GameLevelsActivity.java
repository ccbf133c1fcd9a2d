/*
 * Lists the game's levels as a vertical path and opens the level the player picks. initView builds
 * a header RecyclerView backed by three parallel 21-entry image lists, and nests it as the header
 * of an outer RecyclerView that stays hidden until data arrives. initData asks the presenter for
 * the levels. getFtGameLevelsSuccess turns the player's cleared count into a row index, hands it
 * to the header adapter and, on the first load only, scrolls the outer list toward that row after
 * a delay. Taps arrive through itemClickInterfaces, which blocks further taps with isJump and
 * starts FtXiaoxiaoleActivity, while onPause and onResume refetch the levels on return without
 * repeating the scroll.
 */
package com.caldevia.fifty.tone.activity.game;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.caldevia.fifty.tone.Interfaces.ItemClickInterfaces;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.adapter.GameLevelsAdapter;
import com.caldevia.fifty.tone.adapter.GameLevelsHeaderAdapter;
import com.caldevia.fifty.tone.base.BaseMvpActivity;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.fifty.tone.model.bean.LevelListBean;
import com.caldevia.fifty.tone.mvp.presenter.GameLevelsPresenter;
import com.caldevia.fifty.tone.mvp.view.FtGameLevelsView;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GameLevelsActivity extends BaseMvpActivity<FtGameLevelsView, GameLevelsPresenter> implements FtGameLevelsView, View.OnClickListener, ItemClickInterfaces {
    private ImageView back_img;
    private RecyclerView recyclerView;
    /**
     * Image ids per level, stored from level 21 down to level 1, so index i holds level 21 - i.
     * green, grey and gif must keep the same length and order because the header adapter receives
     * all three together.
     */
    private List<Integer> green = new ArrayList<>();
    private List<Integer> grey = new ArrayList<>();
    private List<Integer> gif = new ArrayList<>();
    private RecyclerView hgl_recyclerView;
    private View headerView;
    private GameLevelsAdapter adapter;
    /**
     * Number of levels in the last successful response; sent with each setCount call and as the
     * TolSize extra.
     */
    private int tolSize;
    private GameLevelsHeaderAdapter headerAdapter;
    /**
     * Set on the first item tap and never cleared; it makes the delayed scroll in
     * getFtGameLevelsSuccess use the plain row offset.
     */
    private boolean clickItem = false;
    /**
     * Row index, counted from the top of the header list, of the player's current level; taps open
     * only rows at this index or below it.
     */
    private int progress;
    /**
     * Set when data is refetched on resume, which stops the auto-scroll from running again.
     */
    private boolean isResume = false;
    /**
     * Set while a level launch is waiting, so extra taps are ignored; cleared in onResume.
     */
    boolean isJump = false;
    /**
     * Set when the user leaves by the back image or the back key; the delayed launch checks it so
     * no level opens after leaving.
     */
    boolean isBack = false;
    private String avatar;
    /**
     * Set in onPause and read in the next onResume, so only a return to this screen refetches; the
     * first onResume after creation sees false because initData has already fetched.
     */
    private boolean up = false;


    @Override
    protected GameLevelsPresenter createPresenter() {
        return new GameLevelsPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_game_levels;
    }

    @Override
    public void initView() {
        initViews();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The result comes back through getFtGameLevelsSuccess or getFail.
        mPresenter.getGameLevels();
    }

    /**
     * Fills the three image lists in matching order; it runs once from initViews, and a second
     * call would double every list.
     */
    private void initPic() {
        green.add(R.mipmap.game_levels_21_green);
        green.add(R.mipmap.game_levels_20_green);
        green.add(R.mipmap.game_levels_19_green);
        green.add(R.mipmap.game_levels_18_green);
        green.add(R.mipmap.game_levels_17_green);
        green.add(R.mipmap.game_levels_16_green);
        green.add(R.mipmap.game_levels_15_green);
        green.add(R.mipmap.game_levels_14_green);
        green.add(R.mipmap.game_levels_13_green);
        green.add(R.mipmap.game_levels_12_green);
        green.add(R.mipmap.game_levels_11_green);
        green.add(R.mipmap.game_levels_10_green);
        green.add(R.mipmap.game_levels_9_green);
        green.add(R.mipmap.game_levels_8_green);
        green.add(R.mipmap.game_levels_7_green);
        green.add(R.mipmap.game_levels_6_green);
        green.add(R.mipmap.game_levels_5_green);
        green.add(R.mipmap.game_levels_4_green);
        green.add(R.mipmap.game_levels_3_green);
        green.add(R.mipmap.game_levels_2_green);
        green.add(R.mipmap.game_levels_1_green);

        grey.add(R.mipmap.game_levels_21_grey);
        grey.add(R.mipmap.game_levels_20_grey);
        grey.add(R.mipmap.game_levels_19_grey);
        grey.add(R.mipmap.game_levels_18_grey);
        grey.add(R.mipmap.game_levels_17_grey);
        grey.add(R.mipmap.game_levels_16_grey);
        grey.add(R.mipmap.game_levels_15_grey);
        grey.add(R.mipmap.game_levels_14_grey);
        grey.add(R.mipmap.game_levels_13_grey);
        grey.add(R.mipmap.game_levels_12_grey);
        grey.add(R.mipmap.game_levels_11_grey);
        grey.add(R.mipmap.game_levels_10_grey);
        grey.add(R.mipmap.game_levels_9_grey);
        grey.add(R.mipmap.game_levels_8_grey);
        grey.add(R.mipmap.game_levels_7_grey);
        grey.add(R.mipmap.game_levels_6_grey);
        grey.add(R.mipmap.game_levels_5_grey);
        grey.add(R.mipmap.game_levels_4_grey);
        grey.add(R.mipmap.game_levels_3_grey);
        grey.add(R.mipmap.game_levels_2_grey);
        grey.add(R.mipmap.game_levels_1_grey);

        gif.add(R.drawable.ft_level_gif21);
        gif.add(R.drawable.ft_level_gif20);
        gif.add(R.drawable.ft_level_gif19);
        gif.add(R.drawable.ft_level_gif18);
        gif.add(R.drawable.ft_level_gif17);
        gif.add(R.drawable.ft_level_gif16);
        gif.add(R.drawable.ft_level_gif15);
        gif.add(R.drawable.ft_level_gif14);
        gif.add(R.drawable.ft_level_gif13);
        gif.add(R.drawable.ft_level_gif12);
        gif.add(R.drawable.ft_level_gif11);
        gif.add(R.drawable.ft_level_gif10);
        gif.add(R.drawable.ft_level_gif9);
        gif.add(R.drawable.ft_level_gif8);
        gif.add(R.drawable.ft_level_gif7);
        gif.add(R.drawable.ft_level_gif6);
        gif.add(R.drawable.ft_level_gif5);
        gif.add(R.drawable.ft_level_gif4);
        gif.add(R.drawable.ft_level_gif3);
        gif.add(R.drawable.ft_level_gif2);
        gif.add(R.drawable.ft_level_gif1);
    }

    private void initViews() {
        initPic();
        // Inflated without a parent because it is attached later through adapter.addHeaderView.
        headerView = View.inflate(GameLevelsActivity.this, R.layout.header_game_levels, null);
        back_img = findViewById(R.id.back_img);
        AssetManager assetManager = this.getResources().getAssets();
        try {
            assetManager.open("game_levels_bg.jpg").close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        BitmapFactory.decodeResource(getResources(), R.mipmap.game_levels_bg1);

        hgl_recyclerView = headerView.findViewById(R.id.hgl_recyclerView);
        hgl_recyclerView
                .setLayoutManager(new LinearLayoutManager(GameLevelsActivity.this, LinearLayoutManager.VERTICAL, false));
        headerAdapter = new GameLevelsHeaderAdapter(R.layout.header_game_levels_header, null, green, grey, gif, this, this);
        // The inner list is made disabled and unfocusable; scrolling on this screen is driven on
        // the outer recyclerView.
        hgl_recyclerView
                .setEnabled(false);
        hgl_recyclerView.setFocusableInTouchMode(false);
        hgl_recyclerView.setFocusable(false);
        hgl_recyclerView.setAdapter(headerAdapter);
        headerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        recyclerView = findViewById(R.id.recyclerView);
        SmoothScrollLayoutManager testScrollLayoutManager = new SmoothScrollLayoutManager(this);
        recyclerView.setLayoutManager(testScrollLayoutManager);

        // Starts with no data, so the header view added next is its content; the list stays GONE
        // until a non-empty level list arrives.
        adapter = new GameLevelsAdapter(R.layout.item_game_levels, null, this);
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(headerView);
        recyclerView.setVisibility(View.GONE);

        // The back image is passed as the title bar so ImmersionBar keeps it clear of the
        // transparent status bar.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.transparent)
                .titleBar(back_img)
                .init();

        back_img.setOnClickListener(this);
    }

    /**
     * Shows a bitmap at full screen width with its aspect ratio kept, using height = screenWidth *
     * bitmapHeight / bitmapWidth. A 750x1500 bitmap on a 1080-pixel-wide screen gets a 1080x2160
     * view. The image view must already have layout params.
     */
    public void setImageViewWideHigh(ImageView imageview,
                                     Bitmap originPicture) {

        // get the origin image's width and height
        int originPicture_width;
        int originPicture_height;

        // scaling view's XY
        float picture_XYScale;

        ViewGroup.LayoutParams layoutParams = imageview.getLayoutParams();
        originPicture_width = originPicture.getWidth();
        originPicture_height = originPicture.getHeight();
        picture_XYScale = (float) originPicture_height
                / (float) originPicture_width;

        //通过WindowManager获取
        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        layoutParams.width = width;
        layoutParams.height = (int) (width * picture_XYScale);

        imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);

        imageview.setAdjustViewBounds(true);
        imageview.setLayoutParams(layoutParams);
        imageview.setImageBitmap(originPicture);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                // isBack is set before finish so a launch still waiting in the one-second handler
                // is dropped.
                isBack = true;
                finish();
                break;
        }
    }

    /**
     * Runs when the presenter delivers the level list; a null bean or an empty list leaves the
     * outer list hidden and changes nothing.
     */
    @Override
    public void getFtGameLevelsSuccess(LevelListBean.DataBean dataBean, String msg) {
        if (dataBean != null) {
            avatar = dataBean.getAvatar();
            List<LevelListBean.DataBean.GameLevelsBean> gameLevels = dataBean.getGameLevels();

            if (gameLevels != null && gameLevels.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                headerAdapter.setNewData(gameLevels);
                tolSize = gameLevels.size();
                int progress1 = dataBean.getProgress();

                // Converts the cleared count into a top-down row index, matching the image lists,
                // which run from level 21 down. With 21 levels, 21 cleared gives 0, 5 cleared
                // gives 21 - 5 - 1 = 15 (the row whose images are level 6), and 0 cleared gives
                // 20, the bottom row. A count above tolSize makes the index negative.
                if (progress1 == tolSize) {                             //已闯过所有关卡
                    progress = tolSize - progress1;
                } else if (progress1 > 0) {
                    progress = tolSize - progress1 - 1;     //跳转进度
                } else {
                    progress = tolSize - 1;
                }
                // Both branches pass progress as the first two arguments.
                if (clickItem) {
                    headerAdapter.setCount(progress, progress, tolSize, avatar);
                } else {
                    headerAdapter.setCount(progress, progress, tolSize, avatar);
                }
                // Only the first load scrolls; a refetch on resume keeps the current position.
                if (!isResume) {
                    if (progress > 0) {
                        // The one-second delay gives the header list time to lay out its new rows
                        // before getChildAt reads their tops.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int top;
                                if (clickItem) {
                                    top = hgl_recyclerView.getChildAt(progress).getTop();
                                } else {
                                    // Rows 6 to 15 scroll so the row lands about half a screen
                                    // below the top. A row at top 3000 on a 2000-pixel window
                                    // scrolls by 3000 - 1000 = 2000. Outside this range, a missing
                                    // child view falls back to no scroll.
                                    if (6 <= progress && progress <= 15) {
                                        int windowHeight = SystemUtils.getWindowHeight(GameLevelsActivity.this);          //获取屏幕高度
                                        top = hgl_recyclerView.getChildAt(progress).getTop() - windowHeight / 2;             //6到15
                                    } else {
                                        if (hgl_recyclerView != null && hgl_recyclerView.getChildAt(progress) != null) {
                                            top = hgl_recyclerView.getChildAt(progress).getTop();
                                        } else {
                                            top = 0;
                                        }
                                    }
                                }

                                Log.d("debug", "top---->" + top);
                                // smoothScrollBy moves the outer list by a pixel amount and does
                                // not go through SmoothScrollLayoutManager's slower scroller.
                                recyclerView.smoothScrollBy(0, top);
                            }
                        }, 1000);
                    } else if (progress != 0) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                recyclerView.smoothScrollToPosition(1);
                            }
                        }, 1000);

                    }
                }
            }
        }
    }

    @Override
    public void getFail(String msg) {
        // Shows the presenter's failure message as a toast; the outer list stays hidden if no data
        // arrived earlier.
        Toasty.normal(this, msg).show();
    }

    @Override
    public void getLoadDialog() {

    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A return from another screen refetches the levels with isResume set, so the header
        // updates without another auto-scroll. Resetting isJump here lets taps open a level again.
        if (up == true) {
            isResume = true;
            mPresenter.getGameLevels();
        }
        up = false;
        isJump = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        up = true;
    }

    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {
        if (isJump) return;
        clickItem = true;
        // The cast relies on the header adapter's data being the GameLevelsBean list set in
        // getFtGameLevelsSuccess.
        LevelListBean.DataBean.GameLevelsBean bean = (LevelListBean.DataBean.GameLevelsBean) (headerAdapter.getData().get(position));
        String id = bean.getId();
        int level = bean.getLevel();
        bean.isIsPlayed();

        if (position >= progress) {               //防连续点击，跳转前不再响应其他item
            isJump = true;
            // The tapped position goes in as the first setCount argument, and the adapter is
            // redrawn before the launch.
            headerAdapter.setCount(position, progress, tolSize, avatar);
            headerAdapter.notifyDataSetChanged();
            // After one second the level screen opens with the level number, its id and the total
            // level count as extras.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isBack) {
                        Intent intent = new Intent(GameLevelsActivity.this, FtXiaoxiaoleActivity.class);
                        intent.putExtra("level", level);
                        intent.putExtra("Id", id);
                        intent.putExtra("TolSize", tolSize);
                        startActivity(intent);
                    }
                }
            }, 1000);
        }
    }

    @Override
    public void onBackPressed() {
        // isBack is set here, before the delayed launch can run, so a tap followed quickly by back
        // opens nothing.
        super.onBackPressed();
        isBack = true;
    }

    /**
     * Linear layout manager with a slower scroller; it changes smoothScrollToPosition calls only,
     * not smoothScrollBy.
     */
    public class SmoothScrollLayoutManager extends LinearLayoutManager {

        public SmoothScrollLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
            LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {

                // 50 / densityDpi * 5 equals 250 / densityDpi ms per pixel, ten times the
                // LinearSmoothScroller default of 25 / densityDpi. At 480 dpi one pixel takes
                // about 0.52 ms.
                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // 返回滑动一个pixel需要多少毫秒
                    return 50f / displayMetrics.densityDpi * 5;
                }
            };
            scroller.setTargetPosition(position);
            startSmoothScroll(scroller);
        }
    }
}

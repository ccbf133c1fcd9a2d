/*
 * Builds a collapsing-header screen in which one pull-to-refresh listener and one scroll listener
 * share the mOffset and mScrollY fields, so the header image's translation (mOffset - mScrollY)
 * reflects both the pull and the scroll at once. While the header is pulled, the toolbar fades
 * out. During the first 170dp of scrolling, the toolbar background and the button bar fade in.
 * When the ViewPager's top passes under the toolbar's bottom edge, a pinned title row appears and
 * the custom scroll view gets setNeedScroll(false). A one-fragment ViewPager and a RecyclerView
 * with ten rows fill the content.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.core.widget.NestedScrollView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ButtonBarLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.ComFragmentAdapter;
import com.caldevia.JapanVillage.fragment.XinGouMaiTaoCanFragment;
import com.caldevia.JapanVillage.view.JudgeNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class GouMaiTaoCan2Activity extends AppCompatActivity {

    private Context mContext;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout ll_title;
    private Toolbar toolbar;
    private ImageView ivHeader;
    private JudgeNestedScrollView scrollView;
    private ButtonBarLayout buttonBarLayout;
    private ImageView ivBack;
    private RecyclerView recyclerView;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gou_mai_tao_can2);
        mContext=this;
        initView();
    }

    /**
     * mOffset is half the current refresh pull offset and mScrollY is the scroll distance capped
     * at the header height; each listener writes one and reads the other, so the image position
     * combines both gestures.
     */
    private int mOffset = 0;
    private int mScrollY = 0;

    private void initView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        ivHeader = (ImageView) findViewById(R.id.iv_header);
        ll_title = (LinearLayout) findViewById(R.id.ll_title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        scrollView = (JudgeNestedScrollView) findViewById(R.id.scrollView);
        buttonBarLayout = (ButtonBarLayout) findViewById(R.id.buttonBarLayout);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){

            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                // Halving the offset moves the image at half the pull speed: a 120px pull gives
                // mOffset 60, and with mScrollY 0 the image moves down 60px. Percent is clamped at
                // 1 so that a pull past the header height leaves the alpha at 0 and never
                // negative.
                mOffset = offset / 2;
                ivHeader.setTranslationY(mOffset - mScrollY);
                toolbar.setAlpha( 1 - Math.min(percent, 1));
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                // Applies the same update as onHeaderPulling, so the image and the toolbar follow
                // the header as it springs back.
                mOffset = offset / 2;
                ivHeader.setTranslationY(mOffset - mScrollY);
                toolbar.setAlpha( 1 - Math.min(percent, 1));
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // The fade block below runs only when the previous event was still under headerHeight.
            // After the limit is passed, the fade values stay at their capped maximum until the
            // user scrolls back above it.
            int lastScrollY = 0;
            int headerHeight = DensityUtil.dp2px(170);
            // Masking with 0xFFFFFF keeps only the RGB bytes, so a computed alpha can be ORed into
            // the top byte.
            int color = ContextCompat.getColor(getApplicationContext(),R.color.white) & 0xFFFFFF;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int[] location = new int[2];
                viewPager.getLocationOnScreen(location);
                int[] toolbarLocation = new int[2];
                toolbar.getLocationOnScreen(toolbarLocation);
                // This is the toolbar's bottom edge in screen coordinates; the pager's top is
                // compared against it to tell whether the content has slid under the toolbar.
                toolBarPositionY = toolbarLocation[1] + toolbar.getHeight();
                // When the pager is under the toolbar, the pinned title row shows and the scroll
                // view is told it no longer needs to scroll; otherwise the row is hidden and
                // scrolling is enabled again.
                if (location[1]<toolBarPositionY){
                    ll_title.setVisibility(View.VISIBLE);
                    scrollView.setNeedScroll(false);
                }else {
                    ll_title.setVisibility(View.GONE);
                    scrollView.setNeedScroll(true);

                }
                if(lastScrollY < headerHeight) {
                    // Capping at headerHeight keeps the button bar alpha within 0..1 and the
                    // background alpha within 0..255. For example, with headerHeight 510px (170dp
                    // at 3x density), scrollY 255 gives a button bar alpha of 0.5 and a background
                    // alpha of 255*255/510 = 127.
                    scrollY = Math.min(headerHeight, scrollY);
                    mScrollY = scrollY > headerHeight ? headerHeight : scrollY;
                    buttonBarLayout.setAlpha(1f * mScrollY / headerHeight);
                    // 标题栏背景随滚动距离逐渐变为不透明
                    toolbar.setBackgroundColor((mScrollY * 255 / headerHeight) << 24 | color);
                    ivHeader.setTranslationY(mOffset - mScrollY);
                }
                // The icon depends on being exactly at the top: arrow_back shows at scrollY 0, and
                // the other drawable shows at any other position.
                if(scrollY == 0){
                    ivBack.setImageResource(R.drawable.arrow_back);
                }else {
                    ivBack.setImageResource(R.mipmap.xin_goumaitaocan_arrow);
                }
                lastScrollY = scrollY;
            }
        });

        // Both views start transparent because the scroll listener only updates them after the
        // first scroll event.
        buttonBarLayout.setAlpha(0);
        toolbar.setBackgroundColor(0);

        viewPager.setAdapter(new ComFragmentAdapter(getSupportFragmentManager(),getFragments()));
        viewPager.setOffscreenPageLimit(10);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        XinGouMaiTaoCanFragmentAdapter adpter=new XinGouMaiTaoCanFragmentAdapter();
        recyclerView.setAdapter(adpter);
    }
    /**
     * Returns the page list handed to ComFragmentAdapter; it holds the single instance returned by
     * XinGouMaiTaoCanFragment.getInstance().
     */
    private List<Fragment> getFragments() {
       List<Fragment> list = new ArrayList<>();
        list.add(XinGouMaiTaoCanFragment.getInstance());
        return list;
    }
    /**
     * Holds the toolbar's bottom y on screen, recomputed on every scroll event before it is
     * compared with the pager's top.
     */
    int toolBarPositionY=0;

    /**
     * Reports a fixed count of ten rows, each inflated from item_jingxuangongkaike and shown as
     * inflated.
     */
    private class XinGouMaiTaoCanFragmentAdapter extends RecyclerView.Adapter<XinGouMaiTaoCanFragmentAdapter.ViewHolder> {


        @NonNull
        @Override
        public XinGouMaiTaoCanFragmentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Passing the parent with attachToRoot false lets the row's layout params resolve
            // against the RecyclerView while leaving attachment to the RecyclerView itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_jingxuangongkaike, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull XinGouMaiTaoCanFragmentAdapter.ViewHolder viewHolder, int i) {

        }

        @Override
        public int getItemCount() {

            return 10;
        }



        class ViewHolder extends RecyclerView.ViewHolder{
            public ViewHolder(View itemView) {
                super(itemView);
            }
        }

    }

}

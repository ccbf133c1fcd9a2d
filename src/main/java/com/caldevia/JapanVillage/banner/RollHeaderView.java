/*
 * Builds a ViewPager in code and feeds it from an internal URL list through an inner PagerAdapter.
 * setImgUrlData replaces that list, jumps to the first page and restarts a single main-thread
 * runnable. The runnable advances one page every ROLL_DELAY milliseconds and reposts itself.
 * Detaching the view from the window stops it. A tap on a page reports that page's index to the
 * registered listener.
 */
package com.caldevia.JapanVillage.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Header banner: pages of images that roll on by themselves every few seconds; a tap reports the
 * page's position.
 */
public class RollHeaderView extends FrameLayout {

    /**
     * Milliseconds between automatic page turns, used both for the first post and for every
     * repost.
     */
    private static final long ROLL_DELAY = 3000;

    private final ViewPager mViewPager;
    private final List<String> mImgUrlList = new ArrayList<>();
    /**
     * Bound to the main looper, so the roll runnable runs on the UI thread, where the ViewPager
     * may be changed.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private HeaderViewClickListener mHeaderViewClickListener;

    private final Runnable mRollRunnable = new Runnable() {
        @Override
        public void run() {
            // With zero or one image there is nothing to roll to, and on an empty list the modulo
            // below would divide by zero.
            if (mImgUrlList.size() > 1) {
                // Wraps to the first page after the last one. With 3 images, page 2 goes to (2 +
                // 1) % 3 = 0.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mImgUrlList.size(), true);
            }
            // Reposted even when no page moved, so the loop keeps running until removeCallbacks
            // cancels it.
            mHandler.postDelayed(this, ROLL_DELAY);
        }
    };

    public RollHeaderView(Context context) {
        this(context, null);
    }

    public RollHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // Gives the code-built pager an id, so the framework can save and restore its state.
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.setAdapter(new ImgAdapter());
    }

    public void setImgUrlData(List<String> imgUrlList) {
        mImgUrlList.clear();
        if (imgUrlList != null) {
            mImgUrlList.addAll(imgUrlList);
        }
        mViewPager.getAdapter().notifyDataSetChanged();
        // Jumps without a smooth scroll, so new data always starts on the first page.
        mViewPager.setCurrentItem(0, false);
        // Removing the pending post before posting again keeps only one roll queued, so repeated
        // calls do not speed up the rotation.
        mHandler.removeCallbacks(mRollRunnable);
        mHandler.postDelayed(mRollRunnable, ROLL_DELAY);
    }

    public void setOnHeaderViewClickListener(HeaderViewClickListener headerViewClickListener) {
        mHeaderViewClickListener = headerViewClickListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the self-reposting runnable so it no longer fires after the view leaves the
        // window.
        mHandler.removeCallbacks(mRollRunnable);
    }

    public interface HeaderViewClickListener {
        void HeaderViewClick(int position);
    }

    private class ImgAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImgUrlList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideLoadUtil.getInstance().glideLoad(getContext(), mImgUrlList.get(position), imageView,
                    R.mipmap.def_home_banner, R.mipmap.def_home_banner);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mHeaderViewClickListener != null) {
                        // position is the index captured when this page was built.
                        mHeaderViewClickListener.HeaderViewClick(position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Makes notifyDataSetChanged destroy and rebuild every page, so new URLs replace
            // images that are already shown.
            return POSITION_NONE;
        }
    }
}

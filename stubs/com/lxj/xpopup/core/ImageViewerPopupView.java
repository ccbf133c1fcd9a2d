// Stand-in for XPopup 2.x (com.lxj.xpopup.core.ImageViewerPopupView): a full-window black pager
// of images loaded through the given XPopupImageLoader, with a "n/total" label. A tap on an
// image closes it; each page change is reported to the OnSrcViewUpdateListener.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Images are shown in plain ImageViews with no pinch zoom, and the viewer opens and closes without
 * moving from or back to srcView, unlike XPopup, which zooms with a PhotoView and animates from
 * the source image.
 */
public class ImageViewerPopupView extends BasePopupView {
    /** Pages offered either side of the start when the pager wraps around. */
    private static final int INFINITE_PAGES = 10000;

    protected FrameLayout pagerContainer;
    protected ViewPager pager;
    protected TextView tvPagerIndicator;
    /**
     * Only kept here; no code in this stub reads it, whereas XPopup animates the viewer's opening
     * and closing from this view.
     */
    protected ImageView srcView;
    protected List<Object> urls = new ArrayList<>();
    protected int position;
    protected boolean isInfinite;
    protected XPopupImageLoader imageLoader;
    protected OnSrcViewUpdateListener srcViewUpdateListener;

    public ImageViewerPopupView(Context context) {
        super(context);
        pagerContainer = new FrameLayout(context);
        pagerContainer.setBackgroundColor(Color.BLACK);
        addView(pagerContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pagerContainer.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tvPagerIndicator = new TextView(context);
        tvPagerIndicator.setTextColor(Color.WHITE);
        tvPagerIndicator.setTextSize(16);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = (int) (30 * context.getResources().getDisplayMetrics().density);
        pagerContainer.addView(tvPagerIndicator, indicatorParams);
    }

    @Override
    protected int getPopupLayoutId() {
        return 0;
    }

    public ImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        this.position = position;
        return this;
    }

    public ImageViewerPopupView setImageUrls(List<Object> urls) {
        this.urls = urls == null ? new ArrayList<>() : urls;
        return this;
    }

    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        List<Object> list = new ArrayList<>();
        list.add(url);
        setImageUrls(list);
        return setSrcView(srcView, 0);
    }

    public ImageViewerPopupView isInfinite(boolean isInfinite) {
        this.isInfinite = isInfinite;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageViewerPopupView setSrcViewUpdateListener(OnSrcViewUpdateListener listener) {
        this.srcViewUpdateListener = listener;
        return this;
    }

    /** The image the viewer belongs to at the current page. */
    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }

    private int realPosition(int pagerPosition) {
        return urls.isEmpty() ? 0 : pagerPosition % urls.size();
    }

    private void showIndicator(int realPosition) {
        tvPagerIndicator.setVisibility(urls.size() > 1 ? View.VISIBLE : View.GONE);
        tvPagerIndicator.setText((realPosition + 1) + "/" + urls.size());
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        final boolean wraps = isInfinite && urls.size() > 1;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return wraps ? urls.size() * INFINITE_PAGES * 2 : urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int pagerPosition) {
                int real = realPosition(pagerPosition);
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(imageView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (imageLoader != null) {
                    imageLoader.loadImage(real, urls.get(real), imageView);
                }
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int pagerPosition, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int pagerPosition) {
                position = realPosition(pagerPosition);
                showIndicator(position);
                if (srcViewUpdateListener != null) {
                    srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, position);
                }
            }
        });
        int start = wraps ? urls.size() * INFINITE_PAGES + position : position;
        pager.setCurrentItem(start, false);
        showIndicator(realPosition(start));
    }

    @Override
    protected void applyShadow() {
        setBackgroundColor(Color.BLACK);
    }
}

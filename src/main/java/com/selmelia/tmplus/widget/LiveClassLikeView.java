/*
 * A five-star rating row inflated from a layout. setLikeNum paints the first likeNum stars with
 * the selected drawable and the rest with the normal one. Values outside 0 to 5 match no case, so
 * the stars keep whatever backgrounds they already had.
 */
package com.selmelia.tmplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selmelia.tmplus.R;

public class LiveClassLikeView extends LinearLayout {

    /**
     * Used only for the inflation in initView.
     */
    private LayoutInflater inflater;
    /**
     * The stars in left-to-right order as looked up by id. setLikeNum fills them by position, so
     * star1 is always the first one selected.
     */
    private ImageView star1, star2, star3, star4, star5;

    public LiveClassLikeView(Context context) {
        this(context, null);
    }

    public LiveClassLikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveClassLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with attachToRoot set to true makes the stars children of this LinearLayout, so
     * findViewById on this view can reach them right after.
     */
    private void initView(Context context) {
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_live_class_like, this, true);
        star1 = findViewById(R.id.star1);
        star2 = findViewById(R.id.star2);
        star3 = findViewById(R.id.star3);
        star4 = findViewById(R.id.star4);
        star5 = findViewById(R.id.star5);
    }

    /**
     * Each case sets all five stars, so lowering the rating clears the extra stars rather than
     * leaving them selected. For example, setLikeNum(3) after setLikeNum(5) turns star4 and star5
     * back to normal.
     */
    public void setLikeNum(int likeNum) {
        switch (likeNum) {
            // At zero, every star is normal.
            case 0:
                star1.setBackgroundResource(R.drawable.icon_like_normal);
                star2.setBackgroundResource(R.drawable.icon_like_normal);
                star3.setBackgroundResource(R.drawable.icon_like_normal);
                star4.setBackgroundResource(R.drawable.icon_like_normal);
                star5.setBackgroundResource(R.drawable.icon_like_normal);
                break;
            case 1:
                star1.setBackgroundResource(R.drawable.icon_like_selected);
                star2.setBackgroundResource(R.drawable.icon_like_normal);
                star3.setBackgroundResource(R.drawable.icon_like_normal);
                star4.setBackgroundResource(R.drawable.icon_like_normal);
                star5.setBackgroundResource(R.drawable.icon_like_normal);
                break;
            case 2:
                star1.setBackgroundResource(R.drawable.icon_like_selected);
                star2.setBackgroundResource(R.drawable.icon_like_selected);
                star3.setBackgroundResource(R.drawable.icon_like_normal);
                star4.setBackgroundResource(R.drawable.icon_like_normal);
                star5.setBackgroundResource(R.drawable.icon_like_normal);
                break;
            case 3:
                star1.setBackgroundResource(R.drawable.icon_like_selected);
                star2.setBackgroundResource(R.drawable.icon_like_selected);
                star3.setBackgroundResource(R.drawable.icon_like_selected);
                star4.setBackgroundResource(R.drawable.icon_like_normal);
                star5.setBackgroundResource(R.drawable.icon_like_normal);
                break;
            case 4:
                star1.setBackgroundResource(R.drawable.icon_like_selected);
                star2.setBackgroundResource(R.drawable.icon_like_selected);
                star3.setBackgroundResource(R.drawable.icon_like_selected);
                star4.setBackgroundResource(R.drawable.icon_like_selected);
                star5.setBackgroundResource(R.drawable.icon_like_normal);
                break;
            // At five, all stars are selected. There is no case above 5, so passing 6 changes
            // nothing.
            case 5:
                star1.setBackgroundResource(R.drawable.icon_like_selected);
                star2.setBackgroundResource(R.drawable.icon_like_selected);
                star3.setBackgroundResource(R.drawable.icon_like_selected);
                star4.setBackgroundResource(R.drawable.icon_like_selected);
                star5.setBackgroundResource(R.drawable.icon_like_selected);
                break;
        }
    }
}

/*
 * Draws the level map. Each level node gets a green or grey level image picked by position, star
 * icons for its star count, and the player's avatar if it is the node at clickIndex. Layout
 * weights chosen by position stagger the nodes in a repeating six-row pattern. Tapping a node at
 * or beyond the current level plays that node's one-shot GIF and, one second later, reports the
 * tap to the ItemClickInterfaces callback; taps are throttled to one per three seconds. setCount
 * supplies the avatar node, current level and avatar URL, which later binds read.
 */
package com.caldevia.fifty.tone.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.Interfaces.ItemClickInterfaces;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.model.bean.LevelListBean;
import com.caldevia.fifty.tone.utils.GlideLoadUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GameLevelsHeaderAdapter extends BaseQuickAdapter<LevelListBean.DataBean.GameLevelsBean, BaseViewHolder> {

    /**
     * greenList, greyList and gifList are resource-id lists indexed by adapter position. Each must
     * hold an entry for every level shown, or get throws IndexOutOfBoundsException.
     */
    private List<Integer> greenList;
    private List<Integer> greyList;
    private List<Integer> gifList;
    /**
     * Current level position, set by setCount. Taps on nodes below it do nothing except reset the
     * throttle.
     */
    private int index;
    private int total;
    /**
     * Time in ms of the last tap that passed the throttle. It is shared by all rows, so an
     * accepted tap on any node blocks taps on every node for three seconds.
     */
    private long timePublish1;

    /**
     * Holds the most recently created GIF; each accepted tap at or beyond index replaces it.
     */
    GifDrawable gifDrawable = null;
    /**
     * Position whose node shows the avatar head, taken from setCount's first argument.
     */
    private int clickIndex;
    private Context context;
    private String imgUrl = "";
    private ItemClickInterfaces itemClickInterfaces;

    public GameLevelsHeaderAdapter(int layoutResId, List<LevelListBean.DataBean.GameLevelsBean> data,List<Integer> green,List<Integer> grey, List<Integer> gif,Context context, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.context = context;
        this.greenList = green;
        this.greyList = grey;
        this.gifList = gif;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelListBean.DataBean.GameLevelsBean item) {
        CircleImageView iv_head = helper.getView(R.id.hglh_pic);
        LinearLayout jumpLinear = helper.getView(R.id.jump_linear);
        LinearLayout linearLayout2 = helper.getView(R.id.star_linear);
        LinearLayout game_levels_item_linear = helper.getView(R.id.hglh_linear);
        LinearLayout game_levels_item = helper.getView(R.id.hglh_view);
        FrameLayout hglh_head = helper.getView(R.id.hglh_head);
        ImageView game_levels_item_img = helper.getView(R.id.hglh_level);
        ImageView iv_star_one = helper.getView(R.id.iv_star_one);
        ImageView iv_star_two = helper.getView(R.id.iv_star_two);
        ImageView iv_star_three = helper.getView(R.id.iv_star_three);
        GifImageView hglh_level1 = helper.getView(R.id.hglh_level1);
        // Restores the static image and hides the GIF view, since a recycled holder may still show
        // a GIF from an earlier tap.
        game_levels_item_img.setVisibility(View.VISIBLE);
        hglh_level1.setVisibility(View.GONE);

        // Captured once per bind and used later by the click listener, so the listener acts on the
        // position the row had when it was bound.
        int position = helper.getAdapterPosition();

        // Played levels use the green image and unplayed ones the grey image. The clickIndex node
        // also shows the head frame and loads imgUrl, with the default head picture as placeholder
        // and error image. Stars stay visible except on unplayed nodes other than clickIndex,
        // where INVISIBLE keeps their space in the layout.
        if(item.isIsPlayed()) {
            if(position == clickIndex ) {
                game_levels_item_img.setImageResource(greenList.get(position));
                hglh_head.setVisibility(View.VISIBLE);
                linearLayout2.setVisibility(View.VISIBLE);
                GlideLoadUtil.getInstance().glideLoad(context,imgUrl,iv_head,R.mipmap.default_headpic,R.mipmap.default_headpic);
            } else {
                game_levels_item_img.setImageResource(greenList.get(position));
                hglh_head.setVisibility(View.GONE);
                linearLayout2.setVisibility(View.VISIBLE);
            }
        } else {
            if(position == clickIndex ){
                game_levels_item_img.setImageResource(greyList.get(position));
                hglh_head.setVisibility(View.VISIBLE);
                linearLayout2.setVisibility(View.VISIBLE);
                GlideLoadUtil.getInstance().glideLoad(context,imgUrl,iv_head,R.mipmap.default_headpic,R.mipmap.default_headpic);
            } else {
                game_levels_item_img.setImageResource(greyList.get(position));

                hglh_head.setVisibility(View.GONE);

                linearLayout2.setVisibility(View.INVISIBLE);
            }
        }

        // Counts 0 to 3 fill that many stars in order. Any other value leaves the icons as the
        // recycled view had them.
        int star = item.getStarCount();
        if(star == 0) {
            iv_star_one.setImageResource(R.mipmap.game_levels_star1_grey);
            iv_star_two.setImageResource(R.mipmap.game_levels_star2_grey);
            iv_star_three.setImageResource(R.mipmap.game_levels_star3_grey);
        } else if(star == 1) {
            iv_star_one.setImageResource(R.mipmap.game_levels_star1);
            iv_star_two.setImageResource(R.mipmap.game_levels_star2_grey);
            iv_star_three.setImageResource(R.mipmap.game_levels_star3_grey);
        } else if( star == 2) {
            iv_star_one.setImageResource(R.mipmap.game_levels_star1);
            iv_star_two.setImageResource(R.mipmap.game_levels_star2);
            iv_star_three.setImageResource(R.mipmap.game_levels_star3_grey);
        } else if( star == 3) {
            iv_star_one.setImageResource(R.mipmap.game_levels_star1);
            iv_star_two.setImageResource(R.mipmap.game_levels_star2);
            iv_star_three.setImageResource(R.mipmap.game_levels_star3);
        }

        // A new listener replaces the old one on each bind, so it always closes over this bind's
        // position and views.
        jumpLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long now = System.currentTimeMillis();// 功能：判断点击间隔时间
                // Requires at least 3000 ms since the last accepted tap. timePublish1 starts at 0,
                // so the first tap passes.
                if (now - timePublish1 >= 3000) {

                    // Example: with index 5, tapping position 7 plays its GIF and calls back after
                    // 1000 ms. Tapping position 3 does nothing, yet it still counts as the
                    // accepted tap for the throttle.
                    if (position >= index ) {
                        try {
                            game_levels_item_img.setVisibility(View.GONE);
                            hglh_level1.setVisibility(View.VISIBLE);
                            // Decodes the GIF resource at this position, sets it as the background
                            // and plays it once. If decoding throws IOException, the static image
                            // stays hidden, the stack trace is printed and the callback below
                            // still fires.
                            gifDrawable = new GifDrawable(context.getResources(), gifList.get(position));
                            hglh_level1.setBackground(gifDrawable);

                            gifDrawable.setLoopCount(1);
                            gifDrawable.start();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The Handler binds to the calling thread's Looper, which is the main
                        // thread for click events, so the callback runs there after 1000 ms. The
                        // value 1 is passed to the callback along with the position and holder.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                itemClickInterfaces.itemClickInterfaces(position,1,helper);
                            }
                        },1000);
                    }
                    // Updated on every accepted tap, including taps below index.
                    timePublish1 = now;
                }
            }

        });

        // Weights repeat with a period of 6 across positions 0 to 20. Positions with remainder 0
        // or 4 get padd3, 1 or 3 get padd2, 2 gets padd1, and 5 gets padd4. Positions above 20 get
        // no call and keep whatever weights their view already has.
        if( position == 2){
            padd1(game_levels_item ,game_levels_item_linear);
        }else if(position == 8){
            padd1(game_levels_item ,game_levels_item_linear);
        }else if(position == 14){
            padd1(game_levels_item ,game_levels_item_linear);
        }else if(position == 20){
            padd1(game_levels_item ,game_levels_item_linear);
        }else if(position == 1){
            padd2(game_levels_item ,game_levels_item_linear);
        }else if(position == 3){
            padd2(game_levels_item ,game_levels_item_linear);
        }else if(position == 7){
            padd2(game_levels_item ,game_levels_item_linear);
        }else if(position == 9){
            padd2(game_levels_item ,game_levels_item_linear);
        }else if(position == 13){
            padd2(game_levels_item ,game_levels_item_linear);
        }else if(position == 15){
            padd2(game_levels_item ,game_levels_item_linear);
        }else if( position == 19){
            padd2(game_levels_item ,game_levels_item_linear);
        }else if(position == 0){
            padd3(game_levels_item ,game_levels_item_linear);
        }else if(position == 4){
            padd3(game_levels_item ,game_levels_item_linear);
        }else if(position == 6){
            padd3(game_levels_item ,game_levels_item_linear);
        }else if(position == 10){
            padd3(game_levels_item ,game_levels_item_linear);
        }else if(position == 12){
            padd3(game_levels_item ,game_levels_item_linear);
        }else if(position == 16){
            padd3(game_levels_item ,game_levels_item_linear);
        }else if(position == 18){
            padd3(game_levels_item ,game_levels_item_linear);
        }else if(position == 5){
            padd4(game_levels_item ,game_levels_item_linear);
        }else if(position == 11){
            padd4(game_levels_item ,game_levels_item_linear);
        }else if(position == 17){
            padd4(game_levels_item ,game_levels_item_linear);
        }

    }

    /**
     * Sets the hglh_view weight to 0.2 and the hglh_linear weight to 4.0, a ratio of 0.05 and the
     * smallest of the four helpers. Weight only shares out space left over in each view's
     * LinearLayout parent, and the cast throws if the parent is another layout type.
     */
    private void padd1(View view1 ,View view2) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view1.getLayoutParams(); //取控件当前的布局参数
        linearParams.weight = (float) 0.2;
        view1.setLayoutParams(linearParams); //使设置好的布局参数应用到控件

        LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) view2.getLayoutParams(); //取控件当前的布局参数
        linearParams1.weight = (float) (4.0);
        view2.setLayoutParams(linearParams1); //使设置好的布局参数应用到控件
    }

    /**
     * Weights 1.4 and 4.0, a ratio of 0.35.
     */
    private void padd2(View view1 ,View view2) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view1.getLayoutParams(); //取控件当前的布局参数
        linearParams.weight = (float) 1.4;
        view1.setLayoutParams(linearParams); //使设置好的布局参数应用到控件

        LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) view2.getLayoutParams(); //取控件当前的布局参数
        linearParams1.weight = (float) (4.0);
        view2.setLayoutParams(linearParams1); //使设置好的布局参数应用到控件
    }

    /**
     * Equal weights of 1.0 and 1.0, a ratio of 1.
     */
    private void padd3(View view1 ,View view2) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view1.getLayoutParams(); //取控件当前的布局参数
        linearParams.weight = (float) 1.0;
        view1.setLayoutParams(linearParams); //使设置好的布局参数应用到控件

        LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) view2.getLayoutParams(); //取控件当前的布局参数
        linearParams1.weight = (float) 1.0;
        view2.setLayoutParams(linearParams1); //使设置好的布局参数应用到控件
    }

    /**
     * Weights 4.0 and 1.6, a ratio of 2.5 and the largest of the four. Over one six-row period the
     * ratio therefore runs 1, 0.35, 0.05, 0.35, 1, 2.5.
     */
    private void padd4(View view1 ,View view2) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view1.getLayoutParams(); //取控件当前的布局参数
        linearParams.weight = (float) 4.0;
        view1.setLayoutParams(linearParams); //使设置好的布局参数应用到控件

        LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) view2.getLayoutParams(); //取控件当前的布局参数
        linearParams1.weight = (float) 1.6;
        view2.setLayoutParams(linearParams1); //使设置好的布局参数应用到控件
    }

    /**
     * Vertical bounce from -10 to +10 px: two 100 ms runs (one reverse repeat), after which the
     * animation is cleared from the view.
     */
    private void setAnimation(View view) {
        //上下晃动
        TranslateAnimation animation = new TranslateAnimation(0, 0, -10, 10);
        //回弹的效果
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(100);
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    /**
     * The argument order differs from the fields: index becomes clickIndex (the avatar node),
     * currentIndex becomes index (the lowest tappable level), and headerImg becomes the avatar
     * URL. Rows pick up these values on their next bind.
     */
    public void setCount(int index,int currentIndex, int total,String headerImg) {
        this.clickIndex = index;
        this.imgUrl = headerImg;
        this.index = currentIndex;
        this.total = total;
    }
}

/*
 * Builds a grid of feature cards whose title, title colour and remote background image are chosen
 * only by adapter position: positions 0 to 3 each get a fixed set. The String items themselves are
 * never displayed. After each binding's first layout pass, the image height is reset to the
 * container's measured width divided by 1.8, which keeps every card image at the same aspect
 * ratio.
 */
package com.caldevia.word.scene.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.word.scene.Interfaces.ItemClickInterfaces;
import com.caldevia.word.scene.R;

import java.util.List;

public class ShortHandAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    private ItemClickInterfaces itemClickInterfaces;
    /**
     * These four URLs belong to positions 0, 1, 2 and 3 in order.
     */
    private String imgUrl1="https://assets.example/word/shouye-bj1.png";
    private String imgUrl2="https://assets.example/word/shouye-bj2.png";
    private String imgUrl3="https://assets.example/word/shouye-bj3.png";
    private String imgUrl4="https://assets.example/word/shouye-bj4.png";

    public ShortHandAdapter(int layoutResId, List<String> data, Context context, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView isht_img = helper.getView(R.id.isht_img);
        TextView isht_title = helper.getView(R.id.isht_title);
        LinearLayout ll_height = helper.getView(R.id.ll_height);
        // This position alone selects which card content the row gets below.
        int adapterPosition = helper.getAdapterPosition();
        // 一旦完成绘画，将会回调 方法
        ll_height.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 移除监听
                ll_height.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // 获取控件宽高
                int width = ll_height.getMeasuredWidth();
                int height = ll_height.getMeasuredHeight();
                ViewGroup.LayoutParams layoutParams = isht_img.getLayoutParams();
                // Example: a measured width of 720 px gives an image height of (int)(720 / 1.8) =
                // 400 px. The cast drops any fraction, so a width of 725 also gives 402 rather
                // than 402.8.
                layoutParams.height = (int) (width / 1.8);
                isht_img.setLayoutParams(layoutParams);

            }
        });
        // centerCrop fills the view's new height without distortion, and the drawable placeholder
        // covers the image while the URL loads.
        RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.drawable.rw_bg_f2f6fc12dp);
        // A position above 3 matches no branch, so a recycled view there keeps the title, colour
        // and image of the row it last showed.
        if (adapterPosition==0){
            isht_title.setText("强化训练");
            isht_title.setTextColor(Color.parseColor("#A45DFC"));
            Glide.with(context).load(imgUrl1).apply(requestOptions).into(isht_img);
        }else if (adapterPosition==1){
            isht_title.setText("单词对战");
            isht_title.setTextColor(Color.parseColor("#52ACFF"));
            Glide.with(context).load(imgUrl2).apply(requestOptions).into(isht_img);

        }else if (adapterPosition==2){
            isht_title.setText("单词本");
            isht_title.setTextColor(Color.parseColor("#FFB052"));
            Glide.with(context).load(imgUrl3).apply(requestOptions).into(isht_img);

        }else if (adapterPosition==3){
            isht_title.setText("词汇量测试");
            isht_title.setTextColor(Color.parseColor("#35D0E2"));

            Glide.with(context).load(imgUrl4).apply(requestOptions).into(isht_img);
        }
    }

}

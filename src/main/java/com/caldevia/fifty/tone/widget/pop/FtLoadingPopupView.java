/*
 * Centered loading popup that uses Glide to play a GIF from the app's assets in the layout's image
 * view. The layout and view ids come from the XPopup library's R class, not from the app's.
 */
package com.caldevia.fifty.tone.widget.pop;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.R;
import com.lxj.xpopup.core.CenterPopupView;

public class FtLoadingPopupView extends CenterPopupView {
    private TextView tv_title;
    private String title;
    private Context context;

    public FtLoadingPopupView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ft_loading_popup;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        ImageView img = findViewById(R.id.img);
        // The image load is skipped when the constructor received a null context.
        if (context!=null){
            RequestOptions requestOptions = new RequestOptions().centerCrop();
            Glide.with(context)
                    .load("file:///android_asset/tuzipao.gif")
                    .apply(requestOptions)
                    .into(img);
        }
    }

    /**
     * Stores the title and returns this, so the call can be chained when the popup is built.
     */
    public FtLoadingPopupView setTitle(String title) {
        this.title = title;
        return this;
    }

}

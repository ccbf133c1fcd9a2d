/*
 * Binds each special-recommendation card: the title goes into a text view, and the picture URL is
 * first shown as-is in a Fresco view, then swapped for a blurred copy. Glide downloads the same
 * URL to a local file on its own schedule, and the file is decoded and blurred. The result is
 * applied only if the view still belongs to that URL. The view tag keyed by R.id.sdv_bg links the
 * bind step to the later callback.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hoko.blur.HokoBlur;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.AppIndexBean;

import java.io.File;
import java.util.List;

public class SpecialRecommendsAdapter extends BaseQuickAdapter<AppIndexBean.DataBean.SpecialRecommendsBean, BaseViewHolder> {

    /**
     * Used for both the Glide request and the HokoBlur call.
     */
    private Context context;

    public SpecialRecommendsAdapter(int layoutResId, @Nullable List<AppIndexBean.DataBean.SpecialRecommendsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AppIndexBean.DataBean.SpecialRecommendsBean item) {
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.sdv_bg);
        TextView contentView = holder.getView(R.id.tv_content);
        String photo = item.getOssPicture();
        String content = item.getTitle();
        try {
            // The URL is recorded before any loading starts so the download callback can tell
            // whether a recycled view has since been bound to another item.
            simpleDraweeView.setTag(R.id.sdv_bg, photo);
            simpleDraweeView.setImageURI(Uri.parse(photo));

            // Download the picture and replace it with a blurred copy
            Glide.with(context).load(photo).downloadOnly(new SimpleTarget<File>() {
                @Override
                public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                    if (null != resource && !TextUtils.isEmpty(resource.getAbsolutePath())) {
                        Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath(), null);
                        if (null != bitmap) {
                            Bitmap blurBitmap = HokoBlur.with(context).radius(20).blur(bitmap);
                            // If the view was rebound during the download, its tag now holds a
                            // different URL and this blur is dropped; for example, card A's result
                            // arriving after the view shows card B is ignored.
                            if (null != blurBitmap && TextUtils.equals(photo, (String) simpleDraweeView.getTag(R.id.sdv_bg))) {
                                simpleDraweeView.setImageBitmap(blurBitmap);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {

        }

        contentView.setText(content);
    }

}

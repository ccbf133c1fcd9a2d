/*
 * Shows a grid or list of certificate images. Each item is an image URL loaded through
 * GlideLoadUtil, with a default certificate background used as placeholder and error image. Taps
 * on the image are registered as child clicks on the adapter.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import java.util.List;

public class TeacherCertificateAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    private Context context;
    private int type = 0;
    private ItemClickInterfaces itemClickInterfaces;
    public TeacherCertificateAdapter(int layoutResId, @Nullable List<Object> data, Context context, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ImageView certificate_bg =  helper.getView(R.id.certificate_bg);
        // Items must be Strings or null, because the cast fails on any other type. A null or empty
        // URL skips the load and leaves the view's current image.
        if (!TextUtils.isEmpty((String) item)){
            GlideLoadUtil.getInstance().glideLoad(context,item,certificate_bg,R.mipmap.certificate_bg,R.mipmap.certificate_bg);
        }
        // Registers the image for the adapter's child-click mechanism, so taps reach whoever set
        // an OnItemChildClickListener on this adapter.
        helper.addOnClickListener(R.id.certificate_bg);

    }
}

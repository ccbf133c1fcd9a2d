package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.FeedBackInterface;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import java.util.List;

public class ImageSuggestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageSuggestAdapter(int imagebackground, List<String> data, Context context, FeedBackInterface suggestInterface) {
        super(imagebackground, data);
        this.List = data;
        // This mContext is the class's own field and hides the base adapter's field of the same
        // name; the image loads in convert use this one.
        this.mContext = context;
        this.feedBackInterface = suggestInterface;
    }
    private List<String> List;
    private Context mContext;
    private FeedBackInterface feedBackInterface;


    @Override
    protected void convert(BaseViewHolder baseViewHolder, String bitmap) {

        // A substring test, so an entry with "https" anywhere counts as remote, and a plain "http"
        // URL goes to the local branch.
        if (bitmap.contains("https")){
            GlideLoadUtil.getInstance().glideLoad(mContext, bitmap, (ImageView) baseViewHolder.getView(R.id.imageitem), R.mipmap.def_dajiaderiyu, R.mipmap.def_dajiaderiyu);
            baseViewHolder.getView(R.id.deleteitem).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, so it is the row's current index even
                    // after earlier rows were removed.
                    feedBackInterface.itemSelected(baseViewHolder.getPosition());

                }
            });
        }else {

        Log.i("ImageSuggestAdapter",bitmap+"");
            GlideLoadUtil.getInstance().glideLoad(mContext, "file:///" + bitmap, (ImageView) baseViewHolder.getView(R.id.imageitem), R.mipmap.def_dajiaderiyu, R.mipmap.def_dajiaderiyu);
            baseViewHolder.getView(R.id.deleteitem).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    feedBackInterface.itemSelected(baseViewHolder.getPosition());

                }
            });

        }


    }
}

/*
 * Binds a word row. It loads the row's picture, shows the word with its note and the romanisation
 * below, and shows a speaker icon whose image follows the item's choice flag and which is hidden
 * when the word has no audio URL.
 */
package com.caldevia.fifty.tone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.model.bean.CourseWordListBean;
import com.caldevia.fifty.tone.utils.GlideLoadUtil;

import java.util.List;

public class CommonWordsAdapter extends BaseQuickAdapter<CourseWordListBean.DataBean.WordListBean, BaseViewHolder> {

    private Context context;

    public CommonWordsAdapter(int layoutResId, List<CourseWordListBean.DataBean.WordListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseWordListBean.DataBean.WordListBean item) {

        ImageView iv_common_words = helper.getView(R.id.iv_common_words);

        String explain = item.getExplain();//注释
        String imgUrl = item.getImgUrl();//图片
        String roman = item.getRoman();//罗马音
        String title = item.getTitle();//日语
        String audioUrl = item.getAudioUrl();//音频

        ImageView iv_bg = helper.getView(R.id.iv_bg);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_content = helper.getView(R.id.tv_content);


        GlideLoadUtil.getInstance().glideLoad(context, imgUrl, iv_bg,R.mipmap.def_meiwenlangdu,R.mipmap.def_meiwenlangdu);
        // The text is the title, a slash and the note; a title A and note B show A/B.
        tv_title.setText(title + "/" + explain);
        tv_content.setText(roman);
        // A chosen item gets ic_red_transparent loaded into the icon through Glide, and any other
        // item gets the static ic_laba image.
        if (item.isChoice()) {
            RequestOptions requestOptions = new RequestOptions().centerCrop()
                    .placeholder(R.drawable.ic_red_transparent);
            // Glide.with needs a context; when none was passed, the icon keeps whatever image the
            // recycled view already had.
            if (context != null) {
                Glide.with(context).load(R.drawable.ic_red_transparent)
                        .apply(requestOptions).into(iv_common_words);
            }
        } else {
            iv_common_words.setImageResource(R.mipmap.ic_laba);
        }
        // Visibility is decided after the image is set, so a row without audio hides the icon
        // whatever its choice state. An empty or null URL counts as no audio.
        if (!TextUtils.isEmpty(audioUrl)) {
            iv_common_words.setVisibility(View.VISIBLE);
        } else {
            iv_common_words.setVisibility(View.GONE);
        }
    }
}

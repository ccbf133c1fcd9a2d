/*
 * Binds picture-book list rows: a cover loaded through Glide with a default picture, the title,
 * the update time shortened to month and day, and the hit count followed by "人阅读".
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.NivoListBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * @description: 绘本列表适配器
 */
public class NivoListAdapter extends BaseQuickAdapter<NivoListBean.DataBean.DataListBean, BaseViewHolder> {

    private Context context;

    public NivoListAdapter(int layoutResId, List<NivoListBean.DataBean.DataListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NivoListBean.DataBean.DataListBean item) {
        //封面
        ImageView simpleDraweeView = helper.getView(R.id.sdv_bg);
        //书本标题
        TextView title = helper.getView(R.id.tv_title);
        //更新时间
        TextView time = helper.getView(R.id.tv_time);
        //点击人数
        TextView number = helper.getView(R.id.tv_number);

        String ossCoverPicture = item.getOssCoverPicture();
        String title1 = item.getTitle();
        int hits = item.getHits();
        item.getCommentNum();

        //设置封面
        GlideLoadUtil.getInstance().glideLoad(context, ossCoverPicture, simpleDraweeView, R.mipmap.def_home_gongkaike, R.mipmap.def_home_gongkaike);

        //设置书本标题
        title.setText(title1);

        //  时间格式转换
        String date = item.getUpdateTime();
        // The update time is parsed as "yyyy-MM-dd HH:mm:ss" and then re-emitted as "MM-dd", so
        // only month and day remain. A string that does not match the pattern raises
        // ParseException, and the raw value is shown instead.
        SimpleDateFormat sSrc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String targetDate;
        try {
            Date d = sSrc.parse(date);
            // The variable is reused for the output pattern; the parse has already finished with
            // the input pattern.
            sSrc = new SimpleDateFormat("MM-dd");
            targetDate = sSrc.format(d);
            time.setText(targetDate);
        } catch (ParseException e) {
            e.printStackTrace();
            time.setText(date);
        }

        // For example, hits 12 displays "12人阅读".
        number.setText(hits + "人阅读");

    }
}

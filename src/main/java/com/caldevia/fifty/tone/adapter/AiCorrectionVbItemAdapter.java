/*
 * Binds one vocabulary card: it sizes the card box from the screen height, loads the colour or the
 * grey image depending on the count given at construction, and shows the title and the word count.
 */
package com.caldevia.fifty.tone.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.fifty.tone.model.bean.FreeIndexVMBean;
import com.caldevia.fifty.tone.utils.GlideLoadUtil;

import java.util.List;

public class AiCorrectionVbItemAdapter extends BaseQuickAdapter<FreeIndexVMBean.DataBean.VocabulariesBean, BaseViewHolder> {

    private Activity activity;
    /**
     * Both are fixed for the adapter's life; only count affects the card, through the choice of
     * image.
     */
    private int count, days;

    public AiCorrectionVbItemAdapter(int layoutResId, List<FreeIndexVMBean.DataBean.VocabulariesBean> data,
                                     Activity activity, int count, int days) {
        super(layoutResId, data);

        this.activity = activity;

        this.count = count;
        this.days = days;
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeIndexVMBean.DataBean.VocabulariesBean item) {
        String greyImgUrl = item.getGreyImgUrl();
        String imgUrl = item.getImgUrl();
        int num = item.getNum();
        String title = item.getTitle();


        ImageView iv_bg = helper.getView(R.id.iv_bg);
        TextView tv_number = helper.getView(R.id.tv_number);
        TextView tv_title = helper.getView(R.id.tv_title);
        RelativeLayout rl_bg = helper.getView(R.id.rl_bg);

        //判断屏幕的分辨率
        int phoneScreenHight = SystemUtils.getPhoneScreenHight(activity);
        LinearLayout.LayoutParams relative_l = (LinearLayout.LayoutParams) rl_bg.getLayoutParams();

        // A height of at most 1920 from SystemUtils gets the smaller 107 by 116 dp box, and
        // anything taller gets 115 by 125 dp; for example, a height of 2340 takes the larger size.
        if (phoneScreenHight <= 1920) {

            relative_l.width = SystemUtils.dip2px(activity, 107);
            relative_l.height = SystemUtils.dip2px(activity, 116);

        } else {

            relative_l.width = SystemUtils.dip2px(activity, 115);
            relative_l.height = SystemUtils.dip2px(activity, 125);
        }

        // The layout params object was changed in place; setting it again makes the view lay
        // itself out with the new size.
        rl_bg.setLayoutParams(relative_l);

        // Any positive count shows the colour image; zero or a negative count shows the grey one.
        if (count > 0)
            GlideLoadUtil.getInstance().glideLoad(activity, imgUrl, iv_bg);
        else
            GlideLoadUtil.getInstance().glideLoad(activity, greyImgUrl, iv_bg);
        // With num 12 the label reads 共12词.
        tv_number.setText("共" + num + "词");
        tv_title.setText(title);


    }
}

/*
 * Binds each armory ranking entry to one list row, showing its rank, avatar, title, battle power
 * and battle count. The base adapter calls convert for every row it binds, and the views are
 * looked up by id in the layout passed to the constructor.
 */
package com.caldevia.fifty.tone.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.model.bean.ArmoryTolListBean;
import com.caldevia.fifty.tone.utils.GlideLoadUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HeroesOverallAdapter extends BaseQuickAdapter<ArmoryTolListBean.DataBean.ArmoryListBean, BaseViewHolder> {

    /**
     * Passed to the image loader on every bind.
     */
    private Context context;

    public HeroesOverallAdapter(int layoutResId, List<ArmoryTolListBean.DataBean.ArmoryListBean> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, ArmoryTolListBean.DataBean.ArmoryListBean item) {
        TextView tv_rank = helper.getView(R.id.tv_rank);
        CircleImageView iv_headpic = helper.getView(R.id.iv_headpic);
        TextView tv_battle_power = helper.getView(R.id.tv_battle_power);
        TextView tv_battle_count = helper.getView(R.id.tv_battle_count);
        TextView tv_title = helper.getView(R.id.tv_title);

        String avatar = item.getAvatar();
        int battleCount = item.getBattleCount();
        int battlePower = item.getBattlePower();
        int rank = item.getRank();
        String title = item.getTitle();

        // The int values are turned into text by concatenating an empty string, so a rank of 7
        // shows as "7". Passing the int straight to setText would make Android read it as a string
        // resource id.
        tv_rank.setText(rank+"");
        // The ft_headpic image is given for both image-resource arguments of the loader call.
        GlideLoadUtil.getInstance().glideLoad(context,avatar,iv_headpic,R.mipmap.ft_headpic,R.mipmap.ft_headpic);
        tv_title.setText(title);
        tv_battle_power.setText(battlePower+"");
        tv_battle_count.setText(battleCount+"");

    }


}

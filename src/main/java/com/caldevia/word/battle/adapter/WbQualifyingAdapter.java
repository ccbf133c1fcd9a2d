/*
 * Shows the ladder of rank tiers on the ranked-match entrance, each row with its name, an icon or
 * a question-mark placeholder, and a horizontal strip of diamonds. On every bind, convert builds a
 * fresh list of QualifyingStarItemBean whose filled or empty flags come from rankType, diamondNum
 * and myDiamondNum. It hands that list to a new WbQualifyingStarAdapter on the row's nested
 * RecyclerView, which draws each flag as a filled or grey stone.
 */
package com.caldevia.word.battle.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;
import com.caldevia.word.battle.Interfaces.ItemClickInterfaces;
import com.caldevia.word.battle.R;
import com.caldevia.word.battle.bean.QualifyingEntranceBean;
import com.caldevia.word.battle.bean.QualifyingStarItemBean;

import java.util.ArrayList;
import java.util.List;

public class WbQualifyingAdapter  extends BaseQuickAdapter<QualifyingEntranceBean.DataBean.HomeRankListBean, BaseViewHolder> {
    private Activity context;
    private ItemClickInterfaces itemClickInterfaces;
    public WbQualifyingAdapter(int layoutResId, List<QualifyingEntranceBean.DataBean.HomeRankListBean> data, Activity context, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(final BaseViewHolder helper, QualifyingEntranceBean.DataBean.HomeRankListBean item) {
        LinearLayout iqr_data_ll = helper.getView(R.id.iqr_data_ll);

        FrameLayout iqr_question_mark_fr = helper.getView(R.id.iqr_question_mark_fr);


        ImageView iqr_img = helper.getView(R.id.iqr_img);
        TextView tvQualifyName = helper.getView(R.id.aq_rank_title);

        RecyclerView starRecycler = helper.getView(R.id.aq_star_RecyclerView);
        // A new layout manager, and below a new star adapter, is set on every bind, so a recycled
        // row never shows the previous item's diamonds.
        starRecycler.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL, false));

        int adapterPosition = helper.getAdapterPosition();
        boolean isFlipping = item.isIsCurrentRank();
        String rankName = item.getName();


        tvQualifyName.setText(rankName);
        List<QualifyingStarItemBean> list_star = new ArrayList<>();

        boolean isShowMark = item.isIsShowQuestMark();
        String rankId = item.getRankId();

        // A masked tier shows only the question-mark frame; the tier icon is loaded only when the
        // data area is visible.
        if (isShowMark){
            iqr_question_mark_fr.setVisibility(View.VISIBLE);
            iqr_data_ll.setVisibility(View.GONE);

        } else {

            iqr_question_mark_fr.setVisibility(View.GONE);
            iqr_data_ll.setVisibility(View.VISIBLE);

            String imgUrl_qualifying_icon = item.getImgUrl();
            GlideLoadUtil.getInstance().glideLoad2(context, imgUrl_qualifying_icon, iqr_img, R.mipmap.wb_pic_zhanwei, R.mipmap.wb_pic_zhanwei);

        }

        int diamondNum = item.getDiamondNum();//钻石数
        int myDiamondNum = item.getMyDiamondNum();//我的钻石数
        int rankType = item.getRankType();//1 历史最高评级 2 当前评级 3 未到达该评级

        // Type 1 fills all diamondNum slots; type 2 fills the first myDiamondNum, so diamondNum 5
        // and myDiamondNum 2 give two filled then three empty, and a myDiamondNum above diamondNum
        // still yields only diamondNum slots.
        if (rankType == 1) {
            for (int i = 0; i < diamondNum; i++) {
                QualifyingStarItemBean bean = new QualifyingStarItemBean();
                bean.setHave(true);
                list_star.add(bean);
            }


        } else if (rankType == 2) {
            for (int i = 0; i < diamondNum; i++) {
                QualifyingStarItemBean bean = new QualifyingStarItemBean();

                if (i < myDiamondNum) {
                    bean.setHave(true);
                } else {
                    bean.setHave(false);
                }
                list_star.add(bean);
            }

        } else if (rankType == 3) {

            // Type 3 gives all empty slots, or no slots at all when the tier is masked; any other
            // rankType, or a diamondNum of 0 or less, also leaves the strip empty.
            if (!isShowMark){
                for (int i = 0; i < diamondNum; i++) {
                    QualifyingStarItemBean bean = new QualifyingStarItemBean();

                    bean.setHave(false);
                    list_star.add(bean);
                }
            }
        }
        // The Activity passed to this adapter is handed on to the star adapter.
        WbQualifyingStarAdapter adapter = new WbQualifyingStarAdapter(R.layout.item_qualifying_star, list_star, context);

        starRecycler.setAdapter(adapter);
    }



}

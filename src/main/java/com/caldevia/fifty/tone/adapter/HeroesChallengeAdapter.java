/*
 * Shows a five-row stats comparison between an opponent and the player: rank, three-star count,
 * power value, and shortest and longest single-level time. Row content is chosen by adapter
 * position rather than by the bean. Each row fills in after a delay that grows with its position,
 * giving a staggered reveal. In challenge mode both values show side by side; otherwise the first
 * three rows show "?" and the time rows show only the opponent's seconds.
 */
package com.caldevia.fifty.tone.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.model.bean.ChallengeBean;

import java.util.List;

public class HeroesChallengeAdapter extends BaseQuickAdapter<ChallengeBean, BaseViewHolder> {

    private Context context;
    /**
     * Read when each delayed runnable runs, not at bind time, so a getChallenge call made during
     * the delay still affects rows that have not filled in yet.
     */
    private boolean isChallenge;
    public HeroesChallengeAdapter(int layoutResId, List<ChallengeBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChallengeBean item) {
        ImageView ic_img = helper.getView(R.id.ic_img);
        TextView ic_type = helper.getView(R.id.ic_type);
        TextView ic_remark = helper.getView(R.id.ic_remark);
        int opponent = item.getOpponent();
        int own =  item.getOwn();
        int adapterPosition = helper.getAdapterPosition();
        // The delay is (position + 1) × 200 ms, so row 0 fills in at 200 ms and row 4 at 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Positions above 4 match no branch, so their views are left untouched.
                if(adapterPosition == 0){
                    ic_img.setImageResource(R.mipmap.ft_game_icon_paiming);
                    ic_type.setText("排名："); 

                    if(isChallenge) {
                        // Html.fromHtml renders the opponent value in the default color, "VS" in
                        // grey and the player's value in red. For example, opponent 12 and own 9
                        // shows "12  VS  9" with the 9 in red.
                        ic_remark.setText(Html.fromHtml(opponent + "<font color='#9695A0'>  VS  </font><font color='#FD5656'>"+own+"</font>"));
                    } else {
                        ic_remark.setText("?");
                    }

                }else if(adapterPosition == 1){
                    ic_img.setImageResource(R.mipmap.ft_game_icon_star);
                    ic_type.setText("三星颗数："); 

                    if(isChallenge) {
                        ic_remark.setText(Html.fromHtml(opponent + "<font color='#9695A0'>  VS  </font><font color='#FD5656'>"+own+"</font>"));
                    } else {
                        ic_remark.setText("?");
                    }

                }else if(adapterPosition == 2){
                    ic_img.setImageResource(R.mipmap.ft_game_icon_zhanli);
                    ic_type.setText("战力值："); 
                    if(isChallenge) {
                        ic_remark.setText(Html.fromHtml(opponent + "<font color='#9695A0'>  VS  </font><font color='#FD5656'>"+own+"</font>"));
                    } else {
                        ic_remark.setText("?");
                    }

                }else if(adapterPosition == 3){
                    ic_img.setImageResource(R.mipmap.ft_game_icon_time);
                    ic_type.setText("单关卡最低耗时："); 
                    if(isChallenge) {
                        // The time rows append the seconds unit to both values in challenge mode.
                        ic_remark.setText(Html.fromHtml(opponent + "秒<font color='#9695A0'>  VS  </font><font color='#FD5656'>" + own + "秒</font>"));
                    } else {
                        // Outside challenge mode, only the opponent's time is shown, with the
                        // seconds unit.
                        ic_remark.setText(opponent + "秒");
                    }

                }else if(adapterPosition == 4){
                    ic_img.setImageResource(R.mipmap.ft_game_icon_time2);
                    ic_type.setText("单关卡最高耗时："); 
                    if(isChallenge) {
                        ic_remark.setText(Html.fromHtml(opponent + "秒<font color='#9695A0'>  VS  </font><font color='#FD5656'>"+own+"秒</font>"));
                    } else {
                        ic_remark.setText(opponent + "秒");
                    }
                }
            }
        } , (adapterPosition + 1) * 200);

    }

    /**
     * Only stores the flag; rows that have already filled in show the new mode only when bound
     * again.
     */
    public void getChallenge(boolean ischallenge) {
        this.isChallenge = ischallenge;
    }
}

/*
 * Binds one tile of the game list. Lock state comes from gameStatus first, then the game code
 * chooses the background and the progress caption. Because the code branches run after the status
 * block, they can override it: FIGHT hides the progress caption even on an unlocked tile. For
 * MOUSE, a stored permission other than "1" shows the lock overlays on top of the tile.
 */
package com.caldevia.fifty.tone.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.Interfaces.ItemClickInterfaces;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.model.bean.GameIndexBean;
import com.caldevia.fifty.tone.utils.SPUtils;

import java.util.List;

public class FtGamesAdapter extends BaseQuickAdapter<GameIndexBean.DataBean, BaseViewHolder> {

    private Context context;
    private ItemClickInterfaces itemClickInterfaces;

    public FtGamesAdapter(int layoutResId, List<GameIndexBean.DataBean> data, Context context, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(BaseViewHolder helper, GameIndexBean.DataBean item) {

        RelativeLayout unlock_relative = helper.getView(R.id.unlock_relative);//解锁 布局
        LinearLayout not_unlocked_linear = helper.getView(R.id.not_unlocked_linear);//未解锁布局
        LinearLayout bg_linear = helper.getView(R.id.bg_linear);//变更背景图
        TextView pn_progress = helper.getView(R.id.tv_progress);//通关进度
        helper.getAdapterPosition();

        //关卡的阶段
        int progress = item.getProgress();

        //判断游戏属于什么游戏
        //MATCH：连连看；FIGHT：对战模式；MOUSE：打地鼠；CLOZE：单字判断听音显示遮住的内容；DIFF：区别气声和不送气声
        String code = item.getCode();

        boolean is_success = item.isIsSuccess();

        int gameStatus = item.getGameStatus();

        // A gameStatus of 0 hides the progress text and the unlock layout and shows the locked
        // layout. Any other value shows the unlocked pair.
        if (gameStatus == 0) {

            pn_progress.setVisibility(View.GONE);
            unlock_relative.setVisibility(View.GONE);
            not_unlocked_linear.setVisibility(View.VISIBLE);

        } else {

            pn_progress.setVisibility(View.VISIBLE);
            unlock_relative.setVisibility(View.VISIBLE);
            not_unlocked_linear.setVisibility(View.GONE);

        }

        // code is dereferenced with equals, so it must be non-null. Codes other than the five
        // listed leave the background untouched and the caption as set above.
        if (code.equals("MATCH")) {

            // A progress of 0 shows the not-yet-attempted caption and exactly 21 shows the cleared
            // caption. Anything else shows the count, e.g. 5 gives "已闯5关".
            if (progress == 0) {

                pn_progress.setText("未闯关");

            } else if (progress == 21) {

                pn_progress.setText("已通关");

            } else {

                pn_progress.setText("已闯" + progress + "关");

            }

            bg_linear.setBackgroundResource(R.mipmap.ft_test3);

        } else if (code.equals("FIGHT")) {

            pn_progress.setVisibility(View.GONE);
            bg_linear.setBackgroundResource(R.mipmap.ic_pic_duizhan);


        } else if (code.equals("MOUSE")) {

            // For MOUSE the success flag wins over progress: a cleared game shows the cleared
            // caption whatever progress holds. Otherwise a positive progress shows the count, and
            // zero or less shows the not-attempted caption.
            if (is_success) {

                pn_progress.setText("已通关");

            } else {

                if (progress > 0) {

                    pn_progress.setText("已闯" + progress + "关");
                } else {

                    pn_progress.setText("未闯关");

                }

            }

            bg_linear.setBackgroundResource(R.mipmap.ft_pic_dadishu);

            // "1".equals keeps a null permission from throwing and treats it as not granted, so
            // the lock overlays are shown.
            String permission = SPUtils.getPermission(mContext);
            if (!"1".equals(permission)){

                helper.getView(R.id.bg_top).setVisibility( View.VISIBLE);
                helper.getView(R.id.lay_center).setVisibility(View.VISIBLE);
                helper.getView(R.id.icon_lock).setVisibility(View.VISIBLE);

            }


        } else if (code.equals("CLOZE")) {

            bg_linear.setBackgroundResource(R.mipmap.ft_test2);

        } else if (code.equals("DIFF")) {

            bg_linear.setBackgroundResource(R.mipmap.ft_test4);

        }


    }


}

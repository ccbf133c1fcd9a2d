/*
 * Binds ranking rows of a vote result: the first three positions get rank icons, and a row's name
 * is red when its token equals the current user's token. Each row also shows the time taken as
 * HTML, with the duration in red between two localized strings. convert reads userInfo.token
 * directly, so setUserInfo must be called before any row is bound.
 */
package com.selmelia.tmplus.widget.adapter;

import android.graphics.Color;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmelia.tmplus.R;
import com.selmelia.tutormeetplussdk.data.UserInfo;
import com.selmelia.tutormeetplussdk.data.VoteAnnounce;

public class LiveClassVoteResultAdapter extends CommonRecyclerAdapter<VoteAnnounce.ItemTops> {
    private UserInfo userInfo;

    @Override
    protected int getLayoutID() {
        return R.layout.item_live_class_vote_result;
    }

    @Override
    protected void convert(ViewHolder holder, int position, VoteAnnounce.ItemTops data) {
        ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvTime = (TextView) holder.getView(R.id.tv_time);

        // Only the first three rows get a rank icon; later rows have the icon cleared here.
        if (position == 0) {
            ivIcon.setImageResource(R.drawable.icon_live_class_vote_result_one);
        } else if (position == 1) {
            ivIcon.setImageResource(R.drawable.icon_live_class_vote_result_two);
        } else if (position == 2) {
            ivIcon.setImageResource(R.drawable.icon_live_class_vote_result_three);
        } else {
            ivIcon.setImageDrawable(null);
        }

        // The row's token is the receiver of equals, so it must be non-null; a null userInfo.token
        // simply compares unequal.
        if (data.getToken().equals(userInfo.token)) {
            tvName.setTextColor(Color.RED);
        } else {
            tvName.setTextColor(Color.parseColor("#282828"));
        }
        tvName.setText(data.getName());

        String timeToTake = mContext.getString(R.string.live_class_time_to_take);
        String dateUnitSec = mContext.getString(R.string.live_class_date_unit_sec);
        // For a duration of 12 the markup is timeToTake, then 12 inside a red font tag, then the
        // seconds unit; Html.fromHtml turns the font tag into red colored text.
        tvTime.setText(Html.fromHtml(timeToTake
                + "<font color='red'>"
                + data.getDura()
                + "</font>"
                + dateUnitSec));
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}

/*
 * Binds vote count rows: each row gets a letter label from its position, its vote count and a
 * progress bar set to its percent. Counts of options whose id is in choice are drawn red and the
 * rest dark grey. setChoice only appends ids and never clears them, so repeated calls accumulate,
 * and rows bound before it runs keep the grey color until they are rebound.
 */
package com.selmelia.tmplus.widget.adapter;

import android.graphics.Color;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selmelia.tmplus.R;
import com.selmelia.tutormeetplussdk.data.VoteAnnounce;
import com.selmelia.tutormeetplussdk.data.VoteInfo;

import java.util.ArrayList;
import java.util.List;

public class LiveClassVoteCountResultAdapter extends CommonRecyclerAdapter<VoteAnnounce.ItemDetails> {
    private List<String> choice = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.item_live_class_vote_count_result;
    }

    @Override
    protected void convert(ViewHolder holder, int position, VoteAnnounce.ItemDetails data) {
        TextView tvOption = (TextView) holder.getView(R.id.tv_option);
        TextView tvCount = (TextView) holder.getView(R.id.tv_count);
        ProgressBar pbVote = (ProgressBar) holder.getView(R.id.pb_vote);

        if (choice.contains(data.getId())) {
            tvCount.setTextColor(Color.RED);
        } else {
            tvCount.setTextColor(Color.parseColor("#484848"));
        }

        tvOption.setText(getOption(position));
        // The empty-string prefix turns the int count into text, so setText does not treat it as a
        // resource id.
        tvCount.setText("" + data.getVoted());
        pbVote.setProgress(data.getPercent());
    }

    private String getOption(int position) {
        // 65 is 'A', so position 0 gives "A" and position 2 gives "C"; positions past 25 give
        // characters that are not capital letters.
        return String.valueOf((char) (65 + position));
    }

    public void setChoice(List<VoteInfo.ItemDetails> list) {
        // A null or empty list leaves choice unchanged.
        if (list != null && list.size() > 0) {
            for (VoteInfo.ItemDetails itemDetails : list) {
                choice.add(itemDetails.getId());
            }
        }
    }
}

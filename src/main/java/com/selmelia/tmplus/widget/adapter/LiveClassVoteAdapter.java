/*
 * Binds vote options into rows with a check icon and keeps the list of chosen options, passing
 * that list to the listener after every row tap. With type 0 the vote is single choice: a tap
 * replaces the answers with that option and moves the selected state from the icon held in preView
 * to the tapped icon. With types 1 and 2 each tap toggles an option in or out of the list. Any
 * other type changes nothing, but the listener is still called.
 */
package com.selmelia.tmplus.widget.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmelia.tmplus.R;
import com.selmelia.tutormeetplussdk.data.VoteInfo;

import java.util.ArrayList;
import java.util.List;

public class LiveClassVoteAdapter extends CommonRecyclerAdapter<VoteInfo.ItemDetails> {
    private OnLiveClassVoteItemClick liveClassVoteItemClick;
    /**
     * getAnswers and the listener both receive this same list object, so callers see every later
     * change to it.
     */
    private List<VoteInfo.ItemDetails> answers = new ArrayList<>();
    /**
     * Defaults to 0, so the adapter acts as single choice until setType is called.
     */
    private int type;
    private ImageView preView;

    @Override
    protected int getLayoutID() {
        return R.layout.item_live_class_vote;
    }

    @Override
    protected void convert(ViewHolder holder, int position, final VoteInfo.ItemDetails data) {
        final ImageView ivCheck = (ImageView) holder.getView(R.id.iv_check);
        TextView tvOption = (TextView) holder.getView(R.id.tv_option);
        TextView tvAnswer = (TextView) holder.getView(R.id.tv_answer);
        RelativeLayout rlVoteContent = (RelativeLayout) holder.getView(R.id.rl_vote_content);
        tvOption.setText(data.getOption());
        tvAnswer.setText(data.getContent());
        // The checked state is read from answers, using ItemDetails equality, and not from the
        // view, so a recycled row shows the state of the item it now holds.
        boolean checked = answers.contains(data);
        ivCheck.setSelected(checked);
        // A rebound icon that held the chosen row but now shows another item is dropped from
        // preView, so a later single-choice tap does not unselect an unrelated row.
        if (checked) {
            preView = ivCheck;
        } else if (preView == ivCheck) {
            preView = null;
        }

        rlVoteContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 0) {
                    answers.clear();
                    answers.add(data);
                    // Tapping the row that is already chosen leaves it selected and skips the
                    // unselect step.
                    if (ivCheck != preView) {
                        ivCheck.setSelected(true);
                        if (preView != null) {
                            preView.setSelected(false);
                        }
                    }
                    preView = ivCheck;
                } else if (type == 1 || type == 2) {
                    // The icon state decides whether to add or remove; remove drops the first
                    // equal element.
                    if (ivCheck.isSelected()) {
                        answers.remove(data);
                    } else {
                        answers.add(data);
                    }
                    ivCheck.setSelected(!ivCheck.isSelected());
                }
                if (liveClassVoteItemClick != null) {
                    liveClassVoteItemClick.onItemClick(answers);
                }
            }
        });
    }

    public interface OnLiveClassVoteItemClick {
        void onItemClick(List<VoteInfo.ItemDetails> list);
    }

    public void setLiveClassVoteItemClick(OnLiveClassVoteItemClick liveClassVoteItemClick) {
        this.liveClassVoteItemClick = liveClassVoteItemClick;
    }

    public List<VoteInfo.ItemDetails> getAnswers() {
        return answers;
    }

    public void setType(int type) {
        this.type = type;
    }
}

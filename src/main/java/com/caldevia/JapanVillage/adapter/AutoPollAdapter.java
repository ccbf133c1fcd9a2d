/*
 * Feeds an endlessly scrolling list of current grammar classes. getItemCount reports
 * Integer.MAX_VALUE, and each position wraps onto the real data with a modulo, so the rows repeat
 * in order and scrolling never reaches an end. Binding shortens long names, fills the type tag and
 * toggles the hot badge. The list is held by reference, so changes made to it elsewhere show up on
 * the next bind.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.ClassDetailsPageBean;

import java.util.List;

public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.BaseViewHolder> {

    /**
     * The same list object passed in by the caller; only its size and elements are read here.
     */
    private final List<ClassDetailsPageBean.DataBean.CurrentGrammarClassListBean> mData;
    private final Context mContext;

    public AutoPollAdapter(Context context, List<ClassDetailsPageBean.DataBean.CurrentGrammarClassListBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_auto_poll, parent, false);
        return new BaseViewHolder(itemView);
    }

    /**
     * With 5 classes, positions 0 to 4, 5 to 9 and so on each repeat the list, so position 12
     * reads mData.get(2).
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        //既显示真实的数据，又使其自动播放，我们只需要将顺序排列的position，变成实际有的data就可以了。
        //如 126 ，实际对应position为 1，即mData.get(1);
        ClassDetailsPageBean.DataBean.CurrentGrammarClassListBean bean = mData.get(position % mData.size());

        String className = bean.getClassName();
        String classTypeStr = bean.getClassTypeStr();
        boolean isHot = bean.isIsHot();

        if (!TextUtils.isEmpty(className)) {

            // Names longer than 16 characters are cut to their first 16 plus an ellipsis, so a
            // 20-character name shows as 16 characters and "...". A name of exactly 16 is kept
            // whole.
            if (className.length() > 16) {

                String substring = className.substring(0, 16);
                className = substring + "...";
            }
            holder.tv_title.setText(className);

        } else {

            // A null or empty name clears the text, so a recycled holder does not show the
            // previous class.
            holder.tv_title.setText("");
        }
        if (!TextUtils.isEmpty(classTypeStr)) {
            holder.tv_tag.setText(classTypeStr);
        } else {

            holder.tv_tag.setText("");
        }

        // Both branches set the visibility, so recycling never keeps a stale hot badge.
        if (isHot) {

            holder.iv_tag.setVisibility(View.VISIBLE);
        } else {
            holder.iv_tag.setVisibility(View.GONE);
        }


    }


    /**
     * The data size matters only through the modulo in binding, never through this count.
     */
    @Override
    public int getItemCount() {
        //可滚动的总数量是真实数量的 N 倍，让使用者不会产生“真实的滚动列表”的感觉。
        return Integer.MAX_VALUE;
    }

    /**
     * Holds the three child views, looked up once when each row is inflated.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        ImageView iv_tag;
        TextView tv_tag;


        public BaseViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_tag = itemView.findViewById(R.id.iv_tag);
            tv_tag = itemView.findViewById(R.id.tv_tag);
        }


    }

}

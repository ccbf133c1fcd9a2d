/*
 * Fills a list of daily-sentence entries for a BaseAdapter, reusing row views through a holder
 * stored as each row's tag. getView writes the sentence, the rounded thumbnail, the like, comment
 * and share counts, and the like state. It also wires the row's taps: the item area opens
 * MeiRiYiJuDetailsActivity with the entry's id, and the like area passes the id to
 * MeiRiYiJuInterface.itemThumbsUp. The comment and share areas only show a toast. Every lookup
 * reads the list reference passed to the constructor.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.caldevia.JapanVillage.Interfaces.MeiRiYiJuInterface;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.MeiRiYiJuDetailsActivity;
import com.caldevia.JapanVillage.bean.MeiRiYiJuBean;

import java.util.List;

public class MeiRiYiJuAdapterTwo extends BaseAdapter {
    private Context mContext;
    List<MeiRiYiJuBean.DataBean.DslistBean> list;
    /**
     * Reassigned on every getView call, so it refers to the holder of the row most recently bound.
     */
    private MeiRiYiJuHolder holder;
    private MeiRiYiJuInterface meiRiYiJuInterface;
    /**
     * Overwritten on each getView with the like count and like state of the row being bound.
     */
    private int thumbsUpNum;
    private boolean isThumbsUpNum = false;
    private boolean isThumbsUp;


    public MeiRiYiJuAdapterTwo(Context context, List<MeiRiYiJuBean.DataBean.DslistBean> list,
                               MeiRiYiJuInterface meiRiYiJuInterface) {
        mContext = context;
        this.list = list;
        this.meiRiYiJuInterface = meiRiYiJuInterface;
    }

    @Override
    public int getCount() {
        // The constructor's list is read directly, so it must be non-null before the list view
        // asks for a count.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row view is inflated and its children are looked up once, and the holder is saved
        // as its tag. A recycled view takes its holder back from the tag instead.
        if (convertView == null) {
            holder = new MeiRiYiJuHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.meiriyiju_adapter_two, null);
            holder.iv_meiriyiju_picture = (ImageView) convertView.findViewById(R.id.iv_meiriyiju_picture);
            holder.tv_meiriyiju_Sentence = (TextView) convertView.findViewById(R.id.tv_meiriyiju_Sentence);

            holder.ll_item_meiriyiju_adapter_two = (LinearLayout) convertView.findViewById(R.id.ll_item_meiriyiju_adapter_two);
            holder.ll_meiriyiju_adapter_two_zan = (LinearLayout) convertView.findViewById(R.id.ll_meiriyiju_adapter_two_zan);
            holder.ll_meiriyiju_adapter_two_liuyan = (LinearLayout) convertView.findViewById(R.id.ll_meiriyiju_adapter_two_liuyan);
            holder.ll_meiriyiju_adapter_two_fenxiang = (LinearLayout) convertView.findViewById(R.id.ll_meiriyiju_adapter_two_fenxiang);
            holder.iv_day_like = convertView.findViewById(R.id.iv_day_like);
            holder.tv_day_like = convertView.findViewById(R.id.tv_day_like);
            holder.iv_day_comment = convertView.findViewById(R.id.iv_day_comment);
            holder.tv_day_comment = convertView.findViewById(R.id.tv_day_comment);
            holder.tv_day_transfer = convertView.findViewById(R.id.tv_day_transfer);
            holder.iv_day_transfer = convertView.findViewById(R.id.iv_day_transfer);

            convertView.setTag(holder);
        } else {
            holder = (MeiRiYiJuHolder) convertView.getTag();
        }


        list.get(position).getImg();
        final String urlThum = list.get(position).getThumbnail();
        list.get(position).getShareImg();
        final String sentence = list.get(position).getSentence();
        list.get(position).getSource();

        // Counts and like state are read fresh from the entry on each bind, so a recycled row
        // shows the current entry's numbers.
        thumbsUpNum=list.get(position).getThumbsUpNum();
        int commentNum=list.get(position).getCommentNum();
        int shareNum=list.get(position).getShareNum();
        isThumbsUp = list.get(position).isIsThumbsUp();

        holder.tv_meiriyiju_Sentence.setText(sentence);
        //赞 0未赞  1已赞
        if (isThumbsUp) {
            // Both branches set the colour, the count and the icon, so a recycled row does not
            // keep the previous entry's like state.
            holder.tv_day_like.setTextColor(Color.parseColor("#FF341F"));
            holder.tv_day_like.setText(""+thumbsUpNum);
            holder.iv_day_like.setImageResource(R.mipmap.day_like_red);
        } else {
            holder.tv_day_like.setTextColor(Color.parseColor("#FFCFD2D6"));
            holder.tv_day_like.setText(""+thumbsUpNum);
            holder.iv_day_like.setImageResource(R.mipmap.day_like);
        }


        // Counts are turned into text by string concatenation; passing the bare int to setText
        // would be taken as a resource id.
        holder.tv_day_comment.setText(""+commentNum);
        holder.tv_day_transfer.setText(""+shareNum);

        // RoundedCorners takes its radius in pixels, so the thumbnail corners are 10 px whatever
        // the screen density.
        Glide.with(mContext).load(urlThum).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(holder.iv_meiriyiju_picture);
        // The id is read from the list when the tap happens, at the position captured for this
        // bind. FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity.
        holder.ll_item_meiriyiju_adapter_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                list.get(position).getImg();
                list.get(position).getSentence();
                list.get(position).getSource();
                list.get(position).getShareImg();
                int Id = list.get(position).getId();
                Intent intent = new Intent(mContext, MeiRiYiJuDetailsActivity.class);
                intent.putExtra("Id", Id);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
        // Giving the row view a listener makes it clickable, so taps outside the child areas are
        // consumed with no action.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });


        // Only the id is passed on. The adapter does not change the count or the icon itself, so
        // the display changes when the list is bound again.
        holder.ll_meiriyiju_adapter_two_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点赞
                int itemId = list.get(position).getId();
                meiRiYiJuInterface.itemThumbsUp(itemId);

            }
        });

        // The comment and share areas only show a toast.
        holder.ll_meiriyiju_adapter_two_liuyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(mContext, "留言去", Toast.LENGTH_SHORT).show();
            }
        });

        holder.ll_meiriyiju_adapter_two_fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toast.makeText(mContext, "分享去", Toast.LENGTH_SHORT).show();

            }
        });


        return convertView;
    }

    /**
     * Caches the child views of one inflated row so that getView does not have to call
     * findViewById again on recycled rows.
     */
    private class MeiRiYiJuHolder {

        ImageView iv_meiriyiju_picture;
        TextView tv_meiriyiju_Sentence;
        TextView tv_meiriyiju_Source;
        LinearLayout ll_meiriyiju_adapter_two_zan;
        LinearLayout ll_meiriyiju_adapter_two_liuyan;
        LinearLayout ll_meiriyiju_adapter_two_fenxiang;
        LinearLayout ll_item_meiriyiju_adapter_two;
        ImageView iv_day_like;
        TextView tv_day_like;
        ImageView iv_day_comment;
        TextView tv_day_comment;
        TextView tv_day_transfer;
        ImageView iv_day_transfer;

    }


}

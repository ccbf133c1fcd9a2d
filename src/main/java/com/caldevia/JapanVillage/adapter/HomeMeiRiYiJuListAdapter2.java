/*
 * A plain RecyclerView adapter that shows daily-sentence entries, one row each, with the sentence
 * text and an icon that is red for the first row and yellow for all others. Tapping a row's inner
 * layout opens MeiRiYiJuDetailsActivity with the whole entry and its thumbs-up flag as extras, and
 * stores a boolean flag through SPUtils. Taps less than one second after the last accepted one are
 * ignored; timeShare holds that time and is shared by all rows. An optional OnItemClickLitener,
 * set before binding, receives clicks and long clicks on the whole row with the holder's layout
 * position.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.MeiRiYiJuDetailsActivity;
import com.caldevia.JapanVillage.bean.MeiRiYiJuBean;
import com.caldevia.JapanVillage.utils.SPUtils;

import java.util.List;

public class HomeMeiRiYiJuListAdapter2 extends RecyclerView.Adapter<HomeMeiRiYiJuListAdapter2.ViewHolder> {

    /**
     * Kept by reference as given; getItemCount and binding read it live, so changes to it must be
     * followed by a notify call.
     */
    List<MeiRiYiJuBean.DataBean.DslistBean> list;
    private Context mContext;
    /**
     * Time in milliseconds of the last tap that opened the details screen; it starts at 0, so the
     * first tap always passes.
     */
    private long timeShare;

    public HomeMeiRiYiJuListAdapter2(Context mContext,List<MeiRiYiJuBean.DataBean.DslistBean> list){
         this.list = list;
         this.mContext = mContext;
    }


    /**
     * Looks up the three views once per inflated row, so binding does not search for them again.
     */
    static class  ViewHolder extends RecyclerView.ViewHolder{
         private final LinearLayout ll_meiriyiju;
         private final TextView tv_home_meiriyiju_sentence;
         private final ImageView iv_meiriyiju_dangri_tubiao;



        public ViewHolder(View itemView) {
            super(itemView);
            ll_meiriyiju = itemView.findViewById(R.id.ll_meiriyiju);
            tv_home_meiriyiju_sentence = itemView.findViewById(R.id.tv_home_meiriyiju_Sentence);
            iv_meiriyiju_dangri_tubiao = itemView.findViewById(R.id.iv_meiriyiju_dangri_tubiao);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hengxiang_meiriyiju2,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String sentence = list.get(position).getSentence();
        String source = list.get(position).getSource();
        holder.tv_home_meiriyiju_sentence.setText(sentence);
        // Only position 0 gets the red icon; each branch sets an image, so a recycled row never
        // keeps the wrong color.
        if(position==0){
            holder.iv_meiriyiju_dangri_tubiao.setImageResource(R.mipmap.home_meiriyiju_juzi_red);
        }else {
            holder.iv_meiriyiju_dangri_tubiao.setImageResource(R.mipmap.home_meiriyiju_juzi_yellow);
        }

          // The listener captures the bound position and reads the list again at tap time, so it
          // opens whatever entry sits at that index then.
          holder.ll_meiriyiju.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  String sentence = list.get(position).getSentence();
                  String source = list.get(position).getSource();
                  String img = list.get(position).getImg();
                  String thumbnail = list.get(position).getThumbnail();
                  String shareImg = list.get(position).getShareImg();

                  // ignore repeated clicks within one second
                  long timeShare2 = System.currentTimeMillis();
                  // A tap passes only when at least 1000 ms have elapsed since the last accepted
                  // one.
                  if(timeShare2 - timeShare >= 1000){
                      // Example: a tap at 5000 ms after an accepted one at 4200 ms differs by 800
                      // and is dropped; a tap at 5300 ms differs by 1100 and opens the screen.
                      Intent intent = new Intent(mContext, MeiRiYiJuDetailsActivity.class);
                      MeiRiYiJuBean.DataBean.DslistBean dslistBean = list.get(position);
                      // The entry travels as an Intent extra, so DslistBean must be Serializable
                      // or Parcelable for this call to compile.
                      intent.putExtra("dslistBean", dslistBean);
                      intent.putExtra("isThumbsUp", dslistBean.isIsThumbsUp());
                      SPUtils.saveBoolean(mContext,"is MeiRiYiJu",true);

                      mContext.startActivity(intent);

                      // The time is recorded only when the screen is started, so dropped taps do
                      // not push the one-second window forward.
                      timeShare = timeShare2;
                  }



                }
          });



        // Listeners are attached only when a callback was set before this row is bound; setting
        // one later affects only rows bound afterward.
        if(mOnItemClickLitener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the callback gets the row's
                    // current place even after inserts or moves since binding.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView,pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView,pos);
                    // Returning false leaves the long press unconsumed, so the view's normal click
                    // handling can still run when the press ends.
                    return false;
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // list must not be null by the time the RecyclerView asks for the count.
        return list.size();
    }

    /**
     * Optional callback for whole-row clicks; while it is null no row-level listeners are
     * attached.
     */
    private HomeMeiRiYiJuListAdapter2.OnItemClickLitener mOnItemClickLitener;



    public void setOnItemClickLitener(HomeMeiRiYiJuListAdapter2.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    //define interface
    public static interface OnItemClickLitener {
        /**
         * Gets the row view and its layout position read at the moment of the click.
         */
        void onItemClick(View view, int position);
        /**
         * Same for a long press; the adapter returns false to the view whatever this does.
         */
        void onItemLongClick(View view, int position);
    }
}

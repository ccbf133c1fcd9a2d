/*
 * Binds a list of package beans into purchase cards in a RecyclerView. Each bind picks one of two
 * card blocks from constShow and fills in the price and the hour counts, where any count of 10000
 * or more is shown as unlimited. It also shows or hides the recommendation block and the
 * sprint-hour lines. Both buy buttons run the same check: a prior interest or grammar purchase
 * shows a toast, and otherwise the agreement screen opens with the package id. The constructor
 * stores the caller's list reference, and every bind and click reads items from it by index.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.GouMaiTaoCanUserXieYiActivity;
import com.caldevia.JapanVillage.bean.XinGouMaiTaoCanBean;

import java.util.List;

public class XinGouMaiTaoCanFragmentAdapter extends RecyclerView.Adapter<XinGouMaiTaoCanFragmentAdapter.ViewHolder> {
    /**
     * Used for colour resources, toasts and startActivity; the intent is started with no extra
     * flags, so this needs to be a context that can launch activities directly.
     */
    private Context mContext;
    /**
     * Read by index on every bind and on each click, so the caller must notify the adapter
     * whenever items are added, removed or replaced.
     */
    List<XinGouMaiTaoCanBean.DataBean> list;

    public XinGouMaiTaoCanFragmentAdapter(Context mContext, List<XinGouMaiTaoCanBean.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row correct layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xin_goumaitaocan_adapter2, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Every visibility on the holder is set explicitly in each branch, because recycled holders
     * keep whatever state the previous item left on them.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //考前冲刺的课时
        int kaoQianChongCiKeShi = list.get(position).getKaoQianChongCiKeShi();
        String packageType = list.get(position).getPackageType();
        String packageTitle = list.get(position).getPackageTitle();
        String classHour = String.valueOf(list.get(position).getClassHour());
        int salonClass = list.get(position).getSalonClass();
        // Kept as a String only for concatenation; the int salonClass is still used for the
        // unlimited threshold checks.
        String salonClassClassKeShi = String.valueOf(salonClass);
        int yufazhuXiuKeShi = list.get(position).getGrammarClassHour();
        String price = String.valueOf(list.get(position).getPrice());
        // The same price goes into both price views, since only one of the two card blocks is
        // visible at a time.
        holder.item_xin_goumaitaocan_price.setText("¥ " + price);
        holder.item_xin_goumaitaocan_price2.setText("¥ " + price);
        holder.item_xin_goumaitaocan_packagetype2.setText(packageType);

        int constShow = list.get(position).getConstShow();//是否固定套餐(0否1是) 是的话 显示第一种的样式
        // Read here but only used after the layout branch, to toggle the recommendation block.
        int isOneConstShow = list.get(position).getIsOneConstShow();
        // Only the value 1 selects the fixed layout; 0 or any other value takes the else branch.
        if (constShow == 1) {
            holder.ll_xin_goumaitaocan_gudingtaocan.setVisibility(View.VISIBLE);
            holder.ll_xin_goumaitaocan_feigudingtaocan.setVisibility(View.GONE);

            holder.item_xin_goumaitaocan_youxiaoqi2.setText(packageTitle);

            // For example, 10000 prints the unlimited text and 9999 prints "9999"; the same
            // threshold is applied to grammar hours and repeated in the other branch.
            if (salonClass >= 10000) {
                holder.tv_xin_goumaitaocan_xingquzhutike.setText("兴趣主题课课时:无限");
            } else {
                holder.tv_xin_goumaitaocan_xingquzhutike.setText("兴趣主题课课时:" + salonClassClassKeShi);
            }
            holder.tv_xin_goumaitaocan_vipkeshi.setText("VIP课课时:" + classHour);

            if (yufazhuXiuKeShi >= 10000) {
                holder.tv_xin_goumaitaocan_yufakeshi.setText("语法小班课课时:无限");
            } else {
                holder.tv_xin_goumaitaocan_yufakeshi.setText("语法小班课课时:" + yufazhuXiuKeShi);
            }

        } else {
            // This branch also sets the gold button background and price colour, hides the
            // validity line and shows the title and hour lines on every bind, not only the first.
            holder.ll_xin_goumaitaocan_gudingtaocan.setVisibility(View.GONE);
            holder.ll_xin_goumaitaocan_feigudingtaocan.setVisibility(View.VISIBLE);

            holder.item_xin_goumaitaocan_lijigoumai.setBackgroundResource(R.mipmap.button_gold);
            holder.item_xin_goumaitaocan_price.setTextColor(mContext.getResources().getColor(R.color.gold));
            holder.item_xin_goumaitaocan_youxiaoqi.setVisibility(View.GONE);
            holder.item_xin_goumaitaocan_salonclass.setVisibility(View.VISIBLE);
            holder.item_xin_goumaitaocan_yufazhuxiuke.setVisibility(View.VISIBLE);
            holder.item_xin_goumaitaocan_packagetitle.setVisibility(View.VISIBLE);

            // Joins type and title, so type "A" with title "B" reads "A(B)".
            holder.item_xin_goumaitaocan_packagetitle.setText(packageType + "(" + packageTitle + ")");
            holder.item_xin_goumaitaocan_classhour.setText("VIP课课时:" + classHour);

            if (salonClass >= 10000) {
                holder.item_xin_goumaitaocan_salonclass.setText("兴趣主题课课时:无限");
            } else {
                holder.item_xin_goumaitaocan_salonclass.setText("兴趣主题课课时:" + salonClassClassKeShi);
            }

            if (yufazhuXiuKeShi >= 10000) {
                holder.item_xin_goumaitaocan_yufazhuxiuke.setText("语法小班课课时:无限");
            } else {
                holder.item_xin_goumaitaocan_yufazhuxiuke.setText("语法小班课课时:" + yufazhuXiuKeShi);
            }

        }


        // Independent of constShow; only the value 1 shows the block.
        if (isOneConstShow == 1) {
            holder.ll_vip_kechengtuijian.setVisibility(View.VISIBLE);
        } else {
            holder.ll_vip_kechengtuijian.setVisibility(View.GONE);
        }



        //显示考前冲刺的课时
        if (kaoQianChongCiKeShi > 0) {
            // Both sprint lines are toggled together, because one of them belongs to each card
            // style; a count of zero or below hides both.
            holder.item_chongci.setVisibility(View.VISIBLE);
            holder.item_vip_chongci.setVisibility(View.VISIBLE);
        } else {
            holder.item_chongci.setVisibility(View.GONE);
            holder.item_vip_chongci.setVisibility(View.GONE);
        }

        // The text is set even when the lines are hidden, so they are already correct if a later
        // bind shows them.
        holder.item_chongci.setText("考前冲刺班课时：" + kaoQianChongCiKeShi);
        holder.item_vip_chongci.setText("考前冲刺班课时：" + kaoQianChongCiKeShi);






        //立即购买
        holder.item_xin_goumaitaocan_lijigoumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String id = String.valueOf(list.get(position).getPackageId());

                //是否购买过兴趣主题课课时
                int isBuyXingQu = list.get(position).getIsBuyXingQu();
                //是否购买过语法小班课课时
                int isBuyYuFa = list.get(position).getIsBuyYuFa();



                // The interest flag is checked first, then the grammar flag; either one above zero
                // blocks the purchase with the same toast, and the agreement screen opens only
                // when both are zero or below.
                if (isBuyXingQu > 0) {
                    Toast.makeText(mContext, "您已经购买过一次，不能重复购买", Toast.LENGTH_LONG).show();
                } else if (isBuyYuFa > 0) {
                    Toast.makeText(mContext, "您已经购买过一次，不能重复购买", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(mContext, GouMaiTaoCanUserXieYiActivity.class);
                    // The package id travels as a String under the key "id", so packageId 12
                    // arrives as "12".
                    intent.putExtra("id", id);
                    mContext.startActivity(intent);
                }


            }
        });
        // The second card style's button repeats the same purchase check and intent, so both card
        // styles behave alike.
        holder.item_xin_goumaitaocan_lijigoumai2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String id = String.valueOf(list.get(position).getPackageId());
                //是否购买过兴趣主题课课时
                int isBuyXingQu = list.get(position).getIsBuyXingQu();
                //是否购买过语法小班课课时
                int isBuyYuFa = list.get(position).getIsBuyYuFa();


                if (isBuyXingQu > 0) {
                    Toast.makeText(mContext, "您已经购买过一次，不能重复购买", Toast.LENGTH_LONG).show();
                } else if (isBuyYuFa > 0) {
                    Toast.makeText(mContext, "您已经购买过一次，不能重复购买", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(mContext, GouMaiTaoCanUserXieYiActivity.class);
                    intent.putExtra("id", id);
                    mContext.startActivity(intent);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up every child view once at creation, so binding only sets text and visibility and
     * never searches the view tree.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        //套餐形式
        private final TextView item_xin_goumaitaocan_packagetype2;
        //套餐名称
        private final TextView item_xin_goumaitaocan_packagetitle;
        //VIP课课时
        private final TextView item_xin_goumaitaocan_classhour;
        //兴趣主体的课时
        private final TextView item_xin_goumaitaocan_salonclass;
        //语法主修课课时
        private final TextView item_xin_goumaitaocan_yufazhuxiuke;
        //套餐的价格
        private final TextView item_xin_goumaitaocan_price;
        private final TextView item_xin_goumaitaocan_price2;
        //立即购买
        private final TextView item_xin_goumaitaocan_lijigoumai;
        private final TextView item_xin_goumaitaocan_lijigoumai2;
        //有效期
        private final TextView item_xin_goumaitaocan_youxiaoqi;
        /**
         * Recommendation block shown only when the item's isOneConstShow is 1.
         */
        private final LinearLayout ll_vip_kechengtuijian;

        /**
         * Holds the fixed-package card; exactly one of this block and the next is visible after
         * each bind.
         */
        private final LinearLayout ll_xin_goumaitaocan_gudingtaocan;
        private final LinearLayout ll_xin_goumaitaocan_feigudingtaocan;
        /**
         * This view and the three below are filled only in the fixed-package branch.
         */
        private final TextView item_xin_goumaitaocan_youxiaoqi2;
        private final TextView tv_xin_goumaitaocan_xingquzhutike;
        private final TextView tv_xin_goumaitaocan_yufakeshi;
        private final TextView tv_xin_goumaitaocan_vipkeshi;
        //考前冲刺班课时
        private final TextView item_chongci;
        private final TextView item_vip_chongci;



        /**
         * Every id looked up here must exist in the inflated row layout; a missing id leaves the
         * field null, and the first bind that touches it throws.
         */
        public ViewHolder(View view) {
            super(view);
            item_xin_goumaitaocan_packagetype2 = (TextView) view.findViewById(R.id.item_xin_goumaitaocan_packagetype2);
            item_xin_goumaitaocan_packagetitle = (TextView) view.findViewById(R.id.item_xin_goumaitaocan_packagetitle);
            item_xin_goumaitaocan_classhour = (TextView) view.findViewById(R.id.item_xin_goumaitaocan_classhour);
            item_xin_goumaitaocan_salonclass = (TextView) view.findViewById(R.id.item_xin_goumaitaocan_salonclass);
            item_xin_goumaitaocan_yufazhuxiuke = (TextView) view.findViewById(R.id.item_xin_goumaitaocan_yufazhuxiuke);
            item_xin_goumaitaocan_price = (TextView) view.findViewById(R.id.item_xin_goumaitaocan_price);
            item_xin_goumaitaocan_price2 = (TextView) view.findViewById(R.id.item_xin_goumaitaocan_price2);
            item_xin_goumaitaocan_lijigoumai = (TextView) view.findViewById(R.id.item_xin_goumaitaocan_lijigoumai);
            item_xin_goumaitaocan_lijigoumai2 = (TextView) view.findViewById(R.id.item_xin_goumaitaocan_lijigoumai2);
            item_xin_goumaitaocan_youxiaoqi = (TextView) view.findViewById(R.id.item_xin_goumaitaocan_youxiaoqi);

            ll_vip_kechengtuijian = (LinearLayout) view.findViewById(R.id.ll_vip_kechengtuijian);

            ll_xin_goumaitaocan_gudingtaocan = (LinearLayout) view.findViewById(R.id.ll_xin_goumaitaocan_gudingtaocan);
            ll_xin_goumaitaocan_feigudingtaocan = (LinearLayout) view.findViewById(R.id.ll_xin_goumaitaocan_feigudingtaocan);
            item_xin_goumaitaocan_youxiaoqi2 = (TextView) view.findViewById(R.id.item_xin_goumaitaocan_youxiaoqi2);
            tv_xin_goumaitaocan_xingquzhutike = (TextView) view.findViewById(R.id.tv_xin_goumaitaocan_xingquzhutike);
            tv_xin_goumaitaocan_yufakeshi = (TextView) view.findViewById(R.id.tv_xin_goumaitaocan_yufakeshi);
            tv_xin_goumaitaocan_vipkeshi = (TextView) view.findViewById(R.id.tv_xin_goumaitaocan_vipkeshi);
            //考前冲刺班课时
            item_chongci = (TextView) view.findViewById(R.id.item_chongci);
            item_vip_chongci = (TextView) view.findViewById(R.id.item_vip_chongci);






        }
    }
}

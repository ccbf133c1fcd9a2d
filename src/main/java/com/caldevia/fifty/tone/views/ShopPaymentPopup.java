/*
 * Shows a bottom popup that states an exchange cost, a points amount plus a cash amount, as one
 * multi-colour sentence and offers two payment rows. onCreate formats the points value, builds the
 * sentence piece by piece and wires the clicks. The ll_zhifubao row reports 1 and the ll_wexin row
 * reports 2, each after dismissing. Both close controls only dismiss.
 */
package com.caldevia.fifty.tone.views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.fifty.tone.basemodel.views.BabushkaText;

public class ShopPaymentPopup extends BottomPopupView {

    private Context context;
    /**
     * Integer points cost, shown in compact form when it is 10000 or more.
     */
    private int PvPrice;
    /**
     * Cash amount, shown through SystemUtils.doubleTrans.
     */
    private double CashPrice;
    /**
     * Derived from PvPrice in onCreate.
     */
    private String stringPvPrice;
    private String remark;
    private OnclickInterface onclickInterface;
    public ShopPaymentPopup(@NonNull Context context,int PvPrice, double CashPrice ,OnclickInterface onclickInterface) {
        super(context);
        this.context=context;
        this.PvPrice=PvPrice;
        this.CashPrice=CashPrice;
        this.onclickInterface=onclickInterface;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_payment;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        LinearLayout linearLayoutClose = findViewById(R.id.pop_shop_close_ll);
        ImageView imageClose = findViewById(R.id.pop_shop_close_ig);
        BabushkaText remark = findViewById(R.id.pop_shop_remark);
        LinearLayout linearLayoutZhiFuBao = findViewById(R.id.ll_zhifubao);
        LinearLayout linearLayoutWeChat = findViewById(R.id.ll_wexin);

        // Amounts of ten thousand or more are shown as "x.yw"
        if (PvPrice>=10000){
            // w is the whole ten-thousands and q the thousands digit, truncated rather than
            // rounded. 12345 gives "1.2w", 19999 gives "1.9w", and 10500 has q of 0 and gives
            // "1w".
            int w=PvPrice/10000;
            int q=(PvPrice-w*10000)/1000;
            if (q>0){
                stringPvPrice = w+"."+q+"w";
            }else {
                stringPvPrice = w+"w";
            }
        }else {
            // Values below 10000 are shown in full, e.g. "9999".
            stringPvPrice = PvPrice+"";
        }
        remark.reset();
        // The sentence is six pieces in reading order. The two amounts and the closing note use
        // #FD5656 and the rest #9695A1. All are 15sp except the note, which is 13sp.
        remark.addPiece(new BabushkaText.Piece.Builder("本次兑换你需要消耗")
                .textColor(Color.parseColor("#9695A1"))
                .textSize(SystemUtils.sp2px(context,15))
                .build());
        remark.addPiece(new BabushkaText.Piece.Builder(stringPvPrice)
                .textColor(Color.parseColor("#FD5656"))
                .textSize(SystemUtils.sp2px(context,15))
                .build());
        remark.addPiece(new BabushkaText.Piece.Builder("战力值，同时需要额外支付")
                .textColor(Color.parseColor("#9695A1"))
                .textSize(SystemUtils.sp2px(context,15))
                .build());
        remark.addPiece(new BabushkaText.Piece.Builder(SystemUtils.doubleTrans(CashPrice)+"")
                .textColor(Color.parseColor("#FD5656"))
                .textSize(SystemUtils.sp2px(context,15))
                .build());
        remark.addPiece(new BabushkaText.Piece.Builder("元。")
                .textColor(Color.parseColor("#9695A1"))
                .textSize(SystemUtils.sp2px(context,15))
                .build());
        remark.addPiece(new BabushkaText.Piece.Builder("（注：支付成功，扣除战力值，否则不扣除战力值）")
                .textColor(Color.parseColor("#FD5656"))
                .textSize(SystemUtils.sp2px(context,13))
                .build());
        remark.display();


        // Each payment row calls dismiss before reporting its type to the callback.
        linearLayoutZhiFuBao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onclickInterface.onClick(1);
            }
        });
        linearLayoutWeChat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onclickInterface.onClick(2);
            }
        });
        linearLayoutClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        imageClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }



    /**
     * intType is 1 for the ll_zhifubao row and 2 for the ll_wexin row.
     */
    public interface OnclickInterface{
        void onClick(int intType);
    }

}

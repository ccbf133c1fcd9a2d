/*
 * Bottom popup that lists word books through ChooseBookAdapter and reports the user's choice to
 * the OnclickInterface given at construction. Tapping a row's add-plan child passes that row's id
 * and closes the popup. Tapping the top area passes the fixed string "会员" and leaves the popup
 * open. The cancel row only closes the popup. The receiver therefore has to tell a book id apart
 * from that marker string.
 */
package com.caldevia.word.scene.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.adapter.ChooseBookAdapter;
import com.caldevia.word.scene.bean.ShortHandPopBean;

import java.util.List;

/**
 * 选择词书
 */
public class ChooseBookPopup extends BottomPopupView {

    /**
     * Kept until onCreate hands it to the adapter; this class does not read it otherwise.
     */
    private List<ShortHandPopBean.DataBean> dataBean;
    private Context context;
    private OnclickInterface onclickInterface;

    public ChooseBookPopup(@NonNull Context context, List<ShortHandPopBean.DataBean> dataBean, OnclickInterface onclickInterface) {
        super(context);
        this.dataBean = dataBean;
        this.context = context;
        this.onclickInterface = onclickInterface;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_choose_book;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // onCreate runs once the layout from getImplLayoutId is in place, so these lookups find
        // their views here.
        RecyclerView recyclerView = findViewById(R.id.choose_book_recyclerView);
        LinearLayout cancel = findViewById(R.id.pcb_cancel);//取消
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ChooseBookAdapter chooseBookAdapter = new ChooseBookAdapter(R.layout.pop_item_choose_book,dataBean,context);
        recyclerView.setAdapter(chooseBookAdapter);
        chooseBookAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.picb_add_plan_tv){
                    // The id is read from the adapter's data at the clicked position, not from the
                    // field, so it matches the row that was tapped.
                    String bookId = chooseBookAdapter.getData().get(position).getId();
                    onclickInterface.onClick(bookId);
                    ChooseBookPopup.this.dismiss();
                }else if(view.getId() == R.id.lay_top){
                    // Unlike the add-plan branch, this one does not dismiss, and taps on any other
                    // child id are ignored.
                    onclickInterface.onClick("会员");
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseBookPopup.this.dismiss();
            }
        });

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }

    /**
     * A single method receives either a book id or the marker string, so both taps share one path.
     */
    public interface OnclickInterface {
        void onClick(String bookId);
    }
}

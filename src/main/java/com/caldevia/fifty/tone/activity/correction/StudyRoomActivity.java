/*
 * Shows a study-room screen: a two-column grid of rooms with a shared footer, a pull-to-refresh
 * gesture, and a popup menu opened from the top-right icon or the more row. onCreate sets the
 * layout and hands off to initView. initView looks up the views, builds the adapter, registers
 * this activity as click listener, styles the status bar and finally loads ten strings into the
 * grid. The builder field keeps the last popup, so a second tap while it is open does nothing.
 */
package com.caldevia.fifty.tone.activity.correction;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.adapter.FreeLearnItemAdapter;
import com.caldevia.fifty.tone.adapter.StudyRoomAdapter;
import com.caldevia.fifty.tone.views.StudyRoomPop;

import java.util.ArrayList;
import java.util.List;

public class StudyRoomActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout asr_more_ll;
    private LinearLayout asr_linear;
    private ImageView ft_top_right;
    private ImageView ft_top_left;
    private FreeLearnItemAdapter itemAdapter;
    private StudyRoomAdapter roomAdapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private BasePopupView builder;
    private View footerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_room);
        initView();
    }

    private void initView() {
        // Inflated without a parent so the adapter can attach it as its footer below all grid
        // items.
        footerView = View.inflate(this, R.layout.footer_comm, null);
        asr_more_ll = findViewById(R.id.asr_more_ll);
        asr_linear = findViewById(R.id.asr_linear);
        ft_top_left = findViewById(R.id.ft_top_left);
        ft_top_right = findViewById(R.id.ft_top_right);

        recyclerView = findViewById(R.id.recyclerView);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary,R.color.colorAccent,R.color.colorPrimary,R.color.colorAccent);
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        // Created with no data; the list is filled by setNewData at the end of this method, after
        // the footer is added.
        roomAdapter = new StudyRoomAdapter(R.layout.item_stufy_room,null,this);
        recyclerView.setAdapter(roomAdapter);
        roomAdapter.addFooterView(footerView);

        //刷新
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The check skips the call if refreshing already stopped during the 2000
                        // ms delay.
                        if (swipeRefresh.isRefreshing())
                            swipeRefresh.setRefreshing(false);
                    }
                }, 2000);
            }
        });

        //添加点击方法
        ft_top_left.setOnClickListener(this);
        ft_top_right.setOnClickListener(this);
        asr_more_ll.setOnClickListener(this);
        //设置状态栏
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.white)
                .titleBar(asr_linear)
                .init();


        // Fills the grid with the strings "0" through "9", one item per cell.
        List<String> temList =new ArrayList<>();
        for (int i=0;i<10;i++){
            temList.add(i+"");
        }
        roomAdapter.setNewData(temList);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.ft_top_left:
                finish();
                break;
            case R.id.asr_more_ll:
            case R.id.ft_top_right:
                // A popup that is still showing blocks a second one from being stacked on top.
                if (builder != null) {
                    if (builder.isShow())
                        return;
                }
                StudyRoomPop studyRoomPop = new StudyRoomPop(this, new StudyRoomPop.OnclickInterface() {
                    @Override
                    public void onClick(int option) {

                    }
                });
                // Both clickable views anchor the popup to ft_top_right, offset vertically by 30,
                // with no dimmed background; the result is kept in builder for the check above.
                builder = new XPopup.Builder(this)
                        .atView(ft_top_right)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                        .offsetY(30)
                        .hasShadowBg(false)
                        .asCustom(studyRoomPop);
                builder.show();
                break;
        }


    }
}

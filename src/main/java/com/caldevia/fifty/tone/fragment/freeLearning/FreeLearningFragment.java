/*
 * Builds a free-learning screen as one vertical list whose only content is a header view. The
 * header holds a two-image banner, a two-column grid of four placeholder items and a study-room
 * entry, and it is inflated separately and added to an empty-state adapter so all of it scrolls
 * together. onCreateView inflates the layout and hands it to initView, which looks up the views,
 * wires the adapters, swipe refresh and click handlers, styles the status bar, and finally calls
 * setData to fill the grid and banner. Clicks go through onClick: the top-left icon posts a back
 * event on the default EventBus, and both study-room views start StudyRoomActivity.
 */
package com.caldevia.fifty.tone.fragment.freeLearning;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.gyf.immersionbar.ImmersionBar;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.activity.correction.StudyRoomActivity;
import com.caldevia.fifty.tone.adapter.CommEmptyAdapter;
import com.caldevia.fifty.tone.adapter.FreeLearnItemAdapter;
import com.caldevia.fifty.tone.events.FtTopBackEvent;
import com.caldevia.fifty.tone.utils.GlideLoadUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FreeLearningFragment extends Fragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    private CommEmptyAdapter emptyAdapter;
    private RecyclerView hfl_recyclerView;
    private FreeLearnItemAdapter itemAdapter;
    private View header_free;
    private LinearLayout ffl_linear;
    private FrameLayout study_room_fl;
    private BGABanner poitBanner;
    private ImageView ft_top_left,study_room_img;
    private LinearLayout study_card_ll;
    private SwipeRefreshLayout swipeRefresh;


    /**
     * Attaches an empty argument Bundle; this fragment reads no arguments.
     */
    public static FreeLearningFragment newInstance() {
        FreeLearningFragment fragment = new FreeLearningFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mFreeView = inflater.inflate(R.layout.fragment_free_learning, container, false);
        initView(mFreeView);
        return mFreeView;
    }


    public void initView(View view) {
        // The header is inflated with no parent because it is later handed to
        // emptyAdapter.addHeaderView, which places it inside the outer RecyclerView; the four
        // lookups below must therefore search header_free, not view.
        header_free = View.inflate(getActivity(), R.layout.header_free_learn, null);
        poitBanner = (BGABanner) header_free.findViewById(R.id.poitBanner);
        study_room_fl = (FrameLayout) header_free.findViewById(R.id.study_room_fl);
        hfl_recyclerView = (RecyclerView) header_free.findViewById(R.id.hfl_recyclerView);
        study_room_img = (ImageView) header_free.findViewById(R.id.study_room_img);

        hfl_recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Starts with null data; setData supplies the items at the end of initView.
        itemAdapter = new FreeLearnItemAdapter(R.layout.item_free_learn, null, getActivity());
        hfl_recyclerView.setAdapter(itemAdapter);

        ffl_linear = (LinearLayout) view.findViewById(R.id.ffl_linear);
        ft_top_left = (ImageView) view.findViewById(R.id.ft_top_left);
        //study card
        study_card_ll = (LinearLayout) view.findViewById(R.id.study_card_ll);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary,
                R.color.colorAccent);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        emptyAdapter = new CommEmptyAdapter(R.layout.item_comm_empty, null, getActivity());
        recyclerView.setAdapter(emptyAdapter);
        // The header is the list's visible content; emptyAdapter itself receives no data here.
        emptyAdapter.addHeaderView(header_free);

        // Refreshing reloads nothing: after 2000 ms the spinner is simply stopped if it is still
        // showing, so a pull shows it for about two seconds.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });

        // All four listeners route to this fragment's onClick, which switches on the view id.
        ft_top_left.setOnClickListener(this);
        study_card_ll.setOnClickListener(this);
        study_room_fl.setOnClickListener(this);
        study_room_img.setOnClickListener(this);

        // titleBar(ffl_linear) has the library push the top bar down below the transparent status
        // bar drawn over it.
        ImmersionBar.with(getActivity()).transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.white)
                .titleBar(ffl_linear)
                .init();//必须调用方可应用以上所配置的参数

        // Must run last, after itemAdapter and poitBanner have been created above.
        setData();
    }

    /**
     * Fills the grid with four placeholder strings, "0" to "3", and gives the banner two image
     * URLs; each banner page is then bound in fillBannerItem.
     */
    void setData() {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            data.add(i + "");
        }
        itemAdapter.setNewData(data);

        List<String> urls = new ArrayList<String>();
        urls.add("https://images.example/Upload3/image/20191224/20191224142215_6307.png");
        urls.add("https://images.example/Upload3/image/20191224/20191224142248_6834.png");
        poitBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
                // A null model leaves the page unbound; any exception while finding the view or
                // loading the image is only printed. def_home_banner is passed for both trailing
                // image arguments of the load helper.
                if (model != null) {
                    try {
                        ImageView ivHeader = itemView.findViewById(R.id.ft_item_fresco_content);
                        GlideLoadUtil.getInstance().glideLoad(getContext(), model, ivHeader, R.mipmap.def_home_banner, R.mipmap.def_home_banner);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The banner inflates item_ft_banner for each URL; that layout must contain
        // ft_item_fresco_content, which fillBannerItem looks up.
        poitBanner.setData(R.layout.item_ft_banner, urls, null);
        poitBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable String model, int position) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // study_room_fl and study_room_img lead to the same StudyRoomActivity, so the room frame
        // and its image behave alike; ft_top_left posts FtTopBackEvent(true) for whichever
        // subscriber handles it.
        switch (v.getId()) {
            case R.id.ft_top_left:
                EventBus.getDefault().post(new FtTopBackEvent(true));
                break;
            case R.id.study_card_ll:
                break;
            case R.id.study_room_fl:
                startActivity(new Intent(getActivity(), StudyRoomActivity.class));
                break;
            case R.id.study_room_img:
                startActivity(new Intent(getActivity(), StudyRoomActivity.class));
                break;
        }
    }

}

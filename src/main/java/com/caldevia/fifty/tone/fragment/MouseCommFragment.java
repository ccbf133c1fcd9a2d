/*
 * Shows the levels of one game category in a three-column grid and opens a level's detail screen
 * when the level is open. The category comes from the fragment arguments, and getData sends it
 * with the user id as a JSON body to the presenter, whose success callback fills the adapter. The
 * list is loaded in initData, again whenever the fragment becomes visible, and after a pause only
 * if it is still the visible page.
 */
package com.caldevia.fifty.tone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.activity.game.HamsterDetailActivity;
import com.caldevia.fifty.tone.adapter.MouseListAdapter;
import com.caldevia.fifty.tone.base.BaseMvpFragment;
import com.caldevia.fifty.tone.model.bean.FtGameMouseBean;
import com.caldevia.fifty.tone.mvp.presenter.FtGameMousePresenter;
import com.caldevia.fifty.tone.mvp.view.IGameMouseView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class MouseCommFragment extends BaseMvpFragment<IGameMouseView, FtGameMousePresenter> implements IGameMouseView {

    private RecyclerView recyclerView;
    private MouseListAdapter listAdapter;
    private View footerView;
    /**
     * Category sent to the server, read from the arguments in initView; 0 when the argument is
     * missing.
     */
    private int CategoryTypeEnum = 0;
    private boolean up = false;
    /**
     * Last value given to setUserVisibleHint, so onResume refreshes only the page that is showing.
     */
    private boolean isVisibleToUser;

    public MouseCommFragment() {
        // Required empty public constructor
    }

    public static MouseCommFragment newInstance(int CategoryTypeEnum) {
        MouseCommFragment fragment = new MouseCommFragment();
        Bundle args = new Bundle();
        // Read back in initView under the same key, so the fragment must be created through this
        // factory for a category other than 0.
        args.putInt("CategoryTypeEnum", CategoryTypeEnum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_mouse_comm;
    }

    @Override
    public void initView(View view) {
        footerView = View.inflate(getActivity(), R.layout.footer_empty, null);
        CategoryTypeEnum = getArguments().getInt("CategoryTypeEnum", 0);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        listAdapter = new MouseListAdapter(R.layout.item_mouse_list, null, getActivity());
        recyclerView.setAdapter(listAdapter);
        listAdapter.addFooterView(footerView);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FtGameMouseBean.DataBean.GameMouseLevelListBean bean = (FtGameMouseBean.DataBean.GameMouseLevelListBean) listAdapter.getData().get(position);
                String levelId = bean.getLevelId();
                boolean openEd = bean.isIsOpen();
                // Tapping a level that is not open does nothing.
                if (openEd) {
                    Intent i = new Intent(getActivity(), HamsterDetailActivity.class);
                    i.putExtra("levelId", levelId);
                    startActivity(i);
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getData();
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("CategoryTypeEnum", CategoryTypeEnum);
        // The user id is sent as a number, so getUserId must return a decimal integer string, or
        // Integer.parseInt throws NumberFormatException.
        params.put("UserInfoId", Integer.parseInt(getUserId()));
        JSONObject jsonObject = new JSONObject(params);
        // The map is serialized to a JSON object and sent as the raw request body with an
        // application/json type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        mPresenter.GameMouseIndex(requestBody);
    }

    @Override
    protected FtGameMousePresenter createPresenter() {
        return new FtGameMousePresenter();
    }

    @Override
    public void getLoadDialog() {

    }

    @Override
    public void getGameMouseIndexSuccess(FtGameMouseBean.DataBean data, String msg) {
        if (data != null) {
            List<FtGameMouseBean.DataBean.GameMouseLevelListBean> gameMouseLevelListBeans = data.getGameMouseLevelList();
            // A null or empty level list keeps the levels already shown instead of clearing the
            // grid.
            if (null != gameMouseLevelListBeans && gameMouseLevelListBeans.size() > 0) {
                listAdapter.setNewData(gameMouseLevelListBeans);
            }
        }
    }

    @Override
    public void getGameMouseIndexFail(String msg) {

    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only after a pause and only while this page is visible, so pages hidden in the
        // same pager do not all reload on resume.
        if (up && isVisibleToUser) {
            if (null != mPresenter) getData();
        }
        up = false;
    }


    @Override
    public void onPause() {
        super.onPause();
        up = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // The hint can arrive before the presenter exists; the null check skips that early call
        // and initData loads the list instead.
        if (isVisibleToUser && null != mPresenter) getData();
    }
}

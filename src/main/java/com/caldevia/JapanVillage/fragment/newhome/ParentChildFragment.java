/*
 * Lists a lesson's detail rows from arguments and lets each row expand or collapse when its parent
 * area is tapped. newInstance stores the caller's bundle as is. getView reads its "data" list and
 * "id" string, builds the adapter and attaches the toggle listener. setData and setListener are
 * empty, so all binding happens in getView.
 */
package com.caldevia.JapanVillage.fragment.newhome;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.newhome.ClassVideoAdapter;
import com.caldevia.JapanVillage.adapter.newhome.ExbandAdapter;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.fifty.tone.model.bean.newhome.PersonClassDetailBean;

import java.util.List;

public class ParentChildFragment extends BasicFragment {
    private RecyclerView listView;
    private ExbandAdapter adapter;
    private String id = "";

    private ClassVideoAdapter videoAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_parent_child;
    }

    /**
     * 创建ParentChildFragment 的实例
     */
    public static ParentChildFragment newInstance(Bundle bundle) {
        ParentChildFragment fragment = new ParentChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getView(View view) {
        // The bundle given to newInstance must carry a serializable "data" list of lesson details
        // and an "id" string.
        List<PersonClassDetailBean.DataBean.LessonDetailsBean> mData = (List<PersonClassDetailBean.DataBean.LessonDetailsBean>) getArguments().getSerializable("data");
        listView = view.findViewById(R.id.innerscrollview);
        id=getArguments().getString("id");
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The id goes to the adapter's constructor, so it has to be read before this line.
        videoAdapter = new ClassVideoAdapter(id);
        listView.setAdapter(videoAdapter);
        videoAdapter.setNewData(mData);
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the lay_parent child toggle a row; clicks on other child views do
                // nothing here.
                if(view.getId()==R.id.lay_parent){
                    PersonClassDetailBean.DataBean.LessonDetailsBean rowsBean= (PersonClassDetailBean.DataBean.LessonDetailsBean) videoAdapter.getData().get(position);
                    // Flips isOpen in place on the adapter's own data item, so the state stays
                    // with that row.
                    if(rowsBean.isOpen){
                        rowsBean.isOpen=false;
                    }else{
                        rowsBean.isOpen=true;
                    }
                    // Rebinds every row, not just the tapped one, so the changed isOpen state is
                    // drawn.
                    videoAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setData(boolean isNetWork) {

    }
}

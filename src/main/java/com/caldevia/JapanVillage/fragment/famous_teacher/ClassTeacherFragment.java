/*
 * Lists a course's teachers from a serializable "teacherList" in the caller's Bundle. When a row
 * reports a click, it plays that teacher's video by opening TeacherPlayVideoActivity with the
 * video URL of the teacher at the reported position.
 */
package com.caldevia.JapanVillage.fragment.famous_teacher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.personalcenter.TeacherPlayVideoActivity;
import com.caldevia.JapanVillage.adapter.ClassTeacherAdapter;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.fifty.tone.model.bean.newhome.TeacherDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 授课老师
 */

public class ClassTeacherFragment extends BasicFragment implements ItemClickInterfaces {

    private RecyclerView recyclerView;
    private ClassTeacherAdapter adapter;
    private ArrayList<Object> certificateList;

    public static ClassTeacherFragment newInstance(Bundle bundle) {
        ClassTeacherFragment fragment = new ClassTeacherFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_class_teacher;
    }

    @Override
    protected void getView(View view) {
        // A missing key gives null, and the check below then leaves the adapter empty.
        List<TeacherDetailsBean> teacherList = (List<TeacherDetailsBean>) getArguments().getSerializable("teacherList");
        recyclerView = view.findViewById(R.id.id_stickynavlayout_innerscrollview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Passes itself as the click callback so row taps reach itemClickInterfaces.
        adapter = new ClassTeacherAdapter(R.layout.item_class_teacher, null, this, getActivity());
        recyclerView.setAdapter(adapter);

        if (null != teacherList && teacherList.size() > 0) {
            // Replaces the adapter's empty data with the teacher list.
            adapter.setNewData(teacherList);//老师信息
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setData(boolean isNetWork) {

    }

    @Override
    public void itemClickInterfaces(int flag, int type, BaseViewHolder helper) {
        // flag is used as the position in the adapter's data, and type and helper are ignored. For
        // example, flag 2 plays the third teacher's video. The URL is passed as is under
        // "VideoUrl".
        String videoUrl = ((TeacherDetailsBean) adapter.getData().get(flag)).getVideoUrl();
        Intent intent = new Intent(getActivity(), TeacherPlayVideoActivity.class);
        intent.putExtra("VideoUrl", videoUrl);
        startActivity(intent);
    }
}

/*
 * Lists a course's lesson schedule taken from a serializable "lessonList" in the Bundle passed to
 * newInstance. The adapter starts empty and gets the list only when it is present and non-empty.
 * Taps reported through itemClickInterfaces are ignored.
 */
package com.caldevia.JapanVillage.fragment.famous_teacher;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.ClassScheduleAdapter;
import com.caldevia.JapanVillage.bean.FamousTeacDetailBean;
import com.caldevia.JapanVillage.fragment.BasicFragment;

import java.util.List;

/**
 * 课程安排
 */

public class ClassScheduleFragment extends BasicFragment implements ItemClickInterfaces {

    private RecyclerView recyclerView;
    private ClassScheduleAdapter adapter;

    /**
     * The caller builds the Bundle, which has to carry the lessons under "lessonList".
     */
    public static ClassScheduleFragment newInstance(Bundle bundle) {
        ClassScheduleFragment fragment = new ClassScheduleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_class_schedule;
    }

    @Override
    protected void getView(View view) {
        recyclerView = view.findViewById(R.id.id_stickynavlayout_innerscrollview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Passes itself as the click callback, whose handler below does nothing.
        adapter = new ClassScheduleAdapter(R.layout.item_class_schedule, null, this, getActivity());
        recyclerView.setAdapter(adapter);
        // Unchecked cast of the serialized list; a missing key gives null, and the check below
        // then leaves the list empty.
        List<FamousTeacDetailBean.DataBean.FamousLessonDetailsBean> lessonList = (List<FamousTeacDetailBean.DataBean.FamousLessonDetailsBean>) getArguments().getSerializable("lessonList");
        if (null != lessonList && lessonList.size() > 0) {
            adapter.setNewData(lessonList);//安排课程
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

    }
}

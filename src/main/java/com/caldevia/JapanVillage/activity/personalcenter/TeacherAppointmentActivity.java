/*
 * Shows one teacher's schedule split into four class types: a horizontal list of ClassTypeBean
 * tabs above a ViewPager with one fragment per type. getView reads the teacherId and teacherName
 * extras and finds the views. setListener then builds the tab list and the pager, so it depends on
 * the views that getView found, and setData writes the title. Tabs and pages share the same index:
 * tapping a tab moves the pager, and swiping the pager moves the highlight. Both paths work by
 * clearing every choice flag and setting the one at that index.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.adapter.ShowingsFragmentPagerAdapter;
import com.caldevia.JapanVillage.adapter.TeacherClassTypeAdapter;
import com.caldevia.JapanVillage.bean.ClassTypeBean;
import com.caldevia.JapanVillage.fragment.personal.ForeignTeachersFragment;
import com.caldevia.JapanVillage.fragment.personal.GrammarFragment;
import com.caldevia.JapanVillage.fragment.personal.OneOnOneClassFragment;
import com.caldevia.JapanVillage.utils.FitStateUI;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师课程安排
 */
public class TeacherAppointmentActivity extends BasicActivity implements View.OnClickListener {

    /**
     * teacherId is passed to every page fragment; teacherName is used only to form the title.
     */
    private String teacherId,teacherName;
    private RecyclerView rv_class_type;
    private ViewPager mViewPage;
    private ImageView iv_left;
    private TextView tv_title;

    private TeacherClassTypeAdapter teacherClassTypeAdapter;
    /**
     * The list order sets the page order: the fragment at pager index i is built from the bean at
     * index i.
     */
    private ArrayList<ClassTypeBean> classTypeBeans;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_teacherappointment;
    }

    @Override
    protected void getView() {
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        Intent intent = getIntent();
        teacherId = intent.getStringExtra("teacherId");
        teacherName = intent.getStringExtra("teacherName");
        rv_class_type = findViewById(R.id.rv_class_type);
        mViewPage = findViewById(R.id.viewpage);
        iv_left = findViewById(R.id.iv_left);
        tv_title = findViewById(R.id.tv_title);
    }

    @Override
    protected void setListener() {
        iv_left.setOnClickListener(this);

        classTypeBeans = new ArrayList<>();
        // Type numbers 1 to 4 select the fragment class in initViewPager. Only the first tab
        // starts chosen, which matches page 0, the page the pager shows first.
        classTypeBeans.add(new ClassTypeBean("一对一外教",1,true));
        classTypeBeans.add(new ClassTypeBean("一对一中教",2,false));
        classTypeBeans.add(new ClassTypeBean("外教小班课",3,false));
        classTypeBeans.add(new ClassTypeBean("语法小班课",4,false));
        rv_class_type.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        teacherClassTypeAdapter = new TeacherClassTypeAdapter(R.layout.item_private_class,classTypeBeans);
        rv_class_type.setAdapter(teacherClassTypeAdapter);
        teacherClassTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ClassTypeBean> data = teacherClassTypeAdapter.getData();
                // Clears all flags first so that exactly one tab is highlighted after the click.
                for(int i = 0;i < data.size();i++){
                    data.get(i).setChoice(false);
                }

                data.get(position).setChoice(true);
                teacherClassTypeAdapter.notifyDataSetChanged();

                if (mViewPage != null) {
                    // Moving to a different page also fires onPageSelected, which repeats the same
                    // flag update.
                    mViewPage.setCurrentItem(position);
                }

            }
        });

        initViewPager();

    }

    @Override
    protected void setData(boolean isNetWork) {
        tv_title.setText(teacherName+"老师课程安排");
    }



    private void initViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Each known type adds exactly one fragment. A type outside 1 to 4 would add none and
        // shift every later page away from its tab.
        for (int i = 0; i < classTypeBeans.size(); i++) {
            int type = classTypeBeans.get(i).getType();
            switch (type) {
                // Both one-to-one types use the same fragment class, and the type argument tells
                // them apart.
                case 1:
                case 2:
                    //一对一课程
                    fragments.add(OneOnOneClassFragment.newInstance(type,teacherId));
                    break;
                case 3:
                    //外教小班课
                    fragments.add(ForeignTeachersFragment.newInstance(type,teacherId));
                    break;
                case 4:
                    //语法小班课
                    fragments.add(GrammarFragment.newInstance(type,teacherId));
                    break;
            }


        }

        ShowingsFragmentPagerAdapter fragmentPagerAdapter = new ShowingsFragmentPagerAdapter(getSupportFragmentManager());
        fragmentPagerAdapter.setFragments(fragments);
        mViewPage.setAdapter(fragmentPagerAdapter);

        mViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                List<ClassTypeBean> data = teacherClassTypeAdapter.getData();
                for(int j = 0;j < data.size();j++){
                    data.get(j).setChoice(false);
                }
                data.get(i).setChoice(true);
                teacherClassTypeAdapter.notifyDataSetChanged();

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}

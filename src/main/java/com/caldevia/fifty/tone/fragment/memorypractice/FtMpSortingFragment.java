/*
 * Presents one ordering question: up to ten option views are laid out, and each tap moves the
 * tapped option into the next free answer slot, so the order of taps becomes the submitted order.
 * getView reads the question from the fragment arguments, fills or hides option views according to
 * the option count, and collects the expected option ids. setListener then creates the selection
 * list that the click handler appends to. onClick, setLocation and setAnimator share the running
 * count indexes, the per-option placed flags and the slot number stored on each option bean, so an
 * option can be taken back only while it is the most recently placed one. Once every option is
 * placed the submit button appears; submitting compares the ordered ids with the expected ids and
 * reports to the host activity, and continue then hands the page index back through a second
 * callback.
 */
package com.caldevia.fifty.tone.fragment.memorypractice;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.base.BasicFragment;
import com.caldevia.fifty.tone.model.bean.CourseQuestionListBean.DataBean;
import com.caldevia.fifty.tone.model.bean.CourseQuestionListBean.DataBean.QuestionListBean.FiftysoundTestOptionsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles every tap itself: one onClick dispatches on view id for the ten option views and the
 * submit and continue buttons.
 */
public class FtMpSortingFragment extends BasicFragment implements View.OnClickListener {

    private TextView tv_title;
    /**
     * Views ending in _y are the answer slots: setLocation uses them only as animation targets and
     * hides them once an option lands on them. Views ending in _n are the tappable options: they
     * get the option text and the click listener.
     */
    private TextView tv_topic_y;
    private TextView tv_topic_n;
    private TextView tv_topic5_n;
    private TextView tv_topic10_n;
    private TextView tv_topic2_n;
    private TextView tv_topic3_n;
    private TextView tv_topic4_n;
    private TextView tv_topic6_n;
    private TextView tv_topic7_n;
    private TextView tv_topic8_n;
    private TextView tv_topic9_n;
    private TextView tv_topic2_y;
    private TextView tv_topic3_y;
    private TextView tv_topic4_y;
    private TextView tv_topic5_y;
    private TextView tv_topic6_y;
    private TextView tv_topic7_y;
    private TextView tv_topic8_y;
    private TextView tv_topic9_y;
    private TextView tv_topic10_y;
    /**
     * Shown whenever an undo leaves the ordering incomplete and hidden when submit or continue is
     * shown; no listener is attached to it in this class.
     */
    private Button btn_inspect;
    private Button btn_select;
    private Button btn_continue;
    private TextView tv_sort;
    /**
     * Count of options currently placed in slots, and so also the slot number given to the next
     * placed option. Placing increments it before setLocation reads it, so the first tap uses slot
     * 1; an undo decrements it.
     */
    private int indexes = 0;//序号
    /**
     * Number of options in the question, taken from the option list rather than from the "Size"
     * argument; setLocation shows submit when indexes reaches it, and it bounds the
     * expected-answer loop.
     */
    private int size;//题目一共有多少个
    /**
     * Each flag from isOne through isNine, and isTen below, is true while the matching option sits
     * in a slot; onClick reads it to choose between placing the option and taking it back.
     */
    private boolean isOne = false;//选项是否已经收起
    private boolean isTwo = false;//选项是否已经收起
    private boolean isThree = false;//选项是否已经收起
    private boolean isFour = false;//选项是否已经收起
    private boolean isFive = false;//选项是否已经收起
    private boolean isSix = false;//选项是否已经收起
    private boolean isSeven = false;//选项是否已经收起
    private boolean isEight = false;//选项是否已经收起
    private boolean isNine = false;//选项是否已经收起

    /**
     * The option beans in list order, assigned only for positions below the option count;
     * unassigned ones stay null, which getView uses to hide the matching option view. onClick
     * writes each placed option's slot number back onto its bean with setPage.
     */
    private FiftysoundTestOptionsBean fiftysoundTestOptionsBean1;
    private FiftysoundTestOptionsBean fiftysoundTestOptionsBean2;
    private FiftysoundTestOptionsBean fiftysoundTestOptionsBean3;
    private FiftysoundTestOptionsBean fiftysoundTestOptionsBean4;
    private FiftysoundTestOptionsBean fiftysoundTestOptionsBean5;
    private FiftysoundTestOptionsBean fiftysoundTestOptionsBean6;
    private FiftysoundTestOptionsBean fiftysoundTestOptionsBean7;
    private FiftysoundTestOptionsBean fiftysoundTestOptionsBean8;
    private FiftysoundTestOptionsBean fiftysoundTestOptionsBean9;
    /**
     * Same role as isOne for the tenth option view.
     */
    private boolean isTen;
    private FiftysoundTestOptionsBean fiftysoundTestOptionsBean10;
    //选择的结果和正确的结果
    private ArrayList<String> selectedList;
    /**
     * Expected option ids in the correct order, built in getView from the first size entries of
     * the right-answer list; submit compares it with selectedList, which holds the ids in tap
     * order.
     */
    private ArrayList<String> answerList;

    /**
     * The question read back from the "DataBean" argument; getView returns early when it is null,
     * leaving answerList and the option beans unset.
     */
    private DataBean.QuestionListBean dataBean;
    /**
     * Zero-based page index from the arguments; the continue callback receives it unchanged, while
     * the answer callback receives page + 1.
     */
    private int page;
    /**
     * The right-answer entries in order; getView reads their ids and submit joins their content
     * into the displayed correct answer.
     */
    private  List<DataBean.QuestionListBean.FiftysoundTestRightAnswerBean> fiftysoundTestRightAnswer;

    /**
     * Builds the fragment with its question, page index and size under the keys "DataBean", "Page"
     * and "Size"; getView reads the first two back with the same key strings, so renaming a key on
     * one side alone breaks the lookup.
     */
    public static FtMpSortingFragment newInstance(DataBean.QuestionListBean dataBean, int page,int size) {
        Bundle bundle = new Bundle();
        FtMpSortingFragment fragment = new FtMpSortingFragment();
        bundle.putSerializable("DataBean",dataBean);
        bundle.putInt("Page",page);
        bundle.putInt("Size",size);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sorting;
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void getView(View view) {
        Bundle arguments = getArguments();
        if (arguments == null) return;
        dataBean = (DataBean.QuestionListBean) arguments.getSerializable("DataBean");
        // Falls back to 0 when the "Page" key is absent, so the callbacks would report the first
        // page.
        page = arguments.getInt("Page", 0);

        tv_title = view.findViewById(R.id.tv_title);//标题

        tv_topic_y = view.findViewById(R.id.tv_topic_y);//选择的1题
        tv_topic_n = view.findViewById(R.id.tv_topic_n);//题目1
        tv_topic5_n = view.findViewById(R.id.tv_topic5_n);//题目5
        tv_topic2_y = view.findViewById(R.id.tv_topic2_y);//选择的2题
        tv_topic3_y = view.findViewById(R.id.tv_topic3_y);//选择的3题
        tv_topic4_y = view.findViewById(R.id.tv_topic4_y);//选择的4题
        tv_topic5_y = view.findViewById(R.id.tv_topic5_y);//选择的5题
        tv_topic6_y = view.findViewById(R.id.tv_topic6_y);//选择的6题
        tv_topic7_y = view.findViewById(R.id.tv_topic7_y);//选择的7题
        tv_topic8_y = view.findViewById(R.id.tv_topic8_y);//选择的8题
        tv_topic9_y = view.findViewById(R.id.tv_topic9_y);//选择的9题
        tv_topic10_y = view.findViewById(R.id.tv_topic10_y);//选择的10题
        tv_topic2_n = view.findViewById(R.id.tv_topic2_n);//题目2
        tv_topic3_n = view.findViewById(R.id.tv_topic3_n);//题目3
        tv_topic4_n = view.findViewById(R.id.tv_topic4_n);//题目4
        tv_topic6_n = view.findViewById(R.id.tv_topic6_n);//题目6
        tv_topic7_n = view.findViewById(R.id.tv_topic7_n);//题目7
        tv_topic8_n = view.findViewById(R.id.tv_topic8_n);//题目8
        tv_topic9_n = view.findViewById(R.id.tv_topic9_n);//题目9
        tv_topic10_n = view.findViewById(R.id.tv_topic10_n);//题目10

        // Background views behind options 4 to 10, hidden together with the matching option views
        // for shorter questions; they are not kept as fields because only this method touches
        // them.
        TextView tv_bg4 = view.findViewById(R.id.tv_bg4);
        TextView tv_bg5 = view.findViewById(R.id.tv_bg5);
        TextView tv_bg6 = view.findViewById(R.id.tv_bg6);
        TextView tv_bg7 = view.findViewById(R.id.tv_bg7);
        TextView tv_bg8 = view.findViewById(R.id.tv_bg8);
        TextView tv_bg9 = view.findViewById(R.id.tv_bg9);
        TextView tv_bg10 = view.findViewById(R.id.tv_bg10);

        btn_inspect = view.findViewById(R.id.btn_inspect);//批阅
        btn_select = view.findViewById(R.id.btn_select);//提交
        btn_continue = view.findViewById(R.id.btn_continue);//继续
        TextView tv_line  = view.findViewById(R.id.tv_line);//分割线
        tv_sort = view.findViewById(R.id.tv_sort);//正确答案

        // Returning here leaves answerList null, so a later submit would fail when it compares the
        // lists.
        if (dataBean == null) return;

        //正确结果集合
        answerList = new ArrayList<>();

        // 标题
        String title = dataBean.getFiftysoundTestStemContent();
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }


        // 全部的选择项
        List<FiftysoundTestOptionsBean> fiftysoundTestOptions = dataBean.getFiftysoundTestOptions();
        // With no options, size stays 0 and answerList stays empty. Each option bean stays null,
        // and the option views keep their layout state because the visibility pass below is never
        // reached.
        if (fiftysoundTestOptions ==null)return;
        if (fiftysoundTestOptions.size() <= 0) return;
        // size is chosen among the branches below. For 2 no views are hidden and the divider rule
        // is left alone. For 1, or for more than 10, no branch matches, so only the first option
        // bean is assigned.
        size = fiftysoundTestOptions.size();
        //第一个选择项 默认都有
        fiftysoundTestOptionsBean1 = fiftysoundTestOptions.get(0);

        // Each branch assigns the beans that exist and hides the option and background views above
        // the count. For example, size 4 hides options 5 to 10 and their backgrounds, and removes
        // slots 5 to 10.
        if (size == 2) {
            //第二个选择项
            fiftysoundTestOptionsBean2 = fiftysoundTestOptions.get(1);
        } else if (size == 3) {
            //第二个选择项
            fiftysoundTestOptionsBean2 = fiftysoundTestOptions.get(1);
            //第三个选择项
            fiftysoundTestOptionsBean3 = fiftysoundTestOptions.get(2);

            // Unused options and backgrounds become INVISIBLE so they keep their space in the
            // RelativeLayout, while unused slots become GONE so the slot area collapses. This
            // holds unless the null check below later sets the option views to GONE.
            tv_topic4_n.setVisibility(View.INVISIBLE);//题目4
            tv_topic5_n.setVisibility(View.INVISIBLE);//题目5
            tv_topic6_n.setVisibility(View.INVISIBLE);//题目6
            tv_topic7_n.setVisibility(View.INVISIBLE);//题目7
            tv_topic8_n.setVisibility(View.INVISIBLE);//题目8
            tv_topic9_n.setVisibility(View.INVISIBLE);//题目9
            tv_topic10_n.setVisibility(View.INVISIBLE);//题目10

            tv_bg4.setVisibility(View.INVISIBLE);
            tv_bg5.setVisibility(View.INVISIBLE);
            tv_bg6.setVisibility(View.INVISIBLE);
            tv_bg7.setVisibility(View.INVISIBLE);
            tv_bg8.setVisibility(View.INVISIBLE);
            tv_bg9.setVisibility(View.INVISIBLE);
            tv_bg10.setVisibility(View.INVISIBLE);

            tv_topic4_y.setVisibility(View.GONE);//选择的4题
            tv_topic5_y.setVisibility(View.GONE);//选择的5题
            tv_topic6_y.setVisibility(View.GONE);//选择的6题
            tv_topic7_y.setVisibility(View.GONE);//选择的7题
            tv_topic8_y.setVisibility(View.GONE);//选择的8题
            tv_topic9_y.setVisibility(View.GONE);//选择的9题
            tv_topic10_y.setVisibility(View.GONE);//选择的10题

            // Moves the divider directly under the first slot row for three to five options. The
            // cast assumes the divider's parent is a RelativeLayout.
            RelativeLayout.LayoutParams params_line = (RelativeLayout.LayoutParams) tv_line.getLayoutParams();
            params_line.addRule(RelativeLayout.BELOW, R.id.tv_topic_y);
        } else if (size == 4) {
            //第二个选择项
            fiftysoundTestOptionsBean2 = fiftysoundTestOptions.get(1);
            //第三个选择项
            fiftysoundTestOptionsBean3 = fiftysoundTestOptions.get(2);
            //第四个选择项
            fiftysoundTestOptionsBean4 = fiftysoundTestOptions.get(3);

            tv_topic5_n.setVisibility(View.INVISIBLE);//题目5
            tv_topic6_n.setVisibility(View.INVISIBLE);//题目6
            tv_topic7_n.setVisibility(View.INVISIBLE);//题目7
            tv_topic8_n.setVisibility(View.INVISIBLE);//题目8
            tv_topic9_n.setVisibility(View.INVISIBLE);//题目9
            tv_topic10_n.setVisibility(View.INVISIBLE);//题目10

            tv_bg5.setVisibility(View.INVISIBLE);
            tv_bg6.setVisibility(View.INVISIBLE);
            tv_bg7.setVisibility(View.INVISIBLE);
            tv_bg8.setVisibility(View.INVISIBLE);
            tv_bg9.setVisibility(View.INVISIBLE);
            tv_bg10.setVisibility(View.INVISIBLE);

            tv_topic5_y.setVisibility(View.GONE);//选择的5题
            tv_topic6_y.setVisibility(View.GONE);//选择的6题
            tv_topic7_y.setVisibility(View.GONE);//选择的7题
            tv_topic8_y.setVisibility(View.GONE);//选择的8题
            tv_topic9_y.setVisibility(View.GONE);//选择的9题
            tv_topic10_y.setVisibility(View.GONE);//选择的10题

            RelativeLayout.LayoutParams params_line = (RelativeLayout.LayoutParams) tv_line.getLayoutParams();
            params_line.addRule(RelativeLayout.BELOW, R.id.tv_topic_y);
        } else if (size == 5) {
            //第二个选择项
            fiftysoundTestOptionsBean2 = fiftysoundTestOptions.get(1);
            //第三个选择项
            fiftysoundTestOptionsBean3 = fiftysoundTestOptions.get(2);
            //第四个选择项
            fiftysoundTestOptionsBean4 = fiftysoundTestOptions.get(3);
            //第五个选择项
            fiftysoundTestOptionsBean5 = fiftysoundTestOptions.get(4);

            tv_topic6_n.setVisibility(View.INVISIBLE);//题目6
            tv_topic7_n.setVisibility(View.INVISIBLE);//题目7
            tv_topic8_n.setVisibility(View.INVISIBLE);//题目8
            tv_topic9_n.setVisibility(View.INVISIBLE);//题目9
            tv_topic10_n.setVisibility(View.INVISIBLE);//题目10

            tv_bg6.setVisibility(View.INVISIBLE);
            tv_bg7.setVisibility(View.INVISIBLE);
            tv_bg8.setVisibility(View.INVISIBLE);
            tv_bg9.setVisibility(View.INVISIBLE);
            tv_bg10.setVisibility(View.INVISIBLE);

            tv_topic6_y.setVisibility(View.GONE);//选择的6题
            tv_topic7_y.setVisibility(View.GONE);//选择的7题
            tv_topic8_y.setVisibility(View.GONE);//选择的8题
            tv_topic9_y.setVisibility(View.GONE);//选择的9题
            tv_topic10_y.setVisibility(View.GONE);//选择的10题

            RelativeLayout.LayoutParams params_line = (RelativeLayout.LayoutParams) tv_line.getLayoutParams();
            params_line.addRule(RelativeLayout.BELOW, R.id.tv_topic_y);
        } else if (size == 6) {
            //第二个选择项
            fiftysoundTestOptionsBean2 = fiftysoundTestOptions.get(1);
            //第三个选择项
            fiftysoundTestOptionsBean3 = fiftysoundTestOptions.get(2);
            //第四个选择项
            fiftysoundTestOptionsBean4 = fiftysoundTestOptions.get(3);
            //第五个选择项
            fiftysoundTestOptionsBean5 = fiftysoundTestOptions.get(4);
            //第6个选择项
            fiftysoundTestOptionsBean6 = fiftysoundTestOptions.get(5);

            tv_topic7_n.setVisibility(View.INVISIBLE);//题目7
            tv_topic8_n.setVisibility(View.INVISIBLE);//题目8
            tv_topic9_n.setVisibility(View.INVISIBLE);//题目9
            tv_topic10_n.setVisibility(View.INVISIBLE);//题目10

            tv_bg7.setVisibility(View.INVISIBLE);
            tv_bg8.setVisibility(View.INVISIBLE);
            tv_bg9.setVisibility(View.INVISIBLE);
            tv_bg10.setVisibility(View.INVISIBLE);

            tv_topic6_n.setText(fiftysoundTestOptionsBean6.getOptionContent());

            RelativeLayout.LayoutParams params_line = (RelativeLayout.LayoutParams) tv_line.getLayoutParams();
            // From six options on, the divider is placed under slot 6 instead, which is what sizes
            // 7, 9 and 10 also do. Size 8 leaves the divider rule from the layout untouched.
            params_line.addRule(RelativeLayout.BELOW, R.id.tv_topic6_y);
        } else if (size == 7) {
            //第二个选择项
            fiftysoundTestOptionsBean2 = fiftysoundTestOptions.get(1);
            //第三个选择项
            fiftysoundTestOptionsBean3 = fiftysoundTestOptions.get(2);
            //第四个选择项
            fiftysoundTestOptionsBean4 = fiftysoundTestOptions.get(3);
            //第五个选择项
            fiftysoundTestOptionsBean5 = fiftysoundTestOptions.get(4);
            //第6个选择项
            fiftysoundTestOptionsBean6 = fiftysoundTestOptions.get(5);
            //第7个选择项
            fiftysoundTestOptionsBean7 = fiftysoundTestOptions.get(6);

            tv_topic8_n.setVisibility(View.INVISIBLE);//题目8
            tv_topic9_n.setVisibility(View.INVISIBLE);//题目9
            tv_topic10_n.setVisibility(View.INVISIBLE);//题目10

            tv_bg8.setVisibility(View.INVISIBLE);
            tv_bg9.setVisibility(View.INVISIBLE);
            tv_bg10.setVisibility(View.INVISIBLE);

            RelativeLayout.LayoutParams params_line = (RelativeLayout.LayoutParams) tv_line.getLayoutParams();
            params_line.addRule(RelativeLayout.BELOW, R.id.tv_topic6_y);
        } else if (size == 8) {
            //第二个选择项
            fiftysoundTestOptionsBean2 = fiftysoundTestOptions.get(1);
            //第三个选择项
            fiftysoundTestOptionsBean3 = fiftysoundTestOptions.get(2);
            //第四个选择项
            fiftysoundTestOptionsBean4 = fiftysoundTestOptions.get(3);
            //第五个选择项
            fiftysoundTestOptionsBean5 = fiftysoundTestOptions.get(4);
            //第6个选择项
            fiftysoundTestOptionsBean6 = fiftysoundTestOptions.get(5);
            //第7个选择项
            fiftysoundTestOptionsBean7 = fiftysoundTestOptions.get(6);
            //第8个选择项
            fiftysoundTestOptionsBean8 = fiftysoundTestOptions.get(7);

            // Unlike the other branches from 3 up, size 8 neither hides slots nor moves the
            // divider; only options 9 and 10 and their backgrounds are hidden.
            tv_topic9_n.setVisibility(View.INVISIBLE);//题目9
            tv_topic10_n.setVisibility(View.INVISIBLE);//题目10

            tv_bg9.setVisibility(View.INVISIBLE);
            tv_bg10.setVisibility(View.INVISIBLE);
        } else if (size == 9) {
            //第二个选择项
            fiftysoundTestOptionsBean2 = fiftysoundTestOptions.get(1);
            //第三个选择项
            fiftysoundTestOptionsBean3 = fiftysoundTestOptions.get(2);
            //第四个选择项
            fiftysoundTestOptionsBean4 = fiftysoundTestOptions.get(3);
            //第五个选择项
            fiftysoundTestOptionsBean5 = fiftysoundTestOptions.get(4);
            //第6个选择项
            fiftysoundTestOptionsBean6 = fiftysoundTestOptions.get(5);
            //第7个选择项
            fiftysoundTestOptionsBean7 = fiftysoundTestOptions.get(6);
            //第8个选择项
            fiftysoundTestOptionsBean8 = fiftysoundTestOptions.get(7);
            //第9个选择项
            fiftysoundTestOptionsBean9 = fiftysoundTestOptions.get(8);

            tv_topic10_n.setVisibility(View.INVISIBLE);//题目10
            tv_bg10.setVisibility(View.INVISIBLE);

            RelativeLayout.LayoutParams params_line = (RelativeLayout.LayoutParams) tv_line.getLayoutParams();
            params_line.addRule(RelativeLayout.BELOW, R.id.tv_topic6_y);
        } else if (size == 10) {
            //第二个选择项
            fiftysoundTestOptionsBean2 = fiftysoundTestOptions.get(1);
            //第三个选择项
            fiftysoundTestOptionsBean3 = fiftysoundTestOptions.get(2);
            //第四个选择项
            fiftysoundTestOptionsBean4 = fiftysoundTestOptions.get(3);
            //第五个选择项
            fiftysoundTestOptionsBean5 = fiftysoundTestOptions.get(4);
            //第6个选择项
            fiftysoundTestOptionsBean6 = fiftysoundTestOptions.get(5);
            //第7个选择项
            fiftysoundTestOptionsBean7 = fiftysoundTestOptions.get(6);
            //第8个选择项
            fiftysoundTestOptionsBean8 = fiftysoundTestOptions.get(7);
            //第9个选择项
            fiftysoundTestOptionsBean9 = fiftysoundTestOptions.get(8);
            //第10个选择项
            fiftysoundTestOptionsBean10 = fiftysoundTestOptions.get(9);

            RelativeLayout.LayoutParams params_line = (RelativeLayout.LayoutParams) tv_line.getLayoutParams();
            params_line.addRule(RelativeLayout.BELOW, R.id.tv_topic6_y);
        }

        //题目1：有内容就显示，否则隐藏
        if (fiftysoundTestOptionsBean1 != null && !TextUtils.isEmpty(fiftysoundTestOptionsBean1.getOptionContent())) {
            tv_topic_n.setText(fiftysoundTestOptionsBean1.getOptionContent());
        } else {
            tv_topic_n.setVisibility(View.GONE);
        }
        //题目2
        if (fiftysoundTestOptionsBean2 != null && !TextUtils.isEmpty(fiftysoundTestOptionsBean2.getOptionContent())) {
            tv_topic2_n.setText(fiftysoundTestOptionsBean2.getOptionContent());
        } else {
            tv_topic2_n.setVisibility(View.GONE);
        }
        //题目3
        if (fiftysoundTestOptionsBean3 != null && !TextUtils.isEmpty(fiftysoundTestOptionsBean3.getOptionContent())) {
            tv_topic3_n.setText(fiftysoundTestOptionsBean3.getOptionContent());
        } else {
            tv_topic3_n.setVisibility(View.GONE);
        }
        //题目4
        if (fiftysoundTestOptionsBean4 != null && !TextUtils.isEmpty(fiftysoundTestOptionsBean4.getOptionContent())) {
            tv_topic4_n.setText(fiftysoundTestOptionsBean4.getOptionContent());
        } else {
            tv_topic4_n.setVisibility(View.GONE);
        }
        //题目5
        if (fiftysoundTestOptionsBean5 != null && !TextUtils.isEmpty(fiftysoundTestOptionsBean5.getOptionContent())) {
            tv_topic5_n.setText(fiftysoundTestOptionsBean5.getOptionContent());
        } else {
            tv_topic5_n.setVisibility(View.GONE);
        }
        //题目6
        if (fiftysoundTestOptionsBean6 != null && !TextUtils.isEmpty(fiftysoundTestOptionsBean6.getOptionContent())) {
            tv_topic6_n.setText(fiftysoundTestOptionsBean6.getOptionContent());
        } else {
            tv_topic6_n.setVisibility(View.GONE);
        }
        //题目7
        if (fiftysoundTestOptionsBean7 != null && !TextUtils.isEmpty(fiftysoundTestOptionsBean7.getOptionContent())) {
            tv_topic7_n.setText(fiftysoundTestOptionsBean7.getOptionContent());
        } else {
            tv_topic7_n.setVisibility(View.GONE);
        }
        //题目8
        if (fiftysoundTestOptionsBean8 != null && !TextUtils.isEmpty(fiftysoundTestOptionsBean8.getOptionContent())) {
            tv_topic8_n.setText(fiftysoundTestOptionsBean8.getOptionContent());
        } else {
            tv_topic8_n.setVisibility(View.GONE);
        }
        //题目9
        if (fiftysoundTestOptionsBean9 != null && !TextUtils.isEmpty(fiftysoundTestOptionsBean9.getOptionContent())) {
            tv_topic9_n.setText(fiftysoundTestOptionsBean9.getOptionContent());
        } else {
            tv_topic9_n.setVisibility(View.GONE);
        }
        //题目10
        if (fiftysoundTestOptionsBean10 != null && !TextUtils.isEmpty(fiftysoundTestOptionsBean10.getOptionContent())) {
            tv_topic10_n.setText(fiftysoundTestOptionsBean10.getOptionContent());
        } else {
            tv_topic10_n.setVisibility(View.GONE);
        }


        //问题的正确答案的集合
        fiftysoundTestRightAnswer = dataBean.getFiftysoundTestRightAnswer();
        // Copies exactly size ids, in order, from the right-answer list. If that list has fewer
        // than size entries, get throws IndexOutOfBoundsException; if it has more, the extra
        // entries are left out of the comparison but still appear in the displayed answer.
        for (int i = 0; fiftysoundTestRightAnswer != null && i < this.size; i++) {
            String rightAnswerId = fiftysoundTestRightAnswer.get(i).getOptionId();
            answerList.add(rightAnswerId);
        }

    }

    /**
     * Besides wiring the listeners, this creates selectedList, which onClick appends to and
     * compares. Options therefore cannot be placed before this method has run, and each call
     * starts a fresh, empty selection.
     */
    @Override
    protected void setListener() {
        tv_topic_y.setOnClickListener(this);
        tv_topic_n.setOnClickListener(this);
        tv_topic2_n.setOnClickListener(this);
        tv_topic3_n.setOnClickListener(this);
        tv_topic4_n.setOnClickListener(this);
        tv_topic5_n.setOnClickListener(this);
        tv_topic6_n.setOnClickListener(this);
        tv_topic6_n.setOnClickListener(this);
        tv_topic7_n.setOnClickListener(this);
        tv_topic8_n.setOnClickListener(this);
        tv_topic9_n.setOnClickListener(this);
        tv_topic10_n.setOnClickListener(this);

        //选择的结果集合
        selectedList = new ArrayList<>();

        // Submit and continue are the only buttons with listeners here; their visibility, switched
        // by onClick and setLocation, decides which one can be tapped.
        btn_select.setOnClickListener(this);
        btn_continue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each option branch has the same shape: tapping an unplaced option places it in the next
        // slot, and tapping a placed one takes it back only if it was placed last.
        if (v.getId() == R.id.tv_topic_n) {//顺序填充（1）
            // After submit, continue is visible, and this return stops any option from being
            // placed or taken back, which keeps the shown result consistent with the submitted
            // order.
            if (btn_continue.getVisibility()==View.VISIBLE){return;}
            if (isOne) {//收起
                if (fiftysoundTestOptionsBean1!=null&&selectedList!=null){
                    // An option may be taken back only when its stored slot number equals the
                    // number of placed options. For example, with options 3, 1 and 2 placed in
                    // that order (slots 1, 2, 3), tapping option 1 (slot 2) does nothing, while
                    // tapping option 2 (slot 3) removes the last id.
                    if (fiftysoundTestOptionsBean1.getPage()==selectedList.size()) {
                        indexes--;
                        // Passing the same view as start and end gives a zero offset, so the
                        // animation resets the option's translation to 0 and returns it to its
                        // original place. The visibility calls leave it visible, and the slot it
                        // covered stays invisible.
                        setAnimator(tv_topic_n, tv_topic_n);
                        selectedList.remove(selectedList.size()-1);
                        isOne = false;
                        // After a take-back, fewer than size options are placed, so submit is
                        // hidden and the inspect button is shown again.
                        btn_inspect.setVisibility(View.VISIBLE);//批阅
                        btn_select.setVisibility(View.GONE);//提交
                        btn_continue.setVisibility(View.GONE);//继续
                    }
                }

            } else {
                // Increments before placing, so the first tap places into slot 1. The new count is
                // also the slot number stored on the bean below, which the take-back check above
                // compares with.
                indexes++;
                setLocation(indexes, tv_topic_n);
                // Adds the option id at the end, so list position matches slot order; this branch
                // dereferences the bean without the null check used in the take-back path.
                selectedList.add(fiftysoundTestOptionsBean1.getOptionId());
                isOne = true;
                // The slot number is written onto the bean itself, so it is shared with whatever
                // else holds this bean object.
                fiftysoundTestOptionsBean1.setPage(indexes);
            }
        } else if (v.getId() == R.id.tv_topic2_n) {//顺序填充(2)
            if (btn_continue.getVisibility()==View.VISIBLE){return;}
            if (isTwo) {//收起
                // From the second option on, the take-back path dereferences the bean without a
                // null check; it relies on a placed option always having an assigned bean.
                if (fiftysoundTestOptionsBean2.getPage()==selectedList.size()) {
                    indexes--;
                    setAnimator(tv_topic2_n, tv_topic2_n);
                    selectedList.remove(selectedList.size()-1);
                    isTwo = false;
                    btn_inspect.setVisibility(View.VISIBLE);//批阅
                    btn_select.setVisibility(View.GONE);//提交
                    btn_continue.setVisibility(View.GONE);//继续
                }

            } else {
                indexes++;
                setLocation(indexes, tv_topic2_n);
                selectedList.add(fiftysoundTestOptionsBean2.getOptionId());
                isTwo = true;
                fiftysoundTestOptionsBean2.setPage(indexes);
            }
        } else if (v.getId() == R.id.tv_topic3_n) {//顺序填充
            if (btn_continue.getVisibility()==View.VISIBLE){return;}
            if (isThree) {//收起
                if (fiftysoundTestOptionsBean3.getPage()==selectedList.size()) {
                    indexes--;
                    setAnimator(tv_topic3_n, tv_topic3_n);
                    isThree = false;
                    selectedList.remove(selectedList.size()-1);
                    btn_inspect.setVisibility(View.VISIBLE);//批阅
                    btn_select.setVisibility(View.GONE);//提交
                    btn_continue.setVisibility(View.GONE);//继续
                }

            } else {
                indexes++;
                setLocation(indexes, tv_topic3_n);
                selectedList.add(fiftysoundTestOptionsBean3.getOptionId());
                isThree = true;
                fiftysoundTestOptionsBean3.setPage(indexes);
            }
        } else if (v.getId() == R.id.tv_topic4_n) {//顺序填充
            if (btn_continue.getVisibility()==View.VISIBLE){return;}
            if (isFour) {//收起
                if (fiftysoundTestOptionsBean4.getPage()==selectedList.size()) {
                    indexes--;
                    setAnimator(tv_topic4_n, tv_topic4_n);
                    isFour = false;
                    selectedList.remove(selectedList.size()-1);
                    btn_inspect.setVisibility(View.VISIBLE);//批阅
                    btn_select.setVisibility(View.GONE);//提交
                    btn_continue.setVisibility(View.GONE);//继续
                }

            } else {
                indexes++;
                setLocation(indexes, tv_topic4_n);
                selectedList.add(fiftysoundTestOptionsBean4.getOptionId());
                isFour = true;
                fiftysoundTestOptionsBean4.setPage(indexes);
            }
        } else if (v.getId() == R.id.tv_topic5_n) {//顺序填充
            if (btn_continue.getVisibility()==View.VISIBLE){return;}
            if (isFive) {//收起
                if (fiftysoundTestOptionsBean5.getPage()==selectedList.size()) {
                    indexes--;
                    setAnimator(tv_topic5_n, tv_topic5_n);
                    isFive = false;
                    selectedList.remove(selectedList.size()-1);
                    btn_inspect.setVisibility(View.VISIBLE);//批阅
                    btn_select.setVisibility(View.GONE);//提交
                    btn_continue.setVisibility(View.GONE);//继续
                }

            } else {
                indexes++;
                setLocation(indexes, tv_topic5_n);
                selectedList.add(fiftysoundTestOptionsBean5.getOptionId());
                isFive = true;
                fiftysoundTestOptionsBean5.setPage(indexes);
            }
        } else if (v.getId() == R.id.tv_topic6_n) {//顺序填充
            if (btn_continue.getVisibility()==View.VISIBLE){return;}
            if (isSix) {//收起
                if (fiftysoundTestOptionsBean6.getPage()==selectedList.size()) {
                    indexes--;
                    setAnimator(tv_topic6_n, tv_topic6_n);
                    isSix = false;
                    selectedList.remove(selectedList.size()-1);
                    btn_inspect.setVisibility(View.VISIBLE);//批阅
                    btn_select.setVisibility(View.GONE);//提交
                    btn_continue.setVisibility(View.GONE);//继续
                }

            } else {
                indexes++;
                setLocation(indexes, tv_topic6_n);
                selectedList.add(fiftysoundTestOptionsBean6.getOptionId());
                isSix = true;
                fiftysoundTestOptionsBean6.setPage(indexes);
            }
        } else if (v.getId() == R.id.tv_topic7_n) {//顺序填充
            if (btn_continue.getVisibility()==View.VISIBLE){return;}
            if (isSeven) {//收起
                if (fiftysoundTestOptionsBean7.getPage()==selectedList.size()) {
                    indexes--;
                    setAnimator(tv_topic7_n, tv_topic7_n);
                    isSeven = false;
                    selectedList.remove(selectedList.size()-1);
                    btn_inspect.setVisibility(View.VISIBLE);//批阅
                    btn_select.setVisibility(View.GONE);//提交
                    btn_continue.setVisibility(View.GONE);//继续
                }

            } else {
                indexes++;
                setLocation(indexes, tv_topic7_n);
                selectedList.add(fiftysoundTestOptionsBean7.getOptionId());
                isSeven = true;
                fiftysoundTestOptionsBean7.setPage(indexes);
            }
        } else if (v.getId() == R.id.tv_topic8_n) {//顺序填充
            if (btn_continue.getVisibility()==View.VISIBLE){return;}
            if (isEight) {//收起
                if (fiftysoundTestOptionsBean8.getPage()==selectedList.size()) {
                    indexes--;
                    setAnimator(tv_topic8_n, tv_topic8_n);
                    isEight = false;
                    selectedList.remove(selectedList.size()-1);
                    btn_inspect.setVisibility(View.VISIBLE);//批阅
                    btn_select.setVisibility(View.GONE);//提交
                    btn_continue.setVisibility(View.GONE);//继续
                }

            } else {
                indexes++;
                setLocation(indexes, tv_topic8_n);
                selectedList.add(fiftysoundTestOptionsBean8.getOptionId());
                isEight = true;
                fiftysoundTestOptionsBean8.setPage(indexes);
            }
        } else if (v.getId() == R.id.tv_topic9_n) {//顺序填充
            if (btn_continue.getVisibility()==View.VISIBLE){return;}
            if (isNine) {//收起
                if (fiftysoundTestOptionsBean9.getPage()==selectedList.size()) {
                    indexes--;
                    setAnimator(tv_topic9_n, tv_topic9_n);
                    isNine = false;
                    selectedList.remove(selectedList.size()-1);
                    btn_inspect.setVisibility(View.VISIBLE);//批阅
                    btn_select.setVisibility(View.GONE);//提交
                    btn_continue.setVisibility(View.GONE);//继续
                }

            } else {
                indexes++;
                setLocation(indexes, tv_topic9_n);
                selectedList.add(fiftysoundTestOptionsBean9.getOptionId());
                isNine = true;
                fiftysoundTestOptionsBean9.setPage(indexes);
            }
        } else if (v.getId() == R.id.tv_topic10_n) {//顺序填充
            if (btn_continue.getVisibility()==View.VISIBLE){return;}
            if (isTen) {//收起
                // Same rule as for the other options: only the option in slot selectedList.size()
                // can be taken back.
                if (fiftysoundTestOptionsBean10.getPage()==selectedList.size()) {
                    indexes--;
                    setAnimator(tv_topic10_n, tv_topic10_n);
                    isTen = false;
                    selectedList.remove(selectedList.size()-1);
                    btn_inspect.setVisibility(View.VISIBLE);//批阅
                    btn_select.setVisibility(View.GONE);//提交
                    btn_continue.setVisibility(View.GONE);//继续
                }

            } else {
                indexes++;
                setLocation(indexes, tv_topic10_n);
                selectedList.add(fiftysoundTestOptionsBean10.getOptionId());
                isTen = true;
                fiftysoundTestOptionsBean10.setPage(indexes);
            }
        } else if (v.getId() == R.id.btn_select) {//提交
            // ArrayList.equals is true only when both lists have the same length and equal ids at
            // each position. For example, expected [x, y, z] against tapped [x, z, y] gives false.
            boolean isRight = selectedList.equals(answerList);
            btn_inspect.setVisibility(View.GONE);//批阅
            btn_select.setVisibility(View.GONE);//提交
            // Only continue stays visible, and its visibility is what locks the option taps above.
            btn_continue.setVisibility(View.VISIBLE);//继续

            // The answer label is shown even when there is no right-answer list, in which case its
            // text is not set here and no answer callback is made.
            tv_sort.setVisibility(View.VISIBLE);
            //正确结果
            if (fiftysoundTestRightAnswer != null) {
                StringBuilder optionContent = new StringBuilder();
                // Joins the content of every right-answer entry, not just the first size, with
                // "、". For example, contents A, B, C give "A、B、C".
                for (int i = 0; i < fiftysoundTestRightAnswer.size(); i++) {
                    if (i == 0) {
                        // The first entry replaces the empty builder instead of being appended, so
                        // no separator comes before it.
                        optionContent = new StringBuilder(fiftysoundTestRightAnswer.get(i).getOptionContent());
                    } else {
                        optionContent.append("、").append(fiftysoundTestRightAnswer.get(i).getOptionContent());
                    }
                }
                // Reports correctness, the joined answer, the question type and id, the fixed
                // category string "0" and the page plus one; for example, page 0 is reported as 1.
                callBackAnswer.SendMessageAnswer(isRight, optionContent.toString(),dataBean.getFiftysoundTestType(),dataBean.getId(),"0",page+1);
                tv_sort.setText("正确答案：" + optionContent);
            }

        } else if (v.getId() == R.id.btn_continue) {//继续
            // Passes the page index unchanged; the host activity decides what follows.
            callBackValue.SendMessageValue(page);
        }
    }

    /**
     * 动画的平移距离
     **/
    float transX = 100;
    /**
     * Offset shared between getLocation and setAnimator: setAnimator always calls getLocation
     * first, which overwrites both, so the initial 100 values are never used for an animation.
     */
    float transY = 100;

    /**
     * Computes how far begin must move to land on end, as the difference of their window
     * coordinates. For example, begin at (40, 600) and end at (40, 200) gives (0, -400).
     */
    public void getLocation(TextView begin, TextView end) {
        int[] location_end = new int[2];
        int[] location_begin = new int[2];
        begin.getLocationInWindow(location_begin);//获取在当前窗口内的绝对坐标
        end.getLocationInWindow(location_end);
        transX = location_end[0] - location_begin[0];//沿X轴的平移距离
        transY = location_end[1] - location_begin[1];//沿Y轴的平移距离
    }

    /**
     * 执行属性动画
     */
    public void setAnimator(TextView begin, TextView end) {
        // The offset must be measured before the animators are built, because they read transX and
        // transY as plain values when created.
        getLocation(begin, end);
        // Both animations start from translation 0, not from the current translation, so a view
        // with a non-zero translation jumps back to 0 before moving.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(begin, "translationX", 0, transX).setDuration(200);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(begin, "translationY", 0, transY).setDuration(200);
        AnimatorSet animatorSet = new AnimatorSet();
        // Runs the X and Y moves together over the same 200 ms, so the view travels in a straight
        // line.
        animatorSet.play(animatorX).with(animatorY);
        animatorSet.start();
        // Hides the slot and then shows the moving view. When both are the same view, as in a
        // take-back, the second call wins and the view stays visible.
        end.setVisibility(View.INVISIBLE);
        begin.setVisibility(View.VISIBLE);
    }

    //根据序号进行前移动画
    public void setLocation(int index, TextView begin) {
        // Maps the slot number to its slot view and animates the option there. A number outside 1
        // to 10 matches no branch and does nothing.
        if (index == 1) {
            setAnimator(begin, tv_topic_y);
            // When this placement fills the last needed slot, for example the third tap with size
            // 3, submit replaces inspect; a smaller index leaves the buttons unchanged.
            if (size==index){
                btn_inspect.setVisibility(View.GONE);//批阅
                btn_select.setVisibility(View.VISIBLE);//提交
                btn_continue.setVisibility(View.GONE);//继续
            }
        } else if (index == 2) {
            setAnimator(begin, tv_topic2_y);
            if (size==index){
                btn_inspect.setVisibility(View.GONE);//批阅
                btn_select.setVisibility(View.VISIBLE);//提交
                btn_continue.setVisibility(View.GONE);//继续
            }
        } else if (index == 3) {
            setAnimator(begin, tv_topic3_y);
            if (size==index){
                btn_inspect.setVisibility(View.GONE);//批阅
                btn_select.setVisibility(View.VISIBLE);//提交
                btn_continue.setVisibility(View.GONE);//继续
            }
        } else if (index == 4) {
            setAnimator(begin, tv_topic4_y);
            if (size==index){
                btn_inspect.setVisibility(View.GONE);//批阅
                btn_select.setVisibility(View.VISIBLE);//提交
                btn_continue.setVisibility(View.GONE);//继续
            }
        } else if (index == 5) {
            setAnimator(begin, tv_topic5_y);
            if (size==index){
                btn_inspect.setVisibility(View.GONE);//批阅
                btn_select.setVisibility(View.VISIBLE);//提交
                btn_continue.setVisibility(View.GONE);//继续
            }
        } else if (index == 6) {
            setAnimator(begin, tv_topic6_y);
            if (size==index){
                btn_inspect.setVisibility(View.GONE);//批阅
                btn_select.setVisibility(View.VISIBLE);//提交
                btn_continue.setVisibility(View.GONE);//继续
            }
        } else if (index == 7) {
            setAnimator(begin, tv_topic7_y);
            if (size==index){
                btn_inspect.setVisibility(View.GONE);//批阅
                btn_select.setVisibility(View.VISIBLE);//提交
                btn_continue.setVisibility(View.GONE);//继续
            }
        } else if (index == 8) {
            setAnimator(begin, tv_topic8_y);
            if (size==index){
                btn_inspect.setVisibility(View.GONE);//批阅
                btn_select.setVisibility(View.VISIBLE);//提交
                btn_continue.setVisibility(View.GONE);//继续
            }
        } else if (index == 9) {
            setAnimator(begin, tv_topic9_y);
            if (size==index){
                btn_inspect.setVisibility(View.GONE);//批阅
                btn_select.setVisibility(View.VISIBLE);//提交
                btn_continue.setVisibility(View.GONE);//继续
            }
        } else if (index == 10) {
            // Slot 10 is reachable only when there are ten options, since indexes never exceeds
            // the number of option views that can be placed.
            setAnimator(begin, tv_topic10_y);
            if (size==index){
                btn_inspect.setVisibility(View.GONE);//批阅
                btn_select.setVisibility(View.VISIBLE);//提交
                btn_continue.setVisibility(View.GONE);//继续
            }
        }
    }


    /**
     * Both callbacks are set from the host activity in onAttach; submit and continue call them
     * without a null check.
     */
    private CallBackValue callBackValue;
    private CallBackAnswer callBackAnswer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement both interfaces, otherwise these casts throw
        // ClassCastException when the fragment is attached.
        callBackValue = (CallBackValue) getActivity();
        callBackAnswer = (CallBackAnswer) getActivity();
    }

    /**
     * Receives the unchanged page index when continue is tapped.
     */
    public interface CallBackValue {
        void SendMessageValue(int page);
    }

    /**
     * Receives the result of a submit: whether the tapped order matched, the joined correct
     * answer, the question type and id, a category string and the page number plus one.
     */
    public interface CallBackAnswer {
        //正确答案
        void SendMessageAnswer(boolean isSureAnswer, String rightAnswer, int testType,String dataBeanId,String answerCategory, int page);
    }
}

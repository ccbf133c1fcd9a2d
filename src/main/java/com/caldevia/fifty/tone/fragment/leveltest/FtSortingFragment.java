/*
 * Shows one ordering question from a level test. The options of a GetStandardTestBean.DataBean
 * fill up to ten option views, and each click moves an option onto the next numbered slot view
 * with a short translation animation. newInstance packs the question into arguments, and getView
 * reads them back. getView also fills or hides views according to the option count and loads the
 * expected order of option ids into answerList. setListener must run next, so that selectedList
 * exists before any click. onClick keeps selectedList, indexes, the per-option flags and each
 * option bean's page in step. Once the last slot is filled, btn_select compares the order, reports
 * it through CallBackAnswer and reveals the correct sequence. btn_continue then hands the page
 * number to the host activity through CallBackValue.
 */
package com.caldevia.fifty.tone.fragment.leveltest;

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
import com.caldevia.fifty.tone.model.bean.GetStandardTestBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Views ending in _n are the options the user taps and moves. Views ending in _y are the targets
 * they land on. Only the _n views take part in the selection logic in onClick.
 */
public class FtSortingFragment extends BasicFragment implements View.OnClickListener {
    private TextView tv_title;
    /**
     * tv_topic_y to tv_topic10_y are the ten slot targets in order: setLocation maps slot 1 to
     * tv_topic_y, slot 2 to tv_topic2_y, and so on up to slot 10.
     */
    private TextView tv_topic_y;
    /**
     * tv_topic_n to tv_topic10_n show the options in list order and are the views that get
     * translated. Any view whose option is absent is hidden in getView, so it can never be
     * clicked.
     */
    private TextView tv_topic_n;
    private TextView tv_topic5_n;
    private TextView tv_topic2_y;
    private TextView tv_topic2_n;
    private TextView tv_topic3_y;
    private TextView tv_topic3_n;
    private TextView tv_topic4_y;
    private TextView tv_topic4_n;
    private TextView tv_topic5_y;
    private TextView tv_topic6_y;
    private TextView tv_topic6_n;
    private TextView tv_topic7_y;
    private TextView tv_topic7_n;
    private TextView tv_topic8_y;
    private TextView tv_topic8_n;
    private TextView tv_topic9_y;
    private TextView tv_topic9_n;
    private TextView tv_topic10_y;
    private TextView tv_topic10_n;
    /**
     * onClick and setLocation always show exactly one of these three buttons at a time.
     * btn_inspect shows while a slot is empty, btn_select shows once the last slot is filled, and
     * btn_continue shows after the answer is checked. The visibility of btn_continue also serves
     * as the lock that stops further option clicks.
     */
    private Button btn_inspect;
    private Button btn_select;
    private Button btn_continue;
    /**
     * Hidden until btn_select is pressed, then shows the correct sequence of option contents.
     */
    private TextView tv_sort;

    /**
     * Each flag records whether option n currently sits in a slot. onClick uses it to choose
     * between placing the option and taking it back.
     */
    private boolean isOne, isTwo, isThree, isFour, isFive, isSix, isSeven, isEight, isNine, isTen;
    /**
     * transX and transY are written by getLocation and read straight after by setAnimator.
     * setAnimator always calls getLocation first, so the starting value of 100 never reaches an
     * animation.
     */
    float transX = 100;
    float transY = 100;
    private GetStandardTestBean.DataBean dataBean;
    /**
     * Read from the arguments and only passed on, unchanged, to CallBackValue when btn_continue is
     * clicked.
     */
    private int page;
    /**
     * Number of options, set in getView. setLocation treats slot number size as the last slot and
     * shows btn_select when it is filled.
     */
    private int size;
    /**
     * Option beans in list order. Each bean's page property is reused to hold the slot number it
     * was placed in, which lets onClick find the most recently placed option.
     */
    private GetStandardTestBean.DataBean.FiftysoundTestOptionsBean fiftysoundTestOptionsBean1;
    private GetStandardTestBean.DataBean.FiftysoundTestOptionsBean fiftysoundTestOptionsBean2;
    private GetStandardTestBean.DataBean.FiftysoundTestOptionsBean fiftysoundTestOptionsBean3;
    private GetStandardTestBean.DataBean.FiftysoundTestOptionsBean fiftysoundTestOptionsBean4;
    private GetStandardTestBean.DataBean.FiftysoundTestOptionsBean fiftysoundTestOptionsBean5;
    private GetStandardTestBean.DataBean.FiftysoundTestOptionsBean fiftysoundTestOptionsBean6;
    private GetStandardTestBean.DataBean.FiftysoundTestOptionsBean fiftysoundTestOptionsBean7;
    private GetStandardTestBean.DataBean.FiftysoundTestOptionsBean fiftysoundTestOptionsBean8;
    private GetStandardTestBean.DataBean.FiftysoundTestOptionsBean fiftysoundTestOptionsBean9;
    private GetStandardTestBean.DataBean.FiftysoundTestOptionsBean fiftysoundTestOptionsBean10;
    /**
     * Right answers in the correct order. Their ids fill answerList, and their contents are joined
     * for tv_sort and CallBackAnswer.
     */
    private List<GetStandardTestBean.DataBean.FiftysoundTestRightAnswerBean> fiftysoundTestRightAnswer;
    /**
     * Expected option ids in slot order, built at the end of getView.
     */
    private ArrayList<String> answerList;
    /**
     * Option ids in the order the user placed them. It is created in setListener and grows and
     * shrinks only from its end.
     */
    private ArrayList<String> selectedList;
    /**
     * Number of filled slots, which is also the slot number of the most recent placement. After
     * each handled option click it equals selectedList.size().
     */
    private int indexes = 0;
    /**
     * Both callbacks are assigned in onAttach from the host activity.
     */
    private FtSortingFragment.CallBackValue callBackValue;
    private FtSortingFragment.CallBackAnswer callBackAnswer;

    /**
     * Stores the question as a Serializable together with two ints under fixed keys. getView reads
     * back the DataBean and Page keys, so build the fragment through this factory so that those
     * arguments exist.
     */
    public static FtSortingFragment newInstance(GetStandardTestBean.DataBean dataBean, int page, int size) {
        Bundle bundle = new Bundle();
        FtSortingFragment fragment = new FtSortingFragment();
        bundle.putSerializable("DataBean", dataBean);
        bundle.putInt("Page", page);
        bundle.putInt("Size", size);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        // Every id looked up in getView must exist in this layout, because none of the
        // findViewById results is checked for null before use.
        return R.layout.fragment_sorting;
    }

    /**
     * Binds all views, then configures them for the option count. It returns early when there are
     * no arguments, no dataBean, or a null or empty option list. In those cases size stays 0 and
     * the option beans stay null. Without arguments no view is bound, and without a dataBean
     * answerList stays null.
     */
    @Override
    protected void getView(View view) {

        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // The bean arrives through Java serialization under the key written by newInstance.
        dataBean = (GetStandardTestBean.DataBean) arguments.getSerializable("DataBean");
        page = arguments.getInt("Page", 0);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_topic_y = (TextView) view.findViewById(R.id.tv_topic_y);
        tv_topic_n = (TextView) view.findViewById(R.id.tv_topic_n);
        tv_topic5_n = (TextView) view.findViewById(R.id.tv_topic5_n);
        tv_topic2_y = (TextView) view.findViewById(R.id.tv_topic2_y);
        tv_topic3_y = (TextView) view.findViewById(R.id.tv_topic3_y);
        tv_topic4_y = (TextView) view.findViewById(R.id.tv_topic4_y);
        tv_topic5_y = (TextView) view.findViewById(R.id.tv_topic5_y);
        tv_topic6_y = (TextView) view.findViewById(R.id.tv_topic6_y);
        tv_topic7_y = (TextView) view.findViewById(R.id.tv_topic7_y);
        tv_topic8_y = (TextView) view.findViewById(R.id.tv_topic8_y);
        tv_topic9_y = (TextView) view.findViewById(R.id.tv_topic9_y);
        tv_topic10_y = (TextView) view.findViewById(R.id.tv_topic10_y);


        tv_topic2_n = (TextView) view.findViewById(R.id.tv_topic2_n);
        tv_topic3_n = (TextView) view.findViewById(R.id.tv_topic3_n);
        tv_topic4_n = (TextView) view.findViewById(R.id.tv_topic4_n);

        tv_topic6_n = (TextView) view.findViewById(R.id.tv_topic6_n);
        tv_topic7_n = (TextView) view.findViewById(R.id.tv_topic7_n);
        tv_topic8_n = (TextView) view.findViewById(R.id.tv_topic8_n);
        tv_topic9_n = (TextView) view.findViewById(R.id.tv_topic9_n);
        tv_topic10_n = (TextView) view.findViewById(R.id.tv_topic10_n);


        // Background views exist only for slots 4 to 10, and each branch below hides them together
        // with the matching options.
        TextView tv_bg4 = (TextView) view.findViewById(R.id.tv_bg4);
        TextView tv_bg5 = (TextView) view.findViewById(R.id.tv_bg5);
        TextView tv_bg6 = (TextView) view.findViewById(R.id.tv_bg6);
        TextView tv_bg7 = (TextView) view.findViewById(R.id.tv_bg7);
        TextView tv_bg8 = (TextView) view.findViewById(R.id.tv_bg8);
        TextView tv_bg9 = (TextView) view.findViewById(R.id.tv_bg9);
        TextView tv_bg10 = (TextView) view.findViewById(R.id.tv_bg10);

        btn_inspect = (Button) view.findViewById(R.id.btn_inspect);
        btn_select = (Button) view.findViewById(R.id.btn_select);
        btn_continue = (Button) view.findViewById(R.id.btn_continue);
        TextView tv_line = (TextView) view.findViewById(R.id.tv_line);
        tv_sort = (TextView) view.findViewById(R.id.tv_sort);
        // Views are bound before this check, so setListener can still attach listeners when the
        // question itself is missing.
        if (dataBean == null) {
            return;
        }
        // answerList is created only once a dataBean exists.
        answerList = new ArrayList<>();
        String fiftysoundTestStemContent = dataBean.getFiftysoundTestStemContent();
        // An empty stem leaves whatever title text the layout provides.
        if (!TextUtils.isEmpty(fiftysoundTestStemContent)) {
            tv_title.setText(fiftysoundTestStemContent);
        }
        List<GetStandardTestBean.DataBean.FiftysoundTestOptionsBean> fiftysoundTestOptions = dataBean.getFiftysoundTestOptions();
        if (fiftysoundTestOptions == null) {
            return;
        }
        if (fiftysoundTestOptions.size() <= 0) {
            return;
        }
        // Each branch below assigns beans 1 to size and hides option views and backgrounds beyond
        // size. For example, with 4 options, beans 1 to 4 are set, options and backgrounds 5 to 10
        // become INVISIBLE, and slots 5 to 10 become GONE.
        size = fiftysoundTestOptions.size();
        fiftysoundTestOptionsBean1 = fiftysoundTestOptions.get(0);
        // With two options nothing is hidden here; options 3 to 10 are removed further down
        // because their beans stay null. One option, or more than ten, matches no branch, so only
        // the first bean is assigned.
        if (size == 2) {
            fiftysoundTestOptionsBean2 = fiftysoundTestOptions.get(1);
        } else if (size == 3) {
            fiftysoundTestOptionsBean2 = fiftysoundTestOptions.get(1);
            fiftysoundTestOptionsBean3 = fiftysoundTestOptions.get(2);
            // INVISIBLE keeps the option area's layout space. The unused slot views below use GONE
            // so that they take no space, but only for counts 3 to 5; from six options on, every
            // slot view stays visible.
            tv_topic4_n.setVisibility(View.INVISIBLE);
            tv_topic5_n.setVisibility(View.INVISIBLE);
            tv_topic6_n.setVisibility(View.INVISIBLE);
            tv_topic7_n.setVisibility(View.INVISIBLE);
            tv_topic8_n.setVisibility(View.INVISIBLE);
            tv_topic9_n.setVisibility(View.INVISIBLE);
            tv_topic10_n.setVisibility(View.INVISIBLE);
            tv_bg4.setVisibility(View.INVISIBLE);
            tv_bg5.setVisibility(View.INVISIBLE);
            tv_bg6.setVisibility(View.INVISIBLE);
            tv_bg7.setVisibility(View.INVISIBLE);
            tv_bg8.setVisibility(View.INVISIBLE);
            tv_bg9.setVisibility(View.INVISIBLE);
            tv_bg10.setVisibility(View.INVISIBLE);
            tv_topic4_y.setVisibility(View.GONE);
            tv_topic5_y.setVisibility(View.GONE);
            tv_topic6_y.setVisibility(View.GONE);
            tv_topic7_y.setVisibility(View.GONE);
            tv_topic8_y.setVisibility(View.GONE);
            tv_topic9_y.setVisibility(View.GONE);
            tv_topic10_y.setVisibility(View.GONE);
            // For three to five options, tv_line is pinned below the first slot row by changing
            // its existing layout params in place.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_line.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_topic_y);

        } else if (size == 4) {
            fiftysoundTestOptionsBean2 = fiftysoundTestOptions.get(1);
            fiftysoundTestOptionsBean3 = fiftysoundTestOptions.get(2);
            fiftysoundTestOptionsBean4 = fiftysoundTestOptions.get(3);
            tv_topic5_n.setVisibility(View.INVISIBLE);
            tv_topic6_n.setVisibility(View.INVISIBLE);
            tv_topic7_n.setVisibility(View.INVISIBLE);
            tv_topic8_n.setVisibility(View.INVISIBLE);
            tv_topic9_n.setVisibility(View.INVISIBLE);
            tv_topic10_n.setVisibility(View.INVISIBLE);

            tv_bg5.setVisibility(View.INVISIBLE);
            tv_bg6.setVisibility(View.INVISIBLE);
            tv_bg7.setVisibility(View.INVISIBLE);
            tv_bg8.setVisibility(View.INVISIBLE);
            tv_bg9.setVisibility(View.INVISIBLE);
            tv_bg10.setVisibility(View.INVISIBLE);

            tv_topic5_y.setVisibility(View.GONE);
            tv_topic6_y.setVisibility(View.GONE);
            tv_topic7_y.setVisibility(View.GONE);
            tv_topic8_y.setVisibility(View.GONE);
            tv_topic9_y.setVisibility(View.GONE);
            tv_topic10_y.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_line.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_topic_y);

        } else if (size == 5) {
            fiftysoundTestOptionsBean2 = fiftysoundTestOptions.get(1);
            fiftysoundTestOptionsBean3 = fiftysoundTestOptions.get(2);
            fiftysoundTestOptionsBean4 = fiftysoundTestOptions.get(3);
            fiftysoundTestOptionsBean5 = fiftysoundTestOptions.get(4);
            tv_topic6_n.setVisibility(View.INVISIBLE);
            tv_topic7_n.setVisibility(View.INVISIBLE);
            tv_topic8_n.setVisibility(View.INVISIBLE);
            tv_topic9_n.setVisibility(View.INVISIBLE);
            tv_topic10_n.setVisibility(View.INVISIBLE);

            tv_bg6.setVisibility(View.INVISIBLE);
            tv_bg7.setVisibility(View.INVISIBLE);
            tv_bg8.setVisibility(View.INVISIBLE);
            tv_bg9.setVisibility(View.INVISIBLE);
            tv_bg10.setVisibility(View.INVISIBLE);

            tv_topic6_y.setVisibility(View.GONE);
            tv_topic7_y.setVisibility(View.GONE);
            tv_topic8_y.setVisibility(View.GONE);
            tv_topic9_y.setVisibility(View.GONE);
            tv_topic10_y.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_line.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_topic_y);

        } else if (size == 6) {
            fiftysoundTestOptionsBean2 = fiftysoundTestOptions.get(1);
            fiftysoundTestOptionsBean3 = fiftysoundTestOptions.get(2);
            fiftysoundTestOptionsBean4 = fiftysoundTestOptions.get(3);
            fiftysoundTestOptionsBean5 = fiftysoundTestOptions.get(4);
            fiftysoundTestOptionsBean6 = fiftysoundTestOptions.get(5);
            tv_topic7_n.setVisibility(View.INVISIBLE);
            tv_topic8_n.setVisibility(View.INVISIBLE);
            tv_topic9_n.setVisibility(View.INVISIBLE);
            tv_topic10_n.setVisibility(View.INVISIBLE);

            tv_bg7.setVisibility(View.INVISIBLE);
            tv_bg8.setVisibility(View.INVISIBLE);
            tv_bg9.setVisibility(View.INVISIBLE);
            tv_bg10.setVisibility(View.INVISIBLE);
            // The same text is set again by the bean 6 block further down.
            tv_topic6_n.setText(fiftysoundTestOptionsBean6.getOptionContent());
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_line.getLayoutParams();
            // From six options on, tv_line is placed below tv_topic6_y instead. The eight-option
            // branch leaves tv_line's rule as the layout defines it.
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_topic6_y);

        } else if (size == 7) {
            fiftysoundTestOptionsBean2 = fiftysoundTestOptions.get(1);
            fiftysoundTestOptionsBean3 = fiftysoundTestOptions.get(2);
            fiftysoundTestOptionsBean4 = fiftysoundTestOptions.get(3);
            fiftysoundTestOptionsBean5 = fiftysoundTestOptions.get(4);
            fiftysoundTestOptionsBean6 = fiftysoundTestOptions.get(5);
            fiftysoundTestOptionsBean7 = fiftysoundTestOptions.get(6);
            tv_topic8_n.setVisibility(View.INVISIBLE);
            tv_topic9_n.setVisibility(View.INVISIBLE);
            tv_topic10_n.setVisibility(View.INVISIBLE);

            tv_bg8.setVisibility(View.INVISIBLE);
            tv_bg9.setVisibility(View.INVISIBLE);
            tv_bg10.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_line.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_topic6_y);

        } else if (size == 8) {
            fiftysoundTestOptionsBean2 = fiftysoundTestOptions.get(1);
            fiftysoundTestOptionsBean3 = fiftysoundTestOptions.get(2);
            fiftysoundTestOptionsBean4 = fiftysoundTestOptions.get(3);
            fiftysoundTestOptionsBean5 = fiftysoundTestOptions.get(4);
            fiftysoundTestOptionsBean6 = fiftysoundTestOptions.get(5);
            fiftysoundTestOptionsBean7 = fiftysoundTestOptions.get(6);
            fiftysoundTestOptionsBean8 = fiftysoundTestOptions.get(7);

            tv_topic9_n.setVisibility(View.INVISIBLE);
            tv_topic10_n.setVisibility(View.INVISIBLE);

            tv_bg9.setVisibility(View.INVISIBLE);
            tv_bg10.setVisibility(View.INVISIBLE);
        } else if (size == 9) {
            fiftysoundTestOptionsBean2 = fiftysoundTestOptions.get(1);
            fiftysoundTestOptionsBean3 = fiftysoundTestOptions.get(2);
            fiftysoundTestOptionsBean4 = fiftysoundTestOptions.get(3);
            fiftysoundTestOptionsBean5 = fiftysoundTestOptions.get(4);
            fiftysoundTestOptionsBean6 = fiftysoundTestOptions.get(5);
            fiftysoundTestOptionsBean7 = fiftysoundTestOptions.get(6);
            fiftysoundTestOptionsBean8 = fiftysoundTestOptions.get(7);
            fiftysoundTestOptionsBean9 = fiftysoundTestOptions.get(8);

            tv_topic10_n.setVisibility(View.INVISIBLE);
            tv_bg10.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_line.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_topic6_y);

        } else if (size == 10) {
            fiftysoundTestOptionsBean2 = fiftysoundTestOptions.get(1);
            fiftysoundTestOptionsBean3 = fiftysoundTestOptions.get(2);
            fiftysoundTestOptionsBean4 = fiftysoundTestOptions.get(3);
            fiftysoundTestOptionsBean5 = fiftysoundTestOptions.get(4);
            fiftysoundTestOptionsBean6 = fiftysoundTestOptions.get(5);
            fiftysoundTestOptionsBean7 = fiftysoundTestOptions.get(6);
            fiftysoundTestOptionsBean8 = fiftysoundTestOptions.get(7);
            fiftysoundTestOptionsBean9 = fiftysoundTestOptions.get(8);
            fiftysoundTestOptionsBean10 = fiftysoundTestOptions.get(9);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_line.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_topic6_y);
        }

        // Each of the ten blocks shows its bean's content. It removes the view with GONE when the
        // bean was not assigned or its content is empty, which is how unused options disappear for
        // small counts and why a visible option always has a bean.
        if (fiftysoundTestOptionsBean1 != null) {
            String optionContent = fiftysoundTestOptionsBean1.getOptionContent();
            if (!TextUtils.isEmpty(optionContent)) {
                tv_topic_n.setText(optionContent);
            } else {
                tv_topic_n.setVisibility(View.GONE);
            }
        } else {
            tv_topic_n.setVisibility(View.GONE);
        }
        if (fiftysoundTestOptionsBean2 != null) {
            String optionContent = fiftysoundTestOptionsBean2.getOptionContent();
            if (!TextUtils.isEmpty(optionContent)) {
                tv_topic2_n.setText(optionContent);
            } else {
                tv_topic2_n.setVisibility(View.GONE);
            }
        } else {
            tv_topic2_n.setVisibility(View.GONE);
        }
        if (fiftysoundTestOptionsBean3 != null) {
            String optionContent = fiftysoundTestOptionsBean3.getOptionContent();
            if (!TextUtils.isEmpty(optionContent)) {
                tv_topic3_n.setText(optionContent);
            } else {
                tv_topic3_n.setVisibility(View.GONE);
            }
        } else {
            tv_topic3_n.setVisibility(View.GONE);
        }
        if (fiftysoundTestOptionsBean4 != null) {
            String optionContent = fiftysoundTestOptionsBean4.getOptionContent();
            if (!TextUtils.isEmpty(optionContent)) {
                tv_topic4_n.setText(optionContent);
            } else {
                tv_topic4_n.setVisibility(View.GONE);
            }
        } else {
            tv_topic4_n.setVisibility(View.GONE);
        }
        if (fiftysoundTestOptionsBean5 != null) {
            String optionContent = fiftysoundTestOptionsBean5.getOptionContent();
            if (!TextUtils.isEmpty(optionContent)) {
                tv_topic5_n.setText(optionContent);
            } else {
                tv_topic5_n.setVisibility(View.GONE);
            }
        } else {
            tv_topic5_n.setVisibility(View.GONE);
        }
        if (fiftysoundTestOptionsBean6 != null) {
            String optionContent = fiftysoundTestOptionsBean6.getOptionContent();
            if (!TextUtils.isEmpty(optionContent)) {
                tv_topic6_n.setText(optionContent);
            } else {
                tv_topic6_n.setVisibility(View.GONE);
            }
        } else {
            tv_topic6_n.setVisibility(View.GONE);
        }
        if (fiftysoundTestOptionsBean7 != null) {
            String optionContent = fiftysoundTestOptionsBean7.getOptionContent();
            if (!TextUtils.isEmpty(optionContent)) {
                tv_topic7_n.setText(optionContent);
            } else {
                tv_topic7_n.setVisibility(View.GONE);
            }
        } else {
            tv_topic7_n.setVisibility(View.GONE);
        }
        if (fiftysoundTestOptionsBean8 != null) {
            String optionContent = fiftysoundTestOptionsBean8.getOptionContent();
            if (!TextUtils.isEmpty(optionContent)) {
                tv_topic8_n.setText(optionContent);
            } else {
                tv_topic8_n.setVisibility(View.GONE);
            }
        } else {
            tv_topic8_n.setVisibility(View.GONE);
        }
        if (fiftysoundTestOptionsBean9 != null) {
            String optionContent = fiftysoundTestOptionsBean9.getOptionContent();
            if (!TextUtils.isEmpty(optionContent)) {
                tv_topic9_n.setText(optionContent);
            } else {
                tv_topic9_n.setVisibility(View.GONE);
            }
        } else {
            tv_topic9_n.setVisibility(View.GONE);
        }
        if (fiftysoundTestOptionsBean10 != null) {
            String optionContent = fiftysoundTestOptionsBean10.getOptionContent();
            if (!TextUtils.isEmpty(optionContent)) {
                tv_topic10_n.setText(optionContent);
            } else {
                tv_topic10_n.setVisibility(View.GONE);
            }
        } else {
            tv_topic10_n.setVisibility(View.GONE);
        }
        // Kept as a field because btn_select later joins these contents for display.
        fiftysoundTestRightAnswer = dataBean.getFiftysoundTestRightAnswer();

        // Takes the option ids of the first size right answers, in order. For example, with four
        // options and right-answer ids B, D, A, C, answerList becomes [B, D, A, C]. A null
        // right-answer list leaves answerList empty.
        for (int i = 0; fiftysoundTestRightAnswer != null && i < size; i++) {
            String optionId = fiftysoundTestRightAnswer.get(i).getOptionId();
            answerList.add(optionId);
        }
    }

    @Override
    protected void setData() {

    }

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
        // selectedList is created here, so this method must run after getView and before any
        // option click.
        selectedList = new ArrayList<>();
        btn_select.setOnClickListener(this);
        btn_continue.setOnClickListener(this);

    }

    // An option click places it in the next slot; clicking a placed option
    // takes it back only if it was the most recently placed one.
    @Override
    public void onClick(View v) {
        // When btn_continue is visible the click is ignored. Otherwise a placed option is taken
        // back only if it was placed last, and an unplaced one goes into slot indexes + 1.
        if (v.getId() == R.id.tv_topic_n) {
            // btn_continue becomes visible only after btn_select is pressed, so this return
            // freezes the arrangement once it has been checked.
            if (btn_continue.getVisibility() == View.VISIBLE) {
                return;
            }
            if (isOne) {
                if (fiftysoundTestOptionsBean1 != null) {
                    int page = fiftysoundTestOptionsBean1.getPage();
                    if (selectedList == null) {
                        return;
                    }
                    // getPage holds the slot this option was placed in, and only the most recent
                    // placement matches selectedList.size(). Example: option 3 placed first (page
                    // 1), then option 1 (page 2), gives size 2. Only option 1 can be taken back;
                    // clicking option 3 changes nothing.
                    if (page == selectedList.size()) {
                        // indexes drops before the next placement, so the freed slot number is
                        // reused.
                        indexes--;
                        // Passing the same view twice gives a zero offset, so translation animates
                        // from 0 to 0 and the option returns to its layout position.
                        setAnimator(tv_topic_n, tv_topic_n);
                        // The last entry is this option's id, because the page check above proved
                        // it was the last one added.
                        selectedList.remove(selectedList.size() - 1);
                        isOne = false;

                        // Any removal leaves a slot empty, so btn_select is withdrawn and
                        // btn_inspect is shown again.
                        btn_inspect.setVisibility(View.VISIBLE);
                        btn_select.setVisibility(View.GONE);
                        btn_continue.setVisibility(View.GONE);
                    }
                }
            } else {
                // The pre-increment makes the first placement slot 1. setLocation animates the
                // option into that slot and shows btn_select when it is slot number size.
                setLocation(++indexes, tv_topic_n);
                // Ids are appended in click order; btn_select compares this order with answerList.
                selectedList.add(fiftysoundTestOptionsBean1.getOptionId());
                isOne = true;
                // Writes the slot number onto the bean, and the take-back check compares against
                // it later.
                fiftysoundTestOptionsBean1.setPage(indexes);
            }
        } else if (v.getId() == R.id.tv_topic2_n) {
            if (btn_continue.getVisibility() == View.VISIBLE) {
                return;
            }
            if (isTwo) {
                if (fiftysoundTestOptionsBean2 != null) {

                    if (selectedList == null) {
                        return;
                    }
                    if (fiftysoundTestOptionsBean2.getPage() == selectedList.size()) {
                        indexes--;
                        setAnimator(tv_topic2_n, tv_topic2_n);
                        selectedList.remove(selectedList.size() - 1);
                        isTwo = false;

                        btn_inspect.setVisibility(View.VISIBLE);
                        btn_select.setVisibility(View.GONE);
                        btn_continue.setVisibility(View.GONE);
                    }
                }
            } else {
                setLocation(++indexes, tv_topic2_n);
                selectedList.add(fiftysoundTestOptionsBean2.getOptionId());
                isTwo = true;
                fiftysoundTestOptionsBean2.setPage(indexes);
            }

        } else if (v.getId() == R.id.tv_topic3_n) {
            if (btn_continue.getVisibility() == View.VISIBLE) {
                return;
            }
            if (isThree) {
                if (fiftysoundTestOptionsBean3.getPage() == selectedList.size()) {
                    indexes--;
                    setAnimator(tv_topic3_n, tv_topic3_n);
                    isThree = false;
                    selectedList.remove(selectedList.size() - 1);
                    btn_inspect.setVisibility(View.VISIBLE);
                    btn_select.setVisibility(View.GONE);
                    btn_continue.setVisibility(View.GONE);
                }
            } else {
                setLocation(++indexes, tv_topic3_n);
                selectedList.add(fiftysoundTestOptionsBean3.getOptionId());
                isThree = true;
                fiftysoundTestOptionsBean3.setPage(indexes);

            }
        } else if (v.getId() == R.id.tv_topic4_n) {
            if (btn_continue.getVisibility() == View.VISIBLE) {
                return;
            }
            if (isFour) {
                if (fiftysoundTestOptionsBean4.getPage() == selectedList.size()) {
                    indexes--;
                    setAnimator(tv_topic4_n, tv_topic4_n);
                    isFour = false;
                    selectedList.remove(selectedList.size() - 1);
                    btn_inspect.setVisibility(View.VISIBLE);
                    btn_select.setVisibility(View.GONE);
                    btn_continue.setVisibility(View.GONE);
                }

            } else {
                setLocation(++indexes, tv_topic4_n);
                selectedList.add(fiftysoundTestOptionsBean4.getOptionId());
                isFour = true;
                fiftysoundTestOptionsBean4.setPage(indexes);
            }
        } else if (v.getId() == R.id.tv_topic5_n) {
            if (btn_continue.getVisibility() == View.VISIBLE) {
                return;
            }
            if (isFive) {
                if (fiftysoundTestOptionsBean5.getPage() == selectedList.size()) {
                    indexes--;
                    setAnimator(tv_topic5_n, tv_topic5_n);
                    isFive = false;
                    selectedList.remove(selectedList.size() - 1);
                    btn_inspect.setVisibility(View.VISIBLE);
                    btn_select.setVisibility(View.GONE);
                    btn_continue.setVisibility(View.GONE);
                }

            } else {
                setLocation(++indexes, tv_topic5_n);
                selectedList.add(fiftysoundTestOptionsBean5.getOptionId());
                isFive = true;
                fiftysoundTestOptionsBean5.setPage(indexes);
            }
        } else if (v.getId() == R.id.tv_topic6_n) {
            if (btn_continue.getVisibility() == View.VISIBLE) {
                return;
            }
            if (isSix) {
                if (fiftysoundTestOptionsBean6.getPage() == selectedList.size()) {
                    indexes--;
                    setAnimator(tv_topic6_n, tv_topic6_n);
                    isSix = false;
                    selectedList.remove(selectedList.size() - 1);
                    btn_inspect.setVisibility(View.VISIBLE);
                    btn_select.setVisibility(View.GONE);
                    btn_continue.setVisibility(View.GONE);
                }

            } else {
                setLocation(++indexes, tv_topic6_n);
                selectedList.add(fiftysoundTestOptionsBean6.getOptionId());
                isSix = true;
                fiftysoundTestOptionsBean6.setPage(indexes);
            }
        } else if (v.getId() == R.id.tv_topic7_n) {
            if (btn_continue.getVisibility() == View.VISIBLE) {
                return;
            }
            if (isSeven) {
                if (fiftysoundTestOptionsBean7.getPage() == selectedList.size()) {
                    indexes--;
                    setAnimator(tv_topic7_n, tv_topic7_n);
                    isSeven = false;
                    selectedList.remove(selectedList.size() - 1);
                    btn_inspect.setVisibility(View.VISIBLE);
                    btn_select.setVisibility(View.GONE);
                    btn_continue.setVisibility(View.GONE);
                }

            } else {
                setLocation(++indexes, tv_topic7_n);
                selectedList.add(fiftysoundTestOptionsBean7.getOptionId());
                isSeven = true;
                fiftysoundTestOptionsBean7.setPage(indexes);
            }
        } else if (v.getId() == R.id.tv_topic8_n) {
            if (btn_continue.getVisibility() == View.VISIBLE) {
                return;
            }
            if (isEight) {
                if (fiftysoundTestOptionsBean8.getPage() == selectedList.size()) {
                    indexes--;
                    setAnimator(tv_topic8_n, tv_topic8_n);
                    isEight = false;
                    selectedList.remove(selectedList.size() - 1);
                    btn_inspect.setVisibility(View.VISIBLE);
                    btn_select.setVisibility(View.GONE);
                    btn_continue.setVisibility(View.GONE);
                }

            } else {
                setLocation(++indexes, tv_topic8_n);
                selectedList.add(fiftysoundTestOptionsBean8.getOptionId());
                isEight = true;
                fiftysoundTestOptionsBean8.setPage(indexes);
            }
        } else if (v.getId() == R.id.tv_topic9_n) {
            if (btn_continue.getVisibility() == View.VISIBLE) {
                return;
            }
            if (isNine) {
                if (fiftysoundTestOptionsBean9.getPage() == selectedList.size()) {
                    indexes--;
                    setAnimator(tv_topic9_n, tv_topic9_n);
                    isNine = false;
                    selectedList.remove(selectedList.size() - 1);
                    btn_inspect.setVisibility(View.VISIBLE);
                    btn_select.setVisibility(View.GONE);
                    btn_continue.setVisibility(View.GONE);
                }

            } else {
                setLocation(++indexes, tv_topic9_n);
                selectedList.add(fiftysoundTestOptionsBean9.getOptionId());
                isNine = true;
                fiftysoundTestOptionsBean9.setPage(indexes);
            }
        } else if (v.getId() == R.id.tv_topic10_n) {
            if (btn_continue.getVisibility() == View.VISIBLE) {
                return;
            }
            if (isTen) {
                if (fiftysoundTestOptionsBean10.getPage() == selectedList.size()) {
                    indexes--;
                    setAnimator(tv_topic10_n, tv_topic10_n);
                    isTen = false;
                    selectedList.remove(selectedList.size() - 1);
                    btn_inspect.setVisibility(View.VISIBLE);
                    btn_select.setVisibility(View.GONE);
                    btn_continue.setVisibility(View.GONE);
                }

            } else {
                setLocation(++indexes, tv_topic10_n);
                selectedList.add(fiftysoundTestOptionsBean10.getOptionId());
                isTen = true;
                fiftysoundTestOptionsBean10.setPage(indexes);
            }

        } else if (v.getId() == R.id.btn_select) {
            // ArrayList.equals compares size and then each element in order, so the answer counts
            // as right only when every slot holds the expected id. Example: selected [B, A, C]
            // against expected [A, B, C] gives false.
            boolean equals = selectedList.equals(answerList);
            btn_inspect.setVisibility(View.GONE);
            btn_select.setVisibility(View.GONE);
            // Showing btn_continue here also locks the options through the visibility check at the
            // top of each option branch.
            btn_continue.setVisibility(View.VISIBLE);
            tv_sort.setVisibility(View.VISIBLE);
            // CallBackAnswer and the revealed answer happen only when right answers exist. With
            // none, the buttons still switch but nothing is reported.
            if (fiftysoundTestRightAnswer != null && fiftysoundTestRightAnswer.size() > 0) {
                StringBuilder sb = new StringBuilder();
                // Joins the contents with "、" between items and no leading separator. For example,
                // contents X, Y and Z become "X、Y、Z".
                for (int i = 0; i < fiftysoundTestRightAnswer.size(); i++) {
                    if (i == 0){
                        sb = new StringBuilder(fiftysoundTestRightAnswer.get(i).getOptionContent());
                    }else {
                        sb.append("、").append(fiftysoundTestRightAnswer.get(i).getOptionContent());
                    }
                }
                // Reports correctness, the joined answer text and the question type to the host
                // activity before tv_sort is updated.
                callBackAnswer.SendMessageAnswer(equals, sb.toString(), dataBean.getFiftysoundTestType());
                // The joined sequence is shown after a fixed label.
                tv_sort.setText("正确答案：" + sb);
            }
        } else if (v.getId() == R.id.btn_continue) {
            // Hands back the page value read from the arguments. The host activity decides what
            // happens next.
            callBackValue.SendMessageValue(page);
        }

    }

    /**
     * Measures how far topic2 lies from topic in window coordinates and stores the difference in
     * transX and transY. Example: topic at (40, 600) and topic2 at (200, 150) give transX 160 and
     * transY -450.
     */
    public void getLocation(TextView topic, TextView topic2) {
        int[] topic2Arr = new int[2];
        int[] topicArr = new int[2];
        topic.getLocationInWindow(topicArr);
        topic2.getLocationInWindow(topic2Arr);
        transX = topic2Arr[0] - topicArr[0];
        transY = topic2Arr[1] - topicArr[1];
    }

    /**
     * Moves topic by the offset to topic22 over 200 ms, with both axes running together in one
     * AnimatorSet. The visibility changes apply immediately rather than when the animation ends,
     * so the slot view vanishes as the option starts moving.
     */
    public void setAnimator(TextView topic, TextView topic22) {
        getLocation(topic, topic22);
        // Starting from 0 rather than the current translation works because an option is placed
        // only while unplaced, which means it is never moved or was already returned to
        // translation 0.
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(topic, "translationX", 0, transX)
                .setDuration(200);
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(topic, "translationY", 0, transY)
                .setDuration(200);
        AnimatorSet set = new AnimatorSet();
        set.play(oa1).with(oa2);
        set.start();
        // The order matters when both arguments are the same view, as on take-back: hiding it and
        // then showing it leaves it visible.
        topic22.setVisibility(View.INVISIBLE);
        topic.setVisibility(View.VISIBLE);
    }

    /**
     * Maps slot number i, from 1 to 10, to its slot view and animates tv there. When i equals
     * size, the last slot is filled and btn_select replaces the other buttons. Any i outside 1 to
     * 10 does nothing. Example: with four options, the fourth placement calls setLocation(4, tv),
     * which moves tv onto tv_topic4_y and shows btn_select.
     */
    public void setLocation(int i, TextView tv) {
        if (i == 1) {
            setAnimator(tv, tv_topic_y);
            if (size == i) {
                btn_inspect.setVisibility(View.GONE);
                btn_select.setVisibility(View.VISIBLE);
                btn_continue.setVisibility(View.GONE);
            }
        } else if (i == 2) {
            setAnimator(tv, tv_topic2_y);
            if (size == i) {
                btn_inspect.setVisibility(View.GONE);
                btn_select.setVisibility(View.VISIBLE);
                btn_continue.setVisibility(View.GONE);
            }
        } else if (i == 3) {
            setAnimator(tv, tv_topic3_y);
            if (size == i) {
                btn_inspect.setVisibility(View.GONE);
                btn_select.setVisibility(View.VISIBLE);
                btn_continue.setVisibility(View.GONE);
            }
        } else if (i == 4) {
            setAnimator(tv, tv_topic4_y);
            if (size == i) {
                btn_inspect.setVisibility(View.GONE);
                btn_select.setVisibility(View.VISIBLE);
                btn_continue.setVisibility(View.GONE);
            }
        } else if (i == 5) {
            setAnimator(tv, tv_topic5_y);
            if (size == i) {
                btn_inspect.setVisibility(View.GONE);
                btn_select.setVisibility(View.VISIBLE);
                btn_continue.setVisibility(View.GONE);
            }
        } else if (i == 6) {
            setAnimator(tv, tv_topic6_y);
            if (size == i) {
                btn_inspect.setVisibility(View.GONE);
                btn_select.setVisibility(View.VISIBLE);
                btn_continue.setVisibility(View.GONE);
            }
        } else if (i == 7) {
            setAnimator(tv, tv_topic7_y);
            if (size == i) {
                btn_inspect.setVisibility(View.GONE);
                btn_select.setVisibility(View.VISIBLE);
                btn_continue.setVisibility(View.GONE);
            }
        } else if (i == 8) {
            setAnimator(tv, tv_topic8_y);
            if (size == i) {
                btn_inspect.setVisibility(View.GONE);
                btn_select.setVisibility(View.VISIBLE);
                btn_continue.setVisibility(View.GONE);
            }
        } else if (i == 9) {
            setAnimator(tv, tv_topic9_y);
            if (size == i) {
                btn_inspect.setVisibility(View.GONE);
                btn_select.setVisibility(View.VISIBLE);
                btn_continue.setVisibility(View.GONE);
            }
        } else if (i == 10) {
            setAnimator(tv, tv_topic10_y);
            if (size == i) {
                btn_inspect.setVisibility(View.GONE);
                btn_select.setVisibility(View.VISIBLE);
                btn_continue.setVisibility(View.GONE);
            }
        }
    }


    /**
     * The host activity receives the page value when the user continues past this question.
     */
    public interface CallBackValue {
        void SendMessageValue(int page);
    }

    /**
     * bool is the result of comparing selectedList with answerList, answer is the joined
     * right-answer text, and type is the question's test type.
     */
    public interface CallBackAnswer {
        void SendMessageAnswer(boolean bool, String answer, int type);
    }

    /**
     * The host activity must implement both interfaces. Otherwise these casts throw
     * ClassCastException when the fragment attaches.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callBackValue = (FtSortingFragment.CallBackValue) getActivity();
        callBackAnswer = (FtSortingFragment.CallBackAnswer) getActivity();
    }


}

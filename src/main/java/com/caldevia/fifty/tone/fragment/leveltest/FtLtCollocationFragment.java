/*
 * Runs one matching question: the options sit in a four-column grid, and the learner taps them two
 * at a time. A pair counts as a match when both options carry the same optionMatchId. Taps arrive
 * through the adapter's child-click listener set up in setListener, which fills selectList and
 * hands each finished pair to setRight or setError. Both of those post two 350 ms steps on the
 * main thread that clear the flash, empty selectList and then reset flags, so selectList and the
 * option beans are shared between the tap handler and those delayed steps. Once every option is
 * answered, setRight shows continue and reports a right answer to the host activity.
 */
package com.caldevia.fifty.tone.fragment.leveltest;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.adapter.FtCollocationAdapter;
import com.caldevia.fifty.tone.base.BasicFragment;
import com.caldevia.fifty.tone.model.bean.GetStandardTestBean.DataBean;

import java.util.ArrayList;
import java.util.List;

public class FtLtCollocationFragment extends BasicFragment implements View.OnClickListener {
    /**
     * Page index from the arguments, passed back unchanged through CallBackValue when continue is
     * tapped.
     */
    private int page;
    private Button btn_inspect, btn_select, btn_continue;
    private RecyclerView recyclerView;
    private TextView tv_title;
    private DataBean dataBean;
    private FtCollocationAdapter ftCollocationAdapter;
    private ArrayList<DataBean.FiftysoundTestOptionsBean> selectList;
    /**
     * Holds one true per answered option and is rebuilt on each completion check; its size
     * equalling the option count means the question is finished.
     */
    private ArrayList<Boolean> booleans;
    /**
     * Set once the result is reported, so later completion checks do not report again.
     */
    private boolean answerSent;

    /**
     * DataBean travels through the Bundle as a Serializable; setListener reads back the bean and
     * the page.
     */
    public static FtLtCollocationFragment newInstance(DataBean dataBean, int page,int Size) {
        Bundle bundle = new Bundle();
        FtLtCollocationFragment fragment = new FtLtCollocationFragment();
        bundle.putSerializable("DataBean", dataBean);
        bundle.putInt("Page", page);
        bundle.putInt("Size", Size);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ftcollocation;
    }

    @Override
    protected void getView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        tv_title = view.findViewById(R.id.tv_title);
        btn_inspect = view.findViewById(R.id.btn_inspect);
        btn_select = view.findViewById(R.id.btn_select);
        btn_continue = view.findViewById(R.id.btn_continue);
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void setListener() {
        btn_continue.setOnClickListener(this);
        // Without arguments only the continue listener is set: no adapter is attached and the grid
        // stays empty.
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        dataBean = (DataBean) arguments.getSerializable("DataBean");
        page=arguments.getInt("Page",0);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Created with no data; setNewData below fills it only when the bean carries an option
        // list.
        ftCollocationAdapter = new FtCollocationAdapter(R.layout.item_ftcollocation, null);
        recyclerView.setAdapter(ftCollocationAdapter);
        if (dataBean != null) {
            List<DataBean.FiftysoundTestOptionsBean> fiftysoundTestOptions = dataBean.getFiftysoundTestOptions();
            String fiftysoundTestStemContent = dataBean.getFiftysoundTestStemContent();
            if (fiftysoundTestOptions != null) {
                ftCollocationAdapter.setNewData(fiftysoundTestOptions);
            }
            if (!TextUtils.isEmpty(fiftysoundTestStemContent)) {
                tv_title.setText(fiftysoundTestStemContent);
            }
        }
        // selectList holds the options tapped in the current attempt. The first pending reset step
        // clears it.
        selectList = new ArrayList<>();
        booleans = new ArrayList<>();
        // Answered options and options already in the current attempt are ignored; any other
        // option is appended, but only the first two picks of an attempt are marked. A third tap
        // during the 350 ms before selectList is cleared is added unmarked and drops out at that
        // clear.
        ftCollocationAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_topic) {
                List<DataBean.FiftysoundTestOptionsBean> data = ftCollocationAdapter.getData();
                final DataBean.FiftysoundTestOptionsBean fiftysoundTestOptionsBean = data.get(position);
                if (!fiftysoundTestOptionsBean.isAnswerSelected()) {
                    if (selectList.contains(fiftysoundTestOptionsBean)) {
                        return;
                    }
                    selectList.add(fiftysoundTestOptionsBean);
                    if (selectList.size() < 3) {
                        // A pick made before the wrong pair's last reset step drops its old error
                        // mark; that step leaves picked options alone.
                        fiftysoundTestOptionsBean.setQuiteError(false);
                        fiftysoundTestOptionsBean.setOptionIsSelect(true);
                        if (selectList.size() == 2) {
                            DataBean.FiftysoundTestOptionsBean fiftysoundTestOptionsBean1 = selectList.get(0);
                            DataBean.FiftysoundTestOptionsBean fiftysoundTestOptionsBean2 = selectList.get(1);
                            // Example: options A and B share match id 1 and C has id 2; A then B
                            // goes to setRight, while A then C goes to setError.
                            if (fiftysoundTestOptionsBean1.getOptionMatchId().equals(fiftysoundTestOptionsBean2.getOptionMatchId())) {
                                setRight(fiftysoundTestOptionsBean1, fiftysoundTestOptionsBean2, data);
                            } else {
                                setError(fiftysoundTestOptionsBean1, fiftysoundTestOptionsBean2, data);
                            }
                        }
                    }
                    // Redraws the whole grid so the select and error flags set above become
                    // visible.
                    ftCollocationAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Marks every option whose match id equals either picked id as right, flashing (second) and
     * answered; the tap handler refuses answered options from then on. Each loop index posts its
     * own pair of delayed steps, so a grid of n options schedules n identical clean-up chains that
     * differ only in position.
     */
    public void setRight(DataBean.FiftysoundTestOptionsBean fiftysoundTestOptionsBean1, DataBean.FiftysoundTestOptionsBean fiftysoundTestOptionsBean2, List<DataBean.FiftysoundTestOptionsBean> data) {
        for (int i = 0; i < data.size(); i++) {
            String optionMatchId1 = fiftysoundTestOptionsBean1.getOptionMatchId();
            String optionMatchId2 = fiftysoundTestOptionsBean2.getOptionMatchId();
            final DataBean.FiftysoundTestOptionsBean fiftysoundTestOptionsBean3 = data.get(i);
            if (fiftysoundTestOptionsBean3.getOptionMatchId().equals(optionMatchId1)) {
                fiftysoundTestOptionsBean3.setQuiteRight(true);
                fiftysoundTestOptionsBean3.setSecond(true);
                fiftysoundTestOptionsBean3.setAnswerSelected(true);
            }
            if (fiftysoundTestOptionsBean3.getOptionMatchId().equals(optionMatchId2)) {
                fiftysoundTestOptionsBean3.setQuiteRight(true);
                fiftysoundTestOptionsBean3.setSecond(true);
                fiftysoundTestOptionsBean3.setAnswerSelected(true);
            }


            // Copied into a final local so the delayed step can compare it with the last index.
            final int position = i;


            // At 350 ms the "second" highlight clears. At 700 ms the selection and right flags of
            // the matched options clear and completion is checked.
            new Handler().postDelayed(() -> {
                for (int j = 0; j < data.size(); j++) {
                    data.get(j).setSecond(false);
                }
                selectList.clear();
                ftCollocationAdapter.notifyDataSetChanged();
                new Handler().postDelayed(() -> {
                    // Recounts from scratch so repeated checks don't accumulate; with 8 options
                    // and 3 pairs matched the count is 6, and the fourth pair brings it to 8,
                    // which finishes the question.
                    booleans.clear();
                    for (int k = 0; k < data.size(); k++) {
                        if (data.get(k).getOptionMatchId().equals(optionMatchId1) || data.get(k).getOptionMatchId().equals(optionMatchId2)) {
                            data.get(k).setOptionIsSelect(false);
                            data.get(k).setQuiteRight(false);
                            data.get(k).setQuiteError(false);
                            data.get(k).setSecond(false);
                        }
                        if (data.get(k).isAnswerSelected()) {
                            booleans.add(true);
                        }
                    }
                    ftCollocationAdapter.notifyDataSetChanged();
                    if (booleans.size() == data.size()) {
                        btn_inspect.setVisibility(View.GONE);
                        btn_select.setVisibility(View.GONE);
                        btn_continue.setVisibility(View.VISIBLE);
                        // Only the step posted for the last index reports, and only once. An
                        // earlier pair's last step still pending also sees every option answered.
                        if (position == (data.size() - 1) && !answerSent) {
                            answerSent = true;
                            callBackAnswer.SendMessageAnswer(true, "", dataBean.getFiftysoundTestType());
                        }
                    }
                }, 350);
            }, 350);
        }
    }


    /**
     * Flags as wrong every option that shares a match id with either pick, not only the two
     * tapped: with A and B on id 1 and C on id 2, picking A and C marks A, B and C. Unlike
     * setRight, this posts a single pair of steps and sets no answered flag, so all these options
     * stay tappable.
     */
    public void setError(DataBean.FiftysoundTestOptionsBean fiftysoundTestOptionsBean1, DataBean.FiftysoundTestOptionsBean fiftysoundTestOptionsBean2, List<DataBean.FiftysoundTestOptionsBean> data) {
        for (int i = 0; i < data.size(); i++) {
            String optionMatchId1 = fiftysoundTestOptionsBean1.getOptionMatchId();
            String optionMatchId2 = fiftysoundTestOptionsBean2.getOptionMatchId();
            final DataBean.FiftysoundTestOptionsBean fiftysoundTestOptionsBean3 = data.get(i);
            if (fiftysoundTestOptionsBean3.getOptionMatchId().equals(optionMatchId1)) {
                fiftysoundTestOptionsBean3.setQuiteError(true);
                fiftysoundTestOptionsBean3.setSecond(true);
            }
            if (fiftysoundTestOptionsBean3.getOptionMatchId().equals(optionMatchId2)) {
                fiftysoundTestOptionsBean3.setQuiteError(true);
                fiftysoundTestOptionsBean3.setSecond(true);
            }
        }

        new Handler().postDelayed(() -> {
            for (int j = 0; j < data.size(); j++) {
                data.get(j).setSecond(false);
            }
            // Emptying the list here lets the learner start a new attempt 350 ms after a wrong
            // pair, before the error marks are cleared.
            selectList.clear();
            ftCollocationAdapter.notifyDataSetChanged();
            new Handler().postDelayed(() -> {
                // The ids are read again from the two picked beans when this runs, so every option
                // sharing either id is reset, including partners that were never tapped.
                for (int k = 0; k < data.size(); k++) {
                    String optionMatchId = data.get(k).getOptionMatchId();
                    if (!selectList.contains(data.get(k)) && (optionMatchId.equals(fiftysoundTestOptionsBean1.getOptionMatchId()) || optionMatchId.equals(fiftysoundTestOptionsBean2.getOptionMatchId()))) {
                        data.get(k).setOptionIsSelect(false);
                        data.get(k).setQuiteError(false);
                        data.get(k).setSecond(false);
                    }
                }
                ftCollocationAdapter.notifyDataSetChanged();
            }, 350);
        }, 350);
    }


    @Override
    public void onClick(View v) {
        // setRight is the only place in this class that shows continue; tapping it hands the page
        // index to the activity.
        if (v.getId() == R.id.btn_continue) {
            //下一页
            callBackValue.SendMessageValue(page);
        }
    }

    /**
     * 接口回调
     */

    public interface CallBackValue {
        /**
         * Called with this fragment's page index when continue is tapped.
         */
        void SendMessageValue(int page);
    }

    private CallBackValue callBackValue;
    private CallBackAnswer callBackAnswer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement both interfaces; otherwise these casts throw
        // ClassCastException on attach.
        callBackValue = (CallBackValue) getActivity();
        callBackAnswer = (CallBackAnswer) getActivity();
    }

    /**
     * 答题结果回调
     */
    public interface CallBackAnswer {
        /**
         * This fragment calls it only from setRight, always with true and an empty second
         * argument.
         */
        void SendMessageAnswer(boolean answer, String explain, int fiftysoundTestType);
    }

}

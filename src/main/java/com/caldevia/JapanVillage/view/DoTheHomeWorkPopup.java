/*
 * Builds a bottom sheet that lists a homework's question sections and submits the user's selected
 * answers. onCreate maps up to three entries of the homework data onto three fixed sections. It
 * labels each section by its question type and fills its list with either a horizontal index strip
 * or a vertical reading adapter; tapping an item passes a question index to the SelectedInterface
 * and closes the popup. The submit button, wired in onShow, walks every entry and turns each
 * selected option into a submission record. It also counts how many questions are flagged right
 * and checks whether every sub-question has a choice, then hands all three to OnclickInterface
 * before dismissing. Selection flags are read from the same bean objects the caller passed in.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.caldevia.JapanVillage.Interfaces.SelectedInterface;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.DoTheHomeWorkPopAdapter;
import com.caldevia.JapanVillage.adapter.HomeWorkReadAdapter;
import com.caldevia.JapanVillage.bean.DoTheHomeworkBean;
import com.caldevia.JapanVillage.bean.SubmitAfterClassBean;

import java.util.ArrayList;
import java.util.List;

public class DoTheHomeWorkPopup extends BottomPopupView {

    private ImageView iv_back;
    private RecyclerView recyclerView;
    private Context context;
    private TextView tv_word;
    private TextView tv_grammar;
    private TextView tv_read;
    private List<DoTheHomeworkBean.DataBean> doTheHomeworkBeanData;
    private RecyclerView grammar_recyclerView;
    private RecyclerView read_recyclerView;
    /**
     * Submission records built by the submit button; created once in onCreate and only appended to
     * afterwards.
     */
    private ArrayList<SubmitAfterClassBean.QuestionSumbitsBean> questionSumbitBeans;
    /**
     * IDs of questions whose isAnswerIsRight flag is set; only its size reaches the callback.
     */
    private ArrayList<Integer> subTrunk;
    private Button btn_sub;
    /**
     * Receives the submission list, the count of right-flagged questions and whether every
     * sub-question was answered.
     */
    private OnclickInterface onclickInterface;
    /**
     * Set on each submit: true when every sub-question across all entries has at least one
     * selected option.
     */
    boolean isDo;
    /**
     * Collects the option text of every selected sub-question option during submit; it is passed
     * to neither callback.
     */
    private ArrayList<String> readingList;
    /**
     * Scratch field reused for each question in the submit loop, so afterwards it holds only the
     * last question's sub-questions.
     */
    private List<DoTheHomeworkBean.DataBean.QuestionListBean.SubQuestionsBean> subQuestions;
    /**
     * Scratch field reused for each sub-question in the submit loop, like subQuestions.
     */
    private List<DoTheHomeworkBean.DataBean.QuestionListBean.SubQuestionsBean.OptionsBeanX> options1;
    /**
     * Receives a question index when the user taps an item in any of the three sections.
     */
    private SelectedInterface selectedInterface;


    /**
     * Callback for the submit button, invoked once per accepted press before the popup dismisses.
     */
    public interface OnclickInterface {

        void onClick(ArrayList<SubmitAfterClassBean.QuestionSumbitsBean> questionSumbitBeans, int subTrunk, boolean isDo);
    }

    /**
     * The list is kept by reference and read both in onCreate and at submit time, so selection
     * flags set on its beans after construction are seen by submit.
     */
    public DoTheHomeWorkPopup(Context context, List<DoTheHomeworkBean.DataBean> doTheHomeworkBeanData, OnclickInterface onclickInterface, SelectedInterface selectedInterface) {
        super(context);
        this.context = context;
        this.doTheHomeworkBeanData = doTheHomeworkBeanData;
        this.onclickInterface = onclickInterface;
        this.selectedInterface = selectedInterface;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dothehomework_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The collections are created here, and the submit handler wired in onShow appends to
        // them.
        questionSumbitBeans = new ArrayList<SubmitAfterClassBean.QuestionSumbitsBean>();
        subTrunk = new ArrayList<Integer>();
        readingList = new ArrayList<String>();
        iv_back = findViewById(R.id.iv_back);
        LinearLayout ll_back = findViewById(R.id.ll_back);
        btn_sub = findViewById(R.id.btn_sub);
        recyclerView = findViewById(R.id.recyclerView);
        tv_word = findViewById(R.id.tv_word);
        tv_grammar = findViewById(R.id.tv_grammar);
        tv_read = findViewById(R.id.tv_read);
        grammar_recyclerView = findViewById(R.id.grammar_recyclerView);
        read_recyclerView = findViewById(R.id.read_recyclerView);

        // Only the ll_back container is given a listener that closes the popup.
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // With null or empty data nothing below runs, so all three sections stay as inflated.
        if (doTheHomeworkBeanData != null) {
            int size = doTheHomeworkBeanData.size();
            if (size > 0) {

                DoTheHomeworkBean.DataBean dataWord = null;
                DoTheHomeworkBean.DataBean dataGrammar = null;
                DoTheHomeworkBean.DataBean dataRead = null;

                // Entries map by position, not by type: the first fills tv_word and recyclerView,
                // the second the grammar pair, the third the read pair. Example: size 2 fills the
                // first two and leaves dataRead null, which hides the third section. Any size
                // above 3 leaves all three null, so the first section stays as inflated and the
                // other two are hidden.
                if (size == 1) {
                    dataWord = doTheHomeworkBeanData.get(0);
                } else if (size == 2) {
                    dataWord = doTheHomeworkBeanData.get(0);
                    dataGrammar = doTheHomeworkBeanData.get(1);
                } else if (size == 3) {
                    dataWord = doTheHomeworkBeanData.get(0);
                    dataGrammar = doTheHomeworkBeanData.get(1);
                    dataRead = doTheHomeworkBeanData.get(2);
                }
                // questionType picks the label and adapter: 1 is word questions and 2 grammar
                // questions, both as a horizontal DoTheHomeWorkPopAdapter strip, and 3 is reading
                // comprehension through HomeWorkReadAdapter in a vertical list. Any other value
                // leaves the section untouched. The label prefix gives the section's position, not
                // its type.
                if (dataWord != null) {
                    int questionType = dataWord.getQuestionType();
                    if (questionType == 1) {
                        tv_word.setText("一、单词题");
                        List<DoTheHomeworkBean.DataBean.QuestionListBean> questionsWord = dataWord.getQuestionList();
                        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                        DoTheHomeWorkPopAdapter doTheHomeWorkPopAdapter = new DoTheHomeWorkPopAdapter(R.layout.item_pop_dothehomework, questionsWord);

                        recyclerView.setAdapter(doTheHomeWorkPopAdapter);


                        // A tap reports the tapped question's getIndexes() value rather than the
                        // adapter position, then closes the sheet.
                        doTheHomeWorkPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // getData() returns the list the adapter was built with, so
                                // position indexes it directly.
                                List<DoTheHomeworkBean.DataBean.QuestionListBean> questionListBeans = adapter.getData();
                                int indexes = questionListBeans.get(position).getIndexes();
                                selectedInterface.itemSelected(indexes);
                                dismiss();

                            }
                        });
                    } else if (questionType == 2) {
                        tv_word.setText("一、语法题");
                        List<DoTheHomeworkBean.DataBean.QuestionListBean> questionsGrammar = dataWord.getQuestionList();
                        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                        DoTheHomeWorkPopAdapter doTheHomeWorkPopAdapter = new DoTheHomeWorkPopAdapter(R.layout.item_pop_dothehomework, questionsGrammar);

                        recyclerView.setAdapter(doTheHomeWorkPopAdapter);

                        doTheHomeWorkPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                List<DoTheHomeworkBean.DataBean.QuestionListBean> questionListBeans = adapter.getData();
                                int indexes = questionListBeans.get(position).getIndexes();
                                selectedInterface.itemSelected(indexes);
                                dismiss();
                            }
                        });
                    } else if (questionType == 3) {
                        tv_word.setText("一、阅读理解题");
                        List<DoTheHomeworkBean.DataBean.QuestionListBean> questionsRead = dataWord.getQuestionList();

                        // Unlike types 1 and 2, the reading branch checks its list and sets no
                        // adapter when it is null or empty.
                        if (questionsRead != null) {
                            int size1 = questionsRead.size();
                            if (size1 > 0) {
                                recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                                // The list size is passed along with the list. The wrapper
                                // forwards the adapter's selection to the outer SelectedInterface
                                // and then closes the popup, matching the strip adapters' taps.
                                HomeWorkReadAdapter homeWorkReadAdapter = new HomeWorkReadAdapter(R.layout.item_home_work_read, questionsRead, context, size1, new SelectedInterface() {
                                    @Override
                                    public void itemSelected(int position) {
                                        selectedInterface.itemSelected(position);
                                        dismiss();
                                    }
                                });
                                recyclerView.setAdapter(homeWorkReadAdapter);
                            }

                        }

                    }
                }

                // Same type dispatch as the first section, applied to the second entry and the
                // tv_grammar and grammar_recyclerView pair.
                if (dataGrammar != null) {
                    int questionType = dataGrammar.getQuestionType();
                    if (questionType == 1) {
                        tv_grammar.setText("二、单词题");

                        List<DoTheHomeworkBean.DataBean.QuestionListBean> questionsWord = dataGrammar.getQuestionList();
                        grammar_recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                        DoTheHomeWorkPopAdapter doTheHomeWorkPopAdapter = new DoTheHomeWorkPopAdapter(R.layout.item_pop_dothehomework, questionsWord);

                        grammar_recyclerView.setAdapter(doTheHomeWorkPopAdapter);

                        doTheHomeWorkPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                List<DoTheHomeworkBean.DataBean.QuestionListBean> questionListBeans = adapter.getData();
                                int indexes = questionListBeans.get(position).getIndexes();
                                selectedInterface.itemSelected(indexes);
                                dismiss();

                            }
                        });
                    } else if (questionType == 2) {
                        tv_grammar.setText("二、语法题");
                        List<DoTheHomeworkBean.DataBean.QuestionListBean> questionsGrammar = dataGrammar.getQuestionList();
                        grammar_recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                        DoTheHomeWorkPopAdapter doTheHomeWorkPopAdapter = new DoTheHomeWorkPopAdapter(R.layout.item_pop_dothehomework, questionsGrammar);

                        grammar_recyclerView.setAdapter(doTheHomeWorkPopAdapter);

                        doTheHomeWorkPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                List<DoTheHomeworkBean.DataBean.QuestionListBean> questionListBeans = adapter.getData();
                                int indexes = questionListBeans.get(position).getIndexes();
                                selectedInterface.itemSelected(indexes);
                                dismiss();

                            }
                        });

                    } else if (questionType == 3) {
                        tv_grammar.setText("二、阅读理解题");
                        List<DoTheHomeworkBean.DataBean.QuestionListBean> questionsRead = dataGrammar.getQuestionList();

                        if (questionsRead != null) {
                            int size1 = questionsRead.size();
                            if (size1 > 0) {
                                grammar_recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                                HomeWorkReadAdapter homeWorkReadAdapter = new HomeWorkReadAdapter(R.layout.item_home_work_read, questionsRead, context, size1, new SelectedInterface() {
                                    @Override
                                    public void itemSelected(int position) {
                                        selectedInterface.itemSelected(position);
                                        dismiss();
                                    }
                                });
                                grammar_recyclerView.setAdapter(homeWorkReadAdapter);
                            }
                        }
                    }
                } else {
                    // Without a second entry, GONE removes the heading and list from the layout so
                    // they take no space.
                    tv_grammar.setVisibility(View.GONE);
                    grammar_recyclerView.setVisibility(View.GONE);
                }

                // Third entry, same dispatch, into tv_read and read_recyclerView.
                if (dataRead != null) {
                    int questionType = dataRead.getQuestionType();
                    if (questionType == 1) {
                        tv_read.setText("三、单词题");

                        List<DoTheHomeworkBean.DataBean.QuestionListBean> questionsWord = dataRead.getQuestionList();
                        read_recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                        DoTheHomeWorkPopAdapter doTheHomeWorkPopAdapter = new DoTheHomeWorkPopAdapter(R.layout.item_pop_dothehomework, questionsWord);

                        read_recyclerView.setAdapter(doTheHomeWorkPopAdapter);

                        doTheHomeWorkPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                List<DoTheHomeworkBean.DataBean.QuestionListBean> questionListBeans = adapter.getData();
                                int indexes = questionListBeans.get(position).getIndexes();
                                selectedInterface.itemSelected(indexes);
                                dismiss();

                            }
                        });
                    } else if (questionType == 2) {
                        tv_read.setText("三、语法题");
                        List<DoTheHomeworkBean.DataBean.QuestionListBean> questionsGrammar = dataRead.getQuestionList();
                        read_recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                        DoTheHomeWorkPopAdapter doTheHomeWorkPopAdapter = new DoTheHomeWorkPopAdapter(R.layout.item_pop_dothehomework, questionsGrammar);

                        read_recyclerView.setAdapter(doTheHomeWorkPopAdapter);

                        doTheHomeWorkPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                List<DoTheHomeworkBean.DataBean.QuestionListBean> questionListBeans = adapter.getData();
                                int indexes = questionListBeans.get(position).getIndexes();
                                selectedInterface.itemSelected(indexes);
                                dismiss();

                            }
                        });
                    } else if (questionType == 3) {
                        tv_read.setText("三、阅读理解题");
                        List<DoTheHomeworkBean.DataBean.QuestionListBean> questionsRead = dataRead.getQuestionList();
                        if (questionsRead != null) {
                            int size1 = questionsRead.size();
                            if (size1 > 0) {
                                read_recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                                HomeWorkReadAdapter homeWorkReadAdapter = new HomeWorkReadAdapter(R.layout.item_home_work_read, questionsRead, context, size1, new SelectedInterface() {
                                    @Override
                                    public void itemSelected(int position) {
                                        selectedInterface.itemSelected(position);
                                        dismiss();
                                    }
                                });
                                read_recyclerView.setAdapter(homeWorkReadAdapter);
                            }
                        }

                    }
                } else {
                    // Hidden the same way as the second section when fewer than three entries
                    // exist.
                    tv_read.setVisibility(View.GONE);
                    read_recyclerView.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    protected void onShow() {
        super.onShow();
        // The listener is set each time the popup is shown and reads the data at click time. With
        // null or empty data a press does nothing and the popup stays open.
        btn_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doTheHomeworkBeanData != null && doTheHomeworkBeanData.size() > 0) {
                    int subQuestionTotal = 0;
                    int subQuestionAnswered = 0;
                    // Walks every entry, including any beyond the third that onCreate did not
                    // display.
                    for (int i = 0; i < doTheHomeworkBeanData.size(); i++) {
                        DoTheHomeworkBean.DataBean dataBean = doTheHomeworkBeanData.get(i);
                        // Entries with a null or empty question list add nothing to any record or
                        // count.
                        List<DoTheHomeworkBean.DataBean.QuestionListBean> questionListBeans = dataBean.getQuestionList();
                        if (questionListBeans != null && questionListBeans.size() > 0) {

                            for (int j = 0; j < questionListBeans.size(); j++) {
                                DoTheHomeworkBean.DataBean.QuestionListBean questionListBean = questionListBeans.get(j);

                                // A question whose right flag is already set adds its ID to
                                // subTrunk; correctness is read here, not computed.
                                boolean answerIsRight = questionListBean.isAnswerIsRight();
                                if (answerIsRight) {
                                    int id = questionListBean.getId();
                                    subTrunk.add(id);
                                }
                                //收集选择题答案
                                int id = questionListBean.getId();
                                int volumeID1 = questionListBean.getVolumeID();
                                List<DoTheHomeworkBean.DataBean.QuestionListBean.OptionsBean> options = questionListBean.getOptions();
                                subQuestions = questionListBean.getSubQuestions();
                                // Each selected top-level option yields its own record with the
                                // question's ID and volume. A question with two selected options
                                // therefore yields two records with the same question ID.
                                if (options != null && options.size() > 0) {
                                    for (int k = 0; k < options.size(); k++) {
                                        DoTheHomeworkBean.DataBean.QuestionListBean.OptionsBean optionsBean = options.get(k);
                                        boolean usSelected = optionsBean.isUsSelected();
                                        if (usSelected) {
                                            SubmitAfterClassBean.QuestionSumbitsBean questionSumbitsBean = new SubmitAfterClassBean.QuestionSumbitsBean();
                                            questionSumbitsBean.setVolumeID(volumeID1);
                                            questionSumbitsBean.setQuestionID(id);
                                            String option = optionsBean.getOption();
                                            questionSumbitsBean.setAnswer(option);
                                            questionSumbitBeans.add(questionSumbitsBean);
                                        }

                                    }


                                }
                                // Sub-questions are counted whether answered or not, giving the
                                // total that isDo compares against.
                                if (subQuestions != null && subQuestions.size() > 0) {
                                    subQuestionTotal += subQuestions.size();
                                    for (int l = 0; l < subQuestions.size(); l++) {
                                        DoTheHomeworkBean.DataBean.QuestionListBean.SubQuestionsBean subQuestionsBean = subQuestions.get(l);
                                        int id1 = subQuestionsBean.getId();
                                        int volumeID = subQuestionsBean.getVolumeID();
                                        options1 = subQuestionsBean.getOptions();
                                        boolean answered = false;
                                        if (options1 != null && options1.size() > 0) {

                                            for (int m = 0; m < options1.size(); m++) {
                                                DoTheHomeworkBean.DataBean.QuestionListBean.SubQuestionsBean.OptionsBeanX optionsBeanX = options1.get(m);
                                                boolean onSelected = optionsBeanX.isOnSelected();
                                                if (onSelected) {
                                                    // Sub-question records carry the sub-question's own
                                                    // ID and volume, not the parent question's.
                                                    SubmitAfterClassBean.QuestionSumbitsBean submitAfterClassBean = new SubmitAfterClassBean.QuestionSumbitsBean();
                                                    submitAfterClassBean.setVolumeID(volumeID);
                                                    submitAfterClassBean.setQuestionID(id1);
                                                    String option = optionsBeanX.getOption();
                                                    submitAfterClassBean.setAnswer(option);
                                                    questionSumbitBeans.add(submitAfterClassBean);
                                                    readingList.add(option);
                                                    // answered caps the count at one per sub-question.
                                                    // Two selected options on one sub-question add two
                                                    // records but raise subQuestionAnswered only once.
                                                    // Example: three sub-questions, two of them with a
                                                    // choice, gives 2 against 3 and isDo false.
                                                    if (!answered) {
                                                        answered = true;
                                                        subQuestionAnswered++;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }


                        }
                    }

                    // Number of right-flagged question IDs gathered in subTrunk, sent as the
                    // callback's int.
                    int size = subTrunk.size();

                    // Compares the number of sub-questions with at least one selected option
                    // against the sub-question count of all questions. With no sub-questions,
                    // 0 equals 0 and isDo is true. isDo is recomputed on every submit.
                    isDo = subQuestionAnswered == subQuestionTotal;

                    // The callback runs before dismiss and receives the shared list itself.
                    onclickInterface.onClick(questionSumbitBeans, size, isDo);
                    dismiss();
                }
            }
        });
    }

    /**
     * Empty override; the superclass onDismiss is not invoked from here.
     */
    @Override
    protected void onDismiss() {

    }
}

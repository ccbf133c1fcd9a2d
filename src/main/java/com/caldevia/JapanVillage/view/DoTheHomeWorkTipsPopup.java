/*
 * Shows one of four centred warning or result dialogs for a homework screen, chosen by the type
 * passed to the constructor. onCreate first collects the ids of questions flagged as right across
 * all question sets. It then sets the icon, texts and button visibility for the type. Finally it
 * wires the buttons so that each one either just closes the popup, reports a choice through
 * OnclickInterface, or closes the popup and finishes the host Activity. All data comes in through
 * the constructor, so nothing is read until the popup library calls onCreate.
 */
package com.caldevia.JapanVillage.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.DoTheHomeworkBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题提示弹窗
 * type: 0 提示至少完成1题再提交
 * 1 设置取消和确定的提示（尚有题目未答）
 * 2 提交成功的提示
 * 3 退出时提示未完成的题数
 */
    public class DoTheHomeWorkTipsPopup extends CenterPopupView {
        /**
         * Host screen that the cancel button finishes in types 2 and 3.
         */
        private Activity activity;
        /**
         * Expected range is 0 to 3; it selects both the texts shown and what each button does.
         */
        private int type = 0;
        private RecyclerView recyclerView;
        private ArrayList<String> errorList;
        private ArrayList<String> list;
        /**
         * Receives 1 when the user chooses to submit anyway, and 2 when the user chooses to view
         * the analysis.
         */
        private OnclickInterface onclickInterface;
        /**
         * Question sets scanned in onCreate; null or empty leaves the collected id list empty.
         */
        private List<DoTheHomeworkBean.DataBean> doTheHomeworkBeanData;
        /**
         * Only its size is read, as the total question count in type 3.
         */
        private ArrayList<DoTheHomeworkBean.DataBean.QuestionListBean> questionListBeans;
        /**
         * Ids gathered in onCreate; its size is subtracted from the total for the type 3 title.
         */
        private ArrayList<Integer> subTrunk;

        /**
         * Only stores its arguments; no view exists until onCreate runs.
         */
        public DoTheHomeWorkTipsPopup(Activity activity, int type, OnclickInterface onclickInterface, List<DoTheHomeworkBean.DataBean> doTheHomeworkBeanData,
                                      ArrayList<DoTheHomeworkBean.DataBean.QuestionListBean> questionListBeans) {
            super(activity);
            this.activity = activity;
            this.type = type;
            this.onclickInterface = onclickInterface;
            this.doTheHomeworkBeanData = doTheHomeworkBeanData;
            this.questionListBeans = questionListBeans;
        }

        @Override
        protected void onCreate() {
            super.onCreate();

            // Created anew in each onCreate, so ids are not counted twice if the popup is created
            // again.
            subTrunk = new ArrayList<>();
            //统计已答的题目
            if (doTheHomeworkBeanData != null && doTheHomeworkBeanData.size() > 0) {
                for (int i = 0; i < doTheHomeworkBeanData.size(); i++) {      //遍历试卷套数的集合
                    List<DoTheHomeworkBean.DataBean.QuestionListBean> questionList = doTheHomeworkBeanData.get(i).getQuestionList();
                    if (questionList != null && questionList.size() > 0) {
                        for (int j = 0; j < questionList.size(); j++) {        //遍历题目的集合
                            DoTheHomeworkBean.DataBean.QuestionListBean bean = questionList.get(j);
                            // Only questions whose isAnswerIsRight flag is true are added, and
                            // each one adds its id once per occurrence.
                            if (bean.isAnswerIsRight()) {
                                subTrunk.add(bean.getId());
                            }
                        }
                    }
                }
            }
            ImageView ivTips = (ImageView) findViewById(R.id.iv_tips);
            TextView tvTitle = (TextView) findViewById(R.id.tv_title);
            TextView tvContent = (TextView) findViewById(R.id.tv_content);
            TextView tvTrue = (TextView) findViewById(R.id.tv_true);
            TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
            TextView tvKnow = (TextView) findViewById(R.id.tv_know);

            // A type outside 0 to 3 matches no case, so the views keep their inflated state.
            switch (type) {                         //根据类型选择显示不同的dialog
                case 0:
                    ivTips.setImageResource(R.mipmap.pic_jinggao);
                    tvTitle.setText("警告提示");
                    tvContent.setText("请至少完成1题再尝试提交");
                    tvKnow.setVisibility(View.VISIBLE);
                    tvTrue.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                    break;
                case 1:
                    ivTips.setImageResource(R.mipmap.pic_jinggao);
                    tvTitle.setText("警告提示");
                    tvContent.setText("当前练习题尚有题目未答，是否仍要提交？~");
                    tvKnow.setVisibility(View.GONE);
                    tvTrue.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.VISIBLE);
                    tvCancel.setText("继续提交");
                    tvTrue.setText("返回做题");
                    break;
                case 2:
                    ivTips.setImageResource(R.mipmap.pic_chenggong);
                    tvTitle.setText("成功提示");
                    tvContent.setText("您已成功提交练习题，接下来你想？");
                    tvKnow.setVisibility(View.GONE);
                    tvTrue.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.VISIBLE);
                    tvCancel.setText("返回列表");
                    tvTrue.setText("查看解析");
                    break;
                case 3:
                    ivTips.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.VISIBLE);
                    // For example, 10 questions with 7 flagged ids gives the title "您还有3题未完成".
                    tvTitle.setText("您还有" + (questionListBeans.size() - subTrunk.size()) + "题未完成");
                    tvContent.setText("确定退出吗？");
                    tvKnow.setVisibility(View.GONE);
                    tvTrue.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.VISIBLE);
                    tvCancel.setText("退出");
                    tvTrue.setText("继续答题");
                    break;
            }

            // This button is hidden in type 0, and its listener does nothing for that type.
            tvTrue.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == 1) {                        //返回做题
                        dismiss();                          //关闭弹窗
                    } else if (type == 2) {                  //查看解析
                        // The callback runs before dismiss, so the caller handles the choice while
                        // the popup is still attached.
                        onclickInterface.onClick(2);
                        dismiss();
                    } else if (type == 3) {                 //继续答题
                        dismiss();                          //关闭弹窗
                    }
                }
            });
            // In type 1 this button is labelled "继续提交", so it is the one that reports the submit
            // choice.
            tvCancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == 1) {                         //继续提交
                        onclickInterface.onClick(1);
                        dismiss();
                    } else if (type == 2) {                  //返回列表
                        dismiss();
                        // Dismiss is called before finish, so the popup is closed first and then
                        // the host screen is closed.
                        activity.finish();
                    } else if (type == 3) {
                        dismiss();
                        activity.finish();
                    }
                }
            });
            // Shown only in type 0, where it is the single button and just closes the popup.
            tvKnow.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        @Override
        protected void onShow() {
            super.onShow();
        }

        @Override
        protected void onDismiss() {
            super.onDismiss();
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.pop_dothehomework_tips;
        }

        /**
         * Implemented by the caller; the int it receives is the popup type that triggered it, 1 or
         * 2.
         */
        public interface OnclickInterface {
            void onClick(int type);
        }
    }

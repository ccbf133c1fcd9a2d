/*
 * Shows a page of correction exercises: three basics cards, two sentences cards and a vocabulary
 * list. While the account still has a positive remaining count, each of them opens
 * SoundCorrectionActivity; otherwise each opens a study-card purchase popup. Loading runs in a
 * fixed chain: initData asks the presenter for the account summary, getAccountSummarySuccess
 * stores count and days and then requests the index data, and getFreeIndexVMSuccess fills the
 * cards, picking coloured or grey images from the stored count. Clicks, resume and pull-to-refresh
 * all go back through the presenter, whose results arrive in the IFreeIndexVMView callbacks of
 * this class.
 */
package com.caldevia.fifty.tone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.activity.FtPaymentOrderActivity;
import com.caldevia.fifty.tone.activity.SoundCorrectionActivity;
import com.caldevia.fifty.tone.adapter.AiCorrectionAdapter;
import com.caldevia.fifty.tone.adapter.AiCorrectionVbAdapter;
import com.caldevia.fifty.tone.base.BaseMvpFragment;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.fifty.tone.model.bean.AccountSummaryBean;
import com.caldevia.fifty.tone.model.bean.FreeIndexVMBean;
import com.caldevia.fifty.tone.model.bean.GetPurchaseRecordBean;
import com.caldevia.fifty.tone.model.bean.StudyCardListBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.mvp.presenter.FtFreeIndexVMPresenter;
import com.caldevia.fifty.tone.mvp.view.IFreeIndexVMView;
import com.caldevia.fifty.tone.utils.SPUtils;
import com.caldevia.fifty.tone.utils.SharedPreferencesUtil;
import com.caldevia.fifty.tone.views.OrderRecordPopup;
import com.caldevia.fifty.tone.views.StudyCardPopup;
import com.caldevia.fifty.tone.views.StudyRoomPop;
import com.caldevia.word.battle.utils.ObjectUtils;

import java.util.List;

/**
 * Acts as its own click listener and as the view for FtFreeIndexVMPresenter, so every network
 * result for this page lands in the callback methods below.
 */
public class AICorrectionFragment extends BaseMvpFragment<IFreeIndexVMView, FtFreeIndexVMPresenter> implements IFreeIndexVMView {

    private ImageView iv_bg_basics1;
    private TextView tv_basics_number1;
    private TextView tv_title_basics1;
    private ImageView iv_bg_basics2;
    private TextView tv_basics_number2;
    private TextView tv_title_basics2;
    private ImageView iv_bg_basics3;
    private TextView tv_basics_number3;
    private TextView tv_title_basics3;
    private ImageView iv_bg_sentences1;
    private TextView tv_number_sentences1;
    private TextView tv_title_sentences1;
    private ImageView iv_bg_sentences2;
    private TextView tv_number_sentences2;
    private TextView tv_title_sentences2;
    private TextView tv_count;
    private TextView tv_days;
    private RecyclerView recyclerView;
    private RecyclerView vb_recyclerView;
    private AiCorrectionVbAdapter aiCorrectionVbAdapter;
    /**
     * Set in onPause and cleared in onResume, so the reload in onResume runs only when returning
     * to the page, not on the first resume after creation.
     */
    private boolean up;
    private LinearLayout ll_card;
    /**
     * Holds the last menu popup so a second tap on the more button while it is showing does not
     * stack another one.
     */
    private BasePopupView builder;
    /**
     * Remaining count from the account summary; it stays 0 until the first summary arrives, so
     * early clicks fall into the purchase branch and early card images use the grey URLs.
     */
    private int count;
    private int days;
    /**
     * Passed to StudyCardPopup; true when the popup is opened because count ran out on an
     * exercise, false when the user opened it directly from the card strip or the menu.
     */
    private boolean isCount;
    private ImageView iv_more_correction;
    private SwipeRefreshLayout swipe_refresh;
    /**
     * Card data kept from the last index load so clicks can pass it to SoundCorrectionActivity; a
     * slot stays null when the list has fewer items, and a null slot makes its click do nothing.
     */
    private FreeIndexVMBean.DataBean.BasicsBean basicsBean1;
    private FreeIndexVMBean.DataBean.BasicsBean basicsBean2;
    private FreeIndexVMBean.DataBean.BasicsBean basicsBean3;
    private FreeIndexVMBean.DataBean.SentencesBean sentencesBean1;
    private FreeIndexVMBean.DataBean.SentencesBean sentencesBean2;
    /**
     * Background behind the vocabulary list, resized to the list's height after each data load.
     */
    private ImageView iv_aicorrection_bg;
    private ImageView ft_top_left;

    @Override
    protected FtFreeIndexVMPresenter createPresenter() {
        return new FtFreeIndexVMPresenter();
    }

    /**
     * Dispatches by view id. The five content cards share one rule: with count above zero they
     * start SoundCorrectionActivity with a Type extra (3 for basics, 4 for sentences) and the
     * matching bean; otherwise they request study cards with isCount set to true.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_basics1) {
            // Count is checked before the bean, so with count 0 the purchase popup appears even if
            // the index data never arrived.
            if (count > 0) {
                if (basicsBean1 == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), SoundCorrectionActivity.class);
                intent.putExtra("Type", 3);
                intent.putExtra("BasicsBean", basicsBean1);
                intent.putExtra("Title", basicsBean1.getTitle());
                startActivity(intent);
            } else {
                isCount = true;
                mPresenter.getStudyCardList(1);
            }
        }

        if (v.getId() == R.id.ll_basics2) {
            if (count > 0) {
                if (basicsBean2 == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), SoundCorrectionActivity.class);
                intent.putExtra("Type", 3);
                intent.putExtra("BasicsBean", basicsBean2);
                intent.putExtra("Title", basicsBean2.getTitle());
                startActivity(intent);
            } else {

                isCount = true;
                mPresenter.getStudyCardList(1);
            }
        }

        if (v.getId() == R.id.ll_basics3) {
            if (count > 0) {
                if (basicsBean3 == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), SoundCorrectionActivity.class);
                intent.putExtra("Type", 3);
                intent.putExtra("BasicsBean", basicsBean3);
                intent.putExtra("Title", basicsBean3.getTitle());
                startActivity(intent);
            } else {
                isCount = true;
                mPresenter.getStudyCardList(1);
            }
        }

        if (v.getId() == R.id.ll_sentences1) {
            if (count > 0) {
                if (sentencesBean1 == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), SoundCorrectionActivity.class);
                intent.putExtra("Type", 4);
                intent.putExtra("SentencesBean", sentencesBean1);
                intent.putExtra("Title", sentencesBean1.getTitle());
                startActivity(intent);
            } else {

                isCount = true;
                mPresenter.getStudyCardList(1);
            }
        }

        if (v.getId() == R.id.ll_sentences2) {
            if (count > 0) {
                if (sentencesBean2 == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), SoundCorrectionActivity.class);
                intent.putExtra("Type", 4);
                intent.putExtra("SentencesBean", sentencesBean2);
                intent.putExtra("Title", sentencesBean2.getTitle());
                startActivity(intent);
            } else {
                isCount = true;
                mPresenter.getStudyCardList(1);
            }
        }

        // The card strip, visible only when the summary reports no order, opens the same
        // study-card list but flags it as a direct request.
        if (v.getId() == R.id.ll_card) {
            isCount = false;
            mPresenter.getStudyCardList(1);
        }

        // The more button, visible only when the summary reports an order, opens a menu anchored
        // to itself without a dimmed background.
        if (v.getId() == R.id.iv_more_correction) {
            if (builder != null && builder.isShow()) {
                return;
            }

            builder = new XPopup.Builder(getContext())
                    .atView(iv_more_correction)
                    .hasShadowBg(false)
                    .asCustom(new StudyRoomPop(getContext(), new StudyRoomPop.OnclickInterface() {
                        @Override
                        public void onClick(int state) {
                            // Menu state 1 opens the study-card list as a direct request; state 2
                            // loads the purchase record, which getPurchaseRecordSuccess then
                            // shows. Other states do nothing.
                            if (state == 1) {
                                isCount = false;
                                mPresenter.getStudyCardList(1);
                            } else if (state == 2) {
                                mPresenter.getPurchaseRecord();
                            }
                        }
                    }));
            builder.show();

        }

        // Back is ignored when the fragment is detached, since goBack calls finish on the host
        // activity.
        if (v.getId() == R.id.ft_top_left) {
            if (getActivity() != null) {
                goBack();
            }
        }
    }

    /**
     * Leaves at once when ObjectUtils.hasPaid says so. Otherwise it waits for an asynchronous
     * state query and finishes only from its callback, so on that path the back tap has no
     * immediate effect.
     */
    private void goBack() {
        if (ObjectUtils.hasPaid(getActivity())) {
            getActivity().finish();
        } else {
            RetrofitFactory.getInstence().getWechatState(new BaseObserver<Boolean>() {
                @Override
                protected void onSuccees(Boolean type, String msg) throws Exception {
                    // A true result finishes. A false result either shows the guide dialog once or
                    // finishes, and the POP_AI flag is written before the dialog so the next back
                    // press takes the finish branch.
                    if (type) {
                        getActivity().finish();
                    } else {
                        // Show the guide dialog only once, otherwise just leave
                        if (!ObjectUtils.aiHasPop(getActivity())) {
                            SharedPreferencesUtil.putBoolean(getActivity(), "POP_AI", true);
                            ObjectUtils.popGuideTwoDialog(getActivity(), "POP_AI", 2, "0");
                        } else {
                            getActivity().finish();
                        }
                    }
                }

                @Override
                protected void onFailure(String msg) throws Exception {
                    Log.e("", "");
                }
            });
        }
    }


    /**
     * Fills the cards from whatever the server returns. For example, a basics list of two items
     * sets basicsBean1 and basicsBean2, leaves basicsBean3 null and leaves the third card's views
     * untouched, so they keep any earlier content.
     */
    @Override
    public void getFreeIndexVMSuccess(FreeIndexVMBean.DataBean data, String msg) {
        if (data != null) {
            List<FreeIndexVMBean.DataBean.BasicsBean> basics = data.getBasics();
            List<FreeIndexVMBean.DataBean.SentencesBean> sentences = data.getSentences();
            List<List<FreeIndexVMBean.DataBean.VocabulariesBean>> vocabularies = data.getVocabularies();

            if (basics != null && basics.size() > 0) {
                basicsBean1 = basics.get(0);
                basicsBean2 = basics.size() > 1 ? basics.get(1) : null;
                basicsBean3 = basics.size() > 2 ? basics.get(2) : null;

                // The image choice depends on count at the moment this result arrives, which is
                // why the summary callback requests this data only after storing count.
                GlideLoadUtil.getInstance().glideLoad(getContext(), count > 0 ? basicsBean1.getImgUrl() : basicsBean1.getGreyImgUrl(), iv_bg_basics1);
                // The label wraps getNum between a fixed prefix and suffix; the sentences cards
                // use the same text.
                tv_basics_number1.setText("共" + basicsBean1.getNum() + "词");
                tv_title_basics1.setText(basicsBean1.getTitle());

                if (basicsBean2 != null) {
                    GlideLoadUtil.getInstance().glideLoad(getContext(), count > 0 ? basicsBean2.getImgUrl() : basicsBean2.getGreyImgUrl(), iv_bg_basics2);
                    tv_basics_number2.setText("共" + basicsBean2.getNum() + "词");
                    tv_title_basics2.setText(basicsBean2.getTitle());
                }

                if (basicsBean3 != null) {
                    GlideLoadUtil.getInstance().glideLoad(getContext(), count > 0 ? basicsBean3.getImgUrl() : basicsBean3.getGreyImgUrl(), iv_bg_basics3);
                    tv_basics_number3.setText("共" + basicsBean3.getNum() + "词");
                    tv_title_basics3.setText(basicsBean3.getTitle());
                }

            }

            if (sentences != null && sentences.size() > 0) {
                sentencesBean1 = sentences.get(0);
                sentencesBean2 = sentences.size() > 1 ? sentences.get(1) : null;

                GlideLoadUtil.getInstance().glideLoad(getContext(), count > 0 ? sentencesBean1.getImgUrl() : sentencesBean1.getGreyImgUrl(), iv_bg_sentences1);
                tv_number_sentences1.setText("共" + sentencesBean1.getNum() + "词");
                tv_title_sentences1.setText(sentencesBean1.getTitle());

                if (sentencesBean2 != null) {
                    GlideLoadUtil.getInstance().glideLoad(getContext(), count > 0 ? sentencesBean2.getImgUrl() : sentencesBean2.getGreyImgUrl(), iv_bg_sentences2);
                    tv_number_sentences2.setText("共" + sentencesBean2.getNum() + "词");
                    tv_title_sentences2.setText(sentencesBean2.getTitle());
                }

            }
            // Hands count and days to the adapter before the rows are replaced, so the new rows
            // are bound with the current values.
            aiCorrectionVbAdapter.getCount(count, days);
            aiCorrectionVbAdapter.setNewData(vocabularies);

            // Stretch the background image to the laid-out height of the vocabulary list
            vb_recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    vb_recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int measuredHeight = vb_recyclerView.getHeight();

                    // The cast requires iv_aicorrection_bg to sit inside a RelativeLayout in the
                    // header layout; otherwise it throws ClassCastException.
                    RelativeLayout.LayoutParams maxheight = (RelativeLayout.LayoutParams) iv_aicorrection_bg.getLayoutParams();
                    maxheight.height = measuredHeight;
                    iv_aicorrection_bg.setLayoutParams(maxheight);
                }
            });
        }

    }

    /**
     * Load failures are ignored, so the cards keep their previous content.
     */
    @Override
    public void getFreeIndexVMFail(String msg) {

    }

    /**
     * Runs the second step of the load chain. For example, a summary with count 3 and days 10
     * shows 3 and 10 with their unit suffixes, makes the next index load use coloured images and
     * saves 3 under AccountCount. A null data object stops the chain, so the index is not
     * requested.
     */
    @Override
    public void getAccountSummarySuccess(AccountSummaryBean.DataBean data, String msg) {
        if (data != null) {
            count = data.getCount();
            days = data.getDays();
            boolean hasOrder = data.isHasOrder();

            tv_count.setText(count + "次");
            tv_days.setText(days + "天");

            // hasOrder decides which entry to the study-card list is shown: the card strip when
            // false, the more button when true.
            if (hasOrder) {
                ll_card.setVisibility(View.GONE);
                iv_more_correction.setVisibility(View.VISIBLE);
            } else {
                ll_card.setVisibility(View.VISIBLE);
                iv_more_correction.setVisibility(View.GONE);
            }

            // Requested here rather than in initData so the images are chosen with the count just
            // stored.
            mPresenter.getFreeIndexVM();

            SPUtils.saveInt(getActivity(), "AccountCount", count);
        }
    }

    /**
     * An empty or null list shows nothing, so the tap that triggered the request has no visible
     * result.
     */
    @Override
    public void getStudyCardListSuccess(List<StudyCardListBean.DataBean> data, String msg) {
        if (data != null && data.size() > 0) {
            new XPopup.Builder(getActivity())
                    .moveUpToKeyboard(false)
                    .asCustom(new StudyCardPopup(getContext(), new StudyCardPopup.OnclickInterface() {
                        @Override
                        public void onClick(int state, StudyCardListBean.DataBean data) {
                            // Any card chosen in the popup opens FtPaymentOrderActivity with its
                            // CardId; the state argument is not read.
                            String cardId = data.getCardId();
                            Intent intent = new Intent(getActivity(), FtPaymentOrderActivity.class);
                            intent.putExtra("CardId", cardId);
                            startActivity(intent);
                        }
                    }, data, isCount))
                    .show();
        }
    }

    /**
     * Passes the record data to OrderRecordPopup as received.
     */
    @Override
    public void getPurchaseRecordSuccess(GetPurchaseRecordBean.DataBean data, String msg) {
        new XPopup.Builder(getActivity())
                .moveUpToKeyboard(false)
                .asCustom(new OrderRecordPopup(getContext(), data))
                .show();
    }


    @Override
    public void onPause() {
        super.onPause();
        up = true;
    }

    /**
     * Reloads both requests after a pause, for example on return from SoundCorrectionActivity or
     * the payment page. getAccountSummary triggers another index load once it succeeds, so the
     * cards are drawn again with the updated count.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (up) {
            // With a null presenter the reload is skipped, but the flag is still cleared, so
            // nothing reloads until the next pause.
            if (mPresenter != null) {
                mPresenter.getFreeIndexVM();
                mPresenter.getAccountSummary();
            }

            up = false;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_aicorrection;
    }

    /**
     * Builds the page as a header inside recyclerView. Every card and the vocabulary list live in
     * headView, so their views are looked up on headView rather than on rootView.
     */
    @Override
    public void initView(View rootView) {
        swipe_refresh = rootView.findViewById(R.id.swipe_refresh);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        tv_count = rootView.findViewById(R.id.tv_count);
        tv_days = rootView.findViewById(R.id.tv_days);
        ll_card = rootView.findViewById(R.id.ll_card);
        iv_more_correction = rootView.findViewById(R.id.iv_more_correction);

        RelativeLayout rl_top = rootView.findViewById(R.id.rl_top);
        ft_top_left = rootView.findViewById(R.id.ft_top_left);
        LinearLayout ffh_linear = rootView.findViewById(R.id.ffh_linear);

        View headView = View.inflate(getActivity(), R.layout.aicorrection_header, null);

        // Smaller cards on screens up to 1920 px high
        int hight = SystemUtils.getPhoneScreenHight(getActivity());
        RelativeLayout rl_basics1 = headView.findViewById(R.id.rl_basics1);
        RelativeLayout rl_basics2 = headView.findViewById(R.id.rl_basics2);
        RelativeLayout rl_basics3 = headView.findViewById(R.id.rl_basics3);
        RelativeLayout rl_sentences1 = headView.findViewById(R.id.rl_sentences1);
        RelativeLayout rl_sentences2 = headView.findViewById(R.id.rl_sentences2);
        // The casts require each card container to be a direct child of a LinearLayout in the
        // header layout.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) rl_basics1.getLayoutParams();
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) rl_basics2.getLayoutParams();
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) rl_basics3.getLayoutParams();
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) rl_sentences1.getLayoutParams();
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) rl_sentences2.getLayoutParams();
        // Both branches give all five cards the same size, 107 by 116 dp or 115 by 125 dp,
        // converted to pixels through SystemUtils.dip2px.
        if (hight <= 1920) {
            layoutParams1.width = SystemUtils.dip2px(getContext(), 107);
            layoutParams1.height = SystemUtils.dip2px(getContext(), 116);
            layoutParams2.width = SystemUtils.dip2px(getContext(), 107);
            layoutParams2.height = SystemUtils.dip2px(getContext(), 116);
            layoutParams3.width = SystemUtils.dip2px(getContext(), 107);
            layoutParams3.height = SystemUtils.dip2px(getContext(), 116);
            layoutParams4.width = SystemUtils.dip2px(getContext(), 107);
            layoutParams4.height = SystemUtils.dip2px(getContext(), 116);
            layoutParams5.width = SystemUtils.dip2px(getContext(), 107);
            layoutParams5.height = SystemUtils.dip2px(getContext(), 116);
        } else {
            layoutParams1.width = SystemUtils.dip2px(getContext(), 115);
            layoutParams1.height = SystemUtils.dip2px(getContext(), 125);
            layoutParams2.width = SystemUtils.dip2px(getContext(), 115);
            layoutParams2.height = SystemUtils.dip2px(getContext(), 125);
            layoutParams3.width = SystemUtils.dip2px(getContext(), 115);
            layoutParams3.height = SystemUtils.dip2px(getContext(), 125);
            layoutParams4.width = SystemUtils.dip2px(getContext(), 115);
            layoutParams4.height = SystemUtils.dip2px(getContext(), 125);
            layoutParams5.width = SystemUtils.dip2px(getContext(), 115);
            layoutParams5.height = SystemUtils.dip2px(getContext(), 125);
        }
        // Setting the params again makes the card containers pick up the new sizes.
        rl_basics1.setLayoutParams(layoutParams1);
        rl_basics2.setLayoutParams(layoutParams2);
        rl_basics3.setLayoutParams(layoutParams3);
        rl_sentences1.setLayoutParams(layoutParams4);
        rl_sentences2.setLayoutParams(layoutParams5);

        LinearLayout ll_basics1 = headView.findViewById(R.id.ll_basics1);
        LinearLayout ll_basics2 = headView.findViewById(R.id.ll_basics2);
        LinearLayout ll_basics3 = headView.findViewById(R.id.ll_basics3);
        LinearLayout ll_sentences1 = headView.findViewById(R.id.ll_sentences1);
        LinearLayout ll_sentences2 = headView.findViewById(R.id.ll_sentences2);

        iv_bg_basics1 = headView.findViewById(R.id.iv_bg_basics1);
        tv_basics_number1 = headView.findViewById(R.id.tv_basics_number1);
        tv_title_basics1 = headView.findViewById(R.id.tv_title_basics1);
        iv_bg_basics2 = headView.findViewById(R.id.iv_bg_basics2);
        tv_basics_number2 = headView.findViewById(R.id.tv_basics_number2);
        tv_title_basics2 = headView.findViewById(R.id.tv_title_basics2);
        iv_bg_basics3 = headView.findViewById(R.id.iv_bg_basics3);
        tv_basics_number3 = headView.findViewById(R.id.tv_basics_number3);
        tv_title_basics3 = headView.findViewById(R.id.tv_title_basics3);
        iv_bg_sentences1 = headView.findViewById(R.id.iv_bg_sentences1);
        tv_number_sentences1 = headView.findViewById(R.id.tv_number_sentences1);
        tv_title_sentences1 = headView.findViewById(R.id.tv_title_sentences1);
        iv_bg_sentences2 = headView.findViewById(R.id.iv_bg_sentences2);
        tv_number_sentences2 = headView.findViewById(R.id.tv_number_sentences2);
        tv_title_sentences2 = headView.findViewById(R.id.tv_title_sentences2);
        vb_recyclerView = headView.findViewById(R.id.vb_recyclerView);
        iv_aicorrection_bg = headView.findViewById(R.id.iv_aicorrection_bg);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The outer adapter is given null data and serves as the holder for headView.
        AiCorrectionAdapter adapter = new AiCorrectionAdapter(R.layout.item_aicorrection, null);
        recyclerView.setAdapter(adapter);
        // Clearing headers first keeps a single copy of headView in the list.
        adapter.removeAllHeaderView();
        adapter.addHeaderView(headView);

        vb_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Vocabulary rows follow the same rule as the cards, with Type 2 and the VocabulariesBean
        // extra.
        aiCorrectionVbAdapter = new AiCorrectionVbAdapter(R.layout.item_aicorrectionvb, null, getActivity(), new AiCorrectionVbAdapter.OnclickInterface() {
            @Override
            public void onClick(FreeIndexVMBean.DataBean.VocabulariesBean vocabulariesBean) {
                if (count > 0) {
                    Intent intent = new Intent(getActivity(), SoundCorrectionActivity.class);
                    intent.putExtra("Type", 2);
                    intent.putExtra("VocabulariesBean", vocabulariesBean);
                    intent.putExtra("Title", vocabulariesBean.getTitle());
                    startActivity(intent);
                } else {
                    isCount = true;
                    mPresenter.getStudyCardList(1);
                }
            }
        });
        vb_recyclerView.setAdapter(aiCorrectionVbAdapter);

        ll_basics1.setOnClickListener(this);
        ll_basics2.setOnClickListener(this);
        ll_basics3.setOnClickListener(this);
        ll_sentences1.setOnClickListener(this);
        ll_sentences2.setOnClickListener(this);
        ll_card.setOnClickListener(this);
        iv_more_correction.setOnClickListener(this);
        ft_top_left.setOnClickListener(this);
        swipe_refresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        // Pull-to-refresh waits two seconds, then, if the spinner is still running, reloads the
        // summary, which in turn reloads the index. It stops the spinner without waiting for
        // either result.
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipe_refresh.isRefreshing()) {
                            mPresenter.getAccountSummary();
                            swipe_refresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });

        // Makes the status bar transparent with dark icons and passes ffh_linear to ImmersionBar
        // as the title bar view.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.white)
                .titleBar(ffh_linear)
                .init();
    }

    /**
     * First step of the load chain; the index request follows from getAccountSummarySuccess.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.getAccountSummary();
    }

    /**
     * This page shows no loading dialogs; both hooks are left empty.
     */
    @Override
    public void getLoadDialog() {

    }

    @Override
    public void cancelLoadDialog() {

    }
}

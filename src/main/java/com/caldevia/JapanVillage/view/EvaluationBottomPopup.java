/*
 * Shows a bottom sheet where a user rates a teacher on four star bars, picks praise or
 * disappointment tags, writes up to 120 characters and can choose to be anonymous, then posts it
 * all to the evaluation endpoint. onCreate only looks up the views. onShow builds the tag
 * adapters, fills them and wires every listener, so it must run after onCreate. Tag selections,
 * ratings and the anonymous flag sit in fields that onClick reads when submit is pressed, turning
 * the tags into one bitmask before SubmitEvaluate sends the request. On a success status the
 * registered SubmitSuccessInterface is told and the sheet closes.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.JapanVillage.Interfaces.SubmitSuccessInterface;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.TagLayout.FlowTagLayout;
import com.caldevia.JapanVillage.TagLayout.OnTagSelectListener;
import com.caldevia.JapanVillage.adapter.PingJiaShiWangTagAdapter;
import com.caldevia.JapanVillage.adapter.PingJiaTagAdapter;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.UrlUtil;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 等级评价
 */
public class EvaluationBottomPopup extends BottomPopupView
        implements View.OnClickListener, RatingBar.OnRatingBarChangeListener {
    private EditText ep_content;
    private String text = "";
    private ImageView ep_colse, ep_zan, ep_cai, ep_anonymous_img;
    private RatingBar ratingBar, ratingBar2, ratingBar3, ratingBar4;
    private PingJiaTagAdapter<String> mPingJiaTagAdapter;
    private PingJiaShiWangTagAdapter<String> mPingJiaShiWangTagAdapter;
    private FlowTagLayout pingjia_zan_tag, pingjia_shiwang_tag;

    private String StrZan;
    private String ShiWang;
    /**
     * Indexes of the selected praise tags. The listener replaces this with the list the tag layout
     * hands it, and submit reads it to build the bitmask.
     */
    private List<Integer> selectedList2 = new ArrayList<>();
    /**
     * Indexes of the selected disappointment tags, kept the same way as selectedList2 and read on
     * submit.
     */
    private List<Integer> selectedList3 = new ArrayList<>();
    private int subzannum;
    private int subshiwangnum;
    /**
     * Time in milliseconds of the last submit press that got past the one-second throttle. It
     * starts at 0, so the first press always passes.
     */
    private long timePublish1;
    /**
     * Last value reported by each star bar. Each stays 0 until the user touches its bar, and the
     * submit checks treat 0 as no rating.
     */
    private float rating1, rating2, rating3, rating4;
    private Context mContext;
    private int id;
    /**
     * Sent as the IsAnonymous parameter: 1 when anonymous, 0 otherwise. The anonymous toggle keeps
     * it in step with isAnonymous.
     */
    private int IsAnonymous = 0;
    private Boolean isAnonymous = false;
    private LinearLayout ep_anonymous_linear;
    private TextView ep_submit_btn, ep_anonymous_text;
    private int teacherID;
    private int CourseType;
    /**
     * The record id (sent as RelationId), the teacher id and the course type are all passed
     * through unchanged to the request.
     */
    public EvaluationBottomPopup(Context context, int id,int teacherid,int coursetype) {
        super(context);
        this.mContext = context;
        this.text = text;
        this.id = id;
        this.teacherID = teacherid;
        this.CourseType = coursetype;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ep_content = (EditText) findViewById(R.id.ep_content);
        ep_colse = (ImageView) findViewById(R.id.ep_colse);
        ep_zan = (ImageView) findViewById(R.id.ep_zan);
        ep_cai = (ImageView) findViewById(R.id.ep_cai);
        ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        ratingBar2 = (RatingBar) findViewById(R.id.ratingBar2);
        ratingBar3 = (RatingBar) findViewById(R.id.ratingBar3);
        ratingBar4 = (RatingBar) findViewById(R.id.ratingBar4);
        pingjia_zan_tag = (FlowTagLayout) findViewById(R.id.pingjia_zan_tag);
        pingjia_shiwang_tag = (FlowTagLayout) findViewById(R.id.pingjia_shiwang_tag);
        ep_submit_btn = (TextView) findViewById(R.id.ep_submit_btn);
        ep_anonymous_linear = (LinearLayout) findViewById(R.id.ep_anonymous_linear);
        ep_anonymous_img = (ImageView) findViewById(R.id.ep_anonymous_img);
        ep_anonymous_text = (TextView) findViewById(R.id.ep_anonymous_text);
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The adapters are created here rather than in onCreate, and initMobileData and
        // initShiWangData fill them further down, so those calls must stay after this.
        mPingJiaTagAdapter = new PingJiaTagAdapter<>(mContext);
        mPingJiaShiWangTagAdapter = new PingJiaShiWangTagAdapter<>(mContext);

        pingjia_zan_tag.setTagCheckedMode(2);
        pingjia_zan_tag.setAdapter(mPingJiaTagAdapter);
        pingjia_zan_tag.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // A non-empty selection becomes the kept praise selection. An empty one clears
                // both the given list and the kept one, so submit sees no praise tags.
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                        sb.append("");
                    }
                    StrZan = sb.toString();
                    subzannum = 0;
                    selectedList2 = selectedList;
                } else {
                    selectedList.clear();
                    selectedList2.clear();
                    subzannum = 0;
                }
            }
        });

        pingjia_shiwang_tag.setTagCheckedMode(2);
        pingjia_shiwang_tag.setAdapter(mPingJiaShiWangTagAdapter);
        pingjia_shiwang_tag.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Same handling as the praise listener, but for the disappointment selection kept
                // in selectedList3.
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                        sb.append("");
                    }
                    ShiWang = sb.toString();
                    subshiwangnum = 0;
                    selectedList3 = selectedList;
                } else {
                    selectedList.clear();
                    selectedList3.clear();
                    subshiwangnum = 0;
                }
            }
        });
        ep_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The limit applies to the trimmed text. For example, 121 characters trigger the
                // toast and are cut to the first 120. setText fires this watcher again, but the
                // length is then exactly 120, so it stops.
                if (ep_content.getText().toString().trim().length() > 120) {
                    Toasty.normal(mContext, "不能超过120个字哦~").show();
                    String newStr = ep_content.getText().toString().trim().substring(0, 120);
                    ep_content.setText(newStr);

                    //设置editText 光标到结尾
                    ep_content.setSelection(newStr.length());
                }
            }
        });
        initMobileData();
        initShiWangData();
        ep_colse.setOnClickListener(this);
        ep_zan.setOnClickListener(this);
        ep_cai.setOnClickListener(this);
        ep_anonymous_linear.setOnClickListener(this);
        ep_submit_btn.setOnClickListener(this);
        ratingBar.setOnRatingBarChangeListener(this);
        ratingBar2.setOnRatingBarChangeListener(this);
        ratingBar3.setOnRatingBarChangeListener(this);
        ratingBar4.setOnRatingBarChangeListener(this);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
        // Dispatches on view id because this one listener serves all four bars.
        switch (ratingBar.getId()) {
            case R.id.ratingBar:
                rating1 = v;
                break;
            case R.id.ratingBar2:
                rating2 = v;
                break;
            case R.id.ratingBar3:
                rating3 = v;
                break;
            case R.id.ratingBar4:
                rating4 = v;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ep_colse:
                dismiss();
                break;
            case R.id.ep_submit_btn:   //提交
                // The throttle compares whole seconds, not elapsed milliseconds. With the last
                // accepted press at 1,900 ms (second 1), a press at 2,050 ms (second 2) passes
                // after only 150 ms, while one at 1,990 ms is ignored. The timestamp is stored
                // before the checks below, so a press they reject still starts a new window.
                long timePublish = System.currentTimeMillis();
                long second1 = timePublish / 1000;
                long sc = timePublish1 / 1000;
                if ((second1 - sc) >= 1) {
                    timePublish1 = timePublish;

                    if (getComment().length() > 120) {
                        Toasty.normal(getContext(), "不能超过120个字哦~~").show();
                        return;
                    }
                    // Both sums restart at 0 on every press, so repeated submits don't pile up.
                    subzannum = 0;
                    subshiwangnum = 0;
                    int m = selectedList2.size();
                    int n = selectedList3.size();
                    // Each praise index maps to its own power of two, and disappointment indexes
                    // use other powers, so the sum is a bitmask. For example, praise tags 0 and 2
                    // give 4 + 8 = 12, and adding disappointment tag 1 gives 12 + 128 = 140.
                    // Indexes above 5 add nothing. Both lists count even when their panel is
                    // hidden.
                    if (m > 0) {
                        for (int i = 0; i < m; i++) {
                            Integer integer = selectedList2.get(i);
                            if (integer == 0) {
                                subzannum = subzannum + 4;
                            } else if (integer == 1) {
                                subzannum = subzannum + 1;
                            } else if (integer == 2) {
                                subzannum = subzannum + 8;
                            } else if (integer == 3) {
                                subzannum = subzannum + 16;
                            } else if (integer == 4) {
                                subzannum = subzannum + 32;
                            } else if (integer == 5) {
                                subzannum = subzannum + 64;
                            }
                        }
                    }
                    if (n > 0) {
                        for (int i = 0; i < n; i++) {
                            Integer integer = selectedList3.get(i);
                            if (integer == 0) {
                                subshiwangnum = subshiwangnum + 2;
                            } else if (integer == 1) {
                                subshiwangnum = subshiwangnum + 128;
                            } else if (integer == 2) {
                                subshiwangnum = subshiwangnum + 256;
                            } else if (integer == 3) {
                                subshiwangnum = subshiwangnum + 512;
                            } else if (integer == 4) {
                                subshiwangnum = subshiwangnum + 1024;
                            } else if (integer == 5) {
                                subshiwangnum = subshiwangnum + 2048;
                            }
                        }
                    }
                    int subnum = subzannum + subshiwangnum;
                    // All four ratings must be above zero. The first missing one shows its toast
                    // and stops the submit before any request is made.
                    if (rating1 <= 0) {
                        Toast.makeText(mContext, "请选择教学生动有趣", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (rating2 <= 0) {
                        Toast.makeText(mContext, "请选择互动频繁及时", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (rating3 <= 0) {
                        Toast.makeText(mContext, "请选择纠错及时", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (rating4 <= 0) {
                        Toast.makeText(mContext, "请选择讲解明白透彻", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    SubmitEvaluate(subnum);
                }
                break;
            case R.id.ep_zan:
                // ep_zan highlights its own icon, greys ep_cai and shows only the praise tags;
                // ep_cai does the reverse. Neither clears the selection in the panel it hides.
                ep_zan.setBackground(mContext.getResources().getDrawable(R.mipmap.zann));
                ep_cai.setBackground(mContext.getResources().getDrawable(R.mipmap.caii_gray));
                pingjia_zan_tag.setVisibility(View.VISIBLE);
                pingjia_shiwang_tag.setVisibility(View.GONE);
                break;
            case R.id.ep_cai:
                ep_zan.setBackground(mContext.getResources().getDrawable(R.mipmap.zann_gray));
                ep_cai.setBackground(mContext.getResources().getDrawable(R.mipmap.caii));
                pingjia_zan_tag.setVisibility(View.GONE);
                pingjia_shiwang_tag.setVisibility(View.VISIBLE);
                break;
            case R.id.ep_anonymous_linear: //匿名
                // Flips the flag and its 0/1 copy together, then recolours the text and icon to
                // match.
                if (isAnonymous) {
                    isAnonymous = false;
                    IsAnonymous = 0;
                    ep_anonymous_text.setTextColor(mContext.getResources().getColor(R.color.color_B1B1B6));
                    ep_anonymous_img.setBackgroundResource(R.mipmap.icon_unselected);
                } else {
                    isAnonymous = true;
                    IsAnonymous = 1;
                    ep_anonymous_text.setTextColor(mContext.getResources().getColor(R.color.color_FD5656));
                    ep_anonymous_img.setBackgroundResource(R.mipmap.icon_selected);
                }
                break;
        }
    }

    private void initMobileData() {
        // A tag's position in this list is the index onClick maps to a bit value, so reordering
        // changes what the server receives.
        List<String> chatList = new ArrayList<>();
        chatList.add("课堂气氛好");
        chatList.add("惊喜");
        chatList.add("课前准备充分");
        chatList.add("让我有表达自己意见的魔力");
        chatList.add("有道具");
        chatList.add("上课用心");
        mPingJiaTagAdapter.onlyAddAll(chatList);
    }

    private void initShiWangData() {
        // The same position-to-bit rule applies here, with these indexes mapped to the
        // disappointment values in onClick.
        List<String> chatList = new ArrayList<>();
        chatList.add("失望");
        chatList.add("枯燥");
        chatList.add("课前没准备");
        chatList.add("希望早点结束");
        chatList.add("赶课件");
        chatList.add("不被重视");
        mPingJiaShiWangTagAdapter.onlyAddAll(chatList);
    }

    /**
     * 提交评价
     */
    private void SubmitEvaluate(int subnum) {
        // The auth headers come from the SharedPreferences keys Token and id, falling back to an
        // empty string when missing. The ratings are sent as the floats from the bars, and the
        // comment is trimmed.
        OkGo.<String>post(UrlUtil.SubmitEvaluate_URL)
                .headers("Access-Token", SharedPreferencesUtil.getString(mContext, "Token", ""))
                .headers("Access-Value", SharedPreferencesUtil.getString(mContext, "id", ""))
                .params("RelationId", id)
                .params("TeacherID", teacherID)
                .params("TeaVividTeaching", rating1)//教的生动
                .params("TeaInteraction", rating2)//互动
                .params("TeaErrorCorrection", rating3)//纠错
                .params("TeaClear", rating4)//明白
                .params("TeaDescription", getComment())//描述
                .params("TeaSatisficing", subnum)
                .params("CourseType", CourseType)
                .params("IsAnonymous", IsAnonymous)//是否匿名
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A failure status in the body (e.g. an expired login) is not saved.
                        if (JsonUtils.getInt(response.body(), "Status", 0) != 1) {
                            Toasty.normal(mContext, "评价失败").show();
                            return;
                        }
                        Toast.makeText(mContext, "评价成功", Toast.LENGTH_SHORT).show();
                        // successInterface is called directly, so onSuccess(...) must have
                        // registered it before a success reply arrives.
                        successInterface.onSuccess(true);
                        dismiss();
                    }

                    // On a network or HTTP error only a toast is shown; the sheet stays open so
                    // the user can press submit again.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toasty.normal(mContext, "评价失败").show();
                    }

                });
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must contain every id looked up in onCreate.
        return R.layout.evaluation_pop;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public String getComment() {
        // Returns the trimmed text, so leading and trailing spaces neither count toward the 120
        // limit nor get sent.
        return ep_content.getText().toString().trim();
    }

    private SubmitSuccessInterface successInterface;

    /**
     * Returns this so registration can be chained onto construction before the sheet is shown.
     */
    public EvaluationBottomPopup onSuccess(SubmitSuccessInterface successInterface) {
        this.successInterface = successInterface;
        return this;
    }

}

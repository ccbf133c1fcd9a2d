/*
 * Screen that collects invoice details for one order and submits them to the server. initView
 * reads the order id and sum from the launching Intent and binds the form, and setListener routes
 * the back arrow, the two type pickers and the submit button to onClick. The two bottom-list
 * pickers set taitouType (title kind) and ticketType (invoice kind) and show or hide the company,
 * tax-number, email and postal sections to match. onClick checks the required fields for the
 * current pair before commit builds the request map. On success it opens TicketResultActivity,
 * passing the email only for electronic invoices, and closes itself.
 */
package com.caldevia.JapanVillage.activity.ticket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.talkyun.ToastUtils;
import com.caldevia.JapanVillage.utils.ToastUtil;
import com.caldevia.fifty.tone.base.BaseMvpActivity;
import com.caldevia.fifty.tone.basemodel.utils.RegexUtil;
import com.caldevia.fifty.tone.model.bean.GetLevelBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 向商家索票
 */
public class GetTicketActivity extends BaseMvpActivity<ITakeTicketView, FtTakeTicketPresenter> implements ITakeTicketView, View.OnClickListener {
    private ImageView ivBack;
    private TextView tvTaitouType;
    private TextView tvTicketType;
    private EditText etTaitou;
    private LinearLayout mLayPostAddress;
    private EditText etNo;
    private TextView etAmount;
    private EditText etAddress;
    private EditText etPhone;
    private EditText etBank;
    private EditText etCardNo;
    private EditText etPostAddress;
    private EditText etEmail;
    /**
     * Defaults to personal (2), so popTicket offers personalArr until the company entry is picked
     * in popTaitou.
     */
    private int taitouType = 2; // 1 = 企业，2 = 个人
    /**
     * Defaults to electronic (1); 0 means no invoice type is chosen, which popTaitou sets when a
     * personal title clears a special invoice, and which makes onClick refuse to submit.
     */
    private int ticketType = 1; // 1 = 电子，2 = 普票，3= 专票
    /**
     * List position plus one gives the ticketType code, so this order must stay electronic, paper
     * normal, paper special to match codes 1, 2 and 3.
     */
    private String[] companyArr = {"电子发票", "纸质普票", "纸质专票", "取消"};
    /**
     * Has no special invoice, so position 2 here is the cancel entry, which popTicket has to tell
     * apart from the company list's special invoice.
     */
    private String[] personalArr = {"电子发票", "纸质普票", "取消"};
    private String orderId;
    /**
     * Sent as InvoicePrice in commit and shown in etAmount, which is a TextView, so the user
     * cannot change the amount.
     */
    private String orderSum;
    private LinearLayout mLayInvoiceNum;
    private LinearLayout mLayCompany;
    private ImageView mImgAddress;
    private ImageView mImgPhone;
    private ImageView mImgBank;
    private ImageView mImgBankNo;
    private LinearLayout mLayEmail;

    @Override
    public int getLayout() {
        return R.layout.layout_ticket;
    }

    @Override
    public void initData(Bundle savedInstanceState) {


    }

    @Override
    public void getUserAddressEditGetLevel(GetLevelBean.DataBean data, String msg) {

    }

    @Override
    public void initView() {
        // Both extras are read under these keys; if the launcher omits orderSum, etAmount shows
        // empty text and onClick then refuses to submit.
        orderId = getIntent().getStringExtra("orderID");
        orderSum = getIntent().getStringExtra("orderSum");
        ivBack = findViewById(R.id.iv_back);
        tvTaitouType = findViewById(R.id.tv_taitou_type);
        tvTicketType = findViewById(R.id.tv_ticket_type);
        etTaitou = findViewById(R.id.et_taitou);
        mLayPostAddress = findViewById(R.id.lay_post_address);
        etNo = findViewById(R.id.et_no);
        etAmount = findViewById(R.id.et_amount);
        etAddress = findViewById(R.id.et_address);
        etPhone = findViewById(R.id.et_phone);
        etBank = findViewById(R.id.et_bank);
        etCardNo = findViewById(R.id.et_card_no);
        etPostAddress = findViewById(R.id.et_post_address);
        etEmail = findViewById(R.id.et_email);
        mLayInvoiceNum = (LinearLayout) findViewById(R.id.lay_invoice_num);
        mLayCompany = (LinearLayout) findViewById(R.id.lay_company);
        mImgAddress = (ImageView) findViewById(R.id.img_address);
        mImgPhone = (ImageView) findViewById(R.id.img_phone);
        mImgBank = (ImageView) findViewById(R.id.img_bank);
        mImgBankNo = (ImageView) findViewById(R.id.img_bank_no);
        mLayEmail = (LinearLayout) findViewById(R.id.lay_email);
        etAmount.setText(orderSum);
    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(this);
        tvTaitouType.setOnClickListener(this);
        tvTicketType.setOnClickListener(this);
        findViewById(R.id.btn_commit).setOnClickListener(this);
    }

    @Override
    public void getLoadDialog() {
        // ftLoadingPopupView comes from the base activity and is shown only when it has been
        // created.
        if (ftLoadingPopupView != null) {
            ftLoadingPopupView.show();
        }
    }

    @Override
    public void cancelLoadDialog() {
        // Dismisses only when showing, so repeated calls do nothing.
        if (ftLoadingPopupView != null && ftLoadingPopupView.isShow()) {
            ftLoadingPopupView.dismiss();
        }
    }

    @Override
    public boolean needImmersionBar() {
        return false;
    }

    @Override
    protected FtTakeTicketPresenter createPresenter() {
        return new FtTakeTicketPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_taitou_type:
                popTaitou();
                break;
            case R.id.tv_ticket_type:
                // A title type is needed first because popTicket picks its option list from
                // taitouType.
                if (taitouType == 0) {
                    ToastUtils.showToast(this, "请选择抬头类型");
                } else {
                    popTicket();
                }
                break;
            case R.id.btn_commit: //TitleType  抬头类型(1=公司，2=个人），InvoiceType 发票类型(1=电子发票，2=纸质普票，3=纸质专票）
                // Checks shared by every combination: both types chosen, and title and amount
                // non-empty. The branches below add the fields each invoice kind needs.
                if (taitouType == 0 || ticketType == 0 || TextUtils.isEmpty(etTaitou.getText().toString()) || TextUtils.isEmpty(etAmount.getText().toString())) {
                    ToastUtils.showToast(this, "请补充完整信息");
                    return;
                } else if (taitouType == 1 && ticketType == 3) {
                    //个人不能开专票，单位才能开
                    if (TextUtils.isEmpty(etAddress.getText().toString()) ||
                            TextUtils.isEmpty(etPhone.getText().toString()) ||
                            TextUtils.isEmpty(etBank.getText().toString()) ||
                            TextUtils.isEmpty(etCardNo.getText().toString()) ||
                            TextUtils.isEmpty(etPostAddress.getText().toString()) ||
                            TextUtils.isEmpty(etNo.getText().toString())
                    ) {
                        // A company special invoice needs address, phone, bank, account number,
                        // postal address and tax number all filled.
                        ToastUtils.showToast(this, "请补充完整信息");
                        return;
                    }
                } else if (ticketType == 2) {
                    //纸质普票
                    if (TextUtils.isEmpty(etPostAddress.getText().toString())) {
                        // A paper normal invoice always needs a postal address, and a company
                        // title also needs the tax number.
                        ToastUtils.showToast(this, "请补充完整信息");
                        return;
                    } else if (taitouType == 1 && TextUtils.isEmpty(etNo.getText().toString())) {
                        ToastUtils.showToast(this, "请补充完整信息");
                        return;
                    }
                } else if (ticketType == 1) {
                    //电子普票
                    if (TextUtils.isEmpty(etEmail.getText().toString())) {
                        // Only emptiness is checked here; commit checks the email format later.
                        ToastUtils.showToast(this, "请补充完整信息");
                        return;
                    }
                }
                // A personal title never reaches here with ticketType 3, because popTaitou resets
                // it to 0. commit can still stop on a badly formed email.
                commit();
                break;
        }
    }

    /**
     * The callback gets the list position: 0 is company (taitouType 1), 1 is personal (taitouType
     * 2), and 2 is cancel, which matches no case and changes nothing.
     */
    private void popTaitou() {
        hideInput();
        new XPopup.Builder(this)
                .asBottomList("", new String[]{"企业单位", "个人或其他", "取消"}, (idx, str) -> {
                    // Cancel leaves the previous label in place.
                    if (!"取消".equals(str)) {
                        tvTaitouType.setText(str);
                    }
                    switch (idx) {
                        case 0:
                            taitouType = 1;
                            // Company sections stay hidden for electronic invoices, since commit
                            // sends company fields only for paper invoices.
                            if (ticketType == 1) {
                                //电子
                                mLayCompany.setVisibility(View.GONE);
                                mLayInvoiceNum.setVisibility(View.GONE);

                            } else {
                                mLayCompany.setVisibility(View.VISIBLE);
                                mLayInvoiceNum.setVisibility(View.VISIBLE);
                            }
                            break;
                        case 1:
                            taitouType = 2;
                            // A personal title cannot have a special invoice, so that choice is
                            // cleared and the user must pick again before onClick lets the form
                            // submit.
                            if (ticketType == 3) {
                                ticketType = 0;
                                tvTicketType.setText("");
                            }
                            // Company name and tax-number sections are hidden for a personal title
                            // whatever the invoice type.
                            mLayCompany.setVisibility(View.GONE);
                            mLayInvoiceNum.setVisibility(View.GONE);
                            break;
                    }
                })
                .show();
    }

    /**
     * Position 0 sets ticketType 1 and position 1 sets 2 in both lists; position 2 sets 3 only in
     * the company list.
     */
    private void popTicket() {
        hideInput();
        new XPopup.Builder(this)
                .asBottomList("", taitouType == 2 ? personalArr : companyArr, (idx, str) -> {
                    if (!"取消".equals(str)) {
                        tvTicketType.setText(str);
                    }
                    switch (idx) {
                        case 0://电子普票
                            ticketType = 1;
                            // Electronic invoice: the email field replaces the postal address, and
                            // no company fields are shown.
                            mLayPostAddress.setVisibility(View.GONE);
                            mLayEmail.setVisibility(View.VISIBLE);
                            mLayCompany.setVisibility(View.GONE);
                            mLayInvoiceNum.setVisibility(View.GONE);

                            break;
                        case 1: //纸质普票
                            ticketType = 2;
                            // Hides the four images next to address, phone, bank and account,
                            // which the special-invoice case shows again.
                            mImgAddress.setVisibility(View.GONE);
                            mImgBank.setVisibility(View.GONE);
                            mImgBankNo.setVisibility(View.GONE);
                            mImgPhone.setVisibility(View.GONE);
                            mLayPostAddress.setVisibility(View.VISIBLE);
                            mLayEmail.setVisibility(View.GONE);
                            // Company and tax-number sections follow the title type that is
                            // currently chosen.
                            mLayCompany.setVisibility(taitouType == 1 ? View.VISIBLE : View.GONE);
                            mLayInvoiceNum.setVisibility(taitouType == 1 ? View.VISIBLE : View.GONE);
                            break;
                        case 2: //纸质专票
                            // 个人列表的第三项是“取消”
                            if ("取消".equals(str)) {
                                // Leaving here keeps ticketType and every section's visibility as
                                // they were.
                                break;
                            }
                            ticketType = 3;
                            mImgAddress.setVisibility(View.VISIBLE);
                            mImgBank.setVisibility(View.VISIBLE);
                            mImgBankNo.setVisibility(View.VISIBLE);
                            mImgPhone.setVisibility(View.VISIBLE);
                            mLayPostAddress.setVisibility(View.VISIBLE);
                            mLayEmail.setVisibility(View.GONE);
                            mLayCompany.setVisibility(taitouType == 1 ? View.VISIBLE : View.GONE);
                            mLayInvoiceNum.setVisibility(taitouType == 1 ? View.VISIBLE : View.GONE);
                            break;
                    }
                })
                .show();
    }


    /**
     * Builds the request body keyed by the server's field names and posts it through
     * RetrofitFactory.takeTicket; for example, a personal electronic invoice sends TitleType 2,
     * InvoiceType 1, Title, InvoicePrice, UserInfoId, OrderId and Email.
     */
    private void commit() {
        Map<String, Object> map = new HashMap<>();
        map.put("TitleType", taitouType);
        map.put("InvoiceType", ticketType);
        map.put("Title", etTaitou.getText().toString());
        // The amount comes from the Intent extra and not from the etAmount text.
        map.put("InvoicePrice", orderSum);
        map.put("UserInfoId", getUserId_2());
        map.put("OrderId", orderId);
        // Company details are sent for a company title with either paper type. For a paper normal
        // invoice onClick did not require address, phone or bank, so these can be empty strings.
        if (taitouType == 1 && (ticketType == 2 || ticketType == 3)) {
            map.put("TaxNumber", etNo.getText().toString());
            map.put("CompanyAddress", etAddress.getText().toString());
            map.put("CompanyPhone", etPhone.getText().toString());
            map.put("BankName", etBank.getText().toString());
            map.put("BankAccount", etCardNo.getText().toString());
        }
        if (ticketType == 1) {
            // The email format is checked only here; on a bad format a toast is shown and no
            // request is sent.
            if (!RegexUtil.checkEmail(etEmail.getText().toString())) {
                ToastUtil.showShort(this, "请输入正确的邮箱");
                return;
            }
            map.put("Email", etEmail.getText().toString());
        } else {
            // Both paper types send the postal address instead of an email.
            map.put("MailAddress", etPostAddress.getText().toString());
        }
        RetrofitFactory.getInstence().takeTicket(new BaseObserver<String>() {
            @Override
            protected void onSuccees(String dataBean, String msg) throws Exception {
                ToastUtils.showToast(GetTicketActivity.this, msg);
                // ticketType is read when the response arrives; only the electronic case passes
                // the email so the result screen can name it.
                if (ticketType == 1) {
                    Intent intent = new Intent(GetTicketActivity.this, TicketResultActivity.class);
                    intent.putExtra("email", etEmail.getText().toString());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(GetTicketActivity.this, TicketResultActivity.class));
                }
                // Closes the form once the result screen is started.
                finish();
            }

            @Override
            protected void onFailure(String error) throws Exception {
                // On failure the form stays open with its input, so the user can submit again.
                ToastUtils.showToast(GetTicketActivity.this, error);
            }
        }, map);
    }

    /**
     * 收起输入法
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet, and in that case the
        // keyboard is left alone.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}

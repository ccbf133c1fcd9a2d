/*
 * Shows the result of a completed payment. The launching intent supplies a JSON result string and
 * a flag, and the nested pay-response object in that JSON is unpacked into string fields. Four of
 * those fields are then written into labels. The back icon and the hardware back key share one
 * routine that picks the next screen from the flag. initData must run before initView, because the
 * labels read the fields it sets.
 */
package com.caldevia.JapanVillage.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.personalcenter.BuyPackageActivity;
import com.caldevia.JapanVillage.activity.personalcenter.OrderHistoryActivity;
import com.caldevia.JapanVillage.bean.ZhiFuBaoResultInfoBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.StatusBarUtil;

public class ZhiFuSuccessActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Read from shared preferences under "Token" and "id", with an empty string as the default.
	 * These values are not used anywhere else in this class.
	 */
	private String token;
	private String id;
	private Context mContext;

	private ImageView iv_zhifusuccess_iv_back;//返回键

	private TextView tv_zhifusuccess_userdingdanhao;
	private TextView tv_zhifusuccess_liushuidanhao;
	private TextView tv_zhifusuccess_jiaoyijine;
	private TextView tv_zhifusuccess_jiaoyiriqi;

	private TextView tv_zhifusuccess_chakandingdan;

	/**
	 * Compared with the strings "0", "1" and "2" to decide which screen follows this one.
	 */
	private String flag;
	private String resultInfo;


	private String msg;
	private String app_id;
	private String auth_app_id;
	private String timestamp;
	private String total_amount;
	private String trade_no;
	private String seller_id;
	private String out_trade_no;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhi_fu_success);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {//如果 API level 是大于等于 22(Android 5.1) 时
			//调用这个方法设置显示状态栏
			StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
		}
		mContext = this;
		token = SharedPreferencesUtil.getString(mContext, "Token", "");
		id = SharedPreferencesUtil.getString(mContext, "id", "");

		Intent intent = getIntent();
		resultInfo = intent.getStringExtra("resultInfo");

		flag = intent.getStringExtra("flag");

		initData();
		initView();
	}

	private void initData() {
		Gson gson = new Gson();
		// Gson maps the JSON's alipay_trade_app_pay_response object onto the bean, and the getter
		// on the next line returns that nested part.
		ZhiFuBaoResultInfoBean fromJson = gson.fromJson(resultInfo, ZhiFuBaoResultInfoBean.class);
		ZhiFuBaoResultInfoBean.AlipayTradeAppPayResponseBean alipay_trade_app_pay_response = fromJson.getAlipay_trade_app_pay_response();

		// Only out_trade_no, trade_no, total_amount and timestamp are displayed; the other values
		// are kept in fields but not read here.
		msg = alipay_trade_app_pay_response.getMsg();
		app_id = alipay_trade_app_pay_response.getApp_id();
		auth_app_id = alipay_trade_app_pay_response.getAuth_app_id();
		timestamp = alipay_trade_app_pay_response.getTimestamp();
		out_trade_no = alipay_trade_app_pay_response.getOut_trade_no();
		total_amount = alipay_trade_app_pay_response.getTotal_amount();
		trade_no = alipay_trade_app_pay_response.getTrade_no();
		seller_id = alipay_trade_app_pay_response.getSeller_id();
	}

	private void initView() {

		iv_zhifusuccess_iv_back = (ImageView) findViewById(R.id.iv_zhifusuccess_iv_back);
		iv_zhifusuccess_iv_back.setOnClickListener(this);

		tv_zhifusuccess_chakandingdan = (TextView) findViewById(R.id.tv_zhifusuccess_chakandingdan);
		tv_zhifusuccess_chakandingdan.setOnClickListener(this);

		tv_zhifusuccess_userdingdanhao = (TextView) findViewById(R.id.tv_zhifusuccess_userdingdanhao);
		tv_zhifusuccess_liushuidanhao = (TextView) findViewById(R.id.tv_zhifusuccess_liushuidanhao);
		tv_zhifusuccess_jiaoyijine = (TextView) findViewById(R.id.tv_zhifusuccess_jiaoyijine);
		tv_zhifusuccess_jiaoyiriqi = (TextView) findViewById(R.id.tv_zhifusuccess_jiaoyiriqi);


		// String concatenation turns a missing field into the text "null", so a missing amount
		// shows as "交易金额: ¥null".
		tv_zhifusuccess_userdingdanhao.setText("用户订单号: "+out_trade_no);
		tv_zhifusuccess_liushuidanhao.setText("流水单号: "+trade_no);
		tv_zhifusuccess_jiaoyijine.setText("交易金额: ¥"+total_amount);
		tv_zhifusuccess_jiaoyiriqi.setText("交易日期: "+timestamp);
	}

	@SuppressLint("NonConstantResourceId")
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.iv_zhifusuccess_iv_back:
				SetFanHuiYeMain();
				break;
			case R.id.tv_zhifusuccess_chakandingdan:
				// Flags "0" and "2" both open order history. With "1" or any other value, the
				// screen only closes.
				if (flag.equals("0")){
					startActivity(new Intent(this, OrderHistoryActivity.class));
				}else if (flag.equals("2")){
					startActivity(new Intent(this, OrderHistoryActivity.class));
				}
				finish();

				break;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key runs the same routine as the back icon, and the event is still passed on to
		// the superclass afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SetFanHuiYeMain();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Flag "0" goes back to the package purchase screen, "1" opens order history, and "2" only
	 * closes. Any other value leaves this screen open.
	 */
	private void SetFanHuiYeMain() {
		if (flag.equals("0")){
			startActivity(new Intent(this, BuyPackageActivity.class));
			finish();
		}else if (flag.equals("1")){
			startActivity(new Intent(this, OrderHistoryActivity.class));
			finish();
		}else if (flag.equals("2")){
			finish();
		}
	}
}

/*
 * Runs the home screen that shows a user's learning totals, a recommended scene list, a resume
 * shortcut and a sign-in flow that ends in a shareable poster. setData creates WsMainPresenter,
 * which starts four loads; their results come back through the numbered show...DataInfo callbacks,
 * and the theme-list result starts the per-theme load through the presenter handed in by
 * setPresenter. Pull-to-refresh and every resume after a pause repeat the loads. Scene and
 * shortcut taps open a learning or consolidation screen and post a click record. The sign-in popup
 * requests share data, whose callback composes the poster bitmap that the share sheet sends or
 * saves.
 */
package com.caldevia.word.scene;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.king.zxing.util.CodeUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;
import com.caldevia.fifty.tone.basemodel.utils.RegexUtil;
import com.caldevia.fifty.tone.basemodel.utils.SavePictureUtil;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.word.scene.Interfaces.ItemClickInterfaces;
import com.caldevia.word.scene.activity.BasicActivity;
import com.caldevia.word.scene.activity.ConsolidateActivity;
import com.caldevia.word.scene.activity.SignCalendarActivity;
import com.caldevia.word.scene.activity.WordLearningActivity;
import com.caldevia.word.scene.activity.WordListActivity;
import com.caldevia.word.scene.adapter.WsMainAdapter;
import com.caldevia.word.scene.adapter.WsMainHeaderAdapter;
import com.caldevia.word.scene.base.DataSevenContract;
import com.caldevia.word.scene.bean.ChooseThemeBean;
import com.caldevia.word.scene.bean.SignInBean;
import com.caldevia.word.scene.bean.SignShareBean;
import com.caldevia.word.scene.bean.UserSceneBean;
import com.caldevia.word.scene.bean.WordMainFastBean;
import com.caldevia.word.scene.events.FinishActivityEvent;
import com.caldevia.word.scene.presenter.WsMainPresenter;
import com.caldevia.word.scene.utils.ImageUtil;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.JsonUtils;
import com.caldevia.word.scene.utils.ParameterMap;
import com.caldevia.word.scene.utils.ProgressDialogUtil;
import com.caldevia.word.scene.utils.SharedPreferencesUtil;
import com.caldevia.word.scene.utils.UrlUtils;
import com.caldevia.word.scene.utils.WordSceneClient;
import com.caldevia.word.scene.views.ChooseThemePopup;
import com.caldevia.word.scene.views.ShadowDrawable;
import com.caldevia.word.scene.views.WordSignPop;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import es.dmoral.toasty.Toasty;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as view for DataSevenContract with seven typed results, as click listener for its own
 * header, shortcut and share-sheet views, and as the item-click target handed to
 * WsMainHeaderAdapter; a single onClick dispatches on view id for all of them.
 */
public class WsMainActivity extends BasicActivity implements DataSevenContract.View<UserSceneBean, String,
		ChooseThemeBean, String, SignInBean, WordMainFastBean, SignShareBean>, View.OnClickListener, ItemClickInterfaces {


	/**
	 * Created in setData; the refresh, resume and sign-in paths all call this same instance.
	 */
	private WsMainPresenter mainPresenter;
	/**
	 * Height in px of the header's top image, recorded once after first layout by getHeight; it
	 * stays 0 until then.
	 */
	private int mHeight;
	/**
	 * Running sum of vertical scroll deltas for the main list, compared with mHeight to pick the
	 * red or white title bar. Example: with mHeight 600, scrolling down 650 px gives 650 and the
	 * bar turns white; scrolling back 100 px gives 550 and red returns.
	 */
	private int tempY;
	/**
	 * Cached from the summary response: starPageUrl is opened by the star click and serverDate is
	 * passed to the sign calendar, so both stay empty or stale until a summary arrives.
	 */
	private String starPageUrl;
	private String serverDate;
	/**
	 * Last sign-in result; its counters are drawn onto the share poster once the background image
	 * loads.
	 */
	private SignInBean.DataBean signInData;

	private LinearLayout include_linear;
	private RelativeLayout include_relative;
	private ImageView abi_left;
	private TextView abi_title;
	private RecyclerView recyclerView;
	private SwipeRefreshLayout swipeRefresh;
	private ImageView avm_tag_img;
	private LinearLayout avm_tag_linear;
	private Dialog progressDialog;
	private WsMainAdapter mainAdapter;
	// header
	private WsMainHeaderAdapter headerAdapter;
	private View headerView,footer_home;
	private RecyclerView hmh_recyclerView;
	private LinearLayout hmh_linear;
	private ImageView hmh_top_img;
	private TextView hmh_word_count;
	private TextView hmh_sign_img_num;
	private TextView hmh_word_img_num;
	private ImageView hmh_word_img;
	private ImageView hmh_sign_img;
	private TextView hmh_scenes_count;
	private TextView hmh_sign_count;
	private LinearLayout hmh_word_linear;
	private LinearLayout hmh_star_linear;
	private TextView hmh_star_num;
	private LinearLayout hmh_switch_linear;
	private TextView hmh_switch_title;
	private LinearLayout hmh_sign_linear;

	private String userId, token;
	/**
	 * Set by every onPause so that onResume reloads only after the screen has been left, not on
	 * the first resume after creation, when setData has already loaded.
	 */
	private boolean up;

	/**
	 * Id of the theme currently shown; empty until the theme list arrives, and the resume reload
	 * skips presenter.start while it is empty.
	 */
	private String ChooseTheme = "";
	/**
	 * Assigned only through setPresenter; it drives the per-theme load and must be set before a
	 * refresh, theme choice or theme-list result reaches presenter.start.
	 */
	private DataSevenContract.Presenter presenter;

	/**
	 * Share sheet from the most recent showFreeReceiveDialog call; each call replaces it, and the
	 * cancel, share and save handlers dismiss whichever one is current.
	 */
	private Dialog dialog;
	private AlertDialog permissioGuidenDialog;

	private RelativeLayout view_share_weixinhaoyou;
	private RelativeLayout view_share_pengyouquan;
	private RelativeLayout view_share_qzone;
	private RelativeLayout view_share_qq;
	private RelativeLayout rl_savepic;
	private Button share_cancel_btn;
	/**
	 * Poster prepared in showSevenDataInfo: image wraps the bitmap with the sentence for the share
	 * buttons, while saveBitmap also carries the source line and is what the save button writes.
	 * Both stay null until the background image has loaded, so share and save clicks before then
	 * do nothing.
	 */
	private UMImage image;
	private Bitmap saveBitmap;
	/**
	 * Theme list kept for the switch popup, which is only shown once this is non-null.
	 */
	private List<ChooseThemeBean.DataBean> ChooseThemeList;
	private RxPermissions rxPermissions;
	private boolean isShare;
	/**
	 * Last shortcut payload, read by the shortcut click; the shortcut view is hidden whenever the
	 * payload is null.
	 */
	private WordMainFastBean.DataBean fastJumpData;
	@Override
	protected int getLayoutResId() {
		return R.layout.activity_vs_mian;
	}

	@Override
	protected void getView() {
		// Paired with unregister in onDestroy so finishActivityEvent can close this screen while
		// it exists.
		EventBus.getDefault().register(this);
		rxPermissions = new RxPermissions(this);
		progressDialog = ProgressDialogUtil.createGray(this, "正在加载中...");
		// Token and id are sent as request headers and returned by loadUserToken and loadId;
		// onResume re-reads both after a pause so a changed login is picked up.
		token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token","");
		userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");

		// The header scrolls with the main list as its header view, and the recommended scenes
		// live in a nested vertical list inside it, ending in an empty footer view.
		footer_home = View.inflate(this, R.layout.footer_empty, null);
		headerView = View.inflate(this, R.layout.header_main_head, null);
		hmh_sign_linear = headerView.findViewById(R.id.hmh_sign_linear);
		hmh_switch_title = headerView.findViewById(R.id.hmh_switch_title);
		hmh_linear = headerView.findViewById(R.id.hmh_linear);
		hmh_top_img = headerView.findViewById(R.id.hmh_top_img);
		hmh_word_count = headerView.findViewById(R.id.hmh_word_count);
		hmh_sign_img_num = headerView.findViewById(R.id.hmh_sign_img_num);
		hmh_word_img_num = headerView.findViewById(R.id.hmh_word_img_num);
		hmh_word_img = headerView.findViewById(R.id.hmh_word_img);
		hmh_sign_img = headerView.findViewById(R.id.hmh_sign_img);
		hmh_scenes_count = headerView.findViewById(R.id.hmh_scenes_count);
		hmh_sign_count = headerView.findViewById(R.id.hmh_sign_count);
		hmh_word_linear = headerView.findViewById(R.id.hmh_word_linear);
		hmh_star_num = headerView.findViewById(R.id.hmh_star_num);
		hmh_star_linear = headerView.findViewById(R.id.hmh_star_linear);
		hmh_switch_linear = headerView.findViewById(R.id.hmh_switch_linear);
		hmh_recyclerView = headerView.findViewById(R.id.hmh_recyclerView);

		hmh_recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
		// The header adapter receives this activity as its item-click interface, so scene taps
		// arrive in itemClickInterfaces with a position into its data.
		headerAdapter = new WsMainHeaderAdapter(R.layout.adapter_main_header,null, WsMainActivity.this,this);
		hmh_recyclerView.setAdapter(headerAdapter);
		headerAdapter.addFooterView(footer_home);


		avm_tag_img = findViewById(R.id.avm_tag_img);
		avm_tag_linear = findViewById(R.id.avm_tag_linear);
		abi_left = findViewById(R.id.abi_left);
		abi_title = findViewById(R.id.abi_title);
		include_linear = findViewById(R.id.include_linear);
		include_relative = findViewById(R.id.include_relative);
		swipeRefresh = findViewById(R.id.avm_swipe_refresh);
		recyclerView = findViewById(R.id.avm_recyclerView);

		abi_title.setText("趣记单词");
		recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
		swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
		// The main adapter starts with no data; the visible content comes from the header added
		// below.
		mainAdapter = new WsMainAdapter(R.layout.activity_empty, null, WsMainActivity.this);
		recyclerView.setAdapter(mainAdapter);
		mainAdapter.addHeaderView(headerView);

		// 设置下拉刷新
		swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The reload waits 2000 ms and runs only if the spinner is still showing, so a
				// refresh stopped in the meantime issues no requests; the spinner is cleared
				// before the four loads start.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (swipeRefresh.isRefreshing()) {
							swipeRefresh.setRefreshing(false);

							presenter.start(ChooseTheme);
							mainPresenter.getSummary();
							mainPresenter.getIsAttendExperience();
							mainPresenter.getLearningShortcut();
						}
					}
				}, 2000);
			}
		});

		abi_left.setImageResource(R.mipmap.icon_white_back);
		abi_title.setTextColor(Color.parseColor("#FFFFFF"));
		include_relative.setBackgroundColor(Color.parseColor("#FD5656"));
		// Draws a white card with a soft shadow behind the header's summary block; the 10 dp
		// offset goes through dpToPx.
		ShadowDrawable.setShadowDrawable(hmh_linear, 1,
				Color.parseColor("#FFFFFFFF"), 20,
				Color.parseColor("#17000000"),
				dpToPx(10), 0, 0);

		// 布局完成后获取顶部图片的高度
		getHeight(hmh_top_img);
		// 检查滑动的y轴的距离 去重新更改导航栏颜色
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);

			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				tempY += dy;

				// Past the top image's height the bar switches to white with dark status icons; at
				// or below it setStatusBar restores red. The bar setup runs again on every scroll
				// event in either branch.
				if (tempY > mHeight) {
					abi_left.setImageResource(R.mipmap.ws_arrow_back);
					abi_title.setTextColor(Color.parseColor("#333333"));
					include_relative.setBackgroundResource(R.color.white);
					ImmersionBar.with(WsMainActivity.this).transparentStatusBar()
							.statusBarDarkFont(true)
							.navigationBarColor(R.color.white)
							.statusBarColor(R.color.white)
							.init();
				} else {
					setStatusBar();
				}
			}
		});

		// Initial style matches the red title bar set above; setStatusBar and the scroll listener
		// later switch between this red style and the white one.
		ImmersionBar.with(this).transparentNavigationBar()
				.statusBarDarkFont(true)
				.navigationBarColor(R.color.white)
				.statusBarColor(R.color.color_FFFD5656)
				.titleBar(include_linear)
				.init();
	}

	@Override
	protected void setListener() {
		abi_left.setOnClickListener(this);
		hmh_switch_linear.setOnClickListener(this);
		avm_tag_linear.setOnClickListener(this);
		avm_tag_img.setOnClickListener(this);
		hmh_word_linear.setOnClickListener(this);
		hmh_star_linear.setOnClickListener(this);
		hmh_sign_linear.setOnClickListener(this);
	}

	@Override
	protected void setData(boolean isNetWork) {
		// The presenter is created here and issues the start-up loads; the theme-list result then
		// starts the per-theme load, so that load waits on the theme response.
		mainPresenter = new WsMainPresenter(this, this);
		mainPresenter.getThemeList();

		mainPresenter.getSummary();
		mainPresenter.getIsAttendExperience();
		mainPresenter.getLearningShortcut();
	}

	@Override
	public void setPresenter(DataSevenContract.Presenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void showLoading() {
		// Responses can arrive after the screen has closed, so the dialog is only touched while
		// the activity is not destroyed.
		if (!isDestroyed()) {
			if (progressDialog != null) {
				progressDialog.show();
			}
		}
	}

	@Override
	public void dismissLoading() {
		if (!isDestroyed()) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}

	// ==========返回推荐主题数据============
	@Override
	public void showDataInfo(UserSceneBean sceneBean) {
		// A null response leaves the current list as it is; a null or empty data list clears it,
		// and a non-empty one replaces it.
		if (sceneBean != null) {
			List<UserSceneBean.DataBean> data = sceneBean.getData();
			if (data != null){
				if (data.size()>0){
					// Resets the title bar to red only while the list is not scrolled past the
					// top image.
					headerAdapter.setNewData(data);
					if (tempY <= mHeight) {
						setStatusBar();
					}
				}else{
					headerAdapter.getData().clear();
					headerAdapter.notifyDataSetChanged();
				}
			}else{
				headerAdapter.getData().clear();
				headerAdapter.notifyDataSetChanged();
			}
		}
	}

	// ======用户信息 统计======
	@Override
	public void showTwoDataInfo(String s) {
		if (!isDestroyed()) {
			// The response is JSON whose Data member is itself read as a JSON string; when it is
			// missing or empty no view changes and the cached URL and date keep their previous
			// values.
			String data = JsonUtils.getString(s, "Data", "");
			if (!TextUtils.isEmpty(data)){
				int LearnedWordCount = JsonUtils.getInt(data, "LearnedWordCount", 0);
				boolean TodayHasSignedIn = JsonUtils.getBoolean(data, "TodayHasSignedIn", false);
				starPageUrl = JsonUtils.getString(data, "StarPageUrl", "");
				serverDate = JsonUtils.getString(data, "ServerDate", "");
				hmh_word_count.setText(""+LearnedWordCount);
				hmh_word_img_num.setText("已学习"+LearnedWordCount+"词");
				hmh_scenes_count.setText(""+JsonUtils.getInt(data, "LearnedSceneCount", 0));
				hmh_sign_count.setText(""+JsonUtils.getInt(data, "SignedInCount", 0));
				hmh_star_num.setText(""+JsonUtils.getInt(data, "StarCount", 0));

				String wordBookImageUrl = JsonUtils.getString(data, "WordBookImageUrl", "");
				String signInImageUrl = JsonUtils.getString(data, "SignInImageUrl", "");

				// Both card images load through GlideLoadUtil, passing white color resources for
				// both remaining arguments.
				GlideLoadUtil.getInstance().glideLoad2(WsMainActivity.this, wordBookImageUrl, hmh_word_img, R.color.white, R.color.white);
				GlideLoadUtil.getInstance().glideLoad2(WsMainActivity.this, signInImageUrl, hmh_sign_img, R.color.white, R.color.white);
				if (TodayHasSignedIn){
					hmh_sign_img_num.setText("今日已签");
				}else{
					hmh_sign_img_num.setText("今日未签");
				}
			}
		}
	}

	@Override
	public void showThreeDataInfo(ChooseThemeBean chooseThemeBean) {
		if (chooseThemeBean != null) {
			List<ChooseThemeBean.DataBean> data = chooseThemeBean.getData();
			if (data != null&&data.size()>0) {
				ChooseThemeList = data;
				// The first theme in the list becomes the default: its id starts the per-theme
				// load and is stored in ChooseTheme for refresh, resume and the popup's current
				// selection.
				String themeId = data.get(0).getId();
				String title = data.get(0).getTitle();

				presenter.start(themeId);
				ChooseTheme = themeId;
				hmh_switch_title.setText(title);
			}
		}

	}

	@Override
	public void showFourDataInfo(String s) {
		if (!TextUtils.isEmpty(s)){
			// Stores the Data flag in shared preferences under IsAttendExperience; an empty
			// response leaves the stored value unchanged and a missing flag stores false.
			boolean data = JsonUtils.getBoolean(s, "Data", false);
			SharedPreferencesUtil.putBoolean(this,"IsAttendExperience",data);
		}
	}

	// 签到
	@Override
	public void showFiveDataInfo(SignInBean signInBean) {
		if (signInBean != null) {
			signInData = signInBean.getData();
			if (signInData != null) {
				// When isIsFirt is true the counts are refreshed and the sign popup shows;
				// otherwise the sign calendar opens with serverDate from the last summary.
				if (signInData.isIsFirt()) {
					// 刷新统计数据
					mainPresenter.getSummary();

					new XPopup.Builder(WsMainActivity.this)
							.moveUpToKeyboard(false)
							.asCustom(new WordSignPop(WsMainActivity.this, signInData, new WordSignPop.OnclickInterface() {
								@Override
								public void onClick(int i) {
									// 请求 签到分享
									mainPresenter.getSignInShare();

									// The share-data request and the sheet start together; share
									// and save buttons stay inert until showSevenDataInfo has
									// built the poster.
									showFreeReceiveDialog();
								}
							}))
							.show();
				} else {
					Intent intent = new Intent(WsMainActivity.this, SignCalendarActivity.class);
					intent.putExtra("serverDate", serverDate);
					startActivity(intent);
				}
			}
		}
	}

	@Override
	public void showSixDataInfo(WordMainFastBean wordMainFastBean) {
		if (wordMainFastBean != null) {
			int status = wordMainFastBean.getStatus();
			fastJumpData = wordMainFastBean.getData();
			// A missing payload hides the shortcut and leaves fastJumpData null.
			if (fastJumpData == null) {
				avm_tag_linear.setVisibility(View.GONE);
				return;
			}
			String sceneId = fastJumpData.getSceneId();
			String sceneTitle = fastJumpData.getSceneTitle();
			int learningPath = fastJumpData.getLearningPath();

			// The shortcut shows only when status is 1 and sceneId is not "0"; status 1 with
			// sceneId "0" hides it, as does any other status.
			if (status == 1) {
				if (sceneId.equals("0")) {
					avm_tag_linear.setVisibility(View.GONE);
				} else {
					avm_tag_linear.setVisibility(View.VISIBLE);
				}
			} else {
				avm_tag_linear.setVisibility(View.GONE);
			}
		}
	}

	// ======签到 分享数据======
	@Override
	public void showSevenDataInfo(SignShareBean signShareBean) {
		if (signShareBean != null) {
			SignShareBean.DataBean data = signShareBean.getData();
			// A missing payload dismisses the loading dialog and stops; otherwise the dialog is
			// dismissed only after the poster has been composed in the Glide callback.
			if (data == null) {
				dismissLoading();
				return;
			}
			String time = data.getTime();
			String sentence = data.getSentence();
			String source = data.getSource();

			// time must contain at least two hyphens, read as year, month and day in that order;
			// the day becomes the large badge number and month and year the small line beneath it.
			String[] split = time.split("-");
			String year = split[0];
			String month = split[1];
			String day = split[2];

			if (data != null) {
				// Builds the date badge as a detached view tree: day, a 4 px rule, then month and
				// year.
				final LinearLayout viewLayout = new LinearLayout(WsMainActivity.this);

				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				viewLayout.setLayoutParams(layoutParams);
				viewLayout.setBackground(getResources().getDrawable(R.drawable.bg_share_sign_boder));
				viewLayout.setPadding(11, 15, 11, 20);
				viewLayout.setGravity(Gravity.CENTER_HORIZONTAL);
				viewLayout.setOrientation(LinearLayout.VERTICAL);

				final TextView tv_ri = new TextView(WsMainActivity.this);
				tv_ri.setText(day);
				tv_ri.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				tv_ri.setTextSize(34);  // sp
				tv_ri.setTextColor(Color.parseColor("#FFFFFFFF"));
				LinearLayout.LayoutParams ly = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				viewLayout.addView(tv_ri, ly);

				View view = new View(WsMainActivity.this);
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						4); // 定义线的宽度
				view.setPadding(0, 5, 0, 0);
				view.setBackgroundColor(Color.parseColor("#FF8DBEE1"));
				viewLayout.addView(view, param);

				final TextView tv_yue = new TextView(WsMainActivity.this);
				tv_yue.setText(month + "月." + year);
				tv_yue.setTextSize(8); // sp
				tv_yue.setPadding(0, 15, 0, 0);
				tv_yue.setTextColor(Color.parseColor("#FFFFFFFF"));
				LinearLayout.LayoutParams ay = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				viewLayout.addView(tv_yue, ay);

				// Measuring with UNSPECIFIED lets the badge take its natural size, and the
				// explicit layout gives it bounds, so the drawing cache has a non-empty size to
				// capture.
				viewLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
						View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));  // 可以防止为null

				viewLayout.layout(0, 0, viewLayout.getMeasuredWidth(), viewLayout.getMeasuredHeight());
				viewLayout.buildDrawingCache();
				final Bitmap bitDate = viewLayout.getDrawingCache();


				String backgroundImgUrl = data.getBackgroundImgUrl();
				// The QR code encodes the register URL at 259 px and is then scaled to 118 by 118
				// px by SystemUtils.zoomImg.
				Bitmap bitmap = CodeUtils.createQRCode(data.getRegisterUrl(), 259);
				final Bitmap qrCode = SystemUtils.zoomImg(bitmap, 118, 118);

				// Everything after the background download happens in this callback; if the load
				// never completes, image and saveBitmap stay null and the loading dialog is not
				// dismissed here.
				Glide.with(WsMainActivity.this).asBitmap().load(backgroundImgUrl).into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
						// Layers in this order: QR code at the right-bottom, date badge at the
						// left-top, then the sign-in counters at the left-bottom, each placed with
						// the pixel offsets passed to ImageUtil.
						Bitmap bitmap = ImageUtil.createWaterMaskRightBottom(resource, qrCode, 86, 101);

						Bitmap bitmap1 = ImageUtil.createWaterMaskLeftTop(bitmap, bitDate, 58, 54);
						// Counters are drawn only when a sign-in result is cached, each as 60 px
						// text in the same red.
						if (signInData != null) {
							Bitmap leiji = getTextView(signInData.getCumulative() + "", 60, "#F65050", false);
							Bitmap thisMonth = getTextView(signInData.getThisMonth() + "", 60, "#F65050", false);
							Bitmap lianxu = getTextView(signInData.getContinuity() + "", 60, "#F65050", false);

							bitmap1 = ImageUtil.createWaterMaskLeftBottom(bitmap1, leiji, 123, 355);
							bitmap1 = ImageUtil.createWaterMaskLeftBottom(bitmap1, thisMonth, 360, 355);
							bitmap1 = ImageUtil.createWaterMaskLeftBottom(bitmap1, lianxu, 565, 355);
						}

						// 文字水印
						bitmap1 = createWatermark(bitmap1, sentence, 18, true);
						// The source line goes only into saveBitmap; image below wraps bitmap1,
						// which holds the sentence but not the source.
						saveBitmap = createWatermark(bitmap1, source, 10, false);
						image = new UMImage(WsMainActivity.this, bitmap1);
						// The poster serves as its own thumbnail, with SCALE as the compression
						// style for sharing.
						image.setThumb(image);
						image.compressStyle = UMImage.CompressStyle.SCALE;
						if (!WsMainActivity.this.isDestroyed()&&progressDialog!=null&&progressDialog.isShowing()){
							progressDialog.dismiss();
						}
					}
				});
			}
		}
	}

	@Override
	public String loadUserToken() {
		return token;
	}

	@Override
	public String loadId() {
		return userId;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.abi_left) {
			finish();
		}else if (id == R.id.hmh_word_linear){
			Intent wordListIntent = new Intent(WsMainActivity.this, WordListActivity.class);
			startActivity(wordListIntent);
		}
		else if (id == R.id.avm_tag_linear || id == R.id.avm_tag_img) {
			String sceneId = fastJumpData.getSceneId();
			String sceneTitle = fastJumpData.getSceneTitle();
			int learningPath = fastJumpData.getLearningPath();
			// learningPath 1 opens WordLearningActivity with the id as a String extra; 2 opens
			// ConsolidateActivity with it parsed to a long, so the id must be numeric there; any
			// other value does nothing. Each opening also posts a click record with the same path
			// number.
			if (learningPath == 1) {
				Intent intent = new Intent(this, WordLearningActivity.class);
				intent.putExtra("SceneId", sceneId);
				intent.putExtra("SceneTitle", sceneTitle);
				startActivity(intent);
				sendRecordStudyClick(ParameterMap.RecordStudyClick(sceneId,1));
			} else if (learningPath == 2) {
				Intent cIntent = new Intent(WsMainActivity.this, ConsolidateActivity.class);
				cIntent.putExtra("SceneId", Long.parseLong(sceneId));
				startActivity(cIntent);
				sendRecordStudyClick(ParameterMap.RecordStudyClick(sceneId,2));
			}
		} else if (id == R.id.hmh_switch_linear) {
			// The popup receives ChooseTheme as the current selection; picking an entry updates
			// the title and restarts the per-theme load with that id.
			if (ChooseThemeList!=null){
				new XPopup.Builder(this).moveUpToKeyboard(false)
						.asCustom(new ChooseThemePopup(this, ChooseThemeList, ChooseTheme, new ChooseThemePopup.OnclickInterface() {
							@Override
							public void onClick(String id, String title, int pos) {
								ChooseTheme = id;
								hmh_switch_title.setText(title);
								presenter.start(id);
							}
						})).show();
			}
		} else if (id == R.id.hmh_star_linear) {
			long currentTimeMillis = System.currentTimeMillis();
			// A click passes only when at least 1000 ms have elapsed since the last accepted one.
			// The first click passes because the field starts at 0.
			if (currentTimeMillis - timePublish1 >= 1000) {
				if (!TextUtils.isEmpty(starPageUrl)) {
					// The star page URL from the last summary goes to WordSceneClient's kickout
					// with 1; nothing happens while it is empty.
					WordSceneClient.getInstance().kickout(1, starPageUrl);
				}
				timePublish1 = currentTimeMillis;
			}
		} else if (id == R.id.hmh_sign_linear) {
			mainPresenter.getSignIn();
		} else if (id == R.id.share_cancel_btn) {
			dialog.dismiss();
		} else if (id == R.id.view_share_weixinhaoyou) {
			long currentTimeMillis = System.currentTimeMillis();
			// Same 1000 ms gate as the star click, with its own field per share target; the time
			// is recorded even when no poster exists yet, so a retry within that second is
			// ignored.
			if (currentTimeMillis - timeWeiXin >= 1000) {
				if (image != null){
					if (dialog!=null&&dialog.isShowing()){
						dialog.dismiss();
					}
					// The sheet closes before the hand-off, and the outcome comes back through
					// shareListener.
					new ShareAction(WsMainActivity.this)
							.withText("日本村日语")
							.withMedia(image)
							.setPlatform(SHARE_MEDIA.WEIXIN)
							.setCallback(shareListener)
							.share();
					isShare = true;
				}
				timeWeiXin = currentTimeMillis;
			}
		} else if (id == R.id.view_share_pengyouquan) {
			long currentTimeMillis = System.currentTimeMillis();
			if (currentTimeMillis - timePengYouQuan >= 1000) {
				if (image != null) {
					if (dialog!=null&&dialog.isShowing()){
						dialog.dismiss();
					}
					image.setThumb(image);//缩略图
					new ShareAction(WsMainActivity.this)
							.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
							.withText("日本村日语")
							.withMedia(image)
							.setCallback(shareListener)
							.share();
					isShare = true;
				}
				timePengYouQuan = currentTimeMillis;
			}
		} else if (id == R.id.view_share_qzone) {
			long currentTimeMillis = System.currentTimeMillis();
			if (currentTimeMillis - timeQzone >= 1000) {
				if (image != null){
					if (dialog!=null&&dialog.isShowing()){
						dialog.dismiss();
					}
					new ShareAction(WsMainActivity.this)
							.setPlatform(SHARE_MEDIA.QZONE)
							.withText("日本村日语")
							.withMedia(image)
							.setCallback(shareListener)
							.share();
					isShare = true;
				}
				timeQzone = currentTimeMillis;
			}
		} else if (id == R.id.view_share_qq) {
			long currentTimeMillis = System.currentTimeMillis();
			if (currentTimeMillis - timeQq >= 1000) {
				if (image != null) {
					if (dialog!=null&&dialog.isShowing()){
						dialog.dismiss();
					}
					new ShareAction(WsMainActivity.this)
							.withText("日本村日语")
							.withMedia(image)
							.setPlatform(SHARE_MEDIA.QQ)
							.setCallback(shareListener)
							.share();
					isShare = true;
				}
				timeQq = currentTimeMillis;
			}
		} else if (id == R.id.rl_savepic) {
			// Asks for read and write storage permission on each save click; RxPermissions emits
			// one combined result, true only when both are granted.
			rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
					.subscribe(new Consumer<Boolean>() {
						@Override
						public void accept(Boolean aBoolean) throws Exception {
							if (aBoolean) {
								try {
									if (saveBitmap != null) {
										if (dialog != null && dialog.isShowing()) {
											dialog.dismiss();
										}
										// Named by the current time in milliseconds, so each save
										// gets a new name unless two happen within the same
										// millisecond.
										SavePictureUtil.imageSave(WsMainActivity.this, saveBitmap, String.valueOf(System.currentTimeMillis()));
									}
								} catch (Exception e) {
									e.printStackTrace();
									Toasty.normal(WsMainActivity.this, "保存失败").show();
								}
							} else {
								RegexUtil.showPermissionGuideDialog(WsMainActivity.this, "此功能需要文件读写权限");
							}
						}
					});
		}
	}


	// 布局完成后获取控件高度
	void getHeight(final View view) {
		// The listener removes itself on its first call, so mHeight comes from the first layout
		// only and later size changes are not tracked.
		view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				mHeight = view.getHeight();
			}
		});
	}

	/**
	 * Restores the red title bar, white back icon and white title; called whenever the scroll sum
	 * is back at or below mHeight, and after new scene data while not scrolled past it.
	 */
	private void setStatusBar() {
		abi_left.setImageResource(R.mipmap.icon_white_back);
		abi_title.setTextColor(Color.parseColor("#FFFFFF"));
		include_relative.setBackgroundColor(Color.parseColor("#FD5656"));
		ImmersionBar.with(this).transparentStatusBar()
				.navigationBarColor(R.color.white)
				.statusBarColor(R.color.color_FFFD5656)
				.titleBar(include_linear)
				.init();
	}

	/**
	 * dp 转 px
	 */
	private int dpToPx(int dpValue) {
		// Uses the system display density and rounds by adding 0.5 before truncating: 10 dp at
		// density 2.75 gives 27.5 + 0.5 = 28 px.
		final float scale = Resources.getSystem().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);  // 四舍五入
	}

	@Override
	public void onPause() {
		super.onPause();
		up = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Skipped on the first resume; after any pause it re-reads credentials and repeats the
		// start-up loads except the theme list, so the chosen theme is kept.
		if (up){
			token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token","");
			userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");

			if (!TextUtils.isEmpty(ChooseTheme)){
				presenter.start(ChooseTheme);
			}

			mainPresenter.getSummary();
			mainPresenter.getIsAttendExperience();
			mainPresenter.getLearningShortcut();
			up = false;
		}
	}

	@Override
	public void itemClickInterfaces(int position, int type,BaseViewHolder helper){
		// position indexes the header adapter's data directly; type 1 and 2 route the same way as
		// the shortcut's learningPath, and any other type does nothing.
		UserSceneBean.DataBean dataBean = headerAdapter.getData().get(position);
		String sceneId = dataBean.getSceneId();
		String sceneTitle = dataBean.getSceneTitle();

		if (type == 1){
			Intent intent = new Intent(this, WordLearningActivity.class);
			intent.putExtra("SceneId", sceneId);
			intent.putExtra("SceneTitle", sceneTitle);
			startActivity(intent);

			sendRecordStudyClick(ParameterMap.RecordStudyClick(sceneId,1));
		}else if (type == 2) {
			Intent cIntent = new Intent(WsMainActivity.this, ConsolidateActivity.class);
			cIntent.putExtra("SceneId", Long.parseLong(sceneId));
			startActivity(cIntent);

			sendRecordStudyClick(ParameterMap.RecordStudyClick(sceneId,2));
		}
	}

	public void sendRecordStudyClick(String json) {
		// Posts the JSON with the token and user id as headers; nothing on screen changes on
		// success or on error.
		PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.RecordStudyClick)
				.headers("Access-Token", token)
				.headers("Access-Value", userId)
				.upJson(json);
		postRequest.execute(new JsonCallback<String>() {
			@Override
			public void onSuccess(Response<String> response) {
				if (response != null) {
					String body = response.body();

				}
			}

			@Override
			public void onError(Response<String> response) {
				super.onError(response);
			}
		});
	}

	// 创建bitmap 水印
	private Bitmap getTextView(String text, int textSize, String color, boolean isBold) {
		TextView textView = new TextView(this);
		textView.setText(text);
		// Size is in raw pixels, so the 60 passed by the poster code means 60 px whatever the
		// density.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		if (isBold) {
			textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}
		textView.setTextColor(Color.parseColor(color));
		// Enabling the cache, then measuring and laying out at natural size, lets getDrawingCache
		// return a bitmap sized to the text.
		textView.setDrawingCacheEnabled(true);
		textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
		Bitmap btp = textView.getDrawingCache();
		return btp;
	}

	/**
	 * create watermark to bitmap
	 * paramter bitamp dest bitmap
	 * paramter markText is water text
	 * paramter textSizeS word size
	 */
	public Bitmap createWatermark(Bitmap bitmap, String markText, int textSizeS, boolean isBOLD) {
		// Returns a new ARGB_8888 copy of bitmap at the same size, with markText wrapped by a
		// StaticLayout and drawn in white over a white shadow; a null or empty text returns the
		// plain copy.
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Bitmap icon = Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888); // 创建一个新的和SRC长度宽度一样的位图

		Canvas can = new Canvas(icon); //作画布
		can.drawBitmap(bitmap, 0, 0, null);
		if (!TextUtils.isEmpty(markText)) {
			// 文字
			float textSize = SystemUtils.dip2px(WsMainActivity.this, textSizeS);
			TextPaint textPaint = new TextPaint();
			Rect rect = new Rect();
			textPaint.setTextSize(textSize);
			// 文字加粗
			if (isBOLD) {
				textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			}
			textPaint.setShadowLayer(0.5f, 0, 1, Color.WHITE);
			textPaint.setAntiAlias(true);
			textPaint.getTextBounds(markText, 0, markText.length(), rect);
			textPaint.setColor(Color.WHITE);
			StaticLayout myStaticLayout;
			// The wrap width leaves one text size of margin for bold text and three for regular: a
			// 750 px poster with 36 px bold text wraps at 714, and with 20 px regular text at 690.
			int width = (int) (w - (isBOLD ? textSize : textSize * 3));
			// Layout.Alignment.ALIGN_NORMAL 设置对齐方式
			myStaticLayout = new StaticLayout(markText, 0, markText.length(), textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.5F, true);

			// Bold text is always placed at (58, 365) whatever its length, regular text at (58,
			// 557); offsets are canvas pixels.
			if (isBOLD) {
				if (markText.length() > 11) {
					if (markText.length() > 30) {
						can.translate(58, 365);
					} else {
						can.translate(58, 365);
					}
				} else {
					can.translate(58, 365);
				}
			} else {
				can.translate(58, 557);
			}
			myStaticLayout.draw(can);
		}
		can.save();
		can.restore();
		return icon;
	}

	/**
	 * 底部弹出矿
	 */
	private void showFreeReceiveDialog() {
		// Builds a fresh sheet on each call; all six buttons route to this activity's onClick,
		// which dispatches on their ids.
		View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_share_view, null);
		view_share_weixinhaoyou = rootView.findViewById(R.id.view_share_weixinhaoyou);
		view_share_pengyouquan = rootView.findViewById(R.id.view_share_pengyouquan);
		view_share_qzone = rootView.findViewById(R.id.view_share_qzone);
		view_share_qq = rootView.findViewById(R.id.view_share_qq);
		rl_savepic = rootView.findViewById(R.id.rl_savepic);
		share_cancel_btn = rootView.findViewById(R.id.share_cancel_btn);

		dialog = new Dialog(this, R.style.common_dialog);
		Window window = dialog.getWindow();
		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams attributes = window.getAttributes();
		// Full width and anchored to the bottom, with the decor padding removed so the content
		// reaches the screen edges.
		attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
		// dialog 显示在底部
		attributes.gravity = Gravity.BOTTOM;
		window.setAttributes(attributes);
		dialog.setContentView(rootView);
		dialog.show();

		view_share_weixinhaoyou.setOnClickListener(this);
		view_share_pengyouquan.setOnClickListener(this);
		view_share_qzone.setOnClickListener(this);
		view_share_qq.setOnClickListener(this);
		rl_savepic.setOnClickListener(this);
		share_cancel_btn.setOnClickListener(this);
	}

	/**
	 * The result, error and cancel callbacks each dismiss the loading dialog while the activity is
	 * alive and show a toast, the error one adding the throwable's message; onStart does nothing.
	 */
	private UMShareListener shareListener = new UMShareListener() {
		//分享开始的回调
		@Override
		public void onStart(SHARE_MEDIA platform) {

		}

		//分享成功的回调
		@Override
		public void onResult(SHARE_MEDIA platform) {
			if (!WsMainActivity.this.isDestroyed()) {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}
			Toasty.normal(WsMainActivity.this, "分享成功了").show();
		}

		//分享失败的回调
		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			if (!WsMainActivity.this.isDestroyed()) {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}

			Toasty.normal(WsMainActivity.this, "分享失败" + t.getMessage()).show();
		}

		//分享取消的回调
		@Override
		public void onCancel(SHARE_MEDIA platform) {
			if (!WsMainActivity.this.isDestroyed()) {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}

			Toasty.normal(WsMainActivity.this, "分享取消了").show();
		}
	};

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void finishActivityEvent(FinishActivityEvent event) {
		// Only an event with isSuccess true closes this screen; the handler runs on the main
		// thread.
		if (event.isSuccess) {
			WsMainActivity.this.finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters so the bus keeps no reference to the destroyed activity.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Last accepted click times for the star and four share targets, in epoch ms; they start at 0,
	 * so each first click passes the 1000 ms gate.
	 */
	private long timeWeiXin;
	private long timePublish1;
	private long timePengYouQuan;
	private long timeQzone;
	private long timeQq;
}

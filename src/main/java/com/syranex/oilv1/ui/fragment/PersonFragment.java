/*
 * Shows the signed-in user's personal centre: account balance, commission, coupon count and saved
 * fuel cards, plus entries that open other screens. Login state is read fresh from the shared
 * preferences key "uid" each time; an empty value means logged out, and the views are then reset
 * instead of requesting data. When logged in, each fetch method sends a POST request with uid,
 * version and channel, then fills views and fields from the JSON reply in its callback. Most click
 * targets send a logged-out user to the login screen first. Returning from opened screens, and
 * each onResume, reloads the data.
 */
package com.syranex.oilv1.ui.fragment;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syranex.oilv1.R;
import com.syranex.oilv1.adapter.RollViewPersonAdapter;
import com.syranex.oilv1.api.UrlApi;
import com.syranex.oilv1.api.http.AppClient;
import com.syranex.oilv1.api.http.HttpRequest;
import com.syranex.oilv1.bean.FriendBean;
import com.syranex.oilv1.bean.OilCardBean;
import com.syranex.oilv1.global.LocalApplication;
import com.syranex.oilv1.ui.activity.InviteFriendsActivity;
import com.syranex.oilv1.ui.activity.LoginActivity;
import com.syranex.oilv1.ui.activity.MainActivity;
import com.syranex.oilv1.ui.activity.NewsActivity;
import com.syranex.oilv1.ui.activity.WebViewActivity;
import com.syranex.oilv1.ui.activity.me.AddOilCardActivity;
import com.syranex.oilv1.ui.activity.me.CallCenterActivity;
import com.syranex.oilv1.ui.activity.me.CustomerServiceActivity;
import com.syranex.oilv1.ui.activity.me.MallOrderActivity;
import com.syranex.oilv1.ui.activity.me.MeAboutActivity;
import com.syranex.oilv1.ui.activity.me.MeBalanceActivity;
import com.syranex.oilv1.ui.activity.me.MeRechargeActivity;
import com.syranex.oilv1.ui.activity.me.MeReflectActivity;
import com.syranex.oilv1.ui.activity.me.MeReflectNoBankActivity;
import com.syranex.oilv1.ui.activity.me.MeWelfareActivity;
import com.syranex.oilv1.ui.activity.me.OilCardActivity;
import com.syranex.oilv1.ui.activity.me.OilCardOrderActivity;
import com.syranex.oilv1.ui.activity.me.OrderActivity;
import com.syranex.oilv1.ui.activity.me.SettingActivity;
import com.syranex.oilv1.ui.view.coverflow.PagerContainer;
import com.syranex.oilv1.util.AppLog;
import com.syranex.oilv1.util.ImageUtil;
import com.syranex.oilv1.ui.view.ToastMaker;
import com.syranex.oilv1.util.UserLoginUtil;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PersonFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Request codes given to startActivityForResult; onActivityResult treats REQUEST_LOGIN and
	 * REQUEST_WELFARE specially, and any other code gets the full reload.
	 */
	private static final int REQUEST_CODE_SECONDARY = 10911;//页面跳转
	/**
	 * Also used for the settings, recharge and withdrawal screens, so their results pass through
	 * the login and registration checks in onActivityResult.
	 */
	private static final int REQUEST_LOGIN = 10111;//登录
	private static final int REQUEST_OIL_CARD = 10611;//页面跳转
	/**
	 * Returning with this code skips the full reload in onActivityResult.
	 */
	private static final int REQUEST_WELFARE = 10612;//页面跳转
	
	@BindView(R.id.img_avatar)
	CircleImageView imgAvatar;
	@BindView(R.id.img_message)
	ImageView imgMessage;
	@BindView(R.id.tv_phone)
	TextView tvPhone;
	@BindView(R.id.tv_balance_money)
	TextView tvBalanceMoney;
	@BindView(R.id.bt_recharge)
	Button btRecharge;
	@BindView(R.id.bt_reflect)
	Button btReflect;
	@BindView(R.id.tv_oilcard_order)
	LinearLayout tvOilcardOrder;
	@BindView(R.id.tv_phone_recharge)
	LinearLayout tvPhoneRecharge;
	@BindView(R.id.tv_mall_order)
	LinearLayout tvMallOrder;
	@BindView(R.id.tv_oilcard)
	LinearLayout tvOilcard;
	@BindView(R.id.tv_question)
	LinearLayout tvQuestion;
	@BindView(R.id.tv_setting)
	LinearLayout tvSetting;
	@BindView(R.id.tv_about)
	LinearLayout tvAbout;
	@BindView(R.id.tv_coupon_num)
	TextView tvCouponNum;
	@BindView(R.id.img_addcard)
	ImageView img_addcard;
	@BindView(R.id.ll_no_login)
	LinearLayout llNoLogin;
	@BindView(R.id.ll_balance)
	LinearLayout llBalance;
	@BindView(R.id.ll_coupons)
	LinearLayout llCoupons;
	@BindView(R.id.ll_invite)
	LinearLayout llInvite;
	@BindView(R.id.ll_oilcard)
	LinearLayout llOilcard;
	@BindView(R.id.tv_call_phone)
	LinearLayout tvCallPhone;
	@BindView(R.id.ll_setting)
	LinearLayout llSetting;
	@BindView(R.id.tv_commission)
	TextView tvCommission;
	@BindView(R.id.pager_container)
	PagerContainer pagerContainer;
	@BindView(R.id.vp_overlap)
	ViewPager vpOverlap;
	@BindView(R.id.rpv_banner)
	RollPagerView rpvBanner;
	@BindView(R.id.ll_list_oilcard)
	LinearLayout llListOilcard;
	
	@BindView(R.id.rl_person_top)
	RelativeLayout rlPersonTop;
	
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	
	/**
	 * Set in onCreateView and released in onDestroyView.
	 */
	Unbinder unbinder;
	
	/**
	 * The shared application instance; every login check reads "uid" from it at call time rather
	 * than keeping a copy.
	 */
	SharedPreferences preferences = LocalApplication.sharedPreferences;

	private String savedUid;
	/**
	 * Filled by fetchAccountInfo and 0 until its first successful reply; amount decides whether
	 * withdrawal is enabled and is passed to the withdrawal screens.
	 */
	double amount = 0, totalBalance, totalCommission;
	private List<FriendBean> friends = new ArrayList<>();
	RollViewPersonAdapter bannerAdapter;
	/**
	 * bannerAdapter is built with this same list; fetchOilCards clears and refills it in place and
	 * then notifies the adapter.
	 */
	List<OilCardBean> oilCards = new ArrayList<>();

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_person;
	}

	public static PersonFragment newInstance() {
		return new PersonFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view= super.onCreateView(inflater, container, savedInstanceState);
		// Binds after super.onCreateView has returned the view, so every @BindView field is set
		// before setupViews can run.
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the bindings; callbacks that arrive later see null views, which is why the
		// request callbacks check refreshLayout for null.
		unbinder.unbind();
	}

	@Override
	protected void setupViews() {
		// An empty uid means logged out: show the default avatar and the login prompt, and hide
		// the card list.
		if (preferences.getString("uid", "").equalsIgnoreCase("")) {
			imgAvatar.setImageResource(R.drawable.icon_person_default);
			tvPhone.setText("登录/注册");
			llNoLogin.setVisibility(View.VISIBLE);
			llListOilcard.setVisibility(View.GONE);
		} else {
			// Cards and coupons load only when logged in; fetchAccountInfo runs in both cases
			// because it handles the logged-out case itself.
			fetchOilCards();
			fetchCoupons();
		}
		
		imgMessage.setOnClickListener(this);
		llBalance.setOnClickListener(this);
		llOilcard.setOnClickListener(this);
		// Placeholder text until fetchAccountInfo receives the total commission and rewrites it.
		tvCommission.setText(Html.fromHtml("赚<font color='#EE4845'>15%</font>佣金"));

		fetchAccountInfo();
		saveServicePhone();
		
		refreshLayout.setPrimaryColors(-723724, -560100);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Sets the indicator to close after 1000 ms; the request callbacks close it sooner
                // if it is still refreshing. A pull reloads only the account info, not the cards
                // or coupons.
                refreshlayout.finishRefresh(1000);
				fetchAccountInfo();
            }
        });
		
		rpvBanner.setPlayDelay(3000);//播放间隔
		rpvBanner.setAnimationDurtion(500);//播放持续时间
		rpvBanner.setHintView(null);//不显示指示器
		bannerAdapter = new RollViewPersonAdapter(mContext, oilCards);
		rpvBanner.setAdapter(bannerAdapter);
		rpvBanner.setOnItemClickListener(new OnItemClickListener() {//视图点击事件
			@Override
			public void onItemClick(int position) {
				// Banner pages open the welfare screen with flag 1, but only for a logged-in user.
				if (!UserLoginUtil.isUserLogin()){
					startActivityForResult(new Intent(mContext, LoginActivity.class), REQUEST_LOGIN);
					return;
				}
				startActivityForResult(new Intent(mContext, MeWelfareActivity.class).putExtra("flag",1),REQUEST_CODE_SECONDARY);
			}
		});
		
		AppLog.e((int) getResources().getDimension(R.dimen.dp_90) + rlPersonTop.getHeight()+"获取状态栏高度" +getStatusBarHeight());
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlPersonTop.getLayoutParams();
		layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
		// Header height is the dp_190 dimension plus the status bar height; for example 570 px
		// plus a 72 px bar gives 642 px.
		layoutParams.height = (int) getResources().getDimension(R.dimen.dp_190) + getStatusBarHeight();
		rlPersonTop.setLayoutParams(layoutParams);
	}

	@Override
	public int getStatusBarHeight() {
		int result=-1;
		// getIdentifier returns 0 when the platform has no such dimension, and the method then
		// returns -1.
		int resourceId =getResources().getIdentifier("status_bar_height", "dimen", "android");
		if(resourceId>0){
			result= getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	/**
	 * ButterKnife routes these ids here; img_message, ll_balance and ll_oilcard are also given
	 * this as listener in setupViews, so every path ends in this method.
	 */
	@OnClick({R.id.img_avatar, R.id.ll_balance, R.id.bt_recharge, R.id.bt_reflect, R.id.tv_oilcard_order,
			R.id.tv_phone_recharge, R.id.tv_mall_order, R.id.tv_oilcard, R.id.tv_question, R.id.tv_setting,
			R.id.tv_about, R.id.img_addcard, R.id.ll_no_login, R.id.img_message, R.id.ll_coupons, R.id.ll_invite, R.id.ll_oilcard, R.id.tv_call_phone, R.id.ll_setting})
	@Override
	public void onClick(View view) {
		Intent intent;
		// Read once per click; each case compares it with the empty string to decide on a login
		// redirect.
		String uid = preferences.getString("uid", "");

		switch (view.getId()) {
			// Avatar and settings row share a target: login (with an analytics event) when logged
			// out, otherwise the settings screen.
			case R.id.img_avatar:
			case R.id.ll_setting:
				if (uid.equalsIgnoreCase("")) {
					MobclickAgent.onEvent(mContext, "1000036");
					startActivityForResult(new Intent(mContext, LoginActivity.class), REQUEST_LOGIN);
				} else {
					startActivityForResult(new Intent(mContext, SettingActivity.class), REQUEST_LOGIN);
				}
				break;
			case R.id.img_message:
				if (uid.equalsIgnoreCase("")) {
					startActivityForResult(new Intent(mContext, LoginActivity.class), REQUEST_LOGIN);
				} else {
					startActivity(new Intent(mContext, NewsActivity.class));
				}
				break;
			case R.id.bt_recharge://充值
				if (uid.equalsIgnoreCase("")) {
					MobclickAgent.onEvent(mContext, "1000036");
					startActivityForResult(new Intent(mContext, LoginActivity.class), REQUEST_LOGIN);
				} else {
					// Recharge does not open directly: fetchMemberSetting(1) first asks the server
					// for the bank-card status.
					fetchMemberSetting(1);
				}
				break;
			case R.id.bt_reflect://提现
				if (uid.equalsIgnoreCase("")) {
					MobclickAgent.onEvent(mContext, "1000036");
					startActivityForResult(new Intent(mContext, LoginActivity.class), REQUEST_LOGIN);
				} else {
					// Type 2 makes fetchMemberSetting pick between the two withdrawal screens,
					// depending on whether a bank card is bound.
					fetchMemberSetting(2);
				}
				break;
			case R.id.img_addcard:
			case R.id.ll_no_login:
				if (uid.equalsIgnoreCase("")) {
					startActivityForResult(new Intent(mContext, LoginActivity.class), REQUEST_LOGIN);
				} else {
					// The uid goes as an extra; the REQUEST_OIL_CARD result then triggers a full
					// reload.
					startActivityForResult(new Intent(mContext, AddOilCardActivity.class).putExtra("uid", uid), REQUEST_OIL_CARD);
				}
				break;
			case R.id.ll_balance:
				if (uid.equalsIgnoreCase("")) {
					startActivityForResult(new Intent(mContext, LoginActivity.class), REQUEST_LOGIN);
				} else {
					startActivity(new Intent(mContext, MeBalanceActivity.class));
				}
				break;
			case R.id.ll_coupons:
				if (uid.equalsIgnoreCase("")) {
					startActivityForResult(new Intent(mContext, LoginActivity.class), REQUEST_LOGIN);
				} else {
					// Opens the welfare screen with flag 3; REQUEST_WELFARE means the return skips
					// the account, coupon and service-phone reload.
					startActivityForResult(new Intent(mContext, MeWelfareActivity.class).putExtra("flag",3), REQUEST_WELFARE);
				}
				break;
			case R.id.ll_invite:
				if (uid.equalsIgnoreCase("")) {
					startActivityForResult(new Intent(mContext, LoginActivity.class), REQUEST_LOGIN);
				} else {
					startActivity(new Intent(mContext, InviteFriendsActivity.class));
				}
				break;
			case R.id.ll_oilcard://个人中心加油卡
				if (uid.equalsIgnoreCase("")) {
					startActivityForResult(new Intent(mContext, LoginActivity.class), REQUEST_LOGIN);
				} else {
					startActivityForResult(new Intent(mContext, OilCardActivity.class),REQUEST_OIL_CARD);
				}
				break;
			// This target, like tv_question, tv_setting and tv_about, opens without a login check.
			case R.id.tv_call_phone:
				startActivity(new Intent(mContext, CustomerServiceActivity.class));
				break;
			case R.id.tv_oilcard_order:
				if (uid.equalsIgnoreCase("")) {
					startActivityForResult(new Intent(mContext, LoginActivity.class), REQUEST_LOGIN);
				} else {
					// Both order entries open OrderActivity and differ only in the "type" extra: 1
					// here, 2 for the phone recharge entry.
					startActivity(new Intent(mContext, OrderActivity.class).putExtra("type", 1));
				}
				break;
			
			case R.id.tv_phone_recharge:
				if (uid.equalsIgnoreCase("")) {
					startActivityForResult(new Intent(mContext, LoginActivity.class), REQUEST_LOGIN);
				} else {
					startActivity(new Intent(mContext, OrderActivity.class).putExtra("type", 2));
				}
				break;
			case R.id.tv_mall_order:
				if (uid.equalsIgnoreCase("")) {
					startActivityForResult(new Intent(mContext, LoginActivity.class), REQUEST_LOGIN);
				} else {
					startActivity(new Intent(mContext, MallOrderActivity.class).putExtra("type", 2));
				}
				break;
			case R.id.tv_oilcard:
				if (uid.equalsIgnoreCase("")) {
					startActivityForResult(new Intent(mContext, LoginActivity.class), REQUEST_LOGIN);
				} else {
					intent = new Intent(mContext, OilCardOrderActivity.class);
					intent.putExtra("type", 3);
					startActivity(intent);
				}
				break;
			case R.id.tv_question:
				startActivity(new Intent(mContext, CallCenterActivity.class));
				break;
			// The view id says setting, but the code opens MeAboutActivity; tv_about opens the web
			// page below.
			case R.id.tv_setting:
				startActivity(new Intent(mContext, MeAboutActivity.class));
				break;
			case R.id.tv_about:
				startActivity(new Intent(mContext, WebViewActivity.class)
						.putExtra("URL", "http://api.fuelapp.example/companyIntroduction?app=true")
						.putExtra("TITLE", "关于我们")
						.putExtra("noWebChrome","aboutMe"));
				break;
			default:
				break;
		}
	}

	/**
	 * 获取用户账户信息
	 */
	final void fetchAccountInfo() {
		// Logged out: stop any running refresh, clear the stored login state and return without a
		// request.
		String uid = preferences.getString("uid", "");

		if (uid.equalsIgnoreCase("")) {
			if (refreshLayout.getState() == RefreshState.Refreshing) {
				refreshLayout.finishRefresh();
			}
			AppLog.info("--->登录弹框 isExit："+ MainActivity.isExit);
			if (uid.equalsIgnoreCase("")){
				LocalApplication.getInstance().clearLoginState();
				MainActivity.isExit.booleanValue();
			}
			return;
		}
		
		// Values are read inside the callback and written into the views and into totalBalance,
		// amount and totalCommission.
		AppClient client = HttpRequest.post()
				.url("https://api.fuelapp.example/accountIndex/info.dos")
				.addParam("uid", uid)
				.addParam("version", UrlApi.localAppUrl)
				.addParam("channel", "2")
				.build();

		client.execute(new AppClient.Callback() {
			@Override
			public void onSuccess(String message) {
				AppLog.info("--->" + message);
				// The reply may arrive after the view was unbound, so refreshLayout is
				// null-checked before the indicator is stopped.
				if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
					refreshLayout.finishRefresh();
				}
				try {
					JSONObject object = new JSONObject(message);
					// errorCode 0 means success, and the account is the first element of the
					// "data" array. A missing array or element throws inside the try, so the views
					// keep their old values.
					if (object.optInt("errorCode") == 0) {
						JSONArray data = object.optJSONArray("data");
						JSONObject dataObject = data.optJSONObject(0);
						String username = dataObject.optString("username");
						String avatarUr = dataObject.optString("avatarUr");
						String friendCount = dataObject.optString("friendCount");
						totalBalance = dataObject.optDouble("totalBalance");
						amount = dataObject.optDouble("amount");
						totalCommission = dataObject.optDouble("totalCommission");

						// Username and friend count are also stored in preferences; commit writes
						// them synchronously.
						SharedPreferences.Editor editor = preferences.edit();
						editor.putString("friendCount", friendCount);
						editor.putString("username", username);
						editor.commit();

						tvPhone.setText(username);
						// A negative balance is shown as text instead of a number; otherwise the
						// double is shown as is, e.g. 12.5 shows "12.5".
						if (Double.valueOf(totalBalance) < 0) {
							tvBalanceMoney.setText("余额为负");
						} else {
							tvBalanceMoney.setText(totalBalance + "");
						}
						tvCommission.setText(Html.fromHtml("赚<font color='#EE4845'>15%</font>佣金 (共获得佣金<font color='#EE4845'>" + totalCommission + "</font>元)"));
						ImageUtil.getImage(avatarUr, 0, imgAvatar);

						// Withdrawal depends on amount, not totalBalance: 10.0 disables the button
						// and 10.01 enables it.
						if (amount <= 10) {
							btReflect.setEnabled(false);
						} else {
							btReflect.setEnabled(true);
						}
					} else {
						ToastMaker.showShortToast(object.optString("errorMessage"));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Exception e) {
				AppLog.info("--->"+ e.getMessage());
				if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
					refreshLayout.finishRefresh();
				}
			}
		});
	}

	
	/**
	 * 获取用户油卡
	 */
	final void fetchOilCards() {
		// Logged out: hide the card list, show the prompt panel and empty the shared list without
		// a request.
		if (preferences.getString("uid", "").equalsIgnoreCase("")) {
			if (refreshLayout.getState() == RefreshState.Refreshing) {
				refreshLayout.finishRefresh();
			}
			llListOilcard.setVisibility(View.GONE);
			llNoLogin.setVisibility(View.VISIBLE);
			oilCards.clear();
			return;
		}

		AppClient client = HttpRequest.post()
				.url("https://api.fuelapp.example/member/myFuelCard.dos")
				.addParam("uid", preferences.getString("uid", ""))
				.addParam("version", UrlApi.localAppUrl)
				.addParam("channel", "2")
				.build();

		client.execute(new AppClient.Callback() {
			@Override
			public void onSuccess(String message) {
				if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
					refreshLayout.finishRefresh();
				}
				AppLog.info("--->" + message);
				// Cleared before parsing, so each reply replaces the previous cards rather than
				// adding to them.
				oilCards.clear();
				try {
					JSONObject object = new JSONObject(message);
					if (object.optInt("errorCode") == 0) {
						OilCardBean oilCardBean;
						JSONArray dataArray = object.optJSONArray("data");
						for (int i = 0; i < dataArray.length(); i++) {
							oilCardBean = new OilCardBean();
							// An entry that is not a JSON object makes the cast throw, and the
							// catch below skips the rest of the reply.
							JSONObject dataObject = (JSONObject) dataArray.get(i);
							String cardNum = dataObject.optString("cardNum");
							String rebate = dataObject.optString("rebate");
							oilCardBean.setCardNum(cardNum);
							oilCardBean.setRebate(rebate);
							oilCards.add(oilCardBean);
						}
						bannerAdapter.notifyDataSetChanged();
						// With at least one card the card list replaces the add-card prompt panel;
						// with none the prompt stays visible.
						if (oilCards.size() != 0) {
							llNoLogin.setVisibility(View.GONE);
							llListOilcard.setVisibility(View.VISIBLE);
						} else {
							llListOilcard.setVisibility(View.GONE);
							llNoLogin.setVisibility(View.VISIBLE);
						}
					} else {
						ToastMaker.showShortToast(object.optString("errorMessage"));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Exception e) {
				if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
					refreshLayout.finishRefresh();
				}
				AppLog.info("--->onFailure" + e.getMessage());
			}
		});
	}
	
	/**
	 * 获取福利券数量
	 */
	final void fetchCoupons(){
		// Logged out shows a zero count without a request.
		if (preferences.getString("uid", "").equalsIgnoreCase("")) {
			if (refreshLayout.getState() == RefreshState.Refreshing) {
				refreshLayout.finishRefresh();
			}
			tvCouponNum.setText("0张");
			return;
		}
		AppClient client=HttpRequest.post()
				.url("https://api.fuelapp.example/activity/index.dos")
				.addParam("uid",preferences.getString("uid", ""))
				.addParam("status","0")
				.addParam("type","0")
				.addParam("version",UrlApi.localAppUrl)
				.addParam("channel","2")
				.build();
		
		client.execute(new AppClient.Callback() {
			@Override
			public void onSuccess(String message) {
				AppLog.info("--->"+ message);
				if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
					refreshLayout.finishRefresh();
				}
				try {
					JSONObject object = new JSONObject(message);
					if(object.optInt("errorCode") == 0){
						// The count is read from data.coupon.num and shown with a suffix, e.g. "3"
						// becomes "3张". A missing object throws and is caught, so the old text
						// stays.
						JSONObject data = object.optJSONObject("data");
						JSONObject coupon = data.optJSONObject("coupon");
						String num = coupon.optString("num");
						tvCouponNum.setText(num+"张");
					} else {
						ToastMaker.showShortToast(object.optString("errorMessage"));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onFailure(Exception e) {
				AppLog.info("--->"+ e.getMessage());
				if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
					refreshLayout.finishRefresh();
				}
			}
		});
	}
	
	/**
	 * 获取充值提现信息
	 */
	private void fetchMemberSetting(final int type) {
		// The loading dialog is dismissed in both callbacks, so it never stays open after the
		// request ends.
		showProgress("加载中...",true,"");
		AppClient client = HttpRequest.post()
				.url("https://api.fuelapp.example/memberSetting/index.dos")
				.addParam("uid", preferences.getString("uid", ""))
				.addParam("version", UrlApi.localAppUrl)
				.addParam("channel", "2")
				.build();
		
		client.execute(new AppClient.Callback() {
			@Override
			public void onSuccess(String message) {
				AppLog.info("--->"+ message);
				dismissLoading();
				try {
					JSONObject object = new JSONObject(message);
					if(object.optInt("errorCode") == 0){
						JSONArray data = object.optJSONArray("data");
						JSONObject dataObject = data.optJSONObject(0);
						// status 1 means a bank card is bound; recharge receives the status as an
						// extra, while withdrawal uses it to choose the screen.
						int status = dataObject.optInt("status");//1为已绑定银行卡
						if (type == 1) {
							startActivityForResult(new Intent(mContext, MeRechargeActivity.class).putExtra("status", status), REQUEST_LOGIN);
						} else {
							if (status == 1) {//已经绑定过银行卡
								// amount is the value from the last successful fetchAccountInfo,
								// or 0 if none has arrived yet.
								startActivityForResult(new Intent(mContext, MeReflectActivity.class).putExtra("amount", amount), REQUEST_LOGIN);//提现
							} else {//未绑定过银行卡
								startActivityForResult(new Intent(mContext, MeReflectNoBankActivity.class).putExtra("replace","addBankCard").putExtra("amount", amount), REQUEST_LOGIN);
							}
						}
					} else {
						ToastMaker.showShortToast(object.optString("errorMessage"));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onFailure(Exception e) {
				AppLog.info("--->"+ e.getMessage());
				dismissLoading();
			}
		});
	}

	/**
	 * Writes the fixed service number under "telPhone" on each call; called from setupViews and
	 * from the full reload in onActivityResult.
	 */
	final void saveServicePhone() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("telPhone", "400-0000-000");
		editor.commit();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		AppLog.e(requestCode + "登录成功onActivityResult" + resultCode);
        if (requestCode == REQUEST_LOGIN && resultCode == Activity.RESULT_OK) {
            AppLog.e("登录成功");
        }else if (requestCode == REQUEST_LOGIN && resultCode == 3) {//注册成功
        	showRegisterSuccessPopup();
        }

		if (preferences.getString("uid", "").equalsIgnoreCase("")) {
			imgAvatar.setImageResource(R.drawable.icon_person_default);
			tvPhone.setText("登录/注册");
			llNoLogin.setVisibility(View.VISIBLE);
			llListOilcard.setVisibility(View.GONE);
		} else {
			fetchOilCards();
		}
		
		// Every request code except REQUEST_WELFARE reloads account info, service phone, cards and
		// coupons.
		if (requestCode!=REQUEST_WELFARE){
			fetchAccountInfo();
			saveServicePhone();
			fetchOilCards();
			fetchCoupons();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		if (preferences.getString("uid", "").equalsIgnoreCase("")) {
			imgAvatar.setImageResource(R.drawable.icon_person_default);
			tvPhone.setText("登录/注册");
			tvBalanceMoney.setText("****");
			llNoLogin.setVisibility(View.VISIBLE);
		} else {
			fetchOilCards();
		}

		// Paired with the analytics agent's pause call to measure time on the page.
		MobclickAgent.onResume(mContext);//统计时长
	}
	
	//注册成功显示提示框
	public void showRegisterSuccessPopup() {
		// 加载popupWindow的布局文件
		View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_person_register_success, null);
		// The final true makes the popup focusable, so it takes touches and back presses until
		// dismissed.
		final PopupWindow window = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT, true);

		TextView tvContent = (TextView) contentView.findViewById(R.id.tv_content);
		tvContent.setText(Html.fromHtml("您已获得<font color='#EE4845'>888</font>元新手红包<br>以及<font color='#EE4845'>88888</font>元体验金<br>请在 <font color='#333333'>我的-我的福利</font> 中查看"));
		window.setOutsideTouchable(true);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setFocusable(true);

		//触摸时关闭弹窗
		contentView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (window != null && window.isShowing()) {
					window.dismiss();
				}
				// Returning false lets the touch continue, so a tap on the image still reaches its
				// click listener after the dismiss.
				return false;
			}
		});
		// Dimmed before showing; the listener below resets alpha to 1.0 on every dismiss path.
		setBackgroundAlpha(0.4f);
		window.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				setBackgroundAlpha(1.0f);
			}
		});

		ImageView ivRegist = (ImageView) contentView.findViewById(R.id.iv_regist);
		// Closes the popup, copies the string resource to the clipboard, then opens the app with
		// the package name below if it is installed, or shows a toast.
		ivRegist.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (window != null && window.isShowing()) {
					window.dismiss();
				}
				copyWechatNumber(mContext);
				if (isAppInstalled(mContext, "com.tencent.mm")){//判断有没有wx
					Intent intent = mContext.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
					startActivity(intent);
				}else {
					ToastMaker.showShortToast("复制微信号成功");
				}
		     }
		 });


		// 设置好参数之后再show
		window.showAtLocation(contentView,Gravity.CENTER, 0, 0);
	}

	/**
	 * Sets the alpha of the whole host activity window: 0.4 dims it behind the popup and 1.0
	 * restores it.
	 */
	public void setBackgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
		lp.alpha = bgAlpha;
		getActivity().getWindow().setAttributes(lp);
	}

	/**
	 * Scans all installed packages and compares names ignoring case; returns false when none
	 * matches or the list is empty.
	 */
	public boolean isAppInstalled(Context context, String packagename) {
		List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
		for (int i = 0; i < installedPackages.size(); i++) {
			if (installedPackages.get(i).packageName.equalsIgnoreCase(packagename)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Puts the string resource R.string.weixin on the system clipboard as plain text.
	 */
	public void copyWechatNumber(Context c){
		ClipboardManager cm = (ClipboardManager)c.getSystemService(Context.CLIPBOARD_SERVICE);
		cm.setText(getResources().getString(R.string.weixin));
	}

}

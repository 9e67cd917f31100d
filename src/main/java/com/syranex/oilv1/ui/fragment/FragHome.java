/*
 * Builds the home screen. initData fires five network requests (index data, urgent notices, the
 * middle-banner hot list, the activity list and oil package products), each answered by a callback
 * object that gets this fragment. It also wires the banner pager, the pull-to-refresh layout and
 * the horizontal package grid to lists held in fields. onViewClicked handles the tile clicks: it
 * opens other screens, sends users with no stored phone to login first, and turns the middle
 * banners' locations into a category id. View fields are bound in onCreateView and cleared in
 * onDestroyView, so they can only be reached between those two calls.
 */
package com.syranex.oilv1.ui.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syranex.oilv1.R;
import com.syranex.oilv1.adapter.InvestOffAdapter;
import com.syranex.oilv1.adapter.OilCardHomeHotAdapter;
import com.syranex.oilv1.adapter.RollViewAdapter;
import com.syranex.oilv1.adapter.viewholder.AdapterHomeShop;
import com.syranex.oilv1.api.ApiClient;
import com.syranex.oilv1.api.BaseParams;
import com.syranex.oilv1.api.UrlApi;
import com.syranex.oilv1.api.http.HttpUtil;
import com.syranex.oilv1.bean.Activity;
import com.syranex.oilv1.bean.Add_Bean;
import com.syranex.oilv1.bean.GoodsList;
import com.syranex.oilv1.bean.GoodsMiddlebanner;
import com.syranex.oilv1.bean.HomeBannerBean;
import com.syranex.oilv1.bean.HomeHostProduct;
import com.syranex.oilv1.global.LocalApplication;
import com.syranex.oilv1.ui.activity.AtyOilSlow;
import com.syranex.oilv1.ui.activity.LoginActivity;
import com.syranex.oilv1.ui.activity.MallClassifyActivity;
import com.syranex.oilv1.ui.activity.MallHomeActivity;
import com.syranex.oilv1.ui.activity.OilCardBuyActivity;
import com.syranex.oilv1.ui.activity.PhoneRechargeActivity;
import com.syranex.oilv1.ui.activity.WebViewActivity;
import com.syranex.oilv1.ui.view.MarqueeView;
import com.syranex.oilv1.util.AppLog;
import com.syranex.oilv1.utils.ListUtil;
import com.syranex.oilv1.utils.StrUtil;
import com.syranex.oilv1.ui.view.ToastMaker;
import com.jude.rollviewpager.RollPagerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页
 */

public class FragHome extends BaseFragment {
    /**
     * Request code used when LoginActivity is started from a tile; onActivityResult matches it to
     * reload the uid after a successful login.
     */
    private static final int REQUEST_LOGIN = 1;

    @BindView(R.id.rpv_banner)
    RollPagerView rpvBanner;
    @BindView(R.id.refreshLayout_head)
    BezierCircleHeader refreshLayoutHead;
    @BindView(R.id.iv_taocan)
    LinearLayout ivTaocan;
    @BindView(R.id.iv_zc)
    LinearLayout ivZc;

    @BindView(R.id.iv_new)
    ImageView ivNew;
    Unbinder unbinder;
    @BindView(R.id.iv_phone)
    LinearLayout ivSafe;
    @BindView(R.id.iv_oil_pay)
    ImageView ivOilPay;
    @BindView(R.id.iv_shop_more)
    ImageView ivShopMore;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_home_repice)
    ImageView img_home_repice;
    @BindView(R.id.rv_home_shop)
    RecyclerView rvHomeShop;
    @BindView(R.id.rl_home_top)
    RelativeLayout rlHomeTop;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.iv_home_safe)
    LinearLayout ivHomeSafe;
    @BindView(R.id.iv_week_one)
    RoundedImageView ivWeekOne;
    @BindView(R.id.iv_week_two)
    RoundedImageView ivWeekTwo;
    @BindView(R.id.iv_week_four)
    RoundedImageView ivWeekFour;
    @BindView(R.id.rv_home_hot)
    RecyclerView rvHomeHot;
    @BindView(R.id.rv_package)
    RecyclerView rv_package;

    private String uid, phone;
    private int unusedValueA, unusedValueB;
    private String unusedString = null;

    RollViewAdapter rollAdapter;
    AdapterHomeShop goodsAdapter;
    OilCardHomeHotAdapter hotAdapter;
    InvestOffAdapter activityAdapter;

    /**
     * Taken once when the fragment object is created. uid and phone are read from it again on each
     * request or click, so a login done later is seen.
     */
    SharedPreferences sharedPreferences = LocalApplication.sharedPreferences;
    List<HomeBannerBean> homeBanners;
    List<HomeBannerBean> bannerList = new ArrayList<>();
    List<Add_Bean> noticeList = new ArrayList<>();
    /**
     * Starts null. The week banner handlers check it first and need at least six entries, because
     * they read indexes 2, 3 and 5.
     */
    List<GoodsMiddlebanner> middleBanners;
    List<GoodsList> goodsList = new ArrayList<>();
    /**
     * Page number sent by requestActivityList; 1 is the first page.
     */
    int pageOn = 1;
    int total;
    int totalPage;
    List<GoodsList> hotGoods = new ArrayList<>();
    List<Activity.PageBean.RowsBean> activityList = new ArrayList<>();
    List<HomeHostProduct> hotProductList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.frag_home;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to follow inflation because ButterKnife looks each id up inside the view
        // returned here.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // Shown before any request is queued; requestProductList shows it again.
        showProgress("加载中...", true, "");
        requestIndex();
        requestUrgentNotice();
        requestHotList();
        requestActivityList();
        requestProductList();
        // Both values are opaque ARGB colours (alpha byte ff): the first for the refresh header's
        // background, the second for its accent.
        refreshLayout.setPrimaryColors(0xfff4f4f4, 0xfff7741c);
        StrUtil.isEmpty(sharedPreferences.getString("uid", ""));

        refreshLayout.setOnRefreshLoadmoreListener(new RefreshListener(this));

        // Pages change every 5000 ms and each slide animates for 500 ms.
        rpvBanner.setPlayDelay(5000);
        rpvBanner.setAnimationDurtion(500);
        rpvBanner.setHintView(new com.jude.rollviewpager.hintview.ColorPointHintView(mContext, Color.BLUE, Color.WHITE));
        // The adapter holds bannerList itself, so the banner callback must change this same list
        // rather than replace it for the pager to see the new items.
        rollAdapter = new RollViewAdapter(mContext, bannerList);
        rpvBanner.setAdapter(rollAdapter);
        rpvBanner.setOnItemClickListener(new BannerClickListener(this));


        AppLog.e("homeHostProduct-====" + hotProductList.size());

        // With span count 2 and horizontal orientation the spans are rows, so items fill column by
        // column: items 0 and 1 stack in the first column, items 2 and 3 in the second.
        rv_package.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false));
        // hotProductList starts empty and is filled later by OilPackageListCallback. The adapter
        // shares the list, so nothing shows until that callback updates it.
        hotAdapter = new OilCardHomeHotAdapter(hotProductList, 1);
        rv_package.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new OilProductClickListener(this));

        // The cast holds only while rlHomeTop's parent is a LinearLayout. The header is made
        // taller by the status bar height: for example, if dp_160 resolves to 480 px and the
        // status bar is 72 px, the height becomes 552 px. getDimension returns a float, and the
        // cast drops its fraction.
        LinearLayout.LayoutParams rlParams = (LinearLayout.LayoutParams) rlHomeTop.getLayoutParams();
        int statusBarHeight = getStatusBarHeight();
        rlParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        rlParams.height = (int) getResources().getDimension(R.dimen.dp_160) + statusBarHeight;
        rlHomeTop.setLayoutParams(rlParams);
    }

    @OnClick({R.id.iv_new, R.id.iv_zc, R.id.iv_phone, R.id.iv_oil_pay,
            R.id.iv_shop_more, R.id.img_home_repice, R.id.iv_home_safe, R.id.iv_week_one, R.id.iv_week_two, R.id.iv_week_four, R.id.iv_taocan})
    public void onViewClicked(View view) {
        // Each case ends in break, and an id not listed here does nothing.
        switch (view.getId()) {
            case R.id.iv_taocan:
                startActivity(new Intent(getActivity(), AtyOilSlow.class));
                break;
            case R.id.iv_zc:
                uid = sharedPreferences.getString("uid", "");
                // The amount goes as an int extra, so the receiver must read it with getIntExtra.
                startActivity(new Intent(mContext,OilCardBuyActivity.class).putExtra("money", 100));
                break;
            case R.id.iv_oil_pay:
                phone = sharedPreferences.getString("phone", "");
                // After login, onActivityResult only reloads uid. The web page is not opened
                // automatically, so the user taps the tile again.
                if (StrUtil.isEmpty(phone)) {
                    startActivityForResult(new Intent(mContext, LoginActivity.class), REQUEST_LOGIN);
                    break;
                }
                // Opened through mContext rather than the fragment, so no result comes back here;
                // TITLE sets the page title and BANNER goes as an extra flag.
                mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("URL", "http://api.fuelmall.example/invitation?upgrade=1&app=true")
                        .putExtra("TITLE", "邀请有礼").putExtra("BANNER", "banner"));
                break;
            case R.id.iv_phone:
                phone = sharedPreferences.getString("phone", "");
                if (StrUtil.isEmpty(phone)) {
                    startActivityForResult(new Intent(mContext, LoginActivity.class), REQUEST_LOGIN);
                    break;
                }
                startActivity(new Intent(mContext, PhoneRechargeActivity.class));
                break;
            case R.id.iv_shop_more:
                startActivity(new Intent(mContext, MallHomeActivity.class));
                break;
            case R.id.img_home_repice:    /* 注册有礼 */
                mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("URL", "http://events.fuelmall.example/registered")
                        .putExtra("TITLE", "注册有礼").putExtra("BANNER", "banner"));
                break;
            case R.id.iv_home_safe:
                startActivity(new Intent(mContext, MallHomeActivity.class));
                break;
            case R.id.iv_new:
                mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("URL", "http://events.fuelmall.example/invitation/")
                        .putExtra("TITLE", "新人福利").putExtra("BANNER", "banner"));
                break;
            case R.id.iv_week_one:
                // Guards all three index reads below: a list of five or fewer entries only shows
                // the loading toast.
                if (ListUtil.isEmpty(middleBanners)
                        || middleBanners.size() < 6) {
                    ToastMaker.showShortToast("数据加载中...");
                    break;
                }
                AppLog.e("首页第一个===" + middleBanners.get(2).getLocation() + "=====" + middleBanners.get(2).getLocation().lastIndexOf("id=") + "id=".length());

                String name = middleBanners.get(2).getTitle();
                String url = middleBanners.get(2).getLocation();

                // A location of three characters or fewer cannot hold anything after "id=", so the
                // click is ignored.
                if (url.length() <= "id=".length()) {
                    break;
                }
                // lastIndexOf gives -1 when "id=" is absent and 0 when the location starts with
                // it. Both skip the click, so at least one character must come before "id=".
                if (middleBanners.get(2).getLocation().lastIndexOf("id=") < 1) {
                    break;
                }

                // the category id follows the last "id=" in the banner location, and goes on as an
                // int like those of the other week banners
                String categoryId = url.substring(url.lastIndexOf("id=") + "id=".length());
                // Example: location "list?id=12" gives lastIndexOf 5, plus 3 makes 8, substring
                // "12", cid 12.
                startActivity(new Intent(mContext, MallClassifyActivity.class).putExtra("name", name).putExtra("cid", Integer.parseInt(categoryId)));

                break;
            case R.id.iv_week_two:
                if (ListUtil.isEmpty(middleBanners)
                        || middleBanners.size() < 6) {

                    ToastMaker.showShortToast("数据加载中...");
                    break;
                }
                // Same two checks as the first week banner, applied to entry 3.
                if (middleBanners.get(3).getLocation().length() <= "id=".length()) {
                    break;
                }
                if (middleBanners.get(3).getLocation().lastIndexOf("id=") < 1) {
                    break;
                }
                // As for the first banner, the id text goes through Integer.parseInt. Text after
                // "id=" that is not a plain integer throws NumberFormatException.
                startActivity(new Intent(mContext, MallClassifyActivity.class).putExtra("name", middleBanners.get(3).getTitle()).putExtra("cid", Integer.parseInt(middleBanners.get(3).getLocation().substring(middleBanners.get(3).getLocation().lastIndexOf("id=") + "id=".length()))));
                break;
            case R.id.iv_week_four:
                if (ListUtil.isEmpty(middleBanners)
                        || middleBanners.size() < 6) {

                    ToastMaker.showShortToast("数据加载中...");
                    break;
                }
                // Entry 5 is used here; entry 4 is read by no handler in this class.
                if (middleBanners.get(5).getLocation().length() <= "id=".length()) {
                    break;
                }
                if (middleBanners.get(5).getLocation().lastIndexOf("id=") < 1) {
                    break;
                }
                startActivity(new Intent(mContext, MallClassifyActivity.class).putExtra("name", middleBanners.get(5).getTitle()).putExtra("cid", Integer.parseInt(middleBanners.get(5).getLocation().substring(middleBanners.get(5).getLocation().lastIndexOf("id=") + "id=".length()))));
                break;
        }
    }

    private void requestProductList() {
        // A second progress call while the one from initData may still be showing.
        showProgress("加载中...", true, "");
        // type, version and channel go in as request params; channel "2" is sent by every request
        // in this class.
        HttpUtil.getInstance().url("https://api.fuelmall.example/product/getPorductList.dos")
                .param("type", "1")
                .param("version", UrlApi.localAppUrl)
                .param("channel", "2")
                .build().enqueue(new OilPackageListCallback(this));
    }

    /**
     * Asks for page 1 with four rows, and the reply goes to MallGoodsCallback.
     */
    private void requestShopIndex() {
        HttpUtil.getInstance().url("https://api.fuelmall.example/shop/index.dos")
                .param("uid", sharedPreferences.getString("uid", ""))
                .param("page", "1")
                .param("rows", "4")
                .param("version", UrlApi.localAppUrl)
                .param("channel", "2")
                .build().enqueue(new MallGoodsCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed login leaves uid as it was, and gives no toast.
        if (requestCode == REQUEST_LOGIN && resultCode == android.app.Activity.RESULT_OK) {

            ToastMaker.showShortToast("登录成功");
            uid = sharedPreferences.getString("uid", "");
        }
    }

    /**
     * uid is the empty string when nobody has logged in; toFrom comes from the application
     * instance at call time.
     */
    final void requestIndex() {
        HttpUtil.getInstance().url("https://api.fuelmall.example/index/index.dos")
                .param("uid", sharedPreferences.getString("uid", ""))
                .param("toFrom", LocalApplication.getInstance().toFrom)
                .param("version", UrlApi.localAppUrl)
                .param("channel", "2")
                .build().enqueue(new HomeInfoCallback(this));
    }

    private void requestUrgentNotice() {
        // Unlike the other HttpUtil requests, this one uses queryParam. The limit of 3 asks for at
        // most three notices.
        HttpUtil.getInstance().url("https://api.fuelmall.example/index/urgentNotice.dos")
                .queryParam("limit", "3")
                .queryParam("version", UrlApi.localAppUrl)
                .queryParam("channel", "2")
                .build().enqueue(new NoticeCallback(this));
    }

    final void requestHotList() {
        HttpUtil.getInstance().url("https://api.fuelmall.example/shop/hotList.dos")
                .param("uid", sharedPreferences.getString("uid", ""))
                .param("page", "1").param("rows", "6")
                .param("version", UrlApi.localAppUrl)
                .param("channel", "2")
                .build().enqueue(new MiddleBannerCallback(this));
    }

    final void requestActivityList() {
        // Uses ApiClient instead of HttpUtil. The values are put into the map returned by
        // getParams before the post, and status "1" is a fixed filter sent each time.
        BaseParams param = new BaseParams();
        HashMap<String, Object> value = param.getParams();
        value.put("uid", sharedPreferences.getString("uid", ""));
        value.put("status", "1");
        // The pageOn field sets which page is asked for, starting at 1, with ten entries per page.
        value.put("pageOn", pageOn + "");
        value.put("pageSize", "10");
        value.put("version", UrlApi.localAppUrl);
        value.put("channel", "2");

        ApiClient.getInstance().getRequest().post("https://api.fuelmall.example/activity/getAllActivity.dos", param, new ActivityListCallback(this));
    }

    /**
     * Takes no arguments; every field starts at the defaults declared above.
     */
    public static FragHome newInstance() {
        return new FragHome();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound view fields and removes their click listeners. A second call
        // throws IllegalStateException, so it must run once per onCreateView.
        unbinder.unbind();
    }

    private void requestOilCity() {
        // Removes every 省 and 市 character from the name, so the server gets the bare city name.
        HttpUtil.getInstance().url("https://api.fuelmall.example/member/getOilCity.dos")
                .queryParam("city", "杭州市".replace("省", "").replace("市", ""))
                .queryParam("version", UrlApi.localAppUrl)
                .queryParam("channel", "2")
                .build().enqueue(new OilPriceCallback(this));
    }

}

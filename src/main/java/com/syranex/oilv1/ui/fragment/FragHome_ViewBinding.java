/*
 * Connects FragHome's view fields to the views in its inflated layout, sends their clicks back to
 * the fragment, and undoes all of that on unbind. The constructor looks each id up in source and
 * casts the view to the field's type. For clickable ids it also keeps the view in a field of its
 * own and sets a listener that holds both this binding and the fragment. unbind clears the
 * fragment's fields and removes every listener it set. It can run only once, since a second call
 * finds target null and throws.
 */
package com.syranex.oilv1.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syranex.oilv1.R;
import com.syranex.oilv1.ui.view.MarqueeView;
import com.jude.rollviewpager.RollPagerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragHome_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is what marks the bindings as already
   * cleared.
   */
  private FragHome target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners after the fragment's
   * fields are nulled.
   */
  private View viewTaocan;
  private View viewZc;
  private View viewNew;
  private View viewPhone;
  private View viewOilPay;
  private View viewShopMore;
  private View viewRepice;
  private View viewSafe;
  private View viewWeekOne;
  private View viewWeekTwo;
  private View viewWeekFour;

  @UiThread
  public FragHome_ViewBinding(final FragHome target, View source) {
    this.target = target;

    // Reused for each clickable id: found, cast into the fragment field, saved in its own field,
    // then given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // holds a different view type, so the layout and field types must agree.
    target.rpvBanner = Utils.findRequiredViewAsType(source, R.id.rpv_banner, "field 'rpvBanner'", RollPagerView.class);
    target.refreshLayoutHead = Utils.findRequiredViewAsType(source, R.id.refreshLayout_head, "field 'refreshLayoutHead'", BezierCircleHeader.class);
    view = Utils.findRequiredView(source, R.id.iv_taocan, "field 'ivTaocan' and method 'onViewClicked'");
    target.ivTaocan = Utils.castView(view, R.id.iv_taocan, "field 'ivTaocan'", LinearLayout.class);
    viewTaocan = view;
    // Each clickable view gets its own listener instance, built with both this binding and the
    // fragment.
    view.setOnClickListener(new HomeButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_zc, "field 'ivZc' and method 'onViewClicked'");
    target.ivZc = Utils.castView(view, R.id.iv_zc, "field 'ivZc'", LinearLayout.class);
    viewZc = view;
    view.setOnClickListener(new HomeButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_new, "field 'ivNew' and method 'onViewClicked'");
    target.ivNew = Utils.castView(view, R.id.iv_new, "field 'ivNew'", ImageView.class);
    viewNew = view;
    view.setOnClickListener(new HomeButtonClickListener(this, target));
    // The id iv_phone is bound to the field named ivSafe, matching the annotation in FragHome.
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivSafe' and method 'onViewClicked'");
    target.ivSafe = Utils.castView(view, R.id.iv_phone, "field 'ivSafe'", LinearLayout.class);
    viewPhone = view;
    view.setOnClickListener(new HomeButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_oil_pay, "field 'ivOilPay' and method 'onViewClicked'");
    target.ivOilPay = Utils.castView(view, R.id.iv_oil_pay, "field 'ivOilPay'", ImageView.class);
    viewOilPay = view;
    view.setOnClickListener(new HomeButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_shop_more, "field 'ivShopMore' and method 'onViewClicked'");
    target.ivShopMore = Utils.castView(view, R.id.iv_shop_more, "field 'ivShopMore'", ImageView.class);
    viewShopMore = view;
    view.setOnClickListener(new HomeButtonClickListener(this, target));
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_home_repice, "field 'img_home_repice' and method 'onViewClicked'");
    target.img_home_repice = Utils.castView(view, R.id.img_home_repice, "field 'img_home_repice'", ImageView.class);
    viewRepice = view;
    view.setOnClickListener(new HomeButtonClickListener(this, target));
    target.rvHomeShop = Utils.findRequiredViewAsType(source, R.id.rv_home_shop, "field 'rvHomeShop'", RecyclerView.class);
    target.rlHomeTop = Utils.findRequiredViewAsType(source, R.id.rl_home_top, "field 'rlHomeTop'", RelativeLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.iv_home_safe, "field 'ivHomeSafe' and method 'onViewClicked'");
    target.ivHomeSafe = Utils.castView(view, R.id.iv_home_safe, "field 'ivHomeSafe'", LinearLayout.class);
    viewSafe = view;
    view.setOnClickListener(new HomeButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_week_one, "field 'ivWeekOne' and method 'onViewClicked'");
    target.ivWeekOne = Utils.castView(view, R.id.iv_week_one, "field 'ivWeekOne'", RoundedImageView.class);
    viewWeekOne = view;
    view.setOnClickListener(new HomeButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_week_two, "field 'ivWeekTwo' and method 'onViewClicked'");
    target.ivWeekTwo = Utils.castView(view, R.id.iv_week_two, "field 'ivWeekTwo'", RoundedImageView.class);
    viewWeekTwo = view;
    // Week two and week four use their own listener types. The other nine clickable views all use
    // HomeButtonClickListener.
    view.setOnClickListener(new HomeWeekTwoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_week_four, "field 'ivWeekFour' and method 'onViewClicked'");
    target.ivWeekFour = Utils.castView(view, R.id.iv_week_four, "field 'ivWeekFour'", RoundedImageView.class);
    viewWeekFour = view;
    view.setOnClickListener(new HomeWeekFourClickListener(this, target));
    target.rvHomeHot = Utils.findRequiredViewAsType(source, R.id.rv_home_hot, "field 'rvHomeHot'", RecyclerView.class);
    target.rv_package = Utils.findRequiredViewAsType(source, R.id.rv_package, "field 'rv_package'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragHome target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above stops any later call.
    this.target = null;

    target.rpvBanner = null;
    target.refreshLayoutHead = null;
    target.ivTaocan = null;
    target.ivZc = null;
    target.ivNew = null;
    target.ivSafe = null;
    target.ivOilPay = null;
    target.ivShopMore = null;
    target.refreshLayout = null;
    target.img_home_repice = null;
    target.rvHomeShop = null;
    target.rlHomeTop = null;
    target.marqueeView = null;
    target.ivHomeSafe = null;
    target.ivWeekOne = null;
    target.ivWeekTwo = null;
    target.ivWeekFour = null;
    target.rvHomeHot = null;
    target.rv_package = null;

    // Removing the listeners drops the views' references to this binding and the fragment; each
    // view field is then nulled too.
    viewTaocan.setOnClickListener(null);
    viewTaocan = null;
    viewZc.setOnClickListener(null);
    viewZc = null;
    viewNew.setOnClickListener(null);
    viewNew = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewOilPay.setOnClickListener(null);
    viewOilPay = null;
    viewShopMore.setOnClickListener(null);
    viewShopMore = null;
    viewRepice.setOnClickListener(null);
    viewRepice = null;
    viewSafe.setOnClickListener(null);
    viewSafe = null;
    viewWeekOne.setOnClickListener(null);
    viewWeekOne = null;
    viewWeekTwo.setOnClickListener(null);
    viewWeekTwo = null;
    viewWeekFour.setOnClickListener(null);
    viewWeekFour = null;
  }
}

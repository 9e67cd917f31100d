/*
 * Connects a PersonFragment to the views of its inflated layout. The constructor looks up each
 * view by resource id inside the given source view, casts it to the declared type and stores it in
 * the matching fragment field. It also gives every clickable view its own PersonClickListener
 * built from this binding and the fragment. The binding keeps the fragment and, separately, each
 * of the nineteen clickable views, so that unbind can later null all twenty-nine fragment fields
 * and detach every listener. unbind may run only once per binding; a second call throws.
 */
package com.syranex.oilv1.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syranex.oilv1.R;
import com.syranex.oilv1.ui.view.coverflow.PagerContainer;
import com.jude.rollviewpager.RollPagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; it becomes null in unbind, and that null is how a
   * repeated unbind is detected.
   */
  private PersonFragment target;

  /**
   * Kept apart from the fragment's own field so that unbind can still reach this view to remove
   * its click listener after the fragment fields have been nulled; the eighteen fields below serve
   * the same purpose.
   */
  private View imgAvatarView;

  private View imgMessageView;

  private View btRechargeView;

  private View btReflectView;

  private View llBalanceView;

  private View llInviteView;

  private View llSettingView;

  private View llOilcardView;

  private View llNoLoginView;

  private View imgAddcardView;

  private View llCouponsView;

  private View tvOilcardOrderView;

  private View tvOilcardView;

  private View tvPhoneRechargeView;

  private View tvMallOrderView;

  private View tvAboutView;

  private View tvCallPhoneView;

  private View tvQuestionView;

  private View tvSettingView;

  /**
   * Every lookup is required. Utils.findRequiredView throws IllegalStateException naming the
   * description string when the id is missing from source, and the cast helpers throw when the
   * view is not of the requested class. A layout that drops or retypes any of these ids therefore
   * makes construction fail instead of leaving a null field.
   */
  @UiThread
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so that one reference is cast into the fragment field, saved
    // in this binding and given a listener.
    View view;
    // The description string only feeds the error message on failure; it mentions onClick because
    // this view also receives a listener.
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onClick'");
    target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    imgAvatarView = view;
    // A new listener instance per view, each holding this binding and the target fragment.
    view.setOnClickListener(new PersonClickListener(this, target));
    // Views without click handling are found and cast in one call and are not remembered by the
    // binding, because unbind only needs to null the fragment field for them.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_message, "field 'imgMessage' and method 'onClick'");
    target.imgMessage = Utils.castView(view, R.id.img_message, "field 'imgMessage'", ImageView.class);
    imgMessageView = view;
    view.setOnClickListener(new PersonClickListener(this, target));
    target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_recharge, "field 'btRecharge' and method 'onClick'");
    target.btRecharge = Utils.castView(view, R.id.bt_recharge, "field 'btRecharge'", Button.class);
    btRechargeView = view;
    view.setOnClickListener(new PersonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.bt_reflect, "field 'btReflect' and method 'onClick'");
    target.btReflect = Utils.castView(view, R.id.bt_reflect, "field 'btReflect'", Button.class);
    btReflectView = view;
    view.setOnClickListener(new PersonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onClick'");
    target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    llBalanceView = view;
    view.setOnClickListener(new PersonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_invite, "field 'llInvite' and method 'onClick'");
    target.llInvite = Utils.castView(view, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
    llInviteView = view;
    view.setOnClickListener(new PersonClickListener(this, target));
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onClick'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new PersonClickListener(this, target));
    target.vpOverlap = Utils.findRequiredViewAsType(source, R.id.vp_overlap, "field 'vpOverlap'", ViewPager.class);
    target.pagerContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'pagerContainer'", PagerContainer.class);
    view = Utils.findRequiredView(source, R.id.ll_oilcard, "field 'llOilcard' and method 'onClick'");
    target.llOilcard = Utils.castView(view, R.id.ll_oilcard, "field 'llOilcard'", LinearLayout.class);
    llOilcardView = view;
    view.setOnClickListener(new PersonClickListener(this, target));
    target.llListOilcard = Utils.findRequiredViewAsType(source, R.id.ll_list_oilcard, "field 'llListOilcard'", LinearLayout.class);
    target.rpvBanner = Utils.findRequiredViewAsType(source, R.id.rpv_banner, "field 'rpvBanner'", RollPagerView.class);
    view = Utils.findRequiredView(source, R.id.ll_no_login, "field 'llNoLogin' and method 'onClick'");
    target.llNoLogin = Utils.castView(view, R.id.ll_no_login, "field 'llNoLogin'", LinearLayout.class);
    llNoLoginView = view;
    view.setOnClickListener(new PersonClickListener(this, target));
    // The fragment field here is named img_addcard, and the description strings use that same
    // name, so an error message matches the field as declared.
    view = Utils.findRequiredView(source, R.id.img_addcard, "field 'img_addcard' and method 'onClick'");
    target.img_addcard = Utils.castView(view, R.id.img_addcard, "field 'img_addcard'", ImageView.class);
    imgAddcardView = view;
    view.setOnClickListener(new PersonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_coupons, "field 'llCoupons' and method 'onClick'");
    target.llCoupons = Utils.castView(view, R.id.ll_coupons, "field 'llCoupons'", LinearLayout.class);
    llCouponsView = view;
    view.setOnClickListener(new PersonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_oilcard_order, "field 'tvOilcardOrder' and method 'onClick'");
    // This id and the ones after it, down to tv_setting, are cast to LinearLayout. The layout must
    // declare each of them as a LinearLayout or a subclass, or castView throws.
    target.tvOilcardOrder = Utils.castView(view, R.id.tv_oilcard_order, "field 'tvOilcardOrder'", LinearLayout.class);
    tvOilcardOrderView = view;
    view.setOnClickListener(new PersonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_oilcard, "field 'tvOilcard' and method 'onClick'");
    target.tvOilcard = Utils.castView(view, R.id.tv_oilcard, "field 'tvOilcard'", LinearLayout.class);
    tvOilcardView = view;
    view.setOnClickListener(new PersonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_phone_recharge, "field 'tvPhoneRecharge' and method 'onClick'");
    target.tvPhoneRecharge = Utils.castView(view, R.id.tv_phone_recharge, "field 'tvPhoneRecharge'", LinearLayout.class);
    tvPhoneRechargeView = view;
    view.setOnClickListener(new PersonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_mall_order, "field 'tvMallOrder' and method 'onClick'");
    target.tvMallOrder = Utils.castView(view, R.id.tv_mall_order, "field 'tvMallOrder'", LinearLayout.class);
    tvMallOrderView = view;
    view.setOnClickListener(new PersonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onClick'");
    target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", LinearLayout.class);
    tvAboutView = view;
    view.setOnClickListener(new PersonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "field 'tvCallPhone' and method 'onClick'");
    target.tvCallPhone = Utils.castView(view, R.id.tv_call_phone, "field 'tvCallPhone'", LinearLayout.class);
    tvCallPhoneView = view;
    view.setOnClickListener(new PersonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_question, "field 'tvQuestion' and method 'onClick'");
    target.tvQuestion = Utils.castView(view, R.id.tv_question, "field 'tvQuestion'", LinearLayout.class);
    tvQuestionView = view;
    view.setOnClickListener(new PersonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", LinearLayout.class);
    tvSettingView = view;
    view.setOnClickListener(new PersonClickListener(this, target));
    // The last two lookups attach no listener. If either id is absent, the exception is thrown
    // after all the listeners above are already set on their views.
    target.rlPersonTop = Utils.findRequiredViewAsType(source, R.id.rl_person_top, "field 'rlPersonTop'", RelativeLayout.class);
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonFragment target = this.target;
    // A null target means unbind already ran. This check, together with the assignment below,
    // makes the method single-use: a second call throws IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before any other step, so a retry after a failure further down still reports the
    // bindings as already cleared rather than running again.
    this.target = null;

    // Drops the fragment's references to all twenty-nine views so they are not kept alive through
    // it. Any later use of one of these fields fails with a NullPointerException instead of
    // touching a stale view.
    target.imgAvatar = null;
    target.tvPhone = null;
    target.imgMessage = null;
    target.tvBalanceMoney = null;
    target.btRecharge = null;
    target.btReflect = null;
    target.llBalance = null;
    target.llInvite = null;
    target.tvCommission = null;
    target.refreshLayout = null;
    target.llSetting = null;
    target.vpOverlap = null;
    target.pagerContainer = null;
    target.llOilcard = null;
    target.llListOilcard = null;
    target.rpvBanner = null;
    target.llNoLogin = null;
    target.img_addcard = null;
    target.llCoupons = null;
    target.tvOilcardOrder = null;
    target.tvOilcard = null;
    target.tvPhoneRecharge = null;
    target.tvMallOrder = null;
    target.tvAbout = null;
    target.tvCallPhone = null;
    target.tvQuestion = null;
    target.tvSetting = null;
    target.rlPersonTop = null;
    target.tvCouponNum = null;

    // Listeners are removed through the saved views because the fragment fields were nulled above.
    // This drops each view's reference to its listener, which holds this binding and the fragment.
    imgAvatarView.setOnClickListener(null);
    imgAvatarView = null;
    imgMessageView.setOnClickListener(null);
    imgMessageView = null;
    btRechargeView.setOnClickListener(null);
    btRechargeView = null;
    btReflectView.setOnClickListener(null);
    btReflectView = null;
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    llInviteView.setOnClickListener(null);
    llInviteView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llOilcardView.setOnClickListener(null);
    llOilcardView = null;
    llNoLoginView.setOnClickListener(null);
    llNoLoginView = null;
    imgAddcardView.setOnClickListener(null);
    imgAddcardView = null;
    llCouponsView.setOnClickListener(null);
    llCouponsView = null;
    tvOilcardOrderView.setOnClickListener(null);
    tvOilcardOrderView = null;
    tvOilcardView.setOnClickListener(null);
    tvOilcardView = null;
    tvPhoneRechargeView.setOnClickListener(null);
    tvPhoneRechargeView = null;
    tvMallOrderView.setOnClickListener(null);
    tvMallOrderView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    tvCallPhoneView.setOnClickListener(null);
    tvCallPhoneView = null;
    tvQuestionView.setOnClickListener(null);
    tvQuestionView = null;
    // tv_setting is the last of the nineteen clickable views. Every view that gets a listener in
    // the constructor needs a matching pair of lines here, or its listener keeps referring to the
    // fragment after unbind.
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
  }
}

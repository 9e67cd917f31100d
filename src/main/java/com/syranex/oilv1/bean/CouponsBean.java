package com.syranex.oilv1.bean;

/**
 * A coupon that a purchase may use; the purchase screen only counts them.
 */
public class CouponsBean {
}

package com.syranex.oilv1.bean;

/**
 * A goods item of the shop.
 */
public class GoodsList {
}

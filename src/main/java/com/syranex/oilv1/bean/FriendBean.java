package com.syranex.oilv1.bean;

/**
 * A friend the user invited.
 */
public class FriendBean {
}

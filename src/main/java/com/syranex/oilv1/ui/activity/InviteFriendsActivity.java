package com.syranex.oilv1.ui.activity;

import android.app.Activity;

/**
 * 邀请好友: a screen the app opens; nothing of it is written yet.
 */
public class InviteFriendsActivity extends Activity {
}

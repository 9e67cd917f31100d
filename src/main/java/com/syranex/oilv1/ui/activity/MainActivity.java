package com.syranex.oilv1.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.syranex.oilv1.R;
import com.syranex.oilv1.ui.fragment.FragHome;
import com.syranex.oilv1.ui.fragment.PersonFragment;

/**
 * The main screen: the home tab and the "me" tab.
 */
public class MainActivity extends FragmentActivity {

    /** Whether the user is leaving the app; the "me" tab reads it. */
    public static Boolean isExit = false;

    /**
     * Both tabs are made once, with the activity. showTab reuses these instances and never
     * replaces them.
     */
    private final Fragment[] tabs = {FragHome.newInstance(), PersonFragment.newInstance()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((RadioGroup) findViewById(R.id.rg_tabs)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(checkedId);
            }
        });
        // This runs only on a fresh start. After re-creation, the fragment manager brings back the
        // fragments that were added before.
        if (savedInstanceState == null) {
            showTab(R.id.rb_home);
        }
    }

    /** Shows the tab, made the first time, and hides the other one, which keeps its views. */
    private void showTab(int tabId) {
        // Any id other than rb_home picks the "me" tab.
        Fragment shown = tabs[tabId == R.id.rb_home ? 0 : 1];
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment tab : tabs) {
            // Only a tab that was added is hidden, because a tab never shown has nothing to hide
            // yet.
            if (tab != shown && tab.isAdded()) {
                transaction.hide(tab);
            }
        }
        (shown.isAdded() ? transaction.show(shown) : transaction.add(R.id.fl_content, shown)).commit();
    }
}

/*
 * Base of the main screen's tabs. A subclass supplies its layout id and may override setupViews
 * and initData, which onViewCreated runs in that order each time a view is made, so views can be
 * found before data fills them. The context kept in onAttach backs one loading dialog that
 * showProgress makes on first use and reuses.
 */
package com.syranex.oilv1.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A tab of the main screen: inflates its layout, then, once onCreateView has returned, runs
 * setupViews and initData.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    private ProgressDialog progressDialog;

    protected abstract int getLayoutId();

    protected void setupViews() {
    }

    protected void initData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        initData();
    }

    /** Shows the loading dialog with this message, or keeps showing it. */
    public void showProgress(String message, boolean cancelable, String title) {
        // Made on the first call only, so later calls change the title, message and cancelability
        // of the same dialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
        }
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public void dismissLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public int getStatusBarHeight() {
        // Looks the platform dimension up by name; 0 when the platform has none.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }
}

package com.syranex.oilv1.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the web page of extra "URL" under the title of extra "TITLE".
 */
public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        setTitle(getIntent().getStringExtra("TITLE"));
        // No WebViewClient is set, so the system decides where links followed from this page open.
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}

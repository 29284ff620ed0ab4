package com.solrovia.discover.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the intent's load_url: a page address when bool_url is true, else HTML text.
 */
public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String content = getIntent().getStringExtra("load_url");
        if (getIntent().getBooleanExtra("bool_url", false)) {
            webView.loadUrl(content);
        } else {
            webView.loadData(content, "text/html", "UTF-8");
        }
    }
}

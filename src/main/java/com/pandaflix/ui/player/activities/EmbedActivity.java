package com.pandaflix.ui.player.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * An embedded source: the page at the Intent extra "link", shown in a web view.
 */
public class EmbedActivity extends Activity {

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("link"));
    }
}

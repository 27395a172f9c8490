package com.solvatec.solvatec.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solvatec.ads.BasePlayerActivity;
import com.solvatec.ads.WebViewLayoutBinding;

/**
 * Shows a web page inside the app: the title bar shows INTENT_KEY and the page loads INTENT_KEY2
 * (terms, privacy policy, copyright).
 */
public class WebActivity extends BasePlayerActivity {
    public WebViewLayoutBinding binding;
    /** Bound by WebActivity_ViewBinding. */
    public WebView webview;

    @Override
    public View createContentView() {
        binding = WebViewLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void setupToolbar() {
        binding.toolbar.setMidTitleText(getIntent().getStringExtra("INTENT_KEY"));
    }

    @Override
    public void initPlayerPanel() {
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(getIntent().getStringExtra("INTENT_KEY2"));
    }
}

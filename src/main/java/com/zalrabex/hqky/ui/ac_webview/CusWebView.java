package com.zalrabex.hqky.ui.ac_webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.activity.BaseActivity_noMVP;
import com.zalrabex.hqky.util.KeyConfig;

/**
 * Shows the page at the weburl extra under the title extra; callers that send no title get a
 * default one.
 */
public class CusWebView extends BaseActivity_noMVP {

    @Override
    protected void initdata() {
        findViewById(R.id.iv_title_right).setVisibility(View.INVISIBLE);
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        String title = getIntent().getStringExtra(KeyConfig.title);
        ((TextView) findViewById(R.id.tv_title)).setText(title == null ? "详情" : title);
        WebView webView = findViewById(R.id.webview);
        // Links and redirects stay in this view instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(KeyConfig.weburl));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        initdata();
    }
}

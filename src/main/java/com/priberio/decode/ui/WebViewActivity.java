/*
 * Shows a page passed in the "web_url" extra in an embedded WebView with JavaScript and DOM
 * storage on, a progress bar driven by the chrome client, and a title chosen from
 * Constants.DECODE_TYPE. Links are kept inside the same WebView, SSL errors cancel the load, and
 * the Back key walks the WebView history before finishing. onDestroy clears the WebView's stored
 * data and destroys it.
 */
package com.priberio.decode.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.priberio.decode.R;
import com.priberio.decode.configuration.Constants;

/**
 * 扫描成功后的webview界面
 */
public class WebViewActivity extends Activity implements View.OnClickListener {
    private final String TAG = WebViewActivity.class.getSimpleName();
    private WebView webView;
    private ProgressBar progressBar;
    /**
     * Replaced in loadUrlFromIntent by the extra, which may be null; in that case nothing is
     * loaded.
     */
    private String url = "http://www.decode-portal.example";
    private ToggleButton backBtn;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_webview_view);

        initViews();
        loadUrlFromIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Form data, history, cache and SSL choices are cleared before destroy, so nothing from
        // the page is kept after this screen closes.
        if (webView != null) {
            webView.clearFormData();
            webView.clearHistory();
            webView.clearCache(true);
            webView.clearSslPreferences();
            webView.clearMatches();
            webView.destroy();
        }
    }

    private void initViews() {
        backBtn = findViewById(R.id.back_btn);
        titleView = findViewById(R.id.tv_title);
        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.webview_progressbar);
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyChromWebViewClient());
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setJavaScriptEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setAllowFileAccess(true);

        setting.setAppCacheEnabled(false);
        setting.setUseWideViewPort(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//适应屏幕，内容将自动缩放
        setting.setLoadWithOverviewMode(true);

        setting.setDomStorageEnabled(true);

        setting.setSupportZoom(false);
        setting.setBuiltInZoomControls(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Forces software rendering for the WebView on Honeycomb and later.
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        backBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back steps through pages loaded in the WebView first and closes the screen only when
            // there is no history left.
            if (webView.canGoBack()) { //返回键退回
                webView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return false;
    }

    /**
     * 从别的Activity的intent中获取想要加载的网址
     */
    private void loadUrlFromIntent() {

        if (Constants.DECODE_TYPE == 1) {//通码
            titleView.setText(getString(R.string.string_qrcode));
        } else {
            titleView.setText(getString(R.string.string_product_info));
        }

        Intent intent = getIntent();
        url = intent.getStringExtra("web_url");
        if (url != null && url.length() > 0) {
            if (url.indexOf("http") == -1) {
                url = "http://" + url;
            }
            webView.loadUrl(url);
        }
    }

    /**
     * 扫描过程中的webviewClient
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every clicked link in this same WebView instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }

        /**
         * SSL错误时取消加载
         */
        @Override
        public void onReceivedSslError(WebView view,
                                       SslErrorHandler handler, SslError error) {
            // Cancelling means a page with any certificate error is not shown.
            handler.cancel();
        }
    }

    /**
     * 扫描过程中的chromWebviewClient
     */
    private class MyChromWebViewClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar is hidden when progress reaches 100 and shown again when a new load reports
            // a lower value.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                // 加载中
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

}

/*
 * Shows a bundled HTML start page in a WebView and a progress bar that follows page loading,
 * hiding once loading completes. Both clients are attached before loadUrl, so the first load
 * already reports progress.
 */
package com.torvavan.zp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * 主页：WebView 加载起始页，进度条跟随加载。
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        WebView web = findViewById(R.id.webview);
        ProgressBar progress = findViewById(R.id.progress);
        // 页面留在 WebView 内打开
        web.setWebViewClient(new WebViewClient());
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress.setProgress(newProgress);
                // Values below 100 keep the bar shown (40 shows it), while 100 sets GONE so the
                // bar also gives up its layout space.
                progress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        web.loadUrl("file:///android_asset/index.html");
    }
}

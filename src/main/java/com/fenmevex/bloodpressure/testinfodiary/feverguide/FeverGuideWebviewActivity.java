/*
 * Displays one page, given in the "url" extra, in a WebView with JavaScript, a wide viewport and
 * pinch zoom. A progress bar is shown before loading and hidden when a page finishes. Back presses
 * walk the WebView's history first, through both onBackPressed and a key listener on the WebView.
 * The screen closes only when no history is left.
 */
package com.fenmevex.bloodpressure.testinfodiary.feverguide;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.fenmevex.bloodpressurechecker.R;

import androidx.appcompat.app.AppCompatActivity;

public class FeverGuideWebviewActivity extends AppCompatActivity {
    public WebView webView;
    public String pageUrl = "";
    public ProgressBar progressBar;

    @Override
    public void onBackPressed() {
        // With history, back goes to the previous page. Without history, the default back
        // runs, which finishes the screen. If webView is null, back does nothing.
        try {
            if (webView == null) {
                return;
            }
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fever_guide_webview);
        if (getIntent() != null) {
            // getStringExtra gives null if the extra is absent, which replaces the empty default.
            pageUrl = getIntent().getStringExtra("url");
        }
        progressBar = findViewById(R.id.progress);
        webView = findViewById(R.id.privacy_web_view);
        try {
            WebSettings setting = webView.getSettings();
            setting.setJavaScriptEnabled(true);
            setting.setLoadWithOverviewMode(true);
            setting.setUseWideViewPort(true);
            // Made visible before loadUrl. Only onPageFinished hides it and nothing shows it
            // again, so later navigations show no progress.
            progressBar.setVisibility(View.VISIBLE);
            setting.setBuiltInZoomControls(true);
            // Pinch zoom stays on while the on-screen zoom buttons are hidden.
            setting.setDisplayZoomControls(false);
            setting.setJavaScriptCanOpenWindowsAutomatically(true);
            webView.setOnKeyListener(new BackKeyListener());
            // Without this client, onPageFinished would not run and the progress bar would never
            // be hidden.
            webView.setWebViewClient(new ProgressWebViewClient());
            webView.loadUrl(pageUrl);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class ProgressWebViewClient extends WebViewClient {
        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // This can fire for each page that finishes loading, so the bar is simply hidden each
            // time.
            progressBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }
    }

    public class BackKeyListener implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Consumes only the BACK key-down, and only when history exists. Returning false
            // otherwise leaves the press to the activity's onBackPressed.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                WebView webView = (WebView) v;
                if (webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
            }
            return false;
        }

    }

}

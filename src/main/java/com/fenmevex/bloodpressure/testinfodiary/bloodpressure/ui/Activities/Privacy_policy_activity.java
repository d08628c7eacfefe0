/*
 * Shows a web page in a WebView under a toolbar, with a progress bar that hides once a page
 * finishes loading. onCreate sets up the view and starts the load. The back button, the back key
 * inside the web view and the toolbar arrow all step back through the page history before the
 * screen closes.
 */
package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenmevex.bloodpressurechecker.R;

public class Privacy_policy_activity extends AppCompatActivity {
    public Toolbar toolbar;
    public WebView webView;
    public ProgressBar progressBar;
    /**
     * The page loaded once in onCreate; nothing reloads it later.
     */
    public String policyUrl = "https://app-policy.example/home";

    @Override
    public void onBackPressed() {
        try {
            // If back arrives before onCreate has set the web view, the press is swallowed and the
            // screen stays open.
            if (webView == null) {
                return;
            }
            // Back first walks the page history inside the web view and only falls through to
            // super.onBackPressed() once there is nothing left to go back to.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        toolbar=findViewById(R.id.toolbar);
        toolbar.setTitle("Privacy Policy");
        toolbar.setNavigationIcon(R.drawable.ic_action_leftarrow);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        progressBar = (ProgressBar) findViewById(R.id.progress);
        webView = (WebView) findViewById(R.id.privacy_web_view);
        try {
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            // Shown before the load starts; PolicyWebViewClient.onPageFinished hides it again.
            progressBar.setVisibility(View.VISIBLE);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            webView.setOnKeyListener(new BackKeyListener());
            webView.setWebViewClient(new PolicyWebViewClient());
            webView.loadUrl(policyUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Replaces the finish() listener set above, so the arrow now goes through onBackPressed
        // and walks the web history before leaving.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    /**
     * Handles the back key while the web view has focus, so history navigation happens there
     * before the activity sees the key.
     */
    public class BackKeyListener implements View.OnKeyListener {

        public boolean onKey(View v, int keyCode, KeyEvent event) {

            // Only the key-down event acts; the matching key-up falls through to return false.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {

                WebView view = (WebView) v;

                if (keyCode == KeyEvent.KEYCODE_BACK && view.canGoBack()) {

                    view.goBack();

                    // Returning true consumes the key so the activity does not also close; with no
                    // history, false lets normal back handling run.
                    return true;
                }
            }

            return false;
        }
    }

    public class PolicyWebViewClient extends WebViewClient {

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs for each finished page, including pages reached through links; hiding a bar
            // that is already gone changes nothing.
            progressBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }
    }
}

package jalvaro.cn.common.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import app.log.util.Logger;

/**
 * Base for the H5 screens. A subclass sets its layout, assigns url, then calls initWebView and
 * loadWebData. The WebView is the one found in the layout; when the layout has none, one is built
 * here and added under the layout's root, filling the space below the title bar.
 */
public class BaseWebView extends LibBaseActivity {

    protected WebView webView;
    protected String url;
    private OnRefreshTitleListener refreshTitleListener;

    /**
     * Receives the page title each time a page reports one.
     */
    public interface OnRefreshTitleListener {
        void onRefreshTitle(String title);
    }

    public void setRefreshTitleListener(OnRefreshTitleListener listener) {
        this.refreshTitleListener = listener;
    }

    /**
     * JavaScript and DOM storage on; http(s) links stay in this WebView, any other scheme (tel:,
     * alipays:, weixin:) goes to the app that handles it.
     */
    protected void initWebView() {
        if (webView == null) {
            ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
            webView = findWebView(content);
            if (webView == null) {
                webView = new WebView(this);
                ViewGroup root = content.getChildCount() > 0 && content.getChildAt(0) instanceof ViewGroup
                        ? (ViewGroup) content.getChildAt(0) : content;
                if (root instanceof LinearLayout) {
                    root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
                } else {
                    root.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                if (link.startsWith("http://") || link.startsWith("https://")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (ActivityNotFoundException e) {
                    Logger.d("BaseWebView: no app for " + link);
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (refreshTitleListener != null && !TextUtils.isEmpty(title)) {
                    refreshTitleListener.onRefreshTitle(title);
                }
            }
        });
    }

    /**
     * Loads url; an empty url loads nothing.
     */
    protected void loadWebData() {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached and destroyed so it releases its renderer with the screen.
        if (webView != null) {
            webView.stopLoading();
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}

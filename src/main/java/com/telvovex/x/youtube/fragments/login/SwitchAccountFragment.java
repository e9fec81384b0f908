/*
 * Removes all stored cookies, signs out through AppUtils, and loads the add-session sign-in page
 * in a WebView so another account can log in. Cache and history are cleared before that page
 * loads. When a page finishes on the mobile YouTube home page, the youtube.com cookies are saved.
 * If AppUtils then reports a login, a toast is shown, SWITCHED_ACCOUNT true is posted and the
 * fragment pops itself. Back and toolbar navigation post false instead.
 */
package com.telvovex.x.youtube.fragments.login;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.base.BaseFragment;
import com.telvovex.x.youtube.fragments.BackPressable;
import com.telvovex.x.youtube.fragments.account.AccountFragment;
import com.telvovex.x.youtube.util.AppUtils;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public class SwitchAccountFragment extends BaseFragment implements BackPressable {
    @BindView(R.id.default_toolbar)
    Toolbar toolbar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progress_indicator)
    LinearProgressIndicator progressIndicator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_switch_account, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        toolbar.setTitle(R.string.switch_account);
        toolbar.setNavigationOnClickListener(view -> {
            Bundle result = new Bundle();
            result.putBoolean(AccountFragment.Extra.SWITCHED_ACCOUNT.name(), false);
            if (getFM() != null) {
                getFM().setFragmentResult(AccountFragment.Extra.SWITCHED_ACCOUNT_KEY.name(), result);
                getFM().popBackStack();
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);

        // Lets pages in this WebView set cookies in third-party contexts too, not only for the
        // page's own host.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        CookieManager.getInstance().flush();
        // removeAllCookies is asynchronous: signOut runs in its callback once removal is done,
        // whatever the success flag says.
        CookieManager.getInstance().removeAllCookies(success -> AppUtils.signOut());

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressIndicator.setProgress(0);
                progressIndicator.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(final WebView webView, final String url) {
                super.onPageFinished(webView, url);
                progressIndicator.setProgress(100);
                progressIndicator.setVisibility(View.GONE);
                toolbar.setTitle(webView.getTitle());
                toolbar.setSubtitle(url);
                // The cookies are read for the www host although the finishing URL is on
                // m.youtube.com, and they are saved before isLoggedIn is asked.
                if (url.equals("https://m.youtube.com/")) {
                    String cookies = CookieManager.getInstance().getCookie("https://www.youtube.com");
                    AppUtils.saveCookies(cookies);
                    // If no login is reported, the fragment stays on that page and posts nothing.
                    if (AppUtils.isLoggedIn()) {
                        Toast.makeText(activity, activity.getString(R.string.sign_in_successfully), Toast.LENGTH_SHORT).show();
                        Bundle result = new Bundle();
                        result.putBoolean(AccountFragment.Extra.SWITCHED_ACCOUNT.name(), true);
                        if (getFM() != null) {
                            getFM().setFragmentResult(AccountFragment.Extra.SWITCHED_ACCOUNT_KEY.name(), result);
                            getFM().popBackStack();
                        }
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressIndicator.setProgress(newProgress);
            }
        });
        // Cache, including disk files because of the true flag, and history are cleared before the
        // first load.
        webView.clearCache(true);
        webView.clearHistory();
        webView.loadUrl("https://accounts.google.com/AddSession?continue=https%3A%2F%2Fwww.youtube.com%2Fsignin%3Faction_handle_signin%3Dtrue%26app%3Ddesktop%26hl%3Den%26next%3D%252F&hl=en&passive=false&service=youtube&uilel=0");
    }

    /**
     * Returns true whenever the fragment manager exists, and the false result tells the listener
     * that no account was switched.
     */
    @Override
    public boolean onBackPressed() {
        Bundle result = new Bundle();
        result.putBoolean(AccountFragment.Extra.SWITCHED_ACCOUNT.name(), false);
        if (getFM() != null) {
            getFM().setFragmentResult(AccountFragment.Extra.SWITCHED_ACCOUNT_KEY.name(), result);
            getFM().popBackStack();
            return true;
        }
        return false;
    }
}

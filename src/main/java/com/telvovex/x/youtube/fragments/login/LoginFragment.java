/*
 * Shows a sign-in page inside a WebView. When a page finishes on the mobile YouTube home page and
 * AppUtils reports a logged-in user, it posts a SWITCHED_ACCOUNT result of true to the fragment
 * manager and pops itself off the back stack. After every finished page, the cookies for that URL
 * are stored through AppUtils.saveCookies. Load errors of the page itself (not of its images or
 * scripts) swap the WebView for an error view whose retry button reloads the start URL, and
 * closing via the toolbar posts false. While resumed, the activity's toolbar and bottom
 * navigation are hidden, and onStop restores them.
 */
package com.telvovex.x.youtube.fragments.login;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.base.BaseFragment;
import com.telvovex.x.youtube.fragments.BackPressable;
import com.telvovex.x.youtube.fragments.account.AccountFragment;
import com.telvovex.x.youtube.util.AnimationUtils;
import com.telvovex.x.youtube.util.AppUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public class LoginFragment extends BaseFragment implements BackPressable {
    @BindView(R.id.noInternetView)
    View noInternetView;
    @BindView(R.id.default_toolbar)
    Toolbar toolbar;
    @BindView(R.id.error_button_retry)
    MaterialButton error_button_retry;
    @BindView(R.id.error_message_view)
    TextView error_message_view;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progress_indicator)
    LinearProgressIndicator progressIndicator;

    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {

        super.initViews(rootView, savedInstanceState);
        initToolbar();
        // Retry reloads the same start URL as the initial load at the end of initViews, so the two
        // string copies must be kept equal.
        error_button_retry.setOnClickListener(view -> {
            webView.loadUrl("https://accounts.google.com/ServiceLogin?service=youtube&uilel=3&passive=true&continue=https%3A%2F%2Fwww.youtube.com%2Fsignin%3Faction_handle_signin%3Dtrue%26app%3Ddesktop%26hl%3Den%26next%3Dhttps%253A%252F%252Fwww.youtube.com%252F&hl=en&ec=65620");
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // A transparent page lets the fragment's own background show behind it.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new page resets the bar to 0 and brings the WebView back in place of the
                // error view, so a retry after an error restores the page.
                progressIndicator.setProgress(0);
                progressIndicator.setVisibility(View.VISIBLE);
                AnimationUtils.animateView(webView, true, 300);
                AnimationUtils.animateView(noInternetView, false, 300);
            }

            @Override
            public void onPageFinished(final WebView webView, final String url) {
                super.onPageFinished(webView, url);
                // Cookies are stored on every finished page, not only after sign-in, so the saved
                // value follows the cookie store for the latest URL.
                handleCookiesFromUrl(url);
                progressIndicator.setProgress(100);
                progressIndicator.setVisibility(View.GONE);
                // The page title and URL replace the toolbar text only when a network is
                // available; offline, the previous values stay.
                if (isConnected()) {
                    toolbar.setTitle(webView.getTitle());
                    toolbar.setSubtitle(url);
                }
                // Exact string match: a www host, a query string or a missing trailing slash will
                // not end the flow. The result is set before popBackStack so the listener under
                // SWITCHED_ACCOUNT_KEY receives true, and nothing is posted when the fragment
                // manager is absent.
                if (url.equals("https://m.youtube.com/") && AppUtils.isLoggedIn()) {
                    Bundle result = new Bundle();
                    result.putBoolean(AccountFragment.Extra.SWITCHED_ACCOUNT.name(), true);
                    if (getFM() != null) {
                        getFM().setFragmentResult(AccountFragment.Extra.SWITCHED_ACCOUNT_KEY.name(), result);
                        getFM().popBackStack();
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // A failed page (not one of its resources) hides the WebView and shows the error
                // view, and the text tells a live connection apart from none.
                if (request.isForMainFrame()) {
                    AnimationUtils.animateView(noInternetView, true, 300);
                    AnimationUtils.animateView(webView, false, 300);
                    if (isConnected()) {
                        error_message_view.setText("Something wrong...");
                    } else {
                        error_message_view.setText(R.string.no_network);
                    }
                }
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                if (request.isForMainFrame()) {
                    AnimationUtils.animateView(noInternetView, true, 300);
                    AnimationUtils.animateView(webView, false, 300);
                    if (isConnected()) {
                        error_message_view.setText("Something wrong...");
                    } else {
                        error_message_view.setText(R.string.no_network);
                    }
                }
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView webView, final WebResourceRequest request) {
                // Returning false lets the WebView itself load every link and redirect, so the
                // whole sign-in flow stays inside this view; the String overload covers older
                // platform versions.
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
                return false;
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Moves the bar between the 0 set at page start and the 100 set at page finish.
                progressIndicator.setProgress(newProgress);
            }
        });
        webView.loadUrl("https://accounts.google.com/ServiceLogin?service=youtube&uilel=3&passive=true&continue=https%3A%2F%2Fwww.youtube.com%2Fsignin%3Faction_handle_signin%3Dtrue%26app%3Ddesktop%26hl%3Den%26next%3Dhttps%253A%252F%252Fwww.youtube.com%252F&hl=en&ec=65620");
    }

    private void initToolbar() {
        toolbar.setTitle(R.string.sign_in);
        // Closing via the toolbar always reports SWITCHED_ACCOUNT false before popping, so the
        // listener learns the flow was abandoned.
        toolbar.setNavigationOnClickListener(view -> {
            AppUtils.hideSoftKeyboard(activity);
            Bundle result = new Bundle();
            result.putBoolean(AccountFragment.Extra.SWITCHED_ACCOUNT.name(), false);
            if (getFM() != null) {
                getFM().setFragmentResult(AccountFragment.Extra.SWITCHED_ACCOUNT_KEY.name(), result);
                getFM().popBackStack();
            }
        });
    }

    /**
     * Reads the cookie string the platform store holds for url, after accepting cookies and
     * discarding session cookies. It flushes the store to persistent storage and passes the string
     * to AppUtils.saveCookies, which gets null when the URL has no cookies.
     */
    private void handleCookiesFromUrl(String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookies(null);
        String cookies = cookieManager.getCookie(url);
        cookieManager.flush();
        AppUtils.saveCookies(cookies);
    }

    /**
     * Back walks the WebView history first and returns true to consume the event; on the first
     * page it returns false, leaving the back press to the caller.
     */
    @Override
    public boolean onBackPressed() {

        AppUtils.hideSoftKeyboard(activity);
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Hides the activity's custom toolbar and bottom navigation while this screen is shown; onStop
     * shows them again, so the two must stay paired.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (requireActivity() != null) {
            ((MainActivity) requireActivity()).custom_toolbar.setVisibility(View.GONE);
            ((MainActivity) requireActivity()).bottom_navigation.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (requireActivity() != null) {
            ((MainActivity) requireActivity()).custom_toolbar.setVisibility(View.VISIBLE);
            ((MainActivity) requireActivity()).bottom_navigation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true only when the fragment is attached, the connectivity service exists and the
     * active network is connected. A detached fragment or no active network yields false.
     */
    @Override
    public boolean isConnected() {
        boolean connected = false;
        if (getActivity() != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                connected = networkInfo != null && networkInfo.isConnected();
            }
        }
        return connected;
    }

}

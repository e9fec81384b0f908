/*
 * Shows the signed-in account's name, email and avatar with links to downloads, settings, sharing,
 * feedback and update, or a sign-in button when no one is signed in. On creation it saves a copy
 * of the current cookie string in preferences. When the parent FragmentManager delivers a switch
 * result, it either drops that copy (switched) or writes it back as the cookies (not switched),
 * then reloads the account. getAccount fetches the active account and, if the header has no email,
 * makes a second request to the account overview for it; on failure it shows the values saved by
 * an earlier success. While resumed it hides the host's toolbar and bottom navigation, and onStop
 * shows them again.
 */
package com.telvovex.x.youtube.fragments.account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvovex.x.youtube.App;
import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.base.BaseFragment;
import com.telvovex.x.youtube.fragments.BackPressable;
import com.telvovex.x.youtube.fragments.login.SwitchAccountFragment;
import com.telvovex.x.youtube.models.request.account.AccountInfoRequest;
import com.telvovex.x.youtube.models.request.account.AccountRequest;
import com.telvovex.x.youtube.models.response.account.ActiveAccountHeaderRenderer;
import com.telvovex.x.youtube.models.response.account.Header;
import com.telvovex.x.youtube.models.response.account.MultiPageMenuRenderer;
import com.telvovex.x.youtube.models.response.account.OpenPopupAction;
import com.telvovex.x.youtube.models.response.account.Popup;
import com.telvovex.x.youtube.models.response.account2.BodyText;
import com.telvovex.x.youtube.models.response.account2.ContentsItem;
import com.telvovex.x.youtube.models.response.account2.PageIntroductionRenderer;
import com.telvovex.x.youtube.models.response.account2.TabRenderer;
import com.telvovex.x.youtube.retrofit.Retrofit2;
import com.telvovex.x.youtube.util.AppUtils;
import com.telvovex.x.youtube.util.GlideUtils;
import com.telvovex.x.youtube.util.NavigationHelper;
import com.telvovex.x.youtube.util.SharedPrefsHelper;
import com.telvovex.x.youtube.util.SharedUtils;
import com.google.android.material.button.MaterialButton;

import java.util.List;

/**
 * onBackPressed returns true on both of its paths.
 */
public class AccountFragment extends BaseFragment implements BackPressable {

    /**
     * Names used with the parent FragmentManager's result API: SWITCHED_ACCOUNT_KEY names the
     * result, and SWITCHED_ACCOUNT is the boolean key inside its bundle.
     */
    public enum Extra {
        SWITCHED_ACCOUNT,
        SWITCHED_ACCOUNT_KEY,
    }

    @BindView(R.id.user_avatar)
    ImageView imgUserAvatar;
    @BindView(R.id.user_name)
    TextView tvUserName;
    @BindView(R.id.user_email)
    TextView tvUserEmail;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.content)
    View content;

    @BindView(R.id.default_toolbar)
    Toolbar toolbar;

    /**
     * Shown when AppUtils.isLoggedIn() is false at view creation, with ll_login hidden; the two
     * are set opposite to each other only in onCreateView.
     */
    @BindView(R.id.ll_no_login)
    LinearLayout ll_no_login;

    @BindView(R.id.ll_login)
    RelativeLayout ll_login;

    @BindView(R.id.sign_in)
    MaterialButton sign_in;

    /**
     * ll_setting and ll_sign_out are swapped by the ll_login click and swapped back by
     * onBackPressed, so only one of them is visible at a time.
     */
    @BindView(R.id.ll_setting)
    LinearLayout ll_setting;

    @BindView(R.id.ll_sign_out)
    LinearLayout ll_sign_out;

    @BindView(R.id.btn_right)
    ImageView btn_right;

    @BindView(R.id.btn_download)
    LinearLayout btn_download;

    /**
     * Runs the one-second poll that initViews starts; a new one is created for each view, and its
     * callbacks are cleared in onDestroyView.
     */
    private Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keep a copy of the current cookie string
        SharedPrefsHelper.setStringPrefs(activity, SharedPrefsHelper.Key.COOKIE_COPY.name(), AppUtils.getCookies());
        // A result posted while no account page listened (an ordinary sign-in) is not for this page
        getParentFragmentManager().clearFragmentResult(Extra.SWITCHED_ACCOUNT_KEY.name());
    }

    /**
     * Login state is read only here, so the two sections keep their visibility while this view
     * exists.
     */
    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        // Fills every @BindView field and wires the @OnClick methods; the visibility calls below
        // would hit null fields without it.
        ButterKnife.bind(this, view);
        if (AppUtils.isLoggedIn()){
            ll_no_login.setVisibility(View.GONE);
            ll_login.setVisibility(View.VISIBLE);
        } else {
            ll_no_login.setVisibility(View.VISIBLE);
            ll_login.setVisibility(View.GONE);
        }
        return view;
    }

    @SuppressLint({"CheckResult", "SetTextI18n", "ClickableViewAccessibility"})
    @Override protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);

        // "Setting" marks the settings mode; the ll_login click changes the title to "Account" and
        // onBackPressed sets it back.
        toolbar.setTitle("Setting");
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // Because this fragment is the lifecycle owner, the result is delivered only once the
        // fragment is at least started, and the listener is removed when the fragment is
        // destroyed.
        getParentFragmentManager().setFragmentResultListener(Extra.SWITCHED_ACCOUNT_KEY.name(), this, (s, bundle) -> {
            final boolean switched = bundle.getBoolean(Extra.SWITCHED_ACCOUNT.name());
            if (switched) {
                // Drop the saved cookie copy after switching accounts
                SharedPrefsHelper.removePrefs(activity, SharedPrefsHelper.Key.COOKIE_COPY.name());
            } else {
                // Restore the saved cookies
                AppUtils.saveCookies(SharedPrefsHelper.getStringPrefs(activity, SharedPrefsHelper.Key.COOKIE_COPY.name()));
            }
            // Reloads in both branches so the header matches whichever cookies are now in effect.
            getAccount();
        });

        // Initial load, repeated each time initViews runs for a new view.
        getAccount();

        sign_in.setOnClickListener(view -> {
            NavigationHelper.openLoginFragment(getFM());
        });

        // Enters the account mode: settings list hidden, sign-out panel shown, right button hidden
        // and the row disabled. onBackPressed reverses exactly these five changes.
        ll_login.setOnClickListener(view -> {
            ll_setting.setVisibility(View.GONE);
            ll_sign_out.setVisibility(View.VISIBLE);
            btn_right.setVisibility(View.GONE);
            ll_login.setEnabled(false);
            toolbar.setTitle("Account");
        });
        rootView.findViewById(R.id.switch_account).setOnClickListener(view -> AppUtils.addFragment(activity, new SwitchAccountFragment()));

        btn_download.setOnClickListener(view -> {
            NavigationHelper.openDownloads(requireActivity());
        });

        // This polls every 1000 ms and sets ll_login's enabled state from isConnected alone, so
        // any enabled state set by getAccount or the row click lasts at most until the next tick.
        // The runnable re-posts itself until onDestroyView removes it, and skips the view update
        // while detached.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    ll_login.setEnabled(isConnected());
                }
                handler.postDelayed(this, 1000);
            }
        }, 1000);
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    private void getAccount() {
        final AccountRequest request = new AccountRequest();
        Retrofit2.restApi().getAccount(request)
                .compose(Retrofit2.applySchedulers())
                .doOnSubscribe(() -> setProgressVisible(true))
                .doOnTerminate(() -> setProgressVisible(false))
                .subscribe(accountResponse -> {
                    // A missing or empty actions list is treated like any other gap: nothing is
                    // updated.
                    if (accountResponse != null && accountResponse.getActions() != null && !accountResponse.getActions().isEmpty()) {
                        // Get OpenPopupAction
                        final OpenPopupAction openPopupAction = accountResponse.getActions().get(0).getOpenPopupAction();
                        if (openPopupAction != null) {
                            // Get Popup
                            final Popup popup = openPopupAction.getPopup();
                            if (popup != null) {
                                // Get MultiPageMenuRenderer
                                final MultiPageMenuRenderer multiPageMenuRenderer = popup.getMultiPageMenuRenderer();
                                if (multiPageMenuRenderer != null) {
                                    // Get Header
                                    final Header header = multiPageMenuRenderer.getHeader();
                                    if (header != null) {
                                        // Get ActiveAccountHeaderRenderer
                                        final ActiveAccountHeaderRenderer renderer = header.getActiveAccountHeaderRenderer();
                                        if (renderer != null) {
                                            // Get Account name
                                            if (renderer.getAccountName() != null) {
                                                final String accountName = renderer.getAccountName().getSimpleText();
                                                tvUserName.setText(accountName);
                                                AppUtils.saveUserName(accountName);
                                                // Any one of name, header email or overview email
                                                // enables the row, and both error handlers disable
                                                // it.
                                                ll_login.setEnabled(true);
                                            }
                                            if (renderer.getEmail() != null) {
                                                final String email = renderer.getEmail().getSimpleText();
                                                tvUserEmail.setText(email);
                                                AppUtils.saveUserEmail(email);
                                                ll_login.setEnabled(true);
                                            } else {
                                                // Fetch the email from the account overview
                                                final AccountInfoRequest infoRequest = new AccountInfoRequest();
                                                // Made only when the header has no email. It runs
                                                // independently, without the progress bar, and the
                                                // avatar step below does not wait for it.
                                                Retrofit2.restApi().getAccountOverview(infoRequest)
                                                        .compose(Retrofit2.applySchedulers())
                                                        .subscribe(accountInfoResponse -> {
                                                            // Get email
                                                            if (accountInfoResponse != null && accountInfoResponse.getContents() != null
                                                                    && accountInfoResponse.getContents().getTwoColumnBrowseResultsRenderer() != null
                                                                    && accountInfoResponse.getContents().getTwoColumnBrowseResultsRenderer().getTabs() != null
                                                                    && !accountInfoResponse.getContents().getTwoColumnBrowseResultsRenderer().getTabs().isEmpty()
                                                                    && accountInfoResponse.getContents().getTwoColumnBrowseResultsRenderer().getTabs().get(0) != null) {
                                                                // The email is found at the first tab, then its
                                                                // section list's first item, then that item's first
                                                                // content's page introduction, and finally its body
                                                                // text runs.
                                                                final TabRenderer tabRenderer = accountInfoResponse.getContents().getTwoColumnBrowseResultsRenderer().getTabs().get(0).getTabRenderer();
                                                                if (tabRenderer != null && tabRenderer.getContent() != null
                                                                        && tabRenderer.getContent().getSectionListRenderer() != null) {
                                                                    final List<ContentsItem> contentsItems = tabRenderer.getContent().getSectionListRenderer().getContents();
                                                                    if (contentsItems != null && !contentsItems.isEmpty()) {
                                                                        final ContentsItem contentsItem = contentsItems.get(0);
                                                                        if (contentsItem != null && contentsItem.getItemSectionRenderer() != null
                                                                                && contentsItem.getItemSectionRenderer().getContents() != null
                                                                                && !contentsItem.getItemSectionRenderer().getContents().isEmpty()) {
                                                                            final PageIntroductionRenderer pageIntroductionRenderer = contentsItem.getItemSectionRenderer().getContents().get(0).getPageIntroductionRenderer();
                                                                            if (pageIntroductionRenderer != null) {
                                                                                final BodyText bodyText = pageIntroductionRenderer.getBodyText();
                                                                                // Needs at least two runs and reads index 1. With
                                                                                // three runs the second run's text becomes the
                                                                                // email; with a single run nothing is set and the
                                                                                // row stays as it was.
                                                                                if (bodyText != null && bodyText.getRuns() != null && bodyText.getRuns().size() > 1) {
                                                                                    final String email = bodyText.getRuns().get(1).getText();
                                                                                    tvUserEmail.setText(email);
                                                                                    AppUtils.saveUserEmail(email);
                                                                                    ll_login.setEnabled(true);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }, throwable -> {
                                                            // Same fallback as the outer error handler. A failed
                                                            // overview request disables the row even though the
                                                            // account request itself succeeded.
                                                            if (AppUtils.getUserName() != null && !AppUtils.getUserName().isEmpty()) {
                                                                tvUserName.setText(AppUtils.getUserName());
                                                            }
                                                            if (AppUtils.getUserEmail() != null && !AppUtils.getUserEmail().isEmpty()) {
                                                                tvUserEmail.setText(AppUtils.getUserEmail());
                                                            }
                                                            if (AppUtils.getUserAvatar() != null && !AppUtils.getUserAvatar().isEmpty()) {
                                                                GlideUtils.loadAvatar(activity, imgUserAvatar, AppUtils.getUserAvatar());
                                                            }
                                                            ll_login.setEnabled(false);
                                                        });
                                            }
                                            // Get Avatar
                                            if (renderer.getAccountPhoto() != null && renderer.getAccountPhoto().getThumbnails() != null && !renderer.getAccountPhoto().getThumbnails().isEmpty()) {
                                                final String url = renderer.getAccountPhoto().getThumbnails().get(0).getUrl();
                                                AppUtils.saveUserAvatar(url);
                                                GlideUtils.loadAvatar(activity, imgUserAvatar, url);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }, throwable -> {
                    // Shows what an earlier successful load saved; null or empty saved values
                    // leave the current view content unchanged.
                    if (AppUtils.getUserName() != null && !AppUtils.getUserName().isEmpty()) {
                        tvUserName.setText(AppUtils.getUserName());
                    }
                    if (AppUtils.getUserEmail() != null && !AppUtils.getUserEmail().isEmpty()) {
                        tvUserEmail.setText(AppUtils.getUserEmail());
                    }
                    if (AppUtils.getUserAvatar() != null && !AppUtils.getUserAvatar().isEmpty()) {
                        GlideUtils.loadAvatar(activity, imgUserAvatar, AppUtils.getUserAvatar());
                    }
                    ll_login.setEnabled(false);
                });
    }

    /**
     * Progress and content always take opposite visibility, so content is hidden while a load is
     * in flight.
     */
    private void setProgressVisible(boolean visible) {
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        content.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.ll_sign_out)
    void onSignOut() {
        // Preferences are cleared and the page is left only inside the callback, after the cookie
        // store has been emptied. This happens whatever the success flag says.
        CookieManager.getInstance().removeAllCookies(success -> {
            AppUtils.signOut();
            Toast.makeText(activity, R.string.sign_out_successfully, Toast.LENGTH_SHORT).show();
            getFM().popBackStack();
        });
    }

    @OnClick(R.id.btn_setting)
    void onSetting() {
        NavigationHelper.openSettings(requireActivity());
    }

    @OnClick(R.id.btn_share)
    void onMenuShare() {
        SharedUtils.shareUrl(requireActivity());
    }

    @OnClick(R.id.btn_feedback)
    void onMenuFeedback() {
        // The subject is the app name prefixed with "[Android] ", so an app named X gives
        // "[Android] X".
        NavigationHelper.composeEmail(requireActivity(), "[Android] " + getString(R.string.app_name));
    }

    @OnClick(R.id.btn_update)
    void onMenuUpdate() {
        App.getInstance().openMainActivity(requireActivity(),  true);
    }

    @Override
    public boolean onBackPressed() {
        // When the sign-out panel is visible, back only leaves the account mode and stays on the
        // page; otherwise the page is popped.
        if (ll_sign_out.getVisibility() == View.VISIBLE){
            ll_setting.setVisibility(View.VISIBLE);
            ll_sign_out.setVisibility(View.GONE);
            btn_right.setVisibility(View.VISIBLE);
            // Re-enables the row, though the poll may set it from isConnected within a second.
            ll_login.setEnabled(true);
            toolbar.setTitle("Setting");
        } else {
            getFM().popBackStack();
        }


        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initViews starts the polling again for a new view.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The casts require the host activity to be a MainActivity; any other host throws
        // ClassCastException here and in onStop.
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
}

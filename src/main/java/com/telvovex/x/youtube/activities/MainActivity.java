/*
 * Hosts the app's main screen: a fragment area, a bottom navigation bar, a side drawer held locked
 * closed, and a bottom-sheet container for the player. onCreate sets the theme and binds the
 * views. When the back stack is empty it seeds Discover, or the screen named by the launching
 * intent, and then wires the drawer and the tab listener. Account data fetched when the drawer
 * opens fills the drawer header and, when HomepageFragment is on top, that screen's avatar and
 * login button. Back and key events go to the player fragment while its sheet is expanded or
 * moving, and to the fragment stack otherwise.
 */
package com.telvovex.x.youtube.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvovex.x.youtube.App;
import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.base.BaseActivity;
import com.telvovex.x.youtube.fragments.BackPressable;
import com.telvovex.x.youtube.fragments.LibraryFragment;
import com.telvovex.x.youtube.fragments.account.AccountFragment;
import com.telvovex.x.youtube.fragments.detail.VideoDetailFragment;
import com.telvovex.x.youtube.fragments.discover.DiscoverFragment;
import com.telvovex.x.youtube.fragments.home.HomepageFragment;
import com.telvovex.x.youtube.fragments.login.PreLoginFragment;
import com.telvovex.x.youtube.fragments.login.SwitchAccountFragment;
import com.telvovex.x.youtube.fragments.subscription.feeds.FeedsFragment;
import com.telvovex.x.youtube.models.request.account.AccountRequest;
import com.telvovex.x.youtube.models.response.account.ActiveAccountHeaderRenderer;
import com.telvovex.x.youtube.models.response.account.Header;
import com.telvovex.x.youtube.models.response.account.MultiPageMenuRenderer;
import com.telvovex.x.youtube.models.response.account.OpenPopupAction;
import com.telvovex.x.youtube.player.event.OnKeyDownListener;
import com.telvovex.x.youtube.player.helper.PlayerHolder;
import com.telvovex.x.youtube.player.playqueue.PlayQueue;
import com.telvovex.x.youtube.retrofit.Retrofit2;
import com.telvovex.x.youtube.util.AppInterstitialAd;
import com.telvovex.x.youtube.util.AppUtils;
import com.telvovex.x.youtube.util.Constants;
import com.telvovex.x.youtube.util.GlideUtils;
import com.telvovex.x.youtube.util.Localization;
import com.telvovex.x.youtube.util.NavigationHelper;
import com.telvovex.x.youtube.util.PermissionHelper;
import com.telvovex.x.youtube.util.SerializedCache;
import com.telvovex.x.youtube.util.ServiceHelper;
import com.telvovex.x.youtube.util.SharedUtils;
import com.telvovex.x.youtube.util.ShortFragment;
import com.telvovex.x.youtube.util.StateSaver;
import com.telvovex.x.youtube.util.ThemeHelper;
import com.telvovex.x.youtube.util.dialog.DialogUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationBarView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

import org.schabi.newpipe.extractor.StreamingService;

public class MainActivity extends BaseActivity {

    /**
     * The views below are filled by ButterKnife.bind in onCreate, so they are null until that call
     * has run.
     */
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.user_info)
    TextView userInfo;
    @BindView(R.id.app_version)
    TextView appVersion;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.custom_toolbar)
    public RelativeLayout custom_toolbar;
    @BindView(R.id.sign_in_icon)
    RelativeLayout signInIcon;
    @BindView(R.id.user_avatar)
    CircleImageView userAvatar;
    @BindView(R.id.bottom_navigation)
    public BottomNavigationView bottom_navigation;
    /**
     * Set only while waiting for the player-started broadcast. The receiver clears it after its
     * one use, and onDestroy unregisters it if it is still set.
     */
    private BroadcastReceiver broadcastReceiver;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be applied before super.onCreate and setContentView, so the inflated
        // layout picks up its styles.
        setTheme(ThemeHelper.getSettingsThemeStyle(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Locked closed means a swipe cannot open the drawer; it opens only through the
        // programmatic call in openDrawerMenu.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // After a restore the fragment manager has already rebuilt the back stack. The root screen
        // is therefore seeded only when the stack is empty, which avoids stacking a second
        // Discover on top.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            initFragments();
        }
        setSupportActionBar(findViewById(R.id.toolbar));
        setupDrawerMenu();

        App.getInstance().checkAppInstall(this);
        AppInterstitialAd.getInstance().init(this);

        // Either attaches the mini player right away or registers a receiver that attaches it once
        // the detail fragment reports that the player started.
        openMiniPlayerUponPlayerStarted();

        PermissionHelper.checkPostNotificationsPermission(this, 9003);

        bottom_navigation.setVisibility(View.VISIBLE);
        // Each tab adds a new fragment through AppUtils.addFragment. Returning true lets the bar
        // mark the tapped item as selected. Subscriptions and Library open PreLoginFragment
        // instead when no user is logged in.
        bottom_navigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()){
                    case R.id.nav_home:
                        NavigationHelper.openDiscoverFragment(getSupportFragmentManager());
                        break;
                    case R.id.nav_shorts:

                        // When a player is open, its bottom sheet is hidden outright, not
                        // collapsed, before Shorts is added.
                        if (PlayerHolder.getInstance().isPlayerOpen()){
                            FrameLayout frameLayout = findViewById(R.id.fragment_player_holder);
                            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                        }

                        AppUtils.addFragment(MainActivity.this, new ShortFragment());

                        break;
                    case R.id.nav_subscriptions:

                        if (AppUtils.isLoggedIn()){
                            AppUtils.addFragment(MainActivity.this, new FeedsFragment());
                        }else {
                            AppUtils.addFragment(MainActivity.this, new PreLoginFragment());
                        }

                        break;
                    case R.id.nav_library:
                        if (AppUtils.isLoggedIn()){
                            AppUtils.addFragment(MainActivity.this, LibraryFragment.getInstance());
                        }else {
                            AppUtils.addFragment(MainActivity.this, new PreLoginFragment());
                        }

                        break;
                }
                return true;
            }
        });


    }

    @OnClick(R.id.action_login)
    void onActionLogin() {
        NavigationHelper.openAccountFragment(getSupportFragmentManager());
    }

    private void setupDrawerMenu() {

        // The toggle is only registered as a drawer listener here. It is not attached to the
        // toolbar, and syncState is not called in this method.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);

        drawerLayout.addDrawerListener(toggle);

        appVersion.setText(String.format(getString(R.string.version), "2.1.9"));

    }

    public void openDrawerMenu() {
        // The account request runs asynchronously, so the header may update after the drawer is
        // already showing.
        getAccount();
        drawerLayout.openDrawer(GravityCompat.START, true);
    }

    /**
     * Follows
     * response.actions[0].openPopupAction.popup.multiPageMenuRenderer.header.activeAccountHeaderRenderer.
     * If any link in that chain is null or empty, or the request fails, the signed-out look from
     * hideAccountInfo is applied.
     */
    public void getAccount() {
        AccountRequest request = new AccountRequest();
        Retrofit2.restApi().getAccount(request)
                .compose(Retrofit2.applySchedulers())
                .subscribe(response -> {
                    if (response != null && response.getActions() != null && !response.getActions().isEmpty()){
                        OpenPopupAction popupAction = response.getActions().get(0).getOpenPopupAction();
                        if (popupAction != null && popupAction.getPopup() != null) {
                            MultiPageMenuRenderer multiPageMenuRenderer = popupAction.getPopup().getMultiPageMenuRenderer();
                            if (multiPageMenuRenderer != null && multiPageMenuRenderer.getHeader() != null) {
                                Header header = multiPageMenuRenderer.getHeader();
                                ActiveAccountHeaderRenderer activeAccountHeaderRenderer = header.getActiveAccountHeaderRenderer();
                                if (activeAccountHeaderRenderer != null){
                                    // Name and email are each shown or saved only when present. A
                                    // null email skips saveUserEmail, but the drawer still
                                    // switches to the signed-in look below.
                                    if (activeAccountHeaderRenderer.getAccountName() != null) {
                                        String accountName = activeAccountHeaderRenderer.getAccountName().getSimpleText();
                                        username.setText(accountName);
                                        AppUtils.saveUserName(accountName);
                                    }

                                    if (activeAccountHeaderRenderer.getEmail() != null) {
                                        String email = activeAccountHeaderRenderer.getEmail().getSimpleText();
                                        AppUtils.saveUserEmail(email);
                                    }

                                    if (activeAccountHeaderRenderer.getAccountPhoto() !=  null && activeAccountHeaderRenderer.getAccountPhoto().getThumbnails() != null && !activeAccountHeaderRenderer.getAccountPhoto().getThumbnails().isEmpty()) {
                                        // Only the first thumbnail is used. It is saved and then
                                        // loaded into both the drawer avatar and, if present, the
                                        // home screen avatar.
                                        String avatarUrl = activeAccountHeaderRenderer.getAccountPhoto().getThumbnails().get(0).getUrl();
                                        AppUtils.saveUserAvatar(avatarUrl);
                                        GlideUtils.loadAvatar(this, userAvatar, avatarUrl);

                                        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_holder);

                                        // The home screen has its own avatar and login button.
                                        // Swapping their visibility keeps them in step with the
                                        // drawer.
                                        if (fragment instanceof HomepageFragment){
                                            HomepageFragment homepageFragment = (HomepageFragment) fragment;
                                            GlideUtils.loadAvatar(MainActivity.this, homepageFragment.userAvatar, avatarUrl);
                                            homepageFragment.userAvatar.setVisibility(View.VISIBLE);
                                            homepageFragment.actionLogin.setVisibility(View.INVISIBLE);
                                        }

                                    }

                                    // Runs for any non-null active account header, even one with
                                    // no name or photo, so a bare header still shows the signed-in
                                    // drawer state.
                                    userInfo.setText(R.string.sign_in_info);
                                    userAvatar.setVisibility(View.VISIBLE);
                                    signInIcon.setVisibility(View.INVISIBLE);
                                } else {
                                    hideAccountInfo();
                                }
                            }  else {
                                hideAccountInfo();
                            }

                        } else {
                            hideAccountInfo();
                        }
                    } else {
                        hideAccountInfo();
                    }
                }, throwable -> {
                    // A network or parsing error is handled exactly like a response without an
                    // account.
                    hideAccountInfo();
                });

    }

    public void hideAccountInfo(){
        // Resets the drawer header to signed-out defaults: sign-in texts, a placeholder avatar and
        // a visible sign-in icon. On the home screen, the login button replaces the avatar.
        username.setText(R.string.sign_in);
        userInfo.setText(R.string.to_like_videos_comment_and_subscribe);

        userAvatar.setVisibility(View.VISIBLE);
        Glide.with(this).load(R.drawable.ic_profile_without_login).into(userAvatar);
        signInIcon.setVisibility(View.VISIBLE);

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_holder);

        if (fragment instanceof HomepageFragment){
            HomepageFragment homepageFragment = (HomepageFragment) fragment;
            homepageFragment.userAvatar.setVisibility(View.INVISIBLE);
            homepageFragment.actionLogin.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.action_search)
    void onSearch() {
        NavigationHelper.openSearchFragment(getSupportFragmentManager(), ServiceHelper.getSelectedServiceId(this), "");
    }

    @OnClick(R.id.menu_sign_in)
    void onMenuSignIn() {
        // Navigation is skipped when the target fragment is already on top, so tapping the current
        // screen only closes the drawer. The other drawer handlers follow the same pattern.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        if (!(fragment instanceof AccountFragment)) {
            NavigationHelper.openAccountFragment(getSupportFragmentManager());
        }

        closeDrawer();
    }

    @OnClick(R.id.menu_home)
    void onMenuHome() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        if (!(fragment instanceof HomepageFragment)) {
            NavigationHelper.gotoHomepageFragment(getSupportFragmentManager());
        }
        closeDrawer();
    }

    @OnClick(R.id.menu_explore)
    void onMenuExplore() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        if (!(fragment instanceof DiscoverFragment)) {
            NavigationHelper.openDiscoverFragment(getSupportFragmentManager());
        }
        closeDrawer();
    }

    void onMenuShort() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        if (!(fragment instanceof ShortFragment)) {
            NavigationHelper.openShortFragment(getSupportFragmentManager());
        }
        closeDrawer();
    }

    @OnClick(R.id.menu_subscriptions)
    void onMenuSubscription() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        // The login state picks the target first. The on-top check then compares only against that
        // target, so a logged-out user on FeedsFragment still gets PreLoginFragment.
        if (AppUtils.isLoggedIn()) {
            if (!(fragment instanceof FeedsFragment)) {
                NavigationHelper.openFeedsFragment(getSupportFragmentManager());
            }
        } else {
            if (!(fragment instanceof PreLoginFragment)) {
                NavigationHelper.openPreLoginFragment(getSupportFragmentManager());
            }
        }
        closeDrawer();
    }



    @OnClick(R.id.action_downloads)
    void onActionDownloads() {
        // Downloads, settings and about open outside the fragment holder through NavigationHelper,
        // and then the drawer is closed.
        NavigationHelper.openDownloads(MainActivity.this);
        closeDrawer();
    }

    @OnClick(R.id.menu_settings)
    void onMenuSettings() {
        NavigationHelper.openSettings(this);
        closeDrawer();
    }

    @OnClick(R.id.action_share)
    void onMenuShare() {
        SharedUtils.shareUrl(this);
    }

    @OnClick(R.id.action_about)
    void onMenuAbout() {
        NavigationHelper.openAbout(this);
        closeDrawer();
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(Gravity.START, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Saved state files are deleted only when the activity is going away for good. A
        // configuration-change recreation keeps them.
        if (!isChangingConfigurations()) {
            StateSaver.clearStateFiles();
        }
        // Still non-null only if the player-started broadcast never arrived, because the receiver
        // clears the field after it runs.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    protected void onResume() {
        Localization.init();
        super.onResume();
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

        // Flags set elsewhere ask for a recreate on return. Each flag is cleared before
        // recreateActivity so it triggers only once. If both flags are set, both are cleared and
        // recreateActivity is called once per flag.
        if (sp.getBoolean("key_theme_change", false)) {
            sp.edit().putBoolean("key_theme_change", false).apply();
            NavigationHelper.recreateActivity(this);
        }
        if (sp.getBoolean("key_content_change", false)) {
            sp.edit().putBoolean("key_content_change", false).apply();
            NavigationHelper.recreateActivity(this);
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                // A launcher tap on an existing instance does not reload content. It only expands
                // the player sheet when a player is open, and returns without replacing the stored
                // intent.
                if (action.equals(Intent.ACTION_MAIN) && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {

                    if (PlayerHolder.getInstance().isPlayerOpen()){

                        FrameLayout frameLayout = findViewById(R.id.fragment_player_holder);
                        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    return;
                }
            }
        }
        // Every other intent replaces getIntent, so later reads see the new extras, and is then
        // routed through handleIntent.
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        final Fragment fragment = getSupportFragmentManager()
                .findFragmentById(R.id.fragment_player_holder);

        // The player fragment sees keys only while its sheet is expanded or moving. If it does not
        // consume the key, default handling still runs.
        if (fragment instanceof OnKeyDownListener && !bottomSheetHiddenOrCollapsed()) {
            return ((OnKeyDownListener) fragment).onKeyDown(keyCode) || super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shared by onBackPressed and its delayed runnable. Each of them re-reads the fragment now in
     * fragment_holder before using it.
     */
    Fragment current;

    @Override
    public void onBackPressed() {
        // With the sheet hidden or collapsed, back acts on the fragment stack. Otherwise it goes
        // to the player.
        if (bottomSheetHiddenOrCollapsed()) {

            current = getSupportFragmentManager().findFragmentById(R.id.fragment_holder);

            // The comparison is on the exact class, so only DiscoverFragment itself counts as the
            // root. Back there ends this activity and the others below it in the task through
            // finishAffinity.
            if (current.getClass().equals(new DiscoverFragment().getClass())) {

                MainActivity.this.finishAffinity();

            } else if (current instanceof SwitchAccountFragment) {
                // The switch page posts its "not switched" result and pops itself.
                ((BackPressable) current).onBackPressed();
            } else {

                // popBackStackImmediate applies the pop synchronously before the tab sync below is
                // scheduled.
                getSupportFragmentManager().popBackStackImmediate();

                // Sync the bottom navigation with the fragment shown after popping. The item is only
                // checked: setSelectedItemId would run the tab listener and open the tab anew.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        current = getSupportFragmentManager().findFragmentById(R.id.fragment_holder);

                        // Exact class checks against the four tab screens. Any other fragment,
                        // such as a channel or search page, leaves the checked tab unchanged. The
                        // check runs 100 ms later through a Handler on the main thread.
                        if (current.getClass().equals(new DiscoverFragment().getClass())) {
                            bottom_navigation.getMenu().findItem(R.id.nav_home).setChecked(true);
                        } else if (current.getClass().equals(new ShortFragment().getClass())){
                            bottom_navigation.getMenu().findItem(R.id.nav_shorts).setChecked(true);
                        }else if (current.getClass().equals(new FeedsFragment().getClass())){
                            bottom_navigation.getMenu().findItem(R.id.nav_subscriptions).setChecked(true);
                        }else if (current.getClass().equals(new LibraryFragment().getClass())){
                            bottom_navigation.getMenu().findItem(R.id.nav_library).setChecked(true);
                        }

                    }
                }, 100);
            }
        } else {
            final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_player_holder);
            // The player fragment handles back first. Only when it returns false does the sheet
            // collapse to the mini player. If the fragment is not BackPressable, nothing happens.
            if (fragment instanceof BackPressable && !((BackPressable) fragment).onBackPressed()) {
                BottomSheetBehavior.from(findViewById(R.id.fragment_player_holder)).setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                           final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A single denied result stops all further handling. Only for the 9001 and 9002 requests
        // does it offer a dialog that leads to this app's system settings page.
        for (final int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {

                if (requestCode == 9002 || requestCode == 9001) {
                    DialogUtils.show(this, getString(R.string.storage_permission_title), getString(R.string.storage_permission_message),
                            getString(R.string.storage_permission_open_settings), (dialog, which) -> {
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }, getString(R.string.cancel), (dialog, which) -> {
                                dialog.cancel();
                            });
                }

                return;
            }
        }

        // Reached only when no result was denied. An empty grantResults array, which Android
        // delivers for an interrupted request, also reaches here and proceeds as if granted.
        if (requestCode == 9001) {
            final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_player_holder);
            // The download dialog opens only if the player holder currently contains a
            // VideoDetailFragment.
            if (fragment instanceof VideoDetailFragment) {
                ((VideoDetailFragment) fragment).openDownloadDialog();
            }
        } else if (requestCode == 9002) {
            NavigationHelper.openDownloads(this);
        }
    }

    private void onHomeButtonPressed() {

        // The Up button goes to Discover unless a search fragment is in the back stack. In that
        // case the press is consumed with no navigation.
        if (!NavigationHelper.hasSearchFragmentInBackstack(getSupportFragmentManager())) {
            NavigationHelper.openDiscoverFragment(getSupportFragmentManager());
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onHomeButtonPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    //////////////////////////////////////////////////////////////////////////
    // Utils
    //////////////////////////////////////////////////////////////////////////

    private void initFragments() {
        // Saved state files are cleared before the fresh stack is built in onCreate.
        StateSaver.clearStateFiles();
        // For a link or search intent, Discover is put underneath first, so back from the linked
        // content lands on the root screen.
        if (getIntent() != null && (getIntent().hasExtra("key_link_type") || getIntent().hasExtra("key_open_search"))) {

            // Always true here, because onCreate calls initFragments only when the back stack is
            // empty.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                NavigationHelper.openDiscoverFragment(getSupportFragmentManager());
            }

            handleIntent(getIntent());
        } else {

            NavigationHelper.openDiscoverFragment(getSupportFragmentManager());
        }
    }

    private void handleIntent(final Intent intent) {
        try {
            // Link extras win over search extras. An intent with neither opens Discover. Any
            // exception thrown while reading extras or navigating is caught and ignored, which
            // leaves the current screen as it was.
            if (intent.hasExtra("key_link_type")) {
                String url = intent.getStringExtra("key_url");
                // A link or a search without a service id uses Constants.YOUTUBE_SERVICE_ID.
                int serviceId = intent.getIntExtra("key_service_id", Constants.YOUTUBE_SERVICE_ID);
                String title = intent.getStringExtra("key_title");
                if (title == null) {
                    title = "";
                }

                // A missing link type ends handling without navigating. Link types other than the
                // three below fall through the switch and do nothing.
                StreamingService.LinkType linkType = (StreamingService.LinkType) intent.getSerializableExtra("key_link_type");
                if (linkType == null) {
                    return;
                }

                switch (linkType) {
                    case STREAM:
                        final String playQueueKey = intent.getStringExtra("play_queue_key");

                        final PlayQueue playQueue;
                        // The play queue travels as a SerializedCache key, not inside the intent.
                        // Without a key, null is passed and the detail fragment gets no prepared
                        // queue.
                        if (playQueueKey != null) {
                            playQueue = SerializedCache.getInstance().take(playQueueKey, PlayQueue.class);
                        } else {
                            playQueue = null;
                        }

                        // Defaults to false when the extra is absent.
                        final boolean switchingPlayers = intent.getBooleanExtra("switching_players", false);

                        NavigationHelper.openVideoDetailFragment(getApplicationContext(), getSupportFragmentManager(),
                                serviceId, url, title, playQueue, switchingPlayers);

                        break;
                    case CHANNEL:
                        NavigationHelper.openChannelFragment(getSupportFragmentManager(), serviceId, url, title);
                        break;
                    case PLAYLIST:
                        NavigationHelper.openPlaylistFragment(getSupportFragmentManager(), serviceId, url, title);
                        break;
                }

            } else if (intent.hasExtra("key_open_search")) {

                String searchQuery = intent.getStringExtra("key_search_string");
                // A missing query becomes an empty string, which is the same value the toolbar
                // search button passes.
                if (searchQuery == null) {
                    searchQuery = "";
                }
                final int serviceId = intent.getIntExtra("key_service_id", Constants.YOUTUBE_SERVICE_ID);

                NavigationHelper.openSearchFragment(getSupportFragmentManager(), serviceId, searchQuery);

            } else {
                NavigationHelper.openDiscoverFragment(getSupportFragmentManager());
            }

        } catch (Exception e) {
        }
    }

    private void openMiniPlayerIfMissing() {
        // Checking the holder first keeps a second player fragment from being attached when one
        // already exists.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_player_holder) == null) {
// Re-create mini-player
            NavigationHelper.showMiniPlayer(getSupportFragmentManager());
        }
    }

    /**
     * This will show the mini-player when the video detail fragment initialize and the player
     * is ready to be used.
     */
    private void openMiniPlayerUponPlayerStarted() {
        // LinkType is an enum, so comparing identity with == is exact. A missing extra returns
        // null, and the method goes on.
        if (getIntent().getSerializableExtra("key_link_type") == StreamingService.LinkType.STREAM) {
            // don't open mini-player if a video is opened
            return;
        }

        // A player that is already open gets its mini player now. Otherwise attaching waits for
        // the player-started broadcast.
        if (PlayerHolder.getInstance().isPlayerOpen()) {
            openMiniPlayerIfMissing();
        } else {
// listen for signal when the video detail fragment is ready to be used
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(final Context context, final Intent intent) {
                    if (Objects.equals(intent.getAction(), VideoDetailFragment.ACTION_PLAYER_STARTED)) {
                        // The receiver unregisters itself after the first matching broadcast and
                        // clears the field. Because of that, onDestroy does not unregister it a
                        // second time, which would throw IllegalArgumentException.
                        openMiniPlayerIfMissing();
                        unregisterReceiver(broadcastReceiver);
                        broadcastReceiver = null;
                    }
                }
            };
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(VideoDetailFragment.ACTION_PLAYER_STARTED);
            // From Android 14 (target 34) a receiver registered at run time must say whether it is exported.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(broadcastReceiver, intentFilter);
            }
        }
    }

    private boolean bottomSheetHiddenOrCollapsed() {
        final FrameLayout bottomSheetLayout = findViewById(R.id.fragment_player_holder);
        final BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        final int state = bottomSheetBehavior.getState();

        // Expanded, half-expanded, dragging and settling all count as open. Only the HIDDEN and
        // COLLAPSED states return true.
        return state == BottomSheetBehavior.STATE_HIDDEN || state == BottomSheetBehavior.STATE_COLLAPSED;
    }
}

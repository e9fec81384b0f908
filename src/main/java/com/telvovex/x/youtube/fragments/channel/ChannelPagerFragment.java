/*
 * Shows a channel screen: a header with title, subscriber count, avatar, banner and a subscribe
 * button, above a tabbed pager of the channel's content. getInstance stores the url and name in
 * fields, and onSaveInstanceState with onCreate carries them across re-creation under the Extra
 * key names. initViews asks the REST API for the channel header, copies the parsed JSON into the
 * header views, and builds the pager from the same url. The subscribe button reads its own label
 * to choose between subscribing and unsubscribing, or asks signed-out users to sign in. While the
 * screen is resumed it hides MainActivity's own toolbar and bottom navigation, and onStop shows
 * them again.
 */
package com.telvovex.x.youtube.fragments.channel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.base.BaseFragment;
import com.telvovex.x.youtube.fragments.BackPressable;
import com.telvovex.x.youtube.models.request.channel.ChannelInfoRequest;
import com.telvovex.x.youtube.models.request.channel.SubscribeRequest;
import com.telvovex.x.youtube.models.request.channel.UnsubscribeRequest;
import com.telvovex.x.youtube.retrofit.Retrofit2;
import com.telvovex.x.youtube.util.AppUtils;
import com.telvovex.x.youtube.util.Constants;
import com.telvovex.x.youtube.util.GlideUtils;
import com.telvovex.x.youtube.util.NavigationHelper;
import com.telvovex.x.youtube.util.SharedPrefsHelper;
import com.telvovex.x.youtube.util.SharedUtils;
import com.telvovex.x.youtube.util.dialog.DialogUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.grack.nanojson.JsonObject;

import java.io.IOException;
import java.util.Collections;

import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;
import org.schabi.newpipe.extractor.utils.JsonUtils;

import rx.Subscription;

public class ChannelPagerFragment extends BaseFragment implements BackPressable {

    /**
     * Keys for the saved-state Bundle; name() of each constant is the key string, so renaming a
     * constant drops values saved under the old name.
     */
    public enum Extra {
        URL,
        NAME
    }

    private int serviceId = Constants.YOUTUBE_SERVICE_ID;
    /**
     * Channel address; it feeds the header request's browse id, every pager tab, the subscribe
     * calls and the shared text.
     */
    private String url = "";
    /**
     * Used as the toolbar title and as the first line of the shared text.
     */
    private String name = "";

    @BindView(R.id.default_toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.collapsingToolbar)
    View channelInfoView;
    @BindView(R.id.channel_banner_image)
    ImageView channelBanner;
    @BindView(R.id.channel_avatar_view)
    ImageView channelAvatar;
    @BindView(R.id.channel_title_view)
    TextView channelTitle;
    @BindView(R.id.channel_subscriber_view)
    TextView channelSubscriberView;
    @BindView(R.id.subscribeButton)
    MaterialButton subscribeButton;
    /**
     * Held so onDestroyView can cancel the header request; the subscribe and unsubscribe calls are
     * not kept anywhere.
     */
    private Subscription channelInfoRequest;

    /**
     * Values go straight into fields, not into an arguments Bundle, so onSaveInstanceState is what
     * carries url and name across re-creation.
     */
    public static ChannelPagerFragment getInstance(final int serviceId, final String url, final String name) {
        ChannelPagerFragment instance = new ChannelPagerFragment();
        instance.setInitialData(serviceId, url, name);
        return instance;
    }

    protected void setInitialData(final int serviceId, final String url, final String name) {
        this.serviceId = serviceId;
        this.url = url;
        this.name = name;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onCreateOptionsMenu is not called, and the channel menu would never
        // appear.
        setHasOptionsMenu(true);
        // The id becomes YouTube's here, whatever value getInstance passed.
        serviceId = Constants.YOUTUBE_SERVICE_ID;

        // Null on first creation, so the url and name set by getInstance stay; a missing key falls
        // back to an empty string.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString(Extra.URL.name(), "");
            name = savedInstanceState.getString(Extra.NAME.name(), "");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(Extra.URL.name(), url);
        outState.putString(Extra.NAME.name(), name);
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        this.url = savedInstanceState.getString(Extra.URL.name(), "");
        this.name = savedInstanceState.getString(Extra.NAME.name(), "");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_channel_pager, container, false);
        // Fills the @BindView fields through ChannelPagerFragment_ViewBinding; every view field is
        // null until this runs.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
        // Also sets the title on this screen's own toolbar, since MainActivity's toolbar is hidden
        // while the screen shows.
        toolbar.setTitle(title);
    }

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

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);

        // The API looks the channel up by browse id, so the id is derived from the url.
        ChannelInfoRequest request = new ChannelInfoRequest();
        request.browseId = AppUtils.getChannelId(url);

        channelInfoRequest = Retrofit2.restApi().getChannelInfo(request)
                .compose(Retrofit2.applySchedulers())
                .subscribe(response ->
                {
                    try {
                        // response.string() can throw IOException and JsonUtils.toJsonObject a
                        // ParsingException; both are caught below and hide the header.
                        JsonObject infoJson = JsonUtils.toJsonObject(response.string())
                                .getObject("header")
                                .getObject("c4TabbedHeaderRenderer");
                        String title = infoJson.getString("title");
                        channelTitle.setText(title);
                        String subscriberAmount = infoJson.getObject("subscriberCountText")
                                .getString("simpleText");
                        channelSubscriberView.setText(subscriberAmount);

                        // This flag only picks the button label, and subscribeOrUnsubscribe reads
                        // that label back, so the label is the only record of subscription state.
                        boolean isSubscribed = infoJson.getObject("subscribeButton")
                                .getObject("subscribeButtonRenderer")
                                .getBoolean("subscribed");
                        subscribeButton.setText(isSubscribed ?
                                R.string.subscribed_button_title :
                                R.string.subscribe_button_title);

                        // Takes the first entry (index 0) of the avatar thumbnails and passes it
                        // through the extractor's fixThumbnailUrl before loading.
                        String channelAvatarUrl = YoutubeParsingHelper
                                .fixThumbnailUrl(infoJson
                                        .getObject("avatar")
                                        .getArray("thumbnails")
                                        .getObject(0)
                                        .getString("url"));
                        GlideUtils.loadAvatar(activity, channelAvatar, channelAvatarUrl);

                        String channelBannerUrl = infoJson.getObject("banner")
                                .getArray("thumbnails")
                                .getObject(0)
                                .getString("url");

                        // TextUtils.isEmpty is true for null as well as "", so a channel without a
                        // banner url gets no banner image.
                        if (TextUtils.isEmpty(channelBannerUrl)) channelBanner.setVisibility(View.GONE);
                        else {
                            GlideUtils.loadChannelBanner(activity, channelBanner, channelBannerUrl);
                            channelBanner.setVisibility(View.VISIBLE);
                        }
                    } catch (ParsingException | IOException e) {
                        // A return here skips the make-visible step below, so an unreadable body
                        // leaves the header hidden.
                        channelInfoView.setVisibility(View.GONE);
                        return;
                    }

                    // Shown once the answer is read. An unreadable answer, like the error
                    // callback, hides the header instead.
                    channelInfoView.setVisibility(View.VISIBLE);
                }, throwable -> channelInfoView.setVisibility(View.GONE));

        // Making this toolbar the support action bar is what puts the menu from
        // onCreateOptionsMenu into it.
        activity.getDelegate().setSupportActionBar(toolbar);
        toolbar.setTitle(name);

        // The pager is built at once and does not wait for the header request to finish.
        setupViewPager();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The navigation icon pops the back stack, the same as a back press.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        subscribeButton.setOnClickListener(v -> subscribeOrUnsubscribe());
    }

    /**
     * When the user is signed in, a subscribe call or an unsubscribe call is sent with a
     * one-element list holding this channel's id. On success the label flips and a toast confirms;
     * on failure only an error toast appears and the label stays. When signed out, the first tap
     * shows a sign-in dialog, and later taps open the pre-login screen directly.
     */
    private void subscribeOrUnsubscribe() {
        if (AppUtils.isLoggedIn()) {
            // The label is compared with the localized subscribe text: that text means subscribe,
            // and any other label means unsubscribe.
            if (subscribeButton.getText().toString().equals(getString(R.string.subscribe_button_title))) {
                SubscribeRequest request = new SubscribeRequest();
                request.channelIds = Collections.singletonList(AppUtils.getChannelId(url));
                Retrofit2.restApi().subscribe(request)
                        .compose(Retrofit2.applySchedulers())
                        .subscribe(response -> {
                            subscribeButton.setText(R.string.subscribed_button_title);
                            Toast.makeText(activity,
                                    R.string.subscription_added,
                                    Toast.LENGTH_SHORT).show();
                        }, throwable -> Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show());
            } else {
                UnsubscribeRequest request = new UnsubscribeRequest();
                request.channelIds = Collections.singletonList(AppUtils.getChannelId(url));
                Retrofit2.restApi().unsubscribe(request)
                        .compose(Retrofit2.applySchedulers())
                        .subscribe(response -> {
                            subscribeButton.setText(R.string.subscribe_button_title);
                            Toast.makeText(activity,
                                    R.string.subscription_removed,
                                    Toast.LENGTH_SHORT).show();
                        }, throwable -> Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show());
            }
        } else {
            boolean asked = SharedPrefsHelper.getBooleanPrefs(activity, SharedPrefsHelper.Key.SUBSCRIBE_DIALOG_ASKED.name());
            if (asked) {
                NavigationHelper.openPreLoginFragment(getFM());
            } else {
                DialogUtils.show(activity,
                        getString(R.string.subscribe_dialog_title),
                        getString(R.string.subscribe_dialog_message),
                        getString(R.string.sign_in),
                        (dialogInterface, i) -> NavigationHelper.openPreLoginFragment(getFM()),
                        getString(R.string.cancel),
                        (dialogInterface, i) -> dialogInterface.cancel());
                // The flag is saved as soon as the dialog is shown, before any answer, so choosing
                // cancel still counts as asked.
                SharedPrefsHelper.setBooleanPrefs(activity, SharedPrefsHelper.Key.SUBSCRIBE_DIALOG_ASKED.name(), true);
            }
        }
    }

    private void setupViewPager() {
        // The url reaches the adapter both through the constructor and through setChannelUrl; both
        // set the same field.
        ChannelViewPagerAdapter adapter = new ChannelViewPagerAdapter(getChildFragmentManager(), url);
        adapter.setChannelUrl(url);
        viewPager.setAdapter(adapter);
        // The tab labels come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        final ActionBar supportActionBar = activity.getSupportActionBar();
        // The action bar can be null; the up arrow and title are enabled only when one exists.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(true);
        }
        inflater.inflate(R.menu.menu_channel, menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item and the toolbar navigation click both lead to onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.menu_item_search) {
            // Search opens for the YouTube service with an empty query, not limited to this
            // channel.
            NavigationHelper.openSearchFragment(
                    activity.getSupportFragmentManager(),
                    Constants.YOUTUBE_SERVICE_ID,
                    "");
        } else if (item.getItemId() == R.id.menu_item_share) {
            // The shared text is two lines: the channel name, then its url.
            SharedUtils.shareUrl(activity, name + "\n" + url);
        }
        // The superclass result is returned even when this method has already handled the item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initViews sends the header request again when the view is made anew.
        if (channelInfoRequest != null) channelInfoRequest.unsubscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        // The method returns true even when there is no fragment manager, so the back press always
        // counts as consumed.
        if (getFM() != null) {
            getFM().popBackStack();
        }
        return true;
    }
}

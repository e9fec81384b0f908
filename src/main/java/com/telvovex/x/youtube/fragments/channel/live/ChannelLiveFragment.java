/*
 * Android fragment that lists a channel's live streams, with native ad slots mixed into the list.
 * The channel URL is set through getInstance, kept in the saved state and restored, and then
 * passed to ExtractorHelper for both the first load and each further page. The base list fragment
 * drives loading and calls loadResult, loadMoreItemsLogic, handleResult and handleNextItems.
 * onCreate builds the ad-wrapping adapter, and initViews later installs it on the list together
 * with an ad header.
 */
package com.telvovex.x.youtube.fragments.channel.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovex.x.youtube.App;
import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.fragments.channel.ChannelPagerFragment;
import com.telvovex.x.youtube.fragments.list.BaseListInfoFragment;
import com.telvovex.x.youtube.util.AnimationUtils;
import com.telvovex.x.youtube.util.AppInterstitialAd;
import com.telvovex.x.youtube.util.ApplovinNativeAdAdapter;
import com.telvovex.x.youtube.util.ExtractorHelper;

import io.reactivex.Single;

import org.schabi.newpipe.extractor.ListExtractor;

public class ChannelLiveFragment extends BaseListInfoFragment<ChannelLiveInfo> {
    /**
     * The only input the loaders use; it must be set before the first load and survives recreation
     * through the saved state.
     */
    private String channelUrl;
    /**
     * Wraps infoListAdapter so that ad rows appear between the real items; it is built in onCreate
     * so that it exists when initViews attaches it.
     */
    ApplovinNativeAdAdapter applovinNativeAdAdapter;

    //////////////////////////////////////////////////////////////////////////
    // LifeCycle
    //////////////////////////////////////////////////////////////////////////

    @BindView(R.id.empty_message)
    TextView emptyMessage;
    /**
     * Hidden once results or further pages arrive.
     */
    @BindView(R.id.image)
    ImageView image;

    @NonNull
    public static ChannelLiveFragment getInstance(final String url) {
        // Sets the URL on the instance itself instead of passing arguments, so after recreation it
        // comes back only through onSaveInstanceState and onRestoreInstanceState.
        final ChannelLiveFragment instance = new ChannelLiveFragment();
        instance.setChannelUrl(url);
        return instance;
    }

    public void setChannelUrl(final String channelUrl) {
        this.channelUrl = channelUrl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Places an ad after every nativeInterval items taken from the App instance, using the
        // compact layout to match the mini item variants set in initViews.
        applovinNativeAdAdapter = ApplovinNativeAdAdapter.Builder.with("", infoListAdapter).adItemInterval(App.getInstance().nativeInterval).useMiniLayout(true).build();
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_channel_live,
                container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle savedState) {
        super.onSaveInstanceState(savedState);

        // Uses the channel pager's URL key name, so restore has to read the same key.
        savedState.putString(ChannelPagerFragment.Extra.URL.name(), channelUrl);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull final Bundle savedState) {
        super.onRestoreInstanceState(savedState);

        // Falls back to a default value when the key is absent rather than leaving the field null.
        channelUrl = savedState.getString(ChannelPagerFragment.Extra.URL.name(), "");
    }

    //////////////////////////////////////////////////////////////////////////
    // Load And Handle
    //////////////////////////////////////////////////////////////////////////

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        infoListAdapter.useMiniItemVariants(true);
        emptyMessage.setText(R.string.channel_live_videos_empty);

        // The list shows the ad-wrapping adapter, not infoListAdapter directly; items are still
        // added through infoListAdapter.
        itemsList.setAdapter(applovinNativeAdAdapter);
        // The header is inflated against itemsList for layout parameters but not attached to it;
        // infoListAdapter shows it as its header row.
        View adView = getLayoutInflater().inflate(R.layout.huawei_native_ad_list_header, itemsList, false);
        infoListAdapter.setHeader(adView);

        final FrameLayout adPlaceholderFl = adView.findViewById(R.id.frame_layout_ad);
        AppInterstitialAd.getInstance().showMaxSmallNativeAd(getActivity(), adPlaceholderFl);
    }

    @Override
    protected Single<ChannelLiveInfo> loadResult(boolean forceLoad) {
        return ExtractorHelper.getChannelLiveInfo(serviceId, channelUrl);
    }

    @Override
    protected Single<ListExtractor.InfoItemsPage> loadMoreItemsLogic() {
        return ExtractorHelper.getMoreLiveItems(serviceId, channelUrl, currentNextPage);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Hides the list over 100 ms while a load is in progress.
        AnimationUtils.animateView(itemsList, false, 100L);
    }

    @Override
    public void handleResult(@NonNull final ChannelLiveInfo result) {
        super.handleResult(result);
        image.setVisibility(View.GONE);
    }

    @Override
    public void handleNextItems(ListExtractor.InfoItemsPage result) {
        // Replaces the base handling so the empty-state image is also hidden; currentNextPage must
        // be updated before hasMoreItems is checked, or the footer would reflect the old page.
        currentNextPage = result.getNextPage();
        infoListAdapter.addInfoItemList(result.getItems());
        showListFooter(hasMoreItems());
        image.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}

/*
 * Shows one channel's sub-channels as a list, leaving loading, paging and display to the shared
 * list-fragment base. The channel URL is set through getInstance, saved to and restored from
 * instance state under the pager's URL key, and passed with the service id to ExtractorHelper for
 * both the first load and each later page. onCreate wraps the list adapter in a native-ad adapter,
 * and initViews installs that wrapper on the list together with an ad header view.
 */
package com.telvovex.x.youtube.fragments.channel.channels;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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

public class SubChannelFragment extends BaseListInfoFragment<SubChannelInfo> {

    /**
     * The URL is stored only in a field, not in fragment arguments, so it survives recreation only
     * through the saved instance state.
     */
    public static SubChannelFragment getInstance(final String url) {
        final SubChannelFragment instance = new SubChannelFragment();
        instance.setChannelUrl(url);
        return instance;
    }

    // Views
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.empty_message)
    TextView emptyMessage;

    private String channelUrl;

    public void setChannelUrl(final String channelUrl) {
        this.channelUrl = channelUrl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_sub_channel, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ChannelPagerFragment.Extra.URL.name(), channelUrl);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedState) {
        super.onRestoreInstanceState(savedState);
        // Falls back to an empty string when the key is absent, so loadResult then receives ""
        // rather than null.
        channelUrl = savedState.getString(ChannelPagerFragment.Extra.URL.name(), "");
    }


    @Override
    protected void initViews(final View rootView, final Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        infoListAdapter.useMiniItemVariants(true);
        // The empty-state text is the same string the extractor uses when no selected tab has
        // content.
        emptyMessage.setText(R.string.channel_sub_channels_empty);

        // Relies on the ad-wrapping adapter built in onCreate; the list shows items through that
        // wrapper, not through infoListAdapter directly.
        itemsList.setAdapter(applovinNativeAdAdapter);
        View listAdHeader = getLayoutInflater().inflate(R.layout.huawei_native_ad_list_header, itemsList, false);
        infoListAdapter.setHeader(listAdHeader);
        // The ad is loaded into the header's frame, which sits above the first list item.
        FrameLayout nativeAdLayout = listAdHeader.findViewById(R.id.frame_layout_ad);
        AppInterstitialAd.getInstance().showMaxSmallNativeAd(getActivity(), nativeAdLayout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wraps infoListAdapter so ads are placed between items at the app's configured interval,
        // using mini layouts to match the mini item variants.
        applovinNativeAdAdapter = ApplovinNativeAdAdapter.Builder
                .with("", this.infoListAdapter)
                .adItemInterval(App.getInstance().nativeInterval)
                .useMiniLayout(true)
                .build();

    }

    @Override
    protected Single<SubChannelInfo> loadResult(final boolean forceReload) {
        return ExtractorHelper.getSubChannelInfo(serviceId, channelUrl);
    }


    @Override
    protected Single<ListExtractor.InfoItemsPage> loadMoreItemsLogic() {
        // Asks for the batch after currentNextPage for the same channel URL.
        return ExtractorHelper.getMoreSubChannelItems(serviceId, channelUrl, currentNextPage);
    }


    @Override
    public void showLoading() {
        super.showLoading();
        // Hides the list with a 100 ms animation while a load is in progress.
        AnimationUtils.animateView(itemsList, false, 100L);
    }

    @Override
    public void handleResult(final SubChannelInfo result) {
        super.handleResult(result);
        image.setVisibility(View.GONE);
    }

    @Override
    public void handleNextItems(ListExtractor.InfoItemsPage result) {
        // Replaces the cursor with this batch's next page, which is null after the last batch.
        // Items are appended to the existing list, not swapped in.
        currentNextPage = result.getNextPage();
        infoListAdapter.addInfoItemList(result.getItems());

        showListFooter(hasMoreItems());
        image.setVisibility(View.GONE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Applovin
    ApplovinNativeAdAdapter applovinNativeAdAdapter;
}

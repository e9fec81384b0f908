/*
 * Shows one channel's videos as a paged list. The first page comes from
 * ExtractorHelper.getChannelInfo and later pages from getMoreChannelItems, both keyed by serviceId
 * and channelUrl. The channel URL is kept in the instance-state bundle under the pager's URL extra
 * name, so it survives recreation. onCreate wraps infoListAdapter in a native-ad adapter, and
 * initViews relies on that wrapper. Both result handlers hide the placeholder image.
 */
package com.telvovex.x.youtube.fragments.channel.videos;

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
import org.schabi.newpipe.extractor.channel.ChannelInfo;

public class ChannelVideosFragment extends BaseListInfoFragment<ChannelInfo> {

    private String channelUrl;
    ApplovinNativeAdAdapter applovinNativeAdAdapter;

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.empty_message)
    TextView emptyMessage;

    /**
     * The URL is stored in a field rather than in fragment arguments, so onSaveInstanceState is
     * the only thing that preserves it.
     */
    public static ChannelVideosFragment getInstance(String url) {
        ChannelVideosFragment channelVideosFragment = new ChannelVideosFragment();
        channelVideosFragment.setChannelUrl(url);
        return channelVideosFragment;
    }

    public void setChannelUrl(final String channelUrl) {
        this.channelUrl = channelUrl;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Wraps infoListAdapter so the list shows ad rows spaced by the interval held in App.
        // Content items are still added to infoListAdapter itself.
        applovinNativeAdAdapter = ApplovinNativeAdAdapter.Builder
                .with("", infoListAdapter)
                .adItemInterval(App.getInstance().nativeInterval)
                .useMiniLayout(true)
                .build();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_channel_videos, container, false);
        // Binds image and emptyMessage. They stay null until this runs, so the handlers below need
        // the view to exist.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ChannelPagerFragment.Extra.URL.name(), channelUrl);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedState) {
        super.onRestoreInstanceState(savedState);
        // Falls back to an empty string rather than null when the key is absent.
        channelUrl = savedState.getString(ChannelPagerFragment.Extra.URL.name(), "");
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        infoListAdapter.useMiniItemVariants(true);
        emptyMessage.setText(R.string.channel_videos_empty);
        // The list shows the ad wrapper, not infoListAdapter directly.
        itemsList.setAdapter(applovinNativeAdAdapter);
        // Passing itemsList with attach set to false gives the header layout params suited to the
        // list without adding it to the list yet.
        View view = getLayoutInflater().inflate(R.layout.huawei_native_ad_list_header, itemsList, false);
        infoListAdapter.setHeader(view);
        FrameLayout frameLayoutAd = view.findViewById(R.id.frame_layout_ad);
        AppInterstitialAd.getInstance().showMaxSmallNativeAd(getActivity(), frameLayoutAd);
    }


    ////////////////////////////////////////////////////////
    // Loading and handling result
    ////////////////////////////////////////////////////////
    @Override
    protected Single<ChannelInfo> loadResult(boolean forceLoad) {
        return ExtractorHelper.getChannelInfo(serviceId, channelUrl, forceLoad);
    }

    @Override
    protected Single<ListExtractor.InfoItemsPage> loadMoreItemsLogic() {
        // currentNextPage tells the extractor which page to fetch, and handleNextItems advances it
        // after each load.
        return ExtractorHelper.getMoreChannelItems(serviceId, channelUrl, currentNextPage);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        AnimationUtils.animateView(itemsList, false, 100);
    }

    @Override
    public void handleResult(final ChannelInfo result) {
        super.handleResult(result);
        image.setVisibility(View.GONE);
    }

    @Override
    public void handleNextItems(ListExtractor.InfoItemsPage result) {
        // The page is advanced before showListFooter, so hasMoreItems judges the new page.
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

/*
 * Android fragment that shows a channel's playlists in a list with native ads mixed in. It keeps
 * the channel URL passed to getInstance and saves it across state restores. That URL goes to
 * ExtractorHelper to load the first ChannelPlaylistInfo and then further pages from
 * currentNextPage. The base list fragment renders the results, while this class sets the ad
 * wrapper as the list adapter and hides the placeholder image once items arrive.
 */
package com.telvovex.x.youtube.fragments.channel.playlists;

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

public class ChannelPlaylistsFragment extends BaseListInfoFragment<ChannelPlaylistInfo>{
    @BindView(R.id.empty_message)
    TextView emptyMessage;
    @BindView(R.id.image)
    ImageView image;
    /**
     * Channel page URL, set by getInstance or restored from saved state; every load request is
     * built from it.
     */
    private String channelUrl;
    private ApplovinNativeAdAdapter applovinNativeAdAdapter;

    public ChannelPlaylistsFragment() {
    }

    public static ChannelPlaylistsFragment getInstance(String channelUrl){
        final ChannelPlaylistsFragment instance = new ChannelPlaylistsFragment();
        instance.setChannelUrl(channelUrl);
        return instance;
    }
    public void setChannelUrl(String channelUrl){
        this.channelUrl = channelUrl;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad wrapper is built around infoListAdapter in onCreate, with the ad spacing taken
        // from App, so it exists by the time initViews installs it.
        this.applovinNativeAdAdapter = ApplovinNativeAdAdapter.Builder.with("", infoListAdapter)
                .adItemInterval(App.getInstance().nativeInterval)
                .useMiniLayout(true)
                .build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view =  inflater.inflate(R.layout.fragment_channel_playlists, container, false);
        // emptyMessage and image stay null until this binding runs, so views must not be touched
        // before it.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key onRestoreInstanceState reads, so a recreated fragment reloads
        // the same channel.
        outState.putString(ChannelPagerFragment.Extra.URL.name(), channelUrl);
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        channelUrl = savedInstanceState.getString(ChannelPagerFragment.Extra.URL.name(), "");
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        infoListAdapter.useMiniItemVariants(true);

        emptyMessage.setText(R.string.channel_playlists_empty);

        // The list shows the ad wrapper, while items are still added to infoListAdapter, which the
        // wrapper wraps.
        itemsList.setAdapter(applovinNativeAdAdapter);


        // itemsList is passed only for layout parameters (attachToRoot is false); the header is
        // then attached through infoListAdapter and its frame receives the native ad.
        View view = getLayoutInflater().inflate(R.layout.huawei_native_ad_list_header, itemsList, false);
        infoListAdapter.setHeader(view);

        FrameLayout frameLayout = view.findViewById(R.id.frame_layout_ad);
        AppInterstitialAd.getInstance().showMaxSmallNativeAd(this.getActivity(), frameLayout);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /*
                                                Load and handle
     */
    @Override
    protected Single<ChannelPlaylistInfo> loadResult(boolean forceLoad){

        // forceLoad is ignored; each call builds a new request from serviceId and channelUrl.
        return ExtractorHelper.getChannelPlaylistsInfo(serviceId, channelUrl);
    }



    @Override
    protected Single<ListExtractor.InfoItemsPage> loadMoreItemsLogic() {
        // Requests the page after the last one loaded, because handleNextItems stores each
        // result's next page in currentNextPage.
        return ExtractorHelper.getMorePlaylistsItems(serviceId, channelUrl, currentNextPage);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        AnimationUtils.animateView(itemsList, false, 100L);
    }

    @Override
    public void handleResult(final ChannelPlaylistInfo result) {
        super.handleResult(result);
        image.setVisibility(View.GONE);
    }

    @Override
    public void handleNextItems(ListExtractor.InfoItemsPage result) {
        // The next page is stored before the footer is updated, so hasMoreItems reflects this
        // result, and the following load asks for the page after it.
        currentNextPage = result.getNextPage();
        infoListAdapter.addInfoItemList(result.getItems());
        showListFooter(hasMoreItems());
        image.setVisibility(View.GONE);
    }

}

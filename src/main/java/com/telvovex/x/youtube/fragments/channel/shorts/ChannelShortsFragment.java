/*
 * Shows a channel's Shorts as a list screen built on BaseListInfoFragment. The channel URL is set
 * through getInstance and kept across recreation in the saved-state bundle. The app's
 * ExtractorHelper receives it for the first load and, together with currentNextPage, for each
 * further page. The list adapter is wrapped in a native-ad adapter created in onCreate and
 * attached in initViews, and a header row holds a small native ad.
 */
package com.telvovex.x.youtube.fragments.channel.shorts;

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

public class ChannelShortsFragment extends BaseListInfoFragment<ChannelShortInfo> {
    @BindView(R.id.empty_message)
    TextView emptyMessage;
    @BindView(R.id.image)
    ImageView image;
    private String channelUrl;
    private ApplovinNativeAdAdapter applovinNativeAdAdapter;

    /**
     * In the shown code, channelUrl is set only here or from restored state, so the URL must be
     * supplied before the first load.
     */
    public static ChannelShortsFragment getInstance(final String channelUrl) {
        ChannelShortsFragment instance = new ChannelShortsFragment();
        instance.setChannelUrl(channelUrl);
        return instance;
    }

    public void setChannelUrl(final String channelUrl) {
        this.channelUrl = channelUrl;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wraps infoListAdapter and inserts ads at the app-wide native interval; initViews later
        // puts it on the list.
        applovinNativeAdAdapter = ApplovinNativeAdAdapter.Builder.with("", infoListAdapter).adItemInterval(App.getInstance().nativeInterval).useMiniLayout(true).build();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_channel_shorts, container, false);
        ButterKnife.bind(this, v);
        return v;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the pager's URL key so that onRestoreInstanceState can read it back.
        outState.putString(ChannelPagerFragment.Extra.URL.name(), channelUrl);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedState) {
        super.onRestoreInstanceState(savedState);
        // Falls back to an empty string when the key is absent.
        channelUrl = savedState.getString(ChannelPagerFragment.Extra.URL.name(), "");
    }


    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        infoListAdapter.useMiniItemVariants(true);
        emptyMessage.setText(R.string.channel_shorts_videos_empty);

        // The list shows the ad adapter, which wraps infoListAdapter, so items added to
        // infoListAdapter still appear with ads placed among them.
        itemsList.setAdapter(applovinNativeAdAdapter);
        // The header view is set on infoListAdapter, and its frame is then filled with a small
        // native ad.
        View view= getLayoutInflater().inflate(R.layout.huawei_native_ad_list_header, itemsList, false);
        infoListAdapter.setHeader(view);
        FrameLayout frameLayout = view.findViewById(R.id.frame_layout_ad);
        AppInterstitialAd.getInstance().showMaxSmallNativeAd(getActivity(), frameLayout);
    }

    @Override
    protected Single<ChannelShortInfo> loadResult(boolean forceReload) {
        return ExtractorHelper.getChannelShortInfo(serviceId, channelUrl);
    }

    @Override
    protected Single<ListExtractor.InfoItemsPage> loadMoreItemsLogic() {

        // handleNextItems advances currentNextPage, so each call asks for the page after the last
        // one shown.
        return ExtractorHelper.getMoreShortItems(serviceId, channelUrl, currentNextPage);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Hides the list while a load is running.
        AnimationUtils.animateView(itemsList, false, 100L);
    }



    @Override
    public void handleResult(final ChannelShortInfo result) {
        super.handleResult(result);
        image.setVisibility(View.GONE);
    }


    @Override
    public void handleNextItems(ListExtractor.InfoItemsPage result) {
        // This override does not call super, so it updates the page, appends the items and sets
        // the footer itself; the page must be set before hasMoreItems is checked.
        this.currentNextPage = result.getNextPage();
        infoListAdapter.addInfoItemList(result.getItems());
        showListFooter(hasMoreItems());
        image.setVisibility(View.GONE);

    }




    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

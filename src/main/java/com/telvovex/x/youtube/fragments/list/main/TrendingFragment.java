/*
 * Shows the trending list. The first page comes from ExtractorHelper.getKioskInfo and later pages
 * from getMoreKioskItems, both using the fixed trending URL, with the next page kept in
 * currentNextPage. Rows go through a native ad adapter that wraps infoListAdapter, so items added
 * to infoListAdapter reach the screen through that wrapper.
 */
package com.telvovex.x.youtube.fragments.list.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvovex.x.youtube.App;
import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.fragments.list.BaseListInfoFragment;
import com.telvovex.x.youtube.util.ApplovinNativeAdAdapter;
import com.telvovex.x.youtube.util.ExtractorHelper;

import io.reactivex.Single;

import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.kiosk.KioskInfo;

/**
 * Trending tab of the explore pager: the service's trending kiosk, with native ads mixed into the
 * list.
 */
public class TrendingFragment extends BaseListInfoFragment<KioskInfo> {

    /**
     * Stored as url by getInstance and passed to both loaders, whatever kiosk id the caller gives.
     */
    private static final String TRENDING_URL = "https://www.youtube.com/feed/trending";

    private ApplovinNativeAdAdapter applovinNativeAdAdapter;

    /**
     * kioskId is the kiosk's name ("Trending"); the service's only kiosk is trending.
     */
    public static TrendingFragment getInstance(int serviceId, String kioskId) {
        TrendingFragment instance = new TrendingFragment();
        instance.setInitialData(serviceId, TRENDING_URL, kioskId);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so it exists before initViews sets it on the list; an ad goes in
        // every nativeInterval items of infoListAdapter.
        applovinNativeAdAdapter = ApplovinNativeAdAdapter.Builder.with("", infoListAdapter)
                .adItemInterval(App.getInstance().nativeInterval).build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trending, container, false);
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        ((TextView) rootView.findViewById(R.id.empty_message)).setText(R.string.trending_empty);
        // The list is bound to the wrapper, not to infoListAdapter itself.
        itemsList.setAdapter(applovinNativeAdAdapter);
    }

    @Override
    protected Single<KioskInfo> loadResult(boolean forceLoad) {
        return ExtractorHelper.getKioskInfo(serviceId, url, forceLoad);
    }

    @Override
    protected Single<ListExtractor.InfoItemsPage> loadMoreItemsLogic() {
        return ExtractorHelper.getMoreKioskItems(serviceId, url, currentNextPage);
    }

    @Override
    public void handleNextItems(ListExtractor.InfoItemsPage result) {
        // When the new page is not valid, hasMoreItems turns false and the footer is hidden.
        currentNextPage = result.getNextPage();
        infoListAdapter.addInfoItemList(result.getItems());
        showListFooter(hasMoreItems());
    }
}

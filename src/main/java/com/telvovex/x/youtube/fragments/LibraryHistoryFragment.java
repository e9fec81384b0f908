/*
 * Shows the user's watch history as one horizontal row inside a library card. The first page comes
 * from ExtractorHelper.getWatchHistoryInfo and later pages from getMoreWatchHistoryItems, both for
 * serviceId and a fixed feed address. The two loads are linked by the page token in
 * currentNextPage. Each first result switches between the list and an empty-state message.
 */
package com.telvovex.x.youtube.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.fragments.library.history.HistoryInfo;
import com.telvovex.x.youtube.fragments.list.BaseListInfoFragment;
import com.telvovex.x.youtube.util.AnimationUtils;
import com.telvovex.x.youtube.util.ExtractorHelper;
import com.telvovex.x.youtube.util.NavigationHelper;

import io.reactivex.Single;

import org.schabi.newpipe.extractor.ListExtractor;

public class LibraryHistoryFragment extends BaseListInfoFragment<HistoryInfo> {


    @BindView(R.id.img_icon)
    ImageView img_icon;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_history)
    TextView txt_history;
    @BindView(R.id.main_layout)
    LinearLayout main_layout;
    @BindView(R.id.txt_error)
    TextView txt_error;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_library_item,container,false);
        // Fills the @BindView fields from the new view; initViews and handleResult read them, so
        // binding must happen before the view is returned.
        ButterKnife.bind(LibraryHistoryFragment.this,view);


        return view;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        img_icon.setImageResource(R.drawable.ic_history);
        txt_title.setText(R.string.watch_history);
        // The header text opens the full watch history fragment through the activity's support
        // fragment manager.
        txt_history.setOnClickListener(view -> {
            NavigationHelper.openWatchHistoryFragment(requireActivity().getSupportFragmentManager());
        });
        // A horizontal, non-reversed linear layout makes the items scroll sideways as a single
        // row, in line with the adapter's library item mode.
        itemsList.setLayoutManager(new LinearLayoutManager(requireActivity(),LinearLayoutManager.HORIZONTAL,false));
        infoListAdapter.useLibraryItem(true);
    }

    @Override
    protected Single<HistoryInfo> loadResult(boolean forceLoad) {
        return ExtractorHelper.getWatchHistoryInfo(serviceId,"https://www.youtube.com/feed/history/");
    }

    @Override
    protected Single<ListExtractor.InfoItemsPage> loadMoreItemsLogic() {
        return ExtractorHelper.getMoreWatchHistoryItems(serviceId,"https://www.youtube.com/feed/history/",currentNextPage);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Fades the list out over 100 ms while a load runs; handleResult then decides whether to
        // show it again.
        AnimationUtils.animateView(itemsList,false,100);
    }

    @Override
    public void handleResult(final HistoryInfo result) {
        super.handleResult(result);

        // An empty first page shows the placeholder text and hides the list; otherwise the text is
        // hidden and the list shown, each over 300 ms.
        if(result.getRelatedItems().isEmpty()) {
            AnimationUtils.animateView(txt_error,true,300);
            txt_error.setText(R.string.your_watch_history_will_show_up_here);
            AnimationUtils.animateView(itemsList,false,300);
        }else  {
            AnimationUtils.animateView(txt_error, false, 300);
            AnimationUtils.animateView(itemsList, true, 300);
        }
    }

    @Override
    public void handleNextItems(ListExtractor.InfoItemsPage result) {
        // The token is stored before the items are added, so the next loadMoreItemsLogic call asks
        // for the page after this one.
        currentNextPage = result.getNextPage();
        infoListAdapter.addInfoItemList(result.getItems());
        showListFooter(hasMoreItems());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}

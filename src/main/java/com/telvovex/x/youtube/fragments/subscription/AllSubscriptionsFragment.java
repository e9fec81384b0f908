/*
 * Shows the signed-in user's channel list as a paged list. loadResult and loadMoreItemsLogic ask
 * ExtractorHelper for the same feed URL, the second one starting from currentNextPage, and
 * handleNextItems appends each further page to the adapter. The screen's own toolbar is made the
 * support action bar, and both its navigation icon and the home menu item pop the fragment back
 * stack.
 */
package com.telvovex.x.youtube.fragments.subscription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.fragments.BackPressable;
import com.telvovex.x.youtube.fragments.list.BaseListInfoFragment;
import com.telvovex.x.youtube.util.ExtractorHelper;

import io.reactivex.Single;

import org.schabi.newpipe.extractor.ListExtractor;

/**
 * Every channel the user is subscribed to, with its own toolbar; tapping one opens the channel
 * (the list's default channel click).
 * While visible it hides the main activity's toolbar and bottom navigation, and restores them in
 * onStop.
 */
public class AllSubscriptionsFragment extends BaseListInfoFragment<SubscriptionInfo> implements BackPressable {

    private static final String SUBSCRIPTIONS_URL = "https://www.youtube.com/feed/channels";

    Toolbar toolbar;

    public static AllSubscriptionsFragment getInstance() {
        return new AllSubscriptionsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu is not invoked, and the up arrow
        // enabled there would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_subscriptions, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        // Making this toolbar the support action bar lets getSupportActionBar in
        // onCreateOptionsMenu return it, while the activity's custom toolbar stays hidden on this
        // screen.
        activity.getDelegate().setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.all_subscriptions_title);
        ((TextView) rootView.findViewById(R.id.empty_message)).setText(R.string.no_subscriptions);
        infoListAdapter.useMiniItemVariants(true);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        final ActionBar supportActionBar = activity.getSupportActionBar();
        // The result is null when no support action bar is set, and then nothing is changed.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow enabled in onCreateOptionsMenu.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected Single<SubscriptionInfo> loadResult(boolean forceLoad) {
        return ExtractorHelper.getSubscriptionInfo(serviceId, SUBSCRIPTIONS_URL);
    }

    @Override
    protected Single<ListExtractor.InfoItemsPage> loadMoreItemsLogic() {
        return ExtractorHelper.getMoreSubscriptionItems(serviceId, SUBSCRIPTIONS_URL, currentNextPage);
    }

    @Override
    public void handleNextItems(ListExtractor.InfoItemsPage result) {
        // The next page is stored before the items are added, so the following loadMoreItemsLogic
        // call continues from this page. SubscriptionExtractor gives a null next page once the
        // list is complete.
        currentNextPage = result.getNextPage();
        infoListAdapter.addInfoItemList(result.getItems());
        showListFooter(hasMoreItems());
    }

    @Override
    public boolean onBackPressed() {
        // Returns true even when getFM() is null, so the press is always reported as handled and
        // never passed on.
        if (getFM() != null) getFM().popBackStack();
        return true;
    }

    @Override
    public void onResume() {
        // This runs on every resume, so coming back from another screen hides the bars again.
        super.onResume();
        ((MainActivity) requireActivity()).custom_toolbar.setVisibility(View.GONE);
        ((MainActivity) requireActivity()).bottom_navigation.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((MainActivity) requireActivity()).custom_toolbar.setVisibility(View.VISIBLE);
        ((MainActivity) requireActivity()).bottom_navigation.setVisibility(View.VISIBLE);
    }
}

/*
 * Runs a search for the query kept in searchString and the type filter in contentFilter. search()
 * stores the query, clears the list and calls startLoading; handleResult puts the result in the
 * adapter and keeps its next page. loadMoreItems then fetches that page with the same query and
 * filter, and handleNextItems appends it. searchDisposable is shared by the first and later pages,
 * so a new search cancels a page still loading. Suggestions run on their own disposable and only
 * while the text field has focus.
 */
package com.telvovex.x.youtube.fragments.list.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.databinding.ItemSearchSuggestionBinding;
import com.telvovex.x.youtube.fragments.BackPressable;
import com.telvovex.x.youtube.fragments.list.BaseListFragment;
import com.telvovex.x.youtube.util.AppUtils;
import com.telvovex.x.youtube.util.Constants;
import com.telvovex.x.youtube.util.ExtractorHelper;
import com.google.android.material.radiobutton.MaterialRadioButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.search.SearchInfo;

/**
 * The search screen. Typing shows the service's suggestions over the results; submitting a query
 * (keyboard action or a suggestion tap) lists the results, paged, for the filter picked in the
 * radio group. Taps on results are the list's default item clicks.
 */
public class SearchFragment extends BaseListFragment<SearchInfo, ListExtractor.InfoItemsPage> implements BackPressable {

    /**
     * Argument keys. The query is written back under KEY_SEARCH_STRING on each search, so a
     * recreated fragment searches it again.
     */
    private static final String KEY_SERVICE_ID = "key_service_id";
    private static final String KEY_SEARCH_STRING = "key_search_string";

    RadioGroup filter;
    MaterialRadioButton playlist;
    MaterialRadioButton channel;
    MaterialRadioButton videos;
    MaterialRadioButton all;

    private EditText searchEditText;
    private RecyclerView suggestionsList;
    private final SuggestionListAdapter suggestionListAdapter = new SuggestionListAdapter();

    private int serviceId = Constants.YOUTUBE_SERVICE_ID;
    /**
     * Empty until a query is submitted; search() sets it and startLoading reads it.
     */
    private String searchString = "";
    /**
     * An empty list searches every type; the radio group sets one of videos, channels or
     * playlists.
     */
    private List<String> contentFilter = Collections.emptyList();
    /**
     * Null until a result arrives and reset on each new search, so loadMoreItems never asks for a
     * page of an older query.
     */
    private Page nextPage;
    private Disposable searchDisposable;
    private Disposable suggestionDisposable;

    public static SearchFragment getInstance(int serviceId, String searchString) {
        SearchFragment fragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SERVICE_ID, serviceId);
        bundle.putString(KEY_SEARCH_STRING, searchString);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing arguments keep the defaults: the default service and an empty query.
            serviceId = getArguments().getInt(KEY_SERVICE_ID, Constants.YOUTUBE_SERVICE_ID);
            searchString = getArguments().getString(KEY_SEARCH_STRING, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        searchEditText = rootView.findViewById(R.id.search_edit_text);
        suggestionsList = rootView.findViewById(R.id.suggestions_list);
        suggestionsList.setLayoutManager(new LinearLayoutManager(activity));
        suggestionsList.setAdapter(suggestionListAdapter);
        // Clearing sets the text before focusing, so suggestions for the empty text are asked for
        // only if the field already had focus.
        rootView.findViewById(R.id.search_clear).setOnClickListener(view -> {
            searchEditText.setText("");
            searchEditText.requestFocus();
        });
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text set by search() arrives without focus and asks for no suggestions.
                if (searchEditText.hasFocus()) showSuggestions(s.toString());
            }
        });
        // Any editor action submits the current text, and returning true consumes it.
        searchEditText.setOnEditorActionListener((view, actionId, event) -> {
            search(view.getText().toString());
            return true;
        });
        filter.setOnCheckedChangeListener((group, checkedId) -> {
            // Each filter change repeats the last submitted query with the new filter; before any
            // query, search returns at once.
            if (checkedId == R.id.videos) contentFilter = Collections.singletonList("videos");
            else if (checkedId == R.id.channel) contentFilter = Collections.singletonList("channels");
            else if (checkedId == R.id.playlist) contentFilter = Collections.singletonList("playlists");
            else contentFilter = Collections.emptyList();
            search(searchString);
        });

        // A query from the arguments is searched at once; otherwise the field takes focus for
        // typing.
        if (TextUtils.isEmpty(searchString)) {
            searchEditText.requestFocus();
        } else {
            search(searchString);
        }
    }

    private void search(String query) {
        // Blank or whitespace-only queries are ignored, but a valid query is kept as typed, spaces
        // included.
        if (TextUtils.isEmpty(query.trim())) return;
        searchString = query;
        if (getArguments() != null) getArguments().putString(KEY_SEARCH_STRING, query);
        AppUtils.hideSoftKeyboard(activity);
        searchEditText.clearFocus();
        searchEditText.setText(query);
        suggestionsList.setVisibility(View.GONE);
        // Old results are removed before loading so they do not stay under the new query.
        infoListAdapter.clearStreamItemList();
        // forceLoad is true for every submitted search.
        startLoading(true);
    }

    private void showSuggestions(String query) {
        // A request for older text is cancelled so its late answer cannot replace newer
        // suggestions.
        if (suggestionDisposable != null) suggestionDisposable.dispose();
        suggestionsList.setVisibility(View.VISIBLE);
        // Blank text shows an empty list with no request.
        if (TextUtils.isEmpty(query.trim())) {
            suggestionListAdapter.setItems(Collections.emptyList());
            return;
        }
        suggestionDisposable = ExtractorHelper.suggestionsFor(serviceId, query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(suggestionListAdapter::setItems,
                        throwable -> suggestionListAdapter.setItems(Collections.emptyList()));
    }

    @Override
    protected void startLoading(boolean forceLoad) {
        // Nothing to load before a query is submitted.
        if (TextUtils.isEmpty(searchString)) return;
        super.startLoading(forceLoad);
        // Any earlier search or page load is cancelled before the new one starts.
        if (searchDisposable != null) searchDisposable.dispose();
        nextPage = null;
        searchDisposable = ExtractorHelper.searchFor(serviceId, searchString, contentFilter, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent((result, throwable) -> isLoading.set(false))
                .subscribe(this::handleResult, this::onError);
    }

    @Override
    public void handleResult(@NonNull SearchInfo result) {
        super.handleResult(result);
        nextPage = result.getNextPage();
        // Clearing again leaves the list holding only this result's items.
        infoListAdapter.clearStreamItemList();
        if (result.getRelatedItems().isEmpty()) {
            showEmptyState();
        } else {
            infoListAdapter.addInfoItemList(result.getRelatedItems());
        }
        showListFooter(hasMoreItems());
    }

    @Override
    protected void loadMoreItems() {
        // Without a valid next page nothing is requested and isLoading stays unchanged.
        if (!Page.isValid(nextPage)) return;
        isLoading.set(true);
        showListFooter(true);
        if (searchDisposable != null) searchDisposable.dispose();
        // The query handler is rebuilt from the same query and filter as the first page.
        searchDisposable = ExtractorHelper.getMoreSearchItems(serviceId, searchString, contentFilter, "", nextPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent((result, throwable) -> isLoading.set(false))
                .subscribe(this::handleNextItems, this::onError);
    }

    @Override
    protected boolean hasMoreItems() {
        return Page.isValid(nextPage);
    }

    @Override
    public void handleNextItems(ListExtractor.InfoItemsPage result) {
        // The new next page replaces the old one; once it is invalid, hasMoreItems is false and
        // the footer hides.
        nextPage = result.getNextPage();
        infoListAdapter.addInfoItemList(result.getItems());
        showListFooter(hasMoreItems());
    }

    @Override
    public boolean onBackPressed() {
        // Always handled: pops this screen when a fragment manager exists.
        if (getFM() != null) getFM().popBackStack();
        return true;
    }

    @Override
    public void onResume() {
        // The main toolbar is hidden while search is shown, and shown again in onStop.
        super.onResume();
        ((MainActivity) requireActivity()).custom_toolbar.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((MainActivity) requireActivity()).custom_toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels both pending requests so no result arrives after the fragment is gone.
        if (searchDisposable != null) searchDisposable.dispose();
        if (suggestionDisposable != null) suggestionDisposable.dispose();
    }

    /**
     * Suggestion rows: a tap searches the suggestion, the arrow only copies it into the query.
     */
    private class SuggestionListAdapter extends RecyclerView.Adapter<SuggestionHolder> {
        private List<String> items = new ArrayList<>();

        /**
         * The list is replaced, not copied, and every row is redrawn.
         */
        void setItems(List<String> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public SuggestionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SuggestionHolder(ItemSearchSuggestionBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        /**
         * Click listeners are set on every bind, so a recycled row always acts on its current
         * suggestion.
         */
        @Override
        public void onBindViewHolder(@NonNull SuggestionHolder holder, int position) {
            final String suggestion = items.get(position);
            holder.binding.itemSuggestionQuery.setText(suggestion);
            holder.binding.suggestionSearch.setOnClickListener(view -> search(suggestion));
            holder.binding.suggestionInsert.setOnClickListener(view -> {
                // Filling the field fires the text watcher, which asks for suggestions of the new
                // text while the field has focus; the cursor then goes to the end.
                searchEditText.setText(suggestion);
                searchEditText.setSelection(suggestion.length());
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static class SuggestionHolder extends RecyclerView.ViewHolder {
        final ItemSearchSuggestionBinding binding;

        SuggestionHolder(ItemSearchSuggestionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

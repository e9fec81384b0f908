/*
 * Shows the comments of one video in a bottom sheet. onCreate reads the service id, url and height
 * from the arguments written by getInstance; onViewCreated builds the list and starts the first
 * CommentsInfo request; scrolling to the end then asks for the next page. Both kinds of request
 * run on the io scheduler and deliver on the main thread, and isLoading keeps a page request from
 * starting while another is running. currentInfo and currentNextPage carry the paging position
 * from one response to the next, and an invalid next page stops paging. All requests are held in
 * disposables, which onDestroyView clears.
 */
package com.telvovex.x.youtube.fragments.comments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.info_list.InfoListAdapter;
import com.telvovex.x.youtube.util.ExtractorHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.comments.CommentsInfo;

/**
 * Bottom sheet listing the comments of one video, dialogHeight pixels tall. Further pages load
 * when the list is scrolled to its end.
 */
public class CommentsFragment extends BottomSheetDialogFragment {
    private static final String KEY_SERVICE_ID = "service_id";
    private static final String KEY_URL = "url";
    private static final String KEY_NAME = "name";
    private static final String KEY_DIALOG_HEIGHT = "dialog_height";

    private int serviceId;
    private String url;
    /**
     * Height in pixels applied in onStart; zero or less leaves the layout's own height.
     */
    private int dialogHeight;

    private RecyclerView itemsList;
    private ProgressBar loadingProgressBar;
    private TextView emptyView;
    private InfoListAdapter infoListAdapter;

    /**
     * Stays null until the first response arrives, and loadMoreItems refuses to page before then.
     */
    private CommentsInfo currentInfo;
    private Page currentNextPage;
    /**
     * onScrolled keeps firing while the list sits at its end, so this flag stops each of those
     * events from starting another request for the same page.
     */
    private boolean isLoading;
    /**
     * Holds every request, so clearing it in onDestroyView stops late results from touching views
     * that no longer exist.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static CommentsFragment getInstance(final int serviceId, final String url,
                                               final String name, final int dialogHeight) {
        final CommentsFragment fragment = new CommentsFragment();
        final Bundle args = new Bundle();
        args.putInt(KEY_SERVICE_ID, serviceId);
        args.putString(KEY_URL, url);
        args.putString(KEY_NAME, name);
        args.putInt(KEY_DIALOG_HEIGHT, dialogHeight);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when no arguments were set, so the fragment must be created
        // through getInstance.
        final Bundle args = requireArguments();
        serviceId = args.getInt(KEY_SERVICE_ID);
        url = args.getString(KEY_URL);
        dialogHeight = args.getInt(KEY_DIALOG_HEIGHT);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comments, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        itemsList = view.findViewById(R.id.comments_list);
        loadingProgressBar = view.findViewById(R.id.comments_loading_progress_bar);
        emptyView = view.findViewById(R.id.comments_empty_view);

        infoListAdapter = new InfoListAdapter(requireActivity());
        // The footer must be set before showFooter is ever called.
        infoListAdapter.setFooter(new ProgressBar(requireContext()));
        itemsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        itemsList.setAdapter(infoListAdapter);
        itemsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
                // canScrollVertically(1) is false once the list cannot move further down, meaning
                // its last row is shown.
                if (!recyclerView.canScrollVertically(1)) {
                    loadMoreItems();
                }
            }
        });

        startLoading();
    }

    @Override
    public void onStart() {
        super.onStart();
        final View view = getView();
        // A height is applied only when one was given and the view already has layout params to
        // change.
        if (view != null && dialogHeight > 0 && view.getLayoutParams() != null) {
            final ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = dialogHeight;
            view.setLayoutParams(params);
        }
        final Dialog dialog = getDialog();
        // Opening fully expanded shows the whole dialogHeight at once instead of the sheet's peek
        // height.
        if (dialog instanceof BottomSheetDialog) {
            ((BottomSheetDialog) dialog).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onDestroyView() {
        // The flag is reset along with the requests, because a cancelled request never calls
        // handleResult or handleError to reset it.
        disposables.clear();
        isLoading = false;
        super.onDestroyView();
    }

    private void startLoading() {
        isLoading = true;
        loadingProgressBar.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        disposables.add(ExtractorHelper.getCommentsInfo(serviceId, url, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleResult, this::handleError));
    }

    private void handleResult(@NonNull final CommentsInfo result) {
        isLoading = false;
        loadingProgressBar.setVisibility(View.GONE);
        currentInfo = result;
        // The next page is stored before the disabled and empty checks, but loadMoreItems still
        // needs a valid page, so no paging follows either message.
        currentNextPage = result.getNextPage();
        if (result.isCommentsDisabled()) {
            showMessage(R.string.comments_disabled);
            return;
        }
        if (result.getRelatedItems().isEmpty()) {
            showMessage(R.string.comments_empty);
            return;
        }
        infoListAdapter.addInfoItemList(new ArrayList<InfoItem>(result.getRelatedItems()));
        // The footer progress bar stays visible only while another page exists; on the last page
        // it is hidden.
        infoListAdapter.showFooter(Page.isValid(currentNextPage));
    }

    private void loadMoreItems() {
        // Paging needs three things: no running request, a first response to page from, and a
        // valid next page. If any is missing, this scroll event is ignored.
        if (isLoading || currentInfo == null || !Page.isValid(currentNextPage)) return;
        isLoading = true;
        disposables.add(ExtractorHelper.getMoreCommentItems(serviceId, currentInfo, currentNextPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleNextItems, this::handleError));
    }

    @SuppressWarnings("unchecked")
    private void handleNextItems(final ListExtractor.InfoItemsPage result) {
        isLoading = false;
        // Replacing the page token moves the position forward; an invalid token from the last page
        // ends paging.
        currentNextPage = result.getNextPage();
        infoListAdapter.addInfoItemList(result.getItems());
        infoListAdapter.showFooter(Page.isValid(currentNextPage));
    }

    private void handleError(final Throwable error) {
        isLoading = false;
        loadingProgressBar.setVisibility(View.GONE);
        // The footer is hidden on any error so the spinner does not stay after a failed page.
        infoListAdapter.showFooter(false);
        // An error while paging keeps the comments already shown.
        if (infoListAdapter.getItemsList().isEmpty()) {
            showMessage(R.string.comments_error);
        }
    }

    private void showMessage(final int messageId) {
        emptyView.setText(messageId);
        emptyView.setVisibility(View.VISIBLE);
    }
}

package com.telvovex.x.youtube.fragments.list;

import androidx.annotation.NonNull;

import com.telvovex.x.youtube.util.Constants;

import icepick.State;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.ListInfo;
import org.schabi.newpipe.extractor.Page;

/**
 * A list screen filled from a ListInfo: loadResult gives the first page (loaded as soon as the
 * view exists), loadMoreItemsLogic the page at currentNextPage. The items of the first result are
 * added to infoListAdapter here; subclasses add the items of further pages in handleNextItems.
 */
public abstract class BaseListInfoFragment<I extends ListInfo>
        extends BaseListFragment<I, ListExtractor.InfoItemsPage> {
    @State
    protected int serviceId = Constants.YOUTUBE_SERVICE_ID;
    @State
    protected String name;
    @State
    protected String url;

    protected I currentInfo;
    protected Page currentNextPage;
    protected Disposable currentWorker;

    protected void setInitialData(final int serviceId, final String url, final String name) {
        this.serviceId = serviceId;
        this.url = url;
        this.name = name;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (currentWorker != null) {
            currentWorker.dispose();
        }
    }

    /**
     * Loads the first result, or shows the one already loaded again in a recreated view.
     */
    @Override
    protected void doInitialLoadLogic() {
        if (currentInfo == null) {
            startLoading(false);
        } else {
            handleResult(currentInfo);
        }
    }

    @Override
    protected void startLoading(final boolean forceLoad) {
        // Disposed first: a disposed page load resets isLoading, which must then be set again.
        if (currentWorker != null) {
            currentWorker.dispose();
        }
        super.startLoading(forceLoad);
        currentWorker = loadResult(forceLoad)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    isLoading.set(false);
                    handleResult(result);
                }, throwable -> onError(throwable));
    }

    /**
     * Empties the list and loads the first result again.
     */
    @Override
    public void reloadContent() {
        if (currentWorker != null) {
            currentWorker.dispose();
        }
        currentInfo = null;
        currentNextPage = null;
        infoListAdapter.clearStreamItemList();
        showListFooter(false);
        super.reloadContent();
    }

    @Override
    protected void loadMoreItems() {
        if (currentWorker != null) {
            currentWorker.dispose();
        }
        isLoading.set(true);
        showListFooter(true);
        currentWorker = loadMoreItemsLogic()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // Subclasses' handleNextItems do not reset it, so it is done here.
                .doFinally(() -> isLoading.set(false))
                .subscribe(this::handleNextItems, this::onError);
    }

    @Override
    protected boolean hasMoreItems() {
        return Page.isValid(currentNextPage);
    }

    /**
     * Keeps the result; when the list is empty (a fresh load), it takes the result's next page
     * and items, or shows the empty state (or the error that left it without items).
     */
    @Override
    @SuppressWarnings("unchecked")
    public void handleResult(@NonNull final I result) {
        super.handleResult(result);
        currentInfo = result;
        if (infoListAdapter.getItemsList().isEmpty()) {
            currentNextPage = result.getNextPage();
            if (!result.getRelatedItems().isEmpty()) {
                infoListAdapter.addInfoItemList(result.getRelatedItems());
            } else if (!result.getErrors().isEmpty()) {
                onError((Throwable) result.getErrors().get(0));
            } else {
                showEmptyState();
            }
        }
        showListFooter(hasMoreItems());
    }

    protected abstract Single<I> loadResult(boolean forceLoad);

    protected abstract Single<ListExtractor.InfoItemsPage> loadMoreItemsLogic();
}

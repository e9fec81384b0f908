/*
 * Wraps the NewPipe extractor's blocking info and paging calls in RxJava Singles, so no service
 * lookup or network work starts until a subscriber subscribes. The same wrapping is applied to the
 * app's own channel-tab, home, subscription, feed and library info classes. Most methods come in
 * pairs: a get...Info call loads the first page of an item, and the matching getMore... call takes
 * a Page from an earlier result to fetch the next one. Only stream info goes through checkCache,
 * which stores fresh results in the shared InfoCache and serves repeated requests from it. The
 * remaining helpers walk exception cause chains so callers can tell an interrupted load from other
 * failures.
 */
package com.telvovex.x.youtube.util;

import com.telvovex.x.youtube.fragments.channel.channels.SubChannelInfo;
import com.telvovex.x.youtube.fragments.channel.live.ChannelLiveInfo;
import com.telvovex.x.youtube.fragments.channel.playlists.ChannelPlaylistInfo;
import com.telvovex.x.youtube.fragments.channel.shorts.ChannelShortInfo;
import com.telvovex.x.youtube.fragments.home.HomeInfo;
import com.telvovex.x.youtube.fragments.library.history.HistoryInfo;
import com.telvovex.x.youtube.fragments.library.playlists.LibraryPlaylistInfo;
import com.telvovex.x.youtube.fragments.library.watchlater.WatchLaterInfo;
import com.telvovex.x.youtube.fragments.list.playlist.PrivatePlaylistInfo;
import com.telvovex.x.youtube.fragments.subscription.SubscriptionInfo;
import com.telvovex.x.youtube.fragments.subscription.feeds.FeedsInfo;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.io.InterruptedIOException;
import java.util.List;

import org.schabi.newpipe.extractor.Info;
import org.schabi.newpipe.extractor.InfoItem.InfoType;
import org.schabi.newpipe.extractor.ListExtractor.InfoItemsPage;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.channel.ChannelInfo;
import org.schabi.newpipe.extractor.comments.CommentsInfo;
import org.schabi.newpipe.extractor.kiosk.KioskInfo;
import org.schabi.newpipe.extractor.playlist.PlaylistInfo;
import org.schabi.newpipe.extractor.search.SearchInfo;
import org.schabi.newpipe.extractor.stream.StreamInfo;

public final class ExtractorHelper {
        /**
         * Process-wide cache instance shared by every call in this class. Only the stream path
         * through checkCache writes to it or removes from it, while loadFromCache and isCached
         * read it for any info type.
         */
        private static final InfoCache cache = InfoCache.getInstance();

        private ExtractorHelper() {
        }

        /**
         * The query handler is built inside the callable, so both the service lookup and the
         * search request run on whatever scheduler the subscriber chooses. An unknown serviceId or
         * a failed request surfaces as the Single's error rather than as an exception thrown from
         * this method.
         */
        public static Single<SearchInfo> searchFor(final int serviceId,
                                                   final String searchString,
                                                   final List<String> contentFilter,
                                                   final String sortFilter)  {
                return Single.fromCallable(() -> SearchInfo.getInfo(NewPipe.getService(serviceId),
                        NewPipe.getService(serviceId).getSearchQHFactory()
                                .fromQuery(searchString, contentFilter, sortFilter)));
        }

        /**
         * The query handler is rebuilt from the same string and filters on each call. So nextPage
         * must come from a search made with exactly these arguments, or the page is paired with a
         * different query.
         */
        public static Single<InfoItemsPage> getMoreSearchItems(final int serviceId,
                                                               final String searchString,
                                                               final List<String> contentFilter,
                                                               final String sortFilter,
                                                               final Page nextPage)  {
                return Single.fromCallable(() -> SearchInfo.getMoreItems(NewPipe.getService(serviceId),
                        NewPipe.getService(serviceId).getSearchQHFactory()
                                .fromQuery(searchString, contentFilter, sortFilter),
                        nextPage));
        }

        /**
         * Returns the service's suggestion list for a partial query string. As with the other
         * loaders, nothing is fetched until the Single is subscribed.
         */
        public static Single<List<String>> suggestionsFor(final int serviceId,
                                                          final String query) {
                return Single.fromCallable(() -> NewPipe.getService(serviceId).getSuggestionExtractor()
                        .suggestionList(query));
        }

        /**
         * The only loader routed through checkCache. With forceLoad false, a cached StreamInfo for
         * this service and url is emitted without any request. With forceLoad true, the cached
         * entry is dropped and the network result takes its place.
         */
        public static Single<StreamInfo> getStreamInfo(final int serviceId,
                                                       final String url,
                                                       boolean forceLoad) {
                return checkCache(forceLoad, serviceId, url, InfoType.STREAM,
                        Single.fromCallable(() -> StreamInfo.getInfo(NewPipe.getService(serviceId), url)));
        }

        public static Single<ChannelInfo> getChannelInfo(final int serviceId,
                                                         final String url,
                                                         boolean forceLoad) {
                // Fetches the channel from the service on every subscription; nothing here reads
                // from or writes to the shared cache.
                return Single.fromCallable(() -> ChannelInfo.getInfo(NewPipe.getService(serviceId), url));
        }

        public static Single<InfoItemsPage> getMoreChannelItems(final int serviceId,
                                                                final String url, final Page nextPage)  {
                // Continues a channel listing from nextPage. The url must be the channel that
                // produced that page.
                return Single.fromCallable(() -> ChannelInfo.getMoreItems(NewPipe.getService(serviceId), url, nextPage));
        }

        public static Single<PlaylistInfo> getPlaylistInfo(final int serviceId,
                                                           final String url,
                                                           boolean forceLoad)
                 {
                return Single.fromCallable(() -> PlaylistInfo.getInfo(NewPipe.getService(serviceId), url));
        }

        public static Single<InfoItemsPage> getMorePlaylistItems(final int serviceId,
                                                                 final String url, final Page nextPage)  {
                return Single.fromCallable(() -> PlaylistInfo.getMoreItems(NewPipe.getService(serviceId), url, nextPage));
        }

        /**
         * PrivatePlaylistInfo and the other app-side info classes below expose the same static
         * getInfo and getMoreItems pair as the extractor's own classes, so each plugs into the
         * same lazy Single pattern.
         */
        public static Single<PrivatePlaylistInfo> getPrivatePlaylistInfo(final int serviceId,
                                                                         final String url,
                                                                         boolean forceLoad) {
                return Single.fromCallable(() -> PrivatePlaylistInfo.getInfo(NewPipe.getService(serviceId), url));
        }

        public static Single<InfoItemsPage> getMorePrivatePlaylistItems(final int serviceId,
                                                                        final String url, final Page nextPage)  {
                return Single.fromCallable(() -> PrivatePlaylistInfo.getMoreItems(NewPipe.getService(serviceId), url, nextPage));
        }
        public static Single<KioskInfo> getKioskInfo(final int serviceId,
                                                     final String url,
                                                     boolean forceLoad)
                 {
                // Kiosk lists are loaded fresh on each subscription and are not stored in the
                // shared cache.
                return Single.fromCallable(() -> KioskInfo.getInfo(NewPipe.getService(serviceId), url));
        }

        public static Single<InfoItemsPage> getMoreKioskItems(final int serviceId,
                                                              final String url, final Page nextPage)  {
                return Single.fromCallable(() -> KioskInfo.getMoreItems(NewPipe.getService(serviceId), url, nextPage));
        }


        public static Single<HomeInfo> getHomeInfo(final int serviceId,
                                                     final String url)
                 {
                // Takes no forceLoad flag. Each subscription to the returned Single issues a new
                // request for the home page at url.
                return Single.fromCallable(() -> HomeInfo.getInfo(NewPipe.getService(serviceId), url));
        }
        public static Single<InfoItemsPage> getMoreHomeItems(final int serviceId,
                                                              final String url, final Page nextPage)  {
                return Single.fromCallable(() -> HomeInfo.getMoreItems(NewPipe.getService(serviceId), url, nextPage));
        }
        public static Single<SubscriptionInfo> getSubscriptionInfo(final int serviceId,
                                                   final String url)
                 {
                return Single.fromCallable(() -> SubscriptionInfo.getInfo(NewPipe.getService(serviceId), url));
        }
        public static Single<InfoItemsPage> getMoreSubscriptionItems(final int serviceId,
                                                             final String url, final Page nextPage)  {
                return Single.fromCallable(() -> SubscriptionInfo.getMoreItems(NewPipe.getService(serviceId), url, nextPage));
        }
        public static Single<FeedsInfo> getFeedsInfo(final int serviceId,
                                                               final String url)
                 {
                // Feed items are paged like the other lists: getMoreFeedsItems must be given a
                // Page from an earlier FeedsInfo or getMoreFeedsItems result for the same url.
                return Single.fromCallable(() -> FeedsInfo.getInfo(NewPipe.getService(serviceId), url));
        }
        public static Single<InfoItemsPage> getMoreFeedsItems(final int serviceId,
                                                                    final String url, final Page nextPage)  {
                return Single.fromCallable(() -> FeedsInfo.getMoreItems(NewPipe.getService(serviceId), url, nextPage));
        }

        public static Single<ChannelLiveInfo> getChannelLiveInfo(final int serviceId,
                                               final String url)
                 {
                // The channel tab loaders from here on each take the url of one tab. Each pairs
                // with a getMore method that continues from the Page of its previous result.
                return Single.fromCallable(() -> ChannelLiveInfo.getInfo(NewPipe.getService(serviceId), url));
        }
        public static Single<InfoItemsPage> getMoreLiveItems(final int serviceId,
                                                             final String url, final Page nextPage)  {
                return Single.fromCallable(() -> ChannelLiveInfo.getMoreItems(NewPipe.getService(serviceId), url, nextPage));
        }
        public static Single<ChannelPlaylistInfo> getChannelPlaylistsInfo(final int serviceId,
                                                                          final String url)
                 {
                return Single.fromCallable(() -> ChannelPlaylistInfo.getInfo(NewPipe.getService(serviceId), url));
        }
        public static Single<InfoItemsPage> getMorePlaylistsItems(final int serviceId,
                                                                            final String url, final Page nextPage)  {
                return Single.fromCallable(() -> ChannelPlaylistInfo.getMoreItems(NewPipe.getService(serviceId), url, nextPage));
        }
        public static Single<SubChannelInfo> getSubChannelInfo(final int serviceId,
                                                               final String url)
                 {
                return Single.fromCallable(() -> SubChannelInfo.getInfo(NewPipe.getService(serviceId), url));
        }
        public static Single<InfoItemsPage> getMoreSubChannelItems(final int serviceId,
                                                             final String url, final Page nextPage)  {
                return Single.fromCallable(() -> SubChannelInfo.getMoreItems(NewPipe.getService(serviceId), url, nextPage));
        }
        public static Single<ChannelShortInfo> getChannelShortInfo(final int serviceId,
                                                             final String url)
                 {
                return Single.fromCallable(() -> ChannelShortInfo.getInfo(NewPipe.getService(serviceId), url));
        }
        public static Single<InfoItemsPage> getMoreShortItems(final int serviceId,
                                                                final String url, final Page nextPage)  {
                return Single.fromCallable(() -> ChannelShortInfo.getMoreItems(NewPipe.getService(serviceId), url, nextPage));
        }
        public static Single<HistoryInfo> getWatchHistoryInfo(final int serviceId,
                                                               final String url)
                 {
                // History is fetched as a paged list like the channel tabs, with a fresh request
                // on each subscription.
                return Single.fromCallable(() -> HistoryInfo.getInfo(NewPipe.getService(serviceId), url));
        }
        public static Single<InfoItemsPage> getMoreWatchHistoryItems(final int serviceId,
                                                              final String url, final Page nextPage)  {
                return Single.fromCallable(() -> HistoryInfo.getMoreItems(NewPipe.getService(serviceId), url, nextPage));
        }
        
        public static Single<WatchLaterInfo> getWatchLaterInfo(final int serviceId,
                                                               final String url,
                                                               boolean forceLoad) {
                return Single.fromCallable(() -> WatchLaterInfo.getInfo(NewPipe.getService(serviceId), url));
        }
        public static Single<InfoItemsPage> getMoreWatchLaterItems(final int serviceId,
                                                                    final String url, final Page nextPage)  {
                return Single.fromCallable(() -> WatchLaterInfo.getMoreItems(NewPipe.getService(serviceId), url, nextPage));
        }
        public static Single<LibraryPlaylistInfo> getLibraryPlaylistInfo(final int serviceId,
                                                                         final String url,
                                                                         boolean forceLoad) {
                return Single.fromCallable(() -> LibraryPlaylistInfo.getInfo(NewPipe.getService(serviceId), url));
        }
        public static Single<InfoItemsPage> getMoreLibraryPlaylistItems(final int serviceId,
                                                                      final String url, final Page nextPage)  {
                return Single.fromCallable(() -> LibraryPlaylistInfo.getMoreItems(NewPipe.getService(serviceId), url, nextPage));
        }
        public static Single<CommentsInfo> getCommentsInfo(final int serviceId,
                                                           final String url,
                                                           final boolean forceLoad) {
            // Comments are loaded from the stream's url as a separate info object, outside the
            // stream cache.
            return Single.fromCallable(() -> CommentsInfo.getInfo(NewPipe.getService(serviceId), url));
        }

        /**
         * Unlike the other getMore methods, this one takes the earlier CommentsInfo itself rather
         * than a url, so the continuation is resolved from that result object together with
         * nextPage.
         */
        public static Single<InfoItemsPage> getMoreCommentItems(final int serviceId,
                                                              final CommentsInfo info, final Page nextPage)  {
                return Single.fromCallable(() -> CommentsInfo.getMoreItems(NewPipe.getService(serviceId), info, nextPage));
        }

        ///////////////////////////////////////////////////////////////////////////
        // Utils
        ///////////////////////////////////////////////////////////////////////////

        private static <I extends Info> Single<I> checkCache(
                boolean forceLoad,
                int serviceId, String url,
                InfoType infoType,
                Single<I> loadFromNetwork) {
            // doOnSuccess stores each successful network result under service, url and type. This
            // means both the forced and the normal path refresh the cache once a request
            // completes; a failed request stores nothing.
            Single<I> single = loadFromNetwork.doOnSuccess(info -> cache.putInfo(serviceId, url, info, infoType));
            if (forceLoad) {
                // The entry is removed when checkCache is called, not when the Single is
                // subscribed, so the stale value is gone even before the request starts.
                cache.removeInfo(serviceId, url, infoType);
            } else {
                // concat subscribes to the network Maybe only if the cache Maybe completes empty,
                // and firstElement takes the one value that arrives. A cache hit therefore skips
                // both the request and the store. The network side comes from a Single, so it
                // always emits or errors, and toSingle never sees an empty source.
                single =
                        Maybe.concat(loadFromCache(serviceId, url, infoType), single.toMaybe())
                                .firstElement()
                                .toSingle();
            }
            return single;
        }
        @SuppressWarnings("unchecked")
        public static <I extends Info> Maybe<I> loadFromCache(final int serviceId, final String url, InfoType infoType) {
            // Deferring the lookup means the cache is read at subscription time, not when the
            // Maybe is built. A Maybe built early still sees entries stored in the meantime.
            return Maybe.defer(() -> {
                // The cast is unchecked, so callers must ask for the type that was stored under
                // this infoType. getStreamInfo, for example, stores and reads StreamInfo under
                // STREAM.
                final I cachedInfo = (I) cache.getFromKey(serviceId, url, infoType);
                if (cachedInfo != null) {
                    return Maybe.just(cachedInfo);
                }

                // A miss completes empty. In checkCache, this is what lets concat move on to the
                // network source.
                return Maybe.empty();
            });
        }
        /**
         * Checks the throwable and then each cause in turn, returning true at the first class that
         * is the same as, or a subclass of, any listed class. For example, an
         * InterruptedIOException wrapped in a RuntimeException matches IOException.class on the
         * second step. With no classes given, the result is false.
         */
        public static boolean hasAssignableCauseThrowable(final Throwable throwable, final Class<?>... causesToCheck) {
            final Class<? extends Throwable> throwableCause = throwable.getClass();
            for (final Class<?> causeToCheck : causesToCheck) {
                if (causeToCheck.isAssignableFrom(throwableCause)) {
                    return true;
                }
            }
            // Exception can wrap other exceptions
            Throwable previousCause = throwable;
            Throwable cause = throwable.getCause();
            // Stops at the end of the chain, or when a throwable reports itself as its own cause,
            // which would otherwise repeat the same step forever.
            while (cause != null && previousCause != cause) {
                final Class<? extends Throwable> nextCause = cause.getClass();
                for (final Class<?> causeToCheck : causesToCheck) {
                    if (causeToCheck.isAssignableFrom(nextCause)) {
                        return true;
                    }
                }
                previousCause = cause;
                cause = cause.getCause();
            }
            return false;
        }
        /**
         * Same walk as hasAssignableCauseThrowable, but classes are compared with equals, so a
         * subclass of a listed class does not count. Asking for IOException.class does not match
         * an InterruptedIOException.
         */
        public static boolean hasExactCauseThrowable(final Throwable throwable,
                                                     final Class<?>... causesToCheck) {
            for (final Class<?> causeToCheck : causesToCheck) {
                if (throwable.getClass().equals(causeToCheck)) {
                    return true;
                }
            }
            // Exception can wrap other exceptions
            Throwable previousCause = throwable;
            Throwable cause = throwable.getCause();
            while (cause != null && previousCause != cause) {
                for (final Class<?> causeToCheck : causesToCheck) {
                    if (cause.getClass().equals(causeToCheck)) {
                        return true;
                    }
                }
                previousCause = cause;
                cause = cause.getCause();
            }
            return false;
        }
        /**
         * True when an InterruptedIOException or InterruptedException, with exactly that class, is
         * the throwable or appears anywhere in its cause chain. Subclasses of either are not
         * matched.
         */
        public static boolean isInterruptedCaused(final Throwable throwable) {
            return hasExactCauseThrowable(throwable,
                    InterruptedIOException.class, InterruptedException.class);
        }
        public static boolean isCached(final int serviceId, final String url, final InfoType infoType) {
            // blockingGet runs the deferred cache lookup on the calling thread and returns null on
            // a miss. This is a synchronous cache check that never touches the network.
            return loadFromCache(serviceId, url, infoType).blockingGet() != null;
        }
}

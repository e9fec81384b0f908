/*
 * Declares the Retrofit endpoints for the account, channel, subscription, explore, watch-history
 * and playlist calls. Each one is a POST whose body is a single request model, serialized by the
 * converter of the Retrofit instance that builds this interface. Paths are relative and resolve
 * against that instance's base URL. Calls with typed results come back parsed into response
 * models, while calls returning ResponseBody hand the raw body to the caller. Every method returns
 * an RxJava 1 Observable, so the Retrofit instance needs a matching call adapter, and no request
 * is sent until something subscribes.
 */
package com.telvovex.x.youtube.retrofit;

import com.telvovex.x.youtube.models.request.account.AccountInfoRequest;
import com.telvovex.x.youtube.models.request.account.AccountRequest;
import com.telvovex.x.youtube.models.request.channel.ChannelInfoRequest;
import com.telvovex.x.youtube.models.request.channel.SubscribeRequest;
import com.telvovex.x.youtube.models.request.channel.UnsubscribeRequest;
import com.telvovex.x.youtube.models.request.explore.ExploreRequest;
import com.telvovex.x.youtube.models.request.history.WatchHistoryRequest;
import com.telvovex.x.youtube.models.request.playlists.AddToPlaylistRequest;
import com.telvovex.x.youtube.models.request.playlists.CreateNewPlaylistRequest;
import com.telvovex.x.youtube.models.request.playlists.DeletePlaylistRequest;
import com.telvovex.x.youtube.models.request.playlists.GetAddToPlaylistsRequest;
import com.telvovex.x.youtube.models.request.playlists.PlaylistInfoRequest;
import com.telvovex.x.youtube.models.request.playlists.PlaylistRequest;
import com.telvovex.x.youtube.models.request.playlists.PrivatePlaylistRequest;
import com.telvovex.x.youtube.models.request.subscriptions.SubscriptionsRequest;
import com.telvovex.x.youtube.models.request.watchlater.AddWatchLaterRequest;
import com.telvovex.x.youtube.models.request.watchlater.WatchLaterRequest;
import com.telvovex.x.youtube.models.response.account.AccountResponse;
import com.telvovex.x.youtube.models.response.account2.AccountInfoResponse;
import com.telvovex.x.youtube.models.response.explore.ExploreResponse;
import com.telvovex.x.youtube.models.response.playlists.addplaylist.AddToPlaylistResponse;
import com.telvovex.x.youtube.models.response.playlists.createplaylist.CreateNewPlaylistResponse;
import com.telvovex.x.youtube.models.response.playlists.getplaylist.PrivatePlaylistsResponse;
import com.telvovex.x.youtube.models.response.subscriptions.SubscriptionsResponse;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface RestApi {


    /**
     * The guide endpoint supplies the subscriptions result, which is parsed into
     * SubscriptionsResponse.
     */
    @POST("youtubei/v1/guide?key=YOUR_API_KEY")
    Observable<SubscriptionsResponse> subscriptions(@Body SubscriptionsRequest request);

    @POST("youtubei/v1/account/account_menu?key=YOUR_API_KEY")
    Observable<AccountResponse> getAccount(@Body AccountRequest request);

    /**
     * Four methods share the browse path, and only the request body decides what is browsed.
     * getChannelInfo and getPlaylistInfo return raw bodies, while explore and getAccountOverview
     * map the same path to different response models.
     */
    @POST("youtubei/v1/browse?key=YOUR_API_KEY")
    Observable<ResponseBody> getChannelInfo(@Body ChannelInfoRequest request);

    @POST("youtubei/v1/browse?key=YOUR_API_KEY")
    Observable<ResponseBody> getPlaylistInfo(@Body PlaylistInfoRequest request);

    /**
     * Subscribe and unsubscribe take separate request types and return raw bodies, so any success
     * check is left to the subscriber.
     */
    @POST("youtubei/v1/subscription/unsubscribe?key=YOUR_API_KEY")
    Observable<ResponseBody> unsubscribe(@Body UnsubscribeRequest request);

    @POST("youtubei/v1/subscription/subscribe?key=YOUR_API_KEY")
    Observable<ResponseBody> subscribe(@Body SubscribeRequest request);

    @POST("youtubei/v1/browse?key=YOUR_API_KEY")
    Observable<ExploreResponse> explore(@Body ExploreRequest request);

    @POST("youtubei/v1/browse?key=YOUR_API_KEY")
    Observable<AccountInfoResponse> getAccountOverview(@Body AccountInfoRequest request);

    /**
     * Clearing history goes through the general feedback endpoint, so the action taken depends on
     * the WatchHistoryRequest contents alone.
     */
    @POST("youtubei/v1/feedback?key=YOUR_API_KEY")
    Observable<ResponseBody> clearWatchHistory(@Body WatchHistoryRequest request);

    /**
     * savePlaylist and removePlaylist send the same PlaylistRequest type, one to the like path and
     * one to the removelike path; only the path differs between them.
     */
    @POST("youtubei/v1/like/like?key=YOUR_API_KEY")
    Observable<ResponseBody> savePlaylist(@Body PlaylistRequest request);

    @POST("youtubei/v1/like/removelike?key=YOUR_API_KEY")
    Observable<ResponseBody> removePlaylist(@Body PlaylistRequest request);

    @POST("youtubei/v1/playlist/delete?key=YOUR_API_KEY")
    Observable<ResponseBody> deleteOwnPlaylist(@Body DeletePlaylistRequest request);

    /**
     * The playlists offered for adding a video are parsed as PrivatePlaylistsResponse.
     */
    @POST("youtubei/v1/playlist/get_add_to_playlist?key=YOUR_API_KEY")
    Observable<PrivatePlaylistsResponse> getAddToPlaylists(@Body GetAddToPlaylistsRequest request);

    @POST("youtubei/v1/playlist/create?key=YOUR_API_KEY")
    Observable<CreateNewPlaylistResponse> createNewPlaylist(@Body CreateNewPlaylistRequest request);

    /**
     * Four methods post to edit_playlist, and each request type carries its own edit. Only
     * addToPlaylist gets a parsed response.
     */
    @POST("youtubei/v1/browse/edit_playlist?key=YOUR_API_KEY")
    Observable<AddToPlaylistResponse> addToPlaylist(@Body AddToPlaylistRequest request);

    @POST("youtubei/v1/browse/edit_playlist?key=YOUR_API_KEY")
    Observable<ResponseBody> addVideoToWatchLater(@Body AddWatchLaterRequest request);

    @POST("youtubei/v1/browse/edit_playlist?key=YOUR_API_KEY")
    Observable<ResponseBody> removeVideoFromWatchLater(@Body WatchLaterRequest request);

    @POST("youtubei/v1/browse/edit_playlist?key=YOUR_API_KEY")
    Observable<ResponseBody> removeVideoFromPrivatePlaylist(@Body PrivatePlaylistRequest request);
}

/*
 * Shows a live stream taken from the Intent and handles its play, favourite, comment and report
 * buttons, plus a horizontal row of related streams loaded from the stream's first genre. play()
 * decides whether to refuse the stream, play it directly, or first show a rewarded ad from the
 * network named in the server settings. The ad listeners are given this activity. startPlayback
 * plays a stream without links at once, or otherwise lists its servers; a picked server goes
 * either straight to a dialog listener or through the players sheet. Several fields hold the same
 * settings manager or view model under the names other classes read.
 */
package com.pandaflix.ui.streaming;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.media.session.SessionStatus;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.unity3d.ads.UnityAds;

import com.pandaflix.R;

import java.util.ArrayList;
import java.util.List;

import app.clicks.RouterClickListener;
import app.streaming.AdClosedListener;
import app.streaming.AdErrorListener;
import app.streaming.DialogClickListener;
import app.streaming.EpisodeListAdapter;
import app.streaming.RewardedVideoListener2;
import app.streaming.UnityLoadListener;
import app.ui.click.ActionClickListener2;
import app.ui.click.ClickHandler2;
import app.ui.handlers.AdLoadedHandler2;
import links.LinkItem;
import settings.Settings;
import util.MessageDialogs;
import di.Injector;
import media.MediaItem3;
import settings.AnimeStatusHelper;
import util.PlaybackUtils;

/**
 * A live stream's details screen, opened with the stream under the Intent extra "movie".
 */
public class StreamingetailsActivity extends AppCompatActivity {

    /** Class-init marker that the ad callbacks read. */
    public static int statusCode;
    public static int REQUEST_CODE;

    public AnimeStatusHelper settingsManager;
    /** The settings manager under the name the stream dialog hands to playback. */
    public AnimeStatusHelper playbackOptions;
    /** The settings manager under the name the player sheet reads. */
    public AnimeStatusHelper statusHelper;
    /** Class-init marker that the comment box reads. */
    public static int FLAG;
    public com.pandaflix.ui.viewmodels.StreamingDetailViewModel viewModel;
    /** The stream this screen shows. */
    public MediaItem3 media;
    /** viewModel under the name the favourite button reads. */
    public com.pandaflix.ui.viewmodels.StreamingDetailViewModel streamingDetailViewModel;
    /** The signed-in user, whose online favourites the favourite button edits. */
    public we.AnimeStatusHelper authManager;
    /** The online favourites' requests. */
    public animefilter.AnimeFilterHelper mediaRepository;
    /** The local watchlist. */
    public repository.MediaRepository watchlistRepository;
    /** The stream as the local watchlist keeps it. */
    public media.StreamEntry streamEntry;
    /** Whether the stream is among the user's online favourites. */
    public boolean isMovieFav;
    public Binding binding;

    /** The screen's views. */
    public static final class Binding {

        public final android.widget.ImageView favoriteButton;

        Binding(android.app.Activity activity) {
            favoriteButton = activity.findViewById(R.id.favorite_button);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_streaming_details);
        findViewById(R.id.back_button).setOnClickListener(new RouterClickListener(this, 7));
        settingsManager = Injector.getSettingsManager(this);
        statusHelper = settingsManager;
        playbackOptions = settingsManager;
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(com.pandaflix.ui.viewmodels.StreamingDetailViewModel.class);
        // A missing "movie" extra gives null; streamEntry and the related list are built only for
        // a non-null stream.
        media = (MediaItem3) getIntent().getSerializableExtra("movie");
        binding = new Binding(this);
        streamingDetailViewModel = viewModel;
        authManager = Injector.getAuthManager(this);
        mediaRepository = new animefilter.AnimeFilterHelper(authManager);
        watchlistRepository = viewModel.repository;
        if (media != null) {
            // The stream is written to JSON and read back with Gson, which copies the fields with
            // matching names into the watchlist's StreamEntry shape; fields without a match keep
            // their defaults.
            streamEntry = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(media), media.StreamEntry.class);
        }
        binding.favoriteButton.setOnClickListener(new app.ui.click.ClickActionListener(this, media, 13));
        findViewById(R.id.play_button).setOnClickListener(v -> play());
        findViewById(R.id.comments_button).setOnClickListener(v -> showComments());
        // The report listener gets the same stream, converted by the same JSON round trip into
        // models.Media.
        findViewById(R.id.report_button).setOnClickListener(new app.clicks.DialogClickListener(this,
                new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(media), models.Media.class), 11));
        // relatedAdapter is a field initialiser, so it already exists here; it is given this
        // activity as its context before being attached.
        relatedAdapter.context = this;
        RecyclerView related = findViewById(R.id.related_recycler);
        related.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        related.setAdapter(relatedAdapter);
        // Related streams come from the first genre only; without genres no request is sent.
        if (media != null && media.getGenres() != null && !media.getGenres().isEmpty()) {
            loadRelated(String.valueOf(media.getGenres().get(0).getId()));
        }
    }

    /** The streams of the stream's genre, but for this one. */
    public final EpisodeListAdapter relatedAdapter = new EpisodeListAdapter();

    private void loadRelated(String genreId) {
        // Requests page 1 of the "streaming" genre listing asynchronously; on Android, Retrofit
        // delivers the callback on the main thread, so the adapter is updated directly.
        kd.ApiClient.getInstance().getGenrePage("streaming", genreId, null, 1).enqueue(new retrofit2.Callback<yc.MediaListResponse>() {
            @Override
            public void onResponse(retrofit2.Call<yc.MediaListResponse> call, retrofit2.Response<yc.MediaListResponse> response) {
                List<MediaItem3> shows = new ArrayList<>();
                // A missing body or item list leaves shows empty, so the adapter is cleared rather
                // than left with older items.
                if (response.body() != null && response.body().getItems() != null) {
                    for (MediaItem3 show : response.body().getItems()) {
                        // Objects.equals compares ids null-safely and drops the shown stream
                        // itself from its own related list.
                        if (!java.util.Objects.equals(show.getId(), media.getId())) {
                            shows.add(show);
                        }
                    }
                }
                relatedAdapter.shows = shows;
                relatedAdapter.notifyDataSetChanged();
            }

            // A failed request leaves the adapter's current list unchanged.
            @Override
            public void onFailure(retrofit2.Call<yc.MediaListResponse> call, Throwable t) {
            }
        });
    }

    /** Plays the stream: a premium stream for premium members only, and a free user's after a rewarded ad. */
    public void play() {
        // Only a premium status of exactly 1 counts as premium; every other value is treated as a
        // free user.
        boolean premiumUser = SessionStatus.getPremiumStatus(this) == 1;
        Settings settings = settingsManager.getSettings();
        // The order of the branches matters. The premium-only check runs first, so a free user
        // never gets an ad for a premium stream; after it, premium users and disabled ads (any
        // value but 1) skip the ad. Example: a stream with premium 1 and a free user gets the
        // dialog, while a stream with premium 0 and ads set to 0 plays directly.
        if (media.getPremium() == 1 && !premiumUser) {
            MessageDialogs.showPremiumOnly(this);
        } else if (premiumUser || settings.getAdsEnabled() != 1) {
            startPlayback(media);
        } else if (getString(R.string.appnext).equals(settings.getDefaultRewardedNetworkAds())) {
            RewardedVideo ad = new RewardedVideo(this, settings.getAppNextPlacementId());
            ad.setOnAdLoadedCallback(AdLoadedHandler2.DETAILS);
            ad.setOnAdClosedCallback(new AdClosedListener(this, media));
            ad.setOnAdErrorCallback(new AdErrorListener(this));
            ad.loadAd();
            ad.showAd();
        } else if (getString(R.string.appodeal).equals(settings.getDefaultRewardedNetworkAds())) {
            Appodeal.show(this, Appodeal.REWARDED_VIDEO);
            Appodeal.setRewardedVideoCallbacks(new RewardedVideoListener2(this, media));
        } else if (getString(R.string.unityads).equals(settings.getDefaultRewardedNetworkAds())) {
            UnityAds.load(settings.getUnityRewardPlacementId(), new UnityLoadListener(this));
        } else {
            // An unknown network name falls back to playing without an ad.
            startPlayback(media);
        }
    }

    /** Plays the stream, once its ad has ended: a stream with links lists its servers to pick one. */
    public void startPlayback(MediaItem3 stream) {
        // With no links, the player gets the stream itself, a null url and -1.
        if (stream.getLinks() == null || stream.getLinks().isEmpty()) {
            PlaybackUtils.startPlayer(this, stream, null, -1);
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.setTitle(R.string.servers);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        // Each link becomes one padded row labelled with its server name, and the same dialog is
        // passed to every row's listener.
        for (LinkItem link : stream.getLinks()) {
            TextView row = new TextView(this);
            row.setText(link.server);
            row.setPadding(32, 32, 32, 32);
            // The setting is read once per row while building: 1 sends a tap to the players sheet,
            // and any other value sends it to DialogClickListener with the link's URL.
            row.setOnClickListener(settingsManager.getSettings().getExternalPlayerDialog() == 1
                    ? v -> showPlayers(link, dialog) : new DialogClickListener(this, link.getLink(), dialog, 0));
            rows.addView(row);
        }
        dialog.setContentView(rows);
        dialog.show();
    }

    /** The players sheet of a picked server. */
    private void showPlayers(LinkItem link, Dialog servers) {
        // hide() keeps the servers dialog object alive instead of dismissing it while the sheet is
        // open.
        servers.hide();
        Dialog sheet = new Dialog(this);
        sheet.setContentView(R.layout.dialog_bottom_stream);
        // The picked link becomes a MediaStream through a Gson JSON round trip, so the player
        // button gets both the raw URL and that object.
        streams.MediaStream server = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(link), streams.MediaStream.class);
        sheet.findViewById(R.id.easyplexPlayer).setOnClickListener(new ActionClickListener2(this, media, link.getLink(), server, sheet, 3));
        sheet.findViewById(R.id.bt_close).setOnClickListener(v -> sheet.dismiss());
        sheet.show();
    }

    /** The comments dialog, whose send posts the user's comment on the stream. */
    public void showComments() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_comments);
        EditText message = dialog.findViewById(R.id.comment_message);
        // The stream id is read when the dialog opens and is bound into the send listener together
        // with the message field.
        String streamId = media.getId();
        dialog.findViewById(R.id.add_comment_btn).setOnClickListener(new ClickHandler2(this, message, streamId, dialog, 6));
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** Plays url, the stream picked from the stream's server list. */
    public void startStream(MediaItem3 stream, String url, streams.MediaStream server) {
        // Passes the chosen url, the stream and the server object on to PlaybackUtils.
        PlaybackUtils.streamMediaSource(this, url, stream, server);
    }
}

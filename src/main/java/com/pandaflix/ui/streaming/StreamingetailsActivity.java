package com.pandaflix.ui.streaming;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pandaflix.R;

import app.clicks.RouterClickListener;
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
        media = (MediaItem3) getIntent().getSerializableExtra("movie");
        binding = new Binding(this);
        streamingDetailViewModel = viewModel;
        authManager = Injector.getAuthManager(this);
        mediaRepository = new animefilter.AnimeFilterHelper(authManager);
        watchlistRepository = viewModel.repository;
        if (media != null) {
            streamEntry = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(media), media.StreamEntry.class);
        }
    }

    /** Plays the stream, once its ad has ended. */
    public void startPlayback(MediaItem3 stream) {
        PlaybackUtils.startPlayer(this, stream, null, -1);
    }

    /** Plays url, the stream picked from the stream's server list. */
    public void startStream(MediaItem3 stream, String url, streams.MediaStream server) {
        PlaybackUtils.streamMediaSource(this, url, stream, server);
    }
}

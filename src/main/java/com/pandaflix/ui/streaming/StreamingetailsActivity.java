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

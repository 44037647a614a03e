/*
 * Builds a MediaItem3 from the Intent's "link", "title", "poster" and "backdrop" extras by writing
 * them into a Gson JsonObject with an empty genres array. It then hands that item through a
 * LiveData to an observer created with this activity. The public onLoad methods fill the views and
 * wire the buttons when called. onLoadTrailer stores the url and name that the share button reads
 * later, so the shared text follows the trailer loaded last.
 */
package com.pandaflix.ui.trailer;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pandaflix.R;

import java.util.List;

import di.Injector;
import genres.Genre;
import media.MediaItem3;
import settings.AnimeStatusHelper;
import util.PlaybackUtils;

/**
 * A media's trailer preview: its poster, title, genres and overview, the trailer to play, and
 * buttons to go back, share it and play the media.
 */
public class TrailerPreviewActivity extends AppCompatActivity {

    public AnimeStatusHelper settingsManager;
    /** The trailer (or preview) to play, with the media's name and backdrop. */
    public String trailerUrl;
    public String trailerName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trailer_preview);
        settingsManager = Injector.getSettingsManager(this);
        com.google.gson.JsonObject item = new com.google.gson.JsonObject();
        item.addProperty("trailer_url", getIntent().getStringExtra("link"));
        item.addProperty("name", getIntent().getStringExtra("title"));
        item.addProperty("poster_path", getIntent().getStringExtra("poster"));
        item.addProperty("backdrop_path", getIntent().getStringExtra("backdrop"));
        // An empty array keeps genres a non-null empty list after conversion, so onLoadGenres can
        // loop over it.
        item.add("genres", new com.google.gson.JsonArray());
        // A LiveData created with a value delivers it once this activity is at least started, so
        // the observer runs after onCreate has returned.
        new androidx.lifecycle.MutableLiveData<>(new com.google.gson.Gson().fromJson(item, MediaItem3.class))
                .observe(this, new app.ui.bindings.SwitchingObserver(this, 11));
    }

    /** The trailer and the preview are both there: the trailer plays first. */
    public void onLoadTrailers(String trailer, String name, String backdrop, String preview) {
        // Example: a trailer of "" and a preview of "p" give the url "p" with youtube false; a
        // non-empty trailer wins and sets youtube to true.
        onLoadTrailer(trailer != null && !trailer.isEmpty() ? trailer : preview, name, backdrop, trailer != null && !trailer.isEmpty());
    }

    public void onLoadTrailer(String url, String name, String backdrop, boolean youtube) {
        trailerUrl = url;
        trailerName = name;
        // The Intent is built on each tap from the values captured by this call, not from the
        // fields.
        findViewById(R.id.trailer_button).setOnClickListener(view -> startActivity(PlaybackUtils.playerIntent(this, null, url, -1)
                .putExtra("title", name).putExtra("type", youtube ? "youtube" : "preview").putExtra("backdrop", backdrop)));
    }

    public void onLoadPoster(String poster) {
        PlaybackUtils.loadImage(this, (ImageView) findViewById(R.id.poster_image), poster);
    }

    public void onLoadTitle(String title) {
        ((TextView) findViewById(R.id.title_text)).setText(title);
    }

    public void onLoadGenres(List<Genre> genres) {
        StringBuilder names = new StringBuilder();
        for (Genre genre : genres) {
            // ", " goes before every name but the first, so genres A and B give "A, B", and an
            // empty list sets an empty string.
            names.append(names.length() == 0 ? "" : ", ").append(genre.getName());
        }
        ((TextView) findViewById(R.id.genre_text)).setText(names);
    }

    public void onLoadOverview(String overview) {
        ((TextView) findViewById(R.id.overview_text)).setText(overview);
    }

    public void onLoadBackButton() {
        findViewById(R.id.back_button).setOnClickListener(view -> finish());
    }

    public void onLoadShareButton() {
        // The fields are read at tap time, so the share text uses the name and url stored by the
        // latest onLoadTrailer.
        findViewById(R.id.share_button).setOnClickListener(view -> startActivity(Intent.createChooser(
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, trailerName + " " + trailerUrl), null)));
    }

    public void onLoadPlayButton(MediaItem3 media) {
        // Plays the media given to this call, with a null url and -1.
        findViewById(R.id.play_button).setOnClickListener(view -> PlaybackUtils.startPlayer(this, media, null, -1));
    }
}

package com.pandaflix.ui.moviedetails;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pandaflix.R;

import app.clicks.NavClickListener;
import di.Injector;
import settings.AnimeStatusHelper;

/**
 * A movie's details screen, opened with the movie under the Intent extra "movie".
 */
public class MovieDetailsActivity extends AppCompatActivity {

    /** Class-init markers that the ad callbacks read. */
    public static int initFlag;
    public static int statusCode;

    public AnimeStatusHelper settingsManager;
    /** The settings manager under the name the stream choice hands to playback. */
    public AnimeStatusHelper statusHelper;
    /** The repository the comment box posts through. */
    public animefilter.AnimeFilterHelper filterHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_details);
        settingsManager = Injector.getSettingsManager(this);
        findViewById(R.id.back_button).setOnClickListener(new NavClickListener(this, 3));
        statusHelper = Injector.getSettingsManager(this);
        filterHelper = new animefilter.AnimeFilterHelper(Injector.getAuthManager(this), settingsManager);
    }
}

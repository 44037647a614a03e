package com.pandaflix.ui.animes;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.pandaflix.ui.viewmodels.AnimeViewModel;

import di.ViewModelFactory;
import mediadetail.MediaDetail;

/**
 * An anime's details screen, opened with the anime under the Intent extra "movie".
 */
public class AnimeDetailsActivity extends AppCompatActivity {

    /** Class-init marker that the callbacks read. */
    public static int $r8$clinit;

    public AnimeViewModel viewModel;
    /** The anime's details, as last shown. */
    public MediaDetail anime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this, new ViewModelFactory(this)).get(AnimeViewModel.class);
    }

    /** Shows the anime's details: its name as the screen's title. */
    public void showDetails(MediaDetail details) {
        anime = details;
        setTitle(details.getName());
    }
}

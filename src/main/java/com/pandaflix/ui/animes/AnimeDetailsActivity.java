package com.pandaflix.ui.animes;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An anime's details screen, opened with the anime under the Intent extra "movie".
 */
public class AnimeDetailsActivity extends AppCompatActivity {
}

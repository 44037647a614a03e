package com.pandaflix.ui.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.clicks.FormClickListener;
import com.pandaflix.R;
import di.Injector;
import settings.AnimeStatusHelper;

/**
 * The settings screen.
 */
public class SettingsActivity extends AppCompatActivity {

    /** Class-init marker that the dialogs' dismiss listener reads. */
    public static int REQUEST_CODE;

    public AnimeStatusHelper settingsManager;
    /** The local lists: My List is cleared and the history deleted from here. */
    public repository.MediaRepository repository;
    public repository.MediaRepository mediaRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        settingsManager = Injector.getSettingsManager(this);
        repository = Injector.getMediaRepository(this);
        mediaRepository = repository;
        findViewById(R.id.community_group).setOnClickListener(new FormClickListener(this, 8));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.settings_container, new com.pandaflix.ui.downloadmanager.ui.settings.SettingsFragment()).commit();
        }
    }
}

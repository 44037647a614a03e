package com.pandaflix.ui.settings;

import android.app.Dialog;
import app.ui.click.ActionClickListener4;
import app.ui.click.DismissClickListener;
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
        findViewById(R.id.clear_mylist).setOnClickListener(view -> {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.clear_mylist);
            dialog.findViewById(R.id.bt_getcode).setOnClickListener(new ActionClickListener4(this, dialog, 12));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 13));
            dialog.show();
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.settings_container, new com.pandaflix.ui.downloadmanager.ui.settings.SettingsFragment()).commit();
        }
    }
}

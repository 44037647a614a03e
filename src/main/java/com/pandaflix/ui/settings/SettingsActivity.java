/*
 * Builds the settings screen. It wires the community button and two confirm dialogs, one for
 * clearing My List and one for the history, shows profile editing to a signed-in user, and puts
 * the settings fragment into its container. For a user with a token, it requests the account from
 * the server on an io thread and handles the answer on the main thread; when the account's status
 * is 1, the cancel-subscription button is shown. The request's Disposable is kept in a field so
 * that onDestroy can dispose it, which stops a late answer from reaching a destroyed screen.
 */
package com.pandaflix.ui.settings;

import android.app.Dialog;
import android.content.Intent;
import app.ui.click.ActionClickListener3;
import app.ui.click.ActionClickListener4;
import app.ui.click.ClickHandler;
import app.ui.click.DismissClickListener;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.clicks.FormClickListener;
import com.pandaflix.R;
import com.pandaflix.ui.profile.EditProfileActivity;
import di.Injector;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kd.ApiClient;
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
    /** The signed-in user's request for the account's entries. */
    private Disposable account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        settingsManager = Injector.getSettingsManager(this);
        repository = Injector.getMediaRepository(this);
        // Both fields point to the same repository instance.
        mediaRepository = repository;
        findViewById(R.id.community_group).setOnClickListener(new FormClickListener(this, 8));
        findViewById(R.id.clear_mylist).setOnClickListener(view -> {
            // Each tap builds a new dialog, and its confirm and close listeners are bound to that
            // dialog.
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.clear_mylist);
            dialog.findViewById(R.id.bt_getcode).setOnClickListener(new ActionClickListener4(this, dialog, 12));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 13));
            dialog.show();
        });
        findViewById(R.id.clear_history).setOnClickListener(view -> {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.clear_history);
            dialog.findViewById(R.id.bt_getcode).setOnClickListener(new ClickHandler(this, dialog, 14));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 13));
            dialog.show();
        });
        // A signed-in user edits the profile; a subscriber can also end the subscription.
        we.AnimeStatusHelper authManager = Injector.getAuthManager(this);
        // A null token means no user is signed in, so the edit button is not made visible and no
        // account request is sent.
        if (authManager.getUser().getToken() != null) {
            View editProfile = findViewById(R.id.edit_profile);
            editProfile.setVisibility(View.VISIBLE);
            editProfile.setOnClickListener(view -> startActivity(new Intent(this, EditProfileActivity.class)));
            account = ApiClient.getInstance().getUser(authManager.authorization())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(user -> {
                        // Integer.valueOf(1).equals avoids unboxing, so a null status leaves the
                        // button untouched instead of throwing.
                        if (Integer.valueOf(1).equals(user.getStatus())) {
                            View cancel = findViewById(R.id.cancel_subscription);
                            cancel.setVisibility(View.VISIBLE);
                            cancel.setOnClickListener(new ActionClickListener3(this, user, 13));
                        }
                    }, error -> { });
        }
        // This runs only on a fresh start; after recreation the fragment manager restores the
        // existing fragment, and replacing it again would discard that fragment's state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.settings_container, new com.pandaflix.ui.downloadmanager.ui.settings.SettingsFragment()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        // account stays null when no user is signed in, so the check avoids a
        // NullPointerException.
        if (account != null) {
            account.dispose();
        }
        super.onDestroy();
    }
}

package com.applovin.exoplayer2.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.pandaflix.R;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.base.BaseActivity;
import com.pandaflix.ui.downloadmanager.ui.settings.SettingsFragment;
import com.pandaflix.ui.settings.SettingsActivity;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;
import com.pandaflix.ui.viewmodels.StreamingDetailViewModel;

import app.paging.PageSourcesTest;
import app.settings.SettingsFragment2;
import di.ViewModelFactory;
import downloads.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The app cases of the merged dispatcher n_2. */
@RunWith(RobolectricTestRunner.class)
public class CallbacksTest {

    @Test
    public void aboutDialogShowsVersionAndDescriptionAndOpensTheChangelog() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        MainFragment downloads = new MainFragment();
        activity.replaceFragment(downloads, "downloads");
        PageSourcesTest.idle();

        downloads.showAboutDialog();
        PageSourcesTest.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView version = dialog.findViewById(R.id.about_version);
        TextView description = dialog.findViewById(R.id.aboutus);
        assertFalse(version.getText().toString().isEmpty());
        assertTrue(description.getText().toString().startsWith("Downloads movies and episodes"));

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        PageSourcesTest.idle();
        Intent changelog = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, changelog.getAction());
        assertEquals(activity.getString(R.string.about_changelog_link), changelog.getDataString());
    }

    @Test
    public void downloadSettingsEntryOpensItsSubScreen() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.settings_container, new SettingsFragment()).commitNow();
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings_container);
        Preference appearance = settings.findPreference(activity.getString(R.string.pref_key_appearance));
        appearance.performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.settings_container);
        assertTrue(shown instanceof SettingsFragment2);
    }

    @Test
    public void castOverlayShowsOnceADeviceIsThere() {
        AnimeDetailsActivity activity = Robolectric.buildActivity(AnimeDetailsActivity.class).setup().get();
        assertNull(activity.introductoryOverlay);
        CastContext.getSharedInstance(activity).getSessionManager().startSession(new CastDevice("tv", "Living room"));
        assertNotNull(activity.introductoryOverlay);
        assertTrue(activity.introductoryOverlay.toString().contains("shown"));
        CastContext.getSharedInstance(activity).getSessionManager().endCurrentSession(true);
    }

    @Test
    public void theSerieScreenIntroducesTheCastControlUntilTheIntroductionIsDismissed() {
        SerieDetailsActivity screen = Robolectric.buildActivity(SerieDetailsActivity.class).setup().get();
        assertNull(screen.castIntroOverlay);
        CastContext.getSharedInstance(screen).getSessionManager().startSession(new CastDevice("tv", "Living room"));
        assertTrue(screen.castIntroOverlay.toString().contains("shown"));
        screen.castIntroOverlay.remove();
        assertNull(screen.castIntroOverlay);
        CastContext.getSharedInstance(screen).getSessionManager().endCurrentSession(true);
    }

    @Test
    public void requestErrorsReachTheViewModels() {
        backend.Backend.start();
        SerieDetailsActivity screen = Robolectric.buildActivity(SerieDetailsActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(),
                SerieDetailsActivity.class).putExtra("movie", new com.google.gson.Gson().fromJson("{\"id\":\"404\"}", media.MediaItem3.class))).setup().get();
        for (int i = 0; i < 300 && screen.viewModel.error.getValue() == null; i++) {
            PageSourcesTest.idle();
        }
        assertNotNull(screen.viewModel.error.getValue());
        StreamingDetailViewModel streams = new ViewModelFactory(RuntimeEnvironment.getApplication()).create(StreamingDetailViewModel.class);
        IllegalStateException failure = new IllegalStateException("offline");
        new n_2(streams, 18).accept(failure);
        PageSourcesTest.idle();
        assertSame(failure, streams.error.getValue());
    }
}

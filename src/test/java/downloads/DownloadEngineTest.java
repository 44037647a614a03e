/*
 * Drives a real download end to end. A source file is written, a download of its file URI is
 * requested, and the download service start that this produces is captured. The test then creates
 * the service and delivers that start itself. One test turns on move-after-download and follows
 * the second, change-params start to the moved file. The other removes the active network and
 * expects a retry alarm instead of a file.
 */
package downloads;

import static downloads.DownloadsTabTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;

import androidx.preference.PreferenceManager;

import com.pandaflix.R;
import com.pandaflix.ui.downloadmanager.service.DownloadService;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.PlaybackUtils;

/** A new download starts the download service, which fetches it where the network may be used and hands its state to the engine (r_2 6). */
@RunWith(RobolectricTestRunner.class)
public class DownloadEngineTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The engine is one for the process; each test has its own application.
        DownloadEngine.INSTANCE = null;
    }

    @After
    public void tearDown() throws Exception {
        // Downloads are stored in the process-wide database, so each test empties it.
        DownloadsTabTest.clearDownloads();
    }

    /**
     * Returns the captured run-download intent. Setting offline clears the active network before
     * the start command, so the service sees no connection.
     */
    private Intent download(String name, boolean offline) throws Exception {
        File source = new File(app.getCacheDir(), name);
        Files.write(source.toPath(), "frames".getBytes());
        PlaybackUtils.downloadEpisodeLink(app, source.toURI().toString(), null, null, null, false);
        AtomicReference<Intent> run = new AtomicReference<>();
        // getNextStartedService removes the intent it returns, so the expression keeps the first
        // non-null one and, once it is held, stops polling.
        until(() -> run.get() != null || run.compareAndSet(null, shadowOf(app).getNextStartedService()) && run.get() != null);
        assertEquals(DownloadService.ACTION_RUN_DOWNLOAD, run.get().getAction());
        DownloadService service = Robolectric.buildService(DownloadService.class, run.get()).create().get();
        if (offline) {
            shadowOf((ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        // Robolectric does not run started services by itself, so the start is delivered here with
        // start id 1.
        service.onStartCommand(run.get(), 0, 1);
        return run.get();
    }

    @Test
    public void aFinishedDownloadIsSavedAndMovedWhereTheSettingsSay() throws Exception {
        // Sets the move-after-download preference to a Movies folder under the app's files
        // directory.
        File movies = new File(app.getFilesDir(), "Movies");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(R.string.pref_key_move_after_download), true)
                .putString(app.getString(R.string.pref_key_move_after_download_in), Uri.fromFile(movies).toString()).commit();
        Intent run = download("movie.mp4", false);
        AtomicReference<Intent> move = new AtomicReference<>();
        // Once the download finishes, the engine is expected to start the service again with a
        // change-params action for the same download id.
        until(() -> move.get() != null || move.compareAndSet(null, shadowOf(app).getNextStartedService()) && move.get() != null);
        assertEquals(DownloadService.ACTION_CHANGE_PARAMS, move.get().getAction());
        assertEquals(run.getSerializableExtra("download_id"), move.get().getSerializableExtra("download_id"));
        // Delivered by hand like the first start, with start id 2.
        Robolectric.buildService(DownloadService.class, move.get()).create().get().onStartCommand(move.get(), 0, 2);
        File moved = new File(movies, "movie.mp4");
        until(moved::exists);
        assertEquals("frames", new String(Files.readAllBytes(moved.toPath())));
        // The file must have been moved out of the external Downloads folder, not copied.
        assertFalse(new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "movie.mp4").exists());
    }

    @Test
    public void withoutANetworkTheDownloadWaitsAndIsTriedAgainLater() throws Exception {
        download("episode.mp4", true);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Peeking waits without consuming the alarm, which is then taken and read.
        until(() -> shadowOf(alarms).peekNextScheduledAlarm() != null);
        // The alarm's pending intent carries a run-download intent, so the retry goes back through
        // the service.
        Intent retry = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(DownloadService.ACTION_RUN_DOWNLOAD, retry.getAction());
        assertTrue(!new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "episode.mp4").exists());
    }
}

/*
 * Opens the downloads tab through the launcher against a stub backend and checks it as a user
 * would. The checks cover the search filter, the add form's error for a bad copied link, a row's
 * checksum dialog, and a row's menu removing both row and file. They also cover the low-battery
 * prompt and the About dialog's changelog link. Other tests reuse its static helpers: openMain,
 * openDownloads, until and clearDownloads. Rows are put straight into the shared database on a
 * worker thread, and until polls the looper while the tab loads them asynchronously.
 */
package downloads;

import static app.paging.PageSourcesTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pandaflix.LaunchTest;
import com.pandaflix.R;
import com.pandaflix.ui.base.BaseActivity;
import com.pandaflix.ui.downloadmanager.core.storage.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import entities.DownloadTask;

/** The downloads tab, from the launcher: its list with the search box (l0_2 10, h0_2 12, l0_2 13, o_2 13) and its About dialog (n_2 13), the add-download form (SwitchingObserver 2), a row's checksum (l0_2 9, o_2 10) and its menu's delete (ClickHandler 2, DownloadMenuListener 9, DownloadManagerImpl.removeTask). */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTabTest {

    @After
    public void tearDown() throws Exception {
        clearDownloads();
    }

    /** The database is one for the process: each test takes its downloads away. */
    public static void clearDownloads() throws Exception {
        // Runs on a separate thread and waits on get, so the tables are empty before the call
        // returns.
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables()).get();
    }

    public static BaseActivity openDownloads() {
        BaseActivity main = openMain();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_download);
        idle();
        return main;
    }

    /** The main screen, from the launcher. */
    public static BaseActivity openMain() {
        // The stub backend answers the settings and home requests, with empty home lists, so the
        // launch can reach the main screen.
        Backend backend = Backend.start();
        backend.putObject("settings", Map.of("anime", 1, "streaming", 1));
        backend.putObject("home", Map.of("detail_items", List.of(), "review_items", List.of(), "track_items", List.of(),
                "anime_items", List.of(), "series_items", List.of(), "prompt_items", List.of()));
        return Robolectric.buildActivity(BaseActivity.class, LaunchTest.launch()).setup().get();
    }

    /**
     * Idles the looper up to 300 times until the condition holds; the final assert fails the test
     * if it never does.
     */
    public static void until(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The folder "/downloads" does not need to exist, because these rows are only listed and
     * searched.
     */
    private static DownloadTask task(String title, String originalName) {
        DownloadTask task = new DownloadTask(UUID.randomUUID(), "/downloads", title + ".mp4", title);
        task.originalName = originalName;
        return task;
    }

    private static List<String> rows(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        // Sorted, so assertions do not depend on the list's order; callers compare against
        // alphabetical lists.
        titles.sort(null);
        return titles;
    }

    @Test
    public void theTabListsTheDownloadsWhoseTitleOrOriginalNameHoldsTheSearchText() throws Exception {
        AppDatabase database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        Executors.newSingleThreadExecutor().submit(() -> {
            database.downloadDao().insertTask(task("Zyzzyva Returns", null));
            database.downloadDao().insertTask(task("Le Retour", "The zyzzyva Saga"));
            database.downloadDao().insertTask(task("Other", null));
        }).get();
        BaseActivity main = openDownloads();
        RecyclerView list = main.findViewById(R.id.download_list);
        // Waits for all three rows to load before searching, so the later filter is measured
        // against a full list.
        until(() -> rows(list).containsAll(List.of("Le Retour", "Other", "Zyzzyva Returns")));

        ((EditText) main.findViewById(R.id.download_search)).setText(" ZYZZYVA ");
        until(() -> rows(list).equals(List.of("Le Retour", "Zyzzyva Returns")));
    }

    @Test
    public void theAddControlsFormTakesTheCopiedLinkAndShowsWhyItCannotBeFetched() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The add form is expected to prefill its link field from the clipboard, so the copied
        // text is set before the tab opens.
        app.getSystemService(android.content.ClipboardManager.class).setPrimaryClip(android.content.ClipData.newPlainText("link", "notalink"));
        BaseActivity main = openDownloads();
        ((Toolbar) main.findViewById(R.id.downloads_toolbar)).getMenu().performIdentifierAction(R.id.action_add, 0);
        idle();
        com.google.android.material.textfield.TextInputLayout link = main.findViewById(R.id.link_layout);
        assertEquals("notalink", link.getEditText().getText().toString());
        main.findViewById(R.id.add_button).performClick();
        // Fetching the link runs asynchronously, so the test polls until an error appears.
        until(() -> link.getError() != null);
        // The error message carries the reason the text could not be parsed as a URL.
        assertEquals(app.getString(R.string.fetch_error_invalid_url, "no protocol: notalink"), link.getError().toString());
        // After a failed fetch the add button must be usable again.
        assertTrue(main.findViewById(R.id.add_button).isEnabled());
    }

    @Test
    public void aRowsDetailsShowItsFilesSha256OrThatItCouldNotBeCalculated() throws Exception {
        // Only Here.mp4 is written, with three bytes; Gone.mp4 has a row but no file.
        java.io.File folder = java.nio.file.Files.createTempDirectory("downloads").toFile();
        java.nio.file.Files.write(new java.io.File(folder, "Here.mp4").toPath(), "abc".getBytes());
        AppDatabase database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        Executors.newSingleThreadExecutor().submit(() -> {
            database.downloadDao().insertTask(new DownloadTask(UUID.randomUUID(), folder.getPath(), "Here.mp4", "Here"));
            database.downloadDao().insertTask(new DownloadTask(UUID.randomUUID(), folder.getPath(), "Gone.mp4", "Gone"));
        }).get();
        RecyclerView list = openDownloads().findViewById(R.id.download_list);
        until(() -> rows(list).size() == 2);
        // Row order is not fixed, so the expected ending is chosen from each row's title.
        for (int i = 0; i < 2; i++) {
            TextView row = (TextView) list.getChildAt(i);
            row.performClick();
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            // The dialog first shows a "calculating…" placeholder and is filled in when the
            // checksum work finishes.
            until(() -> !message.getText().toString().endsWith("calculating…"));
            // Here must end with the fixed digest of its contents; Gone must end with "could not
            // be calculated".
            assertTrue(message.getText().toString().endsWith(row.getText().toString().equals("Here")
                    ? "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad" : "could not be calculated"));
        }
    }

    @Test
    public void aRowsMenuRemovesTheDownloadWithItsFile() throws Exception {
        // The row points at a real temporary file, so the test can check that removing the
        // download also deletes it.
        java.io.File file = java.nio.file.Files.createTempFile("Old", ".mp4").toFile();
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance(RuntimeEnvironment.getApplication()).downloadDao()
                .insertTask(new DownloadTask(UUID.randomUUID(), file.getParent(), file.getName(), "Old"))).get();
        RecyclerView list = openDownloads().findViewById(R.id.download_list);
        until(() -> rows(list).equals(List.of("Old")));
        // A long click opens the row's popup menu; the loop below digs through the popup's
        // containers to its list.
        list.getChildAt(0).performLongClick();
        android.view.View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        while (!(menu instanceof android.widget.ListView)) {
            menu = ((android.view.ViewGroup) menu).getChildAt(0);
        }
        // Position 0 is the delete item; the row and the file must both disappear.
        shadowOf((android.widget.ListView) menu).performItemClick(0);
        until(() -> rows(list).isEmpty() && !file.exists());
    }

    @Test
    public void onALowBatteryTheTabAsksToKeepTheDeviceAwakeAndADeclineLetsItSleep() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        String key = app.getString(R.string.pref_key_cpu_do_not_sleep);
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(key, true).commit();
        // A sticky battery broadcast at level 3 of 100 (3%) is what the tab reads on opening, so
        // it counts as low and the prompt appears.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 3).putExtra("scale", 100));
        openDownloads();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.battery_title), shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // The default passed here is true, so reading false shows that the decline wrote false to
        // the preference.
        assertFalse(androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).getBoolean(key, true));
    }

    @Test
    public void theMenusAboutShowsVersionAndDescriptionAndOpensTheChangelog() {
        BaseActivity main = openDownloads();
        Toolbar toolbar = main.findViewById(R.id.downloads_toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_about, 0);
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The version line must be filled in; the description must start with the expected text.
        assertFalse(((TextView) dialog.findViewById(R.id.about_version)).getText().toString().isEmpty());
        assertTrue(((TextView) dialog.findViewById(R.id.aboutus)).getText().toString().startsWith("Downloads movies and episodes"));

        // The negative button of the About dialog opens the changelog, as a view intent for the
        // changelog link resource.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        Intent changelog = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, changelog.getAction());
        assertEquals(main.getString(R.string.about_changelog_link), changelog.getDataString());
    }
}

/*
 * Runs the app's Room database and download manager under Robolectric. The tests check that a new
 * database reports its creation, that a task can be saved, read, watched, renamed and removed, and
 * that rows in the request table reach the manager's task list. Room work goes through off() so it
 * never runs on the main thread. Results that arrive later, such as Flowable emissions, LiveData
 * values and the creation flag, are waited for with bounded loops of idle(), which run the main
 * looper, before any assertion.
 */
package app.downloads;

import static app.paging.PageSourcesTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pandaflix.ui.downloadmanager.core.storage.AppDatabase;

import di.Injector;
import entities.CommentRequest;
import entities.DownloadPart;
import entities.DownloadTask;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    /**
     * The Robolectric application, so the manager and the database use this test's private files
     * directory.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Room refuses the main thread: database work runs on another one. */
    private static <T> T off(Callable<T> work) throws Exception {
        // Each call submits the work to a new single-thread executor and blocks on get(), so the
        // work's result comes back to the test thread and any exception it throws fails the test,
        // wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Test
    public void aNewDatabaseIsSeededAndSaysSo() throws Exception {
        AppDatabase database = AppDatabase.getInstance(context);
        // Opening the writable database runs Room's creation callbacks, which are expected to set
        // databaseCreated later through the main looper.
        off(() -> database.getOpenHelper().getWritableDatabase());
        // Polls up to 1000 rounds, each running the main looper and sleeping 10 ms, and stops as
        // soon as the flag holds any value.
        for (int i = 0; i < 1000 && database.databaseCreated.getValue() == null; i++) {
            idle();
        }
        assertEquals(Boolean.TRUE, database.databaseCreated.getValue());
    }

    @Test
    public void tasksAreSavedObservedAndRemovedWithoutTheirFile() throws Exception {
        DownloadManagerImpl manager = (DownloadManagerImpl) Injector.getDownloadManager(context);
        File dir = context.getFilesDir();
        DownloadTask task = new DownloadTask(UUID.randomUUID(), dir.getPath(), "movie.mp4", "Movie");
        // Saving only over an existing row writes nothing for a new task.
        off(() -> { manager.saveTask(task, true, false); return null; });
        assertNull(off(() -> manager.getTask(task.id)));
        off(() -> { manager.saveTask(task, false, false); return null; });
        // The part row is inserted straight through the DAO under the task's id, so getParts has
        // exactly one row to return.
        off(() -> { AppDatabase.getInstance(context).downloadDao().insertParts(List.of(new DownloadPart(task.id, 0, 0, 99))); return null; });
        assertEquals(1, off(() -> manager.getParts(task.id)).size());

        List<String> titles = new ArrayList<>();
        // subscribeOn(Schedulers.io()) keeps the observed query off the main thread, and every
        // emission's title is appended to titles, repeats included.
        Disposable watching = manager.observeTask(task.id).subscribeOn(Schedulers.io()).subscribe(seen -> titles.add(seen.title));
        // Waits for the first emission before renaming, so the list starts with the title as first
        // saved.
        for (int i = 0; i < 300 && titles.isEmpty(); i++) {
            idle();
        }
        task.title = "Movie (2024)";
        // The second argument true updates the existing row, which should make the observed query
        // emit the new title.
        off(() -> { manager.saveTask(task, true, true); return null; });
        // A late change notice of the first save may repeat the first title.
        for (int i = 0; i < 300 && !titles.contains("Movie (2024)"); i++) {
            idle();
        }
        watching.dispose();
        // Only the first and last entries are compared, because late notices can put extra copies
        // of either title between them.
        assertEquals(List.of("Movie", "Movie (2024)"), List.of(titles.get(0), titles.get(titles.size() - 1)));

        File file = new File(dir, "movie.mp4");
        assertTrue(file.createNewFile());
        // The second argument false leaves the file on disk, while the row is still deleted.
        off(() -> { manager.removeTask(task, false); return null; });
        assertTrue(file.exists());
        assertNull(off(() -> manager.getTask(task.id)));
        // A missing folder is only logged; the row still goes.
        DownloadTask lost = new DownloadTask(UUID.randomUUID(), new File(dir, "gone").getPath(), "a.mp4", "A");
        off(() -> { manager.saveTask(lost, false, false); manager.removeTask(lost, true); return null; });
        assertNull(off(() -> manager.getTask(lost.id)));
    }

    @Test
    public void theTaskListFollowsTheRequestTable() throws Exception {
        DownloadManagerImpl manager = (DownloadManagerImpl) Injector.getDownloadManager(context);
        List<List<CommentRequest>> seen = new ArrayList<>();
        // observeForever has no lifecycle, so seen collects every list the LiveData posts for the
        // rest of the test.
        manager.tasks.observeForever(seen::add);
        off(() -> AppDatabase.getInstance(context).requestDao().insert(new CommentRequest("http://127.0.0.1/a.mp4", "a.mp4")));
        // Waits until the latest posted list is non-empty, because the list posted before the
        // insert lands is empty.
        for (int i = 0; i < 300 && (seen.isEmpty() || seen.get(seen.size() - 1).isEmpty()); i++) {
            idle();
        }
        assertEquals("a.mp4", seen.get(seen.size() - 1).get(0).fileName);
    }
}

/*
 * Exercises p_2, q_2 and r_2 against real app targets: the detail view models with the media
 * repository, the anime screen, the download engine, a comment menu listener and the player
 * controller holder. Each test builds a target, wraps it with an argument and an integer, and
 * calls run, accept, a, b or onMenuItemClick. It then asserts a visible effect: a repository row,
 * a loaded title, a count of listener calls, a picked menu id or an unpacked subtitle file. item
 * builds models from JSON, and await polls with idle before asserting.
 */
package com.applovin.exoplayer2.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.pandaflix.R;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.downloadmanager.service.DownloadService;
import com.pandaflix.ui.viewmodels.AnimeViewModel;
import com.pandaflix.ui.viewmodels.MovieDetailViewModel;
import com.pandaflix.ui.viewmodels.SerieDetailViewModel;
import com.pandaflix.ui.viewmodels.StreamingDetailViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.dialog.click.CommentModel;
import app.paging.PageSourcesTest;
import backend.Backend;
import comments.CommentsAdapter;
import di.Injector;
import di.ViewModelFactory;
import downloadinfo.DownloadInfo;
import downloads.DownloadEngine;
import errors.FileProcessingException;
import models.Anime;
import models.Movie;
import models.Serie;
import models.Streaming;
import player.PlayerController;
import repository.MediaRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's cases of the dispatchers p_2, q_2 and r_2. */
@RunWith(RobolectricTestRunner.class)
public class DispatchersTest {

    /**
     * For example, item(Movie.class, "m1") yields id "m1" and name "Item m1".
     */
    private static <T> T item(Class<T> type, String id) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"name\":\"Item " + id + "\"}", type);
    }

    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            PageSourcesTest.idle();
        }
        // Asserting after the loop makes a timeout fail the test.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void watchlistAddAndRemoveGoThroughTheViewModels() {
        Application app = RuntimeEnvironment.getApplication();
        ViewModelFactory factory = new ViewModelFactory(app);
        // The test reads this repository's DAOs to see what the view models wrote.
        MediaRepository watchlist = Injector.getMediaRepository(app);

        MovieDetailViewModel movies = factory.create(MovieDetailViewModel.class);
        Movie movie = item(Movie.class, "m1");
        // Each kind is added, then removed, with the DAO checked after each step.
        new p_2(movies, movie, 11).run();
        assertTrue(watchlist.movieDao.has("m1"));
        new q_2(movies, movie, 12).run();
        assertFalse(watchlist.movieDao.has("m1"));

        SerieDetailViewModel series = factory.create(SerieDetailViewModel.class);
        Serie serie = item(Serie.class, "s1");
        new p_2(series, serie, 12).run();
        assertTrue(watchlist.serieDao.has("s1"));
        new q_2(series, serie, 10).run();
        assertFalse(watchlist.serieDao.has("s1"));

        StreamingDetailViewModel streams = factory.create(StreamingDetailViewModel.class);
        Streaming stream = item(Streaming.class, "t1");
        // For streaming, r_2 adds and p_2 removes, unlike the movie and serie pairs above.
        new r_2(streams, stream, 10).run();
        assertTrue(watchlist.streamingDao.has("t1"));
        new p_2(streams, stream, 13).run();
        assertFalse(watchlist.streamingDao.has("t1"));

        AnimeViewModel animes = factory.create(AnimeViewModel.class);
        Anime anime = item(Anime.class, "a1");
        // The anime is inserted straight into the DAO, so only its removal through the view model
        // is checked.
        watchlist.animeDao.insert(anime);
        new q_2(animes, anime, 11).run();
        assertFalse(watchlist.animeDao.has("a1"));
    }

    @Test
    public void commentsEventReloadsTheAnimeDetails() {
        Backend.start().putObject("anime/5", Map.of("id", "5", "name", "Reloaded anime"));
        AnimeDetailsActivity activity = Robolectric.buildActivity(AnimeDetailsActivity.class).setup().get();
        // Calling a(true) on the screen loads anime "5" from the backend; the title then comes
        // from the stored name.
        new p_2(activity, "5", 7).a(true);
        await(() -> activity.anime != null);
        assertEquals("Reloaded anime", activity.getTitle().toString());
    }

    @Test
    public void downloadInfoCallbacksTellTheListeners() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadEngine engine = new DownloadEngine(app);
        List<String> changes = new ArrayList<>();
        engine.listeners.add(() -> changes.add("changed"));
        UUID id = UUID.randomUUID();

        // An exception passed to accept still notifies the listeners, once.
        new q_2(engine, id, 7).accept(new IllegalStateException("no info"));
        assertEquals(1, changes.size());

        // A checksum is read again in the background; its result tells the listeners once more.
        DownloadInfo checked = new DownloadInfo(id, 190, "abc");
        // The record is stored in the engine's repository first so the background re-read finds
        // it. Three changes means one from the failure above, one from accept and one more from
        // the re-read.
        engine.repository.put(checked);
        new r_2(engine, id, 6).accept(checked);
        await(() -> changes.size() == 3);
    }

    @Test
    public void commentMenuReportsThePickedItem() {
        Application app = RuntimeEnvironment.getApplication();
        List<Integer> picked = new ArrayList<>();
        CommentModel comment = new CommentModel();
        // The listener checks it receives the same comment model that was wrapped.
        CommentsAdapter.OnCommentMenuListener listener = (itemId, model) -> {
            assertEquals(comment, model);
            picked.add(itemId);
        };
        // A real MenuItem with id 42 comes from a PopupMenu's menu.
        MenuItem reply = new PopupMenu(app, new android.view.View(app)).getMenu().add(0, 42, 0, "Reply");
        // true means the click was consumed.
        assertTrue(new r_2(listener, comment, 0).onMenuItemClick(reply));
        assertEquals(List.of(42), picked);
    }

    @Test
    public void subtitleArchiveIsUnpackedForThePlayer() throws Exception {
        File dir = Files.createTempDirectory("subs").toFile();
        File archive = new File(dir, "subs.zip");
        // try-with-resources closes the stream, so the archive is complete before it is read.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
            zip.putNextEntry(new ZipEntry("movie.en.srt"));
            zip.write("1\n00:00:01,000 --> 00:00:02,000\nHello\n".getBytes(StandardCharsets.UTF_8));
        }
        PlayerController.PlayerControllerHolder holder = new PlayerController.PlayerControllerHolder();
        // b unpacks the archive and records the extracted file under "stream-1".
        new r_2(holder, "stream-1", 8).b(archive);
        File subtitle = holder.subtitles.get("stream-1");
        assertTrue(new String(Files.readAllBytes(subtitle.toPath()), StandardCharsets.UTF_8).contains("Hello"));

        File broken = new File(dir, "broken.zip");
        // Three bytes that do not form a zip archive.
        Files.write(broken.toPath(), new byte[] {1, 2, 3});
        try {
            new r_2(holder, "stream-2", 8).b(broken);
            // Reached only when no exception was thrown; the catch also checks that nothing was
            // recorded under the failed key.
            throw new AssertionError("a broken archive is reported");
        } catch (FileProcessingException expected) {
            assertFalse(holder.subtitles.containsKey("stream-2"));
        }
    }
}

package com.applovin.exoplayer2.h;

import static app.paging.PageSourcesTest.idle;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.pandaflix.ui.downloadmanager.core.storage.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import downloads.DownloadListFragment;
import downloads.DownloadsViewModel;
import entities.DownloadTask;
import storage.DownloadItem;

/** l0_2 kind 10 and its test: the downloads list gets the downloads whose names hold the filter's text. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsFilterTest {

    private static DownloadTask task(String title, String originalName) {
        DownloadTask task = new DownloadTask(UUID.randomUUID(), "/downloads", title + ".mp4", title);
        task.originalName = originalName;
        return task;
    }

    @Test
    public void theDownloadsListGetsTheDownloadsWhoseTitleOrOriginalNameHoldsTheQuery() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDatabase database = AppDatabase.getInstance(app);
        Executors.newSingleThreadExecutor().submit(() -> {
            database.downloadDao().insertTask(task("Zyzzyva Returns", null));
            database.downloadDao().insertTask(task("Le Retour", "The zyzzyva Saga"));
            database.downloadDao().insertTask(task("Other", null));
        }).get();
        DownloadsViewModel viewModel = new DownloadsViewModel(app);
        DownloadListFragment list = new DownloadListFragment();
        viewModel.callback = list;
        viewModel.filter.query = " ZYZZYVA ";

        new l0_2(viewModel, 10).accept(true);
        for (int i = 0; i < 300 && list.items.isEmpty(); i++) {
            idle();
        }
        List<String> titles = new ArrayList<>();
        for (Object item : list.items) {
            titles.add(((DownloadItem) item).task.title);
        }
        titles.sort(null);
        assertEquals(List.of("Le Retour", "Zyzzyva Returns"), titles);
    }
}

/*
 * Checks that each loader turns a genre id into a LiveData of a PagedList whose first page comes
 * from its backend path. checkList registers 14 items on the path, invokes the loader with the id,
 * observes the LiveData forever, and waits until the first delivered list holds data. It then
 * checks for one page of 12 items beginning with the path's first item. The test covers three
 * loader classes across two view models that share one signed-in filter helper.
 */
package app.livedata;

import static app.paging.PageSourcesTest.items;
import static app.paging.PageSourcesTest.signedIn;
import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import animefilter.AnimeFilterHelper;
import app.paging.PageSourcesTest;
import backend.Backend;
import com.pandaflix.ui.viewmodels.GenresViewModel;
import com.pandaflix.ui.viewmodels.StreamingGenresViewModel;
import functions.ValueFunction;
import media.MediaItem3;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadersTest {

    @SuppressWarnings("unchecked")
    private static void checkList(String path, ValueFunction loader, String genreId) {
        // Fourteen items are more than one page of 12, so the check proves that only the first
        // page arrives at first.
        Backend.start().putList(path, items(path, 14));
        // The loader is untyped, so its result is cast to the LiveData type the genre view models
        // produce.
        LiveData<PagedList<MediaItem3>> list = (LiveData<PagedList<MediaItem3>>) loader.invoke(genreId);
        List<PagedList<MediaItem3>> lists = new ArrayList<>();
        list.observeForever(lists::add);
        // A paged list is handed on at once and fills in when its first page arrives.
        PageSourcesTest.Page page = new PageSourcesTest.Page();
        for (int i = 0; i < 300 && page.items == null; i++) {
            PageSourcesTest.idle();
            // Only the first delivered list is looked at; it stays null in page.items until it
            // holds at least one item.
            page.items = lists.isEmpty() || lists.get(0).isEmpty() ? null : lists.get(0);
        }
        // Twelve is the page size, and the path is used as the failure message.
        assertEquals(path, 12, page.items.size());
        assertEquals(path + "1", ((MediaItem3) page.items.get(0)).getId());
    }

    @Test
    public void eachLoaderGivesThePagedListOfItsSourceForAQuery() {
        AnimeFilterHelper helper = new AnimeFilterHelper(signedIn("7"));
        GenresViewModel genres = new GenresViewModel(helper);
        StreamingGenresViewModel streaming = new StreamingGenresViewModel(helper);
        // Each call pairs a backend path with the loader that should read it, for example
        // genres/movies/28 with the genre id "28".
        checkList("genres/movies/28", new ViewModelLoader(genres, 0), "28");
        checkList("genres/streaming/3", new ViewModelLoader(streaming, 1), "3");
        checkList("genres/series/12", new GenresLoader(genres), "12");
        checkList("genres/animes/16", new ViewModelLoaderSwitch(genres, 0), "16");
        checkList("genres/streaming/5", new ViewModelLoaderSwitch(streaming, 2), "5");
    }
}

/*
 * Provides shared helpers for the other tests and checks the page-keyed data sources. items()
 * builds backend list entries, idle() and await() pump the main looper while the local server
 * answers, and signedIn() stores a user id in a preferences file for AnimeStatusHelper. checkPages
 * serves 30 items, then compares an initial load with loads after and before given page keys
 * against pages of 12. The second test checks that a 404 leaves the callback uncalled, and that a
 * changed account id in the same preferences shows in the next load.
 */
package app.paging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import app.tracks.PagedTrackSourceFactory;
import backend.Backend;
import kd.ApiClient;
import kd.ApiService;
import media.MediaItem3;
import wc.Episode;
import we.AnimeStatusHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PageSourcesTest {

    /** What one load handed to its callback. */
    public static final class Page {
        /**
         * Stays null until a callback runs, which await() and the polling loops in other tests
         * treat as not answered yet.
         */
        public List<?> items;
        Object previous;
        /**
         * For an adjacent load this holds the single adjacent key the callback gave.
         */
        Object next;
    }

    /**
     * Ids count from 1, so items("nine", 3) gives ids nine1, nine2 and nine3, with title and name
     * "nine 1" and so on.
     */
    public static List<Map<String, String>> items(String prefix, int count) {
        List<Map<String, String>> items = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("id", prefix + i);
            item.put("title", prefix + " " + i);
            item.put("name", prefix + " " + i);
            items.add(item);
        }
        return items;
    }

    /** Runs what the main looper holds, then gives the server's threads a moment. */
    public static void idle() {
        // The main looper runs first so callbacks posted to it run before the sleep gives the
        // server's threads time to answer.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // An interrupt fails the test rather than being swallowed.
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the load has answered. */
    public static Page await(Page page) {
        // At most 300 rounds, about three seconds of sleep; if nothing answers, items stays null
        // and the caller sees it.
        for (int i = 0; i < 300 && page.items == null; i++) {
            idle();
        }
        // One more pass runs anything the callback posted after setting items.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    public static AnimeStatusHelper signedIn(String id) {
        // Every call writes to the same "test" preferences file, so a helper made earlier reads
        // the id written by a later call.
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the helper sees the id at once.
        preferences.edit().putString(AnimeStatusHelper.USER_ID, id).commit();
        return new AnimeStatusHelper(preferences);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Page initial(DataSource.Factory factory) {
        Page page = new Page();
        ((PageKeyedDataSource) factory.create()).loadInitial(new PageKeyedDataSource.LoadInitialParams<>(12, false),
                new PageKeyedDataSource.LoadInitialCallback() {
                    @Override
                    public void onResult(List data, int position, int totalCount, Object previousPageKey, Object nextPageKey) {
                        // The positional form is forwarded to the plain form, dropping position
                        // and total count.
                        onResult(data, previousPageKey, nextPageKey);
                    }

                    @Override
                    public void onResult(List data, Object previousPageKey, Object nextPageKey) {
                        page.previous = previousPageKey;
                        page.next = nextPageKey;
                        page.items = data;
                    }
                });
        return await(page);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Page adjacent(DataSource.Factory factory, int key, boolean after) {
        Page page = new Page();
        // A fresh source for each load, so loads do not share any state kept in a source.
        PageKeyedDataSource source = (PageKeyedDataSource) factory.create();
        PageKeyedDataSource.LoadCallback callback = new PageKeyedDataSource.LoadCallback() {
            @Override
            public void onResult(List data, Object adjacentPageKey) {
                // For loadBefore this is the previous page's key; for loadAfter it is the next
                // page's key.
                page.next = adjacentPageKey;
                page.items = data;
            }
        };
        if (after) {
            source.loadAfter(new PageKeyedDataSource.LoadParams<>(key, 12), callback);
        } else {
            source.loadBefore(new PageKeyedDataSource.LoadParams<>(key, 12), callback);
        }
        return await(page);
    }

    private static List<String> ids(List<?> items) {
        List<String> ids = new ArrayList<>();
        for (Object item : items) {
            // Sources give MediaItem3 or Episode items; anything else fails with
            // ClassCastException.
            ids.add(item instanceof MediaItem3 ? ((MediaItem3) item).getId() : ((Episode) item).getId());
        }
        return ids;
    }

    private static void checkPages(String path, DataSource.Factory<?, ?> factory) {
        // With 30 items and pages of 12, page 1 holds ids 1 to 12, page 2 holds 13 to 24, and page
        // 3 holds 25 to 30.
        Backend.start().putList(path, items(path, 30));
        Page first = initial(factory);
        assertEquals(path, 12, first.items.size());
        assertEquals(path + "1", ids(first.items).get(0));
        assertNull(first.previous);
        // The initial load starts at page 1, so it has no previous key and gives 2 as the next
        // one.
        assertEquals(2, first.next);
        Page later = adjacent(factory, 3, true);
        // Page 3 holds the last six items, and its next key is still 4 even though the list ends
        // there.
        assertEquals(path, List.of(path + "25", path + "26", path + "27", path + "28", path + "29", path + "30"), ids(later.items));
        assertEquals(4, later.next);
        // loadBefore with key 2 loads page 2, which starts at item 13, and gives 1 as the key
        // before it.
        Page earlier = adjacent(factory, 2, false);
        assertEquals(path + "13", ids(earlier.items).get(0));
        assertEquals(1, earlier.next);
        // Before page 1 there is nothing, so the adjacent key is null.
        assertNull(adjacent(factory, 1, false).next);
    }

    @Test
    public void eachSourcePagesItsListThroughItsFactory() {
        Backend.start();
        ApiService api = ApiClient.getInstance();
        AnimeStatusHelper session = signedIn("7");
        // Every factory gets the same API service and session and reads the path built from the
        // signed-in id "7", apart from the tag factory, which takes a tag and no service.
        checkPages("accounts/7/boards", new BoardSourceFactory(api, session));
        checkPages("accounts/7/posts", new PostSourceFactory(api, session));
        checkPages("accounts/7/users", new UserSourceFactory(api, session));
        checkPages("accounts/7/replies", new ReplySourceFactory(api, session));
        checkPages("accounts/7/threads", new ThreadSourceFactory(api, session));
        checkPages("favorites", new PagedTrackSourceFactory(api, session));
        checkPages("tags/drama/episodes", new TagSourceFactory("drama", session));
    }

    @Test
    public void aFailedRequestEndsTheListAndAChangedAccountShowsInTheNextPage() {
        Backend.start();
        ApiService api = ApiClient.getInstance();
        AnimeStatusHelper session = signedIn("8");
        // The list exists only for account 9 while account 8 is signed in.
        Backend.start().putList("accounts/9/boards", items("nine", 3));
        BoardSourceFactory factory = new BoardSourceFactory(api, session);
        Page page = new Page();
        ((PageKeyedDataSource<Integer, MediaItem3>) factory.create()).loadAfter(new PageKeyedDataSource.LoadParams<>(1, 12),
                new PageKeyedDataSource.LoadCallback<Integer, MediaItem3>() {
                    @Override
                    public void onResult(List<MediaItem3> data, Integer adjacentPageKey) {
                        page.items = data;
                    }
                });
        // Account 8 has no list: the server answers 404 and the callback is never called.
        assertNull(await(page).items);
        // Rewrites the preferences the factory's session reads, and initial() creates a new
        // source, which then loads account 9's list.
        signedIn("9");
        assertEquals(List.of("nine1", "nine2", "nine3"), ids(initial(factory).items));
    }
}

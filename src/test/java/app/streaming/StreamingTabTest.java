/*
 * Drives the streaming tab inside a Robolectric-built BaseActivity against genre and channel
 * answers registered on the Backend, then checks what the tab's views show. Each test registers a
 * genre list and per-genre channel lists, swaps a fresh StreamingFragment into the activity, and
 * polls with until until the adapter reaches the expected count. The IO scheduler is forced onto
 * the calling thread before each test and reset after it, so loads finish within idle() rounds.
 * The tests read the fragment's binding, genreAdapter and viewModel fields directly, so those must
 * stay reachable from this package.
 */
package app.streaming;

import static app.paging.PageSourcesTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import com.pandaflix.LaunchTest;
import com.pandaflix.R;
import com.pandaflix.ui.base.BaseActivity;
import com.pandaflix.ui.streaming.StreamingetailsActivity;

import media.MediaItem3;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StreamingTabTest {

    /**
     * The tab loads its genres twice on opening; run on the calling thread, both answers are in
     * before a test picks a genre, so a late one can't reset the spinner under it.
     */
    @Before
    public void loadOnTheCallingThread() {
        // Every scheduler requested as io is replaced by trampoline, which runs the work right
        // away on the subscribing thread instead of on a pool.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        // Removes the handler so the trampoline does not carry over into other test classes
        // running in the same JVM.
        RxJavaPlugins.reset();
    }

    /**
     * Checks done and calls idle() between checks, for at most 1000 rounds. It stops as soon as
     * done holds and fails the test if done is still false after the last round; a condition
     * already true costs no idle round.
     */
    private static void until(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Builds count channel maps for one genre, numbered from 1: channels("News", 3) gives ids
     * News1 to News3, titles "News 1" to "News 3", each with one genre entry named after the
     * genre. The genre id is 1 whatever genre is passed.
     */
    private static List<Map<String, Object>> channels(String genre, int count) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            items.add(Map.of("id", genre + i, "title", genre + " " + i, "genres", List.of(Map.of("id", 1, "name", genre))));
        }
        return items;
    }

    /**
     * A RecyclerView creates no child views until it is measured and laid out; an exact 1080 by
     * 1920 box lets getChildAt reach the bound cards afterwards.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void theStreamingTabListsTheFirstGenresChannelsAndATappedOneOpensItsScreen() {
        Backend backend = Backend.start();
        // Two genres are offered but only genre 1 has channels registered, so the tab is expected
        // to load the first genre on its own.
        backend.putObject("genres/streaming/list", List.of(Map.of("id", 1, "name", "News"), Map.of("id", 2, "name", "Sports")));
        backend.putList("genres/streaming/1", channels("News", 3));
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class, LaunchTest.launch()).setup().get();
        StreamingFragment tab = new StreamingFragment();
        main.replaceFragment(tab, StreamingFragment.class.getSimpleName());

        // The binding is null until the fragment's view exists, so it is checked first; the count
        // of 3 matches channels("News", 3).
        until(() -> tab.binding != null && tab.binding.recyclerView.getAdapter() != null
                && tab.genreAdapter.getItemCount() == 3);
        assertEquals(2, tab.binding.genresSpinner.getCount());
        assertEquals("News", tab.binding.genreName.getText().toString());
        assertEquals(View.GONE, tab.binding.placeholder.getVisibility());
        assertEquals(View.GONE, tab.binding.progressBar.getVisibility());
        assertEquals(View.GONE, tab.binding.emptyView.getVisibility());
        layout(tab.binding.recyclerView);
        // Child 1 is the second card, so it shows "News 2" and its click carries the id "News2".
        View card = tab.binding.recyclerView.getChildAt(1);
        assertEquals("News 2", ((TextView) card.findViewById(R.id.title)).getText().toString());
        assertEquals("News", ((TextView) card.findViewById(R.id.subtitle)).getText().toString());

        card.findViewById(R.id.container).performClick();
        // The click is expected to start the details activity with the channel passed as a
        // serializable "movie" extra.
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(StreamingetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("News2", ((MediaItem3) details.getSerializableExtra("movie")).getId());
    }

    @Test
    public void choosingAnotherGenreShowsItsChannelsAndAnEmptyGenreShowsTheEmptyView() throws Exception {
        Backend backend = Backend.start();
        backend.putObject("genres/streaming/list", List.of(Map.of("id", 1, "name", "News"), Map.of("id", 2, "name", "Sports")));
        backend.putList("genres/streaming/1", channels("News", 3));
        // Genre 2 answers an empty list, which should bring up the empty view once it is chosen.
        backend.putList("genres/streaming/2", List.of());
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class, LaunchTest.launch()).setup().get();
        StreamingFragment tab = new StreamingFragment();
        main.replaceFragment(tab, StreamingFragment.class.getSimpleName());
        until(() -> tab.binding != null && tab.genreAdapter.getItemCount() == 3);

        // Picked as a device picks: Robolectric's setSelection(int) also calls the listener itself.
        int loads = backend.gets("genres/streaming/2");
        // The fetch count read just before this call lets the check below count only the loads
        // this selection causes.
        tab.binding.genresSpinner.setSelection(1, false);
        until(() -> tab.genreAdapter.getItemCount() == 0);
        // One load follows the change: the previous choice's list does not load the new genre too.
        for (int i = 0; i < 50; i++) {
            idle();
        }
        // loads + 1 means exactly one fetch of genre 2 after the selection; a second fetch would
        // show that the earlier genre's subscription also reacted to the change.
        assertEquals(loads + 1, backend.gets("genres/streaming/2"));
        assertEquals("Sports", tab.binding.genreName.getText().toString());
        assertEquals(View.VISIBLE, tab.binding.emptyView.getVisibility());

        // Only the genre chosen last is followed: one observer stays on the chosen id.
        tab.binding.genresSpinner.setSelection(0);
        until(() -> tab.genreAdapter.getItemCount() == 3);
        // Reads LiveData's private mObservers map by reflection. genreId must end with exactly one
        // observer, so choosing a genre again must not add another one.
        java.lang.reflect.Field observers = androidx.lifecycle.LiveData.class.getDeclaredField("mObservers");
        observers.setAccessible(true);
        assertEquals(1, ((androidx.arch.core.internal.SafeIterableMap<?, ?>) observers.get(tab.viewModel.genreId)).size());
    }

    @Test
    public void aRecycledCardOfAChannelWithoutGenreShowsNoGenre() {
        Backend backend = Backend.start();
        backend.putObject("genres/streaming/list", List.of(Map.of("id", 1, "name", "News")));
        // Six genre-tagged channels followed by six with no "genres" key, whose ids run c7 to c12.
        List<Map<String, Object>> items = new ArrayList<>(channels("News", 6));
        for (int i = 7; i <= 12; i++) {
            items.add(Map.of("id", "c" + i, "title", "Channel " + i));
        }
        backend.putList("genres/streaming/1", items);
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class, LaunchTest.launch()).setup().get();
        StreamingFragment tab = new StreamingFragment();
        main.replaceFragment(tab, StreamingFragment.class.getSimpleName());
        until(() -> tab.binding != null && tab.genreAdapter.getItemCount() == 12);
        RecyclerView list = tab.binding.recyclerView;
        // A list only 200 pixels tall shows few cards at a time, so scrolling makes card views
        // that showed News channels get reused for the genre-less ones.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200);
        // After each 100-pixel scroll, every visible card titled "Channel" must have an empty
        // subtitle; a reused card must not keep the "News" of the channel it showed before.
        for (int i = 0; i < 12; i++) {
            list.scrollBy(0, 100);
            for (int c = 0; c < list.getChildCount(); c++) {
                View card = list.getChildAt(c);
                if (((TextView) card.findViewById(R.id.title)).getText().toString().startsWith("Channel")) {
                    assertEquals("", ((TextView) card.findViewById(R.id.subtitle)).getText().toString());
                }
            }
        }
    }

    @Test
    public void withoutGenresTheTabSaysItHasNothingAndAPullLoadsThemAgain() {
        Backend backend = Backend.start();
        // An empty genre list leaves the tab nothing to load, which should show the empty view
        // with the progress bar hidden.
        backend.putObject("genres/streaming/list", List.of());
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class, LaunchTest.launch()).setup().get();
        StreamingFragment tab = new StreamingFragment();
        main.replaceFragment(tab, StreamingFragment.class.getSimpleName());
        until(() -> tab.binding != null && tab.binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.binding.progressBar.getVisibility());

        // The genres are registered only after the first load, so the refresh gets a different
        // answer than the opening did.
        backend.putObject("genres/streaming/list", List.of(Map.of("id", 1, "name", "News")));
        backend.putList("genres/streaming/1", channels("News", 2));
        // The refresh spinner is turned on by hand and the listener is invoked directly instead of
        // through a swipe gesture.
        tab.binding.swipeRefresh.setRefreshing(true);
        new refresh.RefreshListener(tab, 10).onRefresh();
        until(() -> tab.genreAdapter.getItemCount() == 2);
        // Once the channels are in, the refresh indicator must be turned off again.
        assertEquals(false, tab.binding.swipeRefresh.isRefreshing());
    }
}

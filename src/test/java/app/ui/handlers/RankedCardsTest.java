/*
 * Drives the home screen's ranked card row through Robolectric. Each test seeds the fake backend's
 * "home" object with a chosen card list, builds the main activity and waits until the home view
 * model holds that data. It then lays out the card RecyclerView at a fixed 1080x1920 size so that
 * its children exist and can be read or clicked. The helpers depend on this order: tap reads
 * children that exist only after layout, and it reads started activities from the activity that
 * openHomeWith stores in main.
 */
package app.ui.handlers;

import static app.paging.PageSourcesTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.plans2.PlansFragment;
import backend.Backend;
import com.pandaflix.LaunchTest;
import com.pandaflix.R;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.base.BaseActivity;
import com.pandaflix.ui.moviedetails.MovieDetailsActivity;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

import media.MediaItem3;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home's ranked top-ten cards (AnimeAdapter, filled by PlansListObserver). */
@RunWith(RobolectricTestRunner.class)
public class RankedCardsTest {

    private BaseActivity main;

    /**
     * Idles the paging looper up to 300 rounds and stops early once the condition holds. The final
     * assert makes a condition that is never met fail the test instead of passing silently.
     */
    private static void until(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Builds one card as the server sends it. The original name is the title plus " (original)",
     * the rating is 7 and the release date is fixed, so every test's expected text derives from
     * these values.
     */
    private static Map<String, Object> card(String id, String type, String title) {
        return Map.of("id", id, "type", type, "title", title, "original_name", title + " (original)",
                "rating", 7, "release_date", "2019-04-12");
    }

    private RecyclerView openHomeWith(List<?> cards) {
        // The other home sections are left empty, so only the card section has content to render.
        Backend.start().putObject("home", Map.of("detail_items", List.of(), "review_items", List.of(),
                "track_items", List.of(), "card_items", cards));
        main = Robolectric.buildActivity(BaseActivity.class, LaunchTest.launch()).setup().get();
        PlansFragment home = (PlansFragment) main.getSupportFragmentManager()
                .findFragmentByTag(PlansFragment.class.getSimpleName());
        // Waiting for the home value makes sure the observer has filled the card adapter before
        // the list is measured.
        until(() -> home.homeViewModel.home.getValue() != null);
        RecyclerView list = home.binding.cardList;
        // Without an explicit measure and layout the RecyclerView creates no child views, and
        // getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Child index matches adapter position only because every card fits on screen after layout and
     * nothing has scrolled. The shadow hands out each started intent once, so each tap returns the
     * start it caused, or null if there was none.
     */
    private Intent tap(RecyclerView list, int position) {
        list.getChildAt(position).findViewById(R.id.item_card).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theHomeShowsTheRankedCardsFromTheServer() {
        RecyclerView list = openHomeWith(List.of(card("a1", "anime", "First"), card("m1", "movie", "Second")));
        View title = ((View) list.getParent()).findViewById(R.id.card_title);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        View second = list.getChildAt(1);
        // Ranks are one-based: the second child shows "2". The year is cut from "2019-04-12", and
        // a rating of 7 is expected to show as 3.5 stars.
        assertEquals("2", ((TextView) second.findViewById(R.id.rank_text)).getText().toString());
        assertEquals("Second", ((TextView) second.findViewById(R.id.title)).getText().toString());
        assertEquals("2019", ((TextView) second.findViewById(R.id.release_year)).getText().toString());
        assertEquals(3.5f, ((RatingBar) second.findViewById(R.id.rating_bar)).getRating(), 0.01f);
    }

    @Test
    public void withoutRankedCardsTheSectionHides() {
        // With an empty card list, both the list and its section title are expected to be GONE.
        RecyclerView list = openHomeWith(List.of());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, ((View) list.getParent()).findViewById(R.id.card_title).getVisibility());
    }

    @Test
    public void aTappedCardOpensTheDetailsScreenOfItsType() {
        // Each card's type picks its details screen. The "movie" extra carries the item whose id
        // matches the card.
        RecyclerView list = openHomeWith(List.of(card("a1", "anime", "An anime"), card("m1", "movie", "A movie"),
                card("s1", "serie", "A serie")));
        Intent anime = tap(list, 0);
        assertEquals(AnimeDetailsActivity.class.getName(), anime.getComponent().getClassName());
        assertEquals("a1", ((MediaItem3) anime.getSerializableExtra("movie")).getId());
        assertEquals(MovieDetailsActivity.class.getName(), tap(list, 1).getComponent().getClassName());
        Intent serie = tap(list, 2);
        assertEquals(SerieDetailsActivity.class.getName(), serie.getComponent().getClassName());
        assertEquals("s1", ((MediaItem3) serie.getSerializableExtra("movie")).getId());
    }

    @Test
    public void aLongPressToastsTheTitleAndAMoviesOriginalName() {
        // A long press on the movie card toasts its original name, while the anime and serie cards
        // toast their plain title.
        RecyclerView list = openHomeWith(List.of(card("a1", "anime", "An anime"), card("m1", "movie", "A movie"),
                card("s1", "serie", "A serie")));
        list.getChildAt(0).findViewById(R.id.item_card).performLongClick();
        assertEquals("An anime", ShadowToast.getTextOfLatestToast());
        list.getChildAt(1).findViewById(R.id.item_card).performLongClick();
        assertEquals("A movie (original)", ShadowToast.getTextOfLatestToast());
        list.getChildAt(2).findViewById(R.id.item_card).performLongClick();
        assertEquals("A serie", ShadowToast.getTextOfLatestToast());
    }
}

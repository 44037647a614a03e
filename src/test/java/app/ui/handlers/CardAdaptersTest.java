/*
 * Checks the list adapters that turn server items into cards, through a real network round trip. A
 * backend fixture serves settings and a genre page, ApiClient parses the page into MediaItem3
 * items, and a plain activity hosts a RecyclerView laid out at a fixed size so the cards exist as
 * child views. Taps are read back from the started intent and long presses from the latest toast.
 * The card_option setting is put on the server before each launch and is expected to decide
 * whether a card's rating row shows.
 */
package app.ui.handlers;

import static app.paging.PageSourcesTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import com.pandaflix.LaunchTest;
import com.pandaflix.R;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.moviedetails.MovieDetailsActivity;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;
import com.pandaflix.ui.streaming.StreamingetailsActivity;

import di.Injector;
import kd.ApiClient;
import media.MediaItem3;
import util.ClickCallbacks;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The media card lists: each shows the server's items, a tap opens the details screen of the
 * item's type, a long press toasts its title.
 */
@RunWith(RobolectricTestRunner.class)
public class CardAdaptersTest {

    /**
     * Fixture server that each test fills with the settings and lists the app requests.
     */
    private Backend backend;
    private Activity screen;

    @Before
    public void setUp() {
        // card_option 1 is stored before the launch, so the settings the adapters receive have the
        // rating row switched on.
        backend = Backend.start();
        backend.putObject("settings", Map.of("card_option", 1));
        LaunchTest.launch();
        // A bare activity is enough as host: it supplies a context, a content view and the record
        // of started activities.
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The title and name fields differ ("Dune" and "Dune (name)"), so an assertion shows which of
     * the two a card displays; each id is the card's expected position plus one.
     */
    private static Map<String, Object> card(String id, String type, String title) {
        return Map.ofEntries(Map.entry("id", id), Map.entry("type", type), Map.entry("title", title),
                Map.entry("name", title + " (name)"), Map.entry("tag", "tag " + id), Map.entry("label", "HD"),
                Map.entry("rating", 7), Map.entry("vote_average", 7.4), Map.entry("premium", 1),
                Map.entry("release_date", "2019-04-12"), Map.entry("genres", List.of(Map.of("name", "Drama"), Map.of("name", "Crime"))));
    }

    /** The items of a genre page, as the server lists them. */
    private List<MediaItem3> fromServer(Map<?, ?>... cards) throws IOException {
        // The cards are served as genre 7 of movies and fetched with a blocking execute(), so the
        // items are whatever the app's own parsing makes of the JSON.
        backend.putList("genres/movie/7", List.of(cards));
        return ApiClient.getInstance().getGenrePage("movie", "7", null, 1).execute().body().getItems();
    }

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(adapter);
        screen.setContentView(list);
        // An exact 1080x4000 measure and layout binds the cards at once, without a frame loop;
        // getChildAt then relies on every card fitting in that height, so that child index equals
        // adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    /**
     * A tap must start an activity whose "movie" extra is the tapped item; with ids "1", "2", "3"
     * in order, position 0 must carry id "1". The class name of the started screen is returned for
     * comparison.
     */
    private String tap(RecyclerView list, int position) {
        list.getChildAt(position).findViewById(R.id.item_card).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(((MediaItem3) intent.getSerializableExtra("movie")).getId(), String.valueOf(position + 1));
        return intent.getComponent().getClassName();
    }

    /**
     * Returns the most recent toast, so each long press must be checked before the next one
     * replaces it.
     */
    private static String press(RecyclerView list, int position) {
        list.getChildAt(position).findViewById(R.id.item_card).performLongClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void searchResultsShowTheServersItemsAndOpenTheirScreens() throws IOException {
        SearchResultsAdapter adapter = new SearchResultsAdapter(Injector.getSettingsManager(screen), new ClickCallbacks());
        // context and items are set as fields before the list is shown, since binding happens
        // inside show().
        adapter.context = screen;
        adapter.items = fromServer(card("1", "movie", "Dune"), card("2", "serie", "Dark"), card("3", "anime", "Frieren"));
        RecyclerView list = show(adapter);

        // The third card shows the name field of its item, not the title.
        assertEquals("Frieren (name)", text(list, 2, R.id.name_text));
        assertEquals(MovieDetailsActivity.class.getName(), tap(list, 0));
        assertEquals(SerieDetailsActivity.class.getName(), tap(list, 1));
        assertEquals(AnimeDetailsActivity.class.getName(), tap(list, 2));
        // Long presses on a movie and a serie prefix the title with a type word; the anime card
        // toasts the bare title.
        assertEquals("Filme: Dune", press(list, 0));
        assertEquals("Série: Dark", press(list, 1));
        assertEquals("Frieren", press(list, 2));
    }

    @Test
    public void theCardOptionSettingShowsOrHidesTheRatingRow() throws IOException {
        ClickCallbacks callbacks = new ClickCallbacks();
        ContentAdapter adapter = new ContentAdapter(Injector.getSettingsManager(screen), callbacks);
        adapter.context = screen;
        adapter.items = fromServer(card("1", "movie", "Dune"));
        RecyclerView list = show(adapter);
        // The rating row is taken as the rating bar's parent, so the check covers the whole row,
        // not only the bar.
        View ratingRow = (View) list.getChildAt(0).findViewById(R.id.rating_bar).getParent();
        assertEquals(View.VISIBLE, ratingRow.getVisibility());

        // The server's settings change first and the app is launched again, so the adapter built
        // next gets a settings manager from this second launch with card_option 0.
        backend.putObject("settings", Map.of("card_option", 0));
        LaunchTest.launch();
        SearchResultsAdapter off = new SearchResultsAdapter(Injector.getSettingsManager(screen), callbacks);
        off.context = screen;
        // The same parsed items are reused, so only the setting differs between the two lists.
        off.items = adapter.items;
        show(off);
        assertEquals(View.GONE, ratingRow.getVisibility());
    }
}

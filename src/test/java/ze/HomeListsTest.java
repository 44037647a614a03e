/*
 * Robolectric tests of the home screen's continue-watching row and its My List dialog, with the
 * app talking to the in-memory Backend. setUp starts that shared server before each test, and each
 * test then puts its own "settings" and "home" answers before openHome builds BaseActivity and
 * takes the PlansFragment's view. The helpers drive the UI through dialogs read with
 * ShadowDialog.getLatestDialog, and row lays out a list so its children exist to tap. Started
 * activities are read in order from main with getNextStartedActivity, so each read consumes one
 * intent and the next read sees the following one.
 */
package ze;

import static app.paging.PageSourcesTest.idle;
import static app.paging.PageSourcesTest.items;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.plans2.PlansFragment;
import backend.Backend;
import com.pandaflix.EasyPlexApp;
import com.pandaflix.LaunchTest;
import com.pandaflix.R;
import com.pandaflix.ui.base.BaseActivity;
import com.pandaflix.ui.moviedetails.MovieDetailsActivity;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;
import com.pandaflix.ui.player.activities.EmbedActivity;
import com.pandaflix.ui.settings.SettingsActivity;
import di.Injector;
import we.AnimeStatusHelper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeListsTest {

    /**
     * Backend.start returns the same server in every test, and putObject replaces only the path it
     * names, so lists and objects an earlier test put stay held unless a test overwrites them.
     */
    private Backend backend;
    /**
     * Set by openHome; play and the tests read started intents from it, so openHome must run
     * before them.
     */
    private BaseActivity main;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // authManager is static, so it is read and set with a null target; it is emptied before
        // every test.
        Field authManager = Injector.class.getDeclaredField("authManager");
        authManager.setAccessible(true);
        authManager.set(null, null);
        // Only the first call creates the server and points the API system properties at it.
        backend = Backend.start();
        // A test that puts its own "settings" replaces this whole map, so contact_url is then
        // absent.
        backend.putObject("settings", Map.of("contact_url", "https://contact.example/"));
    }

    private View openHome() {
        // setup() runs the activity through create, start and resume before the fragment is looked
        // up.
        main = Robolectric.buildActivity(BaseActivity.class, LaunchTest.launch()).setup().get();
        // findFragmentByTag gives null if no fragment has that tag, and requireView throws if the
        // fragment has no view, so either case fails the test here.
        return main.getSupportFragmentManager().findFragmentByTag(PlansFragment.class.getSimpleName()).requireView();
    }

    /**
     * Polls for at most 300 rounds, with one idle() each. A condition that is already true costs
     * no idle, and one that is never met fails the final assert instead of hanging.
     */
    private static void until(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static View row(RecyclerView list, int index) {
        // The list is measured at exactly 1000 wide and at most 2000 tall, then laid out, so
        // RecyclerView attaches and binds children for the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 2000);
        // This is a child index rather than an adapter position; the two match only while the list
        // is unscrolled. It is null when fewer children are attached.
        return list.getChildAt(index);
    }

    /** Taps row index of the continue-watching row, then its dialog's play, and returns what started. */
    private Intent play(RecyclerView list, int index) {
        row(list, index).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.easyplexPlayer).performClick();
        // The row's dialog must close once play is tapped.
        assertFalse(dialog.isShowing());
        // Null when nothing was started.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void continueWatchingPlaysTheEpisodeInProgressTheFirstStreamOrTheFirstEpisodeAndResumesTheHistory() {
        // The three items have different shapes: item 1 has videos and sections, item 2 has
        // videos, a history and sources, and item 3 has only episodes.
        backend.putObject("home", Map.of("continue_items", List.of(
                Map.of("id", "1", "title", "Serie", "videos", List.of(Map.of("link", "https://v/serie", "server", "S1")),
                        "sections", List.of(Map.of("episode_id", "77", "name", "E7"))),
                Map.of("id", "2", "title", "Movie", "videos", List.of(Map.of("link", "https://v/movie", "server", "S2")),
                        "history", Map.of("link", "https://v/stopped"), "sources", List.of(Map.of("label", "S3"), Map.of("label", "S4"))),
                Map.of("id", "3", "title", "Live", "episodes", List.of(Map.of("link", "https://v/live"))))));
        RecyclerView list = openHome().findViewById(R.id.continue_list);
        until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Index 1 is the second child, which is the item with id 2.
        assertEquals("Movie", ((TextView) row(list, 1).findViewById(R.id.item_title)).getText().toString());
        Intent resumed = play(list, 0);
        assertEquals("https://v/serie", resumed.getStringExtra("link"));
        assertEquals("S1", resumed.getStringExtra("server"));
        // The server and link come from videos[0], and episode_id comes from sections[0].
        assertEquals("77", resumed.getStringExtra("episode_id"));
        Intent movie = play(list, 1);
        assertEquals("https://v/movie", movie.getStringExtra("link"));
        assertEquals("S2", movie.getStringExtra("server"));
        // An item without videos plays the link of its first episode.
        assertEquals("https://v/live", play(list, 2).getStringExtra("link"));
        // The history's resume plays where the user stopped, from the first source.
        row(list, 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.resume_play).performClick();
        Intent stopped = shadowOf(main).getNextStartedActivity();
        assertEquals("https://v/stopped", stopped.getStringExtra("link"));
        assertEquals("S3", stopped.getStringExtra("server"));
    }

    @Test
    public void withoutASubscriptionAPremiumRowIsRefusedAndAnEpisodeInProgressPlaysAfterARewardedAd() {
        // Replacing settings here also drops setUp's contact_url. The premium row is tapped with
        // no subscription, since putUser and subscribe are never called.
        backend.putObject("settings", Map.of("ads_unlock", 1, "ad_network", "Admob"));
        backend.putObject("home", Map.of("continue_items", List.of(
                Map.of("id", "1", "title", "Locked", "premium", 1, "sections", List.of(Map.of("episode_id", "5", "link", "https://v/locked"))),
                Map.of("id", "2", "title", "Free", "sections", List.of(Map.of("episode_id", "6", "link", "https://v/e6"))))));
        RecyclerView list = openHome().findViewById(R.id.continue_list);
        until(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        assertEquals("This item is for premium members only",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
        // The free row still plays, taking its link and episode_id from its first section.
        Intent rewarded = play(list, 1);
        assertEquals("https://v/e6", rewarded.getStringExtra("link"));
        assertEquals("6", rewarded.getStringExtra("episode_id"));
    }

    /** Taps play on the row of an episode in progress and picks source index of its servers' list. */
    private void pickSource(RecyclerView list, int index) {
        // Always row 0, because the tests that use this helper put a single continue item.
        row(list, 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.easyplexPlayer).performClick();
        // The servers' list is the first AlertDialog to appear after play is tapped.
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog sources = (AlertDialog) ShadowDialog.getLatestDialog();
        // The servers are listed in the order of the streams answer's videos, which puts "Cdn" at
        // index 2.
        assertEquals("Cdn", sources.getListView().getAdapter().getItem(2).toString());
        shadowOf(sources.getListView()).performItemClick(index);
        // Lets the work started by the pick run before the caller inspects its result.
        idle();
    }

    @Test
    public void anEpisodeInProgressListsItsServersWhosePickEmbedsIsResolvedOrGoesToThePlayerSheet() {
        // With player_chooser on, plain and single-quality links go to the player sheet rather
        // than straight to a player.
        backend.putObject("settings", Map.of("player_chooser", 1));
        backend.putObject("home", Map.of("continue_items", List.of(
                Map.of("id", "1", "title", "Serie", "sections", List.of(Map.of("episode_id", "77"))))));
        // The four servers, by index: 0 is an embed, 1 is a supported host with two qualities, 2
        // is a plain link, and 3 is a supported host with one quality.
        backend.putObject("series/episodes/77/streams", Map.of("episodes", List.of(Map.of("videos", List.of(
                Map.of("server", "Embed", "link", "http://page/embed", "embed", 1),
                Map.of("server", "Host", "link", "http://host/two", "supported", 1),
                Map.of("server", "Cdn", "link", "http://cdn/plain"),
                Map.of("server", "One", "link", "http://host/one", "supported", 1))))));
        // Backend's "resolve" answers these links with their qualities and answers 404 for any
        // other link.
        backend.putHost("http://host/one", List.of(Map.of("label", "720p", "url", "http://cdn/one")));
        backend.putHost("http://host/two", List.of(Map.of("label", "1080p", "url", "http://cdn/1080"), Map.of("label", "720p", "url", "http://cdn/720")));
        RecyclerView list = openHome().findViewById(R.id.continue_list);
        until(() -> list.getAdapter().getItemCount() == 1);
        pickSource(list, 0);
        Intent embed = shadowOf(main).getNextStartedActivity();
        assertEquals(EmbedActivity.class.getName(), embed.getComponent().getClassName());
        assertEquals("http://page/embed", embed.getStringExtra("link"));
        // A supported host's link is resolved first: its qualities are listed, the picked one plays.
        pickSource(list, 1);
        // isShowing is also required, so a dialog that has already closed does not end the wait
        // for the quality list.
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        idle();
        assertEquals("http://cdn/720", shadowOf(main).getNextStartedActivity().getStringExtra("link"));
        // Other links go to the player sheet, whose in-app and Web Video Cast rows play the episode.
        for (int row : new int[] {R.id.easyplexPlayer, R.id.webCast}) {
            // The sheet closes after each tap, so the source is picked anew in every round.
            pickSource(list, 2);
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(row).performClick();
            assertFalse(sheet.isShowing());
            assertEquals("http://cdn/plain", shadowOf(main).getNextStartedActivity().getStringExtra("link"));
        }
        // A host's single quality goes to the sheet, each of whose rows plays it.
        for (int row : new int[] {R.id.vlc, R.id.mxPlayer, R.id.webCast, R.id.easyplexPlayer}) {
            pickSource(list, 3);
            // A single resolved quality skips the quality list; the wait ends once the sheet,
            // which has a vlc row, is showing.
            until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.vlc) != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(row).performClick();
            assertFalse(sheet.isShowing());
            assertEquals("http://cdn/one", shadowOf(main).getNextStartedActivity().getStringExtra("link"));
        }
    }

    @Test
    public void aSupportedHostsStreamOfAnEpisodeInProgressIsResolvedAndItsQualityGoesToThePlayerSheet() {
        backend.putObject("settings", Map.of("player_chooser", 1));
        backend.putObject("home", Map.of("continue_items", List.of(Map.of("id", "1", "title", "Serie",
                "videos", List.of(Map.of("link", "http://host/serie", "server", "S1", "supported", 1)), "sections", List.of(Map.of("episode_id", "77"))))));
        // One quality, so the stream goes straight to the sheet without a quality list.
        backend.putHost("http://host/serie", List.of(Map.of("label", "720p", "url", "http://cdn/serie")));
        RecyclerView list = openHome().findViewById(R.id.continue_list);
        until(() -> list.getAdapter().getItemCount() == 1);
        for (int row : new int[] {R.id.easyplexPlayer, R.id.mxPlayer, R.id.webCast}) {
            row(list, 0).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
            until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.vlc) != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(row).performClick();
            assertFalse(sheet.isShowing());
            Intent played = shadowOf(main).getNextStartedActivity();
            assertEquals("http://cdn/serie", played.getStringExtra("link"));
            // Only the in-app player receives the section's episode_id; the mxPlayer and webCast
            // intents carry none.
            assertEquals(row == R.id.easyplexPlayer ? "77" : null, played.getStringExtra("episode_id"));
        }
    }

    /** Deletes row 0 of list through its confirm dialog and returns the dialog's title. */
    private static String delete(RecyclerView list) {
        row(list, 0).findViewById(R.id.item_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog names the row, and that name is returned to the caller.
        String title = ((TextView) confirm.findViewById(R.id.movietitle)).getText().toString();
        confirm.findViewById(R.id.view_delete_from_history).performClick();
        assertFalse(confirm.isShowing());
        return title;
    }

    @Test
    public void myListShowsTheAccountsPagesOpensARowsScreenAndDeletesARowAfterItsConfirm() {
        // favorite_online makes My List show the account's online list, which Backend keeps as
        // "favorites".
        backend.putObject("settings", Map.of("favorite_online", 1));
        backend.putObject("home", Map.of());
        backend.putUser("7", Map.of("id", "7", "name", "User 7", "email", "7@mail.example"));
        // The stored token is the same "7" that putUser was given, and Backend looks users up by
        // that token.
        PreferenceManager.getDefaultSharedPreferences(EasyPlexApp.context).edit()
                .putString(AnimeStatusHelper.USER_ID, "7").putString(AnimeStatusHelper.USER_TOKEN, "7").commit();
        List<Map<String, String>> mine = items("mine", 14);
        // The type decides which screen a row opens, as asserted below.
        mine.forEach(item -> item.put("type", "movie"));
        // Backend serves 12 items a page, so 14 items come as page 1 with 12 and page 2 with 2.
        backend.putList("favorites", mine);
        openHome().findViewById(R.id.my_list_button).performClick();
        Dialog lists = ShadowDialog.getLatestDialog();
        RecyclerView myList = lists.findViewById(R.id.my_list);
        // The first page comes with the list; showing its rows loads the next one.
        for (int i = 0; i < 300 && myList.getAdapter().getItemCount() < 14; i++) {
            row(myList, 0);
            idle();
        }
        assertEquals(14, myList.getAdapter().getItemCount());
        // Row 0 is the first item, whose title is "mine 1".
        assertEquals("mine 1", delete(myList));
        assertEquals("Removed from your list", ShadowToast.getTextOfLatestToast());
        // The row leaves the account's list, which loads anew without it.
        // The reloaded list may show no rows until its first page comes.
        until(() -> !backend.isFavorite("mine1") && row(myList, 0) != null && "mine 2".equals(((TextView) row(myList, 0).findViewById(R.id.item_title)).getText().toString()));
        // A row's tap opens the item's screen by its type.
        row(myList, 0).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The details screen receives the tapped item as a serialized MediaItem3 under "movie".
        assertEquals("mine 2", ((media.MediaItem3) opened.getSerializableExtra("movie")).getTitle());
        // A movie added online on its screen shows when My List opens again.
        lists.dismiss();
        backend.putObject("movies/70", Map.of("id", "70", "title", "Heat", "genres", List.of()));
        // The screen is given only id 70, and its title appears once movies/70 has loaded.
        MovieDetailsActivity movie = Robolectric.buildActivity(MovieDetailsActivity.class, new Intent(main, MovieDetailsActivity.class)
                .putExtra("movie", new com.google.gson.Gson().fromJson("{\"id\":\"70\"}", media.MediaItem3.class))).setup().get();
        until(() -> "Heat".equals(((TextView) movie.findViewById(R.id.title_text)).getText().toString()));
        // Backend's favorite POST copies the held object with id 70 onto the end of "favorites".
        movie.findViewById(R.id.watchlist_icon).performClick();
        until(() -> backend.isFavorite("70"));
        main.findViewById(R.id.my_list_button).performClick();
        RecyclerView reopened = ShadowDialog.getLatestDialog().findViewById(R.id.my_list);
        for (int i = 0; i < 300 && reopened.getAdapter().getItemCount() < 14; i++) {
            row(reopened, 0);
            idle();
        }
        // The count is 14 again: 14 items, less the deleted mine1, plus Heat.
        assertEquals(14, reopened.getAdapter().getItemCount());
    }

    @Test
    public void withoutAnOnlineListMyListShowsTheDevicesWatchlistWhoseRowsAreDeleted() {
        backend.putObject("home", Map.of());
        repository.MediaRepository local = Injector.getMediaRepository(EasyPlexApp.context);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        local.movieDao.insert(gson.fromJson("{\"id\":\"1\",\"title\":\"Film\",\"name\":\"Film\"}", models.Movie.class));
        local.serieDao.insert(gson.fromJson("{\"id\":\"2\",\"title\":\"Show\"}", models.Serie.class));
        // One row of each kind (movie, serie, anime, streaming) gives the 4 rows asserted below.
        local.animeDao.insert(gson.fromJson("{\"id\":\"3\",\"title\":\"Anime\"}", models.Anime.class));
        local.streamingDao.insert(gson.fromJson("{\"id\":\"4\",\"title\":\"Live\"}", models.Streaming.class));
        View home = openHome();
        home.findViewById(R.id.my_list_button).performClick();
        RecyclerView myList = ShadowDialog.getLatestDialog().findViewById(R.id.my_list);
        assertEquals(4, myList.getAdapter().getItemCount());
        // Film is row 0 and goes through the confirm dialog.
        assertEquals("Film", delete(myList));
        // Each removed row leaves the open list once it is off the device's store.
        until(() -> myList.getAdapter().getItemCount() == 3);
        // With Film gone the rows are Show, Anime and Live, so index 1 is Anime here and Live on
        // the next tap, leaving only Show.
        row(myList, 1).findViewById(R.id.item_delete).performClick();
        until(() -> myList.getAdapter().getItemCount() == 2);
        row(myList, 1).findViewById(R.id.item_delete).performClick();
        until(() -> myList.getAdapter().getItemCount() == 1);
        assertEquals("Show", ((TextView) row(myList, 0).findViewById(R.id.item_title)).getText().toString());
        // The last row, Show, has its delete hidden, and the store check below excludes its serie.
        assertEquals(View.GONE, row(myList, 0).findViewById(R.id.item_delete).getVisibility());
        assertFalse(local.movieDao.has("1") || local.animeDao.has("3") || local.streamingDao.has("4"));
    }

    /** Plays Heat from its screen's Play in the player that starts. */
    private void playHeat() {
        MovieDetailsActivity movie = Robolectric.buildActivity(MovieDetailsActivity.class, new Intent(EasyPlexApp.context, MovieDetailsActivity.class)
                .putExtra("movie", new com.google.gson.Gson().fromJson("{\"id\":\"70\"}", media.MediaItem3.class))).setup().get();
        until(() -> "Heat".equals(((TextView) movie.findViewById(R.id.title_text)).getText().toString()));
        movie.findViewById(R.id.action_view).performClick();
        // The Play tap starts its activity only after waiting, so the test polls for the intent
        // before reading it.
        until(() -> shadowOf(movie).peekNextStartedActivity() != null);
        // The player is set up with the intent Play started; this run is what puts the item in the
        // history.
        Robolectric.buildActivity(EasyPlexMainPlayer.class, shadowOf(movie).getNextStartedActivity()).setup();
    }

    @Test
    public void aPlayedItemShowsInTheHistoryOnceItsDeleteTakesTheRowOffAndSettingsClearHistoryEmptiesIt() {
        backend.putObject("home", Map.of());
        // One video gives Play a stream for the player.
        backend.putObject("movies/70", Map.of("id", "70", "title", "Heat", "genres", List.of(), "videos", List.of(Map.of("server", "S1", "link", "http://cdn/heat.mp4"))));
        // The device's store outlives a test here: what other tests played leaves it first.
        Injector.getMediaRepository(EasyPlexApp.context).deleteAllHistory();
        playHeat();
        // Heat is played twice, yet the history below holds one row for it.
        playHeat();
        View home = openHome();
        home.findViewById(R.id.my_list_button).performClick();
        RecyclerView history = ShadowDialog.getLatestDialog().findViewById(R.id.history_list);
        assertEquals(1, history.getAdapter().getItemCount());
        row(history, 0).performClick();
        // Tapping a history row opens the item's details screen.
        assertEquals(MovieDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Heat", delete(history));
        assertEquals("Removed from history", ShadowToast.getTextOfLatestToast());
        until(() -> history.getAdapter().getItemCount() == 0);
        // Heat is played again so that clear history has a row to remove.
        playHeat();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.clear_history).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // bt_getcode is the confirm dialog's button that clears the history.
        confirm.findViewById(R.id.bt_getcode).performClick();
        assertEquals(settings.getString(R.string.history_cleared), ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isShowing());
        // home still belongs to main, so My List reopens there and reads the store afresh.
        home.findViewById(R.id.my_list_button).performClick();
        assertEquals(0, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.history_list)).getAdapter().getItemCount());
    }
}

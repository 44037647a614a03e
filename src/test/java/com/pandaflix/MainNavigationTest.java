/*
 * Goes from the launcher to BaseActivity and drives its bottom navigation, browse tabs and search
 * tab, and the home fragment's drawer, all against the local Backend. setUp stores a home payload
 * whose lists are all empty, so the home screen loads with nothing in it. openMain writes the
 * settings before launching, because the launcher loads them. It then builds the main activity
 * from the launcher's intent and returns the PlansFragment found by its tag, and it may be called
 * twice in one test to rebuild with other settings. select, tabTitles, pick and until are the
 * shared steps for switching tabs, reading tab titles, picking drawer items and polling.
 */
package com.pandaflix;

import static app.paging.PageSourcesTest.idle;
import static app.paging.PageSourcesTest.items;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.pandaflix.ui.base.BaseActivity;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.moviedetails.MovieDetailsActivity;
import media.MediaItem3;
import com.pandaflix.ui.settings.SettingsActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.plans2.PlansFragment;
import app.streaming.StreamingFragment;
import backend.Backend;
import browse.BrowseFragment;
import di.Injector;
import downloads.DownloadsFragment;
import app.ui.handlers.SearchResultsAdapter;
import search.SearchFragment;
import we.AnimeStatusHelper;

/** The main screen's bottom navigation and the home's drawer (l0_2), from the start. */
@RunWith(RobolectricTestRunner.class)
public class MainNavigationTest {

    private Backend backend;
    private BaseActivity main;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Injector keeps its auth manager for the JVM; each test has fresh preferences.
        Field authManager = Injector.class.getDeclaredField("authManager");
        authManager.setAccessible(true);
        authManager.set(null, null);
        backend = Backend.start();
        // Six empty lists, one for each section the home payload carries.
        backend.putObject("home", Map.of("detail_items", List.of(), "review_items", List.of(), "track_items", List.of(),
                "anime_items", List.of(), "series_items", List.of(), "prompt_items", List.of()));
    }

    private PlansFragment openMain(Map<String, Object> settings) {
        // Must come before launch, since the splash loads the settings it then stores.
        backend.putObject("settings", settings);
        main = Robolectric.buildActivity(BaseActivity.class, LaunchTest.launch()).setup().get();
        // The home fragment's tag is its simple class name, the same rule the bottom navigation
        // test checks for each tab.
        return (PlansFragment) main.getSupportFragmentManager().findFragmentByTag(PlansFragment.class.getSimpleName());
    }

    private static void until(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
        }
        // Asserting after the loop makes a timeout fail the test.
        assertTrue(done.getAsBoolean());
    }

    private Fragment select(int item) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(item);
        // Idling lets the fragment transaction commit before the container is read.
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static List<String> tabTitles(Fragment browse) {
        TabLayout tabs = browse.requireView().findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a tab with no text into "null" rather than throwing.
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    /** Picks a drawer item as a tap on it does, the drawer open. */
    private static void pick(PlansFragment home, int item) {
        // Opened without animation, so the drawer is open at once when the item runs.
        home.binding.drawerLayout.openDrawer(GravityCompat.START, false);
        home.binding.navView.getMenu().performIdentifierAction(item, 0);
        // The drawer slides shut as frames are drawn.
        for (int i = 0; i < 50 && home.binding.drawerLayout.isDrawerOpen(GravityCompat.START); i++) {
            // Each round advances the clock 20 ms and lets the drawer's scroller step; 50 rounds
            // allow about one second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            home.binding.drawerLayout.computeScroll();
        }
        assertFalse(home.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void theBottomNavigationPutsEachTabsScreenInTheContainer() {
        // With both flags at 1, browse shows all four tabs.
        openMain(Map.of("anime", 1, "streaming", 1));
        Fragment browse = select(R.id.navigation_browse);
        assertEquals(BrowseFragment.class, browse.getClass());
        assertTrue(browse.isResumed());
        assertEquals(List.of("Movies", "Series", "Animes", "Streaming"), tabTitles(browse));

        // Map.of has no set order, so each select must work from whichever tab was shown before
        // it.
        Map<Integer, Class<?>> tabs = Map.of(R.id.navigation_live, StreamingFragment.class, R.id.navigation_search, SearchFragment.class,
                R.id.navigation_download, DownloadsFragment.class, R.id.navigation_home, PlansFragment.class);
        for (Map.Entry<Integer, Class<?>> tab : tabs.entrySet()) {
            Fragment shown = select(tab.getKey());
            assertEquals(tab.getValue(), shown.getClass());
            // Each screen is tagged with its simple class name.
            assertEquals(tab.getValue().getSimpleName(), shown.getTag());
            assertTrue(shown.isResumed());
        }
    }

    @Test
    public void theBrowseTabsShowAnimesOrStreamingAsTheSettingsSay() {
        // anime 0 drops the Animes tab and streaming 0 drops Streaming.
        openMain(Map.of("anime", 0, "streaming", 1));
        assertEquals(List.of("Movies", "Series", "Streaming"), tabTitles(select(R.id.navigation_browse)));
        openMain(Map.of("anime", 1, "streaming", 0));
        assertEquals(List.of("Movies", "Series", "Animes"), tabTitles(select(R.id.navigation_browse)));
    }

    @Test
    public void eachBrowsePageListsItsKindsMediaAndATappedCardOpensItsScreen() {
        // One item per kind, each stored under the list path for its kind.
        backend.putList("genres/movies/all", List.of(Map.of("id", "m1", "type", "movie", "title", "Dune", "name", "Dune")));
        backend.putList("genres/series/all", List.of(Map.of("id", "s1", "type", "serie", "title", "Dark", "name", "Dark")));
        backend.putList("genres/animes/all", List.of(Map.of("id", "a1", "type", "anime", "title", "Frieren", "name", "Frieren")));
        openMain(Map.of("anime", 1, "streaming", 0));
        ViewPager2 pager = select(R.id.navigation_browse).requireView().findViewById(R.id.view_pager);
        // Page i should open screens[i] with ids[i].
        Class<?>[] screens = {MovieDetailsActivity.class, SerieDetailsActivity.class, AnimeDetailsActivity.class};
        String[] ids = {"m1", "s1", "a1"};
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i, false);
            // Measuring and laying out the pager at 1080 by 1920 makes its inner RecyclerView
            // create the view holder for the current page.
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            pager.layout(0, 0, 1080, 1920);
            // The pager's first child is its own RecyclerView, and each page's item view is itself
            // a RecyclerView.
            RecyclerView page = (RecyclerView) ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(i).itemView;
            until(() -> page.getAdapter().getItemCount() == 1);
            // A second layout, on the page itself, creates the card that is tapped next.
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, 1080, 1920);
            page.getChildAt(0).findViewById(R.id.item_card).performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertEquals(ids[i], ((MediaItem3) opened.getSerializableExtra("movie")).getId());
        }
    }

    @Test
    public void theSearchTabShowsTheBackendsResultsAndOpensThem() {
        // The search expects three results: the two Quixote entries and the serie match, while the
        // two Other entries do not.
        List<Map<String, String>> media = new ArrayList<>(items("Quixote", 2));
        media.add(Map.of("id", "quixote-serie", "title", "The Quixote Saga", "name", "The Quixote Saga", "type", "serie"));
        media.addAll(items("Other", 2));
        backend.putList("genres/movies/all", media);
        openMain(Map.of("anime", 0, "streaming", 0));
        SearchFragment search = (SearchFragment) select(R.id.navigation_search);

        EditText input = search.binding.searchInput;
        input.setText("quixote");
        // The search runs on the keyboard's search action, not on each edit.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> search.searchAdapter.getItemCount() == 3);
        assertEquals("Search results - 3", search.binding.resultsTitle.getText().toString());
        assertEquals(View.VISIBLE, search.binding.resultsList.getVisibility());
        assertEquals(View.GONE, search.binding.noResults.getVisibility());
        RecyclerView list = search.binding.resultsList;
        // Layout gives the list its children; child 2 is the third result, the serie.
        list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 900, 900);
        assertEquals("The Quixote Saga", ((TextView) list.getChildAt(2).findViewById(R.id.name_text)).getText().toString());
        list.getChildAt(2).findViewById(R.id.item_card).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SerieDetailsActivity.class.getName(), opened.getComponent().getClassName());

        // A query with no match hides the list and shows the no-results view.
        input.setText("nothing like it");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> search.binding.noResults.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.binding.resultsList.getVisibility());
    }

    @Test
    public void aRecycledSearchCardShowsItsOwnSubtitleAndNoStaleBadgeNameOrTap() {
        // The serie carries a name and a new-episodes flag; the streaming item carries a subtitle
        // and no name.
        backend.putList("genres/movies/all", List.of(Map.of("id", "s1", "type", "serie", "title", "Quixote", "name", "Quixote", "new_episodes", 1),
                Map.of("id", "l1", "type", "streaming", "title", "Quixote live", "subtitle", "Live")));
        openMain(Map.of("anime", 0, "streaming", 0));
        SearchFragment search = (SearchFragment) select(R.id.navigation_search);
        search.search("quixote");
        until(() -> search.searchAdapter.getItemCount() == 2);
        // One holder bound to position 0 and then to position 1 reproduces a recycled card.
        SearchResultsAdapter.ViewHolder card = search.searchAdapter.createViewHolder(search.binding.resultsList, 0);
        search.searchAdapter.bindViewHolder(card, 0);
        search.searchAdapter.bindViewHolder(card, 1);
        // After rebinding to the streaming item: subtitle shown, badge hidden, name empty, and a
        // tap starts nothing.
        assertEquals(View.VISIBLE, card.binding.subtitleText.getVisibility());
        assertEquals(View.GONE, card.binding.newEpisodesBadge.getVisibility());
        assertEquals("", card.binding.nameText.getText().toString());
        card.binding.itemCard.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theDrawersAboutShowsTheVersionAndItsPrivacyAndSettingsItemsOpenTheirs() {
        // app_version and privacy_policy from the settings are what the about and privacy dialogs
        // display.
        PlansFragment home = openMain(Map.of("app_version", "3.0", "privacy_policy", "Nothing is kept."));
        pick(home, R.id.nav_aboutus);
        Dialog about = ShadowDialog.getLatestDialog();
        assertEquals("Version: 3.0", ((TextView) about.findViewById(R.id.app_version)).getText().toString());
        // The close and accept buttons each dismiss their dialog.
        about.findViewById(R.id.bt_close).performClick();
        assertFalse(about.isShowing());

        pick(home, R.id.nav_privacy);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertEquals("Nothing is kept.", ((TextView) privacy.findViewById(R.id.tv_content)).getText().toString());
        privacy.findViewById(R.id.bt_accept).performClick();
        assertFalse(privacy.isShowing());

        pick(home, R.id.nav_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSettingsClearMyListOnConfirm() {
        // Empty settings are enough to reach the settings screen through the drawer.
        pick(openMain(Map.of()), R.id.nav_settings);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // A movie with id 9 is stored first so the clearing can be observed.
        settings.repository.movieDao.insert(new com.google.gson.Gson().fromJson("{\"id\":\"9\"}", models.Movie.class));
        settings.findViewById(R.id.clear_mylist).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // bt_getcode is the confirm button; it clears the list, shows the toast and closes the
        // dialog.
        confirm.findViewById(R.id.bt_getcode).performClick();
        assertFalse(settings.repository.movieDao.has("9"));
        assertEquals("My List has been cleared !", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isShowing());
    }

    @Test
    public void suggestionsNeedASignedInUserOnlyWhenTheSettingSaysSo() {
        // With suggest_auth 1 and no signed-in user, the dialog has no post field, only a close
        // button.
        PlansFragment home = openMain(Map.of("suggest_auth", 1));
        pick(home, R.id.nav_suggestions);
        Dialog warning = ShadowDialog.getLatestDialog();
        assertNull(warning.findViewById(R.id.et_post));
        warning.findViewById(R.id.bt_close).performClick();

        // The user exists on the backend, and its id and token are written to the default
        // preferences, so the app treats it as signed in.
        backend.putUser("sugg-user", new HashMap<>(Map.of("id", "sugg-user", "name", "S")));
        PreferenceManager.getDefaultSharedPreferences(EasyPlexApp.context).edit()
                .putString(AnimeStatusHelper.USER_ID, "sugg-user").putString(AnimeStatusHelper.USER_TOKEN, "sugg-user").commit();
        pick(home, R.id.nav_suggestions);
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_post)).setText("More westerns");
        form.findViewById(R.id.view_report).performClick();
        assertFalse(form.isShowing());
        // Sending is asynchronous; the form closes first, then the suggestion appears on the
        // backend carrying the user's id.
        until(() -> backend.list("suggestions") != null && backend.list("suggestions").size() == 1);
        assertEquals("sugg-user", ((Map<?, ?>) backend.list("suggestions").get(0)).get("user_id"));

        // Rebuilt with suggest_auth 0, and preferences cleared so no one is signed in; the form
        // still opens.
        home = openMain(Map.of("suggest_auth", 0));
        PreferenceManager.getDefaultSharedPreferences(EasyPlexApp.context).edit().clear().commit();
        pick(home, R.id.nav_suggestions);
        Dialog anyone = ShadowDialog.getLatestDialog();
        ((EditText) anyone.findViewById(R.id.et_post)).setText("Subtitles please");
        anyone.findViewById(R.id.view_report).performClick();
        // The second suggestion lands at index 1 and carries no user_id.
        until(() -> backend.list("suggestions").size() == 2);
        Map<?, ?> sent = (Map<?, ?>) backend.list("suggestions").get(1);
        assertEquals("Subtitles please", sent.get("message"));
        assertNull(sent.get("user_id"));
    }
}

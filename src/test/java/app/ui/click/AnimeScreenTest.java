/*
 * Exercises AnimeDetailsActivity end to end under Robolectric: seasons and episodes, server and
 * quality choices, rewarded and premium gating, downloads, watch progress, comments and replies,
 * favourites, ratings, reviews and a LiveData effect. setUp resets Injector's authManager, starts
 * a fresh Backend, stores empty settings through RewardedDialogTest.settings and signs in user u1.
 * Each test seeds backend paths, may override settings or the verified status, opens the screen
 * with a MediaItem3 built from JSON, then drives views and dialogs. It polls with until() for
 * asynchronous loads. pick() and menu() reach the newest list dialog and popup, and row() forces
 * layout so list children exist.
 */
package app.ui.click;

import static app.paging.PageSourcesTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pandaflix.EasyPlexApp;
import com.pandaflix.R;
import com.pandaflix.ui.animes.AnimeDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.ui.handlers.RewardedDialogTest;
import backend.Backend;
import di.Injector;
import media.MediaItem3;
import we.AnimeStatusHelper;

/** The anime screen: its seasons and episodes, its details, its rating and review. */
@RunWith(RobolectricTestRunner.class)
public class AnimeScreenTest {

    /**
     * One Gson instance serves all JSON parsing in this class.
     */
    private static final Gson GSON = new Gson();

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The static authManager is cleared through a null target, so no manager carries over from
        // an earlier test.
        Field authManager = Injector.class.getDeclaredField("authManager");
        authManager.setAccessible(true);
        authManager.set(null, null);
        backend = Backend.start();
        // Each test starts from an empty settings object; tests that need switches store their own
        // before opening a screen.
        RewardedDialogTest.settings("{}");
        // Signs in as u1 with token t1. The comment-menu test depends on this id, because it seeds
        // comment 901 as owned by u1.
        PreferenceManager.getDefaultSharedPreferences(EasyPlexApp.context).edit()
                .putString(AnimeStatusHelper.USER_ID, "u1").putString(AnimeStatusHelper.USER_TOKEN, "t1").commit();
    }

    /**
     * Rechecks done up to 300 times with idle() between checks. If it never holds, the closing
     * assertTrue fails the test instead of leaving it looping.
     */
    private static void until(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Minimal anime: only an id, the name "Anime <id>" and seasons 31 and 32. These ids match the
     * anime/seasons/31 and 32 paths that tests seed. When anime/<id> is seeded, the screen's title
     * switches to the server's name; for example "Anime 41" becomes "Naruto".
     */
    private static MediaItem3 anime(String id) {
        return GSON.fromJson("{\"id\":\"" + id + "\",\"name\":\"Anime " + id + "\",\"anime_episodes\":[{\"id\":31,\"name\":\"S1\"},"
                + "{\"id\":32,\"name\":\"S2\"}]}", MediaItem3.class);
    }

    private static AnimeDetailsActivity open(MediaItem3 item) {
        Intent intent = new Intent(EasyPlexApp.context, AnimeDetailsActivity.class).putExtra("movie", item);
        // setup() takes the activity through create, start and resume, so bindings and initial
        // loads have begun when it returns.
        return Robolectric.buildActivity(AnimeDetailsActivity.class, intent).setup().get();
    }

    /**
     * A RecyclerView creates child views only during layout, so the list is measured and laid out
     * in a 1000x2000 box before the episode_name of a child is read. position is a child index,
     * which equals the adapter position only while the list is unscrolled.
     */
    private static String row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.getChildAt(position).findViewById(R.id.episode_name)).getText().toString();
    }

    @Test
    public void pickingASeasonShowsItsEpisodesAndATappedEpisodePlays() throws Exception {
        // Season 31 holds one episode and season 32 holds two, so an item count of 1 or 2 shows
        // which season is loaded. Only episode Two carries servers, S1 and S2.
        backend.putObject("anime/seasons/31/episodes", List.of(Map.of("episode_id", 1, "name", "E1")));
        backend.putObject("anime/seasons/32/episodes", List.of(Map.of("episode_id", 5, "name", "Pilot"), Map.of("episode_id", 6, "name", "Two",
                "videos", List.of(Map.of("server", "S1", "link", "http://s1/two"), Map.of("server", "S2", "link", "http://s2/two")))));
        MediaItem3 item = anime("40");
        AnimeDetailsActivity activity = open(item);
        // The test installs the spinner's adapter over the item's seasons and an
        // AnimeSpinnerListener itself, so selection 1 means season 32.
        activity.binding.seasonsSpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, item.getAnimeEpisodes()));
        activity.binding.seasonsSpinner.setOnItemSelectedListener(new AnimeSpinnerListener(activity, item));
        RecyclerView list = activity.binding.episodesRecycler;
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        activity.binding.seasonsSpinner.setSelection(1);
        until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("32", activity.animeViewModel.selectedId.getValue());
        // LiveData's private mObservers map is read to check that exactly one observer is
        // registered on selectedId after the season change.
        Field observers = androidx.lifecycle.LiveData.class.getDeclaredField("mObservers");
        observers.setAccessible(true);
        assertEquals(1, ((androidx.arch.core.internal.SafeIterableMap<?, ?>) observers.get(activity.animeViewModel.selectedId)).size());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("Pilot", row(list, 0));

        list.getChildAt(1).performClick();
        pick(1);
        Intent player = RewardedDialogTest.started(activity);
        assertEquals("Two", player.getStringExtra("episode"));
        assertEquals("http://s2/two", player.getStringExtra("link"));
        assertEquals(1, player.getIntExtra("position", -1));
    }

    /**
     * Stores the settings, details for anime 41 and one episode with server S1, then opens the
     * screen. It waits for that single row and lays it out through row(), so getChildAt(0) exists.
     * The list's context is the activity, which callers cast back to read started intents.
     */
    private RecyclerView episodes(String settings, String anime) {
        RewardedDialogTest.settings(settings);
        backend.putObject("anime/41", GSON.fromJson(anime, Map.class));
        backend.putObject("anime/seasons/31/episodes", List.of(Map.of("episode_id", 1, "name", "E1",
                "videos", List.of(Map.of("server", "S1", "link", "http://s1/e1")))));
        AnimeDetailsActivity activity = open(anime("41"));
        RecyclerView list = activity.binding.episodesRecycler;
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        row(list, 0);
        return list;
    }

    @Test
    public void aFreeUsersEpisodeUnlocksWithARewardedAdAPremiumAnimesIsForSubscribersOnly() {
        // With ads_unlock and UnityAds, tapping the episode opens a dialog with
        // view_watch_ads_to_play. After it is tapped and the queue idles, pick(0) chooses S1,
        // whose link reaches the player.
        RecyclerView list = episodes("{\"cast_source\":\"Internal\",\"ads_unlock\":1,\"ad_network\":\"UnityAds\"}", NARUTO);
        list.getChildAt(0).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        idle();
        pick(0);
        assertEquals("http://s1/e1", RewardedDialogTest.started((android.app.Activity) list.getContext()).getStringExtra("link"));

        // Inserting "premium":1 before "views" marks the anime premium; the same tap then shows
        // the premium_only alert.
        RecyclerView premium = episodes("{\"cast_source\":\"Internal\",\"ads_unlock\":1}", NARUTO.replace("\"views\"", "\"premium\":1,\"views\""));
        premium.getChildAt(0).performClick();
        assertEquals(EasyPlexApp.context.getString(R.string.premium_only),
                org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void anEpisodesMenuOpensItsCommentsWhereACommentIsPosted() {
        backend.putList("episode/1/comments", List.of(Map.of("id", 1, "comment", "first")));
        // With enable_comments, the row's episode_more popup item 0 opens the comments dialog for
        // episode 1. That dialog loads the single seeded comment, and posting one must raise the
        // total to 2.
        RecyclerView list = episodes("{\"cast_source\":\"Internal\",\"enable_comments\":1}", NARUTO);
        list.getChildAt(0).findViewById(R.id.episode_more).performClick();
        org.robolectric.Shadows.shadowOf(menu()).performItemClick(0);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView total = dialog.findViewById(R.id.comment_total);
        until(() -> "1 Comments".equals(text(total)));
        ((TextView) dialog.findViewById(R.id.comment_message)).setText("nice opening");
        dialog.findViewById(R.id.add_comment_btn).performClick();
        until(() -> "2 Comments".equals(text(total)));
        assertEquals("Comment added successfully", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(2, ((RecyclerView) dialog.findViewById(R.id.rv_comments)).getAdapter().getItemCount());
    }

    @Test
    public void anEpisodesDownloadButtonDownloadsThePickedServersLinkWhenDownloadsAreOn() {
        RecyclerView list = episodes("{\"cast_source\":\"Internal\"}", NARUTO);
        list.getChildAt(0).findViewById(R.id.download).performClick();
        assertEquals(EasyPlexApp.context.getString(R.string.download_disabled),
                org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        list = episodes("{\"cast_source\":\"Internal\",\"enable_download\":1}", NARUTO);
        list.getChildAt(0).findViewById(R.id.download).performClick();
        pick(0);
        android.app.DownloadManager manager = (android.app.DownloadManager) EasyPlexApp.context.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        assertEquals("http://s1/e1", org.robolectric.Shadows.shadowOf(org.robolectric.Shadows.shadowOf(manager).getRequest(0)).getUri().toString());
    }

    @Test
    public void anEpisodeRowsPickGivesThePlayerTheAnimesTitleAndItsEpisodesPanel() {
        // Inserting "type":"anime" into the details and building the player from the started
        // intent lets the test check the title and the episodes panel.
        RecyclerView list = episodes("{\"cast_source\":\"Internal\"}", NARUTO.replace("\"views\"", "\"type\":\"anime\",\"views\""));
        list.getChildAt(0).performClick();
        pick(0);
        com.pandaflix.ui.player.activities.EasyPlexMainPlayer player = Robolectric.buildActivity(
                com.pandaflix.ui.player.activities.EasyPlexMainPlayer.class, RewardedDialogTest.started((android.app.Activity) list.getContext())).setup().get();
        assertEquals("Naruto", player.playerController.getMovieTitle());
        player.binding.episodesButton.performClick();
        assertEquals(View.VISIBLE, player.binding.episodesPanel.getVisibility());
    }

    @Test
    public void anEpisodeRowShowsHowFarItWasWatched() {
        // Position 300000 of duration 1200000 ms is 25%, which is the bar's value. "0:15:00" is
        // the 900000 ms still left (1200000 − 300000).
        backend.putObject("progress/1", Map.of("episode_id", "1", "key", "anime_41", "position", 300_000, "duration", 1_200_000));
        View row = episodes("{\"cast_source\":\"Internal\"}", NARUTO).getChildAt(0);
        android.widget.ProgressBar bar = row.findViewById(R.id.progress_bar);
        until(() -> bar.getVisibility() == View.VISIBLE);
        assertEquals(25, bar.getProgress());
        assertEquals("0:15:00", text(row.findViewById(R.id.progress_text)));
        // The same progress without a duration must hide the bar. Removing the item animator means
        // notifyItemChanged rebinds this same row view instead of animating a replacement holder,
        // so bar still refers to the view on screen.
        backend.putObject("progress/1", Map.of("episode_id", "1", "key", "anime_41", "position", 300_000));
        RecyclerView list = (RecyclerView) row.getParent();
        list.setItemAnimator(null);
        list.getAdapter().notifyItemChanged(0);
        row(list, 0);
        until(() -> bar.getVisibility() == View.GONE);
        backend.putObject("progress/1", Map.of());
    }

    /**
     * Naruto details with three seasons, including Specials (id 30) between S1 and S2; two genres;
     * views 1500; rating 8.4.
     */
    private static final String NARUTO = "{\"id\":\"41\",\"name\":\"Naruto\",\"views\":\"1500\",\"release_date\":\"2002-10-03\","
            + "\"overview\":\"A ninja.\",\"vote_average\":8.4,\"genres\":[{\"name\":\"Action\"},{\"name\":\"Comedy\"}],"
            + "\"cast\":[{\"id\":\"1\",\"name\":\"Junko\"}],"
            + "\"anime_episodes\":[{\"id\":31,\"name\":\"S1\"},{\"id\":30,\"name\":\"Specials\"},{\"id\":32,\"name\":\"S2\"}]}";

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void theAnimeScreenFillsFromTheServersDetails() {
        RewardedDialogTest.settings("{\"cast_source\":\"Internal\"}");
        backend.putObject("anime/41", GSON.fromJson(NARUTO, Map.class));
        backend.putObject("anime/seasons/31/episodes", List.of(Map.of("episode_id", 1, "name", "E1")));
        AnimeDetailsActivity activity = open(anime("41"));
        until(() -> "Naruto".equals(text(activity.binding.titleText)));

        // All three seasons are counted, yet the spinner holds two with S2 at index 1, so Specials
        // is counted but left out of the spinner.
        assertEquals("Temporadas: 3", text(activity.binding.seasonsCountText));
        assertEquals(2, activity.binding.seasonsSpinner.getAdapter().getCount());
        assertEquals("S2", activity.binding.seasonsSpinner.getAdapter().getItem(1).toString());
        assertEquals("2002", text(activity.binding.releaseYearText));
        assertEquals("A ninja.", text(activity.binding.overviewText));
        assertEquals("8.4", text(activity.binding.ratingText));
        // 8.4 on the 10-point scale shows as 4.2 stars, half the value.
        assertEquals(4.2f, activity.binding.ratingBar.getRating(), 0.01f);
        // Of the two genres, genreText shows Comedy, the last one.
        assertEquals("Comedy", text(activity.binding.genreText));
        // 1500 views are formatted as "1.5K".
        assertEquals("Views: 1.5K", text(activity.binding.viewsText));
        RecyclerView cast = activity.binding.castRecyclerView;
        cast.measure(0, 0);
        cast.layout(0, 0, 1000, 200);
        // The cast list is laid out so that its first child exists; tapping it must start an
        // intent whose serializable "cast" is Junko.
        cast.getChildAt(0).performClick();
        assertEquals("Junko", ((castmodels.CastItem) RewardedDialogTest.started(activity).getSerializableExtra("cast")).name);
        // These settings have no enable_comments, and the comments section must stay hidden.
        assertEquals(View.GONE, activity.binding.commentsLayout.getVisibility());
        until(() -> activity.binding.episodesRecycler.getAdapter() != null && activity.binding.episodesRecycler.getAdapter().getItemCount() == 1);

        // Here reportButton reads "Play" and starts the player with type "anime" and the
        // MediaItem3 for id 41.
        assertEquals("Play", text(activity.binding.reportButton));
        activity.binding.reportButton.performClick();
        Intent player = RewardedDialogTest.started(activity);
        assertEquals("anime", player.getStringExtra("type"));
        assertEquals("41", ((MediaItem3) player.getSerializableExtra("movie")).getId());
    }

    @Test
    public void aFreeUsersAnimeScreenLoadsTheNativeAdsTheSettingsTurnOn() {
        // Both admob_native and applovin_native are on, and the screen must end with a native ad
        // held and one view in nativeAdFrame.
        RewardedDialogTest.settings("{\"cast_source\":\"Internal\",\"admob_native\":1,\"applovin_native\":1,\"applovin_native_unit_id\":\"n1\"}");
        backend.putObject("anime/41", GSON.fromJson(NARUTO, Map.class));
        AnimeDetailsActivity activity = open(anime("41"));
        until(() -> "Naruto".equals(text(activity.binding.titleText)));
        assertTrue(activity.nativeAd != null);
        assertEquals(1, ((android.view.ViewGroup) activity.binding.nativeAdFrame).getChildCount());
    }

    /**
     * Stores "verified" under the player's STATUS_KEY; without it the screen finishes once details
     * load, as the unverified test shows.
     */
    private static void verified() {
        PreferenceManager.getDefaultSharedPreferences(EasyPlexApp.context).edit()
                .putString(com.pandaflix.ui.player.activities.EasyPlexMainPlayer.STATUS_KEY, "verified").commit();
    }

    /** Picks row which of the list shown last; the dialog shown after it. */
    private static android.app.Dialog pick(int which) {
        // Precondition: the newest dialog must be an AppCompat AlertDialog, or the cast throws.
        // After the row is clicked and the queue idles, the newest dialog is returned. That is
        // whatever the pick opened, or the same list if nothing new was shown.
        androidx.appcompat.app.AlertDialog list = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        org.robolectric.Shadows.shadowOf(list.getListView()).performItemClick(which);
        idle();
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    @Test
    public void playAndResumeResolveTheStoppedEpisodeAndTheSheetPlaysThePickedQuality() {
        verified();
        RewardedDialogTest.settings("{\"cast_source\":\"Internal\",\"player_chooser\":1}");
        backend.putObject("anime/41", GSON.fromJson(NARUTO, Map.class));
        backend.putObject("anime/41/resume", Map.of("id", "7", "name", "E3", "link", "http://host/e3"));
        backend.putObject("progress/7", Map.of("position", 30, "duration", 60));
        backend.putHost("http://host/e3", List.of(Map.of("label", "720p", "url", "http://cdn/720"), Map.of("label", "1080p", "url", "http://cdn/1080")));
        AnimeDetailsActivity activity = open(anime("41"));
        until(() -> activity.resumeSection != null);
        assertEquals("E3", text(activity.binding.resumeTitle));

        activity.binding.resumePlay.performClick();
        until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        pick(1).findViewById(R.id.easyplexPlayer).performClick();
        Intent resumed = RewardedDialogTest.started(activity);
        assertEquals("http://cdn/1080", resumed.getStringExtra("link"));
        assertEquals("E3", resumed.getStringExtra("episode"));

        // Clearing recorded dialogs makes the next wait see only a newly shown AlertDialog, not
        // the one from resume.
        org.robolectric.shadows.ShadowDialog.reset();
        activity.binding.playButton.performClick();
        until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        android.app.Dialog sheet = pick(0);
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, so
        // the mxPlayer tap takes the no_player_or_store toast path.
        org.robolectric.Shadows.shadowOf(activity.getApplication()).checkActivities(true);
        sheet.findViewById(R.id.mxPlayer).performClick();
        assertEquals(activity.getString(R.string.no_player_or_store), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        sheet.findViewById(R.id.easyplexPlayer).performClick();
        assertEquals("http://cdn/720", RewardedDialogTest.started(activity).getStringExtra("link"));

        // With premium set, Play must start no intent and show only the premium_only alert.
        backend.putObject("anime/41", GSON.fromJson(NARUTO.replace("\"views\"", "\"premium\":1,\"views\""), Map.class));
        AnimeDetailsActivity premium = open(anime("41"));
        until(() -> premium.resumeSection != null);
        premium.binding.playButton.performClick();
        assertNull(RewardedDialogTest.started(premium));
        assertEquals(premium.getString(R.string.premium_only),
                org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aSignedInUsersCommentIsPostedAndTheAnimesCommentsReload() {
        verified();
        RewardedDialogTest.settings("{\"cast_source\":\"Internal\"}");
        backend.putObject("anime/41", GSON.fromJson(NARUTO, Map.class));
        backend.putList("anime/41/comments", List.of(Map.of("id", 1, "comment", "Great", "user_name", "ann")));
        AnimeDetailsActivity activity = open(anime("41"));
        until(() -> "Naruto".equals(text(activity.binding.titleText)));

        // On this screen downloadButton is labelled "Comments" and opens the comments dialog.
        assertEquals("Comments", text(activity.binding.downloadButton));
        activity.binding.downloadButton.performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView total = dialog.findViewById(R.id.comment_total);
        until(() -> "1 Comments".equals(text(total)));
        android.widget.EditText message = dialog.findViewById(R.id.comment_message);
        message.setText("Loved it");
        dialog.findViewById(R.id.add_comment_btn).performClick();
        until(() -> "2 Comments".equals(text(total)));
        assertEquals("Comment added successfully", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // A successful post clears the message box, and the backend's second comment holds the
        // sent text.
        assertEquals("", text(message));
        assertEquals("Loved it", ((Map<?, ?>) GSON.fromJson(GSON.toJson(backend.list("anime/41/comments").get(1)), Map.class)).get("comment"));
        RecyclerView comments = dialog.findViewById(R.id.rv_comments);
        assertEquals(2, comments.getAdapter().getItemCount());
        dialog.findViewById(R.id.bt_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aCommentsMenuRepliesInItsThreadAndDeletesTheUsersOwnCommentWhichLeavesTheList() {
        verified();
        RewardedDialogTest.settings("{\"cast_source\":\"Internal\"}");
        backend.putObject("anime/41", GSON.fromJson(NARUTO, Map.class));
        // Comment 901 belongs to the signed-in u1 and 902 to u2, so only 901's menu has the delete
        // entry.
        backend.putList("anime/41/comments", List.of(Map.of("id", 901, "comment", "Mine", "user_id", "u1"), Map.of("id", 902, "comment", "Theirs", "user_id", "u2")));
        AnimeDetailsActivity activity = open(anime("41"));
        until(() -> "Naruto".equals(text(activity.binding.titleText)));
        activity.binding.downloadButton.performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        until(() -> "2 Comments".equals(text(dialog.findViewById(R.id.comment_total))));
        RecyclerView comments = dialog.findViewById(R.id.rv_comments);
        comments.measure(0, 0);
        comments.layout(0, 0, 1000, 2000);
        backend.putList("comments/902/replies", List.of(Map.of("id", 1, "comment", "Same", "user_id", "u3")));
        comments.getChildAt(1).findViewById(R.id.comment_menu).performClick();
        // Another user's comment menu has one entry, which opens the reply thread seeded at
        // comments/902/replies.
        assertEquals(1, menu().getAdapter().getCount());
        org.robolectric.Shadows.shadowOf(menu()).performItemClick(0);
        android.app.Dialog replies = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView thread = replies.findViewById(R.id.rv_comments);
        until(() -> thread.getAdapter().getItemCount() == 1);
        // Sending an empty reply only shows the type_to_comment toast.
        replies.findViewById(R.id.add_comment_btn).performClick();
        assertEquals(activity.getString(R.string.type_to_comment), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) replies.findViewById(R.id.comment_message)).setText("Agreed");
        replies.findViewById(R.id.add_comment_btn).performClick();
        until(() -> thread.getAdapter().getItemCount() == 2);
        assertEquals("Comment added successfully", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        thread.measure(0, 0);
        thread.layout(0, 0, 1000, 2000);
        assertEquals("Agreed", text(thread.getChildAt(1).findViewById(R.id.comment_text)));
        replies.dismiss();
        // The owner's menu has a second entry at index 1, which deletes comment 901. The total
        // drops to 1 and the backend keeps only "Theirs".
        comments.getChildAt(0).findViewById(R.id.comment_menu).performClick();
        org.robolectric.Shadows.shadowOf(menu()).performItemClick(1);
        until(() -> "1 Comments".equals(text(dialog.findViewById(R.id.comment_total))));
        assertEquals("Theirs", ((Map<?, ?>) backend.list("anime/41/comments").get(0)).get("comment"));
        assertEquals(1, comments.getAdapter().getItemCount());
    }

    /** The list of the popup menu shown last. */
    private static android.widget.ListView menu() {
        // Descends from the newest popup window's content through first children until a ListView
        // is found. Every level above it must be a ViewGroup, or the cast throws.
        idle();
        View menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        while (!(menu instanceof android.widget.ListView)) {
            menu = ((android.view.ViewGroup) menu).getChildAt(0);
        }
        return (android.widget.ListView) menu;
    }

    @Test
    public void reportOpensTheReportDialogAndTheFavouriteIconAddsTheAnimeOnlineOrToTheLocalWatchlist() {
        verified();
        // With favorite_online, the heart tap adds id 41 on the server and shows "Added To
        // Watchlist".
        RewardedDialogTest.settings("{\"cast_source\":\"Internal\",\"favorite_online\":1}");
        backend.putObject("anime/41", GSON.fromJson(NARUTO, Map.class));
        AnimeDetailsActivity online = open(anime("41"));
        until(() -> "Naruto".equals(text(online.binding.titleText)));
        assertEquals("Report", text(online.binding.shareButton));
        online.binding.shareButton.performClick();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.et_post) != null);
        online.binding.favoriteIcon.performClick();
        until(() -> "Added To Watchlist".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.isFavorite("41"));

        // Without favorite_online, the icon toggles id 41 in the local favoritesManager. The first
        // tap shows ic_in_favorite and the second removes it with a "Removed from My List" toast.
        RewardedDialogTest.settings("{\"cast_source\":\"Internal\"}");
        AnimeDetailsActivity local = open(anime("41"));
        until(() -> "Naruto".equals(text(local.binding.titleText)));
        local.binding.favoriteIcon.performClick();
        until(() -> local.favoritesManager.isAnimeInFavorites(41));
        assertEquals(R.drawable.ic_in_favorite, org.robolectric.Shadows.shadowOf(local.binding.favoriteIcon.getDrawable()).getCreatedFromResId());
        local.binding.favoriteIcon.performClick();
        until(() -> !local.favoritesManager.isAnimeInFavorites(41));
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().startsWith("Removed from My List"));
    }

    @Test
    public void anUnverifiedAppClosesTheAnimeScreenOnceItsDetailsLoad() {
        // verified() has not run yet, so this screen must be finishing once the title loads; the
        // second screen, opened after verified(), must not be.
        RewardedDialogTest.settings("{\"cast_source\":\"Internal\"}");
        backend.putObject("anime/41", GSON.fromJson(NARUTO, Map.class));
        AnimeDetailsActivity unverified = open(anime("41"));
        until(() -> "Naruto".equals(text(unverified.binding.titleText)));
        assertTrue(unverified.isFinishing());

        verified();
        AnimeDetailsActivity verified = open(anime("41"));
        until(() -> "Naruto".equals(text(verified.binding.titleText)));
        assertFalse(verified.isFinishing());
    }

    @Test
    public void theAnimeScreensBackButtonClosesIt() {
        verified();
        RewardedDialogTest.settings("{\"cast_source\":\"Internal\"}");
        backend.putObject("anime/41", GSON.fromJson(NARUTO, Map.class));
        AnimeDetailsActivity activity = open(anime("41"));
        until(() -> "Naruto".equals(text(activity.binding.titleText)));
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSentRatingOrReviewIsConfirmedAndTheDetailsReload() {
        verified();
        RewardedDialogTest.settings("{\"cast_source\":\"Internal\"}");
        backend.putObject("anime/41", GSON.fromJson(NARUTO, Map.class));
        AnimeDetailsActivity activity = open(anime("41"));
        until(() -> "Naruto".equals(text(activity.binding.titleText)));

        // The details are renamed before sending, so a title change to "Naruto (rated)" shows that
        // the screen reloaded after the rating.
        backend.putObject("anime/41", GSON.fromJson(NARUTO.replace("Naruto", "Naruto (rated)"), Map.class));
        activity.findViewById(R.id.rate_button).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((com.xw.repo.BubbleSeekBar) dialog.findViewById(R.id.storySeekbar)).setProgress(8);
        assertTrue(text(dialog.findViewById(R.id.userRating)).startsWith("2.0"));
        dialog.findViewById(R.id.view_report).performClick();
        until(() -> "Naruto (rated)".equals(text(activity.binding.titleText)));
        assertFalse(dialog.isShowing());
        assertEquals("Rating sent, thank you", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(activity.detailsChanged);
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
        assertTrue(backend.list("anime/41/ratings") != null);

        // The review path is checked the same way, through a new name, its toast and the
        // anime/41/reviews list.
        backend.putObject("anime/41", GSON.fromJson(NARUTO.replace("Naruto", "Naruto (reviewed)"), Map.class));
        activity.findViewById(R.id.review_button).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.view_report).performClick();
        until(() -> "Naruto (reviewed)".equals(text(activity.binding.titleText)));
        assertEquals("Review sent, thank you", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(backend.list("anime/41/reviews") != null);
    }

    @Test
    public void observeAsStateMirrorsTheLiveDataUntilDisposed() {
        AnimeDetailsActivity activity = open(anime("43"));
        androidx.lifecycle.MutableLiveData<Object> data = new androidx.lifecycle.MutableLiveData<>();
        // The anonymous state keeps its value in a one-element array, so the test can read what
        // the effect wrote.
        Object[] held = {null};
        l0.z0_2<Object> state = new l0.z0_2<Object>() {
            @Override
            public Object getValue() {
                return held[0];
            }

            @Override
            public void setValue(Object value) {
                held[0] = value;
            }
        };
        // invoke(null) subscribes the state to data under the activity. Each setValue is mirrored
        // until dispose(), after which "second" must not reach the state.
        l0.e0_2 effect = (l0.e0_2) new app.ui.bindings.LiveDataEffect(data, activity, state).invoke(null);
        data.setValue("first");
        assertEquals("first", state.getValue());
        effect.dispose();
        data.setValue("second");
        assertEquals("first", state.getValue());
    }
}

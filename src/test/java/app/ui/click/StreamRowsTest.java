/*
 * Robolectric tests that fire stream-row click listeners with onClick(null) and check what each
 * one starts: an external player with headers, the app's own player with link and media extras, or
 * a DownloadManager request. Each test builds a host (an activity, adapter or holder), fires the
 * listener, then idles the main looper and reads the next started Intent from the activity's
 * shadow. One Dialog is shown in setUp and checked for dismissal after each pick. played() shows
 * it again so the next listener also starts from a showing dialog. The settings loaded in setUp
 * supply the user agent that the player and download checks expect.
 */
package app.ui.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.util.Pair;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.pandaflix.R;
import com.pandaflix.ui.animes.AnimeClickTarget;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;
import com.pandaflix.ui.streaming.StreamingetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.paging.PageSourcesTest;
import app.ui.callbacks.DownloadHandler;
import app.ui.handlers.AdDetailsRowList;
import app.ui.handlers.EpisodeHandlers;
import app.ui.handlers.RewardedDialogTest;
import app.ui.handlers.ServerHolder;
import app.ui.handlers.SourceHandler;
import app.ui.handlers.QualitySelectionCallback;
import app.ui.handlers.TrailerFragment;
import backend.Backend;
import media.EpisodeSection;
import media.MediaItem2;
import media.MediaItem3;
import responses.EpisodeStreamsResponse;
import streams.Episode;
import streams.MediaStream;
import videos.SeasonEpisode;

/** The stream lists' player rows: an external player, the app's player, or a download. */
@RunWith(RobolectricTestRunner.class)
public class StreamRowsTest {

    /**
     * Parses the JSON literals into the media, response and stream models, so each case writes
     * only the fields the listener reads.
     */
    private static final Gson GSON = new Gson();
    /**
     * Index 1 of links and the second video in the response JSON, so any pick of index 1 should
     * reach the intent as this value.
     */
    private static final String URL = "http://cdn/ep1.mp4";

    private Activity activity;
    private Dialog dialog;
    private final ArrayList<Episode> links = new ArrayList<>(List.of(new Episode("720p", "http://cdn/720"), new Episode("1080p", URL)));

    @Before
    public void setUp() {
        // Loads the settings whose user_agent "PandaFlix/2.0" is expected in the external player's
        // HTTP_HEADERS bundle and in the download request headers.
        RewardedDialogTest.settings("{\"user_agent\":\"PandaFlix/2.0\"}");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Shown here so that each listener's dismissal can be seen through isShowing().
        dialog = new Dialog(activity);
        dialog.show();
    }

    /**
     * Idles the main looper first so that posted startActivity calls have run.
     * getNextStartedActivity consumes the intent it returns, so a second call gives the next start
     * or null; assertNull(started(...)) uses that to prove no extra screen was opened.
     */
    private static Intent started(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(from).getNextStartedActivity();
    }

    /** The app's player was started on link; the dialog is gone. */
    private Intent played(Activity from, String link) {
        // Fails unless the started screen is EasyPlexMainPlayer with the expected "link" extra and
        // the listener has closed the dialog.
        Intent intent = started(from);
        assertEquals(EasyPlexMainPlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals(link, intent.getStringExtra("link"));
        assertFalse(dialog.isShowing());
        // Shows the dialog again so the next listener's dismissal check does not pass merely
        // because this one already closed it.
        dialog.show();
        return intent;
    }

    @Test
    public void externalPlayersGetTheStreamWithTitlePosterAndUserAgentOrOpenTheirStorePage() {
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // that no registered activity resolves, so only apps added through install() can be
        // reached.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Only a store that handles market: links is present at first, so the VLC row has nowhere
        // to play yet.
        install("com.android.vending", "market");
        AnimeDetailsActivity anime = Robolectric.buildActivity(AnimeDetailsActivity.class).create().get();
        EpisodeSection section = GSON.fromJson("{\"name\":\"Episode 1\",\"poster_path\":\"ep1.jpg\"}", EpisodeSection.class);
        AnimeClickTarget target = new AnimeClickTarget(new AnimeDetailsActivity.AnimeDetailsCallbacks(anime));

        // With VLC missing, the row is expected to open the store page for org.videolan.vlc and to
        // leave the dialog showing, so the user can still pick another row.
        new OptionClickListener(target, links, 1, section, dialog, 0).onClick(null);
        assertEquals("market://details?id=org.videolan.vlc", started(anime).getDataString());
        assertTrue(dialog.isShowing());
        // Registering a viewer for http video links makes the same click start VLC itself and
        // close the dialog.
        install("org.videolan.vlc", "http");
        new OptionClickListener(target, links, 1, section, dialog, 0).onClick(null);
        assertPlayer("org.videolan.vlc", "Episode 1", "ep1.jpg", started(anime));
        assertFalse(dialog.isShowing());

        // The first video is empty and the second carries URL, so position 1 only plays if the
        // listener honours the index.
        EpisodeStreamsResponse episode = GSON.fromJson("{\"episodes\":[{\"name\":\"Episode 1\",\"poster_path\":\"ep1.jpg\",\"videos\":[{},{\"link\":\"" + URL + "\"}]}]}", EpisodeStreamsResponse.class);
        dialog.show();
        // The episode-response listener with kind 0 is expected to build the same external-player
        // intent as the option row above.
        new ActionClickListener(new AnimeDetailsActivity.AnimeDetailsCallbacks(anime), episode, 1, dialog, 0).onClick(null);
        assertPlayer("org.videolan.vlc", "Episode 1", "ep1.jpg", started(anime));
        assertFalse(dialog.isShowing());
    }

    /**
     * Checks the target package, the stream as the data URI, the section's title and poster
     * extras, and the User-Agent inside the HTTP_HEADERS bundle extra.
     */
    private static void assertPlayer(String pkg, String title, String poster, Intent intent) {
        assertEquals(pkg, intent.getPackage());
        assertEquals(URL, intent.getDataString());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(poster, intent.getStringExtra("poster"));
        assertEquals("PandaFlix/2.0", intent.getBundleExtra("android.media.intent.extra.HTTP_HEADERS").getString("User-Agent"));
    }

    @Test
    public void theAppPlayerRowsPlayThePickedStream() {
        AnimeDetailsActivity anime = Robolectric.buildActivity(AnimeDetailsActivity.class).create().get();
        // The section carries its own link, which the player is expected to use in place of
        // naruto's video links.
        EpisodeSection section = GSON.fromJson("{\"name\":\"Episode 1\",\"link\":\"http://cdn/section\"}", EpisodeSection.class);
        MediaItem3 naruto = GSON.fromJson("{\"title\":\"Naruto\",\"anime_episodes\":[{\"episodes\":[{\"videos\":[{\"link\":\"http://v/0\"}]}]}],"
                + "\"videos\":[{\"server\":\"S1\",\"link\":\"http://v/m\"}]}", MediaItem3.class);
        new PlayerClickListener(new AnimeDetailsActivity.AnimeDetailsCallbacks(anime), section, new EpisodeStreamsResponse(), naruto, dialog, 0).onClick(null);
        assertEquals("Naruto", ((MediaItem3) played(anime, "http://cdn/section").getSerializableExtra("movie")).getTitle());

        // This one details row backs several listeners below, each built with a different kind
        // number.
        AdDetailsRowList.DetailsCallbacks row = new AdDetailsRowList.DetailsCallbacks(new AdDetailsRowList(activity));
        // Index 1 plays URL, and the "movie" extra is a media.Episode rather than the MediaItem3
        // that was passed in.
        new OptionClickListener(new ServerHolder(row), links, 1, naruto, dialog, 2).onClick(null);
        assertEquals(media.Episode.class, played(activity, URL).getSerializableExtra("movie").getClass());
        new OptionClickListener(new sources.EpisodeSourceHolder(row), links, naruto, 0, dialog).onClick(null);
        played(activity, "http://cdn/720");
        EpisodeHandlers.EpisodeClickHandler episodes = new EpisodeHandlers.EpisodeClickHandler(new EpisodeHandlers(activity));
        new OptionClickListener(new SourceHandler(episodes), GSON.fromJson("{\"title\":\"Dune\"}", MediaItem2.class), links, 1, dialog).onClick(null);
        assertEquals("Dune", ((MediaItem2) played(activity, URL).getSerializableExtra("movie")).getTitle());
        // The "server" extra is expected to be "S1", the server name of naruto's own video entry,
        // even though the link comes from links.
        new OptionClickListener(new episodes.ShareHolder(new app.ui.handlers.ServerItemHolder(row)), links, 0, naruto, dialog, 7).onClick(null);
        assertEquals("S1", played(activity, "http://cdn/720").getStringExtra("server"));

        media.Episode episode = naruto.getAnimeEpisodes().get(0).getEpisodes().get(0);
        new ActionClickListener(new AnimeEpisodesAdapter.AnimeEpisodeHolder(new AnimeEpisodesAdapter(activity)), episode, 0, dialog, 1).onClick(null);
        played(activity, "http://v/0");
        new ActionClickListener(row, naruto, 0, dialog, 2).onClick(null);
        played(activity, "http://v/0");
        // A download host with kind 5 is expected to play, not to enqueue a download, and to pass
        // the episode as "movie".
        new ActionClickListener(new DownloadHandler.DownloadHost(new DownloadHandler(activity, null, null)), episode, 0, dialog, 5).onClick(null);
        assertEquals(media.Episode.class, played(activity, "http://v/0").getSerializableExtra("movie").getClass());
        MediaItem3 stream = GSON.fromJson("{\"title\":\"Live\",\"links\":[{\"link\":\"http://live/0\"},{\"link\":\"http://live/1\"}]}", MediaItem3.class);
        new ActionClickListener(new app.ui.handlers.StreamingAdapter.StreamingHolder.StreamingDialogAction(new app.ui.handlers.StreamingAdapter.StreamingHolder(
                new app.ui.handlers.StreamingAdapter(activity))), stream, 1, dialog, 6).onClick(null);
        assertEquals("http://live/1", ((links.LinkItem) played(activity, "http://live/1").getSerializableExtra("source")).getLink());

        MediaItem2 anime2 = GSON.fromJson("{\"title\":\"Bleach\"}", MediaItem2.class);
        TrailerFragment.QualityOwner trailer = new TrailerFragment.QualityOwner(new TrailerFragment(activity));
        // The quality callback plays URL for index 1 and keeps "Bleach" as the "movie" extra.
        new PlayerOptionClickListener(new QualitySelectionCallback(trailer, anime2), links, 1, anime2, dialog, 1).onClick(null);
        assertEquals("Bleach", ((MediaItem2) played(activity, URL).getSerializableExtra("movie")).getTitle());
        app.ui.handlers.EpisodeAdapter.EpisodeHolder episodeRow = new app.ui.handlers.EpisodeAdapter.EpisodeHolder(new app.ui.handlers.EpisodeAdapter(activity));
        new PlayerOptionClickListener(new app.ui.handlers.EpisodeAdapter.EpisodeHolder.PaymentAction(episodeRow), links, 0, naruto, dialog, 2).onClick(null);
        assertEquals(media.Episode.class, played(activity, "http://cdn/720").getSerializableExtra("movie").getClass());
        // Two episodes, so that the check below shows which one is passed as "movie".
        EpisodeStreamsResponse twoEpisodes = GSON.fromJson("{\"episodes\":[{\"name\":\"E1\"},{\"name\":\"E2\"}]}", EpisodeStreamsResponse.class);
        com.pandaflix.ui.seriedetails.SerieDetailsActivity serie = Robolectric.buildActivity(com.pandaflix.ui.seriedetails.SerieDetailsActivity.class).create().get();
        new PlayerOptionClickListener(new com.pandaflix.ui.seriedetails.SerieDetailsAction(new com.pandaflix.ui.seriedetails.SerieDetailsActivity.StreamsObserver(serie)),
                twoEpisodes, links, 1, dialog, 7).onClick(null);
        // Picking link index 1 still passes the first episode, E1. The assertNull that follows
        // shows the click started only one screen.
        assertEquals("E1", ((media.Episode) played(serie, URL).getSerializableExtra("movie")).getName());
        assertNull(started(serie));

        MediaStream server = GSON.fromJson("{\"server\":\"S2\"}", MediaStream.class);
        episodes.EpisodeController controller = new episodes.EpisodeController(activity);
        // This listener gets the URL directly instead of an index, and passes the MediaStream's
        // server "S2" as the "server" extra.
        new ActionClickListener2(new episodes.EpisodeController.EpisodeControllerHolder(controller), URL, naruto, server, dialog, 2).onClick(null);
        assertEquals("S2", played(activity, URL).getStringExtra("server"));
        // With kind 4, the controller's action row plays naruto's first episode video at index 0.
        new ActionClickListener(new episodes.EpisodeController.EpisodeControllerHolder(controller), naruto, 0, dialog, 4).onClick(null);
        played(activity, "http://v/0");
    }

    @Test
    public void thePlayersAdFromEachNetworkPlaysThePickedVideoOnceOver() {
        EpisodeStreamsResponse episode = GSON.fromJson("{\"episodes\":[{\"videos\":[{},{\"link\":\"" + URL + "\"}]}]}", EpisodeStreamsResponse.class);
        for (String network : List.of("UnityAds", "Applovin", "Vungle", "Ironsource", "AppNext", "Admob", "Appodeal")) {
            RewardedDialogTest.settings("{\"ad_network\":\"" + network + "\",\"unity_reward_placement_id\":\"u\",\"applovin_interstitial_id\":\"a\"}");
            EasyPlexMainPlayer player = Robolectric.buildActivity(EasyPlexMainPlayer.class).create().get();
            dialog.show();
            new ActionClickListener(player, episode, 1, dialog, 3).onClick(null);
            assertFalse(dialog.isShowing());
            Intent next = started(player);
            // The network name is the assertion message, so a failure names the network that
            // broke.
            assertEquals(network, EasyPlexMainPlayer.class.getName(), next.getComponent().getClassName());
            assertEquals(network, URL, next.getStringExtra("link"));
        }
        // UnityAds without unity_reward_placement_id: no player may start, and the
        // rewards-not-ready toast must be shown instead.
        RewardedDialogTest.settings("{\"ad_network\":\"UnityAds\"}");
        EasyPlexMainPlayer player = Robolectric.buildActivity(EasyPlexMainPlayer.class).create().get();
        new ActionClickListener(player, episode, 1, dialog, 3).onClick(null);
        assertNull(started(player));
        assertEquals(player.getString(R.string.rewards_ads_not_ready), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aResolvedEpisodeOffersItsQualitiesAndTheSheetPlaysThePickedOne() {
        Backend backend = Backend.start();
        // The fake backend answers each host link with a list of label and url entries: two
        // qualities for ep1 and one for ep2.
        backend.putHost("http://host/ep1", List.of(Map.of("label", "1080p", "url", URL), Map.of("label", "720p", "url", "http://cdn/720")));
        backend.putHost("http://host/ep2", List.of(Map.of("label", "480p", "url", "http://cdn/480")));
        AnimeEpisodeAdapter.EpisodeViewHolder row = new AnimeEpisodeAdapter.EpisodeViewHolder(new AnimeEpisodesAdapter(activity));

        // One quality only, so the player is expected to start at once with that url and the row
        // position 2, without a chooser.
        row.resolveEpisode(GSON.fromJson("{\"videos\":[{\"link\":\"http://host/ep2\"}]}", SeasonEpisode.class), 2);
        // Resolution runs off the main thread, so the test polls for the started intent instead of
        // reading it once.
        Intent single = await();
        assertEquals("http://cdn/480", single.getStringExtra("link"));
        assertEquals(2, single.getIntExtra("position", -1));

        row.resolveEpisode(GSON.fromJson("{\"videos\":[{\"link\":\"http://host/ep1\"}]}", SeasonEpisode.class), 3);
        for (int i = 0; i < 500 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); i++) {
            PageSourcesTest.idle();
        }
        AlertDialog qualities = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, qualities.getListView().getAdapter().getCount());
        shadowOf(qualities.getListView()).performItemClick(0);
        // Picking a quality opens a player sheet, which is now the latest dialog.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.easyplexPlayer).performClick();
        assertEquals(URL, started(activity).getStringExtra("link"));
        assertFalse(sheet.isShowing());
    }

    /**
     * Polls up to 500 times, idling background work each round, and returns null if no screen was
     * started.
     */
    private Intent await() {
        Intent intent = null;
        for (int i = 0; i < 500 && intent == null; i++) {
            PageSourcesTest.idle();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    @Test
    public void aPickedEpisodeServerIsDownloadedWithTheUserAgent() {
        DownloadHandler downloads = new DownloadHandler(activity, null, null);
        media.StreamLink video = GSON.fromJson("{\"server\":\"S1\",\"link\":\"" + URL + "\"}", media.StreamLink.class);
        // A download host with kind 2 is expected to enqueue a download of the stream's link
        // titled "Episode 1" instead of starting a screen.
        new PlayerClickListener(downloads, new media.Episode(), "Episode 1", video, dialog, 2).onClick(null);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The first request handed to the DownloadManager, seen through its shadow.
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(0));
        assertEquals(URL, request.getUri().toString());
        assertEquals("Episode 1", request.getTitle().toString());
        // The user agent comes from the settings loaded in setUp.
        assertTrue(request.getRequestHeaders().contains(new Pair<>("User-Agent", "PandaFlix/2.0")));
        assertFalse(dialog.isShowing());
        assertNull(started(activity));
    }

    /** An app of package that opens the links of scheme (video ones, for http). */
    private static void install(String pkg, String scheme) {
        // The component only needs a name under the package, because the package manager shadow
        // resolves intents against what is registered here.
        ComponentName component = new ComponentName(pkg, pkg + ".Viewer");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        if (scheme.equals("http")) {
            try {
                filter.addDataType("video/*");
            } catch (IntentFilter.MalformedMimeTypeException e) {
                // addDataType declares a checked exception. The type string here is fixed, so the
                // exception becomes a test failure.
                throw new AssertionError(e);
            }
        }
        // The activity is registered before its filter because the filter is attached to that
        // component.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
    }
}

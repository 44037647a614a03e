/*
 * Checks DialogOptionClickListener across the callbacks that own stream sheets. For each callback,
 * the in-app row starts EasyPlexMainPlayer with the stream at the picked index and dismisses the
 * sheet. With SerieStreamHandler, the same kind of click opens an external package when it is
 * installed, or else its store page. played() reads the next started intent, checks it and shows
 * the sheet again, so one sheet serves every click in a test. install registers apps with the
 * package manager so that intent resolution succeeds.
 */
package app.ui.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.gson.Gson;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;
import com.pandaflix.ui.seriedetails.SerieStreamHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import catalog.SerieEntry;
import episodes.SeasonHostsCallback;
import media.MediaItem2;
import media.MediaItem3;
import responses.EpisodeStreamsResponse;
import streaming.StreamAdapter;
import streams.Episode;
import streams.StreamLink;
import watching.ContinueWatchingAdapter;
import watching.SeasonClickTarget;

/** The player-choice rows of the stream sheets play the picked stream. */
@RunWith(RobolectricTestRunner.class)
public class PlayerRowsTest {

    private static final Gson GSON = new Gson();

    private Activity activity;
    private Dialog sheet;
    private TrailerFragment.QualityOwner movies;
    /**
     * Two streams, with 720p at index 0 and 1080p at index 1; each listener's fourth argument
     * picks one.
     */
    private final ArrayList<Episode> streams = new ArrayList<>(List.of(new Episode("720p", "http://s/720"), new Episode("1080p", "http://s/1080")));
    private final MediaItem2 movie = GSON.fromJson("{\"title\":\"Alien\"}", MediaItem2.class);

    @Before
    public void setUp() {
        RewardedDialogTest.settings("{\"user_agent\":\"PandaFlix/2.0\"}");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        movies = new TrailerFragment.QualityOwner(new TrailerFragment(activity));
        sheet = new Dialog(activity);
        sheet.show();
    }

    /** The player activity started, with its stream; the sheet is gone. */
    private Intent played(Activity from, String link) {
        // Reads the next started intent from the given activity, so the test can pass the screen
        // it started from.
        Intent player = shadowOf(from).getNextStartedActivity();
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals(link, player.getStringExtra("link"));
        assertFalse(sheet.isShowing());
        // Shows the sheet again so the next listener in the same test begins with a showing
        // dialog.
        sheet.show();
        return player;
    }

    @Test
    public void eachSheetsInAppRowPlaysThePickedStream() {
        new DialogOptionClickListener(new MovieHostsCallback(movies), movie, streams, 1, sheet, 0).onClick(null);
        // MovieHostsCallback with index 1 plays the 1080p stream and passes the movie itself as
        // the extra.
        assertEquals("Alien", ((MediaItem2) played(activity, "http://s/1080").getSerializableExtra("movie")).getTitle());
        new DialogOptionClickListener(new RelatedHostsCallback(movies), movie, streams, 0, sheet, 3).onClick(null);
        played(activity, "http://s/720");

        // With an EpisodeStreamsResponse in place of the list, index 1 picks the second video of
        // the first stream_links entry.
        EpisodeStreamsResponse episode = GSON.fromJson("{\"stream_links\":[{\"videos\":[{\"link\":\"http://e/0\"},{\"link\":\"http://e/1\"}]}]}", EpisodeStreamsResponse.class);
        new DialogOptionClickListener(new EpisodeHostsCallback(movies), movie, episode, 1, sheet, 1).onClick(null);
        played(activity, "http://e/1");
        SeasonClickTarget season = new SeasonClickTarget(new ContinueWatchingAdapter.ContinueWatchingHolder(new ContinueWatchingAdapter(activity)));
        new DialogOptionClickListener(new SeasonHostsCallback(season), episode, streams, 1, sheet, 9).onClick(null);
        // SeasonHostsCallback sends a StreamLink as the movie extra rather than the object passed
        // in.
        assertEquals(StreamLink.class, played(activity, "http://s/1080").getSerializableExtra("movie").getClass());

        StreamAdapter.StreamViewHolder row = new StreamAdapter.StreamViewHolder(new StreamAdapter(activity));
        MediaItem3 serie = GSON.fromJson("{\"type\":\"serie\",\"anime_episodes\":[{\"stream_links\":[{}]}]}", MediaItem3.class);
        new DialogOptionClickListener(new StreamAdapter.StreamViewHolder.CastHolderOne(row), serie, streams, 0, sheet, 4).onClick(null);
        // The serie's type is passed through as the type extra.
        assertEquals("serie", played(activity, "http://s/720").getStringExtra("type"));
        new DialogOptionClickListener(new StreamAdapter.StreamViewHolder.CastHolderTwo(row), serie, streams, 1, sheet, 5).onClick(null);
        played(activity, "http://s/1080");

        new DialogOptionClickListener(new SourceDialogs.AnimeHost(activity), movie, "http://a/3", 3, sheet, 2).onClick(null);
        // SourceDialogs.AnimeHost takes a single link string, and the 3 comes back as the position
        // extra.
        assertEquals(3, played(activity, "http://a/3").getIntExtra("position", -1));
    }

    @Test
    public void theMxPlayerRowOpensTheStreamInMxPlayerOrItsStorePage() {
        // checkActivities(true) makes a start fail when nothing resolves it. With only the store
        // registered at first, the row falls back to the store's details page and the sheet stays
        // open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        install("com.android.vending", "market");
        SerieDetailsActivity screen = Robolectric.buildActivity(SerieDetailsActivity.class).create().get();
        SerieStreamHandler handler = new SerieStreamHandler(screen);
        SerieEntry serie = GSON.fromJson("{\"title\":\"Dark\",\"poster_path\":\"dark.jpg\"}", SerieEntry.class);

        new DialogOptionClickListener(handler, serie, streams, 1, sheet, 6).onClick(null);
        assertEquals("market://details?id=com.mxtech.videoplayer.ad", shadowOf(screen).getNextStartedActivity().getDataString());
        assertTrue(sheet.isShowing());

        // Once the package handles http video, the row targets it with the link, title, poster and
        // the User-Agent in the HTTP headers extra, and the sheet closes.
        install("com.mxtech.videoplayer.ad", "http");
        new DialogOptionClickListener(handler, serie, streams, 1, sheet, 6).onClick(null);
        Intent mx = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.mxtech.videoplayer.ad", mx.getPackage());
        assertEquals("http://s/1080", mx.getDataString());
        assertEquals("Dark", mx.getStringExtra("title"));
        assertEquals("dark.jpg", mx.getStringExtra("poster"));
        assertEquals("PandaFlix/2.0", mx.getBundleExtra("android.media.intent.extra.HTTP_HEADERS").getString("User-Agent"));
        assertFalse(sheet.isShowing());
    }

    /** An app of package that opens the links of scheme (video ones, for http). */
    private static void install(String pkg, String scheme) {
        // The class name is just pkg plus ".Viewer"; resolution here depends on the package and
        // the filter.
        ComponentName component = new ComponentName(pkg, pkg + ".Viewer");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        if (scheme.equals("http")) {
            try {
                filter.addDataType("video/*");
            } catch (IntentFilter.MalformedMimeTypeException e) {
                throw new AssertionError(e);
            }
        }
        // The activity is registered before its filter, because the filter is attached to that
        // component.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
    }
}

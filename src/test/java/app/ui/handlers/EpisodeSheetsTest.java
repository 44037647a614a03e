/*
 * Checks the click listeners of the player sheets for episode and movie rows: each is built with
 * an owner, the media, a position, the sheet and a kind code, and on click dismisses the sheet and
 * starts the player. The fixtures give an anime with one episode of two videos, a movie with two
 * videos, and a serie whose second episode has a single video. played() checks each start and
 * shows the sheet again, so every listener call must be followed by played() before the next.
 */
package app.ui.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.gson.Gson;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import episodes.EpisodeListAdapter;
import lists.EpisodeController;
import media.Episode;
import media.MediaItem3;
import related.RelatedAdapter;
import responses.EpisodeStreamsResponse;

/** A player-sheet row plays the episode's or movie's video at the row's position, once. */
@RunWith(RobolectricTestRunner.class)
public class EpisodeSheetsTest {

    private static final Gson GSON = new Gson();
    /**
     * Two videos, so the position decides between v/0 and v/1.
     */
    private static final String VIDEOS = "\"videos\":[{\"link\":\"http://v/0\"},{\"link\":\"http://v/1\"}]";

    private Activity activity;
    private Dialog sheet;
    private final MediaItem3 anime = GSON.fromJson("{\"title\":\"One Piece\",\"anime_episodes\":[{\"episodes\":[{" + VIDEOS + "}]}]}", MediaItem3.class);
    private final MediaItem3 movie = GSON.fromJson("{\"title\":\"Heat\",\"videos\":[{\"link\":\"http://m/0\"},{\"link\":\"http://m/1\"}]}", MediaItem3.class);
    private final EpisodeStreamsResponse serie = GSON.fromJson("{\"episodes\":[{" + VIDEOS + "},{\"videos\":[{\"link\":\"http://w/0\"}]}]}", EpisodeStreamsResponse.class);

    @Before
    public void setUp() {
        RewardedDialogTest.settings("{}");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sheet = new Dialog(activity);
    }

    /** The player started from activity, with its stream; the sheet is gone. */
    private Intent played(Activity from, String link) {
        // getNextStartedActivity also consumes the intent, so each start is read once.
        Intent player = shadowOf(from).getNextStartedActivity();
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals(link, player.getStringExtra("link"));
        assertFalse(sheet.isShowing());
        // Shown again so the next listener finds an open sheet to dismiss.
        sheet.show();
        return player;
    }

    @Test
    public void anEpisodeRowPlaysThePickedVideoOfTheFirstEpisode() {
        sheet.show();
        // Position 1 on the anime picks the second video of its first episode, and the player gets
        // that Episode instead of the anime.
        new DialogClickListener(new AdDetailsRowList.DetailsCallbacks(new AdDetailsRowList(activity)), anime, 1, sheet, 0).onClick(null);
        assertEquals(Episode.class, played(activity, "http://v/1").getSerializableExtra("movie").getClass());

        new DialogClickListener(new EpisodeController.ViewHolder(new EpisodeController(activity)), anime, 0, sheet, 1).onClick(null);
        played(activity, "http://v/0");

        Episode episode = serie.getEpisodes().get(1);
        // The episode itself is the media; it plays its only video, w/0, while the 5 comes back as
        // the "position" extra.
        new DialogClickListener(new EpisodeListAdapter.ViewHolder(new EpisodeListAdapter(activity)), episode, 5, sheet, 2).onClick(null);
        assertEquals(5, played(activity, "http://w/0").getIntExtra("position", -1));
    }

    @Test
    public void aMovieRowPlaysThePickedVideo() {
        sheet.show();
        // For a movie the position indexes its own videos: 1 gives m/1, and the movie itself is
        // the "movie" extra.
        new SourceDialogClickListener2(new AdDetailsRowList.DetailsCallbacks(new AdDetailsRowList(activity)), movie, 1, sheet, 0).onClick(null);
        assertEquals("Heat", ((MediaItem3) played(activity, "http://m/1").getSerializableExtra("movie")).getTitle());

        new SourceDialogClickListener2(new EpisodeController.ViewHolder(new EpisodeController(activity)), movie, 0, sheet, 1).onClick(null);
        played(activity, "http://m/0");

        // Kind 4 with a continue-watching holder wrapped in a related-media observer still plays
        // the movie's video at position 1.
        new SourceDialogClickListener2(new RelatedAdapter.ViewHolder.MediaObserver(new watching.ContinueWatchingAdapter.ContinueWatchingHolder(new watching.ContinueWatchingAdapter(activity))),
                movie, 1, sheet, 4).onClick(null);
        played(activity, "http://m/1");
    }
}

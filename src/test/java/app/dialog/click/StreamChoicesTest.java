/*
 * Checks that a stream picked from a details row or from the series quality list opens the app's
 * main player with that link and dismisses the dialog the pick came from. setUp resets settings to
 * an empty object and shows the dialog each listener receives; player asserts the started player,
 * its link and the dismissal in one place.
 */
package app.dialog.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.gson.Gson;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;
import com.pandaflix.ui.seriedetails.SerieCastCallbacks;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;
import com.pandaflix.ui.streaming.StreamingetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.streaming.DialogClickListener;
import app.ui.callbacks.PlayStreamClickListener;
import app.ui.handlers.DetailsRowList;
import app.ui.handlers.RewardedDialogTest;
import media.MediaItem3;
import models.Media;
import series.EpisodeEntry;
import series.SeasonEntry;

/** A picked stream plays in the app, from each list that offers one. */
@RunWith(RobolectricTestRunner.class)
public class StreamChoicesTest {

    private static final Gson GSON = new Gson();

    private Activity activity;
    private Dialog dialog;

    @Before
    public void setUp() {
        RewardedDialogTest.settings("{}");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new Dialog(activity);
        dialog.show();
    }

    /** The player the app started, with the stream it was given; the dialog is gone. */
    private Intent player(android.app.Activity from, String link) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(EasyPlexMainPlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals(link, intent.getStringExtra("link"));
        assertFalse(dialog.isShowing());
        return intent;
    }

    @Test
    public void aMediaRowPlaysItsLinkInTheApp() {
        DetailsRowList.DownloadHost row = new DetailsRowList.DownloadHost(new DetailsRowList(activity));
        Media media = GSON.fromJson("{\"title\":\"Dune\"}", Media.class);
        // The link given to the listener is the one that plays, and the media goes along as
        // "movie".
        new PlayerChooserClickListener(row, "http://s2/dune", media, null, dialog, 1).onClick(null);
        assertEquals("Dune", ((Media) player(activity, "http://s2/dune").getSerializableExtra("movie")).getTitle());
    }

    @Test
    public void theSeriesSheetPlaysThePickedQualityInTheApp() {
        // The series screen is only built, not set up, and serves as the host from which the
        // player starts.
        SerieDetailsActivity screen = Robolectric.buildActivity(SerieDetailsActivity.class).get();
        SerieCastCallbacks callbacks = new SerieCastCallbacks(new SerieDetailsActivity.StreamsObserver(screen));
        // Two qualities are offered and index 1 is picked, so the 1080 link must play rather than
        // the 720 one.
        ArrayList<episodes.Episode> qualities = new ArrayList<>(List.of(GSON.fromJson("{\"link\":\"http://s1/720\"}", episodes.Episode.class),
                GSON.fromJson("{\"link\":\"http://s1/1080\"}", episodes.Episode.class)));
        EpisodeEntry episode = new EpisodeEntry();
        SeasonEntry season = new SeasonEntry();

        new PlayStreamClickListener(callbacks, qualities, 1, episode, new responses.EpisodeStreamsResponse(), season, dialog).onClick(null);
        Intent intent = player(screen, "http://s1/1080");
        // Only the classes of the "movie" and "season" extras are compared, not the objects
        // themselves.
        assertEquals(episode.getClass(), intent.getSerializableExtra("movie").getClass());
        assertEquals(season.getClass(), intent.getSerializableExtra("season").getClass());
    }
}

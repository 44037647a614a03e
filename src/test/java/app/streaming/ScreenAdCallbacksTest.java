package app.streaming;

import static app.ui.handlers.RewardedDialogTest.settings;
import static app.ui.handlers.RewardedDialogTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;
import com.pandaflix.ui.streaming.StreamingetailsActivity;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ui.callbacks.UnityAdsShowListener;
import media.MediaItem3;
import series.EpisodeEntry;
import series.SeasonEntry;

/** The ad callbacks of the streaming, episode and serie screens: each ad ends in playback. */
@RunWith(RobolectricTestRunner.class)
public class ScreenAdCallbacksTest {

    private final MediaItem3 stream = new MediaItem3();
    private StreamingetailsActivity streamScreen;

    @Before
    public void setUp() {
        settings("{\"unity_reward_placement_id\":\"rewarded\"}");
        streamScreen = Robolectric.buildActivity(StreamingetailsActivity.class,
                new Intent().putExtra("movie", stream)).setup().get();
    }

    private static Intent assertPlays(Activity screen, Object media) {
        Intent intent = started(screen);
        assertNotNull(intent);
        assertEquals(EasyPlexMainPlayer.class.getName(), intent.getComponent().getClassName());
        assertSame(media, intent.getSerializableExtra("movie"));
        assertNull(started(screen));
        return intent;
    }

    @Test
    public void streamingAppnextErrorShowsItsMessage() {
        new AdErrorListener(streamScreen).adError("no fill");
        assertEquals("no fill", ShadowToast.getTextOfLatestToast());
        assertNull(started(streamScreen));
    }

    @Test
    public void serieUnityAdPlaysTheEpisodeOfItsSeason() {
        SerieDetailsActivity screen = Robolectric.buildActivity(SerieDetailsActivity.class).setup().get();
        EpisodeEntry episode = new EpisodeEntry();
        SeasonEntry season = new SeasonEntry();
        UnityAds.show(screen, "placement", new UnityAdsShowListener(screen, episode, season));
        assertSame(season, assertPlays(screen, episode).getSerializableExtra("season"));
    }
}

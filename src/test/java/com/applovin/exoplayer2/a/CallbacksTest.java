package com.applovin.exoplayer2.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;



import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.pandaflix.R;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;
import com.pandaflix.ui.viewmodels.SerieDetailViewModel;
import com.pandaflix.ui.viewmodels.StreamingDetailViewModel;

import app.paging.PageSourcesTest;
import di.ViewModelFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app cases of the merged dispatcher n_2. */
@RunWith(RobolectricTestRunner.class)
public class CallbacksTest {

    @Test
    public void castOverlayShowsOnceADeviceIsThere() {
        AnimeDetailsActivity activity = Robolectric.buildActivity(AnimeDetailsActivity.class).setup().get();
        assertNull(activity.introductoryOverlay);
        CastContext.getSharedInstance(activity).getSessionManager().startSession(new CastDevice("tv", "Living room"));
        assertNotNull(activity.introductoryOverlay);
        assertTrue(activity.introductoryOverlay.toString().contains("shown"));
        CastContext.getSharedInstance(activity).getSessionManager().endCurrentSession(true);
    }

    @Test
    public void requestErrorsReachTheViewModels() {
        ViewModelFactory factory = new ViewModelFactory(RuntimeEnvironment.getApplication());
        SerieDetailViewModel series = factory.create(SerieDetailViewModel.class);
        StreamingDetailViewModel streams = factory.create(StreamingDetailViewModel.class);
        IllegalStateException failure = new IllegalStateException("offline");
        new n_2(series, 17).accept(failure);
        new n_2(streams, 18).accept(failure);
        PageSourcesTest.idle();
        assertSame(failure, series.error.getValue());
        assertSame(failure, streams.error.getValue());
    }

    @Test
    public void playerRegistersItsMediaControllerCallback() {
        EasyPlexMainPlayer player = Robolectric.buildActivity(EasyPlexMainPlayer.class).get();
        new n_2(player, 1).run();
        player.mediaController.notifyPlaying(true);
        assertTrue(player.mediaControllerCallback.playing);
    }
}

/*
 * Checks callbacks as two detail screens and a view model see them. Starting a cast session on a
 * built AnimeDetailsActivity or SerieDetailsActivity creates its intro overlay, and removing the
 * serie's overlay clears the field. A failed load reaches the serie screen's view model, and an
 * n_2 handed an exception stores that same exception as the streaming view model's error. Each
 * cast test ends its session, so the shared CastContext holds none afterwards.
 */
package com.applovin.exoplayer2.a;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;
import com.pandaflix.ui.viewmodels.StreamingDetailViewModel;

import app.paging.PageSourcesTest;
import di.ViewModelFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's cases of the dispatcher n_2. */
@RunWith(RobolectricTestRunner.class)
public class CallbacksTest {

    @Test
    public void castOverlayShowsOnceADeviceIsThere() {
        AnimeDetailsActivity activity = Robolectric.buildActivity(AnimeDetailsActivity.class).setup().get();
        // No overlay exists before a device session starts.
        assertNull(activity.introductoryOverlay);
        CastContext.getSharedInstance(activity).getSessionManager().startSession(new CastDevice("tv", "Living room"));
        assertNotNull(activity.introductoryOverlay);
        // The overlay's toString reporting "shown" is the state the test reads.
        assertTrue(activity.introductoryOverlay.toString().contains("shown"));
        CastContext.getSharedInstance(activity).getSessionManager().endCurrentSession(true);
    }

    @Test
    public void theSerieScreenIntroducesTheCastControlUntilTheIntroductionIsDismissed() {
        SerieDetailsActivity screen = Robolectric.buildActivity(SerieDetailsActivity.class).setup().get();
        assertNull(screen.castIntroOverlay);
        CastContext.getSharedInstance(screen).getSessionManager().startSession(new CastDevice("tv", "Living room"));
        assertTrue(screen.castIntroOverlay.toString().contains("shown"));
        screen.castIntroOverlay.remove();
        assertNull(screen.castIntroOverlay);
        CastContext.getSharedInstance(screen).getSessionManager().endCurrentSession(true);
    }

    @Test
    public void requestErrorsReachTheViewModels() {
        // Nothing is stored on the freshly started backend, and the screen is opened for id 404;
        // the test then waits for its view model to report an error.
        backend.Backend.start();
        SerieDetailsActivity screen = Robolectric.buildActivity(SerieDetailsActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(),
                SerieDetailsActivity.class).putExtra("movie", new com.google.gson.Gson().fromJson("{\"id\":\"404\"}", media.MediaItem3.class))).setup().get();
        // Polls up to 300 idle rounds for the error LiveData to be set.
        for (int i = 0; i < 300 && screen.viewModel.error.getValue() == null; i++) {
            PageSourcesTest.idle();
        }
        assertNotNull(screen.viewModel.error.getValue());
        StreamingDetailViewModel streams = new ViewModelFactory(RuntimeEnvironment.getApplication()).create(StreamingDetailViewModel.class);
        IllegalStateException failure = new IllegalStateException("offline");
        new n_2(streams, 18).accept(failure);
        // The error value is posted, so it is read only after the looper is drained.
        PageSourcesTest.idle();
        // assertSame requires the very exception passed in, not an equal one.
        assertSame(failure, streams.error.getValue());
    }
}

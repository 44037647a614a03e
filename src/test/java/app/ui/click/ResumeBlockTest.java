/*
 * Calls DetailsChangeObserver.onChanged directly and checks what each mode does to its screen.
 * Mode 0 on an anime screen shows or hides the resume block for a section and fills in the
 * progress from the backend. Mode 1, with series callbacks, loads fetched comments into the given
 * list. Progress arrives later than the rest of the block, so that step is polled with until().
 */
package app.ui.click;

import static app.paging.PageSourcesTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.function.BooleanSupplier;

import app.ui.callbacks.SeriesDetailsCallbacks;
import app.ui.handlers.RewardedDialogTest;
import backend.Backend;
import comments.CommentsResponse;
import media.EpisodeSection;
import media.MediaItem3;

/** The detail screens' history observers: the anime's resume block, the serie's comments list. */
@RunWith(RobolectricTestRunner.class)
public class ResumeBlockTest {

    private static final Gson GSON = new Gson();

    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    /**
     * Same bounded wait as in the other screen tests: 300 idle rounds, then the condition is
     * asserted.
     */
    private static void until(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void anAnimesHistoryShowsItsResumeBlockWithTheSavedProgress() {
        // Saved progress for episode 5 is 30 of 120, so the bar is expected to read 30 * 100 / 120
        // = 25.
        backend.putObject("progress/5", Map.of("episode_id", "5", "position", 30, "duration", 120));
        MediaItem3 anime = GSON.fromJson("{\"id\":\"9\",\"name\":\"Naruto\"}", MediaItem3.class);
        EpisodeSection section = GSON.fromJson("{\"id\":\"5\",\"name\":\"E5\",\"link\":\"http://a/e5\"}", EpisodeSection.class);
        // Runs once with resume_online set to 1 and once with 0, each time on a fresh activity.
        // Both sources are expected to give the same block and the same progress of 25.
        for (int source : new int[]{1, 0}) {
            RewardedDialogTest.settings("{\"resume_online\":" + source + "}");
            AnimeDetailsActivity activity = Robolectric.buildActivity(AnimeDetailsActivity.class).setup().get();
            DetailsChangeObserver history = new DetailsChangeObserver(activity, anime, 0);

            // A non-null section should show the block and its name at once. The progress bar only
            // becomes visible once the progress has been fetched.
            history.onChanged(section);
            assertEquals(View.VISIBLE, activity.binding.resumeLayout.getVisibility());
            assertEquals("E5", activity.binding.resumeTitle.getText().toString());
            until(() -> activity.binding.resumeProgress.getVisibility() == View.VISIBLE);
            assertEquals(25, activity.binding.resumeProgress.getProgress());

            // A null section hides the block again.
            history.onChanged(null);
            assertEquals(View.GONE, activity.binding.resumeLayout.getVisibility());
        }
    }

    @Test
    public void aSeriesFetchedCommentsFillItsCommentsList() {
        SerieDetailsActivity activity = Robolectric.buildActivity(SerieDetailsActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The list is wired to the activity's own commentsAdapter, so the count read back below
        // comes from that adapter.
        list.setAdapter(activity.commentsAdapter);
        CommentsResponse comments = GSON.fromJson("{\"items\":[{\"id\":1,\"comment\":\"a\"},{\"id\":2,\"comment\":\"b\"}]}",
                CommentsResponse.class);

        // Mode 1 is expected to put both fetched comments into the list: two items in the
        // response, two in the adapter.
        new DetailsChangeObserver(new SeriesDetailsCallbacks(activity), list, 1).onChanged(comments);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}

package app.ui.click;

import static app.paging.PageSourcesTest.idle;
import static org.junit.Assert.assertEquals;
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
import model.Episode;
import we.AnimeStatusHelper;

/** The anime screen: its seasons and episodes, its details, its rating and review. */
@RunWith(RobolectricTestRunner.class)
public class AnimeScreenTest {

    private static final Gson GSON = new Gson();

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        Field authManager = Injector.class.getDeclaredField("authManager");
        authManager.setAccessible(true);
        authManager.set(null, null);
        backend = Backend.start();
        RewardedDialogTest.settings("{}");
        PreferenceManager.getDefaultSharedPreferences(EasyPlexApp.context).edit()
                .putString(AnimeStatusHelper.USER_ID, "u1").putString(AnimeStatusHelper.USER_TOKEN, "t1").commit();
    }

    private static void until(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static MediaItem3 anime(String id) {
        return GSON.fromJson("{\"id\":\"" + id + "\",\"name\":\"Anime " + id + "\",\"anime_episodes\":[{\"id\":31,\"name\":\"S1\"},"
                + "{\"id\":32,\"name\":\"S2\"}]}", MediaItem3.class);
    }

    private static AnimeDetailsActivity open(MediaItem3 item) {
        Intent intent = new Intent(EasyPlexApp.context, AnimeDetailsActivity.class).putExtra("movie", item);
        return Robolectric.buildActivity(AnimeDetailsActivity.class, intent).setup().get();
    }

    private static String row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.getChildAt(position).findViewById(R.id.episode_name)).getText().toString();
    }

    @Test
    public void pickingASeasonShowsItsEpisodesAndATappedEpisodePlays() {
        backend.putObject("anime/seasons/31/episodes", List.of(Map.of("episode_id", 1, "name", "E1")));
        backend.putObject("anime/seasons/32/episodes", List.of(Map.of("episode_id", 5, "name", "Pilot"), Map.of("episode_id", 6, "name", "Two")));
        MediaItem3 item = anime("40");
        AnimeDetailsActivity activity = open(item);
        activity.binding.seasonsSpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, item.getAnimeEpisodes()));
        activity.binding.seasonsSpinner.setOnItemSelectedListener(new AnimeSpinnerListener(activity, item));
        RecyclerView list = activity.binding.episodesRecycler;
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        activity.binding.seasonsSpinner.setSelection(1);
        until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("32", activity.animeViewModel.selectedId.getValue());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("Pilot", row(list, 0));

        list.getChildAt(1).performClick();
        Intent player = RewardedDialogTest.started(activity);
        assertEquals(6, (int) ((Episode) player.getSerializableExtra("movie")).getEpisodeId());
        assertEquals(1, player.getIntExtra("position", -1));
    }
}

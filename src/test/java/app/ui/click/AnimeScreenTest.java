package app.ui.click;

import static app.paging.PageSourcesTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

        assertEquals("Temporadas: 3", text(activity.binding.seasonsCountText));
        assertEquals(2, activity.binding.seasonsSpinner.getAdapter().getCount());
        assertEquals("S2", activity.binding.seasonsSpinner.getAdapter().getItem(1).toString());
        assertEquals("2002", text(activity.binding.releaseYearText));
        assertEquals("A ninja.", text(activity.binding.overviewText));
        assertEquals("8.4", text(activity.binding.ratingText));
        assertEquals(4.2f, activity.binding.ratingBar.getRating(), 0.01f);
        assertEquals("Comedy", text(activity.binding.genreText));
        assertEquals("Views: 1.5K", text(activity.binding.viewsText));
        assertEquals(1, activity.binding.castRecyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.binding.commentsLayout.getVisibility());
        until(() -> activity.binding.episodesRecycler.getAdapter() != null && activity.binding.episodesRecycler.getAdapter().getItemCount() == 1);

        activity.binding.reportButton.performClick();
        Intent player = RewardedDialogTest.started(activity);
        assertEquals("anime", player.getStringExtra("type"));
        assertEquals("41", ((MediaItem3) player.getSerializableExtra("movie")).getId());
    }

    @Test
    public void anUnverifiedAppClosesTheAnimeScreenOnceItsDetailsLoad() {
        RewardedDialogTest.settings("{\"cast_source\":\"Internal\"}");
        backend.putObject("anime/41", GSON.fromJson(NARUTO, Map.class));
        AnimeDetailsActivity unverified = open(anime("41"));
        until(() -> "Naruto".equals(text(unverified.binding.titleText)));
        assertTrue(unverified.isFinishing());

        PreferenceManager.getDefaultSharedPreferences(EasyPlexApp.context).edit()
                .putString(com.pandaflix.ui.player.activities.EasyPlexMainPlayer.STATUS_KEY, "verified").commit();
        AnimeDetailsActivity verified = open(anime("41"));
        until(() -> "Naruto".equals(text(verified.binding.titleText)));
        assertFalse(verified.isFinishing());
    }

    @Test
    public void aSentRatingOrReviewIsConfirmedAndTheDetailsReload() {
        RewardedDialogTest.settings("{\"cast_source\":\"Internal\"}");
        backend.putObject("anime/41", GSON.fromJson(NARUTO, Map.class));
        AnimeDetailsActivity activity = open(anime("41"));
        until(() -> "Naruto".equals(text(activity.binding.titleText)));

        backend.putObject("anime/41", GSON.fromJson(NARUTO.replace("Naruto", "Naruto (rated)"), Map.class));
        android.app.Dialog dialog = new android.app.Dialog(activity);
        dialog.show();
        io.reactivex.Observable.<Object>just(new submissions.SubmitResponse()).subscribe(new RatingSentObserver(activity, dialog, anime("41")));
        assertFalse(dialog.isShowing());
        assertEquals("Rating sent, thank you", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        until(() -> "Naruto (rated)".equals(text(activity.binding.titleText)));
        assertTrue(activity.detailsChanged);
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());

        backend.putObject("anime/41", GSON.fromJson(NARUTO.replace("Naruto", "Naruto (reviewed)"), Map.class));
        dialog.show();
        io.reactivex.Observable.<Object>just(new submissions.SubmitResponse()).subscribe(new ReviewSentObserver(activity, dialog, anime("41")));
        assertFalse(dialog.isShowing());
        assertEquals("Review sent, thank you", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        until(() -> "Naruto (reviewed)".equals(text(activity.binding.titleText)));

        dialog.show();
        io.reactivex.Observable.<Object>error(new RuntimeException("Too many reviews")).subscribe(new ReviewSentObserver(activity, dialog, anime("41")));
        assertTrue(dialog.isShowing());
        assertEquals("Too many reviews", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void observeAsStateMirrorsTheLiveDataUntilDisposed() {
        AnimeDetailsActivity activity = open(anime("43"));
        androidx.lifecycle.MutableLiveData<Object> data = new androidx.lifecycle.MutableLiveData<>();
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
        l0.e0_2 effect = (l0.e0_2) new app.ui.bindings.LiveDataEffect(data, activity, state).invoke(null);
        data.setValue("first");
        assertEquals("first", state.getValue());
        effect.dispose();
        data.setValue("second");
        assertEquals("first", state.getValue());
    }
}

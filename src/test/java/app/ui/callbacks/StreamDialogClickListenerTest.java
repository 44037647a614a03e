package app.ui.callbacks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.gson.Gson;
import com.pandaflix.R;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.ui.handlers.RewardedDialogTest;
import backend.Backend;
import episodelist.EpisodeAdapter;
import episodelist.EpisodeStreamsListener;
import responses.CommentsResponse;
import series.EpisodeEntry;
import series.SeasonEntry;

/** A picked stream of an episode plays in the app, opens an external player or casts. */
@RunWith(RobolectricTestRunner.class)
public class StreamDialogClickListenerTest {

    private final SessionManager sessions = CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).getSessionManager();
    private SerieDetailsActivity screen;

    @After
    public void tearDown() {
        sessions.endCurrentSession(true);
    }

    /** The series screen's server list of one episode, sources a (plain) and b as given. */
    private StreamDialogClickListener servers(String settings, String sourceB) {
        RewardedDialogTest.settings(settings);
        Backend.start();
        screen = Robolectric.buildActivity(SerieDetailsActivity.class).setup().get();
        CommentsResponse response = new Gson().fromJson("{\"episodes\":[{\"videos\":[{\"link\":\"http://cdn/a\"},"
                + sourceB + "]}]}", CommentsResponse.class);
        return new StreamDialogClickListener(new SerieDetailsActivity.EpisodesObserver(screen), response,
                new EpisodeEntry(), new SeasonEntry());
    }

    private Intent started() {
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void anEpisodeRowLinkPlaysInTheAppOrInVlcFromTheSheet() {
        RewardedDialogTest.settings("{\"player_chooser\":1,\"user_agent\":\"UA7\"}");
        Backend.start();
        screen = Robolectric.buildActivity(SerieDetailsActivity.class).setup().get();
        EpisodeAdapter.EpisodeViewHolder row = new EpisodeAdapter.EpisodeViewHolder(new EpisodeAdapter(screen), new View(screen));
        ArrayList<episodes.Episode> links = new ArrayList<>();
        links.add(new episodes.Episode("http://cdn/1"));
        links.add(new episodes.Episode("http://cdn/2"));
        new StreamDialogClickListener(new EpisodeStreamsListener(new EpisodeAdapter.EpisodeStreamClick(row)), links,
                new CommentsResponse(), new EpisodeEntry()).onClick(null, 1);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.easyplexPlayer).performClick();
        Intent player = started();
        assertEquals("com.pandaflix.ui.player.activities.EasyPlexMainPlayer", player.getComponent().getClassName());
        assertEquals("http://cdn/2", player.getStringExtra("link"));

        sheet.findViewById(R.id.vlc).performClick();
        Intent vlc = started();
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals("http://cdn/2", vlc.getDataString());
        assertEquals("UA7", vlc.getBundleExtra("headers").getString("User-Agent"));
    }

    @Test
    public void anEmbeddedServerOpensInTheEmbedScreen() {
        servers("{}", "{\"link\":\"http://page/b\",\"embed\":1}").onClick(null, 1);
        Intent embed = started();
        assertEquals("com.pandaflix.ui.player.activities.EmbedActivity", embed.getComponent().getClassName());
        assertEquals("http://page/b", embed.getStringExtra("link"));
    }

    @Test
    public void thePickedServerCastsOnTheConnectedDevice() {
        RemoteMediaClient device = sessions.startSession(new CastDevice("tv", "TV")).getRemoteMediaClient();
        servers("{}", "{\"link\":\"http://cdn/b\"}").onClick(null, 1);
        assertEquals("http://cdn/b", device.getMediaInfo().getContentId());
    }

    @Test
    public void thePickedServerOpensInMxPlayerFromTheSheet() {
        servers("{\"player_chooser\":1,\"user_agent\":\"UA7\"}", "{\"link\":\"http://cdn/b\"}").onClick(null, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.mxPlayer).performClick();
        Intent mx = started();
        assertEquals("com.mxtech.videoplayer.ad", mx.getPackage());
        assertEquals("http://cdn/b", mx.getDataString());
        assertEquals("UA7", mx.getBundleExtra("headers").getString("User-Agent"));
    }
}

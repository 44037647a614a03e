/*
 * Checks what becomes of a supported server's qualities on the series screen. The quality list
 * comes from a host answer registered on the Backend; the picked quality casts when a Cast session
 * is connected, and otherwise plays in the app or, with the player chooser setting, opens the
 * player sheet. The screen is built through StreamDialogClickListenerTest.servers and pick, so
 * these tests follow its order of steps, and any Cast session a test opens is ended after it.
 */
package app.ui.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.pandaflix.R;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import app.paging.PageSourcesTest;
import backend.Backend;

/** A serie episode's supported server, picked on the series screen, resolves to qualities; the picked one casts, opens the player sheet or plays. */
@RunWith(RobolectricTestRunner.class)
public class CastOptionClickListenerTest {

    /**
     * The shared CastContext's session manager; a test starts a session on it to have a connected
     * device.
     */
    private final SessionManager sessions = CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).getSessionManager();
    private SerieDetailsActivity screen;

    @After
    public void tearDown() {
        // Ending with true stops casting as well, so the next test starts without a device.
        sessions.endCurrentSession(true);
    }

    /** Picks the episode's supported server on the series screen, which resolves to these qualities. */
    private void resolve(String settings, String... urls) {
        List<Map<String, String>> qualities = new java.util.ArrayList<>();
        for (String url : urls) {
            qualities.add(Map.of("label", url.substring(url.lastIndexOf('/') + 1), "url", url));
        }
        // The single server has supported set to 1, so the server list has one row and pick(0)
        // chooses it.
        screen = StreamDialogClickListenerTest.servers(settings, "{\"server\":\"S\",\"link\":\"http://host/e1\",\"supported\":1}");
        // The host answer is registered after the screen opens but before the pick, which is when
        // the host is looked up.
        Backend.start().putHost("http://host/e1", qualities);
        StreamDialogClickListenerTest.pick(0);
        // Fifty idle rounds give the host answer time to arrive and the quality list, sheet or
        // player time to appear.
        for (int i = 0; i < 50; i++) {
            PageSourcesTest.idle();
        }
    }

    private Intent player() {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.pandaflix.ui.player.activities.EasyPlexMainPlayer", intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void thePickedQualityCastsOnTheConnectedDevice() {
        RemoteMediaClient device = sessions.startSession(new CastDevice("tv", "TV")).getRemoteMediaClient();
        resolve("{}", "http://cdn/1080", "http://cdn/720");
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 is the 720 quality, which should reach the device as the media's content id.
        shadowOf(list.getListView()).performItemClick(1);
        assertEquals("http://cdn/720", device.getMediaInfo().getContentId());
        // While casting, nothing is expected to be started inside the app.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void withoutADeviceASingleQualityPlaysInTheApp() {
        // A single quality is expected to skip the list and go straight to the in-app player.
        resolve("{}", "http://cdn/480");
        assertEquals("http://cdn/480", player().getStringExtra("link"));
    }

    @Test
    public void withThePickerTheSheetRowsPlayInTheAppOrOpenAnExternalPlayer() {
        // The user_agent setting is expected to reach the external player as its User-Agent
        // header.
        resolve("{\"player_chooser\":1,\"user_agent\":\"UA7\"}", "http://cdn/480");
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.easyplexPlayer).performClick();
        assertEquals("http://cdn/480", player().getStringExtra("link"));

        sheet.findViewById(R.id.mxPlayer).performClick();
        Intent mx = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.mxtech.videoplayer.ad", mx.getPackage());
        assertEquals("http://cdn/480", mx.getDataString());
        assertEquals("UA7", mx.getBundleExtra("headers").getString("User-Agent"));

        sheet.findViewById(R.id.webCast).performClick();
        assertEquals("com.instantbits.cast.webvideo", shadowOf(screen).getNextStartedActivity().getPackage());
    }
}

/*
 * Robolectric tests that start from the launch screen or open a screen directly, then click its
 * buttons. They check which activity starts next, whether the screen finishes, and what toast
 * shows. A fake backend set up before each test supplies the settings, and login() walks from the
 * main screen's home fragment to the login screen.
 */
package app.clicks;

import static app.paging.PageSourcesTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.preference.PreferenceManager;

import backend.Backend;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.pandaflix.EasyPlexApp;
import com.pandaflix.LaunchTest;
import com.pandaflix.R;
import com.pandaflix.ui.base.BaseActivity;
import com.pandaflix.ui.login.LoginActivity;
import com.pandaflix.ui.login.PasswordForget;
import com.pandaflix.ui.streaming.StreamingetailsActivity;

import java.util.Map;

import app.plans2.PlansFragment;
import app.util.AppConfig;
import media.MediaItem3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The click dispatchers' cases on the screens that open from the start. */
@RunWith(RobolectricTestRunner.class)
public class ClicksTest {

    /**
     * The settings carry the sign-up address the first test expects. The access code is committed
     * synchronously, so it is stored before any activity reads the preferences.
     */
    @Before
    public void start() {
        Backend.start().putObject("settings", Map.of("login_url", "https://streaming.example/register"));
        PreferenceManager.getDefaultSharedPreferences(EasyPlexApp.context).edit()
                .putString(AppConfig.ACCESS_CODE, "admitted").commit();
    }

    /** The login screen as the home screen's login button opens it. */
    private static LoginActivity login() {
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class, LaunchTest.launch()).setup().get();
        // idle lets queued start-up work finish, so the home fragment is attached before it is
        // looked up by its class's simple name.
        idle();
        PlansFragment home = (PlansFragment) main.getSupportFragmentManager().findFragmentByTag(PlansFragment.class.getSimpleName());
        home.binding.loginButton.performClick();
        // The login screen is built from the intent the main activity recorded as started, as the
        // real click would open it.
        return Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theLoginFormSkipsToTheMainScreenOrOpensSignUpOnTheWeb() {
        LoginActivity screen = login();
        screen.findViewById(R.id.sign_up).performClick();
        // Sign-up opens the settings' login_url in a view intent rather than in an app screen.
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://streaming.example/register", web.getDataString());

        // Skipping starts the main screen and finishes login, so back does not return to it.
        screen.findViewById(R.id.skip_button).performClick();
        assertEquals(BaseActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void googleSignInOpensGooglesScreenAndAFailedSignInIsShown() {
        LoginActivity screen = login();
        screen.findViewById(R.id.google_sign_in).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(LoginActivity.RC_SIGN_IN, request.requestCode);
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, request.intent.getAction());

        // An OK result whose intent carries no account data still counts as a failed sign-in and
        // shows the toast.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        assertEquals("Google sign-in failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theResetScreenLeadsBackToLogin() {
        LoginActivity screen = login();
        screen.findViewById(R.id.forgot_password).performClick();
        Intent reset = shadowOf(screen).getNextStartedActivity();
        PasswordForget forget = Robolectric.buildActivity(PasswordForget.class, reset).setup().get();

        // Going back to login starts a new LoginActivity and finishes the reset screen.
        forget.findViewById(R.id.back_to_login).performClick();

        assertEquals(LoginActivity.class.getName(), shadowOf(forget).getNextStartedActivity().getComponent().getClassName());
        assertTrue(forget.isFinishing());
    }

    @Test
    public void theStreamingScreensBackButtonLeavesIt() {
        // The streaming item holds only an id and a title, which is enough for the screen to set
        // up.
        MediaItem3 live = new com.google.gson.Gson().fromJson("{\"id\":\"live1\",\"title\":\"News\"}", MediaItem3.class);
        StreamingetailsActivity screen = Robolectric.buildActivity(StreamingetailsActivity.class,
                new Intent(EasyPlexApp.context, StreamingetailsActivity.class).putExtra("movie", live)).setup().get();

        screen.findViewById(R.id.back_button).performClick();

        assertTrue(screen.isFinishing());
    }
}

/*
 * Starts SplashActivity against the local Backend and follows it to the main screen. The public
 * static launch is reused by MainNavigationTest. It polls up to 300 idle rounds for the splash's
 * next started intent, asserts the splash is finishing and returns that intent, or null if none
 * came. The test checks that the settings version was stored and that the main screen built from
 * the intent has five bottom navigation items.
 */
package com.pandaflix;

import static app.paging.PageSourcesTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.Backend;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pandaflix.ui.base.BaseActivity;
import com.pandaflix.ui.splash.SplashActivity;

import di.Injector;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Starts the launcher and returns the screen it opens once it has heard from the server. */
    public static Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        // The splash must close itself once it has handed over to the next screen.
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void launcherLoadsTheSettingsThenOpensTheMainScreenWithItsBottomNavigation() {
        Backend.start().putObject("settings", Map.of("app_version", "2.1"));
        Intent next = launch();
        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
        // The version written on the backend must now be in the settings manager.
        assertEquals("2.1", Injector.getSettingsManager(EasyPlexApp.context).getSettings().getAppVersion());

        BaseActivity main = Robolectric.buildActivity(BaseActivity.class, next).setup().get();
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        assertEquals(5, navigation.getMenu().size());
        assertNotNull(EasyPlexApp.context);
    }
}

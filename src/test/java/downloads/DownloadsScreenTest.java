/*
 * Exercises the downloads fragment's storage-permission handling and the download service's
 * keep-CPU-awake preference. The permission test denies the request twice and expects one denial
 * dialog. The service test flips the preference on a running service and reads the latest wake
 * lock.
 */
package downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.preference.PreferenceManager;

import com.pandaflix.R;
import com.pandaflix.ui.base.BaseActivity;
import com.pandaflix.ui.downloadmanager.service.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPowerManager;

import app.paging.PageSourcesTest;
import dialogs.PermissionDeniedDialog;

/** The app's cases of the dispatcher o_2: the download manager's screen and service. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsScreenTest {

    /**
     * Launches the storage request, then feeds a DENIED result for that request back to the
     * activity, and idles so the fragment can react.
     */
    private static void deny(BaseActivity activity, MainFragment downloads) {
        downloads.storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        PageSourcesTest.idle();
    }

    @Test
    public void aDeniedStoragePermissionShowsItsDialogOnce() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        MainFragment downloads = new MainFragment();
        activity.replaceFragment(downloads, "downloads");
        PageSourcesTest.idle();
        // With a rationale to show, a denial takes the path that shows the dialog.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);

        deny(activity, downloads);
        PermissionDeniedDialog shown = (PermissionDeniedDialog) downloads.getChildFragmentManager().findFragmentByTag("perm_denied_dialog");
        assertTrue(shown.getDialog().isShowing());

        // A second denial must reuse the dialog already showing: the tag still finds the same
        // fragment, and it is the fragment's only child.
        deny(activity, downloads);
        assertEquals(shown, downloads.getChildFragmentManager().findFragmentByTag("perm_denied_dialog"));
        assertEquals(1, downloads.getChildFragmentManager().getFragments().size());
    }

    @Test
    public void theKeepCpuAwakeSettingAppliesToTheRunningService() {
        // No restart happens between the preference writes, so the running service must react to
        // each change itself by taking or releasing its wake lock.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        String key = service.getString(R.string.pref_key_cpu_do_not_sleep);
        PreferenceManager.getDefaultSharedPreferences(service).edit().putBoolean(key, true).commit();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

        PreferenceManager.getDefaultSharedPreferences(service).edit().putBoolean(key, false).commit();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}

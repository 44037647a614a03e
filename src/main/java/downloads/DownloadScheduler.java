/*
 * Sets an alarm that, RETRY_DELAY_MS (30 s) later, starts DownloadService with the run-download
 * action and the download's id, the same intent that DownloadEngine.runDownload sends.
 */
package downloads;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.pandaflix.ui.downloadmanager.service.DownloadService;

import downloadinfo.DownloadInfo;

/**
 * Schedules a failed download to run again.
 */
public final class DownloadScheduler {

    /** How long a download waits before it is tried again. */
    public static final long RETRY_DELAY_MS = 30_000;

    private DownloadScheduler() {
    }

    public static void scheduleRetry(Context context, DownloadInfo info) {
        Intent intent = new Intent(context, DownloadService.class).setAction(DownloadService.ACTION_RUN_DOWNLOAD).putExtra("download_id", info.id);
        // The request code is the id's hash, so a new retry for the same download gets the same
        // PendingIntent, and its alarm replaces the pending one instead of adding a second.
        PendingIntent pending = PendingIntent.getService(context, info.id.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Elapsed realtime ignores wall-clock changes, and the WAKEUP type fires even while the
        // device sleeps.
        alarms.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + RETRY_DELAY_MS, pending);
    }
}

package helpers;

import android.app.Activity;

/**
 * Steps the screens take around leaving.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /** After a back press: the screen leaves with a fade. */
    public static void afterBackPressed(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}

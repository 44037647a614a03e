package android.support.v4.media;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;

/**
 * Dialog set-up and store-page steps that several screens share.
 */
public final class DialogSetupHelpers {

    private DialogSetupHelpers() {
    }

    /**
     * Sets the dialog up and returns its window: requestWindowFeature(feature) (always 1,
     * FEATURE_NO_TITLE), setContentView(layout), setCancelable(cancelable). Callers then build the
     * window's layout params from the result.
     */
    public static Window setUp(Dialog dialog, int feature, int layout, boolean cancelable) {
        dialog.requestWindowFeature(feature);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        return dialog.getWindow();
    }

    /**
     * Points intent at uri and starts started (the callers pass the same intent twice): the store
     * page of an external player that is not installed.
     */
    public static void openUri(String uri, Intent intent, Context context, Intent started) {
        intent.setData(Uri.parse(uri));
        context.startActivity(started);
    }
}

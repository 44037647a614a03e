package android.support.v4.media;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

/**
 * Dialog and intent steps that several screens share.
 */
public final class DialogIntentHelpers {

    private DialogIntentHelpers() {
    }

    /**
     * Shows the dialog, applies the layout params to its window and returns the view with the
     * given id. Callers wire bt_close on the result, or read an EditText from it.
     */
    public static View showAndFind(Dialog dialog, WindowManager.LayoutParams params, int viewId) {
        dialog.show();
        dialog.getWindow().setAttributes(params);
        return dialog.findViewById(viewId);
    }

    /**
     * Puts value into the intent under key and returns a new, empty Bundle: the external player's
     * headers, which the caller fills (SharedHelpers.putUserAgent) and attaches to the same intent.
     */
    public static Bundle putExtraAndNewBundle(Intent intent, String key, String value) {
        intent.putExtra(key, value);
        return new Bundle();
    }
}

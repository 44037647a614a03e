package util;

import android.app.AlertDialog;
import android.content.Context;

import com.pandaflix.R;

/**
 * The messages the play gates show when an item can't play.
 */
public final class MessageDialogs {

    private MessageDialogs() {
    }

    /** The item has no stream to play. */
    public static void showNoStream(Context context) {
        show(context, R.string.no_stream_available);
    }

    /** The item plays for premium members only. */
    public static void showPremiumOnly(Context context) {
        show(context, R.string.premium_only);
    }

    /** The item could not be loaded, or has no streams. */
    public static void showError(Context context) {
        show(context, R.string.media_error);
    }

    /** showNoStream under the name the episode rows call. */
    public static void showNoLinksDialog(Context context) {
        showNoStream(context);
    }

    /** showNoStream under the name the unlock checks call. */
    public static void showNoLinks(Context context) {
        showNoStream(context);
    }

    /** showPremiumOnly under the name the episode rows call. */
    public static void showPremiumDialog(Context context) {
        showPremiumOnly(context);
    }

    /** A message of its own, such as a disabled download. */
    public static void showMessage(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    /** showPremiumOnly under the name the download gate calls. */
    public static void showPremiumRequired(Context context) {
        showPremiumOnly(context);
    }

    /** The payment did not go through. */
    public static void showPaymentError(Context context) {
        show(context, R.string.payment_error);
    }

    /** The item has no trailer to play. */
    public static void showTrailerUnavailable(Context context) {
        show(context, R.string.trailer_unavailable);
    }

    private static void show(Context context, int message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}

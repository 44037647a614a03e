package app.ui.handlers;

import android.widget.Toast;

import com.appnext.core.callbacks.OnAdError;
import com.pandaflix.ui.moviedetails.MovieDetailsActivity;

import episodes.EpisodeController;
import util.PlaybackUtils;

/**
 * AdErrorHandler — Appnext OnAdError callback; {@code kind} selects the screen
 * that reports the error message.
 */
public final class AdErrorHandler implements OnAdError {

    /**
     * Selects which screen owns target: 0 is a AdDetailsRowList.DetailsCallbacks, 1 a
     * MovieDetailsActivity, and any other value an EpisodeController.EpisodeControllerHolder.
     */
    public final int kind;
    public final Object target;

    public AdErrorHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void adError(String error) {
        // target must match kind, or the cast throws ClassCastException when the first error
        // arrives.
        switch (kind) {
            case 0:
                AdDetailsRowList.DetailsCallbacks dcb = (AdDetailsRowList.DetailsCallbacks) target;
                // Concatenating with "" turns a null error into the text "null".
                Toast.makeText(dcb.outer.context, "" + error, Toast.LENGTH_SHORT).show();
                break;
            case 1:
                MovieDetailsActivity mda = (MovieDetailsActivity) target;
                // The value is discarded. Reading a non-constant static field still initializes
                // MovieDetailsActivity if that has not happened yet.
                int flag = MovieDetailsActivity.initFlag;
                PlaybackUtils.showAdError(mda.getApplicationContext(), error);
                break;
            default:
                EpisodeController.EpisodeControllerHolder ech = (EpisodeController.EpisodeControllerHolder) target;
                Toast.makeText(ech.outer.context, "" + error, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}

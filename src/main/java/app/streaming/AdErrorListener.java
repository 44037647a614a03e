/*
 * Ad error callback that reports the error text in a short toast on the details activity; the
 * empty-string concatenation shows a null error as "null".
 */
package app.streaming;

import android.widget.Toast;

import com.appnext.core.callbacks.OnAdError;
import com.pandaflix.ui.streaming.StreamingetailsActivity;

public final class AdErrorListener implements OnAdError {

    public final StreamingetailsActivity activity;

    public AdErrorListener(StreamingetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void adError(String error) {
        Toast.makeText(activity, "" + error, Toast.LENGTH_SHORT).show();
    }
}

package movies;

import com.appnext.core.callbacks.OnAdError;

/** Appnext's ad before a stream: nothing to do when the rewarded ad fails: the stream waits for the next tap. */
public final class AppNextAdErrorHandler implements OnAdError {

    public static final AppNextAdErrorHandler INSTANCE = new AppNextAdErrorHandler();

    @Override
    public void adError(String error) {
    }
}

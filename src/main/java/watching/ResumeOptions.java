package watching;

/**
 * The sources a continue-watching row can resume from.
 */
public class ResumeOptions {

    public final ContinueWatchingAdapter.ContinueWatchingHolder.StreamingDialogAction action;

    public ResumeOptions(ContinueWatchingAdapter.ContinueWatchingHolder.StreamingDialogAction action) {
        this.action = action;
    }
}

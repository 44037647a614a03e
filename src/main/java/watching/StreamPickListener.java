package watching;

/**
 * A continue-watching entry's stream choice.
 */
public class StreamPickListener {

    public final ContinueWatchingItemHolder holder;

    public StreamPickListener(ContinueWatchingItemHolder holder) {
        this.holder = holder;
    }
}

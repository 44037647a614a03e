package watching;

/**
 * A continue-watching entry's other stream choice.
 */
public class FallbackStreamPickListener {

    public final ContinueWatchingItemHolder holder;

    public FallbackStreamPickListener(ContinueWatchingItemHolder holder) {
        this.holder = holder;
    }
}

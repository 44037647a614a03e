/*
 * Handles a pull-to-refresh by switching on the kind it was built with, then casting owner to that
 * kind's screen. Only kind 10, the streaming screen, is handled.
 */
package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.streaming.StreamingFragment;

/**
 * A pull-to-refresh, by kind.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final Object owner;
    public final int kind;

    public RefreshListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 10: {
                // The streaming screen loads its genres again; the chosen genre's grid follows.
                StreamingFragment fragment = (StreamingFragment) owner;
                // The spinner is cleared at once, not when the genres arrive.
                fragment.binding.swipeRefresh.setRefreshing(false);
                fragment.observeGenres();
                return;
            }
            default:
                // Any other kind throws, so a wrong owner or kind shows up on the first pull.
                throw new IllegalStateException("no refresh of kind " + kind);
        }
    }
}

package runnables;

import android.view.View;

import app.streaming.StreamingFragment;

/**
 * A task posted for later, by kind.
 */
public final class DelayedTask implements Runnable {

    public final Object owner;
    public final int kind;

    public DelayedTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16: {
                // The streaming screen's loading state ends; a view destroyed meanwhile is left alone.
                StreamingFragment fragment = (StreamingFragment) owner;
                if (fragment.binding != null) {
                    fragment.binding.progressBar.setVisibility(View.GONE);
                }
                return;
            }
            default:
                throw new IllegalStateException("no task of kind " + kind);
        }
    }
}

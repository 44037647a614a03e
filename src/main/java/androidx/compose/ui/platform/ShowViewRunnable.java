package androidx.compose.ui.platform;

import android.view.View;

/**
 * Shows a view, once posted, by kind (kind 1: a progress view).
 */
public final class ShowViewRunnable implements Runnable {

    public final View view;
    public final int kind;

    public ShowViewRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.setVisibility(View.VISIBLE);
    }
}

package clicks;

import android.view.View;

import app.streaming.StreamingFragment;

/**
 * A view's click, by kind.
 */
public final class ViewClickListener implements View.OnClickListener {

    public final Object owner;
    public final int kind;

    public ViewClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 7:
                // The streaming screen's genre selector opens the genres spinner.
                ((StreamingFragment) owner).binding.genresSpinner.performClick();
                return;
            default:
                throw new IllegalStateException("no click of kind " + kind);
        }
    }
}

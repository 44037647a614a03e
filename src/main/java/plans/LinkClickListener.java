/*
 * Opens the clicked view's text as a URL in whatever app handles ACTION_VIEW, started from the
 * plans fragment. The view must be a TextView whose text is the full link.
 */
package plans;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.plans2.PlansFragment;

/**
 * The About dialog's link: opens the page it shows.
 */
public class LinkClickListener implements View.OnClickListener {

    public final PlansFragment fragment;
    public final int kind;

    public LinkClickListener(PlansFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((android.widget.TextView) view).getText().toString())));
    }
}

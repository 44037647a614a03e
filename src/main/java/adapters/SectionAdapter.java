package adapters;

import android.content.Context;

import app.plans2.MediaPagedAdapter;

/**
 * A section of paged media: SwitchObserver (kind 1) puts the pages into the grid of one of its
 * holders. Nothing in the tree creates a section yet.
 */
public class SectionAdapter {

    public Context context;
    public MediaPagedAdapter itemAdapter;

    public class AdapterHolder {
        public final SectionAdapter outer = SectionAdapter.this;
    }
}

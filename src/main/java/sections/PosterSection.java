package sections;

import app.plans2.MediaPagedAdapter;

/**
 * A home section of poster cards, paged.
 */
public class PosterSection {

    public final MediaPagedAdapter adapter = new MediaPagedAdapter();
}

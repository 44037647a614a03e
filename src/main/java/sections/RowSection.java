package sections;

import app.plans2.MediaPagedAdapter;

/**
 * A home section of row cards, paged.
 */
public class RowSection {

    public final MediaPagedAdapter adapter = new MediaPagedAdapter();
}

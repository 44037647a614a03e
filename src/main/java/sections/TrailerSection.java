package sections;

import app.plans2.MediaPagedAdapter;

/**
 * A home section of trailer cards, paged.
 */
public class TrailerSection {

    public final MediaPagedAdapter adapter = new MediaPagedAdapter();
}

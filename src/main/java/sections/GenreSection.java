package sections;

import app.plans2.MediaPagedAdapter;

/**
 * A home section of genre cards, paged.
 */
public class GenreSection {

    public final MediaPagedAdapter adapter = new MediaPagedAdapter();
}

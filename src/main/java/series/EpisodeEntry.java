package series;

import java.io.Serializable;

/**
 * An episode of a serie's season list.
 */
public class EpisodeEntry implements Serializable {
}

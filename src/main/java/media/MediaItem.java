package media;

import java.io.Serializable;

/**
 * A server response: the media an episode screen plays after its ad.
 */
public class MediaItem extends series.SeasonEntry implements Serializable {
}

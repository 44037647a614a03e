package options;

import java.io.Serializable;

/**
 * A resolved stream of a media item: the url it plays.
 */
public class StreamOption implements Serializable {

    public String url;
}

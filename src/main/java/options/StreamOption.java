package options;

import java.io.Serializable;

/**
 * A resolved stream of a media item: the url it plays, and its name. The link resolver's qualities
 * (app.data.sources.StreamSource) are ones.
 */
public class StreamOption implements Serializable {

    public String url;
    public String name;
}

package sources;

/**
 * A quality the link resolver found, under the name the external player rows read.
 */
public class Episode extends app.hosts.model.StreamQuality {

    /** The stream's link: the external rows read it under this name. */
    public final String title;

    public Episode(String label, String url) {
        super(label, url);
        title = url;
    }
}

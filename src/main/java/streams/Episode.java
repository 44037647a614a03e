package streams;

/**
 * A stream the link resolver found: its quality label and its URL.
 */
public class Episode extends episodes.Episode {

    public final String label;
    /** The label and the URL under the names the stream dialogs read. */
    public final String title;

    public Episode(String label, String url) {
        super(url);
        this.label = label;
        title = label;
    }
}

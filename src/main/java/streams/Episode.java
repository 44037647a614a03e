package streams;

/**
 * A stream the link resolver found: its quality label and its URL.
 */
public class Episode {

    public final String label;
    public final String url;
    /** The label and the URL under the names the stream dialogs read. */
    public final String title;
    public final String link;

    public Episode(String label, String url) {
        this.label = label;
        this.url = url;
        title = label;
        link = url;
    }
}

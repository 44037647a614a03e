package streams;

/**
 * A stream the link resolver found: its quality label and its URL.
 */
public class Episode {

    public final String label;
    public final String url;

    public Episode(String label, String url) {
        this.label = label;
        this.url = url;
    }
}

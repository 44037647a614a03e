package app.links;

/**
 * A quality the link resolver found, under the name the player's server switch reads its link by.
 */
public class StreamLink extends sources.VideoSource {

    public StreamLink(String label, String url) {
        super(label, url);
    }
}

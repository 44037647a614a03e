package app.hosts.model;

/**
 * A quality the link resolver found, under the name the movie screens' pickers read.
 */
public class StreamQuality extends streams.VideoQuality {

    public StreamQuality(String label, String url) {
        super(label, url);
    }
}

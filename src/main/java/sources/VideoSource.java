package sources;

/**
 * A quality the link resolver found, under the name the stream-choice rows read its url by.
 */
public class VideoSource extends Episode {

    public VideoSource(String label, String url) {
        super(label, url);
    }
}

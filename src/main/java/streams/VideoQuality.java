package streams;

/**
 * A quality the link resolver found, under the name the serie screen's quality picker reads; the
 * resolver hands out app.data.sources.StreamSource, which is every name of it.
 */
public class VideoQuality extends Episode {

    public VideoQuality(String label, String url) {
        super(label, url);
    }
}

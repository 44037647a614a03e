package app.data.sources;

/**
 * A quality the link resolver found: the one class the resolver creates, so that each picker's
 * name for it (options.StreamOption, models.Episode, VideoLink, Episode2, streams.Episode, VideoQuality, StreamQuality,
 * sources.Episode, sources.VideoSource, app.links.StreamLink) holds.
 */
public class StreamSource extends app.links.StreamLink {

    public StreamSource(String label, String url) {
        super(label, url);
        name = label;
    }
}

package models;

/**
 * A stream the link resolver found, by its URL. links.VideoLink, links.Episode2 and streams.Episode
 * are this under the names the stream dialogs cast to, so one resolved list serves them all.
 */
public class Episode extends options.StreamOption {

    public Episode(String url) {
        this.url = url;
    }
}

package app.data.subtitles;

/**
 * A subtitle a player row offers: its kind (1: a zip archive to download and unpack first), the
 * link of its file and its label.
 */
public interface StreamSelection {

    int getKind();

    String getUrl();

    String getLabel();
}

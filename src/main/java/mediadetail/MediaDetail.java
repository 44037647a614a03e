package mediadetail;

import media.MediaItem3;

/**
 * A media's details as the server sends them. details.MediaDetail points here.
 */
public class MediaDetail extends MediaItem3 {

    public String getPoster() {
        return getPosterPath();
    }
}

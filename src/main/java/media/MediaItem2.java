package media;

import java.io.Serializable;

/**
 * A media row (a movie, or a serie whose episode is picked by position) that a rewarded or
 * interstitial ad unlocks. models., episodes., app.data.series. and the other packages' MediaItem2
 * point here.
 */
public class MediaItem2 implements Serializable {
}

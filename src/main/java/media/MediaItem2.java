package media;

/**
 * A media row (a movie, or a serie whose episode is picked by position) that a rewarded or
 * interstitial ad unlocks, and that the home screen's latest section lists; it is a MediaItem3.
 * models., episodes., app.data.series. and the other packages' MediaItem2 point here.
 */
public class MediaItem2 extends MediaItem3 {

    /** The stream the row plays. */
    @com.google.gson.annotations.SerializedName("link")
    public String videoUrl;
}

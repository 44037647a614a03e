package comments;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import media.ListItem;
import media.MediaItem2;
import media.MediaItem3;

/**
 * A server response; the home screen reads its sections from it.
 */
public class CommentsResponse {

    @SerializedName("detail_items")
    private List<MediaItem3> detailItems;

    @SerializedName("review_items")
    private List<MediaItem2> reviewItems;

    @SerializedName("track_items")
    private List<ListItem> trackItems;

    /** A comments list: the page of comments the server sent. */
    @SerializedName("items")
    private List<Comment> comments;

    /** An animes list: the animes the server sent. */
    @SerializedName("plans")
    private List<billing.PlanItem> plans;

    @SerializedName("first_items")
    private List<MediaItem3> firstItems;

    @SerializedName("grid_items")
    private List<MediaItem3> gridItems;

    @SerializedName("card_items")
    private List<MediaItem3> cardItems;

    @SerializedName("animes")
    private List<MediaItem3> animes;

    @SerializedName("anime_items")
    private List<MediaItem3> animeItems;

    @SerializedName("series_items")
    private List<MediaItem3> seriesItems;

    @SerializedName("prompt_items")
    private List<MediaItem2> promptItems;

    /** The home's anime row. */
    public List<MediaItem3> getAnimeItems() {
        return animeItems;
    }

    /** The home's series row. */
    public List<MediaItem3> getSeriesItems() {
        return seriesItems;
    }

    /** The home's picks row. */
    public List<MediaItem2> getPromptItems() {
        return promptItems;
    }

    public List<MediaItem3> getAnimes() {
        return animes;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public List<MediaItem3> getDetailItems() {
        return detailItems;
    }

    public List<MediaItem2> getReviewItems() {
        return reviewItems;
    }

    public List<ListItem> getTrackItems() {
        return trackItems;
    }

    public List<billing.PlanItem> getPlans() {
        return plans;
    }

    /** The home's first row. */
    public List<MediaItem3> getFirstItems() {
        return firstItems;
    }

    /** The home's popular grid. */
    public List<MediaItem3> getGridItems() {
        return gridItems;
    }

    /** The home's ranked top-ten cards. */
    public List<MediaItem3> getCardItems() {
        return cardItems;
    }

    @SerializedName("continue_items")
    private List<models.ContentItem> continueItems;

    /** The home's continue-watching row. */
    public List<models.ContentItem> getContinueItems() {
        return continueItems;
    }
}

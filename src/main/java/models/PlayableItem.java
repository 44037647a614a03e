package models;

import com.google.gson.annotations.SerializedName;

/**
 * A media with the stream it plays.
 */
public class PlayableItem extends Media {

    @SerializedName("link")
    public String link;
}

package userdata;

import com.google.gson.annotations.SerializedName;

/**
 * Whether an item is among the user's online favourites: status 1 when it is.
 */
public class WatchlistResult {

    @SerializedName("status")
    private int status;

    public int getStatus() {
        return status;
    }
}

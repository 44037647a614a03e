/*
 * Gson maps the response's "status" field here, and getStatus returns it, or null when the field
 * is absent.
 */
package watchlist;

import com.google.gson.annotations.SerializedName;

/**
 * A server response.
 */
public class WatchlistResult {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}

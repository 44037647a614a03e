package introdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where the player's skip-intro button jumps to, in seconds from the start.
 */
public class SkipIntroData {

    @Expose
    @SerializedName("skip_to")
    private int skipTo;

    public int getSkipTo() {
        return skipTo;
    }
}

package profileui;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's profile, as the server has it.
 */
public class Profile {

    @Expose
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}

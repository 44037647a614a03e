package castmodels;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * A cast member, handed to the cast details screen under the extra "cast".
 */
public class CastItem implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;
}

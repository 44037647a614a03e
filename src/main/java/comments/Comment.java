package comments;

import com.google.gson.annotations.SerializedName;

/**
 * A comment as the server sends it: its id, text and author.
 */
public class Comment {

    @SerializedName("id")
    private Integer id;

    @SerializedName("comment")
    private String comment;

    @SerializedName("user_name")
    private String userName;

    public Integer getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    public String getUserName() {
        return userName;
    }
}

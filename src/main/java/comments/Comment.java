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

    /** The id of the user who wrote the comment. */
    @com.google.gson.annotations.SerializedName("user_id")
    private String userId;

    public String getUserId() {
        return userId;
    }

    public String getComment() {
        return comment;
    }

    public String getUserName() {
        return userName;
    }
}

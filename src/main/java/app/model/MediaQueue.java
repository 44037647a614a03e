/*
 * Holds an online-list item's id and title, which Gson maps from the JSON keys id and title. Only
 * the constructor or Gson sets them, and callers read them through the getters.
 */
package app.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * An item of the user's online list.
 */
public class MediaQueue implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    public MediaQueue(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}

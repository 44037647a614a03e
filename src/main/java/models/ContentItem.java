package models;

/**
 * A media of the continue-watching list.
 */
public class ContentItem extends Media {

    /** Where the user stopped, and the sources it plays from. */
    @com.google.gson.annotations.SerializedName("history")
    public history.HistoryEntry history;

    @com.google.gson.annotations.SerializedName("sources")
    public java.util.ArrayList<sources.SourceEntry> sources;
}

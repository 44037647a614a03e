package streams;

/**
 * A stream the link resolver found: its quality label and its URL.
 */
public class Episode extends episodes.Episode {

    public final String label;
    /** The label and the URL under the names the stream dialogs read. */
    public final String title;

    /** A server of the player's list: its name, whether it is embedded (1) or resolved first (1). */
    @com.google.gson.annotations.SerializedName("server")
    private String server;
    @com.google.gson.annotations.SerializedName("embed")
    private int embed;
    @com.google.gson.annotations.SerializedName("supported")
    private int resolverEnabled;
    @com.google.gson.annotations.SerializedName("format")
    private String format;
    @com.google.gson.annotations.SerializedName("drm_id")
    private String protectionId;
    @com.google.gson.annotations.SerializedName("drm_url")
    private String protectionUrl;

    public Episode(String label, String url) {
        super(url);
        this.label = label;
        title = label;
    }

    public String getServer() {
        return server;
    }

    public int getEmbed() {
        return embed;
    }

    public int getResolverEnabled() {
        return resolverEnabled;
    }

    public String getFormat() {
        return format;
    }

    public String getProtectionId() {
        return protectionId;
    }

    public String getProtectionUrl() {
        return protectionUrl;
    }
}

package responses;

import com.google.gson.annotations.SerializedName;

/**
 * Where a user stopped watching an episode, in milliseconds.
 */
public class PlaybackProgress {

    @SerializedName("episode_key")
    private String episodeKey;

    @SerializedName("episode_id")
    private String episodeId;

    /** The key of the media the episode belongs to (PlaybackUtils.keyFor). */
    @SerializedName("key")
    private String key;

    @SerializedName("position")
    private Integer position;

    @SerializedName("duration")
    private Integer duration;

    @SerializedName("user_id")
    private String userId;

    /** The device the progress was saved on (PlaybackUtils.getDeviceId). */
    @SerializedName("device_id")
    private String deviceId;

    public String getEpisodeKey() {
        return episodeKey;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public String getKey() {
        return key;
    }

    public Integer getPosition() {
        return position;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}

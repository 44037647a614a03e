/*
 * Gson-bound watch progress of one user on a movie, with the device it came from, read through
 * getters only.
 */
package userdata;

import com.google.gson.annotations.SerializedName;

/**
 * How far a user watched a movie, on which device.
 */
public class MovieProgress {

    /**
     * Boxed, so a position or duration missing from the JSON stays null rather than 0.
     */
    @SerializedName("position")
    private Integer position;
    @SerializedName("duration")
    private Integer duration;
    /**
     * A primitive: a missing user_id reads as 0.
     */
    @SerializedName("user_id")
    private int userId;
    @SerializedName("device_id")
    private String deviceId;

    public Integer getPosition() {
        return position;
    }

    public Integer getDuration() {
        return duration;
    }

    public int getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}

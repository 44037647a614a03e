/*
 * Holds a cast member's two Facebook fields, filled either by Gson from the JSON keys facebook and
 * facebook_username or by the constructor. The getters return them unchanged, and no setters
 * exist.
 */
package vc;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * A cast member's social profiles, as the API returns them.
 */
public class SocialLinks implements Serializable {

    @SerializedName("facebook")
    private String facebook;

    @SerializedName("facebook_username")
    private String facebookUsername;

    public SocialLinks(String facebook, String facebookUsername) {
        this.facebook = facebook;
        this.facebookUsername = facebookUsername;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getFacebookUsername() {
        return facebookUsername;
    }
}

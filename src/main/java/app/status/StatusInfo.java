package app.status;

import com.google.gson.annotations.SerializedName;

/**
 * A status answer: the id it is about and a token.
 */
public class StatusInfo {

    @SerializedName("body")
    private Body body;

    @SerializedName("token")
    private String token;

    public Body getBody() {
        return body;
    }

    public String getToken() {
        return token;
    }

    public static class Body {

        @SerializedName("id")
        private Integer id;

        public Integer getId() {
            return id;
        }
    }
}

package we;

import android.content.SharedPreferences;

/**
 * The signed-in user, kept in the app's preferences. Every accessor reads the preferences when it
 * is called, so a change of user shows in the next request.
 */
public class AnimeStatusHelper {

    public static final String USER_ID = "user_id";
    public static final String USER_TOKEN = "user_token";

    private final SharedPreferences preferences;

    public AnimeStatusHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public User getUser() {
        return new User(preferences.getString(USER_ID, null), preferences.getString(USER_TOKEN, null));
    }

    public User getAccount() {
        return getUser();
    }

    public User getSession() {
        return getUser();
    }

    public User getAuth() {
        return getUser();
    }

    /**
     * The user's id is null while nobody is signed in.
     */
    public static class User {
        public final String id;
        public final String token;

        public User(String id, String token) {
            this.id = id;
            this.token = token;
        }

        public String getId() {
            return id;
        }
    }
}

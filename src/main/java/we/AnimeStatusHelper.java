package we;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import subscriptions.SubscriptionItem;

/**
 * The signed-in user, kept in the app's preferences. Every accessor reads the preferences when it
 * is called, so a change of user shows in the next request.
 */
public class AnimeStatusHelper {

    public static final String USER_ID = "user_id";
    public static final String USER_TOKEN = "user_token";
    /** The last user the server sent, as JSON. */
    public static final String SAVED_USER = "saved_user";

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

    /** getUser under the name the drawer's suggestions form calls. */
    public User getUserInfo() {
        return getUser();
    }

    /** getUser under the name the token readers call. */
    public User getToken() {
        return getUser();
    }

    /** The Authorization header of the signed-in user's requests. */
    public String authorization() {
        return "Bearer " + getUser().token;
    }

    public void saveUser(SubscriptionItem user) {
        preferences.edit().putString(SAVED_USER, new Gson().toJson(user)).apply();
    }

    /** getUser under the name the comments' menu calls. */
    public User getCurrentUser() {
        return getUser();
    }

    /** The user saveUser kept, or null. */
    public SubscriptionItem getSavedUser() {
        String json = preferences.getString(SAVED_USER, null);
        return json == null ? null : new Gson().fromJson(json, SubscriptionItem.class);
    }

    /** Signs the user out: forgets the id, the token and the saved user. */
    public void logout() {
        preferences.edit().remove(USER_ID).remove(USER_TOKEN).remove(SAVED_USER).apply();
    }

    /** The signed-in user under the name the movie screen's resume bar reads: a numeric id. */
    public UserData getUserData() {
        return new UserData(getUser().id);
    }

    public static class UserData {
        private final Integer id;

        UserData(String id) {
            Integer number = null;
            try {
                number = id == null ? null : Integer.valueOf(id);
            } catch (NumberFormatException notNumeric) {
                // An id that is not a number is no user the progress can match.
            }
            this.id = number;
        }

        public Integer getId() {
            return id;
        }
    }

    /**
     * The user's id is null while nobody is signed in.
     */
    public static class User {
        public final String id;
        public final String token;
        /** The token under the name the report dialog reads. */
        public final String accessToken;

        public User(String id, String token) {
            this.id = id;
            this.token = token;
            this.accessToken = token;
        }

        public String getId() {
            return id;
        }

        /** The session token, null while nobody is signed in. */
        public String getAccessToken() {
            return token;
        }

        public String getToken() {
            return token;
        }
    }
}

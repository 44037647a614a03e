package app.util;

import com.pandaflix.EasyPlexApp;
import com.pandaflix.R;

/**
 * The app's server addresses and the preference keys the screens share.
 */
public final class AppConfig {

    /** The backend's base URL, as the API client reads it. */
    public static final String baseUrl = System.getProperty("pandaflix.api.url", EasyPlexApp.context.getString(R.string.api_url));

    /** The backend's base URL under the name the link resolver's callers hand it on. */
    public static final String serverUrl = baseUrl;

    /** The access code the user was let in with. */
    public static final String ACCESS_CODE = "access_code";

    /** The Referer and User-Agent the last picked source asked for; the player sends them. */
    public static String header;
    public static String userAgent;
    /** The app's id with the link resolver, sent with each resolve. */
    public static String castAppId;
    /** The client name the link resolver is called with; null calls it with the user's token. */
    public static String clientName;

    private AppConfig() {
    }
}

package app.util;

import com.pandaflix.EasyPlexApp;
import com.pandaflix.R;

/**
 * The app's server addresses.
 */
public final class AppConfig {

    /** The backend's base URL, as the API client reads it. */
    public static final String baseUrl = System.getProperty("pandaflix.api.url", EasyPlexApp.context.getString(R.string.api_url));

    private AppConfig() {
    }
}

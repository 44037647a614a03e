package util;

import app.util.AppConfig;

/**
 * Preference keys under the names the login observers read.
 */
public final class Constants {

    /** The key whose value lets the user past the access-code prompt (AppConfig.ACCESS_CODE). */
    public static final String ACCESS_KEY = AppConfig.ACCESS_CODE;

    /** The Referer, User-Agent and resolver token of the stream a server pick plays last. */
    public static String streamHeader;
    public static String streamUserAgent;
    public static String resolverToken;

    private Constants() {
    }
}

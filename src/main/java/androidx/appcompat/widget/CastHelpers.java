package androidx.appcompat.widget;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

/**
 * Cast session and link resolver look-ups that several classes share.
 */
public final class CastHelpers {

    private CastHelpers() {
    }

    /** The current Cast session, or null when nothing is being cast. */
    public static CastSession currentSession(Context context) {
        return CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
    }

    /** The link resolver's key from the settings, for the resolver about to run. */
    public static String resolverKey(settings.AnimeStatusHelper settings, cast.CastHelper resolver) {
        return settings.getSettings().getResolverKey();
    }
}

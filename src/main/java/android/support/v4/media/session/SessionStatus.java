package android.support.v4.media.session;

import android.content.Context;

import di.Injector;

/**
 * d_2.d under the name the streaming play gate calls, with the screen in place of the auth
 * manager.
 */
public final class SessionStatus {

    private SessionStatus() {
    }

    public static int getPremiumStatus(Context context) {
        return d_2.d(Injector.getAuthManager(context));
    }
}

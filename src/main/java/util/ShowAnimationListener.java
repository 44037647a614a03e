package util;

import android.animation.AnimatorListenerAdapter;

/**
 * The listener of a view's show animation. Setting it replaces whatever listener an earlier
 * animation of the same view left, so no hide step of that one runs at the end of this one.
 */
public final class ShowAnimationListener extends AnimatorListenerAdapter {
}

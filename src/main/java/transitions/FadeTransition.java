package transitions;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

/**
 * The cross-fade a poster shows with once it has loaded.
 */
public final class FadeTransition {

    private FadeTransition() {
    }

    public static BitmapTransitionOptions create() {
        return BitmapTransitionOptions.withCrossFade();
    }
}

package animedetails;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pandaflix.ui.animes.AnimeDetailsActivity;

/**
 * The anime's poster as a bitmap: kept in the slot it is given, and shown as the poster.
 */
public final class NativeAdListener extends CustomTarget<Bitmap> {

    public final AnimeDetailsActivity activity;
    public final Bitmap[] slot;

    public NativeAdListener(AnimeDetailsActivity activity, Bitmap[] slot) {
        this.activity = activity;
        this.slot = slot;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        slot[0] = bitmap;
        activity.binding.posterImage.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        slot[0] = null;
    }
}

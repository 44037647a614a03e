package animedetails;

import com.google.android.gms.ads.AdListener;

/**
 * The anime screen's AdMob native ad: loads and failures need nothing of the screen.
 */
public final class AnimeAdListener extends AdListener {
}

package caching;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * How the posters are kept on disk.
 */
public final class CachePolicy {

    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.AUTOMATIC;

    private CachePolicy() {
    }
}

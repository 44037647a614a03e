package com.bumptech.glide.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * R8-outlined helper of the app (not Glide): Glide.with(context).
 * Callers chain .i() (asBitmap), .N(url) (load), ... .L(imageView) (into) on the result; those
 * obfuscated member names are Glide's own and are mended at the call sites.
 */
public final class g_2 {

    private g_2() {
    }

    public static RequestManager D0(Context context) {
        return Glide.with(context);
    }
}

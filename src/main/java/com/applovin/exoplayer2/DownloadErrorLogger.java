/*
 * Consumer that writes an error's full stack trace, as one string, to the logger tagged
 * "downloads". INSTANCE can be shared because the class holds no state.
 */
package com.applovin.exoplayer2;

import android.util.Log;

import io.reactivex.functions.Consumer;

import logging.Logger;

/**
 * Logs an error of the downloads stream.
 */
public final class DownloadErrorLogger implements Consumer<Throwable> {

    public static final DownloadErrorLogger INSTANCE = new DownloadErrorLogger();

    @Override
    public void accept(Throwable error) {
        Logger.tag("downloads").log(Log.getStackTraceString(error));
    }
}

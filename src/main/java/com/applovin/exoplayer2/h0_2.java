package com.applovin.exoplayer2;

import android.util.Log;

import io.reactivex.functions.Consumer;

import logging.Logger;

/**
 * An R8-merged stateless app lambda (not AppLovin's): u logs an error of the downloads stream.
 */
public final class h0_2 implements Consumer<Throwable> {

    public static final h0_2 u = new h0_2();

    @Override
    public void accept(Throwable error) {
        Logger.tag("downloads").log(Log.getStackTraceString(error));
    }
}

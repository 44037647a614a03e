package com.applovin.exoplayer2.i;

import com.pandaflix.ui.viewmodels.AnimeViewModel;

import io.reactivex.functions.Consumer;

/**
 * A failed request's error, handed to its view model, by kind.
 */
public final class RequestErrorHandler implements Consumer<Throwable> {

    public final Object owner;
    public final int kind;

    public RequestErrorHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        // Kind 15: the anime screen's cast request.
        AnimeViewModel.handleError((AnimeViewModel) owner, error);
    }
}

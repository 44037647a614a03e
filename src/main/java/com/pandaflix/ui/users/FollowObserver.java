package com.pandaflix.ui.users;

import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import logging.Logger;
import resource.Resource;

/**
 * The answer to following the user of a users row: confirmed with a toast, a failure logged.
 */
public final class FollowObserver implements Observer<Resource> {

    public final UsersAdapter.CastPersonHolder holder;

    public FollowObserver(UsersAdapter.CastPersonHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Resource resource) {
        Toast.makeText(holder.adapter.context, "Followed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
        Logger.tag("FollowObserver").warn(e);
    }

    @Override
    public void onComplete() {
    }
}

package com.google.android.material.snackbar;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pandaflix.ui.streaming.StreamingetailsActivity;

import app.plans2.PlansFragment;
import app.streaming.SingleLineAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kd.ApiClient;
import media.MediaItem3;
import util.PlaybackUtils;

/**
 * A click for the objects it is created with, by kind.
 */
public final class a_2 implements View.OnClickListener {

    public final Object target;
    public final Object extra;
    public final int kind;

    public a_2(Object target, Object extra, int kind) {
        this.target = target;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 7) {
            // Kind 7: a serie card of a media list opens the serie's details.
            Context context = ((app.ui.handlers.MediaAdapter.MediaViewHolder) target).outer.context;
            context.startActivity(new Intent(context, com.pandaflix.ui.seriedetails.SerieDetailsActivity.class).putExtra("movie", (MediaItem3) extra));
            return;
        }
        if (kind == 8) {
            // Kind 8: an anime card of a content list opens the anime's details.
            Context context = ((app.ui.handlers.ContentAdapter.ContentViewHolder) target).outer.context;
            context.startActivity(new Intent(context, com.pandaflix.ui.animes.AnimeDetailsActivity.class).putExtra("movie", (MediaItem3) extra));
            return;
        }
        if (kind == 19) {
            // Kind 19: a stream's row opens its details screen.
            Context context = ((SingleLineAdapter.SingleLineViewHolder) target).itemView.getContext();
            context.startActivity(new Intent(context, StreamingetailsActivity.class).putExtra("movie", (MediaItem3) extra));
            return;
        }
        if (kind == 1) {
            // Kind 1: the anime screen's comments button opens the comments dialog, or asks a
            // signed-out user to sign in.
            new app.clicks.DialogClickListener(target, extra, 1).onClick(view);
            return;
        }
        if (kind == 17) {
            // Kind 17: the player's unlock dialog's "go premium" closes it and opens the payment
            // screen.
            Context context = (Context) target;
            ((Dialog) extra).dismiss();
            context.startActivity(new Intent(context, com.pandaflix.ui.payment.Payment.class));
            return;
        }
        // Kind 4: the home screen's "clear my list" confirmation empties the user's list on the
        // server, then closes.
        PlansFragment fragment = (PlansFragment) target;
        Dialog dialog = (Dialog) extra;
        fragment.disposables.add(ApiClient.getInstance().clearFavorites(fragment.authManager.authorization())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    PlaybackUtils.showToast(dialog.getContext(), fragment.getString(com.pandaflix.R.string.my_list_cleared));
                    dialog.dismiss();
                }, error -> PlaybackUtils.showToast(dialog.getContext(), String.valueOf(error.getMessage()))));
    }
}

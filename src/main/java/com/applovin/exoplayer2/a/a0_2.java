package com.applovin.exoplayer2.a;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.preference.Preference;

import app.settings.SettingsFragment2;
import prefs.AppSettings;

/**
 * Click handling for the objects it is created with, by kind.
 */
public final class a0_2 implements Preference.OnPreferenceClickListener, androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {

    public final Object target;
    public final Object value;
    public final int kind;

    public a0_2(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Kind 8: the notification sound preference opens the system's sound picker on the
        // stored sound; the settings screen's launcher takes the pick.
        SettingsFragment2 fragment = (SettingsFragment2) target;
        AppSettings settings = (AppSettings) value;
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
                .putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION)
                .putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(settings.getNotifySound()));
        fragment.ringtoneLauncher.launch(intent);
        return true;
    }

    @Override
    public boolean onMenuItemClick(android.view.MenuItem item) {
        // Kind 6: a comment's menu; "reply" opens the comment's reply box; "delete" removes the
        // user's comment on the server, it leaves the list and the comments' screen loads again.
        if (kind != 6) {
            return false;
        }
        adapters.CommentsAdapter.CommentsViewHolder holder = (adapters.CommentsAdapter.CommentsViewHolder) target;
        comments.Comment comment = (comments.Comment) value;
        if (item.getItemId() == com.pandaflix.R.id.reply_menu) {
            app.ui.callbacks.CommentFragment.open(holder.itemView.getContext(), comment);
            return true;
        }
        if (item.getItemId() != com.pandaflix.R.id.delete_menu) {
            return false;
        }
        kd.ApiClient.getInstance().deleteComment(String.valueOf(comment.getId()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(done -> holder.outer.removed(comment), error -> util.PlaybackUtils.showToast(holder.itemView.getContext(), String.valueOf(error.getMessage())));
        return true;
    }
}

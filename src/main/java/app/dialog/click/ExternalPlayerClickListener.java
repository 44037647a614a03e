/*
 * Sends a stream URL to one fixed external video app through a VIEW intent that carries the title,
 * poster and a header bundle with the user agent. If that app is missing, it opens the store
 * listing for the same package instead, and then hides the dialog. Both mode branches build the
 * same intent and take the same steps, so the mode value only selects which identical block runs.
 */
package app.dialog.click;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import models.PlayableItem;

public final class ExternalPlayerClickListener implements View.OnClickListener {
    /**
     * Only 0 selects the first branch; every other value takes the default branch, which behaves
     * the same.
     */
    public final int mode;
    public final Context context;
    public final Dialog dialog;
    public final PlayableItem info;
    public final PlayerHost owner;
    public final String url;

    public ExternalPlayerClickListener(PlayerHost owner, String url, PlayableItem info, Context context, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.url = url;
        this.info = info;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PlayerHost playerHost = this.owner;
                String str = this.url;
                PlayableItem playableItem = this.info;
                Context context2 = this.context;
                Dialog dialog2 = this.dialog;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(str), "video/*");
                intent.setPackage("com.instantbits.cast.webvideo");
                intent.putExtra("title", playableItem.getTitle());
                Bundle bundle = android.support.v4.media.DialogIntentHelpers.putExtraAndNewBundle(intent, "poster", playableItem.getPosterPath());
                android.support.v4.media.SharedHelpers.putUserAgent(playerHost.holder.owner.settingsManager, bundle, "User-Agent");
                // The same bundle is attached under two keys, the platform HTTP-headers extra and
                // a plain "headers" extra, so a player reading either key finds the headers.
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    context2.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    android.support.v4.media.DialogSetupHelpers.openUri("market://details?id=com.instantbits.cast.webvideo", intent2, context2, intent2);
                }
                // Runs whether the app started or the store page opened, and hides rather than
                // dismisses so the dialog can be shown again.
                dialog2.hide();
                return;
            default:
                PlayerHost playerHost2 = this.owner;
                String str2 = this.url;
                PlayableItem playableItem2 = this.info;
                Context context3 = this.context;
                Dialog dialog3 = this.dialog;
                Intent intent3 = new Intent("android.intent.action.VIEW");
                intent3.setDataAndType(Uri.parse(str2), "video/*");
                intent3.setPackage("com.instantbits.cast.webvideo");
                intent3.putExtra("title", playableItem2.getTitle());
                Bundle bundle2 = android.support.v4.media.DialogIntentHelpers.putExtraAndNewBundle(intent3, "poster", playableItem2.getPosterPath());
                android.support.v4.media.SharedHelpers.putUserAgent(playerHost2.holder.owner.settingsManager, bundle2, "User-Agent");
                intent3.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle2);
                intent3.putExtra("headers", bundle2);
                intent3.putExtra("secure_uri", true);
                try {
                    // Same launch as in mode 0: a missing app falls through to the store listing
                    // below.
                    context3.startActivity(intent3);
                } catch (ActivityNotFoundException unused2) {
                    Intent intent4 = new Intent("android.intent.action.VIEW");
                    android.support.v4.media.DialogSetupHelpers.openUri("market://details?id=com.instantbits.cast.webvideo", intent4, context3, intent4);
                }
                dialog3.hide();
                return;
        }
    }
}

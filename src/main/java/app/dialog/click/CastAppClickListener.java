/*
 * Sends a media URL to one specific external cast app through an explicit-package VIEW intent. The
 * intent carries the title, poster and a header bundle holding a user agent. If that app is not
 * installed, the store page for it opens instead, and the dialog is hidden in both cases.
 */
package app.dialog.click;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import mediadetail.MediaDetail;

public final class CastAppClickListener implements View.OnClickListener {
    public final Context context;
    public final Dialog dialog;
    public final ExternalPlayerHelper host;
    public final MediaDetail episode;
    public final String url;

    public CastAppClickListener(ExternalPlayerHelper host, String url, MediaDetail episode, Context context, Dialog dialog) {
        this.host = host;
        this.url = url;
        this.episode = episode;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ExternalPlayerHelper helper = host;
        String mediaUrl = url;
        MediaDetail mediaDetail = episode;
        Context ctx = context;
        Dialog hostDialog = dialog;

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // setDataAndType is used because calling setData and setType separately would each
            // clear the other.
            intent.setDataAndType(Uri.parse(mediaUrl), "video/*");
            // Restricting the intent to one package is what makes startActivity throw
            // ActivityNotFoundException when that app is absent.
            intent.setPackage("com.instantbits.cast.webvideo");
            intent.putExtra("title", mediaDetail.getTitle());
            Bundle bundle = android.support.v4.media.DialogIntentHelpers.putExtraAndNewBundle(intent, "poster", mediaDetail.getPoster());

            android.support.v4.media.SharedHelpers.putUserAgent(helper.helper.outer.context, bundle, "User-Agent");
            // The same header bundle goes under both the standard Android media HTTP-headers key
            // and a plain "headers" key.
            intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
            intent.putExtra("headers", bundle);
            intent.putExtra("secure_uri", true);
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            // The cast app is missing, so open its store page instead.
            Intent intent2 = new Intent(Intent.ACTION_VIEW);
            android.support.v4.media.DialogSetupHelpers.openUri("market://details?id=com.instantbits.cast.webvideo", intent2, ctx, intent2);
        }

        // Runs after both the try and the catch path.
        hostDialog.hide();
    }
}

package app.ui.callbacks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.pandaflix.R;
import com.pandaflix.ui.seriedetails.SerieCastCallbacks;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;

import app.ui.click.ItemClickListener;
import app.ui.click.MxPlayerEpisodeListener;

/**
 * Click handler shared by two cast-aware stream lists. Kind 1 comes from EpisodeCastCallbacks and
 * stores a CastSession in session. Kind 0 comes from SerieCastCallbacks and stores an
 * EpisodeStreamsResponse there.
 */
public final class CastOptionClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final cast.CastHelper.CastCallbacks callbacks;
    public final Object session;
    public final ArrayList items;
    public final series.EpisodeEntry section;
    public final series.SeasonEntry source;

    /** Item click on {@link episodelist.EpisodeCastCallbacks}. */
    public CastOptionClickListener(episodelist.EpisodeCastCallbacks callbacks, CastSession session, ArrayList items,
                                   series.SeasonEntry source, series.EpisodeEntry section) {
        // Kind 1: the clicked index selects from items, whose elements must be episodes.Episode.
        this.kind = 1;
        this.callbacks = callbacks;
        this.session = session;
        this.items = items;
        this.source = source;
        this.section = section;
    }
    /** Item click on {@link SerieCastCallbacks}. */
    public CastOptionClickListener(SerieCastCallbacks callbacks,
                                   responses.EpisodeStreamsResponse session, ArrayList items, series.EpisodeEntry section,
                                   series.SeasonEntry source) {
        // Kind 0: items holds episodes.Episode elements, and session holds the response that is
        // passed along to playback.
        this.kind = 0;
        this.callbacks = callbacks;
        this.session = session;
        this.items = items;
        this.section = section;
        this.source = source;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Any kind other than 0 reaches the EpisodeCastCallbacks branch through default.
        switch (kind) {
            // EpisodeCastCallbacks
            default:
            case 1: {
                episodelist.EpisodeCastCallbacks callbacks = (episodelist.EpisodeCastCallbacks) this.callbacks;
                CastSession session = (CastSession) this.session;
                ArrayList items = this.items;
                series.SeasonEntry source = this.source;
                series.EpisodeEntry section = this.section;
                int pos = which;
                // Checks run in order: a connected cast session casts the link, picker setting 1
                // opens the player sheet, and anything else plays directly. This branch uses the
                // session captured at construction.
                if (session != null && session.isConnected()) {
                    episodelist.EpisodeAdapter.EpisodeViewHolder.castEpisode(callbacks.owner.parent, session,
                            ((episodes.Episode) items.get(pos)).link, source);
                } else if (callbacks.owner.parent.outer.settingsManager.getSettings().getPlayerPicker() == 1) {
                    Dialog sheet = new Dialog(callbacks.owner.parent.outer.context);
                    WindowManager.LayoutParams params = helpers.WindowParams.create(0,
                            android.support.v4.media.DialogSetupHelpers.setUp(sheet, 1, R.layout.dialog_bottom_stream, false));
                    dialogs.DialogLayoutHelper.copyAttributes(sheet, params);

                    params.gravity = Gravity.BOTTOM;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;

                    LinearLayout vlcPlayerButton = sheet.findViewById(R.id.vlc);
                    LinearLayout mxPlayerButton = sheet.findViewById(R.id.mxPlayer);
                    LinearLayout easyPlayerButton = sheet.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCastButton = sheet.findViewById(R.id.webCast);
                    // Every option gets the same callbacks, items, clicked index, source and
                    // dialog, so each acts on the same episode.
                    vlcPlayerButton.setOnClickListener(new click.EpisodeOptionClickListener(
                            callbacks, items, pos, source, sheet, 7));
                    mxPlayerButton.setOnClickListener(new click.EpisodeActionClickListener(
                            callbacks, items, pos, source, sheet, 10));
                    webCastButton.setOnClickListener(new sources.CastSourceClickListener(
                            callbacks, items, pos, source, sheet, 7));
                    easyPlayerButton.setOnClickListener(new player.EasyplexCastClickListener(
                            callbacks, source, section, items, pos, sheet));
                    sheet.show();
                    sheet.getWindow().setAttributes(params);
                    sheet.findViewById(R.id.bt_close).setOnClickListener(
                            new click.DismissDialogListener(sheet, 18));
                    sheet.show();
                    sheet.getWindow().setAttributes(params);
                } else {
                    // Direct playback of the selected episode's link when there is no cast session
                    // and no picker.
                    episodelist.EpisodeAdapter.EpisodeViewHolder.playEpisodeStream(callbacks.owner.parent,
                            source, 0, section, ((episodes.Episode) items.get(pos)).link);
                }
                break;
            }

            // SerieCastCallbacks
            case 0: {
                SerieCastCallbacks callbacks = (SerieCastCallbacks) this.callbacks;
                responses.EpisodeStreamsResponse response = (responses.EpisodeStreamsResponse) this.session;
                ArrayList items = this.items;
                series.EpisodeEntry section = this.section;
                series.SeasonEntry source = this.source;
                int pos = which;
                // This branch reads the cast session from the activity at click time, not from the
                // constructor.
                Session session1 = callbacks.observer.outer.castSession;
                // A null or disconnected session moves on to the picker check.
                if (session1 != null && session1.isConnected()) {
                    callbacks.observer.castStream(response, ((episodes.Episode) items.get(pos)).link);
                } else if (callbacks.observer.outer.settingsManager.getSettings().getPlayerPicker() == 1) {
                    Dialog sheet = new Dialog(callbacks.observer.outer);
                    WindowManager.LayoutParams params = helpers.WindowParams.create(0,
                            android.support.v4.media.DialogSetupHelpers.setUp(sheet, 1, R.layout.dialog_bottom_stream, false));
                    dialogs.DialogLayoutHelper.copyAttributes(sheet, params);

                    params.gravity = Gravity.BOTTOM;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;

                    LinearLayout vlcPlayerButton = sheet.findViewById(R.id.vlc);
                    LinearLayout mxPlayerButton = sheet.findViewById(R.id.mxPlayer);
                    LinearLayout easyPlayerButton = sheet.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCastButton = sheet.findViewById(R.id.webCast);
                    // Every option gets the same callbacks, response, items, clicked index and
                    // dialog.
                    webCastButton.setOnClickListener(new app.ui.callbacks.StreamOptionClickListener(
                            callbacks, response, items, pos, sheet, 10));
                    vlcPlayerButton.setOnClickListener(new ItemClickListener(
                            callbacks, response, items, pos, sheet, 10));
                    mxPlayerButton.setOnClickListener(new MxPlayerEpisodeListener(callbacks,
                            response, items, pos, sheet, 9));
                    easyPlayerButton.setOnClickListener(new PlayStreamClickListener(callbacks,
                            items, pos, section, response, source, sheet));
                    sheet.show();
                    sheet.getWindow().setAttributes(params);
                    sheet.findViewById(R.id.bt_close).setOnClickListener(
                            new click.DismissDialogListener(sheet, 12));
                    sheet.show();
                    sheet.getWindow().setAttributes(params);
                } else {
                    // Direct playback of the selected episode's link when there is no cast session
                    // and no picker.
                    SerieDetailsActivity.playStreamLink(callbacks.observer.outer,
                            ((episodes.Episode) items.get(pos)).link, section, response, source);
                }
                break;
            }
        }
    }
}

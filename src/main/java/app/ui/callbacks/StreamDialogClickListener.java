package app.ui.callbacks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.Session;
import com.pandaflix.R;
import com.pandaflix.ui.player.activities.EmbedActivity;
import com.pandaflix.ui.seriedetails.SerieCastCallbacks;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;


/**
 * Click handler shared by two stream lists. kind records which constructor built it and decides
 * how target and item are cast in onClick.
 */
public final class StreamDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final responses.EpisodeStreamsResponse response;
    public final series.EpisodeEntry section;
    public final Object item;

    /** Item click on {@link episodelist.EpisodeStreamsListener}. */
    public StreamDialogClickListener(episodelist.EpisodeStreamsListener target, ArrayList episodes,
                                     responses.EpisodeStreamsResponse response, series.EpisodeEntry section) {
        // Kind 1: item holds the episode list, and the clicked index must be valid for it.
        this.kind = 1;
        this.target = target;
        this.response = response;
        this.item = episodes;
        this.section = section;
    }

    /** Item click on {@link SerieDetailsActivity.StreamsObserver}. */
    public StreamDialogClickListener(SerieDetailsActivity.StreamsObserver target, responses.EpisodeStreamsResponse response,
                                     series.EpisodeEntry section, series.SeasonEntry item) {
        // Kind 0: item holds the season entry, and the clicked index selects a source of the first
        // media group.
        this.kind = 0;
        this.target = target;
        this.response = response;
        this.item = item;
        this.section = section;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any kind other than 0 reaches the episode-list branch through default.
        switch (kind) {
            /** Item click on {@link episodelist.EpisodeStreamsListener}. */
            default:
            case 1: {
                episodelist.EpisodeStreamsListener target = (episodelist.EpisodeStreamsListener) this.target;
                ArrayList list = (ArrayList) this.item;
                responses.EpisodeStreamsResponse response = this.response;
                series.EpisodeEntry section = this.section;
                // Player picker setting 1 opens a bottom sheet of player choices. Any other value
                // plays the chosen episode's link straight away.
                if (target.owner.parent.outer.settingsManager.getSettings().getPlayerPicker() == 1) {
                    Dialog sheet = new Dialog(target.owner.parent.outer.context);
                    WindowManager.LayoutParams params = helpers.WindowParams.create(0,
                            android.support.v4.media.DialogSetupHelpers.setUp(sheet, 1, R.layout.dialog_bottom_stream, false));
                    dialogs.DialogLayoutHelper.copyAttributes(sheet, params);
                    params.gravity = Gravity.BOTTOM;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout vlcPlayerButton =  sheet.findViewById(R.id.vlc);
                    LinearLayout mxPlayerButton =  sheet.findViewById(R.id.mxPlayer);
                    LinearLayout easyPlayerButton =  sheet.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCastButton =  sheet.findViewById(R.id.webCast);
                    // Every option gets the same target, list, clicked index, response and dialog,
                    // so each acts on the same episode.
                    vlcPlayerButton.setOnClickListener(new sources.EpisodeSourceClickListener(
                            target, list, which, response, sheet, 8));
                    mxPlayerButton.setOnClickListener(new click.EpisodeOptionClickListener(
                            target, list, which, response, sheet, 8));
                    webCastButton.setOnClickListener(new click.EpisodeActionClickListener(
                            target, list, which, response, sheet, 11));
                    easyPlayerButton.setOnClickListener(new episodelist.EasyplexStreamClickListener(
                            target, response, section, list, which, sheet));
                    sheet.show();
                    // Applies the bottom gravity and match-parent size that were set on params
                    // above.
                    sheet.getWindow().setAttributes(params);
                    android.support.v4.media.SharedHelpers.closeOnClickAndShow(sheet, 22, sheet.findViewById(R.id.bt_close), params);
                } else {
                    // Without the picker, the link of the episode at the clicked index is played
                    // directly.
                    episodelist.EpisodeAdapter.EpisodeViewHolder.playMediaStream(target.owner.parent,
                            response, section, 0, ((episodes.Episode)list.get(which)).link);
                }
                break;
            }

            /** Item click on {@link SerieDetailsActivity.StreamsObserver}. */
            case 0: {
                SerieDetailsActivity.StreamsObserver target = (SerieDetailsActivity.StreamsObserver) this.target;
                responses.EpisodeStreamsResponse response = this.response;
                series.EpisodeEntry section = this.section;
                series.SeasonEntry item = (series.SeasonEntry) this.item;
                int pos = which;
                // Requires at least one media group, with a source at the clicked index. Checks
                // run in order: embedded sources open EmbedActivity, supported ones load through a
                // cast helper, then a connected cast session, then local playback.
                if (response.getMediaGroups().get(0).getSources().get(pos).getEmbed() == 1){
                    Intent i = new Intent(target.outer, EmbedActivity.class);
                    i.putExtra("link", response.getMediaGroups().get(0).getSources().get(pos).getLink());
                    target.outer.startActivity(i);
                } else if (response.getMediaGroups().get(0).getSources().get(pos).getSupported() == 1){
                    // A new CastHelper replaces any previous one on the activity. Its callbacks
                    // are assigned before load is called.
                    target.outer.castHelper = new cast.CastHelper(target.outer);
                    target.outer.castHelper.callbacks = new SerieCastCallbacks(
                            target, response, section, item);
                    target.outer.castHelper.resolve(response.getMediaGroups().get(0).getSources().get(pos).getLink());
                } else {
                    Session session = target.outer.castSession;
                    // A null or disconnected session falls through to local playback.
                    if (session != null && session.isConnected()) {
                        target.castStream(response, response.getMediaGroups().get(0).getSources().get(pos).getLink());
                    } else {
                        // Setting 1 shows the player sheet. Otherwise the season entry is played
                        // directly.
                        if (target.outer.settingsManager.getSettings().getPlayerPicker() == 1) {
                            Dialog sheet = new Dialog(target.outer);
                            WindowManager.LayoutParams params = helpers.WindowParams.create(0,
                                    android.support.v4.media.DialogSetupHelpers.setUp(sheet, 1, R.layout.dialog_bottom_stream, false));
                            dialogs.DialogLayoutHelper.copyAttributes(sheet, params);

                            params.gravity = Gravity.BOTTOM;
                            params.width = WindowManager.LayoutParams.MATCH_PARENT;
                            params.height = WindowManager.LayoutParams.MATCH_PARENT;

                            LinearLayout vlcPlayerButton =  sheet.findViewById(R.id.vlc);
                            LinearLayout mxPlayerButton =  sheet.findViewById(R.id.mxPlayer);
                            LinearLayout easyPlayerButton =  sheet.findViewById(R.id.easyplexPlayer);
                            vlcPlayerButton.setOnClickListener(
                                    new app.ui.handlers.SourceDialogClickListener2(target,
                                            response, pos, sheet, 2));

                            ArrayList<streams.Episode> links = new ArrayList<>();
                            for (media.StreamLink source : response.getMediaGroups().get(0).getSources()) {
                                links.add(new streams.Episode(source.getServer(), source.getLink()));
                            }
                            mxPlayerButton.setOnClickListener(
                                    new app.ui.handlers.DialogOptionClickListener(new com.pandaflix.ui.seriedetails.SerieStreamHandler(target.outer),
                                            links, pos, target.outer.serie, sheet, 6));

                            easyPlayerButton.setOnClickListener(
                                    new player.EasyplexClickListener(target, section,
                                            response, item, sheet));
                            sheet.show();
                            // Applies the bottom gravity and match-parent size set on params.
                            sheet.getWindow().setAttributes(params);
                            android.support.v4.media.SharedHelpers.closeOnClickAndShow(sheet, 18, sheet.findViewById(R.id.bt_close), params);
                        } else {
                            SerieDetailsActivity.playStream(target.outer, section, response, item);
                        }
                    }
                }
                break;
            }
        }
    }
}

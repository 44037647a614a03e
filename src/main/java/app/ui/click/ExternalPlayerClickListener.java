/*
 * Runs one of fourteen click actions chosen by the type code. Most of them take a video source URL
 * picked from a list, start playback through PlaybackUtils or an adapter, and then hide the
 * dialog. Case 0 instead sends the URL to one external player app with title, poster and
 * user-agent headers. If that app is missing it opens the store page, and if that fails too it
 * shows a message. Each case casts the generic fields to the types it expects, so the constructor
 * used must place values to match. Type 13, which the radio-button constructor sets, reaches the
 * default case, which passes the three buttons, the position and the clicked view to
 * DialogMaker.m.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import com.pandaflix.R;
import com.pandaflix.ui.animes.AnimeDetailsFragment;
import com.paypal.pyplcheckout.utils.DialogMaker;

import series.EpisodeEntry;

import episodes.EpisodeMenuTarget;
import episodes.EpisodePlayTarget;

import java.util.ArrayList;
import java.util.Objects;

import media.EpisodeSection;
import media.MediaItem3;

import media.Episode;
import media.MediaItem2;
import media.StreamLink;

import app.ui.handlers.MovieReviewsHolder;
import movies.MovieReviewsSelectListener;
import movies.MovieStreamSelectListener;
import movies.MovieStreamsAdapter;
import movies.SeasonMenuTarget;
import movies.SeasonPlayTarget;
import movies.StreamOptionsHolder;

import responses.EpisodeStreamsResponse;

import seasons.Season;

import series.StreamOptionsCallback;

import settings.SettingsManager;

import sources.VideoSource;

import util.PlaybackUtils;

import watching.EpisodeEntryPickListener;
import watching.SeasonCastListener;

/**
 * Every field is final and set once. The constructor that built the instance decides both the type
 * and which field each argument lands in.
 */
public final class ExternalPlayerClickListener implements View.OnClickListener {
    // Selects which click action runs in onClick
    public final int type;
    /**
     * Owner object, cast to a different class in each case. An unlisted type value ends in the
     * default case, which casts it to DialogMaker.
     */
    public final Object target;
    /**
     * A raw ArrayList of VideoSource entries in most cases, an EpisodeStreamsResponse in case 3,
     * and the first RadioButton for type 13.
     */
    public final Object first;
    /**
     * An Episode, EpisodeSection, MediaItem2, MediaItem3 or EpisodeStreamsResponse depending on
     * type, or the second RadioButton for type 13.
     */
    public final Object second;
    /**
     * Typed KeyEvent.Callback because both Dialog and View implement that interface. One field can
     * therefore hold either the dialog to hide or the third RadioButton, and each case casts it
     * back.
     */
    public final KeyEvent.Callback third;
    /**
     * Index chosen by the user. Depending on the case it picks the source, the stream link or the
     * episode entry, and it must lie within that list's bounds.
     */
    public final int position;

    /**
     * Fixes type to 13, which has no explicit case, so clicks go to the default branch.
     */
    public ExternalPlayerClickListener(DialogMaker dialogMaker, RadioButton firstButton, RadioButton secondButton, RadioButton thirdButton, int position) {
        this.type = 13;
        this.target = dialogMaker;
        this.first = firstButton;
        this.second = secondButton;
        this.third = thirdButton;
        this.position = position;
    }

    public ExternalPlayerClickListener(Object target, ArrayList arrayList, MediaItem3 mediaItem3, int position, Dialog dialog, int type) {
        this.type = type;
        this.target = target;
        this.first = arrayList;
        this.second = mediaItem3;
        this.position = position;
        this.third = dialog;
    }

    /**
     * Fixes type to 2. The list goes to first and the movie item to second, even though the item
     * is passed first.
     */
    public ExternalPlayerClickListener(MovieReviewsHolder movieReviewsHolder, MediaItem2 mediaItem2, ArrayList arrayList, int position, Dialog dialog) {
        this.type = 2;
        this.target = movieReviewsHolder;
        this.second = mediaItem2;
        this.first = arrayList;
        this.position = position;
        this.third = dialog;
    }

    public ExternalPlayerClickListener(Object target, Object first, int position, Object second, Dialog dialog, int type) {
        this.type = type;
        this.target = target;
        this.first = first;
        this.position = position;
        this.second = second;
        this.third = dialog;
    }

    /**
     * Same parameter shape as the generic constructor, so static argument types decide between the
     * two. With an Episode and an ArrayList this one is chosen: it stores the list in first and
     * the episode in second, which is the layout cases 1 and 10 read.
     */
    public ExternalPlayerClickListener(Object target, Episode episode, int position, ArrayList arrayList, Dialog dialog, int type) {
        this.type = type;
        this.target = target;
        this.second = episode;
        this.position = position;
        this.first = arrayList;
        this.third = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                final AnimeDetailsFragment animeDetailsFragment = (AnimeDetailsFragment) this.target;
                ArrayList sources = (ArrayList) this.first;
                int index = this.position;
                EpisodeSection episodeSection = (EpisodeSection) this.second;
                Dialog dialog = (Dialog) this.third;
                // Fails fast with NullPointerException if the fragment is null, before any intent
                // is built.
                Objects.requireNonNull(animeDetailsFragment);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((VideoSource) sources.get(index)).url), "video/*");
                intent.setPackage("org.videolan.vlc");
                intent.putExtra("title", episodeSection.getTitle());
                // The poster extra is set through a helper that returns a bundle. After the user
                // agent is put into it under the key User-Agent, the same bundle is attached under
                // both header extra names, and secure_uri is set true.
                Bundle bundle = android.support.v4.media.DialogIntentHelpers.putExtraAndNewBundle(intent, "poster", episodeSection.getPoster());
                android.support.v4.media.SharedHelpers.putUserAgent(animeDetailsFragment.adapter.outer.userAgent, bundle, "User-Agent");
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    animeDetailsFragment.adapter.outer.startActivity(intent);
                    // The dialog is hidden only after the player starts; on either failure path it
                    // stays open.
                    dialog.hide();
                } catch (ActivityNotFoundException e) {
                    // VLC is not installed: open its store page instead
                    Intent marketIntent = new Intent("android.intent.action.VIEW");
                    marketIntent.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    // No app store either: the user is told so.
                    try {
                        animeDetailsFragment.adapter.outer.startActivity(marketIntent);
                    } catch (ActivityNotFoundException noStore) {
                        PlaybackUtils.showMessage(animeDetailsFragment.adapter.outer, animeDetailsFragment.adapter.outer.getString(R.string.no_player_or_store));
                    }
                }
                return;
            }
            case 1: {
                EpisodeListController episodeListController = (EpisodeListController) this.target;
                Episode episode = (Episode) this.second;
                int index = this.position;
                ArrayList sources = (ArrayList) this.first;
                Dialog dialog = (Dialog) this.third;
                // The URL always comes from the first source, while position selects the episode's
                // stream link and is also passed as the index. An empty sources list throws.
                episodeListController.adapter.selectItem(episode, index, ((VideoSource) sources.get(0)).url, (StreamLink) episode.getStreamLinks().get(index));
                dialog.hide();
                return;
            }
            case 2: {
                final MovieReviewsHolder movieReviewsHolder = (MovieReviewsHolder) this.target;
                MediaItem2 mediaItem2 = (MediaItem2) this.second;
                ArrayList sources = (ArrayList) this.first;
                int index = this.position;
                Dialog dialog = (Dialog) this.third;
                // Opens the chosen source for the movie through the stream view holder kept by the
                // reviews holder.
                MovieStreamsAdapter.StreamViewHolder.openStream(movieReviewsHolder.holder, mediaItem2, ((VideoSource) sources.get(index)).url);
                dialog.hide();
                return;
            }
            case 3: {
                final MovieStreamSelectListener movieStreamSelectListener = (MovieStreamSelectListener) this.target;
                EpisodeStreamsResponse commentsResponse = (EpisodeStreamsResponse) this.first;
                int index = this.position;
                MediaItem2 mediaItem2 = (MediaItem2) this.second;
                Dialog dialog = (Dialog) this.third;
                // Here first is an EpisodeStreamsResponse. Position indexes the stream links of
                // its first episode, and that link's URL is played with headers.
                PlaybackUtils.playHeaders(movieStreamSelectListener.holder.outer.context, ((StreamLink) ((Episode) commentsResponse.getEpisodes().get(0)).getStreamLinks().get(index)).getUrl(), mediaItem2, movieStreamSelectListener.holder.outer.settingsManager);
                dialog.hide();
                return;
            }
            case 4: {
                final StreamOptionsHolder streamOptionsHolder = (StreamOptionsHolder) this.target;
                ArrayList sources = (ArrayList) this.first;
                int index = this.position;
                MediaItem2 mediaItem2 = (MediaItem2) this.second;
                Dialog dialog = (Dialog) this.third;
                // Plays the chosen source directly, using the ad manager of the holder's loader
                // rather than a settings manager.
                PlaybackUtils.playDirect(streamOptionsHolder.loader.outer.context, ((VideoSource) sources.get(index)).url, mediaItem2, streamOptionsHolder.loader.outer.adManager);
                dialog.hide();
                return;
            }
            case 5: {
                final SeasonMenuTarget seasonMenuTarget = (SeasonMenuTarget) this.target;
                ArrayList sources = (ArrayList) this.first;
                MediaItem3 mediaItem3 = (MediaItem3) this.second;
                int index = this.position;
                Dialog dialog = (Dialog) this.third;
                Context context = seasonMenuTarget.holder.outer.context;
                // The URL always comes from the first source. openInExternal receives the whole
                // MediaItem3 and the settings manager.
                String url = ((VideoSource) sources.get(0)).url;
                SettingsManager settingsManager = seasonMenuTarget.holder.outer.settingsManager;
                EpisodeEntry episodeEntry = (EpisodeEntry) mediaItem3.getEpisodeEntries().get(index);
                PlaybackUtils.openInExternal(context, url, mediaItem3, settingsManager);
                dialog.hide();
                return;
            }
            case 6: {
                final SeasonPlayTarget seasonPlayTarget = (SeasonPlayTarget) this.target;
                ArrayList sources = (ArrayList) this.first;
                int index = this.position;
                MediaItem3 mediaItem3 = (MediaItem3) this.second;
                Dialog dialog = (Dialog) this.third;
                // Plays the chosen source with the first episode of the first season. Case 8 does
                // the same through a different holder, and case 9 calls play instead of
                // playStream.
                PlaybackUtils.playStream(seasonPlayTarget.holder.outer.context, ((VideoSource) sources.get(index)).url, (Episode) ((Season) mediaItem3.getSeasons().get(0)).getEpisodes().get(0), seasonPlayTarget.holder.outer.settingsManager);
                dialog.hide();
                return;
            }
            case 7: {
                final MovieReviewsSelectListener movieReviewsSelectListener = (MovieReviewsSelectListener) this.target;
                ArrayList sources = (ArrayList) this.first;
                int index = this.position;
                MediaItem2 mediaItem2 = (MediaItem2) this.second;
                Dialog dialog = (Dialog) this.third;
                PlaybackUtils.playWithHeaders(movieReviewsSelectListener.holder.outer.context, ((VideoSource) sources.get(index)).url, mediaItem2, movieReviewsSelectListener.holder.outer.settingsManager);
                dialog.hide();
                return;
            }
            case 8: {
                final EpisodeMenuTarget episodeMenuTarget = (EpisodeMenuTarget) this.target;
                ArrayList sources = (ArrayList) this.first;
                int index = this.position;
                MediaItem3 mediaItem3 = (MediaItem3) this.second;
                Dialog dialog = (Dialog) this.third;
                PlaybackUtils.playStream(episodeMenuTarget.holder.outer.context, ((VideoSource) sources.get(index)).url, (Episode) ((Season) mediaItem3.getSeasons().get(0)).getEpisodes().get(0), episodeMenuTarget.holder.outer.settingsManager);
                dialog.hide();
                return;
            }
            case 9: {
                final EpisodePlayTarget episodePlayTarget = (EpisodePlayTarget) this.target;
                ArrayList sources = (ArrayList) this.first;
                int index = this.position;
                MediaItem3 mediaItem3 = (MediaItem3) this.second;
                Dialog dialog = (Dialog) this.third;
                PlaybackUtils.play(episodePlayTarget.holder.outer.context, ((VideoSource) sources.get(index)).url, (Episode) ((Season) mediaItem3.getSeasons().get(0)).getEpisodes().get(0), episodePlayTarget.holder.outer.settingsManager);
                dialog.hide();
                return;
            }
            case 10: {
                final StreamOptionsCallback streamOptionsCallback = (StreamOptionsCallback) this.target;
                Episode episode = (Episode) this.second;
                int index = this.position;
                ArrayList sources = (ArrayList) this.first;
                Dialog dialog = (Dialog) this.third;
                // Both the URL and the stream link come from index 0, and position only travels as
                // the index argument. For example, position 3 still plays source 0 with link 0.
                streamOptionsCallback.adapter.startPlayback(episode, index, ((VideoSource) sources.get(0)).url, (StreamLink) episode.getStreamLinks().get(0));
                dialog.hide();
                return;
            }
            case 11: {
                final EpisodeEntryPickListener episodeEntryPickListener = (EpisodeEntryPickListener) this.target;
                ArrayList sources = (ArrayList) this.first;
                MediaItem3 mediaItem3 = (MediaItem3) this.second;
                int index = this.position;
                Dialog dialog = (Dialog) this.third;
                Context context = episodeEntryPickListener.holder.row.owner.context;
                String url = ((VideoSource) sources.get(0)).url;
                SettingsManager settingsManager = episodeEntryPickListener.holder.row.owner.settingsManager;
                // The URL comes from the first source, and position picks the episode entry passed
                // along with the MediaItem3.
                PlaybackUtils.playWithSource(context, url, mediaItem3, (EpisodeEntry) mediaItem3.getEpisodeEntries().get(index));
                dialog.hide();
                return;
            }
            case 12: {
                final SeasonCastListener seasonCastListener = (SeasonCastListener) this.target;
                ArrayList sources = (ArrayList) this.first;
                int index = this.position;
                EpisodeStreamsResponse commentsResponse = (EpisodeStreamsResponse) this.second;
                Dialog dialog = (Dialog) this.third;
                // Fallback playback of the chosen source with the first episode of the response
                // held in second.
                PlaybackUtils.playFallback(seasonCastListener.holder.row.owner.context, ((VideoSource) sources.get(index)).url, (Episode) commentsResponse.getEpisodes().get(0), seasonCastListener.holder.row.owner.settingsManager);
                dialog.hide();
                return;
            }
            default:
                // Reached for type 13 and any other unlisted value. The casts need target to be a
                // DialogMaker and first, second and third to be RadioButtons; the clicked view is
                // passed along as well.
                DialogMaker.m((DialogMaker) this.target, (RadioButton) this.first, (RadioButton) this.second, (RadioButton) this.third, this.position, v);
                return;
        }
    }
}

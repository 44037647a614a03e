/*
 * Acts as one click listener shared by comment dialogs and stream-link dialogs; onClick casts four
 * stored objects according to caseId. Cases 0 and 6 send non-empty typed text as a comment through
 * RxJava, with the request running on the IO scheduler, and case 6 also moves the view model's
 * commentResult observer to the open dialog. Every other case starts playback of the first entry
 * in a link list, or of a given string, through PlaybackUtils and then hides the links dialog. Any
 * caseId outside 0 to 7 runs the final block, which plays through startHostStream.
 */
package app.ui.click;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import aa.VideoLink;
import app.ui.callbacks.DownloadHandler;

import com.pandaflix.ui.streaming.StreamingetailsActivity;
import com.pandaflix.ui.viewmodels.StreamingDetailViewModel;

import anime.AnimeEpisode;
import io.reactivex.disposables.CompositeDisposable;
import app.livedata.DispatchPoster;
import ig.EpisodeHolder;
import ig.EpisodeSubHolder;
import jk.ConsumerSingleObserver;
import media.MediaItem3;
import responses.EpisodeStreamsResponse;
import app.ui.handlers.DetailsRowList;
import app.ui.callbacks.SeasonController;
import resource.Resource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import uk.IoScheduler;
import media.Episode;
import io.reactivex.Single;
import util.PlaybackUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class ClickHandler2 implements View.OnClickListener {
    public final int caseId;
    public final Object target;
    public final Object input;
    /**
     * Third object: an Integer, Episode, MediaItem3, String or EpisodeStreamsResponse, depending
     * on caseId.
     */
    public final Object value;
    /**
     * Fourth object: a RecyclerView or a Dialog, depending on caseId.
     */
    public final Object holder;

    /**
     * Arguments come in a different order from the fields, with caseId last.
     */
    public ClickHandler2(Object target, Object input, Object value, Object holder, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.input = input;
        this.value = value;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Each case is one listener variant, chosen by caseId.
        switch (this.caseId) {
            case 0: {
                EpisodeCommentsObserver commentsObserver = (EpisodeCommentsObserver)this.target;
                EditText comment = (EditText)this.input;
                Integer episode_num = (Integer)this.value;
                RecyclerView commentRecyclerView = (RecyclerView)this.holder;
                Objects.requireNonNull(commentsObserver);
                // Empty text shows a toast and makes no request.
                if (!comment.getText().toString().isEmpty()) {
                    // The request runs on the IO scheduler and its result is observed on the main
                    // thread, so SendCommentObserver receives it on the UI thread; the episode
                    // number is sent as its decimal string.
                    commentsObserver.owner.outer.repository.apiService.addComment(comment.getText().toString(), String.valueOf(episode_num)).subscribeOn(IoScheduler.IO).observeOn(AndroidSchedulers.mainThread()).subscribe(new SendCommentObserver(commentsObserver, comment, episode_num, commentRecyclerView));
                    return;
                }
                Toast.makeText(commentsObserver.owner.outer.context, "Type a word to able to comment !", Toast.LENGTH_SHORT).show();
                return;
            }
            case 1: {
                EpisodeDialogHolder episodeDialogHolder = (EpisodeDialogHolder)this.target;
                ArrayList episodes = (ArrayList)this.input;
                Episode episode = (Episode)this.value;
                Dialog LinksDialog = (Dialog)this.holder;
                // Plays only the first link, so an empty list throws IndexOutOfBoundsException
                // from get(0); hide() hides the links dialog without dismissing it.
                PlaybackUtils.startStream(episodeDialogHolder.holder.outer.context, ((VideoLink)episodes.get(0)).url, episode, episodeDialogHolder.holder.outer.settingsManager);
                LinksDialog.hide();
                return;
            }
            case 2: {
                DetailsRowList.MediaRow episodeAdapter = (DetailsRowList.MediaRow)this.target;
                String episodeName = (String)this.input;
                MediaItem3 movie = (MediaItem3)this.value;
                Dialog LinksDialog = (Dialog)this.holder;
                // The input string goes where other cases pass a link's url, and the episode is
                // the first one in the item's first anime episode group; if either list is empty,
                // get(0) throws.
                PlaybackUtils.startStream(episodeAdapter.outer.context, episodeName, (Episode)((AnimeEpisode)movie.getAnimeEpisodes().get(0)).getEpisodes().get(0), episodeAdapter.outer.settingsManager);
                LinksDialog.hide();
                return;
            }
            case 3: {
                DetailsRowList.MediaRow.Item item = (DetailsRowList.MediaRow.Item)this.target;
                ArrayList episodes = (ArrayList)this.input;
                MediaItem3 movie = (MediaItem3)this.value;
                Dialog LinksDialog = (Dialog)this.holder;
                PlaybackUtils.startStream(item.parent.outer.context, ((VideoLink)episodes.get(0)).url, (Episode)((AnimeEpisode)movie.getAnimeEpisodes().get(0)).getEpisodes().get(0), item.parent.outer.settingsManager);
                LinksDialog.hide();
                return;
            }
            case 4: {
                DownloadHandler.DownloadHost.Item item = (DownloadHandler.DownloadHost.Item)this.target;
                ArrayList source = (ArrayList)this.input;
                Episode episode = (Episode)this.value;
                Dialog LinksDialog = (Dialog)this.holder;
                PlaybackUtils.startStream(item.parent.outer.context, ((VideoLink)source.get(0)).url, episode, item.parent.outer.settingsManager);
                LinksDialog.hide();
                return;
            }
            case 5: {
                SeasonController seasonController = (SeasonController)this.target;
                ArrayList source = (ArrayList)this.input;
                wc.Episode ep = (wc.Episode)this.value;
                Dialog LinksDialog = (Dialog)this.holder;
                // Uses startHostStream with the wc.Episode from value, where cases 1 to 4 use
                // startStream.
                PlaybackUtils.startHostStream(seasonController.host.outer.context, ((VideoLink)source.get(0)).url, ep, seasonController.host.outer.settingsManager);
                LinksDialog.hide();
                return;
            }
            case 6: {
                StreamingetailsActivity activity = (StreamingetailsActivity)this.target;
                EditText message = (EditText)this.input;
                String movie_id = (String)this.value;
                Dialog dialog = (Dialog)this.holder;
                int n = StreamingetailsActivity.FLAG;
                Objects.requireNonNull(activity);
                message.getText();
                // An empty message is not sent.
                if (!message.getText().toString().isEmpty()) {
                    StreamingDetailViewModel streamingDetailViewModel = activity.viewModel;
                    String string = message.getText().toString();
                    CompositeDisposable compositeDisposable = streamingDetailViewModel.compositeDisposable;
                    // The view model's repository request is subscribed on the IO scheduler and
                    // wrapped by a helper, then subscribed with an observer built from a
                    // commentResult poster and an error handler tied to the view model.
                    Single single = com.appnext.ads.fullscreen.OnMainThread.observe(streamingDetailViewModel.repository.addStreamingComment(streamingDetailViewModel.authManager.getAuth().id, movie_id, string).subscribeOn(IoScheduler.IO));
                    androidx.lifecycle.MutableLiveData<Resource> liveData = streamingDetailViewModel.commentResult;
                    Objects.requireNonNull(liveData);
                    DispatchPoster flowCallback = new DispatchPoster(liveData, 9);
                    com.applovin.exoplayer2.a.n_2 errorHandler = new com.applovin.exoplayer2.a.n_2(streamingDetailViewModel, 18);
                    ConsumerSingleObserver disposableObserver = new ConsumerSingleObserver<>(flowCallback, errorHandler);
                    single.subscribe(disposableObserver);
                    // Adding the subscription to the view model's CompositeDisposable lets it be
                    // disposed together with the others.
                    compositeDisposable.add(disposableObserver);
                    // The previous comment's observer and answer go first, so only this dialog
                    // waits on commentResult and closes on this comment's answer, not the last one.
                    activity.viewModel.commentResult.removeObservers(activity);
                    activity.viewModel.commentResult.setValue(null);
                    activity.viewModel.commentResult.observe(activity, new DetailsSection(activity, dialog, 1));
                    return;
                }
                return;
            }
            case 7: {
                EpisodeHolder episodeHolder = (EpisodeHolder)this.target;
                ArrayList source = (ArrayList)this.input;
                EpisodeStreamsResponse comments = (EpisodeStreamsResponse)this.value;
                Dialog LinksDialog = (Dialog)this.holder;
                // The episode comes from the response's first episode rather than a separate
                // argument.
                PlaybackUtils.startStream(episodeHolder.item.parent.outer.context, ((VideoLink)source.get(0)).url, (Episode)comments.getEpisodes().get(0), episodeHolder.item.parent.outer.settingsManager);
                LinksDialog.hide();
                return;
            }
        }
        // Reached by any caseId outside 0 to 7: same as case 7, but uses an EpisodeSubHolder and
        // plays through startHostStream.
        EpisodeSubHolder episodeSubHolder = (EpisodeSubHolder)this.target;
        ArrayList source = (ArrayList)this.input;
        EpisodeStreamsResponse comments = (EpisodeStreamsResponse)this.value;
        Dialog LinksDialog = (Dialog)this.holder;
        PlaybackUtils.startHostStream(episodeSubHolder.item.parent.outer.context, ((VideoLink)source.get(0)).url, (Episode)comments.getEpisodes().get(0), episodeSubHolder.item.parent.outer.settingsManager);
        LinksDialog.hide();
    }
}

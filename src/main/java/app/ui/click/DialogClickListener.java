/*
 * Dispatches clicks on dialog buttons by the integer kind, casting the four Object fields to
 * whatever that kind expects. Kinds 0, 1 and 5 send the text typed into an EditText as a report
 * for a movie ID on an io thread, observe the answer on the main thread and pass the dialog to the
 * observer. Kinds 2, 3, 6 and 7 play the first stream option of a list and hide the dialog. Kind 4
 * opens a link through its adapter, and kind 15 opens the payment screen. Kinds 8 to 14 and any
 * other unlisted kind reach the default branch.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.viewmodels.AnimeViewModel;
import com.paypal.pyplcheckout.addressbook.view.adapters.ShippingAdapter;

import java.util.ArrayList;
import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.ui.callbacks.DownloadHandler;
import callbacks.HostReportObserver;
import callbacks.LinkSelectClick;
import consumers.ErrorHandler;
import app.ui.handlers.DetailsRowList;
import settings.AnimeStatusHelper;
import links.LinkItem;
import app.livedata.DispatchPoster;
import media.Episode;
import media.MediaItem2;
import media.MediaItem3;
import options.StreamOption;
import presenters.LinkPresenter;
import resource.Resource;
import anime.AnimeEpisode;
import streaming.ShareHolder;
import util.PlaybackUtils;

public final class DialogClickListener implements View.OnClickListener {
    // Selects which of the click actions below runs
    public final int kind;
    /**
     * Owner is the host; data and extra are the inputs; dialog is the dialog, or a listener in the
     * default branch. Their types differ per kind.
     */
    public final Object owner;
    public final Object data;
    public final Object extra;
    public final Object dialog;

    /**
     * Full constructor; the arguments are stored unchecked and cast only when a click arrives.
     */
    public DialogClickListener(Object owner, Object data, Object extra, Object dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
        this.dialog = dialog;
    }

    /** A (owner, dialog) click: kind 15 is the episode screen's unlock dialog's "go premium". */
    public DialogClickListener(Object owner, Object dialog, int kind) {
        // Data and extra stay null, so this form suits only kinds that read neither.
        this(owner, null, null, dialog, kind);
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AnimeDetailsActivity activity = (AnimeDetailsActivity) this.owner;
                EditText text = (EditText) this.data;
                String movieId = (String) this.extra;
                Dialog dialog = (Dialog) this.dialog;
                int requestCode = AnimeDetailsActivity.REQUEST_CODE;
                // Stops with NullPointerException if the activity is null, before the text is
                // read.
                Objects.requireNonNull(activity);
                text.getText();
                // A null text skips the report entirely and leaves the dialog open.
                if (text.getText() != null) {
                    AnimeViewModel viewModel = activity.animeViewModel;
                    // The current user's ID from the status helper is sent along with the movie ID
                    // and the message.
                    String userId = activity.statusHelper.getUser().id;
                    String message = text.getText().toString();
                    io.reactivex.disposables.CompositeDisposable compositeDisposable = viewModel.compositeDisposable;
                    // The report call is subscribed on an io thread, and its result is delivered
                    // on the main thread.
                    io.reactivex.Single<Resource> request = viewModel.animeRepository.apiService.postReport(userId, movieId, message).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    androidx.lifecycle.MutableLiveData<Resource> reportLiveData = viewModel.reportLiveData;
                    Objects.requireNonNull(reportLiveData);
                    // DispatchPoster wraps reportLiveData and ErrorHandler wraps the view model;
                    // the observer built from the two is what receives the report result.
                    DispatchPoster dispatchPoster = new DispatchPoster(reportLiveData, 0);
                    ErrorHandler errorHandler = new ErrorHandler(viewModel, 19);
                    jk.ConsumerSingleObserver observer = new jk.ConsumerSingleObserver<>(dispatchPoster, errorHandler);
                    request.subscribe(observer);
                    // Adding the observer to the view model's CompositeDisposable lets it be
                    // disposed together with the view model's other subscriptions.
                    compositeDisposable.add(observer);
                    // The report result is observed with the activity as lifecycle owner, and the
                    // observer receives the dialog. The previous report's observer and answer go
                    // first, so only this dialog closes, on this report's answer.
                    activity.animeViewModel.reportLiveData.removeObservers(activity);
                    activity.animeViewModel.reportLiveData.setValue(null);
                    activity.animeViewModel.reportLiveData.observe(activity, new ReportResultObserver(activity, dialog, 0));
                }
                return;
            }
            case 1: {
                AnimeEpisodesAdapter.AnimeEpisodeHolder holder = (AnimeEpisodesAdapter.AnimeEpisodeHolder) this.owner;
                EditText text = (EditText) this.data;
                String movieId = (String) this.extra;
                Dialog dialog = (Dialog) this.dialog;
                int requestCode = AnimeEpisodesAdapter.AnimeEpisodeHolder.REQUEST_CODE;
                Objects.requireNonNull(holder);
                text.getText();
                if (text.getText() != null) {
                    AnimeEpisodesAdapter adapter = holder.outer;
                    // Same report flow, but through the adapter's repository; ReportObserver gets
                    // the holder and dialog, and this branch does not close the dialog itself.
                    adapter.mediaRepository.sendReport(adapter.statusHelper.getUser().id, movieId, text.getText().toString())
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReportObserver(holder, dialog));
                }
                return;
            }
            case 2: {
                DetailsRowList.MediaRow.EpisodeLinkCallback callback = (DetailsRowList.MediaRow.EpisodeLinkCallback) this.owner;
                ArrayList items = (ArrayList) this.data;
                MediaItem3 mediaItem3 = (MediaItem3) this.extra;
                Dialog dialog = (Dialog) this.dialog;
                // Only the first option's URL is used, together with the first season's first
                // episode; an empty list throws IndexOutOfBoundsException.
                PlaybackUtils.startEpisodeLink(callback.adapter.outer.context, ((StreamOption) items.get(0)).url,
                        (Episode) ((AnimeEpisode) mediaItem3.getSeasons().get(0)).getEpisodes().get(0), callback.adapter.outer.statusHelper);
                dialog.hide();
                return;
            }
            case 3: {
                DetailsRowList.MediaRow.StreamOptionsCallback callback = (DetailsRowList.MediaRow.StreamOptionsCallback) this.owner;
                ArrayList items = (ArrayList) this.data;
                MediaItem3 mediaItem3 = (MediaItem3) this.extra;
                Dialog dialog = (Dialog) this.dialog;
                // Kind 3 also uses the first option's URL but passes the whole media item to
                // openAnimeLink.
                PlaybackUtils.openAnimeLink(callback.holder.outer.context, ((StreamOption) items.get(0)).url, mediaItem3, callback.holder.outer.statusHelper);
                dialog.hide();
                return;
            }
            case 4: {
                LinkPresenter.LinkAdapter linkAdapter = (LinkPresenter.LinkAdapter) this.owner;
                LinkItem linkItem = (LinkItem) this.data;
                String value = (String) this.extra;
                Dialog dialog = (Dialog) this.dialog;
                int requestCode = LinkPresenter.LinkAdapter.REQUEST_CODE;
                // The adapter opens the link item with the extra string, and then the dialog is
                // dismissed rather than hidden.
                linkAdapter.openLink(linkItem, value);
                dialog.dismiss();
                return;
            }
            case 5: {
                DownloadHandler.DownloadHost host = (DownloadHandler.DownloadHost) this.owner;
                EditText text = (EditText) this.data;
                String movieId = (String) this.extra;
                Dialog dialog = (Dialog) this.dialog;
                int requestCode = DownloadHandler.DownloadHost.REQUEST_CODE;
                Objects.requireNonNull(host);
                text.getText();
                if (text.getText() != null) {
                    DownloadHandler handler = host.outer;
                    // Kind 5 repeats kind 1's report flow from a download host, with
                    // HostReportObserver receiving the dialog.
                    handler.mediaRepository.sendReport(handler.statusHelper.getUser().id, movieId, text.getText().toString())
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HostReportObserver(host, dialog));
                }
                return;
            }
            case 6: {
                LinkSelectClick linkSelectClick = (LinkSelectClick) this.owner;
                ArrayList items = (ArrayList) this.data;
                MediaItem2 mediaItem2 = (MediaItem2) this.extra;
                Dialog dialog = (Dialog) this.dialog;
                // Kind 6 plays the first option for a MediaItem2, using the activity itself as
                // context.
                PlaybackUtils.openMediaLink(linkSelectClick.activity, ((StreamOption) items.get(0)).url, mediaItem2, linkSelectClick.activity.statusHelper);
                dialog.hide();
                return;
            }
            case 7: {
                ShareHolder shareHolder = (ShareHolder) this.owner;
                ArrayList items = (ArrayList) this.data;
                MediaItem3 mediaItem3 = (MediaItem3) this.extra;
                Dialog dialog = (Dialog) this.dialog;
                Context context = shareHolder.action.holder.outer.context;
                String url = ((StreamOption) items.get(0)).url;
                AnimeStatusHelper statusHelper = shareHolder.action.holder.outer.statusHelper;
                // The URL comes from the first stream option, but the LinkItem passed along is the
                // media item's first link, so both lists must be non-empty.
                PlaybackUtils.openAnimeSource(context, url, mediaItem3, (LinkItem) mediaItem3.getLinks().get(0));
                dialog.hide();
                return;
            }
            case 15: {
                // The unlock dialog's "go premium" closes it and opens the payment screen.
                android.content.Context context = (android.content.Context) this.owner;
                ((android.app.Dialog) this.dialog).dismiss();
                // The payment activity is started from owner, so owner must be a Context for this
                // kind.
                context.startActivity(new android.content.Intent(context, com.pandaflix.ui.payment.Payment.class));
                return;
            }
            default:
                // The remaining kinds forward all four fields, cast to shipping adapter types,
                // plus the clicked view to a static helper on ShippingAdapter.ItemViewHolder.
                ShippingAdapter.ItemViewHolder.a(
                        (ShippingAdapter.ShippingAdapterClickListener) this.owner,
                        (ShippingAdapter) this.data,
                        (ShippingAdapter.ItemViewHolder) this.extra,
                        (ShippingAdapter.CountryAdapterClickListener) this.dialog,
                        view
                );
                return;
        }
    }
}

/*
 * Applies observed values to the plans screen, and the constructor's mode selects both the value's
 * type and its target. Mode 0 takes a SubscriptionItem that may be null and switches between the
 * loading and content views. Modes 1 to 3 load the anime, series and prompt lists of a
 * CommentsResponse into the fragment's adapters and hide any part whose list is empty. Any other
 * mode opens the plans dialog. Adapters are updated by assigning their fields and then calling
 * notifyDataSetChanged, and each part's visibility follows the adapter count read afterwards.
 */
package app.plans2;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pandaflix.R;

import java.util.List;
import java.util.Objects;

import window.WindowUtils;
import dialogs.DialogLayoutHelper;
import app.plans.PlansAdapter;
import app.ui.click.CloseClickListener;
import app.ui.handlers.AnimeCardHolder;
import app.ui.handlers.AnimeListRowAdapter;
import app.ui.handlers.PromptRowAdapter;
import util.GridSpacingItemDecoration;
import util.PlaybackUtils;
import animefilter.AnimeFilterHelper;
import media.MediaItem3;
import comments.CommentsResponse;
import subscriptions.SubscriptionItem;
import media.MediaItem2;
import app.helpers.AnimeDownloadsHelper;
import settings.AnimeStatusHelper;
import app.helpers.AnimeTrailerHelper;

public final class PlansLiveDataObserver implements androidx.lifecycle.Observer {
    public final int mode;
    public final PlansFragment fragment;

    public PlansLiveDataObserver(PlansFragment plansFragment, int mode) {
        this.mode = mode;
        this.fragment = plansFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A mode that does not match the value's type fails with ClassCastException at that
        // branch's cast.
        switch (this.mode) {
            case 0:
                PlansFragment plansFragment = this.fragment;
                SubscriptionItem item = (SubscriptionItem) obj;
                // A null item falls through to the end, which hides the content and shows the
                // loading view (8 is View.GONE and 0 is View.VISIBLE).
                if (item != null) {
                    // The subscription reaches the downloads helper before any view changes.
                    plansFragment.downloadsHelper.setSubscription(item);
                    plansFragment.subscriptionViews.loadingView.setVisibility(8);
                    // Only status 0 shows the content. Any other status hides it while loading
                    // also stays hidden, so both views end up GONE. getStatus() is unboxed, so a
                    // null status throws NullPointerException.
                    if (item.getStatus().intValue() == 0) {
                        plansFragment.subscriptionViews.contentView.setVisibility(0);
                        return;
                    } else {
                        plansFragment.subscriptionViews.contentView.setVisibility(8);
                        return;
                    }
                }
                plansFragment.subscriptionViews.contentView.setVisibility(8);
                plansFragment.subscriptionViews.loadingView.setVisibility(0);
                return;
            case 1:
                PlansFragment plansFragment2 = this.fragment;
                CommentsResponse commentsResponse = (CommentsResponse) obj;
                AnimeListRowAdapter animeListFragment = plansFragment2.animeListAdapter;
                List<MediaItem3> animeItems = commentsResponse.getAnimeItems();
                androidx.fragment.app.FragmentActivity requireActivity = plansFragment2.requireActivity();
                // The fields are set before the notify call, so the rebinding reads the new anime
                // list and activity.
                animeListFragment.items = animeItems;
                animeListFragment.activity = requireActivity;
                animeListFragment.notifyDataSetChanged();
                // For example, an empty anime list hides both the title and the list; a list of
                // three items shows both.
                if (plansFragment2.animeListAdapter.getItemCount() == 0) {
                    plansFragment2.binding.animeTitle.setVisibility(View.GONE);
                    plansFragment2.binding.animeList.setVisibility(View.GONE);
                    return;
                } else {
                    // Here the list is shown before the title; the end state is the same as in the
                    // other parts.
                    plansFragment2.binding.animeList.setVisibility(View.VISIBLE);
                    plansFragment2.binding.animeTitle.setVisibility(View.VISIBLE);
                    return;
                }
            case 2:
                PlansFragment plansFragment3 = this.fragment;
                CommentsResponse commentsResponse2 = (CommentsResponse) obj;
                AnimeCardHolder animeCardHolder = plansFragment3.cardAdapter;
                List<MediaItem3> seriesItems = commentsResponse2.getSeriesItems();
                androidx.fragment.app.FragmentActivity requireActivity2 = plansFragment3.requireActivity();
                // The series list goes into the card adapter before it is told to refresh.
                animeCardHolder.items = seriesItems;
                animeCardHolder.activity = requireActivity2;
                animeCardHolder.notifyDataSetChanged();
                // The series title and the list follow the adapter's count after the swap.
                if (plansFragment3.cardAdapter.getItemCount() == 0) {
                    plansFragment3.binding.seriesTitle.setVisibility(View.GONE);
                    plansFragment3.binding.seriesList.setVisibility(View.GONE);
                    return;
                } else {
                    plansFragment3.binding.seriesTitle.setVisibility(View.VISIBLE);
                    plansFragment3.binding.seriesList.setVisibility(View.VISIBLE);
                    return;
                }
            case 3:
                PlansFragment plansFragment4 = this.fragment;
                CommentsResponse commentsResponse3 = (CommentsResponse) obj;
                PromptRowAdapter settingsPromptAdapter = plansFragment4.settingsPromptAdapter;
                androidx.fragment.app.FragmentActivity requireActivity3 = plansFragment4.requireActivity();
                List<MediaItem2> promptItems = commentsResponse3.getPromptItems();
                AnimeStatusHelper animeStatusHelper = plansFragment4.statusHelper;
                AnimeFilterHelper animeFilterHelper = plansFragment4.filterHelper;
                AnimeDownloadsHelper animeDownloadsHelper = plansFragment4.downloadsHelper;
                AnimeTrailerHelper animeTrailerHelper = plansFragment4.trailerHelper;
                // The prompt adapter also receives the status, filter, downloads and trailer
                // helpers, replacing the ones it held, on every emission.
                settingsPromptAdapter.items = promptItems;
                settingsPromptAdapter.activity = requireActivity3;
                settingsPromptAdapter.statusHelper = animeStatusHelper;
                settingsPromptAdapter.filterHelper = animeFilterHelper;
                settingsPromptAdapter.downloadsHelper = animeDownloadsHelper;
                settingsPromptAdapter.trailerHelper = animeTrailerHelper;
                settingsPromptAdapter.notifyDataSetChanged();
                // Zero prompts hide both prompt views; any other count shows them.
                if (plansFragment4.settingsPromptAdapter.getItemCount() == 0) {
                    plansFragment4.binding.promptTitle.setVisibility(View.GONE);
                    plansFragment4.binding.promptList.setVisibility(View.GONE);
                    return;
                } else {
                    plansFragment4.binding.promptTitle.setVisibility(View.VISIBLE);
                    plansFragment4.binding.promptList.setVisibility(View.VISIBLE);
                    return;
                }
            default:
                PlansFragment plansFragment5 = this.fragment;
                CommentsResponse commentsResponse4 = (CommentsResponse) obj;
                // Throws NullPointerException for a missing fragment before a dialog is created.
                Objects.requireNonNull(plansFragment5);
                // A new Dialog is built for each emission, so every value that reaches this branch
                // opens another dialog.
                Dialog dialog = new Dialog(plansFragment5.requireActivity());
                WindowManager.LayoutParams windowParams = WindowUtils.getWindowParams(0, android.support.v4.media.DialogSetupHelpers.setUp(dialog, 1, R.layout.dialog_plans_display, true));
                DialogLayoutHelper.copyAttributes(dialog, windowParams);
                // The dialog fills the screen, anchored at the bottom.
                windowParams.gravity = Gravity.BOTTOM;
                windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view_plans);
                PlansAdapter plansAdapter = new PlansAdapter();
                // Horizontal and not reversed, so the plans scroll sideways.
                recyclerView.setLayoutManager(new LinearLayoutManager(plansFragment5.requireActivity(), RecyclerView.HORIZONTAL, false));
                // The RecyclerView belongs to the new dialog, so adding one decoration without a
                // check gives exactly one.
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, PlaybackUtils.getDivider(plansFragment5.requireActivity(), 0)));
                recyclerView.setAdapter(plansAdapter);
                // The plans are handed over after the adapter is attached, together with the
                // fragment's status helper.
                plansAdapter.setPlans(commentsResponse4.getPlans(), plansFragment5.statusHelper);
                // The close button gets a listener that holds this dialog.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseClickListener(dialog, 2));
                dialog.show();
                // Applied after show(), so the shown window takes the bottom gravity and
                // full-screen size set above.
                dialog.getWindow().setAttributes(windowParams);
                return;
        }
    }
}

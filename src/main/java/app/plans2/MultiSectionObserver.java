/*
 * Routes one observed value to one part of the plans screen, and the constructor's mode decides
 * both the part and the value's type. Mode 0 takes a StatusInfo and writes two preference entries.
 * Modes 1 to 3 take a CommentsResponse and feed its detail, review or track items to the matching
 * adapter. Any other mode takes a SubscriptionItem, shows a toast and restarts at SplashActivity.
 * The list modes assign the adapter's fields directly and then call notifyDataSetChanged, so the
 * fields must be in place before that call.
 */
package app.plans2;

import android.content.Intent;
import android.view.View;

import app.status.StatusInfo;

import com.pandaflix.ui.splash.SplashActivity;

import java.util.List;
import java.util.Objects;

import app.ui.handlers.MediaCardRowAdapter;
import app.ui.handlers.MovieReviewsAdapter;
import app.tracks.ItemAdapter;
import media.ListItem;
import util.PlaybackUtils;
import animefilter.AnimeFilterHelper;
import app.filters.ExtraHelper;
import media.MediaItem3;
import comments.CommentsResponse;
import subscriptions.SubscriptionItem;
import media.MediaItem2;
import app.helpers.AnimeDownloadsHelper;
import settings.AnimeStatusHelper;
import app.helpers.AnimeTrailerHelper;

public final class MultiSectionObserver implements androidx.lifecycle.Observer {
    public final int mode;
    public final PlansFragment fragment;

    public MultiSectionObserver(PlansFragment plansFragment, int mode) {
        this.mode = mode;
        this.fragment = plansFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // If the mode does not match the value's type, the cast in that branch throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                PlansFragment plansFragment = this.fragment;
                StatusInfo statusInfo = (StatusInfo) obj;
                int i = PlansFragment.REQUEST_PLANS;
                Objects.requireNonNull(plansFragment);
                // The id is unboxed with intValue(), so a null body or id throws
                // NullPointerException, and parseInt throws NumberFormatException when expectedId
                // is not a decimal integer. Both branches then write the same two entries.
                if (statusInfo.getBody().getId().intValue() == Integer.parseInt(plansFragment.expectedId)) {
                    plansFragment.editor.putString(plansFragment.prefKey, plansFragment.prefValue).apply();
                    // The token from the status is stored under the "brx" key, and apply() is
                    // called after each put.
                    plansFragment.editor.putString("brx", statusInfo.getToken()).apply();
                    return;
                }
                plansFragment.editor.putString(plansFragment.prefKey, plansFragment.prefValue).apply();
                plansFragment.editor.putString("brx", statusInfo.getToken()).apply();
                return;
            case 1:
                PlansFragment plansFragment2 = this.fragment;
                CommentsResponse commentsResponse = (CommentsResponse) obj;
                MediaCardRowAdapter animeDetailsHolder = plansFragment2.detailsAdapter;
                List<MediaItem3> detailItems = commentsResponse.getDetailItems();
                androidx.fragment.app.FragmentActivity requireActivity = plansFragment2.requireActivity();
                // The list and the activity are set before notifyDataSetChanged, so the redraw
                // uses the new details.
                animeDetailsHolder.items = detailItems;
                animeDetailsHolder.activity = requireActivity;
                animeDetailsHolder.notifyDataSetChanged();
                // The count is read after the swap, so the title and the list are hidden together
                // when the new detail list is empty and shown together otherwise.
                if (plansFragment2.detailsAdapter.getItemCount() == 0) {
                    plansFragment2.binding.detailTitle.setVisibility(View.GONE);
                    plansFragment2.binding.detailList.setVisibility(View.GONE);
                    return;
                } else {
                    plansFragment2.binding.detailTitle.setVisibility(View.VISIBLE);
                    plansFragment2.binding.detailList.setVisibility(View.VISIBLE);
                    return;
                }
            case 2:
                PlansFragment plansFragment3 = this.fragment;
                CommentsResponse commentsResponse2 = (CommentsResponse) obj;
                MovieReviewsAdapter movieReviewsFragment = plansFragment3.reviewsAdapter;
                androidx.fragment.app.FragmentActivity requireActivity2 = plansFragment3.requireActivity();
                List<MediaItem2> reviewItems = commentsResponse2.getReviewItems();
                AnimeStatusHelper animeStatusHelper = plansFragment3.statusHelper;
                AnimeFilterHelper animeFilterHelper = plansFragment3.filterHelper;
                AnimeDownloadsHelper animeDownloadsHelper = plansFragment3.downloadsHelper;
                AnimeTrailerHelper animeTrailerHelper = plansFragment3.trailerHelper;
                ExtraHelper extraHelper = plansFragment3.extraHelper;
                // On every emission the review adapter also receives the fragment's status,
                // filter, downloads, trailer and extra helpers, replacing the ones it held before.
                movieReviewsFragment.items = reviewItems;
                movieReviewsFragment.activity = requireActivity2;
                movieReviewsFragment.statusHelper = animeStatusHelper;
                movieReviewsFragment.filterHelper = animeFilterHelper;
                movieReviewsFragment.downloadsHelper = animeDownloadsHelper;
                movieReviewsFragment.trailerHelper = animeTrailerHelper;
                movieReviewsFragment.extraHelper = extraHelper;
                movieReviewsFragment.notifyDataSetChanged();
                // With zero reviews, both the review title and the list are set to GONE; with one
                // or more, both become VISIBLE.
                if (plansFragment3.reviewsAdapter.getItemCount() == 0) {
                    plansFragment3.binding.reviewTitle.setVisibility(View.GONE);
                    plansFragment3.binding.reviewList.setVisibility(View.GONE);
                    return;
                } else {
                    plansFragment3.binding.reviewTitle.setVisibility(View.VISIBLE);
                    plansFragment3.binding.reviewList.setVisibility(View.VISIBLE);
                    return;
                }
            case 3:
                PlansFragment plansFragment4 = this.fragment;
                CommentsResponse commentsResponse3 = (CommentsResponse) obj;
                ItemAdapter itemAdapter = plansFragment4.trackAdapter;
                List<ListItem> trackItems = commentsResponse3.getTrackItems();
                AnimeStatusHelper animeStatusHelper2 = plansFragment4.statusHelper;
                // The track part only refreshes the adapter; no title or list visibility changes
                // here, even for an empty list.
                itemAdapter.items = trackItems;
                itemAdapter.statusHelper = animeStatusHelper2;
                itemAdapter.notifyDataSetChanged();
                return;
            default:
                PlansFragment plansFragment5 = this.fragment;
                SubscriptionItem subscriptionItem = (SubscriptionItem) obj;
                int i2 = PlansFragment.REQUEST_PLANS;
                // The toast comes first. SplashActivity is then started before the current
                // activity is finished, so the new screen is launched from an activity that is
                // still running.
                PlaybackUtils.showToast(plansFragment5.requireActivity(), "You Subscription has ended !");
                plansFragment5.startActivity(new Intent(plansFragment5.requireActivity(), SplashActivity.class));
                plansFragment5.requireActivity().finish();
                return;
        }
    }
}

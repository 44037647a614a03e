/*
 * Applies an observed CommentsResponse to the plans screen, and the mode chosen at construction
 * decides what is done with it. Mode 0 opens a full-screen dialog, anchored at the bottom, that
 * lists the response's plans in a horizontal RecyclerView. Mode 1, mode 2 and any other value load
 * the first, grid or card items into the fragment's existing adapters. Mode 0 builds a new Dialog
 * and PlansAdapter on every emission, so repeated emissions open repeated dialogs. The grid and
 * card parts hide their title and list when the new list is empty.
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
import app.ui.click.CloseOptionListener;
import app.ui.click.ListAdapter;
import app.ui.handlers.AnimeAdapter;
import app.ui.handlers.SectionAdapter;
import util.GridSpacingItemDecoration;
import util.PlaybackUtils;
import media.MediaItem3;
import comments.CommentsResponse;

public final class PlansListObserver implements androidx.lifecycle.Observer {
    public final int mode;
    public final PlansFragment fragment;

    public PlansListObserver(PlansFragment plansFragment, int mode) {
        this.mode = mode;
        this.fragment = plansFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Every branch casts to CommentsResponse, so the observed data must be of that type
        // whatever the mode.
        switch (this.mode) {
            case 0:
                PlansFragment plansFragment = this.fragment;
                CommentsResponse commentsResponse = (CommentsResponse) value;
                Objects.requireNonNull(plansFragment);
                // requireActivity() throws IllegalStateException when the fragment is not
                // attached, so the dialog can only be built while it is attached.
                Dialog dialog = new Dialog(plansFragment.requireActivity());
                WindowManager.LayoutParams windowParams = WindowUtils.getWindowParams(0, android.support.v4.media.DialogSetupHelpers.setUp(dialog, 1, R.layout.dialog_plans_display, true));
                DialogLayoutHelper.copyAttributes(dialog, windowParams);
                // The window is anchored at the bottom and sized to fill the screen in both
                // directions.
                windowParams.gravity = Gravity.BOTTOM;
                windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                // The RecyclerView comes from the dialog's own layout, so it is new with each
                // dialog.
                RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view_plans);
                PlansAdapter plansAdapter = new PlansAdapter();
                // Horizontal, not reversed.
                recyclerView.setLayoutManager(new LinearLayoutManager(plansFragment.requireActivity(), RecyclerView.HORIZONTAL, false));
                // No decoration-count check is needed, because this RecyclerView has just been
                // created and holds none yet.
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, PlaybackUtils.getDivider(plansFragment.requireActivity(), 0)));
                recyclerView.setAdapter(plansAdapter);
                // The plans go to the adapter after it is attached, together with the fragment's
                // status helper.
                plansAdapter.setPlans(commentsResponse.getPlans(), plansFragment.statusHelper);
                // The close button gets a listener that holds this dialog.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseOptionListener(dialog, 4));
                dialog.show();
                // The adjusted params are applied only after show(), and the shown window then
                // takes the bottom gravity and full size set above.
                dialog.getWindow().setAttributes(windowParams);
                return;
            case 1:
                PlansFragment plansFragment2 = this.fragment;
                CommentsResponse commentsResponse2 = (CommentsResponse) value;
                ListAdapter listAdapter = plansFragment2.firstListAdapter;
                List<MediaItem3> firstItems = commentsResponse2.getFirstItems();
                androidx.fragment.app.FragmentActivity requireActivity = plansFragment2.requireActivity();
                // The first list only refreshes its adapter; its visibility is never changed here.
                listAdapter.items = firstItems;
                listAdapter.activity = requireActivity;
                listAdapter.notifyDataSetChanged();
                return;
            case 2:
                PlansFragment plansFragment3 = this.fragment;
                CommentsResponse commentsResponse3 = (CommentsResponse) value;
                SectionAdapter sectionAdapter = plansFragment3.sectionAdapter;
                List<MediaItem3> gridItems = commentsResponse3.getGridItems();
                androidx.fragment.app.FragmentActivity requireActivity2 = plansFragment3.requireActivity();
                // The items and the activity are assigned before notifyDataSetChanged, so the
                // redraw sees the new grid list.
                sectionAdapter.items = gridItems;
                sectionAdapter.activity = requireActivity2;
                sectionAdapter.notifyDataSetChanged();
                // The count is read after the new list is in place, so zero items hide both the
                // grid title and the list.
                if (plansFragment3.sectionAdapter.getItemCount() == 0) {
                    plansFragment3.binding.gridTitle.setVisibility(View.GONE);
                    plansFragment3.binding.gridList.setVisibility(View.GONE);
                    return;
                } else {
                    plansFragment3.binding.gridTitle.setVisibility(View.VISIBLE);
                    plansFragment3.binding.gridList.setVisibility(View.VISIBLE);
                    return;
                }
            default:
                PlansFragment plansFragment4 = this.fragment;
                CommentsResponse commentsResponse4 = (CommentsResponse) value;
                AnimeAdapter animeAdapter = plansFragment4.animeAdapter;
                List<MediaItem3> cardItems = commentsResponse4.getCardItems();
                androidx.fragment.app.FragmentActivity requireActivity3 = plansFragment4.requireActivity();
                // This adapter takes its list and context through fields named movies and context,
                // unlike the items and activity fields used above.
                animeAdapter.movies = cardItems;
                animeAdapter.context = requireActivity3;
                animeAdapter.notifyDataSetChanged();
                // The card title and the list are shown or hidden together, depending on whether
                // the new list is empty.
                if (plansFragment4.animeAdapter.getItemCount() == 0) {
                    plansFragment4.binding.cardTitle.setVisibility(View.GONE);
                    plansFragment4.binding.cardList.setVisibility(View.GONE);
                    return;
                } else {
                    plansFragment4.binding.cardTitle.setVisibility(View.VISIBLE);
                    plansFragment4.binding.cardList.setVisibility(View.VISIBLE);
                    return;
                }
        }
    }
}
